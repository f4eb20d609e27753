/*
 * Carries a phone number, a verification code and an app flag; the @SerializedName annotations pin
 * the Gson keys to cellPhone, verifyCode and app, so renaming the Java fields leaves the
 * serialized form unchanged.
 */
package com.lorreto.newfuxiyun.bean;

import com.google.gson.annotations.SerializedName;

public class VerifyLoginParams {

    @SerializedName("cellPhone")
    private String cellPhone;
    @SerializedName("verifyCode")
    private String verifyCode;
    @SerializedName("app")
    private boolean app;

    /**
     * Sets all three values at once; the class declares no no-argument constructor.
     */
    public VerifyLoginParams(String cellPhone, String verifyCode, boolean app) {
        this.cellPhone = cellPhone;
        this.verifyCode = verifyCode;
        this.app = app;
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

    public boolean isApp() {
        return app;
    }

    public void setApp(boolean app) {
        this.app = app;
    }
}
