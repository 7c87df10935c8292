/*
 * Response struct pairing an ExtCommonResponse at JCE tag 0 with a list of ExtMain entries at tag
 * 1, with field access routed through getters and setters. Both tags are optional: writeTo skips
 * null fields, and readFrom reads each one with required false and stores the results through the
 * setters. Parcel transport serializes the whole struct with writeTo into a byte array, and
 * CREATOR rebuilds it with readFrom. The two static templates are shared by all instances and
 * built on first decode.
 */
package com.duowan.HUYA;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.ExtComm.ExtCommonResponse;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;
import java.util.Arrays;

public class GetPositionExtListResp extends JceStruct implements Cloneable, Parcelable {
    /**
     * Template list with one ExtMain, so the stream knows the element type of tag 1. It is static
     * and created lazily in readFrom.
     */
    public static ArrayList<ExtMain> cache_extMainList;
    /**
     * Template for the struct read at tag 0, shared by every instance.
     */
    public static ExtCommonResponse cache_response;
    public static final Parcelable.Creator<GetPositionExtListResp> CREATOR;

    /**
     * Both fields start null and carry no annotation. writeTo leaves out each tag while its field
     * is null.
     */
    public ExtCommonResponse response = null;
    public ArrayList<ExtMain> extMainList = null;

    static {
        // Rebuilds a response from the parcel's byte array by decoding it with readFrom on a new
        // instance.
        CREATOR = new Parcelable.Creator<GetPositionExtListResp>() {
            @Override
            public GetPositionExtListResp[] newArray(int size) {
                return new GetPositionExtListResp[size];
            }

            @Override
            public GetPositionExtListResp createFromParcel(Parcel parcel) {
                byte[] arrby = parcel.createByteArray();
                JceInputStream jceInputStream = new JceInputStream();
                jceInputStream.warp(arrby);
                GetPositionExtListResp getPositionExtListResp = new GetPositionExtListResp();
                getPositionExtListResp.readFrom(jceInputStream);
                return getPositionExtListResp;
            }
        };
    }

    /**
     * Passes the fields' own null initial values to the setters, so a new object still has both
     * fields null.
     */
    public GetPositionExtListResp() {
        this.setResponse(this.response);
        this.setExtMainList(this.extMainList);
    }

    /**
     * Stores both references through the setters without copying them.
     */
    public GetPositionExtListResp(ExtCommonResponse response, ArrayList<ExtMain> list) {
        this.setResponse(response);
        this.setExtMainList(list);
    }

    /**
     * Delegates to super.clone; if CloneNotSupportedException is thrown, the method returns null.
     */
    public Object clone() {
        Object object = null;
        try {
            object = super.clone();
            return object;
        }
        catch (CloneNotSupportedException cloneNotSupportedException) {
            return object;
        }
    }

    public String className() {
        return "HUYA.GetPositionExtListResp";
    }

    @Override
    public void display(StringBuilder stringBuilder, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(stringBuilder, level);
        jceDisplayer.display(this.response, "response");
        jceDisplayer.display(this.extMainList, "extMainList");
    }

    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null) {
            return false;
        }
        // The exact class check means a subclass never equals this type.
        if (GetPositionExtListResp.class != object.getClass()) {
            return false;
        }
        GetPositionExtListResp getPositionExtListResp = (GetPositionExtListResp)object;
        if (!JceUtil.equals(this.response, getPositionExtListResp.response)) return false;
        if (!JceUtil.equals(this.extMainList, getPositionExtListResp.extMainList)) return false;
        return true;
    }

    public String fullClassName() {
        return "com.duowan.HUYA.GetPositionExtListResp";
    }

    /**
     * Returns the live list rather than a copy, so changes made by the caller alter this struct
     * and what writeTo emits.
     */
    public ArrayList<ExtMain> getExtMainList() {
        return this.extMainList;
    }

    public ExtCommonResponse getResponse() {
        return this.response;
    }

    public int hashCode() {
        // Hashes the same two fields that equals compares.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.response), JceUtil.hashCode(this.extMainList)});
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        // Only the first decode creates the template; every later read on any instance reuses it.
        if (cache_response == null) {
            cache_response = new ExtCommonResponse();
        }
        this.setResponse(jceInputStream.read(cache_response, 0, false));
        if (cache_extMainList == null) {
            cache_extMainList = new ArrayList<ExtMain>();
            ExtMain extMain = new ExtMain();
            cache_extMainList.add(extMain);
        }
        // An unchecked cast to ArrayList is passed to the setter; the element type is known only
        // through the template's ExtMain.
        this.setExtMainList((ArrayList)jceInputStream.read(cache_extMainList, 1, false));
    }

    /**
     * readFrom and both constructors assign the list only through this method.
     */
    public void setExtMainList(ArrayList<ExtMain> extMainList) {
        this.extMainList = extMainList;
    }

    public void setResponse(ExtCommonResponse response) {
        this.response = response;
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        // A null response or list is skipped, leaving tag 0 or 1 out of the encoding.
        if (this.response != null) {
            jceOutputStream.write(this.response, 0);
        }
        if (this.extMainList != null) {
            jceOutputStream.write(this.extMainList, 1);
        }
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // Encodes through writeTo into a fresh stream and writes the bytes as one array, paired
        // with createByteArray in CREATOR.
        JceOutputStream jceOutputStream = new JceOutputStream();
        this.writeTo(jceOutputStream);
        byte[] arrby = jceOutputStream.toByteArray();
        parcel.writeByteArray(arrby);
    }

    @Override
    public int describeContents() {
        return 0;
    }

}
