package cz.sysazo.android.okcommon.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;

import androidx.appcompat.widget.AppCompatEditText;

import base.ui.widget.text.font.style.helper.TextFormatter;

/**
 * EditText that applies the font from its XML attributes. The onKeyPreIme override only forwards
 * to the superclass.
 */
public class EditText extends AppCompatEditText {
    @Override
    public boolean onKeyPreIme(int keyCode, KeyEvent event) {
        return super.onKeyPreIme(keyCode, event);
    }

    public EditText(Context context, AttributeSet attrs) {
		super(context, attrs);
        
        TextFormatter.applyFont(this, attrs);
    }
}
