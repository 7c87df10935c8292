/*
 * Converts between the media picker's MediaEntity and the upload model UploadItem, one at a time
 * or as lists. Going forward, an entity becomes an item only if it has a local or online path, and
 * its media type maps to upload codes 2 image, 1 video, 3 audio. Its width and height collapse to
 * a direction value. Going back, those codes map to media types again, and the direction expands
 * to a width or height of 1. A compressed path is kept only when it differs from the original and
 * the file exists. The list versions skip null or unconvertible entries and never return null.
 */
package com.duowan.kiwi.base.moment.data;

import android.text.TextUtils;
import android.util.Log;

import com.duowan.ark.util.KLog;
import com.guoxiaoxing.phoenix.core.model.MediaEntity;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.core.MediaFileType;
import app.core.ListUtils;

/**
 * moment 中 UploadItem 与 MediaEntity 之间的转换
 */
public class DataConvertUtils {

    public static final String TAG = "moment-DataConvertUtils";

    public static UploadItem convertMediaEntity2UploadItemUnchecked(MediaEntity mediaEntity) {
        String filePath = mediaEntity.localPath;
        String compressPath = mediaEntity.compressPath;
        String fileMd5 = mediaEntity.fileMd5;
        String onlinePath = mediaEntity.onlinePath;
        String thumbPath = mediaEntity.onlineThumbnailPath;
        // With no compressed path, the original path is used for both.
        // convertUploadItem2MediaEntity later reads equal paths as not compressed.
        if (TextUtils.isEmpty(compressPath)) {
            compressPath = filePath;
        }

        UploadItem uploadItem = null;
        // An entity with neither a local nor an online path yields null, which the list conversion
        // drops.
        if (!TextUtils.isEmpty(filePath) || !TextUtils.isEmpty(onlinePath)) {
            uploadItem = new UploadItem(filePath, compressPath);

            int mediaFileType = mediaEntity.fileType;
            // Any type other than image, video or audio leaves code 0; only the unset type is also
            // logged.
            int uploadFileType = 0;
            if (mediaFileType == MediaFileType.imageType()) {
                uploadFileType = 2;
            } else if (mediaFileType == MediaFileType.videoType()) {
                uploadFileType = 1;
            } else if (mediaFileType == MediaFileType.audioType()) {
                uploadFileType = 3;
            } else if (mediaFileType == MediaFileType.unsetType()) {
                Log.e(TAG, "getUploadItem() error !!! file type may not set!");
            }

            if (!TextUtils.isEmpty(fileMd5)) {
                uploadItem.setFileMd5(fileMd5);
            }
            uploadItem.setNetUrl(onlinePath);
            uploadItem.setCompressedNetUrl(thumbPath);
            uploadItem.setFileType(uploadFileType);

            int width = mediaEntity.width;
            int height = mediaEntity.height;
            // Only the direction derived from width and height is stored on the item. The reverse
            // conversion therefore cannot restore the real size.
            int iDirection = UploadItem.getDirection(width, height);
            KLog.info(TAG, "convertMediaEntity2UploadItemUnchecked w:%s, h:%s", width, height);
            uploadItem.setIDirection(iDirection);
            uploadItem.setIDuration((int) mediaEntity.duration);
        }
        return uploadItem;
    }

    @NotNull
    public static ArrayList<UploadItem> convertMediaEntityList2UploadItemList(List<MediaEntity> mediaEntityList) {
        // A null input gives an empty list rather than null, keeping the @NotNull contract.
        if (mediaEntityList == null) {
            return new ArrayList<>(0);
        }
        final int listSize = mediaEntityList.size();
        final ArrayList<UploadItem> list = new ArrayList<>(listSize);
        // Null entries and entities without any path are skipped, so the result can be shorter
        // than the input. The debug log shows both sizes.
        if (listSize > 0) {
            for (MediaEntity mediaEntity : mediaEntityList) {
                if (mediaEntity == null) {
                    continue;
                }
                UploadItem uploadItem = convertMediaEntity2UploadItemUnchecked(mediaEntity);
                if (uploadItem != null) {
                    ListUtils.add(list, uploadItem);
                }
            }
        }
        KLog.debug(TAG, "convertMediaEntityList2UploadItemList() %s --> %s", listSize, list.size());
        return list;
    }

    @Nullable
    public static MediaEntity convertUploadItem2MediaEntity(@Nullable UploadItem uploadItem) {
        if (uploadItem == null) {
            return null;
        }
        String filePath = uploadItem.getLocalUrl();
        String compressPath = uploadItem.getLocalCompressedUrl();
        int fileType = MediaFileType.defaultType();
        String mimeType = "";
        // These codes mirror the forward mapping. Any other code, including 0, keeps the default
        // type and an empty mime type; audio also gets no mime type.
        switch (uploadItem.getFileType()) {
            case 2:
                fileType = MediaFileType.imageType();
                mimeType = MediaFileType.imageMimeType(filePath);
                break;
            case 1:
                fileType = MediaFileType.videoType();
                mimeType = MediaFileType.videoMimeType(filePath);
                break;
            case 3:
                fileType = MediaFileType.audioType();
                break;
        }
        // Equal paths mean no separate compressed file was made, for example when the forward
        // conversion reused the original path for an empty compressed path.
        boolean isFullScreen = Objects.equals(filePath, compressPath);

        // The short-circuit skips the file check when the paths are equal. Otherwise the
        // compressed file must still exist on disk, else the entity gets an empty compressPath and
        // isCompressed false.
        boolean isCompressed = !isFullScreen && new File(compressPath).exists();
        String remoteCompressUrl = isCompressed ? compressPath : "";
        int iDirection = uploadItem.getIDirection();
        int width = 0;
        int height = 0;
        // Direction 1 gives width 1 and height 0, and direction 2 gives height 1 and width 0. Any
        // other value leaves both at 0, so only the orientation survives.
        switch (iDirection) {
            case 1:
                width = 1;
                break;
            case 2:
                height = 1;
                break;
            default:
                break;
        }
        return MediaEntity.newBuilder().localPath(filePath).compressPath(remoteCompressUrl)
                .onlinePath(uploadItem.getNetUrl())
                .onlineThumbnailPath(uploadItem.getCompressedNetUrl())
                .isCompressed(isCompressed).duration(uploadItem.getIDuration()) // 视频时长
                .width(width)
                .height(height)
                .fileMd5(uploadItem.getFileMd5()).fileType(fileType).mimeType(mimeType).build();
    }

    /**
     * List<UploadItem> ---> List<MediaEntity>
     */
    @NotNull
    public static ArrayList<MediaEntity> convertUploadItemList2MediaEntityList(@Nullable List<UploadItem> uploadItemList) {
        // A null list gives an empty result, and null items are dropped because
        // convertUploadItem2MediaEntity returns null for them.
        ArrayList<MediaEntity> listResult = new ArrayList<>();
        if (uploadItemList != null) {
            for (UploadItem uploadItem : uploadItemList) {
                MediaEntity mediaEntity = convertUploadItem2MediaEntity(uploadItem);
                if (mediaEntity != null) {
                    ListUtils.add(listResult, mediaEntity);
                }
            }
        }
        return listResult;
    }
}
