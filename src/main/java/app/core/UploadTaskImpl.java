/*
 * Drives one video upload as a chain of asynchronous server calls, each started from the previous
 * call's success callback: fetch upload domains, initialise the upload, initialise the video, then
 * send the file in 2 MiB chunks one at a time. Any step that fails goes to handleError, which
 * turns the failing step and the exception into two numeric codes for the listener. The status
 * field is shared by every step, and each step returns early once it reads CANCELED. run starts
 * the chain, and token and domain are filled in by earlier steps before later ones read them.
 */
package app.core;

import android.annotation.SuppressLint;

import androidx.annotation.NonNull;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkError;
import com.android.volley.ParseError;
import com.android.volley.ServerError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.duowan.ark.util.KLog;
import com.duowan.kiwi.base.upload.data.UploadStatus;
import com.duowan.kiwi.base.upload.impl.upload.UploadJsonFunction;
import com.duowan.kiwi.base.upload.impl.upload.UploadTask;
import com.duowan.kiwi.base.upload.impl.upload.model.CancelUploadModel;
import com.duowan.kiwi.base.upload.impl.upload.model.DomainModel;
import com.duowan.kiwi.base.upload.impl.upload.model.UploadException;
import com.duowan.kiwi.base.upload.impl.upload.model.UploadInitModel;
import com.duowan.kiwi.base.upload.impl.upload.model.VideoInitModel;
import com.dallevex.mtp.data.exception.CacheNotFoundError;
import com.dallevex.mtp.data.exception.DataException;
import com.dallevex.mtp.data.exception.DataNetworkException;
import com.dallevex.mtp.data.exception.NoAvailableNetworkException;
import com.dallevex.mtp.data.exception.NoStrategyException;
import com.dallevex.mtp.data.exception.ParseException;
import com.dallevex.mtp.data.exception.PermissionException;
import com.dallevex.mtp.data.exception.TransportException;
import com.dallevex.mtp.data.exception.ValidationException;
import com.dallevex.mtp.hyns.wup.WupError;

import java.io.File;
import java.util.Collection;
import java.util.List;
import java.util.Random;

import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

public class UploadTaskImpl implements UploadTask {

    private static final String TAG = "UploadTaskImpl";

    /**
     * Handler code in normal
     */
    private static final int GET_DOMAIN_HANDLER = 1;
    /**
     * Passed to handleError when the upload-init call fails; mapErrorCode turns it into 201, or
     * 202 for an UploadException.
     */
    private static final int UPLOAD_INIT_HANDLER = 2;

    /**
     * handler when first start or resume upload
     */
    private static final int VIDEO_INIT_HANDLER = 3;

    /**
     * handler when retry upload error
     */
    private static final int UPLOAD_VIDEO_HANDLER = 4;


    /**
     * 标准错误码：按出错步骤取基础码，UploadException 时再加1
     */
    private static final int PARAM_ERROR_CODE = 101;
    /**
     * Bases 201, 301 and 401 go with the upload-init, video-init and chunk-upload steps, which
     * mapErrorCode pairs with handler codes 2, 3 and 4.
     */
    private static final int DOMAIN_ERROR_CODE = 201;
    private static final int SECURITY_ERROR_CODE = 301;
    private static final int UPLOAD_ERROR_CODE = 401;

    /**
     * Source of every request argument; one getter can feed several parameters, for example
     * getTitle is the chunk file uid and the id in every listener callback, and getStartTime is
     * used as the file size in bytes.
     */
    private VideoInfoHolder params;
    /**
     * Optional receiver of progress, init, finish, error and cancel events; every call is
     * null-checked, and cancelUpload clears it so later callbacks reach no one.
     */
    private OnUploadListener listener;

    /**
     * Set by uploadInit on codes 1, 2 or 3; it becomes the chunk uploadId, and cancelUpload needs
     * it, with a non-empty title, before asking the server to cancel.
     */
    private String token;

