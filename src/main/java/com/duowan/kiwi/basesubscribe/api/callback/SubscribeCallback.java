/*
 * Groups the subscription module's callback interfaces and its small message classes as nested
 * types of one holder class. Result-carrying classes mostly come in success and failure pairs per
 * request (subscribe, unsubscribe, subscribe status, fans list, new fans, week rank, HD avatar),
 * and several failures give a ResponseFailedReason rather than a numeric code. Classes with no
 * fields carry no data, so only their type tells one signal from another. Most payload fields are
 * final and set once in the constructor, while the wrappers for raw protocol responses at the end
 * keep public mutable fields.
 */
package com.duowan.kiwi.basesubscribe.api.callback;

import androidx.annotation.Nullable;

import com.duowan.HUYA.GetAntiViolenceRsp;
import com.duowan.HUYA.GetPushConfRsp;
import com.duowan.HUYA.GetSettingFlagsRsp;
import com.duowan.HUYA.GetUserMotorcadeSettingRsp;
import com.duowan.HUYA.SubscribeInform;
import com.duowan.HUYA.SubscriberStat;
import com.duowan.HUYA.UserWeekRankItem;
import com.duowan.HUYAMLSZ.GetPushSwitchRsp;
import com.duowan.auk.NoProguard;

import java.util.List;

public class SubscribeCallback {

    /**
     * This and the other empty classes carry no fields, so a receiver can react to the type alone.
     */
    public static class ShowSubscribeGuideDialogEvent {

    }

    public static class OnTaskCompleteJumpEvent {

    }

    public static class AddWidgetShowEvent {

    }

    public static class SubscribeStatusUpdate {

    }

    public static class RefreshSubscribe {
    }

    public static class SubscribeCountUpdate {

        public final int count;

        public SubscribeCountUpdate(int count) {
            this.count = count;
        }
    }

    /**
     * Neither method receives a uid or a result, so any context must come from the implementing
     * object itself.
     */
    public interface LivePushActionCallback {

        void openLivePush();


        void closeLivePush();
    }

    /**
     * onResponse gets the typed response plus an untyped extra that the receiver must cast itself,
     * and onError gets a numeric code, a message and the isForceShow flag.
     */
    public interface CallBack<T> extends NoProguard {


        void onResponse(T response, Object extra);
        void onError(int code, String msg, boolean isForceShow);
    }

    //    获取关注或者取关的数据回调
    public interface ISubscribeCallBack {
        /**
         * success and isSubscribe are separate arguments, so a handler can tell a failed subscribe
         * from a failed unsubscribe. The failure detail is annotated nullable, so check it before
         * reading its fields.
         */
        public void onResponse(boolean success, boolean isSubscribe, long mUid, @Nullable SubscribeAnchorFail subscribeAnchorFail);
    }

    /**
     * Holds the anchor uid and the relation value after a subscribe, both fixed at construction.
     */
    public static class SubscribeAnchorSuccess {

        public SubscribeAnchorSuccess(long uid, int newRelation) {
            mUid = uid;
            mNewRelation = newRelation;
        }

        public final long mUid;
        public final int mNewRelation;
    }

    /**
     * Unlike UnSubscribeAnchorFail, this class carries the error code and message as well as the
     * uid.
     */
    public static class SubscribeAnchorFail {

        public SubscribeAnchorFail(long uid, int errCode, String errMsg) {
            mUid = uid;
            mErrCode = errCode;
            mErrMsg = errMsg;
        }

        public final int mErrCode;
        public final long mUid;
        public final String mErrMsg;

        /**
         * A named -1 that callers may pass as errCode; this class never assigns it itself.
         */
        public static final int DEFAULT_ERROR_CODE = -1;

        /**
         * Example: uid 5, code -1 and message "x" give SubscribeAnchorFail{mUid=5, mErrCode=-1,
         * mErrMsg='x'}, and a null message prints as 'null' inside the quotes.
         */
        @Override
        public String toString() {
            return "SubscribeAnchorFail{" +
                    "mUid=" + mUid +
                    ", mErrCode=" + mErrCode +
                    ", mErrMsg='" + mErrMsg + '\'' +
                    '}';
        }
    }

    public static class UnSubscribeAnchorSuccess {

        public UnSubscribeAnchorSuccess(long uid, int newRelation) {
            mUid = uid;
            mNewRelation = newRelation;
        }

        public final long mUid;
        public final int mNewRelation;
    }

    /**
     * Carries only the target uid, so no error code or message reaches the receiver.
     */
    public static class UnSubscribeAnchorFail {

        public UnSubscribeAnchorFail(long uid) {
            mUid = uid;
        }

        public final long mUid;
    }


    public static class SubscribeAnchorStatusSuccess {

        public SubscribeAnchorStatusSuccess(long uid, int status, int count) {
            this.uid = uid;
            this.status = status;
            this.count = count;
        }

        public final long uid;
        public final int status;//关注状态
        public final int count;//关注数
    }

    public static class SubscribeAnchoStatusrFail {


    }

    public static class UserRelationChanged{
        public final long targetUid;    //目标uid
        public final long fromUid;      //操作方uid。
        public final int iNewRelation; //对方对自己 关注状态

        public UserRelationChanged(long targetUid, long fromUid, int iNewRelation) {
            this.targetUid = targetUid;
            this.fromUid = fromUid;
            this.iNewRelation = iNewRelation;
        }
    }

