/*
 * Describes one video entry with an id, title, cover, url and upload start time, encoded as JCE
 * tags 0 through 4. Instances are decoded as list elements inside GetPCLiveRecordRsp. They can
 * also cross Android Parcels: writeToParcel encodes through writeTo and CREATOR decodes through
 * readFrom. equals, hashCode and display all cover the same five fields.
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

public class GetPCVideoData extends JceStruct implements Cloneable, Parcelable {
    /**
     * Decodes the byte array produced by writeToParcel; the parcel holds nothing else, so reading
     * it any other way would misalign.
     */
    public static final Creator<GetPCVideoData> CREATOR = new Creator<GetPCVideoData>() {
        @Override
        public GetPCVideoData createFromParcel(Parcel parcel) {
            byte[] bytes = parcel.createByteArray();
            JceInputStream stream = new JceInputStream();
            stream.warp(bytes);
            GetPCVideoData data = new GetPCVideoData();
            data.readFrom(stream);
            return data;
        }

        @Override
        public GetPCVideoData[] newArray(int size) {
            return new GetPCVideoData[size];
        }
    };
    
    /**
     * The string fields start as empty strings but can hold null after construction or decoding,
     * in which case writeTo skips their tags.
     */
    @Nullable
    public String cover = "";
    
    @Nullable
    public String url = "";
    
    public long uploadStartTime = 0L;
    
    public long vid = 0L;
    
    @Nullable
    public String videoTitle = "";
    
    public GetPCVideoData() {
    }
    
    /**
     * Parameters follow tag order 0 to 4, not the order in which the fields are declared.
     */
    public GetPCVideoData(long vid, String videoTitle, String cover, String url, long uploadStartTime) {
        this.vid = vid;
        this.videoTitle = videoTitle;
        this.cover = cover;
        this.url = url;
        this.uploadStartTime = uploadStartTime;
    }
    
    public String className() {
        return "HUYA.GetPCVideoData";
    }
    
    @Override
    public Object clone() {
        Object cloned = null;
        // If the superclass throws CloneNotSupportedException, it is dropped and null is returned.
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
        displayer.display(this.vid, "vid");
        displayer.display(this.videoTitle, "videoTitle");
        displayer.display(this.cover, "cover");
        displayer.display(this.url, "url");
        displayer.display(this.uploadStartTime, "uploadStartTime");
    }
    
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (o != null) {
            // Requires an exact class match, so subclass instances never compare equal.
            if (GetPCVideoData.class != o.getClass()) {
                return false;
            } else {
                GetPCVideoData other = (GetPCVideoData) o;
                return JceUtil.equals(this.vid, other.vid) && JceUtil.equals(this.videoTitle, other.videoTitle) && JceUtil.equals(this.cover, other.cover) && JceUtil.equals(this.url, other.url) && JceUtil.equals(this.uploadStartTime, other.uploadStartTime);
            }
        } else {
            return false;
        }
    }
    
    public String fullClassName() {
        return "com.duowan.HUYA.GetPCVideoData";
    }
    
    @Override
    public int hashCode() {
        // Five field hashes are combined by Arrays.hashCode, which starts at 1 and multiplies by
        // 31 before adding each one; for all-zero hashes that gives 31^5 = 28629151.
        int[] hashes = new int[5];
        hashes[0] = JceUtil.hashCode(this.vid);
        hashes[1] = JceUtil.hashCode(this.videoTitle);
        hashes[2] = JceUtil.hashCode(this.cover);
        hashes[3] = JceUtil.hashCode(this.url);
        hashes[4] = JceUtil.hashCode(this.uploadStartTime);
        return Arrays.hashCode(hashes);
    }
    
    @Override
    public void readFrom(JceInputStream stream) {
        // The current value is passed in as the fallback for a missing tag 0, so a fresh instance
        // keeps vid 0 when the tag is absent.
        this.vid = stream.read(this.vid, 0, false);
        // Tag numbers here must match those in writeTo; changing one side alone breaks decoding of
        // data written by the other.
        this.videoTitle = stream.readString(1, false);
        this.cover = stream.readString(2, false);
        this.url = stream.readString(3, false);
        this.uploadStartTime = stream.read(this.uploadStartTime, 4, false);
    }
    
    @Override
    public void writeTo(JceOutputStream stream) {
        // The long fields are always written, even when 0, while null strings are skipped.
        stream.write(this.vid, 0);
        if (this.videoTitle != null) {
            stream.write(this.videoTitle, 1);
        }
        
        if (this.cover != null) {
            stream.write(this.cover, 2);
        }
        
        if (this.url != null) {
            stream.write(this.url, 3);
        }
        
        stream.write(this.uploadStartTime, 4);
    }
    
    /**
     * Encodes the struct with writeTo and stores the bytes as one array, which is the format
     * CREATOR expects.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream stream = new JceOutputStream();
        this.writeTo(stream);
        parcel.writeByteArray(stream.toByteArray());
    }
}
