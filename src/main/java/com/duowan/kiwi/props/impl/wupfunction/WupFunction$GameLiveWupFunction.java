package com.duowan.kiwi.props.impl.wupfunction;

import android.annotation.SuppressLint;

import com.duowan.HUYA.WeekStarPropsIds;
import com.duowan.HUYA.WeekStarPropsIdsReq;
import com.duowan.biz.wup.KiwiWupFunction;
import com.duowan.biz.wup.WupConstants;
import com.duowan.taf.jce.JceStruct;

/**
 * Base for calls to the "liveui" servant; subclasses give only the function name and the response
 * type.
 */
public abstract class WupFunction$GameLiveWupFunction<Req extends JceStruct, Rsp extends JceStruct> extends KiwiWupFunction<Req, Rsp> implements WupConstants.GameLive {

    public WupFunction$GameLiveWupFunction(Req req) {
        super(req);
    }

    @Override
    public String getServantName() {
        return "liveui";
    }

    /**
     * 获取当前周星礼物 id
     */
    @SuppressLint("DynamicRule")
    public static class getWeekStarPropsIds extends WupFunction$GameLiveWupFunction<WeekStarPropsIdsReq, WeekStarPropsIds> {

        public getWeekStarPropsIds(WeekStarPropsIdsReq req) {
            super(req);
        }

        /**
         * Custom caching is off, so the current week-star ids are fetched each time instead of
         * read from a cached result.
         */
        @Override
        public boolean shouldUseCustomCache() {
            return false;
        }

        @Override
        public WeekStarPropsIds getRspProxy() {
            return new WeekStarPropsIds();
        }

        @Override
        public String getFuncName() {
            return "getCurWeekStarPropsIds";
        }
    }
}
