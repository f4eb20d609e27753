/*
 * Drives the multi-screen link through LibraryOkGoHttpUtils: binding, sending commands and
 * disconnecting, plus rewriting Chaoxing and poster image URLs by region. bindMorescreen and
 * disconnectMorescreen update the shared state in Constants and the IS_BIND preference. Each
 * message helper builds a JSON object by string concatenation and hands it to
 * sendMorescreenMessage, addressed to the smart and vcode values stored in Constants. None of the
 * helpers checks BIND_MORESCREEN, so they send whether or not a bind has succeeded. The image
 * helpers are pure functions of the URL and Constants.areaSource.
 */
package com.lorreto.newfuxiyun.library.morescreen.utils;

import android.text.TextUtils;
import android.util.Log;

import com.lorreto.newfuxiyun.App;
import com.lorreto.newfuxiyun.bean.BindMoreBean;
import com.lorreto.newfuxiyun.bean.NormalBean;
import com.lorreto.newfuxiyun.utils.SpUtils;
import com.lorreto.newfuxiyun.utils.ToastUtils;
import com.lorreto.newfuxiyun.utils.onJsonCallBack;
import com.google.gson.Gson;

/**
 * 描述:  多屏交互的相关操作封装在这里，只需要调用本方法传递指定参数就行
 */
public class MorescreenFun {



    /**
     * @param code 绑定码
     * @desr 绑定多屏互动
     */
    public static void bindMorescreen(String code, String smart, String vcode) {
        // The callback has three outcomes: a transport failure, a reply with a non-matching result
        // code, or a reply whose code is "00000000". Only the last one marks the link as bound.
        LibraryOkGoHttpUtils.bindMorescreen(App.getAppContext(), code, smart, vcode, new onJsonCallBack() {
            @Override
            public void onCallBack(boolean isSuccess, long dateTime, String data) {
                Log.e("多屏绑定", "绑定多屏:bindMorescreen " + data);
                // The reply is parsed before isSuccess is checked. The inner else branch reads
                // getResultMsg from this same bean to build its toast.
                BindMoreBean bindMoreBean = new Gson().fromJson(data, BindMoreBean.class);
                if (isSuccess) {
                    if (bindMoreBean.getResultCode().equals("00000000")) {
                        // The in-memory flag and token are set before the confirmation message is
                        // sent, so they are already in place when any later helper runs.
                        Constants.BIND_MORESCREEN = true;
                        Constants.BIND_MORESCREEN_TOKEN = bindMoreBean.getData().getAccessToken();
                      String message="{\n" +
                              "                \"msg\": \""+"100"+"\",\n" +
                              "                \"moduleName\": \""+"绑定"+"\"\n" +
                              "            }";
                        // Unlike the other helpers, this call uses the smart and vcode parameters,
                        // not the copies stored in Constants.
                        MorescreenFun.sendMorescreenMessage(message,smart,vcode);
                        // The bound state is persisted under the IS_BIND key in addition to the
                        // in-memory flag.
                        SpUtils.getInstance().put(Constants.IS_BIND, true);
                        ToastUtils.showToast("多屏绑定成功");
                    } else {
                        SpUtils.getInstance().put(Constants.IS_BIND, false);
                        ToastUtils.showToast("绑定失败"+bindMoreBean.getResultMsg());
                    }
                } else {
                    // The failure branches only write IS_BIND as false. BIND_MORESCREEN and the
                    // token keep their earlier values.
                    SpUtils.getInstance().put(Constants.IS_BIND, false);
                    ToastUtils.showToast("绑定失败：不在服务范围内！！！");
                }
            }
        });
    }

    /**
     * morescreenBase and morescreenBack build the same two-field payload, {"msg": msg,
     * "moduleName": moduleName}. Values are placed between quotes as they are, so callers pass
     * text that needs no JSON escaping.
     */
    public static void morescreenBase(String msg,String moduleName){
        String message="{\n" +
                "\"msg\": \""+msg+"\",\n" +
                "\"moduleName\": \""+moduleName+"\"\n" +
                "}";
        sendMorescreenMessage(message,Constants.BIND_MORESCREEN_SMART,Constants.BIND_MORESCREEN_VCODE);
    }

    public static void morescreenBack(String msg,String moduleName){
        String message="{\n" +
                "\"msg\": \""+msg+"\",\n" +
                "\"moduleName\": \""+moduleName+"\"\n" +
                "}";
        sendMorescreenMessage(message,Constants.BIND_MORESCREEN_SMART,Constants.BIND_MORESCREEN_VCODE);
    }

