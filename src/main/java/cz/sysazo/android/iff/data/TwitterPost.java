package cz.sysazo.android.iff.data;

import android.net.Uri;

import java.io.Serializable;

/**
 * Tweet as read by TweetParser.
 */
public class TwitterPost implements Serializable {
    AppDate publishedAt;
    UserProfile user;
    String tweetId;
    String text;

    public AppDate getDate() {
        return publishedAt;
    }

    public UserProfile getUser() {
        return user;
    }

    public String getTweetId() {
        return tweetId;
    }

    public String getText() {
        return text;
    }

    /**
     * V textu tweetu vyhleda adresu, zacinajici http:// nebo https://, a vraci ji jako Uri.
     * Pokud adresu najit nelze, vraci null.
     */
    public Uri getLinkUri() {
        int start = text.indexOf("http://");

        if (start < 0) {
            start = text.indexOf("https://");
        }

        if (start < 0) {
            return null;
        }

        int end = text.indexOf(' ', start);

        if (end < 0) {
            end = text.length();
        }

        try {
            return Uri.parse(text.substring(start, end));

        } catch (Exception e) {
            return null;
        }
    }
}
