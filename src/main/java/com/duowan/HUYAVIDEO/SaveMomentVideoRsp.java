/*
 * Models a response made of a response header, an int code, a message string and a long vid, and
 * converts it to and from JCE tagged binary. Tags run 0 to 3 in field order (respHeader, code,
 * msg, vid), and readFrom and writeTo must both keep that mapping. The Parcelable side carries the
 * full JCE encoding as one Parcel byte array and rebuilds it through readFrom. The static header
 * template is created on the first decode and shared by all instances.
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

public class SaveMomentVideoRsp extends JceStruct implements Cloneable, Parcelable {
    @Override
    public Object clone() {
        // Object.clone is shallow, so the clone shares respHeader and msg; null only if cloning
        // throws.
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException ignored) {
        }
        return o;
    }

    public VideoRespHeader respHeader;
    /**
     * Lazily built static template telling the stream which struct type to decode at tag 0.
     */
    public static VideoRespHeader cache_respHeader;

    public int code;
    public String msg;
    public long vid;

    public SaveMomentVideoRsp() {
        respHeader = null;
        code = 0;
        // msg defaults to the empty string, so a default instance writes all four tags.
        msg = "";
        vid = 0;
    }

    public SaveMomentVideoRsp(VideoRespHeader respHeader, int code, String msg, long vid) {
        this.respHeader = respHeader;
        this.code = code;
        this.msg = msg;
        this.vid = vid;
    }

    public String className() {
        return "HUYAVIDEO.SaveMomentVideoRsp";
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(respHeader, "respHeader");
        _ds.display(code, "code");
        _ds.display(msg, "msg");
        _ds.display(vid, "vid");
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }

        // Exact class check: subclass instances never compare equal.
        if (null == o || SaveMomentVideoRsp.class != o.getClass()) {
            return false;
        }

        SaveMomentVideoRsp _o = (SaveMomentVideoRsp) o;
        return JceUtil.equals(respHeader, _o.respHeader)
                && JceUtil.equals(code, _o.code)
                && JceUtil.equals(msg, _o.msg)
                && JceUtil.equals(vid, _o.vid);
    }

    @Override
    public int hashCode() {
        // Combines the four per-field hashes in field order, matching the fields that equals
        // compares.
        return Arrays.hashCode(new int[]{
                JceUtil.hashCode(respHeader),
                JceUtil.hashCode(code),
                JceUtil.hashCode(msg),
                JceUtil.hashCode(vid),
        });
    }

    @Override
    public void readFrom(JceInputStream _is) {
        if (cache_respHeader == null) {
            cache_respHeader = new VideoRespHeader();
        }
        respHeader = _is.read(cache_respHeader, 0, false);
        code = _is.read(code, 1, false);
        // msg at tag 2 uses readString; vid at tag 3 is read with its current value passed as the
        // fallback.
        msg = _is.readString(2, false);
        vid = _is.read(vid, 3, false);
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // Only the object fields can be skipped, when null; code and vid are written
        // unconditionally at tags 1 and 3.
        if (null != respHeader) {
            _os.write(respHeader, 0);
        }

        _os.write(code, 1);

        if (null != msg) {
            _os.write(msg, 2);
        }

        _os.write(vid, 3);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<SaveMomentVideoRsp> CREATOR = new Creator<SaveMomentVideoRsp>() {
        public SaveMomentVideoRsp createFromParcel(Parcel in) {
            // Expects the single byte array from writeToParcel and decodes it into a fresh default
            // instance.
            byte[] bytes = in.createByteArray();
            JceInputStream is = new JceInputStream();
            is.warp(bytes);

            SaveMomentVideoRsp msg = new SaveMomentVideoRsp();
            msg.readFrom(is);
            return msg;
        }

        public SaveMomentVideoRsp[] newArray(int size) {
            return new SaveMomentVideoRsp[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        JceOutputStream os = new JceOutputStream();
        // The Parcel payload is the JCE encoding itself, so writeTo and CREATOR must stay in sync.
        writeTo(os);
        dest.writeByteArray(os.toByteArray());
    }

    public String fullClassName() {
        return "com.duowan.HUYAVIDEO.SaveMomentVideoRsp";
    }
}
