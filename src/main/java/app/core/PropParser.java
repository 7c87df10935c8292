/*
 * Converts server prop responses into PropItem lists. parsePropsV2 joins a GetPidPropsListRsp with
 * raw prop records by id. It orders them by the server's sorted list, picks the per-presenter
 * identity and view entries by index, and returns a bitmask of the tab ids of displayed props.
 * parseProps does the same job for the older MobilePropsItem records and uses isSupport to decide
 * whether a prop is local. parseDownloadProps builds minimal items holding only ids, names and
 * resource URLs. All parsed colours go through toArgbColor, which relies on parseHexColor, and
 * only items whose isValid() passes reach the output.
 */
package app.core;

import android.text.TextUtils;
import android.util.Pair;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.duowan.HUYA.AppIdentityV2;
import com.duowan.HUYA.EffectInfo;
import com.duowan.HUYA.EffectInfoV2;
import com.duowan.HUYA.GetPidPropsListRsp;
import com.duowan.HUYA.MobilePropsItem;
import com.duowan.HUYA.PropViewV2;
import com.duowan.HUYA.PropsAppExtDynamicInfo;
import com.duowan.HUYA.PropsMobileExtInfo;
import com.duowan.HUYA.PropsPidInfo;
import com.duowan.HUYA.PropsRawInfo;
import com.duowan.ark.ArkValue;
import com.duowan.ark.util.KLog;
import com.duowan.kiwi.props.api.bean.PropItem;
import com.dallevex.mtp.utils.FP;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kotlin.collections.CollectionsKt;

public class PropParser {
    /**
     * Picks the first non-empty name in order of precedence: the per-presenter info, then the
     * selected view, then the raw record. It returns "" only when the raw record is null; a raw
     * name that is itself null or empty is returned unchanged.
     */
    public static String getPropName(PropsRawInfo prop, PropsPidInfo pidInfo,PropViewV2 propView) {
        if (pidInfo != null && !TextUtils.isEmpty(pidInfo.sPropsName)) {
            return pidInfo.sPropsName;
        }
        if (propView != null && !TextUtils.isEmpty(propView.sPropsName)) {
            return propView.sPropsName;
        }
        return prop != null ? prop.sPropsName : "";
    }

    /**
     * parse a hex string such as "34dfa2" into a long
     * return -1 if failed
     */
    public static long parseHexColor(String s) {
        // The regex rejects any whitespace, sign or "0x" prefix before parsing, so trim() never
        // changes an accepted string; "34dfa2" passes and parses in radix 16 to 0x34dfa2, while
        // "34 dfa2" goes to the error log and returns -1.
        if (s.matches("^[0-9a-fA-F]+$")) {
            return ParseUtil2.parseLong(s.trim(), -1L, 16);
        }
        KLog.error("PropStruct", "invalid color string: %s", s);
        return -1;
    }

    /* parse a color string into an argb int, -1 if failed */
    public static int toArgbColor(String hex) {
        // Holds the result as a long, so an 8-digit value such as 0xff13b6ff fits before the final
        // narrowing cast to int.
        long argb = -1;
        if (hex == null || hex.isEmpty()) {
            return (int) argb;
        }
        // #13b6ff #12ffff00
        if (hex.charAt(0) == '#') {
            // A failed parse gives -1L, and -1L OR'd with the alpha mask stays -1L, so failure
            // still ends as int -1 on both branches.
            argb = parseHexColor(hex.substring(1));
            // Length 7 means "#RRGGBB", so opaque alpha is forced: "#13b6ff" parses to 0x13b6ff
            // and becomes 0xff13b6ff. Length 9 means "#AARRGGBB" and keeps the parsed alpha, so
            // "#12ffff00" gives 0x12ffff00.
            if (hex.length() == 7) {
                argb = argb | 0xff000000L;
            } else if (hex.length() == 9) {
            } else {
                return -1;
            }
        }
        // 13b6ff 12ffff00
        else {
            argb = parseHexColor(hex);
            // Without "#", 6 digits get opaque alpha and 8 digits keep their own alpha. Any other
            // length returns -1; "ffffff" and "ffffffff" also yield -1 after the cast, the same
            // value as a failure.
            if (hex.length() == 6) {
                argb = argb | 0xff000000L;
            } else if (hex.length() == 8) {
            } else {
                return -1;
            }
        }
        return (int) argb;
    }

