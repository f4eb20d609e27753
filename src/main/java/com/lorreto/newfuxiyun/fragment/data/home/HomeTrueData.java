package com.lorreto.newfuxiyun.fragment.data.home;

import com.lorreto.newfuxiyun.bean.RedTrueData;

/**
 * The sections of the home channel, in the RedTrueData shape.
 */
public class HomeTrueData extends RedTrueData {
}
