/*
 * Wraps a single MediaStreamInfoPack as JCE tag 0, the only field of this reply. Every assignment
 * to it, from both constructors and readFrom, goes through setTStreamInfoPack. writeTo and
 * readFrom form the codec, and the Parcelable methods reuse it by storing the encoded bytes and
 * decoding them with readFrom into a fresh instance. The static cache_tStreamInfoPack is shared by
 * every instance and serves only as the decoding template.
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

public class GetStreamInfoByStreamNameRsp extends JceStruct implements Cloneable, Parcelable {
    public MediaStreamInfoPack tStreamInfoPack = null;


    /**
     * Makes a shallow copy, so both objects refer to the same MediaStreamInfoPack. Returns null if
     * the superclass throws CloneNotSupportedException.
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

    public void display(StringBuilder stringBuilder, int level) {
        new JceDisplayer(stringBuilder, level).display(this.tStreamInfoPack, "tStreamInfoPack");
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // The classes must match exactly. Equality then depends only on tStreamInfoPack, which is
        // also the only field hashCode uses.
        if (obj == null || GetStreamInfoByStreamNameRsp.class != obj.getClass()) {
            return false;
        }
        return JceUtil.equals(this.tStreamInfoPack, ((GetStreamInfoByStreamNameRsp) obj).tStreamInfoPack);
    }

    public String className() {
        return "HUYA.GetStreamInfoByStreamNameRsp";
    }

    public MediaStreamInfoPack getTStreamInfoPack() {
        return this.tStreamInfoPack;
    }

    public String fullClassName() {
        return "com.duowan.HUYA.GetStreamInfoByStreamNameRsp";
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tStreamInfoPack)});
    }

    /**
     * Type template for the tag-0 read. It is created on the first decode.
     */
    public static MediaStreamInfoPack cache_tStreamInfoPack;

    public void readFrom(JceInputStream jceInputStream) {
        if (cache_tStreamInfoPack == null) {
            cache_tStreamInfoPack = new MediaStreamInfoPack();
        }
        // The tag is optional (false), so a payload without tag 0 still decodes. The result goes
        // through the setter.
        setTStreamInfoPack(jceInputStream.read(cache_tStreamInfoPack, 0, false));
    }

    public GetStreamInfoByStreamNameRsp() {
        // The field is still null here, so this call only routes construction through the setter.
        setTStreamInfoPack(this.tStreamInfoPack);
    }

    public GetStreamInfoByStreamNameRsp(MediaStreamInfoPack mediaStreamInfoPack) {
        setTStreamInfoPack(mediaStreamInfoPack);
    }

    public void setTStreamInfoPack(MediaStreamInfoPack mediaStreamInfoPack) {
        this.tStreamInfoPack = mediaStreamInfoPack;
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        // With a null pack nothing is written, and the encoded struct carries no tags at all.
        if (this.tStreamInfoPack != null) {
            jceOutputStream.write((JceStruct) this.tStreamInfoPack, 0);
        }
    }

    public static final Parcelable.Creator<GetStreamInfoByStreamNameRsp> CREATOR = new Parcelable.Creator<GetStreamInfoByStreamNameRsp>() {

        @Override
        public GetStreamInfoByStreamNameRsp createFromParcel(Parcel parcel) {
            // Reads back the single byte array written by writeToParcel before decoding it with
            // readFrom.
            byte[] arrayByte = parcel.createByteArray();
            JceInputStream jceInput = new JceInputStream();
            jceInput.warp(arrayByte);
            GetStreamInfoByStreamNameRsp getStreamInfoByStreamNameRsp = new GetStreamInfoByStreamNameRsp();
            getStreamInfoByStreamNameRsp.readFrom(jceInput);
            return getStreamInfoByStreamNameRsp;
        }

        @Override
        public GetStreamInfoByStreamNameRsp[] newArray(int size) {

            return new GetStreamInfoByStreamNameRsp[size];
        }
    };

    @Override
    public int describeContents() {

        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        JceOutputStream output = new JceOutputStream();
        writeTo(output);
        dest.writeByteArray(output.toByteArray());
    }
}