    public static boolean isSupport(@NonNull PropsRequest request, MobilePropsItem props) {
        long pid = request.getPresenterUid();
        long sid = request.getSid();
        List<Long> channel = props.vPropsChannel;
        List<Long> presenter = props.vPresenterUid;

        // A 0 in the channel list stands for every channel, and a null or empty presenter list for
        // every presenter.
        boolean isAllChannel = channel != null && ListUtils.contains(channel, 0L);
        boolean isAllPresenter = presenter == null || presenter.size() == 0;
        if (isAllChannel && isAllPresenter) {
            return true;
        }
        // When only one side is unrestricted, only the restricted side can grant support. With
        // channels [0] and presenters [42], pid 42 gives true but pid 7 gives false. A pid of 0
        // never matches a presenter list.
        boolean platform = (!isAllChannel && channel != null && ListUtils.contains(channel, sid));
        boolean presenterUid = (!isAllPresenter && ListUtils.contains(presenter, pid) && pid != 0);
        return platform || presenterUid;
    }

    /**
     * Adds every element of fromList to toList; no element is cloned here. With reverse, each
     * element is inserted at index 0, so [1,2,3] lands as [3,2,1] ahead of whatever toList already
     * held. A null list on either side does nothing.
     */
    public static <T extends Serializable> void listDeepCopy(List<T> fromList, List<T> toList, boolean reverse) {
        if (toList == null || fromList == null) return;
        if (reverse) {
            for (T t : fromList) {
                ListUtils.add(toList, 0, t);
            }
        }
        else {
            for (T t : fromList) {
                ListUtils.add(toList, t);
            }
        }
    }

    @NonNull
    public static List<PropItem> parseDownloadProps(@Nullable List<PropsRawInfo> response) {
        // Always returns a fresh list, empty when response is null or every record is skipped.
        List<PropItem> propList = new ArrayList<>();
        StringBuilder builder = new StringBuilder("");
        if (response != null) {
            PropsMobileExtInfo propsMobileExtInfo;
            for (PropsRawInfo prop : response) {
                if (prop.vMobileSpecilInfo == null) {
                    StringBuilder builder2 = new StringBuilder();
                    builder2.append("parseDownloadProps error , vMobileSpecilInfo is null");
                    KLog.error("PropStruct", builder2.toString());
                }
                else {
                    // Only the first mobile ext entry is read. The fresh PropsMobileExtInfo is the
                    // fallback argument given to ListUtils.get for an empty list.
                    propsMobileExtInfo = ListUtils.get(prop.vMobileSpecilInfo, 0, new PropsMobileExtInfo());
                    List<AppIdentityV2> appIdentityList = propsMobileExtInfo.vAppIdentity;
                    // A record is kept only with exactly one app identity; zero or several
                    // identities skip it, since there is no index here to choose between them.
                    if (FP.empty(appIdentityList) || appIdentityList.size() > 1) {
                        KLog.info("PropStruct", "parseDownloadProps item.id=%d AppIdentityV2.size=%d", prop.iPropsId, ListUtils.size(appIdentityList));
                        continue;
                    }
                    PropItem propItem = new PropItem();

                    //#region new layer data get
                    propItem.mId = prop.iPropsId;
                    propItem.mName = prop.sPropsName;
                    // Download items are always marked local and switched on, while shelf status
                    // comes from the raw record.
                    propItem.mLocal = true;
                    propItem.mShelfStatus = prop.iShelfStatus;
                    propItem.mSwitch = 1;

                    AppIdentityV2 appIdentity = ListUtils.get(appIdentityList, 0, new AppIdentityV2());
                    propItem.mBasicResUrl = appIdentity.sBasicResourceUrl;
                    propItem.mExtendResUrl = appIdentity.sEffectUrl;

                    if (ArkValue.debuggable()) {
                        KLog.info("PropStruct", "parseDownloadProps >> prop.mId = " + propItem.mId);
                        KLog.info("PropStruct", "parseDownloadProps >> prop.mBasicResUrl = " + propItem.mBasicResUrl);
                        KLog.info("PropStruct", "parseDownloadProps >> prop.mExtendResUrl = " + propItem.mExtendResUrl);
                    }
                    //#endregion

                    if (propItem.isValid()) {
                        ListUtils.add(propList, propItem);
                        if (propItem.isLocal() && propItem.isOnShelves()) {
                            builder.append(String.format("display prop :%d,%s,tabId=%d\n", propItem.getId(), propItem.getName(), propItem.tabId));
                        } else {
                            builder.append(String.format("hidden prop :%d,%s\n", propItem.getId(), propItem.getName()));
                        }
                    } else {
                        builder.append(String.format("invalid prop :%d,%s\n", propItem.getId(), propItem.getName()));
                    }
                }
            }
        }
        // One log line holds the display, hidden or invalid summary of every item, built up in
        // builder across the loop.
        KLog.info("PropStruct", "parseDownloadProps prop detail: %s", builder);
        return propList;
    }

