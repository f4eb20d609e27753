/*
 * Builds the media addresses once, when the class is first loaded: each cover and video address is
 * one of the two base addresses joined to a folder and a file name. The arrays form sets that are
 * read side by side by index. Each set has a name or intro array, an image array and, for some
 * sets, a video array of equal length, so entry i of each describes the same item. Several sets
 * reuse items of other sets, but every shared entry is written out separately, so editing one set
 * changes none of the others.
 */
package com.lorreto.newfuxiyun.utils;

// Static content data: base URLs and arrays of titles, intro texts, cover image URLs and
// video URLs for several content sections.
public class GetRichDatas {
    /**
     * Public, unlike the video base, so other code can build image addresses on it. Both bases sit
     * above the arrays because static fields are set in textual order; an array moved above them
     * would concatenate null and get addresses starting with "null".
     */
    public static String BASE_URL_IP_IMAGE = "http://203.0.113.1:8035/guangxi/ibook/image/";
    /**
     * Read only by the video arrays below. Changing the host or port here changes every video
     * address at once, but the image base must be changed on its own.
     */
    private static String BASE_URL_IP_VIDEO = "http://203.0.113.1:8035/guangxi/ibook/video/";

    /**
     * Nine titles, one per video. Entry i goes with getRichVideoCovers[i] and getRichVideoUrls[i],
     * so adding or removing a title needs the same change at the same index in both arrays.
     */
    public static String[] getRichVideoNames = new String[]{"\u571f\u5730\u6d41\u8f6c\u4e4b\u540e  \u7cae\u98df\u8865\u8d34\u53d1\u7ed9\u8c01\uff1f",
            "\u519c\u6751\u5b69\u5b50\u4e0a\u5b66\u6709\u4f18\u60e0\u653f\u7b56\uff0c\u4f60\u77e5\u9053\u51e0\u4e2a",
            "\u6ce8\u610f\uff01\u5e7f\u897f\u519c\u6751\u5efa\u623f\u6700\u591a450\u5e73-\u5343\u4e07\u522b\u8d85\u6807",
            "\u5207\u82b1\u975e\u6d32\u83ca\u9ad8\u6548\u683d\u57f9\u6280\u672f\uff08\u4e00\uff09",
            "\u5207\u82b1\u975e\u6d32\u83ca\u9ad8\u6548\u683d\u57f9\u6280\u672f\uff08\u4e8c\uff09",
            "\u9ad8\u63a5\u6362\u79cd \u6539\u826f\u679c\u6811", "\u516b\u6e21\u7b0b\u4e4b\u4e61",
            "\u519c\u4ea7\u54c1\u4e0a\u884c \u591a\u6e20\u9053\u52a9\u529b",
            "\u4e0a\u6797-\u591a\u4ea7\u4e1a\u53d1\u5c55\u52a9\u63a8\u4e61\u6751\u632f\u5174"};
    /**
     * Each cover shares its file stem with the video at the same index (tdlzzh.png with
     * tdlzzh.mp4). Entries 3 to 5 are the same addresses as the first three of tuoPinImageUrl5.
     */
    public static String[] getRichVideoCovers = new String[]{BASE_URL_IP_IMAGE + "tuopingongjian/tdlzzh.png",
            BASE_URL_IP_IMAGE + "tuopingongjian/nchzsxyyhzc.png",
            BASE_URL_IP_IMAGE + "tuopingongjian/zygxncjfzd450p.png",
            BASE_URL_IP_IMAGE + "tuopingongjian/qhfzj1.png",
            BASE_URL_IP_IMAGE + "tuopingongjian/qhfzj2.png",
            BASE_URL_IP_IMAGE + "tuopingongjian/gjhz.png",
            BASE_URL_IP_IMAGE + "tuopingongjian/badusunzhixiang.png",
            BASE_URL_IP_IMAGE + "tuopingongjian/duoqudaozhuli.png",
            BASE_URL_IP_IMAGE + "tuopingongjian/duochanyefazhan.png"};
    /**
     * Index 5 ends in .mov and the rest in .mp4, so the file type can't be assumed within a set.
     * Entries 3 to 5 are the same video addresses as tuoPiniVideoUrl5[0..2].
     */
    public static String[] getRichVideoUrls = new String[]{BASE_URL_IP_VIDEO + "tuopingongjian/tdlzzh.mp4",
            BASE_URL_IP_VIDEO + "tuopingongjian/nchzsxyyhzc.mp4",
            BASE_URL_IP_VIDEO + "tuopingongjian/zygxncjfzd450p.mp4",
            BASE_URL_IP_VIDEO + "tuopingongjian/qhfzj1.mp4",
            BASE_URL_IP_VIDEO + "tuopingongjian/qhfzj2.mp4",
            BASE_URL_IP_VIDEO + "tuopingongjian/gjhz.mov",
            BASE_URL_IP_VIDEO + "tuopingongjian/badusunzhixiang.mp4",
            BASE_URL_IP_VIDEO + "tuopingongjian/duoqudaozhuli.mp4",
            BASE_URL_IP_VIDEO + "tuopingongjian/duochanyefazhan.mp4"};

