/*
 * Holds a popup window's title and image strings as a JCE struct that can also cross Android
 * component boundaries as a Parcelable. writeTo and readFrom map the two fields to tags 0 and 1.
 * writeToParcel wraps writeTo's bytes into one parcel byte array, and CREATOR unwraps that array
 * and feeds it to readFrom on a fresh instance. equals, hashCode and display all cover the same
 * two fields, so the three stay consistent.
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

public class RevenueLiveBoxPopupWindow extends JceStruct implements Cloneable, Parcelable {
    /**
     * Assigned in the static block at the bottom; Android looks this field up by name to rebuild
     * instances from a Parcel.
     */
    public static final Creator<RevenueLiveBoxPopupWindow> CREATOR;
    //浮窗标题
    @Nullable
    public String sTitle = "";
    //浮窗图片
    @Nullable
    public String sImage = "";

    public RevenueLiveBoxPopupWindow() {
    }

    @Override
    public Object clone() {
        try {
            // Because the class implements Cloneable, this makes a shallow copy that shares the
            // two String references, which is harmless since strings are immutable.
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    @Override
    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(this.sTitle, "sTitle");
        jceDisplayer.display(this.sImage, "sImage");
    }

    @Override // java.lang.Object
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Requires the exact runtime class, so a subclass instance never compares equal to a base
        // instance even when the fields match.
        if (obj == null || RevenueLiveBoxPopupWindow.class != obj.getClass()) {
            return false;
        }
        RevenueLiveBoxPopupWindow revenueLiveBoxPopupWindow = (RevenueLiveBoxPopupWindow) obj;
        return JceUtil.equals(this.sTitle, revenueLiveBoxPopupWindow.sTitle) && JceUtil.equals(this.sImage, revenueLiveBoxPopupWindow.sImage);
    }

    @Override // java.lang.Object
    public int hashCode() {
        // Combines the per-field hashes through Arrays.hashCode, so two objects equal under
        // equals, which compares the same two fields, get the same hash.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.sTitle), JceUtil.hashCode(this.sImage)});
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void readFrom(JceInputStream jceInputStream) {
        // The false argument marks each tag as optional, so a stream missing tag 0 or 1 does not
        // fail here.
        this.sTitle = jceInputStream.readString(0, false);
        this.sImage = jceInputStream.readString(1, false);
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void writeTo(JceOutputStream jceOutputStream) {
        String title = this.sTitle;
        // A null title is left out of the stream instead of written, so tag 0 is simply absent,
        // and readFrom's optional reads accept that.
        if (title != null) {
            jceOutputStream.write(title, 0);
        }
        String image = this.sImage;
        if (image != null) {
            jceOutputStream.write(image, 1);
        }
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        // The whole struct travels as one length-prefixed byte array, which createFromParcel must
        // read back with createByteArray in the same form.
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    public RevenueLiveBoxPopupWindow(String sTitle, String sImage) {
        this.sTitle = sTitle;
        this.sImage = sImage;
    }

    public String className() {
        return "HUYA.RevenueLiveBoxPopupWindow";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String fullClassName() {
        return "com.duowan.HUYA.RevenueLiveBoxPopupWindow";
    }

    static {
        CREATOR = new Creator<RevenueLiveBoxPopupWindow>() {
            @Override
            public RevenueLiveBoxPopupWindow createFromParcel(Parcel parcel) {
                // Reads exactly the array written by writeToParcel; the bytes are wrapped into a
                // stream and decoded into a new default instance, whose fields readFrom then
                // overwrites.
                byte[] createByteArray = parcel.createByteArray();
                JceInputStream jceInputStream = new JceInputStream();
                jceInputStream.warp(createByteArray);
                RevenueLiveBoxPopupWindow revenueLiveBoxPopupWindow = new RevenueLiveBoxPopupWindow();
                revenueLiveBoxPopupWindow.readFrom(jceInputStream);
                return revenueLiveBoxPopupWindow;
            }

            @Override
            public RevenueLiveBoxPopupWindow[] newArray(int size) {
                return new RevenueLiveBoxPopupWindow[size];
            }
        };
    }
}
