package com.lorreto.newfuxiyun.fragment.data.museum;

import com.lorreto.newfuxiyun.bean.RedTrueData;

/**
 * The sections of the museum channel, in the RedTrueData shape.
 */
public class MuseumTrueData extends RedTrueData {
}
