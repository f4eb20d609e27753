package com.lorreto.newfuxiyun.bean;

import com.lorreto.newfuxiyun.ui.order.OrderManagerBean;

/**
 * The orders of the shop tab's sample list, in the OrderManagerBean shape.
 */
public class BuyAllBean extends OrderManagerBean {
}
