/*
 * Wraps a single search word and encodes it as tag 0 in JCE form. The Parcel methods carry those
 * JCE bytes as a byte array, equals and hashCode depend on the word alone, and display prints it
 * under its name.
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

public class SearchPlaceholder extends JceStruct implements Cloneable, Parcelable {
    /**
     * Reads the byte array that writeToParcel stored and decodes it through readFrom into a new
     * placeholder.
     */
    public static final Creator<SearchPlaceholder> CREATOR = new Creator<SearchPlaceholder>() {
        public SearchPlaceholder createFromParcel(Parcel p) {
            byte[] ba = p.createByteArray();
            JceInputStream ois = new JceInputStream();
            ois.warp(ba);
            SearchPlaceholder o = new SearchPlaceholder();
            o.readFrom(ois);
            return o;
        }

        public SearchPlaceholder[] newArray(int size) {
            return new SearchPlaceholder[size];
        }
    };
    /**
     * The only field and tag 0; when it is null, writeTo emits no field at all.
     */
    @Nullable
    public String sSearchWord = "";

    public SearchPlaceholder() {
    }

    public SearchPlaceholder(String sSearchWord) {
        this.sSearchWord = sSearchWord;
    }

    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException unused) {
            return null;
        }
    }

    public String className() {
        return "HUYA.SearchPlaceholder";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.SearchPlaceholder";
    }

    public void display(StringBuilder sb, int level) {
        // Prints the single field at the given indent level into sb.
        new JceDisplayer(sb, level).display(this.sSearchWord, "sSearchWord");
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null) {
            return false;
        }
        // Demands the exact class, so a subclass instance never matches.
        if (SearchPlaceholder.class != obj.getClass()) {
            return false;
        }
        SearchPlaceholder o = (SearchPlaceholder) obj;
        if (!JceUtil.equals(this.sSearchWord, o.sSearchWord)) {
            return false;
        }
        return true;
    }

    /**
     * With one element, Arrays.hashCode yields 31*1+h, so a word hash h of 5 gives 36.
     */
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.sSearchWord)});
    }

    public void readFrom(JceInputStream jceInputStream) {
        // Reads tag 0 without requiring it, which lets an encoding with no word still decode.
        this.sSearchWord = jceInputStream.readString(0, false);
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        if (this.sSearchWord != null) {
            jceOutputStream.write(this.sSearchWord, 0);
        }
    }

    public int describeContents() {
        return 0;
    }

    /**
     * Produces the bytes through writeTo and writes them as one array for CREATOR.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream joo = new JceOutputStream();
        writeTo(joo);
        parcel.writeByteArray(joo.toByteArray());
    }
}
