/*
 * Shows a web page for the ARouter WebView route. It reads url and title from the launch extras,
 * shows the title in the action bar, and loads url into an AgentWeb view that fills the container
 * layout.
 */
package com.talvenix.youbates.base;

import android.os.Bundle;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.just.agentweb.AgentWeb;
import com.talvenix.youbates.R;

@Route(path = RoutePath.WebView_PATH)
public class WebActivity extends NormalAppCompatActivity {

    String url = "";

    String title = "";

    @BindView(R.id.container)
    LinearLayout container;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web);
        // Injection must run before setTitle and go(url); otherwise both still hold their empty
        // defaults.
        ARouter.getInstance().inject(this);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // Binding must come before the AgentWeb setup below, which uses container as the web
        // view's parent.
        ButterKnife.bind(this);
        setTitle(title);

        AgentWeb.with(this)
                .setAgentWebParent(container, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT))
                .useDefaultIndicator()
                .createAgentWeb()
                .ready()
                .go(url);
    }

}
