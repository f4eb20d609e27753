package com.lorreto.newfuxiyun.library.morescreen.bean;

/**
 * The contents recommended beside a content.
 */
public class DetailsRecoBean extends ColumnContentList {
}
