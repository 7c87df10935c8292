/*
 * Carries a fan level plus two nickname strings, and converts them to and from JCE tagged bytes
 * and an Android Parcel. iFansLevel, sFansNick and sFansPresenterNick use tags 0, 1 and 2 in both
 * readFrom and writeTo. writeToParcel wraps writeTo's output in one byte array, and CREATOR
 * decodes it through readFrom.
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

public class FansItem extends JceStruct implements Cloneable, Parcelable {
    public static final Creator<FansItem> CREATOR = new Creator<FansItem>() {
        public FansItem createFromParcel(Parcel parcel) {
            byte[] bytes = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(bytes);
            FansItem fansItem = new FansItem();
            fansItem.readFrom(jceInputStream);
            return fansItem;
        }

        public FansItem[] newArray(int size) {
            return new FansItem[size];
        }
    };
    public int iFansLevel = 0;
    /**
     * Both nickname fields default to empty strings but are marked nullable, because the
     * constructor accepts null and writeTo checks for it.
     */
    @Nullable
    public String sFansNick = "";
    @Nullable
    public String sFansPresenterNick = "";

    public int describeContents() {
        return 0;
    }

    public FansItem() {
    }

    /**
     * The arguments follow the tag order 0, 1, 2. Passing the two nicknames swapped would exchange
     * them on the wire.
     */
    public FansItem(int iFansLevel, String sFansNick, String sFansPresenterNick) {
        this.iFansLevel = iFansLevel;
        this.sFansNick = sFansNick;
        this.sFansPresenterNick = sFansPresenterNick;
    }

    public String className() {
        return "HUYA.FansItem";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.FansItem";
    }

    /**
     * Gives null instead of throwing when the superclass clone fails, so callers should check the
     * result.
     */
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public void display(StringBuilder stringBuilder, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(stringBuilder, level);
        jceDisplayer.display(this.iFansLevel, "iFansLevel");
        jceDisplayer.display(this.sFansNick, "sFansNick");
        jceDisplayer.display(this.sFansPresenterNick, "sFansPresenterNick");
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj != null) {
            // Needs the identical class and equal values in all three fields. For example, the
            // same level and nickname with a different presenter nickname is unequal.
            if (FansItem.class == obj.getClass()) {
                FansItem fansItem = (FansItem) obj;
                if (JceUtil.equals(this.iFansLevel, fansItem.iFansLevel) && JceUtil.equals(this.sFansNick, fansItem.sFansNick) && JceUtil.equals(this.sFansPresenterNick, fansItem.sFansPresenterNick)) {
                    return true;
                }
                return false;
            }
        }
        return false;
    }

    public int hashCode() {
        // Hashes the three fields used by equals, so equal items share a hash code.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.iFansLevel), JceUtil.hashCode(this.sFansNick), JceUtil.hashCode(this.sFansPresenterNick)});
    }

    public void readFrom(JceInputStream jceInputStream) {
        // The level is read as optional tag 0 with its current value passed in.
        this.iFansLevel = jceInputStream.read(this.iFansLevel, 0, false);
        // Each string read replaces the field directly, since no current value is handed to
        // readString.
        this.sFansNick = jceInputStream.readString(1, false);
        this.sFansPresenterNick = jceInputStream.readString(2, false);
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        jceOutputStream.write(this.iFansLevel, 0);
        // Each null nickname drops its tag. With only sFansNick null, the stream holds tags 0 and
        // 2.
        if (this.sFansNick != null) {
            jceOutputStream.write(this.sFansNick, 1);
        }
        if (this.sFansPresenterNick != null) {
            jceOutputStream.write(this.sFansPresenterNick, 2);
        }
    }

    /**
     * Always emits one byte array of the JCE encoding, regardless of flags.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }
}
