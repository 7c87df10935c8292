/*
 * Carries the reply to a typed video query, made up of a response header, a list of
 * GetVideosByTypeObj entries and a total count, and converts it to and from the JCE tagged binary
 * format on tags 0 to 2. The Parcelable support stores the JCE encoding as one byte array and
 * rebuilds the object through readFrom. Two static prototypes, a header and a one-element list,
 * are created on first decode and shared by all instances. They tell the stream which types to
 * produce for tags 0 and 1.
 */
package com.duowan.HUYAVIDEO;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;

public class GetVideosByTypeRsp extends JceStruct implements Cloneable, Parcelable {
    public VideoRespHeader respHeader = null;
    /**
     * Null until set or decoded; writeTo then omits tag 1. The entries are the same type that
     * videoList decoding is told to build.
     */
    public ArrayList<GetVideosByTypeObj> videoList = null;
    /**
     * Always serialized on tag 2.
     */
    public int total = 0;

    public GetVideosByTypeRsp() {
    }

    public GetVideosByTypeRsp(VideoRespHeader respHeader, ArrayList<GetVideosByTypeObj> videoList, int total) {
        this.respHeader = respHeader;
        this.videoList = videoList;
        this.total = total;
    }

    /**
     * Relies on the superclass clone and yields null if that throws CloneNotSupportedException.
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
     * The encoding written here is the exact byte array that createFromParcel reads back.
     */
    public void writeToParcel(Parcel p, int flags) {
        JceOutputStream os = new JceOutputStream();
        this.writeTo(os);
        p.writeByteArray(os.toByteArray());
    }

    public int describeContents() {
        return 0;
    }

    public static final Creator<GetVideosByTypeRsp> CREATOR = new Creator<GetVideosByTypeRsp>() {
        // Decodes into a new default instance, so absent tags leave videoList and respHeader null
        // and total 0.
        public GetVideosByTypeRsp createFromParcel(Parcel p) {
            byte[] b = p.createByteArray();
            JceInputStream is = new JceInputStream();
            is.warp(b);
            GetVideosByTypeRsp t = new GetVideosByTypeRsp();
            t.readFrom(is);
            return t;
        }

        public GetVideosByTypeRsp[] newArray(int size) {
            return new GetVideosByTypeRsp[size];
        }
    };

    public String className() {
        return "HUYAVIDEO.GetVideosByTypeRsp";
    }

    public String fullClassName() {
        return "com.duowan.HUYAVIDEO.GetVideosByTypeRsp";
    }

    public void display(StringBuilder display, int level) {
        JceDisplayer displayer = new JceDisplayer(display, level);
        displayer.display(this.respHeader, "respHeader");
        displayer.display(this.videoList, "videoList");
        displayer.display(this.total, "total");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (null == o) {
            return false;
        } else if (GetVideosByTypeRsp.class != o.getClass()) {
            return false;
        } else {
            GetVideosByTypeRsp t = (GetVideosByTypeRsp)o;
            // Only an object of exactly this class can match; the header, list and total are
            // compared in that order, short-circuiting on the first difference.
            return !JceUtil.equals(this.respHeader, t.respHeader) ? false : (!JceUtil.equals(this.videoList, t.videoList) ? false : JceUtil.equals(this.total, t.total));
        }
    }

    public int hashCode() {
        // Each of the three field hashes is folded in as 31 * result + hash from a starting value
        // of 1, so the result is 29791 + 961*h0 + 31*h1 + h2, with int overflow wrapping.
        int result = 1;
        result = 31 * result + JceUtil.hashCode(this.respHeader);
        result = 31 * result + JceUtil.hashCode(this.videoList);
        result = 31 * result + JceUtil.hashCode(this.total);
        return result;
    }

    public static VideoRespHeader cache_respHeader;
    /**
     * Built with a single GetVideosByTypeObj element so the stream knows the element type to
     * create for each decoded list item; shared by every instance.
     */
    public static ArrayList<GetVideosByTypeObj> cache_videoList;

    public void readFrom(JceInputStream is) {
        if (cache_respHeader == null) {
            cache_respHeader = new VideoRespHeader();
        }

        this.respHeader = is.read(cache_respHeader, 0, false);
        // The list prototype is created once, on the first decode, and reused afterwards.
        if (cache_videoList == null) {
            cache_videoList = new ArrayList<>();
            GetVideosByTypeObj obj = new GetVideosByTypeObj();
            cache_videoList.add(obj);
        }

        // The raw cast is needed because the stream returns the list typed by the prototype's
        // declared type.
        this.videoList = (ArrayList)is.read(cache_videoList, 1, false);
        this.total = is.read(this.total, 2, false);
    }

    public void writeTo(JceOutputStream os) {
        // Null header or list is skipped so its tag is absent; the total is always written.
        if (this.respHeader != null) {
            os.write(this.respHeader, 0);
        }

        if (this.videoList != null) {
            os.write(this.videoList, 1);
        }

        os.write(this.total, 2);
    }

}
