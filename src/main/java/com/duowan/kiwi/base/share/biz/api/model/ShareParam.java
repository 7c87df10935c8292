/*
 * Describes what a share panel shows and reports: which platforms to list, what content is shared,
 * and two optional report payloads. Callers fill ShareParam.Builder and call build(), which copies
 * each builder field into a new ShareParam; fields never set stay null, or 0 for the content type.
 * The report builder is stored unbuilt, so its fields can still be changed after this ShareParam
 * is built.
 */
package com.duowan.kiwi.base.share.biz.api.model;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 分享面板参数
 */
public class ShareParam {

    /*------------------------------ 分享面板必须参数 ------------------------------*/

    //分享平台列表
    public ArrayList<Integer> mPlatforms;                              //分享平台列表，参考SharePlatform
    //分享内容类型 参考ContentType
    public int mContentType;
    //分享内容id(videoId/moduleId)
    public String mContentId;

    /*------------------------------ 分享面板可选参数 ------------------------------*/

    // Servant上报
    public HashMap<String, String> mServantReportParam;        // Key，Value均为字符串类型
    // Kiwi上报
    public ShareReportParam.Builder mShareReportParamBuilder;  // @see ShareReportParam

    public String getContentId() {
        return mContentId;
    }

    public int getContentType() {
        return mContentType;
    }

    /**
     * Each entry can be turned into an enum with SharePlatform.getById, which returns null for ids
     * outside 0 to 8.
     */
    public ArrayList<Integer> getPlatforms() {
        return mPlatforms;
    }

    public HashMap<String, String> getServantReportParam() {
        return mServantReportParam;
    }

    public ShareReportParam.Builder getShareReportParamBuilder() {
        return mShareReportParamBuilder;
    }

    public static class Builder {
        public ArrayList<Integer> platforms;
        public int contentType;
        public String contentId;
        public HashMap<String, String> servantReportParam;
        public ShareReportParam.Builder shareReportParamBuilder;

        public Builder setPlatforms(ArrayList<Integer> platforms) {
            this.platforms = platforms;
            return this;
        }


        public Builder setContentType(int contentType) {
            this.contentType = contentType;
            return this;
        }

        public Builder setContentId(String contentId) {
            this.contentId = contentId;
            return this;
        }

        public Builder setServantReportParam(HashMap<String, String> servantReportParam) {
            this.servantReportParam = servantReportParam;
            return this;
        }

        public Builder setShareReportParamBuilder(ShareReportParam.Builder shareReportParamBuilder) {
            this.shareReportParamBuilder = shareReportParamBuilder;
            return this;
        }


        /**
         * Only references are copied: the platform list, the servant map and the report builder
         * stay shared with this Builder, so mutating them later also changes every ShareParam
         * already built from it.
         */
        public ShareParam build() {
            ShareParam shareParam = new ShareParam();
            shareParam.mPlatforms = platforms;
            shareParam.mContentType = contentType;
            shareParam.mContentId = contentId;
            shareParam.mServantReportParam = servantReportParam;
            shareParam.mShareReportParamBuilder = shareReportParamBuilder;
            return shareParam;
        }
    }

}
