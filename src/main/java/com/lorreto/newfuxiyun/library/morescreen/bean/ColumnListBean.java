package com.lorreto.newfuxiyun.library.morescreen.bean;

import com.lorreto.newfuxiyun.bean.redGene.RedGeneMenuBean;

/**
 * The categories of the library columns.
 */
public class ColumnListBean extends RedGeneMenuBean {
}
