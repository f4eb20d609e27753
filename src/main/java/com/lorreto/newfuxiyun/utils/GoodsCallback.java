/*
 * Declares two callbacks: checkedStore receives an int position and a boolean, and
 * calculationPrice takes no arguments.
 */
package com.lorreto.newfuxiyun.utils;

public interface GoodsCallback {
    void checkedStore(int position,boolean booleans);
    void calculationPrice();
}
