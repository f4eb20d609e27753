package com.lorreto.newfuxiyun.ui.mine.entity;

/**
 * A collected content on the TV "mine" page.
 */
public class MineCollectData {
}
