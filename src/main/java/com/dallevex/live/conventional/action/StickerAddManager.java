/*
 * Coordinates adding and removing stickers on a PluginLayout during a sticker-dialog session,
 * driven by IASlot event handlers that receive events once register has subscribed this object
 * through ArkUtils. The handlers share mutable state (currentSticker, stickerAdded,
 * addFinishPending, requestingGiftCount). One session runs from openStickerDialog, which resets
 * that state, to the dialog's onHide, which reports the result to the listener. Gift-count
 * stickers of type 4 and dynamic gift-count beans are completed only after an asynchronous tally
 * request returns on the main thread, and addFinishPending tells that callback to discard its
 * result if the session has already ended. Opening the dialog is deferred through pendingCallBack
 * until setCanAdd(true) is called.
 */
package com.dallevex.live.conventional.action;

import android.view.View;

import com.duowan.ark.ArkUtils;
import com.duowan.ark.ArkValue;
import com.duowan.auk.signal.IASlot;
import com.duowan.auk.util.L;
import com.duowan.live.HUYA.GetLiveItemTallyReq;
import com.duowan.live.HUYA.GetLiveItemTallyRsp;
import com.duowan.live.HUYA.ItemTallyRecord;
import com.dallevex.ciku.apm.function.Func;
import com.dallevex.component.login.api.LoginApi;
import com.dallevex.live.bean.PluginInfo;
import com.dallevex.live.common.api.BaseApi;
import com.dallevex.live.conventional.view.PluginStickerView;
import com.dallevex.live.giftcount.api.IGiftCounWupApi;
import com.dallevex.live.giftcount.data.GiftCountHelper;
import com.dallevex.live.giftcount.model.GiftCountInfo;
import com.dallevex.live.giftcount.model.GiftCountStickerBean;
import com.dallevex.live.giftcount.report.GiftCountCode;
import com.dallevex.live.giftcount.view.GiftCountStickerView;
import com.dallevex.live.ns.rxjava.WupObserver;
import com.dallevex.live.textwidget.api.IPluginDialogManager;
import com.dallevex.live.textwidget.api.ITabListener;
import com.dallevex.live.textwidget.bean.PluginStickerInfo;
import com.dallevex.live.textwidget.utils.TextSizeUtils;
import com.dallevex.live.textwidget.utils.helper.StickerHelper;
import com.dallevex.live.textwidget.view.LBTextStrokeInputLayout;
import com.dallevex.live.textwidget.view.plugin.PluginLayout;
import com.dallevex.mtp.data.exception.DataException;
import com.dallevex.mtp.hyns.NS;
import com.dallevex.mtp.hyns.wup.WupError;
import com.dallevex.mtp.utils.StringUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import app.core.AiMatchManager;
import app.core.StickerProperties;
import app.core.ErrorConverter;
import app.core.StartAddDialogEvent;
import app.core.PluginStickerAddEvent;
import app.core.AppForegroundMonitor;
import app.core.ChannelUtil;
import app.core.PluginStickerRemoveEvent;
import app.core.ToastUtil3;
import app.core.DensityUtil;
import app.core.GiftCountUpdateEvent;
import com.duowan.biz.util.ToastUtil;
import app.core.DynamicStickerAddEvent;

