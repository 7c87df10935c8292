/*
 * Exposes badge operations to React Native JavaScript under the module name HYRNBadge. Queries
 * read the new-badge lists from the IBadgeComponent service and answer through a Promise,
 * converting each record to a map; removals and badge-use notices parse ids from JavaScript
 * strings and call the badge services; page and gift actions post events on the ArkUtils bus. No
 * state is kept between calls, and each call looks up its service afresh through ServiceCenter2.
 */
package com.duowan.kiwi.badge.hybrid.react;

import android.annotation.SuppressLint;
import android.text.TextUtils;

import com.duowan.HUYA.BadgeInfo;
import com.duowan.HUYA.BadgeItemRsp;
import com.duowan.HUYA.CustomDynamicBadge;
import com.duowan.HUYA.TrialFansBadgeInfo;
import com.duowan.ark.ArkUtils;
import com.duowan.ark.ArkValue;
import com.duowan.ark.app.BaseApp;
import com.duowan.ark.util.KLog;
import com.duowan.base.report.generalinterface.IReportModule;
import com.duowan.kiwi.badge.IBadgeComponent;
import com.duowan.kiwi.badge.bean.BadgeConfigureData;
import com.duowan.kiwi.common.event.BadgeEvent;
import com.duowan.kiwi.props.api.events.PropsEvents;
import com.duowan.kiwi.userinfo.base.api.usererinfo.EventUserExInfo;
import com.duowan.kiwi.userinfo.base.api.userinfo.IBadgePropertiesModule;
import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.WritableArray;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.bridge.WritableNativeArray;
import com.facebook.react.bridge.WritableNativeMap;
import app.core.ReactConvertHelper2;

import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import app.core.CloseSuperFansPageEvent;
import app.core.ServiceCenter2;
import app.core.ListUtils;
import app.core.MapUtils;
import app.core.CollectionUtils;
import app.core.ParseUtil2;

public class HYRNBadge extends ReactContextBaseJavaModule {

    public static final String TAG = "HYRNBadge";

    public static final String REACT_CLASS = "HYRNBadge";

    public static final String KEY_PAGE_SELECT = "pageSelect";
    public static final String KEY_SELECT_YEAR_PACKAGE = "selectYearPackage";

    public HYRNBadge(ReactApplicationContext reactContext) {
        super(reactContext);
    }

    @Override
    public String getName() {
        return REACT_CLASS;
    }

    /**
     * Resolves with one map per trial badge record in list order; a null list rejects with this
     * module's tag as code and an empty message, while an empty list resolves with an empty array.
     */
    @ReactMethod
    public void getUserNewTrialBadgeList(Promise resolve) {
        final List<TrialFansBadgeInfo> recordList = ServiceCenter2.getService(IBadgeComponent.class).getBadgeNewInfoHelper().getTrialFansBadgeNewInfo();
        if (recordList != null) {
            if (ArkValue.debuggable()) {
                KLog.debug(TAG, "getUserNewTrialBadgeList = %s", recordList);
            }
            WritableArray array = Arguments.createArray();
            Iterator iterator = recordList.iterator();
            while(iterator.hasNext()) {
                TrialFansBadgeInfo data = (TrialFansBadgeInfo) iterator.next();
                array.pushMap(ReactConvertHelper2.toWritableMap(data));
            }
            resolve.resolve(array);
        } else {
            resolve.reject(TAG, "");
        }
    }

    @SuppressLint("AvoidExMethodDefaultNull")
    @ReactMethod
    public void getUserNewBadgeList(Promise resolve) {
        if (ArkValue.debuggable()) {
            KLog.debug(TAG, "getUserNewBadgeList");
        }
        final List<BadgeInfo> recordList = ServiceCenter2.getService(IBadgeComponent.class).getBadgeNewInfoHelper().getFansBadgeNewInfo();
        if (recordList != null) {
            if (ArkValue.debuggable()) {
                KLog.debug(TAG, "getUserNewBadgeList = %s", recordList);
            }
            WritableArray array = Arguments.createArray();
            // Walks by index with ListUtils.get and a null default, skipping null entries, so the
            // result can be shorter than the list: records A, null, B give a two-element array.
            int i = 0;
            int len = recordList.size();
            while (i < len) {
                BadgeInfo data = ListUtils.get(recordList, i, null);
                if (data != null) {
                    array.pushMap(ReactConvertHelper2.toWritableMap(data));
                }
                i++;
            }
            resolve.resolve(array);
        } else {
            resolve.reject(TAG, "");
        }
    }

