/*
 * Holds one count; TipsterList reads this package-visible field for getTipstersCount.
 */
package cz.sysazo.android.iff.data;

import java.io.Serializable;

public class TipsterCount implements Serializable {
    int count;
}
