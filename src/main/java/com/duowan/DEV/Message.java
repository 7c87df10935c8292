/*
 * Bundles a MessageHeader and a MessageBody into one JCE struct that can be written to a JCE byte
 * stream, read back from one, and carried in an Android Parcel. writeTo puts the header under tag
 * 0 and the body under tag 1, and readFrom reads those same tags back, so the two methods must
 * keep their tag numbers in step. The Parcel path reuses this pair: writeToParcel encodes with
 * writeTo, and CREATOR rebuilds a Message through readFrom. readFrom relies on the static
 * cache_header and cache_body, which all Message instances share.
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

public class Message extends JceStruct implements Cloneable, Parcelable {

    public Message() {

    }

    @Nullable
    public MessageHeader header = null;

    @Nullable
    public MessageBody body = null;

    /**
     * Delegates to super.clone(); if that throws CloneNotSupportedException, the exception is
     * dropped and null is returned.
     */
    @Override
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    @Override
    public void display(StringBuilder sb, int level) {
        // Appends each field with its label to sb, indented by level, to give a readable dump.
        JceDisplayer jd = new JceDisplayer(sb, level);
        jd.display(this.header, "header");
        jd.display(this.body, "body");
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (other == null) {
            return false;
        } else if (Message.class != other.getClass()) {
            return false;
        } else {
            Message o = (Message) other;
            return JceUtil.equals(this.header, o.header) && JceUtil.equals(this.body, o.body);
        }
    }

    @Override
    public int hashCode() {
        // Hashes the same two fields that equals compares, so equal messages get equal hash codes.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.header), JceUtil.hashCode(this.body)});
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // The template struct is created on the first read and then reused by every later call on
        // any instance.
        if (cache_header == null) {
            cache_header = new MessageHeader();
        }

        this.header = _is.read(cache_header, 0, false);
        if (cache_body == null) {
            cache_body = new MessageBody();
        }

        this.body = _is.read(cache_body, 1, false);
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // A null header is left out of the stream entirely, so tag 0 is absent when the bytes are
        // read back.
        if (this.header != null) {
            _os.write(this.header, 0);
        }

        if (this.body != null) {
            _os.write(this.body, 1);
        }

    }

    public static MessageHeader cache_header;
    public static MessageBody cache_body;


    public Message(MessageHeader header, MessageBody body) {
        this.header = header;
        this.body = body;
    }

    public String className() {
        return "DEV.Message";
    }

    public String fullClassName() {
        return "com.duowan.DEV.Message";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream outputStream = new JceOutputStream();
        this.writeTo(outputStream);
        parcel.writeByteArray(outputStream.toByteArray());
    }

    public static final Creator<Message> CREATOR = new Creator<Message>() {
        public Message createFromParcel(Parcel parcel) {
            // createByteArray pairs with writeByteArray in writeToParcel, and readFrom then
            // decodes those bytes into the new Message.
            byte[] data = parcel.createByteArray();
            JceInputStream inputStream = new JceInputStream();
            inputStream.warp(data);
            Message result = new Message();
            result.readFrom(inputStream);
            return result;
        }

        public Message[] newArray(int size) {
            return new Message[size];
        }
    };


}
