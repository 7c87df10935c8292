/*
 * Builds the face-beauty item list shown in a RecyclerView and handles clicks on those items.
 * getData puts the fixed keys in order and filters them through addItem. When the slim-face group
 * was left open, it swaps the single slim-face entry for the sub-list from getThinFaceData. Clicks
 * go from onItemClick to handleItemClick, which confirms a reset, expands or collapses the
 * slim-face sub-list in the adapter, or applies a slim-face style, then forwards the click through
 * dispatchItemClick. mNotifyCount, mIsShowThinFaceSecondType and mThinFaceBeautyItem carry the
 * expanded state between expandThinFaceItems and showThinFaceSecondLevel, next to the persisted
 * state in ChannelBeautyConfig.
 */
package com.duowan.live.beauty.face;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.duowan.ark.ArkUtils;
import com.duowan.auk.util.L;
import com.duowan.live.beauty.config.BeautyConfigManager;
import com.duowan.live.beauty.config.ChannelBeautyConfig;
import com.duowan.live.beauty.data.BeautyItem;
import com.duowan.live.beauty.event.BeautyFaceEvent;
import com.duowan.live.beauty.newui.api.TabCallback;
import com.duowan.live.common.CallbackFun;
import com.duowan.kiwi.ui.widget.KiwiAlert;
import com.dallevex.live.beauty.base.bean.BeautyFaceConfigBean;
import com.dallevex.live.beauty.base.bean.LBKeyManager;
import com.dallevex.live.beauty.base.bean.LiveBeautyKey;
import com.dallevex.live.beauty.base.event.BeautyStreamEvent;
import com.dallevex.live.beauty.base.face.MagicsAlertDialog;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import app.core.BeautyStyleHelper;
import app.core.MagicsStateHolder;
import app.core.DensityUtil5;
import app.core.StatReporter2;

/**
 * Subclasses report their orientation through isLand, which picks the scroll axis in
 * scrollToPositionCentered.
 */
public abstract class BaseBeautyFaceOperatorContainer extends BaseBeautyOperatorContainer implements TabCallback {

    public static final String TAG = "BaseBeautyFaceOperatorContainer";

    public BaseBeautyFaceOperatorContainer(Context context) {
        super(context);
    }

    public BaseBeautyFaceOperatorContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BaseBeautyFaceOperatorContainer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Number of rows the slim-face sub-list takes once inserted, counting its two type-1 items and
     * the back item. For example, five configured styles and no admin items give 1 + 1 + 5 + 1 =
     * 8. showThinFaceSecondLevel removes exactly this many rows.
     */
    public int mNotifyCount;
    /**
     * True while the sub-list stands in place of the slim-face entry. getData and
     * expandThinFaceItems set it, and showThinFaceSecondLevel clears it.
     */
    public boolean mIsShowThinFaceSecondType;
    /**
     * The top-level slim-face entry, taken out on expand and put back on collapse. If the list was
     * built already expanded by getData, collapse creates a new one.
     */
    public BeautyItem mThinFaceBeautyItem;

    /**
     * Kept so onDestroy can dismiss a reset confirmation that is still on screen.
     */
    public KiwiAlert beautyFaceResetAlert;

    /**
     * 默认是适用的这个值为true，不需要处理，便于其它业务调用
     */
    public boolean enableFaceDetect = true;
    /**
     * When true, getData appends the exposure-compensation item.
     */
    public boolean enableExposureCompensation;

    public void setEnableFaceDetect(boolean enableFaceDetect) {
        this.enableFaceDetect = enableFaceDetect;
    }

    public void setEnableExposureCompensation(boolean enableExposureCompensation) {
        this.enableExposureCompensation = enableExposureCompensation;
    }

    public abstract boolean isLand();

    public abstract LiveBeautyKey getCurrentBeautyFaceType();

    @Override
    public void onCreate() {
        super.onCreate();
        // The request result reaches BeautyFaceRequestCallback, which only logs it.
        BeautyFaceManager.Companion.getINSTANCE().requestBeautyFace(new BeautyFaceRequestCallback(this));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Dismissed before the reference is dropped, so the dialog does not outlive the container.
        if (beautyFaceResetAlert != null) {
            if (beautyFaceResetAlert.isShowing()) {
                beautyFaceResetAlert.dismiss();
            }
            beautyFaceResetAlert = null;
        }
    }

    public static class BeautyFaceRequestCallback implements CallbackFun {

