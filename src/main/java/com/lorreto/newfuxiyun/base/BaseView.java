package com.lorreto.newfuxiyun.base;

/**
 * What a presenter talks to: each screen's *View interface extends it.
 */
public interface BaseView {
}
