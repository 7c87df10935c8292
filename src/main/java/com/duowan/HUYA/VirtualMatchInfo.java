/*
 * Holds settings for a virtual match, seven strings and one int flag, and converts them to and
 * from the JCE tagged binary format. readFrom and writeTo tie each field to a fixed tag from 0 to
 * 7, and the Parcelable path reuses them: writeToParcel encodes the struct into one byte array and
 * CREATOR decodes that array into a new instance. equals, hashCode and display walk the same eight
 * fields in the same order, so a field added to one belongs in all of them.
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

public class VirtualMatchInfo extends JceStruct implements Cloneable, Parcelable {

    /**
     * Each string field starts as an empty string but may be set to null, in which case writeTo
     * leaves its tag out.
     */
    @Nullable
    public String sMatchId = "";

    @Nullable
    public String sBack = "";

    @Nullable
    public String sCloseIcon = "";

    @Nullable
    public String sButton = "";

    @Nullable
    public String sBottomIcon = "";

    @Nullable
    public String sTransparentBottomIcon = "";

    @Nullable
    public String sGiftIcon = "";

    /**
     * Written under tag 7 on every encode, as an int has no null case to skip.
     */
    public int iShowBottomIcon = 0;

    /**
     * Gives back null instead of throwing if super.clone raises CloneNotSupportedException.
     */
    @Override
    public Object clone() {
        VirtualMatchInfo o = null;
        try {
            o = (VirtualMatchInfo) super.clone();
        } catch (CloneNotSupportedException ex) {
        }
        return o;
    }

    public VirtualMatchInfo() {
    }

    public VirtualMatchInfo(String sMatchId, String sBack, String sCloseIcon, String sButton, String sBottomIcon, String sTransparentBottomIcon, String sGiftIcon, int iShowBottomIcon) {
        this.sMatchId = sMatchId;
        this.sBack = sBack;
        this.sCloseIcon = sCloseIcon;
        this.sButton = sButton;
        this.sBottomIcon = sBottomIcon;
        this.sTransparentBottomIcon = sTransparentBottomIcon;
        this.sGiftIcon = sGiftIcon;
        this.iShowBottomIcon = iShowBottomIcon;
    }

    public String className() {
        return "HUYA.VirtualMatchInfo";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.VirtualMatchInfo";
    }

    @Override
    public void display(StringBuilder sb, int level) {
        JceDisplayer jd = new JceDisplayer(sb, level);
        jd.display(this.sMatchId, "sMatchId");
        jd.display(this.sBack, "sBack");
        jd.display(this.sCloseIcon, "sCloseIcon");
        jd.display(this.sButton, "sButton");
        jd.display(this.sBottomIcon, "sBottomIcon");
        jd.display(this.sTransparentBottomIcon, "sTransparentBottomIcon");
        jd.display(this.sGiftIcon, "sGiftIcon");
        jd.display(this.iShowBottomIcon, "iShowBottomIcon");
    }

    /**
     * Demands the exact same runtime class, so a subclass instance is never equal, then compares
     * all eight fields with JceUtil.equals.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o)
            return true;
        if (null == o)
            return false;
        if (VirtualMatchInfo.class != o.getClass())
            return false;
        VirtualMatchInfo t = (VirtualMatchInfo) o;
        return (JceUtil.equals(this.sMatchId, t.sMatchId)
                && JceUtil.equals(this.sBack, t.sBack)
                && JceUtil.equals(this.sCloseIcon, t.sCloseIcon)
                && JceUtil.equals(this.sButton, t.sButton)
                && JceUtil.equals(this.sBottomIcon, t.sBottomIcon)
                && JceUtil.equals(this.sTransparentBottomIcon, t.sTransparentBottomIcon)
                && JceUtil.equals(this.sGiftIcon, t.sGiftIcon)
                && JceUtil.equals(this.iShowBottomIcon, t.iShowBottomIcon));
    }

    /**
     * Arrays.hashCode folds the eight per-field hashes as r = 31*r + h starting from r = 1; with
     * just h0 and h1 that would be 31*(31 + h0) + h1. Hashing the same fields as equals keeps
     * equal objects on equal hashes.
     */
    @Override
    public int hashCode() {
        int __result[] = new int[8];
        __result[0] = JceUtil.hashCode(sMatchId);
        __result[1] = JceUtil.hashCode(sBack);
        __result[2] = JceUtil.hashCode(sCloseIcon);
        __result[3] = JceUtil.hashCode(sButton);
        __result[4] = JceUtil.hashCode(sBottomIcon);
        __result[5] = JceUtil.hashCode(sTransparentBottomIcon);
        __result[6] = JceUtil.hashCode(sGiftIcon);
        __result[7] = JceUtil.hashCode(iShowBottomIcon);
        return Arrays.hashCode(__result);
    }

    /**
     * Each field is read by its tag with the required flag false; the int read also receives the
     * current iShowBottomIcon alongside tag 7.
     */
    @Override
    public void readFrom(JceInputStream _is) {
        this.sMatchId = _is.readString(0, false);
        this.sBack = _is.readString(1, false);
        this.sCloseIcon = _is.readString(2, false);
        this.sButton = _is.readString(3, false);
        this.sBottomIcon = _is.readString(4, false);
        this.sTransparentBottomIcon = _is.readString(5, false);
        this.sGiftIcon = _is.readString(6, false);
        this.iShowBottomIcon = _is.read(this.iShowBottomIcon, 7, false);
    }

    /**
     * Tags must match readFrom; a null string is skipped, not written, so the decoder sees its tag
     * as absent.
     */
    @Override
    public void writeTo(JceOutputStream _os) {
        if (null != this.sMatchId) {
            _os.write(this.sMatchId, 0);
        }
        if (null != this.sBack) {
            _os.write(this.sBack, 1);
        }
        if (null != this.sCloseIcon) {
            _os.write(this.sCloseIcon, 2);
        }
        if (null != this.sButton) {
            _os.write(this.sButton, 3);
        }
        if (null != this.sBottomIcon) {
            _os.write(this.sBottomIcon, 4);
        }
        if (null != this.sTransparentBottomIcon) {
            _os.write(this.sTransparentBottomIcon, 5);
        }
        if (null != this.sGiftIcon) {
            _os.write(this.sGiftIcon, 6);
        }
        _os.write(this.iShowBottomIcon, 7);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Ignores flags; the whole struct travels as one JCE byte array that CREATOR must read back
     * with the same tag layout.
     */
    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        final JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        parcel.writeByteArray(_os.toByteArray());
    }

    /**
     * Reads the byte array written by writeToParcel, hands it to the stream through warp, and
     * decodes it with readFrom into a new instance.
     */
    public static final Creator<VirtualMatchInfo> CREATOR = new Creator<VirtualMatchInfo>() {
        @Override
        public VirtualMatchInfo createFromParcel(Parcel source) {
            final byte bytes[] = source.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.warp(bytes);
            VirtualMatchInfo _t = new VirtualMatchInfo();
            _t.readFrom(_is);
            return _t;
        }

        @Override
        public VirtualMatchInfo[] newArray(int size) {
            return new VirtualMatchInfo[size];
        }
    };
}
