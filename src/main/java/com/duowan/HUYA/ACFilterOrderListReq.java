/*
 * Request struct that pairs a UserId (tag 0) with an ACOrderFilter (tag 1), encoded in the JCE
 * format. Each nested type has its own static prototype, built lazily on the first readFrom and
 * shared by all instances. writeTo skips whichever field is null. writeToParcel and CREATOR move
 * the struct through a Parcel as the JCE byte array produced by writeTo and read back by readFrom.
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

public class ACFilterOrderListReq extends JceStruct implements Cloneable, Parcelable {
    public static final Creator<ACFilterOrderListReq> CREATOR = new Creator<ACFilterOrderListReq>() {
        public ACFilterOrderListReq createFromParcel(Parcel parcel) {
            byte[] bytes = parcel.createByteArray();
            JceInputStream stream = new JceInputStream();
            stream.warp(bytes);
            ACFilterOrderListReq _instance = new ACFilterOrderListReq();
            _instance.readFrom(stream);
            return _instance;
        }

        public ACFilterOrderListReq[] newArray(int size) {
            return new ACFilterOrderListReq[size];
        }
    };
    /**
     * The two caches are independent, and each is filled only on the first decode that reaches its
     * tag.
     */
    public static ACOrderFilter cache_tFilter;
    public static UserId cache_tId;
    /**
     * Either nested field may be null, and writeTo then leaves its tag out of the encoding.
     */
    @Nullable
    public UserId tId = null;
    @Nullable
    public ACOrderFilter tFilter = null;

    public ACFilterOrderListReq() {
    }

    public ACFilterOrderListReq(UserId tId, ACOrderFilter tFilter) {
        this.tId = tId;
        this.tFilter = tFilter;
    }

    public String className() {
        return "HUYA.ACFilterOrderListReq";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.ACFilterOrderListReq";
    }

    @Override // java.lang.Object
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tId), JceUtil.hashCode(this.tFilter)});
    }

    @Override // java.lang.Object
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || ACFilterOrderListReq.class != obj.getClass()) {
            return false;
        }
        ACFilterOrderListReq other = (ACFilterOrderListReq) obj;
        return JceUtil.equals(this.tId, other.tId) && JceUtil.equals(this.tFilter, other.tFilter);
    }

    @Override // java.lang.Object
    public Object clone() {
        // The copy is shallow, so the clone shares its UserId and ACOrderFilter objects with the
        // original.
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public void writeToParcel(Parcel parcel, int flag) {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        parcel.writeByteArray(_os.toByteArray());
    }

    public int describeContents() {
        return 0;
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void readFrom(JceInputStream _is) {
        // Fills the UserId prototype only once; later decodes reuse the same static instance.
        if (cache_tId == null) {
            cache_tId = new UserId();
        }
        this.tId = _is.read(cache_tId, 0, false);
        // The filter prototype is checked separately, so each nested type allocates its own cache
        // exactly once.
        if (cache_tFilter == null) {
            cache_tFilter = new ACOrderFilter();
        }
        this.tFilter = _is.read(cache_tFilter, 1, false);
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void writeTo(JceOutputStream _os) {
        // Writes tag 0 only for a non-null id.
        UserId userId = this.tId;
        if (userId != null) {
            _os.write(userId, 0);
        }
        // Writes tag 1 only for a non-null filter, so a request holding only an id encodes only
        // tag 0.
        ACOrderFilter orderFilter = this.tFilter;
        if (orderFilter != null) {
            _os.write(orderFilter, 1);
        }
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void display(StringBuilder _os, int _level) {
        // Renders both nested structs under their field names at the caller's indent level, in tag
        // order.
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.tId, "tId");
        _ds.display(this.tFilter, "tFilter");
    }
}
