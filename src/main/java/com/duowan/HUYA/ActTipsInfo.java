/*
 * Holds one tips record of two longs, five strings and three ints, and moves it through JCE tagged
 * encoding and Android parcels. writeTo and readFrom pair each field with a fixed tag from 0 to 9.
 * The parcel path reuses them: writeToParcel encodes with writeTo and stores the bytes as one byte
 * array, and CREATOR reads that array back, wraps it in a JceInputStream and fills a fresh
 * instance with readFrom. equals, hashCode and display all visit the same ten fields in the same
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

public class ActTipsInfo extends JceStruct
        implements Cloneable, Parcelable {

    /**
     * Tag 0 on the wire; readFrom hands the current value to read as its fallback and marks the
     * tag as not required.
     */
    public long lUid = 0L;

    public long lPid = 0L;

    /**
     * May hold null, for example when passed to the constructor; writeTo then leaves tag 2 out of
     * the stream entirely.
     */
    @Nullable
    public String sTipsId = "";

    @Nullable
    public String sEntraIconUrl = "";

    @Nullable
    public String sBubbleIconUrl = "";

    @Nullable
    public String sBubbleText = "";

    @Nullable
    public String sJumpUrl = "";

    public int iShowMode = 0;

    public int iShowTime = 0;

    public int iRedDot = 0;

    /**
     * CREATOR builds objects through this constructor and then fills them with readFrom.
     */
    public ActTipsInfo() {
    }

    /**
     * Stores each argument as given, nulls included, with no range checks on the ints or longs.
     */
    public ActTipsInfo(long lUid,
                       long lPid,
                       String sTipsId,
                       String sEntraIconUrl,
                       String sBubbleIconUrl,
                       String sBubbleText,
                       String sJumpUrl,
                       int iShowMode,
                       int iShowTime,
                       int iRedDot) {
        this.lUid = lUid;
        this.lPid = lPid;
        this.sTipsId = sTipsId;
        this.sEntraIconUrl = sEntraIconUrl;
        this.sBubbleIconUrl = sBubbleIconUrl;
        this.sBubbleText = sBubbleText;
        this.sJumpUrl = sJumpUrl;
        this.iShowMode = iShowMode;
        this.iShowTime = iShowTime;
        this.iRedDot = iRedDot;
    }

    public Object clone() {
        Object o = null;
        try {
            // Object.clone copies all ten fields; they are primitives or immutable Strings, so the
            // copy shares nothing that can be changed through the original.
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    @Override
    public void display(StringBuilder builder, int level) {
        JceDisplayer displayer = new JceDisplayer(builder, level);
        displayer.display(this.lUid, "lUid");
        displayer.display(this.lPid, "lPid");
        displayer.display(this.sTipsId, "sTipsId");
        displayer.display(this.sEntraIconUrl, "sEntraIconUrl");
        displayer.display(this.sBubbleIconUrl, "sBubbleIconUrl");
        displayer.display(this.sBubbleText, "sBubbleText");
        displayer.display(this.sJumpUrl, "sJumpUrl");
        displayer.display(this.iShowMode, "iShowMode");
        displayer.display(this.iShowTime, "iShowTime");
        displayer.display(this.iRedDot, "iRedDot");
    }

    public boolean equals(Object object) {
        if (this == object) {
            return true;
        } else if (object == null) {
            return false;
        } else if (ActTipsInfo.class != object.getClass()) {
            return false;
        } else {
            ActTipsInfo other = (ActTipsInfo) object;
            // Checks the fields in tag order and stops at the first pair that differs.
            return JceUtil.equals(this.lUid, other.lUid) && JceUtil.equals(this.lPid, other.lPid) &&
                    JceUtil.equals(this.sTipsId, other.sTipsId) && JceUtil.equals(this.sEntraIconUrl, other.sEntraIconUrl) &&
                    JceUtil.equals(this.sBubbleIconUrl, other.sBubbleIconUrl) && JceUtil.equals(this.sBubbleText, other.sBubbleText) &&
                    JceUtil.equals(this.sJumpUrl, other.sJumpUrl) && JceUtil.equals(this.iShowMode, other.iShowMode) &&
                    JceUtil.equals(this.iShowTime, other.iShowTime) && JceUtil.equals(this.iRedDot, other.iRedDot);
        }
    }

    public String fullClassName() {
        return "com.duowan.HUYA.ActTipsInfo";
    }

    public String className() {
        return "HUYA.ActTipsInfo";
    }

    public int hashCode() {
        // Combines the ten field hashes in a fixed order; with two values a and b, Arrays.hashCode
        // would give 31*(31+a)+b. Objects that are equal under equals get the same hash because
        // both methods use the same fields.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.lUid), JceUtil.hashCode(this.lPid),
                JceUtil.hashCode(this.sTipsId), JceUtil.hashCode(this.sEntraIconUrl), JceUtil.hashCode(this.sBubbleIconUrl), JceUtil.hashCode(this.sBubbleText),
                JceUtil.hashCode(this.sJumpUrl), JceUtil.hashCode(this.iShowMode), JceUtil.hashCode(this.iShowTime),
                JceUtil.hashCode(this.iRedDot)});
    }

    /**
     * Each tag read here must match the tag that writeTo uses for the same field, or values land
     * in the wrong fields.
     */
    public void readFrom(JceInputStream stream) {
        this.lUid = stream.read(this.lUid, 0, false);
        this.lPid = stream.read(this.lPid, 1, false);
        this.sTipsId = stream.readString(2, false);
        this.sEntraIconUrl = stream.readString(3, false);
        this.sBubbleIconUrl = stream.readString(4, false);
        this.sBubbleText = stream.readString(5, false);
        this.sJumpUrl = stream.readString(6, false);
        this.iShowMode = stream.read(this.iShowMode, 7, false);
        this.iShowTime = stream.read(this.iShowTime, 8, false);
        this.iRedDot = stream.read(this.iRedDot, 9, false);
    }

    /**
     * The primitive fields are always written and the strings only when non-null. The tags 0 to 9
     * are the wire contract with readFrom, so renumbering one breaks data that was already
     * encoded.
     */
    public void writeTo(JceOutputStream stream) {
        stream.write(this.lUid, 0);
        stream.write(this.lPid, 1);
        if (this.sTipsId != null) {
            stream.write(this.sTipsId, 2);
        }
        if (this.sEntraIconUrl != null) {
            stream.write(this.sEntraIconUrl, 3);
        }
        if (this.sBubbleIconUrl != null) {
            stream.write(this.sBubbleIconUrl, 4);
        }
        if (this.sBubbleText != null) {
            stream.write(this.sBubbleText, 5);
        }
        if (this.sJumpUrl != null) {
            stream.write(this.sJumpUrl, 6);
        }
        stream.write(this.iShowMode, 7);
        stream.write(this.iShowTime, 8);
        stream.write(this.iRedDot, 9);
    }


    /**
     * return flags bitmask
     */
    @Override
    public int describeContents() {
        // Returns 0 because the parcel holds only a byte array and no file descriptors.
        return 0;
    }

    /**
     * Flatten this object in to a Parcel.
     *
     * @param out The Parcel in which the object should be written.
     * @param flags
     */
    @Override
    public void writeToParcel(Parcel out, int flags) {
        // Encodes the whole object in JCE form first, so the parcel carries only that encoded
        // data.
        JceOutputStream tJceOutputStream = new JceOutputStream();
        writeTo(tJceOutputStream);
        out.writeByteArray(tJceOutputStream.toByteArray());
    }

    public static final Creator<ActTipsInfo> CREATOR = new Creator<ActTipsInfo>() {
        /**
         * Create a new instance of the Parcelable class, instantiating it
         * from the given Parcel whose data had previously been written by
         * {@link Parcelable#writeToParcel Parcelable.writeToParcel()}.
         *
         * @param source The Parcel to read the object's data from.
         * @return Returns a new instance of the Parcelable class.
         */
        @Override
        public ActTipsInfo createFromParcel(Parcel source) {
            // createByteArray reads back the single array that writeToParcel wrote with
            // writeByteArray.
            byte[] b = source.createByteArray();
            JceInputStream tJceInputStream = new JceInputStream();
            tJceInputStream.warp(b);
            ActTipsInfo result = new ActTipsInfo();
            // Tags missing from the bytes leave the defaults set by the field initializers for the
            // primitive fields.
            result.readFrom(tJceInputStream);
            return result;
        }

        /**
         * Create a new array of the Parcelable class.
         *
         * @param size Size of the array.
         * @return Returns an array of the Parcelable class, with every entry
         * initialized to null.
         */
        @Override
        public ActTipsInfo[] newArray(int size) {
            // The entries start as null, and the caller fills them.
            return new ActTipsInfo[size];
        }
    };
}
