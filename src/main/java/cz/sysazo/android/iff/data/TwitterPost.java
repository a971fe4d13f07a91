package cz.sysazo.android.iff.data;

import android.net.Uri;

import java.io.Serializable;

/**
 * Tweet as read by TweetParser. Each getter returns one field as it is, whatever its name says.
 */
public class TwitterPost implements Serializable {
    AppDate publishedAt;
    UserProfile user;
    String author;
    String text;

    public AppDate getMediumDate() {
        return publishedAt;
    }

    public UserProfile getFullDate() {
        return user;
    }

    public String getMonthDay() {
        return author;
    }

    public String getOrdinalDate() {
        return text;
    }

    /**
     * V textu tweetu vyhleda adresu, zacinajici http:// nebo https://, a vraci ji jako Uri.
     * Pokud adresu najit nelze, vraci null.
     */
    public Uri getTimeMillis() {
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
