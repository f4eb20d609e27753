package com.lorreto.newfuxiyun.ui.store;

/**
 * The store of the account with the certification type.
 */
public class TypeBean extends ReasonBean {
}
