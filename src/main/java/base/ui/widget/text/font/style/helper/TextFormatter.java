package base.ui.widget.text.font.style.helper;

import android.text.SpannableString;
import android.text.style.RelativeSizeSpan;
import android.text.style.SuperscriptSpan;
import android.util.AttributeSet;
import android.widget.TextView;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Text helpers of the app: reading a whole response, ordinals and their styled suffixes, and the
 * font hooks of the okcommon text views.
 */
public final class TextFormatter {

    /**
     * An ordinal suffix right after a number: "1st", "2ND", "23rd", "11th".
     */
    private static final Pattern ORDINAL_SUFFIX = Pattern.compile("(?<=\\d)(st|nd|rd|th)\\b", Pattern.CASE_INSENSITIVE);

    private TextFormatter() {
    }

    /**
     * Reads the whole stream as UTF-8 text and closes it.
     */
    public static String readText(InputStream in) throws IOException {
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1)
                out.write(buffer, 0, n);
            return out.toString("UTF-8");
        } finally {
            in.close();
        }
    }

    /**
     * @return 1st, 2nd, 3rd, 4th, ... 11th, 12th, 13th, ... 21st
     */
    public static String toOrdinal(int n) {
        int mod100 = n % 100;
        if (mod100 >= 11 && mod100 <= 13)
            return n + "th";
        switch (n % 10) {
            case 1: return n + "st";
            case 2: return n + "nd";
            case 3: return n + "rd";
            default: return n + "th";
        }
    }

    /**
     * The text with every ordinal suffix raised and made smaller.
     */
    public static SpannableString toSpannable(String text) {
        SpannableString result = new SpannableString(text);
        Matcher m = ORDINAL_SUFFIX.matcher(text);
        while (m.find()) {
            result.setSpan(new SuperscriptSpan(), m.start(), m.end(), 0);
            result.setSpan(new RelativeSizeSpan(0.6f), m.start(), m.end(), 0);
        }
        return result;
    }

    public static CharSequence format(String text) {
        return toSpannable(text);
    }

    /**
     * The app ships no font of its own: the views keep the typeface and style that their
     * attributes and theme give them.
     */
    public static void applyFont(TextView view, AttributeSet attrs) {
    }

    public static void applyTextStyle(TextView view, AttributeSet attrs) {
    }
}
