/*
 * Request that carries a tId and a list of Long values, vUid, encoded as JCE tags 0 and 1 and
 * carried through a Parcel as one JCE byte array. readFrom needs a sample object for each nested
 * field. It fills the static cache_tId and cache_vUid on first use, and every instance of the
 * class shares them. The decoded values come from the stream's read calls, not from those samples.
 * writeTo skips any null field, and createFromParcel rebuilds the object by running readFrom over
 * the bytes that writeToParcel produced.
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

public class GetACChattingStatusReq extends JceStruct implements Cloneable, Parcelable {
    public static final Parcelable.Creator<GetACChattingStatusReq> CREATOR = new Parcelable.Creator<GetACChattingStatusReq>() {

        @Override // android.os.Parcelable.Creator
        public GetACChattingStatusReq[] newArray(int size) {
            return new GetACChattingStatusReq[size];
        }

        @Override // android.os.Parcelable.Creator
        public GetACChattingStatusReq createFromParcel(Parcel _is) {
            byte[] bytes = _is.createByteArray();
            JceInputStream _jis = new JceInputStream();
            _jis.warp(bytes);
            GetACChattingStatusReq _ret = new GetACChattingStatusReq();
            _ret.readFrom(_jis);
            return _ret;
        }
    };
    /**
     * Shared by all instances. It is set lazily inside readFrom and handed to the stream as the
     * template for tag 0.
     */
    public static UserId cache_tId;
    /**
     * Prototype list for tag 1. Its single 0L element tells the stream to decode the elements as
     * Long.
     */
    public static ArrayList<Long> cache_vUid;
    @Nullable
    public UserId tId = null;
    @Nullable
    public ArrayList<Long> vUid = null;

    @Override // java.lang.Object
    public Object clone() {
        try {
            // Shallow copy: the clone and the original share the same tId and vUid objects.
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public GetACChattingStatusReq() {
    }

    /**
     * Stores the given references as they are, so a caller that later changes the list also
     * changes this request.
     */
    public GetACChattingStatusReq(UserId tId, ArrayList<Long> vUid) {
        this.tId = tId;
        this.vUid = vUid;
    }

    public String className() {
        return "HUYA.GetACChattingStatusReq";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.GetACChattingStatusReq";
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.tId, "tId");
        _ds.display(this.vUid, "vUid");
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // The exact class match makes the cast on the next line safe.
        if (obj == null || GetACChattingStatusReq.class != obj.getClass()) {
            return false;
        }
        GetACChattingStatusReq other = (GetACChattingStatusReq) obj;
        if (JceUtil.equals(this.tId, other.tId) && JceUtil.equals(this.vUid, other.vUid)) {
            return true;
        }
        return false;
    }

    @Override // java.lang.Object
    public int hashCode() {
        // Same fold as the other structs. For component hashes a and b the result is (31 + a) * 31
        // + b.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tId), JceUtil.hashCode(this.vUid)});
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void readFrom(JceInputStream _is) {
        // The template is created once; every later readFrom, on any instance, reuses it.
        if (cache_tId == null) {
            cache_tId = new UserId();
        }
        this.tId = _is.read(cache_tId, 0, false);
        if (cache_vUid == null) {
            cache_vUid = new ArrayList<>();
            // An empty list would give the decoder no element to take a type from, so one 0L entry
            // is added.
            cache_vUid.add(0L);
        }
        // The raw ArrayList cast lets the stream's result be assigned to the typed field.
        this.vUid = (ArrayList) _is.read(cache_vUid, 1, false);
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void writeTo(JceOutputStream _os) {
        UserId userId = this.tId;
        // A null tId leaves tag 0 out entirely rather than writing an empty value.
        if (userId != null) {
            _os.write(userId, 0);
        }
        ArrayList<Long> uids = this.vUid;
        // A null vUid leaves tag 1 out. An empty but non-null list is still written.
        if (uids != null) {
            _os.write(uids, 1);
        }
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel parcel, int flags) {
        // A fresh stream per call keeps the Parcel payload limited to this struct's tags.
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        parcel.writeByteArray(_os.toByteArray());
    }

    public int describeContents() {
        return 0;
    }
}