    /**
     * Eight intro texts, paired by index with tuoPinImageUrl4 and tuoPiniVideoUrl4. The trailing
     * comma adds no entry, so the count stays at eight.
     */
    public static String[] tuoPinIntro4 = {
            "\u7cae\u98df\u8865\u8d34\u662f\u6211\u56fd\u4e3a\u9f13\u52b1\u519c\u6c11\u79cd\u690d\u7cae\u98df\uff0c\u4fdd\u969c\u6211\u56fd\u7cae\u98df\u5b89\u5168\u548c\u519c\u6c11\u5229\u76ca\u7684\u4e00\u9879\u63aa\u65bd\uff0c\u800c\u5f53\u524d\u5728\u519c\u6751\u571f\u5730\u6d41\u8f6c\u662f\u5341\u5206\u5e38\u89c1\u7684\u4e8b\u60c5\uff0c\u90a3\u4e48\u571f\u5730\u6d41\u8f6c\u4e4b\u540e\u5982\u679c\u5728\u4e0a\u9762\u79cd\u690d\u7cae\u98df\uff0c\u90a3\u4e48\u7cae\u98df\u8865\u8d34\u662f\u8be5\u7ed9\u7cae\u98df\u79cd\u690d\u8005\u8fd8\u662f\u7ed9\u571f\u5730\u7684\u539f\u6709\u8005\u5462\uff1f\u4e0b\u9762\u5c31\u4e3a\u5927\u5bb6\u5e26\u6765\u4ecb\u7ecd\u3002",
            "\u76ee\u524d\u6211\u56fd\u519c\u6751\u4f9d\u7136\u6709\u5f88\u591a\u8f83\u4e3a\u8d2b\u56f0\u7684\u5bb6\u5ead\uff0c\u5728\u5b69\u5b50\u8bfb\u4e66\u65b9\u9762\u9700\u8981\u56fd\u5bb6\u4f18\u60e0\u653f\u7b56\u548c\u8865\u8d34\u7684\u652f\u6301\u3002\u8fd1\u65e5\uff0c\u4e2d\u592e\u8d22\u653f\u53c8\u6709\u65b0\u52a8\u4f5c\uff0c\u5bf92017\u5e74\u519c\u6751\u5b69\u5b50\u8bfb\u4e66\u7684\u4f18\u60e0\u653f\u7b56\u548c\u8865\u8d34\u91d1\u989d\u8fdb\u4e00\u6b65\u660e\u786e\u3002",
            "\u3010\u65b0\u89c4\u6765\u4e86\uff01\u3011\u6ce8\u610f\uff0c\u5e7f\u897f\u519c\u6751\u81ea\u5efa\u623f\uff0c\u9762\u79ef\u4e0d\u80fd\u8d85\u8fc7450\u5e73\u65b9\u7c73\uff01",
            "\u542b\u59dc\u7247\u4e0d\u80fd\u9884\u9632 \u65b0\u578b\u51a0\u72b6\u75c5\u6bd2",
            "\u75be\u63a7\u4e13\u5bb6\u6559\u4f60\u914d\u7f6e\u6d88\u6bd2\u6db2",
            "\u5feb\u9012\u5305\u88f9\u80fd\u53d6\u5417\uff1f \u8fd8\u80fd\u6109\u5feb\u5730\u7f51\u8d2d\u5417\uff1f",
            "\u5982\u4f55\u63d0\u9ad8\u62b5\u6297\u529b",
            "\u79c1\u5bb6\u8f66\u51fa\u884c\u5982\u4f55\u9884\u9632\u611f\u67d3",};

