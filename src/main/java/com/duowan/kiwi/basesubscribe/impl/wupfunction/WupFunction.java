package com.duowan.kiwi.basesubscribe.impl.wupfunction;

import android.annotation.SuppressLint;
import com.duowan.HUYA.UnSubscribeOrLoginRecContentReq;
import com.duowan.HUYA.UnSubscribeOrLoginRecContentRsp;
import com.duowan.biz.wup.KiwiWupFunction;
import com.duowan.biz.wup.WupConstants;
import com.duowan.biz.wup.WupHelper;
import com.duowan.taf.jce.JceStruct;

public class WupFunction {

    /**
     * Base for calls to the "mobileui" servant; each subclass names one function and supplies its
     * request and response types.
     */
    public static abstract class MobileUiWupFunction<Req extends JceStruct, Rsp extends JceStruct> extends KiwiWupFunction<Req, Rsp> implements WupConstants.MobileUi {

    	@Override
    	public String getServantName() {
    		return "mobileui";
    	}

    	public static final int PRESENTER_VIDEO_PAGE_COUNT = 20;

    	public MobileUiWupFunction(Req req) {
    		super(req);
    	}

    	/**
    	 * 根据用户的订阅关系获取UnSubscribeOrLoginRecContent
    	 */
    	@SuppressLint("DynamicRule")
    	public static class getUnSubscribeOrLoginRecContent extends MobileUiWupFunction<UnSubscribeOrLoginRecContentReq, UnSubscribeOrLoginRecContentRsp> {

    		public getUnSubscribeOrLoginRecContent(UnSubscribeOrLoginRecContentReq req) {
    			super(req);
    			// The user id is written into the caller's request here, so any tId set before
    			// construction is overwritten.
    			req.tId = WupHelper.getUserId();
    		}

    		@Override
    		public UnSubscribeOrLoginRecContentRsp getRspProxy() {
    			return new UnSubscribeOrLoginRecContentRsp();
    		}

    		@Override
    		public String getFuncName() {
    			return "getUnSubscribeOrLoginRecContent";
    		}

    		/**
    		 * Opts this call into the custom cache path of the base function.
    		 */
    		@Override
    		public boolean shouldUseCustomCache() {
    			return true;
    		}

    	}

    }
}
