package com.lorreto.newfuxiyun.fragment.data.museum;

import com.lorreto.newfuxiyun.bean.RedData;

/**
 * One row of the museum channel, in the RedData shape.
 */
public class MuseumData extends RedData {
}
