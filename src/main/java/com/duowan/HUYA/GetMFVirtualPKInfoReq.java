/*
 * Holds a request with a UserId under tag 0 and a long id under tag 1, and encodes it to and
 * decodes it from JCE tagged binary. writeTo and readFrom form the wire pair. writeToParcel and
 * CREATOR carry the same bytes through an Android Parcel. equals, hashCode and display cover both
 * fields. The static cache_tId is shared by all instances and is created on the first read.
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

public class GetMFVirtualPKInfoReq extends JceStruct implements Cloneable, Parcelable {

    @Override
    public Object clone() {
        // Null is returned if cloning is refused.
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    @Override
    public void display(StringBuilder builder, int level) {
    	JceDisplayer displayer = new JceDisplayer(builder, level);
        displayer.display(this.tId, "tId");
        displayer.display(this.lPid, "lPid");
    }

    @Override
    public boolean equals(Object o_) {
        if (this == o_) {
            return true;
        }
        // Exact-class comparison, so no subclass instance equals this one.
        if (null == o_ || GetMFVirtualPKInfoReq.class != o_.getClass()) {
            return false;
        }
        GetMFVirtualPKInfoReq t = (GetMFVirtualPKInfoReq)o_;
        return ( JceUtil.equals(this.tId, t.tId) &&
                JceUtil.equals(this.lPid, t.lPid))
		;
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tId), JceUtil.hashCode(this.lPid)});
    }

    @Override
    public void readFrom(JceInputStream stream) {
        // An empty UserId kept as the decode template for tag 0, made once and then reused.
        if (null == cache_tId) {
            cache_tId = new UserId();
        }
        this.tId = 	stream.read(cache_tId, 0, false);
        // The current lPid is passed as the fallback, so a fresh object keeps 0L when tag 1 is
        // absent.
        this.lPid = 	stream.read(this.lPid, 1, false);
    }

    @Override
    public void writeTo(JceOutputStream stream){
    	// tId is written only when set, but lPid is a primitive and is always written. A default
    	// request emits only tag 1 with the value 0.
    	if (null != this.tId) {
            stream.write(this.tId, 0);
        }
        stream.write(this.lPid, 1);
    }



    @Nullable
    public UserId tId;

    public long lPid;

    /**
     * tId starts null and lPid starts at 0.
     */
    public GetMFVirtualPKInfoReq() {
        this.tId = null;
        this.lPid = 0L;
    }

    public GetMFVirtualPKInfoReq(UserId tId, long lPid) {
        this.tId = tId;
        this.lPid = lPid;
    }

    public String className() {
        return "HUYA.GetMFVirtualPKInfoReq";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.GetMFVirtualPKInfoReq";
    }

    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel p, int flag) {
        JceOutputStream _os = new JceOutputStream();
        this.writeTo(_os);
        p.writeByteArray(_os.toByteArray());
    }

    public static final Creator<GetMFVirtualPKInfoReq> CREATOR = new Creator<GetMFVirtualPKInfoReq>() {
        public GetMFVirtualPKInfoReq[] newArray(int size) {
            return new GetMFVirtualPKInfoReq[size];
        }

        public GetMFVirtualPKInfoReq createFromParcel(Parcel p) {
            JceInputStream _is = new JceInputStream();
            byte[] _data = p.createByteArray();
            _is.warp(_data);
            // readFrom fills the fresh default object from the wrapped parcel bytes.
            GetMFVirtualPKInfoReq o = new GetMFVirtualPKInfoReq();
            o.readFrom(_is);
            return o;
        }

    };

    public static UserId cache_tId;


}