    /**
     * The first three covers are the same as getRichVideoCovers[0..2]. The other five come from
     * the homepage folder and have no video address beside them.
     */
    public static String[] tuoPinImageUrl4 = {BASE_URL_IP_IMAGE + "tuopingongjian/tdlzzh.png",
            BASE_URL_IP_IMAGE + "tuopingongjian/nchzsxyyhzc.png",
            BASE_URL_IP_IMAGE + "tuopingongjian/zygxncjfzd450p.png",
            BASE_URL_IP_IMAGE + "homepage/tuopingongjian16.png",
            BASE_URL_IP_IMAGE + "homepage/tuopingongjian17.png",
            BASE_URL_IP_IMAGE + "homepage/tuopingongjian18.png",
            BASE_URL_IP_IMAGE + "homepage/tuopingongjian19.png",
            BASE_URL_IP_IMAGE + "homepage/tuopingongjian20.png"};
    /**
     * Only entries 0 to 2 hold a video address, the same ones as getRichVideoUrls[0..2]. Entries 3
     * to 7 are empty strings, which keep the length at eight so indexes still line up with the
     * intro and image arrays.
     */
    public static String[] tuoPiniVideoUrl4 = {BASE_URL_IP_VIDEO + "tuopingongjian/tdlzzh.mp4",
            BASE_URL_IP_VIDEO + "tuopingongjian/nchzsxyyhzc.mp4",
            BASE_URL_IP_VIDEO + "tuopingongjian/zygxncjfzd450p.mp4"
            , "", "", "", "", ""};
    /**
     * Eight titles of a set that has no video array. They pair by index with guoKaiIntro1 and
     * guoKaiImageUrl1, and the first three are the same as trainVideoNames[0..2].
     */
    public static String[] guoKaiName1 = {"\u5e7f\u897f\u6276\u8d2b\u4ea7\u54c1\u6807\u8bc6\u5982\u4f55\u8ba4\u5b9a",
            "\u519c\u7530\u5efa\u8bbe\u8865\u52a9\u8d44\u91d1\u4f60\u4e86\u89e3\u5417",
            "\u624b\u6276\u53d8\u578b\u8fd0\u8f93\u673a\u7ba1\u7406\u65b0\u89c4\u6765\u4e86",
            "\u4e3a\u4e86\u90a3\u7247\u571f\u5730",
            "\u519c\u4ea7\u54c1\u4e0a\u884c \u54b1\u4eec\u7684\u674e\u4e66\u8bb0",
            "\u4e1c\u5c71\u518d\u8d77",
            "\u65b0\u957f\u5f81\u8def\u4e0a\u7684\u9752\u6625\u4e4b\u6b4c \u8bb0\u5e7f\u897f\u4f18\u79c0\u5171\u4ea7\u515a\u5458\u9ec4\u6587\u79c0",
            "\u58ee\u7f8e\u5e7f\u897f",};
    /**
     * Only the first three entries are intro texts of their own. Entries 3 to 7 repeat
     * guoKaiName1[3..7] exactly, so changing a title there does not change its intro.
     */
    public static String[] guoKaiIntro1 = {"\u4e3a\u8d2f\u5f7b\u843d\u5b9e\u4e2d\u592e\u548c\u81ea\u6cbb\u533a\u5173\u4e8e\u6d88\u8d39\u6276\u8d2b\u7684\u6709\u5173\u51b3\u7b56\u90e8\u7f72\uff0c\u89c4\u8303\u5e7f\u897f\u6276\u8d2b\u4ea7\u54c1\u6d41\u901a\uff0c\u81ea\u6cbb\u533a\u6276\u8d2b\u529e\u9881\u5e03\u4e86\u300a\u5e7f\u897f\u6276\u8d2b\u4ea7\u54c1\u8ba4\u5b9a\u65b9\u6848\u300b\uff0c\u5e76\u516c\u5e03\u4e86\u201c\u5e7f\u897f\u6276\u8d2b\u4ea7\u54c1\u6807\u8bc6\u201d\uff0c\u90a3\u4e48\u8be5\u5982\u4f55\u8ba4\u5b9a\u5462\uff0c\u8bf7\u770b\u672c\u7247\u4ecb\u7ecd",
            "\u519c\u7530\u5efa\u8bbe\u8865\u52a9\u8d44\u91d1\uff0c\u662f\u6307\u4e2d\u592e\u8d22\u653f\u4e3a\u652f\u6301\u7a33\u5b9a\u548c\u4f18\u5316\u519c\u7530\u5e03\u5c40\uff0c\u5168\u9762\u63d0\u5347\u519c\u7530\u8d28\u91cf\u800c\u5b89\u6392\u7528\u4e8e\u519c\u7530\u76f8\u5173\u5de5\u7a0b\u5efa\u8bbe\u7684\u5171\u540c\u8d22\u653f\u4e8b\u6743\u8f6c\u79fb\u652f\u4ed8\u8d44\u91d1\u3002\u672c\u7247\u4e3a\u60a8\u5177\u4f53\u4ecb\u7ecd\u3002",
            "\u6211\u533a\u52a0\u5f3a\u624b\u6276\u53d8\u578b\u8fd0\u8f93\u673a\u7ba1\u7406\u90fd\u6709\u4ec0\u4e48\uff0c\u5927\u5bb6\u90fd\u4e86\u89e3\u4e86\u561b\uff0c\u8bf7\u770b\u672c\u7247\u4ecb\u7ecd",
            "\u4e3a\u4e86\u90a3\u7247\u571f\u5730",
            "\u519c\u4ea7\u54c1\u4e0a\u884c \u54b1\u4eec\u7684\u674e\u4e66\u8bb0",
            "\u4e1c\u5c71\u518d\u8d77",
            "\u65b0\u957f\u5f81\u8def\u4e0a\u7684\u9752\u6625\u4e4b\u6b4c \u8bb0\u5e7f\u897f\u4f18\u79c0\u5171\u4ea7\u515a\u5458\u9ec4\u6587\u79c0",
            "\u58ee\u7f8e\u5e7f\u897f"};
    /**
     * The covers come from three folders: guokaihang for the first three, which
     * trainVideoCovers[0..2] repeat, tuopingongjian for entries 3 to 5, and homepage for the last
     * two.
     */
    public static String[] guoKaiImageUrl1 = {BASE_URL_IP_IMAGE + "guokaihang/chanpinbiaoshi.png",
            BASE_URL_IP_IMAGE + "guokaihang/buzhuzijin.png",
            BASE_URL_IP_IMAGE + "guokaihang/shoufuxinxing.png",
            BASE_URL_IP_IMAGE + "tuopingongjian/wlnptd.png",
            BASE_URL_IP_IMAGE + "tuopingongjian/zmdlsj.png",
            BASE_URL_IP_IMAGE + "tuopingongjian/dszq.png",
            BASE_URL_IP_IMAGE + "homepage/tuopingongjian6.png",
            BASE_URL_IP_IMAGE + "homepage/tuopingongjian7.png"};

