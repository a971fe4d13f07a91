/*
 * Holds the username and profile picture address of a post owner.
 */
package cz.sysazo.android.iff.data;

import java.io.Serializable;

public class Owner implements Serializable {
    String profilePicUrl;
    String username;
}
