/*
 * Carries one notice built from lMomId, iMomType, lVoteId, the text sMomContent, the uid lMomUid,
 * a nickname, an avatar link, a section id and name, and sVoteId. It converts the notice to and
 * from the JCE tagged binary format under tags 0 to 9, in declaration order. It holds only numbers
 * and strings, so decoding needs no static template objects. The parcel methods encode through
 * writeTo into one byte array and decode through readFrom, so both paths share a single format.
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

public class FloatMomentNotice extends JceStruct implements Cloneable, Parcelable {
    public long lMomId = 0;
    public int iMomType = 0;
    /**
     * lVoteId (tag 2) and sVoteId (tag 9) are separate fields. No code here keeps them in step or
     * compares one against the other.
     */
    public long lVoteId = 0;
    @Nullable
    public String sMomContent = "";
    public long lMomUid = 0;
    @Nullable
    public String sNick = "";
    @Nullable
    public String sAvatarUrl = "";
    @Nullable
    public String sSectionId = "";
    @Nullable
    public String sSectionName = "";
    @Nullable
    public String sVoteId = "";

    public FloatMomentNotice() {
    }

    @Override
    public Object clone() {
        // Delegates to the superclass clone and returns null only if CloneNotSupportedException is
        // thrown.
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    @Override
    public void display(StringBuilder builder, int indent) {
        // Prints the ten fields under their own names in tag order, at the given indent.
        JceDisplayer displayer = new JceDisplayer(builder, indent);
        displayer.display(this.lMomId, "lMomId");
        displayer.display(this.iMomType, "iMomType");
        displayer.display(this.lVoteId, "lVoteId");
        displayer.display(this.sMomContent, "sMomContent");
        displayer.display(this.lMomUid, "lMomUid");
        displayer.display(this.sNick, "sNick");
        displayer.display(this.sAvatarUrl, "sAvatarUrl");
        displayer.display(this.sSectionId, "sSectionId");
        displayer.display(this.sSectionName, "sSectionName");
        displayer.display(this.sVoteId, "sVoteId");
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        } else if (null == object) {
            return false;
        } else if (FloatMomentNotice.class != object.getClass()) {
            return false;
        } else {
            FloatMomentNotice other = (FloatMomentNotice)object;
            if (!JceUtil.equals(this.lMomId, other.lMomId)) {
                return false;
            } else if (!JceUtil.equals(this.iMomType, other.iMomType)) {
                return false;
            } else if (!JceUtil.equals(this.lVoteId, other.lVoteId)) {
                return false;
            } else if (!JceUtil.equals(this.sMomContent, other.sMomContent)) {
                return false;
            } else if (!JceUtil.equals(this.lMomUid, other.lMomUid)) {
                return false;
            } else if (!JceUtil.equals(this.sNick, other.sNick)) {
                return false;
            } else if (!JceUtil.equals(this.sAvatarUrl, other.sAvatarUrl)) {
                return false;
            } else if (!JceUtil.equals(this.sSectionId, other.sSectionId)) {
                return false;
            } else if (!JceUtil.equals(this.sSectionName, other.sSectionName)) {
                return false;
            } else {
                return JceUtil.equals(this.sVoteId, other.sVoteId);
            }
        }
    }

    public String fullClassName() {
        return "com.duowan.HUYA.FloatMomentNotice";
    }

    @Override
    public int hashCode() {
        // Hashes the same ten fields that equals compares, so two equal notices always share a
        // hash code.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.lMomId), JceUtil.hashCode(this.iMomType), JceUtil.hashCode(this.lVoteId), JceUtil.hashCode(this.sMomContent), JceUtil.hashCode(this.lMomUid), JceUtil.hashCode(this.sNick), JceUtil.hashCode(this.sAvatarUrl), JceUtil.hashCode(this.sSectionId), JceUtil.hashCode(this.sSectionName), JceUtil.hashCode(this.sVoteId)});
    }

    @Override
    public void readFrom(JceInputStream stream) {
        // Every read is optional. For the numeric fields, the current value is passed as the
        // default and survives when the tag is absent.
        this.lMomId = stream.read(this.lMomId, 0, false);
        this.iMomType = stream.read(this.iMomType, 1, false);
        this.lVoteId = stream.read(this.lVoteId, 2, false);
        // Strings are read by tag alone, with no current value passed in.
        this.sMomContent = stream.readString(3, false);
        this.lMomUid = stream.read(this.lMomUid, 4, false);
        this.sNick = stream.readString(5, false);
        this.sAvatarUrl = stream.readString(6, false);
        this.sSectionId = stream.readString(7, false);
        this.sSectionName = stream.readString(8, false);
        this.sVoteId = stream.readString(9, false);
    }

    public String className() {
        return "HUYA.FloatMomentNotice";
    }

    public FloatMomentNotice(long lMomId, int iMomType, long lVoteId, String sMomContent, long lMomUid, String sNick, String sAvatarUrl, String sSectionId, String sSectionName, String sVoteId) {
        // Stores every argument directly, with no null checks or copying.
        this.lMomId = lMomId;
        this.iMomType = iMomType;
        this.lVoteId = lVoteId;
        this.sMomContent = sMomContent;
        this.lMomUid = lMomUid;
        this.sNick = sNick;
        this.sAvatarUrl = sAvatarUrl;
        this.sSectionId = sSectionId;
        this.sSectionName = sSectionName;
        this.sVoteId = sVoteId;
    }

    @Override
    public void writeTo(JceOutputStream stream) {
        // The numeric fields at tags 0, 1, 2 and 4 are always written. Each string is written only
        // when it is not null.
        stream.write(this.lMomId, 0);
        stream.write(this.iMomType, 1);
        stream.write(this.lVoteId, 2);
        // A null string leaves its tag out of the encoding rather than writing an empty value.
        if (null != this.sMomContent) {
            stream.write(this.sMomContent, 3);
        }

        stream.write(this.lMomUid, 4);
        if (null != this.sNick) {
            stream.write(this.sNick, 5);
        }

        if (null != this.sAvatarUrl) {
            stream.write(this.sAvatarUrl, 6);
        }

        if (null != this.sSectionId) {
            stream.write(this.sSectionId, 7);
        }

        if (null != this.sSectionName) {
            stream.write(this.sSectionName, 8);
        }

        if (null != this.sVoteId) {
            stream.write(this.sVoteId, 9);
        }

    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // The struct's JCE encoding goes into the parcel as a single byte array, which
        // createFromParcel must read back in one piece.
        JceOutputStream stream = new JceOutputStream();
        this.writeTo(stream);
        parcel.writeByteArray(stream.toByteArray());
    }

    public static final Creator<FloatMomentNotice> CREATOR = new Creator<FloatMomentNotice>() {
        // Undoes writeToParcel by wrapping the stored array in a new input stream and decoding it
        // into a fresh default-constructed notice.
        public FloatMomentNotice createFromParcel(Parcel parcel) {
            byte[] bytes = parcel.createByteArray();
            JceInputStream stream = new JceInputStream();
            stream.warp(bytes);
            FloatMomentNotice notice = new FloatMomentNotice();
            notice.readFrom(stream);
            return notice;
        }

        // Parcel uses this to size arrays of this type. Its elements start as null.
        public FloatMomentNotice[] newArray(int size) {
            return new FloatMomentNotice[size];
        }
    };
}
