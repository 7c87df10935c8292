/*
 * Carries a record of one DIY mount (ids, lock and ride flags, level, scores, timestamps,
 * priority, a URL id string and a list of per-module details) and converts it to and from the Jce
 * tagged binary format. writeTo and readFrom walk the fields in the same order under fixed tags 0
 * to 11, and that numbering is the contract with whatever peer produces or consumes the bytes.
 * Parcelable support wraps those same Jce bytes: writeToParcel encodes and stores one byte array,
 * and CREATOR decodes it back into a fresh default instance. equals, hashCode and display all
 * cover the same twelve fields.
 */
package com.duowan.HUYA;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;
import java.util.Arrays;

public class MyDIYMountsInfo extends JceStruct implements Cloneable, Parcelable {
    /**
     * Prototype list holding one empty MyDIYMountsModule, which readFrom passes to the stream so
     * it knows what element type to build for tag 5. It is static, so it is created by the first
     * readFrom and then shared by every later read of any instance.
     */
    public static ArrayList<MyDIYMountsModule> cache_vModuleInfo;
    public int iBaseLevel;
    public int iLockStatus;
    public int iPriority;
    public int iRideFlag;
    public long lBaseScore;
    public long lCreateTs;
    public long lExpiredTs;
    public long lMountsId;
    public long lUid;
    public long lUpgradeScore;
    public String sDIYMountsUrlId;
    /**
     * Encoded at tag 5 only when non-null; the default constructor leaves it null.
     */
    public ArrayList<MyDIYMountsModule> vModuleInfo;

    /**
     * Gives every numeric field 0, the list null and the URL id an empty string. CREATOR builds
     * this instance before decoding, so these are the values a field keeps when its tag is missing
     * from the bytes.
     */
    public MyDIYMountsInfo() {
        this.lMountsId = 0L;
        this.iLockStatus = 0;
        this.iBaseLevel = 0;
        this.lBaseScore = 0L;
        this.lUpgradeScore = 0L;
        this.vModuleInfo = null;
        this.iRideFlag = 0;
        this.lExpiredTs = 0L;
        this.lUid = 0L;
        this.lCreateTs = 0L;
        this.iPriority = 0;
        this.sDIYMountsUrlId = "";
        setLMountsId(0L);
        setILockStatus(this.iLockStatus);
        setIBaseLevel(this.iBaseLevel);
        setLBaseScore(this.lBaseScore);
        setLUpgradeScore(this.lUpgradeScore);
        setVModuleInfo(this.vModuleInfo);
        setIRideFlag(this.iRideFlag);
        setLExpiredTs(this.lExpiredTs);
        setLUid(this.lUid);
        setLCreateTs(this.lCreateTs);
        setIPriority(this.iPriority);
        setSDIYMountsUrlId(this.sDIYMountsUrlId);
    }

    /**
     * The fields are first reset to their defaults and then overwritten through the setters. The
     * list argument is stored as given, not copied.
     */
    public MyDIYMountsInfo(long lMountsId, int iLockStatus, int iBaseLevel, long lBaseScore, long lUpgradeScore, ArrayList<MyDIYMountsModule> vModuleInfo, int iRideFlag, long lExpiredTs, long lUid, long lCreateTs, int iPriority, String sDIYMountsUrlId) {
        this.lMountsId = 0L;
        this.iLockStatus = 0;
        this.iBaseLevel = 0;
        this.lBaseScore = 0L;
        this.lUpgradeScore = 0L;
        this.vModuleInfo = null;
        this.iRideFlag = 0;
        this.lExpiredTs = 0L;
        this.lUid = 0L;
        this.lCreateTs = 0L;
        this.iPriority = 0;
        this.sDIYMountsUrlId = "";
        setLMountsId(lMountsId);
        setILockStatus(iLockStatus);
        setIBaseLevel(iBaseLevel);
        setLBaseScore(lBaseScore);
        setLUpgradeScore(lUpgradeScore);
        setVModuleInfo(vModuleInfo);
        setIRideFlag(iRideFlag);
        setLExpiredTs(lExpiredTs);
        setLUid(lUid);
        setLCreateTs(lCreateTs);
        setIPriority(iPriority);
        setSDIYMountsUrlId(sDIYMountsUrlId);
    }

    /**
     * Returns whatever the superclass clone produces, cast to this type, or null if
     * CloneNotSupportedException is thrown.
     */
    @Override
    public Object clone() {
        try {
            return (MyDIYMountsInfo) super.clone();
        } catch (CloneNotSupportedException unused) {
            return null;
        }
    }

