/*
 * Wraps a single int and carries it in three ways: JCE tagged binary under tag 0 through writeTo
 * and readFrom, an Android Parcel that stores that binary as one byte array, and a labelled text
 * dump through display. Equality and the hash depend only on this int.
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

public class ViewPresenterExtraInfo extends JceStruct implements Cloneable, Parcelable {

    public int iAudioChatting = 0;

    public ViewPresenterExtraInfo() {
    }

    /**
     * The copy comes from super.clone; if CloneNotSupportedException were thrown, null would be
     * returned instead.
     */
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
            // Cloneable is implemented, so this is not thrown
        }
        return o;
    }

    public void display(StringBuilder sb, int l) {
        JceDisplayer js = new JceDisplayer(sb, l);
        js.display(iAudioChatting, "iAudioChatting"); // int
    }

    public boolean equals(Object other) {
        if (this == other)
            return true;
        if (other == null)
            return false;
        if (ViewPresenterExtraInfo.class != other.getClass())
            return false;
        ViewPresenterExtraInfo that = (ViewPresenterExtraInfo) other;
        return (
                JceUtil.equals(this.iAudioChatting, that.iAudioChatting)
        );
    }

    /**
     * Arrays.hashCode over one element yields 31 + h, with h the JceUtil hash of the int.
     */
    public int hashCode() {
        return Arrays.hashCode(new int[]{
                (JceUtil.hashCode(iAudioChatting))
        });
    }

    public void readFrom(JceInputStream input) {
        // The current value is passed as the fallback, so with tag 0 absent the field keeps what
        // it held, 0 on a fresh instance.
        this.iAudioChatting = input.read(this.iAudioChatting, 0, false);
    }

    public void writeTo(JceOutputStream os) {
        // Written unconditionally, so tag 0 is present even when the value is 0.
        os.write(this.iAudioChatting, 0);
    }


    public String className() {
        return "HUYA.ViewPresenterExtraInfo";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.ViewPresenterExtraInfo";
    }

    /** Constructor */
    public ViewPresenterExtraInfo(int iAudioChatting) {
        this.iAudioChatting = iAudioChatting;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The Parcel gets the whole JCE encoding as one byte array; createFromParcel reverses
        // this, so the two must stay paired.
        JceOutputStream jos = new JceOutputStream();
        this.writeTo(jos);
        dest.writeByteArray(jos.toByteArray());
    }

    public static final Creator<ViewPresenterExtraInfo> CREATOR = new Creator<ViewPresenterExtraInfo>() {
        @Override
        public ViewPresenterExtraInfo createFromParcel(Parcel source) {
            byte[] bytes = source.createByteArray();
            JceInputStream jis = new JceInputStream();
            jis.warp(bytes);
            ViewPresenterExtraInfo result = new ViewPresenterExtraInfo();
            result.readFrom(jis);
            return result;
        }

        @Override
        public ViewPresenterExtraInfo[] newArray(int size) {
            return new ViewPresenterExtraInfo[size];
        }
    };

}
