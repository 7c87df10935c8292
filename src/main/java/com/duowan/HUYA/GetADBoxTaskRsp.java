/*
 * Holds a Jce-encoded response struct made of ints, strings, two ADBoxTaskAward lists and two
 * maps, and converts it to and from Jce bytes. readFrom and writeTo walk the same tags in the same
 * ascending order: 0 through 5, then 7 through 11, with tag 6 used by neither. A value written by
 * one is therefore read back by the other. Parcel support reuses that encoding: writeToParcel
 * stores the writeTo bytes, and CREATOR feeds them into readFrom on a fresh instance. The static
 * cache_ prototypes are shared by every instance and are built lazily during the first read.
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
import java.util.HashMap;
import java.util.Map;

public class GetADBoxTaskRsp extends JceStruct implements Cloneable, Parcelable {
    /**
     * Rebuilds an instance from the single byte array that writeToParcel stored. It wraps the
     * array in a JceInputStream and lets readFrom fill a default-constructed instance, so int tags
     * missing from the bytes keep their default of zero.
     */
    public static final Parcelable.Creator<GetADBoxTaskRsp> CREATOR = new Parcelable.Creator<GetADBoxTaskRsp>() {
        @Override
        public GetADBoxTaskRsp createFromParcel(Parcel parcel) {
            byte[] createByteArray = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(createByteArray);
            GetADBoxTaskRsp getADBoxTaskRsp = new GetADBoxTaskRsp();
            getADBoxTaskRsp.readFrom(jceInputStream);
            return getADBoxTaskRsp;
        }

        @Override
        public GetADBoxTaskRsp[] newArray(int size) {
            return new GetADBoxTaskRsp[size];
        }
    };
    // Prototype values that tell the stream which element types to decode
    public static Map<String, String> cache_mExArgs;
    public static Map<Integer, Integer> cache_mItemId2Multi;
    public static ArrayList<ADBoxTaskAward> cache_vAward;
    public static ArrayList<ADBoxTaskAward> cache_vAwardTotal;
    public int iCode = 0;

    @Nullable
    public String sMsg = "";

    @Nullable
    public ArrayList<ADBoxTaskAward> vAwardTotal = null;
    public int iRound = 0;

    @Nullable
    public ArrayList<ADBoxTaskAward> vAward = null;

    @Nullable
    public Map<Integer, Integer> mItemId2Multi = null;
    public int iRetRound = 0;
    public int iLucky = 0;

    @Nullable
    public String sLuckyDesc = "";

    @Nullable
    public String sLuckyMark = "";

    @Nullable
    public Map<String, String> mExArgs = null;

    public GetADBoxTaskRsp() {
    }

    /**
     * Assigns every argument directly, with no copying or null checks. The lists and maps passed
     * in stay shared with the caller, and a null collection or string is later left out by
     * writeTo.
     */
    public GetADBoxTaskRsp(int iCode, String sMsg, ArrayList<ADBoxTaskAward> vAwardTotal, int iRound, ArrayList<ADBoxTaskAward> vAward, Map<Integer, Integer> mItemId2Multi, int iRetRound, int iLucky, String sLuckyDesc, String sLuckyMark, Map<String, String> mExArgs) {
        this.iCode = iCode;
        this.sMsg = sMsg;
        this.vAwardTotal = vAwardTotal;
        this.iRound = iRound;
        this.vAward = vAward;
        this.mItemId2Multi = mItemId2Multi;
        this.iRetRound = iRetRound;
        this.iLucky = iLucky;
        this.sLuckyDesc = sLuckyDesc;
        this.sLuckyMark = sLuckyMark;
        this.mExArgs = mExArgs;
    }

    /**
     * Object.clone makes a shallow copy, so the award lists and maps are the same objects in the
     * original and the copy, and changing one changes both. If cloning is refused, null is
     * returned instead of an exception.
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
        // Appends each field with its name at the given indent level, following the tag order used
        // for encoding.
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(this.iCode, "iCode");
        jceDisplayer.display(this.sMsg, "sMsg");
        jceDisplayer.display(this.vAwardTotal, "vAwardTotal");
        jceDisplayer.display(this.iRound, "iRound");
        jceDisplayer.display(this.vAward, "vAward");
        jceDisplayer.display(this.mItemId2Multi, "mItemId2Multi");
        jceDisplayer.display(this.iRetRound, "iRetRound");
        jceDisplayer.display(this.iLucky, "iLucky");
        jceDisplayer.display(this.sLuckyDesc, "sLuckyDesc");
        jceDisplayer.display(this.sLuckyMark, "sLuckyMark");
        jceDisplayer.display(this.mExArgs, "mExArgs");
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // The class check is exact, so an instance of a subclass never equals a GetADBoxTaskRsp,
        // even when every field matches.
        if (obj == null || GetADBoxTaskRsp.class != obj.getClass()) {
            return false;
        }
        GetADBoxTaskRsp getADBoxTaskRsp = (GetADBoxTaskRsp) obj;
        // Compares all eleven fields through JceUtil. hashCode combines the same eleven fields,
        // which keeps equal objects hashing alike.
        return JceUtil.equals(this.iCode, getADBoxTaskRsp.iCode) && JceUtil.equals(this.sMsg, getADBoxTaskRsp.sMsg) && JceUtil.equals(this.vAwardTotal, getADBoxTaskRsp.vAwardTotal) && JceUtil.equals(this.iRound, getADBoxTaskRsp.iRound) && JceUtil.equals(this.vAward, getADBoxTaskRsp.vAward) && JceUtil.equals(this.mItemId2Multi, getADBoxTaskRsp.mItemId2Multi) && JceUtil.equals(this.iRetRound, getADBoxTaskRsp.iRetRound) && JceUtil.equals(this.iLucky, getADBoxTaskRsp.iLucky) && JceUtil.equals(this.sLuckyDesc, getADBoxTaskRsp.sLuckyDesc) && JceUtil.equals(this.sLuckyMark, getADBoxTaskRsp.sLuckyMark) && JceUtil.equals(this.mExArgs, getADBoxTaskRsp.mExArgs);
    }

    @Override
    public int hashCode() {
        // Builds an array of per-field hashes in declaration order and hashes that array. Swapping
        // the values of two fields therefore usually changes the result.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.iCode), JceUtil.hashCode(this.sMsg), JceUtil.hashCode(this.vAwardTotal), JceUtil.hashCode(this.iRound), JceUtil.hashCode(this.vAward), JceUtil.hashCode(this.mItemId2Multi), JceUtil.hashCode(this.iRetRound), JceUtil.hashCode(this.iLucky), JceUtil.hashCode(this.sLuckyDesc), JceUtil.hashCode(this.sLuckyMark), JceUtil.hashCode(this.mExArgs)});
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        // Each int read passes the current field value as the fallback, so a tag absent from the
        // stream leaves that field as it was. The false flag marks the tag as optional.
        this.iCode = jceInputStream.read(this.iCode, 0, false);
        this.sMsg = jceInputStream.readString(1, false);
        // The prototype list holds one ADBoxTaskAward so the stream knows which struct to decode
        // for each element of tag 2. It is created on the first read and then reused by every
        // instance.
        if (cache_vAwardTotal == null) {
            cache_vAwardTotal = new ArrayList<>();
            cache_vAwardTotal.add(new ADBoxTaskAward());
        }
        this.vAwardTotal = (ArrayList) jceInputStream.read(cache_vAwardTotal, 2, false);
        this.iRound = jceInputStream.read(this.iRound, 3, false);
        if (cache_vAward == null) {
            cache_vAward = new ArrayList<>();
            cache_vAward.add(new ADBoxTaskAward());
        }
        this.vAward = (ArrayList) jceInputStream.read(cache_vAward, 4, false);
        if (cache_mItemId2Multi == null) {
            // A single Integer-to-Integer entry tells the stream the key and value types of tag 5.
            // Only the types of the entry matter here.
            cache_mItemId2Multi = new HashMap();
            cache_mItemId2Multi.put(0, 0);
        }
        this.mItemId2Multi = (Map) jceInputStream.read(cache_mItemId2Multi, 5, false);
        // Tag 6 is skipped both here and in writeTo. Any field added later needs a tag number that
        // both methods agree on.
        this.iRetRound = jceInputStream.read(this.iRetRound, 7, false);
        this.iLucky = jceInputStream.read(this.iLucky, 8, false);
        this.sLuckyDesc = jceInputStream.readString(9, false);
        this.sLuckyMark = jceInputStream.readString(10, false);
        if (cache_mExArgs == null) {
            // One String-to-String entry gives the stream the key and value types for tag 11.
            cache_mExArgs = new HashMap();
            cache_mExArgs.put("", "");
        }
        this.mExArgs = (Map) jceInputStream.read(cache_mExArgs, 11, false);
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        // Writes the tags in the same ascending order readFrom reads them. The ints are always
        // written, while null strings, lists and maps are left out, so the reader sees those tags
        // as absent.
        jceOutputStream.write(this.iCode, 0);
        // Each reference field is copied into a local once, so the null check and the write see
        // the same value.
        String sMsg = this.sMsg;
        if (sMsg != null) {
            jceOutputStream.write(sMsg, 1);
        }
        ArrayList<ADBoxTaskAward> vAwardTotal = this.vAwardTotal;
        if (vAwardTotal != null) {
            jceOutputStream.write(vAwardTotal, 2);
        }
        jceOutputStream.write(this.iRound, 3);
        ArrayList<ADBoxTaskAward> vAward = this.vAward;
        if (vAward != null) {
            jceOutputStream.write(vAward, 4);
        }
        Map<Integer, Integer> mItemId2Multi = this.mItemId2Multi;
        if (mItemId2Multi != null) {
            jceOutputStream.write(mItemId2Multi, 5);
        }
        jceOutputStream.write(this.iRetRound, 7);
        jceOutputStream.write(this.iLucky, 8);
        String sLuckyDesc = this.sLuckyDesc;
        if (sLuckyDesc != null) {
            jceOutputStream.write(sLuckyDesc, 9);
        }
        String sLuckyMark = this.sLuckyMark;
        if (sLuckyMark != null) {
            jceOutputStream.write(sLuckyMark, 10);
        }
        Map<String, String> mExArgs = this.mExArgs;
        if (mExArgs != null) {
            jceOutputStream.write(mExArgs, 11);
        }
    }

    /**
     * Returns the struct name without the Java package prefix; fullClassName below returns the
     * name with the package.
     */
    public String className() {
        return "HUYA.GetADBoxTaskRsp";
    }

    /**
     * Zero means the parcel carries no special objects such as file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    public String fullClassName() {
        return "com.duowan.HUYA.GetADBoxTaskRsp";
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // Serialises through writeTo into a byte array and stores it as one parcel entry; flags is
        // not consulted. CREATOR must read it back with createByteArray, in the same order.
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }
}
