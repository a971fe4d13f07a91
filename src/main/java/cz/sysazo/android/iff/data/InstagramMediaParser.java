package cz.sysazo.android.iff.data;

import cz.sysazo.android.iff.data.parser.ItemParser;
import cz.sysazo.android.iff.data.parser.ResponseException;
import cz.sysazo.android.iff.data.parser.ResponseReader;

/**
 * Reads one media node: time, owner, shortcode, thumbnail and first caption.
 */
public class InstagramMediaParser implements ItemParser {
    @Override
    public Object[] createArray(int length) {
        return new InstagramMedia[length];
    }

    @Override
    public Object parse(ResponseReader reader) throws ResponseException {
        InstagramMedia media = new InstagramMedia();
        try {
            // created_time is in seconds, so multiplying by 1000 gives the milliseconds AppDate
            // expects; for example, 1500000000 becomes 1500000000000.
            media.createdTime = new AppDate(reader.getLong("created_time", true).longValue() * 1000L);
        } catch (NumberFormatException | ResponseException e) {
            // A missing or non-numeric time falls back to the current moment instead of failing
            // the whole post.
            media.createdTime = new AppDate(System.currentTimeMillis());
        }
        // The owner is optional, and the result is cast straight to Owner.
        media.owner = (Owner) reader.parseObject("owner", false, new OwnerParser());
        media.shortcode = reader.getString("shortcode", true);
        media.thumbnailSrc = reader.getString("thumbnail_src", true);
        // The caption is the text of the first edge's node under edge_media_to_caption.
        media.caption = ((EdgeList) reader.parseObject("edge_media_to_caption", true, new EdgeListParser())).edges[0].node.text;
        return media;
    }
}
