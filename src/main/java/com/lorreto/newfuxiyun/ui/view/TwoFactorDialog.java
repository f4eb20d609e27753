package com.lorreto.newfuxiyun.ui.view;

import android.app.Dialog;
import android.content.Context;

/** The dialog of the old login's second step; the login screens only hold a field of it. */
public class TwoFactorDialog extends Dialog {

    public TwoFactorDialog(Context context) {
        super(context);
    }
}
