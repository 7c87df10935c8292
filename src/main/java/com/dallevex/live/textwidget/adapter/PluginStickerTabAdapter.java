/*
 * Shows one tab of downloadable stickers as a grid and drives each item's download and apply flow.
 * setData supplies the tab's TabStickerInfo, and its paster type picks the thumbnail size in
 * onBindViewHolder. Binding looks up any running loader for the sticker in InstanceHolder and
 * attaches a StickerDownloadListener, which updates the holder's download icon and progress ring.
 * Each download start appends the sticker to mStickerDownloadList. When a download finishes, only
 * the last-started sticker goes to useSticker, which loads its config and hands it to the
 * container's IPluginStickerListener. Item clicks go to OnItemClickListener, which useSticker also
 * consults before applying.
 */
package com.dallevex.live.textwidget.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.duowan.live.common.widget.CircleProgressView;
import com.dallevex.ciku.apm.function.Func;
import com.dallevex.component.login.api.LoginApi;
import com.dallevex.live.conventional.view.tab.PluginStickerNormalContainer;
import com.dallevex.live.downloader.AbstractLoader;
import com.dallevex.live.textwidget.bean.PluginStickerInfo;
import com.dallevex.live.textwidget.bean.StickerBean;
import com.dallevex.live.textwidget.bean.TabStickerInfo;
import com.dallevex.live.textwidget.event.StickerReport;
import com.dallevex.live.textwidget.report.StickerCode;
import com.dallevex.live.textwidget.utils.helper.PluginSaveHelper;
import com.dallevex.live.textwidget.utils.helper.StickerUtils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.core.DensityUtil;
import app.core.ImageLoader2;
import app.core.InstanceHolder;
import app.core.MagicsStateHolder;
import app.core.StickerProperties;

/**
 * getItemCount and onBindViewHolder read mTabStickerInfo directly, so setData must be given a
 * non-null tab before the RecyclerView asks for items.
 */
public class PluginStickerTabAdapter extends RecyclerView.Adapter<PluginStickerTabAdapter.ViewHolder> {
    public LayoutInflater mInflater;
    public OnItemClickListener mOnItemClickListener;
    /**
     * Held weakly so the adapter does not keep the container's listener alive; useSticker skips
     * the callback once it has been collected.
     */
    public WeakReference<PluginStickerNormalContainer.IPluginStickerListener> mListener;
    public TabStickerInfo mTabStickerInfo;
    /**
     * Stickers in the order their downloads started; onFinish applies a sticker only if it is the
     * last entry, so the most recent start wins.
     */
    public List<StickerBean> mStickerDownloadList = new ArrayList<>();
    public boolean isGame = false;

    public PluginStickerTabAdapter(Context context, PluginStickerNormalContainer.IPluginStickerListener listener) {
        mInflater = LayoutInflater.from(context);
        mListener = new WeakReference<>(listener);
    }

    private void initGiftCountSelectIndex() {
        // -1 marks that no gift-countdown item has been chosen yet; once an id is stored, this
        // lookup is skipped on later calls.
        if (StickerProperties.markGiftCountId.get() == -1) {
            //未设置过礼物倒计时index
            long currentAnchorMainId = LoginApi.getUid();
            // The saved list is keyed by the logged-in uid and by 1 or 0, depending on
            // MagicsStateHolder's selection.
            int gameId = MagicsStateHolder.getInstance().isSelected() ? 1 : 0;
            List<PluginStickerInfo> managePluginGiftList = PluginSaveHelper.getNewSavePluginStickerList(currentAnchorMainId, gameId);
            for (int i = 0; i < managePluginGiftList.size(); i++) {
                PluginStickerInfo pluginStickerInfo = managePluginGiftList.get(i);
                // Only the first entry with type 4 is marked; if none exists the id stays -1 and
                // no item gets the check background.
                if (pluginStickerInfo.type == 4) {
                    //第一次要选中实时礼物
                    StickerProperties.markGiftCountId.set(pluginStickerInfo.id);
                    break;
                }
            }
        }
    }