        public BeautyFaceRequestCallback(BaseBeautyFaceOperatorContainer container) {
            new WeakReference<>(container);
        }

        @Override
        public void onFail(int code, String msg) {
            L.info(TAG, "onFail: code = " + code + ", msg = " + msg);
        }

        @Override
        public void onSuccess(Object data) {
            L.info(TAG, "onSuccess: ");
        }
    }

    @Override
    public void onItemClick(BeautyItem item, int position) {
        if (isBeautyType(item.getBeautyType(), "face_none")) {
            if (ChannelBeautyConfig.isBeauty()) {
                reportBeautySwitch(false);
            }
        } else {
            if (!ChannelBeautyConfig.isBeauty()) {
                reportBeautySwitch(true);
            }
        }

        if (item.getBeautyType() != null && item.getType() == 0) {
            handleItemClick(item, position);
        }

        // A click on any slim-face key marks the current style as custom.
        if (BeautyFaceManager.Companion.getINSTANCE().isThinFace(item.getBeautyType())) {
            BeautyStyleHelper.onCustomStyleChanged(true);
        }
    }

    public void reportBeautySwitch(boolean isEnable) {

        // Only the off direction goes to the stat reporter; the callback hears both directions.
        if (!isEnable)
            StatReporter2.event("Status/Live2/More/Beautify/Beauty/Off",
                    "\u70b9\u51fb/\u76f4\u64ad\u95f4/\u66f4\u591a/\u7f8e\u5316\u8bbe\u7f6e/\u65e0");

        if (faceSettingCallback != null) {
            faceSettingCallback.switchBeauty(isEnable);
        }
    }

    public ArrayList<BeautyItem> getData() {
        return getData(enableFaceDetect, enableExposureCompensation);
    }

    /**
     * Order is face_none, reset, the basic skin items, the detection-gated face items, exposure
     * compensation, then thin_body. Apart from face_none, reset and exposure compensation, each
     * item is kept only if addItem finds config for its key.
     */
    public ArrayList<BeautyItem> getData(boolean isDetectionAuth, boolean isExposureCompensationAuth) {
        ArrayList<BeautyItem> data = new ArrayList<>();
        // face_none and reset skip the config filter, so index 0 always holds face_none.
        data.add(new BeautyItem(R.string.beauty_face_none, R.drawable.beauty_close_selector, LBKeyManager.INSTANCE.getFACE_NONE_INFO()));
        data.add(new BeautyItem(R.string.md_station_reset_default, R.drawable.beauty_icon_reset, new LiveBeautyKey("reset")));
        addItem(data, createBeautyItem(R.string.beauty_skin_ground, R.drawable.beauty_skin_ground, "dermabrasion"));
        addItem(data, createBeautyItem(R.string.whiten, R.drawable.beauty_brighten, "white"));

        if (isDetectionAuth) {
            addItem(data, createBeautyItem(R.string.beauty_sharp, R.drawable.beauty_sharpness, "sharpness_intensity_v2"));
            addItem(data, createBeautyItem(R.string.beauty_eye, R.drawable.beauty_big_eye, "big_eye"));
            addItem(data, createBeautyItem(R.string.beauty_head, R.drawable.beauty_slim_face, "thin_face"));
            addItem(data, createBeautyItem(R.string.forehead, R.drawable.beauty_hair_line, "hair_line"));
            addItem(data, createBeautyItem(R.string.beauty_jaw, R.drawable.beauty_shaved_face, "shaved_face"));
            addItem(data, createBeautyItem(R.string.beauty_chin, R.drawable.beauty_small_face, "small_face"));
            addItem(data, createBeautyItem(R.string.beauty_cheekbone, R.drawable.beauty_cheekbone, "cheekbone"));
            addItem(data, createBeautyItem(R.string.beauty_look_smaller, R.drawable.beauty_lower_jaw_bone, "lower_jaw_bone"));
            addItem(data, createBeautyItem(R.string.beauty_chin_cap, R.drawable.beauty_face_chin, "face_chin"));
            addItem(data, createBeautyItem(R.string.beauty_nose, R.drawable.beauty_thin_nose, "thin_nose"));
            addItem(data, createBeautyItem(R.string.beauty_eye_light, R.drawable.beauty_bright_eye, "bright_eye"));
            addItem(data, createBeautyItem(R.string.beauty_adult_eye, R.drawable.beauty_increase_eye, "eye_distance"));
            addItem(data, createBeautyItem(R.string.beauty_eye_corner, R.drawable.beauty_eye_corner, "eye_angle"));
            addItem(data, createBeautyItem(R.string.beauty_black_eye, R.drawable.beauty_black_eye, "black_eye"));
            addItem(data, createBeautyItem(R.string.beauty_eyebrow, R.drawable.beauty_month_frame, "month_frame"));
            addItem(data, createBeautyItem(R.string.beauty_eye_decree, R.drawable.beauty_eye_decree, "decree"));
            addItem(data, createBeautyItem(R.string.beauty_head_shaper, R.drawable.beauty_shrinking, "shrinking"));
            addItem(data, createBeautyItem(R.string.beauty_long_nose_v2, R.drawable.beauty_long_nose_v2, "long_nose_v2"));
        }
        if (isExposureCompensationAuth) {
            // Added directly, without the hasKeyConfig check that addItem applies.
            data.add(createBeautyItem(R.string.beauty_exposure_compensation,
                    R.drawable.beauty_exposure_compensation, "exposure_compensation"));
        }
        addItem(data, createBeautyItem(R.string.beauty_body_slim_beautify_with, R.drawable.beauty_slim_body, "thin_body"));
        // Restores the expanded group if slim face is usable, was left open, and face detection is
        // on.
        if (isThinFaceAvailable() && ChannelBeautyConfig.isThinFaceClicked() && isDetectionAuth) {
            int thinFacePosition = getThinFacePosition(data);
            // getThinFacePosition returns 0 when no slim-face entry exists. Index 0 is face_none,
            // so 0 here means not found and the list stays flat.
            if (thinFacePosition != 0) {
                List<BeautyItem> beautyItems = getThinFaceData(isDetectionAuth);
                for (BeautyItem beautItem : beautyItems) {
                    // The stored slim-face style is selected and becomes the current beauty type;
                    // every other sub-item is deselected.
                    if (beautItem.getBeautyType() == ChannelBeautyConfig.getThinFaceKey()) {
                        beautItem.setSelected(true);
                        ChannelBeautyConfig.setBeautyType(beautItem.getBeautyType());
                    } else {
                        beautItem.setSelected(false);
                    }
                }
                // Example: with every key configured, thin_face sits at index 6. Removing it and
                // inserting 8 rows there puts the sub-list at 6 to 13 and shifts later items by 7.
                data.remove(thinFacePosition);
                data.addAll(thinFacePosition, beautyItems);
                mNotifyCount = beautyItems.size();
                mIsShowThinFaceSecondType = true;
            }
        }
        return data;
    }

