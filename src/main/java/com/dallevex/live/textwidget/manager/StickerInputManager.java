/*
 * Connects on-screen plugin widgets and stickers to the edit dialogs of an IPluginDialogManager,
 * and writes the edited info back to the object being edited. Opening an editor records that
 * object in editTarget and picks a dialog by the info's numeric type. Results arrive later through
 * event-bus slots, which apply the info to editTarget, notify the callback and clear the target.
 * Gift-count stickers take their own loop: the gift-count dialog stores a picked gift, its close
 * opens a gift-type list, and that list reopens the gift-count dialog. register must be called
 * before any slot receives events.
 */
package com.dallevex.live.textwidget.manager;

import android.annotation.SuppressLint;
import android.view.View;

import com.duowan.ark.ArkUtils;
import com.duowan.ark.ArkValue;
import com.duowan.auk.signal.IASlot;
import com.duowan.auk.util.L;
import com.dallevex.live.bean.PluginInfo;
import com.dallevex.live.conventional.view.PluginStickerView;
import com.dallevex.live.conventional.view.StickerView;
import com.dallevex.live.conventional.view.canvasdrawer.sticker.IStickerItem;
import com.dallevex.live.giftcount.action.GiftCountRemoveManager;
import com.dallevex.live.giftcount.api.IGiftCountDialogListener;
import com.dallevex.live.giftcount.api.IGiftListDialogListener;
import com.dallevex.live.giftcount.data.GiftCountHelper;
import com.dallevex.live.giftcount.model.GiftCountInfo;
import com.dallevex.live.giftcount.model.GiftCountStickerBean;
import com.dallevex.live.textwidget.api.IInputDialogListener;
import com.dallevex.live.textwidget.api.IPluginDialogManager;
import com.dallevex.live.textwidget.bean.PluginStickerInfo;
import com.dallevex.live.textwidget.event.StickerEventCallback;
import com.dallevex.live.textwidget.event.UpdateGiftCountStickerEvent;
import com.dallevex.live.textwidget.view.plugin.PluginLayout;
import com.dallevex.live.textwidget.view.plugin.PluginView;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

import app.core.AiMatchManager;
import app.core.ClickThrottle6;
import app.core.GiftTypeSelectedEvent;
import app.core.MagicsStateHolder;
import app.core.PluginEntry;
import app.core.PluginStickerHolder;
import app.core.StickerItem;
import app.core.StickerProperties;

public class StickerInputManager implements IInputDialogListener{

    private final static String TAG = "StickerInputManager";

    private PluginLayout pluginLayout;
    private Callback callback;
    /**
     * The object under edit: a PluginView, StickerView, PluginStickerView or IStickerItem, held as
     * Object; null when no edit is open. openEditorFor sets it; stopInputAndClear, the gift-count
     * close and delete paths, and the delayed clear task reset it.
     */
    private Object editTarget;
    private GiftCountRemoveManager giftCountRemoveManager;
    /**
     * This field, selectedPluginSticker and selectedGiftCountInfo are filled together by the
     * gift-count dialog's selectGift and reset together once the gift-type dialog resolves;
     * showGiftTypeSwitchDialog does nothing unless all three are non-null.
     */
    private List<GiftCountInfo> giftCountInfos;
    private PluginStickerInfo selectedPluginSticker;
    private GiftCountInfo selectedGiftCountInfo;
    private IPluginDialogManager dialogManager;

    /**
     * One shared task instance, so removeCallbacks can cancel a pending clear before another is
     * posted.
     */
    private StickerClearTask clearTask = new StickerClearTask(this);

    public StickerInputManager(PluginLayout pluginLayout, IPluginDialogManager dialogManager){
        this.pluginLayout = pluginLayout;
        this.dialogManager = dialogManager;
    }

    @Override
    public void hideDialog() {
        // Clearing is posted 10 ms later rather than done now, so editTarget stays readable by the
        // result slots until the task runs; removing first keeps at most one clear pending, and
        // stopInputAndClear cancels it.
        ArkValue.gMainHandler.removeCallbacks(clearTask);
        ArkValue.gMainHandler.postDelayed(clearTask, 10l);
    }

