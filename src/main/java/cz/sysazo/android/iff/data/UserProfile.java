/*
 * Holds a tweet author's profile image address.
 */
package cz.sysazo.android.iff.data;

import java.io.Serializable;

public class UserProfile implements Serializable {
    String profileImageUrl;

    public String getProfileImageUrl() {
        return this.profileImageUrl;
    }
}
