/*
 * Carries a single action string for a mine-tab action and converts it between the JCE encoding
 * under tag 0 and an Android Parcel. writeToParcel encodes through writeTo into one byte array,
 * and CREATOR builds a default instance and fills it with readFrom from that array.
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

public class MineTab extends JceStruct implements Parcelable, Cloneable {

    public static final Creator<MineTab> CREATOR = new Creator() {
        // Consumes the one byte array that writeToParcel wrote; the default "minetab" is then
        // replaced by what readFrom reads for tag 0.
        public MineTab readFromParcel(Parcel parcel) {
            byte[] bArr = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(bArr);
            MineTab mineTab = new MineTab();
            mineTab.readFrom(jceInputStream);
            return mineTab;
        }

        public MineTab[] newArrayOf(int size) {
            return new MineTab[size];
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

    public MineTab() {
        this.action = "minetab";
        setAction(this.action);
    }

    /**
     * The placeholder is replaced immediately by the argument, so passing null leaves action null
     * and writeTo then writes nothing.
     */
    public MineTab(String action) {
        this.action = "minetab";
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
        // Equal only for the same concrete class with JceUtil-equal action strings; subclass
        // instances never match.
        if (o == null || getClass() != o.getClass() || !JceUtil.equals(this.action, ((MineTab) o).action)) {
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
            // Shallow copy sharing the action String, which cannot change because String is
            // immutable.
            return super.clone();
        } catch (CloneNotSupportedException e) {
            // Unreachable while the class implements Cloneable; without assertions enabled it
            // would return null.
            assert false;
            return null;
        }
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // Encodes to JCE first so the parcel carries exactly one byte array.
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    public String getActionName() {
        return "HYAction.MineTab";
    }

    public String getQualifiedName() {
        return "com.duowan.HYAction.MineTab";
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        // A null action produces an empty encoding with no tag 0.
        if (this.action != null) {
            jceOutputStream.write(this.action, 0);
        }
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        // Tag 0 has to match the tag used in writeTo.
        setAction(jceInputStream.readString(0, false));
    }

    @Override
    public void display(StringBuilder stringBuilder, int level) {
        new JceDisplayer(stringBuilder, level).display(this.action, "action");
    }
}
