/*
 * Tracks the mini-app dialogs open in a live room, keyed by extension uuid, and drives their open,
 * show, stop and end-of-live cleanup. openReactView shows an already running extension at once;
 * otherwise it waits for PayWupHelper.verifyLaunch before calling showReactDialog. That method
 * either re-shows a kept fragment or creates a HyextReactDialog whose run listener records it
 * later. runReactView stores the fragment and moves the uuid to the end of the ordered extMains
 * map, and checkListSize then evicts the oldest entry once more than five are recorded.
 * stopReactView and onEndLive undo this state and notify the related services.
 */
package app.core;

import android.app.Activity;
import android.os.Build;
import android.view.WindowManager;

import androidx.fragment.app.FragmentManager;

import com.duowan.MidExtQuery.ExtMain;
import com.duowan.ark.ArkUtils;
import com.duowan.auk.util.L;
import com.dallevex.ciku.apm.util.DeviceInfo;
import com.dallevex.live.hyext.api.IReactService;
import com.dallevex.live.hyext.api.IReactWhiteBoardService;
import com.dallevex.live.hyext.impl.HyExtManager;
import com.dallevex.live.hyext.report.MiniAPM;
import com.dallevex.live.hyext.ui.DismissInterceptor;
import com.dallevex.live.hyext.ui.HyextReactDialog;
import com.dallevex.live.hyext.ui.callback.HyExtPayWupListener;
import com.dallevex.live.hyext.ui.callback.HyExtRunListener;
import com.dallevex.live.hyext.ui.ext.list.LandHyextListFragment;
import com.dallevex.live.hyext.ui.ext.list.PortraitHyextListFragment;
import com.dallevex.live.hyext.wup.PayWupHelper;
import com.dallevex.live.rnai.api.ReactAISwitchManager;
import com.dallevex.live.ui.BaseSupportDialogFragment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * ReactView 管理器
 */
public class ReactViewManager {

    /**
     * Dialog fragment for each running extension uuid; hasReactView, showReactView and the stop
     * paths look fragments up here.
     */
    public ConcurrentHashMap<String,BaseSupportDialogFragment> fragments = new ConcurrentHashMap<>();
    /**
     * Insertion-ordered map of running extensions, oldest first; getFirstUuid reads its first
     * entry for eviction, and getRunningReactView copies its values.
     */
    public Map<String,ExtMain> extMains = Collections.synchronizedMap(new LinkedHashMap<>());

    public void register(){
        ArkUtils.register(this);
    }

    public void onEndLive(FragmentManager fm){
        for(String uuid:MapUtils2.keySet(fragments) ){
            BaseSupportDialogFragment fragment = MapUtils2.get(fragments,uuid,null);
            // A destroyed FragmentManager can no longer run transactions, so such fragments are
            // skipped here and are only dropped from the map below.
            if( null!= fragment && !fm.isDestroyed()) {
                try {
                    // commitAllowingStateLoss does not throw when the host's state has already
                    // been saved, unlike a plain commit.
                    fm.beginTransaction().remove(fragment).commitAllowingStateLoss();
                    L.info("ReactViewManager", "onEndLive remove ext:" + uuid);
                } catch (Exception e) {
                    L.error("ReactViewManager", e);
                    // 移除失败时，自行以 allowStateLoss 方式 dismiss

                    try {
                        if (fragment.isAdded()) {
                            fragment.dismissAllowingStateLoss();
                        }
                    } catch (Exception e1) {
                        L.error("ReactViewManager", e1);
                    }
                }
            }
        }
        // Both maps are cleared whether or not each removal succeeded; after that the white board
        // service, live info, gesture switch, ExtManager and the config initialized flag are
        // reset.
        MapUtils2.clear(fragments);
        MapUtils2.clear(extMains);
        IReactWhiteBoardService service = ServiceCenter.getInstance().getService(IReactWhiteBoardService.class);
        if (null != service){
            service.clear();
        }
        HyExtManager.getInstance().clearLiveInfo();
        ReactAISwitchManager.getInstance().setExtGestureOpen(false);
        ExtManager.getInstance().reset();
        LiveConfigManager.getInstance().setInitialized(false);
    }

    public ReactViewManager(){

    }


    /**
     * 返回所有运行的应用
     * @return 正在运行的应用
     */
    public List<ExtMain> getRunningReactView() {
        // ArrayList copies the values in oldest-first order, so changes to the returned list leave
        // extMains untouched.
        List<ExtMain> exList = new ArrayList<>(MapUtils2.values(extMains));
        return exList;
    }

