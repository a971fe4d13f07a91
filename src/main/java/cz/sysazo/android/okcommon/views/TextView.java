package cz.sysazo.android.okcommon.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import base.ui.widget.text.font.style.helper.TextFormatter;
import cz.sysazo.android.okcommon.R;

/**
 * pressedMode is -1 when the attribute is absent, 0 when false and 1 when true. It stays 0 in edit
 * mode or without attrs.
 */
public class TextView extends AppCompatTextView {
	private int pressedMode;
	
    public TextView(Context context, AttributeSet attrs) {
		super(context, attrs);
        
        TextFormatter.applyFont(this, attrs);
        TextFormatter.applyTextStyle(this, attrs);
        
        if (!this.isInEditMode()) {
        	if (attrs!=null) {
                TypedArray a = context.getTheme().obtainStyledAttributes(attrs, R.styleable.TextView, 0, 0);
                try {
                	if (a.hasValue(R.styleable.TextView_pressedMode)) {
                		pressedMode = a.getBoolean(R.styleable.TextView_pressedMode, false) ? 1 : 0;
                	} else {
                		//unspecified
                		pressedMode = -1;
                	}
                } finally {
                    a.recycle();
                }        		
        	}
        }
    }
    
    @Override
    public void setPressed(boolean pressed) {
    	// In mode 0, a press is ignored while the parent is pressed, so the parent's pressed state
    	// does not light this text.
    	if (pressedMode==0 && pressed) {
    		View parent = (View) getParent();
    		if (parent.isPressed()) {
    			return;
    		}
    	}
    	super.setPressed(pressed);
    }
}
