/*
 * Carries two nested structs (tId, tUserPos), four ints and one long, and converts them between
 * JCE tagged binary, an Android Parcel and a readable text dump. writeTo and readFrom pair each
 * field with a fixed tag from 0 to 6, and both methods must keep the same tag for a field. The
 * Parcel form is the JCE encoding written as one byte array, and CREATOR rebuilds an instance from
 * that array through readFrom. The static cache fields are shared by all instances and give
 * readFrom the struct instances it decodes the nested tags with.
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

public class GetTVStationProgramListReq extends JceStruct implements Cloneable, Parcelable {

    /**
     * Tag 0; when null, writeTo leaves the tag out of the encoding instead of writing an empty
     * struct.
     */
    @Nullable
    public UserId tId;
    @Nullable
    public LocationPos tUserPos;

    /**
     * Tag 4 and the only 64-bit field; JceUtil.hashCode folds it into an int for hashCode.
     */
    public long lHostUid;

    /**
     * Static templates shared by every instance, created by readFrom on its first call and reused
     * by every later decode; they never hold this object's own values.
     */
    public static UserId cache_tId;
    public static LocationPos cache_tUserPos;
    
    /**
     * Starts with both structs null and every number zero, the state CREATOR decodes into.
     */
    public GetTVStationProgramListReq() {
        this.tId = null;
        this.tUserPos = null;
        this.iGameId = 0;
        this.iPageNum = 0;
        this.lHostUid = 0;
        this.iFreeFlowFlag = 0;
        this.iIpStack = 0;
    }
    
    /**
     * Tag 2; the int and long fields are always written, so a zero is still sent rather than
     * dropped.
     */
    public int iGameId;

    public int iPageNum;

    public int iFreeFlowFlag;

    public int iIpStack;


    /**
     * The arguments overwrite the resets, so each field ends exactly as passed; null struct
     * arguments only drop tags 0 and 1 from the encoding.
     */
    public GetTVStationProgramListReq(UserId userId, LocationPos locationPos, int iGameId, int iPageNum, long lHostUid, int iFreeFlowFlag, int iIpStack) {
        this.tId = null;
        this.tUserPos = null;
        this.iGameId = 0;
        this.iPageNum = 0;
        this.lHostUid = 0;
        this.iFreeFlowFlag = 0;
        this.iIpStack = 0;
        this.tId = userId;
        this.tUserPos = locationPos;
        this.iGameId = iGameId;
        this.iPageNum = iPageNum;
        this.lHostUid = lHostUid;
        this.iFreeFlowFlag = iFreeFlowFlag;
        this.iIpStack = iIpStack;
    }

    /**
     * Returns the JCE-side name with its module prefix, while fullClassName returns the Java
     * package path.
     */
    public String className() {
        return "HUYA.GetTVStationProgramListReq";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.GetTVStationProgramListReq";
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(this.tId, "tId");
        jceDisplayer.display(this.tUserPos, "tUserPos");
        jceDisplayer.display(this.iGameId, "iGameId");
        jceDisplayer.display(this.iPageNum, "iPageNum");
        jceDisplayer.display(this.lHostUid, "lHostUid");
        jceDisplayer.display(this.iFreeFlowFlag, "iFreeFlowFlag");
        jceDisplayer.display(this.iIpStack, "iIpStack");
    }

    @Override // java.lang.Object
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Needs the exact same class, so an instance of a subclass never equals one of this class.
        if (obj == null || GetTVStationProgramListReq.class != obj.getClass()) {
            return false;
        }
        GetTVStationProgramListReq getTVStationProgramListReq = (GetTVStationProgramListReq) obj;
        return JceUtil.equals(this.tId, getTVStationProgramListReq.tId) && JceUtil.equals(this.tUserPos, getTVStationProgramListReq.tUserPos) && JceUtil.equals(this.iGameId, getTVStationProgramListReq.iGameId) && JceUtil.equals(this.iPageNum, getTVStationProgramListReq.iPageNum) && JceUtil.equals(this.lHostUid, getTVStationProgramListReq.lHostUid) && JceUtil.equals(this.iFreeFlowFlag, getTVStationProgramListReq.iFreeFlowFlag) && JceUtil.equals(this.iIpStack, getTVStationProgramListReq.iIpStack);
    }

    @Override // java.lang.Object
    public int hashCode() {
        // Hashes the same seven fields as equals, in the same order, so objects that compare equal
        // also hash alike.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tId), JceUtil.hashCode(this.tUserPos), JceUtil.hashCode(this.iGameId), JceUtil.hashCode(this.iPageNum), JceUtil.hashCode(this.lHostUid), JceUtil.hashCode(this.iFreeFlowFlag), JceUtil.hashCode(this.iIpStack)});
    }

    /**
     * Object.clone gives a shallow copy, so the clone shares the tId and tUserPos objects with the
     * original. Since the class implements Cloneable, the catch branch is not reached.
     */
    @Override // java.lang.Object
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException unused) {
            return null;
        }
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void readFrom(JceInputStream jceInputStream) {
        if (cache_tId == null) {
            cache_tId = new UserId();
        }
        // false marks the tag optional, so input without tag 0 still decodes.
        this.tId = jceInputStream.read(cache_tId, 0, false);
        if (cache_tUserPos == null) {
            cache_tUserPos = new LocationPos();
        }
        this.tUserPos = jceInputStream.read(cache_tUserPos, 1, false);
        // The current value goes in as the default, so an absent tag leaves the field as it was,
        // which is 0 on a fresh instance.
        this.iGameId = jceInputStream.read(this.iGameId, 2, false);
        this.iPageNum = jceInputStream.read(this.iPageNum, 3, false);
        this.lHostUid = jceInputStream.read(this.lHostUid, 4, false);
        this.iFreeFlowFlag = jceInputStream.read(this.iFreeFlowFlag, 5, false);
        this.iIpStack = jceInputStream.read(this.iIpStack, 6, false);
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void writeTo(JceOutputStream jceOutputStream) {
        UserId userId = this.tId;
        // With tUserPos null, for example, the bytes hold tags 0, 2, 3, 4, 5 and 6, and readFrom
        // finds no tag 1.
        if (userId != null) {
            jceOutputStream.write(userId, 0);
        }
        LocationPos locationPos = this.tUserPos;
        if (locationPos != null) {
            jceOutputStream.write(locationPos, 1);
        }
        // These tag numbers must match readFrom's; swapping 2 and 3 here would decode the game id
        // into iPageNum.
        jceOutputStream.write(this.iGameId, 2);
        jceOutputStream.write(this.iPageNum, 3);
        jceOutputStream.write(this.lHostUid, 4);
        jceOutputStream.write(this.iFreeFlowFlag, 5);
        jceOutputStream.write(this.iIpStack, 6);
    }

    @Override // android.os.Parcelable
    public int describeContents() {
        // Zero means the parcelled content holds no file descriptors.
        return 0;
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel parcel, int flags) {
        // The Parcel only ever sees one opaque byte array, so createFromParcel must read it back
        // with createByteArray.
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    public static final Parcelable.Creator<GetTVStationProgramListReq> CREATOR = new Parcelable.Creator<GetTVStationProgramListReq>() {

        @Override // android.os.Parcelable.Creator
        public GetTVStationProgramListReq createFromParcel(Parcel parcel) {
            byte[] createByteArray = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(createByteArray);
            // A fresh instance means numeric tags missing from the bytes stay at the constructor's
            // zero.
            GetTVStationProgramListReq getTVStationProgramListReq = new GetTVStationProgramListReq();
            getTVStationProgramListReq.readFrom(jceInputStream);
            return getTVStationProgramListReq;
        }

        @Override // android.os.Parcelable.Creator
        public GetTVStationProgramListReq[] newArray(int size) {
            // Returns an array of nulls of the requested size, as the creator contract expects.
            return new GetTVStationProgramListReq[size];
        }
    };
}
