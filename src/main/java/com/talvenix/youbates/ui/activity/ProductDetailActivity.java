/*
 * Shows one product: the routed ProductModel's merchant code, item id and shop id drive a fetch of
 * full details. On success the fetched model replaces the routed one and fills a header (image
 * banner, prices, coupon, commission, shop) above a list of the carousel images. Scrolling the
 * list fades the toolbar and status bar from transparent to white over the banner height, then
 * switches to dark icons and a title. Buy, share, the coupon row and the commission text all act
 * on the current product, so they use the fetched model once it arrives.
 */
package com.talvenix.youbates.ui.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.RelativeSizeSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.gyf.immersionbar.ImmersionBar;
import com.talvenix.youbates.R;
import com.talvenix.youbates.base.API;
import com.talvenix.youbates.base.BaseAppCompatActivity;
import com.talvenix.youbates.base.BaseCallBack;
import com.talvenix.youbates.base.CommissionDialogUtils;
import com.talvenix.youbates.base.MerchantCode;
import com.talvenix.youbates.base.ProgressDialogUtils;
import com.talvenix.youbates.base.RoutePath;
import com.talvenix.youbates.base.TextViewUtils;
import com.talvenix.youbates.base.Utils;
import com.talvenix.youbates.databinding.ActivityProductDetailBinding;
import com.talvenix.youbates.models.ProductModel;
import com.youth.banner.Banner;
import com.youth.banner.adapter.BannerAdapter;
import com.youth.banner.indicator.CircleIndicator;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

@Route(path = RoutePath.Product_Detail_Path)
public class ProductDetailActivity extends BaseAppCompatActivity {

    /**
     * Created only after a successful fetch; initHeaderData writes into it and depends on it being
     * set first.
     */
    private HeaderViewHolder headerViewHolder;
    private ActivityProductDetailBinding binding;
    /**
     * Set by ARouter.inject from the intent; until the fetch succeeds it holds only what the
     * caller routed in.
     */
    @Autowired()
    ProductModel product;

    /**
     * Scroll distance in pixels over which the toolbar fades in: 180dp less the status bar height.
     */
    private int mBannerHeight;

    private ProductImageDescAdapter productDetailAdapter;
    @Autowired()
    int productType;

    /**
     * Each HeaderViewHolder that is constructed appends the current product title here.
     */
    List<String> productTitles = new ArrayList<>();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityProductDetailBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Injection runs before getProductInfo, which dereferences product to build the request.
        ARouter.getInstance().inject(this);
        setSupportActionBar(binding.toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true); //设置返回键可用
        ImmersionBar.with(this).titleBarMarginTop(R.id.toolbar).statusBarDarkFont(true).init();

        getSupportActionBar().setTitle("");

