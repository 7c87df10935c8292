/*
 * Carries a request with a UserId at JCE tag 0 and a long lPid at tag 1. writeTo and readFrom give
 * the binary layout, and the Parcelable side reuses it: writeToParcel stores the JCE bytes as one
 * byte array, and CREATOR turns that array back into an instance through readFrom. The static
 * cache_tId is a template UserId that all instances share, created on the first decode.
 */
package com.duowan.HUYA;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class GetUserMessageSizeTemplateListReq extends JceStruct implements Cloneable, Parcelable {
    public static final Creator<GetUserMessageSizeTemplateListReq> CREATOR = new Creator<GetUserMessageSizeTemplateListReq>() {
        @Override
        public GetUserMessageSizeTemplateListReq[] newArray(int size) {
            return new GetUserMessageSizeTemplateListReq[size];
        }

        @Override
        public GetUserMessageSizeTemplateListReq createFromParcel(Parcel _os) {
            // Must read the same single byte array that writeToParcel writes, or the decode starts
            // from the wrong data.
            byte[] buf = _os.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.warp(buf);
            GetUserMessageSizeTemplateListReq _jce = new GetUserMessageSizeTemplateListReq();
            _jce.readFrom(_is);
            return _jce;
        }
    };
    /**
     * Built once when first needed and shared by every instance; the reader uses it to know that
     * tag 0 holds a UserId struct.
     */
    public static UserId cache_tId;
    public long lPid = 0;
    @Nullable
    public UserId tId = null;

    public GetUserMessageSizeTemplateListReq() {
    }

    /**
     * The parameters are in tag order, tId for tag 0 and lPid for tag 1.
     */
    public GetUserMessageSizeTemplateListReq(UserId tId, long lPid) {
        this.tId = tId;
        this.lPid = lPid;
    }

    @Override
    public Object clone() {
        Object o = null;
        try {
            // Returns a shallow copy, so the clone keeps a reference to the same UserId.
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return o;
        }
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.tId, "tId");
        _ds.display(this.lPid, "lPid");
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || GetUserMessageSizeTemplateListReq.class != o.getClass()) {
            return false;
        }
        GetUserMessageSizeTemplateListReq that = (GetUserMessageSizeTemplateListReq) o;
        // The two fields are compared in tag order, and the instances are equal only if both
        // match.
        if (!JceUtil.equals(this.tId, that.tId) || !JceUtil.equals(this.lPid, that.lPid)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Uses the same fields, in the same order, as equals, so that equal instances hash alike.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tId), JceUtil.hashCode(this.lPid)});
    }

    @Override
    public void readFrom(JceInputStream _is) {
        if (cache_tId == null) {
            cache_tId = new UserId();
        }
        this.tId = _is.read(cache_tId, 0, false);
        // The current lPid serves as the default, so if tag 1 is missing the field keeps its
        // value, 0 on a new instance.
        this.lPid = _is.read(this.lPid, 1, false);
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // Only the nullable struct is guarded; a null tId leaves tag 0 out of the stream.
        if (this.tId != null) {
            _os.write(this.tId, 0);
        }
        // lPid is always written, even when it is 0, so tag 1 is present in every encoding.
        _os.write(this.lPid, 1);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        parcel.writeByteArray(_os.toByteArray());
    }

    public String fullClassName() {
        return "com.duowan.HUYA.GetUserMessageSizeTemplateListReq";
    }

    public String className() {
        return "HUYA.GetUserMessageSizeTemplateListReq";
    }
}
