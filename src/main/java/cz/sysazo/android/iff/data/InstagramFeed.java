/*
 * Loads the Instagram post list from the "instagram" endpoint and holds it for display.
 */
package cz.sysazo.android.iff.data;

import java.io.Serializable;

import cz.sysazo.android.iff.data.parser.ResponseException;
import cz.sysazo.android.iff.data.parser.ResponseReader;

public class InstagramFeed implements Serializable {
    private InstagramPost[] posts;

    /**
     * Private, so instances come only from fetch.
     */
    private InstagramFeed() {
    }

    public static InstagramFeed fetch() throws ResponseException {
        // Opens the endpoint with a null context, unlike the other fetchers here, which pass one.
        ResponseReader headerReader = ResponseReader.open(null, "instagram.php");
        InstagramFeed instagramFeed = new InstagramFeed();
        // Each array element is read by InstagramPostParser, which returns InstagramPost arrays,
        // so the cast holds.
        instagramFeed.posts = (InstagramPost[]) headerReader.parseArray("instagram", true, new InstagramPostParser());
        return instagramFeed;
    }

    public InstagramPost[] getPosts() {
        return this.posts;
    }
}
