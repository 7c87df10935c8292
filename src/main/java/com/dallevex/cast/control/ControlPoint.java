/*
 * Wraps a DLNA control point as one shared object that discovers renderers, tracks one selected
 * device and sends it UPnP transport actions. Discovery runs as an immediate search plus a
 * repeating search task on the work handler, and device lists reach the external listener on the
 * main handler. Selecting a device can start a one-second GetTransportInfo poll whose results are
 * debounced before a connect-state change is reported. start() and stop() run the inner control
 * point's lifecycle on its executor, and most scheduled work checks isRunning() before acting.
 */
package com.dallevex.cast.control;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dallevex.cast.OnTransportStateChangeListener;
import com.dallevex.cast.TransportState;
import com.dallevex.cast.log.ICastLog;

import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;

import app.core.PauseEvent;
import app.core.PlayCommand;
import app.core.StopRequest;
import app.core.UploadLogAction;
import app.core.RequestTask;
import app.core.PlayerConfig;
import app.core.DlnaControlPoint;
import app.core.UpnpAction;
import app.core.SubscribeHelper2;
import app.core.DeviceInteractiveAction;
import app.core.ThreadHandlers;
import app.core.CastDeviceManager;
import app.core.GetTransportInfoAction;
import app.core.DeviceAppInstaller;

/**
 * 功能描述：外部控制DLNA的点 <br/>
 */
public class ControlPoint {

    public static final String TAG = "ControlPoint";
    /**
     * Set once by getInstance; volatile so the double-checked lock sees the fully built object.
     */
    public static volatile ControlPoint sInstance;
    public final Application mAppContext;
    public final PlayInternal mPlayInternal;
    /**
     * Inner control point that does the network work; most runnables here stop when its
     * isRunning() is false.
     */
    public final DlnaControlPoint mInternal;

    @NonNull
    public final SubscribeHelper2 mSubscribeHelper;
    public Device mCurrDevice;
    public RequestTask mGetTransportStateCall;
    public Runnable mGetTransportStateTask;
    public ICastLog mLog;
    public final Runnable mSearchTask;
    public Future mStartFuture;
    public Future mStopFuture;
    public ExecutorService mExecutorService;
    /**
     * Listener registered on the inner control point; it forwards lists to mDeviceChangeListener,
     * the one the caller sets.
     */
    public OnDeviceChangeListener mOnDeviceChangeListener;
    public OnDeviceChangeListener mDeviceChangeListener;
    public Runnable mDeviceChangeCallback;
    public OnConnectStateChangeListener mConnectStateChangeListener;
    public Runnable mConnectStateChangeCallback;
    /**
     * Last connect state reported to the listener; null means nothing reported yet for the current
     * device.
     */
    public Boolean mLastConnectState;

    public volatile boolean mSearching = false;
    /**
     * Consecutive poll results that differed from mLastConnectState, or any results while it is
     * null; five in a row trigger a report.
     */
    public int mGetTransportStateCount = 0;
    /**
     * Picks the search interval: the connect timeout while true, the read timeout while false.
     */
    public boolean mOpenPanelStatus = false;
    public PlayerConfig mConfig = new PlayerConfig.Builder().build();

