package com.talvenix.youbates.models;

import java.io.Serializable;

/**
 * A merchant of the home row: code (see MerchantCode), name and logo url.
 */
public class MerchantModel implements Serializable {
    private int code;
    private String name;
    private String logo;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }
}
