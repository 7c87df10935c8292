/*
 * Holds three request fields and converts them to and from tagged JCE bytes, which also serve as
 * its Android Parcel form. writeTo emits tId at tag 0 and mapContext at tag 1 only when they are
 * non-null, and always emits lPresenterVer at tag 2; readFrom reads the same three tags in that
 * order. readFrom depends on two static template objects that are built on first use and shared by
 * all instances. writeToParcel stores the writeTo bytes as one array, and CREATOR rebuilds an
 * instance by running readFrom over them.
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
import java.util.HashMap;
import java.util.Map;

public class MGGUCruitBeginReq extends JceStruct implements Cloneable, Parcelable {

    /**
     * Tag 0; omitted from the encoding while null.
     */
    @Nullable
    public UserId tId = null;

    /**
     * Tag 1; null by default, so a default instance writes only tag 2.
     */
    @Nullable
    public Map<String, String> mapContext = null;

    /**
     * Tag 2; always written, even when it is 0.
     */
    public long lPresenterVer = 0L;

    public MGGUCruitBeginReq() {
    }

    /**
     * Keeps the passed map by reference, so later edits to it change this request.
     */
    public MGGUCruitBeginReq(UserId tId, Map<String, String> mapContext, long lPresenterVer) {
        this.tId = tId;
        this.mapContext = mapContext;
        this.lPresenterVer = lPresenterVer;
    }

    @Override
    public Object clone() {
        Object o = null;
        try {
            // Returns null when the superclass throws CloneNotSupportedException.
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    @Override
    public void display(StringBuilder sb, int level) {
        // Appends the three fields with their names, in tag order.
        JceDisplayer _os = new JceDisplayer(sb, level);
        _os.display(this.tId, "tId");
        _os.display(this.mapContext, "mapContext");
        _os.display(this.lPresenterVer, "lPresenterVer");
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Exact class check, so subclass instances never equal this one.
        if (o == null || MGGUCruitBeginReq.class != o.getClass()) return false;

        MGGUCruitBeginReq obj = (MGGUCruitBeginReq) o;
        // Compares the same three fields that hashCode combines.
        return JceUtil.equals(this.tId, obj.tId)
                && JceUtil.equals(this.mapContext, obj.mapContext)
                && JceUtil.equals(this.lPresenterVer, obj.lPresenterVer);
    }

    @Override
    public int hashCode() {
        // Per-field hashes are folded in tag order, so swapping field values generally changes the
        // hash.
        return Arrays.hashCode(new int[]{
                JceUtil.hashCode(this.tId),
                JceUtil.hashCode(this.mapContext),
                JceUtil.hashCode(this.lPresenterVer)
        });
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // Shared template that only tells the stream the type expected at tag 0.
        if (cache_tId == null) {
            cache_tId = new UserId();
        }
        this.tId = _is.read(cache_tId, 0, false);

        // The single empty-key entry gives the reader the key and value types for tag 1; it is
        // added only when the template is first built.
        if (cache_mapContext == null) {
            cache_mapContext = new HashMap<String, String>();
            cache_mapContext.put("", "");
        }
        this.mapContext = _is.read(cache_mapContext, 1, false);

        // The current value is passed in, so on a fresh instance a missing tag 2 leaves
        // lPresenterVer at 0.
        this.lPresenterVer = _is.read(this.lPresenterVer, 2, false);
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // Example: with both references null and lPresenterVer at 3, the bytes hold only tag 2
        // with value 3.
        if (this.tId != null) {
            _os.write(this.tId, 0);
        }

        if (this.mapContext != null) {
            _os.write(this.mapContext, 1);
        }

        _os.write(this.lPresenterVer, 2);
    }

    /**
     * Decoding templates, filled lazily by readFrom and shared across instances.
     */
    public static UserId cache_tId;
    public static Map<String, String> cache_mapContext;

    public static final Creator<MGGUCruitBeginReq> CREATOR = new Creator<MGGUCruitBeginReq>() {
        @Override
        public MGGUCruitBeginReq createFromParcel(Parcel source) {

            // Reads the one byte array that writeToParcel wrote.
            byte[] b = source.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(b);
            MGGUCruitBeginReq jceStruct = new MGGUCruitBeginReq();
            // Rebuilds all three fields from the JCE bytes through readFrom.
            jceStruct.readFrom(jceInputStream);
            return jceStruct;
        }

        @Override
        public MGGUCruitBeginReq[] newArray(int size) {
            return new MGGUCruitBeginReq[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Encodes with writeTo, so the Parcel payload follows the wire tag layout.
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        dest.writeByteArray(jceOutputStream.toByteArray());
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, only a byte array.
        return 0;
    }

    public String fullClassName() {
        // Package-qualified name, while className returns the shorter form.
        return "com.duowan.HUYA.MGGUCruitBeginReq";
    }

    public String className() {
        return "HUYA.MGGUCruitBeginReq";
    }
}
