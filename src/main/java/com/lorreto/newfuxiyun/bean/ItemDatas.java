package com.lorreto.newfuxiyun.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * The local lists the screens show without asking the server, built from CustomDatas.
 */
public class ItemDatas {

    /** The content kinds of the history and collection tabs, in tab order. */
    private static final String[] MENU_TITLES = {"视频", "电子书", "期刊", "文物", "字画"};

    /** Letters, then digits. */
    private static final String KEYS = "ABCDEFGHIJKLMNOPQRSTUVWXYZ1234567890";

    /** count plain entries, numbered from 0. */
    public static List<ItemBean> getDatas(int count) {
        List<ItemBean> list = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            list.add(new ItemBean(i, String.valueOf(i)));
        }
        return list;
    }

    /** The first count sample items of the home page: a title and a cover each (count up to 8). */
    public static List<ItemBean> getHomeRecommDatas(int count) {
        List<ItemBean> list = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            ItemBean bean = new ItemBean(i, CustomDatas.getMenuTitle(i));
            bean.image = CustomDatas.getHomeRecommData(i);
            list.add(bean);
        }
        return list;
    }

    /** The first count content kinds (up to 5). */
    public static List<ItemBean> getMenuDatas(int count) {
        List<ItemBean> list = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            list.add(new ItemBean(i, MENU_TITLES[i]));
        }
        return list;
    }

    /** The first count keys of the on-screen keyboard (up to 36). */
    public static List<ItemBean> getKeyboardDatas(int count) {
        List<ItemBean> list = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            list.add(new ItemBean(i, String.valueOf(KEYS.charAt(i))));
        }
        return list;
    }

    /** The first count entries of the enterprise certification center (up to 8). */
    public static List<ItemBean> getRenzhengCenterDatas(int count) {
        List<ItemBean> list = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            list.add(new ItemBean(i, CustomDatas.getRenZhengCenterTitle(i)));
        }
        return list;
    }
}
