/*
 * Sends and withdraws token verification on long links through StnLogic.setVerifyToken, and
 * matches the native responses back to callers by task id. The verify and unverify paths check
 * user info on the calling thread. They then call setVerifyToken for each connected link inside a
 * TaskExecutor task, storing the link type, any listener and, for verify, a log id under each
 * positive task id. The response callbacks take those entries out and pass the outcome through
 * TaskExecutor.executeOnUi to notifyVerify or notifyUnVerify. The constructor registers
 * link-status listeners, so a link that reconnects is verified again.
 */
package app.core;

import com.dallevex.hysignal.core.HySignalClient;
import com.dallevex.hysignal.wrapper.HySignalWrapper;
import com.dallevex.mtp.hyns.LinkType;
import com.dallevex.mtp.hyns.api.NSNetUtilApi;
import com.dallevex.mtp.hyns.api.NSVerifyApi;
import com.tencent.mars.stn.StnLogic;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class VerifyTokenManager implements NSVerifyApi {
    /**
     * Keyed by native task id. Filled on unverify only when a listener was given; a response
     * for a listener-less unverify is handled without a listener.
     */
    private final Map<Integer, NSVerifyApi.VerifyBizListener> verifyListeners = new ConcurrentHashMap<>();
    /**
     * Keyed by native task id and filled only when verifyTokenInner was given a listener.
     */
    private final Map<Integer, NSVerifyApi.VerifyBizListenerV2> verifyListenersV2 = new ConcurrentHashMap<>();
    /**
     * Shared by verify and unverify tasks; an entry here is what marks a response as belonging to
     * this manager.
     */
    private final Map<Integer, LinkType> linkTypes = new ConcurrentHashMap<>();
    /**
     * Maps a task id to the random log id of the verify call that created it; verify tasks only.
     */
    private final Map<Integer, Integer> indexMap = new ConcurrentHashMap<>();

    public VerifyTokenManager() {
        // One listener per link type in linkStatusLinkTypes. On a connect it verifies only that
        // link with no listener, so the result is only logged, plus a history pull when the
        // default push link succeeds. The status value is only logged.
        for (LinkType type : LinkTypeGroups.linkStatusLinkTypes) {
            HySignalClient.getInstance().addLinkStatusListener(type, new NSNetUtilApi.LinkStatusListener() {
                @Override
                public void onLinkStateChange(int status, boolean isConnect) {
                    if (isConnect) {
                        SafeLogger.infoFormat("NetService-NSVerify", "link: %s reconnect, verify%d", type.getName(), status);
                        verifyTokenInner(null, new LinkType[]{type});
                    }
                }
            });
        }
    }

    /**
     * Null and zero length both count as empty.
     */
    private boolean isEmpty(CharSequence text) {
        return text == null || text.length() == 0;
    }

    private void pullHistoryMessages() {
        SafeLogger.info("NetService-NSVerify", "onVerifyTokenSucceed, pull history");
        HySignalWrapper.getInstance().pullHistoryUidMsg();
    }

    /**
     * Links other than DEF_PUSH_LONG_LINK log and return. A listener therefore hears only the
     * default push link's outcome, even though unverify runs over every verify link.
     */
    private void notifyUnVerify(LinkType linkType, VerifyBizListener listener, boolean success, String message) {
        if (linkType != LinkType.DEF_PUSH_LONG_LINK) {
            SafeLogger.infoFormat("NetService-NSVerify", "unVerify inner end, link:%s, err: %s", linkType.getName(), message);
            return;
        } else if (!success) {
            SafeLogger.errorFormat("NetService-NSVerify", "NS反授信失败, NSUnVerify link:%s, err: %s", linkType.getName(), message);
        } else {
            SafeLogger.infoFormat("NetService-NSVerify", "NS反授信成功, NSUnVerify link:%s, err: %s", linkType.getName(), message);
        }

        if (listener != null) {
            listener.onResult(success, message);
        }
    }

    /**
     * Same filtering as notifyUnVerify; a success on the default push link also pulls history
     * messages before the listener is told.
     */
    private void notifyVerify(LinkType linkType, VerifyBizListenerV2 listener, boolean success, int code, String message, int id) {
        if (linkType != LinkType.DEF_PUSH_LONG_LINK) {
            SafeLogger.infoFormat("NetService-NSVerify", "verify inner end, id:%d, link:%s, code:%d, err:%s", id, linkType.getName(), code, message);
            return;
        } else if (!success) {
            SafeLogger.errorFormat("NetService-NSVerify", "NS授信失败, verify id:%d, link:%s, code:%d, err:%s", id, linkType.getName(), code, message);
        } else {
            SafeLogger.infoFormat("NetService-NSVerify", "NS授信成功, verify id:%d, link:%s, code:%d, err:%s", id, linkType.getName(), code, message);
            this.pullHistoryMessages();
        }

        if (listener != null) {
            listener.onResult(success, code, message);
        }

    }

    /**
     * An empty guid or ua is only logged. A null user, uid 0 or an empty token fails at once on
     * the calling thread, reported as DEF_PUSH_LONG_LINK so the listener is called. Only uid 0 is
     * rejected here, while verifyTokenInner rejects any uid of 0 or below.
     */
    private void unVerifyToken(final NSVerifyApi.VerifyBizListener listener) {
        if (this.isEmpty(AppConfig.getInstance().getGuid())) {
            SafeLogger.error("NetService-NSVerify", "unVerify guid empty, but still");
        }

        final UserInfo2 userInfo = HySignalWrapper.getInstance().getSignalWrapUserInfo();
        if (userInfo == null) {
            this.notifyUnVerify(LinkType.DEF_PUSH_LONG_LINK, listener, false, "UserInfo empty");
        } else if (userInfo.uid == 0L) {
            this.notifyUnVerify(LinkType.DEF_PUSH_LONG_LINK, listener, false, "UserInfo.uid=" + userInfo.uid);
        } else {
            String ua = AppConfig.getInstance().getUa();
            if (this.isEmpty(ua)) {
                SafeLogger.error("NetService-NSVerify", "unVerify UserInfo.ua empty, but still");
            }

            if (this.isEmpty(userInfo.token)) {
                this.notifyUnVerify(LinkType.DEF_PUSH_LONG_LINK, listener, false, "UserInfo.token is empty");
            } else {
                SafeLogger.infoFormat("NetService-NSVerify", "unVerify will unVerify, uid:%d, ua:%s, token:%s", userInfo.uid, ua, "***");
                TaskExecutor.execute(new Runnable() {
                    public void run() {
                        // Runs on the executor thread; a disconnected link reports failure
                        // straight away, which reaches the listener only for the default push
                        // link.
                        for (LinkType linkType : LinkTypeGroups.verifyLinkTypes) {
                            if (!HySignalClient.getInstance().isLongLinkConnected(linkType)) {
                                VerifyTokenManager.this.notifyUnVerify(linkType, listener, false, "link not ready, unVerify fail");
                            } else {
                                // an empty token withdraws the verification on this link
                                int taskId = StnLogic.setVerifyToken(linkType.getTypeId(), userInfo.uid, userInfo.tokenType, "");
                                SafeLogger.debugFormat("NetService-NSVerify", "unVerifyToken, taskId=%s", taskId);
                                // A task id of 0 or below records nothing, so no response is
                                // matched and the listener is never called for that link.
                                if (taskId > 0) {
                                    VerifyTokenManager.this.linkTypes.put(taskId, linkType);
                                    if (listener != null) {
                                        VerifyTokenManager.this.verifyListeners.put(taskId, listener);
                                    }
                                }
                            }
                        }
                    }
                });
            }
        }
    }

    private void verifyTokenInner(final VerifyBizListenerV2 listener, final LinkType[] links) {
        // A value from 0 to 99 (a Math.random() result of 0.537 gives 53), used only to tie log
        // lines together; two calls can share it.
        final int id = (int)(Math.random() * 100.0D);
        // An empty array logs and returns without calling the listener.
        if (links.length == 0) {
            SafeLogger.errorFormat("NetService-NSVerify", "verify invoke verifyTokenInner id:%d para error, return", id);
        } else {
            // Names are joined with a trailing separator, so links A and B log as "A|B|".
            StringBuilder linkNames = new StringBuilder();
            int count = links.length;

            for (int index = 0; index < count; ++index) {
                LinkType linkType = links[index];
                linkNames.append(linkType.getName());
                linkNames.append("|");
            }

            SafeLogger.infoFormat("NetService-NSVerify", "verify start check, id:%d, links:%s", id, linkNames.toString());
            String guid = AppConfig.getInstance().getGuid();
            if (this.isEmpty(guid)) {
                SafeLogger.errorFormat("NetService-NSVerify", "verify guid empty, may fail, id:%d", id);
            }

            String ua = AppConfig.getInstance().getUa();
            if (this.isEmpty(ua)) {
                SafeLogger.errorFormat("NetService-NSVerify", "verify UserInfo.ua empty, may fail, id:%d", id);
            }

            String appSrc = AppConfig.getInstance().getAppSrc();
            if (this.isEmpty(appSrc)) {
                SafeLogger.errorFormat("NetService-NSVerify", "verify UserInfo.appSrc empty, may fail, id:%d", id);
            }

            final UserInfo2 userInfo = HySignalWrapper.getInstance().getSignalWrapUserInfo();
            // Codes -10, -11 and -12 mark the three user-info failures and are reported as the
            // default push link, so the listener is called. The network path adds -13 for a link
            // that is not ready and -14 for a transport error.
            if (userInfo == null) {
                this.notifyVerify(LinkType.DEF_PUSH_LONG_LINK, listener, false, -10, "UserInfo empty", id);
            } else if (userInfo.uid <= 0L) {
                this.notifyVerify(LinkType.DEF_PUSH_LONG_LINK, listener, false, -11, "UserInfo.uid<=0 ", id);
            } else if (this.isEmpty(userInfo.token)) {
                this.notifyVerify(LinkType.DEF_PUSH_LONG_LINK, listener, false, -12, "UserInfo.token empty", id);
            } else {
                SafeLogger.infoFormat("NetService-NSVerify", "verify will verify, id:%d, uid:%d, ua:%s, appSrc:%s, token:%s, tokenType:%d, guid:%s", id, userInfo.uid, ua, appSrc, "***", userInfo.tokenType, guid);
                TaskExecutor.execute(new Runnable() {
                    public void run() {
                        // Only the links passed in are tried, one setVerifyToken call each; the
                        // reconnect path passes a single link.
                        for (LinkType linkType : links) {
                            if (!HySignalClient.getInstance().isLongLinkConnected(linkType)) {
                                VerifyTokenManager.this.notifyVerify(linkType, listener, false, -13, "longLink not ready, can't verify", id);
                            } else {
                                int taskId = StnLogic.setVerifyToken(linkType.getTypeId(), userInfo.uid, userInfo.tokenType, userInfo.token);
                                SafeLogger.debugFormat("NetService-NSVerify", "verifyToken, taskId=%s", taskId);
                                // A listener is stored only when one was given. The response
                                // handler requires the link and id maps to hold the id, so
                                // listener-less verifies such as the reconnect ones are handled too.
                                if (taskId > 0) {
                                    if (listener != null) {
                                        VerifyTokenManager.this.verifyListenersV2.put(taskId, listener);
                                    }

                                    VerifyTokenManager.this.linkTypes.put(taskId, linkType);
                                    VerifyTokenManager.this.indexMap.put(taskId, id);
                                }
                            }
                        }

                    }
                });
            }
        }
    }

    @Override
    public void onUnVerifyTokenRsp(final int taskId, final String msg, final int errType, final int errCode) {
        // Responses for task ids not tracked here are ignored.
        if (this.linkTypes.containsKey(taskId)) {
            SafeLogger.debugFormat("NetService-NSVerify", "onUnVerifyTokenRsp, taskId:%d, msg:%s, errType:%s, errCode:%s", taskId, msg, errType, errCode);
            // Entries are removed before the result is posted. A second response with the same
            // task id then fails the containsKey check and is only logged, unless that id was
            // registered again.
            final LinkType linkType = this.linkTypes.remove(taskId);
            final NSVerifyApi.VerifyBizListener listener = this.verifyListeners.remove(taskId);
            // ConcurrentHashMap holds no null values, so null here means another thread removed
            // the entry after the containsKey check.
            if (linkType == null) {
                SafeLogger.info("NetService-NSVerify", "onUnVerifyTokenRsp failed, linkType is null");
            } else {
                TaskExecutor.executeOnUi(new Runnable() {
                    public void run() {
                        // errType is checked before msg. A nonzero errType fails with both codes
                        // in the message, a null msg fails, and otherwise msg itself becomes the
                        // success message.
                        if (errType != 0) {
                            VerifyTokenManager.this.notifyUnVerify(linkType, listener, false, "failed, errorCode:" + errCode + ", errorType:" + errType);
                        } else if (msg == null) {
                            VerifyTokenManager.this.notifyUnVerify(linkType, listener, false, "net req suc, rsp.msg empty, unVerify failed");
                        } else {
                            VerifyTokenManager.this.notifyUnVerify(linkType, listener, true, msg);
                        }
                    }
                });
            }
        } else {
            SafeLogger.debug("NetService-NSVerify", "mLinkTypeMap or mListenerMap not containsKey " + taskId);
        }
    }

    @Override
    public void onVerifyTokenRsp(final int taskId, final int validate, final int errType, final int errCode) {
        // The link and id entries must be present; otherwise the response is only logged.
        if (this.linkTypes.containsKey(taskId) && this.indexMap.containsKey(taskId)) {
            SafeLogger.debugFormat("NetService-NSVerify", "onVerifyTokenRsp, taskId:%d, validate:%s, errType:%s, errCode:%s", taskId, validate, errType, errCode);
            // Null for verifies made without a listener, such as the reconnect ones; notifyVerify
            // then only logs.
            final VerifyBizListenerV2 listener = this.verifyListenersV2.remove(taskId);
            final LinkType linkType = this.linkTypes.remove(taskId);
            final int id = this.indexMap.remove(taskId);
            if (linkType == null) {
                SafeLogger.info("NetService-NSVerify", "onVerifyTokenRsp failed, linkType is null");
            } else {
                TaskExecutor.executeOnUi(new Runnable() {
                    public void run() {
                        // A nonzero errType always gives code -14. With errType 0 and validate 3
                        // the result is failure with code 3 and "net suc, server err:
                        // iValidate=3". Both zero give success with code 0.
                        if (errType != 0) {
                            VerifyTokenManager.this.notifyVerify(linkType, listener, false, -14, "failed errorCode:" + errCode + ", errorType:" + errType, id);
                        } else if (validate != 0) {
                            VerifyTokenManager.this.notifyVerify(linkType, listener, false, validate, "net suc, server err: iValidate=" + validate, id);
                        } else {
                            VerifyTokenManager.this.notifyVerify(linkType, listener, true, 0, "success, iValidate=" + validate, id);
                        }
                    }
                });
            }
        } else {
            SafeLogger.debug("NetService-NSVerify", "mLinkTypeMap or mListenerV2Map or mIndexMap not containsKey " + taskId);
        }
    }

    @Override
    public void unVerifyTokenIfNeed(VerifyBizListener listener) {
        this.unVerifyToken(listener);
    }

    @Override
    public void verifyTokenIfNeed(VerifyBizListener listener) {
          this.verifyTokenV2(new NSVerifyApi.VerifyBizListenerV2() {
              public void onResult(boolean success, int code, String message) {
                  if (listener != null) {
                      listener.onResult(success, message);
                  }

              }
          });
    }

    @Override
    public void verifyTokenV2(VerifyBizListenerV2 listener) {
        this.verifyTokenInner(listener, LinkTypeGroups.verifyLinkTypes);
    }
}
