package cz.sysazo.android.iff.activities;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.FragmentManager;

import java.util.Locale;

import cz.sysazo.android.iff.AccountException;
import cz.sysazo.android.iff.AccountProvider;
import cz.sysazo.android.iff.AppSettings;
import cz.sysazo.android.iff.Guess;
import cz.sysazo.android.iff.R;
import cz.sysazo.android.iff.activities.BaseActivityWithMenu;
import cz.sysazo.android.iff.activities.MatchActivity;
import cz.sysazo.android.iff.activities.match.GuessPanel;
import cz.sysazo.android.iff.activities.match.ScoreSummaryItem;
import cz.sysazo.android.iff.data.Match;
import cz.sysazo.android.iff.data.MatchDetail;
import cz.sysazo.android.iff.data.MatchEvent;
import cz.sysazo.android.iff.data.PeriodStats;
import cz.sysazo.android.iff.data.PlayerStats;
import cz.sysazo.android.iff.data.TeamInfo;
import cz.sysazo.android.iff.data.Video;
import cz.sysazo.android.iff.data.parser.ResponseException;
import cz.sysazo.android.iff.images.CountryFlag;
import cz.sysazo.android.iff.images.CountryFlagLookup;
import cz.sysazo.android.iff.images.ImageCache;
import cz.sysazo.android.iff.images.ImageListener;
import cz.sysazo.android.iff.images.ProgressTask;
import cz.sysazo.android.okcommon.views.BaseHeaderAdapter;
import cz.sysazo.android.okcommon.views.ListItem;
import base.ui.widget.text.font.style.helper.TextFormatter;

/**
 * Container for match related adapters.
 */
public class MatchAdapters {

    /**
     * Marker for rows that head a section; {@link BaseRow#isHeader()} answers true for them.
     */
    public interface HeaderRow {
    }

    /**
     * Generic class for single row of lists in {@link MatchActivity}.
     */
    public static abstract class BaseRow extends ListItem {
        /**
         * ID of layout resource to use for this row.
         */
        public int layoutRes;

        /**
         * Type of the view to use (i.e. header or plain).
         */
        public int viewType;

        /**
         * Constructor.
         *
         * @param layoutRes layout resource ID to be used.
         * @param viewType type of the view (header or plain)
         */
        protected BaseRow(int layoutRes, int viewType) {
            this.layoutRes = layoutRes;
            this.viewType = viewType;
        }

        /**
         * Whether this row is header row or normal row.
         *
         * @return {@code true} if this row is header, {@code false} if it is regular row.
         */
        @Override
        public boolean isHeader() {
            // Only HeaderRow instances count as headers here; SectionRow answers true through its
            // own override.
            return this instanceof HeaderRow;
        }

        /**
         * Binds data from underlying model to given {@code view}.
         *
         * @param view        view object to use to bind to.
         * @param background  background drawable of the row.
         * @param alternative whether the row uses the alternate shading.
         */
        public abstract void bindView(View view, Drawable background, boolean alternative);
    }

    /**
     * View holder used to capture views for faster binding in {@link ActionRow} row.
     */
    static class ActionViewHolder {
        TextView time;
        TextView team;
        TextView info;
        TextView players;

        /**
         * Constructor.
         *
         * @param row row view to use.
         */
        ActionViewHolder(View row) {
            time = (TextView) row.findViewById(R.id.match_action_time);
            team = (TextView) row.findViewById(R.id.match_action_team);
            info = (TextView) row.findViewById(R.id.match_action_info);
            players = (TextView) row.findViewById(R.id.match_action_players);
        }
    }

    /**
     * Class representing an action in match summary.
     */
    public static class ActionRow extends BaseRow {
        private MatchEvent action;
        private int infoWidth;
        private String title;
        private String time;
        private CharSequence details;
        private CharSequence players;

        /**
         * Constructor.
         *
         * @param action    action represented by this row.
         * @param infoWidth width of the info column in pixels, or -1 to keep the layout width.
         */
        public ActionRow(MatchEvent action, int infoWidth) {
            // View type 0 is shared with VideoRow, but the two only ever appear in different
            // adapters.
            super(R.layout.match_action, 0);
            this.action = action;
            this.infoWidth = infoWidth;
            // All row text is computed once here, so later changes to the event show only after
            // the rows are rebuilt.
            title = this.action.getTeamShortName();
            time = this.action.getTimeText();
            details = this.action.describe(infoWidth == -1);
            players = this.action.buildLabel();
        }

