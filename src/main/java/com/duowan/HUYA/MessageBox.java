/*
 * Describes a box with a title, body text, a list of MessageButton entries and a close-action
 * string, encoded as a JCE struct at tags 0 to 3 and parcelable on Android through a byte array.
 * The button list is decoded with the help of a static one-element sample list shared by every
 * instance. writeTo skips any null field, so a tag is present only for a non-null value, and
 * readFrom reads the tags back in the same 0 to 3 order.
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

public class MessageBox extends JceStruct implements Cloneable, Parcelable {
    public static final Creator<MessageBox> CREATOR = new Creator<MessageBox>() {
        @Override
        public MessageBox createFromParcel(Parcel in) {
            byte[] bs = null;
            bs = in.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(bs);
            MessageBox item = new MessageBox();
            item.readFrom(jceInputStream);
            return item;
        }

        @Override
        public MessageBox[] newArray(int size) {
            return new MessageBox[size];
        }
    };
    /**
     * Built on the first readFrom and reused afterwards; its single MessageButton tells the stream
     * what element type to decode for tag 2.
     */
    public static ArrayList<MessageButton> cache_tButtons;
    @Nullable
    public String sTitle = "";
    @Nullable
    public String sMsgBody = "";
    /**
     * Starts null rather than as an empty list, so callers must check before iterating, and
     * writeTo leaves tag 2 out while it stays null.
     */
    @Nullable
    public ArrayList<MessageButton> tButtons = null;
    @Nullable
    public String sActionOnClose = "";

    public MessageBox() {
    }

    public MessageBox(String sTitle2, String sMsgBody2, ArrayList<MessageButton> tButtons2, String sActionOnClose2) {
        // The list is stored by reference, so later changes to the caller's list show up in this
        // box.
        this.sTitle = sTitle2;
        this.sMsgBody = sMsgBody2;
        this.tButtons = tButtons2;
        this.sActionOnClose = sActionOnClose2;
    }

    public boolean equals(Object myClass) {
        if (this == myClass) {
            return true;
        }
        if (myClass == null || MessageBox.class != myClass.getClass()) {
            return false;
        }
        MessageBox myClz = (MessageBox) myClass;
        // All four fields, including the whole button list, must match through JceUtil.equals for
        // two boxes to be equal.
        return JceUtil.equals(this.sTitle, myClz.sTitle) && JceUtil.equals(this.sMsgBody, myClz.sMsgBody) && JceUtil.equals(this.tButtons, myClz.tButtons) && JceUtil.equals(this.sActionOnClose, myClz.sActionOnClose);
    }

    public int hashCode() {
        // Combines the four field hashes in declaration order, so the same values in different
        // fields give a different hash.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.sTitle), JceUtil.hashCode(this.sMsgBody), JceUtil.hashCode(this.tButtons), JceUtil.hashCode(this.sActionOnClose)});
    }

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
        jceDisplayer.display( this.sTitle, "sTitle");
        jceDisplayer.display( this.sMsgBody, "sMsgBody");
        jceDisplayer.display( this.tButtons, "tButtons");
        jceDisplayer.display( this.sActionOnClose, "sActionOnClose");
    }

    public void readFrom(JceInputStream jceInputStream) {
        this.sTitle = jceInputStream.readString(0, false);
        this.sMsgBody = jceInputStream.readString(1, false);
        if (cache_tButtons == null) {
            cache_tButtons = new ArrayList<>();
            // The one sample element is what the list read uses as its element type.
            cache_tButtons.add(new MessageButton());
        }
        // The result is cast to a raw ArrayList and stored unchecked as ArrayList<MessageButton>.
        this.tButtons = (ArrayList) jceInputStream.read(cache_tButtons, 2, false);
        this.sActionOnClose = jceInputStream.readString(3, false);
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        if (this.sTitle != null) {
            jceOutputStream.write(this.sTitle, 0);
        }
        if (this.sMsgBody != null) {
            jceOutputStream.write(this.sMsgBody, 1);
        }
        // A null list is skipped entirely, while an empty one is still written at tag 2.
        if (this.tButtons != null) {
            jceOutputStream.write(this.tButtons, 2);
        }
        if (this.sActionOnClose != null) {
            jceOutputStream.write(this.sActionOnClose, 3);
        }
    }

    public String className() {
        return "HUYA.MessageBox";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.MessageBox";
    }

    public int describeContents() {
        return 0;
    }

    /**
     * flags is ignored; the struct becomes one byte array that CREATOR unwraps and passes to
     * readFrom.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jcePartOut = new JceOutputStream();
        writeTo(jcePartOut);
        parcel.writeByteArray(jcePartOut.toByteArray());
    }
}