    @Deprecated
    public static int parseProps(PropsRequest request, @Nullable List<MobilePropsItem> response, @NonNull List<PropItem> list) {
        // Bitmask of the tab ids of items that are local and on shelves; items with tabId 1 and 4
        // make it 5.
        int supportTabId = 0;
        if (response != null) {
            for (MobilePropsItem item : response) {
                PropItem propItem = new PropItem();

                //#region old layer data get
                propItem.mId = item.iPropsId;
                propItem.mName = item.sPropsName;
                // Locality depends on the request's presenter uid and sid, matched through
                // isSupport.
                propItem.mLocal = isSupport(request, item);
                propItem.mWeight = item.iPropsWeights;
                propItem.mYB = (item.fPropsYb);
                propItem.mGreenBean = (item.fPropsGreenBean);
                propItem.mWhiteBean = (item.fPropsWhiteBean);
                propItem.mMaxSend = item.iPropsMaxNum;
                propItem.mGroupNum = item.iPropsGroupNum;
                propItem.mShelfStatus = item.iShelfStatus;
                propItem.mSwitch = item.tAppIdentity.sWitch;
                propItem.mScornerMark = item.tAppIdentity.scornerMark;
                propItem.mPropsToolTip = item.sPropsToolTip;
                propItem.mSpecialInfo = item.tSpecialInfo;
                propItem.mPropView = item.vPropView;
                propItem.mDisplayCd = item.iDisplayCd;
                propItem.mCount = item.iCount;

                // Send-number choices are copied in reverse order, while presenter and person uid
                // lists keep their order.
                listDeepCopy(item.vPropsNum, propItem.mSendNumber, true);
                listDeepCopy(item.vPresenterUid, propItem.mVPresenterUid, false);
                listDeepCopy(item.vPropsPersonUid, propItem.mVPropsPersonUid, false);


                EffectInfo effectInfo = item.tEffectInfo;
                if (effectInfo != null) {
                    propItem.mStreamColor = effectInfo.iStreamColor;
                }

                propItem.mBasicResUrl = item.tAppIdentity.sAndroid;
                propItem.mExtendResUrl = item.tAppIdentity.sAndriodEffect;

                propItem.mBannerBasicColor = toArgbColor(item.tAppIdentity.sBasicColor);
                propItem.mBannerNickColor = toArgbColor(item.tAppIdentity.sNickColor);
                propItem.mBannerNumberColor = toArgbColor(item.tAppIdentity.sNumberColor);

                propItem.mGodBannerBasicColor = toArgbColor(item.tAppIdentity.sGodBasicColor);
                propItem.mGodBannerNickColor = toArgbColor(item.tAppIdentity.sGodNickColor);
                propItem.mGodBannerNumberColor = toArgbColor(item.tAppIdentity.sGodNumberColor);

                propItem.mGodUpgradeBannerBasicColor = toArgbColor(item.tAppIdentity.sGodBasicColorHigh);
                propItem.mGodUpgradeBannerNickColor = toArgbColor(item.tAppIdentity.sGodNickColorHigh);
                propItem.mGodUpgradeBannerNumberColor = toArgbColor(item.tAppIdentity.sGodNumberColorHigh);

                propItem.mUpgradeBannerBasicColor = toArgbColor(item.tAppIdentity.sBasicColorHigh);
                propItem.mUpgradeBannerNickColor = toArgbColor(item.tAppIdentity.sNickColorHigh);
                propItem.mUpgradeBannerNumberColor = toArgbColor(item.tAppIdentity.sNumberColorHigh);

                // Each scope is a list of (min, max) pairs built index by index by toListPair.
                propItem.mInsideBannerScope = toListPair(item.tDisplayInfo.vCurrentVideoMin, item.tDisplayInfo.vCurrentVideoMax);
                propItem.mBroadcastBannerScope = toListPair(item.tDisplayInfo.vAllVideoMin, item.tDisplayInfo.vAllVideoMax);
                propItem.mAppIdentityList = item.vAppIdentity;
                //#endregion

                //#region new layer data get
                propItem.iPropsType = item.iPropsType;
                propItem.iUseType = item.iPropsUseType;

                propItem.iPropsTypeLevel = item.iPropsTypeLevel;
                propItem.permission = item.iPropsPermission;

                propItem.tabId = item.iTabId;
                propItem.upgradeType = item.iPropsUpgradeType;
                //#endregion

                if (propItem.isValid()) {
                    // Items are appended to the caller's list, which is never cleared, so repeated
                    // calls accumulate.
                    ListUtils.add(list, propItem);
                    if (propItem.isLocal() && propItem.isOnShelves()) {
                        supportTabId |= propItem.tabId;
                        KLog.info("PropStruct", "display prop :%d,%s,tabId=%d", propItem.getId(), propItem.getName(), propItem.tabId);
                    } else {
                        if (ArkValue.debuggable()) {
                            KLog.debug("PropStruct", "hidden prop :%d,%s", propItem.getId(), propItem.getName());
                        }
                    }
                } else {
                    KLog.warn("PropStruct", "invalid prop %d %s", propItem.getId(), propItem.getName());
                }
            }
        }
        return supportTabId;
    }

