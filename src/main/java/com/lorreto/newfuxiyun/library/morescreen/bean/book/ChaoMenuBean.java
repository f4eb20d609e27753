package com.lorreto.newfuxiyun.library.morescreen.bean.book;

import com.lorreto.newfuxiyun.bean.BookDetailsBean;

/**
 * The details of a Chaoxing book (data.basic_list).
 */
public class ChaoMenuBean extends BookDetailsBean {
}
