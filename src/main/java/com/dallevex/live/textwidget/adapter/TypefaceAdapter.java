/*
 * Lists fonts in a recycler grid. Entries with no file and no link show the font name; the rest
 * show a thumbnail with download state. Clicking a font either applies it at once or finds or
 * creates a TypefaceDownloader in InstanceHolder and binds a TypefaceDownloadListener to the
 * item's holder. Each download start appends the font to mTypefaceDownloadList, and on finish only
 * the last-started font is applied. Applying moves mSelectedIndex, redraws the list and notifies
 * TypefaceApplyListener. Binding and click handling share the item view's tags: tag_first carries
 * the position and tag_second the holder.
 */
package com.dallevex.live.textwidget.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.duowan.live.common.adapter.BaseRecyclerAdapter;
import com.duowan.live.common.adapter.ItemViewHolder;
import com.duowan.live.common.widget.CircleProgressView;
import com.dallevex.live.downloader.AbstractLoader;
import com.dallevex.live.textwidget.download.TypefaceDownloader;
import com.dallevex.live.textwidget.utils.helper.TypefaceUtils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import app.core.FontInfo;
import app.core.ImageLoader2;
import app.core.InstanceHolder;

public class TypefaceAdapter extends BaseRecyclerAdapter<FontInfo> {
    /**
     * Position in mDataSource of the applied font; it becomes -1 after applying a font not found
     * in the list.
     */
    public int mSelectedIndex;
    /**
     * Fonts in the order their downloads started; the last entry decides which finished download
     * gets applied.
     */
    public List<FontInfo> mTypefaceDownloadList = new ArrayList<>();
    public TypefaceApplyListener mApplyListener;

    private void addList(FontInfo bean) {
        if (mTypefaceDownloadList != null) {
            mTypefaceDownloadList.add(bean);
        }
    }

    private void updateTypefaceBean(FontInfo bean) {
        // Example: start font A, then font B; when A finishes the last entry is B, so A is
        // ignored, and B is applied when it finishes.
        if (mTypefaceDownloadList.size() > 0) {
            FontInfo endIndexBean = mTypefaceDownloadList.get(mTypefaceDownloadList.size() - 1);
            if (Objects.equals(endIndexBean,bean)) {
                useSticker(bean);
            }
        }
    }

    private void useSticker(FontInfo info) {
        // indexOf uses equals, so the selection lands on the first matching entry; redrawing every
        // item moves the selected state to it.
        mSelectedIndex = mDataSource.indexOf(info);
        notifyDataSetChanged();
        if (mApplyListener != null) {
            mApplyListener.onTypefaceApplied(info);
        }
    }

    public static class ViewHolder extends ItemViewHolder<FontInfo, TypefaceAdapter> {

        public TextView tvTypeface;
        public ImageView ivThumbnail;
        public ImageView ivDownload;
        public CircleProgressView cpvProgress;
        public TypefaceDownloadListener boundListener;

        public ViewHolder(View itemView, int position, TypefaceAdapter callback) {
            super(itemView, position, callback);
        }

        @Override
        public void initView(View rootView) {
            tvTypeface = rootView.findViewById(R.id.tv_typeface);
            ivThumbnail = rootView.findViewById(R.id.iv_thumbnail);
            ivDownload = rootView.findViewById(R.id.iv_download);
            cpvProgress = rootView.findViewById(R.id.cpv_progress);
            // Storing the holder on the root view lets onItemClick find it from the clicked view.
            rootView.setTag(R.id.tag_second, this);
        }

