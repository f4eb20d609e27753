package com.lorreto.newfuxiyun.bean.search;

import com.lorreto.newfuxiyun.bean.BaseBean;

/**
 * The answer to saving a search.
 */
public class InsertSearchRecordsBean extends BaseBean {
}
