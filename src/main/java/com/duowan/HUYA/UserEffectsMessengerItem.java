/*
 * Holds one long effects id, encoded as JCE tag 0, and provides value equality, hashing and
 * display over that field. Parceling reuses the JCE path. writeToParcel writes writeTo's bytes as
 * one byte array, and CREATOR wraps that array in a JceInputStream and fills a new instance
 * through readFrom, so both sides must stay in step with the tag number.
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

public class UserEffectsMessengerItem extends JceStruct implements Cloneable, Parcelable {
    public static final Parcelable.Creator<UserEffectsMessengerItem> CREATOR = new Parcelable.Creator<UserEffectsMessengerItem>() {
        @Override
        public UserEffectsMessengerItem[] newArray(int size) {
            return new UserEffectsMessengerItem[size];
        }

        @Override
        public UserEffectsMessengerItem createFromParcel(Parcel parcel) {
            // This reads the single array that writeToParcel wrote; the parcel holds nothing else
            // for this type.
            byte[] bytes = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(bytes);
            UserEffectsMessengerItem userEffectsMessengerItem = new UserEffectsMessengerItem();
            userEffectsMessengerItem.readFrom(jceInputStream);
            return userEffectsMessengerItem;
        }
    };
    public long lEffectsId = 0;

    public UserEffectsMessengerItem() {
    }

    public UserEffectsMessengerItem(long lEffectsId) {
        this.lEffectsId = lEffectsId;
    }

    public String className() {
        return "HUYA.UserEffectsMessengerItem";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.UserEffectsMessengerItem";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public Object clone() {
        try {
            // The shallow copy is complete here because the only field is a primitive long. The
            // catch is not reached since Cloneable is implemented.
            return (UserEffectsMessengerItem) super.clone();
        } catch (CloneNotSupportedException unused) {
            return null;
        }
    }

    @Override
    public void display(StringBuilder sb, int indent) {
        new JceDisplayer(sb, indent).display(this.lEffectsId, "lEffectsId");
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || UserEffectsMessengerItem.class != obj.getClass()) {
            return false;
        }
        return JceUtil.equals(this.lEffectsId, ((UserEffectsMessengerItem) obj).lEffectsId);
    }

    @Override
    public int hashCode() {
        // JceUtil reduces the long to an int hash, and Arrays.hashCode then combines that one
        // value, so equal ids hash alike.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.lEffectsId)});
    }

    public void readFrom(JceInputStream jceInputStream) {
        // The current value is the fallback, so decoding bytes without tag 0 into a new item
        // leaves lEffectsId at 0.
        this.lEffectsId = jceInputStream.read(this.lEffectsId, 0, false);
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        // The id is written unconditionally, so 0 is encoded explicitly and reads back as 0.
        jceOutputStream.write(this.lEffectsId, 0);
    }

    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }
}
