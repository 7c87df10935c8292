/*
 * Draws each danmaku item from an inflated view layout that shows the item's text, a nickname, a
 * level-based background, a badge, an avatar frame and an avatar bitmap. prepare starts loading
 * the item's DanmakuImageWare image, always on the main looper, posting through mHandler when
 * called from another thread. The loaded bitmap is handed to the ware, and onBindViewHolder later
 * reads imageWare.bitmap to fill the icon. releaseResource clears the item's tag and extra data,
 * after which prepare and onBindViewHolder return early for that item. The view holder wraps
 * measure, layout and draw so exceptions from the base class are dropped.
 */
package com.dallevex.ciku.danmaku.stuffer;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.os.Looper;
import android.text.TextPaint;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.duowan.live.common.widget.CircleImageView;
import com.dallevex.ciku.danmaku.R;
import com.dallevex.ciku.danmaku.model.DanmakuData;
import com.dallevex.ciku.danmaku.model.DanmakuImageWare;
import com.dallevex.ciku.danmaku.util.StyleUtils;
import com.dallevex.ciku.master.flame.danmaku.danmaku.model.android.AndroidDisplayer;
import com.dallevex.ciku.master.flame.danmaku.danmaku.model.android.ViewCacheStuffer;
import com.dallevex.live.utils.image.ImageLoaderListener;

import app.core.DanmakuItem;
import app.core.ImageLoader2;

/**
 * View cache stuffer class
 */
public class LiveViewCacheStuffer extends ViewCacheStuffer<LiveViewCacheStuffer.StufferViewHolder> {

    public Context mContext;

    /**
     * Bound to the main looper, so runnables posted by prepare run on the UI thread no matter
     * which thread calls prepare.
     */
    public Handler mHandler;

    public LiveViewCacheStuffer(Context context) {
        this.mContext = context;
        this.mHandler = new Handler(Looper.getMainLooper());
    }

    /**
     * Looks up the child views once when the layout is inflated, so each later bind reuses them;
     * the casts assume the layout defines these ids with matching view types.
     */
    public static class StufferViewHolder extends ViewCacheStuffer.ViewHolder {

        public final CircleImageView mIcon;
        public final TextView mText;
        public final TextView mNicknameText;
        public final View mDanmakuLayout;
        public ImageView mBadgeImage;
        public ImageView mAvaterOuter;
        public StufferViewHolder(View view) {
            super(view);
            mIcon = (CircleImageView) view.findViewById(R.id.icon);
            mText = (TextView) view.findViewById(R.id.danmaku_body);
            mNicknameText = (TextView) view.findViewById(R.id.name);
            mDanmakuLayout = view.findViewById(R.id.danmaku_layout);
            mBadgeImage = (ImageView) view.findViewById(R.id.badge);
            mAvaterOuter = (ImageView) view.findViewById(R.id.avatar_outer);
        }

        @Override
        public void measure(int i, int i2) {
            // Any exception from base measuring is dropped rather than rethrown to the danmaku
            // renderer; draw and layout below follow the same pattern.
            try {
                super.measure(i, i2);
            } catch (Exception ignored) {
            }
        }

        @Override
        public void draw(Canvas canvas, AndroidDisplayer.DisplayerConfig displayerConfig) {
            try {
                super.draw(canvas, displayerConfig);
            } catch (Exception ignored) {
            }
        }

        @Override
        public void layout(int left, int top, int right, int bottom) {
            try {
                super.layout(left, top, right, bottom);
            } catch (Exception ignored) {
            }
        }
    }

    private void loadImage(final DanmakuImageWare imageWare) {

        ImageLoader2.loadImage(mContext, imageWare.getImageUri(), imageWare.getWidth(),imageWare.getHeight(), new ImageLoaderListener() {
            @Override
            public void onLoadSuccess(Object bitmapDrawable) {
                // Accepts either a BitmapDrawable or a raw Bitmap; any other result type fails the
                // cast with a ClassCastException.
                Bitmap bitmap = bitmapDrawable instanceof BitmapDrawable ? ((BitmapDrawable) bitmapDrawable).getBitmap() : (Bitmap) bitmapDrawable;
                imageWare.onResourceReady(bitmap);
            }

            @Override
            public void onFail() {

            }
        });
    }

