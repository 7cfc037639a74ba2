/*
 * Collects an account, a real name and an amount, checks them in order, and posts a withdrawal
 * request with account type 1. submitButtonClick stops at the first failed check and shows a short
 * toast. Only when every check passes does it show a progress dialog, build the form parameters
 * and enqueue the call. The callback closes the dialog on both replies and failures and reads the
 * body as JSON. A status of success shows a dialog that finishes the activity; any other status
 * shows the server's msg.
 */
package com.talvenix.youbates.ui.profile.wallet;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.talvenix.youbates.base.API;
import com.talvenix.youbates.base.BaseAppCompatActivity;
import com.talvenix.youbates.base.BaseCallBack;
import com.talvenix.youbates.base.ProgressDialogUtils;
import com.talvenix.youbates.base.RoutePath;
import com.talvenix.youbates.base.ToastUtils;
import com.talvenix.youbates.base.UserManager;
import com.talvenix.youbates.base.Utils;
import com.talvenix.youbates.databinding.ActivityWithdrawalAliPayBinding;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Response;

@Route(path = RoutePath.WITHDRAWAL_ALIPAY_PATH, extras = RoutePath.NEED_LOGIN)
public class WithdrawalAliPayActivity extends BaseAppCompatActivity {

    private ActivityWithdrawalAliPayBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityWithdrawalAliPayBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setTitle("提现至支付宝");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setElevation(0);

        binding.submit.setOnClickListener(view -> submitButtonClick(view));
    }

    private void submitButtonClick(View view) {
        if (binding.account.getText().toString().equals("")) {
            ToastUtils.makeToast("请输入支付宝账号", Toast.LENGTH_SHORT);
        } else if (binding.realName.getText().toString().equals("")) {
            ToastUtils.makeToast("请输入您的真实姓名", Toast.LENGTH_SHORT);
        } else if (!Utils.isNumeric(binding.amount.getText().toString())) {
            ToastUtils.makeToast("请输入提现金额", Toast.LENGTH_SHORT);
        } else if (Float.parseFloat(binding.amount.getText().toString()) > Float.parseFloat(UserManager.getInstance().getUser().getBalance())) {
            ToastUtils.makeToast("提现金额不能大于账户余额", Toast.LENGTH_SHORT);
        } else {
            ProgressDialogUtils.show(this, "提交申请中...");

            // Values are sent exactly as typed, with no trimming. Account type 1 marks this form;
            // the WeChat screen sends 0.
            Map<String, String> params = new HashMap<>();
            params.put("account_type", "1");
            params.put("account", binding.account.getText().toString());
            params.put("user_name", binding.realName.getText().toString());
            params.put("amount", binding.amount.getText().toString());

            API.getServices().withdrawal(params).enqueue(new BaseCallBack<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    // Dismissed before the base handler runs, so the dialog closes whatever that
                    // handler does.
                    ProgressDialogUtils.dimiss();
                    super.onResponse(call, response);
                    // A non-2xx reply gets no handling here beyond the base callback.
                    if (response.isSuccessful()) {
                        try {
                            // A body that is not JSON or has no status key ends up in the catch
                            // block and is only printed, so the user stays on this screen without
                            // feedback.
                            JSONObject jsonObject = new JSONObject(response.body().string());
                            if (jsonObject.getString("status").equals("success")) {
                                // Not cancelable, so the only way out is the button, which
                                // finishes this screen.
                                new AlertDialog.Builder(WithdrawalAliPayActivity.this)
                                        .setCancelable(false)
                                        .setTitle("温馨提示")
                                        .setMessage("您的提现申请已提交，请耐心等待。")
                                        .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialogInterface, int i) {
                                                finish();
                                            }
                                        })
                                        .show();
                            } else {
                                ToastUtils.makeToast(jsonObject.getString("msg"), Toast.LENGTH_LONG);
                            }
                        } catch (JSONException | IOException e) {
                            e.printStackTrace();
                        }
                    }
                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    // A network failure only closes the progress dialog here; anything further is
                    // left to the base callback.
                    ProgressDialogUtils.dimiss();
                    super.onFailure(call, t);
                }
            });
        }
    }
}
