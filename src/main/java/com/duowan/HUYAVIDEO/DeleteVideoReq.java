/*
 * Holds a delete request made of a nested request header, a numeric vid, an int source and a
 * reason string, and converts it to and from the JCE tagged binary form as tags 0 to 3. readFrom
 * decodes the header through a static prototype created on first use. writeToParcel and CREATOR
 * carry the same JCE bytes as one byte array, so both directions depend on writeTo and readFrom
 * agreeing on tags.
 */
package com.duowan.HUYAVIDEO;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class DeleteVideoReq extends JceStruct implements Cloneable, Parcelable {
    public static final Parcelable.Creator<DeleteVideoReq> CREATOR = new Parcelable.Creator<DeleteVideoReq>() {
        @Override
        public DeleteVideoReq createFromParcel(Parcel _os) {
            byte[] byteArray = _os.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.warp(byteArray);
            DeleteVideoReq _result = new DeleteVideoReq();
            _result.readFrom(_is);
            return _result;
        }

        @Override
        public DeleteVideoReq[] newArray(int size) {
            return new DeleteVideoReq[size];
        }
    };
    /**
     * Static prototype shared by every instance. It only tells the stream which struct type to
     * decode at tag 0.
     */
    public static VideoReqHeader cache_reqHeader;
    public VideoReqHeader reqHeader = null;
    public long vid = 0;
    public int source = 0;
    /**
     * Not marked nullable, but writeTo still checks it for null and then omits tag 3.
     */
    public String reason = "";

    @Override
    public Object clone() {
        // Shallow copy: the clone shares the same VideoReqHeader object with the original.
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.reqHeader, "reqHeader");
        _ds.display(this.vid, "vid");
        _ds.display(this.source, "source");
        _ds.display(this.reason, "reason");
    }

    @Override
    public boolean equals(Object _o) {
        if (this == _o) {
            return true;
        }
        if (_o == null || DeleteVideoReq.class != _o.getClass()) {
            return false;
        }
        DeleteVideoReq other = (DeleteVideoReq) _o;
        // The exact class must match before all four fields are compared. hashCode uses the same
        // four fields and must stay in step with this method.
        return JceUtil.equals(this.reqHeader, other.reqHeader) && JceUtil.equals(this.vid, other.vid) && JceUtil.equals(this.source, other.source) && JceUtil.equals(this.reason, other.reason);
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.reqHeader), JceUtil.hashCode(this.vid), JceUtil.hashCode(this.source), JceUtil.hashCode(this.reason)});
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // The header is decoded first at tag 0 through the shared prototype. Then vid and source
        // are read at tags 1 and 2, and the reason at tag 3.
        if (cache_reqHeader == null) {
            cache_reqHeader = new VideoReqHeader();
        }
        this.reqHeader = _is.read(cache_reqHeader, 0, false);
        this.vid = _is.read(this.vid, 1, false);
        this.source = _is.read(this.source, 2, false);
        this.reason = _is.readString(3, false);
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // A null header is left out of the stream, while vid and source are always written, even
        // when 0.
        VideoReqHeader videoReqHeader = this.reqHeader;
        if (videoReqHeader != null) {
            _os.write(videoReqHeader, 0);
        }
        _os.write(this.vid, 1);
        _os.write(this.source, 2);
        String reason = this.reason;
        if (reason != null) {
            _os.write(reason, 3);
        }
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        dest.writeByteArray(_os.toByteArray());
    }

    public DeleteVideoReq() {
    }

    /**
     * Stores the arguments as given, with no null checks. The parameter order follows the tag
     * order from 0 to 3.
     */
    public DeleteVideoReq(VideoReqHeader reqHeader, long vid, int source, String reason) {
        this.reqHeader = reqHeader;
        this.vid = vid;
        this.source = source;
        this.reason = reason;
    }

    public String className() {
        return "HUYAVIDEO.DeleteVideoReq";
    }

    public String fullClassName() {
        return "com.duowan.HUYAVIDEO.DeleteVideoReq";
    }
}
