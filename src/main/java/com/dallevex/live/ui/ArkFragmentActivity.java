/*
 * Base activity that logs every lifecycle step and reports pause and resume to Report. It takes
 * its layout from an IAActivity annotation or from getLayoutId, and then hands itself to IAHelper.
 * It also shows an up button that finishes the activity.
 */
package com.dallevex.live.ui;

import android.app.ActionBar;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;

import com.duowan.ark.ArkValue;
import com.duowan.report.Report;
import com.duowan.ark.ui.annotation.IAActivity;
import com.duowan.auk.ui.annotation.IAHelper;
import com.duowan.auk.ui.utils.UILog;
import com.duowan.auk.ui.widget.IGetLayoutId;
import com.duowan.auk.util.L;

public class ArkFragmentActivity extends FragmentActivity
        implements IGetLayoutId, LifecycleOwner {

    // 传给IAHelper的基类名
    public static final String BASE_CLASS_NAME = ArkFragmentActivity.class.getName();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without the global context, the activity finishes at once, and the return skips layout
        // and IAHelper setup.
        if (ArkValue.gContext == null) {
            L.error("base api need init");
            finish();
            return;
        }
        UILog.lifecycle("onCreate", this);
        boolean isStackBottom = false;
        // Looked up on the runtime subclass. Its layout id and stack-bottom flag take priority
        // over getLayoutId.
        IAActivity iaActivity = getClass().getAnnotation(IAActivity.class);
        if (iaActivity != null) {
            setContentView(iaActivity.value());
            isStackBottom = iaActivity.stackBottom();
            IAHelper.init(this, BASE_CLASS_NAME);
        } else {
            int layoutId = getLayoutId();
            // With the default id of 0, no content view is set and IAHelper is not initialized.
            if (layoutId != 0) {
                setContentView(layoutId);
                IAHelper.init(this, BASE_CLASS_NAME);
            }
        }
        //返回键
        ActionBar actionBar = getActionBar();
        // getActionBar returns null when the window has no platform action bar. An activity marked
        // as stack bottom gets no up arrow.
        if (null != actionBar && !isStackBottom) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        UILog.lifecycle("onDestroy", this);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int ID = item.getItemId();
        // The up button finishes the activity, and the item is still passed to super.
        if (ID == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onPause() {
        super.onPause();
        Report.pause(this);
        UILog.lifecycle("onPause", this);
    }

    @Override
    public void onRestart() {
        super.onRestart();
        UILog.lifecycle("onRestart", this);
    }

    @Override
    public void onResume() {
        super.onResume();
        Report.resume(this);
        UILog.lifecycle("onResume", this);
    }

    @Override
    public void onStart() {
        super.onStart();
        UILog.lifecycle("onStart", this);
    }

    @Override
    public void onStop() {
        super.onStop();
        UILog.lifecycle("onStop", this);
    }

    @Override
    public int getLayoutId() {
        return 0;
    }
}
