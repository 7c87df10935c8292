/*
 * Holds a Jce-encoded request struct of a UserId, three ints and a string, exposed through plain
 * getters and setters, and converts it to and from Jce bytes under tags 0 to 4. Both constructors
 * and readFrom route every assignment through the setters, so each setter is the one place its
 * field is stored. writeTo and readFrom use the same tags in the same order. The Parcelable
 * methods carry the writeTo bytes through a Parcel and back into readFrom.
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

public class GetADTaskReq extends JceStruct implements Cloneable, Parcelable {
    public static final Parcelable.Creator<GetADTaskReq> CREATOR = new Parcelable.Creator<GetADTaskReq>() {
        @Override
        public GetADTaskReq createFromParcel(Parcel parcel) {
            byte[] createByteArray = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(createByteArray);
            GetADTaskReq getADTaskReq = new GetADTaskReq();
            getADTaskReq.readFrom(jceInputStream);
            return getADTaskReq;
        }

        @Override
        public GetADTaskReq[] newArray(int size) {
            return new GetADTaskReq[size];
        }
    };
    // Prototype value that tells the stream which struct type to decode
    public static UserId cache_tId;
    public UserId tId = null;
    public int iBusiness = 0;
    public String sTaskId = "";
    public int iOpType = 0;
    public int iRoundLoopStart = 0;

    /**
     * Passes each field's initializer value back through its setter, so a fresh instance holds a
     * null tId, an empty sTaskId and zero ints.
     */
    public GetADTaskReq() {
        setTId(this.tId);
        setIBusiness(this.iBusiness);
        setSTaskId(this.sTaskId);
        setIOpType(this.iOpType);
        setIRoundLoopStart(this.iRoundLoopStart);
    }

    /**
     * Stores the arguments as given. The UserId reference is shared with the caller rather than
     * copied, and a null tId or sTaskId is left out by writeTo.
     */
    public GetADTaskReq(UserId tId, int iBusiness, String sTaskId, int iOpType, int iRoundLoopStart) {
        setTId(tId);
        setIBusiness(iBusiness);
        setSTaskId(sTaskId);
        setIOpType(iOpType);
        setIRoundLoopStart(iRoundLoopStart);
    }

    /**
     * The copy is shallow, so it shares the same UserId object with the original.
     */
    @Override
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    @Override
    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(this.tId, "tId");
        jceDisplayer.display(this.iBusiness, "iBusiness");
        jceDisplayer.display(this.sTaskId, "sTaskId");
        jceDisplayer.display(this.iOpType, "iOpType");
        jceDisplayer.display(this.iRoundLoopStart, "iRoundLoopStart");
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // The class check is exact, so a subclass instance is never equal to a GetADTaskReq.
        if (obj == null || GetADTaskReq.class != obj.getClass()) {
            return false;
        }
        GetADTaskReq getADTaskReq = (GetADTaskReq) obj;
        return JceUtil.equals(this.tId, getADTaskReq.tId) && JceUtil.equals(this.iBusiness, getADTaskReq.iBusiness) && JceUtil.equals(this.sTaskId, getADTaskReq.sTaskId) && JceUtil.equals(this.iOpType, getADTaskReq.iOpType) && JceUtil.equals(this.iRoundLoopStart, getADTaskReq.iRoundLoopStart);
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

    public String getSTaskId() {
        return this.sTaskId;
    }

    public UserId getTId() {
        return this.tId;
    }

    @Override
    public int hashCode() {
        // Hashes the same five fields that equals compares, in the same order, keeping the two
        // consistent.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tId), JceUtil.hashCode(this.iBusiness), JceUtil.hashCode(this.sTaskId), JceUtil.hashCode(this.iOpType), JceUtil.hashCode(this.iRoundLoopStart)});
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        // The UserId prototype tells the stream which struct type tag 0 holds. It is created once,
        // on the first read, and is then shared by every instance.
        if (cache_tId == null) {
            cache_tId = new UserId();
        }
        setTId(jceInputStream.read(cache_tId, 0, false));
        // Each int passes its current value as the fallback, so a missing tag leaves it unchanged.
        // No current value is passed for sTaskId.
        setIBusiness(jceInputStream.read(this.iBusiness, 1, false));
        setSTaskId(jceInputStream.readString(2, false));
        setIOpType(jceInputStream.read(this.iOpType, 3, false));
        setIRoundLoopStart(jceInputStream.read(this.iRoundLoopStart, 4, false));
    }

    /**
     * Each setter is a bare assignment with no range or null check.
     */
    public void setIBusiness(int iBusiness) {
        this.iBusiness = iBusiness;
    }

    public void setIOpType(int iOpType) {
        this.iOpType = iOpType;
    }

    public void setIRoundLoopStart(int iRoundLoopStart) {
        this.iRoundLoopStart = iRoundLoopStart;
    }

    public void setSTaskId(String sTaskId) {
        this.sTaskId = sTaskId;
    }

    public void setTId(UserId tId) {
        this.tId = tId;
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        // A null tId or sTaskId is omitted, which leaves that tag absent for the reader. The three
        // ints are always written.
        UserId tId = this.tId;
        if (tId != null) {
            jceOutputStream.write(tId, 0);
        }
        jceOutputStream.write(this.iBusiness, 1);
        String sTaskId = this.sTaskId;
        if (sTaskId != null) {
            jceOutputStream.write(sTaskId, 2);
        }
        jceOutputStream.write(this.iOpType, 3);
        jceOutputStream.write(this.iRoundLoopStart, 4);
    }

    /**
     * Returns the struct name without the Java package prefix; fullClassName adds the package.
     */
    public String className() {
        return "HUYA.GetADTaskReq";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String fullClassName() {
        return "com.duowan.HUYA.GetADTaskReq";
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // Encodes through writeTo and stores the bytes as one parcel entry; flags is ignored.
        // CREATOR reads the entry back with createByteArray and passes it to readFrom.
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }
}
