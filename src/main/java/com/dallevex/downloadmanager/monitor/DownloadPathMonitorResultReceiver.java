/*
 * Carries download-path events across processes through an Android ResultReceiver. On the sending
 * side, reportEvent packs the event code, download info and extra data into a Bundle under the
 * three key constants, and forwardResult sends it through the wrapped receiver if one was given,
 * otherwise through this instance. On the receiving side, onReceiveResult unpacks the same keys
 * and passes them to the static clientMonitor, which the handler constructor sets and every
 * instance in the process shares.
 */
package com.dallevex.downloadmanager.monitor;

import android.os.Bundle;
import android.os.Handler;
import android.os.ResultReceiver;

import com.dallevex.downloadmanager.NewDownloadInfo;

import app.core.DownloadLog2;

/**
 *  通过 ResultReceiver 把下载路径上的事件转发给客户端的监听者
 */
public class DownloadPathMonitorResultReceiver extends ResultReceiver implements IDownloadPathMonitor {

    public static final String TAG = "DownloadPathMonitorResultReceiver";

    public static IDownloadPathMonitor clientMonitor;

    public DownloadPathMonitorResultReceiver(Handler handler, IDownloadPathMonitor monitor) {
        super(handler);
        clientMonitor = monitor;
        DownloadLog2.debugf(TAG, "client : add monitor %s", monitor);
    }

    /**
     * Wraps a receiver obtained elsewhere so that forwardResult sends through it instead of
     * through this instance.
     */
    public DownloadPathMonitorResultReceiver(ResultReceiver resultReceiver) {
        super(null);
        this.resultReceiver = resultReceiver;
    }

    public ResultReceiver resultReceiver = null;

    public final void forwardResult(int resultCode, Bundle data) {
        if (resultReceiver != null) {
            resultReceiver.send(resultCode, data);
        } else {
            send(resultCode, data);
        }

    }

    public static final String KEY_EVENT = "key_event";
    public static final String KEY_INFO = "key_info";
    public static final String KEY_EXTRA_DATA = "key_extra_data";

    public static final int CODE_ON_REPORT_EVENT = 1;

    @Override
    public void onReceiveResult(int resultCode, Bundle resultData) {
        super.onReceiveResult(resultCode, resultData);

        // The class loader is set before reading the Parcelable and Serializable entries so that
        // unparcelling can find NewDownloadInfo and MonitorExtraData.
        resultData.setClassLoader(DownloadPathMonitorResultReceiver.class.getClassLoader());

        if (null == clientMonitor) {
            DownloadLog2.info(TAG, "clientMonitor is null !!! stop report event !!!");
            return;
        }

        if (CODE_ON_REPORT_EVENT == resultCode) {
            int event = resultData.getInt(KEY_EVENT);
            NewDownloadInfo downloadInfo = resultData.getParcelable(KEY_INFO);
            MonitorExtraData extraData = (MonitorExtraData) resultData.getSerializable(KEY_EXTRA_DATA);

            clientMonitor.reportEvent(event, downloadInfo, extraData);
        }
    }

    @Override
    public void reportEvent(int event, NewDownloadInfo downloadInfo, MonitorExtraData extraData) {
        Bundle dataBundle = new Bundle();
        dataBundle.putInt(KEY_EVENT, event);
        dataBundle.putParcelable(KEY_INFO, downloadInfo);
        dataBundle.putSerializable(KEY_EXTRA_DATA, extraData);
        forwardResult(CODE_ON_REPORT_EVENT, dataBundle);
    }
}
