/*
 * Email login screen reached through ARouter at LOGIN_PATH. The login button validates both
 * fields, shows a progress dialog and hands the credentials to UserManager, then finishes on
 * success. The sign-up button starts the sign-up route for a result. Its answer comes back in
 * onActivityResult, which fills both fields for the user to submit. The close button just
 * finishes.
 */
package com.talvenix.youbates.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.gyf.immersionbar.BarHide;
import com.gyf.immersionbar.ImmersionBar;
import com.talvenix.youbates.R;
import com.talvenix.youbates.base.NormalAppCompatActivity;
import com.talvenix.youbates.base.ProgressDialogUtils;
import com.talvenix.youbates.base.RoutePath;
import com.talvenix.youbates.base.ToastUtils;
import com.talvenix.youbates.base.UserManager;
import com.talvenix.youbates.base.Utils;
import com.talvenix.youbates.databinding.ActivityLoginEmailBinding;

/**
 * Email login. The sign-up screen is opened for a result and hands back the new credentials.
 */
@Route(path = RoutePath.LOGIN_PATH)
public class LoginActivity extends NormalAppCompatActivity {

    /**
     * Must equal the code checked in onActivityResult. Any int unique among this activity's
     * requests works.
     */
    private static final int SIGNUP_REQUEST_CODE = 1;

    private ActivityLoginEmailBinding binding;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityLoginEmailBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Hides the navigation bar and uses dark status-bar text on a light screen.
        // fitsSystemWindows keeps the content from sliding under the status bar.
        ImmersionBar.with(this)
                .transparentNavigationBar()
                .fitsSystemWindows(true)
                .navigationBarAlpha(0f)
                .navigationBarColor(R.color.white)
                .navigationBarDarkIcon(true, 0f)
                .statusBarDarkFont(true)
                .hideBar(BarHide.FLAG_HIDE_NAVIGATION_BAR)
                .init();

        binding.loginButton.setOnClickListener(this::onViewClicked);
        binding.signupButton.setOnClickListener(this::onViewClicked);
        binding.closeButton.setOnClickListener(this::onViewClicked);
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.loginButton:
                // Same checks as the sign-up screen: email first, then a non-empty password.
                Utils.hidKeyBoard(this);
                if (!Utils.isEmail(binding.username.getText().toString())) {
                    ToastUtils.makeToast("请输入您的邮箱", Toast.LENGTH_SHORT);
                    return;
                }
                // Only emptiness is checked here, so any non-empty password is sent as typed.
                if (binding.password.getText().toString().equals("")) {
                    ToastUtils.makeToast("请输入登录密码", Toast.LENGTH_SHORT);
                    return;
                }
                // The callback must dismiss this dialog whatever the outcome, which result does
                // before looking at success.
                ProgressDialogUtils.show(this, "登录中...");
                // UserManager toasts the server's message on failure, so only success is handled.
                UserManager.getInstance().login(this, binding.username.getText().toString(), binding.password.getText().toString(), new UserManager.LoginResult() {
                    @Override
                    public void result(boolean success) {
                        ProgressDialogUtils.dimiss();
                        if (success) {
                            finish();
                        }
                    }
                });
                break;
            case R.id.signupButton:
                // navigation with a request code starts the target for a result, so its answer
                // arrives in onActivityResult below.
                ARouter.getInstance().build(RoutePath.SIGNUP_PATH).navigation(this, SIGNUP_REQUEST_CODE);
                break;
            case R.id.closeButton:
                finish();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // SignupActivity answers result code 1 with the new account's username and password.
        if (requestCode == SIGNUP_REQUEST_CODE && resultCode == RESULT_FIRST_USER && data != null) {
            // The fields are only filled, not submitted; the user still taps the login button.
            binding.username.setText(data.getStringExtra("username"));
            binding.password.setText(data.getStringExtra("password"));
        }
    }
}
