/*
 * Wraps a java.util.Date and turns the same instant into several English display texts, plus the
 * ordering and equality used for sorting. Each text getter formats on its first call and keeps the
 * result in a transient field. Later calls on that instance return the stored text, and a
 * deserialized instance formats again. The month-day and time formats are static and built lazily,
 * so all instances share them after their first use. Equality, hashing and both comparisons rest
 * on the wrapped Date alone.
 */
package cz.sysazo.android.iff.data;

import android.content.Context;
import android.text.SpannableString;

import java.io.Serializable;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import base.ui.widget.text.font.style.helper.TextFormatter;

public class AppDate implements Serializable, Comparable {
    /**
     * Shared by every instance and created on the first getMonthDay call.
     */
    private static DateFormat monthDayFormat;
    /**
     * Shared by every instance; its pattern depends on the context passed to the first getTimeText
     * call.
     */
    private static DateFormat timeFormat;
    /**
     * The only non-transient field, so it is all that serialization keeps; equals, hashCode and
     * the comparisons read only this.
     */
    private Date date;
    /**
     * The cached texts are transient, so they start null after deserialization and are rebuilt on
     * the next getter call.
     */
    private transient String cachedFullDate;
    private transient SpannableString cachedOrdinalDate;
    private transient String cachedMediumDate;
    private transient String cachedMonthDay;
    private transient String cachedTime;

    /**
     * Takes milliseconds since the epoch, as Date does.
     */
    public AppDate(long timestamp) {
        super();
        this.date = new Date(timestamp);
    }

    @Override
    public int compareTo(Object other) {
        // The raw Comparable gives no type check, so a non-AppDate argument throws
        // ClassCastException here.
        AppDate d = (AppDate) other;
        return this.date.compareTo(d.date);
    }

    public AppDate(Date date) {
        super();
        this.date = date;
    }

    /**
     * Gives the same ordering as compareTo but is typed, so no cast is needed; the result is
     * negative when this date is earlier.
     */
    public int compareDate(AppDate other) {
        return this.date.compareTo(other.date);
    }

    public String getMediumDate() {
        // Locale.US fixes the words and field order, while the time zone stays the JVM default.
        if (cachedMediumDate == null) {
            cachedMediumDate = DateFormat.getDateInstance(DateFormat.MEDIUM, Locale.US).format(date);
        }
        return cachedMediumDate;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null) {
            return false;
        }
        // Requires an exact class match, so an instance of a subclass never equals an AppDate.
        if (AppDate.class != obj.getClass()) {
            return false;
        }
        AppDate other = (AppDate) obj;
        // Two wrappers of null dates count as equal.
        if (date == null) {
            if (other.date != null) {
                return false;
            }
        } else if (!date.equals(other.date)) {
            return false;
        }
        return true;
    }

    public String getFullDate() {
        if (cachedFullDate == null) {
            // FULL style in Locale.US, which spells out the weekday and month names.
            cachedFullDate = DateFormat.getDateInstance(DateFormat.FULL, Locale.US).format(date);
        }
        return cachedFullDate;
    }

    public String getMonthDay() {
        if (monthDayFormat == null) {
            // For example, 5 March becomes "Mar 5", with no leading zero on the day.
            monthDayFormat = new SimpleDateFormat("MMM d", Locale.US);
        }
        if (cachedMonthDay == null) {
            cachedMonthDay = monthDayFormat.format(date);
        }
        return cachedMonthDay;
    }

    public long getTimeMillis() {
        // Returns the wrapped instant as epoch milliseconds, the same value the long constructor
        // takes.
        return date.getTime();
    }

    @Override
    public int hashCode() {
        // Consistent with equals, since both rest on the wrapped Date.
        return date.hashCode();
    }

    /**
     * Builds a two-line day label, so 22 May gives "22nd\nMAY". Days 11, 12 and 13 fall through to
     * "th".
     */
    public CharSequence getOrdinalDate() {
        if (cachedOrdinalDate == null) {
            // Uses the default time zone, so the day and month shown follow the device's zone.
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(date);

            final int day = calendar.get(Calendar.DATE);
            final int month = calendar.get(Calendar.MONTH);

            final StringBuilder stringBuilder = new StringBuilder();
            stringBuilder.append(day);
            // The suffix depends only on the day of month: 1, 21 and 31 take "st", 2 and 22 take
            // "nd", 3 and 23 take "rd", and every other day takes "th".
            switch (day) {
                case 1:
                case 21:
                case 31:
                    stringBuilder.append("st");
                    break;
                case 2:
                case 22:
                    stringBuilder.append("nd");
                    break;
                case 3:
                case 23:
                    stringBuilder.append("rd");
                    break;
                default:
                    stringBuilder.append("th");
                    break;
            }
            stringBuilder.append('\n');
            // Calendar.MONTH is zero-based, so matching on the named constants keeps the labels
            // aligned.
            switch (month) {
                case Calendar.JANUARY:
                    stringBuilder.append("JAN");
                    break;
                case Calendar.FEBRUARY:
                    stringBuilder.append("FEB");
                    break;
                case Calendar.MARCH:
                    stringBuilder.append("MAR");
                    break;
                case Calendar.APRIL:
                    stringBuilder.append("APR");
                    break;
                case Calendar.MAY:
                    stringBuilder.append("MAY");
                    break;
                case Calendar.JUNE:
                    stringBuilder.append("JUN");
                    break;
                case Calendar.JULY:
                    stringBuilder.append("JUL");
                    break;
                case Calendar.AUGUST:
                    stringBuilder.append("AUG");
                    break;
                case Calendar.SEPTEMBER:
                    stringBuilder.append("SEP");
                    break;
                case Calendar.OCTOBER:
                    stringBuilder.append("OCT");
                    break;
                case Calendar.NOVEMBER:
                    stringBuilder.append("NOV");
                    break;
                case Calendar.DECEMBER:
                    stringBuilder.append("DEC");
                    break;
            }
            // Stored so that every later call on this instance returns this same object.
            cachedOrdinalDate = TextFormatter.toSpannable(stringBuilder.toString());
        }
        return cachedOrdinalDate;
    }

    /**
     * The 12/24-hour choice is made once, from the first context passed, and is kept for all
     * instances. Each instance also caches its text. "H:mm" shows hours 0-23.
     */
    public String getTimeText(Context context) {
        if (timeFormat == null) {
            timeFormat = new SimpleDateFormat(android.text.format.DateFormat.is24HourFormat(context) ? "H:mm" : "h:mm a", Locale.US);
        }
        if (cachedTime == null) {
            cachedTime = timeFormat.format(date);
        }
        return cachedTime;
    }

    public boolean isSameDay(AppDate date2) {
        // Formats both dates in the default locale's date style and compares the text, ignoring
        // the time of day. For example, 09:00 and 23:59 of one calendar day in the default time
        // zone count as the same day.
        return java.text.DateFormat.getDateInstance().format(date).equals(java.text.DateFormat.getDateInstance().format(date2.date));
    }

    @Override
    public String toString() {
        // Shows date and time in the default locale and time zone, unlike the getters, which use
        // Locale.US.
        return java.text.DateFormat.getDateTimeInstance().format(date);
    }
}
