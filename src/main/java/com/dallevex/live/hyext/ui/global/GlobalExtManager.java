/*
 * Keeps the list of global extensions fetched from the server and the dialog fragments opened for
 * them, and opens, re-shows or closes those dialogs. request fills extMainList through a network
 * call whose result is applied on the main thread. openGlobalExtTransparent may first wait for a
 * dynamic-resource interceptor, then looks the extension up in that list and shows a
 * GlobalReactDialogFragment, storing it under its extUuid in dialogFragments. autoStartGlobalExt
 * walks the list and opens each extension the react service marks for silent start, and the close
 * methods call quitExt on stored fragments or drop their map entries.
 */
package com.dallevex.live.hyext.ui.global;

import android.util.ArrayMap;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;

import com.duowan.MidExtComm.ExtCommonRequest;
import com.duowan.MidExtComm.ResCode;
import com.duowan.MidExtQuery.ExtMain;
import com.duowan.MidExtQuery.GetPositionExtListReq;
import com.duowan.MidExtQuery.GetPositionExtListResp;
import com.duowan.ark.ArkUtils;
import com.duowan.ark.ArkValue;
import app.core.ToastUtil3;
import com.duowan.auk.util.L;
import com.dallevex.ciku.apm.function.Func;
import com.dallevex.hybrid.react.ReactLog;
import com.dallevex.live.common.api.BaseApi;
import com.dallevex.live.dynamicres.api.IDynamicResInterceptor;
import com.dallevex.live.dynamicres.api.InterceptorCallback;
import com.dallevex.live.hyext.api.IGlobalExtManager;
import com.dallevex.live.hyext.api.IReactService;
import com.dallevex.live.hyext.api.OnLoadExtListListener;
import com.dallevex.live.hyext.report.MiniAPM;
import com.dallevex.live.hyext.wup.IReactWup;
import com.dallevex.live.ns.rxjava.WupObserver;
import com.dallevex.live.rn.api.IRNInfoProvider;
import com.dallevex.live.ui.BaseSupportDialogFragment;
import com.dallevex.mtp.hyns.NS;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import kotlin.Pair;

import app.core.ExtLocalMessage;
import app.core.ServiceCenter;
import app.core.CrashSafeListUtil;
import app.core.MapUtils2;
import app.core.ReactNativeEvents;

public class GlobalExtManager implements IGlobalExtManager {
    private static final String TAG = "GlobalExtManager";

    /**
     * Sent as extActivityVersion on every list request; stays null until setGlobalActivityVer is
     * called.
     */
    public String globalActivityVer;
    /**
     * Replaced as a whole on each accepted response and emptied on a rejected one; updateExtList
     * swaps single entries by uuid, and getExtMain searches it.
     */
    public final List<ExtMain> extMainList = new ArrayList<>();
    /**
     * Keyed by extUuid; whether a key is present decides between re-showing an existing dialog and
     * creating a new one, and is what isExtAlive reports.
     */
    public ConcurrentHashMap<String, BaseSupportDialogFragment> dialogFragments = new ConcurrentHashMap<>();

    /**
     * Static accessor so the anonymous observer in request can reach the list of the enclosing
     * instance.
     */
    public static List<ExtMain> getExtList(GlobalExtManager manager) {
        return manager.extMainList;
    }

    @Override
    public void autoStartGlobalExt(FragmentManager manager) {
        // Nothing is opened when the manager is missing or already destroyed.
        if (manager != null && !manager.isDestroyed()) {
            IReactService reactService = ServiceCenter.getInstance().getService(IReactService.class);

            for (ExtMain extMain : extMainList) {
                if (reactService != null) {
                    // First flag decides whether to auto-start, second whether a window is shown;
                    // with second false, showWindow becomes "0", so the real open treats it as
                    // silent and dismisses the dialog after 500 ms.
                    Pair<Boolean, Boolean> booleanBooleanPair = reactService.isStartSilent(extMain.extUuid);
                    if (booleanBooleanPair.getFirst()) {
                        L.info(TAG, "autoStartGlobalExt name=" + extMain.extName + "version:" + extMain.extVersion);
                        //是否开启静默启动、是否增加提示
                        Map<String, String> extraMap = new HashMap<>();
                        MapUtils2.put(extraMap, "showWindow", booleanBooleanPair.getSecond() ? "1" : "0");
                        // The true passed as extEnable lands in showToast, which skips the
                        // mini-app switch check that only applies to manual opens.
                        openGlobalExtTransparent(manager, extMain.extUuid, extraMap, true, true, false, true);
                    }
                }
            }
        }
    }

