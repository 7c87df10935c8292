/*
 * Carries one associate word with its type and two long ids, lId and lPid, under Jce tags 0 to 3.
 * readFrom and writeTo use the same tag order, and equals and hashCode cover the same four fields.
 * The Parcelable methods move the Jce-encoded bytes as a single byte array.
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

public class AssociateWord extends JceStruct implements Cloneable, Parcelable {
    /**
     * The only nullable field; writeTo omits tag 0 when it is null, while the three numeric fields
     * are always written.
     */
    @Nullable
    public String sAssociateWord = "";
    public int iWordType = 0;
    public long lId = 0L;
    public long lPid = 0L;

    public AssociateWord() {
    }

    /**
     * Shallow copy through Object.clone; all fields are strings or primitives, so the copy shares
     * only the immutable string.
     */
    public Object clone() {
        Object o = null;

        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }

        return o;
    }

    public void display(StringBuilder stringBuilder, int level) {
        JceDisplayer localJceDisplayer = new JceDisplayer(stringBuilder, level);
        localJceDisplayer.display(this.sAssociateWord, "sAssociateWord");
        localJceDisplayer.display(this.iWordType, "iWordType");
        localJceDisplayer.display(this.lId, "lId");
        localJceDisplayer.display(this.lPid, "lPid");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (o == null) {
            return false;
        } else if (AssociateWord.class != o.getClass()) {
            return false;
        } else {
            AssociateWord other = (AssociateWord) o;
            // Checks the word, then the type, then both ids, returning false at the first
            // difference.
            return !JceUtil.equals(this.sAssociateWord, other.sAssociateWord) ? false : (!JceUtil.equals(this.iWordType, other.iWordType) ? false : (!JceUtil.equals(this.lId, other.lId) ? false : JceUtil.equals(this.lPid, other.lPid)));
        }
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.sAssociateWord), JceUtil.hashCode(this.iWordType), JceUtil.hashCode(this.lId), JceUtil.hashCode(this.lPid)});
    }

    public void readFrom(JceInputStream stream) {
        // Tags must stay 0 to 3 in step with writeTo; numeric reads pass the current value as the
        // fallback for a missing tag.
        this.sAssociateWord = stream.readString(0, false);
        this.iWordType = stream.read(this.iWordType, 1, false);
        this.lId = stream.read(this.lId, 2, false);
        this.lPid = stream.read(this.lPid, 3, false);
    }

    public void writeTo(JceOutputStream stream) {
        if (this.sAssociateWord != null) {
            stream.write(this.sAssociateWord, 0);
        }
        stream.write(this.iWordType, 1);
        stream.write(this.lId, 2);
        stream.write(this.lPid, 3);
    }

    public static final Creator<AssociateWord> CREATOR = new Creator<AssociateWord>() {
        // Reverses writeToParcel: reads the byte array, wraps it in a JceInputStream and fills a
        // fresh instance through readFrom.
        public AssociateWord createFromParcel(Parcel parcel) {
            byte[] bytes = parcel.createByteArray();
            JceInputStream stream = new JceInputStream();
            stream.warp(bytes);
            AssociateWord word = new AssociateWord();
            word.readFrom(stream);
            return word;
        }

        public AssociateWord[] newArray(int size) {
            return new AssociateWord[size];
        }
    };

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream stream = new JceOutputStream();
        this.writeTo(stream);
        byte[] bytes = stream.toByteArray();
        parcel.writeByteArray(bytes);
    }

    /**
     * Stores the arguments as given, so a null word is kept and later skipped by writeTo.
     */
    public AssociateWord(String sAssociateWord, int iWordType, long lId, long lPid) {
        this.sAssociateWord = sAssociateWord;
        this.iWordType = iWordType;
        this.lId = lId;
        this.lPid = lPid;
    }

    public String className() {
        return "HUYA.AssociateWord";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.AssociateWord";
    }
}