public class StickerAddManager {
    public static final String TAG = "StickerAddManager";
    public IPluginDialogManager dialogManager;
    public PluginLayout pluginLayout;
    /**
     * The sticker most recently added in this session: whatever addStickerItem or addPlugin
     * returned, or a GiftCountStickerBean from a dynamic add; null after the dialog opens or
     * hides, which makes the next ordinary add run the limit check.
     */
    public Object currentSticker;
    /**
     * True while a tally request is in flight; requestGiftCount ignores new calls until one of its
     * callbacks clears it.
     */
    public boolean requestingGiftCount;
    /**
     * Set by onHide or by an ordinary add made while a request is running; the tally callbacks
     * read and clear it, dropping their result when it was set.
     */
    public boolean addFinishPending;// 是否插件添加流程已经结束
    /**
     * Besides deferring the dialog, this also gates the listener's AddStickerFinish call in
     * onHide.
     */
    public boolean canAdd;//是否可以添加贴纸
    public boolean dialogFlag;
    public StickerAddListener listener;
    /**
     * Values other than 0 and 1 make checkStickerLimit return false and skip the camera-mode
     * removal of the old sticker.
     */
    public int addMode;//0为摄像头模式 1为游戏模式
    public boolean stickerAdded; //是否真正有贴纸被添加了
    /**
     * Deferred openStickerDialog stored by startAddDialog while canAdd is false; run by
     * setCanAdd(true) and cleared at the end of openStickerDialog.
     */
    public canUseCallBack pendingCallBack;

    public StickerAddManager(PluginLayout pluginLayout, IPluginDialogManager dialogManager, boolean dialogFlag) {
        this.pluginLayout = pluginLayout;
        this.dialogManager = dialogManager;
        this.dialogFlag = dialogFlag;
    }

    /**
     * When the app is not in the foreground the toast uses the overload with the extra true flag;
     * otherwise the plain overload is used.
     */
    public final void showToastText(String text) {
        if (!AppForegroundMonitor.getInstance().isAppForeground()) {
            ToastUtil.show(text, true);
        } else {
            ToastUtil.show(text);
        }
    }

    public final void showToastRes(int res) {
        if (!AppForegroundMonitor.getInstance().isAppForeground()) {
            ToastUtil.show(res, true);
        } else {
            ToastUtil.showRes(res);
        }
    }

    /**
     * Starts a session: notifies the listener, resets the per-session state so the first add runs
     * the limit check, then shows the dialog whose onHide ends the session.
     */
    public final void openStickerDialog() {
        if (listener != null) {
            listener.startAddSticker();
        }
        currentSticker = null;
        stickerAdded = false;
        addFinishPending = false;

        dialogManager.showStickerDialog(dialogFlag, new ITabListener() {
            @Override
            public void onSave() {
            }

            @Override
            public void onHide() {
                currentSticker = null;
                // Marking the flow finished here makes a gift-count response still in flight be
                // discarded instead of adding a sticker after the dialog has closed.
                addFinishPending = true;
                // The finish report is skipped while canAdd is false; stickerAdded tells the
                // listener whether any add happened during this session.
                if (listener != null && canAdd) {
                    listener.AddStickerFinish(stickerAdded);
                }
            }
        });

        // Cleared after showing so that a pending callback that led to this call, or one queued
        // earlier, does not open the dialog a second time.
        pendingCallBack = null;
    }

    /**
     * Builds the default text plugin info, applies the current text size in pixels and tracks the
     * added item as currentSticker.
     */
    public final void addDefaultTextSticker() {
        PluginInfo pluginInfo = LBTextStrokeInputLayout.createPluginInfo(true);
        int textSizePx = TextSizeUtils.getTextSizePx();
        pluginInfo.textSize = textSizePx;
        currentSticker = pluginLayout.addStickerItem(pluginInfo);
    }

    /**
     * 更新打赏贴纸的信息，返回true，表示更新成功；返回false表示还没初始化
     */
    public final boolean updateGiftCountSticker(PluginStickerInfo pluginStickerInfo) {
        GiftCountStickerView stickerView = pluginLayout.findGiftCountStickerView();
        if (stickerView != null) {
            PluginStickerInfo pluginInfo = stickerView.getPluginStickerInfo();
            // The view keeps its own info object, which is updated from the incoming one and set
            // back; the mark id then switches to the incoming sticker's id.
            GiftCountHelper.updateStyle(pluginInfo, pluginStickerInfo);
            stickerView.setPluginStickerInfo(pluginInfo);
            StickerProperties.markGiftCountId.set(pluginStickerInfo.id);
            return true;
        }
        return false;
    }

