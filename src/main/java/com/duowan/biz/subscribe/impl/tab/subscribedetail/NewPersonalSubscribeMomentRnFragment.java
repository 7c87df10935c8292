/*
 * Hosts a React Native page for one person in a list. getInstance packs that person's pid, nick
 * name, list index and a shared height into the arguments bundle, and onCreate copies them into
 * the public fields. getRnUrl and getLocationName then read those fields, so both return the field
 * defaults (pid 0, empty nick, index 0) if they are called before onCreate.
 */
package com.duowan.biz.subscribe.impl.tab.subscribedetail;

import android.net.Uri;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.duowan.HUYA.SquareRecentLikeInfo;
import com.duowan.ark.ArkValue;
import com.duowan.ark.util.KLog;
import com.duowan.ark.util.ref.anno.RefDynamicName;
import com.duowan.ark.util.ref.anno.RefTag;
import com.duowan.kiwi.api.rn.BaseRnContainerFragment;

import app.core.BundleUtils;

/**
 * Names getLocationName as the method that supplies this fragment's dynamic name; that method
 * carries RefDynamicName to match.
 */
@RefTag(type = 1, dynamicMethod = "getLocationName", isDynamicName = true)
public class NewPersonalSubscribeMomentRnFragment extends BaseRnContainerFragment {

    public static final String TAG = "NewPersonalSubscribeMomentRnFragment";

    public static final String KEY_UID = "KEY_UID";
    public static final String KEY_NICK_NAME = "KEY_NICK_NAME";
    public static final String KEY_INDEX = "KEY_INDEX";
    public static final String KEY_COMMON_HEIGHT = "KEY_COMMON_HEIGHT";
    /**
     * Query string prefix that ends in lPid=, so getRnUrl puts the pid right after it and then
     * adds the nick and height parameters.
     */
    public static final String PERSONAL_URL = "?hyaction=newrn&rnmodule=kiwi-LoveVideo&rnentry=SubscriberMessage&lPid=";

    public static boolean isPageVisible = false;

    public int position = 0;

    public String nickName = "";

    public long pid = 0;

    public int commonHeight = 0;

    /**
     * Reads lPid and sNickName from the info object, so it must not be null. The values travel in
     * the arguments bundle, which Android keeps when it recreates the fragment.
     */
    public static NewPersonalSubscribeMomentRnFragment getInstance(int index, SquareRecentLikeInfo squareRecentLikeInfo, int commonHeight) {
        NewPersonalSubscribeMomentRnFragment momentFragment = new NewPersonalSubscribeMomentRnFragment();
        Bundle bundle = new Bundle();
        bundle.putLong(KEY_UID, squareRecentLikeInfo.lPid);
        bundle.putString(KEY_NICK_NAME, squareRecentLikeInfo.sNickName);
        bundle.putInt(KEY_INDEX, index);
        bundle.putInt(KEY_COMMON_HEIGHT, commonHeight);
        momentFragment.setArguments(bundle);
        return momentFragment;
    }

    @RefDynamicName
    public String getLocationName() {
        // Joins the fixed label, a slash and "index" plus position. For position 3 the result is
        // the label followed by /index3.
        String location = String.format("%s%s%s", "头像列表", "/", "index" + position);
        KLog.debug(TAG, "NewPersonalSubscribeMomentRnFragment location:" + location);
        return location;
    }

    @Override
    public String getRnUrl() {
        // The nick is URL encoded before it is appended. For pid 42, nick "a" and height 100
        // the result ends with "&lPid=42&sNick=a&commonHeight=100".
        String url = PERSONAL_URL + pid + "&sNick=" + Uri.encode(nickName) + "&commonHeight=" + commonHeight;
        KLog.info(TAG, "getRnUrl: " + url);
        return url;
    }

    @Override
    public int getMessageLifeCycle() {
        return 1000;
    }

    @Override
    public void initParams(@NonNull Bundle arguments) {
        // The arguments are read in onCreate instead, so this hook passes them to a no-op.
        BundleUtils.doNothing(arguments);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Assumes arguments were set, as getInstance does. A missing key yields 0 for numbers and
        // null for the nick.
        this.position = getArguments().getInt(KEY_INDEX);
        this.nickName = getArguments().getString(KEY_NICK_NAME);
        this.pid = getArguments().getLong(KEY_UID);
        this.commonHeight = getArguments().getInt(KEY_COMMON_HEIGHT);
    }


    @Override
    public void onVisibleToUser() {
        super.onVisibleToUser();
        // Visibility changes are only logged, and only in debuggable builds.
        if (ArkValue.debuggable()) {
            KLog.debug(TAG, TAG + " onVisibleToUser " + nickName);
        }
    }

    @Override
    public void onInVisibleToUser() {
        super.onInVisibleToUser();
        if (ArkValue.debuggable()) {
            KLog.debug(TAG, TAG + " onInVisibleToUser " + nickName);
        }
    }

    @Override
    public String getCRefLabel() {
        return "";
    }
}
