package cz.sysazo.android.okcommon.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.TransformationMethod;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;

import base.ui.widget.text.font.style.helper.TextFormatter;
import cz.sysazo.android.okcommon.R;

/**
 * Button that can center its compound drawables with the text. This is switched on by the first
 * attribute of R.styleable.Button.
 */
public class Button extends AppCompatButton {
	private boolean centerCompoundDrawables = false;

    public Button(Context context, AttributeSet attrs) {
		super(context, attrs);
        
        TextFormatter.applyFont(this, attrs);
        TextFormatter.applyTextStyle(this, attrs);
        
		TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.Button);
		try {
			centerCompoundDrawables = a.getBoolean(R.styleable.Button_centerCompoundDrawables, false);
		} finally {
			a.recycle();
		}
    }
    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // Drawable positions are only recomputed when the layout changed. A text change that keeps
        // the size keeps the old positions.
        if (centerCompoundDrawables && changed) {
            Rect text_bounds = new Rect();
            Rect bounds = new Rect();
            CharSequence text;
            // The transformed text is measured because that is what gets drawn.
            TransformationMethod tm = getTransformationMethod();
            if (tm != null) {
                text = tm.getTransformation(getText(), this);
            } else {
                text = getText();
            }
            if (!TextUtils.isEmpty(text)) {
                TextPaint text_paint = getPaint();
                text_paint.getTextBounds(text.toString(), 0, text.length(), text_bounds);
            } else {
                // With no text the bounds are zero wide, so a drawable is centered on its own.
                text_bounds.setEmpty();
            }
            int contentWidth = getWidth() - getPaddingLeft() - getPaddingRight();
            int contentHeight = getHeight() - getPaddingTop() - getPaddingBottom();
            Drawable[] drawables = getCompoundDrawables();
            if (drawables[0] != null) {
                drawables[0].copyBounds(bounds);
                int textWidth = text_bounds.width();
                int imgWidth = bounds.width();
                // Content width 200, icon 24, text 80, no padding offset: (200 - 104) / 2 = 48.
                // The drawable padding is then subtracted.
                int offset = (contentWidth - (imgWidth + textWidth) + getRightPaddingOffset()) / 2;
                bounds.offsetTo(offset-getCompoundDrawablePadding(), bounds.top);
                drawables[0].setBounds(bounds);
            }
            if (drawables[2] != null) {
                drawables[2].copyBounds(bounds);
                int textWidth = text_bounds.width();
                int imgWidth = bounds.width();
                // Mirror of the left case: (80 + 24 - 200) / 2 = -48, which pulls the right
                // drawable toward the text.
                int offset = (textWidth + imgWidth - contentWidth + getLeftPaddingOffset()) / 2;
                bounds.offsetTo(offset+getCompoundDrawablePadding(), bounds.top);
                drawables[2].setBounds(bounds);
            }


            // Top and bottom drawables follow the same formulas on the vertical axis.
            if (drawables[1] != null) {
                drawables[1].copyBounds(bounds);
                int textHeight = text_bounds.height();
                int imgHeight = bounds.height();
                int offset = (contentHeight - (imgHeight + textHeight) + getBottomPaddingOffset()) / 2;
                bounds.offsetTo(bounds.left, offset-getCompoundDrawablePadding());
                drawables[1].setBounds(bounds);
            }
            if (drawables[3] != null) {
                drawables[3].copyBounds(bounds);
                int textHeight = text_bounds.height();
                int imgHeight = bounds.height();
                int offset = (textHeight + imgHeight - contentHeight + getTopPaddingOffset()) / 2;
                bounds.offsetTo(bounds.left, getCompoundDrawablePadding()+offset);
                drawables[3].setBounds(bounds);
            }
        }
    }
}