    public void clearEditTarget() {
        editTarget = null;
    }

    /**
     * Returns false for any view that is neither a PluginView nor a StickerView, or whose info is
     * null; otherwise returns what openEditorFor returns.
     */
    public boolean openEditorForView(View view) {
        PluginInfo info = null;
        if(view instanceof PluginView){
            info = ((PluginView)view).getPluginInfo();
        }else if(view instanceof StickerView){
            info = ((StickerView)view).getPluginStickerInfo();
        }
        if(info == null){
            return false;
        }

        return openEditorFor(view, info);
    }

    /**
     * The item must give non-null info, because openEditorFor reads its type.
     */
    public boolean openEditorForItem(IStickerItem item){
        PluginInfo info = item.getInfo();
        return openEditorFor(item, info);
    }

    /**
     * callback must already be set, since startEditGiftCount is called on it without a null check.
     * In the listener, selectGift records the choice, hideDialog either moves on to the gift-type
     * list or ends the edit, and deleteSticker removes the sticker.
     */
    private void onClickGiftCountSticker(PluginStickerInfo pluginStickerInfo, List<GiftCountInfo> giftCountInfos){
        callback.startEditGiftCount();
        dialogManager.onClickGiftCountSticker(pluginStickerInfo, giftCountInfos, new IGiftCountDialogListener() {
            @Override
            public void selectGift(PluginStickerInfo pluginStickerInfo, GiftCountInfo selectedGiftCountInfo, List<GiftCountInfo> giftCountInfos) {
                StickerInputManager.this.selectedPluginSticker = pluginStickerInfo;
                StickerInputManager.this.selectedGiftCountInfo = selectedGiftCountInfo;
                StickerInputManager.this.giftCountInfos = giftCountInfos;
            }

            @Override
            public void hideDialog() {
                // This reads the manager's field, since the name is not a local here, so a gift
                // picked earlier through selectGift sends the close into the gift-type switch
                // dialog instead of ending the edit.
                if(selectedGiftCountInfo != null){
                    showGiftTypeSwitchDialog();
                }else if(callback != null){
                    editTarget = null;
                    callback.stopEditGiftCount();
                }
            }

            @Override
            public void deleteSticker(PluginStickerInfo pluginStickerInfo) {
                // A dynamic gift-count sticker is removed through GiftCountHelper, not the layout,
                // and editTarget is left as it was on that path.
                if(GiftCountHelper.isUsingDynamicGiftCount()) {
                    GiftCountHelper.removeDynamicGiftCountSticker();
                }else{
                    if(pluginLayout != null) {
                        pluginLayout.removeSticker(editTarget);
                        editTarget = null;
                    }
                }
            }
        });
    }

