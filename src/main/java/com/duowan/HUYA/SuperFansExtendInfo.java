/*
 * Holds two long ids, an optional nested SuperFansInfo and an int operation code, and encodes them
 * as tagged JCE fields 0 to 3. writeTo and readFrom pair each field with the same tag number, and
 * the Parcelable path reuses that encoding. writeToParcel stores the writeTo bytes as one byte
 * array, and CREATOR rebuilds an instance by wrapping that array in a JceInputStream and calling
 * readFrom. The static cache_tInfo is shared by every instance and is only created on the first
 * readFrom.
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

public class SuperFansExtendInfo extends JceStruct implements Cloneable, Parcelable {
    public static final Parcelable.Creator<SuperFansExtendInfo> CREATOR = new Parcelable.Creator<SuperFansExtendInfo>() {
        @Override
        public SuperFansExtendInfo createFromParcel(Parcel parcel) {
            // Reads back the single byte array that writeToParcel wrote, so the two sides must
            // stay in step; a fresh instance is then filled by readFrom starting from its zero
            // defaults.
            byte[] createByteArray = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(createByteArray);
            SuperFansExtendInfo superFansExtendInfo = new SuperFansExtendInfo();
            superFansExtendInfo.readFrom(jceInputStream);
            return superFansExtendInfo;
        }

        @Override
        public SuperFansExtendInfo[] newArray(int size) {
            return new SuperFansExtendInfo[size];
        }
    };
    /**
     * Created lazily in readFrom and handed to the stream as the SuperFansInfo instance for tag 2;
     * being static, every instance decodes with the same object.
     */
    public static SuperFansInfo cache_tInfo;
    public long lUid = 0;
    public long lPid = 0;
    @Nullable
    public SuperFansInfo tInfo = null;
    public int iOpType = 0;

    public SuperFansExtendInfo() {
    }

    public SuperFansExtendInfo(long lUid, long lPid, SuperFansInfo tInfo, int iOpType) {
        this.lUid = lUid;
        this.lPid = lPid;
        this.tInfo = tInfo;
        this.iOpType = iOpType;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String className() {
        return "HUYA.SuperFansExtendInfo";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.SuperFansExtendInfo";
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        jceOutputStream.write(this.lUid, 0);
        jceOutputStream.write(this.lPid, 1);
        SuperFansInfo superFansInfo = this.tInfo;
        // A null tInfo leaves tag 2 out of the encoding entirely, while tags 0, 1 and 3 are
        // written unconditionally.
        if (superFansInfo != null) {
            jceOutputStream.write(superFansInfo, 2);
        }
        jceOutputStream.write(this.iOpType, 3);
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        // Each read passes the field's current value with required set to false, and the tag
        // numbers here must match writeTo or fields land in the wrong place.
        this.lUid = jceInputStream.read(this.lUid, 0, false);
        this.lPid = jceInputStream.read(this.lPid, 1, false);
        if (cache_tInfo == null) {
            cache_tInfo = new SuperFansInfo();
        }
        this.tInfo = jceInputStream.read(cache_tInfo, 2, false);
        this.iOpType = jceInputStream.read(this.iOpType, 3, false);
    }

    @Override
    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(this.lUid, "lUid");
        jceDisplayer.display(this.lPid, "lPid");
        jceDisplayer.display(this.tInfo, "tInfo");
        jceDisplayer.display(this.iOpType, "iOpType");
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Comparing exact classes means an instance of a subclass never equals an instance of this
        // class.
        if (obj == null || SuperFansExtendInfo.class != obj.getClass()) {
            return false;
        }
        SuperFansExtendInfo superFansExtendInfo = (SuperFansExtendInfo) obj;
        return JceUtil.equals(this.lUid, superFansExtendInfo.lUid) && JceUtil.equals(this.lPid, superFansExtendInfo.lPid) && JceUtil.equals(this.tInfo, superFansExtendInfo.tInfo) && JceUtil.equals(this.iOpType, superFansExtendInfo.iOpType);
    }

    @Override
    public int hashCode() {
        // Combines hashes of the same four fields that equals compares, so equal objects hash
        // alike.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.lUid), JceUtil.hashCode(this.lPid), JceUtil.hashCode(this.tInfo), JceUtil.hashCode(this.iOpType)});
    }

    @Override
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // The parcel carries the JCE encoding rather than per-field parcel writes, and flags are
        // ignored.
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }
}
