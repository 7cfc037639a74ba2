/*
 * Shows the account screen: a header with nickname, email, avatar and membership state, three
 * wallet figures, and a grid of entries that open other screens. onCreateView inflates the binding
 * and attaches the pull-to-refresh and click handlers. Each onResume first paints from the cached
 * user that UserManager holds, then asks the server for a fresh profile. A successful reply copies
 * selected fields onto that cached user, saves it as JSON under the "USER" preference key, and
 * repaints through upDateUserProfile. When logged out, the screen shows placeholders, and both the
 * header tap and pull-to-refresh open the login route.
 */
package com.talvenix.youbates.ui.profile;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.gyf.immersionbar.BarHide;
import com.gyf.immersionbar.ImmersionBar;
import com.gyf.immersionbar.components.SimpleImmersionFragment;
import com.talvenix.youbates.App;
import com.talvenix.youbates.R;
import com.talvenix.youbates.base.API;
import com.talvenix.youbates.base.BaseCallBack;
import com.talvenix.youbates.base.LoginNavigationCallbackImpl;
import com.talvenix.youbates.base.PreferenceUtils;
import com.talvenix.youbates.base.ProgressDialogUtils;
import com.talvenix.youbates.base.TextViewUtils;
import com.talvenix.youbates.base.User;
import com.talvenix.youbates.base.UserManager;
import com.talvenix.youbates.base.Utils;
import com.talvenix.youbates.databinding.FragmentProfileBinding;
import com.talvenix.youbates.ui.activity.ConactUsActivity;
import com.talvenix.youbates.ui.activity.FeedBackActivity;
import com.talvenix.youbates.ui.activity.NormalQuestionActivity;
import com.talvenix.youbates.ui.activity.ShareActivity;

import java.text.NumberFormat;

import retrofit2.Call;
import retrofit2.Response;

public class ProfileFragment extends SimpleImmersionFragment {
    /**
     * Set in onCreateView and read by every other method, including the network callbacks and
     * initImmersionBar, so all of them depend on the view having been created first.
     */
    private FragmentProfileBinding profileBinding;

    public ProfileFragment() {
    }

