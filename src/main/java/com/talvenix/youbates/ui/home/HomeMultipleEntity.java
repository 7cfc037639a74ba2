package com.talvenix.youbates.ui.home;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * One cell of the home grid. itemType picks the layout (1 header, 2 merchant, 3 product) and the
 * type of object (String, MerchantModel, ProductModel); spanSize is its width out of 60 spans.
 */
public class HomeMultipleEntity implements MultiItemEntity {
    private int itemType;
    private int spanSize;
    private Object object;

    public HomeMultipleEntity(int itemType, int spanSize, Object object) {
        this.itemType = itemType;
        this.spanSize = spanSize;
        this.object = object;
    }

    @Override
    public int getItemType() {
        return itemType;
    }

    public int getSpanSize() {
        return spanSize;
    }

    public Object getObject() {
        return object;
    }
}
