/*
 * Holds a bubble's list of icon strings and its text, and converts them to and from the JCE tagged
 * format with the list at tag 0 and the text at tag 1. readFrom uses the shared static
 * cache_vIcon, built on the first call, as the template for the string list. writeTo skips null
 * fields. The Parcelable members wrap that encoding in a single Parcel byte array.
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

public class InteractBubble extends JceStruct implements Cloneable, Parcelable {
    /**
     * After the first readFrom this holds one empty string, which marks the list's elements as
     * strings for the stream; every instance shares it.
     */
    public static ArrayList<String> cache_vIcon;
    public static final Creator<InteractBubble> CREATOR;
    @Nullable
    public ArrayList<String> vIcon = null;
    @Nullable
    public String sText = "";

    public InteractBubble() {
    }

    public int describeContents() {
        return 0;
    }

    public InteractBubble(ArrayList<String> vIcon, String sText) {
        this.vIcon = vIcon;
        this.sText = sText;
    }

    public String className() {
        return "HUYA.InteractBubble";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.InteractBubble";
    }

    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream stream = new JceOutputStream();
        this.writeTo(stream);
        parcel.writeByteArray(stream.toByteArray());
    }

    public Object clone() {
        Object copy;
        try {
            copy = super.clone();
        }
        catch (CloneNotSupportedException e) {
            copy = null;
        }

        return copy;
    }

    public void display(StringBuilder builder, int level) {
        JceDisplayer displayer = new JceDisplayer(builder, level);
        displayer.display(this.vIcon, "vIcon");
        displayer.display(this.sText, "sText");
    }

    public boolean equals(Object o) {
        boolean result;
        if(this == o) {
            result = true;
        }
        else {
            if(o != null) {
                Class c = o.getClass();
                if(InteractBubble.class == c) {
                    // Only the exact class matches. The icon lists are compared through
                    // JceUtil.equals, and then the text is compared.
                    result = JceUtil.equals(this.vIcon, ((InteractBubble)o).vIcon) && (JceUtil.equals(this.sText, ((InteractBubble)o).sText)) ? true : false;
                    return result;
                }
            }

            result = false;
        }

        return result;
    }

    public int hashCode() {
        int[] hashes = new int[2];
        hashes[0] = JceUtil.hashCode(this.vIcon);
        hashes[1] = JceUtil.hashCode(this.sText);
        // Combines the hashes of the same two fields that equals compares.
        return Arrays.hashCode(hashes);
    }

    public void readFrom(JceInputStream stream) {
        // The template list is built and given its single empty-string element once, before its
        // first use as the read template.
        if(InteractBubble.cache_vIcon == null) {
            InteractBubble.cache_vIcon = new ArrayList();
            InteractBubble.cache_vIcon.add("");
        }

        // The raw cast skips the generic check; the field takes whatever list the stream decoded
        // for tag 0.
        this.vIcon = (ArrayList)stream.read(InteractBubble.cache_vIcon, 0, false);
        this.sText = stream.readString(1, false);
    }

    public void writeTo(JceOutputStream stream) {
        // Either field may be null and is then omitted, so an object with both fields null writes
        // no bytes.
        if(this.vIcon != null) {
            stream.write(this.vIcon, 0);
        }

        if(this.sText != null) {
            stream.write(this.sText, 1);
        }
    }

    static {
        CREATOR = new Parcelable.Creator<InteractBubble>() {
            public InteractBubble createFromParcel(Parcel parcel) {
                JceInputStream stream = new JceInputStream();
                stream.warp(parcel.createByteArray());
                InteractBubble bubble = new InteractBubble();
                bubble.readFrom(stream);
                return bubble;
            }

            public InteractBubble[] newArray(int size) {
                return new InteractBubble[size];
            }
        };
    }
}
