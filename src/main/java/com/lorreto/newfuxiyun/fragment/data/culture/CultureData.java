package com.lorreto.newfuxiyun.fragment.data.culture;

import com.lorreto.newfuxiyun.bean.RedData;

/**
 * One row of the culture channel, in the RedData shape.
 */
public class CultureData extends RedData {
}