    public static void morescreenNav(String msg,String nowFragment,String moduleName){
        String message="{\n" +
                "\"msg\": \""+msg+"\",\n" +
                "\"nowFragment\": \""+nowFragment+"\",\n" +
                "\"moduleName\": \""+moduleName+"\"\n" +
                "}";
        sendMorescreenMessage(message,Constants.BIND_MORESCREEN_SMART,Constants.BIND_MORESCREEN_VCODE);
    }

    /**
     * jsonData is inserted without quotes, so it must already be a complete JSON value. The
     * boolean and int arguments are quoted as strings, for example true becomes "true" and 3
     * becomes "3".
     */
    public static void morescreenZhuanTi(String msg,String jsonData,boolean DoubleList,String level,int currentIndex,String moduleName){
        String message="{\n" +
                "\"msg\": \""+msg+"\",\n" +
                "\"JsonData\": "+jsonData+",\n" +
                "\"isDoubleList\": \""+DoubleList+"\",\n" +
                "\"level\": \""+level+"\",\n" +
                "\"currentIndex\": \""+currentIndex+"\",\n" +
                "\"moduleName\": \""+moduleName+"\"\n" +
                "}";
        sendMorescreenMessage(message,Constants.BIND_MORESCREEN_SMART,Constants.BIND_MORESCREEN_VCODE);
    }

    /**
     * Same fields as morescreenZhuanTi without JsonData.
     */
    public static void morescreenDoubleZhuanTi(String msg,boolean DoubleList,String level,int currentIndex,String moduleName){
        String message="{\n" +
                "\"msg\": \""+msg+"\",\n" +
                "\"isDoubleList\": \""+DoubleList+"\",\n" +
                "\"level\": \""+level+"\",\n" +
                "\"currentIndex\": \""+currentIndex+"\",\n" +
                "\"moduleName\": \""+moduleName+"\"\n" +
                "}";
        sendMorescreenMessage(message,Constants.BIND_MORESCREEN_SMART,Constants.BIND_MORESCREEN_VCODE);
    }

    public static void morescreenZhuanTiType(String msg,boolean DoubleList,int currentIndex,String moduleName){
        String message="{\n" +
                "\"msg\": \""+msg+"\",\n" +
                "\"isDoubleList\": \""+DoubleList+"\",\n" +
                "\"currentIndex\": \""+currentIndex+"\",\n" +
                "\"moduleName\": \""+moduleName+"\"\n" +
                "}";
        sendMorescreenMessage(message,Constants.BIND_MORESCREEN_SMART,Constants.BIND_MORESCREEN_VCODE);
    }

    public static void morescreenDetails(String msg,String assetID,String AssetType){
        String message="{\n" +
                "\"msg\": \""+msg+"\",\n" +
                "\"assetID\": \""+assetID+"\",\n" +
                "\"AssetType\": \""+AssetType+"\"\n" +
                "}";
        sendMorescreenMessage(message,Constants.BIND_MORESCREEN_SMART,Constants.BIND_MORESCREEN_VCODE);
    }

    public static void morescreeEbookRead(String mag,String moduleName){
        String message="{\n" +
                "\"msg\": \""+mag+"\",\n" +
                "\"moduleName\": \""+moduleName+"\"\n" +
                "}";
        sendMorescreenMessage(message,Constants.BIND_MORESCREEN_SMART,Constants.BIND_MORESCREEN_VCODE);
    }

    /**
     * The DoubleList argument goes into the "level" field, and position is written as a bare JSON
     * number.
     */
    public static void morescreeEbookMenu(String mag,String DoubleList,int position,String moduleName){
        String message="{\n" +
                "\"msg\": \""+mag+"\",\n" +
                "\"level\": \""+DoubleList+"\",\n" +
                "\"position\": "+position+",\n" +
                "\"moduleName\": \""+moduleName+"\"\n" +
                "}";
        sendMorescreenMessage(message,Constants.BIND_MORESCREEN_SMART, Constants.BIND_MORESCREEN_VCODE);
    }

