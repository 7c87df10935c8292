/*
 * Holds the reply to the "my tab" main info request as seventeen tagged fields, and moves them in
 * and out of the JCE binary format. writeTo emits each field under a fixed numeric tag and skips
 * null object fields. readFrom pulls the same tags back, using static template instances that are
 * created on first use and shared by every instance. Android parceling goes through those two
 * methods: writeToParcel stores the whole JCE encoding as one byte array, and the private Parcel
 * constructor reads that array and hands it to readFrom. equals and hashCode cover the same
 * seventeen fields.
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

public class GetACMyTabMainInfoRsp extends JceStruct implements Cloneable, Parcelable {
    /**
     * Static template that readFrom passes to the stream to say which struct type to decode for
     * tag 0; it is created on the first readFrom call and then shared by every instance of this
     * class.
     */
    public static AccompanyMasterProfile cache_tProfile;
    @Nullable
    public AccompanyMasterProfile tProfile = null;    //基础信息

    /**
     * Template for tag 1, created lazily in readFrom in the same way as the other cache_ fields.
     */
    public static AccompanyVipLevelBase cache_tUserLevel;
    @Nullable
    public AccompanyVipLevelBase tUserLevel = null;

    /**
     * Written unconditionally under tag 2, so the default 0 is sent even when the field was never
     * set.
     */
    public int iIsMaster = 0;//是否是陪玩大神

    public int iRelation = 0;//与登录用户关系

    public static ACUserOnlineState cache_tState;
    @Nullable
    public ACUserOnlineState tState = null;

    public int iFindBossPrivilege = 0;//是否有联系老板的权限
    public static ACMyTabVisitorStateInfo cache_tVisitor;
    @Nullable
    public ACMyTabVisitorStateInfo tVisitor = null;

    /**
     * Sent as a 64-bit value under tag 7 and always written, even when it is 0.
     */
    public long lMasterScore = 0L;//陪玩sdk的评分
    public static ACMyTabMasterExamEntry cache_tExamEntry;
    @Nullable
    public ACMyTabMasterExamEntry tExamEntry = null;
    public static ArrayList<ACUserInterestGroup> cache_vInterest;
    @Nullable
    public ArrayList<ACUserInterestGroup> vInterest = null;//技能特长
    /**
     * Starts as the empty string, but the full constructor can store null, and then writeTo leaves
     * tag 10 out.
     */
    @Nullable
    public String sTrace = "";//traceID

    public static ACMyTabVoiceIdentifyEntry cache_tVoiceIdentifyEntry;
    @Nullable
    public ACMyTabVoiceIdentifyEntry tVoiceIdentifyEntry = null;//声音鉴定入口
    public static ACMyTabMasterScoreEntry cache_tMasterScore;
    @Nullable
    public ACMyTabMasterScoreEntry tMasterScore = null;//大神评分入口

    /**
     * Template for tag 13; readFrom seeds it with the single entry 0 -> 0 so the stream knows that
     * both key and value are integers.
     */
    public static Map<Integer, Integer> cache_mSkillStatus;
    @Nullable
    public Map<Integer, Integer> mSkillStatus = null;//技能审核状态

    public static Map<Integer, AccompanySkillStatus> cache_mpSkill2Status;
    @Nullable
    public Map<Integer, AccompanySkillStatus> mpSkill2Status = null;//技能审核状态详情：key为技能

    public int iFindMasterPrivilege = 0;//是否有联系大神资源位的权限
    /**
     * Template for tag 17; no field in this class uses tag 16.
     */
    public static ACUserVoiceInfo cache_tVoice;//声音信息

    @Nullable
    public ACUserVoiceInfo tVoice = null;

    public GetACMyTabMainInfoRsp() {
    }

    /**
     * Returns whatever super.clone produces; if that throws CloneNotSupportedException, the
     * exception is swallowed and null is returned, so callers must check the result.
     */
    @Override
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    /**
     * Appends each field with its name to sb in tag order, passing l through to JceDisplayer.
     */
    public void display(StringBuilder sb, int l) {
        new JceDisplayer(sb, l).display(this.tProfile, "tProfile").display(this.tUserLevel, "tUserLevel").display(this.iIsMaster, "iIsMaster").display(this.iRelation, "iRelation").display(this.tState, "tState").display(this.iFindBossPrivilege, "iFindBossPrivilege").display(this.tVisitor, "tVisitor").display(this.lMasterScore, "lMasterScore").display(this.tExamEntry, "tExamEntry").display(this.vInterest, "vInterest").display(this.sTrace, "sTrace").display(this.tVoiceIdentifyEntry, "tVoiceIdentifyEntry").display(this.tMasterScore, "tMasterScore").display(this.mSkillStatus, "mSkillStatus").display(this.mpSkill2Status, "mpSkill2Status").display(this.iFindMasterPrivilege, "iFindMasterPrivilege").display(this.tVoice, "tVoice");
    }

    /**
     * Two objects are equal only if they are the exact same class, so a subclass never matches,
     * and all seventeen fields match under JceUtil.equals, which is also used for the int and long
     * fields.
     */
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o != null) {
            if (GetACMyTabMainInfoRsp.class != o.getClass()) {
                return false;
            }
            GetACMyTabMainInfoRsp that = (GetACMyTabMainInfoRsp) o;
            if (JceUtil.equals(this.tProfile, that.tProfile) && JceUtil.equals(this.tUserLevel, that.tUserLevel) && JceUtil.equals(this.iIsMaster, that.iIsMaster) && JceUtil.equals(this.iRelation, that.iRelation) && JceUtil.equals(this.tState, that.tState) && JceUtil.equals(this.iFindBossPrivilege, that.iFindBossPrivilege) && JceUtil.equals(this.tVisitor, that.tVisitor) && JceUtil.equals(this.lMasterScore, that.lMasterScore) && JceUtil.equals(this.tExamEntry, that.tExamEntry) && JceUtil.equals(this.vInterest, that.vInterest) && JceUtil.equals(this.sTrace, that.sTrace) && JceUtil.equals(this.tVoiceIdentifyEntry, that.tVoiceIdentifyEntry) && JceUtil.equals(this.tMasterScore, that.tMasterScore) && JceUtil.equals(this.mSkillStatus, that.mSkillStatus) && JceUtil.equals(this.mpSkill2Status, that.mpSkill2Status) && JceUtil.equals(this.iFindMasterPrivilege, that.iFindMasterPrivilege) && JceUtil.equals(this.tVoice, that.tVoice)) return true;
            return false;
        }
        return false;
    }


    /**
     * Hashes the same seventeen fields in the same order that equals compares them, so equal
     * objects get equal hashes; changing the field list in one method without the other breaks
     * that.
     */
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tProfile), JceUtil.hashCode(this.tUserLevel), JceUtil.hashCode(this.iIsMaster), JceUtil.hashCode(this.iRelation), JceUtil.hashCode(this.tState), JceUtil.hashCode(this.iFindBossPrivilege), JceUtil.hashCode(this.tVisitor), JceUtil.hashCode(this.lMasterScore), JceUtil.hashCode(this.tExamEntry), JceUtil.hashCode(this.vInterest), JceUtil.hashCode(this.sTrace), JceUtil.hashCode(this.tVoiceIdentifyEntry), JceUtil.hashCode(this.tMasterScore), JceUtil.hashCode(this.mSkillStatus), JceUtil.hashCode(this.mpSkill2Status), JceUtil.hashCode(this.iFindMasterPrivilege), JceUtil.hashCode(this.tVoice)});
    }

    /**
     * Decodes the fields in ascending tag order, and every one is optional (the third argument is
     * false), so a missing tag does not throw. Primitive reads pass the current field value in as
     * the fallback, and object reads pass a lazily created cache instance as the type template.
     */
    public void readFrom(JceInputStream jceInputStream) {
        if (cache_tProfile == null) {
            cache_tProfile = new AccompanyMasterProfile();
        }
        this.tProfile = jceInputStream.read(cache_tProfile, 0, false);
        if (cache_tUserLevel == null) {
            cache_tUserLevel = new AccompanyVipLevelBase();
        }
        this.tUserLevel = jceInputStream.read(cache_tUserLevel, 1, false);

        // For primitives the current value is the fallback, so a fresh instance keeps 0 when tag 2
        // or 3 is absent.
        this.iIsMaster = jceInputStream.read(this.iIsMaster, 2, false);
        this.iRelation = jceInputStream.read(this.iRelation, 3, false);

        if (cache_tState == null) {
            cache_tState = new ACUserOnlineState();
        }
        this.tState = jceInputStream.read(cache_tState, 4, false);

        this.iFindBossPrivilege = jceInputStream.read(this.iFindBossPrivilege, 5, false);
        if (cache_tVisitor == null) {
            cache_tVisitor = new ACMyTabVisitorStateInfo();
        }
        this.tVisitor = jceInputStream.read(cache_tVisitor, 6, false);

        this.lMasterScore = jceInputStream.read(this.lMasterScore, 7, false);
        if (cache_tExamEntry == null) {
            cache_tExamEntry = new ACMyTabMasterExamEntry();
        }
        this.tExamEntry = jceInputStream.read(cache_tExamEntry, 8, false);
        // 容器缓存中放入一个元素，作为反序列化时的类型模板
        if (cache_vInterest == null) {
            cache_vInterest = new ArrayList<>();
            cache_vInterest.add(new ACUserInterestGroup());
        }
        this.vInterest = jceInputStream.read(cache_vInterest, 9, false);

        this.sTrace = jceInputStream.readString(10, false);
        if (cache_tVoiceIdentifyEntry == null) {
            cache_tVoiceIdentifyEntry = new ACMyTabVoiceIdentifyEntry();
        }
        this.tVoiceIdentifyEntry = jceInputStream.read(cache_tVoiceIdentifyEntry, 11, false);
        if (cache_tMasterScore == null) {
            cache_tMasterScore = new ACMyTabMasterScoreEntry();
        }
        this.tMasterScore = jceInputStream.read(cache_tMasterScore, 12, false);
        if (cache_mSkillStatus == null) {
            cache_mSkillStatus = new HashMap<>();
            cache_mSkillStatus.put(0, 0);
        }
        this.mSkillStatus = jceInputStream.read(cache_mSkillStatus, 13, false);
        if (cache_mpSkill2Status == null) {
            cache_mpSkill2Status = new HashMap<>();
            // The map's value template needs a real AccompanySkillStatus instance so the nested
            // struct type is known; key 0 is only a placeholder that gives the key type.
            cache_mpSkill2Status.put(0, new AccompanySkillStatus());
        }
        this.mpSkill2Status = jceInputStream.read(cache_mpSkill2Status, 14, false);
        this.iFindMasterPrivilege = jceInputStream.read(this.iFindMasterPrivilege, 15, false);
        if (cache_tVoice == null) {
            cache_tVoice = new ACUserVoiceInfo();
        }
        // Tag 17 follows tag 15 directly, and writeTo uses the same number; both sides must change
        // together or the field will not round-trip.
        this.tVoice = jceInputStream.read(cache_tVoice, 17, false);
    }

    /**
     * Writes tags in the same ascending order that readFrom expects. Null object fields are
     * omitted, which readFrom tolerates because every read is optional; int and long fields are
     * written every time.
     */
    public void writeTo(JceOutputStream jceOutputStream) {
        if (this.tProfile != null) {
            jceOutputStream.write(this.tProfile, 0);
        }
        if (this.tUserLevel != null) {
            jceOutputStream.write(this.tUserLevel, 1);
        }

        jceOutputStream.write(this.iIsMaster, 2);
        jceOutputStream.write(this.iRelation, 3);

        if (this.tState != null) {
            jceOutputStream.write(this.tState, 4);
        }
        jceOutputStream.write(this.iFindBossPrivilege, 5);
        if (this.tVisitor != null) {
            jceOutputStream.write(this.tVisitor, 6);
        }
        jceOutputStream.write(this.lMasterScore, 7);
        if (this.tExamEntry != null) {
            jceOutputStream.write(this.tExamEntry, 8);
        }
        if (this.vInterest != null) {
            jceOutputStream.write(this.vInterest, 9);
        }
        if (this.sTrace != null) {
            jceOutputStream.write(this.sTrace, 10);
        }
        if (this.tVoiceIdentifyEntry != null) {
            jceOutputStream.write(this.tVoiceIdentifyEntry, 11);
        }
        if (this.tMasterScore != null) {
            jceOutputStream.write(this.tMasterScore, 12);
        }
        if (this.mSkillStatus != null) {
            jceOutputStream.write(this.mSkillStatus, 13);
        }
        if (this.mpSkill2Status != null) {
            jceOutputStream.write(this.mpSkill2Status, 14);
        }
        jceOutputStream.write(this.iFindMasterPrivilege, 15);
        if (this.tVoice != null) {
            jceOutputStream.write(this.tVoice, 17);
        }
    }

    /**
     * Every field is first reset to its default and then overwritten by the matching argument, so
     * the object holds exactly the arguments, nulls included; a null sTrace stays null here
     * instead of becoming the empty string.
     */
    public GetACMyTabMainInfoRsp(AccompanyMasterProfile tProfile, AccompanyVipLevelBase tUserLevel, int iIsMaster, int iRelation, ACUserOnlineState tState, int iFindBossPrivilege, ACMyTabVisitorStateInfo tVisitor, long lMasterScore, ACMyTabMasterExamEntry tExamEntry, ArrayList<ACUserInterestGroup> vInterest, String sTrace, ACMyTabVoiceIdentifyEntry tVoiceIdentifyEntry, ACMyTabMasterScoreEntry tMasterScore, Map<Integer, Integer> mSkillStatus, Map<Integer, AccompanySkillStatus> mpSkill2Status, int iFindMasterPrivilege, ACUserVoiceInfo tVoice) {
        this.tProfile = null;
        this.tUserLevel = null;
        this.iIsMaster = 0;
        this.iRelation = 0;
        this.tState = null;
        this.iFindBossPrivilege = 0;
        this.tVisitor = null;
        this.lMasterScore = 0;
        this.tExamEntry = null;
        this.vInterest = null;
        this.sTrace = "";
        this.tVoiceIdentifyEntry = null;
        this.tMasterScore = null;
        this.mSkillStatus = null;
        this.mpSkill2Status = null;
        this.iFindMasterPrivilege = 0;
        this.tVoice = null;
        this.tProfile = tProfile;
        this.tUserLevel = tUserLevel;
        this.iIsMaster = iIsMaster;
        this.iRelation = iRelation;
        this.tState = tState;
        this.iFindBossPrivilege = iFindBossPrivilege;
        this.tVisitor = tVisitor;
        this.lMasterScore = lMasterScore;
        this.tExamEntry = tExamEntry;
        this.vInterest = vInterest;
        this.sTrace = sTrace;
        this.tVoiceIdentifyEntry = tVoiceIdentifyEntry;
        this.tMasterScore = tMasterScore;
        this.mSkillStatus = mSkillStatus;
        this.mpSkill2Status = mpSkill2Status;
        this.iFindMasterPrivilege = iFindMasterPrivilege;
        this.tVoice = tVoice;
    }

    /**
     * Short name with the HUYA prefix; fullClassName returns the Java package-qualified name
     * instead.
     */
    public String className() {
        return "HUYA.GetACMyTabMainInfoRsp";
    }

    /**
     * Counterpart of writeToParcel: it reads the single byte array that method wrote, wraps it in
     * a JceInputStream and decodes it with readFrom. Both sides must keep writing and reading
     * exactly one byte array.
     */
    private GetACMyTabMainInfoRsp(Parcel in) {
        byte[] bb = in.createByteArray();
        JceInputStream stream = new JceInputStream();
        stream.warp(bb);
        readFrom(stream);
    }

    public String fullClassName() {
        return "com.duowan.HUYA.GetACMyTabMainInfoRsp";
    }

    @Override
    public int describeContents() {
        // No file descriptors are written into the parcel, so there are no special contents to
        // report.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Serializes with writeTo into a fresh JceOutputStream and stores the bytes as one array;
        // flags are not used.
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        byte [] bb = jceOutputStream.toByteArray();
        dest.writeByteArray(bb);
    }

    /**
     * Required by Parcelable; createFromParcel goes through the private Parcel constructor, so
     * decoding always runs through readFrom.
     */
    public static final Creator<GetACMyTabMainInfoRsp> CREATOR = new Creator<GetACMyTabMainInfoRsp>() {
        @Override
        public GetACMyTabMainInfoRsp createFromParcel(Parcel source) {
            return new GetACMyTabMainInfoRsp(source);
        }

        @Override
        public GetACMyTabMainInfoRsp[] newArray(int size) {
            // Returns an array of the requested size with every slot null, as Parcelable expects.
            return new GetACMyTabMainInfoRsp[size];
        }
    };
}
