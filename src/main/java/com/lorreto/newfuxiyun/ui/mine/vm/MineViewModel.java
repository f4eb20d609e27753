/*
 * Exposes account, login, play-record and favourite actions to the UI. Each method forwards its
 * arguments unchanged to the same-named method of mRepository, the MineRepository typed by
 * BaseViewModel. Every method returns void, so a caller gets nothing back from these calls
 * directly, and the view model holds no state of its own.
 */
package com.lorreto.newfuxiyun.ui.mine.vm;

import android.app.Application;

import com.lorreto.newfuxiyun.base.BaseViewModel;
import com.lorreto.newfuxiyun.ui.mine.entity.AccountEntity;
import com.lorreto.newfuxiyun.ui.mine.repo.MineRepository;

public class MineViewModel extends BaseViewModel<MineRepository> {
    /**
     * The Application is only handed to BaseViewModel; this class keeps no field of its own for
     * it.
     */
    public MineViewModel(Application application) {
        super(application);
    }

    //注册时判断是不是已经存在该用户
    public void isRegistered(String accountName) {
        mRepository.isRegistered(accountName);
    }

    //获取验证码
    public void sendVerifyCode(String phoneNum, String nationCode, String type) {
        mRepository.sendVerifyCode(phoneNum, nationCode, type);
    }

    //注册请求
    public void registerReuqest(AccountEntity accountEntity) {
        mRepository.registerReuqest(accountEntity);
    }

    //判断是不是二次验证
    public void isNeedTwoFactor(String account) {
        mRepository.isNeedTwoFactor(account);
    }

    //找回密码请求
    public void resetPassword(AccountEntity mAccountEntity) {
        mRepository.resetPassword(mAccountEntity);
    }

    //获取用户信息
    public void getUserInfo(String userId) {
        mRepository.getUserInfo(userId);
    }

    //获取用户信息2
    public void getUserInfo2(String userId) {
        mRepository.getUserInfo2(userId);
    }

    //用户登录
    public void userLogin(String type, String account) {
        mRepository.userLogin(type, account);
    }

    //获取用户验证码
    public void getLoginVerify(String account, String phoneNum) {
        mRepository.getLoginVerify(account, phoneNum);
    }

    //验证用户验证码
    public void verifyLogin(String account, String verityCode) {
        mRepository.verifyLogin(account, verityCode);
    }

    //用户登录（带设备类型）
    public void userLogin(String type, String account, String deviceType) {
        mRepository.userLogin(type, account, deviceType);
    }

    //用户播放记录
    public void queryPlayRecord(String userId, long startTime, long endTime) {
        mRepository.queryPlayRecord(userId, startTime, endTime);
    }

    //查询所有收藏
    public void selectAllCollect(String accountId) {
        mRepository.selectAllCollect(accountId);
    }

    //收藏内容的详情
    public void getContentDetails(int catalogConId) {
        mRepository.getContentDetails(catalogConId);
    }
}
