/*
 * Lists the extension variants of one selected AI widget in a recycler grid, showing for each
 * whether its file is downloaded, downloading or missing, and applying one on click.
 * setSelectAiWidget must run before rows bind, because setData derives each bean's file path from
 * mSelectAiWidget and stores it on the bean. That path then keys the shared loader registry in
 * InstanceHolder and the isEqual checks. Clicking a missing item creates or reattaches a loader
 * whose listener drives the row's progress views, and a finished download is applied only if it
 * was the last one started.
 */
package com.duowan.live.aiwidget.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.duowan.ark.ArkUtils;
import app.core.ToastUtil3;
import com.duowan.live.aiwidget.util.AIWidgetFileUtil;
import com.duowan.live.common.adapter.BaseRecyclerAdapter;
import com.duowan.live.common.adapter.ItemViewHolder;
import com.duowan.live.common.widget.CircleProgressView;
import com.dallevex.live.beauty.aiwidget.bean.AiWidget;
import com.dallevex.live.beauty.aiwidget.bean.AiWidgetExtensionBean;
import com.dallevex.live.beauty.aiwidget.bean.AiWidgetExtraBean;
import com.dallevex.live.beauty.api.IFaceService;
import com.dallevex.live.downloader.AbstractLoader;

import java.util.ArrayList;
import java.util.List;

import app.core.AiWidgetConfigStore;
import app.core.AiWidgetDownloadLoader;
import app.core.AiWidgetDownloadedEvent;
import app.core.AiWidgetMessage;
import app.core.AiWidgetReporter;
import app.core.ImageLoader2;
import app.core.InstanceHolder;
import app.core.MagicsStateHolder;
import app.core.ServiceCenter;

public class AiWidgetExtensionAdapter extends BaseRecyclerAdapter<AiWidgetExtensionBean> {

    /**
     * Beans whose download has started, appended in onStart order; this class only adds to it, and
     * onFinish reads its last entry to decide which finished download to apply.
     */
    public List<AiWidgetExtensionBean> mAiWidgetDownloadList = new ArrayList<>();
    /**
     * Widget whose extensions are listed; setData builds file paths from it and onUseAIWidget
     * reads its id as the config key, so it must be set before binding or clicking.
     */
    public AiWidget mSelectAiWidget;
    /**
     * Extension currently applied; isShowVSelected compares rows against it, onUseAIWidget
     * replaces it and setSelectAiWidget reloads it from the config store.
     */
    public AiWidgetExtensionBean mSelectAiWidgetExtensionBean;


    /**
     * Sets a listener on the loader that updates the given row's download icon and progress ring;
     * every callback except onQueue first checks via isEqual that the loader's key is this bean's
     * file path.
     */
    private void downloadListener(AiWidgetExtensionBean aiWidgetExtensionBean, AbstractLoader aiWidgetDownloader, ExtensionViewHolder aiWidgetExtensionViewHolder) {
        aiWidgetDownloader.setLoaderListener(new AbstractLoader.LoaderListener() {
            @Override
            public void onQueue(AbstractLoader loader) {
            }

            @Override
            public void onStart(AbstractLoader loader) {
                // On start the row switches from the download icon to a progress ring at 0, and
                // the bean is recorded as the latest started download.
                if (isEqual(aiWidgetExtensionBean, aiWidgetDownloader)) {
                    if (aiWidgetExtensionViewHolder != null) {
                        aiWidgetExtensionViewHolder.mIvDownloadIcon.setVisibility(View.GONE);
                        aiWidgetExtensionViewHolder.mCpvDownloadingProgress.setVisibility(View.VISIBLE);
                        aiWidgetExtensionViewHolder.mCpvDownloadingProgress.setPercent(0);
                    }
                    mAiWidgetDownloadList.add(aiWidgetExtensionBean);
                }
            }

            @Override
            public void onProgressUpdate(float progress) {
                if (isEqual(aiWidgetExtensionBean, aiWidgetDownloader)) {
                    // The float progress is truncated to an int, so 42.7 shows as 42.
                    aiWidgetExtensionViewHolder.mCpvDownloadingProgress.setPercent((int) progress);
                }
            }

            @Override
            public void onCancel(AbstractLoader loader) {
                // A cancelled download puts the download icon back so the user can start it again.
                if (isEqual(aiWidgetExtensionBean, aiWidgetDownloader)) {
                    if (aiWidgetExtensionViewHolder != null) {
                        aiWidgetExtensionViewHolder.mIvDownloadIcon.setVisibility(View.VISIBLE);
                        aiWidgetExtensionViewHolder.mCpvDownloadingProgress.setVisibility(View.GONE);
                    }

                }
            }

            @Override
            public void onFinish(AbstractLoader loader) {
                if (isEqual(aiWidgetExtensionBean, aiWidgetDownloader)) {
                    if (aiWidgetExtensionViewHolder != null) {
                        aiWidgetExtensionViewHolder.mIvDownloadIcon.setVisibility(View.GONE);
                        aiWidgetExtensionViewHolder.mCpvDownloadingProgress.setVisibility(View.GONE);
                    }
                    // Only the most recently started download is applied: if A then B started and
                    // A finishes first, the last entry is B, so A is not applied and B is applied
                    // when it finishes.
                    if (mAiWidgetDownloadList.size() > 0 && mAiWidgetDownloadList.get(mAiWidgetDownloadList.size() - 1).id.equals(aiWidgetExtensionBean.id)) {
                        onUseAIWidget(aiWidgetExtensionBean);
                        // The downloaded event is sent only after the extension has been applied.
                        ArkUtils.call(new AiWidgetDownloadedEvent());
                    }
                }
            }
        });
    }

