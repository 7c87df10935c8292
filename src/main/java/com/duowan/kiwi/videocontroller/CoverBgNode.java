/*
 * Paints the video view's background from the current video's cover image. When the node's view is
 * created it fetches a video ticket from the data module and binds to its cover URL. Each URL
 * delivered goes to updateBackground, which loads the image asynchronously and sets a blurred copy
 * as the background, or plain black when the URL is empty or the load fails. The binding is
 * removed when the activity is destroyed. The load callbacks read the videoView field at
 * completion time.
 */
package com.duowan.kiwi.videocontroller;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;

import com.duowan.ark.ArkValue;
import com.duowan.ark.app.BaseApp;
import com.duowan.ark.bind.ViewBinder;
import com.duowan.ark.util.KLog;
import com.duowan.biz.util.image.IImageLoaderStrategy;
import com.duowan.biz.util.image.ImageLoader;
import com.duowan.kiwi.hyvideoview.BaseVideoView;
import com.duowan.kiwi.hyvideoview.HYVideoView;
import com.duowan.kiwi.videocontroller.data.IHYVideoDataModule;
import com.duowan.kiwi.videocontroller.data.IHYVideoTicket;
import com.dallevex.mtp.utils.FP;

import app.core.BlurUtils;
import app.core.ContainerViewNode;
import app.core.ServiceCenter2;

public class CoverBgNode extends ContainerViewNode {
    public final static String TAG = CoverBgNode.class.getSimpleName();

    public IHYVideoTicket videoTicket;
    public BaseVideoView videoView;

    public CoverBgNode(HYVideoView videoView) {
        this.videoView = videoView;
    }

    @Override
    public void onViewCreated(View view) {
        super.onViewCreated(view);
        // The ticket is looked up per context and may be null; in that case nothing is bound and
        // this node never updates the background.
        videoTicket = ServiceCenter2.getService(IHYVideoDataModule.class).getVideoTicket(getContext());
        if( null != videoTicket ){
            videoTicket.bindingVideoCoverUrl(this, new ViewBinder<CoverBgNode, String>() {
                @Override
                public boolean bindView(CoverBgNode node, String url) {
                    // Every cover URL the ticket pushes, including an empty one, goes through
                    // updateBackground.
                    updateBackground(url);
                    return false;
                }
            });
        }else {
            KLog.error(TAG,"HYVideoTicket is null");
        }
    }

    @Override
    public void onActivityDestroy() {
        super.onActivityDestroy();
        if( null != videoTicket ){
            // Unbinds using the same node that was passed when binding, so the ticket stops
            // calling updateBackground once the activity is gone.
            videoTicket.unbindingVideoCoverUrl(this);
        }
    }

    public final void updateBackground(String url) {
        // Without a target view there is nothing to paint, so the call returns before any image
        // load starts.
        if (null == videoView) {
            if (ArkValue.debuggable()) {
                KLog.debug(TAG, "updateHyVideoViewBg videoView is null");
            }
            return;
        }

        // An empty or missing URL skips the load entirely and falls back to a black background
        // right away.
        if (FP.empty(url)) {
            videoView.setBackgroundColor(Color.BLACK);
            if (ArkValue.debuggable()) {
                KLog.debug(TAG, "updateHyVideoViewBg cover url is empty");
            }
            return;
        }
        ImageLoader.getInstance().loaderImage(videoView, url, null, new IImageLoaderStrategy.BitmapLoadListener() {
            @Override
            public void onLoadingComplete(Bitmap bitmap) {
                if (ArkValue.debuggable()) {
                    KLog.debug(TAG, "updateHyVideoViewBg imageLoad Complete");
                }
                // The loaded bitmap is blurred with radius 16.0f before it is wrapped as the
                // background drawable.
                CoverBgNode.this.videoView
                        .setBackground(new BitmapDrawable(BlurUtils.blurBitmap(BaseApp.gContext, bitmap, 16.0f)));
            }

            @Override
            public void onLoadingFail(String s) {
                if (ArkValue.debuggable()) {
                    KLog.debug(TAG, "updateHyVideoViewBg imageLoad fail");
                }
                // A failed load gives the same black background as the empty-URL case.
                CoverBgNode.this.videoView.setBackgroundColor(Color.BLACK);
            }
        });
    }
}
