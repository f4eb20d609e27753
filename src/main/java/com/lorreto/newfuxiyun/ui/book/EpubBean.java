package com.lorreto.newfuxiyun.ui.book;

import com.lorreto.newfuxiyun.bean.EpubChapterBean;

/**
 * The table of contents of an epub book, under the name the older readers use.
 */
public class EpubBean extends EpubChapterBean {
}
