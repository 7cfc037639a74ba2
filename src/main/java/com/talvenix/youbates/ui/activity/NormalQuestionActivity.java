/*
 * Lists common questions. onCreate binds an Adapter over the questions list, then getQuestions
 * fills that same list from the server's JSON array and notifies the adapter. A tap reads title
 * and content from the tapped JSON object and passes them as extras to
 * NormalQuestionDetailActivity. Because the adapter keeps a reference to the list, the list has to
 * be changed in place rather than replaced.
 */
package com.talvenix.youbates.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.talvenix.youbates.R;
import com.talvenix.youbates.base.API;
import com.talvenix.youbates.base.BaseAppCompatActivity;
import com.talvenix.youbates.base.BaseCallBack;
import com.talvenix.youbates.databinding.ActivityNormalQuestionBinding;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Common questions from the server; a tap opens the question with its answer.
 */
public class NormalQuestionActivity extends BaseAppCompatActivity {

    /**
     * The adapter's backing list, changed in place.
     */
    private List<JSONObject> questions = new ArrayList<>();
    private Adapter adapter;
    private ActivityNormalQuestionBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityNormalQuestionBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The adapter gets the very list the request later clears and refills. Assigning a new
        // list to questions would leave the adapter showing the old one.
        adapter = new Adapter(R.layout.normal_question_item, questions);
        binding.recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                Intent intent = new Intent(NormalQuestionActivity.this, NormalQuestionDetailActivity.class);
                // position indexes questions directly. This holds because no header is added to
                // the adapter here, so its rows line up with the list.
                intent.putExtra("title", questions.get(position).getString("title"));
                intent.putExtra("content", questions.get(position).getString("content"));
                startActivity(intent);
            }
        });

        // Runs on every onCreate, so the list loads again when the activity is recreated.
        getQuestions();
    }

    private void getQuestions() {
        API.getServices().getQuestions().enqueue(new BaseCallBack<JSONArray>() {
            @Override
            public void onResponse(Call<JSONArray> call, Response<JSONArray> response) {
                super.onResponse(call, response);
                if (response.isSuccessful() && response.body() != null) {
                    // Clearing first keeps a reload from doubling the entries. A failed request
                    // skips this block and leaves the list as it was.
                    questions.clear();
                    for (int i = 0; i < response.body().size(); i++) {
                        // Each element of the array is read as a JSON object, for indices 0 to
                        // size - 1.
                        questions.add(response.body().getJSONObject(i));
                    }
                    adapter.notifyDataSetChanged();
                }
            }
        });
    }

    /**
     * Static, so it holds no reference to the activity. convert fills only the title; the answer
     * appears on the detail screen.
     */
    public static class Adapter extends BaseQuickAdapter<JSONObject, BaseViewHolder> {
        public Adapter(int layoutResId, List<JSONObject> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder holder, JSONObject item) {
            holder.setText(R.id.title, item.getString("title"));
        }
    }
}
