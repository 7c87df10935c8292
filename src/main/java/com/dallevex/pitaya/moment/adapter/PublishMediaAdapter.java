/*
 * Shows the media picked for a post in a RecyclerView: a grid of up to nine pictures with a
 * trailing add tile, a video preview, or voice items, chosen by mStyle. The items live in
 * mMediaInfos, which the constructor, appendData and resetData fill, capped at MAX_IMAGE_CNT. Each
 * position lookup first goes through isAddMoreItem, because the add tile has no entry in the list.
 * Taps on sub-views come back through onItemSubViewClick to delete an item, preview it or pick
 * more media via the IHuyaMedia service. A long press on a picture starts a manual drag, which the
 * ItemTouchHelper callback turns into a reorder of the list. appendData and resetData change the
 * list without notifying the adapter.
 */
package com.dallevex.pitaya.moment.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.media.ThumbnailUtils;
import android.os.Parcel;
import android.os.Parcelable;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.duowan.ark.ArkValue;
import com.duowan.ark.app.BaseApp;
import com.duowan.ark.util.KLog;
import com.duowan.biz.util.image.ImageLoader;
import com.duowan.kiwi.huyamedia.api.protocol.IHuyaMedia;
import com.facebook.common.util.UriUtil;
import com.guoxiaoxing.phoenix.core.model.MediaEntity;
import com.dallevex.pitaya.moment.R;
import com.dallevex.pitaya.moment.activity.PitayaPublisherActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

import app.core.GridSpacingDecoration;
import app.core.ImageConfigConstants;
import app.core.ImageOptions2;
import app.core.ItemSubViewHolder;
import app.core.ItemSubViewListener;
import app.core.MediaFileType;
import app.core.PicItemViewHolder;
import app.core.ListUtils;
import app.core.ServiceCenter2;
import app.core.TimeFormat;
import app.core.VideoItemViewHolder;

public class PublishMediaAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements ItemSubViewListener {

    /**
     * Caps both the stored list and the number of picture cells in the grid.
     */
    public static final int MAX_IMAGE_CNT = 9;
    public static final int MAX_VIDEO_CNT = 1;
    public static final int MAX_COLUMN_CNT = 3;

    /**
     * These codes double as view types, since getItemViewType returns mStyle for every position.
     */
    public static final int STYLE_NONE = 0;
    public static final int STYLE_IMAGE = 1;
    public static final int STYLE_VIDEO = 2;
    public static final int STYLE_VOICE = 3;

    /**
     * Instance initializers run before the constructor body, so these sizes come from the global
     * app context and the screen's short side, not from mCtx.
     */
    public int MOMENT_PADDING = BaseApp.gContext.getResources().getDimensionPixelOffset(2131165570);

    public int TOTAL_WIDTH = ArkValue.gShortSide - 2 * MOMENT_PADDING;

    /**
     * Example: a short side of 1080 and padding of 40 give a total width of 1000, vertical
     * 469x833, horizontal 1000x562 and square 663.
     */
    public int SINGLE_VERTICAL_WIDTH = (int) (TOTAL_WIDTH * 0.469d);

    public int SINGLE_VERTICAL_HEIGHT = 16 * SINGLE_VERTICAL_WIDTH / 9;

    public int SINGLE_HORIZONTAL_WIDTH = TOTAL_WIDTH;

    public int SINGLE_HORIZONTAL_HEIGHT = 9 * TOTAL_WIDTH / 16;

    public int SINGLE_SQUARE_SIDE = (int) (TOTAL_WIDTH * 0.663d);

    public final Context mCtx;

    public List<MediaInfo> mMediaInfos;

    public int mStyle;

    /**
     * Read first by both click handlers; while it is true, taps and long presses are ignored.
     */
    public volatile boolean mDisableClick;
    /**
     * Forwarded to previewAsMoment in onPreviewItem.
     */
    public boolean mPreviewGifEnable;

    /**
     * Spacing decoration for a grid of MAX_COLUMN_CNT columns, using a spacing dimension from the
     * context.
     */
    public final GridSpacingDecoration mItemDec;

    /**
     * Request code passed to pickMedia, so the activity can recognise the pick result.
     */
    public static final int ACTIVITY_REQUEST_CODE_SELECT_IMG = 203;
    public final ItemTouchHelper itemTouchHelper;

