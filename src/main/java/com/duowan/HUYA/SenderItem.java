/*
 * Short description of a broadcast sender, held as a JCE struct with tags 0 to 4 and wrapped as a
 * Parcelable. Four numeric fields and one nickname string make up the record, and readFrom,
 * writeTo, equals, hashCode and display all walk them in the same order. Parcel transfer goes
 * through the JCE byte encoding rather than writing fields to the Parcel one by one.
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

/**
 * 发表广播者的简单消息
 */
public class SenderItem extends JceStruct implements Cloneable, Parcelable {
    /**
     * Restores an item by decoding the byte array produced by writeToParcel with readFrom.
     */
    public static final android.os.Parcelable.Creator<SenderItem> CREATOR =  new android.os.Parcelable.Creator<SenderItem>()
    {

        @Override
        public SenderItem createFromParcel(Parcel parcel)
        {
            byte[] bytes = parcel.createByteArray();
            JceInputStream stream = new JceInputStream();
            stream.warp(bytes);
            SenderItem item = new SenderItem();
            item.readFrom(stream);
            return item;
        }

        @Override
        public SenderItem[] newArray(int size)
        {
            return new SenderItem[size];
        }
    };
    /**
     * 发送者 userid
     */
    public long lSenderUid = 0;
    public long lYYid = 0;
    /**
     * 发送者身份
     */
    public int iSenderRole = 0;
    /**
     * 发送者性别
     */
    public int iSenderGender = 0;
    /**
     * 发送者昵称
     */
    public @Nullable
    String sSenderNick = "";

    public SenderItem() {
    }

    /**
     * Delegates to the superclass clone and returns null if CloneNotSupportedException is raised.
     */
    @Override
    public Object clone() {
        Object result = null;
        try {
            result = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return result;
    }

    @Override
    public void display(StringBuilder sb, int level) {
        JceDisplayer ds = new JceDisplayer(sb, level);
        ds.display(this.lSenderUid, "lSenderUid");
        ds.display(this.lYYid, "lYYid");
        ds.display(this.iSenderRole, "iSenderRole");
        ds.display(this.iSenderGender, "iSenderGender");
        ds.display(this.sSenderNick, "sSenderNick");
    }


    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (null == obj) {
            return false;
        }
        // Exact class match, so a subclass instance never equals a SenderItem.
        if (SenderItem.class != obj.getClass()) {
            return false;
        }
        SenderItem other = (SenderItem) obj;
        return
                JceUtil.equals(this.lSenderUid, other.lSenderUid) &&
                        JceUtil.equals(this.lYYid, other.lYYid) &&
                        JceUtil.equals(this.iSenderRole, other.iSenderRole) &&
                        JceUtil.equals(this.iSenderGender, other.iSenderGender) &&
                        JceUtil.equals(this.sSenderNick, other.sSenderNick);
    }

    /**
     * Combines per-field hashes of all five fields, matching what equals compares.
     */
    @Override
    public int hashCode() {
        return Arrays.hashCode(
                new int[]{
                        JceUtil.hashCode(this.lSenderUid),
                        JceUtil.hashCode(this.lYYid),
                        JceUtil.hashCode(this.iSenderRole),
                        JceUtil.hashCode(this.iSenderGender),
                        JceUtil.hashCode(this.sSenderNick)
                }
        );
    }


    /**
     * Each numeric field passes its current value as the default, so a missing tag leaves it as it
     * was, for example 0 on a new item.
     */
    @Override
    public void readFrom(JceInputStream is) {
        this.lSenderUid = is.read(this.lSenderUid, 0, false);
        this.lYYid = is.read(this.lYYid, 1, false);
        this.iSenderRole = is.read(this.iSenderRole, 2, false);
        this.iSenderGender = is.read(this.iSenderGender, 3, false);
        // Unlike the numeric fields, the nickname gets no default from the current value.
        this.sSenderNick = is.readString(4, false);
    }

    /**
     * The four numeric fields are always written; only the nickname can be absent from the output.
     */
    @Override
    public void writeTo(JceOutputStream os) {
        os.write(this.lSenderUid, 0);
        os.write(this.lYYid, 1);
        os.write(this.iSenderRole, 2);
        os.write(this.iSenderGender, 3);
        // A null nickname omits tag 4 entirely rather than writing an empty value.
        if (null != this.sSenderNick) {
            os.write(this.sSenderNick, 4);
        }
    }

    /**
     * Encodes via writeTo and stores the result as one byte array, the exact form CREATOR expects.
     */
    @Override
    public void writeToParcel(Parcel parcel, int flags)
    {
        JceOutputStream stream = new JceOutputStream();
        this.writeTo(stream);
        parcel.writeByteArray(stream.toByteArray());
    }

    /**
     * Copies all arguments into the fields unchanged; sSenderNick may be null.
     */
    public SenderItem(long lSenderUid, long lYYid, int iSenderRole, int iSenderGender, String sSenderNick)
    {
        this.lSenderUid = lSenderUid;
        this.lYYid = lYYid;
        this.iSenderRole = iSenderRole;
        this.iSenderGender = iSenderGender;
        this.sSenderNick = sSenderNick;
    }

    /**
     * Returns the JCE type name without the Java package that fullClassName includes.
     */
    public String className()
    {
        return "HUYA.SenderItem";
    }

    public String fullClassName()
    {
        return "com.duowan.HUYA.SenderItem";
    }

    /**
     * The Parcel holds only a byte array and no file descriptors, so the flags are zero.
     */
    @Override
    public int describeContents()
    {
        return 0;
    }

}
