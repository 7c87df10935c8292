/*
 * Carries a notice made of an integer type and a message string, encoded as Jce tags 0 and 1.
 * readFrom and writeTo define that tag layout and must stay mirrored. The Parcelable methods wrap
 * the same Jce encoding in a byte array so the object can pass through an Android Parcel. display,
 * equals and hashCode all cover the same two fields in the same order.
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

public class WatchTogetherVipRoomEventNotice extends JceStruct implements Cloneable, Parcelable {
    public static int cache_eType;
    public int eType;
    public String sMessage;

    /**
     * Returns null instead of throwing when cloning is refused, so callers must check the result.
     */
    public Object clone() {
        try {
            return (WatchTogetherVipRoomEventNotice) super.clone();
        } catch (CloneNotSupportedException unused) {
            return null;
        }
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(this.eType, "eType");
        jceDisplayer.display(this.sMessage, "sMessage");
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Only an object of exactly this class can compare equal; a subclass instance never does.
        if (obj != null && WatchTogetherVipRoomEventNotice.class == obj.getClass()) {
            WatchTogetherVipRoomEventNotice watchTogetherVipRoomEventNotice = (WatchTogetherVipRoomEventNotice) obj;
            if (JceUtil.equals(this.eType, watchTogetherVipRoomEventNotice.eType) && JceUtil.equals(this.sMessage, watchTogetherVipRoomEventNotice.sMessage)) {
                return true;
            }
            return false;
        }
        return false;
    }

    public int hashCode() {
        // Combines the two field hashes through an int array, so reordering the entries changes
        // the hash value.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.eType), JceUtil.hashCode(this.sMessage)});
    }

    public void readFrom(JceInputStream jceInputStream) {
        // The current eType is passed as the default for the optional tag 0, so a
        // default-constructed object keeps 0 when the tag is absent.
        this.eType = jceInputStream.read(this.eType, 0, false);
        // The message read receives no current value, unlike the integer read above.
        this.sMessage = jceInputStream.readString(1, false);
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        jceOutputStream.write(this.eType, 0);
        String sMessage = this.sMessage;
        // A null message is not written, so the encoding then holds only tag 0.
        if (sMessage != null) {
            jceOutputStream.write(sMessage, 1);
        }
    }

    public WatchTogetherVipRoomEventNotice() {
        this.eType = 0;
        this.sMessage = "";
    }

    public WatchTogetherVipRoomEventNotice(int eType, String sMessage) {
        // Defaults are set first, then replaced by the arguments; a null message passes straight
        // through to the field.
        this.eType = 0;
        this.sMessage = "";
        this.eType = eType;
        this.sMessage = sMessage;
    }

    public String className() {
        return "HUYA.WatchTogetherVipRoomEventNotice";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.WatchTogetherVipRoomEventNotice";
    }

    @Override // android.os.Parcelable
    public int describeContents() {
        return 0;
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel parcel, int flags) {
        // Encodes with writeTo and stores the result as one byte array; the flags argument is
        // ignored.
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    public static final Parcelable.Creator<WatchTogetherVipRoomEventNotice> CREATOR = new Parcelable.Creator<WatchTogetherVipRoomEventNotice>() { // from class: com.duowan.HUYA.WatchTogetherVipRoomEventNotice.1
        @Override // android.os.Parcelable.Creator
        public WatchTogetherVipRoomEventNotice createFromParcel(Parcel parcel) {
            // Reverses writeToParcel by unwrapping the stored byte array and decoding it into a
            // new default-constructed notice.
            byte[] createByteArray = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(createByteArray);
            WatchTogetherVipRoomEventNotice watchTogetherVipRoomEventNotice = new WatchTogetherVipRoomEventNotice();
            watchTogetherVipRoomEventNotice.readFrom(jceInputStream);
            return watchTogetherVipRoomEventNotice;
        }

        @Override // android.os.Parcelable.Creator
        public WatchTogetherVipRoomEventNotice[] newArray(int size) {
            // Only allocates the array; every slot stays null until filled.
            return new WatchTogetherVipRoomEventNotice[size];
        }
    };
}
