package cz.sysazo.android.iff.data;

import cz.sysazo.android.iff.data.parser.ItemParser;
import cz.sysazo.android.iff.data.parser.ResponseException;
import cz.sysazo.android.iff.data.parser.ResponseReader;

/**
 * Reads a node's required "text" field into a new Node.
 */
public class NodeParser implements ItemParser {
    @Override
    public Object[] createArray(int size) {
        // Its runtime type is Node[], so callers can cast the arrays they get.
        return new Node[size];
    }

    @Override
    public Object parse(ResponseReader reader) throws ResponseException {
        Node node = new Node();
        // This text becomes the media caption in InstagramMediaParser.
        node.text = reader.getString("text", true);
        return node;
    }
}
