/*
 * Static lookup tables for the UI: random picks from two image URL pools, fixed label lists for
 * content types, keyboard characters, a numeric login keypad and history categories, and drawable
 * ids for two icon sets. Every method is a plain array read. The keyboard, login-keypad and
 * history getters fold an index that runs up to one array length past the end back to the start.
 * The others index directly and throw on anything out of range. A shared Random makes URL and
 * title picks vary between calls.
 */
package com.lorreto.newfuxiyun.bean;

import com.lorreto.newfuxiyun.R;

import java.util.Random;

public class ImgDatas {
    /**
     * One Random shared by getUrl, getMovieUrl and gettitleType; each call advances it, so
     * repeated calls give independent picks.
     */
    private static Random random = new Random();

    /**
     * Twelve URLs; getUrl returns one of them chosen uniformly.
     */
    private static String[] imgs = new String[]{
            "https://ss0.bdstatic.com/70cFuHSh_Q1YnxGkpoWK1HF6hhy/it/u=1593562162,3482681368&fm=26&gp=0.jpg",
            "https://ss2.bdstatic.com/70cFvnSh_Q1YnxGkpoWK1HF6hhy/it/u=3855200416,2996194334&fm=26&gp=0.jpg",
            "https://ss2.bdstatic.com/70cFvnSh_Q1YnxGkpoWK1HF6hhy/it/u=48836561,143957997&fm=26&gp=0.jpg",
            "https://ss0.bdstatic.com/70cFvHSh_Q1YnxGkpoWK1HF6hhy/it/u=1609296539,2850822101&fm=26&gp=0.jpg",
            "https://ss3.bdstatic.com/70cFv8Sh_Q1YnxGkpoWK1HF6hhy/it/u=1986284928,3256102483&fm=26&gp=0.jpg",
            "https://ss2.bdstatic.com/70cFvnSh_Q1YnxGkpoWK1HF6hhy/it/u=4287595239,3274223937&fm=26&gp=0.jpg",
            "https://ss1.bdstatic.com/70cFvXSh_Q1YnxGkpoWK1HF6hhy/it/u=2654863652,1103343725&fm=26&gp=0.jpg",
            "https://ss1.bdstatic.com/70cFvXSh_Q1YnxGkpoWK1HF6hhy/it/u=2124196475,574921376&fm=26&gp=0.jpg",
            "https://ss3.bdstatic.com/70cFv8Sh_Q1YnxGkpoWK1HF6hhy/it/u=3880404509,3700563026&fm=26&gp=0.jpg",
            "https://ss0.bdstatic.com/70cFuHSh_Q1YnxGkpoWK1HF6hhy/it/u=2158228131,1002407053&fm=26&gp=0.jpg",
            "https://ss3.bdstatic.com/70cFv8Sh_Q1YnxGkpoWK1HF6hhy/it/u=2942413784,938350867&fm=11&gp=0.jpg",
            "https://ss0.bdstatic.com/70cFuHSh_Q1YnxGkpoWK1HF6hhy/it/u=3013600352,2077937082&fm=26&gp=0.jpg"
    };


    /**
     * Eighteen URLs; getMovieUrl returns one of them chosen uniformly.
     */
    private static String[] movieImgs = new String[]{
            "http://img2.imgtn.bdimg.com/it/u=39062484,1647500072&fm=26&gp=0.jpg",
            "http://img0.imgtn.bdimg.com/it/u=3223778848,803407172&fm=26&gp=0.jpg",
            "http://img0.imgtn.bdimg.com/it/u=2271848316,988981218&fm=26&gp=0.jpg",
            "http://img2.imgtn.bdimg.com/it/u=396917429,1075712379&fm=26&gp=0.jpg",
            "http://img4.imgtn.bdimg.com/it/u=1976246083,1613510535&fm=26&gp=0.jpg",
            "http://img2.imgtn.bdimg.com/it/u=2848172839,2335098869&fm=26&gp=0.jpg",
            "http://img0.imgtn.bdimg.com/it/u=3863237167,3284175663&fm=26&gp=0.jpg",
            "http://img1.imgtn.bdimg.com/it/u=2419443150,1922191253&fm=26&gp=0.jpg",
            "http://img2.imgtn.bdimg.com/it/u=2106224233,1368979321&fm=26&gp=0.jpg",
            "http://img5.imgtn.bdimg.com/it/u=3890863833,860904780&fm=26&gp=0.jpg",
            "http://img2.imgtn.bdimg.com/it/u=4211879614,225583598&fm=26&gp=0.jpg",
            "http://img4.imgtn.bdimg.com/it/u=2150301619,3401551993&fm=26&gp=0.jpg",
            "http://img3.imgtn.bdimg.com/it/u=2470355712,3938050411&fm=26&gp=0.jpg",
            "http://img2.imgtn.bdimg.com/it/u=324863553,437952755&fm=11&gp=0.jpg",
            "http://img1.imgtn.bdimg.com/it/u=2589833581,3262632&fm=26&gp=0.jpg",
            "http://img2.imgtn.bdimg.com/it/u=4105484823,4268364843&fm=26&gp=0.jpg",
            "http://img0.imgtn.bdimg.com/it/u=3793192276,10748612&fm=26&gp=0.jpg",
            "http://img3.imgtn.bdimg.com/it/u=3990704229,4273050808&fm=26&gp=0.jpg"
    };

