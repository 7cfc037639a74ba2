/*
 * Searches the user's orders by submitted text and shows the results a page at a time. Submitting
 * a query resets `page` to 1 and calls `searchOrder`. Scrolling to the end of the list raises
 * `page` and calls it again with the same query. Each response is added to `fragment_order_list`,
 * the list the adapter was built on, and then the adapter is notified. The results stay hidden
 * while the search field has focus, and a re-buy tap opens the product detail route for that
 * order's item.
 */
package com.talvenix.youbates.ui.profile;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.gyf.immersionbar.ImmersionBar;
import com.talvenix.youbates.R;
import com.talvenix.youbates.base.API;
import com.talvenix.youbates.base.BaseCallBack;
import com.talvenix.youbates.databinding.ActivityOrderSearchBinding;
import com.talvenix.youbates.models.OrdersModel;
import com.talvenix.youbates.models.ProductModel;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

public class OrderSearchActivity extends AppCompatActivity {


    private ActivityOrderSearchBinding binding;
    /**
     * Handed to the adapter at construction, so `searchOrder` edits this same list in place and
     * then notifies the adapter.
     */
    private List<OrdersModel.ResultsBean> fragment_order_list = new ArrayList<>();
    private OrderRecyclerViewAdapter orderRecyclerViewAdapter;
    /**
     * A 1-based page number sent with each request: reset on submit, raised on load-more, lowered
     * again when a load-more fails.
     */
    private int page = 1;
    /**
     * The last submitted text, so load-more requests reuse it rather than whatever is currently
     * typed.
     */
    private String query = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = ActivityOrderSearchBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        ImmersionBar.with(this)
                .keyboardEnable(false)
                .titleBar(binding.toolbar)
                .fitsSystemWindows(true)
                .init();

        //返回
        binding.backButton.setOnClickListener(this::onViewClicked);

        // Expands the search view when the screen opens so the user can type at once.
        binding.searchView.onActionViewExpanded();

        binding.searchView.setOnQueryTextFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // The list shows only while the field lacks focus, so it is hidden during typing.
                binding.recyclerView.setVisibility(!hasFocus ? View.VISIBLE : View.GONE);
            }
        });

        binding.searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String text) {
                // Clearing focus fires the focus listener above, which makes the results list
                // visible again.
                binding.searchView.clearFocus();
                query = text;
                page = 1;
                searchOrder();
                return false;
            }

            @Override
            public boolean onQueryTextChange(String text) {
                return false;
            }
        });


        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));

        orderRecyclerViewAdapter = new OrderRecyclerViewAdapter(R.layout.fragment_order, fragment_order_list);
        binding.recyclerView.setAdapter(orderRecyclerViewAdapter);

        //再次购买按钮
        orderRecyclerViewAdapter.addChildClickViewIds(R.id.reBuyButton);
        orderRecyclerViewAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                // The position indexes `fragment_order_list` directly, which is valid because the
                // adapter displays that same list.
                OrdersModel.ResultsBean item = fragment_order_list.get(position);
                ProductModel productModel = new ProductModel();
                productModel.setItem_id(item.getItem_id());
                productModel.setShop_id(item.getShop_id());
                productModel.setMerchantCode(item.getMerchant().getCode());
                // `withObject` passes the ProductModel through ARouter's serialization service to
                // the detail page.
                ARouter.getInstance().build("/product/detail")
                        .withObject("product", productModel)
                        .navigation();
            }
        });
        orderRecyclerViewAdapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // For example, after page 1 is shown, reaching the end requests page 2 with the
                // same query.
                page++;
                searchOrder();
            }
        });
        // The empty layout is registered but turned off, so before any search the blank list does
        // not show it.
        orderRecyclerViewAdapter.setEmptyView(R.layout.order_search_empty_view);
        orderRecyclerViewAdapter.setUseEmpty(false);

    }


    private void searchOrder() {
        API.getServices().searchOrders(page, query).enqueue(new BaseCallBack<OrdersModel>() {
            @Override
            public void onResponse(@NonNull Call<OrdersModel> call, @NonNull Response<OrdersModel> response) {
                super.onResponse(call, response);
                // A non-successful response ends paging for this query instead of offering a
                // retry, and `page` keeps its current value.
                if (response.isSuccessful()) {
                    // Page 1 means a fresh query. If "a" had loaded three pages and "b" is then
                    // submitted, the three pages are cleared before b's first page is added.
                    if (page == 1) {
                        fragment_order_list.clear();
                    }
                    // Items first: the load-more state is not set while the list is empty, so a
                    // new first page would keep the end state of an earlier last page.
                    fragment_order_list.addAll(response.body().getResults());
                    // A null `next` marks the last page, so further scrolling asks for nothing
                    // more.
                    if (response.body().getNext()==null) {
                        orderRecyclerViewAdapter.getLoadMoreModule().loadMoreEnd(false);
                    } else {
                        orderRecyclerViewAdapter.getLoadMoreModule().loadMoreComplete();
                    }
                    orderRecyclerViewAdapter.notifyDataSetChanged();
                    // The empty layout is turned on only after a successful response, so a search
                    // with zero results shows it.
                    orderRecyclerViewAdapter.setUseEmpty(true);
                } else {
                    //加载全部。
                    orderRecyclerViewAdapter.getLoadMoreModule().loadMoreEnd(false);
                }
            }

            @Override
            public void onFailure(@NonNull Call<OrdersModel> call, Throwable throwable) {
                super.onFailure(call, throwable);
                // Only load-more failures show the retry state, stepping back a page so the retry
                // asks for the failed one; a failed first page leaves the list as it was.
                if (page != 1) {
                    // For example, if page 3 fails, `page` drops to 2 and the retry raises it back
                    // to 3.
                    page--;
                    //加载失败了
                    orderRecyclerViewAdapter.getLoadMoreModule().loadMoreFail();
                }
            }
        });
    }

    /**
     * click event
     */
    public void onViewClicked(View view) {
        // Closes this screen and returns to the previous one.
        finish();
    }


}