    /**
     * 瘦脸是否可用
     */
    public boolean isThinFaceAvailable() {
        String faceType = ChannelBeautyConfig.getCurrentBeautyKey();
        return ((BeautyConfigManager.getInstance().isHdMode())
                || (BeautyFaceManager.Companion.getINSTANCE().isThinFace(faceType)));
    }

    /**
     * Copies an admin entry's name and icon onto the built-in item with the same key, using only
     * non-empty values. The matched admin entry is removed so getThinFaceData does not append it
     * again. The break right after removal ends the for-each before it can throw
     * ConcurrentModificationException.
     */
    private void updateThinFace(BeautyItem item, List<BeautyItem> adminThinFaceItems) {
        for (BeautyItem dbItem : adminThinFaceItems) {
            if (LBKeyManager.INSTANCE.isSameKey(item.getBeautyType(), dbItem.getBeautyType())) {
                if (!TextUtils.isEmpty(dbItem.getName())) {
                    item.setName(dbItem.getName());
                }
                if (!TextUtils.isEmpty(dbItem.getIconUrl())) {
                    item.setIconUrl(dbItem.getIconUrl());
                }
                adminThinFaceItems.remove(dbItem);
                break;
            }
        }
    }

    /**
     * Returns an empty list when detection is off. Otherwise it returns: a type-1 item, the back
     * item, the configured built-in styles, any leftover admin styles, and a closing type-1 item.
     */
    public List<BeautyItem> getThinFaceData(boolean isDetectionAuth) {
        final ArrayList<BeautyItem> dataList = new ArrayList<>();
        if (isDetectionAuth) {
            dataList.add(new BeautyItem(1));
            // The back item skips the config filter, so it is always present.
            dataList.add(createBeautyItem(R.string.beauty_head, R.drawable.beauty_back_selector, "thin_face_back"));
            addItem(dataList, createBeautyItem(R.string.beauty_beauty_free, R.drawable.beauty_ori_face, "thin_face_ori_face"));
            addItem(dataList, createBeautyItem(R.string.beauty_natural, R.drawable.beauty_natural, "thin_face_natural"));
            addItem(dataList, createBeautyItem(R.string.beauty_round, R.drawable.beauty_round_face, "thin_face_round_face"));
            addItem(dataList, createBeautyItem(R.string.beauty_long, R.drawable.beauty_long_face, "thin_face_long_face"));
            addItem(dataList, createBeautyItem(R.string.beauty_oval, R.drawable.beauty_oval_face, "thin_face_oval_face"));
            List<BeautyItem> adminThinFaceItems = getAdminThinFaceData();
            // Starts at 2 to skip the leading type-1 item and the back item.
            for (int i = 2; i < dataList.size(); i++) {
                updateThinFace(dataList.get(i), adminThinFaceItems);
            }
            // Admin entries that matched no built-in style are appended as extra styles.
            if (!adminThinFaceItems.isEmpty()) {
                dataList.addAll(adminThinFaceItems);
            }
            dataList.add(new BeautyItem(1));
        }
        return dataList;
    }

