/*
 * Contact screen whose three buttons share one click handler. Two of them copy a fixed constant to
 * the clipboard and confirm with a toast. The third starts a mailto intent to the fixed address.
 * The contact values live only in the three constants, so changing them needs only an edit here.
 */
package com.talvenix.youbates.ui.activity;

import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import com.talvenix.youbates.R;
import com.talvenix.youbates.base.BaseAppCompatActivity;
import com.talvenix.youbates.base.ToastUtils;
import com.talvenix.youbates.databinding.ActivityConactUsBinding;

/**
 * Contact page: copies the WeChat service id or the QQ group number, or writes to the support
 * address.
 */
public class ConactUsActivity extends BaseAppCompatActivity {

    private static final String WECHAT_ID = "ShopMate_kefu";
    private static final String QQ_GROUP = "618325470";
    private static final String EMAIL = "support@rebate-shop.example";

    private ActivityConactUsBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityConactUsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.save1.setOnClickListener(this::onViewClicked);
        binding.save2.setOnClickListener(this::onViewClicked);
        binding.send.setOnClickListener(this::onViewClicked);
    }

    public void onViewClicked(View view) {
        // The switch matches on R.id values, which works only while those ids are compile-time
        // constants, as they are in an app module.
        switch (view.getId()) {
            case R.id.save1:
                copy(WECHAT_ID);
                break;
            case R.id.save2:
                copy(QQ_GROUP);
                break;
            case R.id.send:
                // ACTION_SENDTO with a mailto: uri narrows the handlers to apps that take email.
                Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + EMAIL));
                try {
                    startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    ToastUtils.makeToast("未找到邮件应用", Toast.LENGTH_SHORT);
                }
                break;
        }
    }

    private void copy(String text) {
        ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        // setPrimaryClip replaces whatever the clipboard held. The empty label does not affect
        // what gets pasted.
        cm.setPrimaryClip(ClipData.newPlainText("", text));
        ToastUtils.makeToast("已复制到剪贴板", Toast.LENGTH_SHORT);
    }
}
