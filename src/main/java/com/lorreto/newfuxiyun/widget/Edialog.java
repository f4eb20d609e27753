package com.lorreto.newfuxiyun.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;

/**
 * A dialog without a title, for the content view a screen puts in it.
 */
public class Edialog extends Dialog {

    public Edialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
    }
}