    /**
     * 判断是否要将礼物卡拖动到移除区域
     */
    private boolean inDeleteArea = false;
    /**
     * Event-bus slot on executor 1 for gift-count sticker gestures, chosen by the event string.
     * Drag start shows the delete area, and the top-edge events set or clear inDeleteArea. Drag
     * end either deletes the sticker or stores its new center. An event string containing
     * previewPos is read as JSON. Does nothing without a dialog manager and layout.
     */
    @IASlot(executorID = 1)
    @SuppressLint("DefaultLocale")
    public void newGiftCountStickerEvent(StickerEventCallback event) {
        if (null == dialogManager || null == pluginLayout) {
            return;
        }

        if (event.getEvent().equals(StickerEventCallback.EVENT_CLICKED)) {
            GiftCountStickerBean giftCountStickerBean = GiftCountHelper.getUsingGiftCountBean();
            if (giftCountStickerBean == null){
                return;
            }
            // A new info with empty title and text carries the active bean's gift list into the
            // gift-count dialog.
            PluginStickerInfo pluginStickerInfo = new PluginStickerInfo();
            pluginStickerInfo.giftCountInfos = giftCountStickerBean.giftCountInfos;
            pluginStickerInfo.title = "";
            pluginStickerInfo.text = "";

            onClickGiftCountSticker(pluginStickerInfo, giftCountInfos);
        } else if (event.getEvent().equals(StickerEventCallback.EVENT_DRAG_START)) {
            pluginLayout.setDeleteAreaVisibility(true);
        }else if(event.getEvent().equals(StickerEventCallback.EVENT_DRAG_END)){
            pluginLayout.setDeleteAreaVisibility(false);
            String centerSrcX = event.getParams().get(StickerEventCallback.KEY_CENTER_X);
            String centerSrcY = event.getParams().get(StickerEventCallback.KEY_CENTER_Y);
            GiftCountStickerBean giftCountStickerBean = GiftCountHelper.getUsingGiftCountBean();
            if (giftCountStickerBean == null){
                return;
            }

            // inDeleteArea comes from the last top-edge event: EVENT_TO_TOP_EDGE sets it and
            // EVENT_LEAVE_TOP_EDGE clears it. Deleting sends a REMOVE update with the bean's file
            // path, asks giftCountRemoveManager to remove the gifts on the server (so it must be
            // set), then resets the markers.
            if(inDeleteArea) {
                inDeleteArea = false;
                pluginLayout.setDeleteAreaSelect(false);
                ArkUtils.send(new UpdateGiftCountStickerEvent(UpdateGiftCountStickerEvent.REMOVE, giftCountStickerBean.filePath, new HashMap<String, Object>()));
                //删除礼物卡
                GiftCountHelper.setUsingGiftCountBean(null);
                giftCountRemoveManager.removeGiftCountServer(giftCountStickerBean.giftCountInfos);

                //删除礼物卡后
                GiftCountHelper.setUsingGiftCountBean(null);
                StickerProperties.markGiftCountId.set(-1);
                // Deleting also lowers defaultCount by one, so 3 becomes 2.
                int GiftCountId = StickerProperties.defaultCount.get();
                StickerProperties.defaultCount.set(GiftCountId -1);
            }else{

                //保存礼物卡中心点
                if(MagicsStateHolder.getInstance().isSelected()) {
                    //处于横拉状态下，宽高互换
                    giftCountStickerBean.centerX = Float.valueOf(centerSrcX) / AiMatchManager.getInstance().getStickerSetting().getEncodeHeight();
                    // In the swapped state X is divided by the encode height and Y by the encode
                    // width, so with width 720 a source Y of 360 gives 0.5.
                    giftCountStickerBean.centerY = Float.valueOf(centerSrcY) / AiMatchManager.getInstance().getStickerSetting().getEncodeWidth();
                }else{
                    // Centers are stored as fractions of the encoded frame: a source X of 360 over
                    // an encode width of 720 gives 0.5.
                    giftCountStickerBean.centerX = Float.valueOf(centerSrcX) / AiMatchManager.getInstance().getStickerSetting().getEncodeWidth();
                    giftCountStickerBean.centerY = Float.valueOf(centerSrcY) / AiMatchManager.getInstance().getStickerSetting().getEncodeHeight();
                }

                // The bean holding the new center is stored back as the active gift-count sticker.
                GiftCountHelper.setUsingGiftCountBean(giftCountStickerBean);
            }
        }else if (event.getEvent().equals(StickerEventCallback.EVENT_TO_TOP_EDGE)) {
            pluginLayout.setDeleteAreaSelect(true);
            inDeleteArea = true;
        }else if (event.getEvent().equals(StickerEventCallback.EVENT_LEAVE_TOP_EDGE)) {
            pluginLayout.setDeleteAreaSelect(false);
            inDeleteArea = false;
        }else if(event.getEvent().contains("previewPos")){
            //如果包含previewPos
            try {
                GiftCountStickerBean giftCountStickerBean = GiftCountHelper.getUsingGiftCountBean();
                if (giftCountStickerBean == null){
                    return;
                }
                // The raw event string is forwarded as a type 3 update before any parsing, so it
                // is sent even if the JSON below fails to parse.
                ArkUtils.send(new UpdateGiftCountStickerEvent(3, giftCountStickerBean.filePath, event.getEvent()));
                // The event string is itself JSON with a previewPos object. Its centers are copied
                // as given, without the encode-size division used on drag end; any parse error is
                // caught and printed, and the bean is then left unsaved.
                JSONObject previewPosObj = new JSONObject(event.getEvent()).getJSONObject("previewPos");
                double previewCenterX = previewPosObj.getDouble("previewCenterX");
                double previewCenterY = previewPosObj.getDouble("previewCenterY");
                giftCountStickerBean.centerX = (float) previewCenterX;
                giftCountStickerBean.centerY = (float) previewCenterY;
                L.info(TAG, String.format("previewCenterX=%f,previewCenterY=%f", previewCenterX, previewCenterY));
                GiftCountHelper.setUsingGiftCountBean(giftCountStickerBean);
            } catch (Exception exception) {
                exception.printStackTrace();
            }
        }
    }

