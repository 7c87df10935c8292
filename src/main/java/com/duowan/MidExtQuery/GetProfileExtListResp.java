/*
 * Holds a response of four fields: a common response struct, a list of ExtMain entries, a list of
 * ProfileExtTrace entries and an int flag. It converts them to and from the JCE tagged binary form
 * on tags 0 to 3. writeTo skips null object fields. readFrom decodes each tag with the help of
 * static prototypes that are built once and shared by all instances. Parcelling stores the encoded
 * bytes as one array, and CREATOR decodes them into a new instance.
 */
package com.duowan.MidExtQuery;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.duowan.MidExtComm.ExtCommonResponse;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;
import java.util.Arrays;

public class GetProfileExtListResp extends JceStruct implements Cloneable, Parcelable {
    @Nullable
    public ExtCommonResponse response = null;

    @Nullable
    public ArrayList<ExtMain> extMainList = null;

    @Nullable
    public ArrayList<ProfileExtTrace> extMainTraceList = null;

    /**
     * Tag 3, always written; on decode it keeps its current value if the tag is missing.
     */
    public int fromBackUp = 0;


    public GetProfileExtListResp() {
    }

    /**
     * Stores both lists and the response struct by reference, with no copying.
     */
    public GetProfileExtListResp(ExtCommonResponse response, ArrayList<ExtMain> extMainList, ArrayList<ProfileExtTrace> extMainTraceList, int fromBackUp) {
        this.response = response;
        this.extMainList = extMainList;
        this.extMainTraceList = extMainTraceList;
        this.fromBackUp = fromBackUp;
    }

    /**
     * The three object fields are written only when non-null, so a response with no lists encodes
     * just tags 0 and 3, or only tag 3 if response is null too.
     */
    @Override
    public void writeTo(JceOutputStream _os) {
        if (response != null) {
            _os.write(response, 0);
        }
        if (extMainList != null) {
            _os.write(extMainList, 1);
        }
        if (extMainTraceList != null) {
            _os.write(extMainTraceList, 2);
        }
        _os.write(fromBackUp, 3);
    }

    /**
     * Every read is optional. The list tags are read using prototype lists whose single element
     * tells the stream which element type to build for each entry.
     */
    @Override
    public void readFrom(JceInputStream _is) {
        if (cache_response == null) {
            cache_response = new ExtCommonResponse();
        }
        response = _is.read(cache_response, 0, false);
        if (cache_extMainList == null) {
            cache_extMainList = new ArrayList<>();
            // Placeholder element for type information only; decoded lists get their own entries
            // from the stream.
            ExtMain ph = new ExtMain();
            cache_extMainList.add(ph);
        }
        extMainList = _is.read(cache_extMainList, 1, false);
        if(cache_extMainTraceList == null){
            cache_extMainTraceList = new ArrayList<>();
            ProfileExtTrace ph = new ProfileExtTrace();
            cache_extMainTraceList.add(ph);
        }
        extMainTraceList = _is.read(cache_extMainTraceList, 2, false);
        fromBackUp = _is.read(fromBackUp, 3, false);
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(response, "response");
        _ds.display(extMainList, "extMainList");
        _ds.display(extMainTraceList, "extMainTraceList");
        _ds.display(fromBackUp, "fromBackUp");
    }

    /**
     * Matches only objects of exactly this class and compares all four fields through
     * JceUtil.equals.
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || GetProfileExtListResp.class != o.getClass()) {
            return false;
        }
        GetProfileExtListResp that = (GetProfileExtListResp) o;
        return JceUtil.equals(response, that.response)
                && JceUtil.equals(extMainList, that.extMainList)
                && JceUtil.equals(extMainTraceList, that.extMainTraceList)
                && JceUtil.equals(fromBackUp, that.fromBackUp);
    }

    @Override
    public int hashCode() {
        // Combines the hashes of the same four fields that equals compares.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(response), JceUtil.hashCode(extMainList), JceUtil.hashCode(extMainTraceList), JceUtil.hashCode(fromBackUp)});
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
     * The whole struct goes into the parcel as one JCE byte array, which CREATOR reads back with
     * createByteArray.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        dest.writeByteArray(_os.toByteArray());
    }

    /**
     * Wraps the parcel's byte array in a JceInputStream and decodes it into a new instance through
     * readFrom.
     */
    public static final Creator<GetProfileExtListResp> CREATOR = new Creator<GetProfileExtListResp>() {
        @Override
        public GetProfileExtListResp createFromParcel(Parcel in) {
            byte[] data = in.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.warp(data);
            GetProfileExtListResp req = new GetProfileExtListResp();
            req.readFrom(_is);
            return req;
        }

        @Override
        public GetProfileExtListResp[] newArray(int size) {
            return new GetProfileExtListResp[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    public String className() {
        return "MidExtQuery.GetProfileExtListResp";
    }

    public String fullClassName() {
        return "com.duowan.MidExtQuery.GetProfileExtListResp";
    }

    /**
     * Prototypes shared across all instances for readFrom, created on the first decode and never
     * reset.
     */
    public static ExtCommonResponse cache_response = null;
    public static ArrayList<ExtMain> cache_extMainList = null;
    public static ArrayList<ProfileExtTrace> cache_extMainTraceList;
}
