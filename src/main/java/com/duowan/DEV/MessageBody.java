/*
 * Holds two strings, event and content, as a JCE struct: writeTo emits event under tag 0 and
 * content under tag 1, and readFrom reads those tags back. The Parcelable methods carry the same
 * JCE bytes through a Parcel. Message nests this struct under its own tag 1.
 */
package com.duowan.DEV;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class MessageBody extends JceStruct implements Cloneable, Parcelable {

    public MessageBody() {

    }

    /**
     * Starts as an empty string, but the two-argument constructor may store null here, in which
     * case writeTo skips the field.
     */
    @Nullable
    public String event = "";

    @Nullable
    public String content = "";

    @Override
    public Object clone() {
        // Delegates to super.clone(); if that throws CloneNotSupportedException, the exception is
        // dropped and null is returned.
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    @Override
    public void display(StringBuilder sb, int level) {
        JceDisplayer jd = new JceDisplayer(sb, level);
        jd.display(this.event, "event");
        jd.display(this.content, "content");
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (other == null) {
            return false;
        } else if (MessageBody.class != other.getClass()) {
            return false;
        } else {
            MessageBody o = (MessageBody) other;
            return JceUtil.equals(this.event, o.event) && JceUtil.equals(this.content, o.content);
        }
    }

    @Override
    public int hashCode() {
        // Combines the hashes of the same two fields that equals compares.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.event), JceUtil.hashCode(this.content)});
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // Tags 0 and 1 must match those used in writeTo; false marks each string as not required.
        this.event = _is.readString(0, false);
        this.content = _is.readString(1, false);
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // Null strings are not written, so a round trip of MessageBody(null, "x") carries only tag
        // 1.
        if (this.event != null) {
            _os.write(this.event, 0);
        }

        if (this.content != null) {
            _os.write(this.content, 1);
        }

    }


    public MessageBody(String event, String content) {
        this.event = event;
        this.content = content;
    }

    public String className() {
        return "DEV.MessageBody";
    }

    public String fullClassName() {
        return "com.duowan.DEV.MessageBody";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // Encodes to JCE bytes first and ships them as one byte array; flags are not used.
        JceOutputStream outputStream = new JceOutputStream();
        this.writeTo(outputStream);
        parcel.writeByteArray(outputStream.toByteArray());
    }

    public static final Creator<MessageBody> CREATOR = new Creator<MessageBody>() {
        public MessageBody createFromParcel(Parcel parcel) {
            byte[] data = parcel.createByteArray();
            JceInputStream inputStream = new JceInputStream();
            inputStream.warp(data);
            MessageBody result = new MessageBody();
            result.readFrom(inputStream);
            return result;
        }

        public MessageBody[] newArray(int size) {
            return new MessageBody[size];
        }
    };


}
