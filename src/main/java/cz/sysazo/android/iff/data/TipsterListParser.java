/*
 * Reads the "tipsters" count from each element into a TipsterCount.
 */
package cz.sysazo.android.iff.data;

import cz.sysazo.android.iff.data.parser.ItemParser;
import cz.sysazo.android.iff.data.parser.ResponseException;
import cz.sysazo.android.iff.data.parser.ResponseReader;

public class TipsterListParser implements ItemParser {
    @Override
    public Object[] createArray(int size) {
        // Its runtime type is TipsterCount[], so callers can cast the array.
        return new TipsterCount[size];
    }

    @Override
    public Object parse(ResponseReader reader) throws ResponseException {
        TipsterCount tipsterCount = new TipsterCount();
        // The count is required.
        tipsterCount.count = reader.getInt("tipsters", true);
        return tipsterCount;
    }
}
