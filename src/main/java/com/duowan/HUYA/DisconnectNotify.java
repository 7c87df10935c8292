/*
 * Carries a single token string and encodes it as JCE tag 0, both for the wire format and for
 * Android parceling. writeToParcel wraps the JCE bytes in one byte array and CREATOR decodes them
 * through readFrom, so readFrom and writeTo must keep the same tag.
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

public class DisconnectNotify extends JceStruct implements Cloneable, Parcelable {
    public static final Parcelable.Creator<DisconnectNotify> CREATOR = new Parcelable.Creator<DisconnectNotify>() {
        @Override // android.os.Parcelable.Creator
        public DisconnectNotify createFromParcel(Parcel parcel) {
            // Mirror of writeToParcel: the byte array is the JCE encoding of sToken under tag 0.
            byte[] bytes = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(bytes);
            DisconnectNotify disconnectNotify = new DisconnectNotify();
            disconnectNotify.readFrom(jceInputStream);
            return disconnectNotify;
        }

        @Override // android.os.Parcelable.Creator
        public DisconnectNotify[] newArray(int size) {
            return new DisconnectNotify[size];
        }
    };
    @Nullable
    public String sToken = "";

    @Override // android.os.Parcelable
    public int describeContents() {
        return 0;
    }

    public DisconnectNotify() {
    }

    /**
     * Stores the argument as given, null included; a null token is later left out by writeTo.
     */
    public DisconnectNotify(String sToken) {
        this.sToken = sToken;
    }

    public String className() {
        return "HUYA.DisconnectNotify";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.DisconnectNotify";
    }

    public Object clone() {
        Object copy = null;
        try {
            // A CloneNotSupportedException is swallowed here, which leaves null as the result.
            copy = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return copy;
    }

    public void display(StringBuilder sb, int level) {
        new JceDisplayer(sb, level).display(this.sToken, "sToken");
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || DisconnectNotify.class != obj.getClass()) {
            return false;
        }
        // Equality and hashCode rest only on sToken, so two notifications with the same token act
        // as one key in sets and maps.
        return JceUtil.equals(this.sToken, ((DisconnectNotify) obj).sToken);
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode((Object) this.sToken)});
    }

    public void readFrom(JceInputStream jceInputStream) {
        // Tag 0 is read as optional, and the result replaces sToken outright.
        this.sToken = jceInputStream.readString(0, false);
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        String sToken = this.sToken;
        // Skipping a null token leaves tag 0 out of the output entirely.
        if (sToken != null) {
            jceOutputStream.write(sToken, 0);
        }
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }
}