    public PublishMediaAdapter(Context ctx) {
        this(ctx, null);
    }

    /**
     * Copies at most MAX_IMAGE_CNT entries from dataList into a new list, so later edits do not
     * touch the caller's list. Style starts as STYLE_IMAGE.
     */
    public PublishMediaAdapter(Context ctx, List<MediaInfo> dataList) {
        mCtx = ctx;
        mDisableClick = false;
        mPreviewGifEnable = false; // 默认不开启预览gif播放
        mStyle = STYLE_IMAGE;

        mItemDec = new GridSpacingDecoration((int) mCtx.getResources().getDimension(2131165460), MAX_COLUMN_CNT);
        
        mMediaInfos = new ArrayList<>(0);
        int n = 0;
        if (dataList != null) {
            n = dataList.size();
            // An oversized list is only logged; the loop below still keeps just the first nine.
            if (n > MAX_IMAGE_CNT) {
                KLog.error("dev-test",
                           String.format("PicAdapter get Max:%s, but you put %s items!", MAX_IMAGE_CNT, n));
            }
        }
        for (int i = 0; i < n && i < MAX_IMAGE_CNT; ++i) {
            ListUtils.add(mMediaInfos, ListUtils.get(dataList, i, null));
        }
        // Drag-only callback: reorders mMediaInfos and the visible cells together.
        callback = new ItemTouchHelper.Callback() {
            @Override
            public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
                // Dragging is allowed in all four directions; swipe flags are 0, so onSwiped is
                // never needed.
                return makeMovementFlags(ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT,
                        0);
            }

            @Override
            public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
                //得到当拖拽的viewHolder的Position
                int fromPosition = viewHolder.getAdapterPosition();
                //拿到当前拖拽到的item的viewHolder
                int toPosition = target.getAdapterPosition();
                // The add tile can neither move nor be displaced, which keeps it as the last cell.
                if (isAddMoreItem(fromPosition) || isAddMoreItem(toPosition)) {
                    return false;
                }
                //移动：把拖拽的条目移到目标位置，中间的条目依次挪一位
                getMediaInfos().add(toPosition, getMediaInfos().remove(fromPosition));
                // In the grid a vertical drag jumps a whole row in one call, so the data is moved
                // the same way the view is, not swapped.
                notifyItemMoved(fromPosition, toPosition);
                return true;
            }

