package cz.sysazo.android.okcommon.views;

import android.content.Context;
import android.util.AttributeSet;

import base.ui.widget.text.font.style.helper.TextFormatter;

/**
 * ToggleButton that applies the font from its XML attributes, without the text style step.
 */
public class ToggleButton extends android.widget.ToggleButton {
    public ToggleButton(Context context, AttributeSet attrs) {
		super(context, attrs);
        
        TextFormatter.applyFont(this, attrs);
    }
}
