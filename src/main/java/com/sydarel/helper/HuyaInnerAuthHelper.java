/*
 * Gathers the login data that other installed apps hold for a shared account, so the user can sign
 * in without a password, and passes it to a callback. getAuthInfo filters an &-separated package
 * list, probes each package for a content provider, and launches each chosen package's login
 * activity for a result. The host activity must forward its results to onActivityResult. Each
 * returned or failed launch raises mBackCount, and collectLoginDatas calls back with
 * uid-deduplicated data once that count equals mPackageNum. getInnerAuthUserInfo and
 * getInnerAuthData then ask the server about those uids and keep the ones it accepts.
 */
package com.sydarel.helper;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.sydarel.HuyaAuth;
import com.sydarel.bean.ResShareAppLoginData;
import com.sydarel.inter.HuyaAuthCallBack;
import com.sydarel.inter.IIHuyaInnerAuthCallBack;
import com.sydarel.inter.IResponseCallBack;
import com.sydarel.msg.response.MsgAuthInfoRes;
import com.sydarel.msg.response.MsgInnerAuthUserInfoRes;
import com.sydarel.util.HuyaUdbLogUtils;
import com.hysdkproxy.LoginHYProxy;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class HuyaInnerAuthHelper {

    public final String TAG = "HuyaInnerAuthHelper";

    /**
     * May be null; collectLoginDatas checks it before calling onResult.
     */
    public final IIHuyaInnerAuthCallBack mCallback;
    public final String mClientId;
    public final String mAppId;

    public HuyaInnerAuthHelper(String appid, String clientId, IIHuyaInnerAuthCallBack callback) {
        mAppId = appid;
        mClientId = clientId;
        mCallback = callback;
    }

    /**
     * Always returns true, whatever the device or installed apps.
     */
    public static boolean isSupportInnerAuth() {
        return true;
    }

    //////////////////////免密登录使用的相关属性//////////////////////
    public  int mPackageNum = 0;          //支持免密登陆的互娱app数
    /**
     * Raised once per counted result or failed launch, and reset to 0 right after the callback
     * fires.
     */
    public  int mBackCount = 0;           //已回退的app数
    /**
     * Set to true by every collectLoginDatas call, even before all apps have returned; read
     * through getCollectStatus.
     */
    public boolean hasCollected = false; //是否已经收集了数据

    /**
     * Raw JSON strings from the "resShareAppLoginData" extra, in the order the apps return them.
     */
    public ArrayList<String> shareAppLoginDatas = new ArrayList<>();
    /**
     * Parsed form of shareAppLoginDatas, filled by collectLoginDatas; removeDuplicateRecr later
     * shrinks it in place.
     */
    public ArrayList<ResShareAppLoginData> resShareAppLoginDatas = new ArrayList<>();

    /**
     * @description 根据跳转的activity，获取其他IM SDK产品互娱账户登录数据（可弹窗选择）
     * @param activity        跳转的activity
     * @param pkgNames        以&分隔的包名列表
     */
    public void getAuthInfo(final Activity activity, String pkgNames) {
        // The "noPackages" value and an empty string both return before anything is launched, so
        // mPackageNum keeps its old value.
        if ("noPackages".equals(pkgNames)) {
            HuyaUdbLogUtils.dStringIgnoreisForbidLog("AuthHelper", "getAuthInfo -----> packageNames : " + pkgNames);
            return;
        }
        if (TextUtils.isEmpty(pkgNames)) {
            HuyaUdbLogUtils.dStringIgnoreisForbidLog("AuthHelper", "getAuthInfo -----> packageNames : isEmpty");
            return;
        }
        // Copied into an ArrayList because the list from Arrays.asList cannot remove through its
        // iterator. For example, "a.b&c.d" gives ["a.b", "c.d"].
        List<String> packages = new ArrayList<>(Arrays.asList(pkgNames.split("&")));
        String curPackage = activity.getPackageName();
        Iterator<String> it = packages.iterator();
        ArrayList<String> canbenotify = new ArrayList<>();
        while (it.hasNext()) {
            String curpkg = it.next();
            // The app's own package is dropped so it never launches itself. Packages that expose
            // the provider move to canbenotify, which leaves only provider-less packages in the
            // list.
            if (curPackage.equals(curpkg)) {
                it.remove();
            } else if (canBeNotify(activity, curpkg)) {
                canbenotify.add(curpkg);
                it.remove();
            }
        }

        // Only the first two provider-less packages are launched when more than two remain, while
        // every provider package is launched. For example, with p1 to p5 and none exposing the
        // provider, dialogPkgs is [p1, p2] and mPackageNum is 2.
        if (packages.size() > 2) {
            ArrayList<String> dialogPkgs = new ArrayList<String>();
            String firstPkg = packages.get(0);
            if (!TextUtils.isEmpty(firstPkg)) {
                dialogPkgs.add(firstPkg);
            }
            String secondPkg = packages.get(1);
            if (!TextUtils.isEmpty(secondPkg)) {
                dialogPkgs.add(secondPkg);
            }
            // This has to be set before launching, because a launch that throws calls
            // collectLoginDatas at once and compares against it.
            mPackageNum = dialogPkgs.size() + canbenotify.size();
            getLoginInfoFromAppsByActivity(activity, mClientId, canbenotify, dialogPkgs);
        } else {
            // With two or fewer left, every non-empty package is launched.
            ArrayList<String> dialogPkgs = new ArrayList<>();
            for (String pkg : packages) {
                if (!TextUtils.isEmpty(pkg)) {
                    dialogPkgs.add(pkg);
                }
            }
            mPackageNum = dialogPkgs.size() + canbenotify.size();
            getLoginInfoFromAppsByActivity(activity, mClientId, canbenotify, dialogPkgs);
        }
    }

    /**
     * 这个函数用来判断该app是否提供InnerAuthLoginProvider
     * @param activity
     * @param pkgName
     * @return
     */
    private boolean canBeNotify(final Activity activity, String pkgName) {
        String uriStr = "content://" + pkgName + ".InnerAuthLoginProvider/user";
        Uri uri = Uri.parse(uriStr);
        String type = activity.getContentResolver().getType(uri);
        if (!TextUtils.isEmpty(type)) {
            return true;
        }
        return false;
    }

    /**
     * 带activity的参数认证方式
     *
     * @param activity
     * @param clientID
     * @param notifys  notify的package列表
     * @param starts   startpackage的列表 小于等于2个
     */
    public int getLoginInfoFromAppsByActivity(Activity activity, String clientID, ArrayList<String> notifys, ArrayList<String> starts) {
        // count includes empty entries, which are never launched, and each launched app receives
        // it as the "count" extra.
        int count;
        int success = 0;
        count = notifys.size() + starts.size();
        String packageName;
        // Provider packages are launched first, then the start packages, with the same intent
        // contents.
        for (int i = 0; i < notifys.size(); ++i) {
            packageName = notifys.get(i);
            if (!TextUtils.isEmpty(packageName)) {
                Intent intent = new Intent();
                // The target class is fixed. A package that does not declare it makes
                // startActivityForResult throw, which the catch below counts as a return.
                intent.setComponent(new ComponentName(packageName, "com.sydarel.activity.InnerAuthLoginActivity"));
                intent.setAction(Intent.ACTION_MAIN);
                intent.putExtra("clientID", clientID);
                intent.putExtra("count", count);
                intent.putExtra("packageName", packageName);
                intent.setFlags(8388608); //android:excludeFromRecents
                try {
                    // Request code 6025 is the only code onActivityResult handles. A launch that
                    // throws is not counted in success, and it is counted as returned so that
                    // mBackCount can still reach mPackageNum.
                    activity.startActivityForResult(intent, 6025);
                    success++;
                } catch (Exception e) {
                    mBackCount++;
                    collectLoginDatas();
                }
            }
        }
        // Same launch and failure handling as the loop above.
        for (int i = 0; i < starts.size(); ++i) {
            packageName = starts.get(i);
            if (!TextUtils.isEmpty(packageName)) {
                Intent intent = new Intent();
                intent.setComponent(new ComponentName(packageName, "com.sydarel.activity.InnerAuthLoginActivity"));
                intent.setAction(Intent.ACTION_MAIN);
                intent.putExtra("clientID", clientID);
                intent.putExtra("count", count);
                intent.putExtra("packageName", packageName);
                intent.setFlags(8388608); //android:excludeFromRecents
                try {
                    activity.startActivityForResult(intent, 6025);
                    success++;
                } catch (Exception e) {
                    mBackCount++;
                    collectLoginDatas();
                }
            }
        }
        // Counts launches that did not throw; getAuthInfo ignores this value.
        return success;
    }

    /**
     * startforresult用来合并apk登录，如果返回值正常说明登录成功
     *
     * @param requestCode
     * @param resultCode
     * @param data
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results with any other request code are ignored and leave mBackCount untouched.
        switch (requestCode) {
            case 6025:
                switch (resultCode) {
                    // Matches RESULT_CODE_NO_SHARELOGIN_ERROR. Failure branches like this one
                    // count the return without storing any data.
                    case -6:
                        HuyaAuth.getInstance().printLog("udb_inner_auth----->HuyaInnerAuthHelper" + resultCode + " RESULT_CODE_NO_SHARELOGIN_ERROR");
                        mBackCount++;
                        collectLoginDatas();
                        break;
                    // Matches RESULT_CODE_SUCCESS. Data is stored only when the intent carries a
                    // non-empty "resShareAppLoginData" extra; a null intent or a missing extra
                    // still counts as a return.
                    case 1:
                        if (data == null) {
                            mBackCount++;
                            collectLoginDatas();
                            return;
                        }
                        String resShareAppLoginData = data.getStringExtra("resShareAppLoginData");
                        if (resShareAppLoginData == null || resShareAppLoginData.isEmpty()) {
                            mBackCount++;
                            collectLoginDatas();
                            return;
                        }
                        // While mBackCount exceeds mPackageNum, a success result neither stores
                        // data nor counts.
                        if (mBackCount <= mPackageNum) {
                            HuyaUdbLogUtils.dString(TAG, "backCount " + mBackCount);
                            HuyaUdbLogUtils.dString(TAG, "successCount " + mPackageNum);
                            HuyaUdbLogUtils.dString(TAG, "resShareAppLoginData length : " + resShareAppLoginData.length());
                            if (resShareAppLoginData != null && !resShareAppLoginData.isEmpty()) {
                                shareAppLoginDatas.add(resShareAppLoginData);
                            }
                            mBackCount++;
                            collectLoginDatas();
                        }
                        break;
                    case -2:
                        HuyaAuth.getInstance().printLog("udb_inner_auth----->HuyaInnerAuthHelper" + resultCode + " RESULT_CODE_SIGN_ERROR");
                        mBackCount++;
                        collectLoginDatas();
                        break;
                    // 0 is Activity.RESULT_CANCELED, which an app returns when the user leaves it
                    // without choosing.
                    case 0:
                        HuyaAuth.getInstance().printLog("udb_inner_auth----->HuyaInnerAuthHelper" + resultCode + " RESULT_CANCELED");
                        mBackCount++;
                        collectLoginDatas();
                        break;
                    default:
                        HuyaAuth.getInstance().printLog("udb_inner_auth----->HuyaInnerAuthHelper" + resultCode + " OTHER UNKNOWN ERROR");
                        mBackCount++;
                        collectLoginDatas();
                        break;
                }
        }
    }

    /**
     * 所有app都回退后，收集登录数据结果并回调
     */
    private void collectLoginDatas() {
        // The callback fires only on exact equality: with mPackageNum 3, the third counted return
        // triggers it. Strings that parse to null are dropped.
        if (mBackCount == mPackageNum) {
            for (String shareAppLoginData : shareAppLoginDatas) {
                ResShareAppLoginData realData = (ResShareAppLoginData) HuyaAuthCallBack.parseJson(shareAppLoginData, ResShareAppLoginData.class);
                if (realData != null) {
                    resShareAppLoginDatas.add(realData);
                }
            }
            if (mCallback != null)
                mCallback.onResult(getResShareAppLoginDatas());
            // Resets the counter so a later round counts from zero. Both data lists keep their
            // contents.
            mBackCount = 0;
        }
        hasCollected = true;
    }

    /**
     * @description 获取notify方式的需要登录的用户信息
     ***/
    public void getNotifyAuthInfo(IResponseCallBack<MsgAuthInfoRes> callBack) {
        // Delegates to LoginHYProxy, passing mAppId.
        LoginHYProxy.getInstance().getNotifyAuthInfo(mAppId, callBack);
    }

    public boolean getCollectStatus() {
        return hasCollected;
    }

    /**
     * @description 返回按uid去重后的登录数据
     * @return
     */
    public Map<Long, ResShareAppLoginData> getResShareAppLoginDatas() {
        // Keyed by uid. After removeDuplicateRecr each uid appears once, so put never replaces an
        // entry.
        Map<Long, ResShareAppLoginData> datas = new HashMap<>();
        // This uses the parsed list when it is available. Otherwise it parses the raw strings
        // directly, and that path also skips null parses.
        if (resShareAppLoginDatas.size() > 0) {
            // removeDuplicateRecr changes the list passed in, so the resShareAppLoginDatas field
            // itself is deduplicated here.
            List<ResShareAppLoginData> innerAuthUserDatas = removeDuplicateRecr(resShareAppLoginDatas);
            for (ResShareAppLoginData data1 : innerAuthUserDatas) {
                datas.put(data1.getUid(), data1);
            }
        } else if (shareAppLoginDatas.size() > 0) {
            List<ResShareAppLoginData> resShareAppLoginDatas = new ArrayList<>();
            for (String data : shareAppLoginDatas) {
                ResShareAppLoginData parsed = (ResShareAppLoginData) HuyaAuthCallBack.parseJson(data, ResShareAppLoginData.class);
                if (parsed != null) {
                    resShareAppLoginDatas.add(parsed);
                }
            }
            List<ResShareAppLoginData> innerAuthUserDatas = removeDuplicateRecr(resShareAppLoginDatas);
            for (ResShareAppLoginData data1 : innerAuthUserDatas) {
                datas.put(data1.getUid(), data1);
            }
        }
        return datas;
    }

    /**
     * Compares every pair. For each i it scans j from the end down to i+1, and on a uid match it
     * keeps the entry with the larger loginSaveTime at index i (on a tie, j's entry) and removes
     * index j. For example, [A(uid1,t5), B(uid2), C(uid1,t9)] becomes [C, B]. Returns the same
     * list it mutated.
     */
    public static List<ResShareAppLoginData> removeDuplicateRecr(List<ResShareAppLoginData> lists) {
        for (int i = 0; i < lists.size() - 1; i++) {
            for (int j = lists.size() - 1; j > i; j--) {
                if (lists.get(j).getUid() == lists.get(i).getUid()) {
                    //选取较新一个的
                    if (lists.get(j).getLoginSaveTime() < lists.get(i).getLoginSaveTime()) {
                        lists.remove(j);
                    } else {
                        lists.set(i, lists.get(j));
                        lists.remove(j);
                    }
                }
            }
        }
        return lists;
    }

    /**
     * Joins the server's answer to the local login data and keeps only users whose code is 0.
     * Returns null when either argument or the response's data list is null.
     */
    public InnerAuthData getInnerAuthData(final Map<Long, ResShareAppLoginData> uidLoginDatas, MsgInnerAuthUserInfoRes res) {
        final Map<Long, ResShareAppLoginData> resShareAppLoginDatas = new HashMap<>();
        final Map<Long, MsgInnerAuthUserInfoRes.UserInfo> innerAuthUserInfos = new HashMap<>();
        final Set<Long> uidSet = new HashSet<>();

        if (res == null || uidLoginDatas == null) {
            return null;
        }

        List<MsgInnerAuthUserInfoRes.UserInfo> data = res.getData();

        if (data == null) {
            HuyaUdbLogUtils.dString(TAG, "udb_inner_auth----->HuyaInnerAuthHelper getInnerAuthData null !");
            return null;
        }

        for (MsgInnerAuthUserInfoRes.UserInfo userInfo : data) {
            int code = userInfo.getCode();
            long uid = userInfo.getUid();
            if (code == 0) {
                innerAuthUserInfos.put(uid, userInfo);
                // If the server returns a uid that is absent from uidLoginDatas, the stored value
                // is null.
                resShareAppLoginDatas.put(uid, uidLoginDatas.get(uid));
                uidSet.add(uid);
            }
        }
        return new InnerAuthData(uidSet, resShareAppLoginDatas, innerAuthUserInfos);
    }

    /**
     * Delegates to LoginHYProxy with the whole uid map.
     */
    public void getInnerAuthUserInfo(final Map<Long, ResShareAppLoginData> uidLoginDatas, final IResponseCallBack<MsgInnerAuthUserInfoRes> callBack) {
        LoginHYProxy.getInstance().getInnerAuthUserInfo(uidLoginDatas, callBack);
    }


    /**
     * 免密登录collect数据
     */
    public static class InnerAuthData {

        /**
         * The three views share uid keys, and the constructor keeps references to the collections
         * it is given.
         */
        public final Set<Long> uidSet;
        public final Map<Long, ResShareAppLoginData> resShareAppLoginDatas;
        public final Map<Long, MsgInnerAuthUserInfoRes.UserInfo> InnerAuthUserInfos;

        public InnerAuthData(Set<Long> uidSet, Map<Long, ResShareAppLoginData> resShareAppLoginDatas, Map<Long, MsgInnerAuthUserInfoRes.UserInfo> innerAuthUserInfos) {
            this.uidSet = uidSet;
            this.resShareAppLoginDatas = resShareAppLoginDatas;
            InnerAuthUserInfos = innerAuthUserInfos;
        }

        /**
         * Returns null for any uid that the server did not accept with code 0.
         */
        public MsgInnerAuthUserInfoRes.UserInfo getInnerAuthUserInfos(long uid) {
            return InnerAuthUserInfos.get(uid);
        }

        public ResShareAppLoginData getResShareAppLoginData(long uid) {
            return resShareAppLoginDatas.get(uid);
        }

        public Set<Long> getUidSet() {
            return uidSet;
        }
    }

    //////////////////////免密登录使用的相关属性//////////////////////

    public static final int RESULT_CODE_NO_SHARELOGIN_ERROR = -6; //没有互娱登录态
    /**
     * onActivityResult switches on these same numbers written as literals rather than on the
     * constants.
     */
    public static final int RESULT_CODE_SIGN_ERROR = -2; //签名校验失败
    public static final int RESULT_CODE_SUCCESS = 1; //签名校验通过
}
