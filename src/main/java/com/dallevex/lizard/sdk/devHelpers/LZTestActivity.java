/*
 * Debug screen that builds a node context from the URL in its intent extra, attaches it under the
 * node_root container and binds it with no data. The context is disposed when the activity is
 * destroyed.
 */
package com.dallevex.lizard.sdk.devHelpers;

import android.os.Bundle;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;

import com.dallevex.lizard.sdk.context.ILZNodeContext;
import com.dallevex.lizard.sdk.manager.LZNodeContextManager;

public class LZTestActivity extends FragmentActivity {

    public static final String KEY_EXT_TEST_URL = "key_ext_test_url";
    public ViewGroup mContainer;
    public ILZNodeContext mLZContext;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lz_test);

        mContainer = findViewById(R.id.node_root);

        String url = getIntent().getStringExtra(KEY_EXT_TEST_URL);
        // If no context is created for the URL, the screen stays empty and onDestroy has nothing
        // to dispose.
        mLZContext = LZNodeContextManager.instance().nodeContextWithURL(this,url,null);
        if (mLZContext != null) {
            mLZContext.attachToParent(mContainer);

            mLZContext.bindData(null);
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mLZContext != null) {
            mLZContext.dispose();
        }
    }
}
