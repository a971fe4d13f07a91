/*
 * Sizes an image view so its drawable's aspect ratio fits inside the sizes offered by the parent,
 * ignoring the measure spec modes.
 */
package cz.sysazo.android.iff.views;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

/** ImageView that fits the drawable's aspect ratio into the available size */
public class Logo extends ImageView {
    public Logo(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        Drawable d = getDrawable();
        int w = MeasureSpec.getSize(widthMeasureSpec);
        int h = MeasureSpec.getSize(heightMeasureSpec);
        // With no drawable the ratio is 1:1, giving a square whose side is the smaller of the two
        // sizes.
        int dwidth = 1;
        int dheight = 1;
        if (d != null) {
            dwidth = d.getIntrinsicWidth();
            dheight = d.getIntrinsicHeight();
        }

        int safewidth = w;
        // Fit to the width first: w=300, h=200 and a 100x50 drawable give 300*50/100=150, which
        // fits, so the result is 300x150.
        int safeheight = w * dheight / dwidth;

        // Too tall, so fit to the height instead: a 100x200 drawable at w=300 needs 600 > 200,
        // giving 200*100/200=100, that is 100x200; integer division truncates.
        if (safeheight > h) {
            safeheight = h;
            safewidth = h * dwidth / dheight;
        }

        setMeasuredDimension(safewidth, safeheight);
    }
}
