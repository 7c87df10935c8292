/*
 * Pairs an optional UserId with a long value, lPid, in one request record, encoded as JCE tag 0
 * and tag 1. writeTo omits tId when it is null but always writes lPid. readFrom reads both tags as
 * optional and decodes tId through a lazily built shared prototype. The Parcelable side stores the
 * JCE bytes as a single byte array and decodes them into a new instance, so the JCE tags define
 * the parcel format too.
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

public class GetMultiPKPanelInfoReq extends JceStruct implements Cloneable, Parcelable {
    /**
     * Prototype created on the first readFrom and reused by every later decode to tell the stream
     * that tag 0 is a UserId.
     */
    public static UserId cache_tId;
    public long lPid = 0;
    @Nullable
    public UserId tId = null;

    public String className() {
        return "HUYA.GetMultiPKPanelInfoReq";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.GetMultiPKPanelInfoReq";
    }

    @Override
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException unused) {
            // Returns null rather than throwing if cloning is refused.
            return null;
        }
    }

    @Override
    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(this.tId, "tId");
        jceDisplayer.display(this.lPid, "lPid");
    }

    @Override
    public int hashCode() {
        // Hashes both fields that equals compares, with the long lPid folded through JceUtil into
        // an int.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tId), JceUtil.hashCode(this.lPid)});
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || GetMultiPKPanelInfoReq.class != obj.getClass()) {
            return false;
        }
        GetMultiPKPanelInfoReq getMultiPKPanelInfoReq = (GetMultiPKPanelInfoReq) obj;
        if (!JceUtil.equals(this.tId, getMultiPKPanelInfoReq.tId) || !JceUtil.equals(this.lPid, getMultiPKPanelInfoReq.lPid)) {
            return false;
        }
        return true;
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        if (cache_tId == null) {
            cache_tId = new UserId();
        }
        this.tId = jceInputStream.read(cache_tId, 0, false);
        // The current lPid is the default, so a missing tag 1 leaves it at 0 on a fresh instance.
        this.lPid = jceInputStream.read(this.lPid, 1, false);
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        UserId userId = this.tId;
        if (userId != null) {
            jceOutputStream.write(userId, 0);
        }
        // Written unconditionally, so an lPid of 0 still appears as tag 1 in the encoding.
        jceOutputStream.write(this.lPid, 1);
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

    public static final Creator<GetMultiPKPanelInfoReq> CREATOR = new Creator<GetMultiPKPanelInfoReq>() {

        @Override
        public GetMultiPKPanelInfoReq createFromParcel(Parcel parcel) {
            byte[] createByteArray = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(createByteArray);
            GetMultiPKPanelInfoReq getMultiPKPanelInfoReq = new GetMultiPKPanelInfoReq();
            getMultiPKPanelInfoReq.readFrom(jceInputStream);
            return getMultiPKPanelInfoReq;
        }

        @Override
        public GetMultiPKPanelInfoReq[] newArray(int size) {
            return new GetMultiPKPanelInfoReq[size];
        }
    };

    public GetMultiPKPanelInfoReq() {
    }

    /**
     * Stores both arguments as given; a null userId yields an encoding that contains only tag 1.
     */
    public GetMultiPKPanelInfoReq(UserId userId, long pid) {
        this.tId = userId;
        this.lPid = pid;
    }
}
