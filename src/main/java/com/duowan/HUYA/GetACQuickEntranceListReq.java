/*
 * Carries a request made of a nullable UserId, an int iSourceType and a nullable String-to-String
 * context map, encoded as JCE tags 0, 1 and 2. writeTo skips the null fields but writes
 * iSourceType on every call, and readFrom reads all three tags as optional. Parcel transport
 * reuses that byte encoding, so writeTo and readFrom must keep the same tag numbers. equals and
 * hashCode compare the three fields with JceUtil, and display prints them in tag order.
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
import java.util.HashMap;
import java.util.Map;

public class GetACQuickEntranceListReq extends JceStruct implements Cloneable, Parcelable {
    /**
     * Static template for tag 0, created on the first readFrom call and shared by all later calls.
     */
    public static UserId cache_tId;
    /**
     * Template map whose single entry gives the stream the key and value types (String to String)
     * for tag 2. It is built on the first readFrom call and kept for all later calls.
     */
    public static Map<String, String> cache_mpContext;
    @Nullable
    public UserId tId = null;
    /**
     * Primitive, so it is written under tag 1 on every call, even when it is 0.
     */
    public int iSourceType = 0;
    @Nullable
    public Map<String, String> mpContext = null;

    public static final Parcelable.Creator<GetACQuickEntranceListReq> CREATOR = new Parcelable.Creator<GetACQuickEntranceListReq>() {
        public GetACQuickEntranceListReq createFromParcel(Parcel _obj_jr) {
            byte[] _obj_bytes = _obj_jr.createByteArray();
            JceInputStream _obj_ois = new JceInputStream();
            _obj_ois.warp(_obj_bytes);
            GetACQuickEntranceListReq _obj = new GetACQuickEntranceListReq();
            _obj.readFrom(_obj_ois);
            return _obj;
        }

        public GetACQuickEntranceListReq[] newArray(int size) {
            return new GetACQuickEntranceListReq[size];
        }
    };

    public GetACQuickEntranceListReq() {
    }

    /**
     * Stores the UserId and map references as given, so later changes to the caller's map show up
     * in this request.
     */
    public GetACQuickEntranceListReq(@Nullable UserId tId, int iSourceType, @Nullable Map<String, String> mpContext) {
        this.tId = tId;
        this.iSourceType = iSourceType;
        this.mpContext = mpContext;
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || GetACQuickEntranceListReq.class != o.getClass()) {
            return false;
        }
        GetACQuickEntranceListReq t = (GetACQuickEntranceListReq) o;
        if (JceUtil.equals(this.tId, t.tId) && JceUtil.equals(this.iSourceType, t.iSourceType) && JceUtil.equals(this.mpContext, t.mpContext)) {
            return true;
        }
        return false;
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tId), JceUtil.hashCode(this.iSourceType), JceUtil.hashCode(this.mpContext)});
    }

    public void writeToParcel(Parcel _obj_out, int flags) {
        JceOutputStream _obj_oos = new JceOutputStream();
        writeTo(_obj_oos);
        _obj_out.writeByteArray(_obj_oos.toByteArray());
    }

    public int describeContents() {
        return 0;
    }

    public Object clone() {
        Object o = null;
        try {
            return (GetACQuickEntranceListReq) super.clone();
        } catch (CloneNotSupportedException e) {
            return o;
        }
    }

    public String className() {
        return "HUYA.GetACQuickEntranceListReq";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.GetACQuickEntranceListReq";
    }

    /**
     * Example: tId null, iSourceType 3 and a map with one entry writes tags 1 and 2 only.
     */
    public void writeTo(JceOutputStream _os) {
        UserId userId = this.tId;
        if (userId != null) {
            _os.write(userId, 0);
        }
        _os.write(this.iSourceType, 1);
        Map<String, String> mpContext = this.mpContext;
        if (mpContext != null) {
            _os.write(mpContext, 2);
        }
    }

    /**
     * For iSourceType the current value is the default, so a missing tag 1 leaves it unchanged.
     * The two object fields are taken from whatever the stream returns for tags 0 and 2.
     */
    public void readFrom(JceInputStream _is) {
        if (cache_tId == null) {
            cache_tId = new UserId();
        }
        this.tId = _is.read(cache_tId, 0, false);
        this.iSourceType = _is.read(this.iSourceType, 1, false);
        if (cache_mpContext == null) {
            cache_mpContext = new HashMap<>();
            cache_mpContext.put("", "");
        }
        // The decoded map replaces the mpContext reference as a whole. Entries from a map held
        // earlier are not merged into it.
        this.mpContext = (Map) _is.read(cache_mpContext, 2, false);
    }

    /**
     * Appends the three fields with their labels at the given indent level, in tag order.
     */
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.tId, "tId");
        _ds.display(this.iSourceType, "iSourceType");
        _ds.display(this.mpContext, "mpContext");
    }
}
