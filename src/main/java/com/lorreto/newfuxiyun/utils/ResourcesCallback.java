/*
 * Callbacks for recalculating a price and reporting an id's checked state.
 */
package com.lorreto.newfuxiyun.utils;

public interface ResourcesCallback {
    void calculationPrice();

    void checkedStore(long id, boolean flag);
}
