package cz.sysazo.android.iff.data;

import cz.sysazo.android.iff.data.parser.ItemParser;
import cz.sysazo.android.iff.data.parser.ResponseException;
import cz.sysazo.android.iff.data.parser.ResponseReader;

/**
 * Reads an owner object; both fields are optional and may stay null.
 */
public class OwnerParser implements ItemParser {
    @Override
    public Object[] createArray(int size) {
        // Its runtime type is Owner[], so callers can cast the arrays they get.
        return new Owner[size];
    }

    @Override
    public Object parse(ResponseReader reader) throws ResponseException {
        Owner owner = new Owner();
        // Read with the optional flag, so a missing name yields null, as shown by the null check
        // on optional reads in PlayerStatsParser.
        owner.username = reader.getString("username", false);
        owner.profilePicUrl = reader.getString("profile_pic_url", false);
        return owner;
    }
}
