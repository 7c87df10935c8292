/*
 * Carries two longs and three optional strings and converts them between the JCE tagged stream and
 * an Android Parcel. writeTo puts the fields under tags 0 through 4 and omits any string that is
 * null, and readFrom reads the same tags in the same order. writeToParcel stores that encoding as
 * one byte array, and CREATOR decodes it back through readFrom. equals, hashCode and display cover
 * all five fields in tag order.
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

public class AuditorItem extends JceStruct implements Cloneable, Parcelable {
    /**
     * Reverses writeToParcel: it reads one byte array, wraps it in a stream and fills a new
     * instance through readFrom.
     */
    public static final Parcelable.Creator<AuditorItem> CREATOR = new Parcelable.Creator<AuditorItem>() {
        @Override
        public AuditorItem createFromParcel(Parcel parcel) {
            byte[] createByteArray = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(createByteArray);
            AuditorItem auditorItem = new AuditorItem();
            auditorItem.readFrom(jceInputStream);
            return auditorItem;
        }

        @Override
        public AuditorItem[] newArray(int size) {
            return new AuditorItem[size];
        }
    };
    /**
     * Numbers default to zero and strings to empty, so a default instance writes all five tags.
     */
    public long lUid = 0;
    public long lYYID = 0;

    @Nullable
    public String sNick = "";

    @Nullable
    public String sAvatarUrl = "";

    @Nullable
    public String sHuyaId = "";

    public AuditorItem() {
    }

    /**
     * Parameters follow tag order 0 through 4; null strings are kept as given and later left out
     * by writeTo.
     */
    public AuditorItem(long lUid, long lYYID, String sNick, String sAvatarUrl, String sHuyaId) {
        this.lUid = lUid;
        this.lYYID = lYYID;
        this.sNick = sNick;
        this.sAvatarUrl = sAvatarUrl;
        this.sHuyaId = sHuyaId;
    }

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
        jceDisplayer.display(this.lUid, "lUid");
        jceDisplayer.display(this.lYYID, "lYYID");
        jceDisplayer.display(this.sNick, "sNick");
        jceDisplayer.display(this.sAvatarUrl, "sAvatarUrl");
        jceDisplayer.display(this.sHuyaId, "sHuyaId");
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
        if (obj == null || AuditorItem.class != obj.getClass()) {
            return false;
        }
        AuditorItem auditorItem = (AuditorItem) obj;
        // All five fields must match, compared with JceUtil.equals, and the exact class check
        // keeps subclasses unequal.
        return JceUtil.equals(this.lUid, auditorItem.lUid) && JceUtil.equals(this.lYYID, auditorItem.lYYID) && JceUtil.equals(this.sNick, auditorItem.sNick) && JceUtil.equals(this.sAvatarUrl, auditorItem.sAvatarUrl) && JceUtil.equals(this.sHuyaId, auditorItem.sHuyaId);
    }

    public String fullClassName() {
        return "com.duowan.HUYA.AuditorItem";
    }

    public String className() {
        return "HUYA.AuditorItem";
    }

    @Override
    public int hashCode() {
        // Uses the five fields in equals order, keeping equal items at equal hashes.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.lUid), JceUtil.hashCode(this.lYYID), JceUtil.hashCode(this.sNick), JceUtil.hashCode(this.sAvatarUrl), JceUtil.hashCode(this.sHuyaId)});
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        // Tag numbers mirror writeTo (0 and 1 for the longs, 2 to 4 for the strings); each read is
        // marked not required.
        this.lUid = jceInputStream.read(this.lUid, 0, false);
        this.lYYID = jceInputStream.read(this.lYYID, 1, false);
        this.sNick = jceInputStream.readString(2, false);
        this.sAvatarUrl = jceInputStream.readString(3, false);
        this.sHuyaId = jceInputStream.readString(4, false);
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        jceOutputStream.write(this.lUid, 0);
        jceOutputStream.write(this.lYYID, 1);
        // Each string is written only if it is non-null; for example, new AuditorItem(5, 7, null,
        // "a", "b") writes tags 0, 1, 3 and 4 and omits tag 2.
        String nick = this.sNick;
        if (nick != null) {
            jceOutputStream.write(nick, 2);
        }
        String avatarUrl = this.sAvatarUrl;
        if (avatarUrl != null) {
            jceOutputStream.write(avatarUrl, 3);
        }
        String huyaId = this.sHuyaId;
        if (huyaId != null) {
            jceOutputStream.write(huyaId, 4);
        }
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // Serialises through writeTo into a fresh stream, so the Parcel bytes always match the JCE
        // encoding.
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }
}
