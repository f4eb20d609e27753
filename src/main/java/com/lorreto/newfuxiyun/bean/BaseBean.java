package com.lorreto.newfuxiyun.bean;

/**
 * The envelope every response carries: resultCode "00000000" means success on the app servers;
 * code 0 and time are what the OkGo JsonCallBack reads.
 */
public class BaseBean {
    private String resultCode;
    private String resultMsg;
    private int code;
    private long time;

    public String getResultCode() {
        return resultCode;
    }

    public void setResultCode(String resultCode) {
        this.resultCode = resultCode;
    }

    public String getResultMsg() {
        return resultMsg;
    }

    public void setResultMsg(String resultMsg) {
        this.resultMsg = resultMsg;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }
}
