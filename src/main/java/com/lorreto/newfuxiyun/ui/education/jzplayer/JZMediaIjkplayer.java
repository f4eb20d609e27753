package com.lorreto.newfuxiyun.ui.education.jzplayer;

import cn.jzvd.JZMediaSystem;

/**
 * The players' media engine. The code names it after ijkplayer, which no registry serves here; it
 * hands on to JiaoZi's engine over the platform MediaPlayer, which does the same work.
 */
public class JZMediaIjkplayer extends JZMediaSystem {
}
