package com.duowan.kiwi.treasurebox.impl.wupfunction;

import android.annotation.SuppressLint;

import com.duowan.HUYA.ReceiveUserLevelTaskPrizeReq;
import com.duowan.HUYA.ReceiveUserLevelTaskPrizeRsp;
import com.duowan.HUYA.UpdateUserLevelTaskProgressReq;
import com.duowan.HUYA.UpdateUserLevelTaskProgressRsp;
import com.duowan.biz.wup.KiwiWupFunction;
import com.duowan.biz.wup.WupConstants;
import com.duowan.biz.wup.WupHelper;
import com.duowan.taf.jce.JceStruct;

/**
 * Base for calls routed to the "commui" servant; each subclass fixes the request and response
 * types and names the remote function.
 */
public abstract class WupFunction$KiwiCommuiUiWupFunction<Req extends JceStruct, Rsp extends JceStruct> extends KiwiWupFunction<Req, Rsp> implements WupConstants.CommUi {
    public WupFunction$KiwiCommuiUiWupFunction(Req req) {
        super(req);
    }

    /**
     * The servant name and the function name together pick the remote endpoint, so both strings
     * must match the server exactly.
     */
    public String getServantName() {
        return "commui";
    }

    @SuppressLint({"DynamicRule"})
    public static class receiveUserLevelTaskPrize extends WupFunction$KiwiCommuiUiWupFunction<ReceiveUserLevelTaskPrizeReq, ReceiveUserLevelTaskPrizeRsp> {
        public receiveUserLevelTaskPrize(ReceiveUserLevelTaskPrizeReq request) {
            super(request);
        }

        public ReceiveUserLevelTaskPrizeRsp getRspProxy() {
            return new ReceiveUserLevelTaskPrizeRsp();
        }

        // The class name is lower camel case but the remote function name is the string here;
        // renaming the class leaves the call unchanged.
        public String getFuncName() {
            return "receiveUserLevelTaskPrize";
        }
    }

    public static class UpdateUserLevelTaskProgress extends WupFunction$KiwiCommuiUiWupFunction<UpdateUserLevelTaskProgressReq, UpdateUserLevelTaskProgressRsp> {
        /**
         * The request is built here rather than passed in, so the user id and timestamp are always
         * filled by this constructor and cannot be supplied by the caller.
         */
        public UpdateUserLevelTaskProgress(String sBizId, int iTaskId, int iUpdateType, int iUpdateValue) {
            // Fields are set after super() because the request object is only reachable through
            // getRequest() once the base holds it.
            super(new UpdateUserLevelTaskProgressReq());
            ((UpdateUserLevelTaskProgressReq) getRequest()).tId = WupHelper.getUserId();
            ((UpdateUserLevelTaskProgressReq) getRequest()).sBizId = sBizId;
            ((UpdateUserLevelTaskProgressReq) getRequest()).iTaskId = iTaskId;
            ((UpdateUserLevelTaskProgressReq) getRequest()).iUpdateType = iUpdateType;
            ((UpdateUserLevelTaskProgressReq) getRequest()).iUpdateValue = iUpdateValue;
            // update time in seconds
            ((UpdateUserLevelTaskProgressReq) getRequest()).lUpdateTime = System.currentTimeMillis() / 1000L;
        }

        public UpdateUserLevelTaskProgressRsp getRspProxy() {
            return new UpdateUserLevelTaskProgressRsp();
        }

        public String getFuncName() {
            return "updateUserLevelTaskProgress";
        }
    }
}
