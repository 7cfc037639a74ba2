/*
 * Shows a two-column, paginated grid of products for the category id passed in the arguments, with
 * pull-to-refresh and automatic load-more. onCreateView sets up the adapter, click handlers,
 * spacing and paging listeners, then starts the first request. requestProducts fetches the page
 * held in the page field, and parserProduct turns the returned JSON list into ProductModel
 * objects. The callback then either replaces the shared list (page 1) or appends to the adapter.
 * Refresh resets page to 1 and load-more increments it before each request, so page names the page
 * being fetched when the callback runs. Item taps and commission taps both read from the same
 * backing list by adapter position.
 */
package com.talvenix.youbates.ui.home;

import android.graphics.Rect;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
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
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.talvenix.youbates.R;
import com.talvenix.youbates.adapter.MiniProductAdapter;
import com.talvenix.youbates.base.API;
import com.talvenix.youbates.base.BaseCallBack;
import com.talvenix.youbates.base.CommissionDialogUtils;
import com.talvenix.youbates.base.MerchantCode;
import com.talvenix.youbates.models.MerchantModel;
import com.talvenix.youbates.models.ProductModel;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

public class HomeProductsFragment extends Fragment {
    /**
     * Category id sent with every request; it stays 0 when the fragment has no arguments.
     */
    private int cid;
    /**
     * One-based page of the request in flight; the callback's choice between replacing and
     * appending depends on it.
     */
    private int page = 1;
    private MiniProductAdapter miniProductAdapter;
    /**
     * Backing list handed to the adapter; the click handlers index into it by adapter position, so
     * it must match what the adapter shows.
     */
    private List<ProductModel> fragment_merchant_products = new ArrayList<>();
    private MerchantModel merchantModel;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;

    public HomeProductsFragment() {
        // Required empty public constructor
    }

