/*
 * Holds a Jce-encoded response struct of three ints, two strings and three maps, and converts it
 * to and from Jce bytes under tags 0 to 7. Two of the maps are Integer to Integer and one is
 * String to String. Every assignment in the constructors and readFrom goes through the setters,
 * which store values as given without checks. readFrom decodes the maps against lazily built
 * static prototypes shared by all instances. writeTo emits the same tags in the same order, and
 * the Parcelable methods wrap those bytes in a Parcel.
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
import java.util.HashMap;
import java.util.Map;

public class GetADTaskRsp extends JceStruct implements Cloneable, Parcelable {
    public static final Parcelable.Creator<GetADTaskRsp> CREATOR = new Parcelable.Creator<GetADTaskRsp>() {
        @Override
        public GetADTaskRsp createFromParcel(Parcel parcel) {
            byte[] createByteArray = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(createByteArray);
            GetADTaskRsp getADTaskRsp = new GetADTaskRsp();
            getADTaskRsp.readFrom(jceInputStream);
            return getADTaskRsp;
        }

        @Override
        public GetADTaskRsp[] newArray(int size) {
            return new GetADTaskRsp[size];
        }
    };
    // Prototype values that tell the stream which element types to decode
    public static Map<Integer, Integer> cache_mAward;
    public static Map<String, String> cache_mExArgs;
    public static Map<Integer, Integer> cache_mTotalAward;
    public int iRound = 0;
    public int iRoundMax = 0;
    public int iLucky = 0;
    public String sAwardDesc = "";
    public String sAwardMark = "";
    public Map<Integer, Integer> mAward = null;
    public Map<Integer, Integer> mTotalAward = null;
    public Map<String, String> mExArgs = null;

    /**
     * Passes each initializer value back through its setter, so a new instance has zero ints,
     * empty strings and null maps.
     */
    public GetADTaskRsp() {
        setIRound(this.iRound);
        setIRoundMax(this.iRoundMax);
        setILucky(this.iLucky);
        setSAwardDesc(this.sAwardDesc);
        setSAwardMark(this.sAwardMark);
        setMAward(this.mAward);
        setMTotalAward(this.mTotalAward);
        setMExArgs(this.mExArgs);
    }

    /**
     * Stores every argument by reference, so the maps remain shared with the caller, and null
     * values are later omitted by writeTo.
     */
    public GetADTaskRsp(int iRound, int iRoundMax, int iLucky, String sAwardDesc, String sAwardMark, Map<Integer, Integer> mAward, Map<Integer, Integer> mTotalAward, Map<String, String> mExArgs) {
        setIRound(iRound);
        setIRoundMax(iRoundMax);
        setILucky(iLucky);
        setSAwardDesc(sAwardDesc);
        setSAwardMark(sAwardMark);
        setMAward(mAward);
        setMTotalAward(mTotalAward);
        setMExArgs(mExArgs);
    }

    /**
     * The copy is shallow: mAward, mTotalAward and mExArgs are the same map objects in the
     * original and the clone.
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
        jceDisplayer.display(this.iRound, "iRound");
        jceDisplayer.display(this.iRoundMax, "iRoundMax");
        jceDisplayer.display(this.iLucky, "iLucky");
        jceDisplayer.display(this.sAwardDesc, "sAwardDesc");
        jceDisplayer.display(this.sAwardMark, "sAwardMark");
        jceDisplayer.display(this.mAward, "mAward");
        jceDisplayer.display(this.mTotalAward, "mTotalAward");
        jceDisplayer.display(this.mExArgs, "mExArgs");
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Because the class comparison is exact, subclass instances never compare equal.
        if (obj == null || GetADTaskRsp.class != obj.getClass()) {
            return false;
        }
        GetADTaskRsp getADTaskRsp = (GetADTaskRsp) obj;
        // Compares all eight fields through JceUtil; hashCode uses the same eight, so equal
        // objects hash alike.
        return JceUtil.equals(this.iRound, getADTaskRsp.iRound) && JceUtil.equals(this.iRoundMax, getADTaskRsp.iRoundMax) && JceUtil.equals(this.iLucky, getADTaskRsp.iLucky) && JceUtil.equals(this.sAwardDesc, getADTaskRsp.sAwardDesc) && JceUtil.equals(this.sAwardMark, getADTaskRsp.sAwardMark) && JceUtil.equals(this.mAward, getADTaskRsp.mAward) && JceUtil.equals(this.mTotalAward, getADTaskRsp.mTotalAward) && JceUtil.equals(this.mExArgs, getADTaskRsp.mExArgs);
    }

    public int getILucky() {
        return this.iLucky;
    }

    public int getIRound() {
        return this.iRound;
    }

    public int getIRoundMax() {
        return this.iRoundMax;
    }

    /**
     * Returns the stored map itself, not a copy, so changes the caller makes appear in this struct
     * and in the next writeTo.
     */
    public Map<Integer, Integer> getMAward() {
        return this.mAward;
    }

    public Map<String, String> getMExArgs() {
        return this.mExArgs;
    }

    public Map<Integer, Integer> getMTotalAward() {
        return this.mTotalAward;
    }

    public String getSAwardDesc() {
        return this.sAwardDesc;
    }

    public String getSAwardMark() {
        return this.sAwardMark;
    }

    @Override
    public int hashCode() {
        // Combines per-field hashes in declaration order, matching the fields that equals checks.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.iRound), JceUtil.hashCode(this.iRoundMax), JceUtil.hashCode(this.iLucky), JceUtil.hashCode(this.sAwardDesc), JceUtil.hashCode(this.sAwardMark), JceUtil.hashCode(this.mAward), JceUtil.hashCode(this.mTotalAward), JceUtil.hashCode(this.mExArgs)});
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        // Passing the current value as the fallback means an absent int tag leaves the field
        // unchanged.
        setIRound(jceInputStream.read(this.iRound, 0, false));
        setIRoundMax(jceInputStream.read(this.iRoundMax, 1, false));
        setILucky(jceInputStream.read(this.iLucky, 2, false));
        // No fallback is passed for the strings, so they take whatever readString returns.
        setSAwardDesc(jceInputStream.readString(3, false));
        setSAwardMark(jceInputStream.readString(4, false));
        // The single entry's types tell the stream how to decode the keys and values. mAward and
        // mTotalAward each get their own prototype, even though both are Integer to Integer.
        if (cache_mAward == null) {
            cache_mAward = new HashMap();
            cache_mAward.put(0, 0);
        }
        setMAward((Map) jceInputStream.read(cache_mAward, 5, false));
        if (cache_mTotalAward == null) {
            cache_mTotalAward = new HashMap();
            cache_mTotalAward.put(0, 0);
        }
        setMTotalAward((Map) jceInputStream.read(cache_mTotalAward, 6, false));
        // The String-to-String entry describes the key and value types for tag 7.
        if (cache_mExArgs == null) {
            cache_mExArgs = new HashMap();
            cache_mExArgs.put("", "");
        }
        setMExArgs((Map) jceInputStream.read(cache_mExArgs, 7, false));
    }

    public void setILucky(int iLucky) {
        this.iLucky = iLucky;
    }

    public void setIRound(int iRound) {
        this.iRound = iRound;
    }

    public void setIRoundMax(int iRoundMax) {
        this.iRoundMax = iRoundMax;
    }

    /**
     * Keeps the reference itself, so later changes to the caller's map show up here.
     */
    public void setMAward(Map<Integer, Integer> mAward) {
        this.mAward = mAward;
    }

    public void setMExArgs(Map<String, String> mExArgs) {
        this.mExArgs = mExArgs;
    }

    public void setMTotalAward(Map<Integer, Integer> mTotalAward) {
        this.mTotalAward = mTotalAward;
    }

    public void setSAwardDesc(String sAwardDesc) {
        this.sAwardDesc = sAwardDesc;
    }

    public void setSAwardMark(String sAwardMark) {
        this.sAwardMark = sAwardMark;
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        // The ints are always written in tag order, while null strings and maps are skipped so the
        // reader finds those tags absent.
        jceOutputStream.write(this.iRound, 0);
        jceOutputStream.write(this.iRoundMax, 1);
        jceOutputStream.write(this.iLucky, 2);
        String sAwardDesc = this.sAwardDesc;
        if (sAwardDesc != null) {
            jceOutputStream.write(sAwardDesc, 3);
        }
        String sAwardMark = this.sAwardMark;
        if (sAwardMark != null) {
            jceOutputStream.write(sAwardMark, 4);
        }
        // Only a null map is skipped; an empty map is still written under its tag.
        Map<Integer, Integer> mAward = this.mAward;
        if (mAward != null) {
            jceOutputStream.write(mAward, 5);
        }
        Map<Integer, Integer> mTotalAward = this.mTotalAward;
        if (mTotalAward != null) {
            jceOutputStream.write(mTotalAward, 6);
        }
        Map<String, String> mExArgs = this.mExArgs;
        if (mExArgs != null) {
            jceOutputStream.write(mExArgs, 7);
        }
    }

    /**
     * Returns the struct name without the Java package prefix; fullClassName includes the package.
     */
    public String className() {
        return "HUYA.GetADTaskRsp";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String fullClassName() {
        return "com.duowan.HUYA.GetADTaskRsp";
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // Encodes through writeTo and stores the bytes as one array entry; the flags argument is
        // unused. CREATOR reverses this with createByteArray and readFrom.
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }
}
