/*
 * Shows a paged list of messages with pull-to-refresh and load-more, fetching each page through
 * API.getServices().getMessage and rendering one shared list through the inner adapter. The page
 * field is state shared by both gestures: a swipe resets it to 1, reaching the end increments it,
 * and requestMessages reads it both when sending and when the reply arrives. Page 1 replaces the
 * list and later pages append to it. The first request goes out in onViewCreated, only after the
 * adapter, listeners and empty view exist.
 */
package com.talvenix.youbates.ui.message;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.gyf.immersionbar.ImmersionBar;
import com.gyf.immersionbar.components.SimpleImmersionFragment;
import com.talvenix.youbates.R;
import com.talvenix.youbates.base.API;
import com.talvenix.youbates.base.BaseCallBack;
import com.talvenix.youbates.base.TextViewUtils;
import com.talvenix.youbates.databinding.FragmentMessageBinding;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

public class MessageFragment extends SimpleImmersionFragment {

    /**
     * requestMessages changes this list in place and then calls notifyDataSetChanged on the
     * adapter built from it.
     */
    private List<MessageModel.ResultsBean> resultsBeanList = new ArrayList<>();
    private MessageDataAdapter messageDataAdapter;
    /**
     * 1-based page number; it is read again inside the callback, so a swipe or scroll that changes
     * it before a reply arrives changes how that reply is treated.
     */
    private int page = 1;
    /**
     * Set in onCreateView; the network callbacks use it to stop the refresh spinner.
     */
    private FragmentMessageBinding binding;

    @Override
    public void initImmersionBar() {
        // Dark status bar icons on a white status bar and navigation bar, with the content kept
        // clear of the system bars.
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .keyboardEnable(false)
                .navigationBarColor(R.color.white)
                .fitsSystemWindows(true, R.color.white)  //使用该属性,必须指定状态栏颜色
                .init();
    }


    public MessageFragment() {
        // Required empty public constructor
    }

    /**
     * Both parameters are ignored; the fragment gets no arguments bundle.
     */
    public static MessageFragment newInstance(String param1, String param2) {
        MessageFragment fragment = new MessageFragment();
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        binding = FragmentMessageBinding.inflate(getLayoutInflater());

        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);



        // Built before the listeners below, since they reach its load-more module.
        messageDataAdapter = new MessageDataAdapter(R.layout.message_item_layout, resultsBeanList);
        binding.recyclerView.setAdapter(messageDataAdapter);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                page = 1;
                // Re-enables paging that an earlier last page or error ended.
                messageDataAdapter.getLoadMoreModule().setEnableLoadMore(true);
                requestMessages();
            }
        });

        messageDataAdapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // For example, with page 2 shown, reaching the end asks for page 3.
                page++;
                requestMessages();
            }
        });

        // Shown while resultsBeanList is empty, such as before the first reply.
        messageDataAdapter.setEmptyView(R.layout.no_message_layout);

        binding.swipeRefreshLayout.setColorSchemeColors(getResources().getColor(R.color.main_text_red_color));

        // Initial load of page 1.
        requestMessages();
    }

    private void requestMessages() {
        API.getServices().getMessage(page).enqueue(new BaseCallBack<MessageModel>() {
            @Override
            public void onResponse(Call<MessageModel> call, Response<MessageModel> response) {
                // Stops the spinner for every HTTP reply, successful or not.
                binding.swipeRefreshLayout.setRefreshing(false);
                super.onResponse(call, response);
                if (response.isSuccessful()) {
                    if(page == 1) resultsBeanList.clear();

                    // Items first: the load-more state is not set while the list is empty, so a
                    // new first page would keep the end state of an earlier last page.
                    resultsBeanList.addAll(response.body().getResults());
                    // A null next link marks the last page, so the end footer replaces further
                    // load-more requests.
                    if (response.body().getNext() == null) {
                        messageDataAdapter.getLoadMoreModule().loadMoreEnd(false);
                    } else {
                        messageDataAdapter.getLoadMoreModule().loadMoreComplete();
                    }
                    // A whole-list refresh, since page 1 may have cleared earlier rows.
                    messageDataAdapter.notifyDataSetChanged();
                } else {
                    // An HTTP error status ends paging until the next swipe re-enables it.
                    messageDataAdapter.getLoadMoreModule().loadMoreEnd(false);
                }
            }

            @Override
            public void onFailure(Call<MessageModel> call, Throwable t) {
                binding.swipeRefreshLayout.setRefreshing(false);
                // A failed first page only stops the spinner and keeps whatever is listed. A
                // failed later page shows the load-more failure footer, and the page steps back
                // so a tap on it asks for that page again.
                if (page != 1) {
                    page--;
                    messageDataAdapter.getLoadMoreModule().loadMoreFail();
                }
            }
        });
    }


    /**
     * Implementing LoadMoreModule gives the adapter the load-more module that the fragment drives.
     */
    public class MessageDataAdapter extends BaseQuickAdapter<MessageModel.ResultsBean, BaseViewHolder> implements LoadMoreModule {
        public MessageDataAdapter(int layoutResId, List<MessageModel.ResultsBean> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder holder, MessageModel.ResultsBean item) {
            // Applied on every bind, since row views are recycled.
            TextViewUtils.setMediumFont(holder.getView(R.id.title));

            holder.setText(R.id.title, item.getTitle());
            holder.setText(R.id.date, item.getCreate_date());
            holder.setText(R.id.content, item.getContent());
        }
    }
}