    /**
     * Five labels read by position through getcontentTypeNames, so the valid indexes are 0 to 4.
     */
    public static String[] contentTypeNames = {"视频","电子书","期刊","文物","字画"};
    /**
     * Both entries hold the same text, so gettitleType returns that text whichever index Random
     * picks.
     */
    public static String[] videoTitle = {"内容名称","内容名称"};

    /**
     * Thirty-six keys: A to Z at indexes 0 to 25, then 1 to 9 at 26 to 34 and 0 at 35.
     */
    private static String[] keyboard = new String[]{
            "A",
            "B",
            "C",
            "D",
            "E",
            "F",
            "G",
            "H",
            "I",
            "J",
            "K",
            "L",
            "M",
            "N",
            "O",
            "P",
            "Q",
            "R",
            "S",
            "T",
            "U",
            "V",
            "W",
            "X",
            "Y",
            "Z",
            "1",
            "2",
            "3",
            "4",
            "5",
            "6",
            "7",
            "8",
            "9",
            "0"
    };

    /**
     * Twelve keys: digits 1 to 9 at indexes 0 to 8, then the clear label at 9, 0 at 10 and the
     * delete label at 11.
     */
    private static String[] loginKeyboard = new String[]{
            "1",
            "2",
            "3",
            "4",
            "5",
            "6",
            "7",
            "8",
            "9",
            "清空",
            "0",
            "删除",
    };

    /**
     * Three labels, read only through getHistory.
     */
    private static String[] history = new String[]{
            "视频",
            "电子书",
            "其他"
    };

    /**
     * Seven drawable ids; gettMuralImg indexes this array directly, so reordering it changes which
     * icon a position gets.
     */
    public static int[] mineImgs = new int[]{
            R.mipmap.weidenglu,
            R.mipmap.kaitonghuiyuan,
            R.mipmap.lishijiluyushoucang,
            R.mipmap.my_collect,
            R.mipmap.duihuan,
            R.mipmap.shangwuhezuo,
            R.mipmap.setting_img,
    };


    /**
     * Three drawable ids, exposed as a public array with no accessor.
     */
    public static int[] settingImgs = new int[]{
            R.mipmap.yinsi_http,
            R.mipmap.about_us,
            R.mipmap.zhuxiao_zhanghu,
    };


    public static String getUrl() {
        return imgs[random.nextInt(imgs.length)];
    }

    public static String getMovieUrl() {
        return movieImgs[random.nextInt(movieImgs.length)];
    }

    public static String gettitleType() {
        return videoTitle[random.nextInt(videoTitle.length)];
    }


    /**
     * Direct read with no wrapping: 0 gives the first label, and 5 or a negative index throws
     * ArrayIndexOutOfBoundsException.
     */
    public static String getcontentTypeNames(int i) {
        return contentTypeNames[i];
    }

    /**
     * Wraps once by subtracting the length: index 40 becomes 4 and returns "E", and index 35
     * returns "0"; 72 or more, or a negative index, stays out of range and throws
     * ArrayIndexOutOfBoundsException.
     */
    public static String getKeyboard(int index) {
        if (index >= keyboard.length) {
            index -= keyboard.length;
        }
        return keyboard[index];
    }

    /**
     * Same single wrap over 12 entries: index 13 becomes 1 and returns "2", while index 9 returns
     * the clear label.
     */
    public static String getLoginKeyboard(int index) {
        if (index >= loginKeyboard.length) {
            index -= loginKeyboard.length;
        }
        return loginKeyboard[index];
    }

    /**
     * Same single wrap over 3 entries: index 4 becomes 1 and returns the second label, while index
     * 6 becomes 3 and still throws.
     */
    public static String getHistory(int index) {
        if (index >= history.length) {
            index -= history.length;
        }
        return history[index];
    }


    /**
     * Reads mineImgs with no wrapping, so position must be 0 to 6.
     */
    public static int gettMuralImg(int position) {
        return mineImgs[position];
    }
}