    /**
     * 将多种数据组装成 List<PropItem>
     */
    public static int parsePropsV2(@Nullable GetPidPropsListRsp rsp, @Nullable List<PropsRawInfo> response, @NonNull List<PropItem> outList) {
        StringBuilder builder = new StringBuilder("");
        int supportTabId = 0;

        // With no response, no raw records or an empty sorted list, nothing is added and 0 is
        // returned.
        if (rsp == null || FP.empty(rsp.vSortedItemType) || response == null) {
            return supportTabId;
        }

        List<Integer> isolateProp = new ArrayList<>();
        Map<Integer, PropsRawInfo> propsMobileMap = new HashMap<>();
        // Raw records are indexed by prop id. Ids missing from the server's sorted list are also
        // collected as isolated props so they can still be parsed after the sorted ones.
        for (PropsRawInfo raw : response) {
            MapUtils.put(propsMobileMap, raw.iPropsId, raw);
            if (!ListUtils.contains(rsp.vSortedItemType, raw.iPropsId)) {
                ListUtils.add(isolateProp, raw.iPropsId);
            }
        }

        // Per-presenter overrides are keyed by item type, which is then looked up with the prop
        // id.
        Map<Integer, PropsPidInfo> propsPidsInfoMap = new HashMap<>();
        if (!FP.empty(rsp.vInfo)) {
            for (PropsPidInfo pidsInfo : rsp.vInfo) {
                MapUtils.put(propsPidsInfoMap, pidsInfo.iItemType, pidsInfo);
            }
        }

        List<Integer> allItems = new ArrayList<>();
        // The sorted ids come first in server order, then the isolated ids in response order. The
        // contains check keeps an isolated id that is already present from being added twice.
        ListUtils.addAll(allItems, rsp.vSortedItemType, false);//取排序过后的传输道具列表，然后再根据gpi取道具基础信息
        if (!FP.empty(isolateProp)) {
            for (Integer id : isolateProp) {
                if (!ListUtils.contains(allItems, id)) {
                    ListUtils.add(allItems, id);
                }
            }
        }
        KLog.info("PropStruct", "vSortedItemType.size=%d allItems.size=%d", rsp.vSortedItemType.size(), allItems.size());

        Map<Integer, String> mItemTypeAlgoTraceId = new HashMap<>();
        if (rsp.mItemTypeAlgoTraceId != null) {
            mItemTypeAlgoTraceId = rsp.mItemTypeAlgoTraceId;
        }

        // The loop index is both the position in allItems and the item's weight, so the final
        // order follows the sorted list first and then the isolated props.
        for (int i = 0; i < allItems.size(); i++) {//用最新数据迭代出自定义实体数据
            int id = ListUtils.get(allItems, i, 0);
            PropsRawInfo prop = MapUtils.getOrNull(propsMobileMap, id);
            // The following cases skip the prop entirely: ids with no raw record, records without
            // mobile ext info, an empty identity list, or an identity index outside that list.
            if (prop == null) {
                KLog.error("PropStruct", "not found prop id=%d", id);
                continue;
            }
            if (FP.empty(prop.vMobileSpecilInfo)) {
                StringBuilder builder2 = new StringBuilder();
                builder2.append("parsePropsV2 error , vMobileSpecilInfo is null");
                KLog.error("PropStruct", builder2.toString());
                continue;
            }
            PropsMobileExtInfo propsMobileExtInfo = ListUtils.get(prop.vMobileSpecilInfo, 0, new PropsMobileExtInfo());
            List<AppIdentityV2> appIdentityList = propsMobileExtInfo.vAppIdentity;
            if (FP.empty(appIdentityList)) {
                KLog.error("PropStruct", "parsePropsV2 appIdentityList empty");
                continue;
            }
            PropsPidInfo pidInfo = MapUtils.getOrNull(propsPidsInfoMap, id);
            // Without per-presenter info both indices default to 0, the first identity and the
            // first view.
            int iIdentityIdx = pidInfo != null ? pidInfo.iIdentityIdx : 0;//服务端返回的针对不同pid样式
            int iViewIdx = pidInfo != null ? pidInfo.iViewIdx : 0;//同上
            if (iIdentityIdx < 0 || iIdentityIdx >= appIdentityList.size()) {
                KLog.error("PropStruct", "illegal data, iIdentityIdx=%d appIdentityList.size=%d", iIdentityIdx, appIdentityList.size());
                continue;
            }
            AppIdentityV2 appIdentity = ListUtils.getOrNull(appIdentityList, iIdentityIdx);
            if (appIdentity == null) {
                KLog.error("PropStruct", "parsePropsV2 item.id=%d identity.size=%d index=%d"
                        , prop.iPropsId, ListUtils.size(appIdentityList), iIdentityIdx);
                continue;
            }

            PropViewV2 propView;
            // A missing or out-of-range view does not skip the prop; propView becomes null, so the
            // tooltip is "" and the name falls back past the view.
            if (FP.empty(prop.vPropView) || iViewIdx < 0 || iViewIdx >= prop.vPropView.size()) {
                KLog.error("PropStruct", "parsePropsV2.id=%d iViewIdx=%d vPropView.size=%d",
                        prop.iPropsId, iViewIdx, prop.vPropView == null ? 0 : prop.vPropView.size());
                propView = null;
            } else {
                propView = ListUtils.getOrNull(prop.vPropView, iViewIdx);
            }


            PropItem propItem = new PropItem();

            //#region old layer data get
            propItem.mId = prop.iPropsId;
            propItem.mName = getPropName(prop, pidInfo , propView);
            // Uses "" as the trace id when the response carries no trace map or no entry for this
            // prop.
            propItem.mTraceID = MapUtils.get(mItemTypeAlgoTraceId, prop.iPropsId, "");
            propItem.mLocal = true;
            propItem.mWeight = (i);//直接用服务端返回的顺序
            // The raw price is divided by 100: iPropsYb 1500 becomes 15.0f.
            propItem.mYB = (prop.iPropsYb / 100.0f);
            propItem.mGreenBean = (prop.iPropsGreenBean);
            propItem.mWhiteBean = (prop.iPropsWhiteBean);
            propItem.mMaxSend = prop.iPropsMaxNum;
            propItem.mGroupNum = prop.iPropsGroupNum;
            // Shelf status 1 marks props in the sorted list and 2 marks isolated ones; panelGift
            // below is set by the same membership test.
            propItem.mShelfStatus = ListUtils.contains(rsp.vSortedItemType, prop.iPropsId) ? 1 : 2;
            propItem.mSwitch = (1);
            // A non-empty corner-mark URL from the per-presenter info overrides the identity's own
            // corner mark.
            if (pidInfo != null && !TextUtils.isEmpty(pidInfo.sCornerMarkUrl)) {
                propItem.mScornerMark = pidInfo.sCornerMarkUrl;
            } else {
                propItem.mScornerMark = appIdentity.sScornerMark;
            }
            propItem.mPropsToolTip = propView != null ? propView.sPropsToolTip : "";
            propItem.mSpecialInfoV2 = prop.tSpecialInfo;
            propItem.mPropViewV2 = propView;
            propItem.mDisplayCd = prop.iDisplayCd;
            propItem.mCount = prop.iCount;

            listDeepCopy(prop.vPropsNum, propItem.mSendNumber, true);

            EffectInfoV2 effectInfo = propsMobileExtInfo.tEffectInfo;
            if (effectInfo != null) {
                propItem.mStreamColor = effectInfo.iStreamColor;
            }

            PropsAppExtDynamicInfo dynamicInfo = null;
            if (pidInfo != null && !FP.empty(pidInfo.vAppExtInfo)) {
                // Only the first dynamic ext entry is read, and the skin URL stays unset when
                // there is none.
                dynamicInfo = CollectionsKt.firstOrNull(pidInfo.vAppExtInfo);
            }
            if (dynamicInfo != null) {
                propItem.mSkinResUrl = (dynamicInfo.sSkinResourceUrl);//道具皮肤资源
            }

            propItem.mBasicResUrl = (appIdentity.sBasicResourceUrl);
            propItem.mExtendResUrl = (appIdentity.sEffectUrl);

            if (ArkValue.debuggable()) {
                KLog.info("PropStruct", "parsePropsV2 >> prop.mId = " + propItem.mId);
                KLog.info("PropStruct", "parsePropsV2 >> prop.mBasicResUrl = " + propItem.mBasicResUrl);
                KLog.info("PropStruct", "parsePropsV2 >> prop.mExtendResUrl = " + propItem.mExtendResUrl);
                KLog.info("PropStruct", "parsePropsV2 >> prop.mSkinResUrl = " + propItem.mSkinResUrl);
            }

            propItem.mBannerBasicColor = (toArgbColor(appIdentity.sBasicColor));
            propItem.mBannerNickColor = (toArgbColor(appIdentity.sNickColor));
            propItem.mBannerNumberColor = (toArgbColor(appIdentity.sNumberColor));

            propItem.mGodBannerBasicColor = (toArgbColor(appIdentity.sGodBasicColor));
            propItem.mGodBannerNickColor = (toArgbColor(appIdentity.sGodNickColor));
            propItem.mGodBannerNumberColor = (toArgbColor(appIdentity.sGodNumberColor));

            propItem.mGodUpgradeBannerBasicColor = (toArgbColor(appIdentity.sGodBasicColorHigh));
            propItem.mGodUpgradeBannerNickColor = (toArgbColor(appIdentity.sGodNickColorHigh));
            propItem.mGodUpgradeBannerNumberColor = (toArgbColor(appIdentity.sGodNumberColorHigh));

            propItem.mUpgradeBannerBasicColor = (toArgbColor(appIdentity.sBasicColorHigh));
            propItem.mUpgradeBannerNickColor = (toArgbColor(appIdentity.sNickColorHigh));
            propItem.mUpgradeBannerNumberColor = (toArgbColor(appIdentity.sNumberColorHigh));

            propItem.mAppIdentityV2 = appIdentity;

            //#endregion

            //#region new layer data get
            propItem.iPropsType = prop.iPropsType;
            propItem.iUseType = prop.iPropsUseType;
            propItem.iPropsTypeLevel = prop.iPropsTypeLevel;
            propItem.permission = prop.iPropsPermission;
            // The tab id comes from the mobile ext info, not from the raw record as in parseProps.
            propItem.tabId = (propsMobileExtInfo.iTabId);
            propItem.upgradeType = prop.iPropsUpgradeType;
            propItem.panelGift = ListUtils.contains(rsp.vSortedItemType, id);
            //#endregion

            if (propItem.isValid()) {
                ListUtils.add(outList, propItem);
                if (propItem.isLocal() && propItem.isOnShelves()) {
                    // Displayed items OR their tab ids into the returned mask, the same as in
                    // parseProps.
                    supportTabId |= propItem.tabId;
                    builder.append(String.format("display prop :%d,%s,tabId=%d\n", propItem.getId(), propItem.getName(), propItem.tabId));
                } else {
                    builder.append(String.format("hidden prop :%d,%s\n", propItem.getId(), propItem.getName()));
                }
            } else {
                builder.append(String.format("invalid prop %d %s\n", propItem.getId(), propItem.getName()));
            }
        }

        KLog.info("PropStruct", "parsePropsV2 prop detail: %s", builder);
        return supportTabId;
    }

    /**
     * 装入一个 List<Pair<>>
     */
    public static ArrayList<Pair<Integer, Integer>> toListPair(List<Integer> minList, List<Integer> maxList) {
        ArrayList<Pair<Integer, Integer>> pairList = new ArrayList<>();
        // Pairs are matched by index and cut to the shorter list: min [0,100,200] with max
        // [99,199] gives [(0,99),(100,199)].
        int count = Math.min(minList.size(), maxList.size());
        for (int i = 0; i < count; i++) {
            ListUtils.add(pairList, Pair.create(ListUtils.get(minList, i, 0), ListUtils.get(maxList, i, 0)));
        }
        return pairList;
    }
}
