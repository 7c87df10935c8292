/*
 * Pairs a UserId, tId, under tag 0 with a long, lPid, under tag 1, as a JCE struct. writeTo emits
 * the two tags in ascending order, and readFrom reads them back in that same order. Parcel
 * transfer wraps the same byte encoding: writeToParcel produces it and CREATOR decodes it into a
 * new instance. equals and hashCode cover both fields.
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

/**
 * 停止连麦请求
 */
public class MGGUStopJoinMaiReq extends JceStruct implements Cloneable, Parcelable {

    public static final Creator<MGGUStopJoinMaiReq> CREATOR = new Creator<MGGUStopJoinMaiReq>() {
        @Override
        public MGGUStopJoinMaiReq createFromParcel(Parcel parcel) {
            byte[] byteArray = parcel.createByteArray();
            JceInputStream inputStream = new JceInputStream();
            // warp loads the Parcel's bytes into the stream, so the readFrom call below starts at
            // the first encoded tag.
            inputStream.warp(byteArray);
            MGGUStopJoinMaiReq req = new MGGUStopJoinMaiReq();
            req.readFrom(inputStream);
            return req;
        }

        @Override
        public MGGUStopJoinMaiReq[] newArray(int size) {
            return new MGGUStopJoinMaiReq[size];
        }
    };

    /**
     * A shared UserId, created on the first readFrom call and used only as the type template for
     * reading tag 0.
     */
    public static UserId cache_tId;
    /** 用户id
     */
    @Nullable
    public UserId tId = null;
    
    /** pid
     */
    public long lPid = 0L;
    
    public MGGUStopJoinMaiReq() {
    }

    @Override
    public Object clone() {
        Object obj = null;
        try {
            obj = super.clone();
        } catch (CloneNotSupportedException unused) {
        }
        return obj;
    }
    
    public String className() {
        return "HUYA.MGGUStopJoinMaiReq";
    }
    
    @Override
    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(this.tId, "tId");
        jceDisplayer.display(this.lPid, "lPid");
    }
    
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || MGGUStopJoinMaiReq.class != obj.getClass()) {
            return false;
        }
        MGGUStopJoinMaiReq req = (MGGUStopJoinMaiReq) obj;
        // Both fields must match; for example, two requests with equal tId but lPid 1 and 2 are
        // not equal.
        return JceUtil.equals(this.tId, req.tId) && JceUtil.equals(this.lPid, req.lPid);
    }
    
    public String fullClassName() {
        return "com.duowan.HUYA.MGGUStopJoinMaiReq";
    }
    
    @Override
    public int describeContents() {
        return 0;
    }
    
    @Override
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tId), JceUtil.hashCode(this.lPid)});
    }
    
    @Override
    public void readFrom(JceInputStream jceInputStream) {
        if (cache_tId == null) {
            cache_tId = new UserId();
        }
        // Tag 0 is optional here, so a message with only lPid still decodes.
        this.tId = jceInputStream.read(cache_tId, 0, false);
        // If tag 1 is absent, lPid keeps its current value, which is 0 on an instance made by
        // CREATOR.
        this.lPid = jceInputStream.read(this.lPid, 1, false);
    }
    
    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        UserId userId = this.tId;
        // A null tId writes nothing for tag 0, while lPid is always written; encoding new
        // MGGUStopJoinMaiReq(null, 5) therefore gives bytes with only tag 1, holding 5.
        if (userId != null) {
            jceOutputStream.write(userId, 0);
        }
        jceOutputStream.write(this.lPid, 1);
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream outputStream = new JceOutputStream();
        writeTo(outputStream);
        parcel.writeByteArray(outputStream.toByteArray());
    }

    /**
     * tId is stored by reference and not copied, so later changes to that UserId affect what this
     * request encodes.
     */
    public MGGUStopJoinMaiReq(UserId tId, long lPid) {
        this.tId = tId;
        this.lPid = lPid;
    }

}