    /**
     * editTarget is set before the checks, so a false return from a missing manager or a throttled
     * click still leaves the target recorded. Types 0, 1 and 8 open the text-style dialog, 5 the
     * sticker dialog, 2 the notice dialog with false, 4 the gift-count flow and 6 the multiline
     * dialog. Types 2, 4, 5 and 6 cast info to PluginStickerInfo, and any other type returns
     * false.
     */
    private boolean openEditorFor(Object target, PluginInfo info){
        editTarget = target;
        if(dialogManager == null){
            return false;
        }
        if (!ClickThrottle6.allowFastClick()) {
            return false;
        }

        int type = info.type;
        if (type == 0) {
            dialogManager.showTextStyleInputDialog(info, this);
        } else if (type == 1) {
            dialogManager.showTextStyleInputDialog(info, this);
        } else if (type == 8) {
            dialogManager.showTextStyleInputDialog(info, this);
        }  else if (type == 5) {
            dialogManager.showStickerInputDialog((PluginStickerInfo) info, this);
        } else if (type == 2) {
            dialogManager.showNoticeStickerInputDialog((PluginStickerInfo) info, this, false);
        } else if (type == 4) {
            onClickGiftCountSticker((PluginStickerInfo)info, giftCountInfos);
        } else if (type == 6) {
            dialogManager.showStickerMultiline((PluginStickerInfo)info, this);
        }else {
            return false;
        }
        return true;
    }

    /**
     * Slot for text-style results; entries that are null or not forced are ignored. A StickerView
     * target gets the info cast to PluginStickerInfo. If the target matches none of the three
     * kinds, the edit is still stopped and cleared.
     */
    @IASlot(executorID = 1)
    public void onPluginInput(PluginEntry entry) {
        if (entry == null || !entry.forced) {
            return;
        }
        PluginInfo info = entry.pluginInfo;
        if (editTarget == null) {
            L.error(TAG, "onPluginInput: mEditPluginView == null");
            return;
        }
        if (editTarget instanceof PluginView) {
            ((PluginView) editTarget).setPluginInfo(info);
        } else if (editTarget instanceof StickerView) {
            ((StickerView) editTarget).setPluginStickerInfo((PluginStickerInfo) info);
        } else if (editTarget instanceof IStickerItem){
            ((IStickerItem) editTarget).setInfo(info);
        }
        stopInputAndClear();
    }

    /**
     * Slot for sticker results; only selected holders count, and the info is applied only when the
     * target is a PluginStickerView, though any non-null target ends the edit.
     */
    @IASlot(executorID = 1)
    public void onPluginStickerInput(PluginStickerHolder holder) {
        if (!holder.selected) {
            return;
        }
        PluginStickerInfo info = holder.sticker;
        if (editTarget == null) {
            L.error(TAG, "onPluginStickerInput: mEditPluginView == null");
            return;
        }
        if (editTarget instanceof PluginStickerView) {
            ((PluginStickerView) editTarget).setPluginStickerInfo(info);
        }
        stopInputAndClear();
    }