    /**
     * Matches only objects of exactly this class, so a subclass instance is never equal. All
     * twelve fields are compared, the list and the string through JceUtil.equals.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || MyDIYMountsInfo.class != obj.getClass()) {
            return false;
        }
        MyDIYMountsInfo myDIYMountsInfo = (MyDIYMountsInfo) obj;
        return JceUtil.equals(this.lMountsId, myDIYMountsInfo.lMountsId) && JceUtil.equals(this.iLockStatus, myDIYMountsInfo.iLockStatus) && JceUtil.equals(this.iBaseLevel, myDIYMountsInfo.iBaseLevel) && JceUtil.equals(this.lBaseScore, myDIYMountsInfo.lBaseScore) && JceUtil.equals(this.lUpgradeScore, myDIYMountsInfo.lUpgradeScore) && JceUtil.equals(this.vModuleInfo, myDIYMountsInfo.vModuleInfo) && JceUtil.equals(this.iRideFlag, myDIYMountsInfo.iRideFlag) && JceUtil.equals(this.lExpiredTs, myDIYMountsInfo.lExpiredTs) && JceUtil.equals(this.lUid, myDIYMountsInfo.lUid) && JceUtil.equals(this.lCreateTs, myDIYMountsInfo.lCreateTs) && JceUtil.equals(this.iPriority, myDIYMountsInfo.iPriority) && JceUtil.equals(this.sDIYMountsUrlId, myDIYMountsInfo.sDIYMountsUrlId);
    }

    /**
     * Hashes the same twelve fields that equals compares, so equal objects give equal hashes.
     */
    @Override
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.lMountsId), JceUtil.hashCode(this.iLockStatus), JceUtil.hashCode(this.iBaseLevel), JceUtil.hashCode(this.lBaseScore), JceUtil.hashCode(this.lUpgradeScore), JceUtil.hashCode(this.vModuleInfo), JceUtil.hashCode(this.iRideFlag), JceUtil.hashCode(this.lExpiredTs), JceUtil.hashCode(this.lUid), JceUtil.hashCode(this.lCreateTs), JceUtil.hashCode(this.iPriority), JceUtil.hashCode(this.sDIYMountsUrlId)});
    }

    /**
     * Each read passes the field's current value together with its tag and isRequire false. If the
     * tag is missing, the current value is kept. For example, bytes that carry only tag 0 with 42
     * set lMountsId to 42 and leave the other numeric fields as they were.
     */
    @Override
    public void readFrom(JceInputStream jceInputStream) {
        setLMountsId(jceInputStream.read(this.lMountsId, 0, false));
        setILockStatus(jceInputStream.read(this.iLockStatus, 1, false));
        setIBaseLevel(jceInputStream.read(this.iBaseLevel, 2, false));
        setLBaseScore(jceInputStream.read(this.lBaseScore, 3, false));
        setLUpgradeScore(jceInputStream.read(this.lUpgradeScore, 4, false));
        // Built lazily, on the first read only; later calls reuse the same prototype.
        if (cache_vModuleInfo == null) {
            cache_vModuleInfo = new ArrayList<>();
            cache_vModuleInfo.add(new MyDIYMountsModule());
        }
        // The stream uses the prototype to shape the decoded list. The raw ArrayList cast is
        // needed because the read returns a generic object.
        setVModuleInfo((ArrayList) jceInputStream.read(cache_vModuleInfo, 5, false));
        setIRideFlag(jceInputStream.read(this.iRideFlag, 6, false));
        setLExpiredTs(jceInputStream.read(this.lExpiredTs, 7, false));
        setLUid(jceInputStream.read(this.lUid, 8, false));
        setLCreateTs(jceInputStream.read(this.lCreateTs, 9, false));
        setIPriority(jceInputStream.read(this.iPriority, 10, false));
        // Unlike the numeric reads, no current value is passed here, so an absent tag 11 yields
        // whatever readString returns, not the existing sDIYMountsUrlId.
        setSDIYMountsUrlId(jceInputStream.readString(11, false));
    }

    public void setIBaseLevel(int iBaseLevel) {
        this.iBaseLevel = iBaseLevel;
    }

    public void setILockStatus(int iLockStatus) {
        this.iLockStatus = iLockStatus;
    }

    public void setIPriority(int iPriority) {
        this.iPriority = iPriority;
    }

    public void setIRideFlag(int iRideFlag) {
        this.iRideFlag = iRideFlag;
    }

    public void setLBaseScore(long lBaseScore) {
        this.lBaseScore = lBaseScore;
    }

    public void setLCreateTs(long lCreateTs) {
        this.lCreateTs = lCreateTs;
    }

    public void setLExpiredTs(long lExpiredTs) {
        this.lExpiredTs = lExpiredTs;
    }

    public void setLMountsId(long lMountsId) {
        this.lMountsId = lMountsId;
    }

    public void setLUid(long lUid) {
        this.lUid = lUid;
    }

    public void setLUpgradeScore(long lUpgradeScore) {
        this.lUpgradeScore = lUpgradeScore;
    }

    public void setSDIYMountsUrlId(String sDIYMountsUrlId) {
        this.sDIYMountsUrlId = sDIYMountsUrlId;
    }

    /**
     * Keeps the caller's list reference, so later changes to that list show up in this struct.
     */
    public void setVModuleInfo(ArrayList<MyDIYMountsModule> vModuleInfo) {
        this.vModuleInfo = vModuleInfo;
    }

    /**
     * Tags here must match those in readFrom, one for one. Changing a number or reusing one breaks
     * decoding on either side.
     */
    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        jceOutputStream.write(this.lMountsId, 0);
        jceOutputStream.write(this.iLockStatus, 1);
        jceOutputStream.write(this.iBaseLevel, 2);
        jceOutputStream.write(this.lBaseScore, 3);
        jceOutputStream.write(this.lUpgradeScore, 4);
        ArrayList<MyDIYMountsModule> moduleInfo = this.vModuleInfo;
        // A null list is left out entirely rather than written as empty, so a reader sees tag 5 as
        // absent.
        if (moduleInfo != null) {
            jceOutputStream.write(moduleInfo, 5);
        }
        jceOutputStream.write(this.iRideFlag, 6);
        jceOutputStream.write(this.lExpiredTs, 7);
        jceOutputStream.write(this.lUid, 8);
        jceOutputStream.write(this.lCreateTs, 9);
        jceOutputStream.write(this.iPriority, 10);
        String urlId = this.sDIYMountsUrlId;
        // A null URL id is skipped in the same way, leaving tag 11 absent.
        if (urlId != null) {
            jceOutputStream.write(urlId, 11);
        }
    }

    /**
     * Short name with only the last package segment; fullClassName gives the full Java path.
     */
    public String className() {
        return "HUYA.MyDIYMountsInfo";
    }

    /**
     * Appends each field with its name to sb, at the given indent level and in tag order, with the
     * list rendered through JceDisplayer.
     */
    @Override
    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(this.lMountsId, "lMountsId");
        jceDisplayer.display(this.iLockStatus, "iLockStatus");
        jceDisplayer.display(this.iBaseLevel, "iBaseLevel");
        jceDisplayer.display(this.lBaseScore, "lBaseScore");
        jceDisplayer.display(this.lUpgradeScore, "lUpgradeScore");
        jceDisplayer.display(this.vModuleInfo, "vModuleInfo");
        jceDisplayer.display(this.iRideFlag, "iRideFlag");
        jceDisplayer.display(this.lExpiredTs, "lExpiredTs");
        jceDisplayer.display(this.lUid, "lUid");
        jceDisplayer.display(this.lCreateTs, "lCreateTs");
        jceDisplayer.display(this.iPriority, "iPriority");
        jceDisplayer.display(this.sDIYMountsUrlId, "sDIYMountsUrlId");
    }

    /**
     * No special objects such as file descriptors are written, so the content flags are 0.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The parcel receives one byte array holding the full Jce encoding. flags is not used.
     */
    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    public long getLMountsId() {
        return this.lMountsId;
    }

    public int getILockStatus() {
        return this.iLockStatus;
    }

    public int getIBaseLevel() {
        return this.iBaseLevel;
    }

    public long getLBaseScore() {
        return this.lBaseScore;
    }

    public long getLUpgradeScore() {
        return this.lUpgradeScore;
    }

    /**
     * Returns the stored list itself, not a copy.
     */
    public ArrayList<MyDIYMountsModule> getVModuleInfo() {
        return this.vModuleInfo;
    }

    public int getIRideFlag() {
        return this.iRideFlag;
    }

    public long getLExpiredTs() {
        return this.lExpiredTs;
    }

    public long getLUid() {
        return this.lUid;
    }

    public long getLCreateTs() {
        return this.lCreateTs;
    }

    public int getIPriority() {
        return this.iPriority;
    }

    public String getSDIYMountsUrlId() {
        return this.sDIYMountsUrlId;
    }

    /**
     * Full Java class name, the counterpart to className.
     */
    public String fullClassName() {
        return "com.duowan.HUYA.MyDIYMountsInfo";
    }

    /**
     * Reverses writeToParcel: reads the byte array, wraps it in a Jce stream and decodes it into a
     * new default instance.
     */
    public static final Parcelable.Creator<MyDIYMountsInfo> CREATOR = new Parcelable.Creator<MyDIYMountsInfo>() {
        @Override
        public MyDIYMountsInfo createFromParcel(Parcel parcel) {
            JceInputStream jceInputStream = new JceInputStream();
            // Must run before readFrom, which reads from the wrapped bytes.
            jceInputStream.warp(parcel.createByteArray());
            MyDIYMountsInfo myDIYMountsInfo = new MyDIYMountsInfo();
            myDIYMountsInfo.readFrom(jceInputStream);
            return myDIYMountsInfo;
        }

        @Override
        public MyDIYMountsInfo[] newArray(int size) {
            return new MyDIYMountsInfo[size];
        }
    };
}
