/*
 * Renders a mixed list in which each entity's item type picks one of three layouts, and its object
 * is cast to match: a String for headers, a MerchantModel for merchants, a ProductModel for
 * products. Product rows derive the commission estimate, coupon label and price strings by parsing
 * string fields as floats, so a non-numeric price, coupon or original price throws while binding.
 * Implementing LoadMoreModule gives the adapter the load-more footer that the home page drives.
 */
package com.talvenix.youbates.ui.home;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.RelativeSizeSpan;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.talvenix.youbates.App;
import com.talvenix.youbates.R;
import com.talvenix.youbates.base.TextViewUtils;
import com.talvenix.youbates.models.MerchantModel;
import com.talvenix.youbates.models.ProductModel;

import java.text.NumberFormat;
import java.util.List;

public class HomeMultipleItemAdapter extends BaseMultiItemQuickAdapter<HomeMultipleEntity, BaseViewHolder> implements LoadMoreModule {


    public HomeMultipleItemAdapter(List<HomeMultipleEntity> data) {
        super(data);
        // item types: 1 = section header, 2 = merchant, 3 = product
        addItemType(1, R.layout.home_section_header_view);
        addItemType(2, R.layout.home_merchant_view);
        addItemType(3, R.layout.home_product_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeMultipleEntity item) {


        // The holder's view type is the entity's item type, matched against the three layouts
        // registered in the constructor.
        switch (helper.getItemViewType()) {
            case 1:
                helper.setText(R.id.title, (String) item.getObject());
                break;
            case 2:
                MerchantModel merchantModel = (MerchantModel) item.getObject();
                // Loads with the application context, so the request is not tied to a fragment's
                // lifecycle.
                Glide.with(App.appContext).load(merchantModel.getLogo()).into((ImageView) helper.getView(R.id.merchantLogo));
                helper.setText(R.id.merchantName, merchantModel.getName());
                break;
            case 3:
                ProductModel product = (ProductModel) item.getObject();
                // Uses the default locale with at most two fraction digits and drops trailing
                // zeros, so 3.456 gives "3.46" and 12.50 gives "12.5".
                NumberFormat format = NumberFormat.getInstance();
                format.setMaximumFractionDigits(2);
                TextViewUtils.setMediumFont(helper.getView(R.id.productName));
                TextViewUtils.setMediumFont(helper.getView(R.id.productPrice));
                // Estimated rebate is rate times price: a rate of 0.2 and a price of "19.90" give
                // 3.98, shown as 约返¥3.98.
                helper.setText(R.id.productCommions, String.format("约返¥%s", format.format(product.getCommission_rate() * Float.parseFloat(product.getPrice()))));
                Glide.with(App.appContext).load(product.getImage()).placeholder(R.mipmap.background_image).into((ImageView) helper.getView(R.id.productImage));
                helper.setText(R.id.productName, product.getTitle());
                helper.setText(R.id.productBrand, product.getShop_name());
                helper.setText(R.id.productVolume, product.getVolume());
                String priceString;
                // A null or empty coupon hides the badge; both branches build the same price
                // string.
                if (TextUtils.isEmpty(product.getCoupon())) {
                    helper.setVisible(R.id.productCoupon, false);
                    priceString = String.format("¥ %s", format.format(Float.parseFloat(product.getPrice())));
                } else {
                    helper.setVisible(R.id.productCoupon, true);
                    // %.0f rounds the coupon to a whole number, so "5.00" shows as 券5.
                    helper.setText(R.id.productCoupon, String.format("券%.0f", Float.parseFloat(product.getCoupon())));
                    priceString = String.format("¥ %s", format.format(Float.parseFloat(product.getPrice())));
                }
                helper.setText(R.id.originalPrice, String.format("原价 ¥%s", format.format(Float.parseFloat(product.getOriginal_price()))));

                SpannableString spannableString = new SpannableString(priceString);
                RelativeSizeSpan sizeSpan = new RelativeSizeSpan(0.6f);
                // The span covers index 0 only, which is always the ¥ sign because both branches
                // start priceString with it, and shrinks it to 60% size.
                spannableString.setSpan(sizeSpan, 0, 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                helper.setText(R.id.productPrice, spannableString);
                break;
        }
    }
}
