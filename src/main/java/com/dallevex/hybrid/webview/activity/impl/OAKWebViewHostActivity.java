package com.dallevex.hybrid.webview.activity.impl;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentActivity;

import com.dallevex.hybrid.webview.activity.IWebCompatActivity;
import com.dallevex.hybrid.webview.core.OAKWebSdk;
import com.dallevex.hybrid.webview.fragment.HYWebFragment;
import com.dallevex.hybrid.webview.router.HYWebMapManager;
import com.dallevex.hybrid.webview.router.HYWebRouter;
import com.dallevex.hybrid.webview.router.HYWebRouterConst;

/**
 * 默认的Web容器：业务没有注册自己的Activity时，用它承载路由存下的（或按 intent 参数创建的）Web Fragment
 */
public class OAKWebViewHostActivity extends FragmentActivity implements IWebCompatActivity {

    private static final String KEY_CONTAINER_ID = "oak_web_host_container_id";

    private int mContainerId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout container = new FrameLayout(this);
        mContainerId = savedInstanceState != null
                ? savedInstanceState.getInt(KEY_CONTAINER_ID, View.generateViewId())
                : View.generateViewId();
        container.setId(mContainerId);
        setContentView(container);
        if (savedInstanceState != null) {
            return;
        }
        // 路由建好的 Fragment 按 intent 里的 key 取回；没有时按 intent 参数创建
        HYWebFragment fragment = HYWebMapManager.get().getFragment(getIntent().getLongExtra(HYWebRouterConst.Params.KEY_WEB_FRAGMENT, 0L));
        if (fragment == null) {
            Bundle params = getIntent().getExtras() != null ? getIntent().getExtras() : new Bundle();
            fragment = HYWebRouter.createFragmentWithParams(params, null, OAKWebSdk.getDefaultBusiType());
        }
        if (fragment == null) {
            finish();
            return;
        }
        getSupportFragmentManager().beginTransaction().add(container.getId(), fragment).commit();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt(KEY_CONTAINER_ID, mContainerId);
    }

    @Override
    public void setNavigationBarTranslucent(boolean translucent) {
        int flags = getWindow().getDecorView().getSystemUiVisibility();
        int layoutFlags = View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION;
        getWindow().getDecorView().setSystemUiVisibility(translucent ? flags | layoutFlags : flags & ~layoutFlags);
    }
}
