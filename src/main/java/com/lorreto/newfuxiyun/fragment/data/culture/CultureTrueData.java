package com.lorreto.newfuxiyun.fragment.data.culture;

import com.lorreto.newfuxiyun.bean.RedTrueData;

/**
 * The sections of the culture channel, in the RedTrueData shape.
 */
public class CultureTrueData extends RedTrueData {
}
