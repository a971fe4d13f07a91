/*
 * ResponseReader calls createArray for a typed result array, then parse per item.
 */
package cz.sysazo.android.iff.data.parser;

public interface ItemParser {

    Object[] createArray(int size);

    Object parse(ResponseReader in) throws ResponseException;

}
