/*
 * Carries the state of one DIY mount module (type, level, total, current and next level scores, an
 * upgrade flag and a tips string) and moves it through the Jce tagged binary format. It appears as
 * the element type of the list in MyDIYMountsInfo, which decodes it through a prototype instance.
 * writeTo and readFrom use tags 0 to 6 in the same order. Parcelable support stores the Jce bytes
 * as one byte array, and CREATOR decodes them into a fresh default instance.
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

public class MyDIYMountsModule extends JceStruct implements Cloneable, Parcelable {
    public int iDIYMountsModuleType;
    public int iIsCanUpgrade;
    public int iModuleLevel;
    public long lCurLevelScore;
    public long lModuleTotalScore;
    public long lNextLevelScore;
    public String sModuleTips;

    /**
     * Sets numbers to 0 and the tips to an empty string. CREATOR and the prototype list in
     * MyDIYMountsInfo both start from these values before decoding.
     */
    public MyDIYMountsModule() {
        this.iDIYMountsModuleType = 0;
        this.iModuleLevel = 0;
        this.lModuleTotalScore = 0L;
        this.lCurLevelScore = 0L;
        this.lNextLevelScore = 0L;
        this.iIsCanUpgrade = 0;
        this.sModuleTips = "";
        setIDIYMountsModuleType(0);
        setIModuleLevel(this.iModuleLevel);
        setLModuleTotalScore(this.lModuleTotalScore);
        setLCurLevelScore(this.lCurLevelScore);
        setLNextLevelScore(this.lNextLevelScore);
        setIIsCanUpgrade(this.iIsCanUpgrade);
        setSModuleTips(this.sModuleTips);
    }

    /**
     * Fields are reset to defaults, then each argument is applied through its setter.
     */
    public MyDIYMountsModule(int iDIYMountsModuleType, int iModuleLevel, long lModuleTotalScore, long lCurLevelScore, long lNextLevelScore, int iIsCanUpgrade, String sModuleTips) {
        this.iDIYMountsModuleType = 0;
        this.iModuleLevel = 0;
        this.lModuleTotalScore = 0L;
        this.lCurLevelScore = 0L;
        this.lNextLevelScore = 0L;
        this.iIsCanUpgrade = 0;
        this.sModuleTips = "";
        setIDIYMountsModuleType(iDIYMountsModuleType);
        setIModuleLevel(iModuleLevel);
        setLModuleTotalScore(lModuleTotalScore);
        setLCurLevelScore(lCurLevelScore);
        setLNextLevelScore(lNextLevelScore);
        setIIsCanUpgrade(iIsCanUpgrade);
        setSModuleTips(sModuleTips);
    }

    /**
     * Returns the superclass clone cast to this type, or null if CloneNotSupportedException is
     * thrown.
     */
    @Override
    public Object clone() {
        try {
            return (MyDIYMountsModule) super.clone();
        } catch (CloneNotSupportedException unused) {
            return null;
        }
    }

    /**
     * Requires exactly this class and compares all seven fields, the string through
     * JceUtil.equals.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || MyDIYMountsModule.class != obj.getClass()) {
            return false;
        }
        MyDIYMountsModule myDIYMountsModule = (MyDIYMountsModule) obj;
        return JceUtil.equals(this.iDIYMountsModuleType, myDIYMountsModule.iDIYMountsModuleType) && JceUtil.equals(this.iModuleLevel, myDIYMountsModule.iModuleLevel) && JceUtil.equals(this.lModuleTotalScore, myDIYMountsModule.lModuleTotalScore) && JceUtil.equals(this.lCurLevelScore, myDIYMountsModule.lCurLevelScore) && JceUtil.equals(this.lNextLevelScore, myDIYMountsModule.lNextLevelScore) && JceUtil.equals(this.iIsCanUpgrade, myDIYMountsModule.iIsCanUpgrade) && JceUtil.equals(this.sModuleTips, myDIYMountsModule.sModuleTips);
    }

    public int getIDIYMountsModuleType() {
        return this.iDIYMountsModuleType;
    }

    public int getIIsCanUpgrade() {
        return this.iIsCanUpgrade;
    }

    public int getIModuleLevel() {
        return this.iModuleLevel;
    }

    public long getLCurLevelScore() {
        return this.lCurLevelScore;
    }

    public long getLModuleTotalScore() {
        return this.lModuleTotalScore;
    }

    public long getLNextLevelScore() {
        return this.lNextLevelScore;
    }

    public String getSModuleTips() {
        return this.sModuleTips;
    }

    /**
     * Covers the same seven fields as equals, keeping equal objects at equal hashes.
     */
    @Override
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.iDIYMountsModuleType), JceUtil.hashCode(this.iModuleLevel), JceUtil.hashCode(this.lModuleTotalScore), JceUtil.hashCode(this.lCurLevelScore), JceUtil.hashCode(this.lNextLevelScore), JceUtil.hashCode(this.iIsCanUpgrade), JceUtil.hashCode(this.sModuleTips)});
    }

    /**
     * Each numeric read passes the field's current value as the value to keep when that tag is
     * absent, since isRequire is false. For example, bytes lacking tag 5 leave iIsCanUpgrade
     * unchanged.
     */
    @Override
    public void readFrom(JceInputStream jceInputStream) {
        setIDIYMountsModuleType(jceInputStream.read(this.iDIYMountsModuleType, 0, false));
        setIModuleLevel(jceInputStream.read(this.iModuleLevel, 1, false));
        setLModuleTotalScore(jceInputStream.read(this.lModuleTotalScore, 2, false));
        setLCurLevelScore(jceInputStream.read(this.lCurLevelScore, 3, false));
        setLNextLevelScore(jceInputStream.read(this.lNextLevelScore, 4, false));
        setIIsCanUpgrade(jceInputStream.read(this.iIsCanUpgrade, 5, false));
        // No current value is passed for the string, so an absent tag 6 gives readString's own
        // result.
        setSModuleTips(jceInputStream.readString(6, false));
    }

    public void setIDIYMountsModuleType(int iDIYMountsModuleType) {
        this.iDIYMountsModuleType = iDIYMountsModuleType;
    }

    public void setIIsCanUpgrade(int iIsCanUpgrade) {
        this.iIsCanUpgrade = iIsCanUpgrade;
    }

    public void setIModuleLevel(int iModuleLevel) {
        this.iModuleLevel = iModuleLevel;
    }

    public void setLCurLevelScore(long lCurLevelScore) {
        this.lCurLevelScore = lCurLevelScore;
    }

    public void setLModuleTotalScore(long lModuleTotalScore) {
        this.lModuleTotalScore = lModuleTotalScore;
    }

    public void setLNextLevelScore(long lNextLevelScore) {
        this.lNextLevelScore = lNextLevelScore;
    }

    /**
     * Accepts null; writeTo then leaves tag 6 out.
     */
    public void setSModuleTips(String sModuleTips) {
        this.sModuleTips = sModuleTips;
    }

    /**
     * Tag numbers must stay in step with readFrom and with any peer that reads these bytes.
     */
    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        jceOutputStream.write(this.iDIYMountsModuleType, 0);
        jceOutputStream.write(this.iModuleLevel, 1);
        jceOutputStream.write(this.lModuleTotalScore, 2);
        jceOutputStream.write(this.lCurLevelScore, 3);
        jceOutputStream.write(this.lNextLevelScore, 4);
        jceOutputStream.write(this.iIsCanUpgrade, 5);
        String tips = this.sModuleTips;
        // A null tips string is skipped, so a reader finds tag 6 absent.
        if (tips != null) {
            jceOutputStream.write(tips, 6);
        }
    }

    /**
     * Short name with the last package segment; fullClassName returns the full Java path.
     */
    public String className() {
        return "HUYA.MyDIYMountsModule";
    }

    /**
     * Appends each field with its name to sb at the given indent level, in tag order.
     */
    @Override
    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(this.iDIYMountsModuleType, "iDIYMountsModuleType");
        jceDisplayer.display(this.iModuleLevel, "iModuleLevel");
        jceDisplayer.display(this.lModuleTotalScore, "lModuleTotalScore");
        jceDisplayer.display(this.lCurLevelScore, "lCurLevelScore");
        jceDisplayer.display(this.lNextLevelScore, "lNextLevelScore");
        jceDisplayer.display(this.iIsCanUpgrade, "iIsCanUpgrade");
        jceDisplayer.display(this.sModuleTips, "sModuleTips");
    }

    /**
     * Nothing special such as a file descriptor is stored, so the content flags are 0.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The parcel holds the complete Jce encoding as a single byte array. flags is ignored.
     */
    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    /**
     * Full Java class name, paired with className.
     */
    public String fullClassName() {
        return "com.duowan.HUYA.MyDIYMountsModule";
    }

    /**
     * Rebuilds an instance by wrapping the parcel's byte array in a Jce stream and decoding it
     * into a default-constructed object. Tags missing from the bytes keep constructor values.
     */
    public static final Parcelable.Creator<MyDIYMountsModule> CREATOR = new Parcelable.Creator<MyDIYMountsModule>() {
        @Override
        public MyDIYMountsModule createFromParcel(Parcel parcel) {
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(parcel.createByteArray());
            MyDIYMountsModule myDIYMountsModule = new MyDIYMountsModule();
            myDIYMountsModule.readFrom(jceInputStream);
            return myDIYMountsModule;
        }

        @Override
        public MyDIYMountsModule[] newArray(int size) {
            return new MyDIYMountsModule[size];
        }
    };
}
