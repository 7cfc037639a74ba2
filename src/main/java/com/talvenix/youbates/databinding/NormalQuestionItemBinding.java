/*
 * Binds normal_question_item, a LinearLayout root holding an ImageView with ID image and a
 * TextView with ID title, exposed as public final fields. inflate builds the tree and defers to
 * bind, which looks each view up in turn and throws on the first one missing.
 */
package com.talvenix.youbates.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.talvenix.youbates.R;

public final class NormalQuestionItemBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final ImageView image;

    public final TextView title;

    /**
     * Private, so instances come only from bind, where both views are checked non-null first.
     */
    private NormalQuestionItemBinding(LinearLayout rootView, ImageView image, TextView title) {
        this.rootView = rootView;
        this.image = image;
        this.title = title;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static NormalQuestionItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static NormalQuestionItemBinding inflate(LayoutInflater inflater, ViewGroup parent,
                                                    boolean attachToParent) {
        View root = inflater.inflate(R.layout.normal_question_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static NormalQuestionItemBinding bind(View rootView) {
        // image
        ImageView image = rootView.findViewById(R.id.image);
        // A null rootView fails on the first findViewById call with a plain NullPointerException,
        // not the message below.
        if (image == null) {
            throw new NullPointerException("Missing required view with ID: ".concat("image"));
        }

        // title
        TextView title = rootView.findViewById(R.id.title);
        if (title == null) {
            throw new NullPointerException("Missing required view with ID: ".concat("title"));
        }

        // image and title are checked before this cast, so a wrong root type surfaces only once
        // both views are found.
        return new NormalQuestionItemBinding((LinearLayout) rootView, image, title);
    }
}
