/*
 * Pairs a phone number with a code, both stored as given; the Gson @SerializedName values pin the
 * JSON keys to cellPhone and verifyCode, so renaming either Java field leaves the serialized keys
 * unchanged.
 */
package com.lorreto.newfuxiyun.bean.login;

import com.google.gson.annotations.SerializedName;

/**
 * desc 短信登陆的参数
 */
public class VerifyLoginParams {

    @SerializedName("cellPhone")
    private String cellPhone;

    @SerializedName("verifyCode")
    private String verifyCode;

    public VerifyLoginParams(String cellPhone, String verifyCode) {
        this.cellPhone = cellPhone;
        this.verifyCode = verifyCode;
    }

    public String getCellPhone() {
        return cellPhone;
    }

    public void setCellPhone(String cellPhone) {
        this.cellPhone = cellPhone;
    }

    public String getVerifyCode() {
        return verifyCode;
    }

    public void setVerifyCode(String verifyCode) {
        this.verifyCode = verifyCode;
    }
}
