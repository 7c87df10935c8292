/*
 * Pairs a MessageHeader at tag 0 with a MessageBody at tag 1 and encodes them as one JCE struct,
 * also usable as an Android Parcelable. Field writes go through setHeader and setBody, inside
 * readFrom and both constructors as well, so logic added to those setters also runs on decode.
 * Parceling wraps writeTo output in a byte array, and CREATOR decodes it back through readFrom.
 */
package com.duowan.HUYA;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class Message extends JceStruct implements Cloneable, Parcelable {
    public static final Creator<Message> CREATOR = new Creator<Message>() {
        @Override
        public Message createFromParcel(Parcel in) {
            byte[] bs = null;
            bs = in.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(bs);
            Message item = new Message();
            item.readFrom(jceInputStream);
            return item;
        }

        @Override
        public Message[] newArray(int size) {
            return new Message[size];
        }
    };
    /**
     * Shared templates, built lazily on the first readFrom, that tell the stream which struct type
     * tags 0 and 1 hold.
     */
    public static MessageHeader cache_header;
    public static MessageBody cache_body;
    public MessageHeader header = null;
    public MessageBody body = null;

    public Message() {
        // Calling the setters with the fields' own initial values leaves both header and body
        // null.
        this.setHeader(this.header);
        this.setBody(this.body);
    }

    public MessageHeader getHeader() {
        return this.header;
    }

    public void setHeader(MessageHeader header2) {
        this.header = header2;
    }

    public MessageBody getBody() {
        return this.body;
    }

    public void setBody(MessageBody body2) {
        this.body = body2;
    }

    public Message(MessageHeader header2, MessageBody body2) {
        this.setHeader(header2);
        this.setBody(body2);
    }

    public boolean equals(Object myClass) {
        if (this == myClass) {
            return true;
        }
        if (myClass == null || Message.class != myClass.getClass()) {
            return false;
        }
        Message myClz = (Message) myClass;
        // Equality covers header and body, the same two fields hashCode combines, keeping the two
        // methods consistent.
        return JceUtil.equals(this.header, myClz.header) && JceUtil.equals(this.body, myClz.body);
    }

    public int hashCode() {
        // For field hashes h and b the result is 31 * (31 + h) + b; with h = 2 and b = 5 that is
        // 31 * 33 + 5 = 1028.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.header), JceUtil.hashCode(this.body)});
    }

    @Override
    public Object clone() {
        Object o = null;
        try {
            // If the superclass refuses to clone, the exception is swallowed and null is returned.
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display( this.header, "header");
        jceDisplayer.display( this.body, "body");
    }

    public void readFrom(JceInputStream jceInputStream) {
        if (cache_header == null) {
            cache_header = new MessageHeader();
        }
        // Header is decoded before body, tag 0 then tag 1, the same order writeTo uses.
        this.setHeader(jceInputStream.read(cache_header, 0, false));
        if (cache_body == null) {
            cache_body = new MessageBody();
        }
        this.setBody(jceInputStream.read(cache_body, 1, false));
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        // A null header or body is left out of the stream rather than written.
        if (this.header != null) {
            jceOutputStream.write(this.header, 0);
        }
        if (this.body != null) {
            jceOutputStream.write(this.body, 1);
        }
    }

    public String className() {
        return "HUYA.Message";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.Message";
    }

    public int describeContents() {
        return 0;
    }

    /**
     * flags is ignored; the whole encoding goes into one byte array that CREATOR reads back with
     * createByteArray.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jcePartOut = new JceOutputStream();
        writeTo(jcePartOut);
        parcel.writeByteArray(jcePartOut.toByteArray());
    }
}