    /**
     * Slot for multiline saves; an item with no sticker is ignored, and only a StickerView target
     * receives the info.
     */
    @IASlot(executorID = 1)
    public void onPluginStickerMultilineSave(StickerItem item){
        PluginStickerInfo info = item.sticker;
        if(info == null){
            return;
        }
        if (editTarget != null && editTarget instanceof StickerView) {
            ((StickerView) editTarget).setPluginStickerInfo(info);
        }
        stopInputAndClear();
    }

    /**
     * Lets ArkUtils deliver events to the slot methods; unregister stops that.
     */
    public void register(){
        ArkUtils.register(this);
    }

    public void unregister(){
        ArkUtils.unregister(this);
    }

    /**
     * Lists item types of gifts that are not marked deleted and differ from the selected one,
     * keeping duplicates: types 1, 3, 3 with 1 selected give [3, 3].
     */
    private void showGiftTypeSwitchDialog() {
        if(selectedGiftCountInfo == null || selectedPluginSticker == null || giftCountInfos == null){
            return;
        }

        ArrayList<Integer> itemTypes = new ArrayList<>();
        for (GiftCountInfo giftCountInfo : giftCountInfos){
            if(giftCountInfo.isStatusDelete()) {
                continue;
            }
            int itemType = giftCountInfo.itemType;
            if(itemType != selectedGiftCountInfo.itemType){
                itemTypes.add(itemType);
            }
        }
        if(dialogManager != null) {
            dialogManager.showGiftListDialog(itemTypes, selectedGiftCountInfo.itemType, new IGiftListDialogListener() {
                @Override
                public void onGiftSelected(GiftTypeSelectedEvent giftEmojiInfo) {
                    if (StickerInputManager.this.selectedPluginSticker != null) {
                        // The chosen id replaces the selected gift's item type, the gift-count
                        // dialog reopens with the same sticker and list, and only then is the
                        // selection state reset.
                        selectedGiftCountInfo.itemType = giftEmojiInfo.id;
                        onClickGiftCountSticker(StickerInputManager.this.selectedPluginSticker, giftCountInfos);
                        StickerInputManager.this.selectedGiftCountInfo = null;
                        StickerInputManager.this.selectedPluginSticker = null;
                        StickerInputManager.this.giftCountInfos = null;
                    }
                }

                @Override
                public void onHideDialog() {
                    // Closing without a choice reopens the gift-count dialog unchanged, if a
                    // sticker is still selected, and then resets the selection state.
                    if (StickerInputManager.this.selectedPluginSticker != null) {
                        onClickGiftCountSticker(StickerInputManager.this.selectedPluginSticker, giftCountInfos);
                    }
                    StickerInputManager.this.selectedGiftCountInfo = null;
                    StickerInputManager.this.selectedPluginSticker = null;
                    StickerInputManager.this.giftCountInfos = null;
                }
            });
        }
    }

    /**
     * startEditGiftCount fires when the gift-count dialog opens, stopEditGiftCount when it closes
     * with no gift selected, and stopInput with the target whenever a result slot finishes.
     */
    public interface Callback {
        public void startEditGiftCount();
        public void stopEditGiftCount();
        public void stopInput(Object editTarget);
    }

    /**
     * Holds the manager only weakly; run clears editTarget only if the manager is still reachable.
     */
    private class StickerClearTask implements Runnable {

        private WeakReference<StickerInputManager> manager;

        public StickerClearTask(StickerInputManager manager){
            this.manager = new WeakReference<>(manager);
        }

        @Override
        public void run() {
            StickerInputManager managerContainer = manager.get();
            if(managerContainer != null){
                managerContainer.clearEditTarget();
            }
        }
    }

    /**
     * The callback gets the target before it is nulled, and any pending delayed clear is cancelled
     * because the clear happens here.
     */
    private void stopInputAndClear(){
        if(callback != null){
            callback.stopInput(editTarget);
        }
        ArkValue.gMainHandler.removeCallbacks(clearTask);
        editTarget = null;
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    /**
     * Needed by the drag-to-delete path in newGiftCountStickerEvent, which calls it without a null
     * check.
     */
    public void setGiftCountRemoveManager(GiftCountRemoveManager removeManager) {
        giftCountRemoveManager = removeManager;
    }
}
