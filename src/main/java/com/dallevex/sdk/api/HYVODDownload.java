/*
 * Manages VOD downloads through HYMedia requests, keyed by URL. The single instance from
 * getInstance sends an init request for its download path. It keeps a map from each URL to a
 * stream id taken from HYMedia.getStreamID. start, pause, resume, delete and the progress and
 * state queries each build a request object from that id and the URL bytes and pass it to
 * requestMethod. Results arrive as Android messages on a Handler registered with HYMedia, which
 * forwards them to the listener and drops URLs from the map on some states. release nulls the map,
 * path and ip list, after which the guarded methods throw NullPointerException.
 */
package com.dallevex.sdk.api;

import android.os.Handler;
import android.os.Message;

import com.dallevex.sdk.live.HYMedia;
import com.dallevex.sdk.live.YCMediaRequest;
import com.dallevex.sdk.live.YCMessage;
import com.dallevex.sdk.live.utils.YCLog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HYVODDownload {
    public static final String TAG = "HYSDK/VODDownload";
    /**
     * Path as bytes in the platform default charset; getDownloadPath decodes it back with the same
     * charset.
     */
    public byte[] m_DownloadPath;//下载路径
    /**
     * URL to stream id for the downloads this instance tracks; start keeps it to five entries, and
     * delete or a state message of 3 or 5 removes an entry.
     */
    public Map<String, Long> m_DownloadInfos = new HashMap<>();//已添加的下载信息
    /**
     * Volatile so the double-checked locking in getInstance publishes a fully built instance.
     */
    public static volatile HYVODDownload sInstance = null;
    public Handler mMsgHandler = null;
    public IHYVodDownloadListener listener = null;
    public List<String> ipList;

    /**
     * 默认码流类型
     */
    public static int streamType = HYConstant.STREAM_MODE_TYPE.UNKNOWN_STREAM.getType();

    public HYVODDownload(String downloadPath, List<String> ipList, IHYVodDownloadListener listener) {
        this.ipList = ipList;
        this.listener = listener;

        setDownloadPath(downloadPath);
        InitManager();
    }

    /**
     * 初始化下载路径
     */
    private void Init() {
        YCMediaRequest.YCInitDownload initDownload = new YCMediaRequest.YCInitDownload(m_DownloadPath);
        HYMedia.getInstance().requestMethod(initDownload);
    }

    private void InitManager() {
        // Handler() with no Looper binds to the constructing thread's Looper, so the first
        // getInstance call must happen on a thread that has one; callbacks then run on that
        // thread.
        mMsgHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                switch (msg.what) {
                    case 1000: {
                        YCMessage.DownloadState downloadState = (YCMessage.DownloadState) msg.obj;
                        if (listener != null) {
                            listener.onDownloadStatus(downloadState.url, HYConstant.DownloadState.valueOf(downloadState.state));
                        }
                        // States 3 and 5 end tracking of the URL, freeing a slot under the
                        // five-download limit; the listener is told before the entry is removed.
                        if (downloadState.state == 3 || downloadState.state == 5) {
                            if (downloadState.url != null && m_DownloadInfos != null) {
                                m_DownloadInfos.remove(downloadState.url);
                            }
                        }
                        break;
                    }

                    case 1001: {
                        YCMessage.DownloadProgress downloadProgress = (YCMessage.DownloadProgress) msg.obj;
                        if (listener != null) {
                            listener.onDownloadProgress(downloadProgress.url, downloadProgress.persent, downloadProgress.path);
                        }
                        break;
                    }
                    case 1002: {
                        YCMessage.CanDownloadTypes types = (YCMessage.CanDownloadTypes) msg.obj;
                        if (listener != null) {
                            listener.onDownloadTypes(types.url, types.types);
                        }
                        break;
                    }
                    default:
                        break;
                }
            }
        };
        // Registered with HYMedia and not removed anywhere in this class, including by release.
        HYMedia.getInstance().addMsgHandler(mMsgHandler);
    }

    /**
     * 获取会话实例对象
     *
     * @return 实例对象
     */
    public static HYVODDownload getInstance(String downloadPath, List<String> ipList, IHYVodDownloadListener listener) {
        // Double-checked locking on HYSDK.class; once an instance exists, later calls return it
        // and ignore their arguments, so a new path, ip list or listener must go through the
        // setters.
        if (sInstance == null) {
            synchronized (HYSDK.class) {
                if (sInstance == null) {
                    sInstance = new HYVODDownload(downloadPath, ipList, listener);
                }
            }
        }
        return sInstance;
    }

    /**
     * 开始下载
     *
     * @param downloadUrl 下载链接
     */
    public void start(String downloadUrl) {
        if (m_DownloadInfos == null || m_DownloadPath == null) {
            throw new NullPointerException("The download manager has released the resources, please reinitialize the manager");
        }

        // A URL already in the map is not restarted, and a sixth download is refused; both cases
        // only log and return, with no callback.
        if (m_DownloadInfos.containsKey(downloadUrl)) {
            YCLog.info(TAG, "Doownloading url:" + downloadUrl);
            return;
        }

        if (m_DownloadInfos.size() >= 5) {

            YCLog.info(TAG, "The number of supports has reached the maximum");
            return;
        }

        // Each new download gets a fresh stream id from HYMedia using the shared static
        // streamType; the entry is stored before the request is sent.
        long streamID = HYMedia.getInstance().getStreamID(streamType, 0, 0, null);
        m_DownloadInfos.put(downloadUrl, streamID);
        YCLog.info(TAG, "startDoownload url:" + downloadUrl + "streamID: " + streamID);
        YCMediaRequest.YCStartDownload startDownload = new YCMediaRequest.YCStartDownload(streamID, downloadUrl.getBytes(), ipList);
        HYMedia.getInstance().requestMethod(startDownload);
    }

    /**
     * 暂停下载
     *
     * @param downloadUrl 下载链接
     */
    public void pause(String downloadUrl) {
        if (m_DownloadInfos == null || m_DownloadPath == null) {
            throw new NullPointerException("The download manager has released the resources, please reinitialize the manager");
        }
        // Unknown URLs are ignored and no request is sent.
        if (m_DownloadInfos.containsKey(downloadUrl)) {
            long streamId = m_DownloadInfos.get(downloadUrl);
            YCLog.info(TAG, "pause Doownload url:" + downloadUrl + "streamID: " + streamId);
            YCMediaRequest.YCPauseDownload pauseDownload = new YCMediaRequest.YCPauseDownload(streamId, downloadUrl.getBytes(), true, ipList);
            HYMedia.getInstance().requestMethod(pauseDownload);
        }
    }

    /**
     * 恢复下载
     *
     * @param downloadUrl 下载链接
     */
    public void resume(String downloadUrl) {
        if (m_DownloadInfos == null || m_DownloadPath == null) {
            throw new NullPointerException("The download manager has released the resources, please reinitialize the manager");
        }
        long streamID = 0;
        // A URL not in the map gets a new stream id, which is stored; no five-entry limit is
        // checked here. Resuming sends the pause request with its flag false.
        if (m_DownloadInfos.containsKey(downloadUrl)) {
            streamID = m_DownloadInfos.get(downloadUrl);
        } else {
            streamID = HYMedia.getInstance().getStreamID(streamType, 0, 0, null);
            m_DownloadInfos.put(downloadUrl, streamID);
        }
        YCLog.info(TAG, "resume Doownload url:" + downloadUrl + "streamID: " + streamID);
        YCMediaRequest.YCPauseDownload pauseDownload = new YCMediaRequest.YCPauseDownload(streamID, downloadUrl.getBytes(), false, ipList);
        HYMedia.getInstance().requestMethod(pauseDownload);
    }

    /**
     * 删除下载
     *
     * @param downloadUrl 下载链接
     */
    public void delete(String downloadUrl) {
        if (m_DownloadInfos == null || m_DownloadPath == null) {
            throw new NullPointerException("The download manager has released the resources, please reinitialize the manager");
        }

        long streamID = 0;
        if (m_DownloadInfos.containsKey(downloadUrl)) {
            streamID = m_DownloadInfos.get(downloadUrl);
        } else {
            streamID = HYMedia.getInstance().getStreamID(streamType, 0, 0, null);
        }
        YCLog.info(TAG, "delete Doownload url:" + downloadUrl + "streamID: " + streamID);
        YCMediaRequest.YCDeleteDownload deleteDownload = new YCMediaRequest.YCDeleteDownload(streamID, downloadUrl.getBytes());
        HYMedia.getInstance().requestMethod(deleteDownload);
        m_DownloadInfos.remove(downloadUrl);
    }

    /**
     * 获取下载进度
     *
     * @param downloadUrl 下载链接
     * @return 进度百分比
     */
    public long getDownloadProgress(String downloadUrl) {
        if (m_DownloadInfos == null || m_DownloadPath == null) {
            throw new NullPointerException("The download manager has released the resources, please reinitialize the manager");
        }
        int result;
        long streamID = 0;

        if (m_DownloadInfos.containsKey(downloadUrl)) {
            streamID = m_DownloadInfos.get(downloadUrl);
        } else {
            streamID = HYMedia.getInstance().getStreamID(streamType, 0, 0, null);
        }
        YCMediaRequest.YCDownloadGetSchedule downloadGetSchedule = new YCMediaRequest.YCDownloadGetSchedule(streamID, downloadUrl.getBytes());
        // requestMethod reports success as a boolean. On success the percent is read back from the
        // same request object; on failure 0 is returned, which looks the same as 0 percent.
        result = HYMedia.getInstance().requestMethod(downloadGetSchedule) ? 1 : 0;
        if (result == 1) {
            YCLog.info(TAG, "getDownloadProgress url:" + downloadUrl + "streamID: " + streamID + " percent" + downloadGetSchedule.getPercent());
            return downloadGetSchedule.getPercent();
        }
        return 0;
    }

    /**
     * 获取下载状态
     *
     * @param downloadUrl 下载链接
     * @return 下载状态
     */
    public HYConstant.DownloadState getDownloadState(String downloadUrl) {
        if (m_DownloadInfos == null || m_DownloadPath == null) {
            throw new NullPointerException("The download manager has released the resources, please reinitialize the manager");
        }

        long streamID = 0;

        if (m_DownloadInfos.containsKey(downloadUrl)) {
            streamID = m_DownloadInfos.get(downloadUrl);
        } else {
            streamID = HYMedia.getInstance().getStreamID(streamType, 0, 0, null);
        }
        YCMediaRequest.YCDownloadGetState downloadGetState = new YCMediaRequest.YCDownloadGetState(streamID, downloadUrl.getBytes());
        if (HYMedia.getInstance().requestMethod(downloadGetState)) {
            YCLog.info(TAG, "getDownloadState url:" + downloadUrl + "state: " + downloadGetState.getState());
            return HYConstant.DownloadState.valueOf((int) downloadGetState.getState());
        }
        // A failed request is mapped to state 0 through DownloadState.valueOf.
        return HYConstant.DownloadState.valueOf(0);
    }

    /**
     * 目录内所有地址
     *
     * @return 地址list
     */
    public ArrayList<String> getDownloadURLs() {
        // Returns a copy of the tracked URLs; unlike the other methods it has no released check,
        // so after release it throws NullPointerException.
        ArrayList<String> urls = new ArrayList<String>(m_DownloadInfos.keySet());
        return urls;
    }

    public void setListener(IHYVodDownloadListener listener) {
        this.listener = listener;
    }

    public IHYVodDownloadListener getListener() {
        return this.listener;
    }

    public String getDownloadPath() {
        // Decodes with the default charset, the same one setDownloadPath used; after release
        // m_DownloadPath is null and this throws.
        return new String(m_DownloadPath);
    }

    public List<String> getIpList() {
        return ipList;
    }

    public void setIpList(List<String> ipList) {
        this.ipList = ipList;
    }

    public void release() {
        // sInstance is left in place, so getInstance keeps returning this object; setDownloadPath
        // restores the path but not the map, so the guarded methods keep throwing.
        m_DownloadInfos = null;
        m_DownloadPath = null;
        ipList = null;
    }

    /**
     * 配置下载下载路径
     *
     * @param path
     */
    public void setDownloadPath(String path) {
        // Sends a new init request on every call; a null path throws NullPointerException at
        // getBytes.
        m_DownloadPath = path.getBytes();
        Init();
    }
}
