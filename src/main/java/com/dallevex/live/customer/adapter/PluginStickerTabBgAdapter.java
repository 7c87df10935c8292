/*
 * Shows background stickers in a RecyclerView, drawing each row by bean.type: types 1 and 2 use
 * fixed drawables, type 3 uses a user file that can be deleted, and every other type uses a remote
 * icon whose download state comes from a shared loader registry. For a download that is not
 * finished, binding attaches a StickerDownloadListener to the loader. That listener holds weak
 * references to the bean, loader, holder, adapter and the shared start-order list, and it updates
 * the row's icons and progress. When the most recently started download finishes, useSticker
 * applies it as the living background and stores its path in StickerConfigStore. Each row's
 * selection mark then comes from comparing that stored path with the bean's filePath.
 */
package com.dallevex.live.customer.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.duowan.ark.ArkUtils;
import com.duowan.auk.util.L;
import com.duowan.live.common.widget.CircleProgressView;
import com.dallevex.live.conventional.view.tab.PluginStickerNormalContainer;
import com.dallevex.live.downloader.AbstractLoader;
import com.dallevex.live.textwidget.bean.StickerBean;
import com.dallevex.live.textwidget.event.PluginStickerBgEvent;
import com.dallevex.live.textwidget.utils.helper.StickerUtils;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import app.core.DensityUtil;
import app.core.ImageLoader2;
import app.core.InstanceHolder;
import app.core.StickerConfigStore;

/**
 * Plugin Sticker Tab adapter
 */
public class PluginStickerTabBgAdapter extends RecyclerView.Adapter<PluginStickerTabBgAdapter.ViewHolder> {

    public static final String TAG = "PluginStickerTabBgAdapter";

    public LayoutInflater mInflater;
    /**
     * This is the backing list that positions index into; setData replaces its contents in place
     * and addData appends to it.
     */
    public List<StickerBean> mTabStickerInfo = new ArrayList<>();
    /**
     * Held weakly, so the adapter does not keep the listener reachable.
     */
    public WeakReference<PluginStickerNormalContainer.IPluginStickerListener> mListener;

    //下载的列表
    public List<StickerBean> mStickerDownloadList = new ArrayList<>();

    /**
     * A long press sets this, and it stays true in this class; while it is true, type 3 rows show
     * their delete icon.
     */
    public boolean isDeleteMode = false;

    /**
     * Chooses the landscape or portrait slot in StickerConfigStore, both when reading the
     * selection and when saving a new background.
     */
    public boolean mIsLand;