            @Override
            public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
            }

            //是否可以拖放目标位置（查看目标位置的item是否支持拖动）
            @Override
            public boolean canDropOver(RecyclerView recyclerView, RecyclerView.ViewHolder current, RecyclerView.ViewHolder target) {
                // Any target is accepted here; onMove then rejects the add tile.
                return true;
            }

            //是否取消长按拖动（默认为true,表示支持长按拖动，如果为false，则不能拖拽，在下面手动调用方法使之支持）
            @Override
            public boolean isLongPressDragEnabled() {
                // Automatic long-press drag is off; onItemSubViewLongClick starts the drag only
                // for a picture, not for the add tile.
                return false;
            }
        };
        itemTouchHelper = new ItemTouchHelper(callback);
    }

    public ItemTouchHelper.Callback callback;
    /**
     * Voice items have no content to bind yet; only the null check runs.
     */
    private void updateVoiceItemView(final ItemSubViewHolder holder, int position) {
        if (holder == null) {
            return;
        }
    }

    private void updateTime(TextView text, long getDuration) {
        if (text == null) {
            return;
        }
        String duration;
        // Converts the raw duration value into display text using TimeFormat.
        duration = TimeFormat.formatDuration(getDuration);
        text.setText(duration);
    }
    
    /**
     * Sizes the preview by aspect: wide gets full width at 16:9, tall gets 0.469 of the width at
     * 9:16, and equal sides get a square.
     */
    private void resetVideoPreviewSize(ImageView imageView, int w, int h) {
        if (imageView == null) {
            return;
        }

        ViewGroup.LayoutParams lp = imageView.getLayoutParams();
        if (w > h) {//宽长
            lp.width = SINGLE_HORIZONTAL_WIDTH;
            lp.height = SINGLE_HORIZONTAL_HEIGHT;
        } else if (w < h) {//高长
            lp.width = SINGLE_VERTICAL_WIDTH;
            lp.height = SINGLE_VERTICAL_HEIGHT;
        } else {//等宽高
            lp.width = lp.height = SINGLE_SQUARE_SIDE;
        }
        imageView.setLayoutParams(lp);
    }
    
    private void updateVideoItemView(final VideoItemViewHolder holder, int position) {
        if (holder == null) {
            return;
        }
        
        MediaInfo mediaInfo = getData(position);
        String vPath = mediaInfo == null ? "" : mediaInfo.getPath();
        // With no media info the path is empty; a null thumbnail then leads to the fallback
        // background.
        Bitmap b = ThumbnailUtils.createVideoThumbnail(vPath, MediaStore.Video.Thumbnails.MINI_KIND);
        int w = b == null ? 0 : b.getWidth();
        int h = b == null ? 0 : b.getHeight();
        ImageView thumbImg = null;
        View playBtn = null;
        // A missing thumbnail gives w = h = 0, so the vertical layout is chosen and
        // resetVideoPreviewSize applies the square size.
        if (w > h) { //宽 > 高
            holder.verticalLayout.setVisibility(View.GONE);
            holder.horizontalLayout.setVisibility(View.VISIBLE);
            thumbImg =holder.horizontalThumb;
            playBtn = holder.horizontalPlayIcon;
        } else {  
            holder.horizontalLayout.setVisibility(View.GONE);
            holder.verticalLayout.setVisibility(View.VISIBLE);
            thumbImg =holder.verticalThumb;
            playBtn = holder.verticalPlayIcon;
        }
        playBtn.setVisibility(View.VISIBLE);
        if (b != null) {
            thumbImg.setBackground(new BitmapDrawable(mCtx.getResources(), b));
        } else {
            thumbImg.setBackgroundResource(2131232039);
        }
        resetVideoPreviewSize(thumbImg, w, h);

        // The duration label must come from the same layout branch chosen above.
        TextView durationTv = w > h ? holder.horizontalDuration : holder.verticalDuration;
        // Shows 0 when there is no media info or no entity.
        updateTime(durationTv, mediaInfo == null ? 0 : mediaInfo.getMediaEntity() == null ? 0 : mediaInfo.getMediaEntity().duration);
    }
    
    /**
     * Pictures in the grid: 0 items gives 0 cells with no add tile, 4 gives 5 (the last is the add
     * tile), and 9 or more gives 9 with no add tile.
     */
    private int calcPicStyleItemCnt() {
        int itemCnt = getDataCnt();
        if (itemCnt == 0) {
            return 0;
        }
        if (itemCnt >= MAX_IMAGE_CNT) {
            return MAX_IMAGE_CNT;
        }
        return itemCnt + 1;//+1个添加按钮
    }


    @SuppressLint("ClickableViewAccessibility")
    private void updatePicNormalItemView(final PicItemViewHolder holder, int position) {
        if (holder == null) {
            return;
        }
        // Holders are recycled between the add tile and pictures, so visibility and background are
        // reset every time.
        holder.addMoreView.setVisibility(View.GONE);
        holder.picView.setVisibility(View.VISIBLE);
        holder.picView.setBackgroundResource(0);
        holder.picView.setLongClickable(true);
        holder.deleteView.setVisibility(View.VISIBLE);
        MediaInfo data = getData(position);
        String path = data == null ? "" : data.getPath();
        ImageLoader.getInstance().displayImage(UriUtil.getUriForFile(new File(path)).toString(),
                holder.picView, ImageOptions2.createBaseBuilder().setPlaceholderResId(ImageConfigConstants.defaultAvatarPlaceholder).build());
    }

    /**
     * Only image style has an add tile. With 4 items, only position 4 is the add tile; at the
     * limit, no position below 9 is.
     */
    private boolean isAddMoreItem(int position) {
        if (STYLE_IMAGE != mStyle) {
            return false;
        }

        if (getDataCnt() < MAX_IMAGE_CNT) {
            return position == getDataCnt();
        } else {
            //超过最大限制只显示前MAX_IMAGE_CNT张,不显示添加按钮
            return position >= MAX_IMAGE_CNT;
        }
    }


    /**
     * Returns null for the add tile and for any index outside the list.
     */
    private MediaInfo getData(int position) {
        if (isAddMoreItem(position)) {
            return null;
        }

        return ListUtils.get(mMediaInfos, position, null);
    }

    private void updatePicAddMoreItemView(final PicItemViewHolder holder, int position) {
        if (holder == null) {
            return;
        }
        // The add tile gets no long click, so it can never start a drag, and it has no delete
        // button.
        holder.picView.setLongClickable(false);
        holder.deleteView.setVisibility(View.GONE);

        holder.picView.setBackgroundResource(0);
        holder.picView.setImageResource(0);
        holder.picView.setVisibility(View.GONE);
        holder.addMoreView.setVisibility(View.VISIBLE);
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // viewType is always mStyle, so in image style the add tile and the pictures share one
        // layout. An unknown style yields a null holder.
        RecyclerView.ViewHolder vh = null;
        switch (viewType) {
            case STYLE_IMAGE: {
                View v = LayoutInflater.from(mCtx).inflate(2131494835, parent, false);
                vh = new PicItemViewHolder(v);
                break;
            }
            case STYLE_VIDEO: {
                View v = LayoutInflater.from(mCtx).inflate(2131494883, parent, false);
                vh = new VideoItemViewHolder(v);
                break;
            }
            case STYLE_VOICE: {
                View v = LayoutInflater.from(mCtx).inflate(2131494888, parent, false);
                vh = new ItemSubViewHolder(v);
                break;
            }
            default:
                break;
        }
        if (vh != null) {
            // Every holder reports its sub-view taps back to this adapter.
            if (vh instanceof PicItemViewHolder) {
                ((PicItemViewHolder) vh).setClickListener(this);
            } else if (vh instanceof VideoItemViewHolder) {
                ((VideoItemViewHolder) vh).setClickListener(this);
            } else if (vh instanceof ItemSubViewHolder) {
                ((ItemSubViewHolder) vh).setClickListener(this);
            }
        }
        return vh;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The casts assume each holder was created under the current mStyle.
        switch (mStyle) {
            case STYLE_IMAGE: {
                if (isAddMoreItem(position)) {//这里比较特殊，图片包含加号布局
                    updatePicAddMoreItemView((PicItemViewHolder) holder, position);
                } else {
                    updatePicNormalItemView((PicItemViewHolder) holder, position);
                }
                break;
            }
            case STYLE_VIDEO: {
                updateVideoItemView((VideoItemViewHolder) holder, position);
                break;
            }
            case STYLE_VOICE: {
                updateVoiceItemView((ItemSubViewHolder) holder, position);
                break;
            }
            default:break;
        }
    }

    @Override
    public int getItemViewType(int position) {
        return mStyle;
    }

    @Override
    public int getItemCount() {
        if (STYLE_IMAGE == mStyle) {
            return calcPicStyleItemCnt();
        } else if (STYLE_VIDEO == mStyle) {
            return getDataCnt();
        } else if (STYLE_VOICE == mStyle) {
            return getDataCnt();
        } else {
            return getDataCnt();
        }
    }

    @Override
    public void onItemSubViewClick(int position, int subViewId) {
        // Negative positions, such as a holder no longer attached, are ignored.
        if (isDisableClick()) {
            return;
        }
        if (position < 0) {
            return;
        }

        int itemCnt = getDataCnt();
        final String TAG = "dev-test";
        // The flag is computed here only for the debug log.
        Object[] args = new Object[]{position, isAddMoreItem(position), itemCnt, subViewId};
        KLog.debug(TAG, String.format("onItemSubViewClick pos:%s, isAddMoreItem:%s, itemCnt:%s | viewId:%s", args));
        if (R.id.media_item_del == subViewId
                || R.id.video_item_del == subViewId
                || R.id.audio_item_del == subViewId) {
            // Deletes only real items; a tap on the add tile or past the list end is ignored.
            if (!isAddMoreItem(position) && itemCnt > position) {
                ListUtils.remove(mMediaInfos, position);

                // Deleting the last item drops the count from 2 (item plus add tile) to 0, so a
                // single remove notice would not match and a full refresh is used instead.
                if (mMediaInfos.size() <= 0) {
                    notifyDataSetChanged();
                } else  {
                    notifyItemRemoved(position);
                }
                // Lets the publisher screen react to the new item count.
                if (mCtx instanceof PitayaPublisherActivity) {
                    ((PitayaPublisherActivity) mCtx).onMediaFileCntChanged();
                }
            }
        } else if (R.id.ivPic == subViewId
                    || R.id.media_item_preview == subViewId
                    || R.id.video_item_preview == subViewId
                    || R.id.mediaMask == subViewId) {
            // In image style, a tap on the add tile opens the picker and a tap on a picture opens
            // the preview.
            if (STYLE_IMAGE == mStyle && isAddMoreItem(position)) {//添加还是预览
                onAddMore();
            } else {
                onPreviewItem(position);
            }
        }
    }

    @Override
    public void onItemSubViewLongClick(int position, int subViewId, PicItemViewHolder viewHolder) {
        if (isDisableClick()) {
            return;
        }
        if (R.id.ivPic == subViewId) {
            // Starts the drag by hand, because isLongPressDragEnabled returns false.
            if (!isAddMoreItem(position) && viewHolder != null) {
                itemTouchHelper.startDrag(viewHolder);
            }
        }
    }

    @NonNull
    private ArrayList<MediaEntity> convertPicDataList2MediaEntry() {
        int picCnt = getDataCnt();
        ArrayList<MediaEntity> retList = new ArrayList<>(picCnt);
        if (picCnt <= 0) {
            return retList;
        }
        for (MediaInfo pi : mMediaInfos) {
            ListUtils.add(retList, pi.getMediaEntity());
        }
        return retList;
    }

    private void onPreviewItem(int position) {
        if (!(mCtx instanceof Activity)) {
            return;
        }

        ArrayList<MediaEntity> picDataList = convertPicDataList2MediaEntry();
        // position is the tapped cell; in image style the add tile is last, so this equals the
        // item's list index.
        ServiceCenter2.getService(IHuyaMedia.class).previewAsMoment((Activity) mCtx, picDataList, position, mPreviewGifEnable);
    }

    private void onAddMore() {
        if (!(mCtx instanceof Activity)) {
            return;
        }

        // Example: with 6 pictures the picker may return at most 3 more; at 9 or more, nothing
        // opens.
        int moreCnt = MAX_IMAGE_CNT - getDataCnt();
        if (moreCnt > 0) {

            ServiceCenter2.getService(IHuyaMedia.class).pickMedia((Activity) mCtx, moreCnt, MediaFileType.pickTypes(), ACTIVITY_REQUEST_CODE_SELECT_IMG);
        }
    }


    /**
     * Decodes filePath, shrinking it when its longer side exceeds the longer requested side.
     * Returns null for an empty path or on any decode error.
     */
    public static Bitmap getScaledBitmap(String filePath, int rqstHeight, int rqstWidth, int rqstScaleSize) {
        if (TextUtils.isEmpty(filePath)) {
            return null;
        }

        Bitmap bm = null;
        try {
            final BitmapFactory.Options options = new BitmapFactory.Options();
            // The first pass reads only the image dimensions into options and allocates no pixels.
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(filePath, options);
            final int realHeight = options.outHeight;
            final int realWidth = options.outWidth;
            final int realMax = Math.max(realHeight, realWidth);
            final int rqstMax = Math.max(rqstHeight, rqstWidth);
            if (realMax > rqstMax) {
                // Example: a 4000x3000 image with a 1000x800 request and extra scale 0 gives
                // 4000/1000 + 1 + 0 = 5.
                int ss = (realMax / rqstMax) + 1 + rqstScaleSize;
                options.inSampleSize = ss;
                options.outWidth = rqstWidth;
                options.outHeight = rqstHeight;
            }
            options.inJustDecodeBounds = false;
            bm = BitmapFactory.decodeFile(filePath, options);
        } catch (Throwable t) {
            final String TAG = "dev-test";
            KLog.warn(TAG, "getScaledBitmap Excep!", t);
        }
        return bm;
    }

    /**
     * Centre-crops src to the view's aspect ratio and returns src unchanged for a null src or a
     * non-positive size. Example: src 1000x500 with a 100x100 view gives rateSrc 2 > 1, wTar = 500
     * and x offset 250, so the result is 500x500.
     */
    private Bitmap getNiceViewBitmap(Bitmap src, double w, double h) {
        if (src == null) {
            return src;
        }
        if (w <= 0 || h <= 0) {
            return src;
        }

        double wSrc = src == null ? 0 : src.getWidth();
        double hSrc = src == null ? 0 : src.getHeight();
        double rateSrc = wSrc / hSrc;
        double rateView = w / h;
        Bitmap tar = null;
        double wTar = wSrc;
        double hTar = hSrc;
        if (rateSrc > rateView) {//宽太宽，裁减两边
            wTar = w * hSrc / h;
            tar = Bitmap.createBitmap(src, (int) ((wSrc - wTar) / 2), 0, (int) wTar, (int) hSrc);
        } else {//高太高，裁减上下
            hTar = h * wSrc / w;
            tar =  Bitmap.createBitmap(src, 0, (int) ((hSrc - hTar) / 2), (int) wSrc, (int) hTar);
        }

        Object[] args = new Object[]{
                wSrc, hSrc, rateSrc,
                w, h, rateView,
                wTar, hTar, wTar / hTar
        };
        String.format("getNiceViewBitMap() src(%s, %s):%s + view(%s, %s):%s-> dst:(%s, %s):%s", args);
        return tar == null ? src : tar;
    }

    /**
     * One picked file: its local path plus the entity used for preview.
     */
    public static class MediaInfo implements Parcelable {
        public String path;
        public MediaEntity mediaEntity;
        public MediaInfo(@NonNull MediaEntity me) {
            this.mediaEntity = me;
            // The path is copied once from localPath; setMediaEntity later leaves path unchanged.
            this.path = me.localPath;
        }
        /**
         * 获取媒体路径
         *
         * @return 媒体路径
         */
        public String getPath() {
            return path;
        }

        /**
         * 获取图片实体类
         *
         * @return 图片实体类
         */
        public MediaEntity getMediaEntity() {
            return mediaEntity;
        }

        /**
         * 设置图片实体类
         *
         * @param mediaEntity 图片实体类
         */
        public void setMediaEntity(@NonNull MediaEntity mediaEntity) {
            this.mediaEntity = mediaEntity;
        }
        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Writes the path first and then the entity; the Parcel constructor must read them
            // back in this same order.
            dest.writeString(this.path);
            dest.writeParcelable(this.mediaEntity, flags);
        }

        public MediaInfo(Parcel in) {
            this.path = in.readString();
            this.mediaEntity = in.readParcelable(MediaEntity.class.getClassLoader());
        }

        public static final Parcelable.Creator<MediaInfo> CREATOR = new Parcelable.Creator<MediaInfo>() {
            @Override
            public MediaInfo createFromParcel(Parcel source) {
                return new MediaInfo(source);
            }

            @Override
            public MediaInfo[] newArray(int size) {
                return new MediaInfo[size];
            }
        };
    }

    /**
     * Adds entries with a non-empty localPath until the list holds MAX_IMAGE_CNT; anything past
     * that is dropped without notice.
     */
    public void appendData(List<? extends MediaEntity> listNew) {
        if (listNew == null) {
            return;
        }

        for (MediaEntity me : listNew) {
            if (!TextUtils.isEmpty(me.localPath) && mMediaInfos.size() < MAX_IMAGE_CNT) {
                ListUtils.add(mMediaInfos, new MediaInfo(me));
            }
        }
    }

    /**
     * Clears the list, then refills it through the same filter and cap as appendData.
     */
    public void resetData(List<? extends MediaEntity> listNew) {
        ListUtils.clear(mMediaInfos);
        appendData(listNew);
    }

    public List<MediaInfo> getMediaInfos() {
        return mMediaInfos;
    }

    /**
     * Returns 0 when the list is null; position checks throughout rely on this count.
     */
    public int getDataCnt() {
        return mMediaInfos == null ? 0 : mMediaInfos.size();
    }

    /**
     * The new style changes the view type at every position.
     */
    public void setStyle(int style) {
        this.mStyle = style;
    }

    public int getStyle() {
        return mStyle;
    }

    @NotNull
    private ArrayList<String> getMediaKeys() {
        ArrayList<String> currentPathList = new ArrayList<>(mMediaInfos.size());
        for (MediaInfo mediaInfo : mMediaInfos) {
            String path = mediaInfo.getPath();
            if (!TextUtils.isEmpty(path)) {
                ListUtils.add(currentPathList, path);
            }
        }
        return currentPathList;
    }

    public boolean isDisableClick() {
        return mDisableClick;
    }

    public void setDisableClick(boolean disableClick) {
        this.mDisableClick = disableClick;
    }

    public void setPreviewGifEnable(boolean previewGifEnable) {
        mPreviewGifEnable = previewGifEnable;
    }
}
