/*
 * Holds a request and converts it to and from JCE bytes under tags 0 to 5 and Android Parcels. The
 * request consists of a UserId, a business number, a task id, an operation type, an ad identifier
 * string and a round-loop start value. Both constructors and readFrom route every field through
 * its setter, so any logic later added to a setter also runs during decoding. readFrom needs a
 * static UserId template, created on first use and shared by all instances, to decode tag 0.
 * writeToParcel and CREATOR carry the same encoding as a byte array.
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

public class AwardADTaskReq extends JceStruct implements Cloneable, Parcelable {
    /**
     * Shared by every instance. readFrom creates it once and passes it to the stream as the
     * template for decoding the tag 0 struct.
     */
    public static UserId cache_tId;
    /**
     * Null by default, so a default-constructed request writes no tag 0 until setTId is called.
     */
    public UserId tId = null;
    public int iBusiness = 0;
    public String sTaskId = "";
    public int iOpType = 0;
    public String sADuuid = "";
    /**
     * Encoded under tag 5, the last tag this struct writes.
     */
    public int iRoundLoopStart = 0;

    public AwardADTaskReq() {
        // Passes each field's declared default through its setter, leaving the same values in
        // place.
        setTId(this.tId);
        setIBusiness(this.iBusiness);
        setSTaskId(this.sTaskId);
        setIOpType(this.iOpType);
        setSADuuid(this.sADuuid);
        setIRoundLoopStart(this.iRoundLoopStart);
    }

    public AwardADTaskReq(UserId tId, int iBusiness, String sTaskId, int iOpType, String sADuuid, int iRoundLoopStart) {
        setTId(tId);
        setIBusiness(iBusiness);
        setSTaskId(sTaskId);
        setIOpType(iOpType);
        setSADuuid(sADuuid);
        setIRoundLoopStart(iRoundLoopStart);
    }

    @Override // java.lang.Object
    public Object clone() {
        // Delegates to super.clone and returns null rather than throwing if the copy is refused.
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        // Prints fields in tag order 0 to 5, nesting the UserId through the displayer.
        jceDisplayer.display(this.tId, "tId");
        jceDisplayer.display(this.iBusiness, "iBusiness");
        jceDisplayer.display(this.sTaskId, "sTaskId");
        jceDisplayer.display(this.iOpType, "iOpType");
        jceDisplayer.display(this.sADuuid, "sADuuid");
        jceDisplayer.display(this.iRoundLoopStart, "iRoundLoopStart");
    }

    @Override // java.lang.Object
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // An exact class check, so subclass instances never compare equal to this class.
        if (obj == null || AwardADTaskReq.class != obj.getClass()) {
            return false;
        }
        AwardADTaskReq awardADTaskReq = (AwardADTaskReq) obj;
        // tId is compared through JceUtil.equals, so the result depends on how UserId defines
        // equality.
        return JceUtil.equals(this.tId, awardADTaskReq.tId) && JceUtil.equals(this.iBusiness, awardADTaskReq.iBusiness) && JceUtil.equals(this.sTaskId, awardADTaskReq.sTaskId) && JceUtil.equals(this.iOpType, awardADTaskReq.iOpType) && JceUtil.equals(this.sADuuid, awardADTaskReq.sADuuid) && JceUtil.equals(this.iRoundLoopStart, awardADTaskReq.iRoundLoopStart);
    }

    public int getIBusiness() {
        return this.iBusiness;
    }

    public int getIOpType() {
        return this.iOpType;
    }

    public int getIRoundLoopStart() {
        return this.iRoundLoopStart;
    }

    public String getSADuuid() {
        return this.sADuuid;
    }

    public String getSTaskId() {
        return this.sTaskId;
    }

    public UserId getTId() {
        return this.tId;
    }

    @Override // java.lang.Object
    public int hashCode() {
        // Builds the hash from the same six fields equals compares, in tag order, so equal
        // requests hash equally.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tId), JceUtil.hashCode(this.iBusiness), JceUtil.hashCode(this.sTaskId), JceUtil.hashCode(this.iOpType), JceUtil.hashCode(this.sADuuid), JceUtil.hashCode(this.iRoundLoopStart)});
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void readFrom(JceInputStream jceInputStream) {
        // Lazily builds the shared template on the first decode; later calls reuse it.
        if (cache_tId == null) {
            cache_tId = new UserId();
        }
        // The decoded value goes through setTId; tag numbers from here to tag 5 must mirror
        // writeTo.
        setTId(jceInputStream.read(cache_tId, 0, false));
        // Primitive reads get the current field value as their first argument and are marked
        // optional by false.
        setIBusiness(jceInputStream.read(this.iBusiness, 1, false));
        setSTaskId(jceInputStream.readString(2, false));
        setIOpType(jceInputStream.read(this.iOpType, 3, false));
        setSADuuid(jceInputStream.readString(4, false));
        setIRoundLoopStart(jceInputStream.read(this.iRoundLoopStart, 5, false));
    }

    public void setIBusiness(int iBusiness) {
        this.iBusiness = iBusiness;
    }

    public void setIOpType(int iOpType) {
        this.iOpType = iOpType;
    }

    public void setIRoundLoopStart(int iRoundLoopStart) {
        this.iRoundLoopStart = iRoundLoopStart;
    }

    public void setSADuuid(String sADuuid) {
        this.sADuuid = sADuuid;
    }

    public void setSTaskId(String sTaskId) {
        this.sTaskId = sTaskId;
    }

    public void setTId(UserId tId) {
        this.tId = tId;
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void writeTo(JceOutputStream jceOutputStream) {
        // Null object fields are skipped. For example, tId null and sTaskId "t1" produce tags 1,
        // 2, 3 and 5, plus tag 4 only if sADuuid is non-null.
        UserId userId = this.tId;
        if (userId != null) {
            jceOutputStream.write(userId, 0);
        }
        // Integers are always written, even when 0, so tags 1, 3 and 5 are present in every
        // encoding.
        jceOutputStream.write(this.iBusiness, 1);
        String taskId = this.sTaskId;
        if (taskId != null) {
            jceOutputStream.write(taskId, 2);
        }
        jceOutputStream.write(this.iOpType, 3);
        String adUuid = this.sADuuid;
        if (adUuid != null) {
            jceOutputStream.write(adUuid, 4);
        }
        jceOutputStream.write(this.iRoundLoopStart, 5);
    }

    @Override // android.os.Parcelable
    public int describeContents() {
        return 0;
    }

    public String fullClassName() {
        return "com.duowan.HUYA.AwardADTaskReq";
    }

    public String className() {
        return "HUYA.AwardADTaskReq";
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel parcel, int flags) {
        // Serializes through writeTo and stores the resulting bytes as one Parcel byte array;
        // flags are not consulted.
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    public static final Parcelable.Creator<AwardADTaskReq> CREATOR = new Parcelable.Creator<AwardADTaskReq>() {
        @Override // android.os.Parcelable.Creator
        public AwardADTaskReq[] newArray(int size) {
            return new AwardADTaskReq[size];
        }

        @Override // android.os.Parcelable.Creator
        public AwardADTaskReq createFromParcel(Parcel parcel) {
            // Reverses writeToParcel by wrapping the stored bytes and decoding them into a new
            // default request.
            byte[] createByteArray = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(createByteArray);
            AwardADTaskReq awardADTaskReq = new AwardADTaskReq();
            awardADTaskReq.readFrom(jceInputStream);
            return awardADTaskReq;
        }
    };
}
