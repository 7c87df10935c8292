/*
 * Holds a reply with a message under tag 0 and a map from Long id to MFOnSeatInfo under tag 1, and
 * converts it to and from JCE tagged binary. readFrom and writeTo handle the tags in the same
 * order. The Parcel methods pass those bytes through an Android Parcel as one byte array. equals,
 * hashCode and display all use both fields. The static cache_mpUid2Info is shared by every
 * instance and is built on the first readFrom.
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

public class GetMFOnSeatInfoBatchRsp extends JceStruct implements Cloneable, Parcelable {

    @Override
    public Object clone() {
        // Returns null when the superclass will not clone.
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
        displayer.display(this.sMessage, "sMessage");
        displayer.display(this.mpUid2Info, "mpUid2Info");
    }

    @Override
    public boolean equals(Object o_) {
        if (this == o_) {
            return true;
        }
        // The exact class must match, so subclasses are never equal.
        if (null == o_ || GetMFOnSeatInfoBatchRsp.class != o_.getClass()) {
            return false;
        }
        GetMFOnSeatInfoBatchRsp t = (GetMFOnSeatInfoBatchRsp)o_;
        return ( JceUtil.equals(this.sMessage, t.sMessage) &&
                JceUtil.equals(this.mpUid2Info, t.mpUid2Info))
		;
    }

    @Override
    public int hashCode() {
        // Built from the same two fields as equals, so equal replies hash alike.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.sMessage), JceUtil.hashCode(this.mpUid2Info)});
    }

    @Override
    public void readFrom(JceInputStream stream) {
        this.sMessage = 	stream.readString(0, false);

        // The map holds a single entry, 0L mapped to an empty MFOnSeatInfo, to show the stream the
        // key and value types for tag 1. It is created once and then reused by every later read.
        if (null == cache_mpUid2Info) {
            cache_mpUid2Info = new HashMap<Long, MFOnSeatInfo>();
            cache_mpUid2Info.put(0L, new MFOnSeatInfo());
        }
        this.mpUid2Info = 	stream.read(cache_mpUid2Info, 1, false);
    }

    @Override
    public void writeTo(JceOutputStream stream){
    	// Null fields add no tag. A default reply writes only the empty message, because its map
    	// is null.
    	if (null != this.sMessage) {
            stream.write(this.sMessage, 0);
        }
    	if (null != this.mpUid2Info) {
            stream.write(this.mpUid2Info, 1);
        }
    }



    @Nullable
    public String sMessage;

    /**
     *返回主播id -> 排麦信息的map
     */
    @Nullable
    public java.util.Map<Long, MFOnSeatInfo> mpUid2Info;

    /**
     * The message starts as an empty string and the map starts null.
     */
    public GetMFOnSeatInfoBatchRsp() {
        this.sMessage = "";
        this.mpUid2Info = null;
    }

    public GetMFOnSeatInfoBatchRsp(String sMessage, java.util.Map<Long, MFOnSeatInfo> mpUid2Info) {
        this.sMessage = sMessage;
        this.mpUid2Info = mpUid2Info;
    }

    public String className() {
        return "HUYA.GetMFOnSeatInfoBatchRsp";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.GetMFOnSeatInfoBatchRsp";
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

    public static final Creator<GetMFOnSeatInfoBatchRsp> CREATOR = new Creator<GetMFOnSeatInfoBatchRsp>() {
        public GetMFOnSeatInfoBatchRsp[] newArray(int size) {
            return new GetMFOnSeatInfoBatchRsp[size];
        }

        public GetMFOnSeatInfoBatchRsp createFromParcel(Parcel p) {
            JceInputStream _is = new JceInputStream();
            byte[] _data = p.createByteArray();
            // Wraps the bytes from the parcel before readFrom decodes them into the new object.
            _is.warp(_data);
            GetMFOnSeatInfoBatchRsp o = new GetMFOnSeatInfoBatchRsp();
            o.readFrom(_is);
            return o;
        }

    };

    /**
     * Declared with the Map interface, and null until the first readFrom creates a HashMap.
     */
    public static java.util.Map<java.lang.Long, MFOnSeatInfo> cache_mpUid2Info;


}