    {
        // Repeating search loop: each run searches and reschedules itself only if the control
        // point is still running and searching, so stopSearchTask or stop() ends the loop after
        // the current run.
        mSearchTask = new Runnable() {
            @Override
            public void run() {
                if (mInternal.isRunning() && mSearching) {
                    mInternal.search(mConfig.getRedirectLimit());
                    if (mInternal.isRunning() && mSearching) {
                        ThreadHandlers.getWorkHandler().postDelayed(this, mOpenPanelStatus ? mConfig.getConnectTimeout() : mConfig.getReadTimeout());
                    }
                }
            }
        };

        mOnDeviceChangeListener = new OnDeviceChangeListener() {
            @Override
            public void onDeviceChange(List<Device> devices) {
                if (!mInternal.isRunning()) {
                    return;
                }

                Device device = mCurrDevice;
                if (device != null) {
                    // 判断是否已经断开了
                    for (Device device1 : devices) {
                        if (device1.getDeviceId().equals(device.getDeviceId())) {
                            break;
                        }
                    }
                }
                // Every list is forwarded, whether or not the selected device is still in it.
                deviceChangeCallback(devices);
            }
        };

        mTime = System.currentTimeMillis();
        // Transport-state poll: cancels any in-flight request, sends GetTransportInfo, and
        // reschedules itself one second later only while a device is selected, the control point
        // runs and the debounce returns true.
        mGetTransportStateTask = new Runnable() {
            @Override
            public void run() {
                if (mCurrDevice == null || !mInternal.isRunning()) {
                    return;
                }
                if (mGetTransportStateCall != null) {
                    mGetTransportStateCall.cancel();
                }
                // Request start time, used only to log the round-trip in diff.
                mTime = System.currentTimeMillis();
                mGetTransportStateCall = mInternal.sendAction(mCurrDevice, new GetTransportInfoAction(), new ActionCallback() {
                    @Override
                    public void onActionDone(UpnpAction action, boolean success, Exception exception) {

                        TransportState state = ((GetTransportInfoAction) action).getTransportState();
                        boolean res = connectStateChangeCallback(state, action, exception);
                        long diff = System.currentTimeMillis() - mTime;
                        mLog.debug(TAG, "GetTransportActionResponse " + state + " res=" + res + " diff=" + diff);
                        if (mCurrDevice == null || !mInternal.isRunning() || !res) {
                            return;
                        }
                        // Removing before posting keeps a single pending poll even if another was
                        // queued meanwhile.
                        ThreadHandlers.getWorkHandler().removeCallbacks(mGetTransportStateTask);
                        ThreadHandlers.getWorkHandler().postDelayed(mGetTransportStateTask, 1000);
                    }
                });
            }
        };
    }

    public long mTime;

    public ControlPoint(Application context, @NonNull ICastLog log) {
        mAppContext = context;
        mLog = log;
        mInternal = new DlnaControlPoint(context, log, mConfig);
        mExecutorService = mInternal.getExecutor();
        mInternal.setOnDeviceChangeListener(mOnDeviceChangeListener);
        mSubscribeHelper = new SubscribeHelper2(this, mInternal, log);
        mPlayInternal = new PlayInternal(this, log);
    }

    /**
     * Debounces connect state. Example: last state true and five polls read disconnected: the
     * count reaches 5, mLastConnectState becomes false, the report is posted and false is
     * returned, which stops polling. A matching reading resets the count to 0 and returns true, so
     * polling goes on.
     */
    private boolean connectStateChangeCallback(TransportState state, UpnpAction action, Exception exception) {
        boolean res = isConnected(state);
        int value;
        if (mLastConnectState == null) {
            value = ++mGetTransportStateCount;
        } else if (mLastConnectState && !res) {
            value = ++mGetTransportStateCount;
        } else if (!mLastConnectState && res) {
            value = ++mGetTransportStateCount;
        } else {
            // A reading equal to the last reported state clears the streak of differing readings.
            value = mGetTransportStateCount = 0;
        }

        boolean delayNotify = false;
        if (value >= 5) {
            mGetTransportStateCount = 0;
            // Updated even when no listener is set, so later readings are compared with this
            // value.
            mLastConnectState = res;
            delayNotify = true;
        }

        if (delayNotify && mConnectStateChangeListener != null && mInternal.isRunning()) {
            boolean c = mLastConnectState;
            // Only the newest pending report is kept.
            ThreadHandlers.getMainHandler().removeCallbacks(mConnectStateChangeCallback);
            mConnectStateChangeCallback = new Runnable() {
                @Override
                public void run() {
                    if (mConnectStateChangeListener != null && mInternal.isRunning()) {
                        mConnectStateChangeListener.onConnectStateChanged(action, c, exception);
                    }
                }
            };
            ThreadHandlers.getMainHandler().post(mConnectStateChangeCallback);
            return res;
        }
        // Returned whenever no report was posted, so the poll keeps running.
        return true;
    }

