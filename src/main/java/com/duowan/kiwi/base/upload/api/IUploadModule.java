/*
 * Upload service that FileUploadHelper gets from ServiceCenter2: it registers a callback per fid
 * and starts the upload, and the helper cancels or unregisters that fid when it ends.
 */
package com.duowan.kiwi.base.upload.api;

import com.duowan.kiwi.base.upload.data.UploadRequest;
import com.duowan.kiwi.base.upload.listener.UploadCallback;

import java.util.List;

public interface IUploadModule {

    public void register(String fid, UploadCallback callBack);

    public void unregister(String fid);

    public void upload(UploadRequest mUploadInfo, boolean isForeground);

    public void cancelUpload(String fid);

    void deleteVideoFile(String videoPath, String compressPath);

    void deleteUploadVideo(UploadRequest req);

    List<UploadRequest> getAllUploadVideo();

}
