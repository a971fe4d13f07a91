/*
 * Reads one entry of the videos array into a Video. Every field is optional, so any of them may be
 * null. The duration string goes through parseDuration, which leaves the text null when the string
 * is missing or not a number, and isComplete then reports the video as incomplete.
 */
package cz.sysazo.android.iff.data;

import cz.sysazo.android.iff.data.parser.ItemParser;
import cz.sysazo.android.iff.data.parser.ResponseException;
import cz.sysazo.android.iff.data.parser.ResponseReader;

public class VideoParser implements ItemParser {
    @Override
    public Object[] createArray( int length ) {
        return new Video[length];
    }

    @Override
    public Object parse( ResponseReader jsonObject ) throws ResponseException {
        Video r = new Video();
        r.name = jsonObject.getString( "video_name", false );
        r.url = jsonObject.getString( "video_url", false );
        r.description = jsonObject.getString( "video_description", false );
        r.thumbnailUrl = jsonObject.getString( "video_thumbnail", false );
        jsonObject.getString( "game_time", false );
        r.parseDuration( jsonObject.getString( "video_duration", false ) );
        return r;
    }
}
