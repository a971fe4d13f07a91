/*
 * Fetches one player's tournament detail for a title, season and person id, then parses the
 * player_detail object with PlayerMapper and keeps the resulting PlayerProfile. The reader's
 * from-cache flag is passed to the PlayoffBase constructor.
 */
package cz.sysazo.android.iff.data;

import android.content.Context;
import cz.sysazo.android.iff.data.parser.ResponseException;
import cz.sysazo.android.iff.data.parser.ResponseReader;

/**
 * Loads player detail
 */
public class PlayerDetailLoader extends PlayoffBase {

    private PlayerProfile player;

    private PlayerDetailLoader(boolean cache) {
        super(cache);
    }

    public static PlayerDetailLoader load(Context context, long tTitleId, long seasonId, long personId) throws ResponseException {
        ResponseReader rr = ResponseReader.open(context, "playertournamentdetail.php?ttitle_id=" + tTitleId
                + "&tseason_id=" + seasonId + "&person_id=" + personId);
        PlayerDetailLoader res = new PlayerDetailLoader(rr.getFromCache());
        res.player = (PlayerProfile) rr.parseObject("player_detail", true, new PlayerMapper());
        // PlayerMapper does not read person_id, so the id from the request is set here;
        // getPersonId and getPhotoUrl depend on it.
        res.player.personId = personId;
        return res;
    }

    public PlayerProfile getPlayer() {
        return player;
    }
}
