package cz.sysazo.android.iff.data;

import cz.sysazo.android.iff.data.parser.ItemParser;
import cz.sysazo.android.iff.data.parser.ResponseException;
import cz.sysazo.android.iff.data.parser.ResponseReader;

/**
 * Reads the tweet author object, keeping only the profile image address.
 */
public class UserParser implements ItemParser {
    @Override
    public Object[] createArray(int length) {
        return new UserProfile[length];
    }

    @Override
    public Object parse(ResponseReader reader) throws ResponseException {
        UserProfile profile = new UserProfile();
        // The screen name is read as a required field, and its value is not stored.
        reader.getString("screen_name", true);
        profile.profileImageUrl = reader.getString("profile_image_url", true);
        return profile;
    }
}
