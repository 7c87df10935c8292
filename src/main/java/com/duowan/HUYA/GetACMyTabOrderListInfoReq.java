/*
 * Request carrying one UserId under JCE tag 0, with JCE encoding and decoding, equality, hashing
 * and Android parceling all built on that single field.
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

public class GetACMyTabOrderListInfoReq extends JceStruct implements Cloneable, Parcelable {
    /**
     * Shared template created on the first readFrom call and used to tell the stream which struct
     * to decode for tag 0.
     */
    public static UserId cache_tId;

    public UserId tId = null;

    public GetACMyTabOrderListInfoReq() {

        // Sets the field to null explicitly, which matches its initializer.
        setTId(null);

    }

    public GetACMyTabOrderListInfoReq(UserId tId) {
        setTId(tId);
    }

    @Override
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    public UserId getTId() {
        return this.tId;
    }

    public void setTId(UserId tId) {
        this.tId = tId;
    }

    public void display(StringBuilder sb, int l) {
        new JceDisplayer(sb, l).display(this.tId, "tId");
    }

    /**
     * Equal only for the exact same class with tId matching under JceUtil.equals; hashCode hashes
     * the same single field, so the two agree.
     */
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o != null) {
            if (GetACMyTabOrderListInfoReq.class != o.getClass()) {
                return false;
            }
            GetACMyTabOrderListInfoReq that = (GetACMyTabOrderListInfoReq) o;
            if (JceUtil.equals(this.tId, that.tId)) return true;
            return false;
        }
        return false;
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tId)});
    }

    /**
     * Tag 0 is optional, so a missing tag does not throw; the decoded value is stored through
     * setTId.
     */
    public void readFrom(JceInputStream jceInputStream) {
        if (cache_tId == null) {
            cache_tId = new UserId();
        }
        setTId(jceInputStream.read(cache_tId, 0, false));

    }

    public void writeTo(JceOutputStream jceOutputStream) {
        // A null tId is left out of the output, which readFrom accepts because the tag is
        // optional.
        if (this.tId != null) {
            jceOutputStream.write(this.tId, 0);
        }

    }

    public String className() {
        return "HUYA.GetACMyTabOrderListInfoReq";
    }

    /**
     * Reads the one byte array that writeToParcel wrote and decodes it through readFrom.
     */
    private GetACMyTabOrderListInfoReq(Parcel in) {
        byte[] bb = in.createByteArray();
        JceInputStream stream = new JceInputStream();
        stream.warp(bb);
        readFrom(stream);
    }

    public String fullClassName() {
        return "com.duowan.HUYA.GetACMyTabOrderListInfoReq";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        byte [] bb = jceOutputStream.toByteArray();
        dest.writeByteArray(bb);
    }

    public static final Creator<GetACMyTabOrderListInfoReq> CREATOR = new Creator<GetACMyTabOrderListInfoReq>() {
        @Override
        public GetACMyTabOrderListInfoReq createFromParcel(Parcel source) {
            return new GetACMyTabOrderListInfoReq(source);
        }

        @Override
        public GetACMyTabOrderListInfoReq[] newArray(int size) {
            return new GetACMyTabOrderListInfoReq[size];
        }
    };
}
