/*
 * Plain serializable row record holding a type code plus avatar, name and content values that view
 * holders read.
 */
package com.lorreto.newfuxiyun.ui.column;

import java.io.Serializable;

public class DataModel implements Serializable {
    public int type;
    public int avatarColor;
    public String name;
    public String Content;
    public int contentColor;
    public static final int TYPE_ONE = 1;
    public static final int TYPE_TWO = 2;
    public static final int TYPE_THREE = 3;

}
