/*
 * Holds the values for one share action, filled in field by field after construction with only the
 * share type required. toString renders every field except moment for logging.
 */
package app.core;

import android.graphics.Bitmap;

import com.duowan.HUYA.MomentInfo;
import com.duowan.kiwi.base.share.api2.KiwiShareType;
import com.brisaria.social.share.ShareParams;

/**
 * 分享的参数
 */
public class KiwiShareParams {

    public KiwiShareType type;
    /**
     * Defaults to a link share unless the caller picks another content type.
     */
    public ShareParams.ContentType contentType = ShareParams.ContentType.LINK;
    public String title;
    public String message;
    public String url;
    public String imageUrl;
    public Bitmap image;
    /**
     * Zero and the zero presenterUid below are the unset values.
     */
    public int imageResId = 0;
    public String miniProgramPath;
    public String miniProgramId;
    public long presenterUid = 0;
    public String presenterAvatar;
    public String presenterName;
    public MomentInfo moment;

    public KiwiShareParams(KiwiShareType type) {
        this.type = type;
    }

    @Override
    public String toString() {
        // The moment field is left out of this text, so two params differing only in moment print
        // the same.
        return "KiwiShareParams{" +
                "type=" + type +
                ", contentType=" + contentType +
                ", title='" + title + '\'' +
                ", message='" + message + '\'' +
                ", url='" + url + '\'' +
                ", imageUrl='" + imageUrl + '\'' +
                ", image=" + image +
                ", imageResId=" + imageResId +
                ", miniProgramPath='" + miniProgramPath + '\'' +
                ", miniProgramId='" + miniProgramId + '\'' +
                ", presenterUid=" + presenterUid +
                ", presenterAvatar='" + presenterAvatar + '\'' +
                ", presenterName=" + presenterName +
                '}';
    }
}