    /**
     * cid travels in the arguments rather than a constructor parameter, so it is restored when the
     * system recreates the fragment through the empty constructor.
     */
    public static HomeProductsFragment newInstance(int cid) {
        HomeProductsFragment fragment = new HomeProductsFragment();
        Bundle args = new Bundle();
        args.putInt("cid", cid);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            cid = getArguments().getInt("cid");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_merchant_products, container, false);
        ButterKnife.bind(this,view);
        // The Taobao merchant code is fixed for this screen; the click handlers below stamp
        // the same value on each product.
        miniProductAdapter = new MiniProductAdapter(getContext(),MerchantCode.taobao,R.layout.merchant_product_itmes,fragment_merchant_products);
        miniProductAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick( BaseQuickAdapter<?, ?> adapter, View view, int position) {
                productClickAtIndex(position);
            }
        });
        // Only views registered here raise onItemChildClick, which opens the commission dialog; a
        // tap elsewhere on the cell goes to the item click listener.
        miniProductAdapter.addChildClickViewIds(R.id.productCommions);
        miniProductAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The code is set before the dialog opens, so the dialog receives a product that
                // already carries it.
                fragment_merchant_products.get(position).setMerchantCode(MerchantCode.taobao);
                CommissionDialogUtils.show(getContext(),fragment_merchant_products.get(position));
            }
        });
        // Two spans per row; the decoration below derives row and column from the position with
        // the same count of 2, so changing one means changing the other.
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 2);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // With margin 30, position 0 (row 0, col 0) gets left 30, top 30, right 15, bottom
                // 15, and position 3 (row 1, col 1) gets left 15, top 15, right 30, bottom 15.
                // Neighbouring halves add up to 30, matching the outer left, right and top edges,
                // while the bottom of the last row gets 15.
                int pos = parent.getChildAdapterPosition(view);
                int line = pos / 2;
                int col = pos % 2;
                int margin = 30;
                if (line == 0) {
                    //第一排 边距依次为左上右下
                    if (col == 0) {
                        outRect.set(margin, margin, margin /2, margin/2);
                    }else{
                        outRect.set(margin/2, margin, margin , margin /2);
                    }
                }else{
                    //后面的行 边距依次为左上右下
                    if (col==0){
                        outRect.set(margin, margin /2, margin /2, margin/2);
                    }else{
                        outRect.set(margin /2, margin /2, margin, margin/2);
                    }
                }
            }
        });
        recyclerView.setAdapter(miniProductAdapter);
        swipeRefreshLayout.setColorSchemeColors(getResources().getColor(R.color.main_text_red_color));
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                page = 1;
                requestProducts();
            }
        });
        // Shows the spinner for the request made at the end of this method; every callback path
        // turns it off again.
        swipeRefreshLayout.setRefreshing(true);
        miniProductAdapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                page++;
                requestProducts();
            }
        });
        // Load-more fires by itself as the end of the list scrolls into view, but not while the
        // list is too short to fill the screen.
        miniProductAdapter.getLoadMoreModule().setAutoLoadMore(true);
        miniProductAdapter.getLoadMoreModule().setEnableLoadMoreIfNotFullPage(false);
        // This first request uses page 1 from the field initializer.
        requestProducts();
        return view;

    }

    /**
     * Stamps the Taobao code on the product before passing it to the detail route.
     */
    private void productClickAtIndex(int index){
        fragment_merchant_products.get(index).setMerchantCode(MerchantCode.taobao);
        ARouter.getInstance().build("/product/detail")
                .withObject("product", fragment_merchant_products.get(index))
                .navigation();
    }

    /**
     * Maps each object of the array to a ProductModel and formats numbers into display strings.
     * For example, monthSales 1234.6 becomes a fixed prefix plus "1235", couponPrice 5.0 becomes
     * "5", originalPrice 19.9 becomes "19.90", and commissionRate 20 becomes 0.2. An empty array
     * gives an empty list, never null.
     */
    @NonNull
    List<ProductModel> parserProduct(JSONArray array){
        List<ProductModel> productModels = new ArrayList<>();
        // The raw double cast lets the fastjson array, a list of plain objects, be looped as
        // JSONObject; an element of any other type throws ClassCastException here.
        for (JSONObject object : (Iterable<JSONObject>) (Iterable) array){
            ProductModel temp = new ProductModel();
            temp.setItem_id(object.getString("goodsId"));
            temp.setTitle(object.getString("title"));
            temp.setVolume(String.format("已售%.0f", object.getFloat("monthSales")));
            temp.setCoupon_url(object.getString("couponLink"));
            temp.setUrl(object.getString("itemLink"));
            String image_url = object.getString("mainPic");
            // A value without the http prefix, such as one starting with two slashes, gets the
            // https scheme prepended; values already starting with https also match "http" and are
            // kept as they are.
            if (image_url.startsWith("http"))
                temp.setImage(object.getString("mainPic"));
            else
                temp.setImage(String.format("https:%s",object.getString("mainPic")));
            temp.setShop_name(object.getString("shopName"));
            temp.setCoupon(String.format("%.0f",object.getFloat("couponPrice")));
            temp.setOriginal_price(String.format("%.2f",object.getDouble("originalPrice")));
            temp.setPrice(String.format("%.2f",object.getDouble("actualPrice")));
            temp.setCommission_rate(object.getDouble("commissionRate")/100);
            temp.setCoupon_end_date(String.format("有效期至:%s",object.getString("couponEndTime")));
            if (object.containsKey("imgs")){
                // A value of "a,b" yields ["a", "b"]. Arrays.asList returns a fixed-size list, so
                // it cannot be added to or removed from. When the key is absent,
                // setCarousel_images is not called.
                List<String> sub_list = Arrays.asList(object.getString("imgs").split(","));
                temp.setCarousel_images(sub_list);
            }
            productModels.add(temp);
        }
        return productModels;
    }

    private void requestProducts(){
        API.getServices().getTaoBaoBigCategoryProducts(page,cid).enqueue(new BaseCallBack<JSONObject>() {
            @Override
            public void onResponse(Call<JSONObject> call, Response<JSONObject> response) {
                // Stopped first, for both successful and unsuccessful responses.
                swipeRefreshLayout.setRefreshing(false);
                super.onResponse(call, response);
                if (response.isSuccessful()){
                    // Expects the body to hold data.list; the size of the parsed page decides the
                    // paging state below.
                    List<ProductModel> productModelList = parserProduct(response.body().getJSONObject("data").getJSONArray("list"));
                    // Page 1 (initial load or refresh) replaces the whole list; later pages are
                    // appended, and an empty later page turns load-more off and marks the list as
                    // ended.
                    if (page==1){
                        fragment_merchant_products.clear();
                        fragment_merchant_products.addAll(productModelList);
                        // The adapter receives the same list instance it was built with.
                        miniProductAdapter.setList(fragment_merchant_products);
                    }else{
                        miniProductAdapter.addData(productModelList);
                        if (productModelList.size()==0){
                            miniProductAdapter.getLoadMoreModule().setEnableLoadMore(false);
                            miniProductAdapter.getLoadMoreModule().loadMoreEnd(true);
                        }else{
                            miniProductAdapter.getLoadMoreModule().loadMoreComplete();
                        }
                    }
                    miniProductAdapter.notifyDataSetChanged();
                }else{
                    // An unsuccessful status also turns load-more off and marks the list as ended.
                    miniProductAdapter.getLoadMoreModule().setEnableLoadMore(false);
                    miniProductAdapter.getLoadMoreModule().loadMoreEnd(true);
                }
            }

            @Override
            public void onFailure(Call<JSONObject> call, Throwable t) {
                super.onFailure(call, t);
                swipeRefreshLayout.setRefreshing(false);
                miniProductAdapter.getLoadMoreModule().setEnableLoadMore(false);
                // On a network or conversion failure, the footer shows the failed state and
                // automatic loading is turned off.
                miniProductAdapter.getLoadMoreModule().loadMoreFail();
            }
        });
    }
}
