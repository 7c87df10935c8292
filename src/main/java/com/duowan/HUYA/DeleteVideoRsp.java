/*
 * holds one text field, sMessage, and converts it to and from a JCE struct that carries it at tag
 * 0. Parcel transport goes through the same path: writeToParcel stores writeTo's bytes, and
 * CREATOR decodes them back through readFrom into a new instance. A string needs no type sample,
 * so no static prototype is kept.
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

public class DeleteVideoRsp extends JceStruct implements Cloneable, Parcelable {
    /**
     * reads back the byte array writeToParcel wrote and decodes it through readFrom into a fresh
     * instance
     */
    public static final Creator<DeleteVideoRsp> CREATOR = new Creator<DeleteVideoRsp>() {
        @Override
        public DeleteVideoRsp[] newArray(int size) {
            return new DeleteVideoRsp[size];
        }

        @Override
        public DeleteVideoRsp createFromParcel(Parcel parcel) {
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(parcel.createByteArray());
            DeleteVideoRsp deleteVideoRsp = new DeleteVideoRsp();
            deleteVideoRsp.readFrom(jceInputStream);
            return deleteVideoRsp;
        }
    };
    /**
     * starts as the empty string, though readFrom replaces it without using this as a fallback
     */
    @Nullable
    public String sMessage = "";

    public String fullClassName() {
        return "com.duowan.HUYA.DeleteVideoRsp";
    }

    public String className() {
        return "HUYA.DeleteVideoRsp";
    }

    public DeleteVideoRsp() {
    }

    public DeleteVideoRsp(String message) {
        this.sMessage = message;
    }

    @Override
    public Object clone() {
        // returns null if super.clone throws CloneNotSupportedException
        Object obj = null;
        try {
            obj = super.clone();
        } catch (CloneNotSupportedException ignored) {
        }
        return obj;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // the whole struct is one byte array inside the Parcel, read back with createByteArray
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        // a null sMessage writes nothing, so the encoded struct then has no tag 0
        String message = this.sMessage;
        if (message != null) {
            jceOutputStream.write(message, 0);
        }
    }

    @Override
    public void display(StringBuilder sb, int level) {
        new JceDisplayer(sb, level).display(this.sMessage, "sMessage");
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == null || DeleteVideoRsp.class != obj.getClass()) {
            return false;
        }
        if (this == obj) {
            return true;
        }
        // after the class check, equality depends only on sMessage through JceUtil.equals
        return JceUtil.equals(this.sMessage, ((DeleteVideoRsp) obj).sMessage);
    }

    @Override
    public int hashCode() {
        // 31 + h equals Arrays.hashCode for one element; a message hash of 7 gives 38
        return 31 + JceUtil.hashCode(this.sMessage);
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        // readString gets no default, so its result for tag 0 always replaces the field
        this.sMessage = jceInputStream.readString(0, false);
    }
}
