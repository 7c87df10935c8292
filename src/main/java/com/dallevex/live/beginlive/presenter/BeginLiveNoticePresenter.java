/*
 * Fetches the current cooldown for the logged-in user and sends the live invite push, reporting
 * each outcome to a view held by a weak reference. Both requests are built from
 * BaseApi.getUserId() and subscribed on the io scheduler. Because there is no observeOn, onNext
 * and onError run off that handler. Each view callback is therefore posted to
 * ArkValue.gMainHandler. Errors are first converted by ErrorConverter, and the WupError code then
 * decides which view method fires, or whether the outcome is only logged. The two requests share
 * no state except viewRef and can be called in any order.
 */
package com.dallevex.live.beginlive.presenter;

import com.duowan.HUYA.GetPresenterLiveInviteInfoReq;
import com.duowan.HUYA.GetPresenterLiveInviteInfoRsp;
import com.duowan.HUYA.SendPresenterLiveInvitePushReq;
import com.duowan.HUYA.SendPresenterLiveInvitePushRsp;
import com.duowan.ark.ArkValue;
import com.duowan.auk.util.L;
import com.duowan.live.common.framework.BasePresenter;
import com.duowan.taf.jce.JceStruct;
import com.dallevex.live.beginlive.api.IBeginLiveInterface;
import com.dallevex.live.beginlive.wup.ILiveWup;
import com.dallevex.live.common.api.BaseApi;
import com.dallevex.live.ns.rxjava.WupObserver;
import com.dallevex.mtp.data.exception.DataException;
import com.dallevex.mtp.data.exception.NoAvailableNetworkException;
import com.dallevex.mtp.hyns.NS;
import com.dallevex.mtp.hyns.wup.WupError;

import io.reactivex.schedulers.Schedulers;

import java.lang.ref.WeakReference;

import app.core.ErrorConverter;
import app.core.ResultCodes2;

public class BeginLiveNoticePresenter extends BasePresenter implements IBeginLiveInterface.IPresenter {

    /**
     * Weak so that the presenter does not keep the view alive. Every posted Runnable checks both
     * the field and get() before calling the view. When the view has been collected, the result is
     * only logged.
     */
    public WeakReference<IBeginLiveInterface.IView> viewRef;

    public BeginLiveNoticePresenter(IBeginLiveInterface.IView view) {
        viewRef = new WeakReference<>(view);
    }

