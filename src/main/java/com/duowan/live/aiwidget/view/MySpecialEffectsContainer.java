/*
 * Shows the user's downloaded AI widget effects in a grid and lets them apply or cancel one by
 * tapping, or delete several in a manage mode. In normal mode the adapter puts a head cell at
 * position 0 that enters manage mode, so data indices are shifted by one; in manage mode there is
 * no head cell and cells toggle membership in checkList. The fields isManageMode, checkList and
 * isDeleting are shared by the adapter, the dialogs and the delete path. Deleting an effect that
 * is in use is done in two steps: deleteCheckedEffects cancels it and sets isDeleting, and the
 * next setAIWidgetSuccess in manage mode finishes with removeCheckedEffects.
 */
package com.duowan.live.aiwidget.view;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Configuration;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.duowan.ark.ArkUtils;
import com.duowan.auk.asignal.SignalCenter;
import com.duowan.auk.signal.IASlot;
import com.duowan.live.aiwidget.AIWidgetContext;
import com.duowan.live.aiwidget.EffectsItemDecoration;
import com.duowan.live.aiwidget.callback.ISpecialEffectsManageCallback;
import com.duowan.live.aiwidget.util.AIWidgetFileUtil;
import com.duowan.live.common.adapter.BaseRecyclerAdapter;
import com.duowan.live.common.adapter.ItemViewHolder;
import com.duowan.live.common.framework.BasePresenter;
import com.duowan.kiwi.ui.widget.KiwiAlert;
import com.dallevex.aiwidget.BkApmHelper;
import com.dallevex.live.beauty.aiwidget.bean.AiWidget;
import com.dallevex.live.beauty.aiwidget.bean.AiWidgetExtensionBean;
import com.dallevex.live.beauty.aiwidget.bean.AiWidgetExtraBean;
import com.dallevex.live.beauty.api.IFaceService;
import com.dallevex.live.beauty.base.face.MagicsAlertDialog;
import com.dallevex.live.common.api.BaseApi;
import com.dallevex.live.common.api.features.FeaturesReportApi;
import com.dallevex.mtp.utils.FP;
import com.dallevex.mtp.utils.StringUtils;

import java.io.File;
import java.util.LinkedList;
import java.util.List;

import app.core.AiWidgetConfigStore;
import app.core.AiWidgetMessage;
import app.core.AiWidgetReporter;
import app.core.AiWidgetClearEvent;
import app.core.DensityUtil5;
import app.core.ImageLoader2;
import app.core.MagicsStateHolder;
import app.core.ServiceCenter;
import app.core.ToastUtil3;

/**
 * Container for the "my effects" tab, driven by an ISpecialEffectsManageCallback and an optional
 * AiWidgetExtensionLayout that shows the extensions of the effect in use.
 */
public class MySpecialEffectsContainer extends BaseSpecialEffectsContainer {

    /**
     * View types returned by the adapter; TYPE_HEAD is used only for position 0 and only outside
     * manage mode.
     */
    public static final int TYPE_NORMAL = 0;
    public static final int TYPE_HEAD = 1;

    /**
     * Set while a deletion waits for an in-use effect to be cancelled; it blocks check toggles,
     * back clicks and repeated confirms until setAIWidgetSuccess clears it.
     */
    public boolean isDeleting;
    public ISpecialEffectsManageCallback mManageCallback;
    public AiWidgetExtensionLayout mAiWidgetExtensionLayout;

    /**
     * Switches the adapter between select-to-delete cells with no head cell and normal cells with
     * the head cell first.
     */
    public boolean isManageMode = false;
    /**
     * Effects ticked for deletion; it is null until the head cell, a back click or a cell click
     * creates it, and it is replaced on entering or leaving manage mode.
     */
    public LinkedList<AiWidget> checkList;

