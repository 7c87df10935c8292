/*
 * Holds a popup-window response made of a message string, a list of PopupWindow entries and an int
 * iClearClipboard, and moves it between the JCE tag stream and Android parcels. writeTo emits tags
 * 0, 1 and 2, and readFrom reads the same tags back, so the two must keep the same numbering.
 * Parcel transport reuses that encoding: writeToParcel serializes through writeTo into one byte
 * array, and CREATOR wraps that array and calls readFrom on a fresh instance. The static list
 * template is shared by every instance and is built on the first read.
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

public class GetPopupWindowRsp extends JceStruct implements Cloneable, Parcelable {
    /**
     * Template list that tells the stream the element type of tag 1. It holds one default
     * PopupWindow, is static so every instance shares it, and is filled lazily in readFrom rather
     * than at class load.
     */
    public static ArrayList<PopupWindow> cache_vPopupWindows;
    public static final Parcelable.Creator<GetPopupWindowRsp> CREATOR;

    @Nullable
    public String sMessage = "";
    @Nullable
    public ArrayList<PopupWindow> vPopupWindows = null;
    public int iClearClipboard = 0;

    static {
        // Rebuilds instances from the byte array written by writeToParcel. The parcel carries no
        // field-by-field layout, so decoding must go through readFrom with the same tag numbers
        // that writeTo used.
        CREATOR = new Parcelable.Creator<GetPopupWindowRsp>() {
            @Override
            public GetPopupWindowRsp[] newArray(int size) {
                return new GetPopupWindowRsp[size];
            }

            @Override
            public GetPopupWindowRsp createFromParcel(Parcel parcel) {
                // createByteArray has to consume exactly the array that writeByteArray produced in
                // writeToParcel, so the two sides stay paired.
                byte[] arrby = parcel.createByteArray();
                JceInputStream jceInputStream = new JceInputStream();
                jceInputStream.warp(arrby);
                GetPopupWindowRsp getPopupWindowRsp = new GetPopupWindowRsp();
                getPopupWindowRsp.readFrom(jceInputStream);
                return getPopupWindowRsp;
            }
        };
    }

    public GetPopupWindowRsp() {
        this.sMessage = "";
        this.vPopupWindows = null;
        this.iClearClipboard = 0;
    }

    /**
     * Stores the given references as they are, so later changes to the caller's list show through
     * this object.
     */
    public GetPopupWindowRsp(String sMessage, ArrayList<PopupWindow> vPopupWindows, int iClearClipboard) {
        this.sMessage = "";
        this.vPopupWindows = null;
        this.iClearClipboard = 0;
        this.sMessage = sMessage;
        this.vPopupWindows = vPopupWindows;
        this.iClearClipboard = iClearClipboard;
    }

    /**
     * Delegates to super.clone; if that throws CloneNotSupportedException, the method returns null
     * instead of propagating the exception.
     */
    public Object clone() {
        Object object = null;
        try {
            object = super.clone();
            return object;
        }
        catch (CloneNotSupportedException cloneNotSupportedException) {
            return object;
        }
    }

    public String className() {
        return "HUYA.GetPopupWindowRsp";
    }

    @Override
    public void display(StringBuilder stringBuilder, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(stringBuilder, level);
        jceDisplayer.display(this.sMessage, "sMessage");
        jceDisplayer.display(this.vPopupWindows, "vPopupWindows");
        jceDisplayer.display(this.iClearClipboard, "iClearClipboard");
    }

    /**
     * Compares classes exactly rather than with instanceof, so a subclass instance never equals
     * this type. Fields are then compared pairwise through JceUtil.equals.
     */
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null) {
            return false;
        }
        if (GetPopupWindowRsp.class != object.getClass()) {
            return false;
        }
        GetPopupWindowRsp getPopupWindowRsp = (GetPopupWindowRsp)object;
        if (!JceUtil.equals(this.sMessage, getPopupWindowRsp.sMessage)) return false;
        if (!JceUtil.equals(this.vPopupWindows, getPopupWindowRsp.vPopupWindows)) return false;
        if (!JceUtil.equals(this.iClearClipboard, getPopupWindowRsp.iClearClipboard)) return false;
        return true;
    }

    public String fullClassName() {
        return "com.duowan.HUYA.GetPopupWindowRsp";
    }

    /**
     * Combines the three per-field JceUtil hashes with Arrays.hashCode, so it covers the same
     * three fields as equals.
     */
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.sMessage), JceUtil.hashCode(this.vPopupWindows), JceUtil.hashCode(this.iClearClipboard)});
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        // Every tag here is read with the required flag false. For the int, the current value (0
        // after the no-arg constructor) is passed in alongside the tag.
        this.sMessage = jceInputStream.readString(0, false);
        // Only the first decode builds the shared template; later reads on any instance reuse it.
        if (cache_vPopupWindows == null) {
            cache_vPopupWindows = new ArrayList<PopupWindow>();
            PopupWindow popupWindow = new PopupWindow();
            cache_vPopupWindows.add(popupWindow);
        }
        // The result is cast unchecked to ArrayList; the element type comes only from the
        // template's single PopupWindow.
        this.vPopupWindows = (ArrayList)jceInputStream.read(cache_vPopupWindows, 1, false);
        this.iClearClipboard = jceInputStream.read(this.iClearClipboard, 2, false);
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        // A null string or list is skipped, which leaves tag 0 or 1 out of the output. Tag 2 is
        // always written because an int cannot be null.
        if (this.sMessage != null) {
            jceOutputStream.write(this.sMessage, 0);
        }
        if (this.vPopupWindows != null) {
            jceOutputStream.write(this.vPopupWindows, 1);
        }
        jceOutputStream.write(this.iClearClipboard, 2);
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // Uses a fresh stream per call, so the whole struct becomes one byte array that CREATOR
        // can decode with the same tag scheme.
        JceOutputStream jceOutputStream = new JceOutputStream();
        this.writeTo(jceOutputStream);
        byte[] arrby = jceOutputStream.toByteArray();
        parcel.writeByteArray(arrby);
    }

    @Override
    public int describeContents() {
        return 0;
    }

}
