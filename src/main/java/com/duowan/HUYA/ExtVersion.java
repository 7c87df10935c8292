/*
 * Carries a twenty-field record about an extension version (ids, names, URLs, texts, an endpoint
 * list, an SDK version and a tag map) and converts it to and from a tagged binary stream and
 * Android parcels. writeTo emits the fields under tags 0 to 19 in declaration order, and readFrom
 * reads the same tags, so both lists must change together. The list and map fields are decoded
 * through static sample objects that are shared by all instances and created on the first readFrom
 * call. Parcel transport stores the encoded bytes as one byte array, and CREATOR decodes them back
 * through readFrom into a new instance, while equals, hashCode and display cover all twenty
 * fields.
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
import java.util.HashMap;
import java.util.Map;

public class ExtVersion extends JceStruct
        implements Cloneable, Parcelable {
    /**
     * Reads the byte array written by writeToParcel, wraps it in a stream and fills a new
     * ExtVersion through readFrom.
     */
    public static final Parcelable.Creator<ExtVersion> CREATOR = new Parcelable.Creator<ExtVersion>() {
        @Override
        public ExtVersion[] newArray(int size) {
            return new ExtVersion[size];
        }

        @Override
        public ExtVersion createFromParcel(Parcel source) {
            byte[] stream = source.createByteArray();
            JceInputStream jis = new JceInputStream();
            jis.warp(stream);
            ExtVersion jceStruct = new ExtVersion();
            jceStruct.readFrom(jis);
            return jceStruct;
        }
    };
    /**
     * A static sample list holding one default ExtComEndpoint, built lazily in readFrom and handed
     * to the tag 16 read to give it the element type. It is shared by every instance and is never
     * written out.
     */
    public static ArrayList<ExtComEndpoint> cache_extEndpoints;
    /**
     * A static sample map with a single entry from 0L to the empty string, which gives the tag 19
     * read its key and value types. Like cache_extEndpoints, it is shared and built on the first
     * read.
     */
    public static Map<Long, String> cache_extTagInfos;
    public int extVersionId = 0;
    @Nullable
    public String extName = "";
    @Nullable
    public String extAuthorName = "";
    @Nullable
    public String extVersion = "";
    /**
     * Int fields start at 0, and readFrom passes the current value as the fallback used when their
     * tag is absent.
     */
    public int extVersionType = 0;
    public int extVersionAudit = 0;
    public int extVersionDisable = 0;
    public int extIsEbs = 0;
    @Nullable
    public String extEbsDomain = "";
    @Nullable
    public String extTestUri = "";
    @Nullable
    public String extResourceUrl = "";
    @Nullable
    public String extBuildUrl = "";
    @Nullable
    public String extLogo = "";
    @Nullable
    public String extIcon = "";
    @Nullable
    public String extBrief = "";
    @Nullable
    public String extDesc = "";
    /**
     * Starts null rather than empty, so writeTo leaves tag 16 out until a list is assigned.
     */
    @Nullable
    public ArrayList<ExtComEndpoint> extEndpoints = null;
    @Nullable
    public String extSdkVersion = "";
    public int extVersionOnline = 0;
    /**
     * Also starts null, so a default-constructed instance writes no tag 19.
     */
    @Nullable
    public Map<Long, String> extTagInfos = null;

    public ExtVersion() {
    }


    /**
     * Stores every argument as given, and the list and map are kept by reference rather than
     * copied. Any null string or collection passed here is later skipped by writeTo.
     */
    public ExtVersion(int extVersionId, String extName, String extAuthorName, String extVersion,
                      int extVersionType, int extVersionAudit, int extVersionDisable, int extIsEbs, String extEbsDomain,
                      String extTestUri, String extResourceUrl, String extBuildUrl, String extLogo,
                      String extIcon, String extBrief, String extDesc, ArrayList<ExtComEndpoint> extEndpoints,
                      String extSdkVersion, int extVersionOnline, Map<Long, String> extTagInfos) {
        this.extVersionId = extVersionId;
        this.extName = extName;
        this.extAuthorName = extAuthorName;
        this.extVersion = extVersion;
        this.extVersionType = extVersionType;
        this.extVersionAudit = extVersionAudit;
        this.extVersionDisable = extVersionDisable;
        this.extIsEbs = extIsEbs;
        this.extEbsDomain = extEbsDomain;
        this.extTestUri = extTestUri;
        this.extResourceUrl = extResourceUrl;
        this.extBuildUrl = extBuildUrl;
        this.extLogo = extLogo;
        this.extIcon = extIcon;
        this.extBrief = extBrief;
        this.extDesc = extDesc;
        this.extEndpoints = extEndpoints;
        this.extSdkVersion = extSdkVersion;
        this.extVersionOnline = extVersionOnline;
        this.extTagInfos = extTagInfos;
    }


    public String fullClassName() {
        return "com.duowan.HUYA.ExtVersion";
    }

    public String className() {
        return "HUYA.ExtVersion";
    }


    /**
     * Returns null instead of propagating CloneNotSupportedException when super.clone fails.
     */
    @Override
    public Object clone() {
        Object obj = null;
        try {
            obj = super.clone();
        } catch (CloneNotSupportedException ignored) {
        }
        return obj;
    }

    @Override
    public void display(StringBuilder stringBuilder, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(stringBuilder, level);
        jceDisplayer.display(this.extVersionId, "extVersionId");
        jceDisplayer.display(this.extName, "extName");
        jceDisplayer.display(this.extAuthorName, "extAuthorName");
        jceDisplayer.display(this.extVersion, "extVersion");
        jceDisplayer.display(this.extVersionType, "extVersionType");
        jceDisplayer.display(this.extVersionAudit, "extVersionAudit");
        jceDisplayer.display(this.extVersionDisable, "extVersionDisable");
        jceDisplayer.display(this.extIsEbs, "extIsEbs");
        jceDisplayer.display(this.extEbsDomain, "extEbsDomain");
        jceDisplayer.display(this.extTestUri, "extTestUri");
        jceDisplayer.display(this.extResourceUrl, "extResourceUrl");
        jceDisplayer.display(this.extBuildUrl, "extBuildUrl");
        jceDisplayer.display(this.extLogo, "extLogo");
        jceDisplayer.display(this.extIcon, "extIcon");
        jceDisplayer.display(this.extBrief, "extBrief");
        jceDisplayer.display(this.extDesc, "extDesc");
        jceDisplayer.display(this.extEndpoints, "extEndpoints");
        jceDisplayer.display(this.extSdkVersion, "extSdkVersion");
        jceDisplayer.display(this.extVersionOnline, "extVersionOnline");
        jceDisplayer.display(this.extTagInfos, "extTagInfos");

    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Uses an exact class match, so an instance of a subclass is never equal to an ExtVersion.
        if (o == null || ExtVersion.class != o.getClass()) {
            return false;
        }
        ExtVersion ExtVersion = (ExtVersion) o;
        // Any single mismatch among the twenty fields makes the result false; the field set must
        // match hashCode's for hash-based collections to behave.
        return !(!JceUtil.equals(this.extVersionId, ExtVersion.extVersionId) ||
                !JceUtil.equals(this.extName, ExtVersion.extName) ||
                !JceUtil.equals(this.extAuthorName, ExtVersion.extAuthorName) ||
                !JceUtil.equals(this.extVersion, ExtVersion.extVersion) ||
                !JceUtil.equals(this.extVersionType, ExtVersion.extVersionType) ||
                !JceUtil.equals(this.extVersionAudit, ExtVersion.extVersionAudit) ||
                !JceUtil.equals(this.extVersionDisable, ExtVersion.extVersionDisable) ||
                !JceUtil.equals(this.extIsEbs, ExtVersion.extIsEbs) ||
                !JceUtil.equals(this.extEbsDomain, ExtVersion.extEbsDomain) ||
                !JceUtil.equals(this.extTestUri, ExtVersion.extTestUri) ||
                !JceUtil.equals(this.extResourceUrl, ExtVersion.extResourceUrl) ||
                !JceUtil.equals(this.extBuildUrl, ExtVersion.extBuildUrl) ||
                !JceUtil.equals(this.extLogo, ExtVersion.extLogo) ||
                !JceUtil.equals(this.extIcon, ExtVersion.extIcon) ||
                !JceUtil.equals(this.extBrief, ExtVersion.extBrief) ||
                !JceUtil.equals(this.extDesc, ExtVersion.extDesc) ||
                !JceUtil.equals(this.extEndpoints, ExtVersion.extEndpoints) ||
                !JceUtil.equals(this.extSdkVersion, ExtVersion.extSdkVersion) ||
                !JceUtil.equals(this.extVersionOnline, ExtVersion.extVersionOnline) ||
                !JceUtil.equals(this.extTagInfos, ExtVersion.extTagInfos));
    }

    @Override
    public int hashCode() {
        // Folds the twenty per-field JceUtil hashes with Arrays.deepHashCode in declaration order,
        // so reordering the array changes hash values but not equality.
        return Arrays.deepHashCode(new Object[]{Integer.valueOf(JceUtil.hashCode(this.extVersionId)), Integer.valueOf(JceUtil.hashCode(this.extName)), Integer.valueOf(JceUtil.hashCode(this.extAuthorName)), Integer.valueOf(JceUtil.hashCode(this.extVersion)), Integer.valueOf(JceUtil.hashCode(this.extVersionType)), Integer.valueOf(JceUtil.hashCode(this.extVersionAudit)), Integer.valueOf(JceUtil.hashCode(this.extVersionDisable)), Integer.valueOf(JceUtil.hashCode(this.extIsEbs)), Integer.valueOf(JceUtil.hashCode(this.extEbsDomain)), Integer.valueOf(JceUtil.hashCode(this.extTestUri)), Integer.valueOf(JceUtil.hashCode(this.extResourceUrl)), Integer.valueOf(JceUtil.hashCode(this.extBuildUrl)), Integer.valueOf(JceUtil.hashCode(this.extLogo)), Integer.valueOf(JceUtil.hashCode(this.extIcon)), Integer.valueOf(JceUtil.hashCode(this.extBrief)), Integer.valueOf(JceUtil.hashCode(this.extDesc)), Integer.valueOf(JceUtil.hashCode(this.extEndpoints)), Integer.valueOf(JceUtil.hashCode(this.extSdkVersion)), Integer.valueOf(JceUtil.hashCode(this.extVersionOnline)), Integer.valueOf(JceUtil.hashCode(this.extTagInfos))});
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        // Tags 0 to 15 are read in the order writeTo writes them. The int reads keep the current
        // value when a tag is missing, while readString takes no fallback.
        this.extVersionId = jceInputStream.read(this.extVersionId, 0, false);
        this.extName = jceInputStream.readString(1, false);
        this.extAuthorName = jceInputStream.readString(2, false);
        this.extVersion = jceInputStream.readString(3, false);
        this.extVersionType = jceInputStream.read(this.extVersionType, 4, false);
        this.extVersionAudit = jceInputStream.read(this.extVersionAudit, 5, false);
        this.extVersionDisable = jceInputStream.read(this.extVersionDisable, 6, false);
        this.extIsEbs = jceInputStream.read(this.extIsEbs, 7, false);
        this.extEbsDomain = jceInputStream.readString(8, false);
        this.extTestUri = jceInputStream.readString(9, false);
        this.extResourceUrl = jceInputStream.readString(10, false);
        this.extBuildUrl = jceInputStream.readString(11, false);
        this.extLogo = jceInputStream.readString(12, false);
        this.extIcon = jceInputStream.readString(13, false);
        this.extBrief = jceInputStream.readString(14, false);
        this.extDesc = jceInputStream.readString(15, false);
        // Builds the shared endpoint sample once; its one element is what tells the list read
        // which type to create for each entry.
        if (cache_extEndpoints == null) {
            cache_extEndpoints = new ArrayList<>();
            cache_extEndpoints.add(new ExtComEndpoint());
        }
        this.extEndpoints = (ArrayList) jceInputStream.read(cache_extEndpoints, 16, false);
        this.extSdkVersion = jceInputStream.readString(17, false);
        this.extVersionOnline = jceInputStream.read(this.extVersionOnline, 18, false);
        // Sets up the map sample lazily in the same way, with one Long key and one String value
        // supplying the entry types for tag 19.
        if (cache_extTagInfos == null) {
            cache_extTagInfos = new HashMap<>();
            cache_extTagInfos.put(Long.valueOf(0), "");
        }
        this.extTagInfos = (Map) jceInputStream.read(cache_extTagInfos, 19, false);

    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        jceOutputStream.write(this.extVersionId, 0);
        // Each nullable field is written only when it is non-null, so a null field yields no tag
        // at all rather than an empty value.
        if (this.extName != null) {
            jceOutputStream.write(this.extName, 1);
        }
        if (this.extAuthorName != null) {
            jceOutputStream.write(this.extAuthorName, 2);
        }
        if (this.extVersion != null) {
            jceOutputStream.write(this.extVersion, 3);
        }
        jceOutputStream.write(this.extVersionType, 4);
        jceOutputStream.write(this.extVersionAudit, 5);
        jceOutputStream.write(this.extVersionDisable, 6);
        jceOutputStream.write(this.extIsEbs, 7);
        if (this.extEbsDomain != null) {
            jceOutputStream.write(this.extEbsDomain, 8);
        }
        if (this.extTestUri != null) {
            jceOutputStream.write(this.extTestUri, 9);
        }
        if (this.extResourceUrl != null) {
            jceOutputStream.write(this.extResourceUrl, 10);
        }
        if (this.extBuildUrl != null) {
            jceOutputStream.write(this.extBuildUrl, 11);
        }
        if (this.extLogo != null) {
            jceOutputStream.write(this.extLogo, 12);
        }
        if (this.extIcon != null) {
            jceOutputStream.write(this.extIcon, 13);
        }
        if (this.extBrief != null) {
            jceOutputStream.write(this.extBrief, 14);
        }
        if (this.extDesc != null) {
            jceOutputStream.write(this.extDesc, 15);
        }
        // A null endpoint list omits tag 16 entirely, but an empty list is non-null and is still
        // written.
        if (this.extEndpoints != null) {
            jceOutputStream.write(this.extEndpoints, 16);
        }
        if (this.extSdkVersion != null) {
            jceOutputStream.write(this.extSdkVersion, 17);
        }
        // Int fields are written unconditionally, even when 0, so tags 0, 4 to 7 and 18 appear in
        // every encoding.
        jceOutputStream.write(this.extVersionOnline, 18);
        // With default field values, every string is "" and therefore written, but both
        // collections are null. The output then holds tags 0 to 15, 17 and 18, which is 18 tags,
        // with no 16 or 19.
        if (this.extTagInfos != null) {
            jceOutputStream.write(this.extTagInfos, 19);
        }
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Encodes through writeTo into a new stream and stores the result as one byte array; flags
        // is ignored.
        JceOutputStream jos = new JceOutputStream();
        this.writeTo(jos);
        dest.writeByteArray(jos.toByteArray());
    }

}
