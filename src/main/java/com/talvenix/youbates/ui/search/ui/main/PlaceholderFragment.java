/*
 * Fetches products for one merchant code and query in pages from the API service and shows them in
 * a two-column grid with a load-more footer. The hosting screen calls startSearch, which resets
 * the list and page and requests page 1. The adapter's load-more hook raises the page and requests
 * the next one, and the q, page and productList fields carry state between these calls and the
 * network callbacks. Tapping a card opens the product detail route and tapping its commission view
 * opens a dialog, both after the product is tagged with this fragment's merchant code.
 */
package com.talvenix.youbates.ui.search.ui.main;

import android.graphics.Rect;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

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
import com.talvenix.youbates.models.MerchantProductModel;
import com.talvenix.youbates.models.ProductModel;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Search results of a single merchant, shown as a paged product grid.
 */
public class PlaceholderFragment extends Fragment {

    /**
     * The bundle key holds the merchant code; newInstance and onCreate must use the same key.
     */
    private static final String ARG_MERCHANT_CODE = "section_number";
    private MiniProductAdapter productAdapter;

    private int merchantCode;
    /**
     * The last query from startSearch, reused by every later page request.
     */
    private String q;

    /**
     * 1-based page number; load-more raises it before a request and a failed later page lowers it
     * again.
     */
    private int page = 1;
    /**
     * The same list is given to the adapter and indexed by both click handlers, so positions match
     * adapter positions.
     */
    private List<ProductModel> productList = new ArrayList<ProductModel>();
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    public static PlaceholderFragment newInstance(int merchantCode) {
        PlaceholderFragment fragment = new PlaceholderFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(ARG_MERCHANT_CODE, merchantCode);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Relies on arguments set by newInstance; a fragment built any other way has none.
        merchantCode = getArguments().getInt(ARG_MERCHANT_CODE);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_search, container, false);
        ButterKnife.bind(this, view);
        productAdapter = new MiniProductAdapter(getContext(), merchantCode, R.layout.merchant_product_itmes, productList);
        productAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> baseQuickAdapter, View view, int i) {
                productClickAtIndex(i);
            }
        });
        productAdapter.addChildClickViewIds(R.id.productCommions);
        productAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The product is tagged with the merchant code before the dialog gets it.
                productList.get(position).setMerchantCode(merchantCode);
                CommissionDialogUtils.show(getContext(), productList.get(position));
            }
        });

        GridLayoutManager manager = new GridLayoutManager(getContext(), 2);
        recyclerView.setLayoutManager(manager);
        // Spaces a two-column grid with pixel offsets: 30 on outer edges and 15 on inner ones, so
        // adjacent cards are 30 apart. Position 0 (row 0, column 0) gets left 30, top 30, right
        // 15, bottom 15; position 3 (row 1, column 1) gets 15, 15, 30, 15.
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                int childAdapterPosition = parent.getChildAdapterPosition(view);
                int i = childAdapterPosition / 2;
                int j = childAdapterPosition % 2;
                if (i == 0) {
                    if (j == 0) {
                        outRect.set(30, 30, 15, 15);
                    } else {
                        outRect.set(15, 30, 30, 15);
                    }

                } else {
                    if (j == 0) {
                        outRect.set(30, 15, 15, 15);
                    } else {
                        outRect.set(15, 15, 30, 15);
                    }
                }

            }
        });
        recyclerView.setAdapter(productAdapter);

        productAdapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // The page is raised before the request so search asks for the next page;
                // onFailure lowers it again.
                page++;
                search();
            }
        });
        productAdapter.getLoadMoreModule().setAutoLoadMore(true);
        // Load-more is not triggered when the first page does not fill the screen.
        productAdapter.getLoadMoreModule().setEnableLoadMoreIfNotFullPage(false);

        return view;
    }

    /**
     * Uses productAdapter, which onCreateView sets, so it expects the view to exist. Any shown
     * results are cleared before the new query and page 1 are requested.
     */
    public void startSearch(String q) {
        if (productList.size() > 0) {
            productList.clear();
            productAdapter.notifyDataSetChanged();
        }
        this.q = q;
        this.page = 1;
        search();
    }

    private void search() {
        // The merchant code is mapped to its path segment through merchantPath and sent with the
        // current query and page.
        API.getServices().searchProductWithKeyWords(MerchantCode.merchantPath.get(merchantCode), q, page).enqueue(new BaseCallBack<MerchantProductModel>() {
            @Override
            public void onResponse(Call<MerchantProductModel> call, Response<MerchantProductModel> response) {
                super.onResponse(call, response);
                if (response.isSuccessful()) {
                    // Page 1 replaces the whole list; later pages are appended, and an empty later
                    // page turns load-more off and ends the footer.
                    if (page == 1) {
                        productList.clear();
                        productList.addAll(response.body().getResults());
                        // Passes productList itself, so the adapter and the click handlers keep
                        // sharing one list.
                        productAdapter.setList(productList);
                    } else {
                        productAdapter.addData(response.body().getResults());

                        if (response.body().getResults().size() == 0) {
                            productAdapter.getLoadMoreModule().setEnableLoadMore(false);
                            productAdapter.getLoadMoreModule().loadMoreEnd(true);
                        } else {
                            productAdapter.getLoadMoreModule().loadMoreComplete();
                        }
                    }

                    productAdapter.notifyDataSetChanged();
                }

            }

            @Override
            public void onFailure(Call<MerchantProductModel> call, Throwable t) {
                super.onFailure(call, t);
                // A failed later page shows the load-more failure footer, and the page steps back
                // so a tap on it asks for that page again.
                if (page != 1) {
                    page--;
                    productAdapter.getLoadMoreModule().loadMoreFail();
                }
            }
        });
    }

    private void productClickAtIndex(int position) {
        productList.get(position).setMerchantCode(merchantCode);

        // Routes to the product detail screen, passing the tapped product and a productType of 1.
        ARouter.getInstance().build("/product/detail").withObject("product", productList.get(position)).withInt("productType", 1).navigation();
    }

}
