/*
 * Holds a request made of a UserId under JCE tag 0 and an int iTaskId under tag 1, with getters
 * and setters for both. readFrom assigns decoded values through the setters, and writeTo writes
 * the fields directly, so both paths must agree on tag numbers and types. Android parcelling
 * reuses them: writeToParcel stores the JCE bytes as one byte array, and CREATOR decodes them with
 * readFrom. The static cache_tId is shared by every instance and is only used as the type template
 * for tag 0.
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

/**
 * 拉取达人奖励
 */
public class GetPresenterPrizeReq extends JceStruct implements Cloneable, Parcelable {
    /**
     * Lazily created on the first readFrom and then shared; it tells the stream to read tag 0 as a
     * UserId.
     */
    public static UserId cache_tId;
    public int iTaskId = 0;
    /**
     * May be null; writeTo then omits tag 0.
     */
    public UserId tId = null;

    /**
     * Passes each field's own default back through its setter, leaving tId null and iTaskId 0.
     */
    public GetPresenterPrizeReq() {
        setTId(this.tId);
        setITaskId(this.iTaskId);
    }

    /**
     * Routes the arguments through the setters, the same path readFrom uses.
     */
    public GetPresenterPrizeReq(UserId userId, int iTaskId) {
        setTId(userId);
        setITaskId(iTaskId);
    }

    public String className() {
        return "HUYA.GetPresenterPrizeReq";
    }

    @Override // com.duowan.taf.jce.JceStruct
    public Object clone() {
        try {
            // Shallow copy: the clone shares the UserId object.
            return super.clone();
        } catch (CloneNotSupportedException unused) {
            return null;
        }
    }

    @Override // android.os.Parcelable
    public int describeContents() {
        return 0;
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(this.tId, "tId");
        jceDisplayer.display(this.iTaskId, "iTaskId");
    }

    @Override // com.duowan.taf.jce.JceStruct
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || GetPresenterPrizeReq.class != obj.getClass()) {
            return false;
        }
        GetPresenterPrizeReq getPresenterPrizeReq = (GetPresenterPrizeReq) obj;
        // Two requests are equal only when both tId and iTaskId match.
        return JceUtil.equals(this.tId, getPresenterPrizeReq.tId) && JceUtil.equals(this.iTaskId, getPresenterPrizeReq.iTaskId);
    }

    public String fullClassName() {
        return "com.duowan.HUYA.GetPresenterPrizeReq";
    }

    public int getITaskId() {
        return this.iTaskId;
    }

    public UserId getTId() {
        return this.tId;
    }

    @Override // com.duowan.taf.jce.JceStruct
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tId), JceUtil.hashCode(this.iTaskId)});
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void readFrom(JceInputStream jceInputStream) {
        if (cache_tId == null) {
            cache_tId = new UserId();
        }
        // Decoded values go through the setters, so any logic added to a setter also runs on
        // decode; iTaskId passes its current value as the default for a missing tag 1.
        setTId(jceInputStream.read(cache_tId, 0, false));
        setITaskId(jceInputStream.read(this.iTaskId, 1, false));
    }

    public void setITaskId(int iTaskId) {
        this.iTaskId = iTaskId;
    }

    public void setTId(UserId userId) {
        this.tId = userId;
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void writeTo(JceOutputStream jceOutputStream) {
        UserId userId = this.tId;
        // A null tId is skipped, but iTaskId is a primitive and is always written.
        if (userId != null) {
            jceOutputStream.write(userId, 0);
        }
        jceOutputStream.write(this.iTaskId, 1);
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    public static final Parcelable.Creator<GetPresenterPrizeReq> CREATOR = new Parcelable.Creator<GetPresenterPrizeReq>() {

        public GetPresenterPrizeReq createFromParcel(Parcel parcel) {
            JceInputStream jceInputStream = new JceInputStream();
            // Decodes the bytes written by writeToParcel into a new instance.
            jceInputStream.warp(parcel.createByteArray());
            GetPresenterPrizeReq getPresenterPrizeReq = new GetPresenterPrizeReq();
            getPresenterPrizeReq.readFrom(jceInputStream);
            return getPresenterPrizeReq;
        }

        public GetPresenterPrizeReq[] newArray(int size) {
            return new GetPresenterPrizeReq[size];
        }
    };
}
