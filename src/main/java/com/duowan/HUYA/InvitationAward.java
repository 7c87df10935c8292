/*
 * Holds an award as an integer-to-integer item map plus three long amounts, and converts it to and
 * from JCE tagged binary. writeTo emits the fields under tags 0 to 3 and readFrom reads the same
 * tags back, so both must keep matching tag numbers. Android parceling is layered on that codec by
 * carrying the encoded bytes as one byte array, and equals and hashCode cover the same four
 * fields.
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

public class InvitationAward extends JceStruct implements Cloneable, Parcelable {
    /**
     * May stay null; writeTo then leaves out tag 0 rather than writing an empty map.
     */
    @Nullable
    public Map<Integer, Integer> mItems = null;
    public long lExp = 0L;
    public long lPoint = 0L;
    public long lValue = 0L;

    public InvitationAward() {
    }

    /**
     * Object.clone gives a shallow copy, so the clone shares this instance's mItems map; null is
     * returned only if the superclass throws.
     */
    public Object clone() {
        Object o = null;

        try {
            o = super.clone();
        } catch (CloneNotSupportedException ignored) {
        }

        return o;
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer jd = new JceDisplayer(sb, level);
        jd.display(this.mItems, "mItems");
        jd.display(this.lExp, "lExp");
        jd.display(this.lPoint, "lPoint");
        jd.display(this.lValue, "lValue");
    }

    public String className() {
        return "HUYA.InvitationAward";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.InvitationAward";
    }

    /**
     * The three longs are always written, even when zero, but a null map is skipped: with mItems
     * null and lExp 5, the stream holds only tags 1, 2 and 3.
     */
    public void writeTo(JceOutputStream _os) {
        if (this.mItems != null) {
            _os.write(this.mItems, 0);
        }

        _os.write(this.lExp, 1);
        _os.write(this.lPoint, 2);
        _os.write(this.lValue, 3);
    }

    /**
     * Static and shared by all instances; readFrom fills it lazily with one entry so read has a
     * sample of the key and value types to decode.
     */
    public static Map<Integer, Integer> cache_mItems;

    public void readFrom(JceInputStream _is) {
        if (cache_mItems == null) {
            cache_mItems = new HashMap();
            int key = 0;
            int value = 0;
            cache_mItems.put(key, value);
        }

        this.mItems = (Map) _is.read(cache_mItems, 0, false);
        // Passing false marks the tag optional; when tag 1 is absent, read returns the value
        // passed in, so lExp keeps what it held.
        this.lExp = _is.read(this.lExp, 1, false);
        this.lPoint = _is.read(this.lPoint, 2, false);
        this.lValue = _is.read(this.lValue, 3, false);
    }

    public InvitationAward(Map<Integer, Integer> mItems, long lExp, long lPoint, long lValue) {
        this.mItems = mItems;
        this.lExp = lExp;
        this.lPoint = lPoint;
        this.lValue = lValue;
    }

    public static final Creator<InvitationAward> CREATOR = new Creator<InvitationAward>() {
        @Override
        public InvitationAward createFromParcel(Parcel source) {
            // Reverses writeToParcel: the parcel carries one byte array of JCE data, decoded into
            // a fresh instance by readFrom.
            byte[] bytes = source.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(bytes);
            InvitationAward jceStruct = new InvitationAward();
            jceStruct.readFrom(jceInputStream);
            return jceStruct;
        }

        @Override
        public InvitationAward[] newArray(int size) {
            return new InvitationAward[size];
        }
    };

    public boolean equals(Object o) {
        if(this == o) {
            return true;
        } else {
            if(o == null) {
                return false;
            } else {
                Class clz = o.getClass();
                // Exact class match, so a subclass instance never compares equal; the fields are
                // then compared in order and the first mismatch returns false.
                if(InvitationAward.class == clz) {
                    InvitationAward other = (InvitationAward)o;
                    return !JceUtil.equals(this.mItems, other.mItems)?false:(!JceUtil.equals(this.lExp, other.lExp)?false:(!JceUtil.equals(this.lPoint, other.lPoint)?false:JceUtil.equals(this.lValue, other.lValue)));
                } else {
                    return false;
                }
            }
        }
    }

    public int hashCode() {
        int hash = Arrays.hashCode(new int[]{JceUtil.hashCode(this.mItems), JceUtil.hashCode(this.lExp), JceUtil.hashCode(this.lPoint), JceUtil.hashCode(this.lValue)});
        return hash;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        this.writeTo(jceOutputStream);
        dest.writeByteArray(jceOutputStream.toByteArray());
    }
}
