/*
 * A merchant's product category as returned by API.getMerchantProductCategory; Serializable so it
 * can be put in an Intent or Bundle extra.
 */
package com.talvenix.youbates.models;

import java.io.Serializable;

/**
 * One product category of a merchant.
 */
public class CategoryModel implements Serializable {
    private int id;
    private String name;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
