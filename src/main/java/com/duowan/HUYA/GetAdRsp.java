/*
 * Holds an ad response, made of a status code, a message and a list of SlotAd entries, and
 * converts it to and from the tagged JCE form at tags 0, 1 and 2. writeTo always writes code and
 * skips message and data when they are null, while readFrom treats all three tags as optional.
 * Parcels carry the same encoded bytes: writeToParcel writes them and CREATOR decodes them.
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

public class GetAdRsp extends JceStruct implements Cloneable, Parcelable {
    public int code = 0;
    @Nullable
    public String message = "";
    @Nullable
    public ArrayList<SlotAd> data = null;

    public GetAdRsp() {
    }

    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public void display(StringBuilder stringBuilder, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(stringBuilder, level);
        jceDisplayer.display(this.code, "code");
        jceDisplayer.display(this.message, "message");
        jceDisplayer.display(this.data, "data");
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || GetAdRsp.class != obj.getClass()) {
            return false;
        }
        GetAdRsp getAdRsp = (GetAdRsp) obj;
        // An exact class match is required before code, message and data are compared with
        // JceUtil.equals.
        return JceUtil.equals(this.code, getAdRsp.code) && JceUtil.equals(this.message, getAdRsp.message) && JceUtil.equals(this.data, getAdRsp.data);
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.code), JceUtil.hashCode(this.message), JceUtil.hashCode(this.data)});
    }

    public void readFrom(JceInputStream jceInputStream) {
        // The current code is the fallback if tag 0 is missing, so a fresh instance keeps 0.
        this.code = jceInputStream.read(this.code, 0, false);
        this.message = jceInputStream.readString(1, false);
        if (cache_data == null) {
            // The one default SlotAd gives the stream the element type for the list at tag 2. The
            // list is built once and shared by every instance.
            cache_data = new ArrayList<>();
            cache_data.add(new SlotAd());
        }
        this.data = (ArrayList) jceInputStream.read(cache_data, 2, false);
    }

    /**
     * The tag numbers here must match readFrom. code is primitive and is therefore written
     * unconditionally.
     */
    public void writeTo(JceOutputStream jceOutputStream) {
        jceOutputStream.write(this.code, 0);
        if (this.message != null) {
            jceOutputStream.write(this.message, 1);
        }
        if (this.data != null) {
            jceOutputStream.write(this.data, 2);
        }
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    public static final Parcelable.Creator<GetAdRsp> CREATOR = new Parcelable.Creator<GetAdRsp>() {
        // Decodes the byte array that writeToParcel stored into a new default response.
        public GetAdRsp createFromParcel(Parcel parcel) {
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(parcel.createByteArray());
            GetAdRsp getAdRsp = new GetAdRsp();
            getAdRsp.readFrom(jceInputStream);
            return getAdRsp;
        }

        public GetAdRsp[] newArray(int size) {
            return new GetAdRsp[size];
        }
    };

    /**
     * Stores the list reference as given, without copying it.
     */
    public GetAdRsp(int code, String message, ArrayList<SlotAd> data) {
        this.code = code;
        this.message = message;
        this.data = data;
    }

    public static ArrayList<SlotAd> cache_data = null;

    public String fullClassName() {
        return "com.duowan.HUYA.GetAdRsp";
    }

    public String className() {
        return "HUYA.GetAdRsp";
    }
}
