/*
 * Holds a long session id and an int reason, encoded as JCE tags 0 and 1. Both are primitives, so
 * writeTo always writes both tags, and readFrom falls back to the current field value for any tag
 * that is missing. writeToParcel and CREATOR reuse those two methods to carry the struct through
 * an Android parcel as one byte array.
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

public class PKRoundEndNotice extends JceStruct implements Cloneable, Parcelable {
    public long lPKSessionId = 0;
    public int iReason = 0;

    @Override
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    @Override
    public void display(StringBuilder sb, int level) {
        JceDisplayer _jd = new JceDisplayer(sb, level);
        _jd.display(this.lPKSessionId, "lPKSessionId");
        _jd.display(this.iReason, "iReason");
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (other == null) {
            return false;
        }
        // Requires the exact class, so a subclass instance never equals this one even when both
        // fields match.
        return PKRoundEndNotice.class == other.getClass() && equalsForJce((PKRoundEndNotice) other);
    }

    private boolean equalsForJce(PKRoundEndNotice o) {
        return JceUtil.equals(this.lPKSessionId, o.lPKSessionId) && JceUtil.equals(this.iReason, o.iReason);
    }

    @Override
    public int hashCode() {
        // JceUtil.hashCode reduces the long to an int first, so two different session ids can
        // share a hash; equals still tells them apart.
        return Arrays.deepHashCode(new Object[]{Integer.valueOf(JceUtil.hashCode(this.lPKSessionId)), Integer.valueOf(JceUtil.hashCode(this.iReason))});
    }

    @Override
    public void readFrom(JceInputStream _is) {
        this.lPKSessionId = _is.read(this.lPKSessionId, 0, false);
        // Both reads pass the current value as the fallback, so on a new instance a missing tag
        // leaves 0.
        this.iReason = _is.read(this.iReason, 1, false);
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        _os.write(this.lPKSessionId, 0);
        // Tags here must match those in readFrom: session id at 0, reason at 1.
        _os.write(this.iReason, 1);
    }

    public PKRoundEndNotice() {
    }

    /**
     * Sets both fields directly; no range check is applied to either value.
     */
    public PKRoundEndNotice(long lPKSessionId, int iReason) {
        this.lPKSessionId = lPKSessionId;
        this.iReason = iReason;
    }

    public String className() {
        return "HUYA.PKRoundEndNotice";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.PKRoundEndNotice";
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel out, int flags) {
        JceOutputStream __os = new JceOutputStream();
        writeTo(__os);
        // The parcel stores only the encoded byte array; flags are ignored.
        out.writeByteArray(__os.toByteArray());
    }

    public static final Creator<PKRoundEndNotice> CREATOR = new Creator<PKRoundEndNotice>() {
        public PKRoundEndNotice createFromParcel(Parcel in) {
            JceInputStream __is = new JceInputStream();
            // Decodes the byte array from writeToParcel into a fresh instance via readFrom.
            __is.warp(in.createByteArray());
            PKRoundEndNotice __jceStruct = new PKRoundEndNotice();
            __jceStruct.readFrom(__is);
            return __jceStruct;
        }

        public PKRoundEndNotice[] newArray(int size) {
            return new PKRoundEndNotice[size];
        }
    };
}