    /**
     * Posts the list to the caller's listener on the main thread, replacing any list not yet
     * delivered, so a burst of changes delivers only the latest.
     */
    private void deviceChangeCallback(List<Device> devices) {
        if (mDeviceChangeListener != null && mInternal.isRunning()) {
            ThreadHandlers.getMainHandler().removeCallbacks(mDeviceChangeCallback);

            mDeviceChangeCallback = new Runnable() {
                @Override
                public void run() {
                    if (mDeviceChangeListener != null && mInternal.isRunning()) {
                        mDeviceChangeListener.onDeviceChange(devices);
                    }
                }
            };
            ThreadHandlers.getMainHandler().post(mDeviceChangeCallback);
        }
    }

    /**
     * Takes the current device list first, then starts an immediate search and the repeating
     * search task, and passes the caller's local devices with that list to setCacheList along with
     * the configured retry count.
     */
    private List<Device> getDevicesInside(@Nullable List<Device> localDevices) {
        List<Device> list = mInternal.getDevices();

        startSearch();
        startSearchTask();

        mInternal.setCacheList(localDevices, list, mConfig.getRetryCount());
        return list;
    }

    /**
     * Double-checked lazy singleton; later calls ignore their context and log arguments. sInstance
     * is volatile.
     */
    public static ControlPoint getInstance(Application context, @NonNull ICastLog log) {
        if (sInstance == null) {
            synchronized (ControlPoint.class) {
                if (sInstance == null) {
                    sInstance = new ControlPoint(context, log);
                }
            }
        }
        return sInstance;
    }

    /**
     * Connected means a device is selected and the state is PLAYING, TRANSITIONING or
     * PAUSED_PLAYBACK; STOPPED, NO_MEDIA or a null state counts as disconnected.
     */
    private boolean isConnected(TransportState state) {
        if (mCurrDevice == null) {
            return false;
        }
        if (state == null) {
            return false;
        }
        if (state == TransportState.PLAYING || state == TransportState.TRANSITIONING || state == TransportState.PAUSED_PLAYBACK) {
            return true;
        }
        return false;
    }

    private void startErrorCallback(@Nullable CastCallback<Boolean> callback, Throwable t) {
        mLog.error(TAG, "启动ControlPoint失败", t);
        if (callback != null) {
            // Failure is reported as false with code 3.
            callback.onCastCallback(false, 3, "启动ControlPoint失败");
        }
    }

    /**
     * Marks the start time, then posts one search with the configured buffer size to the work
     * handler; the search is skipped if the control point has stopped by then.
     */
    private void startSearch() {
        mInternal.markStartTime();
        ThreadHandlers.getWorkHandler().post(new Runnable() {
            @Override
            public void run() {

                if (mInternal.isRunning()) {
                    mInternal.search(mConfig.getBufferSize());
                }
            }
        });
    }

    /**
     * Clears any pending run first so only one search loop is scheduled, then sets mSearching so
     * the loop keeps rescheduling.
     */
    private void startSearchTask() {
        stopSearchTask();
        mLog.debug(TAG, "startSearchTask");
        ThreadHandlers.getWorkHandler().postDelayed(mSearchTask, mOpenPanelStatus ? mConfig.getConnectTimeout() : mConfig.getReadTimeout());
        mSearching = true;
    }

    public void clearDeviceMap() {
        mInternal.clearDevices();
    }

    /**
     * Replaces the config used for later intervals and limits and passes it to the inner control
     * point.
     */
    public void config(@NonNull PlayerConfig config) {
        mConfig = config;
        mInternal.updateConfig(config);
    }

    @NonNull
    public DlnaControlPoint controlPointInternal() {
        return mInternal;
    }

    public RequestTask getConnectState(Device device, CastCallback<Boolean> callback) {
        return mPlayInternal.getConnectState(device, callback);
    }

    @NonNull
    public PlayerConfig getControlPointConfig() {
        return mConfig;
    }

    /**
     * Runs on the executor: reads the search count and "state|address" before getDevicesInside
     * starts a new search, then posts the result to the main thread. A task cancelled before the
     * post runs gets no callback.
     */
    public RequestTask getDevices(final List<Device> localDevices, final CastCallback<List<Device>> callback) {
        final RequestTask task = new RequestTask();
        task.future = mExecutorService.submit(new Runnable() {
            @Override
            public void run() {
                final int resultCount = mInternal.getSearchResultCount();
                final String searchInfo = mInternal.getSearchState() + "|" + mInternal.getSearchAddress();
                final List<Device> list = getDevicesInside(localDevices);
                task.callback = new Runnable() {
                    @Override
                    public void run() {
                        if (!task.isCancelled() && callback != null) {
                            callback.onCastCallback(list, resultCount, searchInfo);
                        }
                    }
                };
                ThreadHandlers.getMainHandler().post(task.callback);
            }
        });
        return task;
    }

