package com.lorreto.newfuxiyun.fragment.data.art;

import com.lorreto.newfuxiyun.bean.RedData;

/**
 * One row of the art channel, in the RedData shape.
 */
public class ArtData extends RedData {
}
