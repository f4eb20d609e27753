/*
 * Maps the account's address list reply, one DataBean per address with its id, name, phone, city,
 * street detail and default flag.
 */
package com.lorreto.newfuxiyun.ui.shop.bean;

import com.lorreto.newfuxiyun.bean.BaseBean;
import java.util.List;

/**
 * The delivery addresses of the account; isDefault 1 marks the default.
 */
public class ShopAddressListBean extends BaseBean {
    /**
     * Null when the reply has no data field. Calling isEmpty on it then throws inside
     * SelectOrderHostActivity's try, which shows the empty view.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * The id SelectOrderHostActivity returns as "result_id" when this row is tapped.
         */
        private String addressId;
        private String name;
        private String tel;
        private String city;
        private String detailAddress;
        /**
         * Gson leaves 0 when the field is missing, so an address without it reads as not default.
         */
        private int isDefault;

        public String getAddressId() {
            return addressId;
        }

        public void setAddressId(String addressId) {
            this.addressId = addressId;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getTel() {
            return tel;
        }

        public void setTel(String tel) {
            this.tel = tel;
        }

        public String getCity() {
            return city;
        }

        public void setCity(String city) {
            this.city = city;
        }

        public String getDetailAddress() {
            return detailAddress;
        }

        public void setDetailAddress(String detailAddress) {
            this.detailAddress = detailAddress;
        }

        public int getIsDefault() {
            return isDefault;
        }

        public void setIsDefault(int isDefault) {
            this.isDefault = isDefault;
        }
    }
}
