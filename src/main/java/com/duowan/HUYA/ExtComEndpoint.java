/*
 * Describes one extension endpoint in thirteen fields (ints, strings, two nested structs and a
 * list of EndpointSource) and encodes them in the JCE tagged binary format under tags 0 to 12. To
 * decode a nested value, readFrom hands the stream a prototype object held in one of three static
 * cache fields. Each prototype is created on first use and is then shared by every instance and
 * every later read. writeTo always writes the four int fields, but skips any string, nested struct
 * or list that is null. The Parcelable methods pass this encoding through a parcel as one byte
 * array.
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

public class ExtComEndpoint extends JceStruct implements Cloneable, Parcelable {
    public static final Creator<ExtComEndpoint> CREATOR = new Creator<ExtComEndpoint>() {
        @Override
        public ExtComEndpoint createFromParcel(Parcel in) {
            byte[] buf = in.createByteArray();
            JceInputStream jis = new JceInputStream();
            jis.warp(buf);
            ExtComEndpoint _result = new ExtComEndpoint();
            _result.readFrom(jis);
            return _result;
        }

        @Override
        public ExtComEndpoint[] newArray(int size) {
            return new ExtComEndpoint[size];
        }
    };
    /**
     * Static and shared across all instances; only readFrom uses it, as the type hint passed with
     * tag 7.
     */
    public static ExtTypeAuthority cache_typeAuthority;
    /**
     * Same role as cache_typeAuthority, for the nested struct under tag 9.
     */
    public static EndpointGameInfo cache_extGameInfo;
    /**
     * Once created, holds a single EndpointSource, so the list passed for tag 10 carries an
     * element of the type the stream is to decode.
     */
    public static ArrayList<EndpointSource> cache_sourceList;
    public int extEndpointId = 0;
    @Nullable
    public String endpointType = "";
    @Nullable
    public String extType = "";
    public int extUserType = 0;
    @Nullable
    public String extViewerPath = "";
    @Nullable
    public String extAnchorViewerPath = "";
    @Nullable
    public String extConfig = "";
    @Nullable
    public ExtTypeAuthority typeAuthority = null;
    @Nullable
    public String extTechType = "";
    @Nullable
    public EndpointGameInfo extGameInfo = null;
    @Nullable
    public ArrayList<EndpointSource> sourceList = null;
    public int showForm = 0;
    public int isAnchorTag = 0;
    public ExtComEndpoint() {

    }

    /**
     * Stores the given references directly, so the caller's list and nested structs stay shared
     * with this object, and a later change to them shows up in what writeTo emits.
     */
    public ExtComEndpoint(int extEndpointId, String endpointType, String extType, int extUserType, String extViewerPath, String extAnchorViewerPath, String extConfig, ExtTypeAuthority typeAuthority, String extTechType, EndpointGameInfo extGameInfo, ArrayList<EndpointSource> sourceList, int showForm, int isAnchorTag) {
        this.extEndpointId = extEndpointId;
        this.endpointType = endpointType;
        this.extType = extType;
        this.extUserType = extUserType;
        this.extViewerPath = extViewerPath;
        this.extAnchorViewerPath = extAnchorViewerPath;
        this.extConfig = extConfig;
        this.typeAuthority = typeAuthority;
        this.extTechType = extTechType;
        this.extGameInfo = extGameInfo;
        this.sourceList = sourceList;
        this.showForm = showForm;
        this.isAnchorTag = isAnchorTag;
    }

    public String className() {
        return "HUYA.ExtComEndpoint";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.ExtComEndpoint";
    }

    @Override
    public void writeToParcel(Parcel parcel, int flag) {
        // The parcel holds only the JCE bytes; the nested structs and the list travel inside that
        // encoding, not as separate parcel entries.
        JceOutputStream jos = new JceOutputStream();
        this.writeTo(jos);
        parcel.writeByteArray(jos.toByteArray());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public Object clone() {
        Object o = null;
        try {
            // The copy is shallow: it shares typeAuthority, extGameInfo and the same sourceList
            // instance with the original, so adding to one object's list changes the other's.
            o = super.clone();
        } catch (CloneNotSupportedException ex) {

        }
        return o;
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.extEndpointId, "extEndpointId");
        _ds.display(this.endpointType, "endpointType");
        _ds.display(this.extType, "extType");
        _ds.display(this.extUserType, "extUserType");
        _ds.display(this.extViewerPath, "extViewerPath");
        _ds.display(this.extAnchorViewerPath, "extAnchorViewerPath");
        _ds.display(this.extConfig, "extConfig");
        // Nested structs and the list are handed to the displayer as objects, not flattened, so
        // their own fields appear under these names.
        _ds.display(this.typeAuthority, "typeAuthority");
        _ds.display(this.extTechType, "extTechType");
        _ds.display(this.extGameInfo, "extGameInfo");
        _ds.display(this.sourceList, "sourceList");
        _ds.display(this.showForm, "showForm");
        _ds.display(this.isAnchorTag, "isAnchorTag");
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (null == o) {
            return false;
        }
        // Exact class match, so a subclass instance never equals an ExtComEndpoint.
        if (ExtComEndpoint.class != o.getClass()) {
            return false;
        }
        ExtComEndpoint _o = (ExtComEndpoint) o;
        return JceUtil.equals(this.extEndpointId, _o.extEndpointId) && JceUtil.equals(this.endpointType, _o.endpointType) && JceUtil.equals(this.extType, _o.extType) && JceUtil.equals(this.extUserType, _o.extUserType) && JceUtil.equals(this.extViewerPath, _o.extViewerPath) && JceUtil.equals(this.extAnchorViewerPath, _o.extAnchorViewerPath) && JceUtil.equals(this.extConfig, _o.extConfig) && JceUtil.equals(this.typeAuthority, _o.typeAuthority) && JceUtil.equals(this.extTechType, _o.extTechType) && JceUtil.equals(this.extGameInfo, _o.extGameInfo) && JceUtil.equals(this.sourceList, _o.sourceList) && JceUtil.equals(this.showForm, _o.showForm) && JceUtil.equals(this.isAnchorTag, _o.isAnchorTag);
    }

    @Override
    public int hashCode() {
        // Hashes all thirteen fields, the same set that equals compares, so the two stay
        // consistent; a new field must go into both.
        return Arrays.hashCode(new int[]{
                JceUtil.hashCode(this.extEndpointId),
                JceUtil.hashCode(this.endpointType),
                JceUtil.hashCode(this.extType),
                JceUtil.hashCode(this.extUserType),
                JceUtil.hashCode(this.extViewerPath),
                JceUtil.hashCode(this.extAnchorViewerPath),
                JceUtil.hashCode(this.extConfig),
                JceUtil.hashCode(this.typeAuthority),
                JceUtil.hashCode(this.extTechType),
                JceUtil.hashCode(this.extGameInfo),
                JceUtil.hashCode(this.sourceList),
                JceUtil.hashCode(this.showForm),
                JceUtil.hashCode(this.isAnchorTag)
        });
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // Tags 0 to 12 here must line up field by field with writeTo. Int reads fall back to the
        // field's current value when their tag is absent.
        this.extEndpointId = _is.read(this.extEndpointId, 0, false);
        this.endpointType = _is.readString(1, false);
        this.extType = _is.readString(2, false);
        this.extUserType = _is.read(this.extUserType, 3, false);
        this.extViewerPath = _is.readString(4, false);
        this.extAnchorViewerPath = _is.readString(5, false);
        this.extConfig = _is.readString(6, false);
        // Created only on the first decode by any instance; later reads reuse this same static
        // object as the prototype.
        if (null == cache_typeAuthority) {
            cache_typeAuthority = new ExtTypeAuthority();
        }
        // The cast narrows the stream's result to the field's type, so tag 7 must hold an
        // ExtTypeAuthority encoding.
        this.typeAuthority = (ExtTypeAuthority) _is.read(cache_typeAuthority, 7, false);
        this.extTechType = _is.readString(8, false);
        if (null == cache_extGameInfo) {
            cache_extGameInfo = new EndpointGameInfo();
        }
        this.extGameInfo = (EndpointGameInfo) _is.read(cache_extGameInfo, 9, false);
        if (null == cache_sourceList) {
            // Builds the list prototype once, with one sample element, before it is first passed
            // to the stream.
            cache_sourceList = new ArrayList<EndpointSource>();
            EndpointSource _element1 = new EndpointSource();
            cache_sourceList.add(_element1);
        }
        // Unchecked cast: the element type is known only through the sample EndpointSource in
        // cache_sourceList.
        this.sourceList = (ArrayList<EndpointSource>) _is.read(cache_sourceList, 10, false);
        this.showForm = _is.read(this.showForm, 11, false);
        this.isAnchorTag = _is.read(this.isAnchorTag, 12, false);
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // The ints go out unconditionally, so tags 0, 3, 11 and 12 are present in every encoding
        // this method produces.
        _os.write(this.extEndpointId, 0);
        if (null != this.endpointType) {
            _os.write(this.endpointType, 1);
        }
        if (null != this.extType) {
            _os.write(this.extType, 2);
        }
        _os.write(this.extUserType, 3);
        if (null != this.extViewerPath) {
            _os.write(this.extViewerPath, 4);
        }
        if (null != this.extAnchorViewerPath) {
            _os.write(this.extAnchorViewerPath, 5);
        }
        if (null != this.extConfig) {
            _os.write(this.extConfig, 6);
        }
        // Written as a nested struct under tag 7 only when set; a null value leaves the tag out,
        // so it is absent when decoded.
        if (null != this.typeAuthority) {
            _os.write(this.typeAuthority, 7);
        }
        if (null != this.extTechType) {
            _os.write(this.extTechType, 8);
        }
        if (null != this.extGameInfo) {
            _os.write(this.extGameInfo, 9);
        }
        // An empty but non-null list is still written under tag 10; only null omits the tag.
        if (null != this.sourceList) {
            _os.write(this.sourceList, 10);
        }
        _os.write(this.showForm, 11);
        _os.write(this.isAnchorTag, 12);
    }
}