    /**
     * Starts INVALID, becomes UPLOADING on run, then FINISHED, ERROR or CANCELED.
     */
    private UploadStatus status = UploadStatus.INVALID;
    /**
     * One host picked at random from the domain list; it is sent to upload init and cancel, forms
     * the chunk URL, and is reported in onFinish and onError, where it is still null if the domain
     * step failed.
     */
    private String domain;
    private List<String> domainList;

    //上传开始时间，用于计算cdnSpeed（网速）
    private long startTime;


    /**
     * The listener may be null; params must not be.
     */
    public UploadTaskImpl(@NonNull VideoInfoHolder params, OnUploadListener listener) {
        this.params = params;
        this.listener = listener;
    }

    /**
     * Raw-typed alias of isCollectionEmpty; a null collection counts as empty.
     */
    static boolean isEmptyList(Collection collection) {
        return isCollectionEmpty(collection);
    }

    public static boolean isCollectionEmpty(Collection<?> collection) {
        return null == collection || collection.isEmpty();
    }

    /**
     * A null or zero-length sequence counts as empty.
     */
    private static boolean isTextEmpty(CharSequence string) {
        return isEmptyText(string);
    }

    private static boolean isEmptyText(CharSequence string) {
        return string == null || string.length() == 0;
    }

    private void setStatus(UploadStatus status) {
        this.status = status;
    }

    /**
     * Marks the task UPLOADING before the domain request goes out, so isUploading is true while it
     * is in flight.
     */
    private void startRealUpload() {
        KLog.info(TAG, "real start upload");

        setStatus(UploadStatus.UPLOADING);

        getDomains();
    }

    private void getDomains() {
        KLog.info(TAG, "enter getDomains");
        if (status == UploadStatus.CANCELED) {
            return;
        }

        // The request is asynchronous; the chain continues only inside onResponse, and a transport
        // failure arrives in onError and is reported under handler 1.
        new UploadJsonFunction.GetDomainApi(params.getTitle()) {

            @Override
            public void onError(DataException e) {
                KLog.info(TAG, "getDomains error " + e);
                handleError(GET_DOMAIN_HANDLER, e);
            }

            @SuppressLint("AvoidExMethodDefaultNull")
            @Override
            public void onResponse(DomainModel response, boolean fromCache) {
                super.onResponse(response, fromCache);
                KLog.info(TAG, "GetDomainApi response.code = " + response.code + "response.msg = " + response.msg);
                // A server code other than 1, or code 1 with an empty list, fails the step with an
                // UploadException, which mapErrorCode reports as 102.
                if (response.code == 1) {
                    if (!isEmptyList(response.result)) {
                        updateProgress(3);
                        domainList = response.result;
                        // nextInt(size) gives an index from 0 to size-1, so with three domains
                        // each has a one-in-three chance; the list was checked non-empty just
                        // above, so the bound is positive.
                        domain = ListUtils.get(response.result, new Random().nextInt(response.result.size()), null);
                        KLog.info(TAG, "GetDomainApi domainlist = " + response.result + "domain = " + domain + "fuid =" + params.getTitle());
                        KLog.info(TAG, "getDomains success get random domain " + domain);
                        uploadInit();
                    } else {
                        handleError(GET_DOMAIN_HANDLER, new UploadException(response.code, "domain list empty"));
                    }
                } else {
                    handleError(GET_DOMAIN_HANDLER, new UploadException(response.code, response.msg));
                }
            }
        }.execute();
    }

