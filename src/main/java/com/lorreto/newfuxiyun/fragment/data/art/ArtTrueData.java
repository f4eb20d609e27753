package com.lorreto.newfuxiyun.fragment.data.art;

import com.lorreto.newfuxiyun.bean.RedTrueData;

/**
 * The sections of the art channel, in the RedTrueData shape.
 */
public class ArtTrueData extends RedTrueData {
}
