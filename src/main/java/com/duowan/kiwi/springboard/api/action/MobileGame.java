/*
 * Carries a single action string for a mobile-game action and converts it between the JCE encoding
 * under tag 0 and an Android Parcel. writeToParcel encodes through writeTo into one byte array,
 * and CREATOR rebuilds a default instance from it with readFrom.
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

public class MobileGame extends JceStruct implements Parcelable, Cloneable {

    public static final Creator<MobileGame> CREATOR = new Creator() {
        // Reads back exactly the one byte array written by writeToParcel. The default "mobilegame"
        // placeholder is then replaced by what readFrom obtains for tag 0.
        public MobileGame readFromParcel(Parcel parcel) {
            byte[] bArr = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(bArr);
            MobileGame mobileGame = new MobileGame();
            mobileGame.readFrom(jceInputStream);
            return mobileGame;
        }

        public MobileGame[] newArrayOf(int size) {
            return new MobileGame[size];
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
    public String action;

    public MobileGame() {
        this.action = "mobilegame";
        setAction(this.action);
    }

    /**
     * The argument overwrites the placeholder at once, so a null argument leaves action null and
     * no tag is written later.
     */
    public MobileGame(String action) {
        this.action = "mobilegame";
        setAction(action);
    }

    public String getAction() {
        return this.action;
    }

    public void setAction(String action) {
        this.action = action;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Only the same concrete class with JceUtil-equal action strings counts as equal, so
        // subclasses never match.
        if (o == null || getClass() != o.getClass() || !JceUtil.equals(this.action, ((MobileGame) o).action)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.action)});
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public Object clone() {
        try {
            // Shallow copy; the shared action String is immutable, so setting it on one copy
            // leaves the other unchanged.
            return super.clone();
        } catch (CloneNotSupportedException e) {
            // Unreachable while the class implements Cloneable.
            assert false;
            return null;
        }
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // The struct is encoded to JCE bytes first, so the parcel holds a single byte array.
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    public String getActionName() {
        return "HYAction.MobileGame";
    }

    public String getQualifiedName() {
        return "com.duowan.HYAction.MobileGame";
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        // A null action is omitted rather than written.
        if (this.action != null) {
            jceOutputStream.write(this.action, 0);
        }
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        // Tag 0 here must stay in step with writeTo.
        setAction(jceInputStream.readString(0, false));
    }

    @Override
    public void display(StringBuilder stringBuilder, int level) {
        new JceDisplayer(stringBuilder, level).display(this.action, "action");
    }
}