    private void uploadInit() {
        KLog.info(TAG, "enter uploadInit");
        if (status == UploadStatus.CANCELED) {
            return;
        }
        // Category and level are captured here and later passed to videoInit, whose parameters
        // call them ticket and type.
        String category = params.getCategory();
        int level = params.getLevel();
        // Used only to measure the file length for the speed figure when the server reports the
        // file already uploaded.
        final File file = new File(params.getCoverUrl());
        new UploadJsonFunction.UploadInitApi(params.getPosition(), params.getTitle(), params.getSummary(), params.getStartTime(),
                params.getTitle(), String.valueOf(params.getEndTime()), category, level, domain) {
            @Override
            public void onError(DataException e) {
                KLog.info(TAG, "uploadInit error" + e.getMessage());
                handleError(UPLOAD_INIT_HANDLER, e);
            }

            @Override
            public void onResponse(UploadInitModel response, boolean fromCache) {
                super.onResponse(response, fromCache);

                KLog.info(TAG, "uploadInit response.code = " + response.code + "response.msg = " + response.msg);
                int ret = response.code;
                // Codes 1 to 3 all mean the server accepted the upload, so the token is stored and
                // the listener gets the video id, parsed with 0 as the fallback, before the
                // branches below pick how to continue.
                if (ret == 1 || ret == 2 || ret == 3) {
                    token = response.token;
                    long vid = ParseUtil2.parseLong(response.vid, 0L);
                    if (listener != null) {
                        listener.onUploadInit(params.getTitle(), vid);
                    }
                    KLog.info(TAG, "uploadInit vid:" + vid);
                }

                // Code 1 is a fresh upload, so the video init starts from chunk 1.
                if (ret == 1) {
                    KLog.info(TAG, "uploadInit success");
                    updateProgress(5);

                    videoInit(1, category, level);//正常流程
                }
                //文件已上传完成
                else if (ret == 2) {
                    // Code 2 means the server already holds the whole file, so no chunk is sent
                    // and the task finishes here.
                    KLog.info(TAG, "uploadInit success file has upload finish");

                    //计算cdnSpeed（网速）
                    float duration = startTime == 0 ? 0.1f : (System.currentTimeMillis() - startTime) / 1000f;
                    // Speed is file length over elapsed seconds; while startTime is still 0, which
                    // holds until chunk 1 is sent in this task, 0.1 s is assumed, so a
                    // 1,000,000-byte file reports 10,000,000.
                    int cdnSpeed = (int) (file.length() / MathUtils2.safeDivide(duration, 1f));
                    //返回JSON（CDN路径）
                    JSONObject result = new JSONObject();
                    try {
                        KLog.info(TAG, "uploadInit success response = " + response);
                        // Missing URLs become empty strings so the JSON always carries both keys;
                        // errorCode holds the server code as text, here "2".
                        result.put("sourceUrl", response.sourceUrl == null ? "" : response.sourceUrl);
                        result.put("coverUrl", response.coverUrl == null ? "" : response.coverUrl);
                        result.put("errorCode", String.valueOf(ret));
                    } catch (Exception e) {
                        KLog.info(TAG, "uploadInit success but error!error = " + e.getMessage());
                    }
                    KLog.info(TAG, "uploadInit success file has upload finishresult = " + result);
                    // The result goes to the listener as a JSON string.
                    uploadSuccess(cdnSpeed, String.valueOf(result));
                }
                //文件不完整，可以断点
                else if (ret == 3) {
                    // Code 3 resumes an interrupted upload: the first number in msg, a bracketed
                    // comma list, becomes the chunk to send next.
                    updateProgress(5);
                    String msg = response.msg;
                    KLog.info(TAG, "uploadInit success file has upload part of " + msg);
                    // Stripping the brackets turns "[4,5,6]" into "4,5,6", whose first entry gives
                    // 4, and "[7]" into "7"; "[]" becomes empty and resumes at chunk 1.
                    msg = msg.replace("[", "");
                    msg = msg.replace("]", "");
                    int resumeFileSeq;
                    if (isTextEmpty(msg)) {
                        resumeFileSeq = 1;
                        //没有分片信息时从第一片开始
                        videoInit(resumeFileSeq, category, level);
                    } else {
                        if (msg.contains(",")) {
                            String[] spilt = msg.split(",");
                            // An entry that does not parse falls back to 0 through the defaults
                            // passed here.
                            String s = ArrayUtils2.getString(spilt, 0, "0");
                            resumeFileSeq = ParseUtil2.parseInt(s, 0);
                        } else {
                            resumeFileSeq = ParseUtil2.parseInt(msg.trim(), 0);
                        }
                        videoInit(resumeFileSeq, category, level);
                    }

                }
                //文件错误,需返回错误
                else {
                    // Any other code fails the step, reported as 202 with the server code as the
                    // sub-code.
                    handleError(UPLOAD_INIT_HANDLER, new UploadException(response.code, response.msg));
                }
            }
        }.execute();
    }