    /**
     * Both menu1Position and position are written as bare numbers, which locates a second-level
     * menu entry under a first-level one.
     */
    public static void morescreeEbookMenu2(String mag,String DoubleList,int menu1Position,int position,String moduleName){
        String message="{\n" +
                "\"msg\": \""+mag+"\",\n" +
                "\"level\": \""+DoubleList+"\",\n" +
                "\"menu1Position\": "+menu1Position+",\n" +
                "\"position\": "+position+",\n" +
                "\"moduleName\": \""+moduleName+"\"\n" +
                "}";
        sendMorescreenMessage(message,Constants.BIND_MORESCREEN_SMART, Constants.BIND_MORESCREEN_VCODE);
    }

    public static void morescreeEbookReadBg(String mag,String readBg,String moduleName){
        String message="{\n" +
                "\"msg\": \""+mag+"\",\n" +
                "\"readBg\": \""+readBg+"\",\n" +
                "\"moduleName\": \""+moduleName+"\"\n" +
                "}";
        sendMorescreenMessage(message,Constants.BIND_MORESCREEN_SMART, Constants.BIND_MORESCREEN_VCODE);
    }

    public static void morescreeListen(String msg,boolean isPlay,String moduleName){
        String message="{\n" +
                "\"msg\": \""+msg+"\",\n" +
                "\"isPlay\": \""+isPlay+"\",\n" +
                "\"moduleName\": \""+moduleName+"\"\n" +
                "}";
        sendMorescreenMessage(message,Constants.BIND_MORESCREEN_SMART, Constants.BIND_MORESCREEN_VCODE);
    }

    /**
     * currentAudioIndex is a bare number, while lastViewPosition and isPlay are quoted strings,
     * for example "isPlay": "false".
     */
    public static void morescreeAudio(String msg,int currentAudioIndex,String lastViewPosition,boolean isPlay,String moduleName){
        String message="{\n" +
                "\"msg\": \""+msg+"\",\n" +
                "\"currentAudioIndex\": "+currentAudioIndex+",\n" +
                "\"lastViewPosition\": \""+lastViewPosition+"\",\n" +
                "\"isPlay\": \""+isPlay+"\",\n" +
                "\"moduleName\": \""+moduleName+"\"\n" +
                "}";
        sendMorescreenMessage(message,Constants.BIND_MORESCREEN_SMART, Constants.BIND_MORESCREEN_VCODE);
    }

    public static void morescreeVideo(String msg,boolean isPlay,String moduleName){
        String message="{\n" +
                "\"msg\": \""+msg+"\",\n" +
                "\"isPlay\": \""+isPlay+"\",\n" +
                "\"moduleName\": \""+moduleName+"\"\n" +
                "}";
        sendMorescreenMessage(message,Constants.BIND_MORESCREEN_SMART, Constants.BIND_MORESCREEN_VCODE);
    }

    /**
     * chapterPosition is a bare number, and lastViewPosition stays a quoted string.
     */
    public static void morescreeChapter(String msg,int chapterPosition,String lastViewPosition,String moduleName){
        String message="{\n" +
                "\"msg\": \""+msg+"\",\n" +
                "\"chapterPosition\": "+chapterPosition+",\n" +
                "\"lastViewPosition\": \""+lastViewPosition+"\",\n" +
                "\"moduleName\": \""+moduleName+"\"\n" +
                "}";
        sendMorescreenMessage(message,Constants.BIND_MORESCREEN_SMART, Constants.BIND_MORESCREEN_VCODE);
    }

    /**
     * chapterTab is written as a bare number.
     */
    public static void morescreeFenqu(String msg,int chapterTab,String moduleName){
        String message="{\n" +
                "\"msg\": \""+msg+"\",\n" +
                "\"chapterTab\": "+chapterTab+",\n" +
                "\"moduleName\": \""+moduleName+"\"\n" +
                "}";
        sendMorescreenMessage(message,Constants.BIND_MORESCREEN_SMART, Constants.BIND_MORESCREEN_VCODE);
    }

    /**
     * seekBarTime is passed as a string and quoted, so its format is whatever the caller supplies.
     */
    public static void morescreeSeekBar(String msg,String seekBarTime,String moduleName){
        String message="{\n" +
                "\"msg\": \""+msg+"\",\n" +
                "\"seekBarTime\": \""+seekBarTime+"\",\n" +
                "\"moduleName\": \""+moduleName+"\"\n" +
                "}";
        sendMorescreenMessage(message,Constants.BIND_MORESCREEN_SMART, Constants.BIND_MORESCREEN_VCODE);
    }

