/*
 * Builds one Tipster from a single JSON item handed over by ResponseReader.parseArray. placement
 * and points are mandatory and throw ResponseException when null; every other field is optional.
 */
package cz.sysazo.android.iff.data;

import cz.sysazo.android.iff.data.parser.ItemParser;
import cz.sysazo.android.iff.data.parser.ResponseException;
import cz.sysazo.android.iff.data.parser.ResponseReader;

public class TipsterParser implements ItemParser {

    @Override
    public Tipster[] createArray(int size) {
        return new Tipster[size];
    }

    @Override
    public Tipster parse(ResponseReader in) throws ResponseException {
        Tipster tipster = new Tipster();
        tipster.placement = in.getInt("placement", true);
        Integer flag = in.getInt("md_id_flag", false);
        // A missing md_id_flag becomes 0.
        tipster.mdIdFlag = (flag == null) ? 0 : flag;
        tipster.name = in.getString("name", false);
        tipster.points = in.getInt("points", true);
        flag = in.getInt("placement_from", false);
        // Without placement_from the range collapses to the placement itself, e.g. placement 4
        // gives placementFrom 4.
        if (flag != null) {
            tipster.placementFrom = flag;
        } else {
            tipster.placementFrom = tipster.placement;
        }
        tipster.guessed1 = in.getInt("guessed_1", false);
        tipster.guessed2 = in.getInt("guessed_2", false);
        tipster.guessed3 = in.getInt("guessed_3", false);
        return tipster;
    }
}
