/*
 * Carries an item id, an item count and an expiry value as three primitive fields. They are
 * encoded to a JCE stream under tags 0, 1 and 2 and rebuilt from it in the same order. Parcel
 * support serializes through writeTo into a byte array, and CREATOR decodes that array back
 * through readFrom, so the tag numbers are the only contract the two sides share.
 */
package com.duowan.HUYA;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class PKItemInfo extends JceStruct implements Cloneable, Parcelable {
    public int iItemId;
    public long lItemCount;
    public long lExpireTime;

    public PKItemInfo() {
        this.iItemId = 0;
        this.lItemCount = 0;
        this.lExpireTime = 0;
    }

    public String className() {
        return "HUYA.PKItemInfo";
    }

    public int describeContents() {
        return 0;
    }

    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException ex) {
        }
        return o;
    }

    public String fullClassName() {
        return "com.duowan.HUYA.PKItemInfo";
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer _os = new JceDisplayer(sb, level);
        _os.display(this.iItemId, "iItemId");
        _os.display(this.lItemCount, "lItemCount");
        _os.display(this.lExpireTime, "lExpireTime");
    }

    /**
     * Requires the exact class, and all three fields must match.
     */
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (null == obj || obj.getClass() != PKItemInfo.class) {
            return false;
        }
        PKItemInfo _t = (PKItemInfo) obj;
        return JceUtil.equals(this.iItemId, _t.iItemId) && JceUtil.equals(this.lItemCount, _t.lItemCount) && JceUtil.equals(this.lExpireTime, _t.lExpireTime);
    }

    /**
     * Combines the same three fields that equals compares, so equal objects hash alike.
     */
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.iItemId), JceUtil.hashCode(this.lItemCount), JceUtil.hashCode(this.lExpireTime)});
    }

    /**
     * The current field value is the fallback when a tag is missing. Reading an empty stream into
     * a fresh instance therefore leaves all three fields at zero.
     */
    public void readFrom(JceInputStream _is) {
        this.iItemId = _is.read(this.iItemId, 0, false);
        this.lItemCount = _is.read(this.lItemCount, 1, false);
        this.lExpireTime = _is.read(this.lExpireTime, 2, false);
    }

    /**
     * All three fields are primitives, so every call writes all three tags and there is no null
     * case to skip.
     */
    public void writeTo(JceOutputStream _os) {
        _os.write(this.iItemId, 0);
        _os.write(this.lItemCount, 1);
        _os.write(this.lExpireTime, 2);
    }

    public PKItemInfo(int iItemId, long lItemCount, long lExpireTime) {
        this.iItemId = iItemId;
        this.lItemCount = lItemCount;
        this.lExpireTime = lExpireTime;
    }

    /**
     * Wraps the JCE encoding in a single Parcel byte array; flags is not used.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        parcel.writeByteArray(_os.toByteArray());
    }

    public static final Creator<PKItemInfo> CREATOR = new Creator<PKItemInfo>() {
        // Decodes into a fresh default instance, so any absent tag ends up as zero.
        public PKItemInfo createFromParcel(Parcel parcel) {
            byte[] bytes = parcel.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.warp(bytes);
            PKItemInfo jceStruct = new PKItemInfo();
            jceStruct.readFrom(_is);
            return jceStruct;
        }

        public PKItemInfo[] newArray(int size) {
            return new PKItemInfo[size];
        }
    };
}
