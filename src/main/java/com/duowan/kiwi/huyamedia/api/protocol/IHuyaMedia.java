package com.duowan.kiwi.huyamedia.api.protocol;

import android.app.Activity;

import androidx.fragment.app.Fragment;

import com.guoxiaoxing.phoenix.core.model.MediaEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * 媒体服务: picking, previewing and compressing images and videos.
 */
public interface IHuyaMedia {

    /**
     * 选择相册媒体文件, at most maxPickNumber of fileType; the result comes back to the activity's
     * onActivityResult under requestCode.
     */
    void pickMedia(Activity activity, int maxPickNumber, int fileType, int requestCode);

    /**
     * 选择相册媒体文件; 拍摄的视频最长 videoSecond 秒, 最大 maxVideoSize M
     */
    void pickMedia(Activity activity, int maxPickNumber, int fileType, int videoSecond, int maxVideoSize, int requestCode);

    /**
     * 选择相册媒体文件; the result comes back to the fragment's onActivityResult under requestCode.
     */
    void pickMedia(Fragment fragment, int maxPickNumber, int fileType, int requestCode);

    /**
     * 选择相册媒体文件; 拍摄的视频最长 maxVideoSecond 秒
     */
    void pickMedia(Fragment fragment, int maxPickNumber, int fileType, int maxVideoSecond, int requestCode);

    /**
     * 按动态的样式预览已选的媒体, opened at pos
     */
    void previewAsMoment(Activity activity, List<MediaEntity> pickedMedias, int pos, boolean previewGifEnable);

    /**
     * 图片预览弹窗, opened at currentPosition of imageUrls.
     */
    void previewImageDialog(Activity activity, int currentPosition, boolean showDownload, boolean previewGifEnable, ArrayList<String> imageUrls);

    /**
     * 压缩图片; gif 只在 compressGif 为 true 时压缩
     */
    void compressImages(ArrayList<MediaEntity> images, boolean compressGif, OnImageCompressCallback callback);

    /**
     * 压缩视频
     */
    void compressVideo(MediaEntity video, OnVideoCompressCallback callback);

    interface OnImageCompressCallback {
        void onComplete(List<MediaEntity> images, boolean success);
    }

    interface OnVideoCompressCallback {
        void onProgress(int present);

        void onComplete(MediaEntity video, boolean success);
    }
}
