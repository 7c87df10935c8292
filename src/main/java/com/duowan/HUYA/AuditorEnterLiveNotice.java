/*
 * Carries ten fields, among them two optional strings and a nested AuditorRoleControlInfo, and
 * converts them between the JCE tagged stream and an Android Parcel. writeTo emits the fields
 * under tags 0 through 9 and skips null strings and a null nested struct. readFrom reads the same
 * tags. To decode tag 9 it uses a static prototype instance that is created on first use and
 * shared by every later decode. The Parcel path wraps the stream bytes in one byte array, CREATOR
 * rebuilds the object through readFrom, and equals, hashCode and display walk the fields in tag
 * order.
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

public class AuditorEnterLiveNotice extends JceStruct implements Cloneable, Parcelable {
    /**
     * Decodes the byte array written by writeToParcel into a new instance through readFrom.
     */
    public static final Parcelable.Creator<AuditorEnterLiveNotice> CREATOR = new Parcelable.Creator<AuditorEnterLiveNotice>() {
        @Override
        public AuditorEnterLiveNotice createFromParcel(Parcel parcel) {
            byte[] createByteArray = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(createByteArray);
            AuditorEnterLiveNotice auditorEnterLiveNotice = new AuditorEnterLiveNotice();
            auditorEnterLiveNotice.readFrom(jceInputStream);
            return auditorEnterLiveNotice;
        }

        @Override
        public AuditorEnterLiveNotice[] newArray(int size) {
            return new AuditorEnterLiveNotice[size];
        }
    };
    /**
     * Static and shared by all instances. It is created lazily in readFrom and handed to the
     * stream as the prototype for tag 9.
     */
    public static AuditorRoleControlInfo cache_tRoleStatuInfo;
    public int iGHManagerType;
    public int iSendMessagePopUpAmtTime;
    /**
     * Primitive fields default to zero or false, strings to empty, and the nested struct to null,
     * so a default instance omits tag 9 when written.
     */
    public int iUserType = 0;
    public boolean bSendMessagePopUp = false;
    public long lSubcid = 0;
    public long lPermission = 0;

    @Nullable
    public AuditorRoleControlInfo tRoleStatuInfo = null;
    public long lUid = 0;

    @Nullable
    public String sNick = "";

    @Nullable
    public String sSendMessageTips = "";

    /**
     * Leaves the two int fields that have no field initializer at zero explicitly; the other
     * fields keep their declared defaults.
     */
    public AuditorEnterLiveNotice() {
        this.iSendMessagePopUpAmtTime = 0;
        this.iGHManagerType = 0;
    }

    /**
     * The parameters follow tag order 0 through 9. The nested struct is stored as the reference
     * passed in.
     */
    public AuditorEnterLiveNotice(int iUserType, long lUid, String sNick, boolean bSendMessagePopUp, String sSendMessageTips, long lSubcid, int iSendMessagePopUpAmtTime, int iGHManagerType, long lPermission, AuditorRoleControlInfo tRoleStatuInfo) {
        this.iSendMessagePopUpAmtTime = 0;
        this.iGHManagerType = 0;
        this.iUserType = iUserType;
        this.lUid = lUid;
        this.sNick = sNick;
        this.bSendMessagePopUp = bSendMessagePopUp;
        this.sSendMessageTips = sSendMessageTips;
        this.lSubcid = lSubcid;
        this.iSendMessagePopUpAmtTime = iSendMessagePopUpAmtTime;
        this.iGHManagerType = iGHManagerType;
        this.lPermission = lPermission;
        this.tRoleStatuInfo = tRoleStatuInfo;
    }

    /**
     * Delegates to super.clone and returns null if CloneNotSupportedException is thrown.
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
        // Appends each field with its label at the given indent level, ending with the nested
        // struct as tag 9.
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(this.iUserType, "iUserType");
        jceDisplayer.display(this.lUid, "lUid");
        jceDisplayer.display(this.sNick, "sNick");
        jceDisplayer.display(this.bSendMessagePopUp, "bSendMessagePopUp");
        jceDisplayer.display(this.sSendMessageTips, "sSendMessageTips");
        jceDisplayer.display(this.lSubcid, "lSubcid");
        jceDisplayer.display(this.iSendMessagePopUpAmtTime, "iSendMessagePopUpAmtTime");
        jceDisplayer.display(this.iGHManagerType, "iGHManagerType");
        jceDisplayer.display(this.lPermission, "lPermission");
        jceDisplayer.display(this.tRoleStatuInfo, "tRoleStatuInfo");
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || AuditorEnterLiveNotice.class != obj.getClass()) {
            return false;
        }
        AuditorEnterLiveNotice auditorEnterLiveNotice = (AuditorEnterLiveNotice) obj;
        // All ten fields take part, the nested struct included through JceUtil.equals, and only
        // the exact class compares equal.
        return JceUtil.equals(this.iUserType, auditorEnterLiveNotice.iUserType) && JceUtil.equals(this.lUid, auditorEnterLiveNotice.lUid) && JceUtil.equals(this.sNick, auditorEnterLiveNotice.sNick) && JceUtil.equals(this.bSendMessagePopUp, auditorEnterLiveNotice.bSendMessagePopUp) && JceUtil.equals(this.sSendMessageTips, auditorEnterLiveNotice.sSendMessageTips) && JceUtil.equals(this.lSubcid, auditorEnterLiveNotice.lSubcid) && JceUtil.equals(this.iSendMessagePopUpAmtTime, auditorEnterLiveNotice.iSendMessagePopUpAmtTime) && JceUtil.equals(this.iGHManagerType, auditorEnterLiveNotice.iGHManagerType) && JceUtil.equals(this.lPermission, auditorEnterLiveNotice.lPermission) && JceUtil.equals(this.tRoleStatuInfo, auditorEnterLiveNotice.tRoleStatuInfo);
    }

    public String fullClassName() {
        return "com.duowan.HUYA.AuditorEnterLiveNotice";
    }

    public String className() {
        return "HUYA.AuditorEnterLiveNotice";
    }

    @Override
    public int hashCode() {
        // Hashes the same ten fields in equals order, so equal notices hash alike.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.iUserType), JceUtil.hashCode(this.lUid), JceUtil.hashCode(this.sNick), JceUtil.hashCode(this.bSendMessagePopUp), JceUtil.hashCode(this.sSendMessageTips), JceUtil.hashCode(this.lSubcid), JceUtil.hashCode(this.iSendMessagePopUpAmtTime), JceUtil.hashCode(this.iGHManagerType), JceUtil.hashCode(this.lPermission), JceUtil.hashCode(this.tRoleStatuInfo)});
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        // Tags 0 to 8 are read in the same order and numbering that writeTo uses; each read is
        // marked not required.
        this.iUserType = jceInputStream.read(this.iUserType, 0, false);
        this.lUid = jceInputStream.read(this.lUid, 1, false);
        this.sNick = jceInputStream.readString(2, false);
        this.bSendMessagePopUp = jceInputStream.read(this.bSendMessagePopUp, 3, false);
        this.sSendMessageTips = jceInputStream.readString(4, false);
        this.lSubcid = jceInputStream.read(this.lSubcid, 5, false);
        this.iSendMessagePopUpAmtTime = jceInputStream.read(this.iSendMessagePopUpAmtTime, 6, false);
        this.iGHManagerType = jceInputStream.read(this.iGHManagerType, 7, false);
        this.lPermission = jceInputStream.read(this.lPermission, 8, false);
        // The prototype is built only when still null, so the first decode allocates it and later
        // decodes reuse it.
        if (cache_tRoleStatuInfo == null) {
            cache_tRoleStatuInfo = new AuditorRoleControlInfo();
        }
        // The stream read is typed to the prototype, so its result is cast back to the nested
        // struct type.
        this.tRoleStatuInfo = (AuditorRoleControlInfo) jceInputStream.read(cache_tRoleStatuInfo, 9, false);
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        jceOutputStream.write(this.iUserType, 0);
        jceOutputStream.write(this.lUid, 1);
        // A null nickname is skipped, so tag 2 is absent from the encoded bytes instead of written
        // empty.
        String nick = this.sNick;
        if (nick != null) {
            jceOutputStream.write(nick, 2);
        }
        // The boolean and the numeric fields from tag 3 onward are written every time, whatever
        // their values.
        jceOutputStream.write(this.bSendMessagePopUp, 3);
        String sendMessageTips = this.sSendMessageTips;
        if (sendMessageTips != null) {
            jceOutputStream.write(sendMessageTips, 4);
        }
        jceOutputStream.write(this.lSubcid, 5);
        jceOutputStream.write(this.iSendMessagePopUpAmtTime, 6);
        jceOutputStream.write(this.iGHManagerType, 7);
        jceOutputStream.write(this.lPermission, 8);
        // Tag 9 is written only when the nested struct is set; the default null therefore produces
        // no tag 9.
        AuditorRoleControlInfo auditorRoleControlInfo = this.tRoleStatuInfo;
        if (auditorRoleControlInfo != null) {
            jceOutputStream.write(auditorRoleControlInfo, 9);
        }
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // The Parcel holds the complete JCE encoding as one byte array, including the nested
        // struct when present.
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }
}
