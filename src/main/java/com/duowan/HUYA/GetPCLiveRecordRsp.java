/*
 * Carries a response made of a VideoRespHeader at tag 0 and a list of GetPCVideoData at tag 1,
 * encoded in the JCE tagged format. writeTo and readFrom use the same tag numbers. The Parcelable
 * path reuses that encoding: writeToParcel turns the struct into one byte array, and CREATOR
 * decodes that array through readFrom. The two static cache fields are shared by all instances and
 * serve only as decode templates.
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

public class GetPCLiveRecordRsp extends JceStruct implements Cloneable, Parcelable {
    /**
     * Reads back the single byte array that writeToParcel wrote and decodes it with readFrom, so
     * the two methods must stay paired.
     */
    public static final Creator<GetPCLiveRecordRsp> CREATOR = new Creator<GetPCLiveRecordRsp>() {
        @Override
        public GetPCLiveRecordRsp createFromParcel(Parcel parcel) {
            byte[] bytes = parcel.createByteArray();
            JceInputStream stream = new JceInputStream();
            stream.warp(bytes);
            GetPCLiveRecordRsp rsp = new GetPCLiveRecordRsp();
            rsp.readFrom(stream);
            return rsp;
        }

        @Override
        public GetPCLiveRecordRsp[] newArray(int size) {
            return new GetPCLiveRecordRsp[size];
        }
    };
    /**
     * Prototype list holding one GetPCVideoData, built lazily by readFrom so the stream knows the
     * element type of tag 1; it is shared by every instance and is not response data.
     */
    public static ArrayList<GetPCVideoData> cache_liveDotVideo;
    public static VideoRespHeader cache_respHeader;
    
    @Nullable
    public ArrayList<GetPCVideoData> liveDotVideo = null;
    
    @Nullable
    public VideoRespHeader respHeader = null;
    
    public GetPCLiveRecordRsp() {
    }
    
    public GetPCLiveRecordRsp(VideoRespHeader respHeader, ArrayList<GetPCVideoData> liveDotVideo) {
        this.respHeader = respHeader;
        this.liveDotVideo = liveDotVideo;
    }
    
    public String className() {
        return "HUYA.GetPCLiveRecordRsp";
    }
    
    @Override
    public Object clone() {
        Object cloned = null;
        // If the superclass throws CloneNotSupportedException, the exception is swallowed and null
        // is returned.
        try {
            cloned = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        
        return cloned;
    }
    
    public int describeContents() {
        return 0;
    }
    
    @Override
    public void display(StringBuilder builder, int indent) {
        JceDisplayer displayer = new JceDisplayer(builder, indent);
        displayer.display(this.respHeader, "respHeader");
        displayer.display(this.liveDotVideo, "liveDotVideo");
    }
    
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (o != null) {
            // Requires an exact class match, so an instance of a subclass never equals this one.
            if (GetPCLiveRecordRsp.class != o.getClass()) {
                return false;
            } else {
                GetPCLiveRecordRsp other = (GetPCLiveRecordRsp) o;
                return JceUtil.equals(this.respHeader, other.respHeader) && JceUtil.equals(this.liveDotVideo, other.liveDotVideo);
            }
        } else {
            return false;
        }
    }
    
    public String fullClassName() {
        return "com.duowan.HUYA.GetPCLiveRecordRsp";
    }
    
    @Override
    public int hashCode() {
        // Folds the two field hashes with Arrays.hashCode over the same fields equals compares;
        // with both hashes 0 the result is 31*(31*1+0)+0 = 961.
        int[] hashes = new int[2];
        hashes[0] = JceUtil.hashCode(this.respHeader);
        hashes[1] = JceUtil.hashCode(this.liveDotVideo);
        return Arrays.hashCode(hashes);
    }
    
    @Override
    public void readFrom(JceInputStream stream) {
        if (cache_respHeader == null) {
            cache_respHeader = new VideoRespHeader();
        }
        
        // The false flag marks tag 0 optional, so a payload without a header still decodes; the
        // cached header only tells the stream which struct type to build.
        this.respHeader = stream.read(cache_respHeader, 0, false);
        if (cache_liveDotVideo == null) {
            cache_liveDotVideo = new ArrayList<GetPCVideoData>();
            GetPCVideoData data = new GetPCVideoData();
            cache_liveDotVideo.add(data);
        }
        
        this.liveDotVideo = stream.read(cache_liveDotVideo, 1, false);
    }
    
    @Override
    public void writeTo(JceOutputStream stream) {
        // A null field is left out, so its tag is absent from the output; readFrom treats both
        // tags as optional to match.
        if (this.respHeader != null) {
            stream.write(this.respHeader, 0);
        }
        
        if (this.liveDotVideo != null) {
            stream.write(this.liveDotVideo, 1);
        }
    }
    
    /**
     * flags is not used; the whole struct travels as one JCE byte array.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream stream = new JceOutputStream();
        this.writeTo(stream);
        parcel.writeByteArray(stream.toByteArray());
    }
}
