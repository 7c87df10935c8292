/*
 * Activity that shows one user's subscription list in a MySubscribeFragment and is reached through
 * the subscribe/singleSubscribe path or the personalsubscribepage action. onCreateMiddle reads the
 * owner uid, privacy status and self-state flag from the intent and inflates the layout.
 * onCreateEnd asks for the privacy setting when isOwen holds for that uid, and the success event
 * sets up the action bar from it. onResume creates the fragment if none exists and shows it, and
 * finish hands the fragment's subscribe count back to the caller.
 */
package com.duowan.biz.subscribe.impl.tab;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentTransaction;

import com.duowan.ark.ArkValue;
import com.duowan.ark.util.KLog;
import com.duowan.biz.subscribe.impl.mysubscribe.MySubscribeFragment;
import com.duowan.kiwi.base.login.api.ILoginComponent;
import com.duowan.kiwi.base.share.biz.api.utils.ShareUtils;
import com.duowan.kiwi.ui.widget.PrivacyActivity;
import com.duowan.kiwi.userinfo.base.api.usererinfo.EventUserExInfo;
import com.duowan.kiwi.userinfo.base.api.usererinfo.IUserExInfoModule;
import com.draviria.krouter.annotation.RouterAction;
import com.draviria.krouter.annotation.RouterPath;
import com.draviria.krouter.hyaction.RelativeHyAction;

import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import app.core.ActionParams;
import app.core.RouterActivityAction;
import app.core.ServiceCenter2;

@RouterPath(path = "subscribe/singleSubscribe")
@RelativeHyAction(hyAction = "personalsubscribepage")
public class SingleSubscribe extends PrivacyActivity {

    public static final String TAG = "SingleSubscribe";
    /**
     * Result extra key under which finish returns the fragment's subscribe count.
     */
    public static final String SUBSCRIBED_COUNT = "fans_count";

    public Long mOwnerUid;
    public boolean mShowSelfState = true;

    public MySubscribeFragment mFragment;

    @NonNull
    @Override
    public String getActivityTitle() {
        return getString(2131824747);
    }

    @NonNull
    @Override
    public ActivityType getActivityType() {
        return ActivityType.SINGLE_SUBSCRIBE;
    }

    @Override
    public Long getCurrentUid() {
        return mOwnerUid;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards every result to ShareUtils so share flows started from this screen get their
        // callbacks.
        ShareUtils.onActivityResult(this, requestCode, resultCode, data);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onCreateEnd() {
        // The privacy query is issued before the superclass finishes its create steps.
        if (isOwen(mOwnerUid)) {
            ServiceCenter2.getService(IUserExInfoModule.class).queryPrivacySetting(mOwnerUid);
        }
        super.onCreateEnd();
    }

    @Override
    public void onCreateMiddle() {
        // Missing extras fall back to uid 0, status -1 and showing self state.
        mOwnerUid = getIntent().getLongExtra("owner_uid", 0L);
        mStatus = getIntent().getIntExtra("privacy_status", -1);
        mShowSelfState = getIntent().getBooleanExtra("show_self_state", true);
        setContentView(R.layout.activity_mine_subscribe);
        // Finds a fragment only if one was already registered under this tag; otherwise it stays
        // null and onResume creates it.
        mFragment = (MySubscribeFragment) getSupportFragmentManager().findFragmentByTag(TAG);
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onGetPersonalPrivacySuccess(EventUserExInfo.OnGetPersonalPrivacySuccess getTPrivacySuccess) {
        if (ArkValue.debuggable()) {
            KLog.debug(TAG, "OnGetPersonalPrivacySuccess:" + getTPrivacySuccess.response.tPrivacy);
        }
        initActionBarByPersonPrivacy(getTPrivacySuccess.response.tPrivacy);
    }

    @Override
    public void onResume() {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // Created here on the first resume and added under MySubscribeFragment.TAG; later resumes
        // only show the existing instance.
        if (mFragment == null) {
            mFragment = MySubscribeFragment.newFragment(3, mOwnerUid, false, mShowSelfState);
            transaction.add(R.id.layout_container, mFragment, MySubscribeFragment.TAG);
        }
        // commitAllowingStateLoss lets the transaction commit even after the activity state has
        // been saved.
        transaction.show(mFragment).commitAllowingStateLoss();

        super.onResume();
    }

    @Override
    public void finish() {
        // The result is set only when a fragment exists, so the caller then receives the count as
        // fans_count.
        if (mFragment != null) {
            Intent intent = new Intent();
            intent.putExtra(SUBSCRIBED_COUNT, mFragment.getSubscribeCount());
            setResult(Activity.RESULT_OK, intent);
        }
        super.finish();
    }

    @RouterAction(hyAction = "personalsubscribepage")
    public static class HyAction extends RouterActivityAction {
        @Override
        public Class<?> getComponent() {
            return SingleSubscribe.class;
        }

        @Override
        public void handleRouterActionInfo(Intent intent, ActionParams params) {
            super.handleRouterActionInfo(intent, params);
            // Extras are written only when the action carries params: the uid defaults to the
            // logged-in user's id, and self state is hidden; without params the activity falls
            // back to uid 0 and shows self state.
            if(params != null && params.getParams() != null) {
                intent.putExtra("owner_uid", params.getLong("uid", ServiceCenter2.getService(ILoginComponent.class).getLoginModule().getUserId()));
                intent.putExtra("show_self_state", false);
            }
        }
    }
}
