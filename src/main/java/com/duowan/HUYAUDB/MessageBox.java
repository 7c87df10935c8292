/*
 * Holds a dialog description of title, body text, a list of buttons and a close action string, and
 * converts it to and from JCE bytes and Android parcels. readFrom and writeTo map the four fields
 * to tags 0 to 3 in the same order, and the parcel methods carry the whole JCE encoding as one
 * byte array. The static cache_tButtons list is built on the first decode and shared by all
 * instances as the element template for the button list. Equality, hashing and display cover the
 * same four fields.
 */
package com.duowan.HUYAUDB;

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
    @Nullable
    public String sTitle = "";
    @Nullable
    public String sMsgBody = "";
    @Nullable
    public ArrayList<MessageButton> tButtons = null;
    @Nullable
    public String sActionOnClose = "";

    public MessageBox() {
    }

    public MessageBox(String sTitle, String sMsgBody, ArrayList<MessageButton> tButtons, String sActionOnClose) {
        this.sTitle = sTitle;
        this.sMsgBody = sMsgBody;
        this.tButtons = tButtons;
        this.sActionOnClose = sActionOnClose;
    }

    /**
     * Holds one MessageButton so the stream can learn the list's element type at runtime, since
     * the generic type ArrayList<MessageButton> is erased.
     */
    public static ArrayList<MessageButton> cache_tButtons;

    public static final Creator<MessageBox> CREATOR = new Creator<MessageBox>() {
        @Override
        public MessageBox createFromParcel(Parcel parcel) {
            byte[] bytes = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(bytes);
            MessageBox messageBox = new MessageBox();
            messageBox.readFrom(jceInputStream);
            return messageBox;
        }

        public MessageBox[] newArray(int size) {
            return new MessageBox[size];
        }
    };

    public Object clone() {
        Object obj = null;
        try {
            obj = super.clone();
        } catch (CloneNotSupportedException e) {

        }
        return obj;
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(this.sTitle, "sTitle");
        jceDisplayer.display(this.sMsgBody, "sMsgBody");
        jceDisplayer.display(this.tButtons, "tButtons");
        jceDisplayer.display(this.sActionOnClose, "sActionOnClose");
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || MessageBox.class != obj.getClass()) {
            return false;
        }
        MessageBox messageBox = (MessageBox) obj;
        // Fields are checked left to right and the first mismatch returns false.
        if (!JceUtil.equals(this.sTitle, messageBox.sTitle) || !JceUtil.equals(this.sMsgBody, messageBox.sMsgBody) || !JceUtil.equals(this.tButtons, messageBox.tButtons) || !JceUtil.equals(this.sActionOnClose, messageBox.sActionOnClose)) {
            return false;
        }
        return true;
    }

    public String fullClassName() {
        return "com.duowan.HUYAUDB.MessageBox";
    }

    public int hashCode() {
        return Arrays.hashCode(new Object[]{JceUtil.hashCode(this.sTitle), JceUtil.hashCode(this.sMsgBody), JceUtil.hashCode(this.tButtons), JceUtil.hashCode(this.sActionOnClose)});
    }

    public void readFrom(JceInputStream jceInputStream) {
        this.sTitle = jceInputStream.readString(0, false);
        this.sMsgBody = jceInputStream.readString(1, false);
        // Built only on the first decode by any MessageBox; later calls reuse the same list.
        if (cache_tButtons == null) {
            cache_tButtons = new ArrayList<>();
            MessageButton messageButton = new MessageButton();
            cache_tButtons.add(messageButton);
        }
        // Tag 2 is optional, so a box encoded with a null button list still decodes without
        // failing.
        this.tButtons = (ArrayList) jceInputStream.read(cache_tButtons, 2, false);
        this.sActionOnClose = jceInputStream.readString(3, false);
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        String title = this.sTitle;
        if (title != null) {
            jceOutputStream.write(title, 0);
        }
        String msgBody = this.sMsgBody;
        if (msgBody != null) {
            jceOutputStream.write(msgBody, 1);
        }
        // Each nullable field is written only when set, so a null list leaves tag 2 absent rather
        // than writing an empty list.
        ArrayList<MessageButton> buttons = this.tButtons;
        if (buttons != null) {
            jceOutputStream.write(buttons, 2);
        }
        String actionOnClose = this.sActionOnClose;
        if (actionOnClose != null) {
            jceOutputStream.write(actionOnClose, 3);
        }
    }

    public String className() {
        return "HUYAUDB.MessageBox";
    }

    public int describeContents() {
        return 0;
    }

    /**
     * The flags argument is unused; the parcel gets one byte array holding the full JCE encoding,
     * which CREATOR reads back.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }
}