    @Override
    public void closeAllAutoGlobalDialog(List<String> dialogExtList) {
        // Only quits the listed dialogs; their dialogFragments entries stay, and the caller's list
        // is emptied afterwards.
        for (String key : dialogExtList) {
            BaseSupportDialogFragment dialogFragment = MapUtils2.get(dialogFragments, key, null);
            if (dialogFragment instanceof GlobalReactDialogFragment) {
                ((GlobalReactDialogFragment) dialogFragment).quitExt();
            }
        }
        CrashSafeListUtil.clear(dialogExtList);
    }

    @Override
    public void closeAllGlobalDialog() {
        Set<String> dialogKeys = MapUtils2.keySet(dialogFragments);
        for (String key : dialogKeys) {
            BaseSupportDialogFragment dialogFragment = MapUtils2.get(dialogFragments, key, null);
            if (dialogFragment instanceof GlobalReactDialogFragment) {
                ((GlobalReactDialogFragment) dialogFragment).quitExt();
            }
        }
        // Entries are cleared only after every stored dialog has been asked to quit.
        MapUtils2.clear(dialogFragments);
    }

    @Override
    public void closeGlobalExtDialog(String extUuid) {
        // Quits the dialog if one is stored, without removing its map entry.
        BaseSupportDialogFragment dialogFragment = MapUtils2.get(dialogFragments, extUuid, null);
        if (dialogFragment instanceof GlobalReactDialogFragment) {
            ((GlobalReactDialogFragment) dialogFragment).quitExt();
        }
    }

    @Override
    public void closeGobalExt(String extUuid) {
        // Drops the entry without quitting the dialog, so isExtAlive turns false and the next open
        // builds a new fragment.
        MapUtils2.remove(dialogFragments, extUuid);
    }

    @Nullable
    @Override
    public ExtMain getExtMain(String extUuid) {
        // Linear search returning the first entry whose uuid matches; null entries and null uuids
        // are skipped, and an empty list or no match gives null.
        ExtMain extMain = null;
        List<ExtMain> extMainList = getExtMainList();
        if (extMainList != null && !extMainList.isEmpty()) {
            for (ExtMain e : extMainList) {
                if (e != null) {
                    String mainExtUuid = e.extUuid;
                    if (mainExtUuid != null && mainExtUuid.equals(extUuid)) {
                        extMain = e;
                        break;
                    }
                }
            }
        }
        return extMain;
    }

    @Nullable
    @Override
    public List<ExtMain> getExtMainList() {
        return extMainList;
    }

    @Override
    public boolean isExtAlive(String extUuid) {
        // A missing key yields false.
        return MapUtils2.containsKey(dialogFragments, extUuid, false);
    }

    @Override
    public void openGlobalExt(FragmentManager manager,
                              String extUuid, boolean showToast,
                              boolean isProFrame, boolean isNeedCloseButton) {
        // Same open as the transparent variant with transparency off.
        openGlobalExtTransparent(manager, extUuid, showToast, isProFrame, isNeedCloseButton, false);
    }

    @Override
    public void openGlobalExtTransparent(FragmentManager manager,
                                         String extUuid, boolean showToast,
                                         boolean isProFrame, boolean isNeedCloseButton, boolean isTransparent ){
        // A null extraMap means the open can never count as silent.
        openGlobalExtTransparent(manager, extUuid, null, showToast, isProFrame, isNeedCloseButton, isTransparent);
    }

