/*
 * Loads tipster standings for one title and season from the tipsterList.php resource in a single
 * request. fetch builds the query from its arguments, opens a ResponseReader, then reads three
 * optional sections: the top list and the rows for mdId as Tipster arrays, plus a count object. A
 * section sent as null stays null, so callers of the array getters must expect null, while
 * getTipstersCount turns a missing count into 0.
 */
package cz.sysazo.android.iff.data;

import android.content.Context;

import cz.sysazo.android.iff.data.parser.ResponseException;
import cz.sysazo.android.iff.data.parser.ResponseReader;

public class TipsterList extends PlayoffBase {
    private Tipster[] topN;
    private Tipster[] byMdId;
    private TipsterCount tipsters;

    private TipsterList(boolean fromCache) {
        super(fromCache);
    }

    public static TipsterList fetch(Context context, long titleId, long seasonId, String mdId, int topMax, int nOthers)
            throws ResponseException {
        ResponseReader in = ResponseReader.open(context,
                "tipsterList.php?ttitle_id=" + titleId + "&tseason_id=" + seasonId + "&top_max=" + topMax
                + "&md_id=" + mdId + "&n_others=" + nOthers);
        TipsterList tipsterList = new TipsterList(in.getFromCache());
        tipsterList.topN = (Tipster[]) in.parseArray("TopNTipsters", false, new TipsterParser());
        tipsterList.byMdId = (Tipster[]) in.parseArray("TipsterByMdId", false, new TipsterParser());
        tipsterList.tipsters = (TipsterCount)in.parseObject("Tipsters", false, new TipsterListParser());
        return tipsterList;
    }

    public Tipster[] getTipsterByMdId() {
        return byMdId;
    }

    public Tipster[] getTopN() {
        return topN;
    }

    public int getTipstersCount() {
        return (this.tipsters == null) ? 0 : this.tipsters.count;
    }
}
