/*
 * Builds a TwitterPost from one tweet object: its date, author, text and id. The date format
 * belongs to each parser instance, so separate parsers do not share it.
 */
package cz.sysazo.android.iff.data;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;

import cz.sysazo.android.iff.data.parser.ItemParser;
import cz.sysazo.android.iff.data.parser.ResponseException;
import cz.sysazo.android.iff.data.parser.ResponseReader;

public class TweetParser implements ItemParser {
    /**
     * Matches created_at values such as "Wed Aug 27 13:08:45 +0000 2008".
     */
    SimpleDateFormat dateFormat = new SimpleDateFormat("EEE MMM d HH:mm:ss Z yyyy", Locale.US);

    @Override
    public Object[] createArray(int length) {
        return new TwitterPost[length];
    }

    @Override
    public Object parse(ResponseReader reader) throws ResponseException {
        TwitterPost post = new TwitterPost();
        try {
            // The created_at field is required, so its absence raises ResponseException rather
            // than reaching the fallback.
            post.publishedAt = new AppDate(this.dateFormat.parse(reader.getString("created_at", true)));
        } catch (ParseException unused) {
            // Unparseable text falls back to the current time so the tweet is still shown.
            post.publishedAt = new AppDate(System.currentTimeMillis());
        }
        post.user = (UserProfile) reader.parseObject("user", true, new UserParser());
        post.text = reader.getString("text", true);
        // The id is read as a string.
        post.tweetId = reader.getString("id", true);
        return post;
    }
}
