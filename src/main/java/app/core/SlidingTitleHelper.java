/*
 * Sets up a custom action bar with a back button and a sliding tab strip bound to a view pager,
 * picking the layout from a mode number. Back clicks go through handleBackClick to onBackClick,
 * which runs the activity's back handling and finishes the activity if that throws.
 */
package app.core;

import android.app.Activity;
import android.view.View;

import androidx.annotation.LayoutRes;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import com.astuetz.PagerSlidingTabStrip;
import com.duowan.ark.ArkUtils;
import com.duowan.ark.util.KLog;
import com.duowan.kiwi.ui.widget.BaseViewPager;

public final class SlidingTitleHelper {
    /**
     * Does nothing for a null or finishing activity; an exception from onBackPressed goes to
     * ArkUtils.crashIfDebug before the activity is finished.
     */
    public static void onBackClick(Activity activity) {
        if (activity == null || activity.isFinishing()) {
            KLog.warn("SlidingTitleHelper", "[onBackClick] activity is invalid");
            return;
        }

        try {
            activity.onBackPressed();
        } catch (Exception e) {
            ArkUtils.crashIfDebug(e, "onOptionsItemSelected crashed");
            activity.finish();
        }
    }

    public static void handleBackClick(Activity activity) {

        onBackClick(activity);
    }

    public static void updateActionBar(final Activity activity, int id, BaseViewPager vp) {
        if (activity == null) {
            KLog.error("SlidingTitleHelper", "activity is null");
            return;
        }

        // The cast requires an AppCompatActivity; any other Activity throws ClassCastException
        // here.
        ActionBar actionBar = ((AppCompatActivity) activity).getSupportActionBar();
        if (actionBar == null) {
            KLog.error("SlidingTitleHelper", "updateActionBar actionBar is null");
            return;
        }
        actionBar.setCustomView(id);
        actionBar.setDisplayHomeAsUpEnabled(false);
        actionBar.setDisplayShowHomeEnabled(false);
        actionBar.setDisplayShowTitleEnabled(false);
        actionBar.setDisplayShowCustomEnabled(true);
        // setDisplayOptions replaces the whole option set with only DISPLAY_SHOW_CUSTOM,
        // overriding the individual setters above.
        actionBar.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
        actionBar.show();

        View view = actionBar.getCustomView();
        // The custom layout must contain btn_back, as its lookup is used unchecked; the tab strip
        // below is optional.
        view.findViewById(R.id.btn_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                handleBackClick(activity);
            }
        });

        //tab
        PagerSlidingTabStrip whellTabStrip = (PagerSlidingTabStrip) view.findViewById(R.id.sliding_tab_strip);
        if (whellTabStrip != null) {
            whellTabStrip.setViewPager(vp);
        }
    }


    public static void setupActionBar(Activity activity, BaseViewPager vp, int mode) {
        updateActionBar(activity, getStripResId(mode), vp);
    }

    @LayoutRes
    public static int getStripResId(int mode) {
        int resId;
        switch (mode) {
            case 2:
                resId = R.layout.action_bar_sliding_tab_strip; break;
            default:
                resId = R.layout.action_bar_tab_sliding_tab_strip;
        }
        return resId;
    }
}
