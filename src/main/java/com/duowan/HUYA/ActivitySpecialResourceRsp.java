/*
 * Holds a response with a return code at tag 0, a list of ActivitySpecialResource entries at tag 1
 * and a string at tag 2. readFrom decodes the list through a static one-element prototype built on
 * first use, so each element is read with the tag layout of ActivitySpecialResource. writeTo emits
 * the code every time and the other two fields only when non-null. The Parcelable path encodes the
 * whole struct, including each nested entry, into one byte array and rebuilds it on a default
 * instance.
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

public class ActivitySpecialResourceRsp extends JceStruct implements Cloneable, Parcelable {
    /**
     * Static prototype list shared by every instance; readFrom uses it only to learn the element
     * type.
     */
    public static ArrayList<ActivitySpecialResource> cache_vResource;
    public int iReturnCode;
    @Nullable
    public String sMd5;
    @Nullable
    public ArrayList<ActivitySpecialResource> vResource;

    /**
     * vResource starts null, so a default response writes no tag 1.
     */
    public ActivitySpecialResourceRsp() {
        this.iReturnCode = 0;
        this.vResource = null;
        this.sMd5 = "";
    }

    public String className() {
        return "HUYA.ActivitySpecialResourceRsp";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.ActivitySpecialResourceRsp";
    }

    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer _out = new JceDisplayer(sb, level);
        _out.display(this.iReturnCode, "iReturnCode");
        _out.display(this.vResource, "vResource");
        _out.display(this.sMd5, "sMd5");
    }

    /**
     * Equal only to an object of exactly this class with matching code, list and string; hashCode
     * mirrors these three fields.
     */
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || ActivitySpecialResourceRsp.class != o.getClass()) {
            return false;
        }
        ActivitySpecialResourceRsp other = (ActivitySpecialResourceRsp) o;
        return JceUtil.equals(this.iReturnCode, other.iReturnCode) && JceUtil.equals(this.vResource, other.vResource) && JceUtil.equals(this.sMd5, other.sMd5);
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.iReturnCode), JceUtil.hashCode(this.vResource), JceUtil.hashCode(this.sMd5)});
    }

    /**
     * The code is read with its current value as the fallback when tag 0 is absent.
     */
    public void readFrom(JceInputStream _is) {
        this.iReturnCode = _is.read(this.iReturnCode, 0, false);
        // Prototype element tells the stream which element type to decode.
        if (cache_vResource == null) {
            cache_vResource = new ArrayList();
            ActivitySpecialResource resource = new ActivitySpecialResource();
            cache_vResource.add(resource);
        }
        this.vResource = (ArrayList) _is.read(cache_vResource, 1, false);
        this.sMd5 = _is.readString(2, false);
    }

    /**
     * Tag order matches readFrom; a null list or string leaves its tag out of the bytes.
     */
    public void writeTo(JceOutputStream _os) {
        _os.write(this.iReturnCode, 0);
        if (this.vResource != null) {
            _os.write(this.vResource, 1);
        }
        if (this.sMd5 != null) {
            _os.write(this.sMd5, 2);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Stores the given list by reference, so later changes to it show up in this response and in
     * anything encoded from it.
     */
    public ActivitySpecialResourceRsp(int iReturnCode, ArrayList<ActivitySpecialResource> vResource, String sMd5) {
        this.iReturnCode = 0;
        this.vResource = null;
        this.sMd5 = "";
        this.iReturnCode = iReturnCode;
        this.vResource = vResource;
        this.sMd5 = sMd5;
    }

    /**
     * Serializes through writeTo, nested entries included, into one byte array; flags are ignored.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        parcel.writeByteArray(_os.toByteArray());
    }

    public static final Creator<ActivitySpecialResourceRsp> CREATOR = new RspCreator();

    static class RspCreator implements Creator<ActivitySpecialResourceRsp> {
        RspCreator() {
        }

        /**
         * Wraps the parcelled bytes in a JCE input stream and decodes them into a default
         * instance, so the code stays 0 if tag 0 is missing.
         */
        public ActivitySpecialResourceRsp createFromParcel(Parcel parcel) {
            byte[] cl = parcel.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.warp(cl);
            ActivitySpecialResourceRsp result = new ActivitySpecialResourceRsp();
            result.readFrom(_is);
            return result;
        }

        public ActivitySpecialResourceRsp[] newArray(int size) {
            return new ActivitySpecialResourceRsp[size];
        }
    }
}
