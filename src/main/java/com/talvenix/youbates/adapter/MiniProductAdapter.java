/*
 * Binds one ProductModel to a grid card: image through Glide, title, shop, sales volume, an
 * optional coupon label, the original price, and a price whose currency sign is shrunk. The rebate
 * estimate shown is commission_rate times price.
 */
package com.talvenix.youbates.adapter;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.RelativeSizeSpan;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.talvenix.youbates.R;
import com.talvenix.youbates.base.TextViewUtils;
import com.talvenix.youbates.models.ProductModel;

import java.text.NumberFormat;
import java.util.List;

/**
 * Product card of the two-column grids (merchant_product_itmes), filled as HomeMultipleItemAdapter
 * fills a product row.
 */
public class MiniProductAdapter extends BaseQuickAdapter<ProductModel, BaseViewHolder> implements LoadMoreModule {
    /**
     * Used only as the Glide context for image loads.
     */
    private Context context;

    public MiniProductAdapter(Context context, int merchantCode, int layoutResId, List<ProductModel> data) {
        super(layoutResId, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, ProductModel product) {
        // Allows at most two decimals and forces no trailing zeros, so 39.90 shows as 39.9 and 12
        // as 12. The default locale also supplies digit grouping.
        NumberFormat format = NumberFormat.getInstance();
        format.setMaximumFractionDigits(2);
        TextViewUtils.setMediumFont(helper.getView(R.id.productName));
        TextViewUtils.setMediumFont(helper.getView(R.id.productPrice));

        // Estimated rebate = commission_rate × price: with a rate of 0.1 and price "25" the card
        // shows 约返¥2.5. price, original_price and any non-empty coupon must parse as floats, or
        // parseFloat throws during the bind.
        helper.setText(R.id.productCommions, String.format("约返¥%s", format.format(product.getCommission_rate() * Float.parseFloat(product.getPrice()))));

        Glide.with(context).load(product.getImage()).placeholder(R.mipmap.background_image).into((ImageView) helper.getView(R.id.productImage));
        helper.setText(R.id.productName, product.getTitle());
        helper.setText(R.id.productBrand, product.getShop_name());
        helper.setText(R.id.productVolume, product.getVolume());
        // Visibility is set in both branches because views are recycled: a card reused from a
        // product with a coupon would otherwise keep its old label. A coupon of "5.00" shows as
        // 券5.
        if (TextUtils.isEmpty(product.getCoupon())) {
            helper.setVisible(R.id.productCoupon, false);
        } else {
            helper.setVisible(R.id.productCoupon, true);
            helper.setText(R.id.productCoupon, String.format("券%.0f", Float.parseFloat(product.getCoupon())));
        }
        helper.setText(R.id.originalPrice, String.format("原价 ¥%s", format.format(Float.parseFloat(product.getOriginal_price()))));

        // The text starts with the sign and a space, so the span from 0 to 1 in the next step
        // touches only the sign.
        SpannableString spannableString = new SpannableString(String.format("¥ %s", format.format(Float.parseFloat(product.getPrice()))));
        // Shrinks the leading "¥" to 60%.
        spannableString.setSpan(new RelativeSizeSpan(0.6f), 0, 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        helper.setText(R.id.productPrice, spannableString);
    }
}
