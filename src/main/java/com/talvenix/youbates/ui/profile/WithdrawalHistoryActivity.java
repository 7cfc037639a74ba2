/*
 * Shows the user's withdrawal requests as a list that is loaded from the server one page at a
 * time. onCreate connects a RecyclerView to an adapter that shares the withdrawal_history_item
 * list. Pull-to-refresh sets page back to 1 and load-more increases it, then both call getHistory.
 * The callback clears the shared list only for page 1, appends each page's results, and tells the
 * load-more footer whether another page exists, so page must be set before each request. Tapping a
 * row whose status is 2 shows that row's failure message.
 */
package com.talvenix.youbates.ui.profile;

import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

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
import com.talvenix.youbates.base.ToastUtils;
import com.talvenix.youbates.models.WithdrawalModel;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

@Route(path = RoutePath.WITHDRAWAL_HISTORY_PATH, extras = RoutePath.NEED_LOGIN)
public class WithdrawalHistoryActivity extends BaseAppCompatActivity {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    /**
     * Page number sent with each request, starting at 1; it changes before getHistory runs and
     * steps back by one when a later page fails.
     */
    private int page = 1;
    private WithdrawalHistoryAdapter withdrawalHistoryAdapter;
    /**
     * The adapter is given this list by reference, so rows change by clearing or appending here
     * and then calling notifyDataSetChanged; onItemClick also reads from it by adapter position.
     */
    private List<WithdrawalModel.ResultsBean> withdrawal_history_item = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_withdrawal_history);
        ButterKnife.bind(this);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setElevation(0);

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);

        withdrawalHistoryAdapter = new WithdrawalHistoryAdapter(R.layout.withdrawal_history_item, withdrawal_history_item);
        recyclerView.setAdapter(withdrawalHistoryAdapter);
        swipeRefreshLayout.setColorSchemeColors(getResources().getColor(R.color.main_text_red_color));

        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                page = 1;
                getHistory();
            }
        });

        withdrawalHistoryAdapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Increased before the request, so after pages 1 and 2 are shown this asks for
                // page 3.
                page += 1;
                getHistory();
            }
        });

        withdrawalHistoryAdapter.setEmptyView(R.layout.no_tixian_layout);

        getHistory();
    }

    /**
     * Finds the tapped row by its adapter position in the shared list. Only status 2 does
     * anything, showing a long toast; every other status is ignored.
     */
    public void onItemClick(View view) {
        int position = recyclerView.getChildAdapterPosition(view);
        WithdrawalModel.ResultsBean resultsBean = withdrawal_history_item.get(position);
        if (resultsBean.getStatus() == 2) {
            ToastUtils.makeToast(resultsBean.getFail_message(), Toast.LENGTH_LONG);
        }
    }

    public class WithdrawalHistoryAdapter extends BaseQuickAdapter<WithdrawalModel.ResultsBean, BaseViewHolder> implements LoadMoreModule {
        public WithdrawalHistoryAdapter(int layoutId, List<WithdrawalModel.ResultsBean> data) {
            super(layoutId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, WithdrawalModel.ResultsBean item) {
            TextViewUtils.setMediumFont(helper.getView(R.id.title));
            TextViewUtils.setMediumFont(helper.getView(R.id.amount));
            // Caps the amount at two decimals using the default locale's format. In an English
            // locale, an amount of "1234.567" shows as 1,234.57 followed by the yuan suffix.
            NumberFormat numberFormat = NumberFormat.getInstance();
            numberFormat.setMaximumFractionDigits(2);
            // Account type 0 selects the first title and summary. Any other value selects the
            // second pair, and that summary also appends the stored user name.
            helper
                    .setText(R.id.title, item.getAccount_type() == 0 ? "微信提现" : "支付宝提现")
                    .setText(R.id.amount, String.format("%s元", numberFormat.format(Float.parseFloat(item.getAmount()))))
                    .setText(R.id.summary, item.getAccount_type() == 0 ? "提现到微信" : "提现到支付宝：" + item.getUser_name())
                    .setText(R.id.date, item.getCreate_date())
                    .setText(R.id.status, item.getStatus_value());
        }
    }

    /**
     * The callback reads the page field when the reply arrives, not when the request was sent.
     */
    private void getHistory() {
        API.getServices().getWithdrawals(page).enqueue(new BaseCallBack<WithdrawalModel>() {
            @Override
            public void onResponse(Call<WithdrawalModel> call, Response<WithdrawalModel> response) {
                super.onResponse(call, response);
                if (response.isSuccessful()) {
                    // Only a page-1 reply stops the refresh spinner and drops the old rows, so a
                    // refresh replaces the list while later pages append to it.
                    if (page == 1) {
                        swipeRefreshLayout.setRefreshing(false);
                        withdrawal_history_item.clear();
                    }

                    // A null next link marks the last page, so load-more is ended with gone set to
                    // false. Otherwise the footer is reset for the next scroll.
                    if (response.body().getNext() == null) {
                        withdrawalHistoryAdapter.getLoadMoreModule().loadMoreEnd(false);
                    } else {
                        withdrawalHistoryAdapter.getLoadMoreModule().loadMoreComplete();
                    }

                    // The list was changed in place, so the whole adapter is redrawn.
                    withdrawal_history_item.addAll(response.body().getResults());
                    withdrawalHistoryAdapter.notifyDataSetChanged();
                } else {
                    // A non-2xx reply leaves the list unchanged, stops the spinner and ends
                    // load-more.
                    swipeRefreshLayout.setRefreshing(false);
                    withdrawalHistoryAdapter.getLoadMoreModule().loadMoreEnd(false);
                }
            }

            @Override
            public void onFailure(Call<WithdrawalModel> call, Throwable t) {
                super.onFailure(call, t);
                // The spinner stops on every failure, whether it came from a refresh or from
                // load-more.
                swipeRefreshLayout.setRefreshing(false);
                // The first page has no load-more footer to mark, so only later pages get
                // loadMoreFail(), stepping back a page so the retry asks for the failed one.
                if (page != 1) {
                    page -= 1;
                    withdrawalHistoryAdapter.getLoadMoreModule().loadMoreFail();
                }
            }
        });
    }
}