    @Override
    public void getBeginLiveNoticeInfo() {
        // The request carries only the user id. The response's iCoolDownTime is the value passed
        // on to the view.
        GetPresenterLiveInviteInfoReq req = new GetPresenterLiveInviteInfoReq();
        req.tId = BaseApi.getUserId();
        NS.get(ILiveWup.class)
                .getPresenterLiveInviteInfo(req)
                .subscribeOn(Schedulers.io())
                .subscribe(new WupObserver<GetPresenterLiveInviteInfoRsp>() {

                    @Override
                    public void onError(Throwable e) {
                        // tr stays null if the cast or the conversion throws, for example when e
                        // is not a DataException. In that case no branch below matches, and the
                        // failure shows up only as the logged exception.
                        Throwable tr = null;
                        try {
                            tr = ErrorConverter.convert((DataException) e);
                        } catch (Exception e1) {
                            L.error("BeginLiveNoticePresenter", e1);
                        }

                        if (tr instanceof WupError) {
                            WupError error = (WupError) tr;
                            int code = error.mCode;
                            // Negative codes are logged only. The view is not told about them in
                            // this request, unlike in sendBeginLiveNotice.
                            if (code < 0) {
                                L.error("BeginLiveNoticePresenter", "get Begin Live Notice Info error :server error");
                            } else if (code == ResultCodes2.OVER_COUNT_LIMIT.getCode()) {
                                JceStruct response = error.mResponse;
                                if (response instanceof GetPresenterLiveInviteInfoRsp) {
                                    if (((GetPresenterLiveInviteInfoRsp) response).iCoolDownTime == -1) {
                                        ArkValue.gMainHandler.post(new Runnable() {
                                            @Override
                                            public void run() {
                                                if (viewRef != null && viewRef.get() != null) {
                                                    viewRef.get().updateTime(-1L);
                                                } else {
                                                    L.error("BeginLiveNoticePresenter", "get Begin Live Notice Info error :view null");
                                                }
                                            }
                                        });
                                    }
                                }

                                L.info("BeginLiveNoticePresenter", "get Begin Live Notice Info error :over count limit");
                            } else if (code == ResultCodes2.OVER_FREQUENCY_LIMIT.getCode()) {
                                L.error("BeginLiveNoticePresenter", "get Begin Live Notice Info error :over frequency limit");
                            } else if (code == ResultCodes2.OVER_LIMIT.getCode()) {
                                L.error("BeginLiveNoticePresenter", "get Begin Live Notice Info error :over limit");
                            }
                        }
                    }

                    @Override
                    public void onNext(GetPresenterLiveInviteInfoRsp rsp) {
                        // A response whose sMessage is null is treated as a failure even if it
                        // carries a cooldown value.
                        if (rsp != null && rsp.sMessage != null) {
                            // 这里接收cd剩余时间
                            final long time = Long.valueOf(rsp.iCoolDownTime);
                            if (time >= 0) {
                                ArkValue.gMainHandler.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        if (viewRef != null && viewRef.get() != null) {
                                            viewRef.get().updateTime(time);
                                        } else {
                                            L.error("BeginLiveNoticePresenter", "get Begin Live Notice Info error :view null");
                                        }
                                    }
                                });
                            } else {
                                L.error("BeginLiveNoticePresenter", "get Begin Live Notice Info error :incorrect time format");
                            }
                        } else {
                            L.error("BeginLiveNoticePresenter", "get Begin Live Notice Info error :message null");
                        }
                    }
                });
    }

    /**
     * Delegates to BasePresenter only. Subscriptions are not disposed here, so late results rely
     * on the viewRef checks.
     */
    @Override
    public void onCreate() {
        super.onCreate();
    }

    /**
     * Nothing is cancelled on destroy. Any callback that is still pending finds a cleared view and
     * logs instead.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void sendBeginLiveNotice() {
        L.info("BeginLiveNoticePresenter", "sendBeginLiveNotice...");

        // The request carries only the user id. The view learns the outcome through onSendSuccess,
        // onSendFailed, onSendError or updateTime.
        SendPresenterLiveInvitePushReq req = new SendPresenterLiveInvitePushReq();
        req.tId = BaseApi.getUserId();
        NS.get(ILiveWup.class)
                .sendPresenterLiveInvitePush(req)
                .subscribeOn(Schedulers.io())
                .subscribe(new WupObserver<SendPresenterLiveInvitePushRsp>() {

                    @Override
                    public void onError(Throwable e) {
                        Throwable tr = null;
                        try {
                            tr = ErrorConverter.convert((DataException) e);
                        } catch (Exception e1) {
                            L.error("BeginLiveNoticePresenter", e1);
                        }

                        if (tr instanceof WupError) {
                            WupError error = (WupError) tr;
                            // final so that the posted Runnable can capture the code. Negative
                            // server codes are passed to onSendError unchanged, for example -3
                            // becomes onSendError(-3).
                            final int code = error.mCode;
                            if (code < 0) {
                                L.error("BeginLiveNoticePresenter", "get Begin Live Notice Info error :server error");
                                ArkValue.gMainHandler.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        if (viewRef != null && viewRef.get() != null) {
                                            viewRef.get().onSendError(code);
                                        } else {
                                            L.error("BeginLiveNoticePresenter", "get Begin Live Notice Info error :view null");
                                        }
                                    }
                                });
                            } else if (code == ResultCodes2.OVER_COUNT_LIMIT.getCode()) {
                                L.error("BeginLiveNoticePresenter", "get Begin Live Notice Info error :over count limit");
                                ArkValue.gMainHandler.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        if (viewRef != null && viewRef.get() != null) {
                                            viewRef.get().updateTime(-1L);
                                        } else {
                                            L.error("BeginLiveNoticePresenter", "get Begin Live Notice Info error :view null");
                                        }
                                    }
                                });
                            } else if (code == ResultCodes2.OVER_FREQUENCY_LIMIT.getCode()) {
                                L.error("BeginLiveNoticePresenter", "get Begin Live Notice Info error :over frequency limit");

                                ArkValue.gMainHandler.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        // 频率限制，发送失败
                                        if (viewRef != null && viewRef.get() != null) {
                                            viewRef.get().onSendFailed();
                                        } else {
                                            L.error("BeginLiveNoticePresenter", "get Begin Live Notice Info error :view null");
                                        }
                                    }
                                });
                            } else if (code == ResultCodes2.OVER_LIMIT.getCode()) {
                                L.error("BeginLiveNoticePresenter", "get Begin Live Notice Info error :over limit");
                            } else {
                                L.error("BeginLiveNoticePresenter", "get Begin Live Notice Info error :" + error);
                            }
                        } else if (tr instanceof NoAvailableNetworkException) {
                            L.error("BeginLiveNoticePresenter", "get Begin Live Notice, NoAvailableNetworkException");
                            ArkValue.gMainHandler.post(new Runnable() {
                                @Override
                                public void run() {
                                    if (viewRef != null && viewRef.get() != null) {
                                        viewRef.get().onSendError(-1);
                                    } else {
                                        L.error("BeginLiveNoticePresenter", "get Begin Live Notice Info error :view null");
                                    }
                                }
                            });
                        } else {
                            L.error("BeginLiveNoticePresenter", "get Begin Live Notice, volleyError:" + tr);
                            ArkValue.gMainHandler.post(new Runnable() {
                                @Override
                                public void run() {
                                    if (viewRef != null && viewRef.get() != null) {
                                        viewRef.get().onSendError(-2);
                                    } else {
                                        L.error("BeginLiveNoticePresenter", "get Begin Live Notice Info error :view null");
                                    }
                                }
                            });
                        }
                    }

                    @Override
                    public void onNext(SendPresenterLiveInvitePushRsp rsp) {
                        // The null check guards only the log line. onSendSuccess is posted
                        // whenever onNext runs, whether or not rsp is null.
                        if (null != rsp) {
                            L.info("BeginLiveNoticePresenter", "sendBeginLiveNotice rsp:"+rsp.sMessage);
                        }
                        ArkValue.gMainHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                if (viewRef != null && viewRef.get() != null) {
                                    viewRef.get().onSendSuccess();
                                } else {
                                    L.error("BeginLiveNoticePresenter", "send Begin Live Notice error :view null");
                                }
                            }
                        });
                    }
                });
    }
}
