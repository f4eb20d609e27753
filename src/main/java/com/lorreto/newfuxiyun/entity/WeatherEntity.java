/*
 * Holds a weather answer: an int code and a DataBean with the city and wendu, both strings.
 */
package com.lorreto.newfuxiyun.entity;

/**
 * Today's weather of a city; code 200 means found.
 */
public class WeatherEntity {
    /**
     * A primitive, so a missing code reads as 0 rather than null.
     */
    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private String city;
        /**
         * Kept as text, not as a number.
         */
        private String wendu;

        public String getCity() {
            return city;
        }

        public void setCity(String city) {
            this.city = city;
        }

        public String getWendu() {
            return wendu;
        }

        public void setWendu(String wendu) {
            this.wendu = wendu;
        }
    }
}
