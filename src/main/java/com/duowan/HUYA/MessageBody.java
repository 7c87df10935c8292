/*
 * Stores an event string and a content string as a JCE struct at tags 0 and 1, and parcels them as
 * a single byte array built by writeTo. The constructors and readFrom assign through setEvent and
 * setContent, so those setters see every value the class itself sets, though the public fields can
 * still be written directly. className and fullClassName report a WEBACT name rather than the HUYA
 * package the class is declared in.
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

public class MessageBody extends JceStruct implements Cloneable, Parcelable {
    public static final Creator<MessageBody> CREATOR = new Creator<MessageBody>() {
        @Override
        public MessageBody createFromParcel(Parcel in) {
            byte[] bs = null;
            bs = in.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(bs);
            MessageBody item = new MessageBody();
            item.readFrom(jceInputStream);
            return item;
        }

        @Override
        public MessageBody[] newArray(int size) {
            return new MessageBody[size];
        }
    };
    public String event = "";
    public String content = "";

    public MessageBody() {
        // Reassigns each field its own initial empty string, so a new instance starts with both
        // values empty.
        this.setEvent(this.event);
        this.setContent(this.content);
    }

    public String getEvent() {
        return this.event;
    }

    public void setEvent(String event2) {
        this.event = event2;
    }

    public String getContent() {
        return this.content;
    }

    public void setContent(String content2) {
        this.content = content2;
    }

    public MessageBody(String event2, String content2) {
        this.setEvent(event2);
        this.setContent(content2);
    }

    public boolean equals(Object myClass) {
        if (this == myClass) {
            return true;
        }
        if (myClass == null || MessageBody.class != myClass.getClass()) {
            return false;
        }
        MessageBody myClz = (MessageBody) myClass;
        // Both strings must match through JceUtil.equals, and only an object of exactly this class
        // can be equal.
        return JceUtil.equals(this.event, myClz.event) && JceUtil.equals(this.content, myClz.content);
    }

    public int hashCode() {
        // For hashes e and c of event and content the result is 31 * (31 + e) + c, so the order of
        // the two fields matters.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.event), JceUtil.hashCode(this.content)});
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
        jceDisplayer.display( this.event, "event");
        jceDisplayer.display( this.content, "content");
    }

    public void readFrom(JceInputStream jceInputStream) {
        // Event is read before content, following tag order 0 then 1 as writeTo does.
        this.setEvent(jceInputStream.readString(0, false));
        this.setContent(jceInputStream.readString(1, false));
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        // A null string is skipped, so its tag is absent from the encoding.
        if (this.event != null) {
            jceOutputStream.write(this.event, 0);
        }
        if (this.content != null) {
            jceOutputStream.write(this.content, 1);
        }
    }

    public String className() {
        // Returns a name in the WEBACT namespace, which differs from this class's own package.
        return "WEBACT.MessageBody";
    }

    public String fullClassName() {
        return "com.duowan.WEBACT.MessageBody";
    }

    public int describeContents() {
        return 0;
    }

    /**
     * flags is ignored; the struct is written as one byte array that CREATOR reads back with
     * createByteArray.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jcePartOut = new JceOutputStream();
        writeTo(jcePartOut);
        parcel.writeByteArray(jcePartOut.toByteArray());
    }
}
