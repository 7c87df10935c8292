/*
 * Holds a response with a result code, a message, three integers (iRound, iRoundMax, iLucky) and
 * two integer-to-integer maps, and converts it to and from JCE bytes and Android Parcels. writeTo
 * emits tags 0 to 6 in order, skipping null objects. readFrom reads the same tags through the
 * setters. Two static sample maps, built on the first readFrom and shared by every instance, tell
 * the stream what key and value types to decode for tags 5 and 6. writeToParcel and CREATOR wrap
 * that encoding in a byte array, so any tag change affects both the wire format and the Parcel
 * format.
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

public class AwardADTaskRsp extends JceStruct implements Cloneable, Parcelable {
    /**
     * Static template for tag 5: created on the first readFrom and reused by all later calls on
     * any instance.
     */
    public static Map<Integer, Integer> cache_mAward;
    /**
     * Static template for tag 6, with the same lifecycle as cache_mAward but kept as a separate
     * map.
     */
    public static Map<Integer, Integer> cache_mTotalAward;
    public int iCode = 0;
    public String sMsg = "";
    public int iRound = 0;
    public int iRoundMax = 0;
    public int iLucky = 0;
    /**
     * Null by default; writeTo then omits tag 5, which is a different encoding from an empty map.
     */
    public Map<Integer, Integer> mAward = null;
    /**
     * Same rule as mAward, but for tag 6.
     */
    public Map<Integer, Integer> mTotalAward = null;

    public AwardADTaskRsp() {
        // Passes each declared default through its setter, so both maps stay null in a default
        // instance.
        setICode(this.iCode);
        setSMsg(this.sMsg);
        setIRound(this.iRound);
        setIRoundMax(this.iRoundMax);
        setILucky(this.iLucky);
        setMAward(this.mAward);
        setMTotalAward(this.mTotalAward);
    }

    public AwardADTaskRsp(int iCode, String sMsg, int iRound, int iRoundMax, int iLucky, Map<Integer, Integer> mAward, Map<Integer, Integer> mTotalAward) {
        // Stores the caller's map references as given through the setters, so the caller and this
        // object share those maps.
        setICode(iCode);
        setSMsg(sMsg);
        setIRound(iRound);
        setIRoundMax(iRoundMax);
        setILucky(iLucky);
        setMAward(mAward);
        setMTotalAward(mTotalAward);
    }

    @Override // java.lang.Object
    public Object clone() {
        // Delegates to super.clone and returns null instead of throwing when the copy is refused.
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void display(StringBuilder sb, int level) {
        // Prints all seven fields in tag order, including both maps.
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(this.iCode, "iCode");
        jceDisplayer.display(this.sMsg, "sMsg");
        jceDisplayer.display(this.iRound, "iRound");
        jceDisplayer.display(this.iRoundMax, "iRoundMax");
        jceDisplayer.display(this.iLucky, "iLucky");
        jceDisplayer.display(this.mAward, "mAward");
        jceDisplayer.display(this.mTotalAward, "mTotalAward");
    }

    @Override // java.lang.Object
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Exact class check: a subclass never equals this class.
        if (obj == null || AwardADTaskRsp.class != obj.getClass()) {
            return false;
        }
        AwardADTaskRsp awardADTaskRsp = (AwardADTaskRsp) obj;
        // Compares all seven fields; the maps are compared through JceUtil.equals.
        return JceUtil.equals(this.iCode, awardADTaskRsp.iCode) && JceUtil.equals(this.sMsg, awardADTaskRsp.sMsg) && JceUtil.equals(this.iRound, awardADTaskRsp.iRound) && JceUtil.equals(this.iRoundMax, awardADTaskRsp.iRoundMax) && JceUtil.equals(this.iLucky, awardADTaskRsp.iLucky) && JceUtil.equals(this.mAward, awardADTaskRsp.mAward) && JceUtil.equals(this.mTotalAward, awardADTaskRsp.mTotalAward);
    }

    public int getICode() {
        return this.iCode;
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

    public Map<Integer, Integer> getMAward() {
        return this.mAward;
    }

    public Map<Integer, Integer> getMTotalAward() {
        return this.mTotalAward;
    }

    public String getSMsg() {
        return this.sMsg;
    }

    @Override // java.lang.Object
    public int hashCode() {
        // Combines the seven per-field hashes in tag order so the hash covers the same fields as
        // equals.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.iCode), JceUtil.hashCode(this.sMsg), JceUtil.hashCode(this.iRound), JceUtil.hashCode(this.iRoundMax), JceUtil.hashCode(this.iLucky), JceUtil.hashCode(this.mAward), JceUtil.hashCode(this.mTotalAward)});
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void readFrom(JceInputStream jceInputStream) {
        // Tags 0 to 4 are read optionally, each primitive read receiving the current field value
        // as its first argument; tag numbers must mirror writeTo.
        setICode(jceInputStream.read(this.iCode, 0, false));
        setSMsg(jceInputStream.readString(1, false));
        setIRound(jceInputStream.read(this.iRound, 2, false));
        setIRoundMax(jceInputStream.read(this.iRoundMax, 3, false));
        setILucky(jceInputStream.read(this.iLucky, 4, false));
        // Builds the tag 5 template once. Its single entry only gives the stream the Integer key
        // and value types.
        if (cache_mAward == null) {
            HashMap<Integer, Integer> hashMap = new HashMap<>();
            cache_mAward = hashMap;
            hashMap.put(0, 0);
        }
        // The stream's result is cast to Map and stored through setMAward.
        setMAward((Map) jceInputStream.read(cache_mAward, 5, false));
        // Builds the tag 6 template once, separately from the tag 5 one, so the two reads never
        // share a template object.
        if (cache_mTotalAward == null) {
            HashMap<Integer, Integer> hashMap2 = new HashMap<>();
            cache_mTotalAward = hashMap2;
            hashMap2.put(0, 0);
        }
        setMTotalAward((Map) jceInputStream.read(cache_mTotalAward, 6, false));
    }

    public void setICode(int iCode) {
        this.iCode = iCode;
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

    public void setMAward(Map<Integer, Integer> mAward) {
        this.mAward = mAward;
    }

    public void setMTotalAward(Map<Integer, Integer> mTotalAward) {
        this.mTotalAward = mTotalAward;
    }

    public void setSMsg(String sMsg) {
        this.sMsg = sMsg;
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void writeTo(JceOutputStream jceOutputStream) {
        // Integers are written unconditionally, so tags 0, 2, 3 and 4 appear even when their
        // values are 0.
        jceOutputStream.write(this.iCode, 0);
        String msg = this.sMsg;
        // A null message leaves out tag 1. For example, iCode 0 and sMsg null write tag 0 followed
        // directly by tag 2.
        if (msg != null) {
            jceOutputStream.write(msg, 1);
        }
        jceOutputStream.write(this.iRound, 2);
        jceOutputStream.write(this.iRoundMax, 3);
        jceOutputStream.write(this.iLucky, 4);
        Map<Integer, Integer> award = this.mAward;
        // Null maps are skipped, but an empty map is still written. Null mAward and an empty
        // mTotalAward produce tag 6 and no tag 5.
        if (award != null) {
            jceOutputStream.write(award, 5);
        }
        Map<Integer, Integer> totalAward = this.mTotalAward;
        if (totalAward != null) {
            jceOutputStream.write(totalAward, 6);
        }
    }

    @Override // android.os.Parcelable
    public int describeContents() {
        return 0;
    }

    public String fullClassName() {
        return "com.duowan.HUYA.AwardADTaskRsp";
    }

    public String className() {
        return "HUYA.AwardADTaskRsp";
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel parcel, int flags) {
        // Serializes through writeTo and stores the JCE bytes as one Parcel byte array; flags are
        // ignored.
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    public static final Parcelable.Creator<AwardADTaskRsp> CREATOR = new Parcelable.Creator<AwardADTaskRsp>() {
        @Override // android.os.Parcelable.Creator
        public AwardADTaskRsp[] newArray(int size) {
            return new AwardADTaskRsp[size];
        }

        @Override // android.os.Parcelable.Creator
        public AwardADTaskRsp createFromParcel(Parcel parcel) {
            // Reads the byte array written by writeToParcel, wraps it in a new stream and decodes
            // it into a default response, whose maps start null.
            byte[] createByteArray = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(createByteArray);
            AwardADTaskRsp awardADTaskRsp = new AwardADTaskRsp();
            awardADTaskRsp.readFrom(jceInputStream);
            return awardADTaskRsp;
        }
    };
}
