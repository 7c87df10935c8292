/*
 * Wraps a single CloudGameUpstreamParam as tag 0 of a JCE struct, so it can be sent as a JCE
 * stream or passed through an Android Parcel. writeToParcel encodes the struct with writeTo into a
 * byte array, and CREATOR decodes that array with readFrom into a new instance. The static
 * cache_params prototype used during decoding is shared by every instance.
 */
package com.duowan.HUYA;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class UpdateCloudGameUpStreamParam extends JceStruct implements Cloneable, Parcelable {

    /**
     * Starts as null, and writeTo skips it when null, so a default instance writes nothing at all
     * to the stream.
     */
    public CloudGameUpstreamParam params = null;

    public UpdateCloudGameUpStreamParam(){
    }

    public UpdateCloudGameUpStreamParam(CloudGameUpstreamParam params){
        this.params = params;
    }

    public String className() {
        return "HUYA.UpdateCloudGameUpStreamParam";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.UpdateCloudGameUpStreamParam";
    }

    @Override
    public Object clone() {
        // The copy is shallow, so the clone refers to the same params object.
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer _ds = new JceDisplayer(sb, level);
        _ds.display(this.params, "params");
    }

    public boolean equals(Object o) {
        if (this == o)
            return true;
        if (null == o || UpdateCloudGameUpStreamParam.class != o.getClass())
            return false;
        UpdateCloudGameUpStreamParam t = (UpdateCloudGameUpStreamParam) o;
        return (JceUtil.equals(this.params, t.params));
    }

    @Override
    public int hashCode() {
        // For a single element, Arrays.hashCode gives 31 + h, where h is the hash of params.
        int[] iArr = new int[1];
        iArr[0] =  JceUtil.hashCode(params);
        return Arrays.hashCode(iArr);
    }

    public void readFrom(JceInputStream _is) {
        // Created on the first decode and reused afterwards by every instance.
        if(cache_params == null){
            cache_params = new CloudGameUpstreamParam();
        }
        this.params = _is.read(cache_params, 0, false);

    }

    public void writeTo(JceOutputStream _os) {
        if (null != this.params) {
            _os.write(this.params, 0);
        }

    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        // The parcel holds only the encoded bytes, and the flags argument is not used.
        parcel.writeByteArray(_os.toByteArray());
    }

    public static final Creator<UpdateCloudGameUpStreamParam> CREATOR = new Creator<UpdateCloudGameUpStreamParam>() {
        public UpdateCloudGameUpStreamParam createFromParcel(Parcel source) {
            byte[] rev = source.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.warp(rev);
            UpdateCloudGameUpStreamParam _jce = new UpdateCloudGameUpStreamParam();
            _jce.readFrom(_is);
            return _jce;
        }

        public UpdateCloudGameUpStreamParam[] newArray(int size) {
            return new UpdateCloudGameUpStreamParam[size];
        }
    };

    public static CloudGameUpstreamParam cache_params;

}
