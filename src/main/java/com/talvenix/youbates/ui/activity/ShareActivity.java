/*
 * Invite screen. onCreate builds the url from the api_base_url string, the share path and the
 * logged-in user's id, and loads it into an AgentWeb view hosted in binding.webView. The share
 * button then sends that same url as text. url is kept in a field so the click listener reads the
 * value built in onCreate.
 */
package com.talvenix.youbates.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import com.gyf.immersionbar.ImmersionBar;
import com.just.agentweb.AgentWeb;
import com.talvenix.youbates.R;
import com.talvenix.youbates.base.BaseAppCompatActivity;
import com.talvenix.youbates.base.UserManager;
import com.talvenix.youbates.databinding.ActivityShareBinding;

/**
 * Invite page from the server, with the user's id as the invite code; share sends its link
 * through the system share sheet.
 */
public class ShareActivity extends BaseAppCompatActivity {

    private ActivityShareBinding binding;
    private String url;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityShareBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setSupportActionBar(binding.toolbar);
        // getSupportActionBar is non-null here only because setSupportActionBar ran on the line
        // before. This shows the up arrow.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        setTitle("邀请好友");
        ImmersionBar.with(this)
                .keyboardEnable(false)
                .titleBar(binding.toolbar)
                .fitsSystemWindows(true)
                .init();

        // Logged out, the page is shown without an invite code.
        String code = UserManager.getInstance().isLogin() ? String.valueOf(UserManager.getInstance().getUser().getId()) : "";
        // For example, user id 42 gives a url ending in share?code=42, and a logged-out user gives
        // one ending in share?code=. api_base_url must end with a slash for share to become a path
        // segment.
        url = getString(R.string.api_base_url) + "share?code=" + code;

        AgentWeb.with(this)
                .setAgentWebParent(binding.webView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT))
                .useDefaultIndicator()
                .createAgentWeb()
                .ready()
                .go(url);

        binding.share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Intent.ACTION_SEND);
                intent.setType("text/plain");
                // The message is the fixed invite line with the url appended directly after it.
                intent.putExtra(Intent.EXTRA_TEXT, "邀请您加入ShopMate，购物领券还能拿返利：" + url);
                startActivity(Intent.createChooser(intent, "分享到"));
            }
        });
    }
}
