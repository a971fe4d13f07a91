package cz.sysazo.android.iff.data;

import java.io.Serializable;

/**
 * This is common base class for all player records
 */
public class PersonName implements Serializable {
    /**
     * Shared name and id fields for the player records. All three name parts may be null, and each
     * name getter skips the null ones.
     */
    protected long personId;
    protected String firstName, middleName, lastName;

    /**
     * @return First name and middle name
     */
    public String getFirstAndMiddleName() {
        // Joins the non-null parts with single spaces, so there is never a leading or double
        // space. If both parts are null, the result is "".
        StringBuilder s = new StringBuilder();
        boolean first = true;
        if (firstName != null) {
            s.append(firstName);
            first = false;
        }
        if (middleName != null) {
            if (!first) s.append(' ');
            s.append(middleName);
        }
        return s.toString();
    }

    /**
     * @return String with full name of the player
     */
    public String getFullName() {
        // Joins first, middle and last name, skipping nulls. For example, null first name, "Ann"
        // and "Berg" gives "Ann Berg". If all three are null, the result is "".
        StringBuilder s = new StringBuilder();
        boolean first = true;
        if (firstName != null) {
            s.append(firstName);
            first = false;
        }
        if (middleName != null) {
            if (!first) s.append(' ');
            s.append(middleName);
            first = false;
        }
        if (lastName != null) {
            if (!first) s.append(' ');
            s.append(lastName);
        }
        return s.toString();
    }

    /**
     * @return internal person id
     */
    public long getPersonId() {
        return personId;
    }

    public String getLastName() {
		return lastName;
	}

    /**
     * URL to fetch player photo
     *
     * @return String URL
     */
    public String getPhotoUrl() {
        // Built from personId alone, so a record whose id was never set gives id=0.
        return System.getProperty("iff.server", "http://stats.league.example") + "/iff/pics/annaKuva.php?tyyppi=pelaaja&id=" + personId;
    }
}
