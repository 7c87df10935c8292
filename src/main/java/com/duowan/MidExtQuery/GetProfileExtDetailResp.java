/*
 * Holds a reply made of a common response header, one ExtMain, a list of ProfileExtTrace entries
 * and an int, exchanged as JCE tags 0 to 3. readFrom decodes the structs and the list through
 * static prototypes that are created on first read and shared by all instances. writeTo encodes
 * the same tags, omitting the three reference fields when they are null but always writing the
 * int. writeToParcel and CREATOR carry the same encoding inside a Parcel as one byte array.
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

public class GetProfileExtDetailResp extends JceStruct implements Cloneable, Parcelable {

    @Nullable
    public ExtCommonResponse response = null;

    @Nullable
    public ExtMain extMain = null;

    @Nullable
    public ArrayList<ProfileExtTrace> extMainTraceList = null;

    /**
     * An int value sent under tag 3; it defaults to 0 and is written on every encode.
     */
    public int fromBackUp = 0;

    public GetProfileExtDetailResp() {
    }


    @Override
    public Object clone() {
        // The shallow copy shares the response, extMain and list objects with the original; null
        // is returned if the superclass call throws.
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
        displayer.display(this.extMain, "extMain");
        displayer.display(this.extMainTraceList, "extMainTraceList");
        displayer.display(this.fromBackUp, "fromBackUp");
    }

    @Override
    public boolean equals(Object pOther) {
        if (this == pOther) {
            return true;
        }
        if (null == pOther) {
            return false;
        }
        if (GetProfileExtDetailResp.class != pOther.getClass()) {
            return false;
        }

        GetProfileExtDetailResp other = (GetProfileExtDetailResp) pOther;
        // Compares the four fields with JceUtil.equals after an exact class check, so subclass
        // instances never match.
        return true && JceUtil.equals(this.response, other.response) && JceUtil.equals(this.extMain, other.extMain) && JceUtil.equals(this.extMainTraceList, other.extMainTraceList) && JceUtil.equals(this.fromBackUp, other.fromBackUp);
    }

    @Override
    public int hashCode() {
        // With field hashes a, b, c, d this yields (((31 + a) * 31 + b) * 31 + c) * 31 + d,
        // covering the same fields as equals.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.response), JceUtil.hashCode(this.extMain),
                JceUtil.hashCode(this.extMainTraceList), JceUtil.hashCode(this.fromBackUp)});
    }

    @Override
    public void readFrom(JceInputStream readStream) {
        if (cache_response == null) {
            cache_response = new ExtCommonResponse();
        }
        this.response = readStream.read(cache_response, 0, false);

        // A single ExtMain object is enough as the prototype here because tag 1 holds one struct,
        // not a list.
        if (cache_extMain == null) {
            cache_extMain = new ExtMain();
        }
        this.extMain = readStream.read(cache_extMain, 1, false);

        if (cache_extMainTraceList == null) {
            cache_extMainTraceList = new ArrayList<ProfileExtTrace>();
            // The one element in the list prototype tells the stream the element type for tag 2.
            ProfileExtTrace traceItem = new ProfileExtTrace();
            cache_extMainTraceList.add(traceItem);
        }
        this.extMainTraceList = readStream.read(cache_extMainTraceList, 2, false);

        // Passes the current value, which the field keeps if tag 3 is absent.
        this.fromBackUp = readStream.read(this.fromBackUp, 3, false);
    }

    @Override
    public void writeTo(JceOutputStream writeStream) {
        if (null != this.response) {
            writeStream.write(this.response, 0);
        }

        if (null != this.extMain) {
            writeStream.write(this.extMain, 1);
        }

        if (null != this.extMainTraceList) {
            writeStream.write(this.extMainTraceList, 2);
        }

        // Written unconditionally because an int cannot be null, even when it is 0.
        writeStream.write(this.fromBackUp, 3);
    }


    public GetProfileExtDetailResp(ExtCommonResponse response, ExtMain extMain, ArrayList<ProfileExtTrace> extMainTraceList, int fromBackUp) {
        this.response = response;
        this.extMain = extMain;
        this.extMainTraceList = extMainTraceList;
        this.fromBackUp = fromBackUp;
    }

    public String className() {
        return "MidExtQuery.GetProfileExtDetailResp";
    }

    public String fullClassName() {
        return "com.duowan.MidExtQuery.GetProfileExtDetailResp";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<GetProfileExtDetailResp> CREATOR = new Creator<GetProfileExtDetailResp>() {
        @Override
        public GetProfileExtDetailResp createFromParcel(Parcel parcel) {
            // Decodes the byte array produced by writeToParcel into a freshly constructed instance
            // through readFrom.
            byte[] buffer = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(buffer);
            GetProfileExtDetailResp tmpResp = new GetProfileExtDetailResp();
            tmpResp.readFrom(jceInputStream);
            return tmpResp;
        }

        @Override
        public GetProfileExtDetailResp[] newArray(int size) {
            return new GetProfileExtDetailResp[size];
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
    public static ExtMain cache_extMain;
    public static ArrayList<ProfileExtTrace> cache_extMainTraceList;
}