    /**
     * ticket and type receive the category and level from uploadInit; resumeFileSeq is the 1-based
     * chunk number to send first.
     */
    private void videoInit(int resumeFileSeq, String ticket, int type) {
        KLog.info(TAG, "enter videoInit");
        if (status == UploadStatus.CANCELED) {
            return;
        }
        new UploadJsonFunction.VideoInitApi(params.getTitle(), String.valueOf(params.getTitle()), ticket, type) {
            @Override
            public void onResponse(VideoInitModel response, boolean fromCache) {
                super.onResponse(response, fromCache);

                KLog.info(TAG, "VideoInitApi response.code = " + response.code + " | response.msg =" + response.msg);
                int ret = response.code;
                // Only code 1 continues; every other code fails with handler 3, reported as 302
                // with the server code.
                if (ret == 1) {
                    KLog.info(TAG, "videoInit success");
                    updateProgress(7);//初始化结束

                    //按2M（2*1024*1024）一片计算分片数
                    int faction = (params.getStartTime()) % (2 * 1024 * 1024L) > 0 ? 1 : 0;
                    // Chunk count is the size divided by 2,097,152 bytes, rounded up: 5,242,880
                    // bytes is 2 whole chunks plus a remainder, so 3 chunks.
                    int fileVersion = (int) ((params.getStartTime()) / (2 * 1024 * 1024L) + faction);

                    UploadChunkTask.UploadChunkInfo info = new UploadChunkTask.UploadChunkInfo();
                    info.uploadId = token;
                    info.fileUid = params.getTitle();
                    info.version = fileVersion;
                    info.fileSeq = resumeFileSeq;
                    // chunkIndex is the 0-based twin of fileSeq, and both advance together after
                    // each accepted chunk.
                    info.chunkIndex = resumeFileSeq - 1;
                    info.yyuid = String.valueOf(params.getEndTime());
                    info.ticket = ticket;
                    // The path from getCoverUrl is the file whose chunks are read.
                    info.filePath = params.getCoverUrl();
                    info.fileSize = params.getStartTime();
                    info.bizTag = params.getPosition();

                    uploadVideo(info);
                } else {
                    handleError(VIDEO_INIT_HANDLER, new UploadException(response.code, response.msg));
                }
            }

            @Override
            public void onError(DataException e) {
                KLog.info(TAG, "videoInit error " + e.getMessage());
                handleError(VIDEO_INIT_HANDLER, e);
            }
        }.execute();
    }

