/*
 * Feedback screen. submitFeedBack hides the keyboard, refuses an empty box, shows a progress
 * dialog and posts the text through API.getServices().feedback. The server's msg is toasted for
 * any successful reply with a body, but the screen closes only when status is "success". Otherwise
 * the typed text stays for another try.
 */
package com.talvenix.youbates.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import com.alibaba.fastjson.JSONObject;
import com.talvenix.youbates.base.API;
import com.talvenix.youbates.base.BaseAppCompatActivity;
import com.talvenix.youbates.base.BaseCallBack;
import com.talvenix.youbates.base.ProgressDialogUtils;
import com.talvenix.youbates.base.ToastUtils;
import com.talvenix.youbates.base.Utils;
import com.talvenix.youbates.databinding.ActivityFeedBackBinding;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Sends the typed feedback to the server and closes with its message.
 */
public class FeedBackActivity extends BaseAppCompatActivity {

    private ActivityFeedBackBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityFeedBackBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.submitFeedBack.setOnClickListener(view -> submitFeedBack(view));
    }

    private void submitFeedBack(View view) {
        Utils.hidKeyBoard(this);
        // Only the exact empty string is refused, so text made only of spaces passes and is sent.
        if (binding.content.getText().toString().equals("")) {
            ToastUtils.makeToast("请输入反馈内容", Toast.LENGTH_SHORT);
            return;
        }
        ProgressDialogUtils.show(this, "提交中...");
        API.getServices().feedback(binding.content.getText().toString()).enqueue(new BaseCallBack<JSONObject>() {
            @Override
            public void onResponse(Call<JSONObject> call, Response<JSONObject> response) {
                // The dialog is dismissed here and in onFailure, so it closes whichever way the
                // call ends.
                ProgressDialogUtils.dimiss();
                super.onResponse(call, response);
                // A non-2xx answer or an empty body leaves the screen open with nothing more shown
                // by this method.
                if (response.isSuccessful() && response.body() != null) {
                    ToastUtils.makeToast(response.body().getString("msg"), Toast.LENGTH_SHORT);
                    if ("success".equals(response.body().getString("status"))) {
                        finish();
                    }
                }
            }

            @Override
            public void onFailure(Call<JSONObject> call, Throwable t) {
                super.onFailure(call, t);
                ProgressDialogUtils.dimiss();
            }
        });
    }
}
