/*
 * Holds a string-keyed map of GetAppNobleResourceItem values at JCE tag 0 and a message string at
 * tag 1. writeTo encodes these fields and readFrom decodes them, so both methods must keep the
 * same tag numbers and types. writeToParcel and CREATOR reuse this encoding, so a Parcel carries
 * only the encoded byte array. A static template map is built by the first readFrom and shared by
 * all instances; it only tells the stream which key and value types to build.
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

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

public class GetAppNobleResourceListRsp extends JceStruct implements Cloneable, Parcelable {
    /**
     * Type template for decoding tag 0. It is created once and reused by every readFrom, and it
     * never holds decoded data.
     */
    public static Map<String, GetAppNobleResourceItem> cache_mResourceList;
    public static final Parcelable.Creator<GetAppNobleResourceListRsp> CREATOR = new Parcelable.Creator<GetAppNobleResourceListRsp>() {
        @Override
        public GetAppNobleResourceListRsp createFromParcel(Parcel parcel) {
            // Reads the byte array stored by writeToParcel, so both sides must use the same JCE
            // layout.
            byte[] bytes = parcel.createByteArray();
            JceInputStream stream = new JceInputStream();
            stream.warp(bytes);
            GetAppNobleResourceListRsp rsp = new GetAppNobleResourceListRsp();
            rsp.readFrom(stream);
            return rsp;
        }
        @Override
        public GetAppNobleResourceListRsp[] newArray(int size) { return new GetAppNobleResourceListRsp[size]; }
    };

    @Nullable
    public Map<String, GetAppNobleResourceItem> mResourceList = null;
    @Nullable
    public String sMessage = "";

    public GetAppNobleResourceListRsp() {

    }

    /**
     * Object.clone copies fields shallowly, so the clone shares the same map instance as the
     * original.
     */
    public Object clone() {
        Object result = null;

        try {
            result = (GetAppNobleResourceListRsp)super.clone();
        } catch (CloneNotSupportedException e) {
        }

        return result;
    }

    public void display(StringBuilder builder, int level) {
        JceDisplayer displayer = new JceDisplayer(builder, level);
        displayer.display(this.mResourceList, "mResourceList");
        displayer.display(this.sMessage, "sMessage");
    }

    public boolean equals(Object o) {
        if(this == o) {
            return true;
        } else if(o == null) {
            return false;
        } else if(GetAppNobleResourceListRsp.class != o.getClass()) {
            return false;
        } else {
            GetAppNobleResourceListRsp other = (GetAppNobleResourceListRsp)o;
            // Both fields must match through JceUtil.equals. hashCode combines the same two
            // fields, so equal objects hash alike.
            return !JceUtil.equals(this.mResourceList, other.mResourceList)?false:!JceUtil.equals(this.sMessage, other.sMessage)?false:true;
        }
    }

    public int hashCode() {
        int[] hashes = new int[]{JceUtil.hashCode(this.mResourceList), JceUtil.hashCode(this.sMessage)};
        return Arrays.hashCode(hashes);
    }

    public void readFrom(JceInputStream stream) {
        if(cache_mResourceList == null) {
            cache_mResourceList = new HashMap();
            GetAppNobleResourceItem item = new GetAppNobleResourceItem();
            // The key and value of this single entry serve only as samples of the map's element
            // types.
            cache_mResourceList.put("", item);
        }

        // The false flag marks tag 0 as optional, so input without a map still decodes.
        this.mResourceList = (Map)stream.read(cache_mResourceList, 0, false);
        this.sMessage = stream.readString(1, false);
    }

    public void writeTo(JceOutputStream stream) {
        // A null map or null message is skipped, and its tag is then absent from the output.
        if(this.mResourceList != null) {
            stream.write((Map)this.mResourceList, 0);
        }

        if(null != this.sMessage) {
            stream.write(this.sMessage, 1);
        }

    }

    public GetAppNobleResourceListRsp(Map<String, GetAppNobleResourceItem> mResourceList, String sMessage) {
        this.mResourceList = mResourceList;
        this.sMessage = sMessage;
    }

    public String className() {
        return "HUYA.GetAppNobleResourceListRsp";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.GetAppNobleResourceListRsp";
    }

    public int describeContents() {
        return 0;
    }

    /**
     * Encodes through writeTo and stores the result as one byte array, which createFromParcel
     * decodes again. The flags argument is not used.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream stream = new JceOutputStream();
        this.writeTo(stream);
        parcel.writeByteArray(stream.toByteArray());
    }
}