    public void setData(TabStickerInfo tabStickerInfo) {
        // A null argument keeps the previously set tab but still refreshes the list.
        if (tabStickerInfo != null) {
            this.mTabStickerInfo = tabStickerInfo;
        }

        // Only the paster type "3" tab needs a default selection, which onBindViewHolder draws
        // with the check background.
        if (this.mTabStickerInfo != null && "3".equals(this.mTabStickerInfo.getPasterType())) {
            initGiftCountSelectIndex();
        }
        notifyDataSetChanged();
    }

    public void setGame(boolean game) {
        isGame = game;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(mInflater.inflate(R.layout.item_sticker_grid, parent, false));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        final StickerBean bean = mTabStickerInfo.getStickerBeans().get(position);
        // A recycled holder may still be referenced by a listener from an earlier bind; clearing
        // its holderRef stops that download from changing the icons of the sticker now shown here.
        if (holder.boundListener != null) {
            holder.boundListener.holderRef = null;
            holder.boundListener = null;
        }
        String pasterType = mTabStickerInfo.getPasterType();
        // The sizes below are in dp and are converted to pixels before being written into the
        // layout params, e.g. type "1" gives a 94 by 110 dp thumbnail.
        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) holder.ivThumbnail.getLayoutParams();
        //根据贴纸类型设置缩略图尺寸(dp)
        int width;
        int height;
        if ("2".equals(pasterType)) {
            width = 68;
            height = 68;
        } else if ("1".equals(pasterType)) {
            width = 94;
            height = 110;
        } else if ("3".equals(pasterType)) {
            //实时礼物（礼物倒计时）
            width = 104;
            height = 60;
            // The 1 dp padding leaves room for the selection background to show around the image.
            int padding = DensityUtil.dpToPx(1);
            holder.ivThumbnail.setPadding(padding, padding, padding, padding);
            // Both branches set the background explicitly because the holder may be reused from a
            // previously selected item.
            if (bean.id == StickerProperties.markGiftCountId.get()) {
                holder.ivThumbnail.setBackgroundResource(R.drawable.live_conventional_bg_beautify_item_check);
            } else {
                holder.ivThumbnail.setBackground(null);
            }
        } else if ("4".equals(pasterType)) {
            width = 168;
            height = 44;
        } else if ("5".equals(pasterType)) {
            width = 168;
            height = 60;
        } else {
            //其他
            width = 94;
            height = 41;
        }
        lp.width = DensityUtil.dpToPx(width);
        lp.height = DensityUtil.dpToPx(height);
        holder.ivThumbnail.setLayoutParams(lp);
        ImageLoader2.displayImage(holder.ivThumbnail.getContext(), holder.ivThumbnail, bean.iconUrl, R.drawable.live_conventional_ic_pasterbeautify_def_cover);
        // Download icon and progress ring: both are hidden when the file is already on disk, only
        // the icon shows when no loader exists, and otherwise the loader's task status decides.
        if (StickerUtils.hasDowned(bean)) {
            holder.ivDownload.setVisibility(View.GONE);
            holder.cpvProgress.setVisibility(View.GONE);
        } else {
            // The loader registry is looked up by the sticker's file path, the same key isEqual
            // compares against.
            String downloadUrl = StickerUtils.getStickerFilePath(bean);
            AbstractLoader loader = InstanceHolder.getInstance().findLoader(downloadUrl);
            if (loader == null) {
                holder.ivDownload.setVisibility(View.VISIBLE);
                holder.cpvProgress.setVisibility(View.GONE);
            } else {
                int status = loader.getTaskEntity().getStatus();
                // Status 3 shows the progress ring, status 8 hides both views, and any other
                // status shows the download icon again.
                if (status == 3) {
                    holder.cpvProgress.setVisibility(View.VISIBLE);
                    holder.ivDownload.setVisibility(View.GONE);
                } else if(status == 8) {
                    holder.cpvProgress.setVisibility(View.GONE);
                    holder.ivDownload.setVisibility(View.GONE);
                }else {
                    holder.cpvProgress.setVisibility(View.GONE);
                    holder.ivDownload.setVisibility(View.VISIBLE);
                }
                // Attaching a listener lets a download already in flight keep updating this
                // holder.
                downloadListener(bean, loader, holder);
            }
        }
        // position is captured at bind time and passed unchanged to the click listener.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(bean, position, holder);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mTabStickerInfo.getStickerBeans().size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public RelativeLayout rlRoot;
        public ImageView ivThumbnail;
        public ImageView ivDownload;
        public CircleProgressView cpvProgress;
        /**
         * Listener currently updating this holder; it is detached on each rebind.
         */
        public StickerDownloadListener boundListener;

