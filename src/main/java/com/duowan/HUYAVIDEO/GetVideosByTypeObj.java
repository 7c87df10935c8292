/*
 * Holds one entry of a video listing, an optional nested VideoData plus three status strings, and
 * converts it to and from the JCE tagged binary format. writeTo and readFrom agree on tags 0 to 3,
 * in field order. The Android Parcelable methods reuse them by carrying the encoded bytes as a
 * single byte array. A static VideoData prototype is built on the first readFrom and shared by all
 * instances. equals, hashCode and display walk the same four fields in the same order.
 */
package com.duowan.HUYAVIDEO;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public class GetVideosByTypeObj extends JceStruct implements Cloneable, Parcelable {
    /**
     * Null by default and whenever not set; writeTo then leaves tag 0 out of the output entirely.
     */
    public VideoData videoData = null;
    public String videoStatus = "";
    public String videoStatusCode = "";
    public String videoFailReason = "";

    public GetVideosByTypeObj() {
    }

    public GetVideosByTypeObj(VideoData videoData, String videoStatus, String videoStatusCode, String videoFailReason) {
        this.videoData = videoData;
        this.videoStatus = videoStatus;
        this.videoStatusCode = videoStatusCode;
        this.videoFailReason = videoFailReason;
    }

    /**
     * Delegates to the superclass clone; if that throws CloneNotSupportedException the exception
     * is swallowed and null is returned.
     */
    public Object clone() {
        Object o = null;

        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }

        return o;
    }

    /**
     * Encodes through writeTo and stores the whole encoding as one byte array, so the CREATOR must
     * read it back with createByteArray and decode it with readFrom.
     */
    public void writeToParcel(Parcel p, int flags) {
        JceOutputStream os = new JceOutputStream();
        this.writeTo(os);
        p.writeByteArray(os.toByteArray());
    }

    public int describeContents() {
        return 0;
    }

    public static final Creator<GetVideosByTypeObj> CREATOR = new Creator<GetVideosByTypeObj>() {
        // Wraps the parcel's byte array in a JceInputStream and fills a default-constructed object
        // through readFrom, the mirror image of writeToParcel.
        public GetVideosByTypeObj createFromParcel(Parcel p) {
            byte[] b = p.createByteArray();
            JceInputStream is = new JceInputStream();
            is.warp(b);
            GetVideosByTypeObj t = new GetVideosByTypeObj();
            t.readFrom(is);
            return t;
        }

        public GetVideosByTypeObj[] newArray(int size) {
            return new GetVideosByTypeObj[size];
        }
    };

    public String className() {
        return "HUYAVIDEO.GetVideosByTypeObj";
    }

    public String fullClassName() {
        return "com.duowan.HUYAVIDEO.GetVideosByTypeObj";
    }

    public void display(StringBuilder display, int level) {
        JceDisplayer displayer = new JceDisplayer(display, level);
        displayer.display(this.videoData, "videoData");
        displayer.display(this.videoStatus, "videoStatus");
        displayer.display(this.videoStatusCode, "videoStatusCode");
        displayer.display(this.videoFailReason, "videoFailReason");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (null == o) {
            return false;
        } else if (GetVideosByTypeObj.class != o.getClass()) {
            return false;
        } else {
            GetVideosByTypeObj t = (GetVideosByTypeObj)o;
            // Requires exactly this class, so a subclass instance never compares equal, and stops
            // at the first of the four fields that differs.
            return !JceUtil.equals(this.videoData, t.videoData) ? false : (!JceUtil.equals(this.videoStatus, t.videoStatus) ? false : (!JceUtil.equals(this.videoStatusCode, t.videoStatusCode) ? false : JceUtil.equals(this.videoFailReason, t.videoFailReason)));
        }
    }

    public int hashCode() {
        // Classic 31-multiplier chaining starting from 1: with field hashes h0..h3 the result is
        // 31^4 + 31^3*h0 + 31^2*h1 + 31*h2 + h3, wrapping on int overflow.
        int result = 1;
        result = 31 * result + JceUtil.hashCode(this.videoData);
        result = 31 * result + JceUtil.hashCode(this.videoStatus);
        result = 31 * result + JceUtil.hashCode(this.videoStatusCode);
        result = 31 * result + JceUtil.hashCode(this.videoFailReason);
        return result;
    }

    /**
     * Created lazily by the first readFrom and then shared by every instance; it only tells the
     * stream which struct type to decode for tag 0.
     */
    public static VideoData cache_videoData;

    public void readFrom(JceInputStream is) {
        if (cache_videoData == null) {
            cache_videoData = new VideoData();
        }

        // Every tag is read as optional (false), so a stream lacking one of them does not throw.
        this.videoData = is.read(cache_videoData, 0, false);
        this.videoStatus = is.readString(1, false);
        this.videoStatusCode = is.readString(2, false);
        this.videoFailReason = is.readString(3, false);
    }

    public void writeTo(JceOutputStream os) {
        // Null fields are skipped so their tags are simply absent, which readFrom accepts because
        // it treats every tag as optional.
        if (this.videoData != null) {
            os.write(this.videoData, 0);
        }

        if (this.videoStatus != null) {
            os.write(this.videoStatus, 1);
        }

        if (this.videoStatusCode != null) {
            os.write(this.videoStatusCode, 2);
        }

        if (null != this.videoFailReason) {
            os.write(this.videoFailReason, 3);
        }

    }

}
