/*
 * Response holding a map from Long keys to ACChattingStatus values under JCE tag 0, and moving it
 * through a Parcel as JCE bytes. readFrom hands the stream a static sample map, built once and
 * shared by all instances, so the decoder knows the key and value types. writeTo leaves tag 0 out
 * when the map is null. The Parcel creator and writeToParcel reuse readFrom and writeTo, so both
 * transports share one encoding.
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

public class GetACChattingStatusRsp extends JceStruct implements Cloneable, Parcelable {
    public static final Parcelable.Creator<GetACChattingStatusRsp> CREATOR = new Parcelable.Creator<GetACChattingStatusRsp>() {

        @Override // android.os.Parcelable.Creator
        public GetACChattingStatusRsp[] newArray(int size) {
            return new GetACChattingStatusRsp[size];
        }

        @Override // android.os.Parcelable.Creator
        public GetACChattingStatusRsp createFromParcel(Parcel _is) {
            byte[] bytes = _is.createByteArray();
            JceInputStream _jis = new JceInputStream();
            _jis.warp(bytes);
            GetACChattingStatusRsp _ret = new GetACChattingStatusRsp();
            _ret.readFrom(_jis);
            return _ret;
        }
    };
    /**
     * Template map for tag 0, filled lazily in readFrom. Its entry is only a type sample, not
     * data.
     */
    public static Map<Long, ACChattingStatus> cache_mStatus;
    @Nullable
    public Map<Long, ACChattingStatus> mStatus = null;

    @Override // java.lang.Object
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public GetACChattingStatusRsp() {
    }

    /**
     * Keeps the caller's map reference without copying it.
     */
    public GetACChattingStatusRsp(Map<Long, ACChattingStatus> mStatus) {
        this.mStatus = mStatus;
    }

    public String className() {
        return "HUYA.GetACChattingStatusRsp";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.GetACChattingStatusRsp";
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void display(StringBuilder _os, int _level) {
        new JceDisplayer(_os, _level).display(this.mStatus, "mStatus");
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || GetACChattingStatusRsp.class != obj.getClass()) {
            return false;
        }
        // Equality rests on mStatus alone, because it is the only field.
        return JceUtil.equals(this.mStatus, ((GetACChattingStatusRsp) obj).mStatus);
    }

    @Override // java.lang.Object
    public int hashCode() {
        // A one-element array gives 31 + h, where h is the map's hash; for example, h = 0 gives
        // 31.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.mStatus)});
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void readFrom(JceInputStream _is) {
        // The check keeps the sample map from being rebuilt on every decode.
        if (cache_mStatus == null) {
            cache_mStatus = new HashMap<>();
            // One entry, with key 0L and a new ACChattingStatus, gives the decoder both the key
            // type and the value type.
            cache_mStatus.put(0L, new ACChattingStatus());
        }
        // The raw Map cast lets the decoded result be assigned to the typed field.
        this.mStatus = (Map) _is.read(cache_mStatus, 0, false);
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void writeTo(JceOutputStream _os) {
        Map<Long, ACChattingStatus> status = this.mStatus;
        // With a null map, writeTo emits no tag at all.
        if (status != null) {
            _os.write(status, 0);
        }
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel parcel, int flags) {
        // The same bytes come back through CREATOR, which wraps them in a JceInputStream and calls
        // readFrom.
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        parcel.writeByteArray(_os.toByteArray());
    }

    public int describeContents() {
        return 0;
    }
}
