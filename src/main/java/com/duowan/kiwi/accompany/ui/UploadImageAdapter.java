/*
 * RecyclerView adapter for up to eight appeal images, with an extra trailing add cell while
 * editing is allowed and no upload batch is running. In edit mode cells load local files and show
 * delete buttons and upload progress; in read-only mode they load network URLs without delete
 * buttons. Holder clicks come back through onItemSubViewClick, which deletes, opens the gallery,
 * opens a viewer on the AppealActivity host or retries a failed upload. The upload helper reports
 * through the listener methods, which find beans by local path, update their status and progress
 * and refresh their cells.
 */
package com.duowan.kiwi.accompany.ui;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.core.content.PermissionChecker;
import androidx.recyclerview.widget.RecyclerView;

import com.duowan.ark.ArkValue;
import com.duowan.ark.util.KLog;
import com.duowan.kiwi.accompany.imageupload.ImageUploadHelper;
import com.duowan.kiwi.accompany.utils.cache.ImageWorker;
import com.duowan.kiwi.accompany.widget.ProcessImageView;
import com.dallevex.mtp.utils.NetworkUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Objects;

import app.core.ImageBean;
import app.core.OnItemSubViewClickListener;
import app.core.PermissionRequestHelper;
import app.core.ListUtils;
import app.core.SystemActivityLauncher;

public class UploadImageAdapter extends RecyclerView.Adapter<UploadImageAdapter.ImageViewHolder> implements OnItemSubViewClickListener, ImageUploadHelper.OnUploadStatusListener {

    /**
     * Holds one cell's image and delete views and passes each click to the listener as the view id
     * plus the holder's layout position.
     */
    public static class ImageViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public ProcessImageView processImageView;
        public ImageView deleteButton;
        public OnItemSubViewClickListener listener;

        public ImageViewHolder(View itemView) {
            super(itemView);
            processImageView = itemView.findViewById(R.id.iv_image);
            deleteButton = itemView.findViewById(R.id.iv_delete);

            if (processImageView != null) {
                processImageView.setOnClickListener(this);
            }
            if (deleteButton != null) {
                deleteButton.setOnClickListener(this);
            }
        }

        public static ImageView getDeleteButton(ImageViewHolder viewHolder) {
            return viewHolder.deleteButton;
        }

        public static ProcessImageView getProcessImageView(ImageViewHolder viewHolder) {
            return viewHolder.processImageView;
        }

        public void setListener(OnItemSubViewClickListener listener) {
            this.listener = listener;
        }