        @Override
        public void setData(FontInfo bean, int options) {
            // Detaches the listener from a previous bind so that its download no longer updates
            // this reused holder.
            if (boundListener != null) {
                boundListener.holderRef = null;
                boundListener = null;
            }
            // options is the item position given by the base adapter and is compared with the
            // selected index.
            itemView.setSelected(getCallback().mSelectedIndex == options);
            // Fonts with neither a local path nor a download link need no file, so no download UI
            // is shown.
            if (TextUtils.isEmpty(bean.path) && TextUtils.isEmpty(bean.downloadLink)) {
                //没有下载链接，则显示字体名称文字
                ivThumbnail.setVisibility(View.GONE);
                tvTypeface.setVisibility(View.VISIBLE);
                tvTypeface.setText(bean.fontName);
                ivDownload.setVisibility(View.GONE);
                cpvProgress.setVisibility(View.GONE);
            } else {
                //有下载链接，则显示图片
                ivThumbnail.setVisibility(View.VISIBLE);
                tvTypeface.setVisibility(View.GONE);
                ImageLoader2.displayImage(ivThumbnail,bean.thumbnail);
                // path is both the local file checked here and the key used to find the loader.
                if (TypefaceUtils.fileExists(bean.path)) {
                    ivDownload.setVisibility(View.GONE);
                    cpvProgress.setVisibility(View.GONE);
                } else {
                    AbstractLoader loader = InstanceHolder.getInstance().findLoader(bean.path);
                    if (loader == null) {
                        cpvProgress.setVisibility(View.GONE);
                        ivDownload.setVisibility(View.VISIBLE);
                    } else {
                        int status = loader.getTaskEntity().getStatus();
                        // Status 3 shows the progress ring, status 8 hides both views, and any
                        // other status shows the download icon.
                        if (status == 3) {
                            cpvProgress.setVisibility(View.VISIBLE);
                            ivDownload.setVisibility(View.GONE);
                        } else if(status == 8) {
                            cpvProgress.setVisibility(View.GONE);
                            ivDownload.setVisibility(View.GONE);
                        }else {
                            cpvProgress.setVisibility(View.GONE);
                            ivDownload.setVisibility(View.VISIBLE);
                        }
                        getCallback().downloadListener(bean, loader,this);
                    }
                }
            }
            // The position stored here is read back by onItemClick to look up the font.
            itemView.setTag(R.id.tag_first,options);
        }
    }

    @Override
    public ViewHolder getViewHolder(View rootView, int options) {
        return new ViewHolder(rootView, options, this);
    }

    @Override
    public int getLayoutResource(int viewType) {
        return R.layout.item_typeface;
    }

    public int getSelectedIndex() {
        return mSelectedIndex;
    }

    public static boolean isEqual(FontInfo bean, AbstractLoader loader) {
        // Objects.equals also lets a null path match a null loader key.
        return Objects.equals(bean.path,loader.getKey());
    }

    /**
     * Registers a new listener for this holder and records it there so that the next bind can
     * detach it.
     */
    public void downloadListener(FontInfo bean, AbstractLoader loader, ViewHolder holder) {
        TypefaceDownloadListener listener = new TypefaceDownloadListener(this, bean, loader, holder);
        holder.boundListener = listener;
        loader.setLoaderListener(listener);
    }

    /**
     * Weak references let a download outlive the adapter and holder without holding them in
     * memory. Each callback rechecks the font and loader and ignores loaders whose key is not the
     * font's path.
     */
    public static class TypefaceDownloadListener implements AbstractLoader.LoaderListener {
        public WeakReference<TypefaceAdapter> adapterRef;
        public WeakReference<FontInfo> typefaceRef;
        public WeakReference<AbstractLoader> loaderRef;
        public WeakReference<TypefaceAdapter.ViewHolder> holderRef;

        public TypefaceDownloadListener(TypefaceAdapter adapter, FontInfo bean, AbstractLoader loader, TypefaceAdapter.ViewHolder holder) {
            super();
            this.adapterRef = new WeakReference<>(adapter);
            this.typefaceRef = new WeakReference<>(bean);
            this.loaderRef = new WeakReference<>(loader);
            this.holderRef = new WeakReference<>(holder);
        }

        @Override
        public void onQueue(AbstractLoader loader) {
        }

