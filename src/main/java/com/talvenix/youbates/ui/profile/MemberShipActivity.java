/*
 * Membership purchase screen built around two pieces of state, months and paymentType. The row
 * clicks set them through selectMonths and selectPaymentType, and confirmBuy sends them to the
 * server. For a non-WeChat success, the reply's message is toasted, then requestUserProfile
 * refreshes the stored user and showVip redraws the expiry line. For WeChat, confirmBuy turns the
 * reply into a PayReq for the WeChat SDK. onResume later reads the outcome from the static
 * WXPayEntryActivity.payResp and refreshes on success.
 */
package com.talvenix.youbates.ui.profile;

import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.fastjson.JSONObject;
import com.gyf.immersionbar.ImmersionBar;
import com.talvenix.youbates.R;
import com.talvenix.youbates.base.API;
import com.talvenix.youbates.base.BaseAppCompatActivity;
import com.talvenix.youbates.base.BaseCallBack;
import com.talvenix.youbates.base.Constant;
import com.talvenix.youbates.base.ProgressDialogUtils;
import com.talvenix.youbates.base.RoutePath;
import com.talvenix.youbates.base.ToastUtils;
import com.talvenix.youbates.base.User;
import com.talvenix.youbates.base.UserManager;
import com.talvenix.youbates.databinding.ActivityMemberShipBinding;
import com.talvenix.youbates.wxapi.WXPayEntryActivity;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Buys the super membership: one plan (1, 3 or 12 months) and one payment type (Alipay, WeChat or
 * balance). Only the balance completes here; a WeChat result comes back through
 * WXPayEntryActivity.payResp.
 */
@Route(path = RoutePath.MEMBERSHIP_PATH, extras = RoutePath.NEED_LOGIN)
public class MemberShipActivity extends BaseAppCompatActivity {

    private ActivityMemberShipBinding binding;
    /**
     * These are the values confirmBuy sends. They change only through selectMonths and
     * selectPaymentType.
     */
    private int months = Constant.vip_1_months;
    private int paymentType = Constant.payment_type_balance;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityMemberShipBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarDarkFont(true)
                .init();

        // The plan rows and the payment rows all choose through one listener.
        binding.llPrice1.setOnClickListener(this::onViewClicked);
        binding.llPrice2.setOnClickListener(this::onViewClicked);
        binding.llPrice3.setOnClickListener(this::onViewClicked);
        binding.llPaymentAlipay.setOnClickListener(this::onViewClicked);
        binding.llPaymentWechat.setOnClickListener(this::onViewClicked);
        binding.llPaymentBalance.setOnClickListener(this::onViewClicked);
        binding.confirmBuy.setOnClickListener(this::onViewClicked);