        @Override
        public void onClick(View view) {
            int id = view.getId();
            int pos = getLayoutPosition();
            if (listener != null) {
                listener.onItemSubViewClick(id, pos);
            }
        }
    }

    public static final String TAG = "UploadImageAdapter";
    public ImageUploadHelper mUploadHelper = null;
    /**
     * The caller's list is kept as given, not copied, so both the caller and the adapter work on
     * the same entries; a null argument becomes an empty list.
     */
    public ArrayList<ImageBean> mImageBeans;
    public ImageWorker mImageFetcher;
    public final Activity mContext;
    /**
     * Set by onStart and cleared by onEnd; volatile, so a write from another thread is seen when
     * getItemCount reads it.
     */
    public volatile boolean mIsUploadRunning = false;
    //是否可操作，如果可操作则显示删除按钮，如果不可操作则不显示删除按钮
    public boolean mCanOperate = true;

    @NonNull
    public final PermissionRequestHelper mPermissionRequestHelper;

    public static final int MAX_ITEM_CNT = 8;

    public UploadImageAdapter(Activity context, ArrayList<ImageBean> data, ImageWorker imageFetcher, @NonNull PermissionRequestHelper permissionRequestHelper) {
        mContext = context;
        if (data == null) {
            mImageBeans = new ArrayList<>(0);
        } else {
            mImageBeans = data;
        }
        mImageFetcher = imageFetcher;
        mPermissionRequestHelper = permissionRequestHelper;
    }

    public void setCanOperate(boolean canOperate) {
        mCanOperate = canOperate;
    }

    /**
     * The add cell is any position at or past the last bean, and only while fewer than
     * MAX_ITEM_CNT beans exist; e.g. with 3 beans position 3 is the add cell, with 8 beans no
     * position is.
     */
    private boolean isAddMoreItem(int position) {
        int curListCnt = mImageBeans.size();
        if (curListCnt >= MAX_ITEM_CNT) {
            return false;
        }
        if (position >= curListCnt) {
            return true;
        }
        return false;
    }

    /**
     * Casts the context to AppealActivity; the only caller checks that type first.
     */
    private void viewPic(ImageBean bean) {
        if (mCanOperate) {
            ((AppealActivity) mContext).viewLocalPic(bean.getLocalPath());
        } else {
            ((AppealActivity) mContext).viewNetPic(bean.getNetUrl());
        }
    }

    /**
     * Adds one slot for the add cell only when idle, editable and below the limit; e.g. 3 beans
     * gives 4, 8 beans gives 8, and during an upload or in read-only mode it is just the bean
     * count.
     */
    @Override
    public int getItemCount() {
        int v = mImageBeans.size();
        if (!mIsUploadRunning && mCanOperate) {
            if (v >= MAX_ITEM_CNT) {
                return v;
            }
            v = mImageBeans.size() + 1;
        }
        return v;
    }

    public synchronized ImageUploadHelper getmUploadHelper() {
        return mUploadHelper;
    }

    public synchronized void setUploadHelper(ImageUploadHelper uploadHelper) {
        this.mUploadHelper = uploadHelper;
    }

    private void deleteItemByPosition(int position) {
        // After removal getItemCount is recomputed, so the last cell is refreshed too; e.g.
        // deleting one of 8 beans leaves 7 and brings back the add cell at position 7. The final
        // notifyDataSetChanged rebinds every cell.
        ListUtils.remove(mImageBeans, position);
        notifyItemRemoved(position);
        notifyItemChanged(position);
        //处理底部的加号按钮
        int dataSize = getItemCount();
        if (dataSize > 0) {
            notifyItemChanged(dataSize - 1);
        }
        notifyDataSetChanged();
    }

    @Override
    @SuppressLint({
            "LongLogTag",
            "AvoidExMethodDefaultNull"
    })
    public void onBindViewHolder(ImageViewHolder holder, int position) {
        // A recycled holder may have shown an image, so the add cell clears its bitmap, progress
        // and text.
        if (isAddMoreItem(position)) {
            //add more tip icon.
            ImageViewHolder.getDeleteButton(holder).setVisibility(View.GONE);
            ImageViewHolder.getProcessImageView(holder).setBackgroundResource(R.drawable.icon_add_picture);
            ImageViewHolder.getProcessImageView(holder).setImageBitmap(null);
            ImageViewHolder.getProcessImageView(holder).setProgress(0);
            ImageViewHolder.getProcessImageView(holder).setText("");
        } else {
            if (mCanOperate) {
                ImageViewHolder.getDeleteButton(holder).setVisibility(View.VISIBLE);
            } else {
                ImageViewHolder.getDeleteButton(holder).setVisibility(View.GONE);
            }
            ImageViewHolder.getProcessImageView(holder).setBackgroundResource(0);
            //local pic or net pic
            ImageBean bean = ListUtils.get(mImageBeans, position, null);
            if (bean == null) {
                return;
            }
            if (mCanOperate && mImageFetcher != null) {
                final String localPath = bean.getLocalPath();
                // The local path passes through a file Uri and back to a path string before being
                // handed to the image loader.
                String imagePath = Uri.fromFile(new File(localPath)).getPath();
                mImageFetcher.loadImage(imagePath, ImageViewHolder.getProcessImageView(holder));
            } else if (!mCanOperate && mImageFetcher != null) {
                mImageFetcher.loadImage(bean.getNetUrl(), ImageViewHolder.getProcessImageView(holder));
            } else {
                ImageViewHolder.getProcessImageView(holder).setBackgroundResource(0);
            }

            //update view status.
            if (mCanOperate) {
                // Status and progress are only drawn in edit mode; read-only cells show the image
                // alone.
                int status = bean.getStatus();
                int progress = bean.getProgress();
                ImageViewHolder.getDeleteButton(holder).setVisibility(View.VISIBLE);
                // Statuses 0 and 1 show no progress or text.
                if (status == 0 || 1 == status) {
                    ImageViewHolder.getProcessImageView(holder).setProgress(0);
                    ImageViewHolder.getProcessImageView(holder).setText("");
                } else if (3 == status) {
                    // upload done
                    ImageViewHolder.getProcessImageView(holder).setProgress(100);
                    String tips = mContext.getResources().getString(R.string.text_upload_done);
                    ImageViewHolder.getProcessImageView(holder).setText(tips);
                } else if (2 == status) {
                    // uploading
                    ImageViewHolder.getDeleteButton(holder).setVisibility(View.GONE);
                    ImageViewHolder.getProcessImageView(holder).setProgress(progress);
                    String tips = mContext.getResources().getString(R.string.text_upload_processing, progress + "");
                    ImageViewHolder.getProcessImageView(holder).setText(tips);
                } else if (4 == status) {
                    // network unavailable
                    ImageViewHolder.getProcessImageView(holder).setProgress(100);
                    String tips = mContext.getResources().getString(R.string.text_upload_error_net);
                    ImageViewHolder.getProcessImageView(holder).setText(tips);
                } else {
                    // Any other status, including the 7 that onItemEnd sets, shows the upload-wait
                    // text at full progress.
                    ImageViewHolder.getProcessImageView(holder).setProgress(100);
                    String tips = mContext.getResources().getString(R.string.text_upload_wait);
                    ImageViewHolder.getProcessImageView(holder).setText(tips);
                }
            }
        }
    }

    @Override
    public ImageViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_image_view, parent, false);
        ImageViewHolder holder = new ImageViewHolder(view);
        // The adapter itself receives every holder's clicks.
        holder.setListener(this);
        return holder;
    }

    @SuppressLint({"AvoidExMethodDefaultNull"})
    @Override
    public void onItemSubViewClick(int viewId, int position) {
        // After a delete the AppealActivity host, if that is the context, is told to recompute its
        // commit button.
        if (viewId == R.id.iv_delete) {
            KLog.warn(TAG, "onItemDelete, position:" + position);
            deleteItemByPosition(position);
            if (mContext instanceof AppealActivity) {
                ((AppealActivity) mContext).updateCommitBtnStatus();
            }
        } else if (viewId == R.id.iv_image) {
            if (isAddMoreItem(position)) {
                //insert new one
                if (mContext != null) {
                    // Without storage read permission it asks through the permission helper with
                    // request code 659; with permission it opens the gallery directly.
                    int permission = PermissionChecker.checkSelfPermission(mContext, Manifest.permission.READ_EXTERNAL_STORAGE);
                    if (permission != PackageManager.PERMISSION_GRANTED) {
                        mPermissionRequestHelper.requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, 659);
                    } else {
                        SystemActivityLauncher.openGallery(mContext);
                    }
                }
            } else {
                if (position >= mImageBeans.size()) {
                    //do nothing...
                } else {
                    ImageBean curImgBean = ListUtils.get(mImageBeans, position, null);
                    if (curImgBean == null) {
                        return;
                    }
                    int curStatus = curImgBean.getStatus();
                    // Statuses 0, 1 and 3 open the viewer; status 2 does nothing; any other status
                    // retries when editable and a helper is set, resetting the bean and passing
                    // its local path, the same id the upload callbacks match on.
                    if (curStatus == 0 || 1 == curStatus || 3 == curStatus) {
                        if (mContext != null && mContext instanceof AppealActivity) {
                            viewPic(curImgBean);
                        }
                    } else if (2 != curStatus && (mCanOperate && mUploadHelper != null)) {
                        //如果没有在上传状态,则提供重新上传
                        curImgBean.resetState();
                        mUploadHelper.retry(curImgBean.getLocalPath());
                    }
                }
            }
        }
    }

    @Override
    public void onStart() {
        // Hides the add cell for the whole batch; the full refresh makes getItemCount drop that
        // slot.
        mIsUploadRunning = true;
        notifyDataSetChanged();
    }

    @Override
    public void onEnd() {
        mIsUploadRunning = false;
        notifyDataSetChanged();
    }

    @Override
    public void onItemStart(String id) {
        if (ArkValue.debuggable()) {
            KLog.debug(TAG, "onItemStart() : " + id);
        }
        for (ImageBean image : mImageBeans) {
            // Beans are matched on local path, so every bean sharing the path is updated.
            if (Objects.equals(image.getLocalPath(), id)) {
                image.setStatus(2);
                image.setProgress(0);
                notifyItemChanged(ListUtils.indexOf(mImageBeans, image));
                notifyDataSetChanged();
            }
        }
    }

    @Override
    public void onItemProgress(String id, int progress) {
        if (ArkValue.debuggable()) {
            KLog.debug(TAG, String.format("onItemProgress() : id:%s, progress:%s", id, progress));
        }

        for (ImageBean image : mImageBeans) {

            if (Objects.equals(image.getLocalPath(), id)) {
                image.setStatus(2);
                image.setProgress(progress);
                notifyItemChanged(ListUtils.indexOf(mImageBeans, image));
            }
        }
    }

    @Override
    public void onItemEnd(String id, int code, String rUrl) {
        if (ArkValue.debuggable()) {
            KLog.debug(TAG, String.format("onItemEnd() : id:%s, progress:%s, rUrl:%s", id, code, rUrl));
        }

        for (ImageBean image : mImageBeans) {
            if (Objects.equals(image.getLocalPath(), id)) {
                image.setProgress(100);
                image.setRemoteUrl(rUrl);
                if (rUrl == null || rUrl.length() == 0) {
                    if (!NetworkUtils.isNetworkAvailable()) {
                        image.setStatus(4);
                    } else {
                        image.setStatus(7);
                    }
                } else {
                    image.setStatus(3);
                }
                notifyItemChanged(ListUtils.indexOf(mImageBeans, image));
            }
        }
    }
}
