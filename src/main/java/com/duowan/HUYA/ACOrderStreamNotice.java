/*
 * Holds a stream notice linking one id to two parties, each with a uid, nickname and avatar
 * string, plus a skill's id, name and icon and three integer counters. The thirteen fields are
 * encoded as JCE tags 0 to 12 by writeTo and decoded under the same tags by readFrom. For Android
 * parcels, writeToParcel turns the writeTo output into one byte array and CREATOR rebuilds an
 * instance from it through readFrom. equals, hashCode and display all cover every field in tag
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

public class ACOrderStreamNotice extends JceStruct implements Cloneable, Parcelable {
    /**
     * The long and int fields default to zero and are written on every writeTo call whatever their
     * value.
     */
    public long lPid = 0;
    public long lBossUid = 0;
    /**
     * The six String fields default to empty, not null; setting one to null makes writeTo drop its
     * tag.
     */
    @Nullable
    public String sBossNick = "";
    @Nullable
    public String sBossAvatar = "";
    public long lMasterUid = 0;
    @Nullable
    public String sMasterNick = "";
    @Nullable
    public String sMasterAvatar = "";
    public int iSkillId = 0;
    @Nullable
    public String sSkillName = "";
    @Nullable
    public String sSkillIcon = "";
    public int iNum = 0;
    public int iLevel = 0;
    public int iDuration = 0;

    public ACOrderStreamNotice() {
    }

    /**
     * Parameters follow tag order 0 to 12, so argument position matches the encoded layout; values
     * are stored without checks.
     */
    public ACOrderStreamNotice(long lPid, long lBossUid, String sBossNick, String sBossAvatar, long lMasterUid, String sMasterNick, String sMasterAvatar, int iSkillId, String sSkillName, String sSkillIcon, int iNum, int iLevel, int iDuration) {
        this.lPid = lPid;
        this.lBossUid = lBossUid;
        this.sBossNick = sBossNick;
        this.sBossAvatar = sBossAvatar;
        this.lMasterUid = lMasterUid;
        this.sMasterNick = sMasterNick;
        this.sMasterAvatar = sMasterAvatar;
        this.iSkillId = iSkillId;
        this.sSkillName = sSkillName;
        this.sSkillIcon = sSkillIcon;
        this.iNum = iNum;
        this.iLevel = iLevel;
        this.iDuration = iDuration;
    }

    public String fullClassName() {
        return "com.duowan.HUYA.ACOrderStreamNotice";
    }

    public String className() {
        return "HUYA.ACOrderStreamNotice";
    }

    /**
     * Shallow copy from Object.clone; all fields are primitives or immutable strings, so the copy
     * and the original change independently.
     */
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    /**
     * Appends each field with its name to sb at the given indent level, in the same tag order used
     * for encoding.
     */
    public void display(StringBuilder sb, int level) {
        JceDisplayer displayer = new JceDisplayer(sb, level);
        displayer.display(this.lPid, "lPid");
        displayer.display(this.lBossUid, "lBossUid");
        displayer.display(this.sBossNick, "sBossNick");
        displayer.display(this.sBossAvatar, "sBossAvatar");
        displayer.display(this.lMasterUid, "lMasterUid");
        displayer.display(this.sMasterNick, "sMasterNick");
        displayer.display(this.sMasterAvatar, "sMasterAvatar");
        displayer.display(this.iSkillId, "iSkillId");
        displayer.display(this.sSkillName, "sSkillName");
        displayer.display(this.sSkillIcon, "sSkillIcon");
        displayer.display(this.iNum, "iNum");
        displayer.display(this.iLevel, "iLevel");
        displayer.display(this.iDuration, "iDuration");
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }

        // Requires the exact class; a subclass instance is never equal even with the same fields.
        if (obj == null || obj.getClass() != ACOrderStreamNotice.class) {
            return false;
        }

        ACOrderStreamNotice t = (ACOrderStreamNotice) obj;
        return JceUtil.equals(this.lPid, t.lPid) && JceUtil.equals(this.lBossUid, t.lBossUid) && JceUtil.equals(this.sBossNick, t.sBossNick) && JceUtil.equals(this.sBossAvatar, t.sBossAvatar) && JceUtil.equals(this.lMasterUid, t.lMasterUid) && JceUtil.equals(this.sMasterNick, t.sMasterNick) && JceUtil.equals(this.sMasterAvatar, t.sMasterAvatar) && JceUtil.equals(this.iSkillId, t.iSkillId) && JceUtil.equals(this.sSkillName, t.sSkillName) && JceUtil.equals(this.sSkillIcon, t.sSkillIcon) && JceUtil.equals(this.iNum, t.iNum) && JceUtil.equals(this.iLevel, t.iLevel) && JceUtil.equals(this.iDuration, t.iDuration);
    }

    public int hashCode() {
        // Folds the hashes of all thirteen fields compared in equals, in tag order, so equal
        // objects always hash alike.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.lPid), JceUtil.hashCode(this.lBossUid), JceUtil.hashCode(this.sBossNick), JceUtil.hashCode(this.sBossAvatar), JceUtil.hashCode(this.lMasterUid), JceUtil.hashCode(this.sMasterNick), JceUtil.hashCode(this.sMasterAvatar), JceUtil.hashCode(this.iSkillId), JceUtil.hashCode(this.sSkillName), JceUtil.hashCode(this.sSkillIcon), JceUtil.hashCode(this.iNum), JceUtil.hashCode(this.iLevel), JceUtil.hashCode(this.iDuration)});
    }

    public void readFrom(JceInputStream jceInputStream) {
        // Every tag is read as optional; numeric fields pass their current value as the fallback
        // for a tag missing from the input, so a default-constructed object keeps zeros there.
        this.lPid = jceInputStream.read(this.lPid, 0, false);
        this.lBossUid = jceInputStream.read(this.lBossUid, 1, false);
        this.sBossNick = jceInputStream.readString(2, false);
        this.sBossAvatar = jceInputStream.readString(3, false);
        this.lMasterUid = jceInputStream.read(this.lMasterUid, 4, false);
        this.sMasterNick = jceInputStream.readString(5, false);
        this.sMasterAvatar = jceInputStream.readString(6, false);
        this.iSkillId = jceInputStream.read(this.iSkillId, 7, false);
        this.sSkillName = jceInputStream.readString(8, false);
        this.sSkillIcon = jceInputStream.readString(9, false);
        this.iNum = jceInputStream.read(this.iNum, 10, false);
        this.iLevel = jceInputStream.read(this.iLevel, 11, false);
        this.iDuration = jceInputStream.read(this.iDuration, 12, false);
    }

    /**
     * Ascending tag order matches readFrom; strings are written only when non-null, so with
     * sBossAvatar and sSkillIcon null the output skips tags 3 and 9 but still holds all numeric
     * tags.
     */
    public void writeTo(JceOutputStream jceOutputStream) {
        jceOutputStream.write(this.lPid, 0);
        jceOutputStream.write(this.lBossUid, 1);
        if (this.sBossNick != null) {
            jceOutputStream.write(this.sBossNick, 2);
        }
        if (this.sBossAvatar != null) {
            jceOutputStream.write(this.sBossAvatar, 3);
        }
        jceOutputStream.write(this.lMasterUid, 4);
        if (this.sMasterNick != null) {
            jceOutputStream.write(this.sMasterNick, 5);
        }
        if (this.sMasterAvatar != null) {
            jceOutputStream.write(this.sMasterAvatar, 6);
        }
        jceOutputStream.write(this.iSkillId, 7);
        if (this.sSkillName != null) {
            jceOutputStream.write(this.sSkillName, 8);
        }
        if (this.sSkillIcon != null) {
            jceOutputStream.write(this.sSkillIcon, 9);
        }
        jceOutputStream.write(this.iNum, 10);
        jceOutputStream.write(this.iLevel, 11);
        jceOutputStream.write(this.iDuration, 12);
    }

    public int describeContents() {
        return 0;
    }

    /**
     * Serializes via writeTo into a new buffer and writes it as one byte array; flags are not
     * used.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream apos = new JceOutputStream();
        writeTo(apos);
        parcel.writeByteArray(apos.toByteArray());
    }

    public static final Parcelable.Creator<ACOrderStreamNotice> CREATOR = new Parcelable.Creator<ACOrderStreamNotice>() {
        // Must read the array that writeToParcel wrote at this position; the bytes are wrapped in
        // a JCE input stream and decoded by readFrom into a new object.
        public ACOrderStreamNotice createFromParcel(Parcel parcel) {
            byte[] bs = parcel.createByteArray();
            JceInputStream bais = new JceInputStream();
            bais.warp(bs);
            ACOrderStreamNotice simpleData = new ACOrderStreamNotice();
            simpleData.readFrom(bais);
            return simpleData;
        }

        // Returns an array of nulls of the requested size, as Parcelable.Creator requires for
        // typed-array reads.
        public ACOrderStreamNotice[] newArray(int size) {
            return new ACOrderStreamNotice[size];
        }
    };
}
