/*
 * Maps a country code to its CountryFlag by linear search over CountryFlag.allFlags.
 */
package cz.sysazo.android.iff.images;

public class CountryFlagLookup {
    /**
     * Vraci vlajku podle kodu zeme, pokud kod neni znam, vraci vychozi vlajku.
     */
    public static CountryFlag findByCode(Integer code) {
        CountryFlag flag;

        if (code == null) {
            flag = CountryFlag.defaultFlag;
        } else {
            flag = null;
            for (CountryFlag f : CountryFlag.allFlags) {
                // code is unboxed here, so values compare by number; an absent code such as 17
                // falls back to defaultFlag.
                if (f.code == code) {
                    flag = f;
                    break;
                }
            }
            if (flag == null) {
                flag = CountryFlag.defaultFlag;
            }
        }

        return flag;
    }
}
