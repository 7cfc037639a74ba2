/*
 * Runs account signup: the form takes an email, a nickname and a password typed twice. The signup
 * button checks these in that order and stops at the first failure with a toast. Only when both
 * runtime permissions are granted does it call UserManager.signup behind a progress dialog.
 * Success offers to log in, which hands the email and password back to the calling activity as a
 * result. The agreement line holds two clickable spans that open the terms page and the privacy
 * page through the web route.
 */
package com.talvenix.youbates.ui.activity;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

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

import pub.devrel.easypermissions.EasyPermissions;

@Route(path = RoutePath.SIGNUP_PATH)
public class SignupActivity extends NormalAppCompatActivity {
    @BindView(R.id.username)
    EditText username;
    @BindView(R.id.nick)
    EditText nick;
    @BindView(R.id.password1)
    EditText password1;
    @BindView(R.id.password2)
    EditText password2;
    @BindView(R.id.agreement)
    TextView agreement;

    /**
     * Both are requested together; signup proceeds only when every one is granted.
     */
    private String[] permissionArray = {
            Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_signup);
        ButterKnife.bind(this);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        ImmersionBar.with(this)
                .transparentNavigationBar()
                .fitsSystemWindows(true)
                .navigationBarAlpha(0f)
                .navigationBarColor(R.color.white)
                .navigationBarDarkIcon(true, 0f)
                .statusBarDarkFont(true)
                .hideBar(BarHide.FLAG_HIDE_NAVIGATION_BAR)
                .init();
        // The action bar is hidden right after its up button is enabled, so the layout's own close
        // button is the visible way back.
        getSupportActionBar().hide();
        SpannableString styledText = new SpannableString("创建账号代表你已同意ShopMate的用户协议、隐私政策");
        // Characters 19 to 23 of the 28-character text are the four characters of the terms label,
        // which opens the web page titled 用户协议.
        styledText.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                ARouter.getInstance().build("/web/activity").withString("title", "用户协议").withString("url", "https://shop-site.example/tnc").navigation();
            }

            // Overriding updateDrawState without calling super sets only the color, so the link is
            // drawn without the default underline.
            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                ds.setColor(Color.parseColor("#6200EE"));
            }
        }, 19, 23, Spannable.SPAN_INCLUSIVE_INCLUSIVE);

        // Characters 24 to 28, after the 、 at index 23, cover the privacy label.
        styledText.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                ARouter.getInstance().build("/web/activity").withString("title", "隐私政策").withString("url", "https://shop-site.example/pp").navigation();
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                ds.setColor(Color.parseColor("#6200EE"));
            }
        }, 24, 28, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        // LinkMovementMethod routes taps on the text to the spans; the highlight color set next
        // makes the pressed-span highlight white.
        agreement.setMovementMethod(LinkMovementMethod.getInstance());
        agreement.setHighlightColor(Color.parseColor("#ffffff"));
        agreement.setText(styledText);
    }

    /**
     * Returns true only if every permission is already held. Otherwise it fires request code 1 and
     * returns false, so the user must tap signup again after granting.
     */
    private boolean hasPermissions() {
        if (EasyPermissions.hasPermissions(this, permissionArray)) {
            return true;
        } else {
            EasyPermissions.requestPermissions(this, "请开启相关权限，以便ShopMate才能正常使用。", 1, permissionArray);
            return false;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Passing this as the receiver lets EasyPermissions report the outcome of the request.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }


    @OnClick({R.id.signupButton, R.id.closeButton})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.signupButton:
                // Hides the keyboard on every tap, including taps that then fail validation.
                Utils.hidKeyBoard(this);
                if (!Utils.isEmail(username.getText().toString())) {
                    ToastUtils.makeToast("请输入您的邮箱", Toast.LENGTH_SHORT);
                    return;
                }
                // Fields are compared untrimmed, so a nickname made only of spaces passes.
                if (nick.getText().toString().equals("")) {
                    ToastUtils.makeToast("请输入您的昵称", Toast.LENGTH_SHORT);
                    return;
                }
                if (password1.getText().toString().equals("")) {
                    ToastUtils.makeToast("请输入登录密码", Toast.LENGTH_SHORT);
                    return;
                }
                // A blank password2 with a non-empty password1 fails here as a mismatch.
                if (!password1.getText().toString().equals(password2.getText().toString())) {
                    ToastUtils.makeToast("登录密码不一致", Toast.LENGTH_SHORT);
                    return;
                }
                // Validation runs before the permission check, so the permission request appears
                // only for a valid form.
                if (hasPermissions()) {
                    ProgressDialogUtils.show(this, "注册中...");
                    UserManager.getInstance().signup(this, username.getText().toString(), nick.getText().toString(), password1.getText().toString(), new UserManager.LoginResult() {
                        @Override
                        public void result(boolean success) {
                            // The dialog is dismissed on either outcome; a false result shows
                            // nothing more from here.
                            ProgressDialogUtils.dimiss();
                            if (success) {
                                // The dialog is not cancelable, so back or outside taps cannot
                                // dismiss it; its two buttons are the only exits and both finish
                                // the activity.
                                new AlertDialog.Builder(SignupActivity.this).setTitle("注册成功")
                                        .setMessage("恭喜您成功注册ShopMate账号；立即登录，完成购物获得高佣返利。")
                                        .setNegativeButton("立即登录", new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                                // Logging in returns RESULT_FIRST_USER with this
                                                // intent, while 返回 finishes with no result set.
                                                Intent intent = new Intent();
                                                // The caller receives the new credentials to fill in
                                                // its login form.
                                                intent.putExtra("username", username.getText().toString());
                                                intent.putExtra("password", password1.getText().toString());
                                                setResult(RESULT_FIRST_USER, intent);
                                                finish();
                                            }
                                        })
                                        .setNeutralButton("返回", new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                                finish();
                                            }
                                        })
                                        .setCancelable(false)
                                        .show();
                            }
                        }
                    });
                }
                break;
            // Close leaves without setting a result.
            case R.id.closeButton:
                finish();
                break;

        }
    }
}