        // Pushing the default fields through the selectors makes the rows and marks match them
        // from the start. Without these calls nothing would look chosen.
        selectMonths(months);
        selectPaymentType(paymentType);
        // Reads the cached user, so the line shows what was stored when the screen opened until
        // requestUserProfile refreshes it.
        showVip();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // WXPayEntryActivity leaves WeChat's answer here; it is used once and then cleared.
        if (WXPayEntryActivity.payResp != null) {
            // Any errCode other than ERR_OK, a user cancel included, is reported as a failure.
            if (WXPayEntryActivity.payResp.errCode == BaseResp.ErrCode.ERR_OK) {
                ToastUtils.makeToast("支付成功", Toast.LENGTH_SHORT);
                // Refetches the profile so the expiry line shows the date after payment.
                requestUserProfile();
            } else {
                ToastUtils.makeToast("支付失败", Toast.LENGTH_SHORT);
            }
            // Clearing prevents a later resume, such as a return from another app, from toasting
            // the same payment again.
            WXPayEntryActivity.payResp = null;
        }
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_price_1:
                selectMonths(Constant.vip_1_months);
                break;
            case R.id.ll_price_2:
                selectMonths(Constant.vip_3_months);
                break;
            case R.id.ll_price_3:
                selectMonths(Constant.vip_12_months);
                break;
            case R.id.ll_payment_alipay:
                selectPaymentType(Constant.payment_type_alipay);
                break;
            case R.id.ll_payment_wechat:
                selectPaymentType(Constant.payment_type_wechatpay);
                break;
            case R.id.ll_payment_balance:
                selectPaymentType(Constant.payment_type_balance);
                break;
            case R.id.confirmBuy:
                confirmBuy();
                break;
        }
    }

    /**
     * image1 to image3 mark the chosen plan of rows ll_price_1 to ll_price_3.
     */
    private void selectMonths(int months) {
        this.months = months;
        // Exactly one row is selected when months equals one of the three constants. Any other
        // value clears all three.
        binding.llPrice1.setSelected(months == Constant.vip_1_months);
        binding.llPrice2.setSelected(months == Constant.vip_3_months);
        binding.llPrice3.setSelected(months == Constant.vip_12_months);
        // INVISIBLE, not GONE, keeps each mark's space, so the rows do not shift as the choice
        // moves.
        binding.image1.setVisibility(months == Constant.vip_1_months ? View.VISIBLE : View.INVISIBLE);
        binding.image2.setVisibility(months == Constant.vip_3_months ? View.VISIBLE : View.INVISIBLE);
        binding.image3.setVisibility(months == Constant.vip_12_months ? View.VISIBLE : View.INVISIBLE);
    }

    private void selectPaymentType(int paymentType) {
        this.paymentType = paymentType;
        // Uses the same one-of-three rule as selectMonths, applied with setChecked on the three
        // payment marks.
        binding.imgPaymentAlipay.setChecked(paymentType == Constant.payment_type_alipay);
        binding.imgPaymentWechat.setChecked(paymentType == Constant.payment_type_wechatpay);
        binding.imgPaymentBalance.setChecked(paymentType == Constant.payment_type_balance);
    }

    private void showVip() {
        if (!UserManager.getInstance().isLogin()) {
            return;
        }
        User user = UserManager.getInstance().getUser();
        // Statuses 1 and 3 are active, as on the profile.
        if (user.getVip_status() == 1 || user.getVip_status() == 3) {
            binding.vip.setText(String.format("超级会员有效期至%s", user.getVip_expire_date()));
        } else if (user.getVip_status() == 0) {
            binding.vip.setText(String.format("超级会员已于%s到期", user.getVip_expire_date()));
        } else {
            binding.vip.setText("开通超级会员，返利比例提升至100%");
        }
    }

    private void confirmBuy() {
        // Stays null for Alipay and balance. The null check on wxapi in the reply handler is what
        // decides whether to start WeChat.
        IWXAPI api = null;
        if (paymentType == Constant.payment_type_wechatpay) {
            api = WXAPIFactory.createWXAPI(this, Constant.WxPayAppId);
            // Checked before the request, so nothing is sent to the server when the WeChat client
            // is missing.
            if (!api.isWXAppInstalled()) {
                ToastUtils.makeToast("未安装微信客户端", Toast.LENGTH_SHORT);
                return;
            }
        }
        // Copied into a final local because the anonymous callback can capture only effectively
        // final variables, and api is reassigned above.
        final IWXAPI wxapi = api;
        ProgressDialogUtils.show(this, "支付中...");
        API.getServices().buyMembership(months, paymentType).enqueue(new BaseCallBack<JSONObject>() {
            @Override
            public void onResponse(Call<JSONObject> call, Response<JSONObject> response) {
                // Dismissed before anything else, so the early returns below also close the
                // dialog.
                ProgressDialogUtils.dimiss();
                super.onResponse(call, response);
                // A non-2xx answer or an empty body ends here with no message from this method.
                if (!response.isSuccessful() || response.body() == null) {
                    return;
                }
                JSONObject body = response.body();
                if (!"success".equals(body.getString("status"))) {
                    // Too little balance, and WeChat or Alipay while billing is not open.
                    ToastUtils.makeToast(body.getString("msg"), Toast.LENGTH_SHORT);
                    return;
                }
                if (wxapi != null) {
                    // A WeChat order: the client pays it and answers through WXPayEntryActivity.
                    PayReq req = new PayReq();
                    req.appId = Constant.WxPayAppId;
                    req.partnerId = body.getString("partnerid");
                    req.prepayId = body.getString("prepayid");
                    req.packageValue = body.getString("package");
                    req.nonceStr = body.getString("noncestr");
                    req.timeStamp = body.getString("timestamp");
                    req.sign = body.getString("sign");
                    // The app id is registered with the WeChat client before sendReq, as the SDK
                    // expects.
                    wxapi.registerApp(Constant.WxPayAppId);
                    wxapi.sendReq(req);
                    // Returns without a refresh; for WeChat that waits for the answer read in
                    // onResume.
                    return;
                }
                ToastUtils.makeToast(body.getString("msg"), Toast.LENGTH_SHORT);
                requestUserProfile();
            }

            @Override
            public void onFailure(Call<JSONObject> call, Throwable t) {
                super.onFailure(call, t);
                ProgressDialogUtils.dimiss();
            }
        });
    }

    /**
     * Fetches the user again and keeps it under "USER", as the profile does, then shows the new
     * date.
     */
    private void requestUserProfile() {
        API.getServices().getUserProfiles().enqueue(new BaseCallBack<User>() {
            @Override
            public void onResponse(Call<User> call, Response<User> response) {
                super.onResponse(call, response);
                // The isLogin check skips the update if the user logged out while the request was
                // in flight.
                if (response.isSuccessful() && UserManager.getInstance().isLogin()) {
                    // Copies field by field into the cached user rather than replacing it. Fields
                    // the reply is not copied from, such as the id that ShareActivity reads, keep
                    // their values.
                    User user = UserManager.getInstance().getUser();
                    user.setBalance(response.body().getBalance());
                    user.setEmail(response.body().getEmail());
                    user.setNick(response.body().getNick());
                    user.setVip_expire_date(response.body().getVip_expire_date());
                    user.setVip_status(response.body().getVip_status());
                    user.setFee_rate(response.body().getFee_rate());
                    user.setWithdrawal_amount(response.body().getWithdrawal_amount());
                    user.setWill_withdrawal_amount(response.body().getWill_withdrawal_amount());
                    UserManager.getInstance().saveUser();
                    // showVip reads the cached user just updated, so the expiry line changes right
                    // away.
                    showVip();
                }
            }
        });
    }
}
