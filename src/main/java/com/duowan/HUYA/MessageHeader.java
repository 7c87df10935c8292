/*
 * Holds a message header with id, type, room and push time at tags 0 to 3. Unlike the other
 * structs, it routes every assignment in the constructors and readFrom through setters, so any
 * logic added to a setter also applies during decoding. writeTo writes the same tags in the same
 * order that readFrom reads them. Parceling wraps the Jce bytes: writeToParcel calls writeTo, and
 * CREATOR calls readFrom.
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

public class MessageHeader extends JceStruct implements Cloneable, Parcelable {

    public String messId = "";

    public String messType = "";

    public int roomId = 0;

    public int pushTime = 0;

    /**
     * Passes the initial field values back through the setters, so the setters run even for a
     * default-built header.
     */
    public MessageHeader() {
        setMessId("");
        setMessType(messType);
        setRoomId(roomId);
        setPushTime(pushTime);
    }

    @Override
    public Object clone() {
        // Returns null if super.clone throws CloneNotSupportedException.
        Object o = null;
        try {
            o = (MessageHeader) super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    @Override
    public void display(StringBuilder sb, int level) {
        JceDisplayer _os = new JceDisplayer(sb, level);
        _os.display(this.messId, "messId");
        _os.display(this.messType, "messType");
        _os.display(this.roomId, "roomId");
        _os.display(this.pushTime, "pushTime");
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (null == obj) {
            return false;
        }
        // Only the exact class matches; subclasses are never equal.
        if (MessageHeader.class != obj.getClass()) {
            return false;
        }

        MessageHeader t = (MessageHeader) obj;
        return (JceUtil.equals(this.messId, t.messId)
                && JceUtil.equals(this.messType, t.messType)
                && JceUtil.equals(this.roomId, t.roomId)
                && JceUtil.equals(this.pushTime, t.pushTime));
    }

    @Override
    public int hashCode() {
        // Hashes the four fields equals compares, in the same order.
        int[] dest = new int[4];
        dest[0] = JceUtil.hashCode(this.messId);
        dest[1] = JceUtil.hashCode(this.messType);
        dest[2] = JceUtil.hashCode(this.roomId);
        dest[3] = JceUtil.hashCode(this.pushTime);
        return Arrays.hashCode(dest);
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // Strings are read without a fallback. For the ints, the current field value is passed as
        // the fallback, so an absent tag leaves roomId or pushTime as they were.
        setMessId(_is.readString(0, false));
        setMessType(_is.readString(1, false));
        setRoomId(_is.read(this.roomId, 2, false));
        setPushTime(_is.read(this.pushTime, 3, false));
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // Null strings are skipped, while both ints are always written.
        if (null != this.messId) {
            _os.write(this.messId, 0);
        }
        if (null != this.messType) {
            _os.write(this.messType, 1);
        }
        _os.write(this.roomId, 2);
        _os.write(this.pushTime, 3);
    }

    public static final Creator<MessageHeader> CREATOR = new Creator<MessageHeader>() {
        @Override
        public MessageHeader createFromParcel(Parcel source) {
            // Decodes the byte array from writeToParcel into a new header via readFrom.
            byte[] data_ = source.createByteArray();
            JceInputStream input = new JceInputStream();
            input.warp(data_);
            MessageHeader o = new MessageHeader();
            o.readFrom(input);
            return o;
        }

        @Override
        public MessageHeader[] newArray(int size) {
            return new MessageHeader[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Encodes the whole header into one Jce byte array for the parcel.
        JceOutputStream os = new JceOutputStream();
        this.writeTo(os);
        dest.writeByteArray(os.toByteArray());
    }

    public String getMessId() {
        return messId;
    }

    public void setMessId(String messId) {
        this.messId = messId;
    }

    public String getMessType() {
        return messType;
    }

    public void setMessType(String messType) {
        this.messType = messType;
    }

    public int getRoomId() {
        return roomId;
    }

    public void setRoomId(int roomId) {
        this.roomId = roomId;
    }

    public int getPushTime() {
        return pushTime;
    }

    public void setPushTime(int pushTime) {
        this.pushTime = pushTime;
    }

    /**
     * Assigns all four fields through the setters, in tag order.
     */
    public MessageHeader(String messId, String messType, int roomId, int pushTime) {
        setMessId(messId);
        setMessType(messType);
        setRoomId(roomId);
        setPushTime(pushTime);
    }

    public String fullClassName() {
        return "com.duowan.WEBACT.MessageHeader";
    }

    public String className() {
        return "WEBACT.MessageHeader";
    }
}
