/*
 * Wraps a single string-to-string map, mpContext, as a JCE struct under tag 0, and supports an
 * Android Parcel by round-tripping through the same JCE bytes. writeTo leaves out the tag when the
 * map is null. readFrom passes the shared static cache_mpContext, which holds one String entry, so
 * the stream can learn the key and value types.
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

public class ACOrderContext extends JceStruct implements Cloneable, Parcelable {
    /**
     * Sample map shared by all instances. readFrom creates it lazily and passes it to the stream
     * for tag 0.
     */
    public static Map<String, String> cache_mpContext;
    @Nullable
    public Map<String, String> mpContext = null;

    public ACOrderContext() {
    }

    /**
     * Keeps a reference to the caller's map; the map is not copied.
     */
    public ACOrderContext(Map<String, String> mpContext) {
        this.mpContext = mpContext;
    }

    /**
     * Returns null instead of throwing if cloning is refused. The map is not copied here, so a
     * clone still refers to the same map.
     */
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException unused) {
            return null;
        }
    }

    public String className() {
        return "HUYA.ACOrderContext";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.ACOrderContext";
    }

    public void display(StringBuilder sb, int level) {
        new JceDisplayer(sb, level).display(this.mpContext, "mpContext");
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || ACOrderContext.class != obj.getClass()) {
            return false;
        }
        // Equality depends only on the map, after an exact class match.
        return JceUtil.equals(this.mpContext, ((ACOrderContext) obj).mpContext);
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.mpContext)});
    }

    /**
     * Reads tag 0 as optional.
     */
    public void readFrom(JceInputStream jceInputStream) {
        if (cache_mpContext == null) {
            cache_mpContext = new HashMap<>();
            // The stream needs one entry to learn that the keys and values are Strings, so a
            // single String pair is added once.
            cache_mpContext.put("", "");
        }
        // The stream returns a raw Map, so it is cast without a check on its entry types.
        this.mpContext = (Map) jceInputStream.read(cache_mpContext, 0, false);
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        Map<String, String> mpContext = this.mpContext;
        // A null map is skipped, so the encoded struct then contains no tag 0.
        if (mpContext != null) {
            jceOutputStream.write(mpContext, 0);
        }
    }

    /**
     * Decodes the byte array that writeToParcel wrote into a new instance through readFrom.
     */
    public static final Parcelable.Creator<ACOrderContext> CREATOR = new Parcelable.Creator<ACOrderContext>() {
        public ACOrderContext createFromParcel(Parcel parcel) {
            byte[] bytes = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(bytes);
            ACOrderContext orderContext = new ACOrderContext();
            orderContext.readFrom(jceInputStream);
            return orderContext;
        }

        public ACOrderContext[] newArray(int size) {
            return new ACOrderContext[size];
        }
    };

    public int describeContents() {
        return 0;
    }

    /**
     * Flags are ignored. The struct is JCE-encoded and stored as one byte array, which CREATOR
     * decodes.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }
}
