/*
 * Holds a response made of one optional list of GameLiveInfo entries and converts it to and from
 * the JCE binary format, with the list under tag 0. The Android parcel methods reuse writeTo and
 * readFrom, so the parcel carries the same JCE bytes. equals, hashCode and display all work on
 * that single list. During decoding, every instance shares one static prototype list.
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

public class GetLiveHistoryByUidRsp extends JceStruct implements Cloneable, Parcelable {
    public GetLiveHistoryByUidRsp() {

    }

    /**
     * Stores the list reference as passed; null is accepted, and writeTo then leaves the field
     * out.
     */
    public GetLiveHistoryByUidRsp(ArrayList<GameLiveInfo> vGameLiveInfo) {
        this.vGameLiveInfo = vGameLiveInfo;
    }

    @Nullable
    public ArrayList<GameLiveInfo> vGameLiveInfo = null;

    public Object clone() {
        Object o = null;
        try {
            // If super.clone throws CloneNotSupportedException, the exception is swallowed and
            // this method returns null.
            o = super.clone();
        } catch (CloneNotSupportedException e) {

        }
        return o;
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int flag) {
        JceOutputStream os = new JceOutputStream();
        this.writeTo(os);
        // The whole struct goes into the parcel as one byte array, and CREATOR must read it back
        // with createByteArray in the same order.
        parcel.writeByteArray(os.toByteArray());
    }

    public static final Parcelable.Creator<GetLiveHistoryByUidRsp> CREATOR = new Parcelable.Creator<GetLiveHistoryByUidRsp>() {
        public GetLiveHistoryByUidRsp createFromParcel(Parcel parcel) {
            byte[] tmpData = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(tmpData);
            GetLiveHistoryByUidRsp jceStruct = new GetLiveHistoryByUidRsp();
            jceStruct.readFrom(jceInputStream);
            return jceStruct;
        }

        public GetLiveHistoryByUidRsp[] newArray(int size) {
            return new GetLiveHistoryByUidRsp[size];
        }
    };


    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null) {
            return false;
        }
        // The classes must match exactly, so an instance of a subclass never equals this one.
        if (GetLiveHistoryByUidRsp.class != o.getClass()) {
            return false;
        }
        GetLiveHistoryByUidRsp t = (GetLiveHistoryByUidRsp) o;
        return ( JceUtil.equals(this.vGameLiveInfo, t.vGameLiveInfo) );
    }



    public int hashCode() {
        // With one field, Arrays.hashCode gives 31 + h, where h is the list's JceUtil hash; for
        // example, h = 5 gives 36.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(vGameLiveInfo)});
    }

    /**
     * Shared by all instances and built only on the first readFrom call; its one default element
     * tells the stream the element type, which generic erasure otherwise hides.
     */
    public static ArrayList<GameLiveInfo> cache_vGameLiveInfo;
    public void readFrom(com.duowan.taf.jce.JceInputStream _is) {
        if (null == cache_vGameLiveInfo) {
            cache_vGameLiveInfo = new ArrayList<GameLiveInfo>();
            GameLiveInfo info = new GameLiveInfo();
            cache_vGameLiveInfo.add(info);
        }
        // Reads tag 0 as optional; this tag must stay the same as the one writeTo uses.
        this.vGameLiveInfo = _is.read(cache_vGameLiveInfo, 0, false);
    }

    public void writeTo(com.duowan.taf.jce.JceOutputStream _os) {
        // A null list writes nothing, so the tag is missing from the stream rather than encoded as
        // an empty list.
        if (null != this.vGameLiveInfo) {
            _os.write(this.vGameLiveInfo, 0);
        }
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(vGameLiveInfo, "vGameLiveInfo");
    }

    public String className() {
        // Short name without the com.duowan package prefix, unlike fullClassName.
        return "HUYA.GetLiveHistoryByUidRsp";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.GetLiveHistoryByUidRsp";
    }
}
