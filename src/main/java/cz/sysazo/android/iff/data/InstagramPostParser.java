/*
 * Wraps each element of the Instagram feed array in an InstagramPost by parsing its "node" object
 * as media.
 */
package cz.sysazo.android.iff.data;

import cz.sysazo.android.iff.data.parser.ItemParser;
import cz.sysazo.android.iff.data.parser.ResponseException;
import cz.sysazo.android.iff.data.parser.ResponseReader;

public class InstagramPostParser implements ItemParser {
    @Override
    public Object[] createArray(int size) {
        // Its runtime type is InstagramPost[], which InstagramFeed casts to.
        return new InstagramPost[size];
    }

    @Override
    public Object parse(ResponseReader reader) throws ResponseException {
        InstagramPost post = new InstagramPost();
        // The "node" child is required and holds all of the post's fields.
        post.media = (InstagramMedia) reader.parseObject("node", true, new InstagramMediaParser());
        return post;
    }
}
