/*
 * Pairs an int style with an optional list of IconText entries and encodes them in JCE tagged
 * form, iStyle at tag 0 and vText at tag 1. readFrom decodes the list against the static
 * cache_vText, a one-element list built on first use that shows the reader which element type to
 * create. That cache is shared by every TextList. writeTo skips vText when it is null. Parcel
 * support encodes with writeTo into one byte array and decodes it with readFrom through CREATOR.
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

public class TextList extends JceStruct implements Cloneable, Parcelable {
    public int iStyle = 0;

    /**
     * Null means no list, and writeTo then omits tag 1; readFrom replaces it with whatever list
     * the stream yields.
     */
    @Nullable
    public ArrayList<IconText> vText = null;

    public TextList() {
    }

    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException unused) {
        }
        return o;
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(this.iStyle, "iStyle");
        jceDisplayer.display(this.vText, "vText");
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || TextList.class != obj.getClass()) {
            return false;
        }
        TextList textList = (TextList) obj;
        return JceUtil.equals(this.iStyle, textList.iStyle) && JceUtil.equals(this.vText, textList.vText);
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.iStyle), JceUtil.hashCode(this.vText)});
    }

    public void readFrom(JceInputStream jceInputStream) {
        this.iStyle = jceInputStream.read(this.iStyle, 0, false);
        // Builds the prototype list only when the static field is still null, so later reads reuse
        // the same list and its single IconText.
        if (cache_vText == null) {
            cache_vText = new ArrayList<>();
            IconText iconText = new IconText();
            cache_vText.add(iconText);
        }
        // The cache list only serves as the element-type template; the list returned by the stream
        // is what vText receives.
        this.vText = jceInputStream.read(cache_vText, 1, false);
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        jceOutputStream.write(this.iStyle, 0);
        ArrayList<IconText> texts = this.vText;
        if (texts != null) {
            jceOutputStream.write(texts, 1);
        }
    }

    /**
     * Static, so one template serves every instance; readFrom fills it the first time it finds it
     * null.
     */
    public static ArrayList<IconText> cache_vText;

    public static final Parcelable.Creator<TextList> CREATOR = new Parcelable.Creator<TextList>() {
        public TextList createFromParcel(Parcel parcel) {
            byte[] createByteArray = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(createByteArray);
            TextList textList = new TextList();
            textList.readFrom(jceInputStream);
            return textList;
        }

        public TextList[] newArray(int size) {
            return new TextList[size];
        }
    };

    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    /**
     * The list is stored by reference, not copied.
     */
    public TextList(int iStyle, ArrayList<IconText> vText) {
        this.iStyle = iStyle;
        this.vText = vText;
    }

    public String className() {
        return "HUYA.TextList";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.TextList";
    }

    public int describeContents() {
        return 0;
    }
}
