/*
 * Activity that hosts one fragment in a container view; the subclass supplies it through
 * initFragment, and it is found again by the tag from getFragmentTag. onCreate sets up the action
 * bar from intent extras (full screen, title, back button, divider, shadow), sets the content
 * view, and looks for a fragment already restored under the tag. onResume creates and adds the
 * fragment only when none was found, then shows it. If the subclass returns null, the activity
 * finishes.
 */
package com.duowan.biz.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.ActionBar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.duowan.ark.ArkUtils;
import com.duowan.ark.util.KLog;
import com.dallevex.mtp.utils.VersionUtil;

public abstract class BaseSingleFragmentActivity extends KiwiBaseActivity {

    public static final String KEY_FULLSCREEN = "full_screen";
    public static final String KEY_TITLE = "title";
    public static final String KEY_SHOW_BACK = "show_back";
    public static final String KEY_SHOW_DIVIDER = "show_divider";
    public static final String KEY_SHOW_SHADOW = "show_shadow";
    /**
     * Set from getFragmentContainerId in onCreate, after the content view is in place.
     */
    public int mContainId;

    public String mFragmentTag;

    // use the mFragment to manage fragment show/hide，
    // please don't assign the mFragment at any where in case you are screw up
    public Fragment mFragment;

    /**
     * get the layout Id, You can override it to change the layout
     */
    public int getContentViewResId() {
        return R.layout.activity_single_fragment; // TODO Move R file out.
    }

    public int getFragmentContainerId() {
        return R.id.container; //TODO as the contentViewResId
    }

    public abstract String getFragmentTag();

    public abstract Fragment initFragment(Intent intent);

    public Fragment getFragment() {
        return mFragment;
    }

    public void initActionBar(String title) {
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            // A missing or empty title hides the action bar completely; otherwise the bar is shown
            // with the title.
            if (TextUtils.isEmpty(title)) {
                actionBar.hide();
            } else {
                actionBar.show();
                setTitle(title);
            }
        }
        fixToolBar();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // 5.3.0/5.3.1 版本下清空恢复的状态
        tempFixBugFor530(savedInstanceState);
        // Runs after the bundle may have been cleared, so in that case super.onCreate has nothing
        // saved to restore.
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        if (intent != null) {
            if (intent.getBooleanExtra(KEY_FULLSCREEN, false)) { // 全屏沉浸式
                // Any exception from requestWindowFeature is ignored, so the full-screen flag
                // below is still applied.
                try {
                    requestWindowFeature(Window.FEATURE_NO_TITLE);
                } catch (Exception e) {
                }
                getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
                // An empty title makes initActionBar hide the action bar in full-screen mode.
                initActionBar("");
            } else {
                String title = intent.getStringExtra(KEY_TITLE);
                boolean showBackBtn = intent.getBooleanExtra(KEY_SHOW_BACK, false);
                // The defaults are: back button off, divider and shadow on, unless the extras say
                // otherwise.
                boolean showDivider = intent.getBooleanExtra(KEY_SHOW_DIVIDER, true);
                boolean showShadow = intent.getBooleanExtra(KEY_SHOW_SHADOW, true);
                initActionBar(title);
                setBackBtnVisible(showBackBtn);
                setDividerVisible(showDivider);
                if (!showShadow) {
                    ActionBar actionBar = getSupportActionBar();
                    // Zero elevation removes the action bar's shadow.
                    if (actionBar != null)
                        actionBar.setElevation(0);
                }
            }
        }
        View contentView = getContentView();
        if (contentView == null) {
            setContentView(getContentViewResId());
        } else {
            KLog.error("devtwo", "contentView not null");
            setContentView(contentView);
        }
        mFragmentTag = getFragmentTag();
        mContainId = getFragmentContainerId();
        // Non-null only when the fragment manager already holds a fragment under the tag, as after
        // a restore; onResume then reuses it instead of calling initFragment.
        mFragment = getSupportFragmentManager().findFragmentByTag(mFragmentTag);
    }

    private void tempFixBugFor530(Bundle savedInstanceState) {
        if(savedInstanceState == null){
            return ;
        }
        // The bundle is cleared only when the installed version name equals one of these two
        // strings.
        if("5.3.0".equals(VersionUtil.getLocalName(BaseSingleFragmentActivity.this))||
                "5.3.1".equals(VersionUtil.getLocalName(BaseSingleFragmentActivity.this))){
            try{
                savedInstanceState.clear();
           }catch (Exception e){
            }
        }
    }
    @Override
    public void onResume() {
        super.onResume();
        // A new transaction is made on every resume; when mFragment already exists, only show is
        // applied to it.
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (mFragment == null) {
            mFragment = initFragment(getIntent());
            if (mFragment == null) {
                // When the subclass returns null, there is a debug crash and the activity finishes
                // without committing the transaction.
                ArkUtils.crashIfDebug("getFragment(data) return null");
                finish();
                return;
            }
            // The fragment is added with the tag and container id set in onCreate, so the lookup
            // in the next onCreate can find it again.
            transaction.add(mContainId, mFragment, mFragmentTag);
        }
        transaction.show(mFragment).commitAllowingStateLoss();
    }

}