    /**
     * 添加插件贴纸
     */
    @IASlot(executorID = 1)
    public void onPluginStickerAdd(PluginStickerAddEvent pluginStickerAddEvent) {
        boolean hasDynamicGiftCount = GiftCountHelper.isUsingDynamicGiftCount();
        // Recomputed on every add as the layout's sticker count plus one when a dynamic gift-count
        // bean is active; for example, 2 layout stickers plus a dynamic bean gives 3, which
        // checkStickerLimit compares with the mode's maximum.
        StickerProperties.defaultCount.set(pluginLayout.getAllStickerSize() + (hasDynamicGiftCount ? 1 : 0));
        PluginStickerInfo pluginStickerInfo = pluginStickerAddEvent.sticker;
        // Type 4 never reaches the replacement logic below: an existing gift-count view is updated
        // in place, otherwise a tally request adds the sticker later, but only when under the
        // limit and no dynamic bean is active.
        if (pluginStickerInfo.type == 4) {
            //更新已有的打赏贴纸，没有则请求礼物计数后添加
            if (!updateGiftCountSticker(pluginStickerInfo)) {
                if (!checkStickerLimit() && !hasDynamicGiftCount) {
                    stickerAdded = true;
                    requestGiftCount(pluginStickerInfo);
                }
            }
            return;
        }

        // 非游戏模式下已有贴纸时直接替换，不检查数量上限
        if (currentSticker == null || addMode == 1) {
            if (checkStickerLimit()) {
                return;
            }
        }
        stickerAdded = true;
        // An ordinary add supersedes a running gift-count request: the flag makes that response be
        // dropped so it cannot replace this sticker.
        if (requestingGiftCount) {
            addFinishPending = true;//唤起礼物数网络请求的时候，插件添加流程已经结束
        }

        // 摄像头模式下替换旧贴纸，游戏模式可以添加多个
        if (addMode == 0) {
            pluginLayout.removeSticker(currentSticker);
        }
        //动态礼物册切换为非动态贴纸时，要移除动态支持标志
        if (currentSticker instanceof GiftCountStickerBean && pluginStickerInfo.type != 4) {
            GiftCountHelper.removeDynamicGiftCountSticker();
        }
        if (pluginStickerInfo.type == 0) {
            //添加默认贴纸
            addDefaultTextSticker();
        } else {//添加普通贴纸
            //修改界面样式
            if (pluginStickerInfo.textSize <= 0) {
                pluginStickerInfo.textSize = DensityUtil.dp2px(12f);
            }
            // Types 1 and 8 go through addStickerItem; every other type reaching this branch goes
            // through addPlugin.
            if (pluginStickerInfo.type == 1 || pluginStickerInfo.type == 8) {
                currentSticker = pluginLayout.addStickerItem(pluginStickerInfo);
            } else {
                currentSticker = pluginLayout.addPlugin(pluginStickerInfo);
            }
        }
        // Reset on the event's own info object after either the default-text path or the plugin
        // path has added the sticker.
        pluginStickerInfo.first = 0;
    }

    /**
     * 移除与事件中贴纸匹配的贴纸
     */
    @IASlot(executorID = 1)
    public void onPluginStickerRemove(PluginStickerRemoveEvent removeEvent) {
        // Children are scanned in order and only the first match is removed: PluginStickerView
        // children match by imageFilePath, GiftCountStickerView children by id. The break also
        // stops the index loop once the child list has shrunk.
        for (int i = 0; i < pluginLayout.getChildCount(); i++) {
            View childAt = pluginLayout.getChildAt(i);
            if (childAt instanceof PluginStickerView) {
                PluginStickerInfo stickerInfo = ((PluginStickerView) childAt).getPluginStickerInfo();
                if (stickerInfo != null && removeEvent.stickerInfo != null
                        && stickerInfo.imageFilePath.equals(removeEvent.stickerInfo.imageFilePath)) {
                    pluginLayout.removeSticker(childAt);
                    break;
                }
            } else if (childAt instanceof GiftCountStickerView) {
                PluginStickerInfo stickerInfo = ((GiftCountStickerView) childAt).getPluginStickerInfo();
                if (removeEvent.stickerInfo != null && stickerInfo != null && stickerInfo.id == removeEvent.stickerInfo.id) {
                    pluginLayout.removeSticker(childAt);
                    break;
                }
            }
        }
    }

