/*
 * Drives playback on the selected device as a chain of asynchronous UPnP actions grouped under one
 * RequestTask, which the caller can cancel. playUri and playVideo may first send a stop, then set
 * the transport URI and send play; the video path also seeks to the start position. Each callback
 * first checks whether the task was cancelled. Failures go to handleActionFailure, which reposts
 * one of two shared retry runnables on the work handler, tries a redirected URI after a set-URI
 * failure, or reports the failure. A successful play schedules the control point's transport-state
 * task two seconds later.
 */
package com.dallevex.cast.control;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dallevex.cast.TransportState;
import com.dallevex.cast.log.ICastLog;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import app.core.CastTask;
import app.core.GetTransportInfoAction;
import app.core.PlayCommand;
import app.core.PlayerConfig;
import app.core.RedirectUrlFetcher;
import app.core.RequestTask;
import app.core.SeekRequest;
import app.core.SetAvTransportUriAction;
import app.core.StopRequest;
import app.core.ThreadHandlers;
import app.core.UpnpAction;

public class PlayInternal {

    public final ControlPoint controlPoint;
    public final ICastLog log;
    public final RedirectUrlFetcher redirectFetcher;
    /**
     * Read by runPreCheck; updateSelectedDevice sets it to true only when the same device is
     * selected again.
     */
    public boolean connectCheckNeeded = true;
    /**
     * The previous selection, compared by reference in updateSelectedDevice.
     */
    public Device lastDevice = null;


    public PlayInternal(@NonNull ControlPoint controlPoint, @NonNull ICastLog log) {
        this.controlPoint = controlPoint;
        this.log = log;
        this.redirectFetcher = new RedirectUrlFetcher();
    }

    /**
     * 短视频播放
     * 先设置url，再播放，成功后seek到指定位置
     */
    private void doVideoPlay(UpnpAction mSetAvTransportUriAction, long position, @NonNull RequestTask request, ActionCallback callback) {
        // Passes running as false, so a later redirect goes back into this video path and not the
        // live one.
        setURIAndPlayAction(false, request, mSetAvTransportUriAction, new ActionCallback() {
            @Override
            public void onActionDone(UpnpAction action, boolean success, Exception exception) {
                if (request.isCancelled()) {
                    log.info("ControlPoint", "doVideoPlay, cancel");
                    return;
                }

                // The seek is sent without waiting for its result, and the caller learns the play
                // outcome immediately.
                if (success) {
                    SeekRequest mSeekReq = new SeekRequest(position);
                    RequestTask seekTask = controlPoint.controlPointInternal().sendAction(controlPoint.getSelectedDevice(), mSeekReq, null);
                    request.addChild(seekTask);
                }
                if (callback != null) {
                    callback.onActionDone(action, success, exception);
                }
            }
        });
    }

    /**
     * 直播播放
     * 先设置url, 再播放, 最后检查transport state
     */
    private void setURIAndPlayAction(boolean running, @NonNull RequestTask request, UpnpAction mSetAvTransportUriAction, ActionCallback callback) {
        // The running flag is stored on the shared retry runnables. handleActionFailure later
        // passes it to redirectOrPlay, which uses it to choose between the live path and the video
        // path.
        mPlayRetryRunnable.running = running;
        mSetUriRetryRunnable.running = running;
        // Removing a queued state poll and any queued retries stops an earlier attempt from firing
        // into this new sequence.
        ThreadHandlers.getWorkHandler().removeCallbacks(controlPoint.getTransportStateTask());
        ThreadHandlers.getWorkHandler().removeCallbacks(mSetUriRetryRunnable);
        ThreadHandlers.getWorkHandler().removeCallbacks(mPlayRetryRunnable);
        RequestTask setPlayUri = controlPoint.controlPointInternal().sendAction(controlPoint.getSelectedDevice(), mSetAvTransportUriAction, new ActionCallback() {
            @Override
            public void onActionDone(UpnpAction action, boolean success, Exception exception) {
                if (request.isCancelled()) {
                    log.info("ControlPoint", "setURIAndPlayAction, cancel");
                    return;
                }
                // Play is sent only after the device accepts the URI; a failed set-URI goes
                // through the retry and redirect rules instead.
                if (success) {
                    playDirectly(request, callback);
                } else {
                    handleActionFailure(request, mSetUriRetryRunnable, mSetAvTransportUriAction, callback, exception, false);
                }
            }
        });
        request.addChild(setPlayUri);
    }

    /**
     * setUri失败时的重试任务
     */
    public CastTask mSetUriRetryRunnable = new CastTask() {
        @Override
        public void run() {
            if (owner != null && owner.isCancelled()) {
                log.info("ControlPoint", "mSetUriRetryRunnable cancel");
                return;
            }
            log.info("ControlPoint", "mSetUriRetryRunnable run");
            // Sends the same action object again, so its attempt count carries over to the next
            // failure check.
            setURIAndPlayAction(running, owner, request, callback);
        }
    };

