/*
 * Carries two optional string-to-string maps and converts them to and from the JCE tagged binary
 * form, with tag 0 for defaultParam and tag 1 for passParam. writeTo and readFrom are the one
 * codec. writeToParcel encodes with writeTo into a byte array. CREATOR reverses that by wrapping
 * the bytes in a JceInputStream and calling readFrom on a new instance, so the Parcel form is just
 * the JCE bytes. equals and hashCode compare both maps through JceUtil, and the static cache maps
 * are shared by every instance as decoding templates.
 */
package com.duowan.DEV;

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

public class CustomParam extends JceStruct implements Cloneable, Parcelable {
    /**
     * Must read the Parcel in the same shape writeToParcel writes it: a single byte array that
     * holds the whole JCE encoding.
     */
    public static final Parcelable.Creator<CustomParam> CREATOR = new Parcelable.Creator<CustomParam>() {
        public CustomParam createFromParcel(Parcel parcel) {
            byte[] createByteArray = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(createByteArray);
            CustomParam customParam = new CustomParam();
            customParam.readFrom(jceInputStream);
            return customParam;
        }

        public CustomParam[] newArray(int size) {
            return new CustomParam[size];
        }
    };
    /**
     * Created lazily by the first readFrom call and then reused by every later decode, across all
     * instances.
     */
    public static Map<String, String> cache_defaultParam;
    public static Map<String, String> cache_passParam;
    @Nullable
    public Map<String, String> defaultParam = null;
    @Nullable
    public Map<String, String> passParam = null;

    public CustomParam() {

    }

    public CustomParam(Map<String, String> defaultParam, Map<String, String> passParam) {
        this.defaultParam = defaultParam;
        this.passParam = passParam;
    }

    @Override
    public Object clone() {
        try {
            // Shallow copy: the clone shares the same map objects, so changing an entry through
            // one copy is seen through the other.
            return super.clone();
        } catch (CloneNotSupportedException unused) {
            // The class implements Cloneable, so Object.clone does not throw here and this null
            // branch is not reached in practice.
            return null;
        }
    }

    @Override
    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(this.defaultParam, "defaultParam");
        jceDisplayer.display(this.passParam, "passParam");
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Requires the exact same class, so a subclass instance is never equal to this one, even
        // when it holds the same maps.
        if (obj != null && CustomParam.class == obj.getClass()) {
            CustomParam customParam = (CustomParam) obj;
            return JceUtil.equals(this.defaultParam, customParam.defaultParam) && JceUtil.equals(this.passParam, customParam.passParam);
        }
        return false;
    }

    public String className() {
        return "DEV.CustomParam";
    }

    public int describeContents() {
        return 0;
    }

    public String fullClassName() {
        return "com.duowan.DEV.CustomParam";
    }

    public int hashCode() {
        // Hashes the same two fields that equals compares, so equal objects get equal hashes; for
        // example, field hashes 2 and 3 give 31*(31*1+2)+3 = 1026.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.defaultParam), JceUtil.hashCode(this.passParam)});
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        // The sample entry tells the stream the map's key and value types
        if (cache_defaultParam == null) {
            HashMap hashMap = new HashMap();
            cache_defaultParam = hashMap;
            hashMap.put("", "");
        }
        // Tag 0 is read as optional, so a stream without it does not throw.
        this.defaultParam = (Map) jceInputStream.read(cache_defaultParam, 0, false);
        if (cache_passParam == null) {
            HashMap hashMap2 = new HashMap();
            cache_passParam = hashMap2;
            hashMap2.put("", "");
        }
        this.passParam = (Map) jceInputStream.read(cache_passParam, 1, false);
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        Map<String, String> defaultParam = this.defaultParam;
        // A null map is skipped, which leaves tag 0 out of the output; readFrom treats the tag as
        // optional, so the round trip still decodes.
        if (defaultParam != null) {
            jceOutputStream.write(defaultParam, 0);
        }
        Map<String, String> passParam = this.passParam;
        if (passParam != null) {
            jceOutputStream.write(passParam, 1);
        }
    }

    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        // The Parcel carries only these JCE bytes, so the tags written here must match the ones
        // readFrom expects.
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }
}
