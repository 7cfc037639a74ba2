package com.talvenix.youbates.ui.profile;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.talvenix.youbates.R;
import com.talvenix.youbates.base.API;
import com.talvenix.youbates.base.BaseCallBack;
import com.talvenix.youbates.base.OrderCommissionDialogUtils;
import com.talvenix.youbates.databinding.FragmentOrderListBinding;
import com.talvenix.youbates.databinding.NoOrderLayoutBinding;
import com.talvenix.youbates.models.OrdersModel;
import com.talvenix.youbates.models.ProductModel;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

/**
 * One tab of OrdersActivity: the orders of one status (-1 all, 0..4), one page per request.
 * Pull-to-refresh restarts at page 1, and reaching the list end fetches the next page.
 */
public class OrderFragment extends Fragment {

    private static final String ARG_STATUS = "status";

    private int status = -1;
    private int page = 1;
    private FragmentOrderListBinding binding;
    /**
     * The adapter holds this same list, so it is cleared and appended in place and then announced
     * with notifyDataSetChanged.
     */
    private List<OrdersModel.ResultsBean> fragment_order_list = new ArrayList<>();
    private OrderRecyclerViewAdapter orderRecyclerViewAdapter;

    public OrderFragment() {
        // Required empty public constructor
    }

    /**
     * The status goes into the arguments, so a recreated fragment still has it.
     */
    public static OrderFragment newInstance(int status) {
        OrderFragment fragment = new OrderFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_STATUS, status);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            status = getArguments().getInt(ARG_STATUS);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentOrderListBinding.inflate(inflater, container, false);
        binding.list.setLayoutManager(new LinearLayoutManager(getContext()));
        orderRecyclerViewAdapter = new OrderRecyclerViewAdapter(R.layout.fragment_order, fragment_order_list);
        binding.list.setAdapter(orderRecyclerViewAdapter);

        //再次购买按钮, 返利明细
        orderRecyclerViewAdapter.addChildClickViewIds(R.id.reBuyButton, R.id.commions);
        orderRecyclerViewAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                OrdersModel.ResultsBean item = fragment_order_list.get(position);
                switch (view.getId()) {
                    case R.id.reBuyButton:
                        ProductModel productModel = new ProductModel();
                        productModel.setItem_id(item.getItem_id());
                        productModel.setShop_id(item.getShop_id());
                        productModel.setMerchantCode(item.getMerchant().getCode());
                        ARouter.getInstance().build("/product/detail")
                                .withObject("product", productModel)
                                .navigation();
                        break;
                    case R.id.commions:
                        OrderCommissionDialogUtils.show(getContext(), item);
                        break;
                }
            }
        });

        orderRecyclerViewAdapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                page++;
                getOrders();
            }
        });

        binding.swipeRefreshLayout.setColorSchemeColors(getResources().getColor(R.color.main_text_red_color));
        binding.swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                page = 1;
                orderRecyclerViewAdapter.getLoadMoreModule().setEnableLoadMore(true);
                getOrders();
            }
        });

        orderRecyclerViewAdapter.setEmptyView(NoOrderLayoutBinding.inflate(getLayoutInflater()).getRoot());
        // The empty view stays off until the first answer, so it does not show while loading.
        orderRecyclerViewAdapter.setUseEmpty(false);

        // A view created again (the pager drops far tabs) starts over at page 1.
        page = 1;
        binding.swipeRefreshLayout.setRefreshing(true);
        getOrders();
        return binding.getRoot();
    }

    private void getOrders() {
        API.getServices().getOrders(page, status).enqueue(new BaseCallBack<OrdersModel>() {
            @Override
            public void onResponse(@NonNull Call<OrdersModel> call, @NonNull Response<OrdersModel> response) {
                super.onResponse(call, response);
                binding.swipeRefreshLayout.setRefreshing(false);
                if (response.isSuccessful()) {
                    // Page 1 replaces the list; later pages append.
                    if (page == 1) {
                        fragment_order_list.clear();
                    }
                    // Items first: the load-more state is not set while the list is empty, so a
                    // new first page would keep the end state of an earlier last page.
                    fragment_order_list.addAll(response.body().getResults());
                    // A null next link marks the last page.
                    if (response.body().getNext() == null) {
                        orderRecyclerViewAdapter.getLoadMoreModule().loadMoreEnd(false);
                    } else {
                        orderRecyclerViewAdapter.getLoadMoreModule().loadMoreComplete();
                    }
                    orderRecyclerViewAdapter.setUseEmpty(true);
                    orderRecyclerViewAdapter.notifyDataSetChanged();
                } else {
                    orderRecyclerViewAdapter.getLoadMoreModule().loadMoreEnd(false);
                }
            }

            @Override
            public void onFailure(@NonNull Call<OrdersModel> call, Throwable t) {
                super.onFailure(call, t);
                binding.swipeRefreshLayout.setRefreshing(false);
                // Only a load-more request shows the failed footer, stepping back a page so the
                // retry asks for the failed one.
                if (page != 1) {
                    page--;
                    orderRecyclerViewAdapter.getLoadMoreModule().loadMoreFail();
                }
            }
        });
    }
}
