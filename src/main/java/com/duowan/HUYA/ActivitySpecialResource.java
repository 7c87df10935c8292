/*
 * Describes one resource entry as a JCE struct made of an int id, six strings, two more ints and a
 * long. readFrom and writeTo map each field to a fixed tag in the same ascending order. The
 * Parcelable support encodes the struct to a byte array through writeTo and rebuilds it through
 * readFrom on a default instance. equals, hashCode and display cover the same ten fields, so any
 * field change must reach all five methods together.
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

public class ActivitySpecialResource extends JceStruct implements Cloneable, Parcelable {
    public int iPriority;
    public int iResourceId;
    public int iStatus;
    public long lUpdateTime;
    @Nullable
    public String sAppZipUrl;
    @Nullable
    public String sName;
    @Nullable
    public String sPcZipUrl;
    @Nullable
    public String sWebVideoUrl;
    @Nullable
    public String sWebZipUrl;
    @Nullable
    public String sZsZipUrl;

    /**
     * Every string starts empty rather than null, so a default instance writes all ten tags.
     */
    public ActivitySpecialResource() {
        this.iResourceId = 0;
        this.sName = "";
        this.sAppZipUrl = "";
        this.sZsZipUrl = "";
        this.sPcZipUrl = "";
        this.sWebZipUrl = "";
        this.iStatus = 0;
        this.iPriority = 0;
        this.lUpdateTime = 0;
        this.sWebVideoUrl = "";
    }

    public String className() {
        return "HUYA.ActivitySpecialResource";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.ActivitySpecialResource";
    }

    /**
     * Delegates to the superclass copy and returns null instead of throwing if cloning is refused.
     */
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    /**
     * Appends each field with its name at the given indent level, in tag order, for debug output.
     */
    public void display(StringBuilder sb, int level) {
        JceDisplayer _out = new JceDisplayer(sb, level);
        _out.display(this.iResourceId, "iResourceId");
        _out.display(this.sName, "sName");
        _out.display(this.sAppZipUrl, "sAppZipUrl");
        _out.display(this.sZsZipUrl, "sZsZipUrl");
        _out.display(this.sPcZipUrl, "sPcZipUrl");
        _out.display(this.sWebZipUrl, "sWebZipUrl");
        _out.display(this.iStatus, "iStatus");
        _out.display(this.iPriority, "iPriority");
        _out.display(this.lUpdateTime, "lUpdateTime");
        _out.display(this.sWebVideoUrl, "sWebVideoUrl");
    }

    /**
     * Equal only to an object of exactly this class whose ten fields all match under
     * JceUtil.equals; hashCode uses the same list.
     */
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || ActivitySpecialResource.class != o.getClass()) {
            return false;
        }
        ActivitySpecialResource other = (ActivitySpecialResource) o;
        return JceUtil.equals(this.iResourceId, other.iResourceId) && JceUtil.equals(this.sName, other.sName) && JceUtil.equals(this.sAppZipUrl, other.sAppZipUrl) && JceUtil.equals(this.sZsZipUrl, other.sZsZipUrl) && JceUtil.equals(this.sPcZipUrl, other.sPcZipUrl) && JceUtil.equals(this.sWebZipUrl, other.sWebZipUrl) && JceUtil.equals(this.iStatus, other.iStatus) && JceUtil.equals(this.iPriority, other.iPriority) && JceUtil.equals(this.lUpdateTime, other.lUpdateTime) && JceUtil.equals(this.sWebVideoUrl, other.sWebVideoUrl);
    }

    /**
     * Combines the per-field hashes of the same ten fields as equals, in the same order.
     */
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.iResourceId), JceUtil.hashCode(this.sName), JceUtil.hashCode(this.sAppZipUrl), JceUtil.hashCode(this.sZsZipUrl), JceUtil.hashCode(this.sPcZipUrl), JceUtil.hashCode(this.sWebZipUrl), JceUtil.hashCode(this.iStatus), JceUtil.hashCode(this.iPriority), JceUtil.hashCode(this.lUpdateTime), JceUtil.hashCode(this.sWebVideoUrl)});
    }

    /**
     * Tags run from 0 to 5, then 7, 8, 9 and 12, and both read and write leave 6, 10 and 11
     * unused. A new field needs a tag that neither side already uses.
     */
    public void readFrom(JceInputStream _is) {
        this.iResourceId = _is.read(this.iResourceId, 0, false);
        this.sName = _is.readString(1, false);
        this.sAppZipUrl = _is.readString(2, false);
        this.sZsZipUrl = _is.readString(3, false);
        this.sPcZipUrl = _is.readString(4, false);
        this.sWebZipUrl = _is.readString(5, false);
        this.iStatus = _is.read(this.iStatus, 7, false);
        this.iPriority = _is.read(this.iPriority, 8, false);
        this.lUpdateTime = _is.read(this.lUpdateTime, 9, false);
        this.sWebVideoUrl = _is.readString(12, false);
    }

    /**
     * Writes tags in the order readFrom reads them. The int and long fields are written every
     * time, and each string only when non-null, so a null string leaves its tag out of the bytes.
     */
    public void writeTo(JceOutputStream _os) {
        _os.write(this.iResourceId, 0);
        if (this.sName != null) {
            _os.write(this.sName, 1);
        }
        if (this.sAppZipUrl != null) {
            _os.write(this.sAppZipUrl, 2);
        }
        if (this.sZsZipUrl != null) {
            _os.write(this.sZsZipUrl, 3);
        }
        if (this.sPcZipUrl != null) {
            _os.write(this.sPcZipUrl, 4);
        }
        if (this.sWebZipUrl != null) {
            _os.write(this.sWebZipUrl, 5);
        }
        _os.write(this.iStatus, 7);
        _os.write(this.iPriority, 8);
        _os.write(this.lUpdateTime, 9);
        if (this.sWebVideoUrl != null) {
            _os.write(this.sWebVideoUrl, 12);
        }
    }

    /**
     * Resets to the defaults and then takes every value from the arguments; a null string argument
     * is kept, and writeTo then omits its tag.
     */
    public ActivitySpecialResource(int iResourceId, String sName, String sAppZipUrl, String sZsZipUrl, String sPcZipUrl, String sWebZipUrl, int iStatus, int iPriority, long lUpdateTime, String sWebVideoUrl) {
        this.iResourceId = 0;
        this.sName = "";
        this.sAppZipUrl = "";
        this.sZsZipUrl = "";
        this.sPcZipUrl = "";
        this.sWebZipUrl = "";
        this.iStatus = 0;
        this.iPriority = 0;
        this.lUpdateTime = 0;
        this.sWebVideoUrl = "";
        this.iResourceId = iResourceId;
        this.sName = sName;
        this.sAppZipUrl = sAppZipUrl;
        this.sZsZipUrl = sZsZipUrl;
        this.sPcZipUrl = sPcZipUrl;
        this.sWebZipUrl = sWebZipUrl;
        this.iStatus = iStatus;
        this.iPriority = iPriority;
        this.lUpdateTime = lUpdateTime;
        this.sWebVideoUrl = sWebVideoUrl;
    }

    /**
     * Returns 0 because only a byte array goes into the parcel.
     */
    public int describeContents() {
        return 0;
    }

    /**
     * Serializes through writeTo and stores the bytes as one array; flags are ignored.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        parcel.writeByteArray(_os.toByteArray());
    }

    /**
     * Android rebuilds parcelled instances through this static field named CREATOR.
     */
    public static final Creator<ActivitySpecialResource> CREATOR = new ResourceCreator();

    static class ResourceCreator implements Creator<ActivitySpecialResource> {
        ResourceCreator() {
        }

        /**
         * Reads the byte array written by writeToParcel and decodes it into a default instance, so
         * primitive tags missing from the bytes leave their defaults in place.
         */
        public ActivitySpecialResource createFromParcel(Parcel parcel) {
            byte[] cl = parcel.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.warp(cl);
            ActivitySpecialResource result = new ActivitySpecialResource();
            result.readFrom(_is);
            return result;
        }

        /**
         * Supplies a typed array of the requested size with null slots.
         */
        public ActivitySpecialResource[] newArray(int size) {
            return new ActivitySpecialResource[size];
        }
    }
}
