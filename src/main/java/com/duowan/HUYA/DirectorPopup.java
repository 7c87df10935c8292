/*
 * Holds a popup of title, content and an optional list of DirectorPopupButton, and moves it
 * through the JCE tagged streams. writeTo and readFrom share tags 0, 1 and 2. The list is read
 * with a static one-element list that all instances share. Parceling reuses writeTo and readFrom
 * inside one byte array, and equals and hashCode compare the same three fields.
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

public class DirectorPopup extends JceStruct implements Cloneable, Parcelable {
    public String className() {
        return "HUYA.DirectorPopup";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.DirectorPopup";
    }

    @Nullable
    public String sTitle = "";

    @Nullable
    public String sContent = "";

    /**
     * Starts as null rather than an empty list, so a default popup writes no tag 2 at all.
     */
    @Nullable
    public ArrayList<DirectorPopupButton> vButton = null;

    public DirectorPopup() {
    }

    /**
     * Keeps the caller's list itself, not a copy, so later changes to that list show up here.
     */
    public DirectorPopup(String sTitle, String sContent, ArrayList<DirectorPopupButton> vButton) {
        this.sTitle = sTitle;
        this.sContent = sContent;
        this.vButton = vButton;
    }

    /**
     * Every field is optional here: each is written only when not null. A popup built with the
     * default constructor and no changes emits tags 0 and 1 only.
     */
    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        String title = this.sTitle;
        if (title != null) {
            jceOutputStream.write(title, 0);
        }
        String content = this.sContent;
        if (content != null) {
            jceOutputStream.write(content, 1);
        }
        ArrayList<DirectorPopupButton> vButton = this.vButton;
        if (vButton != null) {
            jceOutputStream.write(vButton, 2);
        }
    }

    @Override
    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(this.sTitle, "sTitle");
        jceDisplayer.display(this.sContent, "sContent");
        jceDisplayer.display(this.vButton, "vButton");
    }

    /**
     * Returns null if CloneNotSupportedException is thrown, so callers must handle a null result.
     */
    @Override
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Uses exact class comparison, so instances of a subclass are never equal to this class.
        if (obj != null && DirectorPopup.class == obj.getClass()) {
            DirectorPopup directorPopup = (DirectorPopup) obj;
            if (JceUtil.equals(this.sTitle, directorPopup.sTitle) && JceUtil.equals(this.sContent, directorPopup.sContent) && JceUtil.equals(this.vButton, directorPopup.vButton)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(new Object[]{JceUtil.hashCode(this.sTitle), JceUtil.hashCode(this.sContent), JceUtil.hashCode(this.vButton)});
    }

    /**
     * Shared across all instances and publicly writable; it stays at one default
     * DirectorPopupButton once readFrom has set it up.
     */
    public static ArrayList<DirectorPopupButton> cache_vButton;

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        this.sTitle = jceInputStream.readString(0, false);
        this.sContent = jceInputStream.readString(1, false);
        // Built only on the first readFrom. It holds one default button, and the list goes to the
        // tag 2 read whose result, cast to ArrayList, becomes vButton.
        if (cache_vButton == null) {
            cache_vButton = new ArrayList<>();
            cache_vButton.add(new DirectorPopupButton());
        }
        this.vButton = (ArrayList) jceInputStream.read(cache_vButton, 2, false);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        JceOutputStream _os = new JceOutputStream();
        this.writeTo(_os);
        dest.writeByteArray(_os.toByteArray());
    }
    
    public static final Parcelable.Creator<DirectorPopup> CREATOR = new Parcelable.Creator<DirectorPopup>() {
        @Override
        public DirectorPopup createFromParcel(Parcel parcel) {
            // Reads back the single array from writeToParcel and decodes it with readFrom.
            byte[] buf = parcel.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.warp(buf);
            DirectorPopup _obj = new DirectorPopup();
            _obj.readFrom(_is);
            return _obj;
        }
        
        @Override
        public DirectorPopup[] newArray(int size) {
            return new DirectorPopup[size];
        }
    };
}
