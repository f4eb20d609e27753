/*
 * Holds one chapter page's position, title, text lines and titleLines count.
 */
package com.lorreto.newfuxiyun.view.page;

import java.util.List;

/**
 * 章节页面的行内容列表
 */
public class TxtPage {
    int position;
    String title;
    List<String> lines;
    int titleLines;
}
