package com.talvenix.youbates.models;

import java.util.List;

/**
 * One page of products; next is null on the last page.
 */
public class MerchantProductModel {
    private String next;
    private List<ProductModel> results;

    public String getNext() {
        return next;
    }

    public void setNext(String next) {
        this.next = next;
    }

    public List<ProductModel> getResults() {
        return results;
    }

    public void setResults(List<ProductModel> results) {
        this.results = results;
    }
}
