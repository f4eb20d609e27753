package com.lorreto.newfuxiyun.entity;

/**
 * Where the device is, by its IP address; return_code "0" means found.
 */
public class LocationEntity {
    private String return_code;
    private String city;

    public String getReturn_code() {
        return return_code;
    }

    public void setReturn_code(String return_code) {
        this.return_code = return_code;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }
}