    public static void morescreeCollect(String msg,String assetId,String assetType,String moduleName){
        String message="{\n" +
                "\"msg\": \""+msg+"\",\n" +
                "\"assetId\": \""+assetId+"\",\n" +
                "\"assetType\": \""+assetType+"\",\n" +
                "\"moduleName\": \""+moduleName+"\"\n" +
                "}";
        sendMorescreenMessage(message,Constants.BIND_MORESCREEN_SMART, Constants.BIND_MORESCREEN_VCODE);
    }

    public static void morescreeOrderRecords(String msg,String moduleName){
        String message="{\n" +
                "\"msg\": \""+msg+"\",\n" +
                "\"moduleName\": \""+moduleName+"\"\n" +
                "}";
        sendMorescreenMessage(message,Constants.BIND_MORESCREEN_SMART, Constants.BIND_MORESCREEN_VCODE);
    }

    /**
     * tabIndex is written as a bare number.
     */
    public static void morescreeRecords(String msg,int tabIndex,String moduleName){
        String message="{\n" +
                "\"msg\": \""+msg+"\",\n" +
                "\"tabIndex\": "+tabIndex+",\n" +
                "\"moduleName\": \""+moduleName+"\"\n" +
                "}";
        sendMorescreenMessage(message,Constants.BIND_MORESCREEN_SMART, Constants.BIND_MORESCREEN_VCODE);
    }

    public static void morescreeChangeTypeRecords(String msg,String dataType,String moduleName){
        String message="{\n" +
                "\"msg\": \""+msg+"\",\n" +
                "\"dataType\": \""+dataType+"\",\n" +
                "\"moduleName\": \""+moduleName+"\"\n" +
                "}";
        sendMorescreenMessage(message,Constants.BIND_MORESCREEN_SMART, Constants.BIND_MORESCREEN_VCODE);
    }

    /**
     * The overloads are told apart by the third parameter. The int version adds a numeric "index",
     * and the boolean version below adds "isDelete".
     */
    public static void morescreeDeleteRecords(String msg,String dataType,int index,String moduleName){
        String message="{\n" +
                "\"msg\": \""+msg+"\",\n" +
                "\"dataType\": \""+dataType+"\",\n" +
                "\"index\": "+index+",\n" +
                "\"moduleName\": \""+moduleName+"\"\n" +
                "}";
        sendMorescreenMessage(message,Constants.BIND_MORESCREEN_SMART, Constants.BIND_MORESCREEN_VCODE);
    }

    /**
     * isDelete is a bare JSON literal (true or false). The isPlay helpers, by contrast, send
     * quoted strings.
     */
    public static void morescreeDeleteRecords(String msg,String dataType,boolean isDelete,String moduleName){
        String message="{\n" +
                "\"msg\": \""+msg+"\",\n" +
                "\"dataType\": \""+dataType+"\",\n" +
                "\"isDelete\": "+isDelete+",\n" +
                "\"moduleName\": \""+moduleName+"\"\n" +
                "}";
        sendMorescreenMessage(message,Constants.BIND_MORESCREEN_SMART, Constants.BIND_MORESCREEN_VCODE);
    }

    /**
     * isClear is likewise a bare boolean literal.
     */
    public static void morescreeClearRecords(String msg,boolean isClear,String moduleName){
        String message="{\n" +
                "\"msg\": \""+msg+"\",\n" +
                "\"isClear\": "+isClear+",\n" +
                "\"moduleName\": \""+moduleName+"\"\n" +
                "}";
        sendMorescreenMessage(message,Constants.BIND_MORESCREEN_SMART, Constants.BIND_MORESCREEN_VCODE);
    }

    /**
     * Only keyboard is escaped, because it carries free text. A null keyboard becomes "null"
     * inside the quotes through string concatenation, giving "keyboard": "null".
     */
    public static void morescreeSearch(String msg,String keyboard,String searchType,String moduleName){
        String message="{\n" +
                "\"msg\": \""+msg+"\",\n" +
                "\"keyboard\": \""+escapeJsonText(keyboard)+"\",\n" +
                "\"searchType\": \""+searchType+"\",\n" +
                "\"moduleName\": \""+moduleName+"\"\n" +
                "}";
        sendMorescreenMessage(message,Constants.BIND_MORESCREEN_SMART, Constants.BIND_MORESCREEN_VCODE);
    }

    private static String escapeJsonText(String text) {
        if (text == null) return null;
        String quoted = new Gson().toJson(text);
        return quoted.substring(1, quoted.length() - 1);
    }

