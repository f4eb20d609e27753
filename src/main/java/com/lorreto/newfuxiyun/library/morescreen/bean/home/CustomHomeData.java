package com.lorreto.newfuxiyun.library.morescreen.bean.home;

import com.lorreto.newfuxiyun.bean.RedData;

/**
 * One row of the library home page, in the RedData shape.
 */
public class CustomHomeData extends RedData {
}
