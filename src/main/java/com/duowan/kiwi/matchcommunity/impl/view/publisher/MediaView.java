package com.duowan.kiwi.matchcommunity.impl.view.publisher;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.net.Uri;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.duowan.kiwi.base.moment.data.DataConvertUtils;
import com.duowan.kiwi.base.moment.data.UploadItem;
import com.duowan.kiwi.huyamedia.api.protocol.IHuyaMedia;
import com.guoxiaoxing.phoenix.core.model.MediaEntity;
import com.guoxiaoxing.phoenix.picker.ui.picker.ImagesObservable;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import app.core.MediaFileType;
import app.core.ServiceCenter2;

/**
 * The publisher's picture list: opens the picker for what is left of the nine pictures, takes the
 * picked pictures back through ImagesObservable while attached, shows them and hands them over as
 * upload items (they are uploaded with the post).
 */
public class MediaView implements ImagesObservable.ImageListener {

    private static final int MAX_PICTURE_COUNT = 9;
    private static final int REQUEST_CODE_SELECT_IMG = 0x301;

    private final Context mContext;
    private final IPublisherView mPublisherView;
    private final ArrayList<MediaEntity> mMedias = new ArrayList<>();
    private final MediaAdapter mAdapter = new MediaAdapter();

    public MediaView(Context context, IPublisherView publisherView) {
        mContext = context;
        mPublisherView = publisherView;
    }

    public void setRecyclerView(RecyclerView recyclerView) {
        recyclerView.setLayoutManager(new GridLayoutManager(mContext, 3));
        recyclerView.setAdapter(mAdapter);
    }

    public void pickPicture() {
        int left = MAX_PICTURE_COUNT - mMedias.size();
        Activity activity = getActivity(mContext);
        if (left <= 0 || activity == null) {
            return;
        }
        ServiceCenter2.getService(IHuyaMedia.class).pickMedia(activity, left, MediaFileType.imageType(), REQUEST_CODE_SELECT_IMG);
    }

    public void onAttach() {
        ImagesObservable.INSTANCE.addListener(this);
    }

    public void onDetach() {
        ImagesObservable.INSTANCE.removeListener(this);
    }

    public boolean hasMedia() {
        return !mMedias.isEmpty();
    }

    /**
     * Picked pictures are only uploaded with the post, so until then each one is still to upload.
     */
    public boolean hasUploadingMedia() {
        return hasMedia();
    }

    /**
     * @param force true replaces the list with datas, false appends to it (up to nine pictures)
     */
    public void setMedias(Object datas, boolean force) {
        if (force) {
            mMedias.clear();
        }
        if (datas instanceof List) {
            for (Object data : (List<?>) datas) {
                if (data instanceof MediaEntity && mMedias.size() < MAX_PICTURE_COUNT) {
                    mMedias.add((MediaEntity) data);
                }
            }
        }
        mAdapter.notifyDataSetChanged();
        mPublisherView.updatePicImageButtonUI(mMedias.size() < MAX_PICTURE_COUNT);
    }

    public ArrayList<UploadItem> getUploadItems() {
        return DataConvertUtils.convertMediaEntityList2UploadItemList(mMedias);
    }

    @Override
    public void updatePickedMedias(List<? extends MediaEntity> medias) {
        mPublisherView.setMedias(medias, true);
    }

    @Override
    public void appendPickedMedias(List<? extends MediaEntity> medias) {
        mPublisherView.setMedias(medias, false);
    }

    private static Activity getActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    private class MediaAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            ImageView imageView = new ImageView(parent.getContext());
            int size = parent.getResources().getDisplayMetrics().widthPixels / 3;
            imageView.setLayoutParams(new RecyclerView.LayoutParams(size, size));
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            return new RecyclerView.ViewHolder(imageView) {
            };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            MediaEntity media = mMedias.get(position);
            ((ImageView) holder.itemView).setImageURI(Uri.fromFile(new File(media.localPath)));
        }

        @Override
        public int getItemCount() {
            return mMedias.size();
        }
    }
}
