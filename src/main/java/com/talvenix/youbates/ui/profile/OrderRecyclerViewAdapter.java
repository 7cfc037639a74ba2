/*
 * Fills one order row from an OrdersModel.ResultsBean. BaseQuickAdapter calls convert for each
 * bound row, and convert sets the fonts and texts and starts two Glide image loads. Implementing
 * LoadMoreModule is what gives the adapter the getLoadMoreModule that order screens use to page.
 */
package com.talvenix.youbates.ui.profile;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.talvenix.youbates.App;
import com.talvenix.youbates.R;
import com.talvenix.youbates.base.TextViewUtils;
import com.talvenix.youbates.models.OrdersModel;

import java.util.List;

/**
 * Order rows (fragment_order) of the order tabs and the order search. Clicks on reBuyButton and
 * commions are handled by the screen through addChildClickViewIds.
 */
public class OrderRecyclerViewAdapter extends BaseQuickAdapter<OrdersModel.ResultsBean, BaseViewHolder> implements LoadMoreModule {

    /**
     * layoutResId is the row layout inflated for every item, so it must contain each id that
     * convert looks up.
     */
    public OrderRecyclerViewAdapter(int layoutResId, List<OrdersModel.ResultsBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, OrdersModel.ResultsBean item) {
        // This runs on every bind and does not depend on the item, so recycled rows get the medium
        // font again as well.
        TextViewUtils.setMediumFont(baseViewHolder.getView(R.id.orderStatus));
        TextViewUtils.setMediumFont(baseViewHolder.getView(R.id.commions));
        TextViewUtils.setMediumFont(baseViewHolder.getView(R.id.orderPrice));

        baseViewHolder.setText(R.id.productName, item.getDesc());
        // The amount and the commission are shown as the model gives them, after a ¥ sign, with no
        // formatting here.
        baseViewHolder.setText(R.id.orderPrice, "¥" + item.getAmount());
        baseViewHolder.setText(R.id.commions, "¥" + item.getCommion());
        baseViewHolder.setText(R.id.orderStatus, item.getStatus_value());
        baseViewHolder.setText(R.id.merchantName, item.getMerchant().getName());
        baseViewHolder.setText(R.id.orderId, "订单号: " + item.getOrder_id());
        baseViewHolder.setText(R.id.date, item.getCreate_date());
        // Both loads use the application context and share one placeholder, which shows until the
        // image arrives.
        Glide.with(App.appContext).load(item.getMerchant().getLogo()).placeholder(R.mipmap.background_image).into((ImageView) baseViewHolder.getView(R.id.merchantLogo));
        Glide.with(App.appContext).load(item.getImage()).placeholder(R.mipmap.background_image).into((ImageView) baseViewHolder.getView(R.id.itemImage));
    }
}
