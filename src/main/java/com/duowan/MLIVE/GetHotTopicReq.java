/*
 * Request for hot search topics holding a single nullable UserId at JCE tag 0. There are no
 * getters or setters: callers read and assign tId directly, and readFrom assigns the field
 * directly too. For Parcelable support, the JCE bytes from writeTo are stored in the parcel, and
 * CREATOR decodes them back.
 */
package com.duowan.MLIVE;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

// 获取热搜话题请求
public class GetHotTopicReq extends JceStruct implements Cloneable, Parcelable {
	@Nullable
	public UserId tId = null;

    /**
     * Leaves tId null; CREATOR uses this constructor before readFrom fills the field in.
     */
    public GetHotTopicReq() {
    }
    
    @Override
    public Object clone() {
        Object o = null;
        try {
            // Shallow copy: the clone refers to the same UserId as the original.
            o = super.clone();
        } catch (CloneNotSupportedException ex) {
            // should not happen
        }
        return o;
    }
    
    @Override
    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(tId, "tId");
    }
    
    public String className() {
        return "MLIVE.GetHotTopicReq";
    }
    public String fullClassName() {
        return "com.duowan.MLIVE.GetHotTopicReq";
    }
    
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        
        if (null == o) {
            return false;
        }
        
        if (GetHotTopicReq.class != o.getClass()) {
            return false;
        }
        
        GetHotTopicReq t = (GetHotTopicReq) o;
        return (JceUtil.equals(tId, t.tId));
    }
    
    @Override
    public int hashCode() {
        // With one seed, Arrays.hashCode gives 31 + seed, so a tId hash of 5 yields 36.
        int[] seeds = new int[1];
        seeds[0] = JceUtil.hashCode(tId);
        return Arrays.hashCode(seeds);
    }
    
    @Override
    public void readFrom(JceInputStream jceInputStream) {
        // Lazily builds the shared static template for tag 0 on first decode; every instance after
        // that reuses the same object.
        if (cache_tId == null) {
            cache_tId = new UserId();
        }
        // The false flag marks tag 0 as optional, so a request encoded with a null tId still
        // decodes.
        tId = jceInputStream.read(cache_tId, 0, false);
    }
    
    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        // A null tId writes nothing at all, so a request with no user produces an empty encoding.
        if (null != tId) {
        	jceOutputStream.write(tId, 0);
        }
    }

    public GetHotTopicReq(UserId tId) {
    	this.tId = tId;
    }
    
    /**
     * Returning 0 tells Android the parcel carries no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        byte jceBytes[] = jceOutputStream.toByteArray();
        parcel.writeByteArray(jceBytes);
    }

    public static final Parcelable.Creator<GetHotTopicReq> CREATOR = new Parcelable.Creator<GetHotTopicReq>() {
        @Override
        public GetHotTopicReq createFromParcel(Parcel parcel) {
        	byte[] jceBytes = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(jceBytes);
            GetHotTopicReq result = new GetHotTopicReq();
            result.readFrom(jceInputStream);
            return  result;
        }
        @Override
        public GetHotTopicReq[] newArray(int size) {
            return new GetHotTopicReq[size];
        }
    };

    public static UserId cache_tId;
}