    public List<DeviceAppInstaller> getRemoteEquipments() {
        return CastDeviceManager.getInstance().getRemoteEquipments();
    }

    public Device getSelectedDevice() {
        return mCurrDevice;
    }

    @NonNull
    public SubscribeHelper2 getSubscribeHelper() {
        return mSubscribeHelper;
    }

    /**
     * Like the other action methods, targets whatever mCurrDevice is at call time, which may be
     * null.
     */
    public RequestTask getTransportInfoAction(ActionCallback callback) {
        return mInternal.sendAction(mCurrDevice, new GetTransportInfoAction(), callback);
    }

    @NonNull
    public Runnable getTransportStateTask() {
        return mGetTransportStateTask;
    }

    public RequestTask pauseAction(ActionCallback callback) {
        return mInternal.sendAction(mCurrDevice, new PauseEvent(), callback);
    }

    public RequestTask playAction(ActionCallback callback) {
        return mInternal.sendAction(mCurrDevice, new PlayCommand(), callback);
    }

    public RequestTask postAction(UpnpAction upnpAction, ActionCallback callback) {
        return mInternal.sendAction(mCurrDevice, upnpAction, callback);
    }

    /**
     * Switches the selected device: stops the current poll, hands the old and new devices to the
     * player and subscription helpers, and resets the debounce state. When connect is true,
     * polling starts after 3000 ms. Returns false only for a null device.
     */
    public boolean selectDevice(Device newDevice, boolean needQueryInfo, boolean connect, boolean needSubscribeIfNotConnected) {
        if (newDevice == null) {
            return false;
        }
        ThreadHandlers.getWorkHandler().removeCallbacks(mGetTransportStateTask);
        if (mGetTransportStateCall != null) {
            mGetTransportStateCall.cancel();
        }
        Device oldDevice = mCurrDevice;
        mCurrDevice = newDevice;

        mPlayInternal.updateSelectedDevice(newDevice, needQueryInfo);
        mSubscribeHelper.updateDevice(oldDevice, newDevice, needSubscribeIfNotConnected);
        mLastConnectState = null;
        mGetTransportStateCount = 0;
        if (connect) {
            ThreadHandlers.getWorkHandler().postDelayed(mGetTransportStateTask, 3000);
        }
        return true;
    }

    public void setConnectStateChangeListener(OnConnectStateChangeListener connectStateChangeListener) {
        mConnectStateChangeListener = connectStateChangeListener;
    }

    public void setDeviceActionListener(IDeviceActionListener iDeviceActionListener) {
        mSubscribeHelper.setDeviceActionListener(iDeviceActionListener);
    }

    public void setDeviceChangeListener(OnDeviceChangeListener onDeviceChangeListener) {
        mDeviceChangeListener = onDeviceChangeListener;
    }

    /**
     * Only closing the panel acts: with caching enabled the search loop restarts with the
     * read-timeout interval, otherwise searching stops. Opening only changes the interval used at
     * the next reschedule.
     */
    public void setOpenPanelStatus(boolean openPanelStatus) {
        mOpenPanelStatus = openPanelStatus;
        if (!openPanelStatus) {
            if (mConfig.isEnableCache()) {
                mInternal.markStartTime();
                startSearchTask();
            } else {
                stopSearchTask();
            }
        }
    }

    public void setTransportStateChangeListener(OnTransportStateChangeListener transportStateChangeListener) {
        mSubscribeHelper.setTransportStateListener(transportStateChangeListener);
    }

