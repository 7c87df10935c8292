/*
 * Represents one vote choice as a title and a picture URL string, encoded under JCE tags 0 and 1.
 * VoteInfo keeps a list of these and seeds its decode template with one default instance. The
 * Parcelable methods wrap the JCE bytes in a Parcel byte array, and CREATOR rebuilds an instance
 * by decoding that array through readFrom.
 */
package com.duowan.HUYAVIDEO;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class VoteOption extends JceStruct implements Cloneable, Parcelable {
    @Nullable
    public String sTitle = "";

    @Nullable
    public String sPicUrl = "";

    public VoteOption() {
    }

    /**
     * Stores both arguments as given, null included; a null value means writeTo omits that tag.
     */
    public VoteOption(String sTitle, String sPicUrl) {
        this.sTitle = sTitle;
        this.sPicUrl = sPicUrl;
    }

    public static final Creator<VoteOption> CREATOR = new Creator<VoteOption>() {
        @Override
        public VoteOption createFromParcel(Parcel parcel) {
            // Reads back the single byte array that writeToParcel stored and decodes it into a new
            // default instance.
            byte[] bytes = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(bytes);
            VoteOption jceStruct = new VoteOption();
            jceStruct.readFrom(jceInputStream);
            return jceStruct;
        }

        @Override
        public VoteOption[] newArray(int size) {
            return new VoteOption[size];
        }
    };

    @Override
    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(this.sTitle, "sTitle");
        jceDisplayer.display(this.sPicUrl, "sPicUrl");
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || VoteOption.class != obj.getClass()) {
            return false;
        }
        VoteOption jceStruct = (VoteOption) obj;
        // Both strings must match, and class identity is checked first, so a subclass never
        // compares equal.
        if (JceUtil.equals(this.sTitle, jceStruct.sTitle) && JceUtil.equals(this.sPicUrl, jceStruct.sPicUrl)) {
            return true;
        }
        return false;
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.sTitle), JceUtil.hashCode(this.sPicUrl)});
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        // Both strings are read as optional tags. The numbers 0 and 1 must stay aligned with
        // writeTo, or the title and picture URL swap after a round trip.
        this.sTitle = jceInputStream.readString(0, false);
        this.sPicUrl = jceInputStream.readString(1, false);
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        // Each string is written only when not null, so an option with both fields null encodes to
        // an empty tag set.
        String title = this.sTitle;
        if (title != null) {
            jceOutputStream.write(title, 0);
        }
        String picUrl = this.sPicUrl;
        if (picUrl != null) {
            jceOutputStream.write(picUrl, 1);
        }
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        byte[] jceBytes = jceOutputStream.toByteArray();
        parcel.writeByteArray(jceBytes);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @SuppressWarnings("NullableProblems")
    @Override
    public Object clone() {
        try {
            // Both fields are immutable Strings, so the shallow copy from Object.clone never
            // shares changeable state with the original.
            return super.clone();
        } catch (CloneNotSupportedException exception) {
        }
        return null;
    }

    public String className() {
        return "HUYAVIDEO.VoteOption";
    }

    public String fullClassName() {
        return "com.duowan.HUYAVIDEO.VoteOption";
    }
}
