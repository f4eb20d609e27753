package com.lorreto.newfuxiyun.fragment.data.home;

import com.lorreto.newfuxiyun.bean.RedData;

/**
 * One row of the home channel, in the RedData shape.
 */
public class HomeData extends RedData {
}
