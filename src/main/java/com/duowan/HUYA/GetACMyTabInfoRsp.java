/*
 * Holds the response for a tab, made of a message, a master flag, five nested structs, a map from
 * skill keys to AccompanySkillStatus, two entry lists and a trace string. readFrom and writeTo
 * share tags 0 through 10 in field order, and every field except iIsMaster is written only when
 * non-null. The static cache_ prototypes are shared by all instances and built lazily inside
 * readFrom, where they give the JCE reader the shape of each nested or container field.
 * writeToParcel and CREATOR carry the JCE encoding through an Android Parcel as one byte array,
 * and equals, hashCode and display each cover all eleven fields.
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

public class GetACMyTabInfoRsp extends JceStruct implements Cloneable, Parcelable {
    /**
     * Static prototypes, one for each struct or container field, shared by every instance and
     * created on first need in readFrom. The reader consults them to learn the type to decode.
     */
    public static Map<Integer, AccompanySkillStatus> cache_mpSkill2Status;
    public static ACMyTabAccountInfo cache_tAccount;
    public static ACMyTabMasterScoreEntry cache_tMasterScore;
    public static AccompanyMasterProfile cache_tProfile;
    public static AccompanyVipLevelBase cache_tUserLevel;
    public static ACMyTabVisitorStateInfo cache_tVisitor;
    public static ArrayList<ACMyTabActivityEntry> cache_vActivityEntry;
    public static ArrayList<ACMyTabFastEntry> cache_vFastEntry;

    /**
     * Starts as an empty string but can become null through the constructor or a read, and writeTo
     * skips it when null.
     */
    @Nullable
    public String sMessage = "";
    /**
     * The only field that writeTo always emits.
     */
    public int iIsMaster = 0;
    @Nullable
    public AccompanyMasterProfile tProfile = null;
    @Nullable
    public AccompanyVipLevelBase tUserLevel = null;
    @Nullable
    public ACMyTabAccountInfo tAccount = null;
    @Nullable
    public ACMyTabVisitorStateInfo tVisitor = null;
    @Nullable
    public ACMyTabMasterScoreEntry tMasterScore = null;
    @Nullable
    public Map<Integer, AccompanySkillStatus> mpSkill2Status = null;
    @Nullable
    public ArrayList<ACMyTabActivityEntry> vActivityEntry = null;
    @Nullable
    public ArrayList<ACMyTabFastEntry> vFastEntry = null;
    @Nullable
    public String sTrace = "";

    public GetACMyTabInfoRsp() {
    }

    public GetACMyTabInfoRsp(String sMessage, int iIsMaster, AccompanyMasterProfile tProfile, AccompanyVipLevelBase tUserLevel, ACMyTabAccountInfo tAccount, ACMyTabVisitorStateInfo tVisitor, ACMyTabMasterScoreEntry tMasterScore, Map<Integer, AccompanySkillStatus> mpSkill2Status, ArrayList<ACMyTabActivityEntry> vActivityEntry, ArrayList<ACMyTabFastEntry> vFastEntry, String sTrace) {
        this.sMessage = sMessage;
        this.iIsMaster = iIsMaster;
        this.tProfile = tProfile;
        this.tUserLevel = tUserLevel;
        this.tAccount = tAccount;
        this.tVisitor = tVisitor;
        this.tMasterScore = tMasterScore;
        this.mpSkill2Status = mpSkill2Status;
        this.vActivityEntry = vActivityEntry;
        this.vFastEntry = vFastEntry;
        this.sTrace = sTrace;
    }

    public String className() {
        return "HUYA.GetACMyTabInfoRsp";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.GetACMyTabInfoRsp";
    }

    @Override
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    @Override
    public void display(StringBuilder printResult, int iLevel) {
        JceDisplayer jd = new JceDisplayer(printResult, iLevel);
        jd.display(this.sMessage, "sMessage");
        jd.display(this.iIsMaster, "iIsMaster");
        jd.display(this.tProfile, "tProfile");
        jd.display(this.tUserLevel, "tUserLevel");
        jd.display(this.tAccount, "tAccount");
        jd.display(this.tVisitor, "tVisitor");
        jd.display(this.tMasterScore, "tMasterScore");
        jd.display(this.mpSkill2Status, "mpSkill2Status");
        jd.display(this.vActivityEntry, "vActivityEntry");
        jd.display(this.vFastEntry, "vFastEntry");
        jd.display(this.sTrace, "sTrace");
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (other == null || GetACMyTabInfoRsp.class != other.getClass()) {
            return false;
        }

        GetACMyTabInfoRsp that = (GetACMyTabInfoRsp) other;
        return JceUtil.equals(this.sMessage, that.sMessage)
                && JceUtil.equals(this.iIsMaster, that.iIsMaster)
                && JceUtil.equals(this.tProfile, that.tProfile)
                && JceUtil.equals(this.tUserLevel, that.tUserLevel)
                && JceUtil.equals(this.tAccount, that.tAccount)
                && JceUtil.equals(this.tVisitor, that.tVisitor)
                && JceUtil.equals(this.tMasterScore, that.tMasterScore)
                && JceUtil.equals(this.mpSkill2Status, that.mpSkill2Status)
                && JceUtil.equals(this.vActivityEntry, that.vActivityEntry)
                && JceUtil.equals(this.vFastEntry, that.vFastEntry)
                && JceUtil.equals(this.sTrace, that.sTrace);
    }

    @Override
    public int hashCode() {
        // Hashes the same eleven fields that equals compares, so equal instances produce the same
        // value.
        int[] hashcode = {JceUtil.hashCode(this.sMessage), JceUtil.hashCode(this.iIsMaster), JceUtil.hashCode(this.tProfile), JceUtil.hashCode(this.tUserLevel), JceUtil.hashCode(this.tAccount), JceUtil.hashCode(this.tVisitor), JceUtil.hashCode(this.tMasterScore), JceUtil.hashCode(this.mpSkill2Status), JceUtil.hashCode(this.vActivityEntry), JceUtil.hashCode(this.vFastEntry), JceUtil.hashCode(this.sTrace)};
        return Arrays.hashCode(hashcode);
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // Fields are read in tag order from 0 to 10, which matches writeTo; renumbering a tag on
        // only one side would drop or misplace that field.
        this.sMessage = _is.readString(0, false);
        this.iIsMaster = _is.read(this.iIsMaster, 1, false);
        // Each struct prototype is made only once and then reused by every later readFrom on any
        // instance.
        if (null == cache_tProfile) {
            cache_tProfile = new AccompanyMasterProfile();
        }
        this.tProfile = _is.read(cache_tProfile, 2, false);
        if (null == cache_tUserLevel) {
            cache_tUserLevel = new AccompanyVipLevelBase();
        }
        this.tUserLevel = _is.read(cache_tUserLevel, 3, false);
        if (null == cache_tAccount) {
            cache_tAccount = new ACMyTabAccountInfo();
        }
        this.tAccount = _is.read(cache_tAccount, 4, false);
        if (null == cache_tVisitor) {
            cache_tVisitor = new ACMyTabVisitorStateInfo();
        }
        this.tVisitor = _is.read(cache_tVisitor, 5, false);
        if (null == cache_tMasterScore) {
            cache_tMasterScore = new ACMyTabMasterScoreEntry();
        }
        this.tMasterScore = _is.read(cache_tMasterScore, 6, false);
        // The map prototype holds one entry, key 0 mapped to an empty AccompanySkillStatus, so the
        // reader can learn both the key type and the value type for tag 7.
        if (null == cache_mpSkill2Status) {
            cache_mpSkill2Status = new HashMap<>();
            Integer k_0 = 0;
            AccompanySkillStatus v_1 = new AccompanySkillStatus();
            cache_mpSkill2Status.put(k_0, v_1);
        }
        this.mpSkill2Status = _is.read(cache_mpSkill2Status, 7, false);
        // Like the map, each list prototype holds one sample element, which gives the reader the
        // element type for tags 8 and 9.
        if (null == cache_vActivityEntry) {
            cache_vActivityEntry = new ArrayList<>();
            ACMyTabActivityEntry tmp_1 = new ACMyTabActivityEntry();
            cache_vActivityEntry.add(tmp_1);
        }
        this.vActivityEntry = _is.read(cache_vActivityEntry, 8, false);
        if (null == cache_vFastEntry) {
            cache_vFastEntry = new ArrayList<>();
            ACMyTabFastEntry tmp_1 = new ACMyTabFastEntry();
            cache_vFastEntry.add(tmp_1);
        }
        this.vFastEntry = _is.read(cache_vFastEntry, 9, false);
        this.sTrace = _is.readString(10, false);
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // Each nullable field is written only when non-null. For example, a response with only
        // iIsMaster set encodes just tag 1.
        if (null != this.sMessage) {
            _os.write(this.sMessage, 0);
        }
        _os.write(this.iIsMaster, 1);
        if (null != this.tProfile) {
            _os.write(this.tProfile, 2);
        }
        if (null != this.tUserLevel) {
            _os.write(this.tUserLevel, 3);
        }
        if (null != this.tAccount) {
            _os.write(this.tAccount, 4);
        }
        if (null != this.tVisitor) {
            _os.write(this.tVisitor, 5);
        }
        if (null != this.tMasterScore) {
            _os.write(this.tMasterScore, 6);
        }
        if (null != this.mpSkill2Status) {
            _os.write(this.mpSkill2Status, 7);
        }
        if (null != this.vActivityEntry) {
            _os.write(this.vActivityEntry, 8);
        }
        if (null != this.vFastEntry) {
            _os.write(this.vFastEntry, 9);
        }
        if (null != this.sTrace) {
            _os.write(this.sTrace, 10);
        }
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // The Parcel holds only this byte array, and createFromParcel reverses the step with
        // readFrom.
        JceOutputStream output = new JceOutputStream();
        this.writeTo(output);
        byte[] buff = output.toByteArray();
        parcel.writeByteArray(buff);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<GetACMyTabInfoRsp> CREATOR = new Parcelable.Creator<GetACMyTabInfoRsp>() {
        @Override
        public GetACMyTabInfoRsp createFromParcel(Parcel parcel) {
            // Builds a fresh instance and fills it from the wrapped bytes, so any field whose tag
            // is missing falls back to what readFrom yields for it.
            byte[] buff = parcel.createByteArray();
            JceInputStream input = new JceInputStream();
            input.warp(buff);
            GetACMyTabInfoRsp output = new GetACMyTabInfoRsp();
            output.readFrom(input);
            return output;
        }

        @Override
        public GetACMyTabInfoRsp[] newArray(int size) {
            return new GetACMyTabInfoRsp[size];
        }
    };

}