        // For example, 180dp at density 2 is 360px; with a 50px status bar the fade spans 310px.
        mBannerHeight = Utils.dip2px(this, 180) - ImmersionBar.getStatusBarHeight(this);
        binding.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            private int totalDy = 0;

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Summing dy gives the list's offset from the top; clamping at zero keeps the
                // alpha below from going negative.
                totalDy += dy;
                if (totalDy < 0) {
                    totalDy = 0;
                }
                if (totalDy < mBannerHeight) {
                    // Alpha grows linearly with offset: with mBannerHeight 310 and totalDy 155,
                    // scale is 0.5 and alpha is (int) 127.5 = 127, a half-transparent white behind
                    // white icons.
                    float scale = (float) totalDy / mBannerHeight;
                    int color = Color.argb((int) (scale * 255), 255, 255, 255);
                    binding.toolbar.setBackgroundColor(color);
                    ImmersionBar.with(ProductDetailActivity.this).titleBarMarginTop(R.id.toolbar).statusBarColorInt(color).statusBarDarkFont(false).init();
                    binding.toolbar.setNavigationIcon(R.drawable.ic_arrow_back_white_24dp);
                    getSupportActionBar().setTitle("");
                } else {
                    // Past the banner the bar is fully white, so the back icon and status bar text
                    // switch to dark and the title appears.
                    int color = Color.WHITE;
                    binding.toolbar.setBackgroundColor(color);
                    ImmersionBar.with(ProductDetailActivity.this).titleBarMarginTop(R.id.toolbar).statusBarColorInt(color).statusBarDarkFont(true).init();
                    binding.toolbar.setNavigationIcon(R.drawable.ic_arrow_back_black_24dp);
                    getSupportActionBar().setTitle("详情");
                }
            }
        });

        // Both footer buttons share onViewClicked, which picks the action by view id.
        binding.shareButton.setOnClickListener(this::onViewClicked);
        binding.buyButton.setOnClickListener(this::onViewClicked);

        getProductInfo();
    }

    /**
     * Shows a progress dialog, then requests full details. The merchant code selects a request
     * path through MerchantCode.merchantPath, and the item and shop ids come from the routed
     * product.
     */
    private void getProductInfo() {
        ProgressDialogUtils.show(ProductDetailActivity.this, "加载中...");
        API.getServices().getProductInfoWithItemId(MerchantCode.merchantPath.get(product.getMerchantCode()),
                product.getItem_id(),
                product.getShop_id()).enqueue(new BaseCallBack<ProductModel>() {
            @Override
            public void onResponse(Call<ProductModel> call, Response<ProductModel> response) {
                // The progress dialog is dismissed first on both the response path and the failure
                // path.
                ProgressDialogUtils.dimiss();
                super.onResponse(call, response);
                if (response.isSuccessful()) {
                    // The fetched model keeps the routed merchant code; later buy, share and
                    // commission taps use it.
                    ProductModel newProduct = response.body();
                    newProduct.setMerchantCode(product.getMerchantCode());
                    product = newProduct;
                    // Without a coupon the buy button text becomes a plain buy-now label;
                    // otherwise its layout text stays.
                    if (TextUtils.isEmpty(product.getCoupon())) {
                        binding.buyButton.setText("立即购买");
                    }
                    // The footer is made visible only here, after a successful fetch.
                    binding.footer.setVisibility(View.VISIBLE);
                    productDetailAdapter = new ProductImageDescAdapter(R.layout.product_detail_item, product.getCarousel_images());
                    LinearLayoutManager linearLayoutManager = new LinearLayoutManager(ProductDetailActivity.this);
                    binding.recyclerView.setLayoutManager(linearLayoutManager);

                    // The header is inflated against the list for its layout params but not
                    // attached; addHeaderView places it above the image rows.
                    View headerView = getLayoutInflater().inflate(R.layout.product_detail_header, binding.recyclerView, false);
                    // HeaderViewHolder's constructor reads the fetched product's title and images,
                    // so it must follow the reassignment above.
                    headerViewHolder = new HeaderViewHolder(headerView);
                    productDetailAdapter.addHeaderView(headerView);

                    binding.recyclerView.setAdapter(productDetailAdapter);
                    // Runs last because it writes into the holder created above.
                    initHeaderData();
                } else {
                    // Any non-success response is shown as delisted. The dialog cannot be
                    // cancelled, and its only button finishes the activity.
                    new AlertDialog.Builder(ProductDetailActivity.this).setCancelable(false)
                            .setTitle("温馨提示")
                            .setMessage("此商品已下架！")
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    finish();
                                }
                            }).show();
                }
            }

            @Override
            public void onFailure(Call<ProductModel> call, Throwable t) {
                ProgressDialogUtils.dimiss();
                super.onFailure(call, t);
            }
        });
    }

    /**
     * Ids other than the two buttons are ignored.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.buyButton:
                product.openProduct(this);
                break;
            case R.id.shareButton:
                product.shareProduct(this);
                break;
        }
    }

    /**
     * Fills the header from product. Prices and the coupon arrive as strings and are parsed to
     * float, then formatted with at most two fraction digits in the device locale.
     */
    private void initHeaderData() {
        NumberFormat nf = NumberFormat.getInstance();
        nf.setMaximumFractionDigits(2);


        headerViewHolder.productName.setText(product.getTitle());
        headerViewHolder.productSaleCount.setText(product.getVolume());
        // An empty coupon hides both this coupon tag and the coupon info row further down.
        if (!TextUtils.isEmpty(product.getCoupon())) {
            headerViewHolder.productCoupon.setText(String.format("%s元券", nf.format(Float.parseFloat(product.getCoupon()))));
        } else {
            headerViewHolder.productCoupon.setVisibility(View.GONE);
        }
        // The estimated rebate is commission rate times original price: a rate of 0.5 and an
        // original price of "10" give 5, shown as 约返¥5.
        headerViewHolder.productCommission.setText(String.format("约返¥%s", nf.format(product.getCommission_rate() * Float.parseFloat(product.getOriginal_price()))));
        SpannableString str = new SpannableString(String.format("¥%s", nf.format(Float.parseFloat(product.getPrice()))));
        // Shrinks only the first character, the currency sign, to 70% of the price size.
        str.setSpan(new RelativeSizeSpan(0.7f), 0, 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

        headerViewHolder.productRealPrice.setText(str);
        headerViewHolder.productBrandName.setText(product.getShop_name());
        if (TextUtils.isEmpty(product.getCoupon())) {
            headerViewHolder.productCouponInfo.setVisibility(View.GONE);
        } else {
            headerViewHolder.productCouponInfo.setVisibility(View.VISIBLE);
            headerViewHolder.productCouponEndDate.setText("有效期至：" + product.getCoupon_end_date());
        }

        headerViewHolder.productPrice.setText(String.format("原价¥%s", nf.format(Float.parseFloat(product.getOriginal_price()))));
        // Tapping the commission text opens a dialog about the current product.
        headerViewHolder.productCommission.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CommissionDialogUtils.show(ProductDetailActivity.this, product);
            }
        });
    }


    /**
     * Holds the header views bound by ButterKnife and starts the image banner. It reads the
     * activity's product, so it is an inner class created after the fetch.
     */
    class HeaderViewHolder {
        @BindView(R.id.banner)
        Banner banner;
        @BindView(R.id.productPrice)
        TextView productPrice;
        @BindView(R.id.productRealPrice)
        TextView productRealPrice;
        @BindView(R.id.productSaleCount)
        TextView productSaleCount;
        @BindView(R.id.productName)
        TextView productName;
        @BindView(R.id.productCoupon)
        TextView productCoupon;
        @BindView(R.id.productCommission)
        TextView productCommission;
        @BindView(R.id.productBrandName)
        TextView productBrandName;
        @BindView(R.id.productCouponInfo)
        LinearLayout productCouponInfo;
        @BindView(R.id.productCouponEndDate)
        TextView productCouponEndDate;
        ImageAdapter imageAdapter;

        HeaderViewHolder(View view) {
            ButterKnife.bind(this, view);
            TextViewUtils.setMediumFont(productName);
            productTitles.add(product.getTitle());
            imageAdapter = new ImageAdapter(product.getCarousel_images());
            // The banner is tied to the activity lifecycle, shows a circle indicator and starts at
            // the first image.
            banner.addBannerLifecycleObserver(ProductDetailActivity.this)
                    .setAdapter(imageAdapter)
                    .setIndicator(new CircleIndicator(ProductDetailActivity.this))
                    .setStartPosition(0)
                    .start();
        }

        /**
         * Banner pages are full-size ImageViews cropped to fill; each image URL is loaded with
         * Glide.
         */
        public class ImageAdapter extends BannerAdapter<String, ImageAdapter.BannerViewHolder> {

            public ImageAdapter(List<String> datas) {
                super(datas);
            }


            @Override
            public BannerViewHolder onCreateHolder(ViewGroup parent, int viewType) {
                ImageView imageView = new ImageView(parent.getContext());
                imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                return new BannerViewHolder(imageView);
            }

            @Override
            public void onBindView(BannerViewHolder holder, String data, int position, int size) {
                Glide.with(ProductDetailActivity.this).load(data).into(holder.imageView);
            }

            class BannerViewHolder extends RecyclerView.ViewHolder {
                ImageView imageView;

                public BannerViewHolder(@NonNull ImageView view) {
                    super(view);
                    this.imageView = view;
                }
            }
        }

        /**
         * Tapping the coupon row opens the product the same way as the buy button.
         */
        @OnClick(R.id.productCouponInfo)
        public void onViewClicked() {
            product.openProduct(ProductDetailActivity.this);
        }
    }

    /**
     * Below the header, one row per carousel image URL, loaded with Glide into the productImage
     * view.
     */
    public class ProductImageDescAdapter extends BaseQuickAdapter<String, BaseViewHolder> implements LoadMoreModule {

        public ProductImageDescAdapter(int layoutResId, @Nullable List<String> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(@NonNull BaseViewHolder holder, String item) {
            Glide.with(ProductDetailActivity.this).load(item).into((ImageView) holder.getView(R.id.productImage));
        }
    }
}
