/*
 * Represents one timeline entry of a match, which is a goal, penalty, penalty end or goalkeeper
 * change, as filled in by MatchEventParser, and turns it into display text. kind selects which
 * fields are meaningful: the score, situation and assist are set only for goals, and the reason
 * and length only for penalties. describe and buildLabel produce the text and the styled label,
 * getTimeText the clock, and getPeriodIndex maps the minute to a period using the Tournament and
 * flag each event carries.
 */
package cz.sysazo.android.iff.data;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;

import java.io.Serializable;

import cz.sysazo.android.iff.Tournament;

public class MatchEvent implements Serializable {
    public static final int ET_GOAL = 1;
    public static final int ET_PENALTY = 2;
    public static final int ET_PENALTY_END = 3;
    public static final int ET_GK_IN = 4;

    /**
     * Stays 0, matching no ET_ constant, when the server's type is not 1 to 4; describe then
     * returns an empty string.
     */
    int kind = 0;
    int min;
    int sec;
    long playerId;
    String playerLastName;
    int playerNumber;
    int homeGoals;
    int awayGoals;
    /**
     * Goal situation code; 14 marks a missed penalty shot, which isGoal excludes and describe
     * reports instead of a score.
     */
    int situation;
    String assistLastName;
    int assistNumber;
    int reasonCode;
    int penaltyLength;
    Integer teamLogoId;
    String teamShortName;
    boolean endedAtMatchLength;
    /**
     * Supplies the match, regular, period and shootout times; getPeriodIndex dereferences it, so
     * every event needs it set, as MatchEventParser does.
     */
    Tournament tournament;

    /**
     * Package-private constructor that MatchEventParser calls with null; the argument is never
     * read.
     */
    MatchEvent( MatchEventMarker marker ) {
    }

    private MatchEvent() {
    }

    public String getTimeText() {
        StringBuilder sb = new StringBuilder();
        // Pads minutes and seconds to two digits: minute 5 and second 7 give 05:07, while minutes
        // above 99 are printed in full, for example 105:00.
        if (min < 10) sb.append( '0' );
        sb.append( min ).append( ':' );
        if (sec < 10) sb.append( '0' );
        sb.append( sec );
        return sb.toString();
    }

    public int getKind() {
        return kind;
    }

    public boolean isGoal() {
        return kind == ET_GOAL && situation != 14;
    }

    public int getAwayGoals() {
        return awayGoals;
    }

    public int getHomeGoals() {
        return homeGoals;
    }

