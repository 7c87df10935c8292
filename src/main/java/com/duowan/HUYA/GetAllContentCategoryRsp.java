/*
 * Holds a reply made of a map from string keys to ContentClass values, a digest string and a list
 * of ContentCategory items, stored at JCE tags 0, 1 and 2. The same fields also travel through
 * Android parcels. writeTo and readFrom define the wire layout. writeToParcel and CREATOR wrap
 * that same encoding in one parcel byte array, so a parcel round trip is also a JCE round trip.
 * readFrom relies on two static sample collections that tell the stream which element types to
 * decode; they are built on first use and then shared by every instance.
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

public class GetAllContentCategoryRsp extends JceStruct implements Cloneable, Parcelable {
    @Nullable
    public Map<String, ContentClass> mpId2SubClass = null;
    @Nullable
    public String sMd5 = "";
    @Nullable
    public java.util.ArrayList<ContentCategory> vCategory = null;

    public GetAllContentCategoryRsp() {
    }

    public GetAllContentCategoryRsp(Map<String, ContentClass> mpId2SubClass, String sMd5, java.util.ArrayList<ContentCategory> vCategory) {
        this.mpId2SubClass = mpId2SubClass;
        this.sMd5 = sMd5;
        this.vCategory = vCategory;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // Encodes the whole struct through writeTo first, then stores the result as one byte
        // array, which CREATOR reads back with createByteArray.
        JceOutputStream jce_ost = new JceOutputStream();
        writeTo(jce_ost);
        parcel.writeByteArray(jce_ost.toByteArray());
    }

    public static final Parcelable.Creator<GetAllContentCategoryRsp> CREATOR = new Parcelable.Creator<GetAllContentCategoryRsp>() {
        public GetAllContentCategoryRsp createFromParcel(Parcel parcel) {
            byte[] _bytes = parcel.createByteArray();
            JceInputStream jce_ist = new JceInputStream();
            // The bytes written by writeToParcel are decoded by readFrom into a fresh instance, so
            // any tag change in writeTo must be mirrored in readFrom or parcels will not survive
            // the trip.
            jce_ist.warp(_bytes);
            GetAllContentCategoryRsp _gacctyR = new GetAllContentCategoryRsp();
            _gacctyR.readFrom(jce_ist);
            return _gacctyR;
        }

        public GetAllContentCategoryRsp[] newArray(int size) {
            return new GetAllContentCategoryRsp[size];
        }
    };

    @Override
    public Object clone() {
        try {
            // Object.clone copies field references only, so the clone shares the same map and list
            // with this instance.
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public String className() {
        return "HUYA.GetAllContentCategoryRsp";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.GetAllContentCategoryRsp";
    }

    @Override
    public void display(StringBuilder builder, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(builder, level);
        jceDisplayer.display(this.mpId2SubClass, "mpId2SubClass");
        jceDisplayer.display(this.sMd5, "sMd5");
        jceDisplayer.display(this.vCategory, "vCategory");
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Comparing exact classes instead of using instanceof means a subclass instance never
        // equals this one.
        if (o == null || !GetAllContentCategoryRsp.class.equals(o.getClass())) {
            return false;
        }
        GetAllContentCategoryRsp _gacctyR = (GetAllContentCategoryRsp) o;
        return JceUtil.equals(this.mpId2SubClass, _gacctyR.mpId2SubClass) && JceUtil.equals(this.sMd5, _gacctyR.sMd5) && JceUtil.equals(this.vCategory, _gacctyR.vCategory);
    }

    @Override
    public int hashCode() {
        // Combines the per-field hashes in field order, covering the same three fields that equals
        // compares, so equal responses hash alike.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.mpId2SubClass), JceUtil.hashCode(this.sMd5), JceUtil.hashCode(this.vCategory)});
    }

    @Override
    public void readFrom(JceInputStream jce_is) {
        // The sample map with one placeholder entry is built once and kept in a static field. The
        // stream uses it only as a template for key and value types, and the same object is reused
        // on every later read by any instance.
        if (cache_mpId2SubClass == null) {
            cache_mpId2SubClass = new HashMap();
            cache_mpId2SubClass.put("", new ContentClass());
        }
        // Tag 0 is read as not required (false), matching writeTo, which omits the map when it is
        // null.
        this.mpId2SubClass = (Map) jce_is.read(cache_mpId2SubClass, 0, false);
        this.sMd5 = jce_is.readString(1, false);
        if (cache_vCategory == null) {
            cache_vCategory = new java.util.ArrayList<>();
            cache_vCategory.add(new ContentCategory());
        }
        this.vCategory = (java.util.ArrayList) jce_is.read(cache_vCategory, 2, false);
    }

    public static Map<String, ContentClass> cache_mpId2SubClass;
    public static java.util.ArrayList<ContentCategory> cache_vCategory;

    @Override
    public void writeTo(JceOutputStream jce_os) {
        // Null fields are skipped rather than written, so a null map, digest or list produces no
        // tag, and the reader treats that tag as absent.
        if (this.mpId2SubClass != null) {
            jce_os.write(this.mpId2SubClass, 0);
        }
        if (this.sMd5 != null) {
            jce_os.write(this.sMd5, 1);
        }
        if (this.vCategory != null) {
            jce_os.write(this.vCategory, 2);
        }
    }
}
