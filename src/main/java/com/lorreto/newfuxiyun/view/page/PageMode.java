package com.lorreto.newfuxiyun.view.page;

/**
 * ordinal() follows this order; reorder only if no stored ordinal depends on it.
 */
public enum PageMode {
    SIMULATION,          // 仿真翻页
    COVER,              // 覆盖翻页
    SLIDE,              // 滑动翻页
    NONE,               // 无效果
    SCROLL;             // 滚动
}
