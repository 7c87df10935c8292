/*
 * Holds a response made of an integer return code, a list of PlayerViewInfo entries and a
 * GameStatusInfo struct, and converts it to and from the JCE tagged binary format under tags 0, 1
 * and 2. readFrom reads the tags in the order writeTo writes them. It learns the list element and
 * struct types from static prototypes that are built on first use. Parceling wraps the same
 * encoded bytes, and equals and hashCode compare all three fields.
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

public class GetPlayerViewListRsp extends JceStruct implements Cloneable, Parcelable {

    public GetPlayerViewListRsp() {
    }

    public int iRetCode = 0;
    @Nullable
    public ArrayList<PlayerViewInfo> vInfo = null;
    @Nullable
    public GameStatusInfo tStatus = null;

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        // iRetCode is always written, even when it is 0; the list and the struct are written only
        // when non-null.
        jceOutputStream.write(this.iRetCode, 0);
        if(null != this.vInfo) {
            jceOutputStream.write(this.vInfo, 1);
        }
        if(null != this.tStatus) {
            jceOutputStream.write(this.tStatus, 2);
        }
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        this.iRetCode = jceInputStream.read(this.iRetCode, 0, false);
        // A one-element prototype list tells the stream to decode PlayerViewInfo elements. It is
        // built once and shared by all instances through the static field.
        if(cache_vInfo == null) {
            cache_vInfo = new ArrayList<PlayerViewInfo>();
            PlayerViewInfo _tmp_vInfo = new PlayerViewInfo();
            cache_vInfo.add(_tmp_vInfo);
        }
        this.vInfo = jceInputStream.read(cache_vInfo, 1, false);
        // Prototype GameStatusInfo for tag 2, built lazily once and shared in the same way as the
        // list prototype.
        if(cache_tStatus == null) {
            cache_tStatus = new GameStatusInfo();
        }
        this.tStatus = jceInputStream.read(cache_tStatus, 2, false);
    }

    /**
     * Makes a shallow copy, so the clone shares the same vInfo list and tStatus object with this
     * instance; it returns null if CloneNotSupportedException is thrown.
     */
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        }
        catch(CloneNotSupportedException e) {
        }
        return o;
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer _ds = new JceDisplayer(sb, level);
        _ds.display(this.iRetCode, "iRetCode");
        _ds.display(this.vInfo, "vInfo");
        _ds.display(this.tStatus, "tStatus");
    }

    public boolean equals(Object o) {
        if(this == o) {
            return true;
        }
        if(null == o) {
            return false;
        }
        if(GetPlayerViewListRsp.class != o.getClass()) {
            return false;
        }
        GetPlayerViewListRsp other = (GetPlayerViewListRsp)o;
        return JceUtil.equals(this.iRetCode, other.iRetCode) && JceUtil.equals(this.vInfo, other.vInfo) && JceUtil.equals(this.tStatus, other.tStatus);
    }

    /**
     * Combines the same three fields that equals uses, so equal objects hash alike.
     */
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.iRetCode), JceUtil.hashCode(this.vInfo), JceUtil.hashCode(this.tStatus)});
    }

    public static ArrayList<PlayerViewInfo> cache_vInfo;
    public static GameStatusInfo cache_tStatus;

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int flag) {
        JceOutputStream jos = new JceOutputStream();
        this.writeTo(jos);
        parcel.writeByteArray(jos.toByteArray());
    }

    public String className() {
        return "HUYA.GetPlayerViewListRsp";
    }

    public GetPlayerViewListRsp(int iRetCode, ArrayList<PlayerViewInfo> vInfo, GameStatusInfo tStatus) {
        this.iRetCode = iRetCode;
        this.vInfo = vInfo;
        this.tStatus = tStatus;
    }

    public String fullClassName() {
        return "com.duowan.HUYA.GetPlayerViewListRsp";
    }

    public static final Creator<GetPlayerViewListRsp> CREATOR = new Creator<GetPlayerViewListRsp>() {
        // Decodes into a fresh default instance, so an absent tag 0 leaves iRetCode at 0.
        public GetPlayerViewListRsp createFromParcel(Parcel parcel) {
            byte[] bytes = parcel.createByteArray();
            JceInputStream jis = new JceInputStream();
            jis.warp(bytes);
            GetPlayerViewListRsp ret = new GetPlayerViewListRsp();
            ret.readFrom(jis);
            return ret;
        }
        
        public GetPlayerViewListRsp[] newArray(int n) {
            return new GetPlayerViewListRsp[n];
        }
        };
}