    /**
     * Turns each config bean into an item keyed by LBKeyManager.fromValue, keeping and logging
     * only keys that addItem accepts. The list is built fresh on each call, so updateThinFace can
     * remove from it freely.
     */
    public List<BeautyItem> getAdminThinFaceData() {
        ArrayList<BeautyItem> beautyItems = new ArrayList<>();
        List<BeautyFaceConfigBean> beautyFaceConfigBeans = BeautyFaceManager.Companion.getINSTANCE().getBeautyFaceConfigBeans();
        if (beautyFaceConfigBeans.isEmpty()) {
            return beautyItems;
        }
        for (BeautyFaceConfigBean configBean : beautyFaceConfigBeans) {
            String name = configBean.name;
            String iconUrl = configBean.iconUrl;
            String keyName = configBean.keyName;
            BeautyItem item = new BeautyItem(name, iconUrl, LBKeyManager.INSTANCE.fromValue(keyName));
            if (addItem(beautyItems, item)) {
                L.info("BaseBeautyFaceOperatorContainer", "addItem:" + name + "," + "key:" + keyName);
            }
        }
        return beautyItems;
    }

    /**
     * Index of the first thin_face item, or 0 when there is none.
     */
    public int getThinFacePosition(List<BeautyItem> dataList) {
        int thinFacePosition = 0;
        for (int i = 0; i < dataList.size(); i++) {
            if (LBKeyManager.INSTANCE.isSameKey("thin_face", dataList.get(i).getBeautyType())) {
                thinFacePosition = i;
                break;
            }
        }
        return thinFacePosition;
    }

    @Override
    public void onItemSelected(BeautyItem item) {
        ChannelBeautyConfig.setBeautyType(item.getBeautyType());
    }

    /**
     * On returning to this tab, an open slim-face group with beauty on reselects the stored style.
     * Otherwise the stored current key is reselected, if fromValue resolves it.
     */
    @Override
    public void onSwitchBeautyTab() {
        if (ChannelBeautyConfig.isThinFaceClicked() && ChannelBeautyConfig.isBeauty()) {
            setItemSelected(ChannelBeautyConfig.getThinFaceKey());
            ChannelBeautyConfig.setBeautyType(ChannelBeautyConfig.getThinFaceKey());
        } else {
            String currentBeautyKey = ChannelBeautyConfig.getCurrentBeautyKey();
            LiveBeautyKey liveBeautyKey = LBKeyManager.INSTANCE.fromValue(currentBeautyKey);
            if (liveBeautyKey != null) {
                setItemSelected(liveBeautyKey);
            }
        }
    }

    public final BeautyItem createBeautyItem(int name, int pic, String type) {
        return new BeautyItem(name, pic, LBKeyManager.INSTANCE.fromValue(type));
    }

    /**
     * faceNone is any key string compared against beautyType.
     */
    public final boolean isBeautyType(LiveBeautyKey beautyType, String faceNone) {
        return LBKeyManager.INSTANCE.isSameKey(faceNone, beautyType);
    }

    /**
     * Announces the key with a FaceKeyEvent, then runs the base selection, which selects, scrolls
     * and calls onItemSelected.
     */
    public final void dispatchItemClick(BeautyItem item, int position) {
        ArkUtils.send(new BeautyFaceEvent.FaceKeyEvent(item.getBeautyType()));
        super.onItemClick(item, position);
    }

