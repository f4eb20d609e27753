/*
 * Turns key presses on a KeyboardView into edits of one EditText, using the layout in
 * R.xml.keyboard_idcard. The delete code removes the character before the cursor, the done code
 * hides the view, and every other code is inserted at the cursor as the character of that code. No
 * text is kept here: each key reads the EditText's Editable and selection afresh. The view starts
 * hidden, so nothing can be typed until showKeyboard is called.
 */
package com.lorreto.newfuxiyun.widget;

import android.content.Context;
import android.inputmethodservice.Keyboard;
import android.inputmethodservice.KeyboardView;
import android.text.Editable;
import android.view.View;
import android.widget.EditText;

import com.lorreto.newfuxiyun.R;

/**
 * An ID-number keyboard (digits, X, delete) in the screen itself, typing into one EditText; hidden until shown.
 */
public class CustomKeyboard {
    private final MyKeyboardView keyboardView;
    private final EditText editText;

    public CustomKeyboard(Context context, MyKeyboardView keyboardView, EditText editText) {
        this.keyboardView = keyboardView;
        this.editText = editText;
        // The key codes that onKey receives are the ones set in this XML layout.
        keyboardView.setKeyboard(new Keyboard(context, R.xml.keyboard_idcard));
        // With preview off, pressing a key shows no enlarged popup of that key.
        keyboardView.setPreviewEnabled(false);
        keyboardView.setOnKeyboardActionListener(new KeyboardView.OnKeyboardActionListener() {
            @Override
            public void onKey(int primaryCode, int[] keyCodes) {
                Editable text = CustomKeyboard.this.editText.getText();
                // getSelectionStart is -1 when the field has no cursor, and it is clamped to 0.
                // With no cursor, a delete does nothing and a typed key goes to the front of the
                // text.
                int start = Math.max(CustomKeyboard.this.editText.getSelectionStart(), 0);
                if (primaryCode == Keyboard.KEYCODE_DELETE) {
                    // At position 0 there is nothing before the cursor, and delete(-1, 0) would be
                    // out of range.
                    if (start > 0) {
                        // Only the character before the selection start is removed, and the
                        // selection end is ignored. With "123" and the cursor at 3, delete(2, 3)
                        // leaves "12".
                        text.delete(start - 1, start);
                    }
                } else if (primaryCode == Keyboard.KEYCODE_DONE) {
                    hideKeyboard();
                } else {
                    // The code is taken as a UTF-16 char, so a key coded 55 inserts "7".
                    text.insert(start, String.valueOf((char) primaryCode));
                }
            }

            // The interface needs these callbacks, and they do nothing here; onText in particular
            // ignores keys that carry a whole string.
            @Override public void onPress(int primaryCode) { }
            @Override public void onRelease(int primaryCode) { }
            @Override public void onText(CharSequence text) { }
            @Override public void swipeLeft() { }
            @Override public void swipeRight() { }
            @Override public void swipeDown() { }
            @Override public void swipeUp() { }
        });
        // Hiding the view in the constructor keeps it from taking layout space until it is asked
        // for.
        hideKeyboard();
    }

    public void showKeyboard() {
        keyboardView.setVisibility(View.VISIBLE);
    }

    public void hideKeyboard() {
        keyboardView.setVisibility(View.GONE);
    }
}
