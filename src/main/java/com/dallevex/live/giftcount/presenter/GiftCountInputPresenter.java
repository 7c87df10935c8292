/*
 * Saves edits to a gift count sheet, syncing new and removed entries with the server before
 * committing them locally. submitGiftCountChanges sorts entries into add and delete records. When
 * there are deletions it sends the delete request first and only goes on to the add request on
 * success; when there are only additions it sends that request alone. Each path ends either in
 * saveGiftCountsLocally, which prunes deleted entries, marks the rest saved and reports success to
 * the view, or in showEditFailure. The static helpers let AddItemTallyTask's runnables and the
 * delete observer reach these instance methods.
 */
package com.dallevex.live.giftcount.presenter;

import com.duowan.ark.ArkValue;
import com.duowan.auk.util.L;
import com.duowan.live.HUYA.ItemTallyRecord;
import com.duowan.live.HUYA.LiveItemTallyReq;
import com.duowan.live.HUYA.LiveItemTallyRsp;
import com.duowan.live.common.framework.BasePresenter;
import com.dallevex.component.login.api.LoginApi;
import com.dallevex.live.common.api.BaseApi;
import com.dallevex.live.giftcount.api.IGiftCounWupApi;
import com.dallevex.live.giftcount.api.IGiftCountInputView;
import com.dallevex.live.giftcount.data.GiftCountHelper;
import com.dallevex.live.giftcount.model.GiftCountInfo;
import com.dallevex.live.giftcount.model.GiftCountStickerBean;
import com.dallevex.live.ns.rxjava.WupObserver;
import com.dallevex.live.textwidget.bean.PluginStickerInfo;
import com.dallevex.mtp.data.exception.DataException;
import com.dallevex.mtp.hyns.NS;
import com.dallevex.mtp.hyns.wup.WupError;
import com.dallevex.mtp.utils.FP;
import com.dallevex.mtp.utils.StringUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.ListIterator;

import app.core.ErrorConverter;

/**
 * 礼物架
 */
public class GiftCountInputPresenter extends BasePresenter {

    public static final String TAG = "GiftCountInputPresenter";
    /**
     * Held weakly so the presenter does not keep the view alive; once the view is collected,
     * success and failure callbacks are dropped.
     */
    public WeakReference<IGiftCountInputView> viewRef;

    public GiftCountInputPresenter(IGiftCountInputView view) {
        viewRef = new WeakReference<>(view);
    }

    public static String getTag() {
        return TAG;
    }

    /**
     * 提交礼物架内容
     *
     * @param stickerBean 自定义礼物架
     */
    public void submitGiftCountChanges(PluginStickerInfo stickerBean) {
        // Add records come from entries that are neither saved nor deleted, and delete records
        // from entries that were saved and then marked deleted. Example: A saved, B new, C saved
        // and deleted, D new and deleted gives add [B] and delete [C]. A needs no call, and D
        // never reached the server, so saving locally just drops it.
        ArrayList<ItemTallyRecord> addRecords = new ArrayList<>();
        ArrayList<ItemTallyRecord> delRecords = new ArrayList<>();

        if (stickerBean != null) {
            for (GiftCountInfo giftCountInfo : stickerBean.giftCountInfos) {
                if (giftCountInfo.isStatusDelete()) continue;
                if (giftCountInfo.isStatusSaved()) continue;

                ItemTallyRecord record = new ItemTallyRecord();
                record.iItemType = giftCountInfo.itemType;
                // Count and times go out as zero; only type, target and title come from the entry.
                record.iItemCount = 0;
                record.iTargetValue = giftCountInfo.targetCount;
                record.sTitle = giftCountInfo.title;
                record.lAddTime = 0;
                record.lfinishTime = 0;
                addRecords.add(record);
            }
        }

        if (stickerBean != null) {
            for (GiftCountInfo giftCountInfo : stickerBean.giftCountInfos) {
                if (!giftCountInfo.isStatusSaved()) continue;
                if (!giftCountInfo.isStatusDelete()) continue;

                ItemTallyRecord record = new ItemTallyRecord();
                record.iItemType = giftCountInfo.itemType;
                record.iItemCount = 0;
                record.iTargetValue = giftCountInfo.targetCount;
                record.sTitle = giftCountInfo.title;
                record.lAddTime = 0;
                record.lfinishTime = 0;
                delRecords.add(record);
            }
        }

        // With nothing to sync, including a null stickerBean, the edit is committed locally at
        // once.
        if (FP.empty(addRecords) && FP.empty(delRecords)) {
            saveGiftCountsLocally(stickerBean);
        } else {
            updateServerGiftCount(stickerBean, addRecords, delRecords);
        }
    }

    private void updateServerGiftCount(PluginStickerInfo stickerBean, ArrayList<ItemTallyRecord> addRecords, ArrayList<ItemTallyRecord> delRecords) {
        // Deletions go first. The add request is only sent from the delete success callback, so a
        // failed delete leaves the additions unsent.
        if (FP.empty(delRecords)) {
            updateServerGiftCountAddItem(stickerBean, addRecords);
        } else {
            updateServerGiftCountDelItem(stickerBean, addRecords, delRecords);
        }
    }

