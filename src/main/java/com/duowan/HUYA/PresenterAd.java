/*
 * Describes an advertisement record with nineteen fields: text fields such as id, title and dates,
 * numeric settings, a Material struct and two lists of strings. It converts the record to JCE
 * bytes and Android Parcels. writeTo and readFrom pair each field with a fixed tag: 0 to 14 in
 * declaration order, then 17 to 20, so tags 15 and 16 are not used by this class. Reference fields
 * are written only when non-null, while numbers are always written. Three static cache objects,
 * shared by all instances and created on the first readFrom, tell the stream the struct or element
 * type of tags 9, 17 and 18.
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

public class PresenterAd extends JceStruct implements Cloneable, Parcelable {
    public static final Creator<PresenterAd> CREATOR = new Creator<PresenterAd>() {
        // Reads back the byte array and decodes it through readFrom into a new default object, so
        // every field ends up as whatever readFrom assigns from those bytes.
        public PresenterAd createFromParcel(final Parcel parcel) {
            final byte[] createByteArray = parcel.createByteArray();
            final JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(createByteArray);
            final PresenterAd presenterAd = new PresenterAd();
            presenterAd.readFrom(jceInputStream);
            return presenterAd;
        }

        public PresenterAd[] newArray(final int n) {
            return new PresenterAd[n];
        }
    };
    /**
     * Type template for tag 9, built once on the first readFrom and shared by every instance.
     */
    public static Material cache_material;
    /**
     * Holds a single empty string so the stream knows tag 18 is a list of strings; the field is
     * set to the list the stream returns.
     */
    public static ArrayList<String> cache_thirdClickUrl;
    /**
     * Plays the same template role for the string list under tag 17.
     */
    public static ArrayList<String> cache_thirdImpUrl;
    @Nullable
    public String id;
    @Nullable
    public String sdkConf;
    @Nullable
    public String title;
    @Nullable
    public String platform;
    public long uid;
    @Nullable
    public String startDate;
    @Nullable
    public String endDate;
    @Nullable
    public String timeRange;
    public int frequency;
    @Nullable
    public Material material;
    public int weight;
    public int iPushTime;
    public int contractType;
    public long releaseTime;
    public int adStatusTime;
    @Nullable
    public ArrayList<String> thirdImpUrl;
    @Nullable
    public ArrayList<String> thirdClickUrl;
    public int closeButtonAppear;
    public int thirdUrlReplaceRule;

    /**
     * Reference fields start as empty strings, except material and the two lists, which start null
     * and are therefore skipped by writeTo until set.
     */
    public PresenterAd() {
        this.id = "";
        this.sdkConf = "";
        this.title = "";
        this.platform = "";
        this.uid = 0L;
        this.startDate = "";
        this.endDate = "";
        this.timeRange = "";
        this.frequency = 0;
        this.material = null;
        this.weight = 0;
        this.iPushTime = 0;
        this.contractType = 0;
        this.releaseTime = 0L;
        this.adStatusTime = 0;
        this.thirdImpUrl = null;
        this.thirdClickUrl = null;
        this.closeButtonAppear = 0;
        this.thirdUrlReplaceRule = 0;
    }

    /**
     * Every field is first reset to its default and then set from the matching argument. material
     * and the lists are kept as the caller's references, so later changes to them show in this
     * object.
     */
    public PresenterAd(final String id, final String sdkConf, final String title, final String platform, final long uid, final String startDate, final String endDate, final String timeRange, final int frequency, final Material material, final int weight, final int iPushTime, final int contractType, final long releaseTime, final int adStatusTime, final ArrayList<String> thirdImpUrl, final ArrayList<String> thirdClickUrl, final int closeButtonAppear, final int thirdUrlReplaceRule) {
        this.id = "";
        this.sdkConf = "";
        this.title = "";
        this.platform = "";
        this.uid = 0L;
        this.startDate = "";
        this.endDate = "";
        this.timeRange = "";
        this.frequency = 0;
        this.material = null;
        this.weight = 0;
        this.iPushTime = 0;
        this.contractType = 0;
        this.releaseTime = 0L;
        this.adStatusTime = 0;
        this.thirdImpUrl = null;
        this.thirdClickUrl = null;
        this.closeButtonAppear = 0;
        this.thirdUrlReplaceRule = 0;
        this.id = id;
        this.sdkConf = sdkConf;
        this.title = title;
        this.platform = platform;
        this.uid = uid;
        this.startDate = startDate;
        this.endDate = endDate;
        this.timeRange = timeRange;
        this.frequency = frequency;
        this.material = material;
        this.weight = weight;
        this.iPushTime = iPushTime;
        this.contractType = contractType;
        this.releaseTime = releaseTime;
        this.adStatusTime = adStatusTime;
        this.thirdImpUrl = thirdImpUrl;
        this.thirdClickUrl = thirdClickUrl;
        this.closeButtonAppear = closeButtonAppear;
        this.thirdUrlReplaceRule = thirdUrlReplaceRule;
    }

    public Object clone() {
        Object clone = null;
        // On CloneNotSupportedException, null comes back instead of a copy.
        try {
            clone = super.clone();
        } catch (CloneNotSupportedException ex) {
        }
        return clone;
    }

    /**
     * Returns the JCE-qualified name, while fullClassName returns the Java package form.
     */
    public String className() {
        return "HUYA.PresenterAd";
    }

    public int describeContents() {
        return 0;
    }

    /**
     * Lists the fields in declaration order, each under its own name, at the nesting level n given
     * to JceDisplayer.
     */
    public void display(final StringBuilder sb, final int n) {
        final JceDisplayer jceDisplayer = new JceDisplayer(sb, n);
        jceDisplayer.display(this.id, "id");
        jceDisplayer.display(this.sdkConf, "sdkConf");
        jceDisplayer.display(this.title, "title");
        jceDisplayer.display(this.platform, "platform");
        jceDisplayer.display(this.uid, "uid");
        jceDisplayer.display(this.startDate, "startDate");
        jceDisplayer.display(this.endDate, "endDate");
        jceDisplayer.display(this.timeRange, "timeRange");
        jceDisplayer.display(this.frequency, "frequency");
        jceDisplayer.display(this.material, "material");
        jceDisplayer.display(this.weight, "weight");
        jceDisplayer.display(this.iPushTime, "iPushTime");
        jceDisplayer.display(this.contractType, "contractType");
        jceDisplayer.display(this.releaseTime, "releaseTime");
        jceDisplayer.display(this.adStatusTime, "adStatusTime");
        jceDisplayer.display(this.thirdImpUrl, "thirdImpUrl");
        jceDisplayer.display(this.thirdClickUrl, "thirdClickUrl");
        jceDisplayer.display(this.closeButtonAppear, "closeButtonAppear");
        jceDisplayer.display(this.thirdUrlReplaceRule, "thirdUrlReplaceRule");
    }

    public boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        // Only the exact class matches. All nineteen fields must then be equal under
        // JceUtil.equals, and the chain stops at the first difference.
        if (o != null && PresenterAd.class == o.getClass()) {
            final PresenterAd presenterAd = (PresenterAd) o;
            if (!JceUtil.equals(this.id, presenterAd.id) || !JceUtil.equals(this.sdkConf, presenterAd.sdkConf) || !JceUtil.equals(this.title, presenterAd.title) || !JceUtil.equals(this.platform, presenterAd.platform) || !JceUtil.equals(this.uid, presenterAd.uid) || !JceUtil.equals(this.startDate, presenterAd.startDate) || !JceUtil.equals(this.endDate, presenterAd.endDate) || !JceUtil.equals(this.timeRange, presenterAd.timeRange) || !JceUtil.equals(this.frequency, presenterAd.frequency) || !JceUtil.equals(this.material, presenterAd.material) || !JceUtil.equals(this.weight, presenterAd.weight) || !JceUtil.equals(this.iPushTime, presenterAd.iPushTime) || !JceUtil.equals(this.contractType, presenterAd.contractType) || !JceUtil.equals(this.releaseTime, presenterAd.releaseTime) || !JceUtil.equals(this.adStatusTime, presenterAd.adStatusTime) || !JceUtil.equals(this.thirdImpUrl, presenterAd.thirdImpUrl) || !JceUtil.equals(this.thirdClickUrl, presenterAd.thirdClickUrl) || !JceUtil.equals(this.closeButtonAppear, presenterAd.closeButtonAppear) || !JceUtil.equals(this.thirdUrlReplaceRule, presenterAd.thirdUrlReplaceRule)) {
                return false;
            }
            return true;
        }
        return false;
    }

    public String fullClassName() {
        return "com.duowan.HUYA.PresenterAd";
    }

    public int hashCode() {
        // Built from the same nineteen fields as equals, in the same order, so objects that are
        // equal hash alike.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.id), JceUtil.hashCode(this.sdkConf), JceUtil.hashCode(this.title), JceUtil.hashCode(this.platform), JceUtil.hashCode(this.uid), JceUtil.hashCode(this.startDate), JceUtil.hashCode(this.endDate), JceUtil.hashCode(this.timeRange), JceUtil.hashCode(this.frequency), JceUtil.hashCode(this.material), JceUtil.hashCode(this.weight), JceUtil.hashCode(this.iPushTime), JceUtil.hashCode(this.contractType), JceUtil.hashCode(this.releaseTime), JceUtil.hashCode(this.adStatusTime), JceUtil.hashCode(this.thirdImpUrl), JceUtil.hashCode(this.thirdClickUrl), JceUtil.hashCode(this.closeButtonAppear), JceUtil.hashCode(this.thirdUrlReplaceRule)});
    }

    public void readFrom(final JceInputStream jceInputStream) {
        // Strings are assigned straight from readString, so the constructor's empty-string
        // defaults do not survive readFrom; what a missing tag yields is decided by readString.
        this.id = jceInputStream.readString(0, false);
        this.sdkConf = jceInputStream.readString(1, false);
        this.title = jceInputStream.readString(2, false);
        this.platform = jceInputStream.readString(3, false);
        // Numeric reads pass the current value as the fallback for a missing tag; for example, a
        // fresh object with no tag 4 keeps uid at 0.
        this.uid = jceInputStream.read(this.uid, 4, false);
        this.startDate = jceInputStream.readString(5, false);
        this.endDate = jceInputStream.readString(6, false);
        this.timeRange = jceInputStream.readString(7, false);
        this.frequency = jceInputStream.read(this.frequency, 8, false);
        // Lazily creates the shared template, a pattern repeated for each cached type below; the
        // null check runs on every call, but the allocation happens once.
        if (PresenterAd.cache_material == null) {
            PresenterAd.cache_material = new Material();
        }
        this.material = jceInputStream.read(PresenterAd.cache_material, 9, false);
        this.weight = jceInputStream.read(this.weight, 10, false);
        this.iPushTime = jceInputStream.read(this.iPushTime, 11, false);
        this.contractType = jceInputStream.read(this.contractType, 12, false);
        this.releaseTime = jceInputStream.read(this.releaseTime, 13, false);
        this.adStatusTime = jceInputStream.read(this.adStatusTime, 14, false);
        // A one-element list holding an empty string gives the stream the element type String.
        if (PresenterAd.cache_thirdImpUrl == null) {
            (PresenterAd.cache_thirdImpUrl = new ArrayList<String>()).add("");
        }
        // Tag numbers jump from 14 to 17 here, and writeTo uses the same jump, so both methods
        // must change together.
        this.thirdImpUrl = jceInputStream.read(PresenterAd.cache_thirdImpUrl, 17, false);
        if (PresenterAd.cache_thirdClickUrl == null) {
            (PresenterAd.cache_thirdClickUrl = new ArrayList<String>()).add("");
        }
        this.thirdClickUrl = jceInputStream.read(PresenterAd.cache_thirdClickUrl, 18, false);
        // Tags are requested in ascending order, the same order writeTo emits them, ending with 19
        // and 20.
        this.closeButtonAppear = jceInputStream.read(this.closeButtonAppear, 19, false);
        this.thirdUrlReplaceRule = jceInputStream.read(this.thirdUrlReplaceRule, 20, false);
    }

    public void writeTo(final JceOutputStream jceOutputStream) {
        // Each nullable field is written only when set; for example, a default object writes tags
        // 0 to 3 and 5 to 7 as empty strings but omits 9, 17 and 18.
        if (this.id != null) {
            jceOutputStream.write(this.id, 0);
        }
        if (this.sdkConf != null) {
            jceOutputStream.write(this.sdkConf, 1);
        }
        if (this.title != null) {
            jceOutputStream.write(this.title, 2);
        }
        if (this.platform != null) {
            jceOutputStream.write(this.platform, 3);
        }
        // Primitive fields have no null check and are always written, even when they are 0.
        jceOutputStream.write(this.uid, 4);
        if (this.startDate != null) {
            jceOutputStream.write(this.startDate, 5);
        }
        if (this.endDate != null) {
            jceOutputStream.write(this.endDate, 6);
        }
        if (this.timeRange != null) {
            jceOutputStream.write(this.timeRange, 7);
        }
        jceOutputStream.write(this.frequency, 8);
        if (this.material != null) {
            jceOutputStream.write(this.material, 9);
        }
        jceOutputStream.write(this.weight, 10);
        jceOutputStream.write(this.iPushTime, 11);
        jceOutputStream.write(this.contractType, 12);
        jceOutputStream.write(this.releaseTime, 13);
        jceOutputStream.write(this.adStatusTime, 14);
        if (this.thirdImpUrl != null) {
            jceOutputStream.write(this.thirdImpUrl, 17);
        }
        if (this.thirdClickUrl != null) {
            jceOutputStream.write(this.thirdClickUrl, 18);
        }
        jceOutputStream.write(this.closeButtonAppear, 19);
        jceOutputStream.write(this.thirdUrlReplaceRule, 20);
    }

    /**
     * The parcel flags are ignored; the entire record is stored as one JCE byte array, which
     * CREATOR hands back to readFrom.
     */
    public void writeToParcel(final Parcel parcel, final int n) {
        final JceOutputStream jceOutputStream = new JceOutputStream();
        this.writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }
}
