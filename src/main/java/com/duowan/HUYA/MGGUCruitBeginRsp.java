/*
 * Pairs an optional result field with a long value and converts both to and from tagged JCE bytes,
 * which also serve as the Android Parcel form. writeTo writes tRet at tag 0 only when it is
 * non-null and always writes lGameUpId at tag 1; readFrom reads the same two tags. A static
 * template shared by all instances tells readFrom what type tag 0 holds. writeToParcel and CREATOR
 * run writeTo and readFrom over a single byte array, so the Parcel and wire formats stay
 * identical.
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

public class MGGUCruitBeginRsp extends JceStruct implements Cloneable, Parcelable {

    /**
     * Tag 0; skipped by writeTo while null.
     */
    @Nullable
    public MGGURetInfo tRet = null;

    /**
     * Tag 1; always written, so a default instance still encodes 0 here.
     */
    public long lGameUpId = 0L;

    public MGGUCruitBeginRsp() {
    }

    /**
     * Stores the result reference as given, without copying it.
     */
    public MGGUCruitBeginRsp(MGGURetInfo tRet, long lGameUpId) {
        this.tRet = tRet;
        this.lGameUpId = lGameUpId;
    }

    @Override
    public Object clone() {
        Object o = null;
        try {
            // A CloneNotSupportedException from the superclass makes this method return null.
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    @Override
    public void display(StringBuilder sb, int level) {
        JceDisplayer _os = new JceDisplayer(sb, level);
        // Writes both fields with their names, in tag order.
        _os.display(this.tRet, "tRet");
        _os.display(this.lGameUpId, "lGameUpId");
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Exact class comparison, so subclasses never compare equal.
        if (o == null || MGGUCruitBeginRsp.class != o.getClass()) return false;

        MGGUCruitBeginRsp obj = (MGGUCruitBeginRsp) o;
        // Compares both fields, the same pair that hashCode uses.
        return JceUtil.equals(this.tRet, obj.tRet)
                && JceUtil.equals(this.lGameUpId, obj.lGameUpId);
    }

    @Override
    public int hashCode() {
        // The two field hashes are combined in tag order into one value.
        return Arrays.hashCode(new int[]{
                JceUtil.hashCode(this.tRet),
                JceUtil.hashCode(this.lGameUpId)
        });
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // Template created once and shared; it only tells the stream the type of tag 0.
        if (cache_tRet == null) {
            cache_tRet = new MGGURetInfo();
        }
        this.tRet = _is.read(cache_tRet, 0, false);

        // The current value is passed in, so on a fresh instance a missing tag 1 leaves lGameUpId
        // at 0.
        this.lGameUpId = _is.read(this.lGameUpId, 1, false);
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // Example: a response with tRet null and lGameUpId 42 encodes only tag 1 with value 42.
        if (this.tRet != null) {
            _os.write(this.tRet, 0);
        }

        _os.write(this.lGameUpId, 1);
    }

    /**
     * Decoding template, set on the first readFrom call.
     */
    public static MGGURetInfo cache_tRet;

    public static final Creator<MGGUCruitBeginRsp> CREATOR = new Creator<MGGUCruitBeginRsp>() {
        @Override
        public MGGUCruitBeginRsp createFromParcel(Parcel source) {

            // Reads the one byte array that writeToParcel wrote.
            byte[] b = source.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(b);
            MGGUCruitBeginRsp jceStruct = new MGGUCruitBeginRsp();
            // Fills both fields from the JCE bytes through readFrom.
            jceStruct.readFrom(jceInputStream);
            return jceStruct;
        }

        @Override
        public MGGUCruitBeginRsp[] newArray(int size) {
            return new MGGUCruitBeginRsp[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Parcel bytes come from writeTo, so changing a tag alters both the wire and the Parcel
        // encoding.
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        dest.writeByteArray(jceOutputStream.toByteArray());
    }

    @Override
    public int describeContents() {
        // 0 means no file descriptors among the contents.
        return 0;
    }

    public String fullClassName() {
        // Package-qualified name, while className returns the shorter form.
        return "com.duowan.HUYA.MGGUCruitBeginRsp";
    }

    public String className() {
        return "HUYA.MGGUCruitBeginRsp";
    }
}