    /**
     * @desr 发送消息到盒子上
     */
    public static void sendMorescreenMessage(String msg,String smart, String vcode) {
        // Every message helper funnels into this method. The reply is logged in all cases and
        // parsed only when isSuccess is true.
        LibraryOkGoHttpUtils.sendMoreScreenMessage(App.getAppContext(), msg, smart, vcode, new onJsonCallBack() {
            @Override
            public void onCallBack(boolean isSuccess, long dateTime, String data) {
                Log.e("多屏绑定", "onCallBack: " + data);
                if (isSuccess) {
                    BindMoreBean bindMoreBean = new Gson().fromJson(data, BindMoreBean.class);
                    // 结果码只做检查，没有后续处理
                    bindMoreBean.getResultCode().equals("00000000");
                }
            }
        });
    }


    /**
     * @desr 断开多屏交互
     */
    public static void disconnectMorescreen(String smart,String vcode) {
        // The reply is parsed without checking isSuccess. Only the result code "00000000" clears
        // the shared state, and any other code leaves everything unchanged without a toast.
        LibraryOkGoHttpUtils.disconnectMoreScreen(App.getAppContext(), smart, vcode, new onJsonCallBack() {
            @Override
            public void onCallBack(boolean isSuccess, long dateTime, String data) {
                Log.e("多屏绑定", "断开多屏: " + data);
                NormalBean bindMoreBean = new Gson().fromJson(data, NormalBean.class);
                if (bindMoreBean.getResultCode().equals("00000000")) {
                    Constants.BIND_MORESCREEN = false;
                    Constants.BIND_MORESCREEN_TOKEN = "";
                    // The key is first written as false and then removed, so afterwards IS_BIND is
                    // absent rather than stored as false.
                    SpUtils.getInstance().put(Constants.IS_BIND, false);
                    SpUtils.getInstance().remove(Constants.IS_BIND);
                    ToastUtils.showToast("多屏已断开");
                }
            }
        });
    }

    /**
     * String.split takes a regex, but "image" has no metacharacters, so it splits on the literal
     * text. Element [1] is the text between the first and second "image". For example,
     * "a/image/q.jpg" yields "/q.jpg", which is appended to the regional base.
     */
    public static String getChaoxingContentPic(String url) {
        if (TextUtils.isEmpty(url)) return "";
        if (Constants.areaSource.equals("0851")) {
            return url.contains("image") ? Constants.GUIZHOU_API_CHAO_READ_IMG_URL + url.split("image")[1] : url;
        } else if (Constants.areaSource.equals("022")) {
            return url.contains("image") ? Constants.TIANJIN_API_CHAO_READ_IMG_URL + url.split("image")[1] : url;
        } else {
            // Fallback for any other areaSource. In the same example, API_BASE_HTTP_URL +
            // "picture" + "/q.jpg" gives a URL ending in "picture/q.jpg".
            return url.contains("image") ? Constants.API_BASE_HTTP_URL + "picture" + url.split("image")[1] : url;
        }
    }

    /**
     * Same scheme as getChaoxingContentPic, splitting on "cover". Empty or null input returns "",
     * and a URL without "cover" is returned unchanged.
     */
    public static String getChaoxingCoverPic(String url) {
        if (TextUtils.isEmpty(url)) return "";
        if (Constants.areaSource.equals("0851")) {
            return url.contains("cover") ? Constants.GUIZHOU_API_CHAO_COVER_URL + url.split("cover")[1] : url;
        } else if (Constants.areaSource.equals("022")) {
            return url.contains("cover") ? Constants.TIANJIN_API_CHAO_COVER_URL + url.split("cover")[1] : url;
        } else {
            return url.contains("cover") ? Constants.API_BASE_HTTP_URL + "cover" + url.split("cover")[1] : url;
        }
    }

    /**
     * Rewrites a URL only when areaSource is neither "0851" nor "022" and the URL contains "acms".
     * The text after the first "acms" is appended to API_IMAGE_URL, and every other URL is
     * returned unchanged.
     */
    public static String getPic(String url) {
        if (TextUtils.isEmpty(url)) return "";
        if (!Constants.areaSource.equals("0851") && !Constants.areaSource.equals("022") && url.contains("acms")) {
            return Constants.API_IMAGE_URL + url.split("acms")[1];
        } else {
            return url;
        }
    }
}