        public ViewHolder(View itemView) {
            super(itemView);
            ivThumbnail = itemView.findViewById(R.id.iv_icon);
            rlRoot = itemView.findViewById(R.id.rl_root);
            ivDownload = itemView.findViewById(R.id.iv_download);
            cpvProgress = itemView.findViewById(R.id.cpv_progress);
        }
    }

    /**
     * Ties a callback to its sticker: UI updates apply only when the loader's key equals the
     * sticker's file path.
     */
    public static boolean isEqual(StickerBean bean, AbstractLoader loader) {
        return bean.filePath.equals(loader.getKey());
    }

    public void setOnItemClickListener(OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(StickerBean bean, int position, ViewHolder holder);

        /**
         * Returning true makes useSticker stop before loading the sticker config, so the click
         * listener handles the sticker itself.
         */
        boolean onUserDynamicSticker(StickerBean bean);
    }

    public void downloadListener(StickerBean bean, AbstractLoader loader, ViewHolder holder) {
        // Creates a fresh listener for each bind and records it on the holder so that the next
        // bind can detach it.
        StickerDownloadListener listener = new StickerDownloadListener(this, bean, loader, holder, mStickerDownloadList);
        holder.boundListener = listener;
        loader.setLoaderListener(listener);
    }

    /**
     * Holds every reference weakly, so a long-running download does not keep the adapter, holder,
     * sticker or list in memory. Each callback rechecks them and does nothing once the sticker or
     * loader is gone.
     */
    public static class StickerDownloadListener implements AbstractLoader.LoaderListener {
        public WeakReference<PluginStickerTabAdapter> adapterRef;
        public WeakReference<StickerBean> beanRef;
        public WeakReference<AbstractLoader> loaderRef;
        public WeakReference<ViewHolder> holderRef;
        public WeakReference<List<StickerBean>> listRef;

        public StickerDownloadListener(PluginStickerTabAdapter adapter, StickerBean bean, AbstractLoader loader, ViewHolder holder, List<StickerBean> stickerDownloadList) {
            super();
            this.adapterRef = new WeakReference<>(adapter);
            this.beanRef = new WeakReference<>(bean);
            this.loaderRef = new WeakReference<>(loader);
            this.holderRef = new WeakReference<>(holder);
            this.listRef = new WeakReference<>(stickerDownloadList);
        }

        @Override
        public void onQueue(AbstractLoader loader) {
        }

        @Override
        public void onStart(AbstractLoader loader) {
            StickerBean bean = beanRef != null ? beanRef.get() : null;
            AbstractLoader tmpLoader = loaderRef != null ? loaderRef.get() : null;
            // The key check skips callbacks whose loader key does not match this sticker's file
            // path.
            if (bean != null && tmpLoader != null && isEqual(bean, tmpLoader)) {
                ViewHolder holder = holderRef != null ? holderRef.get() : null;
                if (holder != null) {
                    holder.ivDownload.setVisibility(View.GONE);
                    holder.cpvProgress.setVisibility(View.VISIBLE);
                }

                // Recording the start order here is what lets onFinish tell which download was
                // started last.
                List<StickerBean> list = listRef != null ? listRef.get() : null;
                if (list != null) {
                    list.add(bean);
                }
            }
        }

        @Override
        public void onProgressUpdate(float percent) {
            StickerBean bean = beanRef != null ? beanRef.get() : null;
            AbstractLoader tmpLoader = loaderRef != null ? loaderRef.get() : null;
            if (bean != null && tmpLoader != null && isEqual(bean, tmpLoader)) {
                ViewHolder holder = holderRef != null ? holderRef.get() : null;
                if (holder != null) {
                    // The percent is truncated to an int, so 42.9 shows as 42.
                    holder.cpvProgress.setPercent((int) percent);
                }

            }
        }

        /**
         * A cancelled download shows the download icon again so the user can retry.
         */
        @Override
        public void onCancel(AbstractLoader loader) {
            StickerBean bean = beanRef != null ? beanRef.get() : null;
            AbstractLoader tmpLoader = loaderRef != null ? loaderRef.get() : null;
            if (bean != null && tmpLoader != null && isEqual(bean, tmpLoader)) {
                ViewHolder holder = holderRef != null ? holderRef.get() : null;
                if (holder != null) {
                    holder.ivDownload.setVisibility(View.VISIBLE);
                    holder.cpvProgress.setVisibility(View.GONE);
                }
            }
        }

        @Override
        public void onFinish(AbstractLoader loader) {
            StickerBean bean = beanRef != null ? beanRef.get() : null;
            AbstractLoader tmpLoader = loaderRef != null ? loaderRef.get() : null;
            if (bean != null && tmpLoader != null && isEqual(bean, tmpLoader)) {
                ViewHolder holder = holderRef != null ? holderRef.get() : null;
                if (holder != null) {
                    holder.ivDownload.setVisibility(View.GONE);
                    holder.cpvProgress.setVisibility(View.GONE);
                }
                List<StickerBean> list = listRef != null ? listRef.get() : null;
                // Example: start A, then B; the list ends with B, so A is not applied when it
                // finishes, and B is applied when it finishes.
                if (list != null && list.size() > 0) {
                    //只对最后一次下载的动作响应
                    StickerBean endIndexBean = list.get(list.size() - 1);
                    // Compared by id, so a sticker started twice still matches its latest entry.
                    if (endIndexBean.id == bean.id) {
                        PluginStickerTabAdapter adapter = adapterRef != null ? adapterRef.get() : null;
                        if (adapter != null) {
                            adapter.useSticker(bean);
                        }
                    }
                }
            }
        }
    }

    /**
     * Applies a downloaded sticker. It returns early on a missing path or an incomplete file and
     * lets the click listener claim the sticker. Otherwise it loads the config and passes it to
     * the container listener.
     */
    private void useSticker(final StickerBean bean) {
        if (bean == null || TextUtils.isEmpty(bean.filePath))
            return;

        if (!StickerUtils.hasDowned(bean)) {
            //未完成下载，则不能进行应用
            return;
        }
        if (mOnItemClickListener.onUserDynamicSticker(bean)) {
            return;
        }
        PluginStickerInfo pluginStickerInfo = StickerUtils.getStickerConfig(bean);
        // A sticker whose config cannot be loaded is reported as USE_FAILED with its name and is
        // not applied.
        if (pluginStickerInfo == null) {
            Map<String, Object> failReportMap = new HashMap<>();
            failReportMap.put("stickerName", bean.pasterName);
            Func.report(StickerCode.Code.USE_FAILED, failReportMap);
            return;
        }
        // The config is stored on the bean before the callback, so both the listener and the usage
        // report below can read it.
        bean.pluginStickerInfo = pluginStickerInfo;
        if (mListener != null) {
            PluginStickerNormalContainer.IPluginStickerListener listener = mListener.get();
            if (listener != null) {
                listener.onStickerClick(bean, false);
            }
        }

        StickerReport.reportUseSticker(bean.pluginStickerInfo);
    }
}
