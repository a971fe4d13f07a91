/*
 * Serializable holder for one tipster row, whose package-private fields are filled by
 * TipsterParser and then only read through getters. The three guessed values stay null when the
 * response lacks them, and hasGuesses is true only when all three are present.
 */
package cz.sysazo.android.iff.data;

import java.io.Serializable;

public class Tipster implements Serializable {
    int placement;
    int mdIdFlag;
    String name;
    int points;
    int placementFrom;
    Integer guessed1;
    Integer guessed2;
    Integer guessed3;

    public Tipster() {
    }

    public int getMdIdFlag() {
        return mdIdFlag;
    }

    public Integer getGuessed1() {
        return guessed1;
    }

    public Integer getGuessed2() {
        return guessed2;
    }

    public Integer getGuessed3() {
        return guessed3;
    }

    public String getName() {
        return name;
    }

    public int getPlacement() {
        return placement;
    }

    public int getPlacementFrom() {
        return placementFrom;
    }

    public int getPoints() {
        return points;
    }

    public boolean hasGuesses() {
        return this.guessed1 != null && this.guessed2 != null && this.guessed3 != null;
    }
}
