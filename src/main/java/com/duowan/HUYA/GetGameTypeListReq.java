/*
 * Holds a request whose only content is an optional UserId at tag 0, encoded in the JCE tagged
 * format. writeTo and readFrom define the layout, and the Parcelable methods carry those bytes
 * through a Parcel. A static UserId template, created on the first decode and shared by all
 * instances, tells the stream what to build.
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

public class GetGameTypeListReq extends JceStruct implements Cloneable, Parcelable {

    /**
     * HUYA.GetGameTypeListReq creator implementation.
     */
    public static final Parcelable.Creator<GetGameTypeListReq> CREATOR = new Parcelable.Creator<GetGameTypeListReq>() {
        @Override
        public GetGameTypeListReq createFromParcel(Parcel inParcel) {
            // Decodes the byte array from writeToParcel into a new request via readFrom.
            byte[] bytes = inParcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(bytes);
            GetGameTypeListReq c = new GetGameTypeListReq();
            c.readFrom(jceInputStream);
            return c;
        }

        @Override
        public GetGameTypeListReq[] newArray(int size) {
            return new GetGameTypeListReq[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel outParcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        // Only the JCE bytes from writeTo go into the parcel.
        outParcel.writeByteArray(jceOutputStream.toByteArray());
    }

    @Nullable
    public UserId tId = null;

    public GetGameTypeListReq() {
    }

    public GetGameTypeListReq(UserId tId) {
        this.tId = tId;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Requires exactly this class; equality then depends only on tId.
        if (o == null || GetGameTypeListReq.class != o.getClass()) return false;

        GetGameTypeListReq that = (GetGameTypeListReq) o;

        return JceUtil.equals(tId, that.tId);

    }

    @Override
    public int hashCode() {
        // Hashes only tId, matching equals.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(tId)});
    }

    @Override
    public Object clone() {
        Object o = null;
        try {
            // A CloneNotSupportedException leads to a null return value.
            o = (GetGameTypeListReq) super.clone();
        } catch (CloneNotSupportedException ignored) {
        }
        return o;
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(tId, "tId");
    }

    public String className() {
        return "HUYA.GetGameTypeListReq";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.GetGameTypeListReq";
    }

    /**
     * A static type template for tag 0, built once on the first readFrom and shared by every
     * instance.
     */
    public static UserId cache_tId;

    @Override
    public void readFrom(JceInputStream _is) {
        if (cache_tId == null) {
            cache_tId = new UserId();
        }
        // Unlike the other request structs, the field is assigned directly rather than through a
        // setter.
        this.tId = _is.read(cache_tId, 0, false);
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // When tId is null, tag 0 is omitted and the encoding is empty.
        if (this.tId != null) {
            _os.write(this.tId, 0);
        }
    }

}
