package com.lorreto.newfuxiyun.ui.shop;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

/** A vertical list that doesn't scroll by itself: the page around it scrolls (the goods detail images). */
public class NoScrollLayoutManager extends LinearLayoutManager {

    public NoScrollLayoutManager(Context context) {
        super(context);
    }

    @Override
    public boolean canScrollVertically() {
        return false;
    }
}
