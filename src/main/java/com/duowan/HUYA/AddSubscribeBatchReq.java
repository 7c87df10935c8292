/*
 * Holds a UserId and a list of Long ids, and converts them to and from the JCE tagged binary form
 * as tags 0 and 1. It also travels through a Parcel as the writeTo bytes, which CREATOR decodes
 * again with readFrom. The static cache_ templates are created on the first readFrom and then
 * shared by all instances.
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

/**
 * 批量订阅主播
 */
public class AddSubscribeBatchReq extends JceStruct
        implements Cloneable, Parcelable {

    public AddSubscribeBatchReq() {
    }

    @Nullable
    public UserId tId = null;
    @Nullable
    public ArrayList<Long> vUid = null;

    @Override
    public Object clone() {
        // Yields the super.clone() result, or null when CloneNotSupportedException is caught.
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException ex) {
        }
        return o;
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer jd = new JceDisplayer(sb, level);
        jd.display(tId, "tId");
        jd.display(vUid, "vUid");
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null) return false;
        // Requires the exact same class, then compares tId and vUid through JceUtil.
        if (AddSubscribeBatchReq.class != o.getClass()) return false;
        AddSubscribeBatchReq t = (AddSubscribeBatchReq) o;
        return (JceUtil.equals(tId, t.tId)) && (JceUtil.equals(vUid, t.vUid));
    }

    @Override
    public int hashCode() {
        // Hashes the same two fields equals uses, so the two methods stay consistent.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(tId), JceUtil.hashCode(vUid)});
    }

    /**
     * Static decoding template for tag 0, shared by every instance once created.
     */
    public static UserId cache_tId;

    public static ArrayList<Long> cache_vUid;

    @Override
    public void readFrom(JceInputStream _is) {
        if (null == cache_tId) {
            cache_tId = new UserId();
        }
        tId = _is.read(cache_tId, 0, false);

        // The template list holds a single long zero only to mark Long as the element type for tag
        // 1.
        if (null == cache_vUid) {
            cache_vUid = new ArrayList<>();
            long o0 = 0;
            cache_vUid.add(o0);
        }
        vUid = _is.read(cache_vUid, 1, false);
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // Each field is written only when it is non-null, so an instance from the no-argument
        // constructor writes no fields at all.
        if (null != tId) {
            _os.write(tId, 0);
        }
        if (null != vUid) {
            _os.write(vUid, 1);
        }
    }

    public AddSubscribeBatchReq(UserId tId, ArrayList<Long> vUid) {
        // Keeps the caller's UserId and list references; later changes to that list show up in
        // this request.
        this.tId = tId;
        this.vUid = vUid;
    }

    @Override
    public int describeContents() {
            return 0;
        }

    @Override
    public void writeToParcel(Parcel p, int flag) {
        // Serializes through writeTo, so the parcel carries the same bytes a network send would.
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        p.writeByteArray(_os.toByteArray());
    }

    public static final Creator<AddSubscribeBatchReq> CREATOR
            = new Creator<AddSubscribeBatchReq>() {
        @Override
        public AddSubscribeBatchReq createFromParcel(Parcel p) {
            byte[] b = p.createByteArray();
            JceInputStream _is = new JceInputStream();
            // Decodes with readFrom into a fresh instance; writeTo and readFrom must keep tags 0
            // and 1 in agreement.
            _is.warp(b);
            AddSubscribeBatchReq st = new AddSubscribeBatchReq();
            st.readFrom(_is);
            return st;
        }

        @Override
        public AddSubscribeBatchReq[] newArray(int size) {
            return new AddSubscribeBatchReq[size];
        }
    };

    public String fullClassName() {
        return "com.duowan.HUYA.AddSubscribeBatchReq";
    }

    public String className() {
        // The name without the com.duowan. prefix that fullClassName returns.
        return "HUYA.AddSubscribeBatchReq";
    }
}
