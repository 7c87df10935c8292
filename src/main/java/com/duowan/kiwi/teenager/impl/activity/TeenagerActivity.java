/*
 * Shows the teenager-mode home screen. onCreate sets a titleless layout, places
 * TeenageHomePageFragment in fl_container, turns on dark status-bar text, records that the home
 * page was visited and clears the list module's ack code. The back key sends the whole task to the
 * background instead of closing the screen. finish() passes the shutdown on to the fragment so it
 * can drop its React bridge cache. Each resume asks TeenagerActivityHelper to finish the other
 * activities.
 */
package com.duowan.kiwi.teenager.impl.activity;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Window;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.duowan.ark.ui.BaseActivity;
import com.duowan.ark.util.KLog;
import com.duowan.kiwi.R;
import com.duowan.kiwi.base.homepage.api.IHomepage;
import com.duowan.kiwi.listactivity.api.IListActivityModule;
import com.duowan.kiwi.teenager.impl.fragment.TeenageHomePageFragment;
import com.gyf.immersionbar.ImmersionBar;
import com.draviria.krouter.annotation.RouterPath;

import app.core.ServiceCenter2;
import app.core.TeenagerActivityHelper;

@RouterPath(path = "teenager/teenagerHomepage")
public class TeenagerActivity extends BaseActivity {
    public static final String TAG = "TeenagerActivity";
    public static final String FRAGMENT_TAG = "TeenageHomePageFragment";

    /**
     * 添加fragment
     */
    private void addFragment() {
        FragmentManager fm = getSupportFragmentManager();
        if (fm == null) {
            return;
        }
        // Reuses a fragment already known under FRAGMENT_TAG, if there is one, so a second resume
        // or recreation does not build a fresh page.
        TeenageHomePageFragment fragment = (TeenageHomePageFragment) fm.findFragmentByTag(FRAGMENT_TAG);
        if (fragment == null) {
            fragment = new TeenageHomePageFragment();
        }
        FragmentTransaction ft = fm.beginTransaction();
        // A fragment that is neither added nor visible is added and shown, and an existing one is
        // only shown. Note that add() here passes no tag.
        if (!fragment.isAdded() && !fragment.isVisible()) {
            ft.add(R.id.fl_container, fragment).show(fragment);
        } else {
            ft.show(fragment);
        }
        // This commits even after state has been saved, at the cost of losing the transaction if
        // the state is restored later.
        ft.commitAllowingStateLoss();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // This is logged for every key press, not only for back.
        KLog.info(TAG, "quitTeenagerMode");
        // Back is consumed (true) and moves the task behind others, so the activity stays alive.
        // All other keys go to the default handling.
        if(event.getKeyCode() == KeyEvent.KEYCODE_BACK){
            moveTaskToBack(true);
            return true;
        }
        return super.onKeyDown(keyCode, event);


    }


    @Override
    public void finish() {
        super.finish();

        FragmentManager fm = getSupportFragmentManager();
        if (fm == null) {
            return;
        }
        Fragment fragment = fm.findFragmentByTag(FRAGMENT_TAG);
        // The instanceof check also covers a null lookup result.
        if (fragment instanceof TeenageHomePageFragment) {
            ((TeenageHomePageFragment) fragment).finish();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        KLog.info(TAG, "onCreate");
        //去掉标题栏
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Must come after requestWindowFeature, because window features cannot be requested once
        // the content view is set.
        setContentView(R.layout.act_teenage_home_page);
        addFragment();
        ImmersionBar.with(this).statusBarDarkFont(true).init();
        ServiceCenter2.getService(IHomepage.class).saveUserVisitedHomePage(true);
        ServiceCenter2.getService(IListActivityModule.class).getAckFlowComponent().clearAckCode();
    }

    @Override
    public void onResume() {
        super.onResume();
        TeenagerActivityHelper.finishOtherActivities();
    }
}
