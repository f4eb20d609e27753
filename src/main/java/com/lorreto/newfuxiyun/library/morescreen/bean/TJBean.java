package com.lorreto.newfuxiyun.library.morescreen.bean;

/**
 * The books recommended beside a book.
 */
public class TJBean extends ColumnContentList {
}
