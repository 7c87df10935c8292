/*
 * Response body that holds a message, a list of ViewGroup items and a tracing string under JCE
 * tags 0, 1 and 2. writeToParcel ships the writeTo output as a single byte array, and CREATOR
 * rebuilds the object by running readFrom over it. writeTo and readFrom must therefore use
 * matching tags. equals and hashCode cover all three fields, and display prints them.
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

public class GetACSearchResultViewCardRsp extends JceStruct implements Cloneable, Parcelable {
    @Nullable
    public String sMessage = "";
    @Nullable
    public ArrayList<ViewGroup> vGroup = null;
    @Nullable
    public String sTracing = "";

    @Override
    @Nullable
    public Object clone() {
        // Yields null instead of throwing when super.clone raises CloneNotSupportedException.
        Object obj = null;
        try {
            obj = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return obj;
    }

    public GetACSearchResultViewCardRsp() {
    }

    public GetACSearchResultViewCardRsp(String sMessage, ArrayList<ViewGroup> vGroup, String sTracing) {
        this.sMessage = sMessage;
        this.vGroup = vGroup;
        this.sTracing = sTracing;
    }

    public String className() {
        return "HUYA.GetACSearchResultViewCardRsp";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.GetACSearchResultViewCardRsp";
    }

    /**
     * Each field is written only when non-null, so a null vGroup leaves tag 1 out entirely rather
     * than writing an empty list.
     */
    public void writeTo(JceOutputStream jceOutputStream) {
        String sMessage = this.sMessage;
        if (sMessage != null) {
            jceOutputStream.write(sMessage, 0);
        }
        ArrayList<ViewGroup> vGroup = this.vGroup;
        if (vGroup != null) {
            jceOutputStream.write(vGroup, 1);
        }
        String sTracing = this.sTracing;
        if (sTracing != null) {
            jceOutputStream.write(sTracing, 2);
        }
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(this.sMessage, "sMessage");
        jceDisplayer.display(this.vGroup, "vGroup");
        jceDisplayer.display(this.sTracing, "sTracing");
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || GetACSearchResultViewCardRsp.class != obj.getClass()) {
            return false;
        }
        GetACSearchResultViewCardRsp getACSearchResultViewCardRsp = (GetACSearchResultViewCardRsp) obj;
        // The list is compared through JceUtil.equals together with the two strings, so two
        // responses match only when all three fields match.
        if (JceUtil.equals(this.sMessage, getACSearchResultViewCardRsp.sMessage) && JceUtil.equals(this.vGroup, getACSearchResultViewCardRsp.vGroup) && JceUtil.equals(this.sTracing, getACSearchResultViewCardRsp.sTracing)) {
            return true;
        }
        return false;
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.sMessage), JceUtil.hashCode(this.vGroup), JceUtil.hashCode(this.sTracing)});
    }

    /**
     * A one-element list shared by all instances and built on the first readFrom call. Its single
     * ViewGroup tells the stream which element type to decode for tag 1; it is a template, not the
     * result.
     */
    public static ArrayList<ViewGroup> cache_vGroup;

    public void readFrom(JceInputStream jceInputStream) {
        this.sMessage = jceInputStream.readString(0, false);
        if (cache_vGroup == null) {
            cache_vGroup = new ArrayList<>();
            cache_vGroup.add(new ViewGroup());
        }
        // This is an optional read, so a buffer without tag 1 does not throw.
        this.vGroup = (ArrayList) jceInputStream.read((Object) cache_vGroup, 1, false);
        this.sTracing = jceInputStream.readString(2, false);
    }

    public static final Creator<GetACSearchResultViewCardRsp> CREATOR = new Creator<GetACSearchResultViewCardRsp>() {
        @Override
        @Nullable
        public GetACSearchResultViewCardRsp createFromParcel(@Nullable Parcel is) {
            // Expects the parcel to contain the byte array produced by writeToParcel.
            byte[] ba = is.createByteArray();
            JceInputStream jis = new JceInputStream();
            jis.warp(ba);
            GetACSearchResultViewCardRsp rsp = new GetACSearchResultViewCardRsp();
            rsp.readFrom(jis);
            return rsp;
        }

        @Override
        @Nullable
        public GetACSearchResultViewCardRsp[] newArray(int size) {
            return new GetACSearchResultViewCardRsp[size];
        }
    };

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream j_os = new JceOutputStream();
        this.writeTo(j_os);
        parcel.writeByteArray(j_os.toByteArray());
    }
}
