/*
 * Holds two strings, a subtitle and an action, and converts them to and from JCE tagged binary
 * data under tags 0 and 1. Parcel transfer reuses that encoding: writeToParcel writes the bytes
 * from writeTo, and CREATOR rebuilds an instance by passing them to readFrom. equals, hashCode and
 * display all work on the same two fields.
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

public class ViewDataChatTabRecRoom extends JceStruct implements Cloneable, Parcelable {
    /**
     * Decodes the byte array produced by writeToParcel into a new instance through readFrom.
     */
    public static final Parcelable.Creator<ViewDataChatTabRecRoom> CREATOR = new Parcelable.Creator<ViewDataChatTabRecRoom>() {
        public ViewDataChatTabRecRoom createFromParcel(Parcel parcel) {
            byte[] bs = parcel.createByteArray();
            JceInputStream jis = new JceInputStream();
            jis.warp(bs);
            ViewDataChatTabRecRoom object = new ViewDataChatTabRecRoom();
            object.readFrom(jis);
            return object;
        }
        public ViewDataChatTabRecRoom[] newArray(int size) {
            return new ViewDataChatTabRecRoom[size];
        }
    };
    /**
     * Both fields start as "" but can be set to null through the two-argument constructor.
     */
    @Nullable
    public String sSubTitile = "";
    @Nullable
    public String sAction = "";

    public ViewDataChatTabRecRoom() {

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
        jceDisplayer.display(this.sSubTitile, "sSubTitile");
        jceDisplayer.display(this.sAction, "sAction");
    }

    /**
     * Requires the exact same class, with both strings equal as JceUtil compares them.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || ViewDataChatTabRecRoom.class != o.getClass()) {
            return false;
        }
        ViewDataChatTabRecRoom that = (ViewDataChatTabRecRoom) o;
        return JceUtil.equals(this.sSubTitile, that.sSubTitile) && JceUtil.equals(this.sAction, that.sAction);
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.sSubTitile), JceUtil.hashCode(this.sAction)});
    }

    /**
     * Both tags are optional, and each value read replaces the current field.
     */
    @Override
    public void readFrom(JceInputStream jceInputStream) {
        this.sSubTitile = jceInputStream.readString(0, false);
        this.sAction = jceInputStream.readString(1, false);
    }

    /**
     * Null fields are skipped, which leaves their tags out of the bytes. An empty string is still
     * written.
     */
    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        if (this.sSubTitile != null) {
            jceOutputStream.write(this.sSubTitile, 0);
        }
        if (this.sAction != null) {
            jceOutputStream.write(this.sAction, 1);
        }
    }

    /**
     * Writes all fields as a single byte array so that CREATOR can read them back in one piece.
     */
    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jos = new JceOutputStream();
        writeTo(jos);
        parcel.writeByteArray(jos.toByteArray());
    }

    public ViewDataChatTabRecRoom(String sSubTitile, String sAction) {
        this.sSubTitile = sSubTitile;
        this.sAction = sAction;
    }

    public String className() {
        return "HUYA.ViewDataChatTabRecRoom";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.ViewDataChatTabRecRoom";
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