    /**
     * Requires the bean's file path to be set, which setData does before any listener is attached.
     */
    public static boolean isEqual(AiWidgetExtensionBean aiWidgetExtensionBean, AbstractLoader loader) {
        return aiWidgetExtensionBean.getFilePath().equals(loader.getKey());
    }

    @Override
    public int getLayoutResource(int viewType) {
        return R.layout.item_skin_grid_ai_widget;
    }

    @Override
    public ItemViewHolder getViewHolder(View view, int viewType) {
        return new ExtensionViewHolder(view, viewType);
    }

    public class ExtensionViewHolder extends ItemViewHolder<AiWidgetExtensionBean, AiWidgetExtensionAdapter> {
        public View mVSelected;
        public ImageView mIvIcon;
        public ImageView mIvDownloadIcon;
        public CircleProgressView mCpvDownloadingProgress;

        public ExtensionViewHolder(View itemView, int viewType) {
            super(itemView, viewType);
        }

        @Override
        public void initView(View view) {
            mVSelected = view.findViewById(R.id.v_selected);
            mIvIcon = view.findViewById(R.id.iv_icon);
            mCpvDownloadingProgress = view.findViewById(R.id.cpv_downloading_progress);
            mIvDownloadIcon = view.findViewById(R.id.iv_download_icon);
            // In magics mode the download icon and progress ring lose their bottom and end margins
            // and the icon uses the magics drawable.
            if (MagicsStateHolder.getInstance().isMagics()) {
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mIvDownloadIcon.getLayoutParams();
                layoutParams.bottomMargin = 0;
                layoutParams.setMarginEnd(0);
                mIvDownloadIcon.setLayoutParams(layoutParams);
                RelativeLayout.LayoutParams layoutParams2 = (RelativeLayout.LayoutParams) mCpvDownloadingProgress.getLayoutParams();
                layoutParams2.bottomMargin = 0;
                layoutParams2.setMarginEnd(0);
                mCpvDownloadingProgress.setLayoutParams(layoutParams2);
                mIvDownloadIcon.setImageResource(R.drawable.ic_ai_widget_magics_download);
            } else {
                mIvDownloadIcon.setImageResource(R.drawable.ic_ai_widget_download_download);
            }
        }

