/*
 * Fixed table pairing integer country codes with flag drawable resources. CountryFlagLookup
 * searches allFlags by code and falls back to defaultFlag when nothing matches. Instances exist
 * only as these static constants because the constructor is private. Codes are not contiguous: 17,
 * 21 and 24 have no entry, so those codes get the default flag.
 */
package cz.sysazo.android.iff.images;

import cz.sysazo.android.iff.R;

public class CountryFlag {
    /**
     * Returned for a null or unknown code; code 0 is not in allFlags, so it also resolves here.
     */
    static final CountryFlag defaultFlag = new CountryFlag(0, R.drawable.flags_dummy);

    /**
     * Searched front to back with the first match winning, so a duplicate code placed later would
     * never be found.
     */
    static final CountryFlag[] allFlags = {
            new CountryFlag(1, R.drawable.flags_czech),
            new CountryFlag(2, R.drawable.flags_finland),
            new CountryFlag(3, R.drawable.flags_sweden),
            new CountryFlag(4, R.drawable.flags_norway),
            new CountryFlag(5, R.drawable.flags_switzerland),
            new CountryFlag(6, R.drawable.flags_estonia),
            new CountryFlag(7, R.drawable.flags_slovakia),
            new CountryFlag(8, R.drawable.flags_poland),
            new CountryFlag(9, R.drawable.flags_hungary),
            new CountryFlag(10, R.drawable.flags_latvia),
            new CountryFlag(11, R.drawable.flags_japan),
            new CountryFlag(12, R.drawable.flags_singapore),
            new CountryFlag(13, R.drawable.flags_russia),
            new CountryFlag(14, R.drawable.flags_germany),
            new CountryFlag(15, R.drawable.flags_canada),
            new CountryFlag(16, R.drawable.flags_usa),
            new CountryFlag(18, R.drawable.flags_australia),
            new CountryFlag(19, R.drawable.flags_austria),
            new CountryFlag(20, R.drawable.flags_belgium),
            new CountryFlag(22, R.drawable.flags_denmark),
            new CountryFlag(23, R.drawable.flags_france),
            new CountryFlag(25, R.drawable.flags_uk),
            new CountryFlag(26, R.drawable.flags_india),
            new CountryFlag(27, R.drawable.flags_iran),
            new CountryFlag(28, R.drawable.flags_italy),
            new CountryFlag(29, R.drawable.flags_korea),
            new CountryFlag(30, R.drawable.flags_malaysia),
            new CountryFlag(31, R.drawable.flags_netherlands),
            new CountryFlag(32, R.drawable.flags_zealand),
            new CountryFlag(33, R.drawable.flags_serbia),
            new CountryFlag(34, R.drawable.flags_slovenia),
            new CountryFlag(35, R.drawable.flags_spain),
            new CountryFlag(36, R.drawable.flags_ukraine),
            new CountryFlag(37, R.drawable.flags_jamaica),
            new CountryFlag(38, R.drawable.flags_liechtenstein),
            new CountryFlag(39, R.drawable.flags_iceland),
            new CountryFlag(40, R.drawable.flags_thailand),
            new CountryFlag(41, R.drawable.flags_china),
            new CountryFlag(42, R.drawable.flags_philippines),
            new CountryFlag(43, R.drawable.flags_cote_divoire),
            new CountryFlag(44, R.drawable.flags_nfr)
    };

    /**
     * Package-visible so CountryFlagLookup can compare it directly.
     */
    int code;

    /**
     * Drawable resource id handed out by getDrawableRes.
     */
    private int drawableRes;

    private CountryFlag(int code, int drawableRes) {
        this.code = code;
        this.drawableRes = drawableRes;
    }

    public int getDrawableRes() {
        return drawableRes;
    }
}