    public PluginStickerTabBgAdapter(Context context, PluginStickerNormalContainer.IPluginStickerListener listener, boolean isLand) {
        this.mInflater = LayoutInflater.from(context);
        this.mListener = new WeakReference<>(listener);
        this.mIsLand = isLand;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The view is inflated without attaching to the parent, because RecyclerView attaches it
        // itself.
        return new ViewHolder(mInflater.inflate(2131494337, parent, false));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        final StickerBean bean = mTabStickerInfo.get(position);
        // This detaches the listener from an earlier bind of this recycled holder. With holderRef
        // null, that listener's callbacks skip the UI but still record starts and can still apply
        // a finished download.
        if (holder.boundListener != null) {
            holder.boundListener.holderRef = null;
            holder.boundListener = null;
        }
        // INVISIBLE keeps the mark's layout space, so rows keep the same size whether or not they
        // are selected.
        holder.selectedIcon.setVisibility(isSelect(bean) ? View.VISIBLE : View.INVISIBLE);

        //更新下载icon
        holder.downloadIcon.setVisibility(View.INVISIBLE);
        // Delete and progress are reset on every bind because holders are reused.
        holder.deleteIcon.setVisibility(View.GONE);
        holder.progressView.setVisibility(View.INVISIBLE);
        // For example, type 1 and type 2 show fixed drawables, type 3 loads its filePath, and any
        // other type such as 4 loads iconUrl and follows the download logic.
        if (bean.type == 1) { //设置背景
            ImageLoader2.loadRoundImage(holder.stickerIcon, null, 2131233383,
                    DensityUtil.dp2px(10.0F));
        } else if (bean.type == 2) { //清除背景
            ImageLoader2.loadRoundImage(holder.stickerIcon, null, 2131233382,
                    DensityUtil.dp2px(10.0F));
        } else {
            if(bean.type == 3) { //自定义
                ImageLoader2.loadRoundImage(holder.stickerIcon, bean.filePath, 0,
                        DensityUtil.dp2px(10.0F));
                if(isDeleteMode) {
                    holder.deleteIcon.setVisibility(View.VISIBLE);
                }
            } else { //Bg
                ImageLoader2.loadRoundImage(holder.stickerIcon, bean.iconUrl, 2131233418,
                        DensityUtil.dp2px(10.0F));

                // A sticker that is already downloaded shows neither a download icon nor progress.
                if (StickerUtils.hasDowned(bean)) {
                    holder.downloadIcon.setVisibility(View.GONE);
                    holder.progressView.setVisibility(View.GONE);
                } else {

                    // The sticker's file path is the key into the loader registry; no loader under
                    // that key means no download exists, so the download icon is shown.
                    String key = StickerUtils.getStickerFilePath(bean);

                    AbstractLoader oldLoader = InstanceHolder.getInstance().getLoader(key);
                    if (oldLoader == null) {
                        holder.downloadIcon.setVisibility(View.VISIBLE);
                        holder.progressView.setVisibility(View.GONE);
                    } else {
                        int downLoadState = oldLoader.getTaskEntity().getState();

                        // Only states 3 and 8 hide the download icon: state 3 shows the progress
                        // ring, and state 8 shows neither.
                        if (downLoadState == 3) {
                            holder.progressView.setVisibility(View.VISIBLE);
                            holder.downloadIcon.setVisibility(View.GONE);
                        } else if (downLoadState == 8) {
                            holder.progressView.setVisibility(View.GONE);
                            holder.downloadIcon.setVisibility(View.GONE);
                        } else {
                            holder.progressView.setVisibility(View.GONE);
                            holder.downloadIcon.setVisibility(View.VISIBLE);
                        }

                        // A listener is attached whatever the current state is, so later loader
                        // callbacks keep this row up to date.
                        downloadListener(bean, oldLoader, holder);
                    }
                }

            }


        }


        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickListener != null) {
                    // position is the value captured at bind time, not looked up again on tap.
                    mOnItemClickListener.onItemClick(bean, position, holder);
                }
            }
        });


        /**
         * 长按item
         * */
        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // Returning true consumes the long press, so no tap follows; all rows rebind, and
                // type 3 rows pick up their delete icon.
                isDeleteMode = true;
                notifyDataSetChanged();
                return true;
            }
        });

        holder.deleteIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickListener != null) {
                    // Removal is left to the listener; the adapter does not change mTabStickerInfo
                    // itself.
                    mOnItemClickListener.onItemRemove(bean, position, holder);
                }
            }
        });
    }

    /**
     * For example, a stored path "/a/livingBg.png" marks a type 3 or type 4 bean with that
     * filePath as selected. Types 1 and 2 are never marked, even if their path matches.
     */
    private boolean isSelect(StickerBean bean) {

        boolean isSelect = StickerConfigStore.getLivingBgCache(mIsLand).equals(bean.filePath);

        return isSelect && bean.type != 1 && bean.type != 2;
    }


    @Override
    public int getItemCount() {
        return mTabStickerInfo.size();
    }

    /**
     * A null list keeps the current items but still rebinds every row.
     */
    public void setData(List<StickerBean> list) {
        if (list != null) {
            mTabStickerInfo.clear();
            mTabStickerInfo.addAll(list);
        }
        notifyDataSetChanged();
    }


    //------------------------------------------------自定义背景图代码

    public void addData(StickerBean stickerBean) {
        // A null bean is ignored without a rebind; any other bean goes to the end of the list.
        if (stickerBean != null) {
            mTabStickerInfo.add(stickerBean);
            notifyDataSetChanged();
        }
    }

    /**
     * Applies a downloaded sticker as the living background
     * @param stickerBean
     */
    private void useSticker(StickerBean stickerBean) {
        // It does nothing unless filePath is non-empty and the file is already downloaded, so no
        // event is sent and the cache is left unchanged.
        if (stickerBean != null && !TextUtils.isEmpty(stickerBean.filePath)) {
            if (!StickerUtils.hasDowned(stickerBean)) {
                return;
            }
            L.info(TAG, "useSticker bg path:" + stickerBean.filePath);
            // The event is sent before the path is cached; the rebind that follows lets isSelect
            // move the mark to this bean.
            ArkUtils.send(new PluginStickerBgEvent.SetPluginStickerEvent(stickerBean));
            StickerConfigStore.setLivingBgCache(mIsLand, stickerBean.filePath);

            notifyDataSetChanged();
        }
    }

    /**
     * Every reference is weak, so a pending download does not keep views or the adapter reachable.
     * Each callback stops early once the bean or loader has been collected, or when the loader's
     * key no longer matches the bean's path.
     */
    public static class StickerDownloadListener implements AbstractLoader.LoaderListener {

        public WeakReference<StickerBean> stickerRef;
        public WeakReference<AbstractLoader> loaderRef;
        public WeakReference<ViewHolder> holderRef;
        public WeakReference<List<StickerBean>> listRef;
        public WeakReference<PluginStickerTabBgAdapter> adapterRef;

        public StickerDownloadListener(PluginStickerTabBgAdapter adapter, StickerBean bean, AbstractLoader loader, ViewHolder holder
                , List<StickerBean> list) {
            adapterRef = new WeakReference<PluginStickerTabBgAdapter>(adapter);
            stickerRef = new WeakReference<>(bean);
            loaderRef = new WeakReference<>(loader);
            holderRef = new WeakReference<>(holder);
            listRef = new WeakReference<>(list);
        }


        /**
         * A queued download changes nothing in the row.
         */
        @Override
        public void onQueue(AbstractLoader loader) {
        }

        @Override
        public void onStart(AbstractLoader loader) {
            StickerBean stickerBean = stickerRef != null ? stickerRef.get() : null;
            AbstractLoader loader1 = loaderRef != null ? loaderRef.get() : null;
            if (stickerBean == null || loader1 == null || !isEqual(stickerBean, loader1)) {
                return;
            }

            ViewHolder holder = holderRef != null ? holderRef.get() : null;
            if (holder != null) {
                holder.downloadIcon.setVisibility(View.GONE);
                holder.progressView.setVisibility(View.VISIBLE);
            }

            List<StickerBean> list = listRef != null ? listRef.get() : null;
            if (list != null) {
                // Each start is appended without a duplicate check, so the list records the order
                // in which downloads started, and onFinish relies on that order.
                list.add(stickerBean);
            }

        }

        @Override
        public void onProgressUpdate(float i) {
            StickerBean stickerBean = stickerRef != null ? stickerRef.get() : null;
            AbstractLoader loader1 = loaderRef != null ? loaderRef.get() : null;
            if (stickerBean == null || loader1 == null || !isEqual(stickerBean, loader1)) {
                return;
            }

            ViewHolder holder = holderRef != null ? holderRef.get() : null;
            if (holder != null) {
                // The float is truncated, so 42.9 becomes 42.
                holder.progressView.setPercent((int) i);
            }
        }

        @Override
        public void onFinish(AbstractLoader loader) {
            StickerBean stickerBean = stickerRef != null ? stickerRef.get() : null;
            AbstractLoader loader1 = loaderRef != null ? loaderRef.get() : null;
            if (stickerBean == null || loader1 == null || !isEqual(stickerBean, loader1)) {
                return;
            }

            ViewHolder holder = holderRef != null ? holderRef.get() : null;
            if (holder != null) {
                holder.downloadIcon.setVisibility(View.GONE);
                holder.progressView.setVisibility(View.GONE);
            }

            List<StickerBean> list = listRef != null ? listRef.get() : null;
            // Only the last download to start is applied. For example, with [A, B] in start order,
            // A finishing matches nothing by id and is not applied, while B finishing becomes the
            // background.
            if (list != null && list.size() > 0 && list.get(list.size() - 1).id == stickerBean.id) {
                PluginStickerTabBgAdapter adapter = adapterRef != null ? adapterRef.get() : null;
                if (adapter != null) {
                    adapter.useSticker(stickerBean);
                }
            }
        }


        @Override
        public void onCancel(AbstractLoader loader) {
            StickerBean stickerBean = stickerRef != null ? stickerRef.get() : null;
            AbstractLoader loader1 = loaderRef != null ? loaderRef.get() : null;
            if (stickerBean == null || loader1 == null || !isEqual(stickerBean, loader1)) {
                return;
            }

            ViewHolder holder = holderRef != null ? holderRef.get() : null;
            if (holder != null) {
                // A cancelled download shows the download icon again and hides its progress.
                holder.downloadIcon.setVisibility(View.VISIBLE);
                holder.progressView.setVisibility(View.GONE);
            }
        }
    }

    /**
     * The bean's filePath must be non-null. For example, loader key "/x/bg1" matches the filePath
     * "/x/bg1" + separator + "livingBg.png".
     */
    public static boolean isEqual(StickerBean stickerBean, AbstractLoader loader) {
        return stickerBean.filePath.equals(loader.getKey() + File.separator + "livingBg.png");
    }

    /**
     * The listener is stored on the holder so the next bind of that holder can cut it off.
     */
    public void downloadListener(StickerBean stickerBean, AbstractLoader loader, ViewHolder holder) {
        StickerDownloadListener listener = new StickerDownloadListener(this, stickerBean, loader, holder, mStickerDownloadList);
        holder.boundListener = listener;
        loader.setLoaderListener(listener);
    }


    /**
     * While this is null, taps and delete taps are ignored.
     */
    public OnItemClickListener mOnItemClickListener;

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    public interface OnItemClickListener {
        void onItemClick(StickerBean stickerBean, int position, ViewHolder holder);
        void onItemRemove(StickerBean stickerBean, int position, ViewHolder holder);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public ImageView stickerIcon;
        public RelativeLayout container;
        public ImageView downloadIcon;
        public CircleProgressView progressView;
        public ImageView selectedIcon;
        public ImageView deleteIcon;
        /**
         * This is the listener attached at the last bind, if any; it is cleared at the start of
         * each bind.
         */
        public StickerDownloadListener boundListener;

        public ViewHolder(View itemView) {
            super(itemView);
            // The child views are looked up once per holder and reused on every bind.
            stickerIcon = (ImageView) itemView.findViewById(R.id.iv_sticker);
            container = (RelativeLayout) itemView.findViewById(R.id.bg_container);
            downloadIcon = (ImageView) itemView.findViewById(R.id.iv_download);
            progressView = (CircleProgressView)itemView.findViewById(R.id.progress);
            selectedIcon = (ImageView) itemView.findViewById(R.id.iv_selected);
            deleteIcon = itemView.findViewById(R.id.iv_delete);
        }
    }
}