    @IASlot(executorID = 1)
    public void onDynamicStickerAdd(DynamicStickerAddEvent stickerEvent) {

        // The payload is cast directly to GiftCountStickerBean. The mode comes from the channel
        // type in the sticker setting rather than addMode, and so does the count: game mode counts
        // layout stickers, while camera mode uses the defaultCount last set by onPluginStickerAdd.
        GiftCountStickerBean stickerBean = (GiftCountStickerBean) stickerEvent.sticker;
        boolean isGameMode = ChannelUtil.isGameChannel(AiMatchManager.getInstance().getStickerSetting().getChannelType());
        int maxCount = isGameMode ? StickerProperties.gameStickerMaxCount.get() : StickerProperties.cameraStickerMaxCount.get();
        int currentCount = isGameMode ? pluginLayout.getAllStickerSize() : StickerProperties.defaultCount.get();
        if (currentCount >= maxCount) {
            // At the limit, a toast formatted with maxCount is shown and the method returns before
            // any state changes.
            String message = String.format(ArkValue.gContext.getString(2131823788), maxCount);
            showToastText(message);
            return;
        }

        //校验lua文件
        if (!hasLuaScript(stickerBean.filePath)) {
            Map<String, Object> map = new HashMap<>();
            map.put("name", stickerBean.pasterName);
            Func.report(GiftCountCode.Code.FILE_ERROR, map);
            ToastUtil3.builder()
                    .setType(1)
                    .showToast(ArkValue.gContext.getString(2131823698));
            return;
        }
        //将动态礼物册的id设置为标志位
        StickerProperties.markGiftCountId.set(stickerBean.id);
        //中心点未设置时默认居中
        if (stickerBean.centerX == 0 && stickerBean.centerY == 0) {
            stickerBean.centerX = 0.5f;
            stickerBean.centerY = 0.5f;
        }
        GiftCountHelper.setUsingGiftCountBean(stickerBean);

        //游戏模式下保留上一个贴纸
        if (!isGameMode && !(currentSticker instanceof GiftCountStickerView)) {
            pluginLayout.removeSticker(currentSticker);
        }
        currentSticker = stickerBean;

        stickerAdded = true;
        // Passing null routes the tally response into the dynamic bean's giftCountInfos instead of
        // adding a layout sticker.
        requestGiftCount(null);
    }

    /**
     * Returns true and shows a toast when defaultCount has reached the maximum for addMode; both
     * modes compare against defaultCount rather than the layout count. For example, a camera max
     * of 3 with defaultCount 3 gives true, and any other addMode gives false.
     */
    public final boolean checkStickerLimit() {
        int maxCount = 0;
        if (addMode == 0) {
            maxCount = StickerProperties.cameraStickerMaxCount.get();
            if (StickerProperties.defaultCount.get() >= maxCount) {
                String message = String.format(ArkValue.gContext.getString(2131823788), maxCount);
                showToastText(message);
                return true;
            }
        } else if (addMode == 1) {
            maxCount = StickerProperties.gameStickerMaxCount.get();
            if (StickerProperties.defaultCount.get() >= maxCount) {
                String message = String.format(ArkValue.gContext.getString(2131823788), maxCount);
                showToastText(message);
                return true;
            }
        }
        return false;
    }