    /**
     * 直播间原生(扩展宝)交互：打开API
     */
    public void openGlobalExtTransparentReal(FragmentManager manager,
                                             String extUuid, Map<String, String> extraMap,
                                             boolean showToast,
                                             boolean isProFrame, boolean isNeedCloseButton, boolean isTransparent ) {
        // Does the actual open once any interceptor has allowed it; reports every outcome to
        // MiniAPM.
        IReactService reactService = ServiceCenter.getInstance().getService(IReactService.class);
        //如果小组件开关被云控后，手动点击不允许起
        if (!showToast && reactService != null && !reactService.canUseMiniApp()) {
            ToastUtil3.show(2131822999);
            MiniAPM.Code.report(extUuid, "zs_inner_rn", MiniAPM.Code.FROM_CLICK, MiniAPM.Code.CLICK_MINIAPP_FAILD, ArkValue.gContext.getString(2131822999));
            return;
        }
        ExtMain extMain = getExtMain(extUuid);

        // Silent only when extraMap is given and showWindow is "0"; a missing key defaults to "1",
        // i.e. visible.
        final boolean isSilentStart = extraMap != null && MapUtils2.get(extraMap, "showWindow", "1").equals("0");
        // For an unknown uuid a list refresh is started, but this open is not retried once it
        // finishes.
        if (extMain == null) {
            L.info(TAG, "HYEXT_global openGlobalReact error: " + extUuid);
            ToastUtil3.show(2131822998);
            request();
            MiniAPM.Code.report(extUuid, "zs_inner_rn", MiniAPM.Code.FROM_CLICK, MiniAPM.Code.CLICK_MINIAPP_FAILD, ArkValue.gContext.getString(2131822998));

        } else {
            MiniAPM.Code.report(extMain.extUuid, "zs_inner_rn",
                    isSilentStart ? MiniAPM.Code.FROM_SILENT : MiniAPM.Code.FROM_CLICK,
                    MiniAPM.Code.CLICK_MINIAPP, null);
            BaseSupportDialogFragment dialogFragment = MapUtils2.get(dialogFragments, extUuid, null);
            // An already stored dialog is reported as a successful open and told to show its page
            // through a local broadcast instead of being recreated.
            if (dialogFragment != null) {
                MiniAPM.Code.report(extMain.extUuid,extMain, "zs_inner_rn",
                        isSilentStart ? MiniAPM.Code.FROM_SILENT : MiniAPM.Code.FROM_CLICK,
                        MiniAPM.Code.OPENEXT_SUCCESS, null, 1);

                //发通知
                ArkUtils.send(new ExtLocalMessage(ExtLocalMessage.buildPageAction(extUuid, "showPage"), ""));
            } else {
                //start时间
                if (reactService !=null){
                    // Records the start time before the fragment is created.
                    reactService.updateReactExtTime(ReactNativeEvents.EXEC_START, extUuid, "zs_inner_rn");
                }

                final GlobalReactDialogFragment globalReactDialogFragment = GlobalReactDialogFragment.getInstance(manager, extMain);
                globalReactDialogFragment.show(manager, extMain, extraMap, isProFrame, isNeedCloseButton, isTransparent);
                // Stored after showing, so later opens for this uuid take the re-show branch.
                MapUtils2.put(dialogFragments, extUuid, globalReactDialogFragment);

                // Silent starts show the dialog briefly and dismiss it after 500 ms on the main
                // handler; the map entry is not removed here.
                if (isSilentStart) {
                    //静默启动时延迟500ms关闭
                    ArkValue.gMainHandler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            globalReactDialogFragment.dismiss();
                        }
                    }, 500);
                }
            }
        }
    }

    /**
     * 直播间原生(扩展宝)交互：接口请求
     */
    @Override
    public void request() {
        // Refresh with no one to notify.
        request(null);
    }


    @Override
    public void setGlobalActivityVer(String ver) {
        this.globalActivityVer = ver;
    }

    @Override
    public void updateExtList(ExtMain extMain) {
        // A null argument is ignored.
        if (extMain == null) {
            return;
        }
        // Removes the first entry with the same uuid and appends the new one at the end, so an
        // update moves the extension to the last position.
        Iterator<ExtMain> iterator = extMainList.iterator();
        while (iterator.hasNext()) {
            ExtMain next = iterator.next();
            if (next.extUuid.equals(extMain.extUuid)) {
                iterator.remove();
                break;
            }
        }
        extMainList.add(extMain);
    }

    @Override
    public void openGlobalExtTransparent(final FragmentManager manager,
                                         final String extUuid, final Map<String, String> extraMap,
                                         final boolean extEnable,
                                         final boolean isFullScreen, final boolean needTitleBar, final boolean needTransparent) {
        // With an interceptor present, the open runs only if its callback delivers true; with
        // none, it runs directly.
        IDynamicResInterceptor resInterceptor = ServiceCenter.getInstance().getService(IDynamicResInterceptor.class);
        if (resInterceptor != null) {
            resInterceptor.goToRn(new InterceptorCallback<Boolean>() {
                @Override
                public void onCallback(Boolean input) {
                    if (input){
                        // extEnable, isFullScreen, needTitleBar and needTransparent are passed in
                        // order as showToast, isProFrame, isNeedCloseButton and isTransparent.
                        openGlobalExtTransparentReal(manager, extUuid, extraMap, extEnable, isFullScreen, needTitleBar, needTransparent);
                    }
                }
            });
        } else {
            openGlobalExtTransparentReal(manager, extUuid, extraMap, extEnable, isFullScreen, needTitleBar, needTransparent);
        }
    }

    /**
     * 直播间原生(扩展宝)交互：接口请求
     */
    @Override
    public void request(final OnLoadExtListListener listListener) {
        L.info(TAG, "request globalActivityVer:" + globalActivityVer);
        final GetPositionExtListReq getPositionExtListReq = new GetPositionExtListReq();
        // User id for the query comes from the RN info provider.
        getPositionExtListReq.tId = BaseApi.getApi(IRNInfoProvider.class).getMidExtCommUserId();

        ExtCommonRequest srvReq = new ExtCommonRequest();
        // Fixed host id for the common request header.
        srvReq.sHostId = "huyaext";
        getPositionExtListReq.request = srvReq;

        getPositionExtListReq.extActivityVersion = globalActivityVer;

        // The call runs on the io scheduler and results arrive on the main thread, so extMainList
        // is changed on the main thread.
        NS.get(IReactWup.class).getPositionExtList(getPositionExtListReq)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new WupObserver<GetPositionExtListResp>() {
                    @Override
                    public void onError(Throwable e) {
                        // On failure the current list is left as it was and only the listener
                        // hears about it.
                        ReactLog.info(TAG, "HYEXT_global request global ext failed =  %s", e.getMessage());
                        if (listListener != null) {
                            listListener.onError(e.getMessage());
                        }
                    }

                    @Override
                    public void onNext(GetPositionExtListResp getPositionExtListResp) {
                        // 当appid获取全部成功时才保存列表
                        if (getPositionExtListResp != null && getPositionExtListResp.response.res == ResCode.success.value() && getPositionExtListResp.extMainList != null) {
                            CrashSafeListUtil.clear(getExtList(GlobalExtManager.this));
                            // Clear-then-add replaces the whole list with the server's order.
                            CrashSafeListUtil.addAll(getExtList(GlobalExtManager.this), getPositionExtListResp.extMainList, false);
                            String result = "";
                            // Builds one string of "uuid、name " per entry for the log and the
                            // LOAD_LIST_SUCC report; two entries a/A and b/B give "a、A b、B ".
                            for (int i = 0; i < getExtList(GlobalExtManager.this).size(); i++) {
                                ExtMain extMain = CrashSafeListUtil.get(getExtList(GlobalExtManager.this), i, null);
                                result = result + extMain.extUuid + "、" + extMain.extName + " ";
                            }
                            ReactLog.info(TAG, "HYEXT_global " + result);
                            ArrayMap<String, Object> extra = new ArrayMap<>();
                            MapUtils2.put(extra, "list",  result);
                            Func.report(MiniAPM.Code.LOAD_LIST_SUCC, extra);
                        } else {
                            CrashSafeListUtil.clear(getExtList(GlobalExtManager.this));
                        }
                        // onLoaded fires for both accepted and rejected responses, so a rejected
                        // one looks to the listener like a load that produced an empty list.
                        if (listListener != null) {
                            listListener.onLoaded();
                        }
                    }
                });
    }
}
