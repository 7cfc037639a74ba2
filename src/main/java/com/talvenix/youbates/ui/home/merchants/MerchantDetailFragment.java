/*
 * Shows a two-column, paginated grid of one merchant's products within one category, used as a
 * page of the merchant screen's tabs. The merchant and category arrive as serializable arguments.
 * onCreateView sets up the adapter, click handlers, spacing, pull-to-refresh and load-more, then
 * fetches page 1. requestProducts asks for the current page of the category under the merchant's
 * path, and the callback replaces the backing list on page 1 or appends later pages, ending paging
 * when the reply has no next page. Both click handlers stamp the merchant's code on the tapped
 * product before handing it on.
 */
package com.talvenix.youbates.ui.home.merchants;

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

import com.alibaba.android.arouter.launcher.ARouter;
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
import com.talvenix.youbates.databinding.FragmentHomeProductsBinding;
import com.talvenix.youbates.models.CategoryModel;
import com.talvenix.youbates.models.MerchantModel;
import com.talvenix.youbates.models.MerchantProductModel;
import com.talvenix.youbates.models.ProductModel;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

/**
 * A simple {@link Fragment} subclass.
 * Use the {@link MerchantDetailFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class MerchantDetailFragment extends Fragment {

    private FragmentHomeProductsBinding binding;

    /**
     * One-based page of the request in flight; refresh resets it to 1 and load-more increments it
     * before calling requestProducts.
     */
    private int page = 1;
    private MiniProductAdapter merchantProductsAdapter;
    /**
     * Backing list given to the adapter; the click handlers read it by adapter position, so it
     * must match what the adapter shows.
     */
    private List<ProductModel> fragment_merchant_products = new ArrayList<>();
    private MerchantModel merchantModel;
    private CategoryModel categoryModel;

    public MerchantDetailFragment() {
        // Required empty public constructor
    }


    /**
     * Both models must be Serializable for putSerializable; the arguments are restored when the
     * system recreates the fragment through the empty constructor.
     */
    public static MerchantDetailFragment newInstance(MerchantModel merchantModel, CategoryModel categoryModel) {
        MerchantDetailFragment fragment = new MerchantDetailFragment();
        Bundle args = new Bundle();
        args.putSerializable("merchant",merchantModel);
        args.putSerializable("category",categoryModel);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // Both values are needed by onCreateView and requestProducts.
            merchantModel = (MerchantModel) getArguments().getSerializable("merchant");
            categoryModel = (CategoryModel) getArguments().getSerializable("category");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        binding = FragmentHomeProductsBinding.inflate(getLayoutInflater());
        // The adapter gets the merchant's own code, the same value the click handlers stamp on
        // products.
        merchantProductsAdapter = new MiniProductAdapter(getContext(),merchantModel.getCode(),R.layout.merchant_product_itmes,fragment_merchant_products);
        merchantProductsAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick( BaseQuickAdapter<?, ?> adapter, View view, int position) {
                productClickAtIndex(position);
            }
        });
        // Only this child view raises onItemChildClick, which opens the commission dialog for that
        // row.
        merchantProductsAdapter.addChildClickViewIds(R.id.productCommions);
        merchantProductsAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                fragment_merchant_products.get(position).setMerchantCode(merchantModel.getCode());
                CommissionDialogUtils.show(getContext(),fragment_merchant_products.get(position));
            }
        });
        // The decoration below assumes the same span count of 2 when deriving row and column.
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 2);
        binding.recyclerView.setLayoutManager(layoutManager);
        binding.recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // With margin 30, position 1 (row 0, col 1) gets left 15, top 30, right 30, bottom
                // 15, and position 2 (row 1, col 0) gets left 30, top 15, right 15, bottom 15.
                // Inner gaps add up to 30, matching the outer left, right and top edges.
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
        binding.recyclerView.setAdapter(merchantProductsAdapter);
        binding.swipeRefreshLayout.setColorSchemeColors(getResources().getColor(R.color.main_text_red_color));
        binding.swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                page = 1;
                requestProducts();
            }
        });
        // Shows the spinner for the first request at the end of this method; each callback path
        // clears it.
        binding.swipeRefreshLayout.setRefreshing(true);
        merchantProductsAdapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                page++;
                requestProducts();
            }
        });
        // Load-more triggers as the end of the list scrolls into view, but not while the list is
        // shorter than the screen.
        merchantProductsAdapter.getLoadMoreModule().setAutoLoadMore(true);
        merchantProductsAdapter.getLoadMoreModule().setEnableLoadMoreIfNotFullPage(false);
        requestProducts();
        return binding.getRoot();
    }


    private void productClickAtIndex(int index){
        fragment_merchant_products.get(index).setMerchantCode(merchantModel.getCode());
        ARouter.getInstance().build("/product/detail")
                .withObject("product", fragment_merchant_products.get(index))
                .navigation();
    }

    private void requestProducts(){
        // The path comes from MerchantCode.merchantPath for the merchant's code, and the category
        // id and page follow it.
        API.getServices().getProductWithCategory(MerchantCode.merchantPath.get(merchantModel.getCode()),categoryModel.getId(),page).enqueue(new BaseCallBack<MerchantProductModel>() {
            @Override
            public void onResponse(Call<MerchantProductModel> call, Response<MerchantProductModel> response) {
                binding.swipeRefreshLayout.setRefreshing(false);
                super.onResponse(call, response);
                if (response.isSuccessful()){
                    // Page 1 replaces the whole list; the next-page check below is made only for
                    // later pages.
                    if (page==1){
                        fragment_merchant_products.clear();
                        fragment_merchant_products.addAll(response.body().getResults());
                        merchantProductsAdapter.setList(fragment_merchant_products);
                    }else{
                        merchantProductsAdapter.addData(response.body().getResults());
                        // A null next value marks the last page, so load-more is turned off and
                        // the list is marked as ended; otherwise the footer is reset for the next
                        // scroll.
                        if (response.body().getNext()==null){
                            merchantProductsAdapter.getLoadMoreModule().setEnableLoadMore(false);
                            merchantProductsAdapter.getLoadMoreModule().loadMoreEnd(true);
                        }else{
                            merchantProductsAdapter.getLoadMoreModule().loadMoreComplete();
                        }
                    }
                    merchantProductsAdapter.notifyDataSetChanged();
                }else{
                    // An unsuccessful status also turns load-more off and marks the list as ended.
                    merchantProductsAdapter.getLoadMoreModule().setEnableLoadMore(false);
                    merchantProductsAdapter.getLoadMoreModule().loadMoreEnd(true);
                }
            }

            @Override
            public void onFailure(Call<MerchantProductModel> call, Throwable t) {
                super.onFailure(call, t);
                binding.swipeRefreshLayout.setRefreshing(false);
                // On failure, the footer shows the failed state and automatic loading is turned
                // off.
                merchantProductsAdapter.getLoadMoreModule().setEnableLoadMore(false);
                merchantProductsAdapter.getLoadMoreModule().loadMoreFail();
            }
        });
    }
}
