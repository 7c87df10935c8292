/*
 * Holds a response with a list of VideoInfo, an integer flag and a channel string, and converts it
 * between JCE binary form and Android Parcels. Tags 0, 1 and 2 follow the field order, and
 * readFrom and writeTo must agree on them. The parcel form is just the writeTo bytes, decoded
 * again by CREATOR through readFrom on a new instance.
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

public class GetPresenterRecVideoRsp extends JceStruct implements Cloneable, Parcelable {
    @Nullable
    public ArrayList<VideoInfo> vRecVideoList = null;
    public int iLeftFlag = 0;
    /**
     * Empty by default, so unless set to null it is written at tag 2.
     */
    @Nullable
    public String sChannel = "";

    public GetPresenterRecVideoRsp() {
    }

    /**
     * Stores the arguments as given; the list reference is kept, not copied.
     */
    public GetPresenterRecVideoRsp(ArrayList<VideoInfo> vRecVideoList, int iLeftFlag, String sChannel) {
        this.vRecVideoList = vRecVideoList;
        this.iLeftFlag = iLeftFlag;
        this.sChannel = sChannel;
    }

    public void display(StringBuilder builder, int indent) {
        JceDisplayer displayer = new JceDisplayer(builder, indent);
        displayer.display(this.vRecVideoList, "vRecVideoList");
        displayer.display(this.iLeftFlag, "iLeftFlag");
        displayer.display(this.sChannel, "sChannel");
    }

    public boolean equals(Object obj) {
        if(this == obj) {
            return true;
        } else if(obj != null) {
            // Needs the exact same class, then compares the three fields with JceUtil.
            if(GetPresenterRecVideoRsp.class == obj.getClass()) {
                GetPresenterRecVideoRsp other = (GetPresenterRecVideoRsp)obj;
                return JceUtil.equals(this.vRecVideoList, other.vRecVideoList) && JceUtil.equals(this.iLeftFlag, other.iLeftFlag) && JceUtil.equals(this.sChannel, other.sChannel);
            } else {
                return false;
            }
        } else {
            return false;
        }
    }

    /**
     * Hashes the same three fields that equals compares.
     */
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.vRecVideoList), JceUtil.hashCode(this.iLeftFlag), JceUtil.hashCode(this.sChannel)});
    }

    /**
     * A one-element prototype list, built once and kept in the static cache_vRecVideoList, tells
     * the reader the element type for tag 0; iLeftFlag keeps its current value if tag 1 is absent.
     */
    public void readFrom(JceInputStream stream) {
        if(cache_vRecVideoList == null) {
            cache_vRecVideoList = new ArrayList<>();
            VideoInfo info = new VideoInfo();
            cache_vRecVideoList.add(info);
        }

        this.vRecVideoList = (ArrayList)stream.read(cache_vRecVideoList, 0, false);
        this.iLeftFlag = stream.read(this.iLeftFlag, 1, false);
        this.sChannel = stream.readString(2, false);
    }

    /**
     * A null list or channel is skipped entirely; iLeftFlag is always written, even when 0.
     */
    public void writeTo(JceOutputStream stream) {
        if(this.vRecVideoList != null) {
            stream.write(this.vRecVideoList, 0);
        }

        stream.write(this.iLeftFlag, 1);
        if(this.sChannel != null) {
            stream.write(this.sChannel, 2);
        }

    }

    /**
     * Delegates to super.clone and returns null in place of throwing if CloneNotSupportedException
     * is raised.
     */
    @Override
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    public String fullClassName() {
        return "com.duowan.HUYA.GetPresenterRecVideoRsp";
    }

    public String className() {
        return "HUYA.GetPresenterRecVideoRsp";
    }

    public static ArrayList<VideoInfo> cache_vRecVideoList;

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * flags is ignored; the parcel holds a single byte array with the writeTo encoding.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        JceOutputStream oos = new JceOutputStream();
        writeTo(oos);
        dest.writeByteArray(oos.toByteArray());
    }

    /**
     * Reads that byte array back, wraps it in a JceInputStream and fills a new default instance
     * with readFrom.
     */
    public static final Parcelable.Creator<GetPresenterRecVideoRsp> CREATOR = new Parcelable.Creator<GetPresenterRecVideoRsp>() {
        @Override
        public GetPresenterRecVideoRsp createFromParcel(Parcel source) {
            final byte[] sourceBuffer = source.createByteArray();
            final JceInputStream ois = new JceInputStream();
            ois.warp(sourceBuffer);

            GetPresenterRecVideoRsp ret = new GetPresenterRecVideoRsp();
            ret.readFrom(ois);
            return ret;
        }

        @Override
        public GetPresenterRecVideoRsp[] newArray(int size) {
            return new GetPresenterRecVideoRsp[size];
        }
    };
}
