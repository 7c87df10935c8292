/*
 * Carries a single optional string, sRoomId, under JCE tag 0. The object converts to and from JCE
 * bytes and to display text, and its Android Parcel form simply wraps those JCE bytes. equals and
 * hashCode depend on sRoomId alone.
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

public class ServerLogin extends JceStruct implements Cloneable, Parcelable {
    public static final Parcelable.Creator<ServerLogin> CREATOR;
    @Nullable
    public String sRoomId = "";

    public ServerLogin() {
    }

    public ServerLogin(String sRoomId) {
        this.sRoomId = sRoomId;
    }

    public String className() {
        return "HUYA.ServerLogin";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.ServerLogin";
    }

    /**
     * A null sRoomId is not written and leaves tag 0 absent, so an object holding null contributes
     * no bytes at all.
     */
    @Override // com.duowan.taf.jce.JceStruct
    public void writeTo(JceOutputStream jceOutputStream) {
        String sRoomId = this.sRoomId;
        if (sRoomId != null) {
            jceOutputStream.write(sRoomId, 0);
        }
    }

    static {
        CREATOR = new Parcelable.Creator<ServerLogin>() {

            @Override // android.os.Parcelable.Creator
            public ServerLogin createFromParcel(Parcel parcel) {
                // Fills the fresh object with readFrom, using the same bytes that writeToParcel
                // stored.
                ServerLogin serverLogin = new ServerLogin();
                byte[] byteArray = parcel.createByteArray();
                JceInputStream jceInputStream = new JceInputStream();
                jceInputStream.warp(byteArray);
                serverLogin.readFrom(jceInputStream);
                return serverLogin;
            }

            @Override // android.os.Parcelable.Creator
            public ServerLogin[] newArray(int size) {
                return new ServerLogin[size];
            }
        };
    }

    public void display(StringBuilder sb, int level) {
        new JceDisplayer(sb, level).display(this.sRoomId, "sRoomId");
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Exact class match, so a subclass instance never compares equal even with the same
        // sRoomId.
        if (obj == null || ServerLogin.class != obj.getClass()) {
            return false;
        }
        return JceUtil.equals(this.sRoomId, ((ServerLogin) obj).sRoomId);
    }

    /**
     * Shallow copy through Object.clone; the only field is an immutable String, so nothing mutable
     * is shared.
     */
    public Object clone() {
        try {
            return (ServerLogin) super.clone();
        } catch (CloneNotSupportedException unused) {
            return null;
        }
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.sRoomId)});
    }

    /**
     * Tag 0 must match writeTo, and the false flag lets the tag be missing from the bytes.
     */
    public void readFrom(JceInputStream jceInputStream) {
        this.sRoomId = jceInputStream.readString(0, false);
    }

    public int describeContents() {
        return 0;
    }

    /**
     * Serialises with writeTo and stores the result as one byte array, the form that
     * createFromParcel expects.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }
}
