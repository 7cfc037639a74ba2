/*
 * Shows one question. onCreate copies the title and content extras from the starting intent into
 * two text views. It loads nothing itself, so a caller that leaves out an extra gets an empty view
 * for it.
 */
package com.talvenix.youbates.ui.activity;

import android.os.Bundle;

import com.talvenix.youbates.base.BaseAppCompatActivity;
import com.talvenix.youbates.databinding.ActivityNormalQuestionDetailBinding;

/**
 * One question and its answer, passed in the extras "title" and "content".
 */
public class NormalQuestionDetailActivity extends BaseAppCompatActivity {

    private ActivityNormalQuestionDetailBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityNormalQuestionDetailBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.title.setText(getIntent().getStringExtra("title"));
        binding.content.setText(getIntent().getStringExtra("content"));
    }
}
