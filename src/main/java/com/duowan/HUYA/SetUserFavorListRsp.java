/*
 * Wraps a single message string as a JCE struct at tag 0, with writeTo and readFrom as the
 * matching ends of the encoding. The Parcelable methods move it between Android components by
 * storing that encoding as one byte array and decoding it on the other side. Unlike the request
 * types, it needs no cached template, because a string is read directly.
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

public class SetUserFavorListRsp extends JceStruct implements Cloneable, Parcelable {
    /**
     * Starts as an empty string, but the one-argument constructor can set it to null, and writeTo
     * then leaves tag 0 out.
     */
    @Nullable
    public String sMsg = "";

    public SetUserFavorListRsp() {
    }

    public SetUserFavorListRsp(String sMsg) {
        this.sMsg = sMsg;
    }

    public String className() {
        return "HUYA.SetUserFavorListRsp";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.SetUserFavorListRsp";
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void writeTo(JceOutputStream jceOutputStream) {
        String msg = this.sMsg;
        if (msg != null) {
            jceOutputStream.write(msg, 0);
        }
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void readFrom(JceInputStream jceInputStream) {
        // Read as optional, so an encoding made from a null sMsg, which has no tag 0, still
        // decodes.
        this.sMsg = jceInputStream.readString(0, false);
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void display(StringBuilder sb, int level) {
        new JceDisplayer(sb, level).display(this.sMsg, "sMsg");
    }

    @Override // com.duowan.taf.jce.JceStruct
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || SetUserFavorListRsp.class != obj.getClass()) {
            return false;
        }
        // The exact class match above guarantees that this cast succeeds.
        return JceUtil.equals(this.sMsg, ((SetUserFavorListRsp) obj).sMsg);
    }

    @Override // com.duowan.taf.jce.JceStruct
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.sMsg)});
    }

    @Override // com.duowan.taf.jce.JceStruct
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    @Override
    public int describeContents() {
        // Returning 0 declares that the parcel holds no file descriptors; only a byte array is
        // written.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    public static final Parcelable.Creator<SetUserFavorListRsp> CREATOR = new Parcelable.Creator<SetUserFavorListRsp>() {

        @Override
        public SetUserFavorListRsp createFromParcel(Parcel parcel) {
            // Reverses writeToParcel: the byte array written there is read back, attached as the
            // input buffer, and decoded into a fresh instance.
            byte[] bytes = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(bytes);
            SetUserFavorListRsp setUserFavorListRsp = new SetUserFavorListRsp();
            setUserFavorListRsp.readFrom(jceInputStream);
            return setUserFavorListRsp;
        }

        @Override
        public SetUserFavorListRsp[] newArray(int size) {
            return new SetUserFavorListRsp[size];
        }
    };
}
