/*
 * Holds a list of VideoMessage structs and an int count, and converts them to and from the JCE
 * tagged binary format, with the list under tag 0 and the count under tag 1. writeToParcel and
 * CREATOR carry the encoded bytes through an Android Parcel. equals, hashCode and display cover
 * both fields.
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

public class QueryVideoMessageRsp extends JceStruct implements Cloneable, Parcelable {

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int ignored) {
        // Encodes through writeTo, so the parcel holds the JCE bytes only.
        JceOutputStream jos = new JceOutputStream();
        writeTo(jos);
        parcel.writeByteArray(jos.toByteArray());
    }

    public static final Parcelable.Creator<QueryVideoMessageRsp> CREATOR = new Parcelable.Creator<QueryVideoMessageRsp>() {

        @Override
        public QueryVideoMessageRsp createFromParcel(Parcel parcel) {
            // Decodes the bytes written by writeToParcel into a new instance through readFrom.
            byte[] data = parcel.createByteArray();
            JceInputStream jis = new JceInputStream();
            jis.warp(data);
            QueryVideoMessageRsp result = new QueryVideoMessageRsp();
            result.readFrom(jis);
            return result;
        }

        @Override
        public QueryVideoMessageRsp[] newArray(int size) {
            return new QueryVideoMessageRsp[size];
        }
    };

	public QueryVideoMessageRsp() {
	}

    @Override
    public Object clone() {
        Object o = null;
        try {
            // Makes a shallow copy, so the clone shares the same list object with the original.
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    @Override
    public void display(StringBuilder sb, int level) {
		JceDisplayer displayer = new JceDisplayer(sb, level);
        displayer.display(this.vVideoMessages, "vVideoMessages");
        displayer.display(this.iPageNum, "iPageNum");
    }

    @Override
    public boolean equals(Object o) {
		if (this == o)
			return true;
        if (null == o)
            return false;
        if (QueryVideoMessageRsp.class != o.getClass())
            return false;
        QueryVideoMessageRsp t = (QueryVideoMessageRsp) o;
        return  JceUtil.equals(this.vVideoMessages, t.vVideoMessages) && 
                JceUtil.equals(this.iPageNum, t.iPageNum);
    }

    @Override
    public int hashCode() {
        // For example, if the two per-field hashes were a and b, the result would be 31*(31*1 + a)
        // + b = 961 + 31a + b, so with both at 0 it is 961.
        int[] a = new int[] {
                JceUtil.hashCode(this.vVideoMessages),
                JceUtil.hashCode(this.iPageNum)
        };
        return Arrays.hashCode(a);
    }

    public String className() {
        return "HUYA.QueryVideoMessageRsp";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.QueryVideoMessageRsp";
    }

	@Nullable
	public ArrayList<VideoMessage> vVideoMessages = null;

	public int iPageNum = 0;

    @Override
    public void readFrom(JceInputStream _is) {
        // Builds a one-element list once and shares it. Its single VideoMessage tells the stream
        // which element type to decode for tag 0.
        if (null == cache_vVideoMessages) {
            cache_vVideoMessages = new ArrayList<VideoMessage>();
            VideoMessage message = new VideoMessage();
            cache_vVideoMessages.add(message);
        }
        this.vVideoMessages = _is.read(cache_vVideoMessages, 0, false);
        this.iPageNum = _is.read(this.iPageNum, 1, false);
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // A null list is left out of the output, while an empty list is still written under tag 0.
        if (this.vVideoMessages != null) {
            _os.write(this.vVideoMessages, 0);
        }
        _os.write(this.iPageNum, 1);
    }

	/**
	 * Keeps the caller's list reference rather than a copy, so later edits to that list change
	 * this object and its encoding.
	 */
	public QueryVideoMessageRsp(ArrayList<VideoMessage> vVideoMessages, int iPageNum) {
        this.vVideoMessages = vVideoMessages;
        this.iPageNum = iPageNum;
    }
	/**
	 * Static and shared by all instances; readFrom fills it on its first call.
	 */
	public static ArrayList<VideoMessage> cache_vVideoMessages;
}// class QueryVideoMessageRsp
