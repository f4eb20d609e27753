package com.lorreto.newfuxiyun.ui.book;

import com.lorreto.newfuxiyun.bean.BookDetailsBean;

/**
 * The details of an epub book.
 */
public class EpubTitleBean extends BookDetailsBean {
}
