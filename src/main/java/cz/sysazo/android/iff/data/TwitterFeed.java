/*
 * Fetches the twitter.php resource and wraps its twitter array as TwitterPost items parsed by
 * TweetParser; the array is mandatory, so null throws ResponseException.
 */
package cz.sysazo.android.iff.data;

import cz.sysazo.android.iff.data.parser.ResponseException;
import cz.sysazo.android.iff.data.parser.ResponseReader;

import java.io.Serializable;

public class TwitterFeed implements Serializable {

    private TwitterPost[] posts;

    private TwitterFeed() {
    }

    /**
     * Getter for retrieved tweets
     *
     * @return list of all retrieved tweets
     */
    public TwitterPost[] getPosts() {
        return posts;
    }

    public static TwitterFeed fetch() throws ResponseException {
        // A null context gives ResponseReader no cache file, so this request must reach the
        // network.
        ResponseReader in = ResponseReader.open(null, "twitter.php");
        TwitterFeed feed = new TwitterFeed();
        feed.posts = (TwitterPost[])in.parseArray("twitter", true, new TweetParser());
        return feed;
    }

}
