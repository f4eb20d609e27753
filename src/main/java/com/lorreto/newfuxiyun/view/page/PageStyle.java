/*
 * Pairs a text-color resource with a background-color resource for each reading style; the six BG_
 * styles all share the same pair, and only NIGHT uses its own colors.
 */
package com.lorreto.newfuxiyun.view.page;

import com.lorreto.newfuxiyun.R;

/**
 * 阅读页面的字体&背景颜色
 */
public enum PageStyle {

    BG_5(R.color.colorWhite, R.color.read_content_bg),
    BG_0(R.color.colorWhite, R.color.read_content_bg),
    BG_1(R.color.colorWhite, R.color.read_content_bg),
    BG_2(R.color.colorWhite, R.color.read_content_bg),
    BG_3(R.color.colorWhite, R.color.read_content_bg),
    BG_4(R.color.colorWhite, R.color.read_content_bg),
    NIGHT(R.color.nb_read_font_night, R.color.nb_read_bg_night);

    /**
     * Both fields hold R.color resource ids, not resolved ARGB values, so callers still need to
     * resolve them into actual colors.
     */
    private int fontColor;
    private int bgColor;

    PageStyle(int fontColor, int bgColor) {
        this.fontColor = fontColor;
        this.bgColor = bgColor;
    }

    public int getFontColor() {
        return fontColor;
    }

    public int getBgColor() {
        return bgColor;
    }
}
