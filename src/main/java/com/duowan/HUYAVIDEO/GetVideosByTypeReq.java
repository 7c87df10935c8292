/*
 * Describes a paged query for videos of a given type and converts it to and from the JCE tagged
 * binary format. The request carries a header, a type string, a page number and a page size on
 * tags 0 to 3. writeTo and readFrom define the wire layout. writeToParcel and CREATOR wrap that
 * encoding in a byte array for Android parcels. A static VideoReqHeader prototype, created on
 * first decode, is shared by all instances as the type hint for tag 0.
 */
package com.duowan.HUYAVIDEO;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public class GetVideosByTypeReq extends JceStruct implements Cloneable, Parcelable {
    /**
     * Optional; when null, writeTo omits tag 0.
     */
    public VideoReqHeader reqHeader = null;
    public String type = "";
    public int page = 0;
    /**
     * Both paging ints default to 0 and, unlike the object fields, are always written.
     */
    public int pageSize = 0;

    public GetVideosByTypeReq() {
    }

    public GetVideosByTypeReq(VideoReqHeader reqHeader, String type, int page, int pageSize) {
        this.reqHeader = reqHeader;
        this.type = type;
        this.page = page;
        this.pageSize = pageSize;
    }

    /**
     * Returns whatever the superclass clone produces, or null if it throws
     * CloneNotSupportedException.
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
     * The parcel holds only the JCE encoding as a byte array; the CREATOR below must decode it in
     * the same way.
     */
    public void writeToParcel(Parcel p, int flags) {
        JceOutputStream os = new JceOutputStream();
        this.writeTo(os);
        p.writeByteArray(os.toByteArray());
    }

    public int describeContents() {
        return 0;
    }

    public static final Creator<GetVideosByTypeReq> CREATOR = new Creator<GetVideosByTypeReq>() {
        // Decodes the byte array into a fresh default instance, so any tag missing from the bytes
        // keeps that instance's initial value.
        public GetVideosByTypeReq createFromParcel(Parcel p) {
            byte[] b = p.createByteArray();
            JceInputStream is = new JceInputStream();
            is.warp(b);
            GetVideosByTypeReq t = new GetVideosByTypeReq();
            t.readFrom(is);
            return t;
        }

        public GetVideosByTypeReq[] newArray(int size) {
            return new GetVideosByTypeReq[size];
        }
    };

    public String className() {
        return "HUYAVIDEO.GetVideosByTypeReq";
    }

    public String fullClassName() {
        return "com.duowan.HUYAVIDEO.GetVideosByTypeReq";
    }

    public void display(StringBuilder display, int level) {
        JceDisplayer displayer = new JceDisplayer(display, level);
        displayer.display(this.reqHeader, "reqHeader");
        displayer.display(this.type, "type");
        displayer.display(this.page, "page");
        displayer.display(this.pageSize, "pageSize");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (null == o) {
            return false;
        } else if (GetVideosByTypeReq.class != o.getClass()) {
            return false;
        } else {
            GetVideosByTypeReq t = (GetVideosByTypeReq)o;
            // Exact class match is required; fields are compared in tag order and evaluation stops
            // at the first mismatch.
            return !JceUtil.equals(this.reqHeader, t.reqHeader) ? false : (!JceUtil.equals(this.type, t.type) ? false : (!JceUtil.equals(this.page, t.page) ? false : JceUtil.equals(this.pageSize, t.pageSize)));
        }
    }

    public int hashCode() {
        // Starts at 1 and folds each field in as 31 * result + hash; for example, with every field
        // hash 0 the result is 31^4 = 923521.
        int result = 1;
        result = 31 * result + JceUtil.hashCode(this.reqHeader);
        result = 31 * result + JceUtil.hashCode(this.type);
        result = 31 * result + JceUtil.hashCode(this.page);
        result = 31 * result + JceUtil.hashCode(this.pageSize);
        return result;
    }

    /**
     * Lazily created on the first readFrom and shared across instances as the struct type to
     * decode for tag 0.
     */
    public static VideoReqHeader cache_reqHeader;

    public void readFrom(JceInputStream is) {
        if (cache_reqHeader == null) {
            cache_reqHeader = new VideoReqHeader();
        }

        this.reqHeader = is.read(cache_reqHeader, 0, false);
        this.type = is.readString(1, false);
        // The current value is passed in as the fallback for an absent optional tag, so a decode
        // into a new object leaves page at 0 when tag 2 is missing.
        this.page = is.read(this.page, 2, false);
        this.pageSize = is.read(this.pageSize, 3, false);
    }

    public void writeTo(JceOutputStream os) {
        // Only null object fields are skipped; page and pageSize go out unconditionally on tags 2
        // and 3.
        if (this.reqHeader != null) {
            os.write(this.reqHeader, 0);
        }

        if (this.type != null) {
            os.write(this.type, 1);
        }

        os.write(this.page, 2);
        os.write(this.pageSize, 3);
    }

}
