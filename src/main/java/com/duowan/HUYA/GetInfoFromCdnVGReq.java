/*
 * Holds a twelve-field request as a JCE struct that can also pass through an Android Parcel. It
 * includes numeric ids and types, a raw byte payload, a string, a list of stream names and a
 * UserId. writeTo assigns tags 0 through 11 in declaration order, and readFrom reads the same tags
 * back, seeding static prototype values for the byte array, list and struct fields. The Parcel
 * form is that encoding stored as one byte array, so any tag change affects both paths.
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

import java.util.ArrayList;
import java.util.Arrays;

public class GetInfoFromCdnVGReq extends JceStruct implements Cloneable, Parcelable {
    /**
     * Static prototypes shared by all instances. readFrom creates each one on the first decode
     * that finds it null, and the decoder uses it to learn the type for its tag.
     */
    public static ArrayList<String> cache_vStreamName;
    public static UserId cache_tId;
    public static final Parcelable.Creator<GetInfoFromCdnVGReq> CREATOR = new Parcelable.Creator<GetInfoFromCdnVGReq>() {
        public GetInfoFromCdnVGReq createFromParcel(Parcel parcel) {
            byte[] bytes = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(bytes);
            GetInfoFromCdnVGReq getInfoFromCdnVGReq = new GetInfoFromCdnVGReq();
            getInfoFromCdnVGReq.readFrom(jceInputStream);
            return getInfoFromCdnVGReq;
        }

        public GetInfoFromCdnVGReq[] newArray(int size) {
            return new GetInfoFromCdnVGReq[size];
        }
    };
    /**
     * Prototype for the tag 6 byte array, seeded by readFrom with a single element on first use.
     */
    public static byte[] cache_sMsg;
    /**
     * Each primitive field is always encoded, even at its default of 0, because writeTo has no
     * null case for it.
     */
    public long lUid = 0;
    public int iServiceType = 0;
    public int iClientType = 0;
    public long iClientIp = 0;
    public int iTerminalType = 0;
    public int iRequestVPType = 0;
    /**
     * Null means tag 6 is left out by writeTo; the array reference is stored as given, without a
     * copy.
     */
    @Nullable
    public byte[] sMsg = null;
    public long iUri = 0;
    @Nullable
    public String sProtoName = "";
    public long lSid = 0;
    @Nullable
    public ArrayList<String> vStreamName = null;
    @Nullable
    public UserId tId = null;

    /**
     * Leaves all twelve fields at their declared defaults.
     */
    public GetInfoFromCdnVGReq() {

    }

    public GetInfoFromCdnVGReq(long lUid, int iServiceType, int iClientType, long iClientIp, int iTerminalType, int iRequestVPType, byte[] sMsg, long iUri, String sProtoName, long lSid, ArrayList<String> vStreamName, UserId tId) {
        this.lUid = lUid;
        this.iServiceType = iServiceType;
        this.iClientType = iClientType;
        this.iClientIp = iClientIp;
        this.iTerminalType = iTerminalType;
        this.iRequestVPType = iRequestVPType;
        this.sMsg = sMsg;
        this.iUri = iUri;
        this.sProtoName = sProtoName;
        this.lSid = lSid;
        this.vStreamName = vStreamName;
        this.tId = tId;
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
        if (obj == null || GetInfoFromCdnVGReq.class != obj.getClass()) {
            return false;
        }
        GetInfoFromCdnVGReq other = (GetInfoFromCdnVGReq) obj;
        // Chains JceUtil.equals across all twelve fields in tag order and stops at the first
        // mismatch. hashCode covers the same twelve fields.
        return JceUtil.equals(this.lUid, other.lUid) && JceUtil.equals(this.iServiceType, other.iServiceType) && JceUtil.equals(this.iClientType, other.iClientType) && JceUtil.equals(this.iClientIp, other.iClientIp) && JceUtil.equals(this.iTerminalType, other.iTerminalType) && JceUtil.equals(this.iRequestVPType, other.iRequestVPType) && JceUtil.equals(this.sMsg, other.sMsg) && JceUtil.equals(this.iUri, other.iUri) && JceUtil.equals(this.sProtoName, other.sProtoName) && JceUtil.equals(this.lSid, other.lSid) && JceUtil.equals(this.vStreamName, other.vStreamName) && JceUtil.equals(this.tId, other.tId);
    }

    @Override
    public int hashCode() {
        // Combines the twelve per-field hashes with Arrays.hashCode, which applies h = 31 * h + e
        // from a start of 1, so reordering the array changes the result.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.lUid), JceUtil.hashCode(this.iServiceType), JceUtil.hashCode(this.iClientType), JceUtil.hashCode(this.iClientIp), JceUtil.hashCode(this.iTerminalType), JceUtil.hashCode(this.iRequestVPType), JceUtil.hashCode(this.sMsg), JceUtil.hashCode(this.iUri), JceUtil.hashCode(this.sProtoName), JceUtil.hashCode(this.lSid), JceUtil.hashCode(this.vStreamName), JceUtil.hashCode(this.tId)});
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        // Each primitive read passes its current field value as the value kept when the tag is
        // absent; the false flag makes every tag optional.
        this.lUid = jceInputStream.read(this.lUid, 0, false);
        this.iServiceType = jceInputStream.read(this.iServiceType, 1, false);
        this.iClientType = jceInputStream.read(this.iClientType, 2, false);
        this.iClientIp = jceInputStream.read(this.iClientIp, 3, false);
        this.iTerminalType = jceInputStream.read(this.iTerminalType, 4, false);
        this.iRequestVPType = jceInputStream.read(this.iRequestVPType, 5, false);
        // Seeds the byte array prototype once so the decoder has an array-typed value for tag 6.
        if (cache_sMsg == null) {
            cache_sMsg = new byte[]{0};
        }
        this.sMsg = jceInputStream.read(cache_sMsg, 6, false);
        this.iUri = jceInputStream.read(this.iUri, 7, false);
        this.sProtoName = jceInputStream.readString(8, false);
        this.lSid = jceInputStream.read(this.lSid, 9, false);
        // Seeds the list prototype with one empty string so the decoder has an element of the
        // right type for tag 10. The shared list is created only once.
        if (cache_vStreamName == null) {
            ArrayList<String> streamNames = new ArrayList<>();
            cache_vStreamName = streamNames;
            streamNames.add("");
        }
        this.vStreamName = (ArrayList) jceInputStream.read(cache_vStreamName, 10, false);
        if (cache_tId == null) {
            cache_tId = new UserId();
        }
        // The cached UserId only names the type to decode; tId receives the decoded result.
        this.tId = (UserId) jceInputStream.read(cache_tId, 11, false);
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        // Tags here must stay identical to those in readFrom, field for field.
        jceOutputStream.write(this.lUid, 0);
        jceOutputStream.write(this.iServiceType, 1);
        jceOutputStream.write(this.iClientType, 2);
        jceOutputStream.write(this.iClientIp, 3);
        jceOutputStream.write(this.iTerminalType, 4);
        jceOutputStream.write(this.iRequestVPType, 5);
        // A null sMsg skips tag 6; for example, with sMsg null the encoding goes straight from tag
        // 5 to tag 7.
        byte[] sMsg = this.sMsg;
        if (sMsg != null) {
            jceOutputStream.write(sMsg, 6);
        }
        jceOutputStream.write(this.iUri, 7);
        String sProtoName = this.sProtoName;
        if (sProtoName != null) {
            jceOutputStream.write(sProtoName, 8);
        }
        jceOutputStream.write(this.lSid, 9);
        ArrayList<String> vStreamName = this.vStreamName;
        if (vStreamName != null) {
            jceOutputStream.write(vStreamName, 10);
        }
        UserId tId = this.tId;
        if (tId != null) {
            jceOutputStream.write(tId, 11);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // Encodes through writeTo and stores the bytes as one array, the only thing CREATOR reads
        // back; flags is ignored.
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    @Override
    public void display(StringBuilder sb, int level) {
        // Appends each of the twelve fields with its label to sb at the given level, in tag order.
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(this.lUid, "lUid");
        jceDisplayer.display(this.iServiceType, "iServiceType");
        jceDisplayer.display(this.iClientType, "iClientType");
        jceDisplayer.display(this.iClientIp, "iClientIp");
        jceDisplayer.display(this.iTerminalType, "iTerminalType");
        jceDisplayer.display(this.iRequestVPType, "iRequestVPType");
        jceDisplayer.display(this.sMsg, "sMsg");
        jceDisplayer.display(this.iUri, "iUri");
        jceDisplayer.display(this.sProtoName, "sProtoName");
        jceDisplayer.display(this.lSid, "lSid");
        jceDisplayer.display(this.vStreamName, "vStreamName");
        jceDisplayer.display(this.tId, "tId");
    }

    public String fullClassName() {
        return "com.duowan.HUYA.GetInfoFromCdnVGReq";
    }

    public String className() {
        return "HUYA.GetInfoFromCdnVGReq";
    }
}
