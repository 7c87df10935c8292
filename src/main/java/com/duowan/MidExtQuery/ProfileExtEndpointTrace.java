/*
 * Holds seven fields, three ints and four strings, and converts them to and from the JCE tagged
 * binary form on tags 0 to 6. writeTo always emits the int fields, emits the string fields only
 * when non-null, and readFrom reads the same tags back. Parcelling stores the encoded bytes as one
 * byte array, and CREATOR decodes them into a new instance. Unlike its request and response
 * neighbours, the class needs no static prototypes because it has no nested structs, lists or
 * maps.
 */
package com.duowan.MidExtQuery;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class ProfileExtEndpointTrace extends JceStruct implements Cloneable,Parcelable
{
    public String className() {
        return "MidExtQuery.ProfileExtEndpointTrace";
    }


    public ProfileExtEndpointTrace() {
    }


    /**
     * Assigns all seven fields in the same order as their tags 0 to 6.
     */
    public ProfileExtEndpointTrace(int endpointId, String extType, String extTypeUa, int showFlag, int isDelivery, String reason, String reservePlan) {
        this.endpointId = endpointId;
        this.extType = extType;
        this.extTypeUa = extTypeUa;
        this.showFlag = showFlag;
        this.isDelivery = isDelivery;
        this.reason = reason;
        this.reservePlan = reservePlan;
    }



    /**
     * Appends each field with its name at the given indent level, in tag order.
     */
    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(endpointId, "endpointId");
        _ds.display(extType, "extType");
        _ds.display(extTypeUa, "extTypeUa");
        _ds.display(showFlag, "showFlag");
        _ds.display(isDelivery, "isDelivery");
        _ds.display(reason, "reason");
        _ds.display(reservePlan, "reservePlan");
    }



    /**
     * Matches only objects of exactly this class and compares all seven fields with
     * JceUtil.equals.
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || ProfileExtEndpointTrace.class != o.getClass()) {
            return false;
        }
        ProfileExtEndpointTrace that = (ProfileExtEndpointTrace) o;
        return JceUtil.equals(endpointId, that.endpointId) &&
                JceUtil.equals(extType, that.extType) &&
                JceUtil.equals(extTypeUa, that.extTypeUa) &&
                JceUtil.equals(showFlag, that.showFlag) &&
                JceUtil.equals(isDelivery, that.isDelivery) &&
                JceUtil.equals(reason, that.reason) &&
                JceUtil.equals(reservePlan, that.reservePlan);
    }



    @Override
    public int hashCode() {
        // Combines hashes of the same seven fields used by equals, keeping equals and hashCode
        // consistent.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(endpointId), JceUtil.hashCode(extType), JceUtil.hashCode(extTypeUa), JceUtil.hashCode(showFlag), JceUtil.hashCode(isDelivery), JceUtil.hashCode(reason), JceUtil.hashCode(reservePlan)});
    }




    /**
     * Tags here must match readFrom. For example, a null reason leaves tag 5 out, and a reader
     * sees tag 4 followed directly by tag 6.
     */
    @Override
    public void writeTo(JceOutputStream _os) {
        _os.write(endpointId, 0);
        if (extType != null) {
            _os.write(extType, 1);
        }
        if (extTypeUa != null) {
            _os.write(extTypeUa, 2);
        }
        _os.write(showFlag, 3);
        _os.write(isDelivery, 4);
        if (reason != null) {
            _os.write(reason, 5);
        }
        if (reservePlan != null) {
            _os.write(reservePlan, 6);
        }
    }



    /**
     * Every read is optional. The int fields fall back to their current values when a tag is
     * missing, so a fresh instance keeps 0 for them.
     */
    @Override
    public void readFrom(JceInputStream _is) {
        endpointId = _is.read(endpointId, 0, false);
        extType = _is.readString(1, false);
        extTypeUa = _is.readString(2, false);
        showFlag = _is.read(showFlag, 3, false);
        isDelivery = _is.read(isDelivery, 4, false);
        reason = _is.readString(5, false);
        reservePlan = _is.readString(6, false);
    }



    /**
     * If super.clone throws CloneNotSupportedException, the exception is dropped and null is
     * returned.
     */
    @Override
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }

        return o;
    }



    /**
     * Returns 0 because the parcel holds only a byte array and no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }



    /**
     * Encodes the struct with writeTo and stores the result as one byte array in the parcel.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        dest.writeByteArray(_os.toByteArray());
    }



    /**
     * Reads the byte array back, wraps it in a JceInputStream and fills a new instance through
     * readFrom.
     */
    public static final Creator<ProfileExtEndpointTrace> CREATOR = new Creator<ProfileExtEndpointTrace>() {
        @Override
        public ProfileExtEndpointTrace createFromParcel(Parcel in) {
            byte[] data = in.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.warp(data);
            ProfileExtEndpointTrace req = new ProfileExtEndpointTrace();
            req.readFrom(_is);
            return req;
        }



        @Override
        public ProfileExtEndpointTrace[] newArray(int size) {
            return new ProfileExtEndpointTrace[size];
        }
    };



    public String fullClassName() {
        return "com.duowan.MidExtQuery.ProfileExtEndpointTrace";
    }






    /**
     * Tag 0, always written as an int.
     */
    public int endpointId = 0;

    @Nullable
    public String extType = "";

    @Nullable
    public String extTypeUa = "";

    public int showFlag = 0;

    public int isDelivery = 0;

    @Nullable
    public String reason = "";

    @Nullable
    public String reservePlan = "";
}