    @ReactMethod
    public void removeNewBadge(ReadableMap args) {
        if (args == null) {
            return;
        }
        // Both ids arrive as strings from JavaScript and are parsed below with 0 as the fallback
        // argument; a null map has already returned without touching the helper.
        String badgeId = args.getString("badgeId");
        String badgeType = args.getString("badgeType");
        KLog.info(TAG, "removeNewBadge badgeId = %s, badgeType = %s", badgeId, badgeType);
        ServiceCenter2.getService(IBadgeComponent.class).getBadgeNewInfoHelper().removeFansBadgeNewInfo(ParseUtil2.parseInt(badgeType, 0), ParseUtil2.parseLong(badgeId, 0L));
    }

    @ReactMethod
    public void removeNewTrialBadge(ReadableMap args) {
        if (args == null) {
            return;
        }
        // Trial badges are removed by id alone, with no type parsed.
        String badgeId = args.getString("badgeId");
        KLog.info(TAG, "removeNewTrialBadge badgeId = %s", badgeId);
        ServiceCenter2.getService(IBadgeComponent.class).getBadgeNewInfoHelper().removeTrialFansBadgeNewInfo(ParseUtil2.parseLong(badgeId, 0L));
    }

    @ReactMethod
    public void openFansPage(ReadableMap params) {
        KLog.info(TAG, "openFansPage");
        // Starts from the default page and no year package; if either read throws, the catch
        // restores the default page, and selectYearPackage is still false because it is assigned
        // only after getBoolean returns.
        int pageSelected = BadgeEvent.OpenFansBadgeFragment.PageSelected.DEFAULT.getValue();
        boolean selectYearPackage = false;
        try{
            if (params != null) {
                pageSelected = params.getInt(KEY_PAGE_SELECT);
                selectYearPackage = params.getBoolean(KEY_SELECT_YEAR_PACKAGE);
            }
        } catch (Exception e) {
            KLog.info(TAG, "openFansPage parse error: " + e.getMessage());
            pageSelected = BadgeEvent.OpenFansBadgeFragment.PageSelected.DEFAULT.getValue();
        }
        KLog.info(TAG, "openFansPage pageSelected: "+ pageSelected +"selectYearPackage: "+selectYearPackage);
        ArkUtils.send(new BadgeEvent.OpenFansBadgeFragment(pageSelected,selectYearPackage));
    }

    @ReactMethod
    public void openSuperFansPage() {
        KLog.info(TAG, "openSuperFansPage");
        // Uses the single-boolean OpenFansBadgeFragment constructor with true, unlike the
        // page-and-year-package form posted by openFansPage.
        ArkUtils.send(new BadgeEvent.OpenFansBadgeFragment(true));
    }

    @ReactMethod
    public void closeFansPanel() {
        KLog.info(TAG, "closeFansPanel");
        ArkUtils.send(new CloseSuperFansPageEvent());
    }

    @ReactMethod
    public void getBadgeConfigInfo(Promise resolve) {
    }

    @ReactMethod
    public void onUseBadgeSuccess(ReadableMap params) {
        KLog.info(TAG, "onUseBadgeSuccess, params = %s", params);
        if (params == null) {
            return;
        }
        // -1 is the parse fallback, and unlike the trial variant no value is filtered before
        // setUsingBadge; whatever that call returns is wrapped in OnUsedBadgeSuccess and posted.
        long badgeId = ParseUtil2.parseLong(params.getString("badgeId"), -1L);
        ArkUtils.send(new EventUserExInfo.OnUsedBadgeSuccess(ServiceCenter2.getService(IBadgePropertiesModule.class).setUsingBadge(badgeId)));
    }

    @ReactMethod
    public void onUseBadgeTrialSuccess(ReadableMap params) {
        KLog.info(TAG, "onUserTrialBadgeSuccess, params = %s", params);
        if (params == null) {
            return;
        }
        String trialBadgeName = params.getString("badgeName");
        long trialBadgeId = ParseUtil2.parseLong(params.getString("badgeId"), -1L);
        // -1 matches the parse fallback passed above, so that result ends the call with no event.
        if (trialBadgeId == -1) {
            return;
        }
        // An id of 0 clears the badge in use by passing null to setUsingBadge.
        if (trialBadgeId == 0) {
            ArkUtils.send(new EventUserExInfo.OnUsedBadgeSuccess(ServiceCenter2.getService(IBadgePropertiesModule.class).setUsingBadge(null)));
        } else {
            // Any other id builds a minimal BadgeInfo from JavaScript's id and name with level and
            // type fixed at 0; badgeId "42" with badgeName "x" gives lBadgeId 42, name x, level 0,
            // type 0.
            BadgeInfo baseInfo = new BadgeInfo();
            baseInfo.lBadgeId = trialBadgeId;
            baseInfo.sBadgeName = trialBadgeName;
            baseInfo.iBadgeLevel = 0;
            baseInfo.iBadgeType = 0;
            ArkUtils.send(new EventUserExInfo.OnUsedBadgeSuccess(ServiceCenter2.getService(IBadgePropertiesModule.class).setUsingBadge(baseInfo)));
        }
    }

