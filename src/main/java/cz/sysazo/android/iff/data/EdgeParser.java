/*
 * Reads one edge object by parsing its required "node" child with NodeParser.
 */
package cz.sysazo.android.iff.data;

import cz.sysazo.android.iff.data.parser.ItemParser;
import cz.sysazo.android.iff.data.parser.ResponseException;
import cz.sysazo.android.iff.data.parser.ResponseReader;

public class EdgeParser implements ItemParser {
    @Override
    public Object[] createArray(int size) {
        // The runtime type is Edge[] so that the cast in EdgeListParser holds.
        return new Edge[size];
    }

    @Override
    public Object parse(ResponseReader reader) throws ResponseException {
        Edge edge = new Edge();
        // The node is required, and NodeParser supplies its text.
        edge.node = (Node) reader.parseObject("node", true, new NodeParser());
        return edge;
    }
}
