/*
 * Mutable holder for one share request: the target platform Type, the content type, text, links,
 * images and WeChat mini program fields, filled by the caller and passed to HYShareHelper.share.
 * Only type is set by the constructor, and contentType defaults to LINK.
 */
package com.brisaria.social.share;

import android.graphics.Bitmap;

import java.util.List;

public class ShareParams {

    /**
     * value is a text id for each target; HYShareHelper dispatches on the constant itself, not on
     * value.
     */
    public enum Type {
        Unknown("unknown"),
        WeiXin("weixin"),
        Circle("circle"),
        WXCollect("WXCollect"),
        QQ("qq"),
        QZone("qzone"),
        SinaWeibo("sinaweibo"),
        DouYin("douyin"),;

        public final String value;

        Type(String value) {
            this.value = value;
        }
    }

    /**
     * Only PIC makes HYShareHelper.share request storage write permission before sharing.
     */
    public enum ContentType {

        LINK,

        PIC,

        MIN,

        VIDEO,
    }

    /////////////////////////// 通用参数 ///////////////////////////

    //分享类型
    public Type type;

    //分享内容类型
    public ContentType contentType = ContentType.LINK;

    //标题
    public String title;

    //分享文字内容
    public String message;

    //分享跳转url
    public String url;

    //分享图片url
    public String imageUrl;

    //分享图片
    public Bitmap image;

    public Bitmap thumbnail;

    //图片url列表
    public List<String> imageList;

    //下载分享图片时带的referer
    public String referer;

    //分享视频的本地路径
    public String videoPath;

    /////////////////////////// 微信独立参数 ///////////////////////////

    //微信小程序路径
    public String miniProgramPath;

    //微信小程序id
    public String miniProgramId;

    /**
     * Unlike the other string fields, which start null, this one starts as the empty string.
     */
    public String defaultUrl = "";

    //分享描述内容
    public String description;

    public ShareParams(Type type) {
        this.type = type;
    }

    /**
     * thumbnail, imageList, referer, videoPath and description are left out, and image prints
     * through Bitmap's own toString.
     */
    @Override
    public String toString() {
        return "ShareParams{" +
                "type=" + type +
                ", contentType=" + contentType +
                ", title='" + title + '\'' +
                ", message='" + message + '\'' +
                ", url='" + url + '\'' +
                ", imageUrl='" + imageUrl + '\'' +
                ", image=" + image +
                ", miniProgramPath='" + miniProgramPath + '\'' +
                ", miniProgramId='" + miniProgramId + '\'' +
                ", detaultUrl='" + defaultUrl + '\'' +
                '}';
    }
}
