/*
 * Holds a section record of nineteen public fields, among them two Bitmap fields, tab icon
 * strings, icon sizes, a section kind and a position. readFrom and writeTo exchange the seventeen
 * non-Bitmap fields under tags 0 to 16, so the bitmaps are never serialized. equals compares
 * thirteen fields, including the bitmaps, and hashCode mixes eleven of them, each of which equals
 * also compares. The constructor and part of readFrom go through plain setters, while the
 * remaining fields are read and assigned directly.
 */
package com.duowan.HUYA;

import android.graphics.Bitmap;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class MSectionInfoLocal extends JceStruct implements Cloneable {
    public int iId = 0;
    public String sName = "";
    public String sIcon = "";
    public int iType = 0;
    public int iSectionType = 0;
    public String sGameNameShort = "";
    public String sAction = "";
    /**
     * No method here sets the bitmaps. readFrom, writeTo and display skip them, but equals,
     * hashCode and toString include them.
     */
    public Bitmap sBkImageNormal = null;
    public Bitmap sBkImageFocus = null;
    public String sRedDotText = "";
    /**
     * sTabFocusIcon has no accessor. It is serialized under tag 12 and is not part of equals or
     * hashCode.
     */
    public String sTabIcon = "";
    public String sTabFocusIcon = "";
    public long lRedDotTime = 0;
    /**
     * The constructor fills iIconWidth and iIconHeight from its iImageWidth and iImageHeight
     * arguments. The focus sizes are compared in equals but not hashed.
     */
    public int iIconWidth = 0;
    public int iIconHeight = 0;
    public int iIconFocusWidth = 0;
    public int iIconFocusHeight = 0;
    /**
     * iSectionKind and iSectionPosition travel under tags 15 and 16. They have no accessors and
     * are left out of equals and hashCode.
     */
    public int iSectionKind = 0;
    public int iSectionPosition = 0;

    public MSectionInfoLocal() {
    }

    /**
     * The ten arguments go through the setters. sAction, iSectionType, sTabFocusIcon, the focus
     * sizes, the kind and the position keep their defaults (an empty string or 0), and the bitmaps
     * stay null.
     */
    public MSectionInfoLocal(int iId, String sName, String sIcon, int iType, String sGameNameShort, String sRedDotText,
                             String sTabIcon, long lRedDotTime, int iImageWidth, int iImageHeight) {
        setIId(iId);
        setSName(sName);
        setSIcon(sIcon);
        setIType(iType);
        setsGameNameShort(sGameNameShort);
        setsRedDotText(sRedDotText);
        setsTabIcon(sTabIcon);
        setlRedDotTime(lRedDotTime);
        setiIconWidth(iImageWidth);
        setiIconHeight(iImageHeight);
    }

    @Override
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    public String className() {
        return "HUYA.MSectionInfoLocal";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.MSectionInfoLocal";
    }

    @Override
    public void display(StringBuilder sb, int l) {
        JceDisplayer _os = new JceDisplayer(sb, l);
        _os.display(iId, "iId");
        _os.display(sName, "sName");
        _os.display(sIcon, "sIcon");
        _os.display(iType, "iType");
        _os.display(iSectionType, "iSectionType");
        _os.display(sGameNameShort, "sGameNameShort");
        _os.display(sAction, "sAction");
        _os.display(sRedDotText, "sRedDotText");
        _os.display(sTabIcon, "sTabIcon");
        _os.display(sTabFocusIcon, "sTabFocusIcon");
        _os.display(lRedDotTime, "lRedDotTime");
        _os.display(iIconWidth, "iIconWidth");
        _os.display(iIconHeight, "iIconHeight");
        _os.display(iIconFocusWidth, "iIconFocusWidth");
        _os.display(iIconFocusHeight, "iIconFocusHeight");
        _os.display(iSectionKind, "iSectionKind");
        _os.display(iSectionPosition, "iSectionPosition");
    }

    @Override
    public boolean equals(Object o) {
        // There is no same-reference shortcut, so comparing an object with itself still walks
        // every compared field.
        if (o == null) {
            return false;
        }
        // The class is final, so this instanceof test accepts only MSectionInfoLocal itself.
        if (!(o instanceof MSectionInfoLocal)) {
            return false;
        }
        MSectionInfoLocal other = (MSectionInfoLocal) o;
        // sIcon, iType, iSectionType, sTabFocusIcon, iSectionKind and iSectionPosition are not
        // compared, so two records that differ only in those fields are equal.
        return JceUtil.equals(this.iId, other.iId) &&
                JceUtil.equals(this.sName, other.sName) &&
                JceUtil.equals(this.sGameNameShort, other.sGameNameShort) &&
                JceUtil.equals(this.sAction, other.sAction) &&
                JceUtil.equals(this.sRedDotText, other.sRedDotText) &&
                JceUtil.equals(this.sTabIcon, other.sTabIcon) &&
                JceUtil.equals(this.sBkImageNormal, other.sBkImageNormal) &&
                JceUtil.equals(this.sBkImageFocus, other.sBkImageFocus) &&
                this.lRedDotTime == other.lRedDotTime &&
                this.iIconWidth == other.iIconWidth &&
                this.iIconHeight == other.iIconHeight &&
                this.iIconFocusWidth == other.iIconFocusWidth &&
                this.iIconFocusHeight == other.iIconFocusHeight;
    }

    @Override
    public int hashCode() {
        // The String fields here may be null, and a null sName, sGameNameShort, sAction,
        // sRedDotText or sTabIcon contributes 0.
        int result = iId;
        result = 31 * result + (sName == null ? 0 : sName.hashCode());
        result = 31 * result + (sGameNameShort == null ? 0 : sGameNameShort.hashCode());
        result = 31 * result + (sAction == null ? 0 : sAction.hashCode());
        // the bitmaps are null unless set
        result = 31 * result + (sBkImageNormal == null ? 0 : sBkImageNormal.hashCode());
        result = 31 * result + (sBkImageFocus == null ? 0 : sBkImageFocus.hashCode());
        result = 31 * result + (sRedDotText == null ? 0 : sRedDotText.hashCode());
        // The cast keeps only the low 32 bits. 4294967297L (2^32 + 1) adds 1, and 4294967296L adds
        // 0, the same as 0L. Equal values still hash alike.
        result = 31 * result + (int) lRedDotTime;
        result = 31 * result + (sTabIcon == null ? 0 : sTabIcon.hashCode());
        // Only fields that equals compares may be added here. Hashing a field that equals ignores
        // would let equal objects get different hashes.
        result = 31 * result + iIconWidth;
        result = 31 * result + iIconHeight;
        return result;
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // Tags 0 to 16 must match writeTo. The layout differs from MSectionInfo: tag 4 is
        // iSectionType here but sAction there, so bytes from one type do not decode field for
        // field as the other.
        setIId(_is.read(iId, 0, false));
        setSName(_is.readString(1, false));
        setSIcon(_is.readString(2, false));
        setIType(_is.read(iType, 3, false));
        setISectionType(_is.read(iSectionType, 4, false));
        setsGameNameShort(_is.readString(5, false));
        // Assigning directly has the same effect as calling a setter, because the setters only
        // assign.
        sAction = _is.readString(6, false);
        sRedDotText = _is.readString(7, false);
        sTabIcon = _is.readString(8, false);
        setlRedDotTime(_is.read(lRedDotTime, 9, false));
        setiIconWidth(_is.read(iIconWidth, 10, false));
        setiIconHeight(_is.read(iIconHeight, 11, false));
        sTabFocusIcon = _is.readString(12, false);
        iIconFocusWidth = _is.read(iIconFocusWidth, 13, false);
        iIconFocusHeight = _is.read(iIconFocusHeight, 14, false);
        iSectionKind = _is.read(iSectionKind, 15, false);
        iSectionPosition = _is.read(iSectionPosition, 16, false);
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // Ints and the long are always written. Strings are written only when non-null, and the
        // two Bitmap fields are never written.
        _os.write(iId, 0);
        if (null != this.sName) {
            _os.write(this.sName, 1);
        }
        if (null != this.sIcon) {
            _os.write(this.sIcon, 2);
        }
        _os.write(iType, 3);
        _os.write(iSectionType, 4);
        if (null != this.sGameNameShort) {
            _os.write(this.sGameNameShort, 5);
        }
        if (null != this.sAction) {
            _os.write(this.sAction, 6);
        }
        if (null != this.sRedDotText) {
            _os.write(this.sRedDotText, 7);
        }
        if (null != this.sTabIcon) {
            _os.write(this.sTabIcon, 8);
        }
        _os.write(lRedDotTime, 9);
        _os.write(iIconWidth, 10);
        _os.write(iIconHeight, 11);
        if (null != this.sTabFocusIcon) {
            _os.write(this.sTabFocusIcon, 12);
        }
        _os.write(iIconFocusWidth, 13);
        _os.write(iIconFocusHeight, 14);
        _os.write(iSectionKind, 15);
        _os.write(iSectionPosition, 16);
    }

    /**
     * The accessors below only get and set. The setters accept null strings, which hashCode maps
     * to 0 and writeTo skips.
     */
    public int getIId() {
        return this.iId;
    }

    public void setIId(int iId) {
        this.iId = iId;
    }

    public String getSName() {
        return this.sName;
    }

    public void setSName(String sName) {
        this.sName = sName;
    }

    public String getSIcon() {
        return this.sIcon;
    }

    public void setSIcon(String sIcon) {
        this.sIcon = sIcon;
    }

    public int getIType() {
        return this.iType;
    }

    public void setIType(int iType) {
        this.iType = iType;
    }

    public int getISectionType() {
        return iSectionType;
    }

    public void setISectionType(int iSectionType) {
        this.iSectionType = iSectionType;
    }

    public String getsGameNameShort() {
        return sGameNameShort;
    }

    public void setsGameNameShort(String sGameNameShort) {
        this.sGameNameShort = sGameNameShort;
    }

    public long getlRedDotTime() {
        return this.lRedDotTime;
    }

    public void setlRedDotTime(long lRedDotTime) {
        this.lRedDotTime = lRedDotTime;
    }

    public int getiIconWidth() {
        return this.iIconWidth;
    }

    public void setiIconWidth(int iIconWidth) {
        this.iIconWidth = iIconWidth;
    }

    public int getiIconHeight() {
        return this.iIconHeight;
    }

    public void setiIconHeight(int iIconHeight) {
        this.iIconHeight = iIconHeight;
    }

    public String getsRedDotText() {
        return this.sRedDotText;
    }

    public void setsRedDotText(String sRedDotText) {
        this.sRedDotText = sRedDotText;
    }

    public String getsTabIcon() {
        return this.sTabIcon;
    }

    public void setsTabIcon(String sTabIcon) {
        this.sTabIcon = sTabIcon;
    }

    @Override
    public String toString() {
        // String concatenation prints a null string as null inside the quotes, so a null sName and
        // the literal text "null" look the same. The bitmaps appear through their own toString.
        return "MSectionInfoLocal{" +
                "iId=" + iId +
                ", sName='" + sName + '\'' +
                ", sIcon='" + sIcon + '\'' +
                ", iType=" + iType +
                ", iSectionType=" + iSectionType +
                ", sGameNameShort='" + sGameNameShort + '\'' +
                ", sAction='" + sAction + '\'' +
                ", sBkImageNormal=" + sBkImageNormal +
                ", sBkImageFocus=" + sBkImageFocus +
                ", sRedDotText='" + sRedDotText + '\'' +
                ", sTabIcon='" + sTabIcon + '\'' +
                ", sTabFocusIcon='" + sTabFocusIcon + '\'' +
                ", lRedDotTime=" + lRedDotTime +
                ", iIconWidth=" + iIconWidth +
                ", iIconHeight=" + iIconHeight +
                ", iIconFocusWidth=" + iIconFocusWidth +
                ", iIconFocusHeight=" + iIconFocusHeight +
                ", iSectionKind=" + iSectionKind +
                ", iSectionPosition=" + iSectionPosition +
                '}';
    }
}
