/*
 * Holds a user id and a count of remaining chats, and converts them to and from JCE tagged binary
 * data under tags 0 and 1. Unlike the other structs, every field write goes through setLUid and
 * setILeftChatCount, both from the constructors and from readFrom. As a result, logic added to a
 * setter also applies to decoded data. Parcel transfer reuses the encoding: writeToParcel stores
 * the bytes from writeTo, and CREATOR decodes them through readFrom.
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

public class ViewDataFindBoss extends JceStruct implements Cloneable, Parcelable {
    public static final Parcelable.Creator<ViewDataFindBoss> CREATOR = new Parcelable.Creator<ViewDataFindBoss>() {
        public ViewDataFindBoss createFromParcel(Parcel parcel) {
            byte[] bs = parcel.createByteArray();
            JceInputStream jis = new JceInputStream();
            jis.warp(bs);
            ViewDataFindBoss object = new ViewDataFindBoss();
            object.readFrom(jis);
            return object;
        }

        public ViewDataFindBoss[] newArray(int size) {
            return new ViewDataFindBoss[size];
        }
    };
    public long lUid = 0L;
    public int iLeftChatCount = 0;

    /**
     * Sets both fields to 0 through the setters. The count is passed its own current value, which
     * the field initializer has already set to 0.
     */
    public ViewDataFindBoss() {
        setLUid(0L);
        setILeftChatCount(this.iLeftChatCount);
    }

    @Override
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    @Override
    public void display(StringBuilder sb, int indent) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, indent);
        jceDisplayer.display(this.lUid, "lUid");
        jceDisplayer.display(this.iLeftChatCount, "iLeftChatCount");
    }

    /**
     * Requires an exact class match and both fields equal. hashCode below combines the same two
     * fields in that order.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || ViewDataFindBoss.class != o.getClass()) {
            return false;
        }
        ViewDataFindBoss that = (ViewDataFindBoss) o;
        return JceUtil.equals(this.lUid, that.lUid) && JceUtil.equals(this.iLeftChatCount, that.iLeftChatCount);
    }

    public int getILeftChatCount() {
        return this.iLeftChatCount;
    }

    public long getLUid() {
        return this.lUid;
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.lUid), JceUtil.hashCode(this.iLeftChatCount)});
    }

    /**
     * Each read passes the current value as the default, so a missing optional tag keeps what the
     * field held, such as 0 on a fresh instance.
     */
    @Override
    public void readFrom(JceInputStream jceInputStream) {
        setLUid(jceInputStream.read(this.lUid, 0, false));
        setILeftChatCount(jceInputStream.read(this.iLeftChatCount, 1, false));
    }

    public void setILeftChatCount(int iLeftChatCount) {
        this.iLeftChatCount = iLeftChatCount;
    }

    public void setLUid(long lUid) {
        this.lUid = lUid;
    }

    /**
     * Both numbers are written every time. There is no null case because they are primitives.
     */
    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        jceOutputStream.write(this.lUid, 0);
        jceOutputStream.write(this.iLeftChatCount, 1);
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jos = new JceOutputStream();
        writeTo(jos);
        parcel.writeByteArray(jos.toByteArray());
    }

    public ViewDataFindBoss(long lUid, int iLeftChatCount) {
        setLUid(lUid);
        setILeftChatCount(iLeftChatCount);
    }

    public String className() {
        return "HUYA.ViewDataFindBoss";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.ViewDataFindBoss";
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
