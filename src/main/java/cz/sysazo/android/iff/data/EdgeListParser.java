/*
 * Reads an object holding an "edges" array into an EdgeList, passing each element to EdgeParser.
 */
package cz.sysazo.android.iff.data;

import cz.sysazo.android.iff.data.parser.ItemParser;
import cz.sysazo.android.iff.data.parser.ResponseException;
import cz.sysazo.android.iff.data.parser.ResponseReader;

public class EdgeListParser implements ItemParser {
    @Override
    public Object[] createArray(int size) {
        // Gives an array of the EdgeList runtime type, so callers can cast parseArray results.
        return new EdgeList[size];
    }

    @Override
    public Object parse(ResponseReader reader) throws ResponseException {
        EdgeList edgeList = new EdgeList();
        // The cast holds because EdgeParser.createArray makes Edge arrays.
        edgeList.edges = (Edge[]) reader.parseArray("edges", true, new EdgeParser());
        return edgeList;
    }
}
