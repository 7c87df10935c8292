/*
 * Deprecated UiHelper bound to a FragmentActivity, which it exposes as the view root along with
 * its support fragment manager. The activity calls onCreate from its own onCreate: the layout id
 * from BaseActivity.getContentViewId becomes the content view, then init runs and the elapsed
 * milliseconds are logged. The options handler turns the home button into back navigation.
 */
package com.duowan.ark.ui;

import android.app.Activity;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.duowan.ark.ArkUtils;
import com.duowan.ark.util.KLog;

@Deprecated
public class ActivityHelper extends UiHelper<FragmentActivity> {
    public ActivityHelper(FragmentActivity activity) {
        super(activity);
    }

    @Override
    public FragmentManager getFragmentManager() {
        return mAccept.getSupportFragmentManager();
    }

    @Override
    public Object getViewRoot() {
        return mAccept;
    }

    /**
     * Call this method in your activity {@link FragmentActivity#onCreate(android.os.Bundle)}
     * <code>
     * public void onCreate(final Bundle savedInstanceState) {<br/>
     *     super.onCreate(savedInstanceState);<br/>
     *     mHelper.onCreate(savedInstanceState);<br/>
     * }
     * </code>
     */
    public void onCreate(Bundle savedInstanceState) {
        long timeMark = System.currentTimeMillis();
        if (mAccept instanceof BaseActivity) {
            int contentViewId = ((BaseActivity) mAccept).getContentViewId();
            // Zero means the activity class has no IAActivity annotation, so no content view is
            // set here.
            if (contentViewId != 0)
                mAccept.setContentView(contentViewId);
        }
        init(Activity.class.getName());
        KLog.info(Activity.class.getName() + "ActivityHelper timeMark: " + (System.currentTimeMillis() - timeMark));
    }

    /**
     * Call this method in your activity {@link FragmentActivity#onOptionsItemSelected(android.view.MenuItem)}
     */
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {
            case android.R.id.home:
                // If back handling throws, the exception goes to ArkUtils.crashIfDebug and the
                // activity is finished instead, so home still leaves the screen.
                try {
                    mAccept.onBackPressed();
                } catch (Exception e) {
                    ArkUtils.crashIfDebug(e, "onOptionsItemSelected crashed");
                    mAccept.finish();
                }
                return true;
        }

        // False lets the caller fall back to its default handling, as
        // BaseActivity.onOptionsItemSelected does.
        return false;
    }

}
