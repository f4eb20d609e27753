/*
 * Groups three separately settable lists of MineData, MineCollectData and MineHistoryRecoData.
 * Each getter returns the stored reference as it is, so a list stays null until its setter is
 * called with one.
 */
package com.lorreto.newfuxiyun.ui.mine.entity;

import java.util.List;

public class MineBean {

    private List<MineData> data;
    private List<MineCollectData> collectDataData;
    private List<MineHistoryRecoData> histiryRecoData;

    public List<MineData> getData() {
        return data;
    }

    public void setData(List<MineData> data) {
        this.data = data;
    }

    public List<MineCollectData> getCollectDataData() {
        return collectDataData;
    }

    public void setCollectDataData(List<MineCollectData> collectDataData) {
        this.collectDataData = collectDataData;
    }

    public List<MineHistoryRecoData> getHistiryRecoData() {
        return histiryRecoData;
    }

    public void setHistiryRecoData(List<MineHistoryRecoData> histiryRecoData) {
        this.histiryRecoData = histiryRecoData;
    }
}
