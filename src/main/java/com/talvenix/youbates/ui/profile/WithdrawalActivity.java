/*
 * Builds and submits a withdrawal request from the user's cached balance. The request carries a
 * target type (0 for a WeChat account obtained through a ShareSDK login, 1 for an account typed
 * into a field), a real name and an amount. Clicks on the two payment rows set type and switch
 * which input row is visible. The WeChat login row fills wechatAccount with the openid. The
 * confirm button reads both, validates the form and posts it as a field map to the withdrawal
 * service. The JSON status field decides between a confirmation dialog that closes the screen and
 * a toast carrying the server's msg.
 */
package com.talvenix.youbates.ui.profile;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.wechat.friends.Wechat;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.talvenix.youbates.R;
import com.talvenix.youbates.base.API;
import com.talvenix.youbates.base.BaseAppCompatActivity;
import com.talvenix.youbates.base.BaseCallBack;
import com.talvenix.youbates.base.ProgressDialogUtils;
import com.talvenix.youbates.base.RoutePath;
import com.talvenix.youbates.base.ToastUtils;
import com.talvenix.youbates.base.UserManager;
import com.talvenix.youbates.base.Utils;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Response;

@Route(path = RoutePath.WITHDRAWAL_PATH, extras = RoutePath.NEED_LOGIN)
public class WithdrawalActivity extends BaseAppCompatActivity {

    @BindView(R.id.img_payment_wechat)
    ImageView imgPaymentWechat;
    @BindView(R.id.ll_payment_wechat)
    LinearLayout llPaymentWechat;
    @BindView(R.id.img_payment_alipay)
    ImageView imgPaymentAlipay;
    @BindView(R.id.ll_payment_alipay)
    LinearLayout llPaymentAlipay;
    @BindView(R.id.account)
    EditText account;
    @BindView(R.id.ll_alipay)
    LinearLayout llAlipay;
    @BindView(R.id.right)
    ImageView right;
    @BindView(R.id.wechatStatus)
    TextView wechatStatus;
    @BindView(R.id.ll_loginWechat)
    LinearLayout llLoginWechat;
    @BindView(R.id.real_name)
    EditText realName;
    @BindView(R.id.ll_orders)
    LinearLayout llOrders;
    @BindView(R.id.amount)
    EditText amount;
    @BindView(R.id.confirmWithdrawalButton)
    Button confirmWithdrawalButton;
    @BindView(R.id.balance)
    TextView balance;

