/*
 * Holds four string parameters of a message-center action and converts them between the JCE tagged
 * encoding and an Android Parcel. writeToParcel encodes through writeTo into one byte array, and
 * CREATOR rebuilds an instance from it with readFrom. The tags are action 0, key_suid 1,
 * forcetochat 2 and from_push 3. writeTo, readFrom, equals, hashCode and display all follow that
 * order, so a new field has to be added to each of them.
 */
package com.duowan.kiwi.springboard.api.action;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class MessageCenter extends JceStruct implements Parcelable, Cloneable {

    public static final Creator<MessageCenter> CREATOR = new Creator() {
        // Must read exactly the one byte array written by writeToParcel. The default constructor's
        // placeholders are then replaced field by field by readFrom.
        public MessageCenter readFromParcel(Parcel parcel) {
            byte[] bArr = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(bArr);
            MessageCenter messageCenter = new MessageCenter();
            messageCenter.readFrom(jceInputStream);
            return messageCenter;
        }

        public MessageCenter[] newArrayOf(int size) {
            return new MessageCenter[size];
        }

        @Override
        public Object createFromParcel(Parcel parcel) {
            return readFromParcel(parcel);
        }

        @Override
        public Object[] newArray(int size) {
            return newArrayOf(size);
        }
    };
    /**
     * Public mutable wire fields; direct assignment and the setters have the same effect.
     */
    public String action;
    public String forcetochat;
    public String from_push;
    public String key_suid;

    /**
     * A default instance holds action "messagecenter", and each other field holds its own name as
     * text; for example, key_suid is "key_suid".
     */
    public MessageCenter() {
        this.action = "messagecenter";
        this.key_suid = "key_suid";
        this.forcetochat = "forcetochat";
        this.from_push = "from_push";
        setAction(this.action);
        setKeySuid(this.key_suid);
        setForcetochat(this.forcetochat);
        setFromPush(this.from_push);
    }

    /**
     * The arguments replace the placeholders right away, so any null argument leaves that field
     * null and writeTo skips its tag.
     */
    public MessageCenter(String action, String keySuid, String forcetochat, String fromPush) {
        this.action = "messagecenter";
        this.key_suid = "key_suid";
        this.forcetochat = "forcetochat";
        this.from_push = "from_push";
        setAction(action);
        setKeySuid(keySuid);
        setForcetochat(forcetochat);
        setFromPush(fromPush);
    }

    public String getAction() {
        return this.action;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public String getKeySuid() {
        return this.key_suid;
    }

    public void setKeySuid(String keySuid) {
        this.key_suid = keySuid;
    }

    public String getForcetochat() {
        return this.forcetochat;
    }

    public void setForcetochat(String forcetochat) {
        this.forcetochat = forcetochat;
    }

    public String getFromPush() {
        return this.from_push;
    }

    public void setFromPush(String fromPush) {
        this.from_push = fromPush;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // The getClass check makes a subclass instance unequal even when all fields match.
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        MessageCenter messageCenter = (MessageCenter) o;
        // All four fields are compared with JceUtil.equals in tag order.
        if (!(JceUtil.equals(this.action, messageCenter.action) && JceUtil.equals(this.key_suid, messageCenter.key_suid) && JceUtil.equals(this.forcetochat, messageCenter.forcetochat) && JceUtil.equals(this.from_push, messageCenter.from_push))) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Arrays.hashCode weights each field hash by position, so exchanging the values of
        // key_suid and from_push generally changes the hash.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.action), JceUtil.hashCode(this.key_suid), JceUtil.hashCode(this.forcetochat), JceUtil.hashCode(this.from_push)});
    }

    @Override
    public int describeContents() {
        // Returns 0 because only a byte array is written, with no file descriptors.
        return 0;
    }

    @Override
    public Object clone() {
        try {
            // Shallow copy; the four Strings are shared, and because String is immutable, setting
            // a field on one copy does not change the other.
            return super.clone();
        } catch (CloneNotSupportedException e) {
            // Unreachable while the class implements Cloneable.
            assert false;
            return null;
        }
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // The whole struct becomes one JCE byte array, which is the layout the Creator reads back.
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    public String getActionName() {
        return "HYAction.MessageCenter";
    }

    public String getQualifiedName() {
        return "com.duowan.HYAction.MessageCenter";
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        // Only non-null fields are written. For example, with forcetochat null the stream holds
        // tags 0, 1 and 3.
        if (this.action != null) {
            jceOutputStream.write(this.action, 0);
        }
        if (this.key_suid != null) {
            jceOutputStream.write(this.key_suid, 1);
        }
        if (this.forcetochat != null) {
            jceOutputStream.write(this.forcetochat, 2);
        }
        if (this.from_push != null) {
            jceOutputStream.write(this.from_push, 3);
        }
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        // The tags must match writeTo one for one, and each value passes through its setter.
        setAction(jceInputStream.readString(0, false));
        setKeySuid(jceInputStream.readString(1, false));
        setForcetochat(jceInputStream.readString(2, false));
        setFromPush(jceInputStream.readString(3, false));
    }

    @Override
    public void display(StringBuilder stringBuilder, int level) {
        // Each field goes to a JceDisplayer bound to the builder and indent level, labelled with
        // its field name, in tag order.
        JceDisplayer jceDisplayer = new JceDisplayer(stringBuilder, level);
        jceDisplayer.display(this.action, "action");
        jceDisplayer.display(this.key_suid, "key_suid");
        jceDisplayer.display(this.forcetochat, "forcetochat");
        jceDisplayer.display(this.from_push, "from_push");
    }
}
