/*
 * Pairs a tab title and merchant code with a result fragment created once in the constructor, so
 * each tab keeps a single fragment for its whole life.
 */
package com.talvenix.youbates.ui.search;

import com.talvenix.youbates.ui.search.ui.main.PlaceholderFragment;

public class SearchTabsModel {

    private String title;
    private int merchantCode;
    private PlaceholderFragment placeholderFragment;

    public SearchTabsModel(String title, int merchantCode) {
        this.title = title;
        this.merchantCode = merchantCode;
        // The fragment is built here with this code as its argument.
        this.placeholderFragment = PlaceholderFragment.newInstance(merchantCode);
    }

    public String getTitle() {
        return title;
    }

    public int getMerchantCode() {
        return merchantCode;
    }

    public PlaceholderFragment getPlaceholderFragment() {
        return placeholderFragment;
    }
}