    /**
     * Sends one chunk and, from the chunk callback, either sends the next by calling itself with
     * the same info object or finishes; retries re-enter here with retryCount raised.
     */
    private void uploadVideo(final UploadChunkTask.UploadChunkInfo info) {
        KLog.info(TAG, "enter uploadVideo all seq " + info.version + " upload seq " + info.fileSeq);
        if (status == UploadStatus.CANCELED) {
            return;
        }
        // version is the total chunk count. A resume position past the end fails with handler 0,
        // which maps to code -1. The listener is told only when one is set.
        if (info.version < info.fileSeq) {
            if (listener != null) {
                handleError(0, new UploadException(0, "totalfseq little than fseq"));
            } else {
                setStatus(UploadStatus.ERROR);
            }
            return;
        }
        // startTime marks the first attempt at chunk 1 only, so a retry of chunk 1 does not
        // restart the clock.
        if (info.fileSeq == 1 && info.retryCount <= 0) {
            startTime = System.currentTimeMillis();
        }

        // prev is the share already done, (fileSeq-1)*100/version, and progress adds 70/version
        // for the chunk now sent: with 4 chunks at chunk 2 that is 25 + 17 = 42, the 17 truncated
        // from 17.5.
        final int prev = (int) ((info.fileSeq - 1) * 100 * 1f / MathUtils2.safeDivide(info.version, 1));
        final int progress = (int) ((70f) / MathUtils2.safeDivide(info.version, 1));
        KLog.info(TAG, "upload prev progress " + prev + "_" + progress);
        updateProgress(prev + progress);

        // UploadConfig2.useHttps picks the scheme; the host is the domain chosen in getDomains.
        info.url = (UploadConfig2.useHttps ? "https://" : "http://")
                + domain + "/index.php?r=upload/chunk";


        new UploadChunkTask() {
            @Override
            public void onChunkUploaded(UploadChunkInfo info1, String response) {
                try {

                    KLog.info(TAG, "UploadChunkTask all seq " + info.version + " upload seq " + info.fileSeq + "response = " + response);
                    // A body that is not JSON or lacks an integer code throws, and the catch below
                    // treats it as a failed chunk to retry.
                    JSONObject jsonObj = new JSONObject(new JSONTokener(response));
                    int retCode = jsonObj.getInt("code");
                    // Codes 1 and -16 both count as an accepted chunk.
                    if ((retCode == 1) || retCode == -16) {
                        KLog.info(TAG, "all seq " + info.version + " upload seq " + info.fileSeq + " success ");
                        // With 4 chunks, chunk 2 accepted reports 50 and sends chunk 3; only the
                        // acceptance of chunk 4 leads to the finish branch.
                        if (info.fileSeq < info.version) {
                            int nowprogress = (int) ((info.fileSeq * 100 * 1f) / MathUtils2.safeDivide(info.version, 1));
                            KLog.info(TAG, "upload progress " + nowprogress);
                            updateProgress(nowprogress);
                            // newInfo is the same object as info, so fileSeq, chunkIndex and
                            // retryCount change in place and the next chunk starts with a fresh
                            // retry budget.
                            UploadChunkTask.UploadChunkInfo newInfo = info;
                            ++newInfo.fileSeq;
                            ++newInfo.chunkIndex;
                            newInfo.retryCount = 0;
                            uploadVideo(newInfo);
                        } else {
                            KLog.info(TAG, "all seq " + info.version + " upload success ");
                            //计算cdnSpeed（网速）
                            float duration = (System.currentTimeMillis() - startTime) / 1000f;
                            // Speed is bytes per second: a 10,000,000-byte file sent in 4 s gives
                            // 2,500,000.
                            int cdnSpeed = (int) (info.fileSize / MathUtils2.safeDivide(duration, 1f));
                            //返回JSON（CDN路径）
                            JSONObject result = new JSONObject();
                            try {
                                KLog.info(TAG, "uploadVideo all seq success response = " + jsonObj.toString());
                                // getString throws when a key is missing; the catch keeps whatever
                                // keys were already put, so the listener may get a partial result.
                                result.put("sourceUrl", jsonObj.getString("sourceUrl"));
                                result.put("coverUrl", jsonObj.getString("coverUrl"));
                                result.put("errorCode", String.valueOf(retCode));
                            } catch (Exception e) {
                                KLog.error(TAG, "all seq  upload success but error!!! | error = " + e.getMessage());
                            }
                            KLog.info(TAG, "all seq  upload success result = " + result);
                            uploadSuccess(cdnSpeed, String.valueOf(result));
                        }
                    } else if (retCode == 2) { //文件已上传完成
                        KLog.info(TAG, "all seq " + info.version + " upload success ");
                        //计算cdnSpeed（网速）
                        float duration = (System.currentTimeMillis() - startTime) / 1000f;
                        int cdnSpeed = (int) (info.fileSize / MathUtils2.safeDivide(duration, 1f));
                        //返回JSON（CDN路径）
                        JSONObject result = new JSONObject();

                        try {
                            KLog.info(TAG, "uploadVideo all seq success response = " + jsonObj.toString());
                            result.put("sourceUrl", jsonObj.getString("sourceUrl"));
                            result.put("coverUrl", jsonObj.getString("coverUrl"));
                            result.put("errorCode", String.valueOf(retCode));
                        } catch (Exception e) {
                            KLog.info(TAG, "all seq  upload success but error!!! | error = " + e.getMessage());
                        }
                        KLog.info(TAG, "all seq  upload success result = " + result);
                        uploadSuccess(cdnSpeed, String.valueOf(result));
                    } else {
                        // -17 and every other code are retried the same way; they differ only in
                        // the message the exception carries.
                        if (retCode == -17) {
                            KLog.error(TAG, "upload video is not a video file");
                            retryUpload(info1, new UploadException(retCode, "upload video is not a video file"));//这里要重试
                        } else {
                            KLog.error(TAG, jsonObj.getString("msg"));
                            retryUpload(info1, new UploadException(retCode, jsonObj.getString("msg")));//这里要重试
                        }
                    }
                } catch (Exception e) {
                    // Parse failures share the retry path with rejected chunks.
                    retryUpload(info1, e);
                }
            }

            @Override
            public void onChunkFailed(UploadChunkInfo info, Exception e) {
                KLog.info(TAG, "UploadChunkTask error " + (e != null ? e.getMessage() : "no message"));
                // Transport failures share the same retry budget as rejected responses.
                retryUpload(info, e);
            }
        }.uploadChunk(info);
    }

