/*
 * Shows the signed-in user's balance and the two withdrawal amounts, and routes to the withdrawal
 * form and the bills. onCreate only wires the views. Each onResume first paints the cached
 * UserManager user, then asks the server for the profile, copies the three amounts into the cached
 * user, saves it and paints again. showBalance reads only the cached user, so the screen always
 * shows what UserManager holds at that moment.
 */
package com.talvenix.youbates.ui.profile.wallet;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.annotation.NonNull;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.gyf.immersionbar.ImmersionBar;
import com.talvenix.youbates.R;
import com.talvenix.youbates.base.API;
import com.talvenix.youbates.base.BaseAppCompatActivity;
import com.talvenix.youbates.base.BaseCallBack;
import com.talvenix.youbates.base.RoutePath;
import com.talvenix.youbates.base.User;
import com.talvenix.youbates.base.UserManager;
import com.talvenix.youbates.databinding.ActivityBalanceBinding;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Balance with the amounts being withdrawn and already withdrawn; leads to the withdrawal form and
 * the bills.
 */
@Route(path = RoutePath.Balance_PATH, extras = RoutePath.NEED_LOGIN)
public class BalanceActivity extends BaseAppCompatActivity {

    /**
     * Set in onCreate, before onResume or showBalance read it.
     */
    private ActivityBalanceBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityBalanceBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setSupportActionBar(binding.toolbar);
        // getSupportActionBar is not null here because setSupportActionBar was called on the line
        // above.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // The layout's own title view sits in the toolbar.
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        ImmersionBar.with(this)
                .keyboardEnable(false)
                .titleBar(binding.toolbar)
                .fitsSystemWindows(true)
                .init();

        binding.button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ARouter.getInstance().build(RoutePath.WITHDRAWAL_PATH).navigation();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The cached user is shown at once, then replaced by the server's copy.
        showBalance();
        // This runs on every resume, so coming back from the withdrawal form or the bills
        // refreshes the amounts.
        API.getServices().getUserProfiles().enqueue(new BaseCallBack<User>() {
            @Override
            public void onResponse(Call<User> call, Response<User> response) {
                super.onResponse(call, response);
                // Login is checked again when the answer arrives, not only when the request is
                // sent; if the user has signed out by then, the answer is dropped.
                if (response.isSuccessful() && UserManager.getInstance().isLogin()) {
                    User user = UserManager.getInstance().getUser();
                    // Only these three fields are copied, and the rest of the cached user stays as
                    // it was.
                    user.setBalance(response.body().getBalance());
                    user.setWithdrawal_amount(response.body().getWithdrawal_amount());
                    user.setWill_withdrawal_amount(response.body().getWill_withdrawal_amount());
                    // The user is saved before repainting, so the stored copy and the screen show
                    // the same amounts.
                    UserManager.getInstance().saveUser();
                    showBalance();
                }
            }
        });
    }

    private void showBalance() {
        // When signed out, the views keep the texts from the layout.
        if (!UserManager.getInstance().isLogin()) {
            return;
        }
        User user = UserManager.getInstance().getUser();
        binding.amount.setText(user.getBalance());
        // The two withdrawal amounts get a prefix and a ¥ sign, while the balance above is shown
        // bare.
        binding.willWithdrawalAmount.setText(String.format("提现中：¥ %s", user.getWill_withdrawal_amount()));
        binding.withdrawalAmount.setText(String.format("已提现：¥ %s", user.getWithdrawal_amount()));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.balance_menu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        // Only the bills item is handled here; any other item, such as the up arrow, goes to the
        // base class.
        if (item.getItemId() == R.id.bills) {
            ARouter.getInstance().build(RoutePath.BILLS_PATH).navigation();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
