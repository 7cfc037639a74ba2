/*
 * Shows the home page's grid of section headers, a merchant block and a paged list of ranked
 * products, on a 60-span grid where each entity's span size sets its width. initViews seeds two
 * empty headers and requests merchants, which are inserted after the first header. Product pages
 * come from the ranking endpoint through pull-to-refresh and load-more, which share the page
 * counter. The adapter is built on homeMultipleEntities, and the span lookup, click handlers and
 * item decoration all index that list by adapter position. totalMerchantCount links the merchant
 * load to the decoration's column choice for products.
 */
package com.talvenix.youbates.ui.home;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.GridSpanSizeLookup;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.google.gson.Gson;
import com.talvenix.youbates.R;
import com.talvenix.youbates.base.API;
import com.talvenix.youbates.base.BaseCallBack;
import com.talvenix.youbates.base.CommissionDialogUtils;
import com.talvenix.youbates.base.MerchantCode;
import com.talvenix.youbates.base.OpenUtils;
import com.talvenix.youbates.models.MerchantModel;
import com.talvenix.youbates.models.ProductModel;
import com.talvenix.youbates.ui.home.merchants.MerchantDetailActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

public class HomePageFragment extends Fragment {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    private View view = null;
    private List<HomeMultipleEntity> homeMultipleEntities = new ArrayList<>();
    HomeMultipleItemAdapter multipleItemAdapter;
    /**
     * Starts at 0, so the first load-more request asks for page 1, the same page a refresh asks
     * for.
     */
    private int page = 0;
    /**
     * Counts merchants inserted by getHomeMerchants; the decoration subtracts it from a product's
     * position to pick its column.
     */
    private int totalMerchantCount = 0;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflates and binds only once; later calls return the cached root.
        if (view == null) {
            view = inflater.inflate(R.layout.fragment_home_page, container, false);
            ButterKnife.bind(this, view);
            initViews();
        }
        setHasOptionsMenu(true);
        return view;
    }

    private void initViews() {

        // Two full-width headers with empty text: merchants are inserted between them and products
        // follow the second.
        homeMultipleEntities.add(new HomeMultipleEntity(1, 60, ""));
        homeMultipleEntities.add(new HomeMultipleEntity(1, 60, ""));
        multipleItemAdapter = new HomeMultipleItemAdapter(homeMultipleEntities);
        // With 60 spans, widths of 60, 12 and 30 give one header, five merchants or two products
        // per row.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 60);
        recyclerView.setLayoutManager(gridLayoutManager);
        recyclerView.addItemDecoration(new GridSpacingItemDecoration());
        multipleItemAdapter.setGridSpanSizeLookup(new GridSpanSizeLookup() {
            @Override
            public int getSpanSize(GridLayoutManager gridLayoutManager, int viewType, int position) {
                // Reads each row's width from its entity, so the list and the adapter positions
                // must stay in step.
                HomeMultipleEntity multipleEntity = homeMultipleEntities.get(position);
                return multipleEntity.getSpanSize();
            }
        });

        recyclerView.setAdapter(multipleItemAdapter);

        // Only productCommions reports child clicks; the handler below casts to ProductModel
        // because the adapter fills that view only in product rows.
        multipleItemAdapter.addChildClickViewIds(R.id.productCommions);
        multipleItemAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                HomeMultipleEntity multipleEntity = homeMultipleEntities.get(position);
                ProductModel product = (ProductModel) multipleEntity.getObject();
                // Sets the Taobao merchant code the same way the product item click does.
                product.setMerchantCode(MerchantCode.taobao);
                CommissionDialogUtils.show(getContext(), product);
            }
        });
        multipleItemAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                HomeMultipleEntity multipleEntity = homeMultipleEntities.get(position);
                // Type 2 is a merchant and type 3 a product; header taps do nothing.
                if (multipleEntity.getItemType() == 2) {
                    MerchantModel merchantModel = (MerchantModel) multipleEntity.getObject();
                    // Ele.me, Meituan and Fliggy open through OpenUtils. Any other merchant opens
                    // MerchantDetailActivity.
                    if (merchantModel.getCode() == MerchantCode.elme) {
                        OpenUtils.openELM(getActivity());
                    } else if (merchantModel.getCode() == MerchantCode.meituanwaimai) {
                        OpenUtils.openMeiTuan(getContext());
                    } else if (merchantModel.getCode() == MerchantCode.fz) {
                        OpenUtils.openFZ(getActivity());
                    } else {
                        Intent intent = new Intent(getContext(), MerchantDetailActivity.class);
                        // Other merchants go to the detail screen as Gson JSON under the
                        // "merchant" extra.
                        intent.putExtra("merchant", new Gson().toJson(multipleEntity.getObject()));
                        startActivity(intent);
                    }
                } else if (multipleEntity.getItemType() == 3) {
                    ProductModel product = (ProductModel) multipleEntity.getObject();
                    product.setMerchantCode(MerchantCode.taobao);
                    // Passes the product itself to the detail route after setting its merchant
                    // code.
                    ARouter.getInstance().build("/product/detail").withObject("product", product).navigation();
                }
            }
        });

        multipleItemAdapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // The page advances before the request; both failure paths step it back.
                page++;
                getRankingProducts();
            }
        });

        // Requests the next page as soon as the footer comes into view, even when the list does
        // not yet fill the screen.
        multipleItemAdapter.getLoadMoreModule().setAutoLoadMore(true);

        multipleItemAdapter.getLoadMoreModule().setEnableLoadMoreIfNotFullPage(true);

        swipeRefreshLayout.setColorSchemeColors(getResources().getColor(R.color.main_text_red_color));

        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Refresh restarts at page 1 and re-enables load-more, which an empty page turns
                // off; the page-1 response then drops the old products.
                page= 1;
                multipleItemAdapter.getLoadMoreModule().setEnableLoadMore(true);
                getRankingProducts();
            }
        });
        // Only the ranking callbacks turn the spinner off; the merchant request leaves it running.
        swipeRefreshLayout.setRefreshing(true);
        getHomeMerchants();
    }

    private void getHomeMerchants() {
        API.getServices().getHomeMerchants(1).enqueue(new BaseCallBack<List<MerchantModel>>() {
            @Override
            public void onResponse(Call<List<MerchantModel>> call, Response<List<MerchantModel>> response) {
                super.onResponse(call, response);
                if (response.isSuccessful()) {
                    // Removes earlier merchant rows first, so a repeated request replaces the
                    // block instead of adding to it.
                    List<HomeMultipleEntity> merchantEntities = new ArrayList<>();
                    for (HomeMultipleEntity entity : homeMultipleEntities) {
                        if (entity.getItemType() == 2) {
                            merchantEntities.add(entity);
                        }
                    }
                    homeMultipleEntities.removeAll(merchantEntities);
                    // merchants go right after the first section header
                    for (int i = 0; i < response.body().size(); i++) {
                        totalMerchantCount++;
                        // Inserts at i + 1: with [header, header] and three merchants the list
                        // becomes [header, M0, M1, M2, header].
                        homeMultipleEntities.add(i + 1, new HomeMultipleEntity(2, 12, response.body().get(i)));
                    }
                }
                // Notifies even on an error status, when the list is unchanged.
                multipleItemAdapter.notifyDataSetChanged();
            }

            @Override
            public void onFailure(Call<List<MerchantModel>> call, Throwable t) {
                super.onFailure(call, t);
            }
        });
    }

    private void getRankingProducts() {
        API.getServices().getHomeRanking(page).enqueue(new BaseCallBack<JSONObject>() {
            @Override
            public void onResponse(Call<JSONObject> call, Response<JSONObject> response) {

                // Stops the spinner on any response, before the status check.
                swipeRefreshLayout.setRefreshing(false);

                super.onResponse(call, response);
                if (response.isSuccessful()) {
                    // Page 1 means a fresh start, so old product rows are removed while headers
                    // and merchants stay.
                    if (page == 1) {
                        List<HomeMultipleEntity> products = new ArrayList<>();
                        for (HomeMultipleEntity entity : homeMultipleEntities) {
                            if (entity.getItemType() == 3) {
                                products.add(entity);
                            }
                        }
                        homeMultipleEntities.removeAll(products);
                    }
                    JSONArray jsonArray = response.body().getJSONArray("data");
                    // An empty page marks the end: load-more is turned off until the next refresh
                    // re-enables it.
                    if (jsonArray.size() == 0) {
                        multipleItemAdapter.getLoadMoreModule().setEnableLoadMore(false);
                        multipleItemAdapter.getLoadMoreModule().loadMoreEnd(true);
                    } else {
                        multipleItemAdapter.getLoadMoreModule().loadMoreComplete();
                    }
                    // The raw cast treats each array element as a JSONObject; an element of
                    // another type throws ClassCastException here.
                    for (JSONObject object : (List<JSONObject>) (List) jsonArray) {
                        ProductModel product = new ProductModel();
                        product.setTitle(object.getString("title"));
                        product.setItem_id(object.getString("goodsId"));
                        // Daily sales shown as a whole number, so 1234.0 becomes 已售1234.
                        product.setVolume(String.format("已售%.0f", object.getFloat("dailySales")));
                        product.setCoupon_url(object.getString("couponLink"));
                        product.setUrl(object.getString("itemLink"));
                        // A mainPic not starting with "http" gets "https:" prefixed, which turns a
                        // scheme-relative value beginning with // into a full URL.
                        product.setImage(object.getString("mainPic").startsWith("http") ? object.getString("mainPic") : String.format("https:%s", object.getString("mainPic")));
                        // shopType 0 gets the first label and any other value the second.
                        product.setShop_name(object.getIntValue("shopType") == 0 ? "淘宝" : "天猫");
                        // A zero couponPrice becomes "0", which is not empty, so the adapter still
                        // shows the coupon badge.
                        product.setCoupon(String.format("%.0f", object.getFloat("couponPrice")));
                        product.setOriginal_price(String.format("%.2f", object.getDouble("originalPrice")));
                        product.setPrice(String.format("%.2f", object.getDouble("actualPrice")));
                        // commissionRate arrives as a percentage; 20 becomes 0.2, the factor the
                        // adapter multiplies by the price.
                        product.setCommission_rate(object.getDouble("commissionRate") / 100);
                        product.setCoupon_end_date(String.format("有效期至:%s", object.getString("couponEndTime")));
                        // The comma-separated imgs string becomes the carousel list, one entry per
                        // comma-separated part.
                        product.setCarousel_images(Arrays.asList(object.getString("imgs").split(",")));
                        // Appends through the adapter with span 30, two products per row.
                        multipleItemAdapter.addData(new HomeMultipleEntity(3, 30, product));
                    }
                    multipleItemAdapter.notifyDataSetChanged();
                } else {
                    // An error status fails the load as a network failure does.
                    page--;
                    multipleItemAdapter.getLoadMoreModule().loadMoreFail();
                }
            }

            @Override
            public void onFailure(Call<JSONObject> call, Throwable t) {
                super.onFailure(call, t);
                swipeRefreshLayout.setRefreshing(false);
                // Marks the load as failed and leaves load-more enabled so it can be retried; the
                // page steps back so the retry asks for the failed page again.
                page--;
                multipleItemAdapter.getLoadMoreModule().setEnableLoadMore(true);
                multipleItemAdapter.getLoadMoreModule().loadMoreFail();
            }
        });
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    public class GridSpacingItemDecoration extends RecyclerView.ItemDecoration {
        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            int position = parent.getChildAdapterPosition(view);
            // Skips positions past the data list, such as the load-more footer, and views with no
            // position (RecyclerView.NO_POSITION).
            if (position >= 0 && position < homeMultipleEntities.size()) {
                HomeMultipleEntity entity = homeMultipleEntities.get(position);
                if (entity.getItemType() == 1) {
                    // Headers get no inset.
                    outRect.top = 0;
                    outRect.left = 0;
                    outRect.right = 0;
                    outRect.bottom = 0;
                } else if (entity.getItemType() == 2) {
                    // Merchants start at position 1, five to a row (span 12 of 60). The last of
                    // each row, at positions 5, 10, 15 and so on, also gets a right inset.
                    if ((position - 1) % 5 == 4) {
                        outRect.set(15, 20, 15, 0);
                    } else {
                        outRect.set(15, 20, 0, 0);
                    }
                } else if (entity.getItemType() == 3) {
                    // Products alternate columns by position less the merchant count: with three
                    // merchants the first product sits at 5, giving 2, even, so it gets the wide
                    // left inset; position 6 gives the wide right inset.
                    if ((position - totalMerchantCount) % 2 == 0) {
                        outRect.set(30, 16, 15, 16);
                    } else {
                        outRect.set(15, 16, 30, 16);
                    }
                }
            }
        }
    }
}
