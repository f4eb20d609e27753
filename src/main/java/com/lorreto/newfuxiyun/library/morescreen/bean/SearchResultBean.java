package com.lorreto.newfuxiyun.library.morescreen.bean;

/**
 * One page of search results.
 */
public class SearchResultBean extends ColumnContentList {
}
