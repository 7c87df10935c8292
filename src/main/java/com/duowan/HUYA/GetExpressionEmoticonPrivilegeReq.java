/*
 * Holds a request made of a UserId and a long package number and encodes it in the JCE tagged
 * format for the network and for Android parcels. writeTo puts tId under tag 0 only when it is
 * non-null and always writes lPackage under tag 1, and readFrom reads the same tags back.
 * writeToParcel and CREATOR reuse this encoding by wrapping the JCE bytes in a single parcel byte
 * array.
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

public class GetExpressionEmoticonPrivilegeReq extends JceStruct implements Cloneable , Parcelable {
    @Nullable
    public UserId tId = null;
    /**
     * A primitive with no null state, so writeTo emits it on every call, including when it is 0.
     */
    public long lPackage = 0L;

    public GetExpressionEmoticonPrivilegeReq() {
    }

    public GetExpressionEmoticonPrivilegeReq(UserId tId, long lPackage) {
        this.tId = tId;
        this.lPackage = lPackage;
    }

    public String className() {
        return "HUYA.GetExpressionEmoticonPrivilegeReq";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.GetExpressionEmoticonPrivilegeReq";
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer jceDisplayer = new JceDisplayer(_os, _level);
        jceDisplayer.display(this.tId, "tId");
        jceDisplayer.display(this.lPackage, "lPackage");
    }

    @Override
    public boolean equals(Object o) {
        if (this == o)
            return true;
        if (null == o)
            return false;
        if (GetExpressionEmoticonPrivilegeReq.class != o.getClass())
            return false;
        GetExpressionEmoticonPrivilegeReq t = (GetExpressionEmoticonPrivilegeReq) o;
        // Both fields must match; two requests with a null tId compare equal when their lPackage
        // values match.
        return (
            JceUtil.equals(this.tId, t.tId) && 
            JceUtil.equals(this.lPackage, t.lPackage)
        );
    }

    @Override
    public int hashCode() {
        return 
            Arrays.hashCode(
                new int[] {
                    JceUtil.hashCode(this.tId),
                    JceUtil.hashCode(this.lPackage)
                }
            );
    }

    @Override
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        }
        catch (CloneNotSupportedException ex) {
        }
        return o;
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // Created once and shared by every instance, this gives the stream a UserId template for
        // decoding the struct stored at tag 0.
        if (null == cache_tId) {
            cache_tId = new UserId();
        }
        this.tId = _is.read(cache_tId, 0, false);
        // The current lPackage is passed in as the default, so when tag 1 is absent a fresh
        // instance keeps 0.
        this.lPackage = _is.read(this.lPackage, 1, false);
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // A null tId is left out of the output, so a reader sees tag 0 as missing and falls back
        // on its template path.
        if (null != this.tId) {
            _os.write(this.tId, 0);
        }
        _os.write(this.lPackage, 1);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flag) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        // Serialises through writeTo first, so the parcel payload is byte-for-byte the JCE
        // encoding.
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    public static UserId cache_tId;
    public static final Creator<GetExpressionEmoticonPrivilegeReq> CREATOR = new Creator<GetExpressionEmoticonPrivilegeReq>() {
        @Override
        public GetExpressionEmoticonPrivilegeReq createFromParcel(Parcel source) {
            byte[] data = source.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            // Wraps the parcel bytes so readFrom can decode them in the same tag order writeTo
            // used.
            jceInputStream.warp(data);
            GetExpressionEmoticonPrivilegeReq jceStruct = new GetExpressionEmoticonPrivilegeReq();
            jceStruct.readFrom(jceInputStream);
            return jceStruct;
        }

        @Override
        public GetExpressionEmoticonPrivilegeReq[] newArray(int size) {
            return new GetExpressionEmoticonPrivilegeReq[size];
        }
    };
}
