/*
 * Carries the fields of one share report and moves them around: callers fill a Builder, build()
 * copies every field into a new instance, copy() rebuilds an instance through a fresh Builder, and
 * the Parcelable methods flatten and restore it so it can be passed between Android components.
 * Construction goes only through the Builder and the Parcel constructor, since the no-argument
 * constructor is private. Fields stay public and mutable after building, so holders can change
 * them in place. The copy paths are shallow for extraProps: build() and copy() share the same
 * HashMap object, while reading from a Parcel produces a separate map.
 */
package com.duowan.kiwi.base.share.biz.api.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.HashMap;

/**
 * 分享面板数据上报参数
 */
public class ShareReportParam implements Parcelable {

    public String eventId;         //事件ID
    public String position;        //链上位置
    public String contentType;     //分享的内容类型
    public String shareType;       //分享的方式
    public String platform;        //具体平台
    /**
     * Numeric ids default to 0 when never set on the Builder, so an unset id and an explicit 0
     * look the same.
     */
    public int gameId;             //子游戏id
    public long anchorUid;         //主播uid，用户分享视频时的主播uid
    public long videoId;           //视频id，用户分享视频时的视频id
    public long relatedAnchorUid;  //关联分享的主播uid
    public String shareTitle;      //分享标题
    public String shareContent;    //分享的内容
    public String actionUrl;       //分享内容链上
    public String pageLink;        //页面链接
    public String  imageUrl;       //分享的图片
    public long shareUid;          //分享的发起方
    public String shareId;         //分享动态id
    public String shareTraceId;    //分享流程唯一id
    public String traceId;         //上次节点的traceid
    /**
     * Shared by reference through build() and copy(); only parcelling gives a separate map.
     */
    public HashMap<String, String> extraProps; //额外属性map
    public String screenType;
    public String location; //分享按钮所在区域
    /**
     * Held as a String, not a boolean, and passed through unchanged by every copy path.
     */
    public String isHasToast; //是否有toast

    /**
     * Rebuilds through a fresh Builder with all twenty-two fields, so it returns a new object, but
     * extraProps is the same map and any change to its entries shows in both.
     */
    public ShareReportParam copy(){
        return new ShareReportParam.Builder()
                .setEventId(eventId)
                .setPosition(position)
                .setContentType(contentType)
                .setShareType(shareType)
                .setPlatform(platform)
                .setGameId(gameId)
                .setAnchorUid(anchorUid)
                .setVideoId(videoId)
                .setRelatedAnchorUid(relatedAnchorUid)
                .setShareTitle(shareTitle)
                .setShareContent(shareContent)
                .setActionUrl(actionUrl)
                .setPageLink(pageLink)
                .setImageUrl(imageUrl)
                .setShareUid(shareUid)
                .setShareId(shareId)
                .setShareTraceId(shareTraceId)
                .setTraceId(traceId)
                .setExtraProps(extraProps)
                .setScreenType(screenType)
                .setLocation(location)
                .setIsHasToast(isHasToast).build();
    }

    @Override
    public String toString() {
        // Lists every field except traceId and extraProps, so those two never appear in this text.
        return "ShareReportParam{" +
                "eventId='" + eventId + '\'' +
                ", position='" + position + '\'' +
                ", contentType='" + contentType + '\'' +
                ", shareType='" + shareType + '\'' +
                ", platform='" + platform + '\'' +
                ", gameId=" + gameId +
                ", anchorUid=" + anchorUid +
                ", videoId=" + videoId +
                ", relatedAnchorUid=" + relatedAnchorUid +
                ", shareTitle='" + shareTitle + '\'' +
                ", shareContent='" + shareContent + '\'' +
                ", actionUrl='" + actionUrl + '\'' +
                ", pageLink='" + pageLink + '\'' +
                ", imageUrl='" + imageUrl + '\'' +
                ", shareUid=" + shareUid +
                ", shareId='" + shareId + '\'' +
                ", shareTraceId='" + shareTraceId + '\'' +
                ", screenType='" + screenType + '\'' +
                ", location='" + location + '\'' +
                ", isHasToast='" + isHasToast + '\'' +
                '}';
    }

    /**
     * Fields default to null for objects and 0 for numbers; setters return this for chaining and
     * may be called in any order or not at all.
     */
    public static class Builder {
        public String eventId;
        public String position;
        public String contentType;
        public String shareType;
        public String platform;
        public int gameId;
        public long anchorUid;
        public long videoId;
        public long relatedAnchorUid;
        public String shareTitle;
        public String  shareContent;
        public String  actionUrl;
        public String  pageLink;
        public String  imageUrl;
        public long shareUid;
        public String shareId;
        public String shareTraceId;
        public String traceId;
        public HashMap<String, String> extraProps;
        public String screenType;
        public String location;
        public String isHasToast;

        public Builder setEventId(String eventId) {
            this.eventId = eventId;
            return this;
        }

        public Builder setPosition(String position) {
            this.position = position;
            return this;
        }

        public Builder setContentType(String contentType) {
            this.contentType = contentType;
            return this;
        }

        public Builder setShareType(String shareType) {
            this.shareType = shareType;
            return this;
        }

        public Builder setPlatform(String platform) {
            this.platform = platform;
            return this;
        }

        public Builder setGameId(int gameId) {
            this.gameId = gameId;
            return this;
        }

        public Builder setAnchorUid(long anchorUid) {
            this.anchorUid = anchorUid;
            return this;
        }

        public Builder setVideoId(long videoId) {
            this.videoId = videoId;
            return this;
        }

        public Builder setRelatedAnchorUid(long relatedAnchorUid) {
            this.relatedAnchorUid = relatedAnchorUid;
            return this;
        }