    /**
     * Handles four cases in order: reset asks for confirmation; thin_face in HD mode expands the
     * group; the back item collapses it; anything else is applied and dispatched.
     */
    public final void handleItemClick(final BeautyItem item, final int position) {
        if (isBeautyType(item.getBeautyType(), "reset")) {
            Context context = getContext();
            // Unwraps ContextWrapper layers until an Activity is reached, so the dialog gets an
            // activity context where one exists. If none is found, the innermost base context is
            // used.
            while (context instanceof ContextWrapper) {
                if (context instanceof Activity) {
                    break;
                }
                context = ((ContextWrapper) context).getBaseContext();
            }
            // Either dialog runs the reset and marks the style custom only on confirm; cancel does
            // nothing.
            if (MagicsStateHolder.getInstance().isMagics()) {
                new MagicsAlertDialog(context, context.getResources().getString(R.string.beauty_default), new MagicsAlertDialog.OnCallback() {
                    @Override
                    public void onConfirm() {
                        dispatchItemClick(item, position);
                        BeautyStyleHelper.onCustomStyleChanged(true);
                    }

                    @Override
                    public void onCancel() {
                    }
                }).show();
            } else {
                KiwiAlert.Builder dialogBuilder = new KiwiAlert.Builder(context);
                dialogBuilder.setTitle(R.string.beauty_profession_confirm_reset_face);
                dialogBuilder.setMessage(R.string.beauty_default);
                dialogBuilder.setNegativeButton(R.string.beauty_be_cancel);
                dialogBuilder.setPositiveButton(R.string.beauty_be_sure);
                dialogBuilder.setCancelable(true);
                dialogBuilder.setOnClickListener(new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Only the positive button applies the reset; a negative click or a cancel
                        // leaves the settings as they are.
                        if (which == DialogInterface.BUTTON_POSITIVE) {
                            dispatchItemClick(item, position);
                            BeautyStyleHelper.onCustomStyleChanged(true);
                        }
                    }
                });
                // Stored so onDestroy can dismiss it.
                beautyFaceResetAlert = dialogBuilder.create();
                beautyFaceResetAlert.show();
            }
        } else if (BeautyConfigManager.getInstance().isHdMode() && isBeautyType(item.getBeautyType(), "thin_face")) {
            // Sends the stored slim-face style key, not thin_face itself, then makes thin_face
            // current and expands.
            ArkUtils.send(new BeautyFaceEvent.FaceKeyEvent(ChannelBeautyConfig.getThinFaceKey()));
            ChannelBeautyConfig.setBeautyType("thin_face");
            expandThinFaceItems();

        } else if (isBeautyType(item.getBeautyType(), "thin_face_back")) {
            // Read before collapsing, because showThinFaceSecondLevel may set the current beauty
            // type to thin_face. The key event is sent only if beauty was off before.
            boolean isFirst = !ChannelBeautyConfig.isBeauty();
            showThinFaceSecondLevel(item, true);
            if (isFirst) {
                ArkUtils.send(new BeautyFaceEvent.FaceKeyEvent(item.getBeautyType()));
            }
        } else {
            // A style click applies the style to the stream. A click on a non-slim-face item while
            // the group is open collapses it first. Both paths then dispatch the click.
            if (BeautyFaceManager.Companion.getINSTANCE().isThinFace(item.getBeautyType())) {
                applyBeautyValue(item);
            } else if (mIsShowThinFaceSecondType) {
                showThinFaceSecondLevel(item, false);
            }
            dispatchItemClick(item, position);
        }
    }

    /**
     * Stores the style, selects its key on the stream, then converts the stored percent to a float
     * weight with getBeautyFloatByKey and sends it. Selection is sent before weight.
     */
    public final void applyBeautyValue(BeautyItem item) {
        ChannelBeautyConfig.setThinFace(item.getBeautyType());
        ArkUtils.send(new BeautyStreamEvent.KeySelection(item.getBeautyType()));
        int percent = ChannelBeautyConfig.getBeautyPercent(item.getBeautyType());
        float f = BeautyConfigManager.getInstance().getBeautyFloatByKey(item.getBeautyType(), percent);
        ArkUtils.send(new BeautyStreamEvent.KeyWeight(item.getBeautyType(), f));
    }

    /**
     * Edits the adapter's list in place: the slim-face entry is saved and replaced by the sub-list
     * at the same index. The sub-list size is recorded in mNotifyCount so collapse removes the
     * same count.
     */
    public final void expandThinFaceItems() {
        final List<BeautyItem> dataList = mAdapter.getDataList();
        int position = getThinFacePosition(dataList);
        mThinFaceBeautyItem = dataList.get(position);
        dataList.remove(mThinFaceBeautyItem);
        List<BeautyItem> beautyItems = getThinFaceData(enableFaceDetect);
        mNotifyCount = beautyItems.size();
        dataList.addAll(position, beautyItems);
        setItemSelected(ChannelBeautyConfig.getThinFaceKey());
        scrollToPositionCentered(mRecyclerView, position);
        mIsShowThinFaceSecondType = true;
        ChannelBeautyConfig.setThinFaceClick(true);
    }

    /**
     * Collapses the sub-list. The first item with a null beauty type marks its start; mNotifyCount
     * rows are removed there and the slim-face entry goes back at that index. isSelected is true
     * from the back item, which selects the entry. From another item it is false, and the list
     * scrolls to that item instead.
     */
    public final void showThinFaceSecondLevel(BeautyItem item, boolean isSelected) {
        final List<BeautyItem> dataList = mAdapter.getDataList();
        int index = 0;
        for (int i = 0; i < dataList.size(); i++) {
            final BeautyItem beautyItem = dataList.get(i);
            if (beautyItem.getBeautyType() == null) {
                index = i;
                break;
            }
        }

        for (int i = 0; i < mNotifyCount; i++) {
            // Each removal shifts later rows down, so removing at the same index repeatedly clears
            // the whole block. Example: sub-list at 6 to 13, mNotifyCount 8; eight removals at 6
            // leave the next item at 6.
            dataList.remove(index);
        }
        if (mThinFaceBeautyItem == null) {
            mThinFaceBeautyItem = new BeautyItem(R.string.beauty_head, R.drawable.beauty_slim_face, LBKeyManager.INSTANCE.fromValue("thin_face"));
        }

        if (!ChannelBeautyConfig.isBeauty()) {
            // Index 0 is face_none; its highlight is cleared when beauty is off.
            dataList.get(0).setSelected(false);
        }
        // After a reset the entry stays unselected and the current type is left as is. Otherwise
        // thin_face becomes the current type.
        if (ChannelBeautyConfig.isCurrentBeautyType("reset")) {
            mThinFaceBeautyItem.setSelected(false);
        } else {
            ChannelBeautyConfig.setBeautyType("thin_face");
            mThinFaceBeautyItem.setSelected(isSelected);
        }
        dataList.add(index, mThinFaceBeautyItem);
        // Stays -1, which means no scroll, unless the group was closed from another item that is
        // still in the list.
        int position = -1;
        if (!isSelected) {
            for (int i = 0; i < dataList.size(); i++) {
                BeautyItem beautyItem = dataList.get(i);
                if (LBKeyManager.INSTANCE.isSameKey(beautyItem.getBeautyType(), item.getBeautyType())) {
                    position = i;
                    break;
                }
            }
        }
        // A full refresh, since rows were removed and inserted in one pass.
        mAdapter.notifyDataSetChanged();
        if (-1 != position) {
            mRecyclerView.smoothScrollToPosition(position);
        }
        mIsShowThinFaceSecondType = false;
        ChannelBeautyConfig.setThinFaceClick(false);
    }

    /**
     * Requires a LinearLayoutManager. A target at or before the first visible row, or past the
     * last, is jumped to. A visible target is scrolled by its child view's top in landscape or
     * left otherwise, plus 18dp or 12dp. The child index is target minus first visible; for
     * example, firstVisible 3 and target 6 use child 3.
     */
    public final void scrollToPositionCentered(RecyclerView recyclerView, int targetPosition) {
        LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        if (layoutManager == null) {
            return;
        }

        int firstVisible = layoutManager.findFirstVisibleItemPosition();
        int lastVisible = layoutManager.findLastVisibleItemPosition();

        if (targetPosition <= firstVisible) {
            mRecyclerView.scrollToPosition(targetPosition);
        } else if (targetPosition <= lastVisible) {
            if (isLand()) {
                int top = mRecyclerView.getChildAt(targetPosition - firstVisible).getTop();
                mRecyclerView.scrollBy(0, top + DensityUtil5.dp2px(18 / 1f));
            } else {
                int left = mRecyclerView.getChildAt(targetPosition - firstVisible).getLeft();
                mRecyclerView.scrollBy(left + DensityUtil5.dp2px(12 / 1f), 0);
            }
        } else {
            mRecyclerView.scrollToPosition(targetPosition);
        }
    }

}
