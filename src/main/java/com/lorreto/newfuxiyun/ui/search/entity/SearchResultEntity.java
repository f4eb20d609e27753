package com.lorreto.newfuxiyun.ui.search.entity;

import com.lorreto.newfuxiyun.bean.RedGeneMenuContent;

/**
 * One page of search results.
 */
public class SearchResultEntity extends RedGeneMenuContent {
}