        public Builder setShareTitle(String shareTitle) {
            this.shareTitle = shareTitle;
            return this;
        }

        public Builder setShareContent(String shareContent) {
            this.shareContent = shareContent;
            return this;
        }

        public Builder setActionUrl(String actionUrl) {
            this.actionUrl = actionUrl;
            return this;
        }

        public Builder setPageLink(String pageLink) {
            this.pageLink = pageLink;
            return this;
        }

        public Builder setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
            return this;
        }

        public Builder setShareUid(long shareUid) {
            this.shareUid = shareUid;
            return this;
        }

        public Builder setShareId(String shareId) {
            this.shareId = shareId;
            return this;
        }

        public Builder setShareTraceId(String shareTraceId) {
            this.shareTraceId = shareTraceId;
            return this;
        }

        public Builder setTraceId(String traceId) {
            this.traceId = traceId;
            return this;
        }

        public Builder setExtraProps(HashMap<String, String> extraProps) {
            this.extraProps = extraProps;
            return this;
        }

        public Builder setScreenType(String screenType) {
            this.screenType = screenType;
            return this;
        }

        public Builder setLocation(String location) {
            this.location = location;
            return this;
        }

        public Builder setIsHasToast(String isHasToast) {
            this.isHasToast = isHasToast;
            return this;
        }

        /**
         * Copies field by field into a new instance, which the nested Builder can do despite the
         * private constructor; the Builder keeps its values and can build again.
         */
        public ShareReportParam build() {
            ShareReportParam shareReportParam = new ShareReportParam();
            shareReportParam.eventId = eventId;
            shareReportParam.position = position;
            shareReportParam.contentType = contentType;
            shareReportParam.shareType = shareType;
            shareReportParam.platform = platform;
            shareReportParam.gameId = gameId;
            shareReportParam.anchorUid = anchorUid;
            shareReportParam.videoId = videoId;
            shareReportParam.relatedAnchorUid = relatedAnchorUid;
            shareReportParam.shareTitle = shareTitle;
            shareReportParam.shareContent = shareContent;
            shareReportParam.actionUrl = actionUrl;
            shareReportParam.pageLink = pageLink;
            shareReportParam.imageUrl = imageUrl;
            shareReportParam.shareUid = shareUid;
            shareReportParam.shareId = shareId;
            shareReportParam.shareTraceId = shareTraceId;
            shareReportParam.traceId = traceId;
            shareReportParam.extraProps = extraProps;
            shareReportParam.screenType = screenType;
            shareReportParam.location = location;
            shareReportParam.isHasToast = isHasToast;
            return shareReportParam;
        }
    }

    /**
     * Android reads this static CREATOR field to rebuild instances; it delegates to the Parcel
     * constructor, which must read fields in the order writeToParcel writes them.
     */
    public static final Parcelable.Creator<ShareReportParam> CREATOR = new Parcelable.Creator<ShareReportParam>() {
        @Override
        public ShareReportParam createFromParcel(Parcel source) {
            return new ShareReportParam(source);
        }

        // Allocates an empty typed array of the requested size when arrays of this type are read
        // from a Parcel.
        @Override
        public ShareReportParam[] newArray(int size) {
            return new ShareReportParam[size];
        }
    };

    @Override
    public int describeContents() {
        // 0 means the flattened data holds no file descriptors.
        return 0;
    }

    /**
     * A Parcel stores values by position, not by name, so the order here must match the Parcel
     * constructor exactly; e.g. gameId is the sixth value, written with writeInt and read back
     * with readInt, and a mismatch shifts every later field. Add a new field at the same place in
     * both methods.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.eventId);
        dest.writeString(this.position);
        dest.writeString(this.contentType);
        dest.writeString(this.shareType);
        dest.writeString(this.platform);
        dest.writeInt(this.gameId);
        dest.writeLong(this.anchorUid);
        dest.writeLong(this.videoId);
        dest.writeLong(this.relatedAnchorUid);
        dest.writeString(this.shareTitle);
        dest.writeString(this.shareContent);
        dest.writeString(this.actionUrl);
        dest.writeString(this.pageLink);
        dest.writeString(this.imageUrl);
        dest.writeLong(this.shareUid);
        dest.writeString(this.shareId);
        dest.writeString(this.shareTraceId);
        dest.writeString(this.traceId);
        // Written in the middle of the sequence, so the three strings after it can only be read
        // once the map has been read back before them.
        dest.writeMap(this.extraProps);
        dest.writeString(this.screenType);
        dest.writeString(this.location);
        dest.writeString(this.isHasToast);
    }

    /**
     * Private so instances come only from Builder.build() and the Parcel constructor.
     */
    private ShareReportParam() {

    }

    /**
     * Used by CREATOR; reads the values back in exactly the write order, with readInt and readLong
     * pairing to writeInt and writeLong.
     */
    public ShareReportParam(Parcel in) {
        this.eventId = in.readString();
        this.position = in.readString();
        this.contentType = in.readString();
        this.shareType = in.readString();
        this.platform = in.readString();
        this.gameId = in.readInt();
        this.anchorUid = in.readLong();
        this.videoId = in.readLong();
        this.relatedAnchorUid = in.readLong();
        this.shareTitle = in.readString();
        this.shareContent = in.readString();
        this.actionUrl = in.readString();
        this.pageLink = in.readString();
        this.imageUrl = in.readString();
        this.shareUid = in.readLong();
        this.shareId = in.readString();
        this.shareTraceId = in.readString();
        this.traceId = in.readString();
        // Yields null when null was written and a new HashMap otherwise, never the map object that
        // was written.
        this.extraProps = in.readHashMap(String.class.getClassLoader());
        this.screenType = in.readString();
        this.location = in.readString();
        this.isHasToast = in.readString();
    }
}
