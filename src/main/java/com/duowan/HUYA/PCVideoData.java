/*
 * Describes one video entry: an id, title, cover, URL and upload start time, serialised as JCE
 * tags 0 to 4. The constructors, readFrom and the setters all assign fields through the same
 * setter methods. writeTo always emits the two longs and emits the three strings only when they
 * are non-null, and readFrom reads the same tags back. Parcel transport stores the JCE bytes as a
 * single array that CREATOR decodes.
 */
package com.duowan.HUYA;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

// 视频点播实体
public class PCVideoData extends JceStruct implements Cloneable, Parcelable {

    /**
     * 视频id
     */
    public long vid;

    /**
     * 视频标题
     */
    public String videoTitle;

    /**
     * 视频封面地址
     */
    public String cover;

    /**
     * 视频播放地址
     */
    public String url;

    /**
     * 上传开始时间
     */
    public long uploadStartTime;

    /**
     * Sets defaults of 0 for the longs and "" for the strings, then passes them through the
     * setters.
     */
    public PCVideoData() {
        this.vid = 0L;
        this.videoTitle = "";
        this.cover = "";
        this.url = "";
        this.uploadStartTime = 0L;
        this.setVid(this.vid);

        this.setVideoTitle(this.videoTitle);

        this.setCover(this.cover);

        this.setUrl(this.url);

        this.setUploadStartTime(this.uploadStartTime);
    }

    /**
     * On CloneNotSupportedException the exception is swallowed and null is returned.
     */
    public Object clone() {
        Object o = null;

        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
            ;
        }

        return o;
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer _os = new JceDisplayer(sb, level);
        _os.display(this.vid, "vid");

        _os.display(this.videoTitle, "videoTitle");

        _os.display(this.cover, "cover");

        _os.display(this.url, "url");

        _os.display(this.uploadStartTime, "uploadStartTime");
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        } else if (obj == null) {
            // Requires the exact class, so subclasses never compare equal.
            return false;
        } else if (PCVideoData.class != obj.getClass()) {
            return false;
        } else {
            PCVideoData other = (PCVideoData) obj;
            // All five fields must match. The first mismatch makes the whole result false.
            return !JceUtil.equals(this.vid, other.vid) ? false : (!JceUtil.equals(this.videoTitle, other.videoTitle) ? false : (!JceUtil.equals(this.cover, other.cover) ? false : (!JceUtil.equals(this.url, other.url) ? false : (!JceUtil.equals(this.uploadStartTime, other.uploadStartTime) ? false : true))));
        }
    }

    public String getCover() {
        return this.cover;
    }

    public long getUploadStartTime() {
        return this.uploadStartTime;
    }

    public String getUrl() {
        return this.url;
    }

    public long getVid() {
        return this.vid;
    }

    public String getVideoTitle() {
        return this.videoTitle;
    }

    public int hashCode() {
        // Hashes the same five fields that equals compares, in the same order.
        int[] res = new int[]{JceUtil.hashCode(this.vid), JceUtil.hashCode(this.videoTitle), JceUtil.hashCode(this.cover), JceUtil.hashCode(this.url), JceUtil.hashCode(this.uploadStartTime)};
        return Arrays.hashCode(res);
    }

    public void readFrom(JceInputStream _is) {
        // Longs use their current value as the default, so an absent tag 0 or 4 keeps the value
        // already set (0 on a fresh instance).
        this.setVid(_is.read(this.vid, 0, false));

        // Strings are read with no default, so an absent tag does not fall back to the "" set by
        // the constructor.
        this.setVideoTitle(_is.readString(1, false));

        this.setCover(_is.readString(2, false));

        this.setUrl(_is.readString(3, false));

        this.setUploadStartTime(_is.read(this.uploadStartTime, 4, false));
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public void setUploadStartTime(long uploadStartTime) {
        this.uploadStartTime = uploadStartTime;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setVid(long vid) {
        this.vid = vid;
    }

    public void setVideoTitle(String videoTitle) {
        this.videoTitle = videoTitle;
    }

    /**
     * Longs are always written and null strings are skipped. For example, an entry whose url is
     * null and whose other fields are set writes tags 0, 1, 2 and 4.
     */
    public void writeTo(JceOutputStream _os) {
        _os.write(this.vid, 0);
        if (this.videoTitle != null) {
            _os.write(this.videoTitle, 1);
        }

        if (this.cover != null) {
            _os.write(this.cover, 2);
        }

        if (this.url != null) {
            _os.write(this.url, 3);
        }

        _os.write(this.uploadStartTime, 4);
    }

    /**
     * Resets every field to its default, then applies each argument through its setter. A null
     * string argument replaces the "" default.
     */
    public PCVideoData(long vid, String videoTitle, String cover, String url, long uploadStartTime) {
        this.vid = 0L;
        this.videoTitle = "";
        this.cover = "";
        this.url = "";
        this.uploadStartTime = 0L;
        this.setVid(vid);
        this.setVideoTitle(videoTitle);
        this.setCover(cover);
        this.setUrl(url);
        this.setUploadStartTime(uploadStartTime);
    }

    public String className() {
        return "HUYA.PCVideoData";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.PCVideoData";
    }

    /**
     * Decodes the single byte array written by writeToParcel into a new entry through readFrom.
     */
    public static final Creator<PCVideoData> CREATOR = new Creator<PCVideoData>() {
        @Override
        public PCVideoData createFromParcel(Parcel parcel) {
            byte[] buffer = parcel.createByteArray();
            JceInputStream jceis = new JceInputStream();
            jceis.warp(buffer);
            PCVideoData data = new PCVideoData();
            data.readFrom(jceis);
            return data;
        }

        @Override
        public PCVideoData[] newArray(int size) {
            return new PCVideoData[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Encodes through writeTo and writes the bytes as one array. The flags are not used.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        JceOutputStream jcouts = new JceOutputStream();
        this.writeTo(jcouts);
        dest.writeByteArray(jcouts.toByteArray());
    }
}