    /**
     * Cancels any pending start or stop, then on the executor stops and restarts the inner control
     * point; start() returns a Throwable on failure instead of throwing. The callback is called
     * only on failure, and success triggers one search.
     */
    public void start(@Nullable final CastCallback<Boolean> callback) {
        if (mStartFuture != null) {
            mStartFuture.cancel(true);
        }
        if (mStopFuture != null) {
            mStopFuture.cancel(true);
        }
        mStartFuture = mExecutorService.submit(new Runnable() {
            @Override
            public void run() {
                try {
                    mInternal.stop();
                    Throwable t = mInternal.start();
                    if (t != null) {
                        startErrorCallback(callback, t);
                    } else {
                        startSearch();
                    }
                } catch (Exception e) {
                    startErrorCallback(callback, e);
                }
            }
        });
    }

    public RequestTask startPlayAction(String uri, int retryCount, String
            pid, long bTime, long eTime, long nUpdateTime, String nPreloadUrl, long fileSize, ActionCallback callback) {
        return mPlayInternal.playVideo(uri, retryCount, pid, bTime, eTime, nUpdateTime, nPreloadUrl, fileSize, callback);
    }

    /**
     * Marks the control point as not running first, so queued runnables that check isRunning()
     * exit, then cancels searches, polling, the player, pending device callbacks and
     * subscriptions. The blocking stop of the inner control point runs on the executor.
     */
    public void stop() {
        mInternal.setRunning(false);
        stopCacheCheck();
        stopSearchTask();
        ThreadHandlers.getWorkHandler().removeCallbacks(mGetTransportStateTask);
        mPlayInternal.release();
        //需要先停掉回调的post请求
        ThreadHandlers.getMainHandler().removeCallbacks(mDeviceChangeCallback);
        mDeviceChangeCallback = null;
        if (mStopFuture != null) {
            mStopFuture.cancel(true);
        }
        if (mStartFuture != null) {
            mStartFuture.cancel(true);
        }
        mSubscribeHelper.release();
        mCurrDevice = null;
        mStopFuture = mExecutorService.submit(new Runnable() {
            @Override
            public void run() {
                try {
                    mInternal.stop();
                } catch (Exception e) {
                    e.printStackTrace();
                    mLog.error(TAG, "停止ControlPoint失败", e);
                }
            }
        });
    }

    public void stopCacheCheck() {
        if (mInternal != null) {
            mInternal.stopCacheCheck();
        }
    }

    /**
     * Keeps the device in a local before clearing the selection, so the unsubscribe and the Stop
     * action still reach it while polling ends.
     */
    public RequestTask stopPlayAction(ActionCallback callback) {
        Device device = mCurrDevice;
        mSubscribeHelper.unSubscribe(device);
        mCurrDevice = null;

        mPlayInternal.updateSelectedDevice(null, false);
        ThreadHandlers.getWorkHandler().removeCallbacks(mGetTransportStateTask);
        return mInternal.sendAction(device, new StopRequest(), callback);
    }

    public void stopSearchTask() {
        mLog.debug(TAG, "stopSearchTask");
        mSearching = false;
        ThreadHandlers.getWorkHandler().removeCallbacks(mSearchTask);
    }

    public RequestTask switchBarrage(boolean open, boolean format, ActionCallback actionCallback) {
        // First field is "1" when closing and "0" when opening. Example: open=true, format=false
        // gives "0|0".
        String s = (!open ? "1" : "0") + "|" + (format ? "1" : "0");
        return mInternal.sendAction(mCurrDevice, new DeviceInteractiveAction(1, s), actionCallback);
    }

    public RequestTask switchBitrate(boolean open, int bits, ActionCallback actionCallback) {
        // Example: open=false, bits=720 gives "1|720".
        String s = (!open ? "1" : "0") + "|" + bits;
        return mInternal.sendAction(mCurrDevice, new DeviceInteractiveAction(2, s), actionCallback);
    }

    @Nullable
    public RequestTask uploadLog(Device device, String filename, String content, long fileSize, ActionCallback actionCallback) {
        UploadLogAction uploadLogAction = new UploadLogAction(filename, content, fileSize);
        return mInternal.sendAction(device, uploadLogAction, actionCallback);
    }

    public RequestTask startPlayAction(String preLoadUri, int sampleRate, String pid, long bTime, long eTime, long nUpdateTime, long fileSize, int len, ActionCallback actionCallback) {
        return mPlayInternal.playUri(preLoadUri, sampleRate, pid, bTime, eTime,
                nUpdateTime, fileSize, len, actionCallback);
    }
}
