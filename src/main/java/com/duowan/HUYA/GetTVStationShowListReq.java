/*
 * Carries two nested structs, four ints and one long, and moves them between JCE tagged binary, an
 * Android Parcel and a readable text dump. Fields use tags 0 to 6, and writeTo and readFrom must
 * give each field the same tag. Parcelling is the JCE encoding stored as a single byte array,
 * which CREATOR decodes back through readFrom. The static cache fields are shared across all
 * instances and serve readFrom when it decodes the nested struct tags.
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

public class GetTVStationShowListReq extends JceStruct implements Cloneable, Parcelable {

    /**
     * Tag 0; a null value is simply left out of the encoding.
     */
    @Nullable
    public UserId tId;
    @Nullable
    public LocationPos tUserPos;

    /**
     * Tag 4, the only 64-bit field; JceUtil.hashCode reduces it to an int for hashing.
     */
    public long lHostUid;

    /**
     * Shared by all instances and built by the first readFrom call; later decodes reuse the same
     * objects as templates rather than as stored data.
     */
    public static UserId cache_tId;
    public static LocationPos cache_tUserPos;
    
    /**
     * Both structs null and all numbers zero; CREATOR starts from this state.
     */
    public GetTVStationShowListReq() {
        this.tId = null;
        this.tUserPos = null;
        this.iGameId = 0;
        this.iPageNum = 0;
        this.lHostUid = 0;
        this.iFreeFlowFlag = 0;
        this.iIpStack = 0;
    }
    
    /**
     * Tag 2; the numeric fields are always encoded, even at zero.
     */
    public int iGameId;

    public int iPageNum;

    public int iFreeFlowFlag;

    public int iIpStack;


    /**
     * The arguments replace the reset values, so every field ends as passed; null structs are
     * allowed and only drop tags 0 and 1.
     */
    public GetTVStationShowListReq(UserId userId, LocationPos locationPos, int iGameId, int iPageNum, long lHostUid, int iFreeFlowFlag, int iIpStack) {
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
     * Returns the JCE-side name, while fullClassName returns the Java package path.
     */
    public String className() {
        return "HUYA.GetTVStationShowListReq";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.GetTVStationShowListReq";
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
        // An exact class match is required, so subclasses never compare equal.
        if (obj == null || GetTVStationShowListReq.class != obj.getClass()) {
            return false;
        }
        GetTVStationShowListReq getTVStationShowListReq = (GetTVStationShowListReq) obj;
        // Nested structs go through JceUtil.equals, so two distinct but matching UserId objects
        // still compare equal.
        return JceUtil.equals(this.tId, getTVStationShowListReq.tId) && JceUtil.equals(this.tUserPos, getTVStationShowListReq.tUserPos) && JceUtil.equals(this.iGameId, getTVStationShowListReq.iGameId) && JceUtil.equals(this.iPageNum, getTVStationShowListReq.iPageNum) && JceUtil.equals(this.lHostUid, getTVStationShowListReq.lHostUid) && JceUtil.equals(this.iFreeFlowFlag, getTVStationShowListReq.iFreeFlowFlag) && JceUtil.equals(this.iIpStack, getTVStationShowListReq.iIpStack);
    }

    @Override // java.lang.Object
    public int hashCode() {
        // The same seven fields as equals, in the same order, keep hashCode consistent with
        // equals.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tId), JceUtil.hashCode(this.tUserPos), JceUtil.hashCode(this.iGameId), JceUtil.hashCode(this.iPageNum), JceUtil.hashCode(this.lHostUid), JceUtil.hashCode(this.iFreeFlowFlag), JceUtil.hashCode(this.iIpStack)});
    }

    /**
     * The copy is shallow, so tId and tUserPos are shared between clone and original. Cloneable is
     * implemented, so the catch branch is not reached.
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
        // false makes tag 0 optional; input without it decodes without error.
        this.tId = jceInputStream.read(cache_tId, 0, false);
        if (cache_tUserPos == null) {
            cache_tUserPos = new LocationPos();
        }
        this.tUserPos = jceInputStream.read(cache_tUserPos, 1, false);
        // The current value is the default for an absent tag, so on a fresh instance a missing tag
        // 2 leaves 0.
        this.iGameId = jceInputStream.read(this.iGameId, 2, false);
        this.iPageNum = jceInputStream.read(this.iPageNum, 3, false);
        this.lHostUid = jceInputStream.read(this.lHostUid, 4, false);
        this.iFreeFlowFlag = jceInputStream.read(this.iFreeFlowFlag, 5, false);
        this.iIpStack = jceInputStream.read(this.iIpStack, 6, false);
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void writeTo(JceOutputStream jceOutputStream) {
        UserId userId = this.tId;
        // Skipping null drops the tag: with tId null, the bytes hold tags 1 to 6 only.
        if (userId != null) {
            jceOutputStream.write(userId, 0);
        }
        LocationPos locationPos = this.tUserPos;
        if (locationPos != null) {
            jceOutputStream.write(locationPos, 1);
        }
        // These tags must equal readFrom's; a mismatch would put iGameId's value into another
        // field on decode.
        jceOutputStream.write(this.iGameId, 2);
        jceOutputStream.write(this.iPageNum, 3);
        jceOutputStream.write(this.lHostUid, 4);
        jceOutputStream.write(this.iFreeFlowFlag, 5);
        jceOutputStream.write(this.iIpStack, 6);
    }

    @Override // android.os.Parcelable
    public int describeContents() {
        // Zero means no file descriptors in the parcelled content.
        return 0;
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel parcel, int flags) {
        // All fields travel as one JCE byte array, so the reader must use createByteArray to
        // match.
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    public static final Parcelable.Creator<GetTVStationShowListReq> CREATOR = new Parcelable.Creator<GetTVStationShowListReq>() {

        @Override // android.os.Parcelable.Creator
        public GetTVStationShowListReq createFromParcel(Parcel parcel) {
            byte[] createByteArray = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(createByteArray);
            // A fresh instance keeps numeric tags absent from the bytes at zero.
            GetTVStationShowListReq getTVStationShowListReq = new GetTVStationShowListReq();
            getTVStationShowListReq.readFrom(jceInputStream);
            return getTVStationShowListReq;
        }

        @Override // android.os.Parcelable.Creator
        public GetTVStationShowListReq[] newArray(int size) {
            // Returns an array of nulls of the requested size.
            return new GetTVStationShowListReq[size];
        }
    };
}
