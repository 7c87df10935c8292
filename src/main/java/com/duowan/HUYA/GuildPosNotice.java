/*
 * Carries a guild id, a user id and an old and a new position value as four long fields under JCE
 * tags 0 to 3, and makes the struct Parcelable. Parcel transfer goes through JCE: writeToParcel
 * encodes with writeTo into a byte array, and CREATOR decodes that array with readFrom. Both
 * methods must agree on the tag numbers. Every field is a primitive, so writeTo writes all four
 * tags and a clone shares no state with the original.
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

public class GuildPosNotice extends JceStruct implements Cloneable, Parcelable {

    public long lGuildId = 0;

    public long lUid = 0;

    /**
     * Held as a long and carried as tag 2. iNewPos below uses tag 3, and the two are kept apart
     * only by these tag numbers.
     */
    public long iOldPos = 0;

    public long iNewPos = 0;

    public GuildPosNotice() {
    }

    public GuildPosNotice(long lGuildId, long lUid, long iOldPos, long iNewPos) {
        this.lGuildId = lGuildId;
        this.lUid = lUid;
        this.iOldPos = iOldPos;
        this.iNewPos = iNewPos;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException unused) {
            return null;
        }
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || GuildPosNotice.class != obj.getClass()) {
            return false;
        }
        GuildPosNotice guildPosNotice = (GuildPosNotice) obj;
        // Compares the four fields in declaration order. The && chain stops at the first field
        // that differs.
        return JceUtil.equals(this.lGuildId, guildPosNotice.lGuildId) && JceUtil.equals(this.lUid, guildPosNotice.lUid) && JceUtil.equals(this.iOldPos, guildPosNotice.iOldPos) && JceUtil.equals(this.iNewPos, guildPosNotice.iNewPos);
    }

    @Override
    public int hashCode() {
        // Per-field hashes go into an int array, and Arrays.hashCode folds them in order as 31*h +
        // e. The result is order-sensitive, so old 1 / new 2 normally hashes differently from old
        // 2 / new 1.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.lGuildId), JceUtil.hashCode(this.lUid), JceUtil.hashCode(this.iOldPos), JceUtil.hashCode(this.iNewPos)});
    }

    public static final Parcelable.Creator<GuildPosNotice> CREATOR = new Parcelable.Creator<GuildPosNotice>() {

        @Override
        public GuildPosNotice createFromParcel(Parcel parcel) {
            // Reads the single byte array written by writeToParcel. The four longs are then
            // decoded from its JCE tags, not from the parcel directly.
            byte[] bytes = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(bytes);
            GuildPosNotice guildPosNotice = new GuildPosNotice();
            guildPosNotice.readFrom(jceInputStream);
            return guildPosNotice;
        }

        @Override
        public GuildPosNotice[] newArray(int size) {
            return new GuildPosNotice[size];
        }
    };

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        byte[] byteArray = jceOutputStream.toByteArray();
        parcel.writeByteArray(byteArray);
    }

    @Override
    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(this.lGuildId, "lGuildId");
        jceDisplayer.display(this.lUid, "lUid");
        jceDisplayer.display(this.iOldPos, "iOldPos");
        jceDisplayer.display(this.iNewPos, "iNewPos");
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        // Each read passes the field's current value as the default and marks the tag as optional.
        // On a freshly built instance that default is 0.
        this.lGuildId = jceInputStream.read(this.lGuildId, 0, false);
        this.lUid = jceInputStream.read(this.lUid, 1, false);
        this.iOldPos = jceInputStream.read(this.iOldPos, 2, false);
        this.iNewPos = jceInputStream.read(this.iNewPos, 3, false);
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        // No null checks are needed here because all four fields are primitive longs. Every call
        // therefore writes tags 0 through 3.
        jceOutputStream.write(this.lGuildId, 0);
        jceOutputStream.write(this.lUid, 1);
        jceOutputStream.write(this.iOldPos, 2);
        jceOutputStream.write(this.iNewPos, 3);
    }

    public String fullClassName() {
        return "com.duowan.HUYA.GuildPosNotice";
    }

    public String className() {
        return "HUYA.GuildPosNotice";
    }
}
