/*
 * Holds a UserId and two ints and converts them to and from JCE tags 0 to 2 and Android Parcels
 * through the same byte encoding. readFrom lazily creates the shared static cache_tId as a sample
 * UserId before reading tag 0. Parcel writing and reading pass one byte array made by writeTo and
 * consumed by readFrom.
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

public class AssignCloudGameGatewayReq extends JceStruct implements Cloneable, Parcelable {
    /**
     * Static and shared by every instance; it is created once on the first readFrom and never
     * replaced.
     */
    public static UserId cache_tId;
    @Nullable
    public UserId tId = null;
    public int iSignalProtocol = 0;
    public int iAppId = 0;

    public AssignCloudGameGatewayReq() {
    }

    @Override
    @Nullable
    public Object clone() {
        try {
            // The copy is shallow, so the clone refers to the same UserId object as the original.
            return super.clone();
        } catch (CloneNotSupportedException unused) {
            return null;
        }
    }

    @Override
    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(this.tId, "tId");
        jceDisplayer.display(this.iSignalProtocol, "iSignalProtocol");
        jceDisplayer.display(this.iAppId, "iAppId");
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null) {
            return false;
        }
        // Requires the exact class, so subclass instances never compare equal.
        if (AssignCloudGameGatewayReq.class != obj.getClass()) {
            return false;
        }
        AssignCloudGameGatewayReq assignCloudGameGatewayReq = (AssignCloudGameGatewayReq) obj;
        if (!JceUtil.equals(this.tId, assignCloudGameGatewayReq.tId) || !JceUtil.equals(this.iSignalProtocol, assignCloudGameGatewayReq.iSignalProtocol) || !JceUtil.equals(this.iAppId, assignCloudGameGatewayReq.iAppId)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        // With three field hashes h0, h1 and h2, the result is ((31 + h0) * 31 + h1) * 31 + h2.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tId), JceUtil.hashCode(this.iSignalProtocol), JceUtil.hashCode(this.iAppId)});
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        // The sample UserId must exist before the read below, which receives it as the type to
        // decode.
        if (cache_tId == null) {
            cache_tId = new UserId();
        }
        this.tId = jceInputStream.read(cache_tId, 0, false);
        // Both ints pass their current values with their tags, and false marks them as optional.
        this.iSignalProtocol = jceInputStream.read(this.iSignalProtocol, 1, false);
        this.iAppId = jceInputStream.read(this.iAppId, 2, false);
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        UserId userId = this.tId;
        // A null tId is skipped, so tag 0 is absent from the output; the two ints are always
        // written.
        if (userId != null) {
            jceOutputStream.write(userId, 0);
        }
        jceOutputStream.write(this.iSignalProtocol, 1);
        jceOutputStream.write(this.iAppId, 2);
    }

    public int describeContents() {
        return 0;
    }

    /**
     * Encodes through writeTo into one byte array; the flags argument is ignored.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    /**
     * The UserId reference is stored without copying, so it stays shared with the caller.
     */
    public AssignCloudGameGatewayReq(@Nullable UserId tId, int iSignalProtocol, int iAppId) {
        this.tId = tId;
        this.iSignalProtocol = iSignalProtocol;
        this.iAppId = iAppId;
    }

    public static final Parcelable.Creator<AssignCloudGameGatewayReq> CREATOR = new Parcelable.Creator<AssignCloudGameGatewayReq>() {
        @Override
        public AssignCloudGameGatewayReq createFromParcel(Parcel parcel) {
            byte[] bytes = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(bytes);
            AssignCloudGameGatewayReq assignCloudGameGatewayReq = new AssignCloudGameGatewayReq();
            assignCloudGameGatewayReq.readFrom(jceInputStream);
            return assignCloudGameGatewayReq;
        }

        @Override
        public AssignCloudGameGatewayReq[] newArray(int size) {
            return new AssignCloudGameGatewayReq[size];
        }
    };

    public String className() {
        return "HUYA.AssignCloudGameGatewayReq";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.AssignCloudGameGatewayReq";
    }
}