    /**
     * Six titles, paired by index with trainVideoCovers and trainVideoUrls. Unlike the sets with
     * empty video slots, every item in this set has a video.
     */
    public static String[] trainVideoNames = {"\u5e7f\u897f\u6276\u8d2b\u4ea7\u54c1\u6807\u8bc6\u5982\u4f55\u8ba4\u5b9a",
            "\u519c\u7530\u5efa\u8bbe\u8865\u52a9\u8d44\u91d1\u4f60\u4e86\u89e3\u5417",
            "\u624b\u6276\u53d8\u578b\u8fd0\u8f93\u673a\u7ba1\u7406\u65b0\u89c4\u6765\u4e86",
            "\u7075\u829d\u6797\u4e0b\u79cd\u690d\u6280\u672f\uff08\u4e00\uff09",
            "\u7af9\u7b0b\u9ad8\u6548\u57f9\u80b2\u6280\u672f\uff08\u4e00\uff09",
            "\u7af9\u7b0b\u9ad8\u6548\u57f9\u80b2\u6280\u672f\uff08\u4e8c\uff09",};
    /**
     * All six covers are in the guokaihang folder, each named like the video at its index, so one
     * file stem finds both halves of an item.
     */
    public static String[] trainVideoCovers = {BASE_URL_IP_IMAGE + "guokaihang/chanpinbiaoshi.png",
            BASE_URL_IP_IMAGE + "guokaihang/buzhuzijin.png",
            BASE_URL_IP_IMAGE + "guokaihang/shoufuxinxing.png",
            BASE_URL_IP_IMAGE + "guokaihang/lzlxzzjs.png",
            BASE_URL_IP_IMAGE + "guokaihang/zsgxpyjs1.png",
            BASE_URL_IP_IMAGE + "guokaihang/zsgxpyjs2.png"};