    /**
     * Both values are plain ints whose meaning is left to the receiver, and nothing here checks
     * their range.
     */
    public static class ShowSubscribeTip {
        public ShowSubscribeTip(int type, int orientation) {
            sType = type;
            sOrientation = orientation;
        }

        public final int sType;
        public final int sOrientation;
    }

    public static class ShowSubscribeTipSuccess {

    }

    public static class GetSubscribeToPresenterExListSuccess {

        /**
         * The list is stored by reference, not copied, so later changes to the caller's list are
         * visible through mMySubscribe.
         */
        public GetSubscribeToPresenterExListSuccess(long ownerUid, List<SubscriberStat> mySubscribe) {
            mOwnerUid = ownerUid;
            mMySubscribe = mySubscribe;
        }

        public final long mOwnerUid;
        public final List<SubscriberStat> mMySubscribe;
    }

    public static class GetSubscribeToPresenterExListFail {

        /**
         * The initializer true is always overwritten by the only constructor, so the field holds
         * the passed flag. Because it is not final, a receiver can still change it afterwards.
         */
        public boolean hasPrivilege = true;
        public final long mOwnerUid;

        public GetSubscribeToPresenterExListFail(long ownerUid, boolean privilege) {
            hasPrivilege = privilege;
            mOwnerUid = ownerUid;
        }
    }

    /**
     * Carries one page of subscribers with its page number and a has-more flag, and the list is
     * kept by reference.
     */
    public static class GetFansListSuccess {
        public final List<SubscriberStat> vSubscribers;
        public final boolean bHasMore;
        public final int page;

        public GetFansListSuccess(List<SubscriberStat> vSubscribers, boolean bHasMore, int page) {
            this.vSubscribers = vSubscribers;
            this.bHasMore = bHasMore;
            this.page = page;
        }
    }

    /**
     * Keeps the page number so the receiver can match the failure to the page it asked for.
     */
    public static class GetFansListFail {
        public final int page;
        public final ResponseFailedReason reason;

        public GetFansListFail(int page, ResponseFailedReason reason) {
            this.page = page;
            this.reason = reason;
        }
    }

    /**
     * Shared by the fans list, new fans, week list and HD avatar failure classes below, so code
     * that switches on it must handle all three values.
     */
    public enum ResponseFailedReason {
        FAILED,
        NULL,
        NO_PRIVACY,
    }

    /**
     * The uid list is kept by reference, and isFromNotify is a flag that the creator sets at
     * construction.
     */
    public static class GetNewFansListSuccess {
        public final long sUid;
        public final List<Long> sNewFansUids;
        public final boolean isFromNotify;

        public GetNewFansListSuccess(long uid, List<Long> newFansUids, boolean isFromNotify) {
            sUid = uid;
            sNewFansUids = newFansUids;
            this.isFromNotify = isFromNotify;
        }
    }

    public static class GetNewFansListFailed {
        public final long sUid;
        public final ResponseFailedReason reason;

        public GetNewFansListFailed(long sUid, ResponseFailedReason reason) {
            this.sUid = sUid;
            this.reason = reason;
        }
    }

    /**
     * Wraps one protocol SubscribeInform object without changing it.
     */
    public static class SubscribeInformNotify {
        public final SubscribeInform notify;

        public SubscribeInformNotify(SubscribeInform notify) {
            this.notify = notify;
        }
    }

    public static class GetUserWeekListSuccess {
        public final long lUid;
        public final List<UserWeekRankItem> userWeekRankItemList;

        public GetUserWeekListSuccess(long lUid, List<UserWeekRankItem> userWeekRankItemList) {
            this.lUid = lUid;
            this.userWeekRankItemList = userWeekRankItemList;
        }
    }

    public static class GetUserWeekListFailed {
        public final ResponseFailedReason reason;

        public GetUserWeekListFailed(ResponseFailedReason reason) {
            this.reason = reason;
        }
    }

    public static class GetUserHDAvatarSuccess {
        public final long sUid;
        public final String sAvatar;

        public GetUserHDAvatarSuccess(long sUid, String sAvatar) {
            this.sUid = sUid;
            this.sAvatar = sAvatar;
        }
    }

    public static class GetUserHDAvatarFailed {
        public final ResponseFailedReason reason;

        public GetUserHDAvatarFailed(ResponseFailedReason reason) {
            this.reason = reason;
        }
    }

    /**
     * This and the wrappers below hold a raw protocol response in a public non-final field. The
     * field is spelled either response or respone, as it stands, so check each class before
     * reading it.
     */
    public static class GetPushSwitchStatusResponse {
        public GetPushSwitchRsp response;

        public GetPushSwitchStatusResponse (GetPushSwitchRsp response) {
            this.response = response;
        }
    }

    public static class GetSettingFlagsRespone {
        public GetSettingFlagsRsp respone;

        public GetSettingFlagsRespone(GetSettingFlagsRsp respone) {
            this.respone = respone;
        }
    }

    public static class GetUserMotorcadeSettingResponse {
        public GetUserMotorcadeSettingRsp respone;

        public GetUserMotorcadeSettingResponse(GetUserMotorcadeSettingRsp respone) {
            this.respone = respone;
        }
    }

    public static class GetAntiViolenceResponse {
        public GetAntiViolenceRsp response;

        public GetAntiViolenceResponse(GetAntiViolenceRsp response) {
            this.response = response;
        }
    }

    public static class GetPhonePushConf {
        public GetPushConfRsp respone;

        public GetPhonePushConf(GetPushConfRsp respone) {
            this.respone = respone;
        }
    }
}
