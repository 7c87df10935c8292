/*
 * Forms a recruit-list request from a UserId and two int selectors, carried at JCE tags 0, 1 and
 * 2. writeTo skips the UserId when it is null but always writes both ints. readFrom reads the same
 * tags back, using a static UserId prototype created on first use. The Parcelable methods ship the
 * JCE encoding as one byte array.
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

public class ACGetRecruitListReq extends JceStruct implements Cloneable, Parcelable {
    @Nullable
    public UserId tId = null;
    /**
     * Both ints default to 0 and are written even when 0, so the encoding always includes tags 1
     * and 2.
     */
    public int iType = 0;
    public int iFilterType = 0;

    public ACGetRecruitListReq() {
    }

    public ACGetRecruitListReq(UserId tId, int iType, int iFilterType) {
        this.tId = tId;
        this.iType = iType;
        this.iFilterType = iFilterType;
    }

    public String className() {
        return "HUYA.ACGetRecruitListReq";
    }

    @Override // com.duowan.taf.jce.JceStruct
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException unused) {
            return null;
        }
    }

    public String fullClassName() {
        return "com.duowan.HUYA.ACGetRecruitListReq";
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void display(StringBuilder sb, int indent) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, indent);
        jceDisplayer.display(this.tId, "tId");
        jceDisplayer.display(this.iType, "iType");
        jceDisplayer.display(this.iFilterType, "iFilterType");
    }

    @Override // com.duowan.taf.jce.JceStruct
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || ACGetRecruitListReq.class != obj.getClass()) {
            return false;
        }
        ACGetRecruitListReq other = (ACGetRecruitListReq) obj;
        // Compares tId first, then both ints, stopping at the first mismatch; the same three
        // fields feed hashCode.
        return JceUtil.equals(this.tId, other.tId) && JceUtil.equals(this.iType, other.iType) && JceUtil.equals(this.iFilterType, other.iFilterType);
    }

    public int describeContents() {
        return 0;
    }

    @Override // com.duowan.taf.jce.JceStruct
    public int hashCode() {
        // Arrays.hashCode folds 31*h+x from h=1, so field hashes 0, 1 and 2 give
        // ((31+0)*31+1)*31+2 = 29824.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tId), JceUtil.hashCode(this.iType), JceUtil.hashCode(this.iFilterType)});
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void readFrom(JceInputStream jceInputStream) {
        if (cache_tId == null) {
            cache_tId = new UserId();
        }
        // The shared cache_tId is a template telling the stream which struct to decode at tag 0.
        // It is created once and reused by all instances.
        this.tId = jceInputStream.read(cache_tId, 0, false);
        // The current field values are passed in as defaults, so on a fresh instance a field stays
        // 0 when its tag is absent.
        this.iType = jceInputStream.read(this.iType, 1, false);
        this.iFilterType = jceInputStream.read(this.iFilterType, 2, false);
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void writeTo(JceOutputStream jceOutputStream) {
        UserId userId = this.tId;
        if (userId != null) {
            jceOutputStream.write(userId, 0);
        }
        // The int tags 1 and 2 must match those in readFrom, or a round trip would swap or drop
        // the two selectors.
        jceOutputStream.write(this.iType, 1);
        jceOutputStream.write(this.iFilterType, 2);
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    public static UserId cache_tId;
    public static final Parcelable.Creator<ACGetRecruitListReq> CREATOR = new Parcelable.Creator<ACGetRecruitListReq>() {
        @Override // android.os.Parcelable.Creator
        public ACGetRecruitListReq createFromParcel(Parcel parcel) {
            byte[] createByteArray = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(createByteArray);
            // A new default instance is decoded each time, so state from one parcel never leaks
            // into another result.
            ACGetRecruitListReq req = new ACGetRecruitListReq();
            req.readFrom(jceInputStream);
            return req;
        }

        @Override // android.os.Parcelable.Creator
        public ACGetRecruitListReq[] newArray(int size) {
            return new ACGetRecruitListReq[size];
        }
    };
}