    /**
     * Resends the same chunk while retryCount is under 2, so a chunk is attempted at most three
     * times; after that the last error is reported under handler 4, as 401 or, for an
     * UploadException, 402.
     */
    private void retryUpload(UploadChunkTask.UploadChunkInfo info, Exception error1) {
        final int MAX_COUNT = 2;
        KLog.error(TAG, "uploadVideo error ", error1);
        if (info.retryCount < MAX_COUNT) {
            KLog.info(TAG, "retry upload count " + (info.retryCount + 1));
            ++info.retryCount;
            uploadVideo(info);
        } else {
            handleError(UPLOAD_VIDEO_HANDLER, error1);
        }
    }

    private void uploadSuccess(int cdnSpeed, String result) {
        KLog.info(TAG, "uploadSuccess speech %d", cdnSpeed);
        // Status is set before the final progress report, so isComplete is already true when the
        // listener hears 100.
        setStatus(UploadStatus.FINISHED);
        updateProgress(100);

        if (listener != null) {
            listener.onFinish(params.getTitle(), cdnSpeed, domain, result);
        }
    }

    /**
     * Sets ERROR, then reports two codes: the step code from the handler and the sub-code from the
     * exception; an empty domain list, an UploadException built from server code 1 under handler
     * 1, gives 102 and 1.
     */
    private void handleError(int handlerCode, Exception e) {
        //错误状态
        setStatus(UploadStatus.ERROR);
        boolean exceptionUploadModel = (e instanceof UploadException);
        int mCode = mapErrorCode(handlerCode, exceptionUploadModel);
        // The message passed below is null for an exception created without one.
        int errorCode = resolveErrorCode(e);
        if (listener != null) {
            listener.onError(params.getTitle(), domain, mCode, errorCode, e.getMessage());
        }
    }

    /**
     * 用于转化子错误码
     */
    private int mapErrorCode(int handlerCode, boolean isUploadModelException) {
        int errorCode = -1;
        switch (handlerCode) {
            case GET_DOMAIN_HANDLER:
                errorCode = PARAM_ERROR_CODE;
                if (isUploadModelException) {
                    errorCode += 1;
                }
                break;
            case UPLOAD_INIT_HANDLER:
                errorCode = DOMAIN_ERROR_CODE;
                if (isUploadModelException) {
                    errorCode += 1;
                }
                break;
            case VIDEO_INIT_HANDLER:
                errorCode = SECURITY_ERROR_CODE;
                if (isUploadModelException) {
                    errorCode += 1;
                }
                break;
            case UPLOAD_VIDEO_HANDLER:
                errorCode = UPLOAD_ERROR_CODE;
                if (isUploadModelException) {
                    errorCode += 1;
                }
                break;
        }
        //其他异常错误
        return errorCode;
    }

