/*
 * Shows a grid of AI widget effects, tracks each item's download state, and applies or cancels the
 * chosen effect. init builds the grid, and setEffects then supplies the list, a tag name and a
 * click callback; each cell is bound by EffectsViewHolder.setData. A tap on a downloaded item
 * toggles it through onUseAIWidget or onCancelAIWidget; a tap on any other item attaches to an
 * existing loader from InstanceHolder, or creates and registers a new AIWidgetDownloader. Loader
 * callbacks from bindLoaderListener update the cell and apply the widget when it is the most
 * recently started download. The current widget lives in AIWidgetContext, and per-widget extension
 * choices live in AiWidgetConfigStore.
 */
package com.duowan.live.aiwidget.view;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.duowan.ark.ArkUtils;
import com.duowan.auk.asignal.SignalCenter;
import com.duowan.auk.signal.IASlot;
import com.duowan.live.aiwidget.AIWidgetContext;
import com.duowan.live.aiwidget.EffectsItemDecoration;
import com.duowan.live.aiwidget.util.AIWidgetFileUtil;
import com.duowan.live.common.adapter.BaseRecyclerAdapter;
import com.duowan.live.common.adapter.ItemViewHolder;
import com.duowan.live.common.framework.BasePresenter;
import com.duowan.live.common.widget.CircleProgressView;
import com.dallevex.aiwidget.BkApmHelper;
import com.dallevex.live.beauty.aiwidget.bean.AiWidget;
import com.dallevex.live.beauty.aiwidget.bean.AiWidgetExtensionBean;
import com.dallevex.live.beauty.aiwidget.bean.AiWidgetExtraBean;
import com.dallevex.live.beauty.api.IFaceService;
import com.dallevex.live.common.api.BaseApi;
import com.dallevex.live.common.api.features.FeaturesReportApi;
import com.dallevex.live.downloader.AbstractLoader;
import com.dallevex.mtp.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

import app.core.AIWidgetDownloader;
import app.core.AiWidgetClearEvent;
import app.core.AiWidgetConfigStore;
import app.core.AiWidgetDownloadedEvent;
import app.core.AiWidgetMessage;
import app.core.AiWidgetReporter;
import app.core.DensityUtil5;
import app.core.ImageLoader2;
import app.core.InstanceHolder;
import app.core.MagicsStateHolder;
import app.core.ServiceCenter;
import app.core.ToastUtil3;

/**
 * A grid container whose selection state comes from AIWidgetContext, not from its own fields, so
 * any container sharing that context shows the same selection after a refresh.
 */
public class SpecialEffectsListContainer extends BaseSpecialEffectsContainer {

    private RecyclerView mRecyclerView;
    private EffectsAdapter mAdapter;
    /**
     * Column count chosen in init from the screen orientation, and also passed to the item
     * decoration so spacing matches the grid.
     */
    private int mSpanCount;
    /**
     * Tag name passed through to AiWidgetReporter.reportUse when a widget is applied.
     */
    private String tagName;
    /**
     * Optional host callback; when null, the click and auto-apply steps run without a veto.
     */
    private IAiwidgetClick iAiWidgetClick;
    /**
     * Widgets in the order their downloads reported onStart; only the last entry is auto-applied
     * when its download finishes.
     */
    private List<AiWidget> mAiWidgetDownloadList = new ArrayList<>();
    /**
     * Stays null when built through the AttributeSet constructors, so every extension-layout step
     * is then skipped.
     */
    private AiWidgetExtensionLayout mAiWidgetExtensionLayout;

    public SpecialEffectsListContainer(Context context, AiWidgetExtensionLayout aiWidgetExtensionLayout) {
        super 	(context);
        mAiWidgetExtensionLayout = aiWidgetExtensionLayout ;
    }

