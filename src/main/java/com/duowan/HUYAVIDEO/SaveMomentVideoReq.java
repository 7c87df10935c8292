/*
 * Models a request holding a request header, a long moment id and a string selector, and converts
 * it to and from JCE tagged binary. The field-to-tag mapping is 0 for reqHeader, 1 for momentId
 * and 2 for tableSelect, and readFrom and writeTo must keep it in step. Parceling wraps the JCE
 * bytes in one Parcel byte array, and CREATOR feeds them back through readFrom. A static header
 * template, made on the first decode, is shared across all instances.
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

public class SaveMomentVideoReq extends JceStruct implements Cloneable, Parcelable {
    @Override
    public Object clone() {
        // Shallow copy via Object.clone, so reqHeader is shared with the original; null only if
        // cloning throws.
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException ignored) {
        }
        return o;
    }

    public VideoReqHeader reqHeader;
    /**
     * Static template that tells the stream which struct type to build at tag 0; made once and
     * shared.
     */
    public static VideoReqHeader cache_reqHeader;

    public long momentId;
    public String tableSelect;

    public SaveMomentVideoReq() {
        reqHeader = null;
        momentId = 0;
        // tableSelect defaults to the empty string, not null, so a default instance still writes
        // tag 2.
        tableSelect = "";
    }

    public SaveMomentVideoReq(VideoReqHeader reqHeader, long momentId, String tableSelect) {
        this.reqHeader = reqHeader;
        this.momentId = momentId;
        this.tableSelect = tableSelect;
    }

    public String className() {
        return "HUYAVIDEO.SaveMomentVideoReq";
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(reqHeader, "reqHeader");
        _ds.display(momentId, "momentId");
        _ds.display(tableSelect, "tableSelect");
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }

        // Only an object of exactly this class can be equal; subclasses fail here.
        if (null == o || SaveMomentVideoReq.class != o.getClass()) {
            return false;
        }

        SaveMomentVideoReq _o = (SaveMomentVideoReq) o;
        return JceUtil.equals(reqHeader, _o.reqHeader)
                && JceUtil.equals(momentId, _o.momentId)
                && JceUtil.equals(tableSelect, _o.tableSelect);
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(new int[]{
                JceUtil.hashCode(reqHeader),
                JceUtil.hashCode(momentId),
                JceUtil.hashCode(tableSelect),
        });
    }

    @Override
    public void readFrom(JceInputStream _is) {
        if (cache_reqHeader == null) {
            cache_reqHeader = new VideoReqHeader();
        }
        // All three reads pass required as false; momentId is passed its current value as the
        // fallback.
        reqHeader = _is.read(cache_reqHeader, 0, false);
        momentId = _is.read(momentId, 1, false);
        tableSelect = _is.readString(2, false);
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // Null reqHeader and null tableSelect are left out of the output; momentId is always
        // written at tag 1.
        if (null != reqHeader) {
            _os.write(reqHeader, 0);
        }

        _os.write(momentId, 1);

        if (null != tableSelect) {
            _os.write(tableSelect, 2);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<SaveMomentVideoReq> CREATOR = new Creator<SaveMomentVideoReq>() {
        public SaveMomentVideoReq createFromParcel(Parcel in) {
            // Decodes the byte array that writeToParcel wrote into a newly constructed instance
            // via readFrom.
            byte[] bytes = in.createByteArray();
            JceInputStream is = new JceInputStream();
            is.warp(bytes);

            SaveMomentVideoReq msg = new SaveMomentVideoReq();
            msg.readFrom(is);
            return msg;
        }

        public SaveMomentVideoReq[] newArray(int size) {
            return new SaveMomentVideoReq[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        JceOutputStream os = new JceOutputStream();
        // Delegating to writeTo makes the Parcel payload the same bytes as the JCE wire form.
        writeTo(os);
        dest.writeByteArray(os.toByteArray());
    }

    public String fullClassName() {
        return "com.duowan.HUYAVIDEO.SaveMomentVideoReq";
    }
}
