package com.lorreto.newfuxiyun.library.morescreen.bean.book;

import com.lorreto.newfuxiyun.library.morescreen.bean.ColumnContentList;

/**
 * The Chaoxing books recommended beside a book.
 */
public class ChaoTjBean extends ColumnContentList {
}
