package com.duowan.kiwi.recorder.api;

import com.duowan.HUYA.LiveShareInfo;
import com.duowan.kiwi.recorder.data.UploadRequest;
import com.duowan.kiwi.recorder.listener.UploadCallback;

import java.util.ArrayList;
import java.util.List;

/**
 * The upload module interface.
 */
public interface IUploadModule {

    /**
     * Upload video to server.
     *
     * @param uploadRequest upload request info
     */
    void startUpload(UploadRequest uploadRequest);

    /**
     * Upload video to server.
     *
     * @param uploadRequest upload request info
     */
    void startUploadWithFlag(UploadRequest uploadRequest, boolean tryReissue);

    /**
     * Cancel the uploading file
     */
    void cancelUpload(String fid);

    /**
     * Upload the file to file server.
     *
     * @param callback The callback.
     */
    void uploadFile(String fid, UploadCallback callback);

    /**
     * Stores the video url for the upload with the given fid.
     */
    void updateVideoInfo(String fid, String vurl);

    /**
     * Sends the title and share info for the uploaded file with the given fid.
     */
    void submitShareInfo(String fid,String title, LiveShareInfo info, UploadRequest request);

    /**
     * Requests the share info for the given channels, with the result delivered to the listener.
     */
    void fetchShareInfo(ArrayList<Integer> joinChannels, UploadRequest request, GetShareInfoListener listener);

    /**
     * The interface to get the sharing information.
     */
    interface GetShareInfoListener {
        /**
         * Do while data has arrived.
         *
         * @param info The sharing information.
         */
        void onShareInfo(LiveShareInfo info);

        /**
         * Do while error occurs in getting process.
         *
         * @param errCode Error code
         * @param errMsg Error msg.
         */
        void onError(int errCode, String errMsg);
    }

    /**
     * Get upload list
     * @return upload request list
     */
    List<UploadRequest> getUploadList();

    /**
     * Get current upload request.
     *
     * @return Return current uploading request.
     */
    UploadRequest getCurrent();

    /**
     * Takes the given request out of the upload list.
     */
    void removeUpload(UploadRequest uploadRequest);

    /**
     * Deletes the upload identified by fid.
     */
    void deleteUpload(String fid);
}
