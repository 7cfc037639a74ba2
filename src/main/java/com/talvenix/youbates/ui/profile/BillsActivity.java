/*
 * Shows the signed-in user's bills as a paged pull-to-refresh list, reached through its route
 * path. Each page comes from API.getServices().getBills and lands in the shared bills list that
 * the static Adapter renders. The page field links the gestures to getBills: a swipe sets it to 1
 * and re-enables paging, reaching the end increments it, and the reply reads it to decide between
 * replacing and appending. onCreate wires the adapter, both listeners and the empty view, then
 * loads page 1.
 */
package com.talvenix.youbates.ui.profile;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.talvenix.youbates.R;
import com.talvenix.youbates.base.API;
import com.talvenix.youbates.base.BaseAppCompatActivity;
import com.talvenix.youbates.base.BaseCallBack;
import com.talvenix.youbates.base.RoutePath;
import com.talvenix.youbates.base.TextViewUtils;
import com.talvenix.youbates.databinding.ActivityBillsBinding;
import com.talvenix.youbates.models.BillsModel;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

@Route(path = RoutePath.BILLS_PATH, extras = RoutePath.NEED_LOGIN)
public class BillsActivity extends BaseAppCompatActivity {

    /**
     * Changed in place by getBills and followed by notifyDataSetChanged on the adapter built from
     * it.
     */
    private List<BillsModel.ResultsBean> bills = new ArrayList<>();
    /**
     * 1-based; read again when a reply arrives, not when the request was sent.
     */
    private int page = 1;
    private Adapter adapter;
    private ActivityBillsBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = ActivityBillsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setElevation(0);

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        binding.recyclerView.setLayoutManager(layoutManager);
        // Created before the listeners, which call its load-more module.
        adapter = new Adapter(R.layout.bills_item, bills);
        binding.recyclerView.setAdapter(adapter);

        binding.swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                page = 1;
                // Undoes a loadMoreEnd left by an earlier last page or error.
                adapter.getLoadMoreModule().setEnableLoadMore(true);
                getBills();
            }
        });

        adapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // For example, from page 3 the next scroll to the end asks for page 4.
                page++;
                getBills();
            }
        });

        adapter.setEmptyView(R.layout.no_bills_layout);

        binding.swipeRefreshLayout.setColorSchemeColors(getResources().getColor(R.color.main_text_red_color));

        // First load, page 1.
        getBills();
    }

    private void getBills() {
        API.getServices().getBills(page).enqueue(new BaseCallBack<BillsModel>() {
            @Override
            public void onResponse(Call<BillsModel> call, Response<BillsModel> response) {
                // The spinner stops on any HTTP reply, even an error status.
                binding.swipeRefreshLayout.setRefreshing(false);
                super.onResponse(call, response);

                if (response.isSuccessful()) {
                    // Only page 1 replaces rows; later pages append.
                    if (page == 1) bills.clear();
                    // A null next link means no further pages, so the end footer is shown.
                    if (response.body().getNext() == null) {
                        adapter.getLoadMoreModule().loadMoreEnd(false);
                    } else {
                        adapter.getLoadMoreModule().loadMoreComplete();
                    }
                    bills.addAll(response.body().getResults());
                    adapter.notifyDataSetChanged();
                } else {
                    // An error status ends paging until a swipe turns it back on.
                    adapter.getLoadMoreModule().loadMoreEnd(false);
                }
            }

            @Override
            public void onFailure(Call<BillsModel> call, Throwable t) {
                super.onFailure(call, t);
                binding.swipeRefreshLayout.setRefreshing(false);
                // A failed first page keeps the current list. Only a failed later page shows the
                // load-more failure footer, and its page steps back so a tap on the footer asks
                // for it again.
                if (page != 1) {
                    page--;
                    adapter.getLoadMoreModule().loadMoreFail();
                }
            }
        });
    }


    /**
     * Static, so it holds no reference to the activity; LoadMoreModule provides the module used
     * for paging.
     */
    public static class Adapter extends BaseQuickAdapter<BillsModel.ResultsBean, BaseViewHolder> implements LoadMoreModule {
        public Adapter(int layoutResId, List<BillsModel.ResultsBean> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder holder, BillsModel.ResultsBean item) {
            TextViewUtils.setMediumFont(holder.getView(R.id.amount));
            TextViewUtils.setMediumFont(holder.getView(R.id.summary));
            // Locale-dependent format with at most two decimals: "1234.567" shows as "1,234.57"
            // under a US locale.
            NumberFormat format = NumberFormat.getInstance();
            format.setMaximumFractionDigits(2);

            // The amount must be a numeric string. Positive values get a plus sign and red text,
            // so "12.5" becomes "+12.5". Zero and negatives are shown as formatted, in black, so
            // "-3" stays "-3".
            if (Float.parseFloat(item.getAmount()) > 0) {
                holder.setText(R.id.amount, "+" + format.format(Double.parseDouble(item.getAmount())));
                holder.setTextColorRes(R.id.amount, R.color.main_text_red_color);
            } else {
                holder.setText(R.id.amount, format.format(Double.parseDouble(item.getAmount())));
                holder.setTextColorRes(R.id.amount, R.color.main_text_black_color);
            }
            // The balance is added to its label as received, without the two-decimal formatting
            // used for the amount.
            holder.setText(R.id.balance, "余额：¥" + item.getBalance());
            holder.setText(R.id.orderId, item.getOrder_id());
            holder.setText(R.id.summary, item.getSummary());
            holder.setText(R.id.date, item.getCreate_date());
        }
    }
}
