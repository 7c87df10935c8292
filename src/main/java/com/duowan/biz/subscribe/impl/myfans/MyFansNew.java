/*
 * Hosts the follower list screen for either the current user or another user, with a router path
 * and a hy-action name. The extras are read while the activity is being created. They give the
 * list's uid, whether the list belongs to the viewer, and another person's privacy status, and
 * they choose between the two titles. On each resume the list fragment is created if absent,
 * picking one of three implementations from dynamic config, or else has its arguments refreshed,
 * and is then shown. A personal-privacy success event reconfigures the action bar from the
 * returned privacy data.
 */
package com.duowan.biz.subscribe.impl.myfans;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.duowan.ark.ArkValue;
import com.duowan.ark.app.BaseApp;
import com.duowan.ark.util.KLog;
import com.duowan.biz.dynamicconfig.api.IDynamicConfigModule;
import com.duowan.kiwi.ui.widget.PrivacyActivity;
import com.duowan.kiwi.userinfo.base.api.usererinfo.EventUserExInfo;
import com.duowan.kiwi.userinfo.base.api.usererinfo.IUserExInfoModule;
import com.draviria.krouter.annotation.RouterPath;
import com.draviria.krouter.hyaction.RelativeHyAction;

import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import app.core.ServiceCenter2;

@RouterPath(path = "subscribe/myFansNew")
@RelativeHyAction(hyAction = "kiwimyfans")
public class MyFansNew extends PrivacyActivity {

    /**
     * Log tag for the resume and debug-only privacy lines.
     */
    public final String TAG = MyFansNew.class.getSimpleName();

    /**
     * Uid whose fans are listed; read from "fansListUid" with 0 as the default when the extra is
     * missing.
     */
    public Long mUid;

    public Fragment mFragment;
    /**
     * True for the viewer's own list; decides between the my_fans and ta_fans titles.
     */
    public boolean mIsMySelf = true;
    /**
     * Other person's privacy status from "pirvacy_status_Other"; -1 when the extra is absent.
     */
    public int mOtherPersonPrivacy = -1 ;


    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
    }

    @Override
    public void onCreateEnd() {
        // Asks the user-info module for privacy settings only when the uid is nonzero and
        // isOwen(mUid) holds.
        if (mUid != 0 && isOwen(mUid)) {
            ServiceCenter2.getService(IUserExInfoModule.class).queryPrivacySetting(mUid);
        }
        super.onCreateEnd();
    }

    @Override
    public void onCreateMiddle() {
        // Looks the fragment up by TAG_FANS, so a recreated activity reuses the fragment the
        // manager restored instead of adding a second one.
        Intent intent = getIntent();
        mIsMySelf = intent.getBooleanExtra("isUserMyself", true);
        mUid = intent.getLongExtra("fansListUid", 0);
        mOtherPersonPrivacy = intent.getIntExtra("pirvacy_status_Other", -1);
        setTitle(BaseApp.gContext.getString(mIsMySelf ? R.string.my_fans : R.string.ta_fans));
        setContentView(R.layout.activity_my_fans);
        mFragment = getSupportFragmentManager()
                .findFragmentByTag(TAG_FANS);
    }

    private static final String TAG_FANS = "MyFansFragment";


    @NonNull
    @Override
    public ActivityType getActivityType() {
        return ActivityType.NEW_FANS;
    }

    @NonNull
    @Override
    public String getActivityTitle() {
        return getString(R.string.my_fans);
    }

    @Override
    public void onResume() {
        KLog.info(TAG, "onResume mUid: " + mUid);
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // Both config flags default to true, so with no config the async-render Lizard fragment is
        // used; disabling only the async flag selects MyFansFragmentWithLizard, and disabling the
        // first selects the plain MyFansFragment.
        if (mFragment == null) {
            boolean useLizard = ServiceCenter2.getService(IDynamicConfigModule.class).getBoolean("hyadr_use_lizard_in_myfans", true);
            if(useLizard) {
                boolean asyncRender = ServiceCenter2.getService(IDynamicConfigModule.class).getBoolean("hyadr_use_lizard_async_render_in_myfans", true);
                if(asyncRender) {
                   mFragment = MyFansFragmentWithLizardAsyncRender.newFragment();
                } else {
                    mFragment = MyFansFragmentWithLizard.newFragment();
                }
            } else {
                mFragment = MyFansFragment.newFragment();
            }

            Bundle bundle = new Bundle();
            bundle.putLong("fansListUid", mUid);
            bundle.putInt("pirvacy_status_Other", mOtherPersonPrivacy);
            bundle.putBoolean("isUserMyself", mIsMySelf);
            mFragment.setArguments(bundle);
            transaction.add(R.id.body, mFragment, TAG_FANS);
        } else {
            // Writes the current extras into the existing fragment's bundle in place, so it sees
            // the same uid, privacy and self flag as a new fragment would.
            Bundle bundle = mFragment.getArguments();
            bundle.putLong("fansListUid", mUid);
            bundle.putInt("pirvacy_status_Other", mOtherPersonPrivacy);
            bundle.putBoolean("isUserMyself", mIsMySelf);

        }

        // commitAllowingStateLoss lets the commit run even after state has been saved, at the cost
        // of losing the transaction if state is restored later.
        transaction.show(mFragment).commitAllowingStateLoss();
        super.onResume();
    }

    @Override
    public void onDestroy() {

        super.onDestroy();
    }

    @Override
    public Long getCurrentUid() {
        return mUid;
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onGetPersonalPrivacySuccess(
            EventUserExInfo.OnGetPersonalPrivacySuccess event) {
        if (ArkValue.debuggable()) {
            KLog.debug(TAG, "OnGetPersonalPrivacySuccess:" + event.response.tPrivacy);
        }
        // The privacy payload is logged only in debuggable builds, then passed to the base class
        // to adjust the action bar.
        initActionBarByPersonPrivacy(event.response.tPrivacy);
    }


}