    /**
     * 显示某个应用
     * @param extUuid 应用id
     */
    public void showReactView(String extUuid) {

        BaseSupportDialogFragment fragment = MapUtils2.get(fragments, extUuid, null);


        if (fragment != null) {
            FragmentManager fm = fragment.getSupportFragmentManager();
            // Without a fragment manager nothing is shown, and the fragment stays recorded.
            if (fm == null) {
                return;
            }
            fm.beginTransaction().show(fragment).commit();
            // Clears FLAG_NOT_TOUCHABLE so the dialog window receives touches again once it is
            // shown.
            if (fragment.getDialog() != null && fragment.getDialog().getWindow() != null) {
                fragment.getDialog().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
            }
            IReactWhiteBoardService service = ServiceCenter.getInstance().getService(IReactWhiteBoardService.class);
            if (service != null) {
                service.onpenHyextDialog(extUuid);
            }
        }
    }


    /**
     * 横屏直播间显示应用列表
     * @param fm 用于创建fragment
     */
    public void showLandHyextList(FragmentManager fm) {

        // The manager is passed in before show so the list fragment can call back into it.
        LandHyextListFragment landHyextListFragment = LandHyextListFragment.getInstance(fm, false);
        landHyextListFragment.setReactViewManager(this);
        landHyextListFragment.show(fm);
    }

    /**
     * 竖屏直播间显示应用列表
     * @param fm 用于创建fragment
     */
    public void showPortraitHyextList(FragmentManager fm) {

        PortraitHyextListFragment portraitHyextListFragment = PortraitHyextListFragment.getInstance(fm, false);
        portraitHyextListFragment.setReactViewManager(this);
        portraitHyextListFragment.show(fm);
    }


    /**
     * 是否有应用运行
     * @param extUuid 应用id
     * @return true 表示有应用在运行
     */
    public boolean hasReactView(String extUuid) {

        // Only the fragments map is consulted; a uuid present only in extMains yields false.
        BaseSupportDialogFragment fragment = MapUtils2.get(fragments, extUuid, null);
        return fragment != null;
    }


    /**
     * 检查当前运行应用列表，当个数超过5时从列表中移除最早运行的
     */
    public final void checkListSize(FragmentManager fm) {
        String earlistUuid = null;
        earlistUuid = getFirstUuid();
        int size = extMains.size();
        L.info("ReactViewManager","checkListSize: firstUuid=" + earlistUuid + " size=" + size);
        // Evicts one entry per call. Example: with six uuids A to F recorded in run order, A is
        // removed and five remain; a size of five changes nothing.
        if (size > 5) {
            // Removed from extMains before stopReactView runs. That call drops the fragment,
            // notifies the white board service and sends the stop life event, and its own removal
            // from extMains finds nothing.
            ExtMain earlistExt = MapUtils2.remove(extMains, earlistUuid);
            L.info("ReactViewManager", "removeExt_uuid=" + earlistUuid);
            MiniAPM.Code.report(earlistExt.extUuid, "zs_anchor_panel", MiniAPM.Code.FROM_RECYCLE, MiniAPM.Code.CLOSEEXT_SUCCESS, null);
            stopReactView(fm, earlistExt);
            ExtManager.getInstance().onExtClosed(earlistExt);
        }
    }

    /**
     * 获取列表中第一个的Uuid
     * @return uuid
     */
    public final String getFirstUuid() {
        Set entrySet = MapUtils2.entrySet(extMains);
        Iterator iterator = SafeSetOps.iterator(entrySet);
        // The first entry is the extension least recently passed to runReactView.
        Map.Entry firstelement = (Map.Entry) iterator.next();
        return firstelement != null ? (String) firstelement.getKey() : null;
    }

    /**
     * 启动某个应用
     * @param fm 用于创建fragment
     * @param extMain 应用信息
     * @param statisticData 统计数据
     */
    public void openReactView(final FragmentManager fm, final ExtMain extMain, Map statisticData, final Activity activity) {
        IReactService service = ServiceCenter.getInstance().getService(IReactService.class);
        // With no fragment manager nothing can be shown, so only an EXEC_FAIL time update is
        // reported.
        if (fm == null){
            if (null != service) {
                service.updateReactExtTime(ReactNativeEvents.EXEC_FAIL, extMain.extUuid, "zs_anchor_panel");
            }
            return;
        }
        BaseSupportDialogFragment fragment = MapUtils2.get(fragments, extMain.extUuid, null);
        if (fragment != null) {
            // Builds a key such as X&&10 for device X on release 10; a match in the block list
            // drops the kept fragment, so a new dialog is created instead.
            String deviceType = String.format("%s&&%s", DeviceInfo.device, Build.VERSION.RELEASE);
            if (ReactDeviceFilter.needBlockHyextReactDeviceId.get().contains(deviceType)) {
                fragment = null;
            }
        }

        // An extension that ExtManager already reports as running is shown at once; otherwise the
        // launch is verified first and the dialog appears only from the onPayWupFinished callback.
        if (ExtManager.getInstance().findRunningExt(extMain.extUuid) != null) {
            showReactDialog(fragment, fm, extMain, statisticData);
        } else {
            if (null != service) {
                service.updateReactExtTime(ReactNativeEvents.CHECK_AUTH_START, extMain.extUuid, "zs_anchor_panel");
            }
            final BaseSupportDialogFragment finalFragment = fragment;
            PayWupHelper.verifyLaunch(extMain, "zs_anchor_panel", new HyExtPayWupListener() {
                @Override
                public void onPayWupFinished() {
                    showReactDialog(finalFragment, fm, extMain, statisticData);
                }
            },activity);
        }
    }


