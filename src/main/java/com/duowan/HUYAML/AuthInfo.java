/*
 * Holds three string lists, two long lists and two integer type codes under JCE tags 0 to 6, and
 * appears nested inside AdInfo at tag 11. Each list field needs a one-element template list for
 * readFrom. These templates are static, built on the first read and shared by all instances, with
 * "" standing for a string item and 0L for a long item. writeTo omits null lists, and the Parcel
 * path carries the same JCE bytes through a single byte array.
 */
package com.duowan.HUYAML;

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

public class AuthInfo extends JceStruct implements Cloneable, Parcelable {
    public static final Parcelable.Creator<AuthInfo> CREATOR = new Parcelable.Creator<AuthInfo>() {
        // Wraps the parcel's byte array and decodes it through readFrom, mirroring writeToParcel.
        public AuthInfo createFromParcel(Parcel parcel) {
            byte[] _bs = parcel.createByteArray();
            JceInputStream _jis = new JceInputStream();
            _jis.warp(_bs);
            AuthInfo _authinfo = new AuthInfo();
            _authinfo.readFrom(_jis);
            return _authinfo;
        }

        public AuthInfo[] newArray(int size) {
            return new AuthInfo[size];
        }
    };
    /**
     * Templates for the reader, one per list field. Each is created on the first readFrom and kept
     * for all instances.
     */
    public static ArrayList<String> cache_vPlatform;
    public static ArrayList<String> cache_vSource;
    public static ArrayList<String> cache_vSourceExc;
    public static ArrayList<Long> cache_vVersion;
    public static ArrayList<Long> cache_vVersionExc;
    public int iSourceType = 0;
    public int iVersionType = 0;
    @Nullable
    public ArrayList<String> vPlatform = null;
    @Nullable
    public ArrayList<String> vSource = null;
    @Nullable
    public ArrayList<String> vSourceExc = null;
    @Nullable
    public ArrayList<Long> vVersion = null;
    @Nullable
    public ArrayList<Long> vVersionExc = null;

    public AuthInfo() {
    }

    /**
     * Parameters follow tag order 0 to 6, which interleaves the lists with the two integer codes.
     */
    public AuthInfo(ArrayList<String> vPlatform, int iSourceType, ArrayList<String> vSource, ArrayList<String> vSourceExc, int iVersionType, ArrayList<Long> vVersion, ArrayList<Long> vVersionExc) {
        this.vPlatform = vPlatform;
        this.iSourceType = iSourceType;
        this.vSource = vSource;
        this.vSourceExc = vSourceExc;
        this.iVersionType = iVersionType;
        this.vVersion = vVersion;
        this.vVersionExc = vVersionExc;
    }

    public String className() {
        return "HUYAML.AuthInfo";
    }

    public String fullClassName() {
        return "com.duowan.HUYAML.AuthInfo";
    }

    public int describeContents() {
        return 0;
    }

    /**
     * Returns null rather than throwing if cloning is refused.
     */
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream _jos = new JceOutputStream();
        writeTo(_jos);
        parcel.writeByteArray(_jos.toByteArray());
    }

    /**
     * Reads tags 0 to 6 in ascending order, with integer codes at tags 1 and 4 between the lists.
     * This order matches writeTo. Every tag is read as optional.
     */
    public void readFrom(JceInputStream jceInputStream) {
        if (cache_vPlatform == null) {
            cache_vPlatform = new ArrayList<>();
            // The sample element "" lets the reader treat the items as strings.
            cache_vPlatform.add("");
        }
        this.vPlatform = (ArrayList) jceInputStream.read(cache_vPlatform, 0, false);
        this.iSourceType = jceInputStream.read(this.iSourceType, 1, false);
        if (cache_vSource == null) {
            cache_vSource = new ArrayList<>();
            cache_vSource.add("");
        }
        this.vSource = (ArrayList) jceInputStream.read(cache_vSource, 2, false);
        if (cache_vSourceExc == null) {
            cache_vSourceExc = new ArrayList<>();
            cache_vSourceExc.add("");
        }
        this.vSourceExc = (ArrayList) jceInputStream.read(cache_vSourceExc, 3, false);
        this.iVersionType = jceInputStream.read(this.iVersionType, 4, false);
        if (cache_vVersion == null) {
            cache_vVersion = new ArrayList<>();
            // The sample is 0L, not 0, so the template item is a Long, matching the
            // ArrayList<Long> field type.
            cache_vVersion.add(0L);
        }
        this.vVersion = (ArrayList) jceInputStream.read(cache_vVersion, 5, false);
        if (cache_vVersionExc == null) {
            cache_vVersionExc = new ArrayList<>();
            cache_vVersionExc.add(0L);
        }
        this.vVersionExc = (ArrayList) jceInputStream.read(cache_vVersionExc, 6, false);
    }

    /**
     * Lists are written only when non-null, and the two integer codes always are. A default-built
     * instance, whose lists are all null, writes only tags 1 and 4.
     */
    public void writeTo(JceOutputStream jceOutputStream) {
        if (this.vPlatform != null) {
            jceOutputStream.write(this.vPlatform, 0);
        }
        jceOutputStream.write(this.iSourceType, 1);
        if (this.vSource != null) {
            jceOutputStream.write(this.vSource, 2);
        }
        if (this.vSourceExc != null) {
            jceOutputStream.write(this.vSourceExc, 3);
        }
        jceOutputStream.write(this.iVersionType, 4);
        if (this.vVersion != null) {
            jceOutputStream.write(this.vVersion, 5);
        }
        if (this.vVersionExc != null) {
            jceOutputStream.write(this.vVersionExc, 6);
        }
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer _os = new JceDisplayer(sb, level);
        _os.display(this.vPlatform, "vPlatform");
        _os.display(this.iSourceType, "iSourceType");
        _os.display(this.vSource, "vSource");
        _os.display(this.vSourceExc, "vSourceExc");
        _os.display(this.iVersionType, "iVersionType");
        _os.display(this.vVersion, "vVersion");
        _os.display(this.vVersionExc, "vVersionExc");
    }

    /**
     * Requires exactly the same class, then compares all seven fields with JceUtil.equals,
     * stopping at the first mismatch.
     */
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || AuthInfo.class != obj.getClass()) {
            return false;
        }
        AuthInfo _o = (AuthInfo) obj;
        if (!JceUtil.equals(this.vPlatform, _o.vPlatform) || !JceUtil.equals(this.iSourceType, _o.iSourceType) || !JceUtil.equals(this.vSource, _o.vSource) || !JceUtil.equals(this.vSourceExc, _o.vSourceExc) || !JceUtil.equals(this.iVersionType, _o.iVersionType) || !JceUtil.equals(this.vVersion, _o.vVersion) || !JceUtil.equals(this.vVersionExc, _o.vVersionExc)) {
            return false;
        }
        return true;
    }

    /**
     * Hashes the seven fields in the same order that equals compares them.
     */
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.vPlatform), JceUtil.hashCode(this.iSourceType), JceUtil.hashCode(this.vSource), JceUtil.hashCode(this.vSourceExc), JceUtil.hashCode(this.iVersionType), JceUtil.hashCode(this.vVersion), JceUtil.hashCode(this.vVersionExc)});
    }
}
