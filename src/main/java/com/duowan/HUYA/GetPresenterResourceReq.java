/*
 * Holds the fields of a presenter-resource request and converts them to and from the JCE tagged
 * binary format, using tags 0 to 4 in declaration order. writeTo emits each field under its tag.
 * readFrom decodes them back, using two static sample objects that tell the decoder which types to
 * build. The Parcelable methods reuse that same pair by carrying the encoded bytes inside a
 * Parcel. equals, hashCode and display all walk the same five fields, so a new field must be added
 * to each of them and to both stream methods with a matching tag.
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

public class GetPresenterResourceReq extends JceStruct implements Cloneable, Parcelable {
    @Nullable
    public UserId tId = null;
    @Nullable
    public String sSourceId = "";
    public int iTemplateId = 0;
    public int iGameId = 0;
    @Nullable
    public Map<String,String> mpExtParams = null;

    /**
     * Type samples for the decoder, shared by every instance and created on the first readFrom
     * call; writeTo never uses them.
     */
    public static UserId cache_tId;
    public static Map<String,String> cache_mpExtParams;

    public GetPresenterResourceReq(){
    }

    public GetPresenterResourceReq(UserId tId, String sSourceId, int iTemplateId, int iGameId, Map<String,String> mpExtParams){
        this.tId = tId;
        this.sSourceId = sSourceId;
        this.iTemplateId = iTemplateId;
        this.iGameId = iGameId;
        this.mpExtParams = mpExtParams;
    }

    /**
     * If super.clone throws CloneNotSupportedException, the exception is swallowed and the caller
     * receives null instead.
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
        _ds.display(sSourceId, "sSourceId");
        _ds.display(iTemplateId, "iTemplateId");
        _ds.display(iGameId, "iGameId");
        _ds.display(mpExtParams, "mpExtParams");
    }

    @Override
    public boolean equals(Object o){
        if(this == o) return true;
        if(null == o) return false;
        // Compares exact classes, so an instance of a subclass never equals an instance of this
        // class.
        if(GetPresenterResourceReq.class != o.getClass()) return false;
        GetPresenterResourceReq other = (GetPresenterResourceReq)o;
        return JceUtil.equals(tId, other.tId) && JceUtil.equals(sSourceId, other.sSourceId) && JceUtil.equals(iTemplateId, other.iTemplateId) && JceUtil.equals(iGameId, other.iGameId) && JceUtil.equals(mpExtParams, other.mpExtParams);
    }

    @Override
    public int hashCode(){
        // One slot per field in the same order as equals, so objects that compare equal also
        // produce the same hash.
        int[] _h = new int[5];
        _h[0] = JceUtil.hashCode(tId);
        _h[1] = JceUtil.hashCode(sSourceId);
        _h[2] = JceUtil.hashCode(iTemplateId);
        _h[3] = JceUtil.hashCode(iGameId);
        _h[4] = JceUtil.hashCode(mpExtParams);
        return Arrays.hashCode(_h);
    }

    @Override
    public void readFrom(JceInputStream _is){
        if (null == cache_tId) {
            cache_tId = new UserId();
        }
        // Every read passes false as the required flag, so any tag may be missing from the stream;
        // the int reads pass the current field value, 0 on a new instance, as the fallback.
        this.tId = _is.read(cache_tId, 0, false);
        this.sSourceId = _is.readString(1, false);
        this.iTemplateId = _is.read(iTemplateId, 2, false);
        this.iGameId = _is.read(iGameId, 3, false);
        // The decoder learns the key and value types from this sample, so it is seeded with one
        // String-to-String entry.
        if (null == cache_mpExtParams) {
            cache_mpExtParams = new HashMap<String, String>();
            String emptyKey = "";
            cache_mpExtParams.put(emptyKey, emptyKey);
        }
        this.mpExtParams = _is.read(cache_mpExtParams, 4, false);
    }

    @Override
    public void writeTo(JceOutputStream _os){
        // Null references are skipped rather than written, leaving their tag out of the output;
        // the two ints are always written.
        if (null != this.tId) {
            _os.write(this.tId, 0);
        }
        if (null != this.sSourceId) {
            _os.write(this.sSourceId, 1);
        }
        _os.write(this.iTemplateId, 2);
        _os.write(this.iGameId, 3);
        if (null != this.mpExtParams) {
            _os.write(this.mpExtParams, 4);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // The parcel carries only the JCE bytes, so its layout follows writeTo and
        // createFromParcel must decode it with readFrom; flags are ignored.
        JceOutputStream output = new JceOutputStream();
        writeTo(output);
        byte[] data = output.toByteArray();
        parcel.writeByteArray(data);
    }

    public static final Creator<GetPresenterResourceReq> CREATOR = new Creator<GetPresenterResourceReq>() {

        @Override
        public GetPresenterResourceReq createFromParcel(Parcel parcel) {
            byte[] bytes = parcel.createByteArray();
            JceInputStream jis = new JceInputStream();
            jis.warp(bytes);
            GetPresenterResourceReq bean = new GetPresenterResourceReq();
            bean.readFrom(jis);
            return bean;
        }

        @Override
        public GetPresenterResourceReq[] newArray(int size) {
            return new GetPresenterResourceReq[size];
        }
    };

    public String className() {
        return "HUYA.GetPresenterResourceReq";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.GetPresenterResourceReq";
    }

}
