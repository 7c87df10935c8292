/*
 * Describes one entry made of a guardian uid, nickname, level, end time and two month counters,
 * encoded as a JCE struct with tags 0 to 5. readFrom and writeTo must give each field the same
 * tag: uid 0, nick 1, level 2, end time 3, iUseMonth 4 and iLeftMonth 5. The Parcel path reuses
 * this encoding by storing the writeTo bytes as one array and decoding them in CREATOR.
 * GuardianNoticeInfoList holds these as list elements and builds a blank one as its decoding
 * template.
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

public class GuardianNoticeInfo extends JceStruct implements Cloneable, Parcelable {
    public long lEndTime = 0;
    public long lGuardianUid = 0;
    public int iLeftMonth = 0;
    public int iLevel = 0;

    @Nullable
    public String sGuardianNick = "";
    public int iUseMonth = 0;

    /**
     * Returns null instead of throwing if the superclass refuses to clone.
     */
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        // Fields are displayed in tag order, not in the order they are declared.
        jceDisplayer.display(this.lGuardianUid, "lGuardianUid");
        jceDisplayer.display(this.sGuardianNick, "sGuardianNick");
        jceDisplayer.display(this.iLevel, "iLevel");
        jceDisplayer.display(this.lEndTime, "lEndTime");
        jceDisplayer.display(this.iUseMonth, "iUseMonth");
        jceDisplayer.display(this.iLeftMonth, "iLeftMonth");
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || GuardianNoticeInfo.class != obj.getClass()) {
            return false;
        }
        GuardianNoticeInfo guardianNoticeInfo = (GuardianNoticeInfo) obj;
        // All six fields must match, and each is compared through JceUtil.equals in tag order.
        return JceUtil.equals(this.lGuardianUid, guardianNoticeInfo.lGuardianUid) && JceUtil.equals(this.sGuardianNick, guardianNoticeInfo.sGuardianNick) && JceUtil.equals(this.iLevel, guardianNoticeInfo.iLevel) && JceUtil.equals(this.lEndTime, guardianNoticeInfo.lEndTime) && JceUtil.equals(this.iUseMonth, guardianNoticeInfo.iUseMonth) && JceUtil.equals(this.iLeftMonth, guardianNoticeInfo.iLeftMonth);
    }

    public int hashCode() {
        // Folds the six per-field hashes with Arrays.hashCode. Any field added to equals must also
        // be added here, so that equal objects keep equal hashes.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.lGuardianUid), JceUtil.hashCode(this.sGuardianNick), JceUtil.hashCode(this.iLevel), JceUtil.hashCode(this.lEndTime), JceUtil.hashCode(this.iUseMonth), JceUtil.hashCode(this.iLeftMonth)});
    }

    public void readFrom(JceInputStream jceInputStream) {
        // Each primitive passes its current value as the fallback, so any missing tag leaves that
        // field at its prior value, which is 0 on a fresh instance.
        this.lGuardianUid = jceInputStream.read(this.lGuardianUid, 0, false);
        // The nickname has no fallback, so the field always takes the result of readString, even
        // when tag 1 is missing.
        this.sGuardianNick = jceInputStream.readString(1, false);
        this.iLevel = jceInputStream.read(this.iLevel, 2, false);
        this.lEndTime = jceInputStream.read(this.lEndTime, 3, false);
        this.iUseMonth = jceInputStream.read(this.iUseMonth, 4, false);
        this.iLeftMonth = jceInputStream.read(this.iLeftMonth, 5, false);
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        jceOutputStream.write(this.lGuardianUid, 0);
        String nick = this.sGuardianNick;
        // A null nickname is left out, so tag 1 is absent and readFrom treats it as a missing
        // optional field.
        if (nick != null) {
            jceOutputStream.write(nick, 1);
        }
        // The remaining primitives are always written, so their tags are always present.
        jceOutputStream.write(this.iLevel, 2);
        jceOutputStream.write(this.lEndTime, 3);
        jceOutputStream.write(this.iUseMonth, 4);
        jceOutputStream.write(this.iLeftMonth, 5);
    }

    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    public GuardianNoticeInfo() {
    }

    public int describeContents() {
        return 0;
    }

    /**
     * Parameters follow tag order. The nickname may be null, in which case writeTo omits it.
     */
    public GuardianNoticeInfo(long lGuardianUid, String sGuardianNick, int iLevel, long lEndTime, int iUseMonth, int iLeftMonth) {
        this.lGuardianUid = lGuardianUid;
        this.sGuardianNick = sGuardianNick;
        this.iLevel = iLevel;
        this.lEndTime = lEndTime;
        this.iUseMonth = iUseMonth;
        this.iLeftMonth = iLeftMonth;
    }

    public String className() {
        return "HUYA.GuardianNoticeInfo";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.GuardianNoticeInfo";
    }

    public static final Creator<GuardianNoticeInfo> CREATOR = new Creator<GuardianNoticeInfo>() {
        public GuardianNoticeInfo createFromParcel(Parcel parcel) {
            // Decodes the single byte array written by writeToParcel through readFrom into a fresh
            // instance.
            byte[] bytes = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(bytes);
            GuardianNoticeInfo guardianNoticeInfo = new GuardianNoticeInfo();
            guardianNoticeInfo.readFrom(jceInputStream);
            return guardianNoticeInfo;
        }

        public GuardianNoticeInfo[] newArray(int size) {
            return new GuardianNoticeInfo[size];
        }
    };
}
