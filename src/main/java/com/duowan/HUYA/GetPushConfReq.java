/*
 * A two-field request record, with a UserId struct at tag 0 and an Integer list at tag 1. It
 * encodes to and decodes from JCE tagged bytes and passes through an Android Parcel as those
 * bytes. readFrom builds static prototypes on first use, and writeTo leaves out either field when
 * it is null.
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

import java.util.ArrayList;
import java.util.Arrays;

public class GetPushConfReq extends JceStruct implements Cloneable, Parcelable {

    @Nullable
    public UserId tId = null;
    @Nullable
    public ArrayList<Integer> vTypes = null;
    /**
     * These are shared decode templates. cache_vTypes gets one element, 0, so the reader decodes
     * tag 1 as a list of integers.
     */
    public static ArrayList<Integer> cache_vTypes;
    public static UserId cache_tId;

    public GetPushConfReq() {
    }

    public GetPushConfReq(UserId tId, ArrayList<Integer> vTypes) {
        this.tId = tId;
        this.vTypes = vTypes;
    }

    public String className() {
        return "HUYA.GetPushConfReq";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.GetPushConfReq";
    }

    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException cloneNotSupportedException) {
        }
        return o;
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer _os = new JceDisplayer(sb, level);
        _os.display(this.tId, "tId");
        _os.display(this.vTypes, "vTypes");
    }

    public boolean equals(Object myClass) {
        if (this == myClass) {
            return true;
        }
        if (myClass == null || GetPushConfReq.class != myClass.getClass()) {
            return false;
        }
        GetPushConfReq other = (GetPushConfReq) myClass;
        // Compares both fields with JceUtil.equals after the exact-class check, so it matches
        // hashCode's field order.
        return JceUtil.equals(this.tId, other.tId) && JceUtil.equals(this.vTypes, other.vTypes);
    }

    public int hashCode() {
        int[] iArr = new int[2];
        iArr[0] = JceUtil.hashCode(this.tId);
        iArr[1] = JceUtil.hashCode(this.vTypes);
        return Arrays.hashCode(iArr);
    }

    public void readFrom(JceInputStream _is) {
        if (cache_tId == null) {
            cache_tId = new UserId();
        }
        // The tag-0 struct is read using the lazily built cache_tId as its type template.
        this.tId = _is.read(cache_tId, 0, false);
        if (cache_vTypes == null) {
            cache_vTypes = new ArrayList<>();
            cache_vTypes.add(0);
        }
        this.vTypes = (ArrayList) _is.read(cache_vTypes, 1, false);
    }

    /**
     * Tags 0 and 1 here must match those in readFrom. A null field is simply not written.
     */
    public void writeTo(JceOutputStream _os) {
        if (this.tId != null) {
            _os.write(this.tId, 0);
        }
        if (this.vTypes != null) {
            _os.write(this.vTypes, 1);
        }
    }

    public int describeContents() {
        return 0;
    }

    /**
     * The parcel content is the JCE encoding from writeTo as one byte array, and CREATOR below
     * decodes it back with readFrom into a fresh instance.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream os = new JceOutputStream();
        writeTo(os);
        parcel.writeByteArray(os.toByteArray());
    }

    public static final Creator<GetPushConfReq> CREATOR = new Creator<GetPushConfReq>() {
        public GetPushConfReq createFromParcel(Parcel parcel) {
            byte[] buffer = parcel.createByteArray();
            JceInputStream is = new JceInputStream();
            is.warp(buffer);
            GetPushConfReq ret = new GetPushConfReq();
            ret.readFrom(is);
            return ret;
        }

        public GetPushConfReq[] newArray(int size) {
            return new GetPushConfReq[size];
        }
    };
}