    /**
     * summary only adds the Goal prefix for goals, and other kinds ignore it. Example: homeGoals
     * 2, awayGoals 1 and situation 1 give Goal 2 : 1 (pp.) with summary and 2 : 1 (pp.) without.
     */
    public CharSequence describe( boolean summary ) {
        switch (kind) {
            case ET_GOAL: {
                if (situation == 14) {
                    // mps.
                    return "Missed penalty shot";
                }
                StringBuilder sb = new StringBuilder();
                if (summary) {
                    sb.append( "Goal " );
                }
                sb.append( homeGoals ).append( " : " ).append( awayGoals );
                // Situation codes not listed below, such as 0 or 5, leave shortcut null, and the
                // score is shown without a suffix.
                String shortcut = null;
                switch (situation) {
                    case 1:
                        // pp
                        shortcut = "pp.";
                        break;
                    case 2:
                        // sh
                        shortcut = "sh.";
                        break;
                    case 3:
                        // esh
                        shortcut = "esh.";
                        break;
                    case 4:
                        // sd.
                        shortcut = "sd.";
                        break;
                    case 6:
                        // wg.
                        shortcut = "wg.";
                        break;
                    case 13:
                        // ps.
                        shortcut = "ps.";
                        break;
                    case 17:
                        // og.
                        shortcut = "og.";
                        break;
                    case 18:
                        // dp.
                        shortcut = "dp.";
                        break;
                    case 19:
                        // en.
                        shortcut = "en.";
                        break;
                    case 14:
                        // mps.
                        shortcut = "mps.";
                        break;
                }
                if (shortcut != null) {
                    sb.append( " (" ).append( shortcut ).append( ")" );
                }
                return sb.toString();
            }
            case ET_PENALTY: {
                // penalty length in minutes followed by the reason
                StringBuilder sb = new StringBuilder();
                // Minutes are printed with a fixed :00, so penaltyLength 2 with reason 206 gives
                // 2:00 High stick.
                sb.append( penaltyLength ).append( ":00 " );
                // Reason codes outside the cases below print unknown; 217 and 505 produce the same
                // text.
                switch (reasonCode) {
                    case 101:
                        sb.append( "Unsportsmanlike behaviour" );
                        break;
                    case 201:
                        sb.append( "Incorrect hit" );
                        break;
                    case 202:
                        sb.append( "Blocking of stick" );
                        break;
                    case 203:
                        sb.append( "Lifting of stick" );
                        break;
                    case 204:
                        sb.append( "Incorrect kick" );
                        break;
                    case 205:
                        sb.append( "High kick" );
                        break;
                    case 206:
                        sb.append( "High stick" );
                        break;
                    case 207:
                        sb.append( "Incorrect pushing" );
                        break;
                    case 208:
                        sb.append( "Tackle/Tripping" );
                        break;
                    case 209:
                        sb.append( "Holding" );
                        break;
                    case 210:
                        sb.append( "Obstruction" );
                        break;
                    case 211:
                        sb.append( "Incorrect distance" );
                        break;
                    case 212:
                        sb.append( "Lying play" );
                        break;
                    case 213:
                        sb.append( "Hands" );
                        break;
                    case 214:
                        sb.append( "Header" );
                        break;
                    case 215:
                        sb.append( "Incorrect substitution" );
                        break;
                    case 216:
                        sb.append( "Too many players on the rink" );
                        break;
                    case 217:
                        sb.append( "Repeated offences" );
                        break;
                    case 218:
                        sb.append( "Delaying the play" );
                        break;
                    case 219:
                        sb.append( "Protesting" );
                        break;
                    case 220:
                        sb.append( "Incorrect entering of the rink" );
                        break;
                    case 221:
                        sb.append( "Incorrect equipment" );
                        break;
                    case 222:
                        sb.append( "Measuring of a stick" );
                        break;
                    case 223:
                        sb.append( "Incorrect numbering" );
                        break;
                    case 224:
                        sb.append( "Play without a stick" );
                        break;
                    case 225:
                        sb.append( "Omit to remove broken stick" );
                        break;
                    case 226:
                        sb.append( "Penalty at Penalty Shot" );
                        break;
                    case 301:
                        sb.append( "Match penalty 1" );
                        break;
                    case 302:
                        sb.append( "Match penalty 2" );
                        break;
                    case 303:
                        sb.append( "Match penalty 3" );
                        break;
                    case 501:
                        sb.append( "Violent hit" );
                        break;
                    case 502:
                        sb.append( "Dangerous play" );
                        break;
                    case 503:
                        sb.append( "Hooking" );
                        break;
                    case 504:
                        sb.append( "Roughing" );
                        break;
                    case 505:
                        sb.append( "Repeated offences" );
                        break;
                    default:
                        sb.append( "unknown" );
                        break;
                }
                return sb.toString();
            }
            case ET_PENALTY_END: {
                return "End of penalty";
            }
            case ET_GK_IN: {
                return "Goalkeeper in";
            }
        }
        // Reached for kind 0, that is, any server type the parser does not map.
        return "";
    }

    /**
     * An event at exactly the match length and 0 s with the flag set maps to 3. Before regular
     * time the period is min / periodLength + 1, so with a period length of 20, minute 25 gives 2.
     * Overtime, up to the shootout time, gives 4 and anything later 5.
     */
    public int getPeriodIndex() {
        if (min == tournament.getMatchLength() && sec == 0 && endedAtMatchLength) return 3;
        // The first minute of a period belongs to that period: with period length 20 and regular
        // time 60, minute 20 gives 20 / 20 + 1 = 2 and minute 59 gives 3. Minutes from regular
        // time up to, but not including, the shootout time give 4.
        return min < tournament.getRegularTime() ? ( min / tournament.getPeriodLength() + 1 ) : ( min < tournament.getShootoutTime() ? 4 : 5 );
    }

    public long getPlayerId() {
        return playerId;
    }

    public String getPlayerLastName() {
        return playerLastName;
    }

    public CharSequence buildLabel() {
        // No label when the player name is absent, which the parser allows.
        if (playerLastName == null) return "";

        SpannableStringBuilder name = new SpannableStringBuilder();
        name.append( '#' ).append( Integer.toString( playerNumber ) );
        // INCLUSIVE_EXCLUSIVE leaves text appended after the span's end uncolored, so only the
        // number is grey and the last name that follows keeps the default color; 0xff8f8f8f is an
        // opaque grey.
        name.setSpan( new ForegroundColorSpan( 0xff8f8f8f ), 0, name.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE );
        name.append( ' ' ).append( playerLastName );

        // Assists are shown only for goals that carry an assist name, giving two "#number name"
        // parts separated by a comma, with both numbers grey.
        if (kind == ET_GOAL && assistLastName != null) {
            name.append( ", " );
            int st = name.length();
            name.append( '#' ).append( Integer.toString( assistNumber ) );
            name.setSpan( new ForegroundColorSpan( 0xff8f8f8f ), st, name.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE );
            name.append( ' ' ).append( assistLastName );
        }
        return name;
    }

    public String getTeamShortName() {
        return teamShortName;
    }

    public Integer getTeamLogoId() {
        return teamLogoId;
    }
}
