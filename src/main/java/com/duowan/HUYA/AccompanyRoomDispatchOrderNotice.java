/*
 * Holds one dispatch-order notice as a tagged JCE struct: a pid, an optional invitation, master
 * counts, several integer times and flags, a message, an elapsed-seconds value and an optional
 * skill profile. writeTo encodes the fields under tags 0, 1 and 3 to 12, and readFrom decodes the
 * same tags, so the two must change together. writeToParcel and CREATOR wrap that encoding in a
 * byte array to pass the object through an Android Parcel. equals, hashCode and display each walk
 * the same twelve fields.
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

public class AccompanyRoomDispatchOrderNotice extends JceStruct implements Cloneable, Parcelable {
    /**
     * Prototype handed to the stream when decoding tag 1 so it knows which struct type to build;
     * it is static, so every instance shares it, and it is created on the first readFrom call.
     */
    public static OrderInvitationInfo cache_tInvitation;
    /**
     * Same role as cache_tInvitation, but for the skill profile under tag 12.
     */
    public static AccompanySkillProfile cache_tSkill;
    public long lPid = 0;
    @Nullable
    public OrderInvitationInfo tInvitation = null;
    public int iAllMasterCount = 0;
    public int iInvitedMasterCount = 0;
    public int iLastSendInvitationTime = 0;
    public int iVersion = 0;
    public int iTimestamp = 0;
    public int iStop = 0;
    public int iPublishTime = 0;
    @Nullable
    public String sMesasage = "";
    public int iEscapedSeconds = 0;
    @Nullable
    public AccompanySkillProfile tSkill = null;
    /**
     * Rebuilds an instance from a parcel by taking back the byte array written by writeToParcel
     * and decoding it with readFrom, so both sides rely on the same tag layout.
     */
    public static final Creator<AccompanyRoomDispatchOrderNotice> CREATOR = new Creator<AccompanyRoomDispatchOrderNotice>() {
        @Override // android.os.Parcelable.Creator
        public AccompanyRoomDispatchOrderNotice createFromParcel(Parcel parcel) {
            byte[] createByteArray = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(createByteArray);
            AccompanyRoomDispatchOrderNotice accompanyRoomDispatchOrderNotice = new AccompanyRoomDispatchOrderNotice();
            accompanyRoomDispatchOrderNotice.readFrom(jceInputStream);
            return accompanyRoomDispatchOrderNotice;
        }

        @Override // android.os.Parcelable.Creator
        public AccompanyRoomDispatchOrderNotice[] newArray(int size) {
            return new AccompanyRoomDispatchOrderNotice[size];
        }
    };

    /**
     * Object.clone makes a shallow copy, so the copy shares tInvitation, tSkill and the message
     * string with the original.
     */
    @Override
    public Object clone() {
        try {
            return (AccompanyRoomDispatchOrderNotice) super.clone();
        } catch (CloneNotSupportedException unused) {
            return null;
        }
    }

    public AccompanyRoomDispatchOrderNotice() {
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(this.lPid, "lPid");
        jceDisplayer.display((JceStruct) this.tInvitation, "tInvitation");
        jceDisplayer.display(this.iAllMasterCount, "iAllMasterCount");
        jceDisplayer.display(this.iInvitedMasterCount, "iInvitedMasterCount");
        jceDisplayer.display(this.iLastSendInvitationTime, "iLastSendInvitationTime");
        jceDisplayer.display(this.iVersion, "iVersion");
        jceDisplayer.display(this.iTimestamp, "iTimestamp");
        jceDisplayer.display(this.iStop, "iStop");
        jceDisplayer.display(this.iPublishTime, "iPublishTime");
        jceDisplayer.display(this.sMesasage, "sMesasage");
        jceDisplayer.display(this.iEscapedSeconds, "iEscapedSeconds");
        jceDisplayer.display((JceStruct) this.tSkill, "tSkill");
    }

    @Override // com.duowan.taf.jce.JceStruct
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Requires the exact same class, so a subclass instance never equals a base instance even
        // with matching fields.
        if (obj == null || AccompanyRoomDispatchOrderNotice.class != obj.getClass()) {
            return false;
        }
        AccompanyRoomDispatchOrderNotice accompanyRoomDispatchOrderNotice = (AccompanyRoomDispatchOrderNotice) obj;
        return JceUtil.equals(this.lPid, accompanyRoomDispatchOrderNotice.lPid) && JceUtil.equals(this.tInvitation, accompanyRoomDispatchOrderNotice.tInvitation) && JceUtil.equals(this.iAllMasterCount, accompanyRoomDispatchOrderNotice.iAllMasterCount) && JceUtil.equals(this.iInvitedMasterCount, accompanyRoomDispatchOrderNotice.iInvitedMasterCount) && JceUtil.equals(this.iLastSendInvitationTime, accompanyRoomDispatchOrderNotice.iLastSendInvitationTime) && JceUtil.equals(this.iVersion, accompanyRoomDispatchOrderNotice.iVersion) && JceUtil.equals(this.iTimestamp, accompanyRoomDispatchOrderNotice.iTimestamp) && JceUtil.equals(this.iStop, accompanyRoomDispatchOrderNotice.iStop) && JceUtil.equals(this.iPublishTime, accompanyRoomDispatchOrderNotice.iPublishTime) && JceUtil.equals(this.sMesasage, accompanyRoomDispatchOrderNotice.sMesasage) && JceUtil.equals(this.iEscapedSeconds, accompanyRoomDispatchOrderNotice.iEscapedSeconds) && JceUtil.equals(this.tSkill, accompanyRoomDispatchOrderNotice.tSkill);
    }

    @Override // com.duowan.taf.jce.JceStruct
    public int hashCode() {
        // Hashes the same twelve fields that equals compares, in the same order, so equal notices
        // give equal hash codes.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.lPid), JceUtil.hashCode(this.tInvitation), JceUtil.hashCode(this.iAllMasterCount), JceUtil.hashCode(this.iInvitedMasterCount), JceUtil.hashCode(this.iLastSendInvitationTime), JceUtil.hashCode(this.iVersion), JceUtil.hashCode(this.iTimestamp), JceUtil.hashCode(this.iStop), JceUtil.hashCode(this.iPublishTime), JceUtil.hashCode(this.sMesasage), JceUtil.hashCode(this.iEscapedSeconds), JceUtil.hashCode(this.tSkill)});
    }

    /**
     * Every read passes false, so a missing tag does not fail the decode; for the numeric fields
     * the current value is handed in as the fallback, which keeps the default of zero when the tag
     * is absent. Tag 2 is never read, matching writeTo, which never writes it.
     */
    @Override // com.duowan.taf.jce.JceStruct
    public void readFrom(JceInputStream jceInputStream) {
        this.lPid = jceInputStream.read(this.lPid, 0, false);
        if (cache_tInvitation == null) {
            cache_tInvitation = new OrderInvitationInfo();
        }
        // The cached prototype only tells the stream the expected type; the field receives
        // whatever read returns.
        this.tInvitation = (OrderInvitationInfo) jceInputStream.read((JceStruct) cache_tInvitation, 1, false);
        this.iAllMasterCount = jceInputStream.read(this.iAllMasterCount, 3, false);
        this.iInvitedMasterCount = jceInputStream.read(this.iInvitedMasterCount, 4, false);
        this.iLastSendInvitationTime = jceInputStream.read(this.iLastSendInvitationTime, 5, false);
        this.iVersion = jceInputStream.read(this.iVersion, 6, false);
        this.iTimestamp = jceInputStream.read(this.iTimestamp, 7, false);
        this.iStop = jceInputStream.read(this.iStop, 8, false);
        this.iPublishTime = jceInputStream.read(this.iPublishTime, 9, false);
        // Unlike the numeric reads, no current value is passed here, so the result comes entirely
        // from the stream.
        this.sMesasage = jceInputStream.readString(10, false);
        this.iEscapedSeconds = jceInputStream.read(this.iEscapedSeconds, 11, false);
        if (cache_tSkill == null) {
            cache_tSkill = new AccompanySkillProfile();
        }
        this.tSkill = (AccompanySkillProfile) jceInputStream.read((JceStruct) cache_tSkill, 12, false);
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void writeTo(JceOutputStream jceOutputStream) {
        // Writes fields in ascending tag order, 0, 1, then 3 to 12, mirroring readFrom.
        jceOutputStream.write(this.lPid, 0);
        OrderInvitationInfo orderInvitationInfo = this.tInvitation;
        // Null object fields are skipped rather than written, so a reader sees the tag as absent;
        // for example a notice with a null tInvitation has no tag 1 in its bytes.
        if (orderInvitationInfo != null) {
            jceOutputStream.write((JceStruct) orderInvitationInfo, 1);
        }
        jceOutputStream.write(this.iAllMasterCount, 3);
        jceOutputStream.write(this.iInvitedMasterCount, 4);
        jceOutputStream.write(this.iLastSendInvitationTime, 5);
        jceOutputStream.write(this.iVersion, 6);
        jceOutputStream.write(this.iTimestamp, 7);
        jceOutputStream.write(this.iStop, 8);
        jceOutputStream.write(this.iPublishTime, 9);
        String sMesasage = this.sMesasage;
        if (sMesasage != null) {
            jceOutputStream.write(sMesasage, 10);
        }
        jceOutputStream.write(this.iEscapedSeconds, 11);
        AccompanySkillProfile accompanySkillProfile = this.tSkill;
        if (accompanySkillProfile != null) {
            jceOutputStream.write((JceStruct) accompanySkillProfile, 12);
        }
    }

    @Override // android.os.Parcelable
    public int describeContents() {
        return 0;
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel parcel, int flags) {
        // Serialises through writeTo into a fresh byte buffer and stores it as one byte array, the
        // form createFromParcel expects.
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    /**
     * Stores every argument as given, with no copying or null checks, so callers keep sharing the
     * passed invitation and skill objects.
     */
    public AccompanyRoomDispatchOrderNotice(long lPid, OrderInvitationInfo tInvitation, int iAllMasterCount, int iInvitedMasterCount, int iLastSendInvitationTime, int iVersion, int iTimestamp, int iStop, int iPublishTime, String sMesasage, int iEscapedSeconds, AccompanySkillProfile tSkill) {
        this.lPid = lPid;
        this.tInvitation = tInvitation;
        this.iAllMasterCount = iAllMasterCount;
        this.iInvitedMasterCount = iInvitedMasterCount;
        this.iLastSendInvitationTime = iLastSendInvitationTime;
        this.iVersion = iVersion;
        this.iTimestamp = iTimestamp;
        this.iStop = iStop;
        this.iPublishTime = iPublishTime;
        this.sMesasage = sMesasage;
        this.iEscapedSeconds = iEscapedSeconds;
        this.tSkill = tSkill;
    }

    /**
     * Returns a fixed name for the struct's type, independent of any field value; fullClassName
     * below adds the package.
     */
    public String className() {
        return "HUYA.AccompanyRoomDispatchOrderNotice";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.AccompanyRoomDispatchOrderNotice";
    }
}
