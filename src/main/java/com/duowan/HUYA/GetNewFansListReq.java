/*
 * Carries a request made of a UserId, a long id and a flag, and converts it to and from JCE bytes
 * with tId at tag 0, lUid at tag 1 and bClear at tag 2. readFrom and writeTo must keep the same
 * tag for each field. writeToParcel and CREATOR move those same bytes through an Android Parcel,
 * so a parcel round trip is one JCE encode followed by one decode.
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

public class GetNewFansListReq extends JceStruct implements Cloneable, Parcelable {
    /**
     * Created lazily by readFrom and then shared by every instance as the UserId template passed
     * to the stream for tag 0.
     */
    public static UserId cache_tId = null;
    public static final Parcelable.Creator<GetNewFansListReq> CREATOR = new Parcelable.Creator<GetNewFansListReq>() {
        @Override
        public GetNewFansListReq createFromParcel(Parcel parcel) {
            // Takes the array written by writeToParcel. Decoding runs on a default-built object,
            // so a message without tag 2 leaves bClear true.
            byte[] byteArray = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(byteArray);
            GetNewFansListReq getNewFansListReq = new GetNewFansListReq();
            getNewFansListReq.readFrom(jceInputStream);
            return getNewFansListReq;
        }

        @Override
        public GetNewFansListReq[] newArray(int size) {
            return new GetNewFansListReq[size];
        }
    };
    public boolean bClear;
    public long lUid;
    @Nullable
    public UserId tId = null;

    public GetNewFansListReq() {
        this.tId = null;
        this.lUid = 0L;
        this.bClear = true;
    }

    public GetNewFansListReq(UserId tId, long lUid, boolean bClear) {
        this.tId = null;
        this.lUid = 0L;
        this.bClear = true;
        this.tId = tId;
        this.lUid = lUid;
        this.bClear = bClear;
    }

    public String fullClassName() {
        return "com.duowan.HUYA.GetNewFansListReq";
    }

    public String className() {
        return "HUYA.GetNewFansListReq";
    }

    @Override
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException unused) {
            return null;
        }
    }

    @Override
    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(this.tId, "tId");
        jceDisplayer.display(this.lUid, "lUid");
        jceDisplayer.display(this.bClear, "bClear");
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // This is an exact class match, so a subclass instance never equals this type.
        if (obj == null || GetNewFansListReq.class != obj.getClass()) {
            return false;
        }
        GetNewFansListReq getNewFansListReq = (GetNewFansListReq) obj;
        return JceUtil.equals(this.tId, getNewFansListReq.tId) && JceUtil.equals(this.lUid, getNewFansListReq.lUid) && JceUtil.equals(this.bClear, getNewFansListReq.bClear);
    }

    @Override
    public int hashCode() {
        // Arrays.hashCode gives 31*(31*(31+a)+b)+c for field hashes a, b and c. It uses the same
        // three fields that equals compares.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tId), JceUtil.hashCode(this.lUid), JceUtil.hashCode(this.bClear)});
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        if (cache_tId == null) {
            cache_tId = new UserId();
        }
        this.tId = jceInputStream.read(cache_tId, 0, false);
        // The current value is passed as the fallback, so a missing tag 1 keeps lUid as it was.
        this.lUid = jceInputStream.read(this.lUid, 1, false);
        this.bClear = jceInputStream.read(this.bClear, 2, false);
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        UserId userId = this.tId;
        // A null tId is skipped rather than encoded. readFrom reads tag 0 as optional, so such
        // bytes still decode.
        if (userId != null) {
            jceOutputStream.write(userId, 0);
        }
        jceOutputStream.write(this.lUid, 1);
        jceOutputStream.write(this.bClear, 2);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }
}