    /**
     * Leaves mAiWidgetExtensionLayout null.
     */
    public SpecialEffectsListContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SpecialEffectsListContainer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    public void init() {
        // Inflates the container layout directly into this view, so rv_effects must come from that
        // layout.
        LayoutInflater.from(getContext()).inflate(2131494022, this, true);
        mRecyclerView = (RecyclerView) findViewById(R.id.rv_effects);
        // Landscape uses 4 columns, any other orientation 5.
        mSpanCount = getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE ? 4 : 5;
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), mSpanCount, RecyclerView.VERTICAL, false);
        mRecyclerView.setLayoutManager(gridLayoutManager);
        mRecyclerView.addItemDecoration(new EffectsItemDecoration(mSpanCount));
        mAdapter = new EffectsAdapter();
        mRecyclerView.setAdapter(mAdapter);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Registration lets the @IASlot method clearAIWidget receive AiWidgetClearEvent while the
        // view is attached.
        SignalCenter.register(this);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Unregistering on detach stops clear events reaching a view that is off screen.
        SignalCenter.unregister(this);
    }

    /**
     * Every item uses the same layout resource and is bound by EffectsViewHolder.
     */
    private class EffectsAdapter extends BaseRecyclerAdapter<AiWidget> {

        @Override
        public ItemViewHolder getViewHolder(View view, int type) {
            return new EffectsViewHolder(view, type);
        }

        @Override
        public int getLayoutResource(int viewType) {
            return 2131493968;
        }

        @Override
        public int getItemViewType(int position) {
            return super.getItemViewType(position);
        }
    }

    private class EffectsViewHolder extends ItemViewHolder<AiWidget, EffectsAdapter> {

        private View mVSelected;
        private ImageView mIvIcon;
        private CircleProgressView mCpvDownloadingProgress;
        private ImageView mIvDownloadIcon;

        public EffectsViewHolder(View itemView, int viewType) {
            super(itemView, viewType);
        }

        @Override
        public void initView(View view) {
            mVSelected = view.findViewById(R.id.v_selected);
            mIvIcon =  view.findViewById(R.id.iv_icon);
            mCpvDownloadingProgress = view.findViewById(R.id.cpv_downloading_progress);
            mIvDownloadIcon = view.findViewById(R.id.iv_download_icon);
            // Draws the selection outline as a 2dp stroke in the colour from
            // MagicsStateHolder.getMagicCode.
            GradientDrawable selectedDrawable = (GradientDrawable) ContextCompat.getDrawable(view.getContext(), R.drawable.spl_wiget_bg_item_selected_effects);
            selectedDrawable.setStroke(DensityUtil5.dp2px(2.0f), MagicsStateHolder.getInstance().getMagicCode());
            mVSelected.setBackground(selectedDrawable);

            // In magics mode the download icon and progress ring lose their bottom and end margins
            // and use the dynamic icon; otherwise the static icon is used.
            if (MagicsStateHolder.getInstance().isMagics()) {
                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) mIvDownloadIcon.getLayoutParams();
                params.bottomMargin = 0;
                params.setMarginEnd(0);
                mIvDownloadIcon.setLayoutParams(params);
                RelativeLayout.LayoutParams params1 = (RelativeLayout.LayoutParams) mCpvDownloadingProgress.getLayoutParams();
                params1.bottomMargin = 0;
                params1.setMarginEnd(0);
                mCpvDownloadingProgress.setLayoutParams(params1);
                mIvDownloadIcon.setImageResource(R.drawable.spl_wiget_pic_download_effects_dynamic);
            } else {
                mIvDownloadIcon.setImageResource(R.drawable.spl_wiget_pic_download_effects_static);
            }
        }

        @Override
        public void setData(final AiWidget aiWidget, int position) {
            // Read once per bind and captured by the click listener below; use and cancel both
            // call notifyDataSetChanged, which rebinds cells so the captured value is refreshed.
            final AiWidget usingWidget = AIWidgetFileUtil.getUsingAIWidget();
            // The outline shows only when isSameAiWidget matches the icon URL, file URL and id.
            mVSelected.setVisibility(usingWidget != null && isSameAiWidget(aiWidget, usingWidget) ? View.VISIBLE : View.GONE);
            ImageLoader2.loadImage(mIvIcon, aiWidget.iconUrl, MagicsStateHolder.getInstance().isMagics() ? R.drawable.spl_wiget_default_item_effects_dynamic : R.drawable.spl_wiget_default_item_effects_static, 10);
            mIvIcon.setContentDescription(aiWidget.pasterName);

            if (AIWidgetFileUtil.hasDownloaded(aiWidget)) {
                mCpvDownloadingProgress.setVisibility(View.GONE);
                mIvDownloadIcon.setVisibility(View.GONE);
            } else {
                // Looks up a loader that may already be running for this widget, e.g. one started
                // before the cell was recycled.
                final String mFilePath = AIWidgetFileUtil.getAIWidgetFilePath(aiWidget);
                final AbstractLoader fileLoader = InstanceHolder.getInstance().getLoader(mFilePath);
                if (fileLoader == null) {
                    mCpvDownloadingProgress.setVisibility(View.GONE);
                    mIvDownloadIcon.setVisibility(View.VISIBLE);
                } else {
                    int curState = fileLoader.getTaskEntity().getState();
                    // Loader state 3 shows the progress ring, state 8 hides both indicators, and
                    // any other state shows the download icon.
                    if (curState == 3) {
                        mCpvDownloadingProgress.setVisibility(View.VISIBLE);
                        mIvDownloadIcon.setVisibility(View.GONE);
                    } else if (curState == 8) {
                        mCpvDownloadingProgress.setVisibility(View.GONE);
                        mIvDownloadIcon.setVisibility(View.GONE);
                    } else {
                        mCpvDownloadingProgress.setVisibility(View.GONE);
                        mIvDownloadIcon.setVisibility(View.VISIBLE);
                    }
                    // Rebinding directs a running loader's callbacks to this holder, so progress
                    // appears on the cell now showing this widget.
                    bindLoaderListener(aiWidget, fileLoader, EffectsViewHolder.this);
                }
            }
            mIvIcon.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A true return from the host filter consumes the tap before anything is used,
                    // cancelled or downloaded.
                    if (iAiWidgetClick != null) {
                        if (iAiWidgetClick.useAIWidgetFilter(true)) {
                            return;
                        }
                    }
                    // A tap on the widget already in use (same filePath) cancels it; a tap on any
                    // other downloaded widget applies it.
                    if (AIWidgetFileUtil.hasDownloaded(aiWidget)) {
                        if (usingWidget != null && StringUtils.equal(usingWidget.filePath, aiWidget.filePath) ) {
                            onCancelAIWidget(aiWidget);
                        } else {
                            onUseAIWidget(aiWidget);
                        }
                    } else {
                        // The loader is looked up by aiWidget.filePath; an existing one is only
                        // given a fresh listener, so repeated taps create no second downloader.
                        AbstractLoader fileLoader = InstanceHolder.getInstance().getLoader(aiWidget.filePath);
                        if (fileLoader == null) {
                            fileLoader = new AIWidgetDownloader(aiWidget);
                            bindLoaderListener(aiWidget, fileLoader, EffectsViewHolder.this);
                            InstanceHolder.getInstance().addLoader(fileLoader);
                        } else {
                            bindLoaderListener(aiWidget, fileLoader, EffectsViewHolder.this);
                        }
                    }
                }
            });
        }
    }

    /**
     * Each callback first checks that the loader's key equals the widget's filePath, so events are
     * ignored unless the loader and widget match.
     */
    private void bindLoaderListener(final AiWidget aiWidget, final AbstractLoader fileLoader, final EffectsViewHolder viewHolder) {
        fileLoader.setLoaderListener(new AbstractLoader.LoaderListener() {
            @Override
            public void onStart(AbstractLoader loader) {
                if (isSameFileLoader(aiWidget, fileLoader)) {
                    if (viewHolder != null) {
                        viewHolder.mIvDownloadIcon.setVisibility(View.GONE);
                        viewHolder.mCpvDownloadingProgress.setVisibility(View.VISIBLE);
                        viewHolder.mCpvDownloadingProgress.setPercent(0);
                    }
                    // Records start order for the auto-apply check in onFinish.
                    mAiWidgetDownloadList.add(aiWidget);
                }
            }

            @Override
            public void onQueue(AbstractLoader loader) {

            }

            @Override
            public void onProgressUpdate(float percent) {
                if (isSameFileLoader(aiWidget, fileLoader)) {
                    viewHolder.mCpvDownloadingProgress.setPercent((int) percent);
                }
            }

            @Override
            public void onFinish(AbstractLoader loader) {
                if (isSameFileLoader(aiWidget, fileLoader)) {
                    if (viewHolder != null) {
                        viewHolder.mIvDownloadIcon.setVisibility(View.GONE);
                        viewHolder.mCpvDownloadingProgress.setVisibility(View.GONE);
                    }

                    // Marked as downloaded even when it is not applied. Example: start A, then B;
                    // if A finishes first, the last entry is B, so A is only stored, and B is
                    // applied when it finishes.
                    AIWidgetContext.getInstance().pushDownedAIWidget(aiWidget);
                    // apply the widget only if it is the most recently started download
                    if (mAiWidgetDownloadList.size() > 0 && mAiWidgetDownloadList.get(mAiWidgetDownloadList.size() - 1).id == aiWidget.id) {
                        if (iAiWidgetClick != null) {
                            // false tells the filter this is an automatic apply after a download,
                            // not a tap; a true return leaves the widget downloaded but unused.
                            if (iAiWidgetClick.useAIWidgetFilter(false)) {
                                return;
                            }
                        }
                        onUseAIWidget(aiWidget);
                        // Posted only after onUseAIWidget, so listeners see the new current
                        // widget.
                        ArkUtils.call(new AiWidgetDownloadedEvent());
                    }
                }
            }

            @Override
            public void onCancel(AbstractLoader loader) {
                // A cancelled download shows the download icon again so the user can retry.
                if (isSameFileLoader(aiWidget, fileLoader)) {
                    if (viewHolder != null) {
                        viewHolder.mIvDownloadIcon.setVisibility(View.VISIBLE);
                        viewHolder.mCpvDownloadingProgress.setVisibility(View.GONE);
                    }
                }
            }
        });
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

    @Override
    public void onDestroy() {
    }

    /**
     * Cancels only when the removed widget's pasterName matches the current widget's; the list is
     * refreshed either way so indicators redraw.
     */
    @IASlot (executorID = 1)
    public void clearAIWidget(AiWidgetClearEvent imsCenterMeunMessage) {
        AiWidget removeWidget = imsCenterMeunMessage.widget;
        if (null != removeWidget && AIWidgetContext.getInstance().getCurrentAiWidget() != null && AIWidgetContext.getInstance().getCurrentAiWidget().pasterName.equals(removeWidget.pasterName)) {
            onCancelAIWidget(removeWidget);
        }

        if (mAdapter != null) {
            mAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Clears the current widget: forgets its stored extension choice and sends a message with
     * empty path and id, carrying the name and description of the widget that was current (empty
     * strings if none). It then restores the face filter and makeup, refreshes the grid, notifies
     * the host, hides the extension panel and reports the feature as off.
     */
    public void onCancelAIWidget(AiWidget removeWidget) {
        AiWidget last = AIWidgetContext.getInstance().getCurrentAiWidget();
        if (last != null) {
            AiWidgetConfigStore.setAiWidgetExtension(String.valueOf(last.id), null);
        }
        String aiWidgetName = last == null ? "" : last.pasterName;
        String aiDesc = last == null ? "" : last.desc;
        AiWidgetExtraBean extraBean = new AiWidgetExtraBean(aiWidgetName, aiDesc);
        ArkUtils.send(new AiWidgetMessage("", "", extraBean));

        // Reset after the message is built, because the message reads the name and description
        // from the widget that was current.
        AIWidgetContext.getInstance().setCurrentAiWidget(null);
        IFaceService pFaceService = ServiceCenter.getInstance().getService(IFaceService.class);
        if (pFaceService != null) {
            pFaceService.setLastFilter();
            pFaceService.restoreBeautyMakeup();
        }

        mAdapter.notifyDataSetChanged();
        if (iAiWidgetClick != null) {
            iAiWidgetClick.cancelAiwidget();
        }
        if (mAiWidgetExtensionLayout != null) {
            // Uses the argument, not the prior current widget, to clear the panel's lists.
            mAiWidgetExtensionLayout.setExtensionLists(removeWidget, null);
            mAiWidgetExtensionLayout.setVisibility(View.INVISIBLE);
        }
        if(BaseApi.getApi(FeaturesReportApi.class) != null)
            BaseApi.getApi(FeaturesReportApi.class).report("TX", false);
    }

    public void onUseAIWidget(final AiWidget aiWidget) {
        // With magics selected, an AI game widget that lacks horizontal support is refused with a
        // toast, and nothing changes.
        if ( MagicsStateHolder.getInstance().isSelected() && AIWidgetFileUtil.isAIGame2(aiWidget) && !AIWidgetFileUtil.isAIGameSupportHorizontal2(aiWidget) ) {
            ToastUtil3.show(R.string.spl_wiget_common_any_faceid_failed_effect);
            return;
        }
        AiWidget last = AIWidgetContext.getInstance().getCurrentAiWidget();
        // The previous widget's extension choice is erased only when a different widget is chosen;
        // reselecting the same id keeps it.
        if (last != null) {
            if (last.id != aiWidget.id) {
                AiWidgetConfigStore.setAiWidgetExtension(String.valueOf(last.id), null);
            }
        }
        BkApmHelper.reportEffectClick(aiWidget);

        // Set before the message is sent and the grid refreshed, so rebound cells outline this
        // widget.
        AIWidgetContext.getInstance().setCurrentAiWidget(aiWidget);

        AiWidgetExtensionBean aiWidgetExtensionBean = AiWidgetConfigStore.getAiWidgetExtension(String.valueOf(aiWidget.id));
        AiWidgetExtraBean extraBean = new AiWidgetExtraBean(aiWidget.pasterName, aiWidget.desc);
        // With extension beans present and a stored extension id, the stored extension's path and
        // id are sent; otherwise the widget's own path and id are sent, plus custom text when the
        // widget supports text editing.
        if (aiWidget.aiWidgetExtensionBeans != null && !TextUtils.isEmpty(aiWidgetExtensionBean.id)) {
            AiWidgetMessage message = new AiWidgetMessage(aiWidgetExtensionBean.getFilePath(), aiWidgetExtensionBean.id, extraBean);
            // The cast requires this view's context to be an Activity.
            message.activity = (Activity) getContext();
            ArkUtils.send(message);

        } else {
            AiWidgetMessage message = new AiWidgetMessage(aiWidget.filePath, String.valueOf(aiWidget.id), extraBean);
            if (AIWidgetFileUtil.isSupportTextEdit2(aiWidget)) {
                extraBean.setCustomText(AIWidgetFileUtil.getAIWidgetText(aiWidget));
            }
            message.activity = (Activity) getContext();
            ArkUtils.send(message);
        }

        mAdapter.notifyDataSetChanged();
        // Warns that the mic is disabled while muted during playback.
        if (MagicsStateHolder.getInstance().isMuted() && MagicsStateHolder.getInstance().isPlaying()) {
            ToastUtil3.show( R.string.spl_wiget_current_mic_disable);
        }
        IFaceService pFaceService = ServiceCenter.getInstance().getService(IFaceService.class);
        if (pFaceService != null) {
            // Filter and makeup are restored only where the face service reports them usable with
            // the widget.
            if (pFaceService.canUseFliter()) {
                pFaceService.setLastFilter();
            }
            if (pFaceService.canUseBeautyMakeup()) {
                pFaceService.restoreBeautyMakeup();
            }
        }
        if (iAiWidgetClick != null) {
            iAiWidgetClick.useAiwidget();
        }
        AiWidgetReporter.reportUse(tagName, aiWidget.pasterName);
        if(BaseApi.getApi(FeaturesReportApi.class) != null)
            BaseApi.getApi(FeaturesReportApi.class).report("TX", true);
        // The extension panel is filled only for downloaded widgets.
        if (mAiWidgetExtensionLayout != null && AIWidgetFileUtil.hasDownloaded(aiWidget)) {
            mAiWidgetExtensionLayout.setExtensionLists(aiWidget, aiWidget.aiWidgetExtensionBeans);
            mAiWidgetExtensionLayout.setSelectAiWidget(aiWidget);
        }

    }

    @Override
    public void requestData() {
        super.requestData();
        // Skipped when init has not created the adapter yet.
        if (mAdapter != null)
            mAdapter.notifyDataSetChanged();
    }

    /**
     * Matches a loader to a widget by comparing the widget's filePath with the loader key.
     */
    private static boolean isSameFileLoader(AiWidget aiWidget, AbstractLoader fileLoader) {
        return  aiWidget.filePath.equals(fileLoader.getKey());
    }

    /**
     * All three must match. Example: equal icon and file URLs but ids 5 and 6 give false; a null
     * iconUrl on the first widget also gives false.
     */
    private boolean isSameAiWidget(AiWidget aiWidget, AiWidget usingWidget) {
        if (aiWidget.iconUrl != null && aiWidget.iconUrl.equals(usingWidget.iconUrl)) {
            if (aiWidget.fileUrl != null && aiWidget.fileUrl.equals(usingWidget.fileUrl)) {
                return aiWidget.id == usingWidget.id;
            }
        }
        return false;
    }

    @Override
    public void setAIWidgetSuccess() {
        // Rebinds every cell so the outline follows the newly applied widget.
        mAdapter.notifyDataSetChanged();
    }

    /**
     * The list is applied only after init has created the adapter; the name and callback are
     * stored either way.
     */
    public void setEffects(String name, List<AiWidget> aiWidgets, IAiwidgetClick iAiWidgetClick) {
        if (mAdapter != null) {
            mAdapter.setDatas(aiWidgets);
        }
        tagName = name;
        this.iAiWidgetClick = iAiWidgetClick;
    }

    /**
     * Host hooks: useAIWidgetFilter gets true for a tap and false for an apply after a download,
     * and a true return stops that action.
     */
    public interface IAiwidgetClick {
        void useAiwidget();
        void cancelAiwidget();
        boolean useAIWidgetFilter(boolean isClick);
    }
}
