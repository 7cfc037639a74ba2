/*
 * Lets a logged-in user report an order by picking a merchant and entering its order number.
 * onCreate fills a fixed list of five merchant entries and shows the first one. Tapping the
 * selector opens a dialog, and the choice sets selectedMerchant, the index into that list.
 * Submitting a non-empty number sends the chosen entry's code and the number to the server. A
 * "success" status shows the server message in a dialog that closes the screen; any other status
 * shows the message as a toast.
 */
package com.talvenix.youbates.ui.profile;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.fastjson.JSONObject;
import com.talvenix.youbates.R;
import com.talvenix.youbates.base.API;
import com.talvenix.youbates.base.BaseAppCompatActivity;
import com.talvenix.youbates.base.BaseCallBack;
import com.talvenix.youbates.base.MerchantCode;
import com.talvenix.youbates.base.ProgressDialogUtils;
import com.talvenix.youbates.base.RoutePath;
import com.talvenix.youbates.base.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

@Route(path = RoutePath.Repair_ORDERS_PATH, extras = RoutePath.NEED_LOGIN)
public class RepairOrderActivity extends BaseAppCompatActivity {
    @BindView(R.id.selectMerchantName)
    TextView selectMerchantName;
    @BindView(R.id.orderId)
    EditText orderId;

    /**
     * Index into merchantObjects; it starts at 0 to match the first label shown in onCreate.
     */
    private int selectedMerchant = 0;
    /**
     * List order is the dialog order, so the index the dialog returns maps straight to an entry.
     */
    List<MerchantObject> merchantObjects = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_repair_order);
        // Binding must come after setContentView so the annotated views can be found.
        ButterKnife.bind(this);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setElevation(0);

        merchantObjects.add(new MerchantObject("淘宝", MerchantCode.taobao));
        merchantObjects.add(new MerchantObject("京东", MerchantCode.jingdong));
        merchantObjects.add(new MerchantObject("拼多多", MerchantCode.pinduoduo));
        merchantObjects.add(new MerchantObject("唯品会", MerchantCode.vip));
        merchantObjects.add(new MerchantObject("美团外卖", MerchantCode.meituanwaimai));
        selectMerchantName.setText(merchantObjects.get(0).getName());
    }

    @OnClick({R.id.selectMerchant, R.id.submitOrderButton})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.selectMerchant:
                List<CharSequence> names = new ArrayList<>();
                for (int i = 0; i < merchantObjects.size(); i++) {
                    names.add(merchantObjects.get(i).getName());
                }
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setTitle("选择商家");
                // Labels are copied in list order, so dialog position i is merchantObjects.get(i).
                builder.setItems(names.toArray(new CharSequence[names.size()]), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        // The 'which' argument contains the index position
                        // of the selected item
                        selectedMerchant = which;
                        selectMerchantName.setText(merchantObjects.get(selectedMerchant).getName());
                    }
                });
                builder.show();
                break;
            case R.id.submitOrderButton:
                // Only an exactly empty string is rejected; whitespace-only input is submitted.
                if (orderId.getText().toString().equals("")) {
                    ToastUtils.makeToast("请输入或复制订单号", Toast.LENGTH_SHORT);
                } else {
                    submitOrder();
                }
                break;
        }
    }

    private void submitOrder() {
        // The progress dialog is dismissed in both callbacks.
        ProgressDialogUtils.show(this, "请稍候...");
        API.getServices().repairOrder(merchantObjects.get(selectedMerchant).getCode(), orderId.getText().toString()).enqueue(new BaseCallBack<JSONObject>() {
            @Override
            public void onResponse(Call<JSONObject> call, Response<JSONObject> response) {
                // Dismisses before the base callback, so the dialog closes even if the reply is an
                // HTTP error.
                ProgressDialogUtils.dimiss();
                super.onResponse(call, response);
                if (response.isSuccessful()) {
                    JSONObject jsonObject = response.body();
                    if (jsonObject.getString("status").equals("success")) {
                        // The dialog cannot be cancelled, so the user has to tap its button, and
                        // that button finishes the activity.
                        new AlertDialog.Builder(RepairOrderActivity.this).setCancelable(false).setTitle("补单结果").setMessage(jsonObject.getString("msg")).setNegativeButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                finish();
                            }
                        }).show();
                    } else {
                        ToastUtils.makeToast(jsonObject.getString("msg"), Toast.LENGTH_LONG);
                    }
                }
            }

            @Override
            public void onFailure(Call<JSONObject> call, Throwable t) {
                super.onFailure(call, t);
                ProgressDialogUtils.dimiss();
                // A network failure shows the throwable's message as a long toast.
                ToastUtils.makeToast(t.getMessage(), Toast.LENGTH_LONG);
            }
        });
    }

    /**
     * Pairs a display label with the integer merchant code sent to the server.
     */
    class MerchantObject {
        private String name;
        private int code;

        public MerchantObject(String name, int code) {
            this.name = name;
            this.code = code;
        }

        public String getName() {
            return name;
        }

        public int getCode() {
            return code;
        }
    }
}
