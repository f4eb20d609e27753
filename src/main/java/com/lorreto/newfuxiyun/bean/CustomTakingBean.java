/*
 * Carries one withdrawal's details as plain text: the payout type and its card number, card type,
 * amount, target bank card, phone number and account name. Every field is a String with a matching
 * getter and setter, and there is no validation, default or conversion, so unset fields stay null.
 * The fields have package access, so classes in this package can read or write them without the
 * accessors.
 */
package com.lorreto.newfuxiyun.bean;

public class CustomTakingBean {
    String takingTypeName;
    String takingTypeCardNum;
    String cardType;//卡类型
    String withdrawalNum;//提现金额
    String withdrawalCard;//提现银行卡
    String phone;//手机号
    String accountName;//账户名称


    public String getTakingTypeName() {
        return takingTypeName;
    }

    public void setTakingTypeName(String takingTypeName) {
        this.takingTypeName = takingTypeName;
    }

    public String getTakingTypeCardNum() {
        return takingTypeCardNum;
    }

    public void setTakingTypeCardNum(String takingTypeCardNum) {
        this.takingTypeCardNum = takingTypeCardNum;
    }

    public String getCardType() {
        return cardType;
    }

    public void setCardType(String cardType) {
        this.cardType = cardType;
    }

    /**
     * The amount comes back as the stored text, not a number, so callers must parse it and handle
     * null or malformed values themselves.
     */
    public String getWithdrawalNum() {
        return withdrawalNum;
    }

    public void setWithdrawalNum(String withdrawalNum) {
        this.withdrawalNum = withdrawalNum;
    }

    public String getWithdrawalCard() {
        return withdrawalCard;
    }

    public void setWithdrawalCard(String withdrawalCard) {
        this.withdrawalCard = withdrawalCard;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getAccountName() {
        return accountName;
    }

    public void setAccountName(String accountName) {
        this.accountName = accountName;
    }
}