    /**
     * The withdrawal target, sent as account_type: 0 means the WeChat openid in wechatAccount, and
     * 1 means the text in the account field. It starts at 0, so the WeChat branch of the checks
     * applies until the other row is tapped.
     */
    private int type = 0;
    /**
     * The openid from the last successful WeChat login. While it is empty, a submission with type
     * 0 is refused.
     */
    private String wechatAccount = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_withdrawal);
        ButterKnife.bind(this);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setElevation(0);
        // The balance is read once from the cached user when the screen opens, and the amount
        // check compares against that same cached value.
        balance.setText(String.format("账户余额：¥ %s", UserManager.getInstance().getUser().getBalance()));
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.withdrawal_menu, menu);
        return true;
    }

    /**
     * The history item opens WithdrawalHistoryActivity, and any other item goes to the superclass.
     * The method reports every item as handled either way.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.withdrawal_history) {
            startActivity(new Intent(this, WithdrawalHistoryActivity.class));
        } else {
            super.onOptionsItemSelected(item);
        }
        return true;
    }


    /**
     * One handler serves four views. The first switch handles target selection and submission, and
     * the second handles WeChat login. Each click id matches a case in only one of the two
     * switches.
     */
    @OnClick({R.id.ll_payment_wechat, R.id.ll_payment_alipay, R.id.confirmWithdrawalButton, R.id.ll_loginWechat})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_payment_wechat:
                // Choosing WeChat shows its check mark and login row and hides the typed-account
                // row; the case below does the reverse for type 1.
                type = 0;
                imgPaymentWechat.setVisibility(View.VISIBLE);
                imgPaymentAlipay.setVisibility(View.GONE);
                llAlipay.setVisibility(View.GONE);
                llLoginWechat.setVisibility(View.VISIBLE);
                break;
            case R.id.ll_payment_alipay:
                type = 1;
                imgPaymentWechat.setVisibility(View.GONE);
                imgPaymentAlipay.setVisibility(View.VISIBLE);
                llLoginWechat.setVisibility(View.GONE);
                llAlipay.setVisibility(View.VISIBLE);
                break;
            case R.id.confirmWithdrawalButton:
                // The checks run in order: target account, real name, numeric amount, amount not
                // above the balance, and a minimum of 1 for WeChat. The first one that fails shows
                // a toast and returns before anything is sent.
                if (type == 0) {
                    if (wechatAccount.equals("")) {
                        ToastUtils.makeToast("请登录微信", Toast.LENGTH_SHORT);
                        return;
                    }
                } else {

                    if (account.getText().toString().equals("")) {
                        ToastUtils.makeToast("请输入支付宝账号", Toast.LENGTH_SHORT);
                        return;
                    }
                }

                if (realName.getText().toString().equals("")) {
                    ToastUtils.makeToast("请输入您的真实姓名", Toast.LENGTH_SHORT);
                    return;
                }

                // Only text accepted by Utils.isNumeric reaches the parseFloat calls below.
                if (!Utils.isNumeric(amount.getText().toString())) {
                    ToastUtils.makeToast("请输入提现金额", Toast.LENGTH_SHORT);
                    return;
                }

                // Both sides are parsed as float. For example, an amount of "50" against a balance
                // of "30.5" is rejected, while "30.5" passes.
                if (Float.parseFloat(amount.getText().toString()) > Float.parseFloat(UserManager.getInstance().getUser().getBalance())) {
                    ToastUtils.makeToast("提现金额不能大于账户余额", Toast.LENGTH_SHORT);
                    return;
                }

                // The minimum applies only to type 0. For example, 0.5 is refused for WeChat but
                // allowed for the typed account.
                if (Float.parseFloat(amount.getText().toString()) < 1 && type == 0) {
                    ToastUtils.makeToast("提现至微信金额不能小于1元", Toast.LENGTH_SHORT);
                    return;
                }
                // The progress dialog is dismissed in both onResponse and onFailure, so every
                // outcome of the request closes it.
                ProgressDialogUtils.show(this, "提交申请中...");

                Map<String, String> map = new HashMap<>();
                // Formatting the int with %s sends "0" or "1".
                map.put("account_type", String.format("%s", type));
                // The account value depends on type: the stored openid for 0, the typed text
                // otherwise.
                map.put("account", type == 0 ? wechatAccount : account.getText().toString());
                map.put("user_name", realName.getText().toString());
                map.put("amount", amount.getText().toString());

                API.getServices().withdrawal(map).enqueue(new BaseCallBack<ResponseBody>() {
                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                        ProgressDialogUtils.dimiss();
                        super.onResponse(call, response);
                        if (response.isSuccessful()) {
                            try {
                                // The body is read as a string and parsed as JSON. A status of
                                // "success" shows a dialog that cannot be cancelled, and its
                                // button finishes the activity; any other status shows the msg
                                // field as a toast. A JSON or read error is only printed, and a
                                // non-2xx response gets nothing beyond the superclass handling.
                                JSONObject object = new JSONObject(response.body().string());
                                if (object.getString("status").equals("success")) {
                                    new AlertDialog.Builder(WithdrawalActivity.this)
                                            .setCancelable(false)
                                            .setTitle("温馨提示")
                                            .setMessage("您的提现申请已提交，请耐心等待。")
                                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                                @Override
                                                public void onClick(DialogInterface dialog, int which) {
                                                    finish();
                                                }
                                            }).show();
                                } else {
                                    ToastUtils.makeToast(object.getString("msg"), Toast.LENGTH_LONG);
                                }
                            } catch (JSONException | IOException e) {
                                e.printStackTrace();
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<ResponseBody> call, Throwable t) {
                        ProgressDialogUtils.dimiss();
                        super.onFailure(call, t);
                    }
                });

                break;
        }

        // Separate switch for the WeChat login row. The confirm and payment-row cases break out of
        // the first switch and fall through to here without matching.
        switch (view.getId()) {
            case R.id.ll_loginWechat:
                Platform weixin = ShareSDK.getPlatform(Wechat.NAME);
                // If ShareSDK already holds a valid authorization with a user id, the stored
                // openid is reused and no login flow is started.
                if (weixin.isAuthValid() && weixin.getDb().getUserId() != null) {
                    wechatStatus.setText(weixin.getDb().get("openid"));
                    wechatAccount = weixin.getDb().get("openid");
                    ToastUtils.makeToast("提现至微信：" + weixin.getDb().get("nickname"), Toast.LENGTH_SHORT);
                } else {
                    // Otherwise an SSO login is started. onComplete stores the openid in
                    // wechatAccount exactly as the cached branch does, while onError and onCancel
                    // leave it unchanged and only show a toast.
                    weixin.SSOSetting(true);
                    weixin.setPlatformActionListener(new PlatformActionListener() {
                        @Override
                        public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                            wechatStatus.setText(platform.getDb().get("openid"));
                            wechatAccount = platform.getDb().get("openid");
                            ToastUtils.makeToast("提现至微信：" + platform.getDb().get("nickname"), Toast.LENGTH_SHORT);
                        }

                        @Override
                        public void onError(Platform platform, int i, Throwable throwable) {
                            throwable.printStackTrace();
                            ToastUtils.makeToast(throwable.getMessage(), Toast.LENGTH_LONG);
                        }

                        @Override
                        public void onCancel(Platform platform, int i) {
                            ToastUtils.makeToast("取消登录", Toast.LENGTH_SHORT);
                        }
                    });
                    // The activity is handed to ShareSDK before showUser starts the authorization.
                    ShareSDK.setActivity(this);
                    weixin.showUser(null);
                }
                break;
        }
    }


}
