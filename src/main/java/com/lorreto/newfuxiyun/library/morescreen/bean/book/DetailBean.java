package com.lorreto.newfuxiyun.library.morescreen.bean.book;

import com.lorreto.newfuxiyun.bean.BookDetailsBean;

/**
 * The details of a library book.
 */
public class DetailBean extends BookDetailsBean {
}