    /**
     * The video folder has the same name as the image folder. The trailing comma before the
     * closing brace adds no seventh element, so the length matches the six names and covers.
     */
    public static String[] trainVideoUrls = {BASE_URL_IP_VIDEO + "guokaihang/chanpinbiaoshi.mp4",
            BASE_URL_IP_VIDEO + "guokaihang/buzhuzijin.mp4",
            BASE_URL_IP_VIDEO + "guokaihang/shoufuxinxing.mp4",
            BASE_URL_IP_VIDEO + "guokaihang/lzlxzzjs.mp4",
            BASE_URL_IP_VIDEO + "guokaihang/zsgxpyjs1.mp4",
            BASE_URL_IP_VIDEO + "guokaihang/zsgxpyjs2.mp4",
    };

    /**
     * Eight titles. The first three repeat getRichVideoNames[3..5], and entry 3 repeats
     * tuoPinIntro4[3], each as a separate copy of the same text.
     */
    public static String[] tuoPinName5 = {"\u5207\u82b1\u975e\u6d32\u83ca\u9ad8\u6548\u683d\u57f9\u6280\u672f\uff08\u4e00\uff09",
            "\u5207\u82b1\u975e\u6d32\u83ca\u9ad8\u6548\u683d\u57f9\u6280\u672f\uff08\u4e8c\uff09",
            "\u9ad8\u63a5\u6362\u79cd \u6539\u826f\u679c\u6811",
            "\u542b\u59dc\u7247\u4e0d\u80fd\u9884\u9632 \u65b0\u578b\u51a0\u72b6\u75c5\u6bd2",
            "\u7591\u4f3c\u6216\u786e\u8bca\u60a3\u8005\u53ca\u5bb6\u5c5e\u5982\u4f55\u8c03\u8282\u5fc3\u6001",
            "\u5b55\u5987\u8be5\u5982\u4f55\u5c45\u5bb6\u9884\u9632",
            "\u5e73\u5b89\u5f52\u6765",
            "\u56db\u5b63\u5e7f\u897f\u7cfb\u5217\u4f5c\u54c1 \u6625\u5206"};
    /**
     * Entries 0 and 1 are the same text twice, entry 2 has its own, and entries 3 to 7 repeat
     * tuoPinName5[3..7]. With the trailing comma the array still has eight entries.
     */
    public static String[] tuoPinIntro5 = {"\u8fd1\u5e74\u6765\u968f\u7740\u5e02\u573a\u9700\u6c42\u7684\u52a0\u5927,\u975e\u6d32\u83ca\u7684\u79cd\u690d\u9762\u79ef\u6b63\u5728\u9010\u6b65\u589e\u5927,\u4f46\u9c9c\u5207\u82b1\u4ea7\u91cf\u8f83\u5c11,\u4e14\u9c9c\u5207\u82b1\u8d28\u91cf\u6bd4\u8f83\u5dee,\u672c\u7247\u4ecb\u7ecd\u4e86\u975e\u6d32\u83ca\u9ad8\u6548\u683d\u57f9\u6280\u672f,\u4e3a\u63d0\u9ad8\u975e\u6d32\u83ca\u9c9c\u5207\u82b1\u4ea7\u91cf,\u63d0\u4f9b\u7406\u8bba\u4f9d\u636e.",
            "\u8fd1\u5e74\u6765\u968f\u7740\u5e02\u573a\u9700\u6c42\u7684\u52a0\u5927,\u975e\u6d32\u83ca\u7684\u79cd\u690d\u9762\u79ef\u6b63\u5728\u9010\u6b65\u589e\u5927,\u4f46\u9c9c\u5207\u82b1\u4ea7\u91cf\u8f83\u5c11,\u4e14\u9c9c\u5207\u82b1\u8d28\u91cf\u6bd4\u8f83\u5dee,\u672c\u7247\u4ecb\u7ecd\u4e86\u975e\u6d32\u83ca\u9ad8\u6548\u683d\u57f9\u6280\u672f,\u4e3a\u63d0\u9ad8\u975e\u6d32\u83ca\u9c9c\u5207\u82b1\u4ea7\u91cf,\u63d0\u4f9b\u7406\u8bba\u4f9d\u636e.",
            "\u73b0\u4ecb\u7ecd\u4e00\u79cd\u9ad8\u63a5\u6362\u79cd\u6539\u826f\u65b9\u6cd5,\u6b64\u6cd5\u53ef\u4fdd\u7559\u539f\u6811\u7ed3\u679c,\u5f85\u6539\u63a5\u679d\u5f62\u6210\u4ea7\u91cf\u540e\u518d\u53bb\u9664\u539f\u679d,\u4ece\u800c\u51cf\u5c11\u4e86\u56e0\u66f4\u6362\u826f\u79cd\u800c\u9020\u6210\u7684\u6682\u65f6\u4ea7\u91cf\u635f\u5931",
            "\u542b\u59dc\u7247\u4e0d\u80fd\u9884\u9632 \u65b0\u578b\u51a0\u72b6\u75c5\u6bd2",
            "\u7591\u4f3c\u6216\u786e\u8bca\u60a3\u8005\u53ca\u5bb6\u5c5e\u5982\u4f55\u8c03\u8282\u5fc3\u6001",
            "\u5b55\u5987\u8be5\u5982\u4f55\u5c45\u5bb6\u9884\u9632",
            "\u5e73\u5b89\u5f52\u6765",
            "\u56db\u5b63\u5e7f\u897f\u7cfb\u5217\u4f5c\u54c1 \u6625\u5206",};

