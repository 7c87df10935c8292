/*
 * Carries one optional field as a JCE struct that can also travel through Android Parcels. writeTo
 * encodes tId under tag 0 and skips it when null; readFrom decodes tag 0 with the help of a static
 * template built on first use and shared by all instances. writeToParcel stores the writeTo bytes
 * as one array and CREATOR feeds them back through readFrom, so the two paths must keep the same
 * tag.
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

public class MGGUCloseAllRep extends JceStruct implements Cloneable, Parcelable {

    /**
     * Tag 0 and the only field; when null the encoded struct has no fields.
     */
    @Nullable
    public UserId tId = null;

    public MGGUCloseAllRep() {
    }

    public MGGUCloseAllRep(UserId tId) {
        this.tId = tId;
    }

    @Override
    public Object clone() {
        Object o = null;
        try {
            // Returns null if the superclass refuses with CloneNotSupportedException.
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    @Override
    public void display(StringBuilder sb, int level) {
        JceDisplayer _os = new JceDisplayer(sb, level);
        // Writes the single field with its name at the given indent level.
        _os.display(this.tId, "tId");
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Exact class comparison, so a subclass with the same tId is never equal.
        if (o == null || MGGUCloseAllRep.class != o.getClass()) return false;

        MGGUCloseAllRep obj = (MGGUCloseAllRep) o;
        return JceUtil.equals(this.tId, obj.tId);
    }

    @Override
    public int hashCode() {
        // Built from the same single field that equals compares, so equal objects hash alike.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tId)});
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // Lazily made template that tells the stream the type expected at tag 0; it is never
        // assigned to any instance.
        if (cache_tId == null) {
            cache_tId = new UserId();
        }
        // Optional tag: a missing tag 0 does not throw, because the required flag is false.
        this.tId = _is.read(cache_tId, 0, false);
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // A null tId is left out rather than written as an empty value.
        if (this.tId != null) {
            _os.write(this.tId, 0);
        }
    }

    /**
     * Shared decoding template, set on the first readFrom call.
     */
    public static UserId cache_tId;

    public static final Creator<MGGUCloseAllRep> CREATOR = new Creator<MGGUCloseAllRep>() {
        @Override
        public MGGUCloseAllRep createFromParcel(Parcel source) {

            // Reads back the byte array that writeToParcel wrote.
            byte[] b = source.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(b);
            MGGUCloseAllRep jceStruct = new MGGUCloseAllRep();
            // Rebuilds the object only from those JCE bytes.
            jceStruct.readFrom(jceInputStream);
            return jceStruct;
        }

        @Override
        public MGGUCloseAllRep[] newArray(int size) {
            return new MGGUCloseAllRep[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Encodes with writeTo, so the Parcel holds the same bytes as the wire format.
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        dest.writeByteArray(jceOutputStream.toByteArray());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String fullClassName() {
        // Package-qualified name, while className returns the shorter form.
        return "com.duowan.HUYA.MGGUCloseAllRep";
    }

    public String className() {
        return "HUYA.MGGUCloseAllRep";
    }
}
