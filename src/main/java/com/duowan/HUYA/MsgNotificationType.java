/*
 * Holds a notification message made of a common header (tMsgComm) and a list of
 * MsgNotificationField entries, and converts it to and from the JCE tagged binary format. readFrom
 * and writeTo both use tag 0 for the header and tag 1 for the list. The Parcelable path reuses
 * them: writeToParcel encodes the object to a byte array, and CREATOR decodes that array into a
 * new instance. The two static cache_ fields are shared by every instance and act only as type
 * templates for the decoder.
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

import java.util.ArrayList;
import java.util.Arrays;

public class MsgNotificationType extends JceStruct implements Cloneable, Parcelable {
    /**
     * Rebuilds an instance from the byte array that writeToParcel stored, so the parcel layout is
     * exactly the JCE encoding. Any change to the tags in readFrom or writeTo also changes how
     * existing parcels decode.
     */
    public static final Parcelable.Creator<MsgNotificationType> CREATOR = new Parcelable.Creator<MsgNotificationType>() {
        @Override
        public MsgNotificationType createFromParcel(Parcel parcel) {
            byte[] bytes = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(bytes);
            MsgNotificationType msgNotificationType = new MsgNotificationType();
            msgNotificationType.readFrom(jceInputStream);
            return msgNotificationType;
        }

        @Override
        public MsgNotificationType[] newArray(int size) {
            return new MsgNotificationType[size];
        }
    };
    /**
     * Shared sample struct, created the first time any instance calls readFrom, so the decoder
     * knows which type to build for tag 0.
     */
    public static MsgCommType cache_tMsgComm;
    /**
     * Filled with one empty MsgNotificationField on first use, so the decoder can tell the element
     * type of the list at tag 1.
     */
    public static ArrayList<MsgNotificationField> cache_vField;
    @Nullable
    public MsgCommType tMsgComm = null;
    @Nullable
    public ArrayList<MsgNotificationField> vField = null;

    public MsgNotificationType() {
    }

    public MsgNotificationType(MsgCommType msgCommType, ArrayList<MsgNotificationField> fields) {
        this.tMsgComm = msgCommType;
        this.vField = fields;
    }

    public String className() {
        return "HUYA.MsgNotificationType";
    }

    @Override
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException unused) {
            return null;
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void display(StringBuilder sb, int indent) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, indent);
        jceDisplayer.display(this.tMsgComm, "tMsgComm");
        jceDisplayer.display(this.vField, "vField");
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || obj.getClass() != MsgNotificationType.class) {
            return false;
        }
        MsgNotificationType msgNotificationType = (MsgNotificationType) obj;
        return JceUtil.equals(this.tMsgComm, msgNotificationType.tMsgComm) && JceUtil.equals(this.vField, msgNotificationType.vField);
    }

    public String fullClassName() {
        return "com.duowan.HUYA.MsgNotificationType";
    }

    @Override
    public int hashCode() {
        // Arrays.hashCode over the two field hashes gives 31*(31+h(tMsgComm))+h(vField). It covers
        // the same two fields that equals compares.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tMsgComm), JceUtil.hashCode(this.vField)});
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        if (cache_tMsgComm == null) {
            cache_tMsgComm = new MsgCommType();
        }
        // Tag 0 is optional (required is false); the cached MsgCommType only tells the stream what
        // type to decode into.
        this.tMsgComm = jceInputStream.read(cache_tMsgComm, 0, false);
        if (cache_vField == null) {
            cache_vField = new ArrayList<>();
            cache_vField.add(new MsgNotificationField());
        }
        // The list read takes the single element of cache_vField as its element template, and the
        // result is cast to ArrayList for the field.
        this.vField = (ArrayList) jceInputStream.read(cache_vField, 1, false);
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        MsgCommType msgCommType = this.tMsgComm;
        // Null fields are skipped rather than written, so on the wire a null shows up as a missing
        // tag.
        if (msgCommType != null) {
            jceOutputStream.write(msgCommType, 0);
        }
        ArrayList<MsgNotificationField> fields = this.vField;
        if (fields != null) {
            jceOutputStream.write(fields, 1);
        }
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        // Writes the whole JCE encoding as one length-prefixed byte array, which createFromParcel
        // reads back with createByteArray.
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }
}
