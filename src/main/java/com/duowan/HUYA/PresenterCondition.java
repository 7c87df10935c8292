/*
 * Holds four nullable strings as a Jce struct and converts it to and from Jce bytes and Android
 * parcels. writeTo emits sColName, sLogic, sType and sValue under tags 0 to 3 but skips any that
 * are null. readFrom reads the same tags as optional strings, so the tag numbers in both methods
 * must stay in step. writeToParcel stores the Jce encoding as one byte array, which CREATOR wraps
 * in an input stream and decodes into a new instance. equals, hashCode and display go over the
 * same four fields.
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

public class PresenterCondition extends JceStruct implements Cloneable, Parcelable {
    /**
     * Fields start as empty strings, but the four-argument constructor stores whatever it is
     * given, including null.
     */
    @Nullable
    public String sColName = "";
    @Nullable
    public String sLogic = "";
    @Nullable
    public String sType = "";
    @Nullable
    public String sValue = "";

    public PresenterCondition() {
    }

    public PresenterCondition(@Nullable String sColName, @Nullable String sLogic, @Nullable String sType, @Nullable String sValue) {
        this.sColName = sColName;
        this.sLogic = sLogic;
        this.sType = sType;
        this.sValue = sValue;
    }

    public String className() {
        return "HUYA.PresenterCondition";
    }

    @Override
    public Object clone() {
        try {
            // Object.clone copies the four string references, and strings are immutable, so
            // neither copy can alter the other's values.
            Object obj = super.clone();
            return obj;
        } catch (CloneNotSupportedException e) {
        }
        return null;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void display(StringBuilder builder, int level) {
        JceDisplayer displayer = new JceDisplayer(builder, level);
        displayer.display(this.sColName, "sColName");
        displayer.display(this.sLogic, "sLogic");
        displayer.display(this.sType, "sType");
        displayer.display(this.sValue, "sValue");
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (other == null) {
            return false;
        }
        // Requires the exact class, so a subclass instance is never equal even when all four
        // strings match.
        if (PresenterCondition.class != other.getClass()) {
            return false;
        }
        PresenterCondition condition = (PresenterCondition) other;
        return (JceUtil.equals(this.sColName, condition.sColName)) && (JceUtil.equals(this.sLogic, condition.sLogic)) && (JceUtil.equals(this.sType, condition.sType)) && (JceUtil.equals(this.sValue, condition.sValue));
    }

    public String fullClassName() {
        return "com.duowan.HUYA.PresenterCondition";
    }

    @Override
    public int hashCode() {
        // Combines the per-field hashes of the four fields that equals compares, in the same
        // order, so equal conditions hash alike.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.sColName), JceUtil.hashCode(this.sLogic), JceUtil.hashCode(this.sType), JceUtil.hashCode(this.sValue)});
    }

    @Override
    public void readFrom(JceInputStream stream) {
        this.sColName = stream.readString(0, false);
        this.sLogic = stream.readString(1, false);
        this.sType = stream.readString(2, false);
        this.sValue = stream.readString(3, false);
    }

    @Override
    public void writeTo(JceOutputStream stream) {
        // A null field is left out of the stream rather than written. readFrom reads every tag
        // with required set to false, which lets the decoder accept such a gap.
        if (this.sColName != null) {
            stream.write(this.sColName, 0);
        }
        if (this.sLogic != null) {
            stream.write(this.sLogic, 1);
        }
        if (this.sType != null) {
            stream.write(this.sType, 2);
        }
        if (this.sValue != null) {
            stream.write(this.sValue, 3);
        }
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream stream = new JceOutputStream();
        writeTo(stream);
        parcel.writeByteArray(stream.toByteArray());
    }

    public static final Parcelable.Creator<PresenterCondition> CREATOR = new Parcelable.Creator<PresenterCondition>() {
        @Override
        public PresenterCondition[] newArray(int size) {
            return new PresenterCondition[size];
        }

        @Override
        public PresenterCondition createFromParcel(Parcel parcel) {
            // Reads back the single byte array from writeToParcel. The instance starts with empty
            // strings from the no-argument constructor before readFrom assigns each tag's result.
            byte[] bytes = parcel.createByteArray();
            JceInputStream stream = new JceInputStream();
            stream.warp(bytes);
            PresenterCondition condition = new PresenterCondition();
            condition.readFrom(stream);
            return condition;
        }
    };
}
