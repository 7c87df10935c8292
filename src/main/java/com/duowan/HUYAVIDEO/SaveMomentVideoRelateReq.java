/*
 * Models a request that pairs a request header with two long identifiers, and converts it to and
 * from JCE tagged binary. writeTo and readFrom bind each field to a fixed tag: 0 for reqHeader, 1
 * for momid and 2 for vid, so the two methods must change together. writeToParcel stores the JCE
 * bytes as one Parcel byte array, and CREATOR decodes them back through readFrom. The static
 * header template is created on the first readFrom and then shared by every instance.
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

public class SaveMomentVideoRelateReq extends JceStruct implements Cloneable, Parcelable {
    @Override
    public Object clone() {
        // Object.clone makes a shallow copy, so the clone shares the same reqHeader object; null
        // comes back only if cloning throws.
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException ignored) {
        }
        return o;
    }

    public VideoReqHeader reqHeader;
    /**
     * Template passed to the stream so it knows which struct type to decode at tag 0; it is
     * static, so all instances share one object.
     */
    public static VideoReqHeader cache_reqHeader;

    public long momid;
    public long vid;

    public SaveMomentVideoRelateReq() {
        reqHeader = null;
        momid = 0;
        vid = 0;
    }

    public SaveMomentVideoRelateReq(VideoReqHeader reqHeader, long momid, long vid) {
        this.reqHeader = reqHeader;
        this.momid = momid;
        this.vid = vid;
    }

    public String className() {
        return "HUYAVIDEO.SaveMomentVideoRelateReq";
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(reqHeader, "reqHeader");
        _ds.display(momid, "momid");
        _ds.display(vid, "vid");
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }

        // Requires the exact class, so an instance of a subclass never compares equal.
        if (null == o || SaveMomentVideoRelateReq.class != o.getClass()) {
            return false;
        }

        SaveMomentVideoRelateReq _o = (SaveMomentVideoRelateReq) o;
        return JceUtil.equals(reqHeader, _o.reqHeader)
                && JceUtil.equals(momid, _o.momid)
                && JceUtil.equals(vid, _o.vid);
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(new int[]{
                JceUtil.hashCode(reqHeader),
                JceUtil.hashCode(momid),
                JceUtil.hashCode(vid),
        });
    }

    @Override
    public void readFrom(JceInputStream _is) {
        if (cache_reqHeader == null) {
            cache_reqHeader = new VideoReqHeader();
        }
        // Every field is read with required set to false; for momid and vid the current field
        // value is passed in as the fallback.
        reqHeader = _is.read(cache_reqHeader, 0, false);
        momid = _is.read(momid, 1, false);
        vid = _is.read(vid, 2, false);
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // A null header is skipped rather than written, which the optional read of tag 0 allows;
        // both longs are always written.
        if (null != reqHeader) {
            _os.write(reqHeader, 0);
        }

        _os.write(momid, 1);
        _os.write(vid, 2);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<SaveMomentVideoRelateReq> CREATOR = new Creator<SaveMomentVideoRelateReq>() {
        public SaveMomentVideoRelateReq createFromParcel(Parcel in) {
            // Expects the single byte array written by writeToParcel and decodes it into a new
            // default-constructed instance via readFrom.
            byte[] bytes = in.createByteArray();
            JceInputStream is = new JceInputStream();
            is.warp(bytes);

            SaveMomentVideoRelateReq msg = new SaveMomentVideoRelateReq();
            msg.readFrom(is);
            return msg;
        }

        public SaveMomentVideoRelateReq[] newArray(int size) {
            return new SaveMomentVideoRelateReq[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        JceOutputStream os = new JceOutputStream();
        // Reusing writeTo keeps the Parcel payload identical to the JCE wire form.
        writeTo(os);
        dest.writeByteArray(os.toByteArray());
    }

    public String fullClassName() {
        return "com.duowan.HUYAVIDEO.SaveMomentVideoRelateReq";
    }
}