    /**
     * The first three covers match the first three videos of tuoPiniVideoUrl5 by stem. Entries 3
     * to 7 are homepage images with no video address beside them.
     */
    public static String[] tuoPinImageUrl5 = {BASE_URL_IP_IMAGE + "tuopingongjian/qhfzj1.png",
            BASE_URL_IP_IMAGE + "tuopingongjian/qhfzj2.png",
            BASE_URL_IP_IMAGE + "tuopingongjian/gjhz.png",
            BASE_URL_IP_IMAGE + "homepage/tuopingongjian21.png",
            BASE_URL_IP_IMAGE + "homepage/tuopingongjian22.png",
            BASE_URL_IP_IMAGE + "homepage/tuopingongjian23.png",
            BASE_URL_IP_IMAGE + "homepage/tuopingongjian1.png",
            BASE_URL_IP_IMAGE + "homepage/tuopingongjian2.png"};
    /**
     * Built like tuoPiniVideoUrl4: three video addresses, the last a .mov, then five empty strings
     * that keep the length at eight to match the names, intros and images.
     */
    public static String[] tuoPiniVideoUrl5 = {BASE_URL_IP_VIDEO + "tuopingongjian/qhfzj1.mp4",
            BASE_URL_IP_VIDEO + "tuopingongjian/qhfzj2.mp4",
            BASE_URL_IP_VIDEO + "tuopingongjian/gjhz.mov"
            , "", "", "", "", ""};

}
