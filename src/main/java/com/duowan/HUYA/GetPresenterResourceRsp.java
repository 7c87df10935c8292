/*
 * Wraps a list of PresenterResourceConf entries under tag 0 for JCE encoding and for passing
 * through an Android Parcel. writeTo and readFrom are the encoder and decoder. writeToParcel and
 * CREATOR move their byte output through a Parcel, so a change to the tag must be made in both
 * stream methods.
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

public class GetPresenterResourceRsp extends JceStruct implements Cloneable, Parcelable {
    @Nullable
    public ArrayList<PresenterResourceConf> vConf = null;

    /**
     * Shared type sample for the decoder, created on the first readFrom call and reused by all
     * instances afterwards.
     */
    public static ArrayList<PresenterResourceConf> cache_vConf;

    public GetPresenterResourceRsp(){
    }

    public GetPresenterResourceRsp(ArrayList<PresenterResourceConf> vConf){
        this.vConf = vConf;
    }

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
        _ds.display(vConf, "vConf");
    }

    @Override
    public boolean equals(Object o){
        if(this == o) return true;
        if(null == o) return false;
        if(GetPresenterResourceRsp.class != o.getClass()) return false;
        GetPresenterResourceRsp other = (GetPresenterResourceRsp)o;
        return JceUtil.equals(vConf, other.vConf);
    }

    @Override
    public int hashCode(){
        // A single slot hashed with Arrays.hashCode; equal lists give equal hashes because equals
        // compares only vConf.
        int[] _h = new int[1];
        _h[0] = JceUtil.hashCode(vConf);
        return Arrays.hashCode(_h);
    }

    @Override
    public void readFrom(JceInputStream _is){
        // The decoder reads the element type from the sample list, so the list is seeded with one
        // default PresenterResourceConf.
        if (null == cache_vConf) {
            cache_vConf = new ArrayList<PresenterResourceConf>();
            PresenterResourceConf conf = new PresenterResourceConf();
            cache_vConf.add(conf);
        }
        // The false flag marks tag 0 as optional, so a stream without it does not fail to decode.
        this.vConf = _is.read(cache_vConf, 0, false);
    }

    @Override
    public void writeTo(JceOutputStream _os){
        // A null list is skipped, which leaves tag 0 out of the output entirely.
        if (null != this.vConf) {
            _os.write(this.vConf, 0);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // Encodes through writeTo and stores the result as one byte array; createFromParcel
        // reverses this with createByteArray and readFrom on a new instance.
        JceOutputStream output = new JceOutputStream();
        writeTo(output);
        byte[] data = output.toByteArray();
        parcel.writeByteArray(data);
    }

    public static final Creator<GetPresenterResourceRsp> CREATOR = new Creator<GetPresenterResourceRsp>() {

        @Override
        public GetPresenterResourceRsp createFromParcel(Parcel parcel) {
            byte[] bytes = parcel.createByteArray();
            JceInputStream jis = new JceInputStream();
            jis.warp(bytes);
            GetPresenterResourceRsp bean = new GetPresenterResourceRsp();
            bean.readFrom(jis);
            return bean;
        }

        @Override
        public GetPresenterResourceRsp[] newArray(int size) {
            return new GetPresenterResourceRsp[size];
        }
    };

    public String className() {
        return "HUYA.GetPresenterResourceRsp";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.GetPresenterResourceRsp";
    }

}
