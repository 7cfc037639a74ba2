/*
 * Shows the user's pending-rebate orders as a paged list with pull-to-refresh and load-more,
 * fetched one page at a time from the getOrders service. The page field is shared state. Load-more
 * advances it before fetching, refresh resets it to 1, and the response callback uses it to decide
 * whether to replace the list or append to it. When the response's next link is null, the
 * load-more footer is told there is nothing further to fetch. A failed load-more steps page back
 * so the same page can be requested again.
 */
package com.talvenix.youbates.ui.profile;

import android.os.Bundle;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.talvenix.youbates.App;
import com.talvenix.youbates.R;
import com.talvenix.youbates.base.API;
import com.talvenix.youbates.base.BaseAppCompatActivity;
import com.talvenix.youbates.base.BaseCallBack;
import com.talvenix.youbates.base.RoutePath;
import com.talvenix.youbates.base.TextViewUtils;
import com.talvenix.youbates.databinding.ActivityWillRebatesBinding;
import com.talvenix.youbates.models.OrdersModel;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

@Route(path = RoutePath.WILLREBATES_PATH, extras = RoutePath.NEED_LOGIN)
public class WillRebatesActivity extends BaseAppCompatActivity {

    private ActivityWillRebatesBinding binding;

    /**
     * The adapter is built over this very list object, so the callback only clears or appends to
     * it and then calls notifyDataSetChanged. Reassigning the field would detach it from the
     * adapter.
     */
    private List<OrdersModel.ResultsBean> order_list = new ArrayList<>();
    private OrderAdapter orderAdapter;

    /**
     * The 1-based number of the page most recently requested. Page 1 means the list is being
     * replaced, and any higher number means results are appended.
     */
    private int page = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityWillRebatesBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setTitle("待返现");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setElevation(0);
        orderAdapter = new OrderAdapter(R.layout.will_rebates_item, order_list);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerView.setAdapter(orderAdapter);

        orderAdapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // The page is advanced before the request, so getOrders sends the new number. For
                // example, after page 1 has loaded, reaching the footer requests page 2; if that
                // fails, onFailure sets page back to 1.
                page = page + 1;
                getOrders();
            }
        });

        binding.swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                page = 1;
                // Load-more is switched back on as part of the refresh, so paging after a refresh
                // starts again from page 2.
                orderAdapter.getLoadMoreModule().setEnableLoadMore(true);
                getOrders();
            }
        });
        binding.swipeRefreshLayout.setColorSchemeColors(getResources().getColor(R.color.main_text_red_color));

        // This layout is shown while the adapter holds no items, for example when page 1 returns
        // an empty result list.
        orderAdapter.setEmptyView(R.layout.no_daifan_layout);

        // Initial load of page 1, since page starts at 1.
        getOrders();

    }


    /**
     * Requests the current page (the second argument is always 1). Retrofit delivers the callback
     * on the main thread, so it can touch the views and list directly. Every outcome stops the
     * refresh spinner.
     */
    private void getOrders() {
        API.getServices().getOrders(page, 1).enqueue(new BaseCallBack<OrdersModel>() {
            @Override
            public void onResponse(Call<OrdersModel> call, Response<OrdersModel> response) {
                super.onResponse(call, response);
                binding.swipeRefreshLayout.setRefreshing(false);
                if (response.isSuccessful()) {
                    // On page 1, old rows are dropped before the new results are added, so a
                    // refresh replaces the list rather than duplicating it.
                    if (page == 1) {
                        order_list.clear();
                    }

                    // A null next link means this is the last page. loadMoreEnd(false) keeps the
                    // footer visible in its end state instead of hiding it.
                    if (response.body().getNext() == null) {
                        orderAdapter.getLoadMoreModule().loadMoreEnd(false);
                    } else {
                        orderAdapter.getLoadMoreModule().loadMoreComplete();
                    }
                    order_list.addAll(response.body().getResults());
                    orderAdapter.notifyDataSetChanged();
                } else {
                    // A non-2xx response leaves the list untouched and ends paging.
                    orderAdapter.getLoadMoreModule().loadMoreEnd(false);
                }
            }

            @Override
            public void onFailure(Call<OrdersModel> call, Throwable t) {
                super.onFailure(call, t);
                binding.swipeRefreshLayout.setRefreshing(false);
                // Only a load-more request reports failure in the footer, and its page steps back
                // so a tap on the footer asks for that page again. A failed page-1 load just stops
                // the refresh spinner.
                if (page != 1) {
                    page = page - 1;
                    orderAdapter.getLoadMoreModule().loadMoreFail();
                }
            }
        });
    }

    /**
     * Implementing LoadMoreModule is what makes getLoadMoreModule() available on this adapter for
     * the footer calls above.
     */
    private static class OrderAdapter extends BaseQuickAdapter<OrdersModel.ResultsBean, BaseViewHolder> implements LoadMoreModule {
        public OrderAdapter(int layoutResId, List<OrdersModel.ResultsBean> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder baseViewHolder, OrdersModel.ResultsBean item) {

            TextViewUtils.setMediumFont(baseViewHolder.getView(R.id.orderStatus));
            TextViewUtils.setMediumFont(baseViewHolder.getView(R.id.commions));
            TextViewUtils.setMediumFont(baseViewHolder.getView(R.id.orderPrice));

            baseViewHolder.setText(R.id.productName, item.getDesc());
            baseViewHolder.setText(R.id.orderPrice, "¥" + item.getAmount());
            baseViewHolder.setText(R.id.commions, "¥" + item.getCommion());
            baseViewHolder.setText(R.id.orderStatus, item.getStatus_value());
            Glide.with(App.appContext).load(item.getImage()).placeholder(R.mipmap.background_image).into((ImageView) baseViewHolder.getView(R.id.itemImage));
        }
    }

}