    /**
     * 调用添加记录服务接口
     *
     * @param stickerBean 自定义礼物架
     * @param addRecords  要添加的记录
     */
    private void updateServerGiftCountAddItem(PluginStickerInfo stickerBean, ArrayList<ItemTallyRecord> addRecords) {
        // Reached with an empty list after a delete-only change succeeds; then no add call is
        // needed.
        if (FP.empty(addRecords)) {
            saveGiftCountsLocally(stickerBean);
            return;
        }

        LiveItemTallyReq req = new LiveItemTallyReq();
        req.tUserId = BaseApi.getUserId();
        req.lPid = LoginApi.getUid();
        req.vRecords = addRecords;

        L.info(TAG, "addLiveItemTally req=" + req);
        // The task keeps stickerBean and the records so its result runnables can save locally and
        // report once the server answers.
        AddItemTallyTask task = new AddItemTallyTask(this, req, stickerBean, addRecords);
        task.execute();
    }

    /**
     * 调用删除服务接口
     *
     * @param stickerBean 自定义礼物架
     * @param addRecords  要添加的记录
     * @param delRecords  要删除的记录
     */
    private void updateServerGiftCountDelItem(PluginStickerInfo stickerBean, ArrayList<ItemTallyRecord> addRecords, ArrayList<ItemTallyRecord> delRecords) {
        LiveItemTallyReq req = new LiveItemTallyReq();
        req.tUserId = BaseApi.getUserId();
        req.lPid = LoginApi.getUid();
        req.vRecords = delRecords;

        L.info(TAG, "delLiveItemTally req=" + req);
        // The request runs on an io thread and its callbacks run on the main thread, so the view
        // can be updated directly.
        NS.get(IGiftCounWupApi.class)
                .delLiveItemTally(req)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new WupObserver<LiveItemTallyRsp>() {
                    @Override
                    public void onError(Throwable t) {
                        L.error(getTag(), "delLiveItemTally error " +t);
                        // The error is unwrapped to its underlying cause before checking for a
                        // WupError, whose code is appended to the message.
                        t = ErrorConverter.unwrap((DataException) t);
                        if (t instanceof WupError) {
                            reportEditFailure(GiftCountInputPresenter.this, ArkValue.gContext.getString(R.string.screenshot_failed) + " wupError=" + ((WupError) t).mCode);
                        } else {
                            reportEditFailure(GiftCountInputPresenter.this, ArkValue.gContext.getString(R.string.network_is_not_connected));
                        }
                    }

                    @Override
                    public void onNext(LiveItemTallyRsp rsp) {
                        L.info(getTag(), "delLiveItemTally response " + rsp );
                        // A zero return code means the deletions were accepted. The additions,
                        // possibly empty, follow, and the local save waits until they finish.
                        if (rsp.iReturnCode == 0) {
                            proceedWithAddItems(GiftCountInputPresenter.this, stickerBean, addRecords);
                        } else {
                            String error = rsp.sMessage;
                            if (StringUtils.isNullOrEmpty(error)) {
                                reportEditFailure(GiftCountInputPresenter.this, ArkValue.gContext.getString(R.string.screenshot_failed) + " returnCode=" + rsp.iReturnCode);
                            } else {
                                reportEditFailure(GiftCountInputPresenter.this, error);
                            }
                        }
                    }
                });
    }

    /**
     * Continues the save after deletions succeed by sending addRecords, or by saving locally if
     * there are none.
     */
    public static void proceedWithAddItems(GiftCountInputPresenter me, PluginStickerInfo stickerBean, ArrayList addRecords) {
        me.updateServerGiftCountAddItem(stickerBean, addRecords);
    }

    /**
     * 本地保存编辑内容
     *
     * @param stickerInfo 自定义礼物架
     */
    public final void saveGiftCountsLocally(PluginStickerInfo stickerInfo) {
        if (stickerInfo != null) {
            ArrayList<GiftCountInfo> giftCountInfos = stickerInfo.giftCountInfos;
            // An iterator is used so deleted entries can be removed while walking the list without
            // a ConcurrentModificationException.
            ListIterator<GiftCountInfo> iterator = giftCountInfos.listIterator();
            while (iterator.hasNext()) {
                GiftCountInfo giftCountInfo = iterator.next();
                if (giftCountInfo.isStatusDelete()) {
                    iterator.remove();
                    continue;
                }
                if (!giftCountInfo.isStatusSaved()) {
                    giftCountInfo.setStatusSave(true);
                }
            }

            // When the dynamic gift count sheet is in use, its entries are replaced by this pruned
            // list, the same list object, and the bean is stored back.
            if (GiftCountHelper.isUsingDynamicGiftCount()) {
                GiftCountStickerBean giftCountStickerBean = GiftCountHelper.getUsingGiftCountBean();
                giftCountStickerBean.giftCountInfos = (giftCountInfos);
                GiftCountHelper.setUsingGiftCountBean(giftCountStickerBean);
            }
        }
        // Success is reported even when stickerInfo is null.
        if (viewRef != null && viewRef.get() != null) {
            viewRef.get().editSuccess();
        }
    }

    /**
     * Static entry point used by AddItemSuccessRunnable to commit the edit.
     */
    public static void saveLocally(GiftCountInputPresenter me, PluginStickerInfo stickerBean) {
        me.saveGiftCountsLocally(stickerBean);
    }

    public final void showEditFailure(String error) {
        if (viewRef != null && viewRef.get() != null) {
            viewRef.get().editFail(error);
        }
    }

    /**
     * Static entry point used by the runnables and the delete observer to pass an error message to
     * the view, if it still exists.
     */
    public static void reportEditFailure(GiftCountInputPresenter me, String error) {
        me.showEditFailure(error);
    }
}
