/*
 * Banner indicator that adds nothing to BaseIndicator beyond its context constructor.
 */
package com.lorreto.newfuxiyun.ui.shop.adapter;

import android.content.Context;

import com.youth.banner.indicator.BaseIndicator;

public class Indictor extends BaseIndicator {

    public Indictor(Context context) {
        super(context);
    }
}
