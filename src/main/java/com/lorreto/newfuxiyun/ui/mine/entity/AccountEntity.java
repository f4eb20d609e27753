/*
 * Carries a user name, a password and a verification code, plus an account id when one is given,
 * as plain properties with a getter and setter each.
 */
package com.lorreto.newfuxiyun.ui.mine.entity;

/**
 * What a registration or password reset sends.
 */
public class AccountEntity {
    private String username;
    /**
     * Stays null when the three-argument constructor is used.
     */
    private String accountId;
    private String password;
    private String verifyCode;
    /**
     * Sets only the three fields it takes and leaves accountId null.
     */
    public AccountEntity(String username, String password, String verifyCode) {
    this.username = username;
    this.password = password;
    this.verifyCode = verifyCode;
    }
    
    /**
     * Chains to the three-argument constructor and then sets the account id, so both constructors
     * fill the shared fields the same way.
     */
    public AccountEntity(String username, String accountId, String password, String verifyCode) {
    this(username, password, verifyCode);
    this.accountId = accountId;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getAccountId() {
        return accountId;
    }

    public void setAccountId(String accountId) {
        this.accountId = accountId;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getVerifyCode() {
        return verifyCode;
    }

    public void setVerifyCode(String verifyCode) {
        this.verifyCode = verifyCode;
    }
}
