/*
 * Lays out eight playoff match cells as a three-column bracket. Slots 4 to 7 fill the first
 * column, 2 and 3 the second, and 0 and 1 the last. The constructor loads thirteen background
 * drawables from an array resource chosen by a styled attribute, and the first one's height sets
 * every cell's height. setRoundAndBuildSlots must run before measuring, layout or bindMatches,
 * because all three use the slots array it creates. The round picks one or two cells for the last
 * column and can hide two first-column cells.
 */
package cz.sysazo.android.iff.views;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cz.sysazo.android.iff.AttrIds;
import cz.sysazo.android.iff.R;
import cz.sysazo.android.iff.data.PlayoffMatch;

public class PlayoffChart extends ViewGroup {

    int round;
    Drawable[] backgrounds;
    private PlayoffItemHolder[] slots;
    public PlayoffChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        Resources res = context.getResources();
        int backgroundArrayId = R.array.playoff_backgrounds_men2012;
        if (attrs != null) {
            TypedArray ta = context.getTheme().obtainStyledAttributes(attrs, AttrIds.playoffAttrs, 0, 0);
            try {
                // Falls back to the same default array when the attribute is absent.
                backgroundArrayId = ta.getResourceId(0, R.array.playoff_backgrounds_men2012);
            } finally {
                ta.recycle();
            }
        }

        backgrounds = new Drawable[13];
        TypedArray arrayTa = res.obtainTypedArray(backgroundArrayId);
        try {
            for (int i = 0; i < backgrounds.length; i++) {
                backgrounds[i] = arrayTa.getDrawable(i);
            }
        } finally {
            arrayTa.recycle();
        }
    }

    public void setRoundAndBuildSlots(int round) {
        this.round = round;
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        int numberOfSlots = 8;
        // The slot count is eight for every round; the round only changes which slots onLayout
        // shows.
        slots = new PlayoffItemHolder[numberOfSlots];
        for (int i = 0; i < slots.length; i++) {
            slots[i] = new PlayoffItemHolder(this, inflater, i);
        }
    }

    public void bindMatches(PlayoffMatch[] matches) {
        // matches may be shorter than the slot array; slots past its length keep any earlier
        // binding.
        for (int i = 0; i < matches.length; i++) {
            PlayoffItemHolder slot = slots[i];
            slot.bind(matches[i]);
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // some constraints
        int pl = getPaddingLeft();
        int pt = getPaddingTop();
        int width = r - l - getPaddingLeft() - getPaddingRight();
        int height = b - t - getPaddingTop() - getPaddingBottom();

        // 72 units hold three 22-unit columns and two 1-unit gaps, which is 68; the remaining 4
        // units become side margins when left is centered below. Width 720 gives unit 10, columns
        // 220 and left = pl+(720-660-20)/2 = pl+20.
        float units = 72;
        // parts (columns + spaces between them)
        float unit = width / units;
        int columnWidth = (int) (22 * unit);

        int cellSize = backgrounds[0].getIntrinsicHeight();

        int columnSpacing = (int) unit;

        int left = pl + (width - 3 * columnWidth - 2 * columnSpacing) / 2;
        // The spare height splits into eight parts, one above and one below each first-column
        // cell. Height 400 with 60-pixel cells gives spaceH 20 and tops 20, 120, 220 and 320.
        int spaceH = (height - 4 * cellSize) / 8;
        for (int i = 0; i < 4; i++) {
            int top = pt + cellSize * i + spaceH * 2 * i + spaceH;
            View v = slots[4 + i].view;
            v.layout(left, top, left + columnWidth, top + cellSize);
        }

        // v2, v3
        int left2 = left + columnSpacing + columnWidth;
        int margin2 = (cellSize / 2);
        // top2 centers slot 2 between slots 4 and 5. With the numbers above, those cells span 20
        // to 180, so top2 = 40+30 = 70; top3 = 180+120-30 = 270 centers slot 3 on 220 to 380.
        int top2 = pt + spaceH * 2 + margin2;
        int top3 = pt + cellSize * 3 + spaceH * 6 - margin2;
        slots[2].view.layout(left2, top2, left2 + columnWidth, top2 + cellSize);
        slots[3].view.layout(left2, top3, left2 + columnWidth, top3 + cellSize);

        // v0, v1
        if (round == 3 || round == 5) {
            // single slot in the last column
            int left0 = left + columnSpacing * 2 + columnWidth * 2;
            // A single last-column cell is centered vertically: (400-60)/2 = 170.
            int top0 = pt + (height - cellSize) / 2;
            slots[0].view.layout(left0, top0, left0 + columnWidth, top0 + cellSize);
            slots[1].view.setVisibility(View.INVISIBLE);
        } else {
            // two slots in the last column
            int left0 = left + columnSpacing * 2 + columnWidth * 2;
            // These tops equal those of first-column slots 5 and 6 (120 and 220 in the example).
            int top0 = pt + cellSize + spaceH * 3;
            int top1 = pt + cellSize * 2 + spaceH * 5;
            slots[0].view.layout(left0, top0, left0 + columnWidth, top0 + cellSize);
            slots[1].view.layout(left0, top1, left0 + columnWidth, top1 + cellSize);
            // Rounds 6 and 8 hide first-column slots 5 and 6, leaving slots 4 and 7.
            if (round == 6 || round == 8) {
                slots[5].view.setVisibility(View.INVISIBLE);
                slots[6].view.setVisibility(View.INVISIBLE);
            }
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // measure up to bounds
        int width = MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();

        int cellSize = backgrounds[0].getIntrinsicHeight();
        float units = 72;
        // parts (columns + spaces between them)
        int columnWidth = (int) ((width / units) * 22);

        // Children are measured at exactly the column width and cell height that onLayout gives
        // them.
        int widthSafe = MeasureSpec.makeMeasureSpec(columnWidth, MeasureSpec.EXACTLY);
        int heightSafe = MeasureSpec.makeMeasureSpec(cellSize, MeasureSpec.EXACTLY);
        for (PlayoffItemHolder slot : slots) {
            slot.view.measure(widthSafe, heightSafe);
        }

        // The default measurement sizes the chart itself from the incoming specs.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
