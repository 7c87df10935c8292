/*
 * Response struct holding a nullable list of UserDecoDetailInfo entries, encoded as a JCE list
 * under tag 0. The Parcelable form writes that JCE encoding as a single byte array, and CREATOR
 * rebuilds the object by running readFrom on those bytes. equals and hashCode depend on the list
 * alone.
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

public class GetUserDecoListRsp extends JceStruct implements Cloneable, Parcelable {
    public static final Creator<GetUserDecoListRsp> CREATOR = new Creator<GetUserDecoListRsp>() {
        public GetUserDecoListRsp createFromParcel(Parcel parcel) {
            byte[] readByteArray = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(readByteArray);
            GetUserDecoListRsp getUserDecoListRsp = new GetUserDecoListRsp();
            getUserDecoListRsp.readFrom(jceInputStream);
            return getUserDecoListRsp;
        }

        public GetUserDecoListRsp[] newArray(int size) {
            return new GetUserDecoListRsp[size];
        }
    };
    /**
     * Static one-element template list shared by all instances; readFrom creates it on first use
     * to tell the decoder the element type.
     */
    public static ArrayList<UserDecoDetailInfo> cache_vDeco;
    @Nullable
    public ArrayList<UserDecoDetailInfo> vDeco;

    public int describeContents() {
        return 0;
    }

    public GetUserDecoListRsp() {
        this.vDeco = null;
    }

    /**
     * The given list is kept by reference, so later changes the caller makes to it show up in this
     * response.
     */
    public GetUserDecoListRsp(ArrayList<UserDecoDetailInfo> vDeco) {
        this.vDeco = null;
        this.vDeco = vDeco;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    public String className() {
        return "HUYA.GetUserDecoListRsp";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.GetUserDecoListRsp";
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj != null && GetUserDecoListRsp.class == obj.getClass()) {
            return JceUtil.equals(this.vDeco, ((GetUserDecoListRsp) obj).vDeco);
        }
        return false;
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.vDeco)});
    }

    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        ArrayList<UserDecoDetailInfo> vDeco = this.vDeco;
        // When vDeco is null, nothing is written for tag 0, so the encoding of an empty response
        // is zero bytes long.
        if (vDeco != null) {
            jceOutputStream.write(vDeco, 0);
        }
    }

    public void readFrom(JceInputStream jceInputStream) {
        if (cache_vDeco == null) {
            cache_vDeco = new ArrayList<>();
            // A single UserDecoDetailInfo element is enough for the decoder to pick the element
            // type; its field values do not matter.
            cache_vDeco.add(new UserDecoDetailInfo());
        }
        // The raw ArrayList cast is unchecked; the element type comes from the template, not from
        // the generic parameter.
        this.vDeco = (ArrayList) jceInputStream.read(cache_vDeco, 0, false);
    }

    public void display(StringBuilder sb, int level) {
        new JceDisplayer(sb, level).display(this.vDeco, "vDeco");
    }
}