    public void hideStickerDialog() {
        dialogManager.hideStickerDialog();
    }

    /**
     * Only one directory level is checked, and any name containing .lua counts, for example
     * a.lua.bak; an exception such as a NullPointerException from a null path is logged and yields
     * false.
     */
    public final boolean hasLuaScript(String filePath) {
        try {
            File file = new File(filePath);
            if (!file.exists()) return false;
            if (!file.isDirectory()) return false;
            String[] files = file.list();
            if (files == null || files.length == 0) return false;
            for (String subFile : files) {
                if (subFile.contains(".lua")) {
                    return true;
                }
            }
        } catch (Exception e) {
            L.error(e.getMessage());
        }
        return false;
    }

    /**
     * 获取礼物计数
     */
    public final void requestGiftCount(final PluginStickerInfo pluginStickerInfo) {
        if (requestingGiftCount) {
            L.info(TAG, "mGetingGiftCountInfo == true");
            return;
        }
        requestingGiftCount = true;
        GetLiveItemTallyReq request = new GetLiveItemTallyReq();
        request.tUserId = BaseApi.getUserId();
        request.lPid = LoginApi.getUid();

        NS.get(IGiftCounWupApi.class).getLiveItemTally(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new WupObserver<GetLiveItemTallyRsp>() {
                    @Override
                    public void onNext(GetLiveItemTallyRsp response) {
                        L.info(TAG, "getGiftCount " + response);
                        requestingGiftCount = false;
                        // Both callbacks clear requestingGiftCount and addFinishPending first so
                        // the next request and session start clean, then return early if the add
                        // flow had already ended.
                        boolean needBreak = addFinishPending;//唤起礼物请求时，插件添加流程已经结束，直接返回
                        addFinishPending = false;
                        if (needBreak) {
                            return;
                        }
                        // A non-zero return code shows the server message, or a fallback string
                        // with the code appended when that message is empty.
                        if (response.iReturnCode != 0) {
                            String erroMessage = response.sMessage;
                            if (StringUtils.isNullOrEmpty(erroMessage)) {
                                erroMessage = ArkValue.gContext.getString(2131823703);
                                erroMessage += " returnCode=" + response.iReturnCode;
                            }
                            showToastText(erroMessage);
                            return;
                        }

                        if (pluginStickerInfo == null) {
                            if (GiftCountHelper.isUsingDynamicGiftCount()) {
                                GiftCountStickerBean bean = GiftCountHelper.getUsingGiftCountBean();
                                ArrayList<GiftCountInfo> giftCountInfos = new ArrayList<>();
                                if (response.vRecords != null) {
                                    for (ItemTallyRecord record : response.vRecords) {
                                        GiftCountInfo info = new GiftCountInfo();
                                        info.itemType = record.iItemType;
                                        info.title = record.sTitle;
                                        info.targetCount = record.iTargetValue;
                                        // saveStatus is set to 1 on every converted record.
                                        info.saveStatus = 1;
                                        giftCountInfos.add(info);
                                    }
                                }
                                bean.giftCountInfos = giftCountInfos;
                                GiftCountHelper.setUsingGiftCountBean(bean);
                                //更新礼物册的数据
                                ArkUtils.send(new GiftCountUpdateEvent());
                            }
                            return;
                        }

                        // Records are appended, so entries already on the info object are kept
                        // alongside the new ones.
                        if (pluginStickerInfo.giftCountInfos == null) {
                            pluginStickerInfo.giftCountInfos = new ArrayList<>();
                        }

                        if (response.vRecords != null) {
                            for (ItemTallyRecord record : response.vRecords
                                    ) {
                                GiftCountInfo info = new GiftCountInfo();
                                info.itemType = record.iItemType;
                                info.title = record.sTitle;
                                info.targetCount = record.iTargetValue;
                                info.saveStatus = 1;
                                pluginStickerInfo.giftCountInfos.add(info);
                            }
                        }

                        // An empty result still gets one default GiftCountInfo, so the list is
                        // never empty when the sticker is added.
                        if (pluginStickerInfo.giftCountInfos.size() <= 0) {
                            //一个默认数据条目
                            pluginStickerInfo.giftCountInfos.add(new GiftCountInfo());
                        }

                        // The layout is null after release; no sticker is added then, but first is
                        // still reset below.
                        if (pluginLayout != null) {
                            //用新的打赏贴纸替换当前贴纸
                            pluginLayout.removeSticker(currentSticker);
                            currentSticker = pluginLayout.addPlugin(pluginStickerInfo);
                            StickerProperties.markGiftCountId.set(pluginStickerInfo.id);
                        }
                        pluginStickerInfo.first = 0;

                    }

                    @Override
                    public void onError(Throwable t) {
                        L.error(TAG, "getGiftCount error " + t);
                        requestingGiftCount = false;
                        boolean needBreak = addFinishPending;//唤起礼物请求时，插件添加流程已经结束，直接返回
                        addFinishPending = false;
                        if (needBreak) {
                            return;
                        }
                        // The throwable is cast to DataException before unwrapping; a WupError
                        // shows its code after the fallback text, and any other error shows a
                        // fixed resource toast.
                        Throwable neoError = ErrorConverter.unwrap((DataException) t);
                        if (neoError instanceof WupError) {
                            String errString = ArkValue.gContext.getString(2131823703) + " wupError=" + ((WupError) neoError).mCode;
                            showToastText(errString);
                        } else {
                            showToastRes(2131823316);
                        }
                        // For a dynamic request the update event is still sent, so receivers
                        // refresh even though giftCountInfos was not changed.
                        if (pluginStickerInfo == null && GiftCountHelper.isUsingDynamicGiftCount()) {
                            ArkUtils.send(new GiftCountUpdateEvent());
                        }
                    }
                });

    }