    @Override
    public void prepare(DanmakuItem item, boolean fromWorkerThread) {
        // Items flagged by isAfterTimer skip image loading entirely.
        if (item.isAfterTimer()) {
            return;
        }
        DanmakuData userData = (DanmakuData) item.extraData;
        if (userData == null) {
            return;
        }
        final DanmakuImageWare imageWare = (DanmakuImageWare) userData.tag;
        if (imageWare == null) {
            return;
        }


        // Already on the main thread, so the load starts right away instead of being queued behind
        // other posted work.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            loadImage(imageWare);
        } else {
            // image loading has to start on the main thread
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    loadImage(imageWare);
                }
            });
        }
    }

    @Override
    public void releaseResource(DanmakuItem danmakuItem) {
        // clear cache & release resource
        DanmakuData userData = (DanmakuData) danmakuItem.extraData;
        if (userData != null) {
            // The tag is cleared before the extra data is detached, because afterwards the item no
            // longer points to this data.
            userData.tag(null);
        }
        danmakuItem.setExtraData(null);
    }

    @Override
    public StufferViewHolder onCreateViewHolder(int viewType) {
        // when a new ViewHolder instance created
        Log.e("DFM", "onCreateViewHolder:" + viewType);
        // Inflated with no parent, so the root's layout params from the XML are not applied.
        View view = View.inflate(mContext, R.layout.qh_layout_stuffer_danmaku, null);
        return new StufferViewHolder(view);
    }

    @Override
    public void onBindViewHolder(int position, StufferViewHolder viewHolder, DanmakuItem danmakuItem, AndroidDisplayer.DisplayerConfig displayer, TextPaint textPaint) {
        // Copies the renderer's paint settings onto the body text before the text size is set; the
        // nickname view does not receive them.
        if (textPaint != null) {
            try {
                viewHolder.mText.getPaint().set(textPaint);
            } catch (Exception e) {
            }
        }
        // refresh TextView data
        DanmakuData userData = (DanmakuData) danmakuItem.extraData;

        if (userData == null) {
            return;
        }

        try{
            viewHolder.mText.setText(danmakuItem.text);
            // textScale is applied as a pixel size to both the body and the nickname, so the two
            // always match.
            viewHolder.mText.setTextSize(TypedValue.COMPLEX_UNIT_PX, danmakuItem.textScale);
            viewHolder.mNicknameText.setText(userData.nickname);
            viewHolder.mNicknameText.setTextSize(TypedValue.COMPLEX_UNIT_PX, danmakuItem.textScale);
        } catch (Exception e) {
        }

        try {
            // A zero field falls back to the level, e.g. backgroundResource 0 with level 6 uses
            // getBackground(6); badgeIcon 0 with level 9 gives nobleIconId(9), which is 0.
            int backgroundResource = (userData.backgroundResource == 0 ? StyleUtils.getBackground(userData.level) : userData.backgroundResource);
            int badgeIcon = (userData.badgeIcon == 0 ? StyleUtils.nobleIconId(userData.level) : userData.badgeIcon);

            viewHolder.mDanmakuLayout.setBackgroundResource(backgroundResource);
            viewHolder.mBadgeImage.setImageResource(badgeIcon);
            // The avatar frame always comes from the level; a level outside 1 to 7 yields 0, and
            // setImageResource(0) leaves the frame without an image.
            viewHolder.mAvaterOuter.setImageResource(StyleUtils.nobleAvatarOuterId(userData.level));

            DanmakuImageWare imageWare = (DanmakuImageWare) userData.tag;

            // Holders are reused across items, so the icon is cleared first; otherwise the
            // previous item's avatar would stay when this item has no ware or no bitmap.
            viewHolder.mIcon.setImageDrawable(null);

            if (imageWare == null) {
                return;
            }

            Bitmap bitmap = imageWare.bitmap;

            // Without a loaded bitmap the icon stays empty.
            if (bitmap != null) {
                viewHolder.mIcon.setImageBitmap(bitmap);
            }
        } catch (Exception e){
        }
    }
}
