/*
 * Holds the parsed fields of one Instagram media node.
 */
package cz.sysazo.android.iff.data;

import java.io.Serializable;

public class InstagramMedia implements Serializable {
    String caption;
    AppDate createdTime;
    Owner owner;
    String shortcode;
    String thumbnailSrc;
}