    /**
     * 用于mTP错误码转化
     */
    private int resolveErrorCode(Exception e) {
        // Checks run in order and the first match wins; anything unmatched, including a
        // VolleyError or DataException of an unlisted subclass, yields -1.
        int errorCode = -1;

        if (e instanceof UploadException) {
            errorCode = ((UploadException) e).mCode;
        } else if (e instanceof WupError) {
            errorCode = ((WupError) e).mCode;
        } else if (e.getCause() instanceof WupError) {
            // A WupError set as the cause of another exception still yields its own code, because
            // this check comes before the Volley and data branches.
            errorCode = ((WupError) e.getCause()).mCode;
        } else if (e instanceof VolleyError) {
            // Volley failures map to HTTP-like numbers; NoConnectionError, a NetworkError subclass
            // in Volley, lands on 500.
            if (e instanceof ServerError) {
                errorCode = 502;
            } else if (e instanceof TimeoutError) {
                errorCode = 408;
            } else if (e instanceof ParseError) {
                errorCode = 101;
            } else if (e instanceof AuthFailureError) {
                errorCode = 401;
            } else if (e instanceof NetworkError) {
                errorCode = 500;
            }
        } else if (e instanceof JSONException) {
            errorCode = 101;
        } else if (e instanceof DataException) {
            // DataException subclasses get 101 to 107, except DataNetworkException, which shares
            // 500 with Volley's NetworkError.
            if (e instanceof ParseException) {
                errorCode = 101;
            } else if (e instanceof ValidationException) {
                errorCode = 102;
            } else if (e instanceof PermissionException) {
                errorCode = 103;
            } else if (e instanceof TransportException) {
                errorCode = 104;
            } else if (e instanceof CacheNotFoundError) {
                errorCode = 105;
            } else if (e instanceof NoStrategyException) {
                errorCode = 106;
            } else if (e instanceof DataNetworkException) {
                errorCode = 500;
            } else if (e instanceof NoAvailableNetworkException) {
                errorCode = 107;
            }
        }
        return errorCode;
    }

    /**
     * Progress is a percentage: 3, 5 and 7 mark the set-up steps, each chunk reports from the
     * prev-plus-share and per-chunk formulas, and success sends 100.
     */
    private void updateProgress(int progress) {
        KLog.info(TAG, "updateProgress %d", progress);
        if (listener != null) {
            listener.onProgress(params.getTitle(), progress);
        }
    }

    /**
     * Delegates to cancelUpload, which ignores repeat calls.
     */
    @Override
    public void cancel() {
        cancelUpload();
    }

    @Override
    public boolean isCanceled() {
        return status == UploadStatus.CANCELED;
    }

    @Override
    public boolean isComplete() {
        return status == UploadStatus.FINISHED;
    }

    @Override
    public boolean isFailed() {
        return status == UploadStatus.ERROR;
    }

    @Override
    public boolean isUploading() {
        return status == UploadStatus.UPLOADING;
    }

    /**
     * Runs only the first step; the rest happen in request callbacks, so this returns before the
     * upload ends.
     */
    @Override
    public void run() {
        startRealUpload();
    }

    /**
     * Stops only steps not yet started: the status check at the top of each step ends the chain
     * there.
     */
    private void cancelUpload() {
        KLog.info(TAG, "enter cancelUpload");
        if (status == UploadStatus.CANCELED) {
            return;
        }
        setStatus(UploadStatus.CANCELED);

        if (listener != null) {
            listener.onCancel(params.getTitle());
        }
        // Cleared after onCancel so callbacks from requests already sent reach no listener.
        listener = null;

        // The server is told only once uploadInit has stored a token; its reply is only logged.
        if (!isEmptyText(params.getTitle()) && !isEmptyText(token)) {
            UploadJsonFunction.CancelUploadApi api = new UploadJsonFunction.CancelUploadApi(params.getTitle(), token,
                    String.valueOf(params.getEndTime()), params.getCategory(), params.getLevel(), domain) {
                @Override
                public void onError(DataException e) {
                    KLog.error(TAG, "cancelUpload error" + e.getMessage());
                }

                @Override
                public void onResponse(CancelUploadModel response, boolean fromCache) {
                    super.onResponse(response, fromCache);
                    if (response.code == 1) {
                        KLog.info(TAG, "cancelUpload success");
                    } else {
                        KLog.info(TAG, "cancelUpload error code=%d, msg=%s", response.code, response.msg);
                    }
                }
            };
            api.execute();
        }
    }
}