        @Override
        public void onStart(AbstractLoader loader) {
            FontInfo typeface = typefaceRef == null ? null : typefaceRef.get();
            AbstractLoader tmpLoader = loaderRef == null ? null : loaderRef.get();
            if (typeface != null && tmpLoader != null && isEqual(typeface, tmpLoader)) {
                TypefaceAdapter.ViewHolder holder = holderRef == null ? null : holderRef.get();
                if (holder != null) {
                    holder.ivDownload.setVisibility(View.GONE);
                    holder.cpvProgress.setVisibility(View.VISIBLE);
                    // Resets the ring so a reused holder does not show an earlier download's
                    // percent.
                    holder.cpvProgress.setPercent(0);
                }

                TypefaceAdapter adapter = adapterRef == null ? null : adapterRef.get();
                if (adapter != null) {
                    adapter.addList(typeface);
                }
            }
        }

        @Override
        public void onProgressUpdate(float percent) {
            FontInfo typeface = typefaceRef == null ? null : typefaceRef.get();
            AbstractLoader tmpLoader = loaderRef == null ? null : loaderRef.get();
            if (typeface != null && tmpLoader != null && isEqual(typeface, tmpLoader)) {
                TypefaceAdapter.ViewHolder holder = holderRef == null ? null : holderRef.get();
                if (holder != null) {
                    // The percent is truncated, so 42.9 shows as 42.
                    holder.cpvProgress.setPercent((int) percent);
                }

            }
        }

        @Override
        public void onCancel(AbstractLoader loader) {
            FontInfo typeface = typefaceRef == null ? null : typefaceRef.get();
            AbstractLoader tmpLoader = loaderRef == null ? null : loaderRef.get();
            if (typeface != null && tmpLoader != null && isEqual(typeface, tmpLoader)) {
                TypefaceAdapter.ViewHolder holder = holderRef == null ? null : holderRef.get();
                if (holder != null) {
                    // Cancelling restores the download icon so the font can be requested again.
                    holder.ivDownload.setVisibility(View.VISIBLE);
                    holder.cpvProgress.setVisibility(View.GONE);
                }
            }
        }

        @Override
        public void onFinish(AbstractLoader loader) {
            FontInfo typeface = typefaceRef == null ? null : typefaceRef.get();
            AbstractLoader tmpLoader = loaderRef == null ? null : loaderRef.get();
            if (typeface != null && tmpLoader != null && isEqual(typeface, tmpLoader)) {
                TypefaceAdapter.ViewHolder holder = holderRef == null ? null : holderRef.get();
                if (holder != null) {
                    holder.ivDownload.setVisibility(View.GONE);
                    holder.cpvProgress.setVisibility(View.GONE);
                }
                TypefaceAdapter adapter = adapterRef == null ? null : adapterRef.get();
                if (adapter != null) {
                    // Applies the font only if it was the most recently started download.
                    adapter.updateTypefaceBean(typeface);
                }
            }
        }
    }

    @Override
    public void onItemClick(View view) {
        // The tag holds the position set in setData, so a click only resolves for an item that has
        // been bound.
        int options = (Integer) view.getTag(R.id.tag_first);
        FontInfo bean = mDataSource.get(options);
        // Fonts that need no file and fonts already on disk are applied at once; the others go
        // through a download.
        if ((TextUtils.isEmpty(bean.path) && TextUtils.isEmpty(bean.downloadLink) || TypefaceUtils.fileExists(bean.path))) {
            useSticker(bean);
        } else {
            //需要下载资源
            AbstractLoader loader = InstanceHolder.getInstance().findLoader(bean.path);
            TypefaceAdapter.ViewHolder holder = (TypefaceAdapter.ViewHolder)view.getTag(R.id.tag_second);
            // An existing loader for this path just gets the listener. Otherwise a new
            // TypefaceDownloader is created and the listener is attached before the loader is
            // added to InstanceHolder.
            if (loader == null) {
                loader = new TypefaceDownloader(bean);
                downloadListener(bean, loader,holder);
                InstanceHolder.getInstance().addLoader(loader);
            } else {
                downloadListener(bean, loader,holder);
            }
        }
    }

    /**
     * Does not redraw; the list must be refreshed for the change to show.
     */
    public void setSelectedIndex(int selectedIndex) {
        mSelectedIndex = selectedIndex;
    }

    public void setApplyListener(TypefaceApplyListener applyListener) {
        mApplyListener = applyListener;
    }

    public interface TypefaceApplyListener {
        void onTypefaceApplied(FontInfo bean);
    }
}
