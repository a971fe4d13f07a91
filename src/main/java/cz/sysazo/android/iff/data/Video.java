/*
 * Holds one video's metadata as set by VideoParser, with the duration stored as formatted text
 * rather than seconds. isComplete needs name, url, description and a parsed duration, and the
 * thumbnail is not required.
 */
package cz.sysazo.android.iff.data;

import java.io.Serializable;

public class Video implements Serializable {
    String name;
    String url;
    String description;
    String thumbnailUrl;
    private String durationText;

    public String getDescription() {
        return description;
    }

    public String getDurationText() {
        return durationText;
    }

    public String getName() {
        return name;
    }

    public String getThumbnailUrl() {
        return thumbnailUrl;
    }

    public String getUrl() {
        return url;
    }

    public boolean isComplete() {
        return name != null && url != null && description != null && durationText != null;
    }

    void parseDuration( String durationStr ) {
        try {
            // Splits the seconds into hours, minutes and seconds: 3725 gives 1:02:05 and 125 gives
            // 2:05, with minutes padded only when hours are shown. A null or non-numeric string
            // throws NumberFormatException, which leaves durationText null and makes isComplete
            // false.
            int secs = Integer.parseInt( durationStr );
            int seconds = secs % 60;
            secs /= 60;
            int minutes = secs % 60;
            int hours = secs / 60;
            StringBuilder sb = new StringBuilder();
            if (hours > 0) {
                sb.append( hours ).append( ':' );
                if (minutes < 10) sb.append( '0' );
            }
            sb.append( minutes ).append( ':' );
            if (seconds < 10) sb.append( '0' );
            sb.append( seconds );
            durationText = sb.toString();
        } catch (NumberFormatException ignored) {
        }
    }
}
