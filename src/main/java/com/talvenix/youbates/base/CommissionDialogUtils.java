/*
 * Shows a bottom sheet that breaks a product's rebate into rate, prices, total, fees and take-home
 * amount. show reuses a static dialog and binding and sets toast tips on five info icons. It then
 * computes the amounts from the ProductModel and the logged-in user's fee rate and shows the
 * sheet. dimiss closes the sheet and drops it.
 */
package com.talvenix.youbates.base;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Toast;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.talvenix.youbates.databinding.CommissionLayoutBinding;
import com.talvenix.youbates.models.ProductModel;

import java.text.NumberFormat;

public class CommissionDialogUtils {
    /**
     * The dialog and binding are reused across calls from the Context that built them. A cancel or
     * dimiss() drops the dialog, and a call from another Context (the first may be destroyed)
     * builds both again for it.
     */
    private static BottomSheetDialog bottomSheetDialog;
    private static CommissionLayoutBinding binding;

    public static void show(final Context context, ProductModel model) {
        // The dialog's context wraps the one it was built with, so getBaseContext() recovers that
        // context for the comparison.
        if (bottomSheetDialog == null || ((ContextWrapper) bottomSheetDialog.getContext()).getBaseContext() != context) {
            bottomSheetDialog = new BottomSheetDialog(context);
            bottomSheetDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface dialog) {
                    // Only the dialog is dropped here. binding is rebuilt together with it on the
                    // next show.
                    bottomSheetDialog = null;
                }
            });
            binding = CommissionLayoutBinding.inflate(LayoutInflater.from(context));
            bottomSheetDialog.setContentView(binding.getRoot());
        }
        // The listeners are set on every call, replacing those from the previous call.
        binding.commissionRateImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ToastUtils.makeToast("返利比例是指商家对商品设置的可返比例。", Toast.LENGTH_LONG);
            }
        });

        binding.totalCommissionImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ToastUtils.makeToast("总返利 = 下单价 x 返利比例。", Toast.LENGTH_LONG);
            }
        });

        binding.techFeeImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ToastUtils.makeToast("技术服务费是指各大电商平台统一收取的费用。\n收取比例详情请前往【账户】-【常见问题】中查阅。", Toast.LENGTH_LONG);
            }
        });

        binding.feeImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ToastUtils.makeToast("会员服务费是指本账号的《超级会员》已过期收取的费用。\n有效期请在【账号】中查看", Toast.LENGTH_LONG);
            }
        });

        binding.commissionImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ToastUtils.makeToast("到手返利 = 总返利 - 技术服务 - 会员服务费", Toast.LENGTH_LONG);
            }
        });

        // Uses the default locale with at most two fraction digits, so 16.2 shows as "16.2" and
        // 20.0 as "20".
        NumberFormat numberFormat = NumberFormat.getInstance();
        numberFormat.setMaximumFractionDigits(2);

        // commission_rate is a fraction, so 0.2 shows as "20%".
        binding.commissionRate.setText(numberFormat.format(model.getCommission_rate() * 100) + "%");
        binding.originalPrice.setText(numberFormat.format(Float.parseFloat(model.getOriginal_price())) + "元");
        binding.payPrice.setText(numberFormat.format(Float.parseFloat(model.getPrice())) + "元");

        // The total is rate × pay price, e.g. 0.2 × 100 = 20.
        double totalCommission = model.getCommission_rate() * Float.parseFloat(model.getPrice());

        binding.totalCommission.setText(numberFormat.format(totalCommission) + "元");

        // Only Taobao carries a technical fee of 10% of the total; the rest pay none.
        float scale = 0f;

        if (model.getMerchantCode() == MerchantCode.taobao) {
            scale = 0.1f;
        }

        double techFee = scale * totalCommission;

        // Logged-out users get a fee rate of 0.
        double feeRate = UserManager.getInstance().isLogin() ? UserManager.getInstance().getUser().getFee_rate() : 0.0;

        // The fee applies after the tech fee. With a taobao total of 20, the tech fee is 2, and a
        // 0.1 rate gives (20 − 2) × 0.1 = 1.8, leaving 16.2.
        double fee = (totalCommission - techFee) * feeRate;

        double commission = (totalCommission - techFee - fee);
        // Zero amounts show "0元" without the percentage text.
        if (techFee > 0) {
            binding.techFee.setText(String.format("约%s元(总返利的%s%%)", numberFormat.format(techFee), numberFormat.format(scale * 100)));
        } else {
            binding.techFee.setText("0元");
        }

        if (fee > 0) {
            binding.fee.setText(String.format("约%s元(总返利的%s%%)", numberFormat.format(fee), numberFormat.format(feeRate * 100)));
        } else {
            binding.fee.setText("0元");
        }

        binding.commission.setText(String.format("约%s元", numberFormat.format(commission)));

        bottomSheetDialog.show();
    }

    /**
     * Clearing the static reference makes the next show build a new dialog and binding.
     */
    public static void dimiss() {
        if (bottomSheetDialog != null) {
            bottomSheetDialog.dismiss();
            bottomSheetDialog = null;
        }
    }
}
