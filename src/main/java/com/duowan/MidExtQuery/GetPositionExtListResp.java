/*
 * Holds a reply made of a common response header, a list of ExtMain entries and a list of
 * ProfileExtTrace entries, and converts it to and from JCE tagged binary and Android Parcels.
 * readFrom decodes tags 0 to 2 using static prototype objects that are created on first use and
 * shared by all instances. writeTo encodes the same tags and skips any field that is null. The
 * Parcel path reuses these two methods: writeToParcel stores the encoded bytes as one byte array,
 * and CREATOR wraps that array in a stream and calls readFrom on a new instance.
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

public class GetPositionExtListResp extends JceStruct implements Cloneable, Parcelable {

    @Nullable
    public ExtCommonResponse response = null;

    @Nullable
    public ArrayList<ExtMain> extMainList = null;

    @Nullable
    public ArrayList<ProfileExtTrace> extMainTraceList = null;

    public GetPositionExtListResp() {
    }


    @Override
    public Object clone() {
        // Object.clone makes a shallow copy, so the clone shares the same response object and list
        // instances; if the superclass call throws, o stays null and null is returned.
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {

        }
        return o;
    }

    @Override
    public void display(StringBuilder sb, int level) {
        JceDisplayer displayer = new JceDisplayer(sb, level);
        displayer.display(this.response, "response");
        displayer.display(this.extMainList, "extMainList");
        displayer.display(this.extMainTraceList, "extMainTraceList");
    }

    @Override
    public boolean equals(Object pOther) {
        if (this == pOther) {
            return true;
        }
        if (null == pOther) {
            return false;
        }
        // Compares exact classes rather than using instanceof, so an instance of a subclass never
        // equals an instance of this class.
        if (GetPositionExtListResp.class != pOther.getClass()) {
            return false;
        }

        GetPositionExtListResp other = (GetPositionExtListResp) pOther;
        return true && JceUtil.equals(this.response, other.response) && JceUtil.equals(this.extMainList, other.extMainList) && JceUtil.equals(this.extMainTraceList, other.extMainTraceList);
    }

    @Override
    public int hashCode() {
        // Arrays.hashCode folds the three field hashes a, b, c as ((31 + a) * 31 + b) * 31 + c; it
        // uses the same fields as equals, so equal objects hash alike.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.response), JceUtil.hashCode(this.extMainList),
                JceUtil.hashCode(this.extMainTraceList)});
    }

    @Override
    public void readFrom(JceInputStream readStream) {
        if (cache_response == null) {
            cache_response = new ExtCommonResponse();
        }
        this.response = readStream.read(cache_response, 0, false);

        if (cache_extMainList == null) {
            cache_extMainList = new ArrayList<ExtMain>();
            // The single element in the prototype list is what tells the stream which element type
            // to decode for tag 1.
            ExtMain extMainItem = new ExtMain();
            cache_extMainList.add(extMainItem);
        }
        this.extMainList = readStream.read(cache_extMainList, 1, false);

        if (cache_extMainTraceList == null) {
            cache_extMainTraceList = new ArrayList<ProfileExtTrace>();
            ProfileExtTrace traceItem = new ProfileExtTrace();
            cache_extMainTraceList.add(traceItem);
        }
        this.extMainTraceList = readStream.read(cache_extMainTraceList, 2, false);
    }

    @Override
    public void writeTo(JceOutputStream writeStream) {
        // Null reference fields are left out of the encoding rather than written empty; readFrom
        // reads every tag as optional, so a missing tag is accepted on decode.
        if (null != this.response) {
            writeStream.write(this.response, 0);
        }

        if (null != this.extMainList) {
            writeStream.write(this.extMainList, 1);
        }

        if (null != this.extMainTraceList) {
            writeStream.write(this.extMainTraceList, 2);
        }

    }


    public GetPositionExtListResp(ExtCommonResponse response, ArrayList<ExtMain> extMainList, ArrayList<ProfileExtTrace> extMainTraceList) {
        this.response = response;
        this.extMainList = extMainList;
        this.extMainTraceList = extMainTraceList;
    }

    public String className() {
        return "MidExtQuery.GetPositionExtListResp";
    }

    public String fullClassName() {
        return "com.duowan.MidExtQuery.GetPositionExtListResp";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<GetPositionExtListResp> CREATOR = new Creator<GetPositionExtListResp>() {
        @Override
        public GetPositionExtListResp createFromParcel(Parcel parcel) {
            // Expects the byte array written by writeToParcel; the new instance starts from the
            // no-arg constructor's defaults before readFrom fills it.
            byte[] buffer = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(buffer);
            GetPositionExtListResp tmpResp = new GetPositionExtListResp();
            tmpResp.readFrom(jceInputStream);
            return tmpResp;
        }

        @Override
        public GetPositionExtListResp[] newArray(int size) {
            return new GetPositionExtListResp[size];
        }
    };

    @Override

    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        this.writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    // Prototype values that tell the stream which types to decode.
    public static ExtCommonResponse cache_response;
    public static ArrayList<ExtMain> cache_extMainList;
    public static ArrayList<ProfileExtTrace> cache_extMainTraceList;
}
