/*
 * Carries an easter-egg toast notice: a pid at tag 0 and a list of toast text entries at tag 1.
 * readFrom and writeTo must keep these tag numbers in step. Parcel support wraps the Jce bytes, so
 * writeToParcel calls writeTo and CREATOR calls readFrom on a new object. The static
 * cache_vMessage is a one-element template shared by all instances and is used only while reading
 * the list.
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

/**
 * 彩蛋toast通知
 */
public class MessageEasterEggToastNotice extends JceStruct implements Cloneable, Parcelable {

    /**
     * Shared template whose single element lets the stream know to decode each list entry as
     * MessageEasterEggToastText. It is built once, on the first read.
     */
    public static ArrayList<MessageEasterEggToastText> cache_vMessage;

    public long lPid = 0;

    @Nullable
    public ArrayList<MessageEasterEggToastText> vMessage = null;

    public MessageEasterEggToastNotice() {
    }

    @Override
    public Object clone() {
        // Returns null if super.clone throws CloneNotSupportedException.
        Object o = null;
        try {
            o = (MessageEasterEggToastNotice) super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    @Override
    public void display(StringBuilder sb, int level) {
        JceDisplayer _os = new JceDisplayer(sb, level);
        _os.display(this.lPid, "lPid");
        _os.display(this.vMessage, "vMessage");
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (null == obj) {
            return false;
        }
        // Only an object of exactly this class can be equal; subclasses are rejected.
        if (MessageEasterEggToastNotice.class != obj.getClass()) {
            return false;
        }

        MessageEasterEggToastNotice t = (MessageEasterEggToastNotice) obj;
        return (JceUtil.equals(this.lPid, t.lPid)
                && JceUtil.equals(this.vMessage, t.vMessage));
    }

    @Override
    public int hashCode() {
        // Combines the hashes of the two fields equals compares, keeping hashCode consistent with
        // equals.
        int[] dest = new int[2];
        dest[0] = JceUtil.hashCode(this.lPid);
        dest[1] = JceUtil.hashCode(this.vMessage);
        return Arrays.hashCode(dest);
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // Both tags are optional, so a missing pid or message list does not abort decoding.
        this.lPid = _is.read(this.lPid, 0, false);
        if (null == cache_vMessage) {
            cache_vMessage = new ArrayList<>();
            cache_vMessage.add(new MessageEasterEggToastText());
        }
        this.vMessage = _is.read(cache_vMessage, 1, false);
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        _os.write(this.lPid, 0);
        // A null list writes no tag 1 at all, so the decoded copy gets whatever the stream returns
        // for an absent tag.
        if (null != this.vMessage) {
            _os.write(this.vMessage, 1);
        }
    }

    public static final Creator<MessageEasterEggToastNotice> CREATOR = new Creator<MessageEasterEggToastNotice>() {
        @Override
        public MessageEasterEggToastNotice createFromParcel(Parcel source) {
            // Decodes the byte array written by writeToParcel through readFrom into a new
            // instance.
            byte[] data_ = source.createByteArray();
            JceInputStream input = new JceInputStream();
            input.warp(data_);
            MessageEasterEggToastNotice o = new MessageEasterEggToastNotice();
            o.readFrom(input);
            return o;
        }

        @Override
        public MessageEasterEggToastNotice[] newArray(int size) {
            return new MessageEasterEggToastNotice[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        JceOutputStream os = new JceOutputStream();
        this.writeTo(os);
        dest.writeByteArray(os.toByteArray());
    }

    public MessageEasterEggToastNotice(long lPid, ArrayList<MessageEasterEggToastText> vMessage) {
        this.lPid = lPid;
        this.vMessage = vMessage;
    }

    public String fullClassName() {
        return "com.duowan.HUYA.MessageEasterEggToastNotice";
    }

    public String className() {
        return "HUYA.MessageEasterEggToastNotice";
    }
}
