/*
 * Holds a sign-recommendation reply: a message string under tag 0 and a list of
 * PresenterSignChannelRcmd entries under tag 1. writeTo encodes both in JCE format, and readFrom
 * decodes them using a static sample list that tells the decoder the element type. The Parcelable
 * methods carry the encoded bytes through a Parcel and rebuild a new instance with readFrom.
 * equals, hashCode and display all cover the same two fields.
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

public class GetPresenterSignRecommendationRsp extends JceStruct implements Cloneable, Parcelable {
    @Nullable
    public String sMessage = "";
    @Nullable
    public ArrayList<PresenterSignChannelRcmd> vRcmdChannel = null;

    /**
     * Shared type sample for the decoder, created on the first readFrom call and reused by every
     * instance after that.
     */
    public static ArrayList<PresenterSignChannelRcmd> cache_vRcmdChannel;

    public GetPresenterSignRecommendationRsp(){
    }

    public GetPresenterSignRecommendationRsp(String sMessage, ArrayList<PresenterSignChannelRcmd> vRcmdChannel){
        this.sMessage = sMessage;
        this.vRcmdChannel = vRcmdChannel;
    }

    /**
     * When super.clone throws CloneNotSupportedException, the exception is swallowed and the
     * method returns null.
     */
    @Override
    public Object clone(){
        Object o = null;
        try{
            o = super.clone();
        }catch(CloneNotSupportedException ex){
        }
        return o;
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(sMessage, "sMessage");
        _ds.display(vRcmdChannel, "vRcmdChannel");
    }

    @Override
    public boolean equals(Object o){
        if(this == o) return true;
        if(null == o) return false;
        if(GetPresenterSignRecommendationRsp.class != o.getClass()) return false;
        GetPresenterSignRecommendationRsp other = (GetPresenterSignRecommendationRsp)o;
        // Both fields must match for equality, and hashCode combines the same two fields in the
        // same order.
        return JceUtil.equals(sMessage, other.sMessage) && JceUtil.equals(vRcmdChannel, other.vRcmdChannel);
    }

    @Override
    public int hashCode(){
        int[] _h = new int[2];
        _h[0] = JceUtil.hashCode(sMessage);
        _h[1] = JceUtil.hashCode(vRcmdChannel);
        return Arrays.hashCode(_h);
    }

    @Override
    public void readFrom(JceInputStream _is){
        // Tags are read in ascending order, 0 then 1, matching the order in which writeTo emits
        // them; both are optional.
        this.sMessage = _is.readString(0, false);
        // The decoder takes the element type from the sample, so the list is seeded with one
        // default PresenterSignChannelRcmd.
        if (null == cache_vRcmdChannel) {
            cache_vRcmdChannel = new ArrayList<PresenterSignChannelRcmd>();
            PresenterSignChannelRcmd rcmd = new PresenterSignChannelRcmd();
            cache_vRcmdChannel.add(rcmd);
        }
        this.vRcmdChannel = _is.read(cache_vRcmdChannel, 1, false);
    }

    @Override
    public void writeTo(JceOutputStream _os){
        // Null fields are skipped rather than written, so a reply with a null list encodes only
        // tag 0.
        if (null != this.sMessage) {
            _os.write(this.sMessage, 0);
        }
        if (null != this.vRcmdChannel) {
            _os.write(this.vRcmdChannel, 1);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // Wraps the writeTo output as a single byte array; createFromParcel must read it back with
        // createByteArray and readFrom.
        JceOutputStream output = new JceOutputStream();
        writeTo(output);
        byte[] data = output.toByteArray();
        parcel.writeByteArray(data);
    }

    public static final Creator<GetPresenterSignRecommendationRsp> CREATOR = new Creator<GetPresenterSignRecommendationRsp>() {

        @Override
        public GetPresenterSignRecommendationRsp createFromParcel(Parcel parcel) {
            byte[] bytes = parcel.createByteArray();
            JceInputStream jis = new JceInputStream();
            jis.warp(bytes);
            GetPresenterSignRecommendationRsp bean = new GetPresenterSignRecommendationRsp();
            bean.readFrom(jis);
            return bean;
        }

        @Override
        public GetPresenterSignRecommendationRsp[] newArray(int size) {
            return new GetPresenterSignRecommendationRsp[size];
        }
    };

    public String className() {
        return "HUYA.GetPresenterSignRecommendationRsp";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.GetPresenterSignRecommendationRsp";
    }

}
