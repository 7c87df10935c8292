/*
 * Base activity for pages whose visibility follows a user's privacy setting. onCreate converts the
 * suffix text size, lets the subclass build its page in onCreateMiddle, then builds the action bar
 * through onCreateEnd. A subclass later passes the loaded PersonPrivacy to
 * initActionBarByPersonPrivacy, which stores the field chosen by its ActivityType in mStatus and
 * rebuilds the title. On the viewer's own page, status 2 or 3 appends a smaller, recoloured
 * visibility suffix to the title. A logout event closes the page.
 */
package com.duowan.kiwi.ui.widget;

import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBar;

import com.duowan.HUYA.PersonPrivacy;
import com.duowan.ark.ArkValue;
import com.duowan.ark.util.KLog;
import com.duowan.biz.ui.KiwiBaseActivity;
import com.duowan.kiwi.base.login.api.ILoginComponent;
import com.duowan.kiwi.base.login.event.EventLogin;
import com.dallevex.mtp.utils.DensityUtil;

import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import app.core.ServiceCenter2;

public abstract class PrivacyActivity extends KiwiBaseActivity {

    public TextView mTitle;

    /**
     * Suffix appended to the title when mStatus is PRIVACY_MYSELF; the next field is the suffix
     * for PRIVACY_SUBSCRIBED.
     */
    public String mPrivacyTipsOnlyMyself = "(仅自己可见)";

    public String mPrivacyTipsOnlySubscrive = "(仅我订阅的人可见)";

    /**
     * Values compared against mStatus; any other value, including the initial 0, leaves the title
     * without a suffix.
     */
    public static final int PRIVACY_SUBSCRIBED = 2;
    public static final int PRIVACY_MYSELF = 3;

    public static final int PRIVACY_ALL = 1;

    /**
     * 隐私状态，1：所有人可见；2：隐私（仅我订阅的人可见）；3：隐私（仅自己可见）
     */
    public int mStatus;

    /**
     * Pixel size for the suffix text, set in onCreate from DEFAULT_MAX_PRIVACY_WIDTH dp and passed
     * to AbsoluteSizeSpan.
     */
    public int mPrivacyTipsSize;
    public final int DEFAULT_MAX_PRIVACY_WIDTH = 9;

    public static final String TAG = PrivacyActivity.class.getSimpleName();

    @NonNull
    public abstract ActivityType getActivityType();

    /**
     * Runs after mPrivacyTipsSize is set and before the first initActionBar, so page setup done
     * here comes before the title is built.
     */
    public abstract void onCreateMiddle();

    public void initActionBarByPersonPrivacy(PersonPrivacy privacy) {
        // mStatus must be set before initActionBar, because its switch reads it.
        mStatus = getStatusByActivityType(getActivityType(), privacy);
        initActionBar();
    }

    @Override
    public void initActionBar() {
        // Base setup runs before the owner check, so pages of other users still get the plain bar.
        super.initActionBar();
        // a missing uid is treated like the owner's own page
        final Long currentUid = getCurrentUid();
        // For another user's page the title stays as the base class left it, with no suffix.
        if (currentUid != null && !isOwen(currentUid)) {
            return;
        }
        final ActionBar actionBar = getSupportActionBar();
        if (actionBar == null) {
            KLog.info(TAG, "actionBar is null");
            return;
        }
        // The title view is looked up inside the bar's custom view on every call.
        mTitle = (TextView) actionBar.getCustomView().findViewById(2131296490);
        final String titleText = getActivityTitle();
        switch (mStatus) {
            case PRIVACY_SUBSCRIBED: { //仅我订阅的人可见
                String info = titleText + mPrivacyTipsOnlySubscrive;
                if (ArkValue.debuggable()) {
                    KLog.debug(TAG, "text length:" + info.length());
                }
                Spannable ss = new SpannableString(info);
                // Spans start at the title's length, so only the suffix is recoloured and resized:
                // a 4-character title plus the 10-character subscribed suffix gives spans from 4
                // to 14.
                ss.setSpan(new ForegroundColorSpan(getResources().getColor(2131101044)),
                        titleText.length(), info.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                ss.setSpan(new AbsoluteSizeSpan(mPrivacyTipsSize), titleText.length(), info.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                mTitle.setText(ss);
            }
            break;
            case PRIVACY_MYSELF: {
                final String all = titleText + mPrivacyTipsOnlyMyself;
                Spannable ss = new SpannableString(all);
                ss.setSpan(new ForegroundColorSpan(getResources().getColor(2131101044)),
                        titleText.length(), all.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                ss.setSpan(new AbsoluteSizeSpan(mPrivacyTipsSize), titleText.length(), all.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                mTitle.setText(ss);
            }
            break;
        }
    }

    /**
     * False whenever nobody is logged in; otherwise true only when uid equals the logged-in uid.
     */
    public boolean isOwen(long uid) {
        return ServiceCenter2.getService(ILoginComponent.class).getLoginModule().isLogin() &&
                uid == ServiceCenter2.getService(ILoginComponent.class).getLoginModule().getUid();
    }

    @NonNull
    public abstract String getActivityTitle();

    public abstract Long getCurrentUid();


    /**
     * Maps each page type to its privacy field; HIGHLIGHT_MARK has no case and yields 0, which
     * matches no constant, so that page never gets a suffix.
     */
    private int getStatusByActivityType(ActivityType type, PersonPrivacy privcy) {

        switch (type) {
            case NEW_FANS:
                return privcy.iSubscribeFromListAuth;

            case SINGLE_SUBSCRIBE:
                return privcy.iSubscribeListAuth;
            case USER_FANS_BADGE_LIST:
                return privcy.iFansBadgeListAuth;
            case USER_WEEK_RANK:
                return privcy.iFansWeekRankListAuth;
            case FAVORITE_ANCHOR:
                return privcy.iFavorPresenterAuthDetail;
        }
        return 0;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mPrivacyTipsSize = DensityUtil.dip2px(this, DEFAULT_MAX_PRIVACY_WIDTH);
        onCreateMiddle();
        onCreateEnd();
    }

    public void onCreateEnd() {
        initActionBar();
    }


    public enum ActivityType {
        //新增粉丝
        NEW_FANS,
        FAVORITE_ANCHOR,
        SINGLE_SUBSCRIBE,
        //获得的粉丝勋章
        USER_FANS_BADGE_LIST,
        //粉丝周贡献用户列表
        USER_WEEK_RANK,
        //批注
        HIGHLIGHT_MARK
    }

    /**
     * Delivered on the main thread, so finish runs there.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onLoginOut(EventLogin.LoginOut event) {
        KLog.info(TAG, "onLoginOut");
        finish();
    }
}