    @IASlot(executorID = 1)
    public void startAddDialog(StartAddDialogEvent startAddDialogEvent) {
        // While adding is not allowed, the open is stored, replacing any earlier pending one, and
        // runs once setCanAdd(true) is called.
        if (!canAdd) {
            L.info(TAG, "!mIsCanAdd");
            pendingCallBack = new canUseCallBack() {
                @Override
                public void onCanUse() {
                    openStickerDialog();
                }
            };
        } else {
            openStickerDialog();
        }
    }

    public void register() {
        ArkUtils.register(this);
    }

    public void unregister() {
        ArkUtils.unregister(this);
    }

    /**
     * Unregistering first keeps the object from being subscribed twice.
     */
    public void reregister() {
        ArkUtils.unregister(this);
        ArkUtils.register(this);
    }

    /**
     * Drops the layout reference and stops events; a tally callback still pending then skips
     * adding its sticker.
     */
    public void release() {
        pluginLayout = null;
        ArkUtils.unregister(this);
    }

    public void setAddMode(int addMode) {
        this.addMode = addMode;
    }

    public void setCanAdd(boolean isCanAdd) {
        // Setting true runs the pending open immediately; openStickerDialog clears
        // pendingCallBack, so it fires only once.
        this.canAdd = isCanAdd;
        if (isCanAdd && pendingCallBack != null) {
            pendingCallBack.onCanUse();
        }
    }

    public void setDialogFlag(boolean dialogFlag) {
        this.dialogFlag = dialogFlag;
    }

    public void setListener(StickerAddListener listener) {
        this.listener = listener;
    }

    public interface canUseCallBack {
        void onCanUse();
    }

    /**
     * startAddSticker fires at the start of openStickerDialog; AddStickerFinish fires from onHide
     * with stickerAdded, only while canAdd is true.
     */
    public interface StickerAddListener {
        void startAddSticker();

        void AddStickerFinish(boolean bUserHaveFrame);
    }
}
