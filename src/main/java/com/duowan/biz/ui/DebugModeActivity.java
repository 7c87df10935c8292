/*
 * An activity reached through the router path ui_biz_debug/debugMode that hosts one fragment
 * chosen by the caller. The static start methods put the fragment class, a title and either a
 * content string or an argument Bundle into the router request. onCreate reads these back, sets
 * the title and hands the content together with the arguments to the fragment.
 */
package com.duowan.biz.ui;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.draviria.krouter.annotation.RouterPath;

import app.core.KRouterCore;

@RouterPath(path = DebugModeActivity.DEBUG_MODE_URL)
public class DebugModeActivity extends KiwiBaseActivity {

    public static final String DEBUG_HOST = "ui_biz_debug/";
    public static final String DEBUG_MODE_URL = DEBUG_HOST + "debugMode";
    
    public static final String KEY_TITLE = "title";
    public static final String KEY_CONTENT = "content";
    public static final String KEY_STARTUP_FRAGMENT = "startup_fragment";
    public static final String KEY_ARGUMENTS = "arguments";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_debug_mode);

        String title = null;
        String content = null;
        Bundle arguments = null;

        if (getIntent() != null) {
            title = getIntent().getStringExtra(KEY_TITLE);
            content = getIntent().getStringExtra(KEY_CONTENT);
            arguments = getIntent().getBundleExtra(KEY_ARGUMENTS);
        }

        initTitle(title);
        // A missing arguments extra becomes an empty Bundle, so initFragment can merge it without
        // a null check.
        initFragment(content, arguments == null ? new Bundle() : arguments);
    }

    @Override
    public void onBackButtonClick(View view) {
        onBackPressed();
    }

    private void initFragment(String content, @NonNull Bundle arguments) {
        // The intent must carry KEY_STARTUP_FRAGMENT, because the class is dereferenced below with
        // no null check.
        Class<? extends Fragment> clazz = (Class<? extends Fragment>) getIntent().getSerializableExtra(KEY_STARTUP_FRAGMENT);
        FragmentManager fm = getSupportFragmentManager();
        String name = clazz.getName();
        // The class name doubles as the transaction tag, so a fragment the manager already holds
        // under that tag is reused instead of being instantiated again.
        Fragment fragment = fm.findFragmentByTag(name);
        if (fragment == null) {
            fragment = Fragment.instantiate(this, name, null);
        }
        Bundle bundle = new Bundle();
        bundle.putString(KEY_CONTENT, content);
        // Arguments are added after content, so an arguments entry under the key content wins:
        // content "a" with arguments holding content "b" gives the fragment "b".
        bundle.putAll(arguments);
        fragment.setArguments(bundle);
        fm.beginTransaction().replace(R.id.startup_content, fragment, name).commit();
    }

    private void initTitle(String title) {
        // A null or empty title keeps whatever text the layout already shows.
        if (TextUtils.isEmpty(title)) {
            return;
        }

        TextView headTitle = findViewById(R.id.biz_title);
        if (headTitle != null) {
            headTitle.setText(title);
        }
    }

    /**
     * Sends no content or arguments, so the fragment's bundle holds only a null content entry.
     */
    public static void start(Context context, Class<? extends Fragment> clazz, String title) {
        KRouterCore.builderFromString(DEBUG_MODE_URL)
                .withSerializable(KEY_STARTUP_FRAGMENT, clazz)
                .withString(KEY_TITLE, title)
                .start(context);
    }

    public static void startWithContent(Context context, Class<? extends Fragment> clazz, String title, String content) {
        KRouterCore.builderFromString(DEBUG_MODE_URL)
                .withSerializable(KEY_STARTUP_FRAGMENT, clazz)
                .withString(KEY_TITLE, title)
                .withString(KEY_CONTENT, content)
                .start(context);
    }

    /**
     * The bundle travels under KEY_ARGUMENTS and is merged into the fragment's arguments in
     * initFragment.
     */
    public static void startWithBundle(Context context, Class<? extends Fragment> clazz, String title, Bundle bundle) {
        KRouterCore.builderFromString(DEBUG_MODE_URL)
                .withSerializable(KEY_STARTUP_FRAGMENT, clazz)
                .withString(KEY_TITLE, title)
                .withBundle(KEY_ARGUMENTS, bundle)
                .start(context);
    }
}
