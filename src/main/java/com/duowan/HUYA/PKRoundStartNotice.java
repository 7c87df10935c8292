/*
 * Wraps a single long session id and encodes it as JCE tag 0, the same tag that readFrom reads
 * back. writeToParcel and CREATOR carry that encoding through an Android parcel as a byte array,
 * so a round trip through a parcel yields an equal object.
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

public class PKRoundStartNotice extends JceStruct implements Cloneable, Parcelable {
    public long lPKSessionId = 0;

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
        // Creates a displayer for this call only and appends lPKSessionId to sb under its field
        // name.
        new JceDisplayer(sb, level).display(this.lPKSessionId, "lPKSessionId");
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (other == null) {
            return false;
        }
        // Only an object of exactly this class can be equal; subclasses are rejected here.
        if (PKRoundStartNotice.class != other.getClass()) {
            return false;
        }
        return JceUtil.equals(this.lPKSessionId, ((PKRoundStartNotice) other).lPKSessionId);
    }

    @Override
    public int hashCode() {
        // Hashes the one field that equals compares, after JceUtil reduces the long to an int.
        return Arrays.deepHashCode(new Object[]{Integer.valueOf(JceUtil.hashCode(this.lPKSessionId))});
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // The current value is passed as the fallback, so if tag 0 is absent a new instance keeps
        // 0.
        this.lPKSessionId = _is.read(this.lPKSessionId, 0, false);
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // Always written, since a primitive has no null case to skip.
        _os.write(this.lPKSessionId, 0);
    }

    public PKRoundStartNotice() {
    }

    public PKRoundStartNotice(long lPKSessionId) {
        // Stores the id as given, with no validation.
        this.lPKSessionId = lPKSessionId;
    }

    public String className() {
        return "HUYA.PKRoundStartNotice";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.PKRoundStartNotice";
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel out, int flags) {
        JceOutputStream __os = new JceOutputStream();
        writeTo(__os);
        // The parcel receives the JCE bytes alone; flags play no part.
        out.writeByteArray(__os.toByteArray());
    }

    public static final Parcelable.Creator<PKRoundStartNotice> CREATOR = new Parcelable.Creator<PKRoundStartNotice>() {
        public PKRoundStartNotice createFromParcel(Parcel in) {
            JceInputStream __is = new JceInputStream();
            // Wraps the parcel's byte array so readFrom can decode it into a new instance.
            __is.warp(in.createByteArray());
            PKRoundStartNotice __jceStruct = new PKRoundStartNotice();
            __jceStruct.readFrom(__is);
            return __jceStruct;
        }

        public PKRoundStartNotice[] newArray(int size) {
            return new PKRoundStartNotice[size];
        }
    };
}
