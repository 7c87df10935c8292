/*
 * Hosts one debug fragment chosen by the caller. start routes to this activity's path, carrying
 * the fragment class and a title. onCreate sets the layout, shows the title when one is given, and
 * then creates the fragment from its class name and places it in the container.
 */
package com.dallevex.pitaya.debug;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.duowan.biz.ui.KiwiBaseActivity;
import com.dallevex.pitaya.app.R;
import com.draviria.krouter.annotation.RouterPath;

import java.io.Serializable;

import app.core.KRouterCore;

/**
 * The path string here must match the one that start builds, or navigation will not reach this
 * activity.
 */
@RouterPath(path = "debug/debugMode")
public class DebugModeActivity extends KiwiBaseActivity {

    public static final String KEY_TITLE = "title";
    public static final String KEY_STARTUP_FRAGMENT = "startup_fragment";

    /**
     * Fragment.instantiate creates the startup class by name, so that class needs a public
     * no-argument constructor.
     */
    public static void start(Context context, Class<? extends Fragment> startup, String title) {
        KRouterCore.builderFromString("debug/debugMode")
                .withSerializable(KEY_STARTUP_FRAGMENT, startup)
                .withString(KEY_TITLE, title)
                .navigate(context);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_debug_mode);
        // A missing intent gives a null title, and initTitle treats that the same as an empty
        // title by leaving the title view untouched.
        initTitle(getIntent() != null ? getIntent().getStringExtra(KEY_TITLE) : null);
        initFragment();
    }

    private void initTitle(String title) {
        if (TextUtils.isEmpty(title)) {
            return;
        }
        TextView titleView = (TextView) findViewById(R.id.tv_title);
        if (titleView != null) {
            titleView.setText(title);
        }
    }

    private void initFragment() {
        Serializable serializable = getIntent().getSerializableExtra(KEY_STARTUP_FRAGMENT);
        // The intent must carry the fragment class. start always puts it there, but if the extra
        // is absent, the null class fails at getName.
        Class<? extends Fragment> fragmentClazz = (Class<? extends Fragment>) serializable;
        FragmentManager fragmentManager = getSupportFragmentManager();
        String name = fragmentClazz.getName();
        // The class name is looked up as a tag, and replace adds it under that tag, so a fragment
        // restored after recreation is found and kept in the container.
        Fragment fragment = fragmentManager.findFragmentByTag(name);
        if (fragment == null) {
            fragment = Fragment.instantiate(this, name, null);

            fragmentManager.beginTransaction()
                    .replace(R.id.fm_debug_container, fragment, name)
                    .commit();
        } else {
            // The fragment found under the tag is committed to the container again, and no new
            // instance is created.
            fragmentManager.beginTransaction()
                    .replace(R.id.fm_debug_container, fragment)
                    .commit();
        }
    }

    @Override
    public void onBackButtonClick(@NonNull View v) {
        // The toolbar back button is routed to the same handling as the system back key.
        onBackPressed();
    }
}
