/*
 * Set up for digits only with a six-character cap when inflated from a layout, and lets a caller
 * register a watcher that receives the whole text after each change.
 */
package com.lorreto.newfuxiyun.ui.order;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/** The six-digit code field of VerificationActivity: it tells its watcher the code typed so far. */
public class MobileVerifyView extends AppCompatEditText {

    public interface MobileTextWatcher {
        void onTextChanged(String text);
    }

    public MobileVerifyView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setInputType(InputType.TYPE_CLASS_NUMBER);
        // The length filter drops input past six characters, pasted text included, so the watcher
        // never sees more than six.
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(6)});
    }

    /**
     * Each call adds another listener rather than replacing the last one, so calling this twice
     * reports every change twice.
     */
    public void setTextWatcher(MobileTextWatcher watcher) {
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Passes the full current text, not only the changed part, and an empty string
                // means the field was cleared.
                watcher.onTextChanged(s.toString());
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }
}