    public MyEffectsAdapter mAdapter;
    /**
     * Columns of the grid: 4 in landscape, 5 otherwise, also passed to the item decoration.
     */
    public int mSpanCount;
    public RecyclerView mRecyclerView;
    /**
     * Built on first use in the non-magics branch of showDeleteDialog and reused afterwards.
     */
    public KiwiAlert mDeleteDialog;
    public LinearLayout mLlEmptyTips;

    /**
     * Only this constructor sets the extension layout; the other two leave it null, which is why
     * every use of mAiWidgetExtensionLayout is null-checked.
     */
    public MySpecialEffectsContainer(Context context, AiWidgetExtensionLayout aiwidgetExtensionLayout) {
        super(context);
        this.mAiWidgetExtensionLayout = aiwidgetExtensionLayout;
    }

    public MySpecialEffectsContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MySpecialEffectsContainer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    public void init() {
        // requestData runs last because it needs mAdapter and mLlEmptyTips, which are created
        // above.
        LayoutInflater.from(getContext()).inflate(R.layout.aiwidget_layout_my_speical_effects_container, this, true);
        mLlEmptyTips = findViewById(R.id.ll_tips);
        mRecyclerView = findViewById(R.id.rv_effects);
        ImageView deleteIv = findViewById(R.id.iv_delete);
        if (MagicsStateHolder.getInstance().isMagics()) {
            deleteIv.setImageResource(R.drawable.aiwidget_delete_icon);
        }else{
            deleteIv.setImageResource(R.drawable.aiwidget_delete_icon_normal);
        }

        // Example: a phone in landscape gets a 4-column grid, in portrait a 5-column grid.
        mSpanCount = (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) ? 4 : 5;
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), mSpanCount, GridLayoutManager.VERTICAL, false);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.addItemDecoration(new EffectsItemDecoration(mSpanCount));
        mAdapter = new MyEffectsAdapter();
        mRecyclerView.setAdapter(mAdapter);

        requestData();
    }

    //正在使用的特效需先取消，取消成功后再删除
    public final void deleteCheckedEffects() {
        // Each checked effect in use is cancelled here and the filter and makeup are restored. If
        // none was in use, the files are removed at once; otherwise isDeleting defers removal to
        // setAIWidgetSuccess.
        boolean hasUsing = false;
        for (AiWidget specialItem : checkList) {
            boolean needCancel = AIWidgetFileUtil.isUsingAIWidget(specialItem);

            if (needCancel) {
                onCancelAIWidget(specialItem);

                IFaceService iFaceService = ServiceCenter.getInstance().getService(IFaceService.class);
                if (null != iFaceService) {
                    iFaceService.setLastFilter();
                    iFaceService.restoreBeautyMakeup();
                }
                hasUsing = true;
            }
        }
        if (!hasUsing) {
            removeCheckedEffects();
        } else {
            isDeleting = true;
        }
    }

    /**
     * Deletes each checked effect's files, drops them from the adapter list, reports them,
     * persists the remaining list and reloads. The report comes before checkList.clear() because
     * it receives the same list.
     */
    public final void removeCheckedEffects() {
        for (AiWidget specialItem : checkList) {
            // Effects with editable text also reset the stored custom text and set the text
            // extension to -1.
            if (AIWidgetFileUtil.isSupportTextEdit2(specialItem)) {
                AiWidgetConfigStore.setCustomText("");
                AiWidgetConfigStore.setTextEffectExtension(-1);
            }

            AIWidgetFileUtil.deleteAIWidgetFiles(specialItem);
        }
        // The adapter's own list is edited, and saveMyAIWidget then stores that edited list.
        mAdapter.getDataList().removeAll(checkList);
        AiWidgetReporter.reportSpecialEffectDelete(checkList);
        checkList.clear();
        AIWidgetFileUtil.saveMyAIWidget(mAdapter.getDataList());
        // The cached downloaded list is cleared before requestData reads getDownedAIWidget again.
        AIWidgetContext.getInstance().clearDownedAIWidget();
        requestData();

        // When nothing is left and a callback is set, manage mode is left and the callback
        // switches to the normal tab. The empty tips are shown either way.
        if (FP.empty(mAdapter.getDataList())) {
            if (mManageCallback != null) {
                onBackClick();
                mManageCallback.onJumpToNormalTab();
            }
            mLlEmptyTips.setVisibility(View.VISIBLE);
        }
        // Tells the callback that zero items are now checked.
        if (mManageCallback != null) {
            mManageCallback.onDeleteItemCheck(0);
        }
    }

    /**
     * Shows the check overlay that matches the current magics state; the other overlay keeps its
     * current visibility.
     */
    public final void showDeleteCheckView(FrameLayout deleteCheck, FrameLayout deleteCheckMagics) {
        if (MagicsStateHolder.getInstance().isMagics()) {
            deleteCheckMagics.setVisibility(View.VISIBLE);
        } else {
            deleteCheck.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Registering while attached lets the clearAIWidget slot receive AiWidgetClearEvent; it is
        // unregistered on detach.
        SignalCenter.register(this);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroy() {
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        SignalCenter.unregister(this);
    }

    /**
     * Leaves manage mode unless a deletion is pending or the adapter has no list. It restores the
     * extension layout for the effect in use, which entering manage mode cleared, and rebinds with
     * the head cell.
     */
    public void onBackClick() {
        if (mAdapter != null && mAdapter.getDataList() != null && !isDeleting) {
            isManageMode = false;
            checkList = new LinkedList<>();
            if (mAiWidgetExtensionLayout != null) {
                AiWidget currentAiWidget = AIWidgetFileUtil.getUsingAIWidget();
                if (currentAiWidget != null) {
                    mAiWidgetExtensionLayout.setExtensionLists(currentAiWidget, currentAiWidget.aiWidgetExtensionBeans);
                    mAiWidgetExtensionLayout.setSelectAiWidget(currentAiWidget);
                }
            }
            requestData();
        }
    }

    public void onCancelAIWidget(AiWidget aiWidget) {
        // Acts on the effect in use taken from AIWidgetContext: it clears its stored extension,
        // stops it, restores filter and makeup, refreshes the grid and hides the extension layout.
        AiWidget currentAiWidget = AIWidgetContext.getInstance().getCurrentAiWidget();
        if (currentAiWidget != null) {
            AiWidgetConfigStore.setAiWidgetExtension(String.valueOf(currentAiWidget.id), null);
        }
        // Unless the callback's useAIWidgetFilter(false) returns true, a message with empty path
        // and id is sent, carrying the name and description of the effect being stopped, or empty
        // strings when none is in use.
        if (mManageCallback == null || !mManageCallback.useAIWidgetFilter(false)) {
            String pasterName = currentAiWidget == null ? "" : currentAiWidget.pasterName;
            String desc = currentAiWidget == null ? "" : currentAiWidget.desc;
            ArkUtils.send(new AiWidgetMessage("", "", new AiWidgetExtraBean(pasterName, desc)));
        }
        // Cleared before notifyDataSetChanged so the selection frame disappears on rebind.
        AIWidgetContext.getInstance().setCurrentAiWidget(null);
        IFaceService iFaceService = ServiceCenter.getInstance().getService(IFaceService.class);
        if (null != iFaceService) {
            iFaceService.setLastFilter();
            iFaceService.restoreBeautyMakeup();
        }
        mAdapter.notifyDataSetChanged();
        if (mManageCallback != null) {
            mManageCallback.canMycelAiwidget();
        }
        if (mAiWidgetExtensionLayout != null) {
            mAiWidgetExtensionLayout.setExtensionLists(null, null);
            mAiWidgetExtensionLayout.setVisibility(View.INVISIBLE);
        }
        if (BaseApi.getApi(FeaturesReportApi.class) != null) {
            // Reports the "TX" feature as turned off; onUseAIWidget reports it as on.
            BaseApi.getApi(FeaturesReportApi.class).report("TX", false);
        }
    }

    public void onUseAIWidget(AiWidget aiWidget) {
        // When MagicsStateHolder reports selected, an AI game whose isAIGameSupportHorizontal2
        // check fails is refused with a toast and nothing else changes.
        if (MagicsStateHolder.getInstance().isSelected()) {
            if (AIWidgetFileUtil.isAIGame2(aiWidget)) {
                if (!AIWidgetFileUtil.isAIGameSupportHorizontal2(aiWidget)) {
                    ToastUtil3.showToast(R.string.aiwidget_game_not_support_horizontal);
                    return;
                }
            }
        }
        AiWidget currentAiWidget = AIWidgetContext.getInstance().getCurrentAiWidget();
        // Switching to a different effect clears the stored extension of the old one; reselecting
        // the same id keeps it.
        if (currentAiWidget != null && currentAiWidget.id != aiWidget.id) {
            AiWidgetConfigStore.setAiWidgetExtension(String.valueOf(currentAiWidget.id), null);
        }

        BkApmHelper.reportEffectClick(aiWidget);
        // Set before the message is sent and the grid refreshed, so the rebind highlights this
        // effect.
        AIWidgetContext.getInstance().setCurrentAiWidget(aiWidget);
        AiWidgetExtensionBean aiWidgetExtension = AiWidgetConfigStore.getAiWidgetExtension(String.valueOf(aiWidget.id));
        // 如果之前有选中过扩展，则把扩展的也打开
        if ((null != aiWidget.aiWidgetExtensionBeans) && !TextUtils.isEmpty(aiWidgetExtension.id)) {
            // Sends the stored extension's file path and id instead of the effect's own.
            AiWidgetMessage aiWidgetMessage = new AiWidgetMessage(aiWidgetExtension.getFilePath(), aiWidgetExtension.id, new AiWidgetExtraBean());
            // The context is cast to Activity, so this container must be created with an Activity
            // context.
            aiWidgetMessage.activity = (Activity) getContext();
            ArkUtils.send(aiWidgetMessage);
        } else {
            AiWidgetExtraBean aiWidgetExtraBean = new AiWidgetExtraBean(aiWidget.pasterName, aiWidget.desc);
            AiWidgetMessage aiWidgetMessage = new AiWidgetMessage(aiWidget.filePath, String.valueOf(aiWidget.id), aiWidgetExtraBean);
            // Effects with editable text carry the custom text returned by getAIWidgetText.
            if (AIWidgetFileUtil.isSupportTextEdit2(aiWidget)) {
                aiWidgetExtraBean.setCustomText(AIWidgetFileUtil.getAIWidgetText(aiWidget));
            }
            aiWidgetMessage.activity = (Activity) getContext();
            ArkUtils.send(aiWidgetMessage);
        }

        mAdapter.notifyDataSetChanged();
        // Warns when MagicsStateHolder reports muted and playing, since this effect's sound will
        // not be heard.
        if (MagicsStateHolder.getInstance().isMuted() && MagicsStateHolder.getInstance().isPlaying()) {
            ToastUtil3.show(R.string.aiwidget_cannot_use_sound_with_no_voice);
        }
        IFaceService iFaceService = ServiceCenter.getInstance().getService(IFaceService.class);
        if (null != iFaceService) {
            // Filter and makeup are restored only when the face service allows each one.
            if (iFaceService.canUseFliter()) {
                iFaceService.setLastFilter();
            }
            if (iFaceService.canUseBeautyMakeup()) {
                iFaceService.restoreBeautyMakeup();
            }
        }
        if (mManageCallback != null) {
            mManageCallback.useMyAiwidget();
        }
        if (mAiWidgetExtensionLayout != null) {
            mAiWidgetExtensionLayout.setExtensionLists(aiWidget, aiWidget.aiWidgetExtensionBeans);
            mAiWidgetExtensionLayout.setSelectAiWidget(aiWidget);
        }

        // Reports use under the tab label passed as the first argument.
        AiWidgetReporter.reportUseEffect("我的", aiWidget.pasterName);

        if (BaseApi.getApi(FeaturesReportApi.class) != null) {
            BaseApi.getApi(FeaturesReportApi.class).report("TX", true);
        }
    }

    @Override
    public void requestData() {
        super.requestData();
        // Loads the downloaded effects into the adapter and shows the empty tips when there are
        // none. The adapter adds the head cell itself, so the list holds only effects.
        List<AiWidget> dataList = AIWidgetContext.getInstance().getDownedAIWidget();
        mAdapter.setDatas(dataList);
        mLlEmptyTips.setVisibility(FP.empty(dataList) ? View.VISIBLE : View.GONE);
    }

    public void onDeleteClick() {
        // A null or empty checkList shows a toast instead of the dialog.
        if (checkList == null || FP.empty(checkList)) {
            ToastUtil3.show(this.getResources().getString(R.string.aiwidget_no_effects_choosed));
            return;
        }
        showDeleteDialog();
    }

    public void setManageCallback(ISpecialEffectsManageCallback manageCallback) {
        mManageCallback = manageCallback;
    }

    public class MyEffectsAdapter extends BaseRecyclerAdapter<AiWidget> {

        @Override
        public int getItemViewType(int position) {
            // Outside manage mode, position 0 is the head cell; every other position is a normal
            // cell.
            if (!isManageMode && position == 0) {
                return TYPE_HEAD;
            }
            return TYPE_NORMAL;
        }

        @Override
        public int getLayoutResource(int viewType) {
            return R.layout.aiwidget_item_my_effect;
        }

        @Override
        public ItemViewHolder getViewHolder(View itemView, int viewType) {
            return new MyEffectsViewHolder(itemView, viewType);
        }

        @Override
        public int getItemCount() {
            // Example: 3 effects give 4 cells in normal mode and 3 in manage mode. With 0 effects
            // the count is 0, so no head cell is shown.
            if (isManageMode) {
                return super.getItemCount();
            } else {
                return super.getItemCount() != 0 ? super.getItemCount() + 1 : 0;
            }
        }

        @Override
        public void onBindViewHolder(ItemViewHolder holder, int position) {
            if (holder.mViewType == TYPE_NORMAL) {
                // In manage mode a position is the data index; in normal mode the index is
                // position minus one because of the head cell.
                if (isManageMode) {
                    AiWidget effectsItem = mAdapter.getDataList().get(position);
                    MyEffectsViewHolder myEffectsVH = (MyEffectsViewHolder) holder;
                    myEffectsVH.mVSelected.setVisibility(View.GONE);

                    // The overlay follows checkList, so ticks survive rebinds caused by scrolling
                    // or notifyDataSetChanged.
                    if (checkList.contains(effectsItem)) {
                        showDeleteCheckView(myEffectsVH.mFlDeleteCheck, myEffectsVH.mFlDeleteCheckMagics);
                    } else {
                        myEffectsVH.mFlDeleteCheck.setVisibility(View.GONE);
                        myEffectsVH.mFlDeleteCheckMagics.setVisibility(View.GONE);
                    }

                    // The icon is read from iconPath/icon.png, with the border drawable chosen by
                    // magics state.
                    ImageLoader2.loadImage(getContext(), myEffectsVH.mIvIcon, new File(effectsItem.iconPath + File.separator + "icon.png"),
                            null, MagicsStateHolder.getInstance().isMagics() ? R.drawable.aiwidget_item_border_magic : R.drawable.aiwidget_item_border_normal, 10);

                    myEffectsVH.mIvIcon.setContentDescription(effectsItem.pasterName);
                    myEffectsVH.mIvIcon.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // checkList is created if still null, and toggles are ignored while a
                            // deletion is pending.
                            if (checkList == null) {
                                checkList = new LinkedList<>();
                            }
                            if (isDeleting) {
                                return;
                            }
                            if (checkList.contains(effectsItem)) {
                                checkList.remove(effectsItem);
                                myEffectsVH.mFlDeleteCheck.setVisibility(View.GONE);
                                myEffectsVH.mFlDeleteCheckMagics.setVisibility(View.GONE);
                            } else {
                                checkList.add(effectsItem);
                                showDeleteCheckView(myEffectsVH.mFlDeleteCheck, myEffectsVH.mFlDeleteCheckMagics);
                            }
                            // Reports the new number of checked items to the callback.
                            mManageCallback.onDeleteItemCheck(checkList.size());
                        }
                    });
                } else {
                    // Example: position 1 shows item 0 and position 3 shows item 2.
                    AiWidget effectsItem = mAdapter.getDataList().get(position - 1);
                    AiWidget currentAiWidget = AIWidgetContext.getInstance().getCurrentAiWidget();
                    MyEffectsViewHolder myEffectsVH = (MyEffectsViewHolder) holder;
                    // The selection frame shows when this effect's filePath matches the effect in
                    // use.
                    myEffectsVH.mVSelected.setVisibility((currentAiWidget != null && StringUtils.equal(currentAiWidget.filePath, effectsItem.filePath)) ? View.VISIBLE : View.GONE);

                    ImageLoader2.loadImage(getContext(), myEffectsVH.mIvIcon, new File(effectsItem.iconPath + File.separator + "icon.png"),
                            null, MagicsStateHolder.getInstance().isMagics() ? R.drawable.aiwidget_item_border_magic : R.drawable.aiwidget_item_border_normal, 10);
                    myEffectsVH.mIvIcon.setContentDescription(effectsItem.pasterName);

                    myEffectsVH.mFlDeleteCheck.setVisibility(View.GONE);
                    myEffectsVH.mFlDeleteCheckMagics.setVisibility(View.GONE);
                    myEffectsVH.mIvIcon.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // The callback can block the tap by returning true from
                            // useAIWidgetFilter(true).
                            if (mManageCallback != null && mManageCallback.useAIWidgetFilter(true)) {
                                return;
                            }
                            // Only downloaded effects react. A tap on the effect in use cancels
                            // it, and any other tap applies the tapped effect. currentAiWidget is
                            // captured at bind time; both paths call notifyDataSetChanged, which
                            // rebinds with the new value.
                            if (AIWidgetFileUtil.hasDownloaded(effectsItem)) {
                                if (currentAiWidget != null && effectsItem.filePath.equals(currentAiWidget.filePath)) {
                                    onCancelAIWidget(effectsItem);
                                } else {
                                    onUseAIWidget(effectsItem);
                                }
                            }
                        }
                    });
                }
            } else {
                // The head cell shows an add icon in the style matching magics state and never
                // shows the selection frame.
                if (MagicsStateHolder.getInstance().isMagics()) {
                    ((MyEffectsViewHolder)holder).mIvIcon.setImageResource(R.drawable.aiwidget_add_effect_magic);
                } else {
                    ((MyEffectsViewHolder)holder).mIvIcon.setImageResource(R.drawable.aiwidget_add_effect);
                }
                MyEffectsViewHolder myEffectsVH = (MyEffectsViewHolder) holder;
                myEffectsVH.mVSelected.setVisibility(View.GONE);
                // 点击头部按钮，进入管理模式
                myEffectsVH.mIvIcon.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Manage mode starts only when a callback is set. A fresh checkList is
                        // created, the extension layout is cleared, and isManageMode is set before
                        // requestData so the rebind drops the head cell. The click is reported in
                        // every case.
                        if (mManageCallback != null) {
                            mManageCallback.onManageClick();
                            checkList = new LinkedList<>();
                            if (mAiWidgetExtensionLayout != null) {
                                mAiWidgetExtensionLayout.setExtensionLists(null, null);
                            }
                            isManageMode = true;
                            requestData();
                        }
                        AiWidgetReporter.reportManageClick();
                    }
                });
            }
        }
    }

    /**
     * setData is empty because all binding happens in the adapter's onBindViewHolder.
     */
    public class MyEffectsViewHolder extends ItemViewHolder<AiWidget, MyEffectsAdapter> {

        public ImageView mIvIcon;
        public View mVSelected;
        public FrameLayout mFlDeleteCheck;
        public FrameLayout mFlDeleteCheckMagics;

        public MyEffectsViewHolder(View itemView, int viewType) {
            super(itemView, viewType);
        }

        @Override
        public void setData(AiWidget effectsItem, int position) {
        }

        @Override
        public void initView(View v) {
            // Finds the cell views and gives the selection frame a GradientDrawable background
            // whose 2dp stroke uses the magic color code.
            mVSelected = v.findViewById(R.id.v_selected);
            mIvIcon = v.findViewById(R.id.iv_icon);
            mFlDeleteCheck = v.findViewById(R.id.fl_delete_select);
            mFlDeleteCheckMagics = v.findViewById(R.id.fl_delete_select_magic);
            GradientDrawable drawable = (GradientDrawable) ContextCompat.getDrawable(v.getContext(), 2131233188);
            drawable.setStroke(DensityUtil5.dp2px(2.0F), MagicsStateHolder.getInstance().getMagicCode());
            mVSelected.setBackground(drawable);
        }

    }

    public void showDeleteDialog() {
        // The magics dialog is created anew each time. The other branch builds one KiwiAlert and
        // reuses it, dismissing it if already showing before showing it again. Both confirm paths
        // do nothing while isDeleting is set.
        if (MagicsStateHolder.getInstance().isMagics()) {
            new MagicsAlertDialog(getContext(), getContext().getResources().getString(R.string.aiwidget_delete_effects), new MagicsAlertDialog.OnCallback() {
                @Override
                public void onConfirm() {
                    if (isDeleting) {
                        return;
                    }
                    deleteCheckedEffects();
                }

                @Override
                public void onCancel() {

                }
            }).show();
        } else {
            if (null != mDeleteDialog) {
                if (mDeleteDialog.isShowing()) {
                    mDeleteDialog.dismiss();
                }
                mDeleteDialog.show();
            } else {
                KiwiAlert.Builder builder = new KiwiAlert.Builder(getContext());
                builder.setTitle(getResources().getString(R.string.aiwidget_delete_my_effects_tips));
                builder.setMessage(getResources().getString(R.string.aiwidget_delete_effects));
                builder.setPositiveButton(getResources().getString(R.string.confirm));
                builder.setNegativeButton(getResources().getString(R.string.cancel));
                builder.setOnClickListener(new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // A confirm during a pending deletion only dismisses the dialog; otherwise
                        // it starts deleteCheckedEffects.
                        if (which == DialogInterface.BUTTON_POSITIVE) {
                            if (isDeleting) {
                                dialog.dismiss();
                                return;
                            }
                            deleteCheckedEffects();
                        } else if (which == DialogInterface.BUTTON_NEGATIVE) {
                            dialog.dismiss();
                        }
                    }
                });

                mDeleteDialog = builder.create();
                mDeleteDialog.show();
            }
        }
    }

    @IASlot(executorID = 1)
    public void clearAIWidget(AiWidgetClearEvent event) {
        AiWidget dataChangedAIWidget = event.widget;
        if (null != dataChangedAIWidget) {
            AiWidget currentAiWidget = AIWidgetContext.getInstance().getCurrentAiWidget();
            if (currentAiWidget != null && currentAiWidget.pasterName.equals(dataChangedAIWidget.pasterName)) {
                onCancelAIWidget(dataChangedAIWidget);
            }
        }
        if (mAdapter != null) {
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void setAIWidgetSuccess() {
        // In manage mode, a pending deletion is finished here. isDeleting is cleared first because
        // removeCheckedEffects may call onBackClick, which does nothing while isDeleting is true.
        // Outside manage mode, only the grid is refreshed.
        if (isManageMode) {
            if (isDeleting) {
                isDeleting = false;
                removeCheckedEffects();
            }
        } else {
            mAdapter.notifyDataSetChanged();
        }
    }
}
