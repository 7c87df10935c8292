/*
 * Receives the outcome of a feedback upload. The error codes are grouped by range: 1xxxx for error
 * codes returned by the server, 2xxxx for failed requests and 3xxxx for local file read or
 * chunking errors.
 */
package com.dallevex.mtp.feedback.api;

public interface IProgressListener {
    /****************************************** 上传过程中，服务端错误码 *********************************************/
    /**
     * 向服务端上报反馈信息，服务端返回错误码
     */
    int SERVER_ERROR_ADDFEEDBACK_RESULT	= 10001;

    /**
     * 向服务端上报反馈信息，服务端返回空值
     */
    int SERVER_ERROR_ADDFEEDBACK_EMPTY = 10002;

    /**
     * 向服务端请求文件段信息，服务端返回错误码
     */
    int SERVER_ERROR_REMOTEFILERANGE_RESULT = 10003;

    /**
     * 向服务端上传文件段信息，服务端返回错误码
     */
    int SERVER_ERROR_UPLOAD_RESULT = 10004;

    /****************************************** 上传过程中，上传 URL 返回错误码 ************************************/
    /**
     * 向服务端上报反馈信息失败
     */
    int NETWORK_ERROR_ADDFEEDBACK = 20001;

    /**
     * 向服务端请求文件段信息失败
     */
    int NETWORK_ERROR_REMOTEFILERANGE = 20002;

    /**
     * 向服务端上传文件段信息失败
     */
    int NETWORK_ERROR_UPLOAD = 20003;

    /****************************************** 本地错误码 ****************************************************/
    /**
     * 读取日志文件失败
     */
    int LOCAL_ERROR_GET_FILE_FAILED = 30001;

    /**
     * 日志文件超过最大限制
     */
    int LOCAL_ERROR_FILE_TOO_LARGE = 30002;

    /**
     * 文件分块发生错误
     */
    int LOCAL_ERROR_FILE_CHUNK_SIZE = 30003;

    /**
     * 读取文件分块错误
     */
    int LOCAL_ERROR_READ_CHUNK_FILE = 30004;

    /**
     * Called when the upload succeeds.
     */
    void onSuccess();
    @Deprecated
    void onFail(String result);
    /**
     * The error code is one of the constants above, and result holds the accompanying text.
     */
    void onFail(int errCode, String result);

    /**
     * Reports the uploaded length against the total length, both in the same units.
     */
    void onProgress(long haveUpLoadLength, long totalLength);

    /**
     * Reports the total log size; LOCAL_ERROR_FILE_TOO_LARGE is the matching error code.
     */
    void onLogFileSizeTooLarge(long logFileTotalSize);
}
