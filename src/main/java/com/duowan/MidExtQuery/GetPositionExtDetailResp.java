/*
 * Models a reply with a common response at tag 0, an ExtMain at tag 1 and a list of
 * ProfileExtTrace entries at tag 2, all optional on the wire. writeTo and readFrom define the
 * encoding, and the Parcelable path reuses them by storing the writeTo bytes in the parcel and
 * decoding them on the way back. Three static prototypes, created lazily by readFrom and shared
 * across instances, tell the reader which types to expect, including the element type of the trace
 * list. equals and hashCode cover the same three fields.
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

public class GetPositionExtDetailResp extends JceStruct implements Cloneable, Parcelable {
    public static ExtCommonResponse cache_response;

    @Nullable
    public ExtCommonResponse response = null;
    public static ExtMain cache_extMain;

    @Nullable
    public ExtMain extMain = null;
    /**
     * One-element list built once in readFrom; it describes the element type for tag 2 and never
     * holds decoded data.
     */
    public static ArrayList<ProfileExtTrace> cache_extMainTraceList;

    @Nullable
    public ArrayList<ProfileExtTrace> extMainTraceList = null;

    public GetPositionExtDetailResp() {

    }

    /**
     * Stores the list reference itself, so later changes to the caller's list show up here and in
     * the next writeTo.
     */
    public GetPositionExtDetailResp(ExtCommonResponse response, ExtMain extMain, ArrayList<ProfileExtTrace> extMainTraceList) {
        this.response = response;
        this.extMain = extMain;
        this.extMainTraceList = extMainTraceList;
    }

    public String className() {
        return "MidExtQuery.GetPositionExtDetailResp";
    }

    public String fullClassName() {
        return "com.duowan.MidExtQuery.GetPositionExtDetailResp";
    }

    @Override
    public Object clone() {
        // ret stays null if super.clone throws CloneNotSupportedException.
        Object ret = null;

        try {
            ret = super.clone();
        } catch (CloneNotSupportedException e) {

        }

        return ret;
    }

    @Override
    public void display(StringBuilder sb, int level) {
        JceDisplayer displayer = new JceDisplayer(sb, level);
        displayer.display(this.response, "response");
        displayer.display(this.extMain, "extMain");
        displayer.display(this.extMainTraceList, "extMainTraceList");
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (o == null) {
            return false;
        } else if (GetPositionExtDetailResp.class != o.getClass()) {
            return false;
        } else {
            GetPositionExtDetailResp other = (GetPositionExtDetailResp) o;
            // Compares the list through JceUtil.equals after the two structs, stopping at the
            // first field that differs.
            return !JceUtil.equals(this.response, other.response) ? false : (!JceUtil.equals(this.extMain, other.extMain) ? false : JceUtil.equals(this.extMainTraceList, other.extMainTraceList));
        }
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.response), JceUtil.hashCode(this.extMain), JceUtil.hashCode(this.extMainTraceList)});
    }

    public void readFrom(JceInputStream is) {
        if (cache_response == null) {
            cache_response = new ExtCommonResponse();
        }

        this.response = is.read(cache_response, 0, false);
        if (cache_extMain == null) {
            cache_extMain = new ExtMain();
        }

        this.extMain = is.read(cache_extMain, 1, false);
        if (cache_extMainTraceList == null) {
            // the prototype element tells the reader the list's element type
            cache_extMainTraceList = new ArrayList();
            ProfileExtTrace trace = new ProfileExtTrace();
            cache_extMainTraceList.add(trace);
        }

        // The cast drops the generic type; the list decoded from tag 2 takes its element type from
        // the prototype.
        this.extMainTraceList = (ArrayList) is.read(cache_extMainTraceList, 2, false);
    }

    /**
     * Null fields are omitted, but an empty non-null trace list is still written at tag 2.
     */
    public void writeTo(JceOutputStream os) {
        if (this.response != null) {
            os.write(this.response, 0);
        }

        if (this.extMain != null) {
            os.write(this.extMain, 1);
        }

        if (this.extMainTraceList != null) {
            os.write(this.extMainTraceList, 2);
        }

    }

    public static final Creator<GetPositionExtDetailResp> CREATOR = new Creator<GetPositionExtDetailResp>() {
        @Override
        public GetPositionExtDetailResp createFromParcel(Parcel in) {
            // Decodes the byte array that writeToParcel stored, so readFrom and writeTo must keep
            // the same tag layout.
            byte[] arr = in.createByteArray();
            JceInputStream is = new JceInputStream();
            is.warp(arr);
            GetPositionExtDetailResp res = new GetPositionExtDetailResp();
            res.readFrom(is);
            return res;
        }

        @Override
        public GetPositionExtDetailResp[] newArray(int size) {
            return new GetPositionExtDetailResp[size];
        }
    };

    @Override
    public int describeContents() {
        // 0 because only a byte array is written, with no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // flags is unused; writeTo's output becomes the parcel's single byte array.
        JceOutputStream os = new JceOutputStream();
        writeTo(os);
        dest.writeByteArray(os.toByteArray());
    }
}
