package com.lorreto.newfuxiyun.ui.mine.entity;

/**
 * A watched content on the TV "mine" page.
 */
public class MineHistoryRecoData {
}
