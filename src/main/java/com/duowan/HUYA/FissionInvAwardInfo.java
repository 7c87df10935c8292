/*
 * Wraps one map from integer keys to FissionInvitationAward structs under JCE tag 0, with
 * equality, hashing, display and Parcel support. readFrom decodes the map using the static
 * cache_mAward prototype, built lazily on first use, and writeTo skips the tag entirely when the
 * map is null. The Parcel path carries the same JCE bytes as one array.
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

public class FissionInvAwardInfo extends JceStruct implements Cloneable, Parcelable {

    /**
     * first->FissionCycAward/FissionInvitationAward
     */
    @Nullable
    public Map<Integer, FissionInvitationAward> mAward = null;

    public FissionInvAwardInfo() {
    }

    /**
     * A CloneNotSupportedException from super.clone is swallowed and null is returned.
     */
    public Object clone() {
        Object o = null;

        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }

        return o;
    }

    public FissionInvAwardInfo(Map<Integer, FissionInvitationAward> mAward) {
        this.mAward = mAward;
    }

    public String className() {
        return "HUYA.FissionInvAwardInfo";
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer _os = new JceDisplayer(sb, level);
        _os.display(this.mAward, "mAward");
    }

    /**
     * Equality rests only on the map, compared through JceUtil.equals, and requires the exact same
     * class.
     */
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (null != o && FissionInvAwardInfo.class == o.getClass()) {
            FissionInvAwardInfo t = (FissionInvAwardInfo) o;
            return JceUtil.equals(this.mAward, t.mAward);
        } else {
            return false;
        }
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.mAward)});
    }

    public void readFrom(JceInputStream _is) {
        // The prototype map holds a single entry, key 0 mapped to an empty FissionInvitationAward;
        // the stream reads the key and value types from it. It is built once and shared by all
        // instances, so it must keep that entry.
        if (cache_mAward == null) {
            cache_mAward = new HashMap<>();
            Integer _var_k = 0;
            FissionInvitationAward _var_v;
            _var_v = new FissionInvitationAward();
            cache_mAward.put(_var_k, _var_v);
        }
        this.mAward = _is.read(cache_mAward, 0, false);
    }

    /**
     * A null map writes nothing, so the encoded struct then has no tag 0 at all.
     */
    public void writeTo(JceOutputStream _os) {
        if (null != this.mAward) {
            _os.write(this.mAward, 0);
        }

    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream _os = new JceOutputStream();
        this.writeTo(_os);
        parcel.writeByteArray(_os.toByteArray());
    }

    /**
     * Static decoding prototype for mAward, filled the first time readFrom runs; it is not part of
     * any instance's data.
     */
    public static Map<Integer, FissionInvitationAward> cache_mAward;

    public static final Parcelable.Creator<FissionInvAwardInfo> CREATOR = new Parcelable.Creator<FissionInvAwardInfo>() {
        // Decodes the array written by writeToParcel into a new instance through readFrom.
        public FissionInvAwardInfo createFromParcel(Parcel parcel) {
            byte[] __byteReadIn = parcel.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.warp(__byteReadIn);
            FissionInvAwardInfo _jce_stru = new FissionInvAwardInfo();
            _jce_stru.readFrom(_is);
            return _jce_stru;
        }

        public FissionInvAwardInfo[] newArray(int size) {
            return new FissionInvAwardInfo[size];
        }
    };

    public String fullClassName() {
        return "com.duowan.HUYA.FissionInvAwardInfo";
    }
}
