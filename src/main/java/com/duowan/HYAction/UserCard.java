/*
 * Carries a single action string as a JCE struct that can be passed through an Android Parcel.
 * writeTo stores it under tag 0 and readFrom reads tag 0 back. writeToParcel packs the writeTo
 * output as one byte array, and CREATOR unpacks it into a new instance through readFrom.
 */
package com.duowan.HYAction;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class UserCard extends JceStruct implements Cloneable, Parcelable {

    /**
     * Defaults to a fixed action string and is written only when non-null.
     */
    @Nullable
    public String action = "user_card";

    public UserCard() {
    }

    public UserCard(String action) {
        this.action = action;
    }

    public String className() {
        return "HYAction.UserCard";
    }

    public String fullClassName() {
        return "com.duowan.HYAction.UserCard";
    }

    public int describeContents() {
        return 0;
    }

    /**
     * Makes a shallow copy; a CloneNotSupportedException is swallowed and null is returned.
     */
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    public void display(StringBuilder stringBuilder, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(stringBuilder, level);
        jceDisplayer.display(action, "action");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null) {
            return false;
        }
        // Uses an exact class check, so subclass instances never compare equal.
        if (UserCard.class != o.getClass()) {
            return false;
        }
        UserCard that = (UserCard) o;
        return JceUtil.equals(this.action, that.action);
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.action)});
    }

    public void readFrom(JceInputStream jceInputStream) {
        this.action = jceInputStream.readString(0, false);
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        if (this.action != null) {
            jceOutputStream.write(this.action, 0);
        }
    }

    /**
     * The flags argument is unused, and the parcel holds only the JCE byte array, so a reader must
     * go through CREATOR to decode it.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    public static final Creator<UserCard> CREATOR = new Creator<UserCard>() {
        @Override
        public UserCard createFromParcel(Parcel source) {
            // createByteArray reads back the array written by writeToParcel, and readFrom then
            // overwrites the default action on the new instance.
            byte[] data = source.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(data);
            UserCard result = new UserCard();
            result.readFrom(jceInputStream);
            return result;
        }

        @Override
        public UserCard[] newArray(int size) {
            return new UserCard[size];
        }
    };
}