    @ReactMethod
    public void sendBadgeGift() {
        KLog.info(TAG, "sendBadgeGift");
        // Nothing happens when the badge module has no item; otherwise the props page is requested
        // with the item's type and count and a third argument of 1, and a click is reported with a
        // string resource as its label.
        BadgeItemRsp item = ServiceCenter2.getService(IBadgeComponent.class).getBadgeModule().getBadgeItem();
        if (item != null) {
            ArkUtils.send(new PropsEvents.SendPropsPage(item.iItemType, item.iItemCount, 1));
            ServiceCenter2.getService(IReportModule.class).event("Click/Fansclick/BecomeFANS", BaseApp.gContext.getString(2131821696));
        }
    }

    /**
     * Turns a pid-to-configuration map into an array of {pid, url} maps, one per entry in
     * iteration order; pid is written as a decimal string, so 1001 becomes "1001", and url is the
     * normal url or an empty string when the value is null. A null map, or a null entry set from
     * MapUtils, returns null rather than an empty array.
     */
    private WritableArray getWritableArray(Map<Long, BadgeConfigureData> dataMap) {
        if (dataMap == null) return null;
        final Set<Map.Entry<Long, BadgeConfigureData>> entrySet = MapUtils.entrySet(dataMap);
        if (entrySet == null) return null;
        WritableArray array = Arguments.createArray();
        Iterator<Map.Entry<Long, BadgeConfigureData>> iterator = CollectionUtils.iterator(entrySet);
        Map.Entry<Long, BadgeConfigureData> dataEntry = null;
        while (iterator.hasNext()) {
            dataEntry = iterator.next();
            WritableMap data = new WritableNativeMap();
            data.putString("pid", String.valueOf(dataEntry.getKey()));

            BadgeConfigureData value = dataEntry.getValue();

            String smallMedal = "";
            if (value != null) {
                smallMedal = value.getNormalUrl();
            }
            data.putString("url", smallMedal);
            array.pushMap(data);
        }
        return array;
    }


    /**
     * Animated counterpart of getWritableArray: an entry is kept only when its value, its
     * CustomDynamicBadge and that badge's url are all present and non-empty, so the array can be
     * shorter than the map. Each kept entry carries pid and url plus three effect levels, each as
     * a decimal string.
     */
    private WritableArray getAnimationWritableArray(Map<Long, BadgeConfigureData> dataMap) {
        if (dataMap == null) return null;
        final Set<Map.Entry<Long, BadgeConfigureData>> entrySet = MapUtils.entrySet(dataMap);
        if (entrySet == null) return null;
        WritableArray array = new WritableNativeArray();
        Iterator<Map.Entry<Long, BadgeConfigureData>> iterator = CollectionUtils.iterator(entrySet);
        Map.Entry<Long, BadgeConfigureData> dataEntry = null;
        while (iterator.hasNext()) {
            dataEntry = iterator.next();
            BadgeConfigureData value = dataEntry.getValue();
            if (value != null) {
                CustomDynamicBadge mDynamicInfo = value.getCustomDynamicBadge();
                if (mDynamicInfo != null) {
                    WritableMap data = new WritableNativeMap();
                    String url = mDynamicInfo.sUrl;
                    if (TextUtils.isEmpty(url)) {
                        // Moves to the next entry; the map created above is dropped without being
                        // pushed.
                        continue;
                    }
                    data.putString("pid", String.valueOf(dataEntry.getKey()));
                    data.putString("url", url);
                    data.putString("effectLevel", String.valueOf(mDynamicInfo.iEffectLevel));
                    data.putString("sfEffectLevel", String.valueOf(mDynamicInfo.iSFEffectLevel));
                    data.putString("yearSFEffectLevel", String.valueOf(mDynamicInfo.iYearSFEffectLevel));
                    array.pushMap(data);
                }
            }

        }
        return array;
    }
}
