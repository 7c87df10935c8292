/*
 * Holds three strings for a user entry and encodes them as a JCE struct under tags 0, 1 and 2.
 * writeTo skips any null string, and readFrom reads every tag as optional, so the encoded form may
 * lack any of the three. Parcel support passes the writeTo bytes through a single byte array and
 * rebuilds a fresh instance with readFrom.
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

public class LuckyBagUsr extends JceStruct implements Cloneable, Parcelable {

    /**
     * All three strings start empty, not null, so a fresh instance writes all three tags.
     */
    @Nullable
    public String sNick = "";

    @Nullable
    public String sAvatar = "";

    @Nullable
    public String sHuyaId = "";

    public LuckyBagUsr() {
    }

    /**
     * Returns null instead of throwing when super.clone raises CloneNotSupportedException.
     */
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    /**
     * Accepts null for any field, and writeTo then leaves that tag out.
     */
    public LuckyBagUsr(String sNick, String sAvatar, String sHuyaId) {
        this.sNick = sNick;
        this.sAvatar = sAvatar;
        this.sHuyaId = sHuyaId;
    }

    public String className() {
        return "HUYA.LuckyBagUsr";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.LuckyBagUsr";
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer _os = new JceDisplayer(sb, level);
        _os.display(this.sNick, "sNick");
        _os.display(this.sAvatar, "sAvatar");
        _os.display(this.sHuyaId, "sHuyaId");
    }

    /**
     * Requires the exact class, then compares the three strings.
     */
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null) {
            return false;
        }
        if (LuckyBagUsr.class != o.getClass()) {
            return false;
        }
        LuckyBagUsr other = (LuckyBagUsr) o;
        return JceUtil.equals(this.sNick, other.sNick) && JceUtil.equals(this.sAvatar, other.sAvatar) && JceUtil.equals(this.sHuyaId, other.sHuyaId);
    }

    /**
     * Arrays.hashCode folds the three field hashes a, b and c as ((31 + a) * 31 + b) * 31 + c,
     * which equals 29791 + 961a + 31b + c. Swapping two values therefore generally changes the
     * hash.
     */
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.sNick), JceUtil.hashCode(this.sAvatar), JceUtil.hashCode(this.sHuyaId)});
    }

    /**
     * Unlike the numeric reads in the other structs, readString takes no default value. Each field
     * is therefore always assigned whatever the stream returns for its tag.
     */
    public void readFrom(JceInputStream _is) {
        this.sNick = _is.readString(0, false);
        this.sAvatar = _is.readString(1, false);
        this.sHuyaId = _is.readString(2, false);
    }

    /**
     * Tag numbers must match readFrom. Each string is written only when it is non-null.
     */
    public void writeTo(JceOutputStream _os) {
        String sNick = this.sNick;
        if (sNick != null) {
            _os.write(sNick, 0);
        }
        String sAvatar = this.sAvatar;
        if (sAvatar != null) {
            _os.write(sAvatar, 1);
        }
        String sHuyaId = this.sHuyaId;
        if (sHuyaId != null) {
            _os.write(sHuyaId, 2);
        }
    }

    public int describeContents() {
        return 0;
    }

    /**
     * Ignores flags and writes the struct as one byte array produced by writeTo.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        byte[] bytes = jceOutputStream.toByteArray();
        dest.writeByteArray(bytes);
    }

    /**
     * Decodes the parcel's byte array with readFrom into a new LuckyBagUsr.
     */
    public static final Creator<LuckyBagUsr> CREATOR = new Creator<LuckyBagUsr>() {
        @Override
        public LuckyBagUsr createFromParcel(Parcel source) {
            byte[] bytes = source.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(bytes);
            LuckyBagUsr jceStruct = new LuckyBagUsr();
            jceStruct.readFrom(jceInputStream);
            return jceStruct;
        }

        @Override
        public LuckyBagUsr[] newArray(int size) {
            return new LuckyBagUsr[size];
        }
    };
}
