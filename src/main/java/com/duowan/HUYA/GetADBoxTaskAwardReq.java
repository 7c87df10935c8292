/*
 * Carries a request made of a UserId, a request id string and five numeric fields, and encodes it
 * in the JCE tagged binary format with tags 0 to 6 in declaration order. writeTo and readFrom must
 * keep the same tag for each field. The Parcel creator and writeToParcel wrap that encoding in a
 * single byte array, so parcel transfer goes through the same code. The numeric fields are written
 * on every call, unlike the string and the struct.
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

public class GetADBoxTaskAwardReq extends JceStruct implements Cloneable, Parcelable {
    /**
     * Shared template instance, created lazily on the first readFrom call, that tells the stream
     * which struct type to decode for tag 0.
     */
    public static UserId cache_tId;
    public static final Parcelable.Creator<GetADBoxTaskAwardReq> CREATOR = new Parcelable.Creator<GetADBoxTaskAwardReq>() {
        @Override
        public GetADBoxTaskAwardReq[] newArray(int size) {
            return new GetADBoxTaskAwardReq[size];
        }

        @Override
        public GetADBoxTaskAwardReq createFromParcel(Parcel parcel) {
            // Decodes the byte array produced by writeToParcel into a new instance through
            // readFrom.
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(parcel.createByteArray());
            GetADBoxTaskAwardReq getADBoxTaskAwardReq = new GetADBoxTaskAwardReq();
            getADBoxTaskAwardReq.readFrom(jceInputStream);
            return getADBoxTaskAwardReq;
        }
    };
    /**
     * Stays null unless it is set by the constructor or decoded from tag 0. writeTo omits tag 0
     * while it is null.
     */
    @Nullable
    public UserId tId = null;
    @Nullable
    public String sReqId = "";
    public int iRound = 0;
    public int iBoxType = 0;
    public long lPid = 0;
    public int iGameId = 0;
    public int iBoxId = 0;

    /**
     * Leaves every field at its initializer: null tId, empty sReqId and zero for the numbers.
     */
    public GetADBoxTaskAwardReq() {
    }

    public GetADBoxTaskAwardReq(UserId tId, String sReqId, int iRound, int iBoxType, long lPid, int iGameId, int iBoxId) {
        this.tId = tId;
        this.sReqId = sReqId;
        this.iRound = iRound;
        this.iBoxType = iBoxType;
        this.lPid = lPid;
        this.iGameId = iGameId;
        this.iBoxId = iBoxId;
    }

    public String className() {
        return "HUYA.GetADBoxTaskAwardReq";
    }

    @Override // com.duowan.taf.jce.JceStruct, java.lang.Object
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(this.tId, "tId");
        jceDisplayer.display(this.sReqId, "sReqId");
        jceDisplayer.display(this.iRound, "iRound");
        jceDisplayer.display(this.iBoxType, "iBoxType");
        jceDisplayer.display(this.lPid, "lPid");
        jceDisplayer.display(this.iGameId, "iGameId");
        jceDisplayer.display(this.iBoxId, "iBoxId");
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || GetADBoxTaskAwardReq.class != obj.getClass()) {
            return false;
        }
        GetADBoxTaskAwardReq getADBoxTaskAwardReq = (GetADBoxTaskAwardReq) obj;
        // Compares all seven fields through JceUtil and stops at the first mismatch. A subclass
        // instance never matches because of the exact class check above.
        return JceUtil.equals(this.tId, getADBoxTaskAwardReq.tId) && JceUtil.equals(this.sReqId, getADBoxTaskAwardReq.sReqId) && JceUtil.equals(this.iRound, getADBoxTaskAwardReq.iRound) && JceUtil.equals(this.iBoxType, getADBoxTaskAwardReq.iBoxType) && JceUtil.equals(this.lPid, getADBoxTaskAwardReq.lPid) && JceUtil.equals(this.iGameId, getADBoxTaskAwardReq.iGameId) && JceUtil.equals(this.iBoxId, getADBoxTaskAwardReq.iBoxId);
    }

    public String fullClassName() {
        return "com.duowan.HUYA.GetADBoxTaskAwardReq";
    }

    @Override
    public int hashCode() {
        // lPid is a long, so JceUtil.hashCode reduces it to an int before Arrays.hashCode combines
        // the seven values in field order.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tId), JceUtil.hashCode(this.sReqId), JceUtil.hashCode(this.iRound), JceUtil.hashCode(this.iBoxType), JceUtil.hashCode(this.lPid), JceUtil.hashCode(this.iGameId), JceUtil.hashCode(this.iBoxId)});
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void readFrom(JceInputStream jceInputStream) {
        if (cache_tId == null) {
            cache_tId = new UserId();
        }
        // The template only guides the decoding of tag 0; whatever the stream returns becomes tId.
        this.tId = jceInputStream.read(cache_tId, 0, false);
        this.sReqId = jceInputStream.readString(1, false);
        // Each numeric read passes the field's current value as the default for its tag, which is
        // zero for a freshly created instance.
        this.iRound = jceInputStream.read(this.iRound, 2, false);
        this.iBoxType = jceInputStream.read(this.iBoxType, 3, false);
        this.lPid = jceInputStream.read(this.lPid, 4, false);
        this.iGameId = jceInputStream.read(this.iGameId, 5, false);
        this.iBoxId = jceInputStream.read(this.iBoxId, 6, false);
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void writeTo(JceOutputStream jceOutputStream) {
        UserId userId = this.tId;
        if (userId != null) {
            jceOutputStream.write(userId, 0);
        }
        String reqId = this.sReqId;
        if (reqId != null) {
            jceOutputStream.write(reqId, 1);
        }
        // Primitive fields have no null state, so tags 2 to 6 are always written, including zero
        // values.
        jceOutputStream.write(this.iRound, 2);
        jceOutputStream.write(this.iBoxType, 3);
        jceOutputStream.write(this.lPid, 4);
        jceOutputStream.write(this.iGameId, 5);
        jceOutputStream.write(this.iBoxId, 6);
    }

    @Override // android.os.Parcelable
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
