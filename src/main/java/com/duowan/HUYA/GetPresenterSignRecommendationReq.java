/*
 * Carries a UserId under tag 0 and a game id under tag 1 for a sign-recommendation request,
 * encoded in JCE format and transferable through an Android Parcel. readFrom and writeTo must use
 * the same tag numbers. The Parcelable methods move writeTo's bytes through the Parcel and rebuild
 * a new instance with readFrom. equals, hashCode and display cover both fields, so any field
 * change must reach all five methods.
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

public class GetPresenterSignRecommendationReq extends JceStruct implements Cloneable, Parcelable {
    @Nullable
    public UserId tId = null;
    public int iGameId = 0;

    /**
     * Type sample for decoding tag 0, shared by every instance and created on the first readFrom
     * call.
     */
    public static UserId cache_tId;

    public GetPresenterSignRecommendationReq(){
    }

    public GetPresenterSignRecommendationReq(UserId tId, int iGameId){
        this.tId = tId;
        this.iGameId = iGameId;
    }

    /**
     * A CloneNotSupportedException from super.clone is swallowed, and null is returned in that
     * case.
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
        _ds.display(tId, "tId");
        _ds.display(iGameId, "iGameId");
    }

    @Override
    public boolean equals(Object o){
        if(this == o) return true;
        if(null == o) return false;
        // Compares exact classes, so subclass instances never compare equal to this class.
        if(GetPresenterSignRecommendationReq.class != o.getClass()) return false;
        GetPresenterSignRecommendationReq other = (GetPresenterSignRecommendationReq)o;
        return JceUtil.equals(tId, other.tId) && JceUtil.equals(iGameId, other.iGameId);
    }

    @Override
    public int hashCode(){
        int[] _h = new int[2];
        _h[0] = JceUtil.hashCode(tId);
        _h[1] = JceUtil.hashCode(iGameId);
        return Arrays.hashCode(_h);
    }

    @Override
    public void readFrom(JceInputStream _is){
        if (null == cache_tId) {
            cache_tId = new UserId();
        }
        // Both reads are optional; iGameId passes its current value as the fallback, so on a fresh
        // instance a missing tag 1 leaves it at 0.
        this.tId = _is.read(cache_tId, 0, false);
        this.iGameId = _is.read(iGameId, 1, false);
    }

    @Override
    public void writeTo(JceOutputStream _os){
        // tId is written only when set, while iGameId is always written, so a default instance
        // encodes just tag 1 with the value 0.
        if (null != this.tId) {
            _os.write(this.tId, 0);
        }
        _os.write(this.iGameId, 1);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // The Parcel holds exactly the bytes writeTo produces, so the parcel and stream formats
        // change together; flags are ignored.
        JceOutputStream output = new JceOutputStream();
        writeTo(output);
        byte[] data = output.toByteArray();
        parcel.writeByteArray(data);
    }

    public static final Creator<GetPresenterSignRecommendationReq> CREATOR = new Creator<GetPresenterSignRecommendationReq>() {

        @Override
        public GetPresenterSignRecommendationReq createFromParcel(Parcel parcel) {
            byte[] bytes = parcel.createByteArray();
            JceInputStream jis = new JceInputStream();
            jis.warp(bytes);
            GetPresenterSignRecommendationReq bean = new GetPresenterSignRecommendationReq();
            bean.readFrom(jis);
            return bean;
        }

        @Override
        public GetPresenterSignRecommendationReq[] newArray(int size) {
            return new GetPresenterSignRecommendationReq[size];
        }
    };

    public String className() {
        return "HUYA.GetPresenterSignRecommendationReq";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.GetPresenterSignRecommendationReq";
    }

}
