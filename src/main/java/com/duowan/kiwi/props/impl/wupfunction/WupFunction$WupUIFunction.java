package com.duowan.kiwi.props.impl.wupfunction;

import android.annotation.SuppressLint;

import com.duowan.HUYA.DefaultSpDIYGiftInfoReq;
import com.duowan.HUYA.DefaultSpDIYGiftInfoRsp;
import com.duowan.HUYA.GetItemHintInfoReq;
import com.duowan.HUYA.GetItemHintInfoRsp;
import com.duowan.HUYA.GetSpGiftDetailInfoReq;
import com.duowan.HUYA.GetSpGiftDetailInfoRsp;
import com.duowan.HUYA.GetSpGiftListReq;
import com.duowan.HUYA.GetSpGiftListRsp;
import com.duowan.HUYA.GiftTopBarReq;
import com.duowan.HUYA.GiftTopBarRsp;
import com.duowan.HUYA.MaterialsRenderingReq;
import com.duowan.HUYA.MaterialsRenderingRsp;
import com.duowan.HUYA.SaveUserSpGiftReq;
import com.duowan.HUYA.SaveUserSpGiftRsp;
import com.duowan.biz.wup.KiwiWupFunction;
import com.duowan.biz.wup.WupConstants;
import com.duowan.taf.jce.JceStruct;

/**
 * Base for calls to the "wupui" servant; subclasses give only the function name and the response
 * type.
 */
public abstract class WupFunction$WupUIFunction<Req extends JceStruct, Rsp extends JceStruct> extends KiwiWupFunction<Req, Rsp> implements WupConstants.WupUI {

    public WupFunction$WupUIFunction(Req req) {
        super(req);
    }

    @Override
    public String getServantName() {
        return "wupui";
    }

    public static class GetItemHintInfo extends WupFunction$WupUIFunction<GetItemHintInfoReq, GetItemHintInfoRsp> {

        public GetItemHintInfo(GetItemHintInfoReq req) {
            super(req);
        }

        @Override
        public GetItemHintInfoRsp getRspProxy() {
            return new GetItemHintInfoRsp();
        }

        @Override
        public String getFuncName() {
            return "getItemHintInfo";
        }

        /**
         * The result is not delivered on a background thread, so the callback can update views
         * directly.
         */
        @Override
        public boolean shouldDeliverInBackground() {
            return false;
        }

    }

    /**
     * The function name is spelled "saveSpGiftDefauleConf" and is sent exactly as written; the
     * server matches it by this string.
     */
    public static class SaveSpGiftDefauleConf extends WupFunction$WupUIFunction<SaveUserSpGiftReq, SaveUserSpGiftRsp> {

        public SaveSpGiftDefauleConf(SaveUserSpGiftReq req) {
            super(req);
        }

        @Override
        public SaveUserSpGiftRsp getRspProxy() {
            return new SaveUserSpGiftRsp();
        }

        @Override
        public String getFuncName() {
            return "saveSpGiftDefauleConf";
        }

    }

    public static class GetSpGiftList extends WupFunction$WupUIFunction<GetSpGiftListReq, GetSpGiftListRsp> {

        public GetSpGiftList(GetSpGiftListReq req) {
            super(req);
        }

        @Override
        public GetSpGiftListRsp getRspProxy() {
            return new GetSpGiftListRsp();
        }

        @Override
        public String getFuncName() {
            return "getSpGiftList";
        }

    }

    public static class GetSpGiftDetailInfo extends WupFunction$WupUIFunction<GetSpGiftDetailInfoReq, GetSpGiftDetailInfoRsp> {

        public GetSpGiftDetailInfo(GetSpGiftDetailInfoReq req) {
            super(req);
        }

        @Override
        public GetSpGiftDetailInfoRsp getRspProxy() {
            return new GetSpGiftDetailInfoRsp();
        }

        @Override
        public String getFuncName() {
            return "getSpGiftDetailInfo";
        }

    }

    /**
     * Requests the default image data for a DIY gift using the caller's request.
     */
    public static class GetDefaultSpGiftImg extends WupFunction$WupUIFunction<DefaultSpDIYGiftInfoReq, DefaultSpDIYGiftInfoRsp> {

        public GetDefaultSpGiftImg(DefaultSpDIYGiftInfoReq req) {
            super(req);
        }

        @Override
        public DefaultSpDIYGiftInfoRsp getRspProxy() {
            return new DefaultSpDIYGiftInfoRsp();
        }

        @Override
        public String getFuncName() {
            return "getDefaultSpGiftImg";
        }

    }

    /**
     * The class name differs from the function it sends: requests go to "materialsRendering".
     */
    @SuppressLint("DynamicRule")
    public static class materialRendering extends WupFunction$WupUIFunction<MaterialsRenderingReq, MaterialsRenderingRsp> {

        public materialRendering(MaterialsRenderingReq req) {
            super(req);
        }

        @Override
        public MaterialsRenderingRsp getRspProxy() {
            return new MaterialsRenderingRsp();
        }

        @Override
        public String getFuncName() {
            return "materialsRendering";
        }
    }

    @SuppressLint("DynamicRule")
    public static class getGiftTopBarEntry extends WupFunction$WupUIFunction<GiftTopBarReq, GiftTopBarRsp> {

        public getGiftTopBarEntry(GiftTopBarReq req) {
            super(req);
        }

        @Override
        public GiftTopBarRsp getRspProxy() {
            return new GiftTopBarRsp();
        }

        @Override
        public String getFuncName() {
            return "getGiftTopBarEntry";
        }
    }

}
