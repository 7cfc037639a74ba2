package com.talvenix.youbates.base;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Toast;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.talvenix.youbates.databinding.CommissionOrderLayoutBinding;
import com.talvenix.youbates.models.OrdersModel;

import java.text.NumberFormat;

/**
 * Shows one order's commission breakdown in a bottom sheet that opens at full screen height. The
 * sheet and its view binding are static and reused across show() calls, so each call rewrites
 * every text field and all three info-icon listeners. Cancelling the sheet or calling dimiss()
 * clears the sheet, so the next call builds a new one. Amounts and rates arrive as strings and are
 * shown with at most two decimals.
 */
public class OrderCommissionDialogUtils {

    private static BottomSheetDialog bottomSheetDialog;
    private static CommissionOrderLayoutBinding binding;

    public static void show(Context context, OrdersModel.ResultsBean resultsBean) {
        // The sheet and binding are built once and reused until a cancel or dimiss() clears the
        // sheet, or a caller with another context (the first may be destroyed) needs its own.
        if (bottomSheetDialog == null || ((ContextWrapper) bottomSheetDialog.getContext()).getBaseContext() != context) {
            bottomSheetDialog = new BottomSheetDialog(context);
            bottomSheetDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface dialog) {
                    // Cancelling by back press or outside touch clears the sheet, so the next
                    // show() builds a fresh one.
                    bottomSheetDialog = null;
                }
            });
            binding = CommissionOrderLayoutBinding.inflate(LayoutInflater.from(context));
            bottomSheetDialog.setContentView(binding.getRoot());
            // The root's parent is the sheet container that carries the BottomSheetBehavior; a
            // peek height of the full screen height makes the sheet open fully expanded instead of
            // half collapsed.
            BottomSheetBehavior.from((View) binding.getRoot().getParent()).setPeekHeight(context.getResources().getDisplayMetrics().heightPixels);
        }
        binding.commissionRateImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ToastUtils.makeToast("返利比例是指商家对商品设置的可返比例。", Toast.LENGTH_LONG);
            }
        });
        binding.techFeeImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ToastUtils.makeToast("技术服务费是指各大电商平台统一收取的费用。\n收取比例详情请前往【账户】-【常见问题】中查阅。", Toast.LENGTH_LONG);
            }
        });
        binding.feeImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ToastUtils.makeToast("会员服务费是指本账号的《超级会员》已过期收取的费用。\n有效期请在【账号】中查看", Toast.LENGTH_LONG);
            }
        });
        // The default-locale format follows the device's decimal and grouping marks; with at most
        // two fraction digits, 3.14159 shows as "3.14" and 5.0 as "5".
        NumberFormat nf = NumberFormat.getInstance();
        nf.setMaximumFractionDigits(2);
        // commission_rate is already a percentage and is shown as is, e.g. "30" becomes "30%"; a
        // null or non-numeric field throws here, before the sheet is shown.
        binding.commissionRate.setText(String.format("%s%%", nf.format(Float.parseFloat(resultsBean.getCommission_rate()))));
        binding.payAmount.setText(String.format("¥%s", nf.format(Float.parseFloat(resultsBean.getAmount()))));
        double totalCommission = Float.parseFloat(resultsBean.getTotal_commion());
        binding.totalCommission.setText(String.format("¥%s", nf.format(totalCommission)));
        binding.isBiJia.setText(resultsBean.isIs_bijia() ? "是" : "否");
        binding.techFee.setText(String.format("¥%s", nf.format(Float.parseFloat(resultsBean.getTech_fee()))));
        // tech_rate and fee_rate come as fractions and are scaled by 100, e.g. "0.06" becomes
        // "6%".
        binding.techFeeRate.setText(String.format("%s%%", nf.format(Float.parseFloat(resultsBean.getTech_rate()) * 100)));
        binding.fee.setText(String.format("¥%s", nf.format(Float.parseFloat(resultsBean.getFee()))));
        binding.feeRate.setText(String.format("%s%%", nf.format(Float.parseFloat(resultsBean.getFee_rate()) * 100)));
        binding.commission.setText(String.format("¥%s", nf.format(Float.parseFloat(resultsBean.getCommion()))));
        bottomSheetDialog.show();
    }

    public static void dimiss() {
        if (bottomSheetDialog != null) {
            bottomSheetDialog.dismiss();
            bottomSheetDialog = null;
        }
    }
}
