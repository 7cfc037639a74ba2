/*
 * Gives every subclassed activity a clipboard check on each start. onStart reads the clipboard's
 * first text item through getClipBoardText and, if that text is non-empty, asks whether to open
 * it. Choosing 打开 sends the text to getProductDetail, and a 2xx reply goes to
 * showProductDetailDialog. That method fills a ProductDetailViewHolder from the JSON according to
 * merchant_code and shows it in the dialog field. The dialog's buy button hands the merchant's
 * link or ids to OpenUtils. The clipboard is overwritten with an empty clip on cancel, on success
 * and on the msg path, so the same text does not prompt again on the next start.
 */
package com.talvenix.youbates.base;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Build;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.RelativeSizeSpan;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.gyf.immersionbar.ImmersionBar;
import com.talvenix.youbates.R;

import retrofit2.Call;
import retrofit2.Response;

public class BaseAppCompatActivity extends AppCompatActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // fitsSystemWindows(true) keeps the content out from under the status bar that
        // ImmersionBar styles.
        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .init();
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        // The home/up arrow finishes the activity, but super is still called and its result is
        // returned.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Holds the product dialog built by showProductDetailDialog. Each successful lookup replaces
     * it, and the buy button's listener dismisses it.
     */
    private AlertDialog dialog;

    @Override
    protected void onStart() {
        super.onStart();
        // Runs on every start, including a return from another app, so a link copied elsewhere is
        // offered as soon as the user comes back.
        getClipBoardText(this, new Function() {
            @Override
            public void invoke(final String content) {
                // content is never null, because both read paths pass "" when there is no clip,
                // item or text.
                if (!content.equals("")) {
                    // setCancelable(false) means back and outside taps do nothing, so only one of
                    // the two buttons closes the prompt.
                    new AlertDialog.Builder(BaseAppCompatActivity.this)
                            .setCancelable(false)
                            .setTitle("发现链接/口令")
                            .setMessage(content)
                            .setNegativeButton("打开", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    // The raw clipboard text is the query. BaseCallBack.onResponse
                                    // runs first, so a 401 routes to login, and only 2xx replies
                                    // reach the dialog.
                                    API.getServices().getProductDetail(content).enqueue(new BaseCallBack<JSONObject>() {

                                        @Override
                                        public void onResponse(Call<JSONObject> call, Response<JSONObject> response) {
                                            super.onResponse(call, response);
                                            if (response.isSuccessful()) {
                                                showProductDetailDialog(BaseAppCompatActivity.this, response.body());
                                            }
                                        }

                                        @Override
                                        public void onFailure(Call<JSONObject> call, Throwable t) {
                                            // Failure only prints the stack trace through
                                            // BaseCallBack, and the user sees no message.
                                            super.onFailure(call, t);
                                        }
                                    });
                                }
                            })
                            .setNeutralButton("取消", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    // Replacing the clip with an empty one makes the next onStart
                                    // read "" and stay silent.
                                    ClipboardManager cm = (ClipboardManager) BaseAppCompatActivity.this.getSystemService(Context.CLIPBOARD_SERVICE);
                                    cm.setPrimaryClip(ClipData.newPlainText("", ""));
                                }
                            })
                            .show();
                }
            }
        });
    }

    /**
     * Picks one of three outcomes from the reply. If status is "success", it builds and shows the
     * detail dialog. Otherwise, a code of "5001" passes url to Utils.openBindTaoBaoAlertDialog,
     * and a reply with no code has its msg toasted. status must be present, since equals is called
     * on it.
     */
    private void showProductDetailDialog(final Context context, final JSONObject jsonObject) {
        @SuppressLint({"SetTextI18n", "StringFormatMatches"})
        ProductDetailViewHolder productDetailViewHolder = null;
        if (jsonObject.getString("status").equals("success")) {
            // Clearing here consumes the link even if the user closes the dialog without buying.
            ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
            cm.setPrimaryClip(ClipData.newPlainText("", ""));
            // Inflated with a null parent, because the AlertDialog supplies the container through
            // setView.
            View view = LayoutInflater.from(context).inflate(R.layout.product_detail_alert_dialog, null, false);
            productDetailViewHolder = new ProductDetailViewHolder(view);
            // The listener reads the dialog field only when clicked, and by then the assignment
            // below has stored this call's dialog.
            productDetailViewHolder.buyButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    // merchant_code picks the app to open; other merchants only dismiss the
                    // dialog.
                    switch (jsonObject.getInteger("merchant_code")) {
                        case MerchantCode.taobao: {
                            JSONObject data = jsonObject.getJSONObject("data");
                            // The coupon string is parsed as a float. A coupon of "5" (> 0) opens
                            // coupon_click_url, while "0" opens item_url.
                            String url = data.getString(Float.parseFloat(data.getString("coupon")) > 0 ? "coupon_click_url" : "item_url");
                            OpenUtils.openTaoBao(BaseAppCompatActivity.this, url);
                            break;
                        }
                        case MerchantCode.jingdong: {
                            // Uses the first element of data.data, the same element the display
                            // switch below reads.
                            JSONObject data = jsonObject.getJSONObject("data").getJSONArray("data").getJSONObject(0);
                            OpenUtils.openJingDong(context, data.getString("skuId"), data.getString("materialUrl"), null);
                            break;
                        }
                        case MerchantCode.pinduoduo: {
                            JSONObject data = jsonObject.getJSONObject("data");
                            OpenUtils.openPingDuoDuo(context, data.getString("goods_id"));
                            break;
                        }
                        case MerchantCode.suning: {
                            JSONObject data = jsonObject.getJSONObject("data");
                            OpenUtils.openSuNing(context, data.getString("commodityCode"), data.getString("supplierCode"));
                            break;
                        }
                        case MerchantCode.vip: {
                            JSONObject data = jsonObject.getJSONObject("data");
                            OpenUtils.openWeiPinHui(context, data.getString("destUrl"));
                            break;
                        }
                    }
                }
            });
            // Only created here. The view is filled by the switch below, and show() comes after
            // the price span is applied.
            dialog = new AlertDialog.Builder(context)
                    .setView(view)
                    .create();
            // Fields a branch leaves alone keep the layout's values. Only taobao sets
            // productCoupon, and only taobao and suning set productOriginalPrice.
            switch (jsonObject.getInteger("merchant_code")) {
                case MerchantCode.taobao: {
                    JSONObject data = jsonObject.getJSONObject("data");
                    Glide.with(context)
                            .load(data.getJSONObject("itemInfo").getString("pict_url"))
                            .into(productDetailViewHolder.productImage);

                    productDetailViewHolder.productName.setText(data.getJSONObject("itemInfo").getString("title"));

                    productDetailViewHolder.productPrice.setText("¥" + data.getJSONObject("itemInfo").getString("qh_final_price"));

                    // Shows 90% of qh_final_commission to two decimals, e.g. "10.00" gives 9.0 and
                    // displays "返 9.00".
                    productDetailViewHolder.productCommions.setText(String.format("返 %.2f", (Float.parseFloat(data.getJSONObject("itemInfo").getString("qh_final_commission")) * 0.9)));

                    // If coupon_info is absent, the view is GONE and takes no space in the dialog.
                    productDetailViewHolder.productCoupon.setVisibility(data.containsKey("coupon_info") ? View.VISIBLE : View.GONE);

                    productDetailViewHolder.productCoupon.setText(data.getString("coupon_info"));

                    productDetailViewHolder.productOriginalPrice.setText("原价¥" + data.getJSONObject("itemInfo").getString("zk_final_price"));

                    break;
                }
                case MerchantCode.jingdong: {
                    // An empty data.data array means there is no product. The reply's message is
                    // toasted and the method returns, so the dialog is created but not shown.
                    if (jsonObject.getJSONObject("data").getJSONArray("data").size() > 0) {
                        JSONObject data = jsonObject.getJSONObject("data").getJSONArray("data").getJSONObject(0);
                        Glide.with(context)
                                .load(data.getString("imgUrl"))
                                .into(productDetailViewHolder.productImage);

                        productDetailViewHolder.productName.setText(data.getString("goodsName"));

                        productDetailViewHolder.productPrice.setText("¥" + data.getString("wlUnitPrice"));

                        // Commission is price × percent ÷ 100 × 0.9. For example, wlUnitPrice "50"
                        // and commisionRatioWl "20" give 50 × 20 / 100 = 10, which displays as
                        // 9.00.
                        productDetailViewHolder.productCommions.setText(String.format("返 ¥%.2f", ((Float.parseFloat(data.getString("wlUnitPrice"))) * (Float.parseFloat(data.getString("commisionRatioWl"))) / 100f) * 0.9));

                        break;
                    } else {
                        ToastUtils.makeToast(jsonObject.getJSONObject("data").getString("message"), Toast.LENGTH_LONG);
                        return;
                    }

                }
                case MerchantCode.pinduoduo: {
                    JSONObject data = jsonObject.getJSONObject("data");
                    Glide.with(context).load(data.getString("goods_image_url")).into(productDetailViewHolder.productImage);
                    productDetailViewHolder.productName.setText(data.getString("goods_name"));
                    // min_group_price is divided by 100, so "1990" becomes 19.9 and displays as "¥
                    // 19.90".
                    final Float price = (Float.parseFloat(data.getString("min_group_price"))) / 100;
                    productDetailViewHolder.productPrice.setText(String.format("¥ %.2f", price));
                    // promotion_rate is divided by 1000. With price 19.9 and rate "200", 19.9 ×
                    // 200 / 1000 = 3.98.
                    productDetailViewHolder.productCommions.setText(String.format("返 ¥%.2f", price * (Float.parseFloat(data.getString("promotion_rate"))) / 1000f));
                    break;
                }
                case MerchantCode.suning: {
                    JSONObject data = jsonObject.getJSONObject("data");
                    // The image comes from the first pictureUrl entry's picUrl.
                    Glide.with(context).load(data.getJSONArray("pictureUrl").getJSONObject(0).getString("picUrl")).into(productDetailViewHolder.productImage);
                    productDetailViewHolder.productName.setText(data.getString("commodityName"));
                    final float commodityPrice = Float.parseFloat(data.getString("commodityPrice"));
                    productDetailViewHolder.productPrice.setText(String.format("¥ %.2f", commodityPrice));
                    // rate is a percent. commodityPrice "100" and rate "5" give 100 × 5 / 100 =
                    // 5.00.
                    productDetailViewHolder.productCommions.setText(String.format("返 ¥%.2f", Float.parseFloat(data.getString("commodityPrice")) * (Float.parseFloat(data.getString("rate"))) / 100f));
                    productDetailViewHolder.productOriginalPrice.setText("原价¥" + data.getString("snPrice"));
                    break;
                }
                case MerchantCode.vip: {
                    JSONObject data = jsonObject.getJSONObject("data");
                    Glide.with(context).load(data.getString("goodsThumbUrl")).into(productDetailViewHolder.productImage);
                    productDetailViewHolder.productName.setText(data.getString("goodsName"));
                    final float vipPrice = Float.parseFloat(data.getString("vipPrice"));
                    productDetailViewHolder.productPrice.setText(String.format("¥ %.2f", vipPrice));
                    // commission is shown as given, with none of the 0.9 factor used in the taobao
                    // and jingdong branches.
                    productDetailViewHolder.productCommions.setText(String.format("返 ¥%.2f", Float.parseFloat(data.getString("commission"))));
                    break;
                }
            }
            // Each of the five merchant branches starts productPrice with ¥. The span over
            // characters 0 to 1 therefore shrinks just that symbol to half size, while the digits
            // keep their size.
            SpannableString spannableString = new SpannableString(productDetailViewHolder.productPrice.getText().toString());
            RelativeSizeSpan relativeSizeSpan = new RelativeSizeSpan(0.5f);
            spannableString.setSpan(relativeSizeSpan, 0, 1,
                    Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            productDetailViewHolder.productPrice.setText(spannableString);
            dialog.show();
            return;

        } else if (jsonObject.containsKey("code")) {
            if (jsonObject.getString("code").equals("5001")) {
                Utils.openBindTaoBaoAlertDialog(this, jsonObject.getString("url"));
            }

        } else {
            // No success status and no code, so the link is consumed and msg is toasted.
            ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
            cm.setPrimaryClip(ClipData.newPlainText("", ""));
            ToastUtils.makeToast(jsonObject.getString("msg"), Toast.LENGTH_LONG);
            return;
        }

    }

    /**
     * Holds the product_detail_alert_dialog views. The fields are package-private because the
     * ViewBinding class assigns them directly.
     */
    static class ProductDetailViewHolder {

        @BindView(R.id.productImage)
        ImageView productImage;
        @BindView(R.id.productName)
        TextView productName;
        @BindView(R.id.productPrice)
        TextView productPrice;
        @BindView(R.id.productCommions)
        TextView productCommions;
        @BindView(R.id.buyButton)
        Button buyButton;
        @BindView(R.id.productCoupon)
        TextView productCoupon;
        @BindView(R.id.productOriginalPrice)
        TextView productOriginalPrice;

        /**
         * Builds the ViewBinding class for this holder, which throws if any of the seven ids is
         * missing from view.
         */
        ProductDetailViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Receives the clipboard text. Both paths of getClipBoardText pass it a non-null string.
     */
    private interface Function {
        void invoke(String content);
    }

    /**
     * On API 29 (Q) and above with a non-null context, the read is deferred and function runs
     * later. Otherwise the read happens at once from this activity's clipboard, and function runs
     * before this method returns.
     */
    void getClipBoardText(Activity context, final Function function) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && context != null) {
            getTextFromClipFroAndroidQ(context, function);
        } else {
            function.invoke(getTextFromClip());
        }
    }

    /**
     * Android 10 returns clipboard data only to the app that has input focus. The read is
     * therefore posted to the decor view to run later on the main thread instead of inside
     * onStart.
     */
    private void getTextFromClipFroAndroidQ(final Activity activity, final Function function) {
        // Applies the same checks as getTextFromClip. Each path invokes function exactly once,
        // with the text or "".
        final Runnable runnable = new Runnable() {
            @Override
            public void run() {
                ClipboardManager clipboardManager = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
                if (clipboardManager != null && clipboardManager.hasPrimaryClip()) {
                    ClipData clipData = clipboardManager.getPrimaryClip();
                    if (clipData != null && clipData.getItemCount() >= 1) {
                        ClipData.Item item = clipData.getItemAt(0);
                        if (item == null) {
                            function.invoke("");
                            return;
                        }
                        CharSequence text = item.getText();
                        if (TextUtils.isEmpty(text)) {
                            function.invoke("");
                            return;
                        }
                        function.invoke(text.toString());
                        return;
                    } else {
                        function.invoke("");
                    }
                } else {
                    function.invoke("");
                }
            }
        };
        // Only onActivityDestroyed does anything. Activity.registerActivityLifecycleCallbacks,
        // available from API 29, reports this activity's events only.
        Application.ActivityLifecycleCallbacks activityLifecycleCallbacks = new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {

            }

            @Override
            public void onActivityStarted(Activity activity) {

            }

            @Override
            public void onActivityResumed(Activity activity) {

            }

            @Override
            public void onActivityPaused(Activity activity) {

            }

            @Override
            public void onActivityStopped(Activity activity) {

            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                // Cancels the read if the activity is destroyed before the posted runnable has
                // run.
                activity.getWindow().getDecorView().removeCallbacks(runnable);
            }
        };
        activity.registerActivityLifecycleCallbacks(activityLifecycleCallbacks);
        // Posting and removing use the same runnable instance, which lets removeCallbacks find it.
        activity.getWindow().getDecorView().post(runnable);
    }

    /**
     * Reads the clipboard synchronously and returns the first item's text. It returns "" when
     * there is no clip, no item, a null item or empty text.
     */
    private String getTextFromClip() {
        ClipboardManager clipboardManager = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        if (clipboardManager != null && clipboardManager.hasPrimaryClip()) {
            ClipData clipData = clipboardManager.getPrimaryClip();
            if (clipData != null && clipData.getItemCount() >= 1) {
                ClipData.Item item = clipData.getItemAt(0);
                if (item == null) {
                    return "";
                }
                CharSequence text = item.getText();
                if (TextUtils.isEmpty(text)) {
                    return "";
                }
                return text.toString();
            } else {
                return "";
            }
        }
        return "";
    }

}