    /**
     * Returns a fragment with an empty arguments Bundle attached.
     */
    public static ProfileFragment newInstance(String param1, String param2) {
        ProfileFragment fragment = new ProfileFragment();
        fragment.setArguments(new Bundle());
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initImmersionBar() {
        // Hides the navigation bar and makes the status bar fully transparent so content draws
        // beneath it; setTitleBar then offsets the toolbar by the status bar height so the bar
        // does not cover it.
        ImmersionBar.with(this)
                .hideBar(BarHide.FLAG_HIDE_NAVIGATION_BAR)
                .transparentBar()
                .barAlpha(0f)
                .init();
        ImmersionBar.setTitleBar(this, profileBinding.toolbar);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflates through the fragment's own inflater, without attaching to the container; the
        // binding's root is a FrameLayout and is what this method returns.
        profileBinding = FragmentProfileBinding.inflate(getLayoutInflater());
        profileBinding.swipeRefreshLayout.setColorSchemeColors(getResources().getColor(R.color.main_text_red_color));
        profileBinding.swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // When logged out, no request will be made, so the spinner is stopped at once
                // before the login route opens; otherwise it keeps spinning until
                // requestUserProfile's callback ends it.
                if (UserManager.getInstance().isLogin()) {
                    requestUserProfile();
                } else {
                    profileBinding.swipeRefreshLayout.setRefreshing(false);
                    ARouter.getInstance().build("/user/login").navigation();
                }
            }
        });
        // Gives the three section titles a medium-weight font.
        TextViewUtils.setMediumFont(profileBinding.profileOrder.myOrder);
        TextViewUtils.setMediumFont(profileBinding.profileWallet.myWallet);
        TextViewUtils.setMediumFont(profileBinding.profileHeader.vipStatus);
        FrameLayout root = profileBinding.getRoot();
        // Listeners are attached once per view creation, and every handler reads state from
        // UserManager at the moment of the tap.
        setOnClickListener();
        return root;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Paints the cached user first so the screen has values while the request is in flight;
        // requestUserProfile repaints if the reply succeeds.
        upDateUserProfile();
        requestUserProfile();
    }

    private void requestUserProfile() {
        // When no user is logged in, no request is sent and the views keep whatever
        // upDateUserProfile just drew.
        if (UserManager.getInstance().isLogin()) {
            API.getServices().getUserProfiles().enqueue(new BaseCallBack<User>() {
                @Override
                public void onResponse(Call<User> call, Response<User> response) {
                    // The spinner stops on any HTTP reply, successful or not, before the base
                    // callback runs.
                    if (profileBinding.swipeRefreshLayout.isRefreshing()) {
                        profileBinding.swipeRefreshLayout.setRefreshing(false);
                    }
                    super.onResponse(call, response);
                    if (response.isSuccessful()) {
                        // Only these ten fields are copied onto the cached user; others, such as
                        // the avatar image, keep their cached values.
                        UserManager.getInstance().getUser().setBalance(response.body().getBalance());
                        UserManager.getInstance().getUser().setEmail(response.body().getEmail());
                        UserManager.getInstance().getUser().setNick(response.body().getNick());
                        UserManager.getInstance().getUser().setVip_expire_date(response.body().getVip_expire_date());
                        UserManager.getInstance().getUser().setVip_status(response.body().getVip_status());
                        UserManager.getInstance().getUser().setFee_rate(response.body().getFee_rate());
                        UserManager.getInstance().getUser().setWithdrawal_amount(response.body().getWithdrawal_amount());
                        UserManager.getInstance().getUser().setWill_withdrawal_amount(response.body().getWill_withdrawal_amount());
                        UserManager.getInstance().getUser().setWill_rebate_amount(response.body().getWill_rebate_amount());
                        UserManager.getInstance().getUser().setTotal_withdrawal_amount(response.body().getTotal_withdrawal_amount());
                        // Persists the merged user as JSON under "USER" so the stored copy matches
                        // what is about to be displayed.
                        PreferenceUtils.putString(App.appContext, "USER", new Gson().toJson(UserManager.getInstance().getUser()));
                        upDateUserProfile();
                    }
                }

                @Override
                public void onFailure(Call<User> call, Throwable t) {
                    super.onFailure(call, t);
                    // No answer came: the pull-to-refresh spinner stops here instead.
                    profileBinding.swipeRefreshLayout.setRefreshing(false);
                }
            });
        }
    }

    /**
     * Draws every header and wallet view from UserManager's cached user, or fills them with
     * placeholders when logged out. It makes no network call, so it can run at any time after view
     * creation; onResume, the profile callback and logout all call it.
     */
    private void upDateUserProfile() {
        if (UserManager.getInstance().isLogin()) {
            profileBinding.profileHeader.userNick.setText(UserManager.getInstance().getUser().getNick());
            // An empty email hides the account line instead of leaving a blank row.
            if (UserManager.getInstance().getUser().getEmail().length() > 0) {
                profileBinding.profileHeader.userAccount.setText(UserManager.getInstance().getUser().getEmail());
                profileBinding.profileHeader.userAccount.setVisibility(View.VISIBLE);
            } else {
                profileBinding.profileHeader.userAccount.setVisibility(View.GONE);
            }
            // Loads through the application context, so the request is not tied to this fragment's
            // lifecycle; the default avatar shows until the image arrives.
            Glide.with(App.appContext).load(UserManager.getInstance().getUser().getImage()).placeholder(R.mipmap.profile_useravatar).into(profileBinding.profileHeader.userAvatar);
            // Status 0 shows the expired text with the expiry date, and 1 and 3 both show the
            // active text with the valid-until date. Any other value leaves both views as they
            // were last set.
            switch (UserManager.getInstance().getUser().getVip_status()) {
                case 0:
                    profileBinding.profileHeader.vipStatus.setText("超级会员已过期");
                    profileBinding.profileHeader.vipSummary.setText(String.format("已于%s到期。", UserManager.getInstance().getUser().getVip_expire_date()));
                    break;
                case 1:
                    profileBinding.profileHeader.vipStatus.setText("超级会员已开通");
                    profileBinding.profileHeader.vipSummary.setText(String.format("有效期至%s。", UserManager.getInstance().getUser().getVip_expire_date()));
                    break;
                case 3:
                    profileBinding.profileHeader.vipStatus.setText("超级会员已开通");
                    profileBinding.profileHeader.vipSummary.setText(String.format("有效期至%s。", UserManager.getInstance().getUser().getVip_expire_date()));
                    break;
            }
            // The format uses the default locale for grouping and the decimal mark and keeps at
            // most two fraction digits, rounding half-even. For example, "1234.567" is parsed to a
            // float and shown as "1,234.57" in an English locale, and "5.0" is shown as "5".
            NumberFormat numberFormat = NumberFormat.getInstance();
            numberFormat.setMaximumFractionDigits(2);
            // The amounts are stored as strings and go through Float.parseFloat before formatting.
            String tempWillRebateAmount = numberFormat.format(Float.parseFloat(UserManager.getInstance().getUser().getWill_rebate_amount()));
            String willRebateAmount = String.format("%s\n待返金额", tempWillRebateAmount);
            // Styles only the number: each span covers [0, length of the formatted number), so the
            // newline and the caption after it stay plain. For "12.5\n…", the span end is 4, which
            // covers "12.5".
            SpannableString willRebateAmountSpannableString = new SpannableString(willRebateAmount);
            // The same three span objects (red, 1.7 times size, bold) are attached to all three
            // wallet strings below.
            ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(Color.parseColor("#FC2C4B"));
            // SPAN_INCLUSIVE_EXCLUSIVE means text inserted at the start would take the style,
            // while text added at the end would not.
            willRebateAmountSpannableString.setSpan(foregroundColorSpan, 0, tempWillRebateAmount.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            RelativeSizeSpan sizeSpan = new RelativeSizeSpan(1.7f);
            willRebateAmountSpannableString.setSpan(sizeSpan, 0, tempWillRebateAmount.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            StyleSpan styleSpan = new StyleSpan(Typeface.BOLD);
            willRebateAmountSpannableString.setSpan(styleSpan, 0, tempWillRebateAmount.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            profileBinding.profileWallet.profileDaifanAmount.setText(willRebateAmountSpannableString);

            // Total withdrawn uses the same formatter and the same spans as the pending amount.
            String tempTotalAmount = numberFormat.format(Float.parseFloat(UserManager.getInstance().getUser().getTotal_withdrawal_amount()));
            String totalAmount = String.format("%s\n累计提现", tempTotalAmount);
            SpannableString totalAmountSpannableString = new SpannableString(totalAmount);
            totalAmountSpannableString.setSpan(foregroundColorSpan, 0, tempTotalAmount.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            totalAmountSpannableString.setSpan(sizeSpan, 0, tempTotalAmount.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            totalAmountSpannableString.setSpan(styleSpan, 0, tempTotalAmount.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            profileBinding.profileWallet.profileTotalAmount.setText(totalAmountSpannableString);

            // Account balance is built the same way and fills the third wallet cell.
            String tempBalance = numberFormat.format(Float.parseFloat(UserManager.getInstance().getUser().getBalance()));
            String balance = String.format("%s\n账户余额", tempBalance);
            SpannableString balanceSpannableString = new SpannableString(balance);
            balanceSpannableString.setSpan(foregroundColorSpan, 0, tempBalance.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            balanceSpannableString.setSpan(sizeSpan, 0, tempBalance.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            balanceSpannableString.setSpan(styleSpan, 0, tempBalance.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            profileBinding.profileWallet.profileBalance.setText(balanceSpannableString);
        } else {
            // Logged-out state: a login prompt, a cleared and hidden account line, the default
            // avatar, a membership pitch, and "-" in each wallet figure.
            profileBinding.profileHeader.userNick.setText("请登录");
            profileBinding.profileHeader.userAccount.setText("");
            profileBinding.profileHeader.userAccount.setVisibility(View.GONE);
            profileBinding.profileHeader.userAvatar.setImageResource(R.mipmap.profile_useravatar);
            profileBinding.profileHeader.vipStatus.setText("开通超级会员");
            profileBinding.profileHeader.vipSummary.setText("返利比例提升至100%");
            // Each span here covers only index 0..1, the "-" character, styled the same as a real
            // number.
            SpannableString willRebateAmountSpannableString = new SpannableString("-\n待返金额");
            ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(Color.parseColor("#FC2C4B"));
            willRebateAmountSpannableString.setSpan(foregroundColorSpan, 0, 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            RelativeSizeSpan sizeSpan = new RelativeSizeSpan(1.7f);
            willRebateAmountSpannableString.setSpan(sizeSpan, 0, 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            StyleSpan styleSpan = new StyleSpan(Typeface.BOLD);
            willRebateAmountSpannableString.setSpan(styleSpan, 0, 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            profileBinding.profileWallet.profileDaifanAmount.setText(willRebateAmountSpannableString);

            SpannableString totalAmountSpannableString = new SpannableString("-\n累计提现");
            totalAmountSpannableString.setSpan(foregroundColorSpan, 0, 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            totalAmountSpannableString.setSpan(sizeSpan, 0, 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            totalAmountSpannableString.setSpan(styleSpan, 0, 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            profileBinding.profileWallet.profileTotalAmount.setText(totalAmountSpannableString);

            SpannableString balanceSpannableString = new SpannableString("-\n账户余额");
            balanceSpannableString.setSpan(foregroundColorSpan, 0, 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            balanceSpannableString.setSpan(sizeSpan, 0, 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            balanceSpannableString.setSpan(styleSpan, 0, 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            profileBinding.profileWallet.profileBalance.setText(balanceSpannableString);
        }
    }

    /**
     * Attaches every tap handler and is called once from onCreateView. Routes opened with
     * LoginNavigationCallbackImpl pass their routing outcome to that callback. The path strings
     * must match the paths registered by the target screens, or the router finds no destination.
     */
    public void setOnClickListener() {
        profileBinding.profileHeader.userInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // When the user is logged in, a tap on the header does nothing.
                if (!UserManager.getInstance().isLogin()) {
                    ARouter.getInstance().build("/user/login").navigation();
                }
            }
        });

        profileBinding.profileHeader.buttonMembership.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ARouter.getInstance().build("/user/membership").navigation(getContext(), new LoginNavigationCallbackImpl());
            }
        });

        profileBinding.profileWallet.profileBalance.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ARouter.getInstance().build("/user/balance").navigation(getContext(), new LoginNavigationCallbackImpl());
            }
        });
        profileBinding.profileWallet.profileTotalAmount.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ARouter.getInstance().build("/user/withdrawal/history").navigation(getContext(), new LoginNavigationCallbackImpl());
            }
        });
        profileBinding.profileWallet.profileDaifanAmount.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ARouter.getInstance().build("/user/will_rebates").navigation(getContext(), new LoginNavigationCallbackImpl());
            }
        });

        profileBinding.profileOrder.allOrder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ARouter.getInstance().build("/user/orders").navigation(getContext(), new LoginNavigationCallbackImpl());
            }
        });
        // The four order shortcuts open the orders screen with "index" set to 1 through 4; the
        // all-orders entry passes no index.
        profileBinding.profileOrder.order0.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ARouter.getInstance().build("/user/orders").withInt("index", 1).navigation(getContext(), new LoginNavigationCallbackImpl());
            }
        });
        profileBinding.profileOrder.order1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ARouter.getInstance().build("/user/orders").withInt("index", 2).navigation(getContext(), new LoginNavigationCallbackImpl());
            }
        });
        profileBinding.profileOrder.order2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ARouter.getInstance().build("/user/orders").withInt("index", 3).navigation(getContext(), new LoginNavigationCallbackImpl());
            }
        });
        profileBinding.profileOrder.order3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ARouter.getInstance().build("/user/orders").withInt("index", 4).navigation(getContext(), new LoginNavigationCallbackImpl());
            }
        });

        // These entries start their activities directly with plain intents and do not check login.
        profileBinding.profileLayout4.share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(getActivity(), ShareActivity.class));
            }
        });
        profileBinding.profileLayout4.question.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(getActivity(), NormalQuestionActivity.class));
            }
        });

        profileBinding.profileLayout4.concat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getActivity(), ConactUsActivity.class));
            }
        });

        profileBinding.profileLayout4.feedback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getActivity(), FeedBackActivity.class));
            }
        });

        profileBinding.profileLayout5.pinglun.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        profileBinding.profileLayout5.update.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The second argument is passed as true on this manual check. The activity, not
                // the application, can show the update dialog.
                Utils.checkVersion(getActivity(), true);
            }
        });
        // Both legal pages open the in-app web route with a title extra and a URL extra.
        profileBinding.profileLayout6.tnc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ARouter.getInstance().build("/web/activity").withString("title", "用户协议").withString("url", "https://rebate-shop.example/tnc").navigation();
            }
        });
        profileBinding.profileLayout6.pp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ARouter.getInstance().build("/web/activity").withString("title", "隐私政策").withString("url", "https://rebate-shop.example/pp").navigation();
            }
        });
        profileBinding.profileLayout7.logout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The progress dialog stays up until the logout callback fires.
                ProgressDialogUtils.show(getContext(), "退出登录中...");
                UserManager.getInstance().logout(new UserManager.LoginResult() {
                    @Override
                    public void result(boolean isSuccess) {
                        // Whatever isSuccess reports, the callback repaints from UserManager's
                        // current state and then dismisses the dialog.
                        upDateUserProfile();
                        ProgressDialogUtils.dimiss();
                    }
                });
            }
        });
    }
}