    /**
     * 显示某个应用
     * @param fragment 已存在的应用fragment，为空表示是新开应用
     * @param fragmentManager 用于创建fragment
     * @param extMain 应用信息
     * @param statisticData 统计数据
     */
    public void showReactDialog(BaseSupportDialogFragment fragment, FragmentManager fragmentManager, ExtMain extMain, Map statisticData) {

        L.info("ReactViewManager","showRealReactRNDialog: fragment=" + fragment + " manager=" + fragmentManager + " extUuid=" + extMain.extUuid +  " extName=" + extMain.extName);

        // A non-null fragment is a kept dialog: it is shown again, reported as opened from a
        // click, recorded again, and the list size is checked immediately.
        if (fragment != null) {
            MiniAPM.Code.report(extMain.extUuid,extMain,"zs_anchor_panel",MiniAPM.Code.FROM_CLICK,MiniAPM.Code.OPENEXT_SUCCESS,null,1);
            ArkUtils.send(new HyExtPopReturnEvent(statisticData, extMain, "zs_anchor_panel"));
            fragmentManager.beginTransaction().show(fragment).commit();


            if (fragment.getDialog() != null && fragment.getDialog().getWindow() != null) {
                fragment.getDialog().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);            }

            runReactView(extMain, fragment);
            checkListSize(fragmentManager);
        } else {
            // A new dialog is recorded only when its run listener reports onRunBegin, not when
            // show is called, so the fragments and extMains maps do not change at this point.
            HyextReactDialog dialog = HyextReactDialog.getInstance(fragmentManager, extMain);
            dialog.setDismissInterceptor(new DismissInterceptor() {
            });
            dialog.setReactViewManager(this);
            dialog.setRunListener(new HyExtRunListener() {
                @Override
                public void onRunBegin() {
                    runReactView(extMain, dialog);
                    checkListSize(fragmentManager);
                }

                @Override
                public void onRunEnd() {
                    // Ending the run only informs ExtManager; this callback leaves the fragments
                    // and extMains maps unchanged.
                    ExtManager.getInstance().onExtClosed(extMain);
                }
            });
            dialog.show(fragmentManager, extMain, statisticData);
        }
    }

    /**
     * 停止应用
     * @param fm 用于关闭fragment
     * @param extMain 应用信息
     */
    public void stopReactView(FragmentManager fm, ExtMain extMain) {
        L.info("ReactViewManager","stopReactRNDialog:  extMain=" + extMain.extUuid);

        // The fragment transaction needs a manager, but the map removals and notifications below
        // run even when fm is null.
        if (fm != null) {
            BaseSupportDialogFragment fragment = MapUtils2.get(fragments, extMain.extUuid, null);
            if (fragment != null) {
                fm.beginTransaction().remove(fragment).commit();
            }
        }
        MapUtils2.remove(fragments, extMain.extUuid);
        MapUtils2.remove(extMains, extMain.extUuid);
        IReactWhiteBoardService service = ServiceCenter.getInstance().getService(IReactWhiteBoardService.class);
        if (null != service) {
            // 通知应用停止
            service.stopReactRNDialog(extMain);
        }
        // The extension gesture switch is turned off once the last running extension stops.
        if (extMains.size() == 0) {
            ReactAISwitchManager.getInstance().setExtGestureOpen(false);
        }

        // Posts a life event with code 3 for this extension.
        ArkUtils.send(new ExtLifeEvent( 3, extMain));
        L.info("ReactViewManager","stopReactRNDialog extMain:" + extMain.extUuid + ", " + extMain.extName);
    }


    /**
     * 把运行的应用信息保存
     * @param extMain 应用信息
     * @param fragment 正在运行的应用
     */
    public final void runReactView(ExtMain extMain, BaseSupportDialogFragment fragment){
        L.info("ReactViewManager", "runReactView extMain:" + extMain.extUuid + ", " + extMain.extName);
        // ExtManager is told first, then this fragment replaces any earlier one stored for the
        // uuid.
        ExtManager.getInstance().addRunningExt(extMain, false);
        MapUtils2.put(fragments, extMain.extUuid, fragment);
        // 先移除再放入，使该应用排到列表末尾
        MapUtils2.remove(extMains, extMain.extUuid);
        MapUtils2.put(extMains, extMain.extUuid,extMain);
    }


}
