/*
 * Gives read access to a parsed Instagram post by delegating each getter to its media fields.
 */
package cz.sysazo.android.iff.data;

import java.io.Serializable;


public class InstagramPost implements Serializable {
    InstagramMedia media;

    public String getCaption() {
        // Each getter reads through media, which InstagramPostParser sets.
        return this.media.caption;
    }

    public AppDate getDate() {
        return this.media.createdTime;
    }

    public String getOwnerProfilePicUrl() {
        // Goes through the owner, which the parser reads as optional.
        return this.media.owner.profilePicUrl;
    }

    public String getOwnerUsername() {
        return this.media.owner.username;
    }

    public String getThumbnail() {
        return this.media.thumbnailSrc;
    }

    public String getUrl() {
        // Appends the shortcode to the fixed post-page prefix to build the post's web address.
        return new StringBuilder("https://www.instagram.com/p/").append(this.media.shortcode).toString();
    }
}
