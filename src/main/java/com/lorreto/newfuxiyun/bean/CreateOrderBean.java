/*
 * Holds an order request as mutable data: account identity and phone, a total paid amount, a pay
 * channel, and a list of per-item ResourceVosBean entries. Both classes implement Serializable, so
 * Java serialization can write an instance only if the list it holds is itself serializable, such
 * as an ArrayList.
 */
package com.lorreto.newfuxiyun.bean;

import java.io.Serializable;
import java.util.List;

//创建订单
public class CreateOrderBean implements Serializable {

    /**
     * accountId
     * String
     * 玩家id（平台账户中心uid）
     * accountName
     * String
     * 玩家角色名称/账户名称
     * accountNickName
     * String
     * 玩家昵称
     */
    private String accountId;
    private String accountName;
    private String accountNickName;
    private String accountPhone;

    public String getAccountPhone() {

        return accountPhone;
    }

    public void setAccountPhone(String accountPhone) {
        this.accountPhone = accountPhone;
    }

    /**
     * accountPhone
     * String
     * 玩家账户绑定的手机号码
     * （提供时，后台强校验参数的有效性）
     * actualPayAmount	Integer	实际支付金额
     * payChannel
     * String
     * 请求支付渠道
     * payChannel为取值为WXPAY时，支持场景：
     * WX_JSAPI（微信自身浏览器）,
     * WX_REDIRECT（h5重定向），
     * WX_RAW（系统自带浏览器）
     * payChannel为取值为ALIPAY时，支持场景：
     * WAP_CHANNEL（H5）,
     * APP_SDK（安卓app），
     * APP_SEN（ios app）。
     * resourceVos
     * ResourceVo
     * 作品信息
     */
    private Integer actualPayAmount;
    private String payChannel;
    private List<ResourceVosBean> resourceVos;

    public String getAccountId() {
        return accountId;
    }

    public void setAccountId(String accountId) {
        this.accountId = accountId;
    }

    public String getAccountName() {
        return accountName;
    }

    public void setAccountName(String accountName) {
        this.accountName = accountName;
    }

    public String getAccountNickName() {
        return accountNickName;
    }

    public void setAccountNickName(String accountNickName) {
        this.accountNickName = accountNickName;
    }

    /**
     * Boxed Integer that is null until set; assigning the result to an int auto-unboxes it and
     * throws NullPointerException when it is unset.
     */
    public Integer getActualPayAmount() {
        return actualPayAmount;
    }

    public void setActualPayAmount(Integer actualPayAmount) {
        this.actualPayAmount = actualPayAmount;
    }

    public String getPayChannel() {
        return payChannel;
    }

    public void setPayChannel(String payChannel) {
        // Any string is accepted; this class does not check the channel and scene values listed
        // above.
        this.payChannel = payChannel;
    }

    public List<ResourceVosBean> getResourceVos() {
        return resourceVos;
    }

    /**
     * Stores the caller's list itself, not a copy, so later changes to that list, or to the one
     * getResourceVos returns, show through this bean.
     */
    public void setResourceVos(List<ResourceVosBean> resourceVos) {
        this.resourceVos = resourceVos;
    }

    /**
     * Static nested and Serializable, so it can be created on its own and serialized inside the
     * outer bean's list.
     */
    public static class ResourceVosBean implements Serializable {
        /**
         * prodId	Long	作品id
         * prodCount	Integer	作品数量
         * shopId	String	区服id
         * actualPayPrice	Double	实际支付价格
         */
        private Double actualPayPrice;//实际支付价格
        private Integer prodCount;//作品数量
        private Long prodId;//作品id
        private String shopId;//区服id

        /**
         * Price is a Double while the order total is an Integer, and nothing here computes
         * actualPayAmount from the items.
         */
        public Double getActualPayPrice() {
            return actualPayPrice;
        }

        public void setActualPayPrice(Double actualPayPrice) {
            this.actualPayPrice = actualPayPrice;
        }

        /**
         * Boxed and possibly null; zero or negative counts are accepted as given.
         */
        public Integer getProdCount() {
            return prodCount;
        }

        public void setProdCount(Integer prodCount) {
            this.prodCount = prodCount;
        }

        public Long getProdId() {
            return prodId;
        }

        public void setProdId(Long prodId) {
            this.prodId = prodId;
        }

        public String getShopId() {
            return shopId;
        }

        public void setShopId(String shopId) {
            this.shopId = shopId;
        }
    }
}
