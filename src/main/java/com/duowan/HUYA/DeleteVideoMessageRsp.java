/*
 * holds one text field, sMsg, and converts it to and from a JCE struct whose only tag is 0.
 * writeToParcel sends writeTo's bytes through a Parcel and CREATOR decodes them back through
 * readFrom into a new instance. No static prototype is kept, because a string needs no type sample
 * for the stream.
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

public class DeleteVideoMessageRsp extends JceStruct implements Cloneable, Parcelable {
    /**
     * reads back the byte array writeToParcel stored and decodes it through readFrom into a fresh
     * instance
     */
    public static final Creator<DeleteVideoMessageRsp> CREATOR = new Creator<DeleteVideoMessageRsp>() {
        @Override
        public DeleteVideoMessageRsp[] newArray(int size) {
            return new DeleteVideoMessageRsp[size];
        }

        @Override
        public DeleteVideoMessageRsp createFromParcel(Parcel parcel) {
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(parcel.createByteArray());
            DeleteVideoMessageRsp deleteVideoMessageRsp = new DeleteVideoMessageRsp();
            deleteVideoMessageRsp.readFrom(jceInputStream);
            return deleteVideoMessageRsp;
        }
    };
    /**
     * starts as the empty string, but readFrom overwrites it with no fallback, so a decoded value
     * can differ from this default
     */
    @Nullable
    public String sMsg = "";

    public String fullClassName() {
        return "com.duowan.HUYA.DeleteVideoMessageRsp";
    }

    public String className() {
        return "HUYA.DeleteVideoMessageRsp";
    }

    public DeleteVideoMessageRsp() {
    }

    public DeleteVideoMessageRsp(String msg) {
        this.sMsg = msg;
    }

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
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        // a null sMsg writes nothing, leaving the encoded struct with no tag 0 at all
        String msg = this.sMsg;
        if (msg != null) {
            jceOutputStream.write(msg, 0);
        }
    }

    @Override
    public void display(StringBuilder sb, int level) {
        new JceDisplayer(sb, level).display(this.sMsg, "sMsg");
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == null || DeleteVideoMessageRsp.class != obj.getClass()) {
            return false;
        }
        if (this == obj) {
            return true;
        }
        // once the class matches, equality rests on sMsg alone through JceUtil.equals
        return JceUtil.equals(this.sMsg, ((DeleteVideoMessageRsp) obj).sMsg);
    }

    @Override
    public int hashCode() {
        // 31 + h matches Arrays.hashCode for one element; a message hash of 10 gives 41
        return 31 + JceUtil.hashCode(this.sMsg);
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        // readString takes no default, so whatever it returns for tag 0 replaces the field
        this.sMsg = jceInputStream.readString(0, false);
    }
}
