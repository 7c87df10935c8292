/*
 * A single option of two strings (tags 0 and 1) and a long (tag 2), encoded in the JCE format.
 * ACFilterGroup uses it as the element type of its option list, and an instance of it is the
 * prototype in that list. Null strings are skipped when writing, while the long is always written.
 * Parceling wraps the same JCE bytes.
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

public class ACFilterOption extends JceStruct implements Cloneable, Parcelable {
    public static final Creator<ACFilterOption> CREATOR = new Creator<ACFilterOption>() {
        public ACFilterOption createFromParcel(Parcel parcel) {
            byte[] bytes = parcel.createByteArray();
            JceInputStream stream = new JceInputStream();
            stream.warp(bytes);
            ACFilterOption _instance = new ACFilterOption();
            _instance.readFrom(stream);
            return _instance;
        }

        public ACFilterOption[] newArray(int size) {
            return new ACFilterOption[size];
        }
    };
    /**
     * Both strings default to empty, so only an explicit null leaves their tags out of the
     * encoding.
     */
    @Nullable
    public String sOptionId = "";
    @Nullable
    public String sOptionName = "";
    /**
     * Primitive with a zero default; this code gives its bits no meaning and only stores, compares
     * and encodes the value.
     */
    public long lConflictBit = 0;

    public ACFilterOption() {
    }

    public ACFilterOption(String sOptionId, String sOptionName, long lConflictBit) {
        this.sOptionId = sOptionId;
        this.sOptionName = sOptionName;
        this.lConflictBit = lConflictBit;
    }

    public String className() {
        return "HUYA.ACFilterOption";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.ACFilterOption";
    }

    @Override // java.lang.Object
    public int hashCode() {
        // Hashes the same three fields that equals compares, in tag order.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.sOptionId), JceUtil.hashCode(this.sOptionName), JceUtil.hashCode(this.lConflictBit)});
    }

    @Override // java.lang.Object
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || ACFilterOption.class != obj.getClass()) {
            return false;
        }
        ACFilterOption other = (ACFilterOption) obj;
        return JceUtil.equals(this.sOptionId, other.sOptionId) && JceUtil.equals(this.sOptionName, other.sOptionName) && JceUtil.equals(this.lConflictBit, other.lConflictBit);
    }

    @Override // java.lang.Object
    public Object clone() {
        try {
            // The shallow copy is enough here because strings are immutable and the long is a
            // primitive.
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public void writeToParcel(Parcel parcel, int flag) {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        parcel.writeByteArray(_os.toByteArray());
    }

    public int describeContents() {
        return 0;
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void readFrom(JceInputStream _is) {
        // The strings are read by tag with no fallback value passed.
        this.sOptionId = _is.readString(0, false);
        this.sOptionName = _is.readString(1, false);
        // The current lConflictBit is passed to read together with tag 2 and required=false.
        this.lConflictBit = _is.read(this.lConflictBit, 2, false);
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void writeTo(JceOutputStream _os) {
        // Each string is copied to a local and written only when non-null.
        String optionId = this.sOptionId;
        if (optionId != null) {
            _os.write(optionId, 0);
        }
        String optionName = this.sOptionName;
        if (optionName != null) {
            _os.write(optionName, 1);
        }
        // No null check is needed, so tag 2 is always present in the output.
        _os.write(this.lConflictBit, 2);
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.sOptionId, "sOptionId");
        _ds.display(this.sOptionName, "sOptionName");
        _ds.display(this.lConflictBit, "lConflictBit");
    }
}
