/*
 * Holds a five-field response as a JCE struct that can also be carried in an Android Parcel. The
 * fields are two longs, a byte payload, another long and a string, encoded under tags 0 to 4 in
 * that order. readFrom decodes the same tags and seeds a shared byte array prototype the first
 * time it runs. The Parcel methods move that encoding as a single byte array.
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

public class GetInfoFromCdnVGRsp extends JceStruct implements Cloneable, Parcelable {
    public static final Parcelable.Creator<GetInfoFromCdnVGRsp> CREATOR = new Parcelable.Creator<GetInfoFromCdnVGRsp>() {
        public GetInfoFromCdnVGRsp createFromParcel(Parcel parcel) {
            byte[] bytes = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(bytes);
            GetInfoFromCdnVGRsp getInfoFromCdnVGRsp = new GetInfoFromCdnVGRsp();
            getInfoFromCdnVGRsp.readFrom(jceInputStream);
            return getInfoFromCdnVGRsp;
        }

        public GetInfoFromCdnVGRsp[] newArray(int size) {
            return new GetInfoFromCdnVGRsp[size];
        }
    };
    /**
     * Shared prototype for the tag 2 byte array, created with one element on the first decode and
     * reused afterwards.
     */
    public static byte[] cache_sMsg;
    /**
     * Primitive fields are always encoded, including when they hold 0.
     */
    public long lUid = 0;
    public long ServerId = 0;
    /**
     * Null means writeTo leaves tag 2 out of the encoding.
     */
    @Nullable
    public byte[] sMsg = null;
    public long iUri = 0;
    @Nullable
    public String sProtoName = "";

    public GetInfoFromCdnVGRsp() {

    }

    /**
     * Stores the caller's sMsg array reference directly, so later changes the caller makes to that
     * array show through in this instance.
     */
    public GetInfoFromCdnVGRsp(long lUid, long ServerId, byte[] sMsg, long iUri, String sProtoName) {
        this.lUid = lUid;
        this.ServerId = ServerId;
        this.sMsg = sMsg;
        this.iUri = iUri;
        this.sProtoName = sProtoName;
    }

    @Override
    public Object clone() {
        Object obj = null;
        try {
            obj = super.clone();
        } catch (CloneNotSupportedException e) {

        }
        return obj;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Uses getClass rather than instanceof, so a subclass instance never equals an instance of
        // this class.
        if (obj == null || GetInfoFromCdnVGRsp.class != obj.getClass()) {
            return false;
        }
        GetInfoFromCdnVGRsp other = (GetInfoFromCdnVGRsp) obj;
        return JceUtil.equals(this.lUid, other.lUid) && JceUtil.equals(this.ServerId, other.ServerId) && JceUtil.equals(this.sMsg, other.sMsg) && JceUtil.equals(this.iUri, other.iUri) && JceUtil.equals(this.sProtoName, other.sProtoName);
    }

    @Override
    public int hashCode() {
        // Combines five per-field hashes with Arrays.hashCode (h = 31 * h + e from a start of 1),
        // matching the fields compared in equals.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.lUid), JceUtil.hashCode(this.ServerId), JceUtil.hashCode(this.sMsg), JceUtil.hashCode(this.iUri), JceUtil.hashCode(this.sProtoName)});
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        // Each primitive read keeps the current value if its tag is absent, because false marks
        // the tag as optional.
        this.lUid = jceInputStream.read(this.lUid, 0, false);
        this.ServerId = jceInputStream.read(this.ServerId, 1, false);
        // Seeds the byte array prototype once so tag 2 decodes as a byte array.
        if (cache_sMsg == null) {
            cache_sMsg = new byte[]{0};
        }
        this.sMsg = jceInputStream.read(cache_sMsg, 2, false);
        this.iUri = jceInputStream.read(this.iUri, 3, false);
        this.sProtoName = jceInputStream.readString(4, false);
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        // Tags 0 to 4 here must mirror readFrom; lUid and ServerId are written unconditionally.
        jceOutputStream.write(this.lUid, 0);
        jceOutputStream.write(this.ServerId, 1);
        byte[] sMsg = this.sMsg;
        if (sMsg != null) {
            jceOutputStream.write(sMsg, 2);
        }
        jceOutputStream.write(this.iUri, 3);
        String sProtoName = this.sProtoName;
        if (sProtoName != null) {
            jceOutputStream.write(sProtoName, 4);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // Wraps the writeTo output as one byte array, which CREATOR unpacks with createByteArray;
        // flags is ignored.
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    @Override
    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(this.lUid, "lUid");
        jceDisplayer.display(this.ServerId, "ServerId");
        jceDisplayer.display(this.sMsg, "sMsg");
        jceDisplayer.display(this.iUri, "iUri");
        jceDisplayer.display(this.sProtoName, "sProtoName");
    }

    public String fullClassName() {
        return "com.duowan.HUYA.GetInfoFromCdnVGRsp";
    }

    public String className() {
        return "HUYA.GetInfoFromCdnVGRsp";
    }
}
