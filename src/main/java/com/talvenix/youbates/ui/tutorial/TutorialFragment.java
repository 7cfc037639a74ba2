/*
 * One onboarding page that shows an image, a title and a summary, and carries a button that leaves
 * the tutorial. newInstance packs the three values into arguments, onCreate reads them back, and
 * onCreateView binds them into the inflated layout. The button stores a "tutorial" flag in
 * preferences, starts MainActivity and finishes the host activity. The binding is public so the
 * host can fade the button in.
 */
package com.talvenix.youbates.ui.tutorial;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.talvenix.youbates.MainActivity;
import com.talvenix.youbates.base.PreferenceUtils;
import com.talvenix.youbates.databinding.FragmentTutorialBinding;

public class TutorialFragment extends Fragment {
    private static final String ImageResourceKey = "ImageResource";
    private static final String Title_Key = "Title";
    private static final String Summary_Key = "Summary";
    /**
     * Null until onCreateView runs; the host activity reads it to change the button's alpha and
     * visibility.
     */
    public FragmentTutorialBinding binding;
    private int imageResource;
    private String title;
    private String summary;

    public static TutorialFragment newInstance(int imageResource, String title, String summary) {
        TutorialFragment fragment = new TutorialFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(ImageResourceKey, imageResource);
        bundle.putString(Title_Key, title);
        bundle.putString(Summary_Key, summary);
        // Arguments survive recreation, so a fragment restored through the no-argument constructor
        // reads the same values again in onCreate.
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments the fields keep their defaults of 0 and null.
        if (getArguments() != null) {
            imageResource = getArguments().getInt(ImageResourceKey);
            title = getArguments().getString(Title_Key);
            summary = getArguments().getString(Summary_Key);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout is inflated without the container, and its root is returned for the fragment
        // system to attach.
        binding = FragmentTutorialBinding.inflate(getLayoutInflater());
        binding.image.setImageResource(imageResource);
        binding.title.setText(title);
        binding.summary.setText(summary);
        binding.button.setOnClickListener(v -> buttonClick(v));
        return binding.getRoot();
    }

    private void buttonClick(View v) {
        // Written before navigating so the flag is saved even though the activity finishes right
        // after.
        PreferenceUtils.putBoolean(getContext(), "tutorial", true);
        startActivity(new Intent(getContext(), MainActivity.class));
        // Finishing the host keeps Back from MainActivity from returning to the tutorial.
        getActivity().finish();
    }
}