        @Override
        public void setData(final AiWidgetExtensionBean aiWidgetExtensionBean, int position) {
            mVSelected.setVisibility(isShowVSelected(aiWidgetExtensionBean, position) ? View.VISIBLE : View.GONE);
            // The placeholder drawable follows the magics mode.
            ImageLoader2.loadImage(mIvIcon, aiWidgetExtensionBean.getExtIconUrl(), MagicsStateHolder.getInstance().isMagics() ? R.drawable.shape_aiwidget_extension_exid_icon_magics : R.drawable.shape_aiwidget_extension_exid_icon, 10);
            // The path is cached on the bean because the loader lookup, isEqual and the click
            // handler all read it from there.
            String aiWidgetExtensionFilePath = AIWidgetFileUtil.getAIWidgetExtensionFilePath(mSelectAiWidget, aiWidgetExtensionBean);
            aiWidgetExtensionBean.setFilePath(aiWidgetExtensionFilePath);
            // A downloaded file hides both indicators; with no loader registered, only the
            // download icon shows.
            if (AIWidgetFileUtil.hasExtensionDownloaded(mSelectAiWidget, aiWidgetExtensionBean)) { //已下载
                mCpvDownloadingProgress.setVisibility(View.GONE);
                mIvDownloadIcon.setVisibility(View.GONE);
            } else {
                AbstractLoader loader = InstanceHolder.getInstance().getLoader(aiWidgetExtensionFilePath);
                if (loader == null) {//未下载
                    mCpvDownloadingProgress.setVisibility(View.GONE);
                    mIvDownloadIcon.setVisibility(View.VISIBLE);
                } else {
                    // Status 3 shows the progress ring, status 8 shows neither indicator, and any
                    // other status shows the download icon.
                    int st = loader.getTaskEntity().getStatus();
                    if (st == 3) {//下载中
                        mCpvDownloadingProgress.setVisibility(View.VISIBLE);
                        mIvDownloadIcon.setVisibility(View.GONE);
                    } else if (st == 8) { //下载完成
                        mCpvDownloadingProgress.setVisibility(View.GONE);
                        mIvDownloadIcon.setVisibility(View.GONE);
                    } else {//其他状态
                        mCpvDownloadingProgress.setVisibility(View.GONE);
                        mIvDownloadIcon.setVisibility(View.VISIBLE);
                    }
                    // Reattaches the existing loader to this holder so a download already running
                    // keeps updating the row after it is rebound.
                    downloadListener(aiWidgetExtensionBean, loader, this);
                }
            }
            mIvIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Download state is checked again at click time, since it may have changed
                    // after the row was bound.
                    if (AIWidgetFileUtil.hasExtensionDownloaded(mSelectAiWidget, aiWidgetExtensionBean)) { //已下载
                        onUseAIWidget(aiWidgetExtensionBean);
                    } else {
                        AbstractLoader loader = InstanceHolder.getInstance().getLoader(aiWidgetExtensionBean.getFilePath());
                        if (loader == null) { //未添加下载任务
                            // The listener is set before the loader is registered, so callbacks
                            // raised once it is added reach this row.
                            AiWidgetDownloadLoader aiWidgetDownloadLoader = new AiWidgetDownloadLoader(mSelectAiWidget, aiWidgetExtensionBean);
                            downloadListener(aiWidgetExtensionBean, aiWidgetDownloadLoader, ExtensionViewHolder.this);
                            InstanceHolder.getInstance().addLoader(aiWidgetDownloadLoader);
                        } else {//已添加下载任务，重新监听
                            // A task already exists, so only its listener is moved to this holder
                            // instead of starting a second download.
                            downloadListener(aiWidgetExtensionBean, loader, ExtensionViewHolder.this);
                        }
                    }
                }
            });

        }
    }

    /**
     * With nothing saved, only position 0 is shown as selected; a saved entry with an empty id selects
     * only position 0. Otherwise icon URL, file URL and id must all match.
     */
    private boolean isShowVSelected(AiWidgetExtensionBean aiWidgetExtensionBean, int position) {
        if (mSelectAiWidgetExtensionBean == null) {
            return position == 0;
        }
        if (TextUtils.isEmpty(mSelectAiWidgetExtensionBean.id) && position == 0) {
            return true;
        }
        if (aiWidgetExtensionBean.getExtIconUrl() != null && aiWidgetExtensionBean.getExtIconUrl().equals(mSelectAiWidgetExtensionBean.getExtIconUrl())
                && aiWidgetExtensionBean.getExtFileUrl() != null
                && aiWidgetExtensionBean.getExtFileUrl().equals(mSelectAiWidgetExtensionBean.getExtFileUrl())) {
            if (aiWidgetExtensionBean.id.equals(mSelectAiWidgetExtensionBean.id)) {
                return true;
            }
        }
        return false;
    }


    /**
     * Applies an extension: records and persists it under the widget id, sends an AiWidgetMessage
     * with its file path, id and a new empty extra bean, then rebinds all rows so the selected
     * marker moves.
     */
    public void onUseAIWidget(AiWidgetExtensionBean aiWidgetExtensionBean) {
        mSelectAiWidgetExtensionBean = aiWidgetExtensionBean;
        AiWidgetConfigStore.setAiWidgetExtension(String.valueOf(mSelectAiWidget.id), mSelectAiWidgetExtensionBean);
        ArkUtils.send(new AiWidgetMessage(aiWidgetExtensionBean.getFilePath(), aiWidgetExtensionBean.id, new AiWidgetExtraBean()));
        notifyDataSetChanged();
        // The toast shows only when the magics state is both muted and playing.
        if (MagicsStateHolder.getInstance().isMuted() && MagicsStateHolder.getInstance().isPlaying()) {
            ToastUtil3.show(R.string.ai_widget_not_support_tip);
        }
        // After the widget change, the last filter and the beauty makeup are restored only if the
        // face service exists and allows each of them.
        IFaceService iFaceService = ServiceCenter.getInstance().getService(IFaceService.class);
        if (iFaceService != null) {
            if (iFaceService.canUseFliter()) {
                iFaceService.setLastFilter();
            }
            if (iFaceService.canUseBeautyMakeup()) {
                iFaceService.restoreBeautyMakeup();
            }
        }
        // The report passes an empty string first and the extension's file name second.
        AiWidgetReporter.reportUseAiWidget("", aiWidgetExtensionBean.getExtFileName());

    }


    public void setSelectAiWidget(AiWidget aiWidget) {
        // A null widget is ignored, leaving the previous widget and selection in place.
        if (aiWidget == null) {
            return;
        }
        mSelectAiWidget = aiWidget;
        // Loads the extension last saved for this widget id, which may be null and then marks only
        // position 0 selected.
        mSelectAiWidgetExtensionBean = AiWidgetConfigStore.getAiWidgetExtension(String.valueOf(aiWidget.id));
    }
}
