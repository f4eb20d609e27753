package com.lorreto.newfuxiyun.library.morescreen.bean;

/**
 * One page of Chaoxing books.
 */
public class ChaoXingContentBean extends ColumnContentList {
}
