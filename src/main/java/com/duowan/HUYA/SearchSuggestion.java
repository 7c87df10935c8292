/*
 * Holds a search suggestion: a keyword, an int type and an optional list of styled keyword parts,
 * encoded on JCE tags 0 to 2. readFrom decodes the list against a shared static prototype list
 * that it builds on the first call. The Parcel path wraps the JCE bytes in a byte array, and
 * equals and hashCode include the list.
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

public class SearchSuggestion extends JceStruct implements Cloneable, Parcelable {
    public static final Creator<SearchSuggestion> CREATOR = new Creator<SearchSuggestion>() {
        // Decodes the byte array that writeToParcel stored back into a new suggestion through
        // readFrom.
        public SearchSuggestion createFromParcel(Parcel p) {
            byte[] ba = p.createByteArray();
            JceInputStream ois = new JceInputStream();
            ois.warp(ba);
            SearchSuggestion o = new SearchSuggestion();
            o.readFrom(ois);
            return o;
        }

        public SearchSuggestion[] newArray(int size) {
            return new SearchSuggestion[size];
        }
    };
    /**
     * A prototype list shared by every instance; its single element tells the JCE reader which
     * element type to decode for tag 2. It is built lazily by readFrom.
     */
    public static ArrayList<SearchSuggestionStyledText> cache_vStyledKeyword;
    @Nullable
    public String sKeyword = "";
    /**
     * Tag 1, always written by writeTo.
     */
    public int iType = 0;
    /**
     * Tag 2; it starts null, so writeTo omits it until a list is assigned, and readFrom may
     * replace it.
     */
    @Nullable
    public ArrayList<SearchSuggestionStyledText> vStyledKeyword = null;

    public SearchSuggestion() {
    }

    public SearchSuggestion(String sKeyword, int iType, ArrayList<SearchSuggestionStyledText> vStyledKeyword) {
        this.sKeyword = sKeyword;
        this.iType = iType;
        this.vStyledKeyword = vStyledKeyword;
    }

    public Object clone() {
        try {
            // Shallow copy: the clone shares the same vStyledKeyword list object, so changing the
            // list through one object is visible through the other.
            return super.clone();
        } catch (CloneNotSupportedException unused) {
            return null;
        }
    }

    public String className() {
        return "HUYA.SearchSuggestion";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.SearchSuggestion";
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(this.sKeyword, "sKeyword");
        jceDisplayer.display(this.iType, "iType");
        jceDisplayer.display(this.vStyledKeyword, "vStyledKeyword");
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null) {
            return false;
        }
        if (SearchSuggestion.class != obj.getClass()) {
            return false;
        }
        SearchSuggestion o = (SearchSuggestion) obj;
        if (!JceUtil.equals(this.sKeyword, o.sKeyword) || !JceUtil.equals(this.iType, o.iType) || !JceUtil.equals(this.vStyledKeyword, o.vStyledKeyword)) {
            return false;
        }
        return true;
    }

    /**
     * Hashes the list through JceUtil together with the two scalar fields, so two suggestions with
     * equal lists and equal scalar fields hash alike.
     */
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.sKeyword), JceUtil.hashCode(this.iType), JceUtil.hashCode(this.vStyledKeyword)});
    }

    public void readFrom(JceInputStream jceInputStream) {
        this.sKeyword = jceInputStream.readString(0, false);
        this.iType = jceInputStream.read(this.iType, 1, false);
        // Builds the prototype on the first decode only; later calls reuse it.
        if (cache_vStyledKeyword == null) {
            cache_vStyledKeyword = new ArrayList<>();
            cache_vStyledKeyword.add(new SearchSuggestionStyledText());
        }
        // Reads tag 2 using the prototype for its element type and casts the result to a raw
        // ArrayList.
        this.vStyledKeyword = (ArrayList) jceInputStream.read(cache_vStyledKeyword, 2, false);
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        if (this.sKeyword != null) {
            jceOutputStream.write(this.sKeyword, 0);
        }
        jceOutputStream.write(this.iType, 1);
        // A null list is left out of the encoding instead of being written as an empty list.
        if (this.vStyledKeyword != null) {
            jceOutputStream.write(this.vStyledKeyword, 2);
        }
    }

    public int describeContents() {
        return 0;
    }

    /**
     * Serialises through writeTo and writes the bytes as one array for CREATOR.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream joo = new JceOutputStream();
        writeTo(joo);
        parcel.writeByteArray(joo.toByteArray());
    }
}
