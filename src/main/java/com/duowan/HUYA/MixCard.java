/*
 * Holds ten fields as a JCE struct and converts them to and from the JCE tagged binary form, using
 * tags 0 through 9 in declaration order. writeTo and readFrom must give each field the same tag.
 * Both Android Parcel paths go through them: writeToParcel encodes with writeTo and stores the
 * bytes as one byte array, and CREATOR decodes that array into a new instance with readFrom.
 * equals, hashCode and display each walk the same ten fields, so a field added to one must be
 * added to all of them. The static cache_mpExtInfo is shared by every instance and is used only by
 * readFrom.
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
import java.util.HashMap;
import java.util.Map;

public class MixCard extends JceStruct implements Cloneable, Parcelable {

    /**
     * iId, iType and iHideTitle are written by every writeTo call with no null guard, unlike the
     * reference fields.
     */
    public int iId = 0;

    /**
     * String fields start as empty strings but may be set to null, and writeTo then leaves their
     * tag out of the output.
     */
    @Nullable
    public String sCoverUrl = "";

    @Nullable
    public String sTitle = "";

    @Nullable
    public String sSubTitle = "";

    @Nullable
    public String sAction = "";

    public int iType = 0;

    @Nullable
    public String sIcon = "";

    public int iHideTitle = 0;

    @Nullable
    public String sContent = "";

    /**
     * Defaults to null, so a new instance writes no tag 9 until a map is assigned.
     */
    @Nullable
    public Map<String, String> mpExtInfo = null;

    public MixCard() {
    }

    /**
     * Delegates to the superclass clone; if that throws CloneNotSupportedException, the exception
     * is swallowed and null is returned, so callers must handle a null result.
     */
    @Override
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    /**
     * Appends each field with its name to the builder through JceDisplayer, at the given nesting
     * level and in tag order.
     */
    @Override
    public void display(StringBuilder stringBuilder, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(stringBuilder, level);
        jceDisplayer.display(this.iId, "iId");
        jceDisplayer.display(this.sCoverUrl, "sCoverUrl");
        jceDisplayer.display(this.sTitle, "sTitle");
        jceDisplayer.display(this.sSubTitle, "sSubTitle");
        jceDisplayer.display(this.sAction, "sAction");
        jceDisplayer.display(this.iType, "iType");
        jceDisplayer.display(this.sIcon, "sIcon");
        jceDisplayer.display(this.iHideTitle, "iHideTitle");
        jceDisplayer.display(this.sContent, "sContent");
        jceDisplayer.display(this.mpExtInfo, "mpExtInfo");
    }

    /**
     * Matches only objects whose class is exactly MixCard, so a subclass instance never matches.
     * It then compares all ten fields pairwise with JceUtil.equals and stops at the first
     * mismatch.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (null == o) {
            return false;
        }
        if (MixCard.class != o.getClass()) {
            return false;
        }

        MixCard other = (MixCard) o;
        return JceUtil.equals(this.iId, other.iId) && 
               JceUtil.equals(this.sCoverUrl, other.sCoverUrl) && 
               JceUtil.equals(this.sTitle, other.sTitle) && 
               JceUtil.equals(this.sSubTitle, other.sSubTitle) && 
               JceUtil.equals(this.sAction, other.sAction) && 
               JceUtil.equals(this.iType, other.iType) && 
               JceUtil.equals(this.sIcon, other.sIcon) && 
               JceUtil.equals(this.iHideTitle, other.iHideTitle) && 
               JceUtil.equals(this.sContent, other.sContent) && 
               JceUtil.equals(this.mpExtInfo, other.mpExtInfo);
    }

    /**
     * Takes one JceUtil hash per field, over the same fields and in the same order as equals, and
     * folds them with Arrays.hashCode so equal cards hash alike. Reordering the array changes
     * every hash.
     */
    @Override
    public int hashCode() {
        final int[] hashes = new int[]{
            JceUtil.hashCode(this.iId),
            JceUtil.hashCode(this.sCoverUrl),
            JceUtil.hashCode(this.sTitle),
            JceUtil.hashCode(this.sSubTitle),
            JceUtil.hashCode(this.sAction),
            JceUtil.hashCode(this.iType),
            JceUtil.hashCode(this.sIcon),
            JceUtil.hashCode(this.iHideTitle),
            JceUtil.hashCode(this.sContent),
            JceUtil.hashCode(this.mpExtInfo)
        };
        return Arrays.hashCode(hashes);
    }

    /**
     * Every tag is read as optional (the false argument). For the int fields the current value is
     * passed in as the fallback, so an int whose tag is absent keeps the value it had.
     */
    @Override
    public void readFrom(JceInputStream jceInputStream) {
        this.iId = jceInputStream.read(this.iId, 0, false);
        this.sCoverUrl = jceInputStream.readString(1, false);
        this.sTitle = jceInputStream.readString(2, false);
        this.sSubTitle = jceInputStream.readString(3, false);
        this.sAction = jceInputStream.readString(4, false);
        this.iType = jceInputStream.read(this.iType, 5, false);
        this.sIcon = jceInputStream.readString(6, false);
        this.iHideTitle = jceInputStream.read(this.iHideTitle, 7, false);
        this.sContent = jceInputStream.readString(8, false);

        // Builds the shared sample map once, with a single empty-string entry, so the stream has
        // the key and value types for tag 9. Later reads reuse it.
        if (null == cache_mpExtInfo) {
            cache_mpExtInfo = new HashMap<>();
            cache_mpExtInfo.put("", "");
        }
        this.mpExtInfo = jceInputStream.read(cache_mpExtInfo, 9, false);
    }

    /**
     * Writes in ascending tag order and skips null references, so those tags are absent from the
     * output.
     */
    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        jceOutputStream.write(this.iId, 0);
        if (null != this.sCoverUrl) {
            jceOutputStream.write(this.sCoverUrl, 1);
        }
        if (null != this.sTitle) {
            jceOutputStream.write(this.sTitle, 2);
        }
        if (null != this.sSubTitle) {
            jceOutputStream.write(this.sSubTitle, 3);
        }
        if (null != this.sAction) {
            jceOutputStream.write(this.sAction, 4);
        }
        jceOutputStream.write(this.iType, 5);
        if (null != this.sIcon) {
            jceOutputStream.write(this.sIcon, 6);
        }
        jceOutputStream.write(this.iHideTitle, 7);
        if (null != this.sContent) {
            jceOutputStream.write(this.sContent, 8);
        }
        if (null != this.mpExtInfo) {
            jceOutputStream.write(this.mpExtInfo, 9);
        }
    }

    /**
     * Static and shared by all instances; it stays null until the first readFrom creates it.
     */
    public static Map<String, String> cache_mpExtInfo;


    /**
     * Stores each argument as given, nulls included; the map is kept by reference.
     */
    public MixCard(int iId, String sCoverUrl, String sTitle, String sSubTitle, String sAction, int iType, String sIcon, int iHideTitle, String sContent, Map<String, String> mpExtInfo) {
        this.iId = iId;
        this.sCoverUrl = sCoverUrl;
        this.sTitle = sTitle;
        this.sSubTitle = sSubTitle;
        this.sAction = sAction;
        this.iType = iType;
        this.sIcon = sIcon;
        this.iHideTitle = iHideTitle;
        this.sContent = sContent;
        this.mpExtInfo = mpExtInfo;
    }

    /**
     * Returns 0 because the parcel holds only a byte array and no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Encodes with writeTo into a new JceOutputStream and writes the result as a single byte
     * array; flags is not used.
     */
    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        this.writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    public static final Creator<MixCard> CREATOR = new Creator<MixCard>() {
        @Override
        public MixCard[] newArray(int size) {
            return new MixCard[size];
        }

        // Reads the byte array, loads it into a JceInputStream through warp, and fills a
        // default-constructed card with readFrom. Int fields whose tags are missing therefore stay
        // 0.
        @Override
        public MixCard createFromParcel(Parcel parcel) {
            byte[] bs = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(bs);
            MixCard mixCard = new MixCard();
            mixCard.readFrom(jceInputStream);
            return mixCard;
        }
    };

    /**
     * Returns the short dotted struct name; fullClassName below returns the Java package-qualified
     * name.
     */
    public String className() {
        return "HUYA.MixCard";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.MixCard";
    }
}
