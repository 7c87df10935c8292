/*
 * Holds three string fields (an id, a token and an extra value) and converts them to and from a
 * tagged binary stream under tags 0, 1 and 2. It also converts them to and from Android parcels by
 * wrapping that encoding in one byte array. readFrom and writeTo must use the same tags, and
 * equals, hashCode and display walk the same three fields.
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

public class ExternalUser extends JceStruct implements Cloneable ,Parcelable {

    /**
     * Decodes the byte array written by writeToParcel into a fresh instance through readFrom.
     */
    public static final Parcelable.Creator<ExternalUser> CREATOR = new Parcelable.Creator<ExternalUser>() {
        @Override
        public ExternalUser[] newArray(int size) {
            return new ExternalUser[size];
        }

        @Override
        public ExternalUser createFromParcel(Parcel source) {
            byte[] stream = source.createByteArray();
            JceInputStream jis = new JceInputStream();
            jis.warp(stream);
            ExternalUser jceStruct = new ExternalUser();
            jceStruct.readFrom(jis);
            return jceStruct;
        }
    };

    @Nullable
    public String sId = "";
    @Nullable
    public String sToken = "";
    @Nullable
    public String sOther = "";


    public ExternalUser() {
    }

    /**
     * Stores the three arguments as given; a null argument later makes writeTo skip that field's
     * tag.
     */
    public ExternalUser(String sId, String sToken, String sOther) {
        this.sId = sId;
        this.sToken = sToken;
        this.sOther = sOther;
    }

    public String fullClassName() {
        return "com.duowan.HUYA.ExternalUser";
    }

    public String className() {
        return "HUYA.ExternalUser";
    }


    /**
     * Returns null instead of throwing if super.clone fails with CloneNotSupportedException.
     */
    @Override
    public Object clone() {
        Object obj = null;
        try {
            obj = super.clone();
        } catch (CloneNotSupportedException ignored) {
        }
        return obj;
    }

    @Override
    public void display(StringBuilder stringBuilder, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(stringBuilder, level);
        jceDisplayer.display(this.sId, "sId");
        jceDisplayer.display(this.sToken, "sToken");
        jceDisplayer.display(this.sOther, "sOther");
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Uses an exact class match, so an instance of a subclass never compares equal.
        if (o == null || ExternalUser.class != o.getClass()) {
            return false;
        }
        ExternalUser ExternalUser = (ExternalUser) o;
        return !(!JceUtil.equals(this.sId, ExternalUser.sId) ||
                !JceUtil.equals(this.sToken, ExternalUser.sToken) ||
                !JceUtil.equals(this.sOther, ExternalUser.sOther));
    }

    @Override
    public int hashCode() {
        // Combines the three per-field hashes with Arrays.deepHashCode over the same fields that
        // equals compares, keeping equal objects on equal hashes.
        return Arrays.deepHashCode(new Object[]{Integer.valueOf(JceUtil.hashCode(this.sId)), Integer.valueOf(JceUtil.hashCode(this.sToken)), Integer.valueOf(JceUtil.hashCode(this.sOther))});
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        // Each field is replaced by whatever readString returns, so the "" initializers are not
        // kept as fallbacks when a tag is missing.
        this.sId = jceInputStream.readString(0, false);
        this.sToken = jceInputStream.readString(1, false);
        this.sOther = jceInputStream.readString(2, false);
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        // Each string is written only if non-null. For example, with sToken null the stream
        // carries tags 0 and 2 only, and a later readFrom assigns sToken whatever readString
        // returns for tag 1.
        if (this.sId != null) {
            jceOutputStream.write(this.sId, 0);
        }
        if (this.sToken != null) {
            jceOutputStream.write(this.sToken, 1);
        }
        if (this.sOther != null) {
            jceOutputStream.write(this.sOther, 2);
        }
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Encodes through writeTo and puts the bytes into the parcel as one array for CREATOR to
        // read back.
        JceOutputStream jos = new JceOutputStream();
        this.writeTo(jos);
        dest.writeByteArray(jos.toByteArray());
    }
}
