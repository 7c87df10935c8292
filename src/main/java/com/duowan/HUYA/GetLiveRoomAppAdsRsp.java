/*
 * Holds a live-room app ads response, a message string and a list of LiveRoomAdvertise items, and
 * converts it to and from the JCE tagged binary format. writeTo and readFrom use matching tags, 0
 * for sMessage and 1 for vAdvertise, so a change to one must be mirrored in the other.
 * writeToParcel and CREATOR reuse that same encoding, passing the JCE bytes through an Android
 * Parcel as one byte array.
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

public class GetLiveRoomAppAdsRsp extends JceStruct implements Cloneable, android.os.Parcelable {
    /**
     * Sample list shared by all instances; readFrom fills it once with one empty LiveRoomAdvertise
     * so the stream knows which element type to decode.
     */
    public static ArrayList<LiveRoomAdvertise> cache_vAdvertise = null;
    @Nullable
    public String sMessage = "";              //提示信息
    @Nullable
    public ArrayList<LiveRoomAdvertise> vAdvertise = null;              //广告列表

    public GetLiveRoomAppAdsRsp() {
    }

    public GetLiveRoomAppAdsRsp(String sMessage, ArrayList<LiveRoomAdvertise> vAdvertise) {
        this.sMessage = sMessage;
        this.vAdvertise = vAdvertise;
    }

    @Override
    public Object clone() {
        // Shallow copy via Object.clone, so the copy shares the same vAdvertise list; o stays null
        // if cloning throws.
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    public String className() {
        return "HUYA.GetLiveRoomAppAdsRsp";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.GetLiveRoomAppAdsRsp";
    }


    @Override
    public void display(StringBuilder sb, int level) {
        JceDisplayer jd = new JceDisplayer(sb, level);
        jd.display(this.sMessage, "sMessage");
        jd.display(this.vAdvertise, "vAdvertise");
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Requires an exact class match, so a subclass instance never equals this type.
        if (null == o || GetLiveRoomAppAdsRsp.class != o.getClass()) {
            return false;
        }
        GetLiveRoomAppAdsRsp t = (GetLiveRoomAppAdsRsp) o;
        return (JceUtil.equals(this.sMessage, t.sMessage)
                && JceUtil.equals(this.vAdvertise, t.vAdvertise));
    }

    @Override
    public int hashCode() {
        // Per-field hashes from JceUtil are combined with Arrays.hashCode, covering the same two
        // fields that equals compares.
        int[] h = new int[]{
                JceUtil.hashCode(this.sMessage), JceUtil.hashCode(this.vAdvertise)
        };
        return Arrays.hashCode(h);
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // The false flag marks tag 0 as optional in the stream.
        this.sMessage = _is.readString(0, false);
        if (cache_vAdvertise == null) {
            cache_vAdvertise = new ArrayList<>();
            LiveRoomAdvertise item = new LiveRoomAdvertise();
            cache_vAdvertise.add(item);
        }
        // The element type comes from the sample in cache_vAdvertise, not from this instance's
        // list.
        this.vAdvertise = _is.read(cache_vAdvertise, 1, false);
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // Null fields are left out rather than written, so their tag is simply absent from the
        // encoded bytes.
        if (null != this.sMessage) {
            _os.write(this.sMessage, 0);
        }
        if (null != this.vAdvertise) {
            _os.write(this.vAdvertise, 1);
        }
    }

    public static final Parcelable.Creator<GetLiveRoomAppAdsRsp> CREATOR = new Parcelable.Creator<GetLiveRoomAppAdsRsp>() {
        @Override
        public GetLiveRoomAppAdsRsp createFromParcel(Parcel parcel) {
            GetLiveRoomAppAdsRsp result = new GetLiveRoomAppAdsRsp();
            // Reads the byte array written by writeToParcel and decodes it with readFrom into a
            // fresh instance.
            byte[] byteData = parcel.createByteArray();
            JceInputStream jceIS = new JceInputStream();
            jceIS.warp(byteData);
            result.readFrom(jceIS);
            return result;
        }

        @Override
        public GetLiveRoomAppAdsRsp[] newArray(int size) {
            return new GetLiveRoomAppAdsRsp[size];
        }

    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOS = new JceOutputStream();
        writeTo(jceOS);
        byte[] b = jceOS.toByteArray();
        // The whole struct travels as a single byte array, so the reading side must use
        // createByteArray to get it back.
        parcel.writeByteArray(b);
    }
}
