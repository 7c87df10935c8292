/*
 * Builds typed remote-call requests for the "wupui" servant, one nested subclass per server
 * function. Each subclass creates its request struct in its constructor, fills the current user id
 * from WupHelper plus the caller's ids, and then supplies two things: a fresh empty response
 * object through getRspProxy for the reply to be read into, and the remote function name through
 * getFuncName. The shared parent fixes the servant name, so subclasses differ only in their
 * structs, their fields and their function name.
 */
package com.duowan.kiwi.usercard.impl.wup;

import android.annotation.SuppressLint;

import com.duowan.HUYA.GetACGiftWallStatInfoReq;
import com.duowan.HUYA.GetACGiftWallStatInfoRsp;
import com.duowan.HUYA.QueryDecorationInfoReq;
import com.duowan.HUYA.QueryDecorationInfoRsp;
import com.duowan.HUYA.QueryFansMementoCardInfoReq;
import com.duowan.HUYA.QueryFansMementoCardInfoRsp;
import com.duowan.biz.wup.KiwiWupFunction;
import com.duowan.biz.wup.WupConstants;
import com.duowan.biz.wup.WupHelper;
import com.duowan.taf.jce.JceStruct;

public abstract class UserCardWupFunction<Req extends JceStruct, Rsp extends JceStruct> extends KiwiWupFunction<Req, Rsp>
        implements WupConstants.WupUI {

    public UserCardWupFunction(Req req) {
        super(req);
    }

    @Override
    public String getServantName() {
        // Every nested class inherits this servant name, so all three requests go to the same
        // servant and differ only by getFuncName.
        return "wupui";
    }

    @SuppressLint("DynamicRule")
    public static class queryFansMementoCardInfo extends UserCardWupFunction<QueryFansMementoCardInfoReq, QueryFansMementoCardInfoRsp> {

        public queryFansMementoCardInfo(long pid) {
            super(new QueryFansMementoCardInfoReq());
            // The user id is read when the object is constructed, so a request built before a
            // login change still carries the earlier id.
            getRequest().tId = WupHelper.getUserId();
            getRequest().lPid = pid;
        }

        @Override
        public QueryFansMementoCardInfoRsp getRspProxy() {
            return new QueryFansMementoCardInfoRsp();
        }

        @Override
        public String getFuncName() {
            return "queryFansMementoCardInfo";
        }
    }

    @SuppressLint("DynamicRule")
    public static class getGiftWallInfo extends UserCardWupFunction<GetACGiftWallStatInfoReq, GetACGiftWallStatInfoRsp> {
        public getGiftWallInfo(long pid, long uid){
            super(new GetACGiftWallStatInfoReq());
            getRequest().tId = WupHelper.getUserId();
            getRequest().lPid = pid;
            getRequest().lUid = uid;
        }

        @Override
        public GetACGiftWallStatInfoRsp getRspProxy() {
            return new GetACGiftWallStatInfoRsp();
        }

        @Override
        public String getFuncName() {
            // The remote name is getGiftWallStatInfo rather than the class name, so renaming the
            // class leaves the call unchanged.
            return "getGiftWallStatInfo";
        }
    }

    @SuppressLint("DynamicRule")
    public static class queryDecorationInfo extends UserCardWupFunction<QueryDecorationInfoReq, QueryDecorationInfoRsp> {
        public queryDecorationInfo(long decorationId){
            super(new QueryDecorationInfoReq());
            // This struct names its user field tUserId instead of the tId used by the other two
            // requests.
            getRequest().tUserId = WupHelper.getUserId();
            getRequest().lDecorationId = decorationId;
        }

        @Override
        public QueryDecorationInfoRsp getRspProxy() {
            return new QueryDecorationInfoRsp();
        }

        @Override
        public String getFuncName() {
            return "queryDecorationInfo";
        }
    }

}
