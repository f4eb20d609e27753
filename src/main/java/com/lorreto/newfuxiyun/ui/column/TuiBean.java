package com.lorreto.newfuxiyun.ui.column;

import com.lorreto.newfuxiyun.bean.RedGeneMenuContent;

/**
 * The videos recommended beside a video.
 */
public class TuiBean extends RedGeneMenuContent {
}