        /**
         * @see BaseRow#bindView(android.view.View, android.graphics.drawable.Drawable, boolean)
         */
        @Override
        public void bindView(View view, Drawable background, boolean alternative) {
            // Background
            view.setBackgroundResource(alternative ? R.drawable.common_row_odd : R.drawable.common_row_even);

            // Text
            ActionViewHolder h = (ActionViewHolder) view.getTag();
            // The holder is cached in the view tag so a recycled view skips the findViewById
            // lookups. This holds only while views of this row's type are never reused for rows
            // with another holder class.
            if (h == null) {
                h = new ActionViewHolder(view);
                view.setTag(h);
            }

            h.team.setText(title);
            h.time.setText(time);
            h.info.setText(details);
            h.players.setText(players);

            // The width is applied only for a real width. The cast requires the info view's parent
            // to be a RelativeLayout.
            if (infoWidth != -1) {
                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) h.info.getLayoutParams();
                params.width = infoWidth;
                h.info.setLayoutParams(params);
            }
        }

        /**
         * Returns action represented by this row.
         *
         * @return action represented by this row.
         */
        public MatchEvent getAction() {
            return action;
        }
    }

    /**
     * Row showing the title of a subsection.
     */
    static class SubsectionRow extends BaseRow {

        /** Text to show. */
        CharSequence text;

        /**
         * Constructor.
         *
         * @param text text to show.
         */
        SubsectionRow(CharSequence text) {
            // The layout root must be a TextView, since bindView casts the whole view.
            super(R.layout.match_stat_summary_subsection, 3);
            this.text = text;
        }

        /** @see BaseRow#bindView(android.view.View, android.graphics.drawable.Drawable, boolean) */
        @Override
        public void bindView(View view, Drawable background, boolean alternative) {
            ((TextView)view).setText(text);
        }

    }

    /**
     * Adapter for list of scoring actions in match summary.
     */
    public static class MatchSummaryAdapter extends BaseHeaderAdapter {

        /** Columns used for scores. */
        final static int[] primaryColumns = {1, 2, 3, 4, 5, 0};
        /** Columns used for scores. */
        final static int[] secondaryColumns = {-1, 1, 2, 3, 4, 0};
        /** Columns used for scores. */
        final static int[] tertiaryColumns = {-1, -1, 1, 2, 3, 0};
        /** Labels used for scores. */
        final static CharSequence[] labels = {
                "T", TextFormatter.format("1ST"), TextFormatter.format("2ND"), TextFormatter.format("3RD"), "OT", "PS"
        };

        private LayoutInflater inflater;

        /** Pixel width of the info column of action rows. */
        private int infoWidth;

        /** @see BaseHeaderAdapter#bindView(cz.sysazo.android.okcommon.views.ListItem, android.view.View) */
        @Override
        public void bindView(ListItem item, View view) {
            ((BaseRow)item).bindView(view, null, false);
        }

        /**
         * Binds details of match to this adapter.
         *
         * @param match details of a match to show.
         */
        public void setData(MatchDetail match) {
            PeriodStats[] stats = match.getStats();
            boolean showOvertime = false;
            boolean showPenalties = false;
            for (PeriodStats stat : stats) {
                // Period ID 4 turns on the overtime column. ID 5 turns on the shootout column and
                // the overtime column too, because primaryColumns, the only layout with PS,
                // requires showOvertime.
                if (Integer.valueOf(4).equals(stat.getPeriodId())) {
                    showOvertime = true;
                }
                if (Integer.valueOf(5).equals(stat.getPeriodId())) {
                    showOvertime = true;
                    showPenalties = true;
                }
            }
            clearItems();

            // Score summary
            addItem(new TotalsRow("FINAL", showOvertime, showPenalties));
            // The type argument selects the statistic passed to PeriodStats.getValue. It is 0 for
            // the score lines here, then 1, 2, 4 and 3 under the subsection titles that follow.
            // The home line comes first and is the only one with alternate set, so the two lines
            // of each pair get different backgrounds.
            addItem(new StatLineRow(match, 0, true, showOvertime, showPenalties, true));
            addItem(new StatLineRow(match, 0, false, showOvertime, showPenalties, false));
            addItem(new FillerRow());

            // Advanced stats
            addItem(new TotalsRow("PENALTY", showOvertime, false));
            addItem(new SubsectionRow("Powerplay goals"));
            addItem(new StatLineRow(match, 1, true, showOvertime, false, true));
            addItem(new StatLineRow(match, 1, false, showOvertime, false, false));
            addItem(new SubsectionRow("Shorthanded goals"));
            addItem(new StatLineRow(match, 2, true, showOvertime, false, true));
            addItem(new StatLineRow(match, 2, false, showOvertime, false, false));
            addItem(new SubsectionRow("Penalty minutes"));
            addItem(new StatLineRow(match, 4, true, showOvertime, false, true));
            addItem(new StatLineRow(match, 4, false, showOvertime, false, false));
            addItem(new FillerRow());
            addItem(new TotalsRow("GK SAVES", showOvertime, false));
            addItem(new StatLineRow(match, 3, true, showOvertime, false, true));
            addItem(new StatLineRow(match, 3, false, showOvertime, false, false));
            addItem(new FillerRow());

            // Scoring summary
            boolean needHeader = true;
            MatchEvent[] actions = match.getEvents();
            int last = actions.length - 1;
            int lastPeriodIndex = 0;
            // Events are walked from the last array entry to the first, and only goals are listed.
            // The section header is added lazily, so a match without such events gets neither the
            // header nor the trailing filler.
            for (int i = last; i >= 0; i--) {
                MatchEvent action = actions[i];
                if (action.getKind() == MatchEvent.ET_GOAL) {
                    int periodIndex = action.getPeriodIndex();
                    if (needHeader) {
                        addItem(new SectionRow("SCORING SUMMARY"));
                        needHeader = false;
                    }
                    // A period subsection is added when the last recorded period is 0 or differs
                    // from this event's period.
                    if (lastPeriodIndex == 0 || lastPeriodIndex != periodIndex) {
                        lastPeriodIndex = periodIndex;
                        String header = "";
                        switch (periodIndex) {
                            case 0: header = "Whole match"; break;
                            case 1: header = "1st period"; break;
                            case 2: header = "2nd period"; break;
                            case 3: header = "3rd period"; break;
                            case 4: header = "Overtime"; break;
                            case 5: header = "Penalty shootouts"; break;
                        }
                        // Locale.US keeps the upper-casing independent of the device locale. A
                        // period index outside 0 to 5 yields an empty subsection title.
                        addItem(new SubsectionRow(TextFormatter.format(header.toUpperCase(Locale.US))));
                    }
                    addItem(new ActionRow(action, infoWidth));
                }
            }
            if (!needHeader) {
                addItem(new FillerRow());
            }

            notifyDataSetChanged();
        }


        /**
         * Constructor for use within given activity.
         *
         * @param activity activity to be used for this adapter.
         */
        public MatchSummaryAdapter(BaseActivityWithMenu activity) {
            inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            float density = activity.getResources().getDisplayMetrics().density;
            // This converts 70 dp to pixels, rounding to nearest. At density 2.625, 70 × 2.625 =
            // 183.75, and adding 0.5 then truncating gives 184. The result is never -1, so action
            // rows in this adapter always get a fixed info width.
            infoWidth = (int)((70 * density) + 0.5);
        }

        /** @see BaseHeaderAdapter#getItemId(int) */
        @Override
        public long getItemId(int position) {
            // Ids are positions, so they change whenever the list is rebuilt.
            return position;
        }

        /** @see BaseHeaderAdapter#getItemViewType(int) */
        @Override
        public int getItemViewType(int position) {
            return ((BaseRow)getListItem(position)).viewType;
        }

        /** @see BaseHeaderAdapter#getView(int, android.view.View, android.view.ViewGroup) */
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            BaseRow row = (BaseRow) getListItem(position);
            View view = convertView;
            if (view == null) {
                view = inflater.inflate(row.layoutRes, parent, false);
            }
            // Odd positions pass true, which ActionRow maps to common_row_odd, so position 3 gets
            // the odd drawable. The other row kinds here ignore the flag.
            row.bindView(view, null, (position & 1) != 0);
            return view;
        }

        /** @see BaseHeaderAdapter#getViewTypeCount() */
        @Override
        public int getViewTypeCount() {
            // View types 0 (action), 1 (section and totals), 2 (score line), 3 (subsection) and 4
            // (filler) must stay below this count. A recycled view comes back only for rows of the
            // same type, and getView inflates layoutRes only for a new view. Each view type must
            // therefore map to a single layout and holder class.
            return 5; // (Plain, Section, Score, Subsection, Filler)
        }

    }

    /**
     * Adapter for list of match videos in {@link MatchActivity}.
     */
    public static class VideoAdapter extends BaseHeaderAdapter implements ImageListener {

        private LayoutInflater inflater;
        ImageCache videoLoader;

        /** @see BaseHeaderAdapter#bindView(cz.sysazo.android.okcommon.views.ListItem, android.view.View) */
        @Override
        public void bindView(ListItem item, View view) {
            ((BaseRow)item).bindView(view, null, false);
        }

        /**
         * Constructor for use within given activity.
         *
         * @param activity activity to be used for this adapter.
         */
        public VideoAdapter(BaseActivityWithMenu activity) {
            inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            videoLoader = new ImageCache(activity, false);
        }

        /** @see cz.sysazo.android.iff.images.ImageListener#onImageLoaded() */
        @Override
        public void onImageLoaded() {
            // Refreshing every visible row is how loaded thumbnails reach their rows, because
            // bindView asks the cache again.
            notifyDataSetChanged();
        }

        /** @see BaseHeaderAdapter#getItemId(int) */
        @Override
        public long getItemId(int position) {
            return position;
        }

        /** @see BaseHeaderAdapter#getItemViewType(int) */
        @Override
        public int getItemViewType(int position) {
            return ((BaseRow)getListItem(position)).viewType;
        }

        /** @see BaseHeaderAdapter#getView(int, android.view.View, android.view.ViewGroup) */
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            BaseRow row = (BaseRow) getListItem(position);
            View view = convertView;
            if (view == null) {
                view = inflater.inflate(row.layoutRes, parent, false);
            }
            // The parity test is inverted compared with the summary adapter, but VideoRow swaps
            // the drawables as well. Position 0 still gets common_row_even and position 1 gets
            // common_row_odd.
            row.bindView(view, null, (position & 1) == 0);
            return view;
        }

        /** @see BaseHeaderAdapter#getViewTypeCount() */
        @Override
        public int getViewTypeCount() {
            return 1; // Video rows
        }

        /**
         * Returns video at given position.
         *
         * @param position position to return video from.
         * @return video from given position.
         */
        public Video getVideoAt(int position) {
            // The result is null for any row that is not a VideoRow.
            Video result = null;
            BaseRow row = (BaseRow)getListItem(position);
            if (row instanceof VideoRow) {
                result = ((VideoRow) row).getVideo();
            }
            return result;
        }

        /**
         * Sets details of the match.
         *
         * @param match match to set to this object.
         */
        public void setMatch(MatchDetail match) {
            clearItems();

            for (Video video : match.getVideos()) {
                if (video.isComplete()) {
                    // Only complete videos get rows, so list positions count those alone.
                    addItem(new VideoRow(this, video));
                }
            }

            notifyDataSetChanged();
        }
    }

    static class FillerRow extends BaseRow {
        /** Constructor. */
        FillerRow() {
            super(R.layout.match_stat_summary_filler, 4);
        }

        /** @see BaseRow#bindView(android.view.View, android.graphics.drawable.Drawable, boolean) */
        @Override
        public void bindView(View view, Drawable background, boolean alternative) {
        }
    }

    /**
     * Section row showing a title.
     */
    static class SectionRow extends BaseRow {

        /**
         * With every entry -1, a plain section row hides all stat slots and shows only its title.
         * bindStats then never reads the null labels.
         */
        final static int[] blankColumns = { -1, -1, -1, -1, -1, -1};

        /** Title of the section. */
        protected CharSequence title;

        /**
         * Constructor.
         *
         * @param title      title of the section.
         */
        SectionRow(CharSequence title) {
            super(R.layout.match_stat_summary_section, 1);
            this.title = title;
        }

        /**
         * This override makes SectionRow and all its subclasses count as header rows.
         */
        @Override
        public boolean isHeader() {
            return true;
        }

        /** @see BaseRow#bindView(android.view.View, android.graphics.drawable.Drawable, boolean) */
        @Override
        public void bindView(View view, Drawable background, boolean alternative) {
            StatRowHolder h = (StatRowHolder) view.getTag();
            if (h == null) {
                h = new StatRowHolder(view);
                view.setTag(h);
            }
            h.bindStats(title, blankColumns, null);
        }

    }

    public static class StatRowHolder {
        /** Text with team name or stat name. */
        private TextView statText;
        /** Dividers in row holder. */
        private View[] dividers;
        /** Text views with stat numbers. */
        private TextView[] statViews;

        /**
         * Constructor.
         *
         * @param row row to get views from.
         */
        public StatRowHolder(View row) {
            statText = (TextView) row.findViewById(R.id.match_stat_summary_stat_text);
            dividers = new View[6];
            dividers[0] = row.findViewById(R.id.match_stat_summary_stat_div_1);
            dividers[1] = row.findViewById(R.id.match_stat_summary_stat_div_2);
            dividers[2] = row.findViewById(R.id.match_stat_summary_stat_div_3);
            dividers[3] = row.findViewById(R.id.match_stat_summary_stat_div_4);
            dividers[4] = row.findViewById(R.id.match_stat_summary_stat_div_5);
            // Slot 5 takes the views with _0 ids, so the last slot is the one every column array
            // fills with index 0.
            dividers[5] = row.findViewById(R.id.match_stat_summary_stat_div_0);
            statViews = new TextView[6];
            statViews[0] = (TextView) row.findViewById(R.id.match_stat_summary_stat_1);
            statViews[1] = (TextView) row.findViewById(R.id.match_stat_summary_stat_2);
            statViews[2] = (TextView) row.findViewById(R.id.match_stat_summary_stat_3);
            statViews[3] = (TextView) row.findViewById(R.id.match_stat_summary_stat_4);
            statViews[4] = (TextView) row.findViewById(R.id.match_stat_summary_stat_5);
            statViews[5] = (TextView) row.findViewById(R.id.match_stat_summary_stat_0);
        }

        /**
         * Returns view with top text.
         *
         * @return view with top text.
         */
        TextView getStatText() {
            return statText;
        }

        /**
         * Binds stats to the view.
         *
         * @param title      title of the row.
         * @param columns    columns to show.
         * @param texts      texts of the columns: the labels, or a score line's values.
         */
        public void bindStats(CharSequence title, int[] columns, CharSequence[] texts) {
            statText.setText(title);
            // columns needs six entries, one per slot. An entry of -1 hides the slot and its
            // divider with GONE, so the remaining slots close up. Any other entry indexes
            // texts, which may be null only when every entry is -1, as with blankColumns.
            for (int j = 0; j < 6; j++) {
                if (columns[j] == -1) {
                    dividers[j].setVisibility(View.GONE);
                    statViews[j].setVisibility(View.GONE);
                } else {
                    statViews[j].setText(texts[columns[j]]);
                    // Visibility is set back explicitly because a recycled view may still have
                    // this slot hidden by an earlier row.
                    dividers[j].setVisibility(View.VISIBLE);
                    statViews[j].setVisibility(View.VISIBLE);
                }
            }
        }
    }


    /**
     * Class holding views of video row items.
     */
    static class VideoViewHolder {
        ImageView thumbnail;
        TextView name;
        TextView description;
        TextView duration;

        VideoViewHolder(View row) {
            thumbnail = (ImageView) row.findViewById(R.id.match_video_thumbnail);
            name = (TextView) row.findViewById(R.id.match_video_name);
            description = (TextView) row.findViewById(R.id.match_video_description);
            duration = (TextView) row.findViewById(R.id.match_video_duration);
        }
    }

    /**
     * Class representing video row views.
     */
    static class VideoRow extends BaseRow {

        /** Owning adapter. */
        final VideoAdapter owner;

        /** Video represented by this row. */
        private Video video;

        /**
         * Constructor.
         *
         * @param adapter owner adapter.
         * @param video   video represented by this row.
         */
        public VideoRow(VideoAdapter adapter, Video video) {
            super(R.layout.match_video, 0);
            owner = adapter;
            this.video = video;
        }

        /** @see BaseRow#bindView(android.view.View, android.graphics.drawable.Drawable, boolean) */
        @Override
        public void bindView(View view, Drawable background, boolean alternative) {
            VideoViewHolder h = (VideoViewHolder) view.getTag();
            if (h == null) {
                h = new VideoViewHolder(view);
                view.setTag(h);
            }
            h.name.setText(video.getName());
            // This returns null until the thumbnail is cached. owner is passed as the listener,
            // and its onImageLoaded refreshes the list so this row is bound again and picks up the
            // bitmap.
            Bitmap bitmap = owner.videoLoader.get(video.getThumbnailUrl(), owner);
            if (bitmap != null) {
                h.thumbnail.setImageBitmap(bitmap);
            } else {
                // This clears any thumbnail a recycled view still shows from its previous row.
                h.thumbnail.setImageDrawable(new ColorDrawable(Color.TRANSPARENT));
            }
            h.description.setText(video.getDescription());
            h.duration.setText(video.getDurationText());

            // Background of row
            view.setBackgroundResource(alternative ? R.drawable.common_row_even : R.drawable.common_row_odd);
        }

        /**
         * Returns video represented by this row.
         *
         * @return video represented by this row.
         */
        public Video getVideo() {
            return video;
        }
    }

    static class TotalsRow extends SectionRow {

        boolean showShootouts;
        boolean showOvertime;

        TotalsRow(String title, boolean showOvertime, boolean showShootouts) {
            super(title);
            this.showOvertime = showOvertime;
            this.showShootouts = showShootouts;
        }

        /** @see BaseRow#bindView(android.view.View, android.graphics.drawable.Drawable, boolean) */
        @Override
        public void bindView(View view, Drawable background, boolean alternative) {
            StatRowHolder h = (StatRowHolder) view.getTag();
            if (h == null) {
                h = new StatRowHolder(view);
                view.setTag(h);
            }
            // The two flags pick the column layout. showOvertime alone gives secondaryColumns,
            // showOvertime with showShootouts gives primaryColumns, and showOvertime false gives
            // tertiaryColumns whatever showShootouts is. Each entry indexes labels, so
            // primaryColumns shows 1ST, 2ND, 3RD, OT and PS, then T in the last slot.
            h.bindStats(title, showOvertime ? (showShootouts ? MatchSummaryAdapter.primaryColumns : MatchSummaryAdapter.secondaryColumns)
                    : MatchSummaryAdapter.tertiaryColumns, MatchSummaryAdapter.labels);
        }

    }

    static class StatLineRow extends BaseRow {
        boolean showShootouts;
        boolean showOvertime;
        boolean alternate;
        TeamInfo team;
        String[] values;

        StatLineRow(MatchDetail match, int type, boolean home, boolean showOvertime, boolean showShootouts, boolean alternate) {
            // Score lines get their own view type although they share StatRowHolder with section
            // rows, because their layout differs.
            super(R.layout.match_stat_summary_score_item, 2);
            this.showOvertime = showOvertime;
            this.showShootouts = showShootouts;
            Match game = match.getMatch();
            team = home ? game.getHomeTeam() : game.getAwayTeam();
            values = new String[6];
            PeriodStats[] stats = match.getStats();
            for (PeriodStats period : stats) {
                int periodId = (period.getPeriodId() == null) ? 0 : period.getPeriodId();
                Integer value = period.getValue(type, home);
                // values is indexed by period ID so it lines up with labels. ID 0 (or none) is the
                // whole match ("T"), 1 to 3 are the periods, 4 is overtime and 5 is shootouts. A
                // period missing from stats leaves its slot null, and a null count becomes an
                // empty string.
                values[periodId] = (value == null) ? "" : value.toString();
            }
            this.alternate = alternate;
        }

        /** @see BaseRow#bindView(android.view.View, android.graphics.drawable.Drawable, boolean) */
        @Override
        public void bindView(View view, Drawable background, boolean alternative) {
            StatRowHolder h = (StatRowHolder) view.getTag();
            if (h == null) {
                h = new StatRowHolder(view);
                view.setTag(h);
            }
            // The background follows the alternate flag rather than the position, so each home and
            // away pair keeps the same shading wherever it sits.
            view.setBackgroundResource(alternate ? R.drawable.common_row_odd : R.drawable.common_row_even);
            // This uses the same column choice as TotalsRow, so score lines built with the same
            // flags as their totals row show values under matching labels.
            h.bindStats(team.getTeamShortName(), showOvertime ? (showShootouts ? MatchSummaryAdapter.primaryColumns : MatchSummaryAdapter.secondaryColumns)
                    : MatchSummaryAdapter.tertiaryColumns, values);
        }

    }

    /**
     * Section row with team name (or goalkeepers title) and the team's flag icon.
     */
    static class PlayerSectionRow extends SectionRow {


        /** Columns to show, value of index refers to index in labels array. */
        int[] columns;

        /** Icon of the row. */
        Drawable icon;

        final MatchStatsAdapter adapter;

        /**
         * Constructor.
         *
         * @param owner      owning adapter.
         * @param team       information about the team.
         * @param goalkeeper whether this is goalkeeper player list or skaters only player list.
         */
        public PlayerSectionRow(MatchStatsAdapter owner, TeamInfo team, boolean goalkeeper) {
            // A goalkeeper section uses the fixed title but still shows the team's flag.
            super(goalkeeper ? "GOALKEEPERS" : team.getTeamName().toUpperCase(Locale.US));
            this.adapter = owner;
            // Entries index columnLabels, and the first two slots are always hidden. skaterColumns
            // shows G, A, P and PIM; goalieColumns shows SV, G, SV% and PIM.
            this.columns = goalkeeper ? MatchStatsAdapter.goalieColumns : MatchStatsAdapter.skaterColumns;
            CountryFlag flag = CountryFlagLookup.findByCode(team.getLogoId());
            icon = this.adapter.resources.getDrawable(flag.getDrawableRes());
        }

        /** @see BaseRow#bindView(android.view.View, android.graphics.drawable.Drawable, boolean) */
        @Override
        public void bindView(View view, Drawable background, boolean alternative) {
            StatRowHolder h = (StatRowHolder) view.getTag();
            if (h == null) {
                h = new StatRowHolder(view);
                view.setTag(h);
            }
            h.bindStats(title, columns, MatchStatsAdapter.columnLabels);

            TextView text = h.getStatText();
            // setCompoundDrawables draws the icon at its current bounds, so the bounds are set to
            // the adapter's flag size first.
            icon.setBounds(0, 0, adapter.iconWidth, adapter.iconHeight);
            text.setCompoundDrawables(icon, null, null, null);

            view.setPadding(0, 0, 0, 0);
        }

    }

    /**
     * Adapter for list of lineup players in {@link MatchActivity}.
     */
    public static class MatchStatsAdapter extends BaseHeaderAdapter {

        /** Columns used for scores. */
        public final static int[] skaterColumns =  {-1, -1, 0, 1, 2, 3};
        /** Columns used for scores. */
        public final static int[] goalieColumns = {-1, -1, 4, 5, 6, 3};
        /** Labels used for scores. */
        final static CharSequence[] columnLabels = {
                "G", "A", "P", "PIM", "SV", "G", "SV%"
        };

        private LayoutInflater inflater;
        private Drawable evenRowDrawable;
        private Drawable oddRowDrawable;
        Resources resources;

        int iconWidth;
        int iconHeight;

        /** @see BaseHeaderAdapter#bindView(cz.sysazo.android.okcommon.views.ListItem, android.view.View) */
        @Override
        public void bindView(ListItem item, View view) {
            ((BaseRow)item).bindView(view, null, false);
        }

        /**
         * Constructor for use within given activity.
         *
         * @param activity activity to be used for this adapter.
         */
        public MatchStatsAdapter(BaseActivityWithMenu activity) {
            inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            Resources resources = activity.getResources();
            this.resources = resources;
            evenRowDrawable = resources.getDrawable(R.drawable.common_row_even);
            oddRowDrawable = resources.getDrawable(R.drawable.common_row_odd);

            float density = activity.getResources().getDisplayMetrics().density;
            // This converts dp to pixels with rounding. At density 2.0 the flag is 44 × 30 pixels.
            iconWidth = (int)((22 * density) + 0.5);
            iconHeight = (int)((15 * density) + 0.5);
        }

        /** @see BaseHeaderAdapter#getItemId(int) */
        @Override
        public long getItemId(int position) {
            return position;
        }

        /** @see BaseHeaderAdapter#getItemViewType(int) */
        @Override
        public int getItemViewType(int position) {
            return ((BaseRow)getListItem(position)).viewType;
        }

        /** @see BaseHeaderAdapter#getView(int, android.view.View, android.view.ViewGroup) */
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            BaseRow row = (BaseRow) getListItem(position);
            View view = convertView;
            if (view == null) {
                view = inflater.inflate(row.layoutRes, parent, false);
            }
            // The drawable and the flag both follow position parity: even positions get
            // evenRowDrawable and true. Each row decides which of the two it uses.
            row.bindView(view, ((position & 1) == 0) ? evenRowDrawable : oddRowDrawable, (position & 1) == 0);
            return view;
        }

        /** @see BaseHeaderAdapter#getViewTypeCount() */
        @Override
        public int getViewTypeCount() {
            return 5;
        }

        public void setData(TeamInfo team, PlayerStats[] players) {
            clearItems();
            // With no team or no players, the list is emptied and nothing more is added.
            if (team == null || players == null) {
                return;
            }

            // Skaters
            addItem(new PlayerSectionRow(this, team, false));
            for (PlayerStats player : players) {
                // Players are split in two passes by getGoalkeeper: 0 is a skater, and any other
                // value is a goalkeeper. Each section ends with a filler row, even when it has no
                // players.
                if (player.getGoalkeeper() == 0) {
                    addItem(new ScoreSummaryItem(player, false));
                }
            }
            addItem(new FillerRow());

            // Goalkeepers
            addItem(new PlayerSectionRow(this, team, true));
            for (PlayerStats player : players) {
                if (player.getGoalkeeper() != 0) {
                    addItem(new ScoreSummaryItem(player, true));
                }
            }
            addItem(new FillerRow());
            notifyDataSetChanged();
        }
    }

    /**
     * Listener used to hide keyboard when tapped (outside input boxes).
     */
    public static class HideKeyboardListener implements View.OnTouchListener {

        /** Owner of this listener. */
        final GuessPanel owner;

        public HideKeyboardListener(GuessPanel owner) {
            this.owner = owner;
        }

        /** @see View.OnTouchListener#onTouch(android.view.View, android.view.MotionEvent) */
        @Override
        public boolean onTouch(View view, MotionEvent event) {
            InputMethodManager imm = (InputMethodManager) owner.activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(owner.homeScoreInput.getWindowToken(), 0);
            imm.hideSoftInputFromWindow(owner.awayScoreInput.getWindowToken(), 0);
            // This returns false so the touch is not consumed and the touched view still handles
            // it. Both inputs are hidden because either may hold the keyboard.
            return false;
        }
    }

    /**
     * Task used to submit guess for a match.
     */
    public static class SendGuessTask extends ProgressTask<Void, Void> {

        /** Owning panel. */
        final GuessPanel owner;

        /** Guessed goals of the home team. */
        final int homeGoals;

        /** Guessed goals of the away team. */
        final int awayGoals;

        public SendGuessTask(GuessPanel owner, FragmentManager fm, int homeGoals, int awayGoals) {
            super(fm);
            this.owner = owner;
            this.homeGoals = homeGoals;
            this.awayGoals = awayGoals;
        }

        /**
         * Runs in background and calls backend method to submit guess for the match.
         *
         * @param params unused.
         * @return {@code null}, nothing is returned.
         * @throws cz.sysazo.android.iff.AccountException
         *          in case account credentials problem occurs.
         * @throws cz.sysazo.android.iff.data.parser.ResponseException
         *          in case of backend error.
         */
        @Override
        protected Void runInBackground(Void... params) throws AccountException, ResponseException {
            // The analytics event is logged before submitting, so it is recorded even when signing
            // or submitting then fails.
            Bundle bundle = new Bundle();
            bundle.putString("item_category", "Match");
            bundle.putString("item_id", String.valueOf(owner.match.getMatchId()));
            owner.analytics.logEvent("guess_sent", bundle);

            String userId = AccountProvider.getInstance().getUserId(owner.activity);
            owner.match.submitTips(userId, homeGoals, awayGoals);

            return null;
        }

        /** @see ProgressTask#onSuccess(Object) */
        @Override
        protected void onSuccess(Void result) {
            // Success
            AppSettings settings = AppSettings.getInstance(owner.activity);
            // The previous guess is read before createGuess, so updateScore gets the guess as it
            // was before this send.
            Guess oldGuess = settings.getGuess(owner.match);
            Guess newGuess = settings.createGuess(owner.match, homeGoals, awayGoals);
            settings.save(owner.activity);
            owner.activity.updateScore(oldGuess, newGuess);

            Toast.makeText(owner.activity, "Guess sent", Toast.LENGTH_LONG).show();
        }

        /** @see ProgressTask#onError(Throwable) */
        @Override
        protected void onError(Throwable error) {
            // Every failure shows the same message; the error itself goes only to the debug log.
            Log.d("PSYCHO", "Error " + error);
            Toast.makeText(owner.activity, "Error sending tip, please try again later.", Toast.LENGTH_LONG).show();
        }
    }
}
