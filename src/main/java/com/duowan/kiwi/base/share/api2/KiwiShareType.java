/*
 * Maps each sharing destination to a lowercase string value, and turns such a string back into a
 * constant through from, falling back to Unknown.
 */
package com.duowan.kiwi.base.share.api2;

public enum KiwiShareType {

    Unknown("unknown"),
    WeiXin("weixin"),
    Circle("circle"),
    QQ("qq"),
    QZone("qzone"),
    SinaWeibo("sinaweibo"),
    Copy("copy"),  //拷贝文本到剪切板
    IM("im"), //分享到IM好友
    Repost("repost"), //转发动态
    InviteCode("invitecode"), // 邀请码
    Public("public"),  //私信里面的部落公开
    SaveToLocal("savetolocal"); //保存到本地

    public final String value;

    KiwiShareType(String value) {
        this.value = value;
    }

    /**
     * Matches the exact, case-sensitive value: from("qq") returns QQ, while from("QQ") or from("")
     * reaches the default branch and returns Unknown. A null argument makes the String switch
     * throw NullPointerException.
     */
    public static KiwiShareType from(String value) {
        switch (value) {
            case "weixin":
                return WeiXin;
            case "circle":
                return Circle;
            case "qq":
                return QQ;
            case "qzone":
                return QZone;
            case "sinaweibo":
                return SinaWeibo;
            case "copy":
                return Copy;
            case "im":
                return IM;
            case "repost":
                return Repost;
            case "invitecode":
                return InviteCode;
            case "public":
                return Public;
            case "savetolocal":
                return SaveToLocal;
            // "unknow" lands here explicitly. Unknown's own value "unknown" has no case, so it
            // also ends up here through default.
            case "unknow":
            default:
                return Unknown;
        }
    }
}
