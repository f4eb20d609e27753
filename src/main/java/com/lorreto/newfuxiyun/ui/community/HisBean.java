/*
 * Holds a list of strings through a getter and setter, with no other logic.
 */
package com.lorreto.newfuxiyun.ui.community;

import java.util.ArrayList;

public class HisBean {
    ArrayList<String> beanLis;

    public ArrayList<String> getBeanLis() {
        return beanLis;
    }

    public void setBeanLis(ArrayList<String> beanLis) {
        this.beanLis = beanLis;
    }
}
