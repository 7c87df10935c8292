/*
 * Response for hot search topics: a nullable list of TopicInfo at JCE tag 0 and nothing else.
 * writeTo emits the list only when it is present, and readFrom decodes it using a static
 * one-element template list. Both Parcelable methods go through this same JCE encoding rather than
 * writing fields to the parcel one by one. There are no setters, so the list is set through the
 * constructor or the public field.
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

import java.util.ArrayList;
import java.util.Arrays;

// 获取热搜话题应答
public class GetHotTopicRsp extends JceStruct implements Cloneable, Parcelable {
	@Nullable
	public ArrayList<TopicInfo> vTopicInfo = null;

    /**
     * Leaves vTopicInfo null; CREATOR decodes into an instance made this way.
     */
    public GetHotTopicRsp() {
    }
    
    @Override
    public Object clone() {
        Object o = null;
        try {
            // The copy shares the same list object, so adding to the list through one object
            // changes what both see.
            o = super.clone();
        } catch (CloneNotSupportedException ex) {
            // should not happen
        }
        return o;
    }
    
    @Override
    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(vTopicInfo, "vTopicInfo");
    }
    
    public String className() {
        return "MLIVE.GetHotTopicRsp";
    }
    public String fullClassName() {
        return "com.duowan.MLIVE.GetHotTopicRsp";
    }
    
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        
        if (null == o) {
            return false;
        }
        
        if (GetHotTopicRsp.class != o.getClass()) {
            return false;
        }
        
        GetHotTopicRsp t = (GetHotTopicRsp) o;
        return (JceUtil.equals(vTopicInfo, t.vTopicInfo));
    }
    
    @Override
    public int hashCode() {
        int[] seeds = new int[1];
        seeds[0] = JceUtil.hashCode(vTopicInfo);
        return Arrays.hashCode(seeds);
    }
    
    @Override
    public void readFrom(JceInputStream jceInputStream) {
        // The template is static and built once with a single TopicInfo so the stream has an
        // element to decode list entries with; it is shared by all instances and not replaced
        // afterwards.
        if (cache_vTopicInfo == null) {
            cache_vTopicInfo = new ArrayList<>();
            TopicInfo temp = new TopicInfo();
			cache_vTopicInfo.add(temp);
        }
        // Assigns straight to the field; the cast assumes the decoded list has the template's
        // element type.
        vTopicInfo = (ArrayList<TopicInfo>) jceInputStream.read(cache_vTopicInfo, 0, false);
    }
    
    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        // Omitting a null list means a decode of this output sees no tag 0.
        if (null != vTopicInfo) {
        	jceOutputStream.write(vTopicInfo, 0);
        }
    }

    public GetHotTopicRsp(ArrayList<TopicInfo> vTopicInfo) {
    	this.vTopicInfo = vTopicInfo;
    }
    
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

    public static final Parcelable.Creator<GetHotTopicRsp> CREATOR = new Parcelable.Creator<GetHotTopicRsp>() {
        @Override
        public GetHotTopicRsp createFromParcel(Parcel parcel) {
        	// Reads back the byte array written by writeToParcel, so the two methods must stay in
        	// step.
        	byte[] jceBytes = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(jceBytes);
            GetHotTopicRsp result = new GetHotTopicRsp();
            result.readFrom(jceInputStream);
            return  result;
        }
        @Override
        public GetHotTopicRsp[] newArray(int size) {
            return new GetHotTopicRsp[size];
        }
    };

    public static ArrayList<TopicInfo> cache_vTopicInfo;
}
