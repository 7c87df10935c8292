/*
 * Wraps one optional result field as a JCE struct that can also be passed through Android Parcels
 * as one encoded byte array. writeTo writes tRet under tag 0 only when it is set, and readFrom
 * reads tag 0 using a static template that is shared by all instances and created on first use.
 * writeToParcel and CREATOR simply run writeTo and readFrom over that byte array, so both paths
 * follow one tag layout.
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

public class MGGUCloseAllRsp extends JceStruct implements Cloneable, Parcelable {

    /**
     * Tag 0; the only field, so a null value yields an empty encoding.
     */
    @Nullable
    public MGGURetInfo tRet = null;

    public MGGUCloseAllRsp() {
    }

    public MGGUCloseAllRsp(MGGURetInfo tRet) {
        this.tRet = tRet;
    }

    @Override
    public Object clone() {
        Object o = null;
        try {
            // A CloneNotSupportedException from the superclass makes this return null.
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    @Override
    public void display(StringBuilder sb, int level) {
        JceDisplayer _os = new JceDisplayer(sb, level);
        // Writes the single field with its name at the given indent level.
        _os.display(this.tRet, "tRet");
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Requires the exact same class, so subclasses never compare equal.
        if (o == null || MGGUCloseAllRsp.class != o.getClass()) return false;

        MGGUCloseAllRsp obj = (MGGUCloseAllRsp) o;
        return JceUtil.equals(this.tRet, obj.tRet);
    }

    @Override
    public int hashCode() {
        // Uses the single field that equals compares, keeping equal objects at equal hashes.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tRet)});
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // Created once and shared; it serves only as the type template for decoding tag 0.
        if (cache_tRet == null) {
            cache_tRet = new MGGURetInfo();
        }
        // The required flag is false, so input lacking tag 0 is accepted.
        this.tRet = _is.read(cache_tRet, 0, false);
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // Nothing is written for a null result.
        if (this.tRet != null) {
            _os.write(this.tRet, 0);
        }
    }

    /**
     * Decoding template, filled by the first readFrom call.
     */
    public static MGGURetInfo cache_tRet;

    public static final Creator<MGGUCloseAllRsp> CREATOR = new Creator<MGGUCloseAllRsp>() {
        @Override
        public MGGUCloseAllRsp createFromParcel(Parcel source) {

            // Reads the one byte array that writeToParcel wrote.
            byte[] b = source.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(b);
            MGGUCloseAllRsp jceStruct = new MGGUCloseAllRsp();
            // State comes only from the JCE bytes, through the same readFrom used for network
            // input.
            jceStruct.readFrom(jceInputStream);
            return jceStruct;
        }

        @Override
        public MGGUCloseAllRsp[] newArray(int size) {
            return new MGGUCloseAllRsp[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Produces the Parcel payload from writeTo, so tag changes affect both paths.
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        dest.writeByteArray(jceOutputStream.toByteArray());
    }

    @Override
    public int describeContents() {
        // 0 means the contents hold no file descriptors.
        return 0;
    }

    public String fullClassName() {
        // Package-qualified name, while className returns the shorter form.
        return "com.duowan.HUYA.MGGUCloseAllRsp";
    }

    public String className() {
        return "HUYA.MGGUCloseAllRsp";
    }
}