    /**
     * play失败时的重试任务
     */
    public CastTask mPlayRetryRunnable = new CastTask() {
        @Override
        public void run() {
            if (owner != null && owner.isCancelled()) {
                log.info("ControlPoint", "mPlayRetryRunnable cancel");
                return;
            }
            log.info("ControlPoint", "mPlayRetryRunnable run");
            justPlayAction(owner, request, callback);
        }
    };

    public final void playDirectly(RequestTask task, ActionCallback callback) {
        // The play result reaches the callback through justPlayAction; the child task is attached
        // to the request it belongs to.
        RequestTask childTask = justPlayAction(task, new PlayCommand(), callback);
        task.addChild(childTask);
    }

    /**
     * 发送播放命令，失败时延迟查询一次连接状态，再决定是否重试
     */
    private RequestTask justPlayAction(@NonNull RequestTask task, UpnpAction action, ActionCallback callback) {
        ThreadHandlers.getWorkHandler().removeCallbacks(controlPoint.getTransportStateTask());
        // Captured now so the delayed check below can tell whether the selection has changed
        // since.
        Device selectedDevice = controlPoint.getSelectedDevice();
        RequestTask childTask = controlPoint.controlPointInternal().sendAction(selectedDevice, action, new ActionCallback() {
            @Override
            public void onActionDone(UpnpAction result, boolean success, Exception exception) {
                if (task.isCancelled()) {
                    log.info("ControlPoint", "justPlayAction, cancel");
                    return;
                }

                if (success) {
                    if (callback != null) {
                        // The error code is set to 0 before success is reported.
                        result.setErrorCode(0);
                        callback.onActionDone(result, true, null);
                    }
                    controlPoint.getSubscribeHelper().afterPlaySuccess(selectedDevice);
                    ThreadHandlers.getWorkHandler().removeCallbacks(controlPoint.getTransportStateTask());
                    // Removing first keeps only one state poll in the queue; it runs 2000 ms after
                    // the play succeeds.
                    ThreadHandlers.getWorkHandler().postDelayed(controlPoint.getTransportStateTask(), 2000);
                } else {
                    // A failed play is not reported at once. After getMinWait milliseconds the
                    // device's transport state is queried, and if the device is already playing,
                    // transitioning or paused, the play is reported as a success.
                    ThreadHandlers.getWorkHandler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            // The delayed check is skipped once another device has been selected.
                            if (selectedDevice != controlPoint.getSelectedDevice()){
                                return;
                            }
                            getConnectState(selectedDevice, new CastCallback<Boolean>() {
                                @Override
                                public void onCastCallback(Boolean isConnectSucc, int code, String msg) {
                                    if (task.isCancelled()) {
                                        log.info("ControlPoint", "delayGetConnectState, cancel");
                                        return;
                                    }

                                    if (isConnectSucc) {
                                        log.info("ControlPoint", "getConnectState success");
                                        if (callback != null) {
                                            action.setErrorCode(0);
                                            callback.onActionDone(action, true, null);
                                        }
                                        controlPoint.getSubscribeHelper().afterPlaySuccess(selectedDevice);
                                    } else {
                                        // Passing playAction as true selects the play retry
                                        // settings. The result is true only when the failure has
                                        // been reported to the callback.
                                        boolean updated = handleActionFailure(task, mPlayRetryRunnable, action, callback, exception, true);
                                        if (updated) {
                                            // The state poll is scheduled even after a reported
                                            // failure, so the device is still checked two seconds
                                            // later.
                                            log.info("ControlPoint", "mGetTransportStateTask after 2000ms");
                                            ThreadHandlers.getWorkHandler().removeCallbacks(controlPoint.getTransportStateTask());
                                            ThreadHandlers.getWorkHandler().postDelayed(controlPoint.getTransportStateTask(), 2000);
                                        }
                                    }
                                }
                            });
                        }
                    }, controlPoint.getControlPointConfig().getMinWait());
                }
            }
        });
        return childTask;
    }

    public final boolean isPlayingState(TransportState state) {
        if (state == null) {
            return false;
        }
        // Paused playback counts as connected here; any other state, or null, gives false.
        return state == TransportState.PLAYING
                || state == TransportState.TRANSITIONING
                || state == TransportState.PAUSED_PLAYBACK;
    }

    /**
     * Turns a GetTransportInfo result into a boolean. A failed query gives false, along with the
     * action's error code and the exception message, or an empty message when there is no
     * exception. The child task returned here is not attached to any request.
     */
    public RequestTask getConnectState(Device device, final CastCallback<Boolean> castCallback) {
        GetTransportInfoAction action = new GetTransportInfoAction();
        RequestTask childTask = controlPoint.controlPointInternal().sendAction(device, action, new ActionCallback() {
            @Override
            public void onActionDone(UpnpAction action, boolean success, Exception exception) {
                TransportState state;
                boolean isPlayingState = false;
                if (success) {
                    state = ((GetTransportInfoAction) action).getTransportState();
                    isPlayingState = isPlayingState(state);
                }

                if (castCallback != null) {
                    castCallback.onCastCallback(isPlayingState, action != null ? action.getErrorCode() : 0, exception != null ? exception.getMessage() : "");
                }
            }
        });
        return childTask;
    }

    /**
     * 需要时先发送停止请求，否则直接回调成功
     */
    public final void runPreCheck(ActionCallback callback) {
        // The stop is sent only when the same device is reselected and audio is enabled. The
        // callers in this class then set the URI whatever the stop result was.
        if (connectCheckNeeded && controlPoint.getControlPointConfig().isEnableAudio()) {
            StopRequest stopRequest = new StopRequest();
            controlPoint.controlPointInternal().sendAction(controlPoint.getSelectedDevice(), stopRequest, callback);
        } else {
            // Called synchronously, with a null action.
            callback.onActionDone(null, true, null);
        }
    }


    /**
     * 302重定向处理
     * 1. 检查错误码是否满足重定向条件；
     * 2. 如果满足，获取重定向后的地址；
     * 3. 地址有变化时替换URI，重新设置并播放；
     * 4. 否则直接播放。
     */
    private void redirectOrPlay(boolean running, @NonNull RequestTask task, SetAvTransportUriAction action, ActionCallback callback) {
        // Reached only for a set-URI action, from handleActionFailure, once no retry is scheduled.
        if (isRedirectReason(action)) {
            String urlfromTTML = getUrlFromAction(action);
            if (TextUtils.isEmpty(urlfromTTML)) {
                playDirectly(task, callback);
            } else {
                // If the current URI redirects to a different, non-empty URL, the action's URI is
                // replaced and set again. If the fetch returns nothing or the same URL, play is
                // sent without a new set-URI.
                redirectFetcher.fetchRedirect(urlfromTTML, log, new RedirectUrlFetcher.RedirectCallback() {
                    @Override
                    public void result(@Nullable String redirectUrl) {
                        if (task.isCancelled()) {
                            log.info("ControlPoint", "fetcher 302, cancel");
                            return;
                        }

                        if (!TextUtils.isEmpty(redirectUrl) && !urlfromTTML.equals(redirectUrl)) {
                            applyUriAndPlay(running, action, redirectUrl, task, callback);
                        } else {
                            playDirectly(task, callback);
                        }
                    }
                });
            }
        } else {
            playDirectly(task, callback);
        }
    }

    /**
     * 返回true表示已把失败结果回调给调用方；已安排重试或转入重定向流程时返回false。
     */
    public final boolean handleActionFailure(RequestTask task, CastTask runnable, UpnpAction action, ActionCallback callback, Exception exception, boolean playAction) {
        // Play failures use isEnableRetry, getPlayErrorCode, getInterval as the attempt limit and
        // getMaxWait as the delay. Set-URI failures use isEnableReport, getUriErrorCode,
        // getConcurrency and getDelay.
        PlayerConfig controlPointConfig = controlPoint.getControlPointConfig();

        boolean isNeedReport;
        if (playAction) {
            isNeedReport = controlPointConfig.isEnableRetry();
        } else {
            isNeedReport = controlPointConfig.isEnableReport();
        }

        boolean isErrorCode = isNeedReport && (playAction ? controlPointConfig.getPlayErrorCode() : controlPointConfig.getUriErrorCode()).contains(action.getErrorCode());
        // A retry needs all three: the switch is on, the action's error code is in the configured
        // list, and the attempt limit has not been reached.
        boolean needRetry = isErrorCode && !action.hasReachedAttempts(playAction ? controlPointConfig.getInterval() : controlPointConfig.getConcurrency());

        int delay;
        if (needRetry) {
            // Counting before posting means the next failure of this action is checked against the
            // increased count.
            action.incrementAttempts();

            // These writes replace whatever a previous failure stored on the shared runnable.
            runnable.owner = task;
            runnable.request = action;
            runnable.callback = callback;

            delay = (playAction ? controlPointConfig.getMaxWait() : controlPointConfig.getDelay());
            log.infoFormat("ControlPoint", "live=%s, %s checkTryAction, retryRunnable after %s millis", runnable.running, action.getActionName(), delay);
            ThreadHandlers.getWorkHandler().postDelayed(runnable, delay);
            return false;
        }

        // A set-URI action that is not retried never reports failure here; redirectOrPlay ends in
        // a new set-URI or in play.
        if (action instanceof SetAvTransportUriAction) {
            redirectOrPlay(runnable.running, task, (SetAvTransportUriAction) action, callback);
            return false;
        }

        if (callback != null) {
            // The code is parsed first so it is stored as the action's detail before the caller
            // sees the action.
            extractErrorCode(action);
            callback.onActionDone(action, false, exception);
        }
        return true;

    }


    /************************************
     * 直播播放
     *****************************/
    public RequestTask playUri(String currentURI, int currentURIMetaData, String objectID, long positionTime, long duration, long audioUrl, long size, int clearVolume, ActionCallback callback) {
        // Returned immediately; the caller cancels the whole sequence through it.
        RequestTask task = new RequestTask();

        runPreCheck(new ActionCallback() {
            @Override
            public void onActionDone(UpnpAction action, boolean success, Exception exception) {
                SetAvTransportUriAction setAction = new SetAvTransportUriAction(currentURI, currentURIMetaData,
                        objectID, positionTime, duration, audioUrl, size, clearVolume);
                // Passing running as true marks the live flow: there is no seek, and a redirect
                // comes back into this method.
                setURIAndPlayAction(true, task, setAction, callback);
            }
        });

        return task;
    }

    /************************************
     * 短视频播放
     *****************************/
    public RequestTask playVideo(String currentURI, int currentURIMetaData, String objectID, long positionTime, long duration, long playSpeed, String track, long size, ActionCallback callback) {
        RequestTask task = new RequestTask();

        runPreCheck(new ActionCallback() {
            @Override
            public void onActionDone(UpnpAction action, boolean success, Exception exception) {
                SetAvTransportUriAction setAction = new SetAvTransportUriAction(currentURI, currentURIMetaData,
                        objectID, positionTime, duration, playSpeed, track, size);
                // The requested start position is passed as the seek position.
                doVideoPlay(setAction, positionTime, task, callback);
            }
        });

        return task;
    }

    /**
     * updateUri changes the same action object in place before it is sent again.
     */
    public final void applyUriAndPlay(boolean running, SetAvTransportUriAction action, String newUrl, RequestTask task, ActionCallback callback) {
        action.updateUri(newUrl);

        if (running) {
            setURIAndPlayAction(true, task, action, callback);
        } else {
            // The video path uses the action's own position time as the seek target.
            doVideoPlay(action, action.getPositionTime(), task, callback);
        }
    }


    /**
     * Returns null for a null action; redirectOrPlay treats that like an empty URI and plays
     * directly.
     */
    public final String getUrlFromAction(SetAvTransportUriAction action) {
        if (action != null) {
            return action.getCurrentUri();
        }
        return null;
    }

    /**
     * Also stores the parsed code as the action's detail. Returns false when switching is disabled
     * or no code was parsed.
     */
    public final boolean isRedirectReason(UpnpAction action) {
        String code = extractErrorCode(action);
        boolean isEnabled = controlPoint.getControlPointConfig().isEnableSwitch();
        log.infoFormat("ControlPoint", "isRedirectReason:%s, %s", isEnabled, code);
        if (isEnabled && !TextUtils.isEmpty(code)) {
            return controlPoint.getControlPointConfig().getRedirectCode().contains(code);
        }
        return false;
    }

    public final String extractErrorCode(UpnpAction action) {
        // An empty description returns early and leaves the detail unchanged.
        if (TextUtils.isEmpty(action.getErrorDescription())) return "";

        // Uses only the first non-greedy match. For example, a description containing
        // <errorCode>701</errorCode> gives "701". Without the tag, the detail is set to an empty
        // string.
        Pattern pattern = Pattern.compile("<errorCode>(.*?)</errorCode>");
        Matcher matcher = pattern.matcher(action.getErrorDescription());
        String code = "";
        if (matcher.find()) {
            code = matcher.group(1);
        }
        action.setDetail(code);

        return code;
    }

    /**
     * Example: selecting A and then A again with setNullMode true turns the pre-check on.
     * Selecting A then B, passing a null device, or setNullMode false turns it off.
     */
    public void updateSelectedDevice(Device device, boolean setNullMode) {
        if (setNullMode && lastDevice != null && device != null) {
            connectCheckNeeded = (lastDevice == device);
        } else {
            connectCheckNeeded = false;
        }
        lastDevice = device;
    }

    public void release() {
        // Removes queued retries so none of them fires after release.
        ThreadHandlers.getWorkHandler().removeCallbacks(mSetUriRetryRunnable);
        ThreadHandlers.getWorkHandler().removeCallbacks(mPlayRetryRunnable);
        redirectFetcher.release();
    }
}
