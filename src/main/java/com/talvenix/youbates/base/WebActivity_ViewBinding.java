/*
 * Points WebActivity's container field at the LinearLayout with id container and clears it on
 * unbind. The lookup uses the window's decor view unless a source view is passed in.
 */
package com.talvenix.youbates.base;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talvenix.youbates.R;

public class WebActivity_ViewBinding implements Unbinder {
  private WebActivity target;

  public WebActivity_ViewBinding(WebActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public WebActivity_ViewBinding(WebActivity target, View source) {
    this.target = target;

    // Throws if the view is missing or is not a LinearLayout, so container is non-null after
    // construction.
    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    WebActivity target = this.target;
    // Only one unbind is allowed, because the first call sets target to null and a second call
    // hits this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.container = null;
  }
}
