/*
 * Holds a reply made of a message string, a nested ACFlippedVoiceTag struct and an image string,
 * and converts it between object form, the JCE tagged stream and an Android Parcel. writeTo and
 * readFrom share tags 0 to 2, with the nested struct under tag 1 between the two strings. Decoding
 * tag 1 hands the stream a static ACFlippedVoiceTag instance, cache_tVoiceTag, made on first use
 * and shared by all instances. The Parcel form is the JCE bytes stored as one byte array.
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

/**
 * 鉴定反转声线回包
 */
public class ACIdentifyFlippedVoiceRsp extends JceStruct implements Cloneable, Parcelable {

    @Nullable
    public String sMessage = "";

    /**
     * 标签信息
     */
    @Nullable
    public ACFlippedVoiceTag tVoiceTag = null;

    @Nullable
    public String sImage = "";

    /**
     * tVoiceTag starts null, so a default reply writes only the two strings.
     */
    public ACIdentifyFlippedVoiceRsp() {

    }

    /**
     * Stores the given references as they are, with no copy of the nested tag made here.
     */
    public ACIdentifyFlippedVoiceRsp(String sMessage, ACFlippedVoiceTag tVoiceTag, String sImage) {
        this.sMessage = sMessage;
        this.tVoiceTag = tVoiceTag;
        this.sImage = sImage;
    }

    @Override
    public Object clone() {
        Object o = null;
        try {
            // Returns whatever super.clone() gives, or null if that call throws
            // CloneNotSupportedException.
            o = super.clone();
        } catch (CloneNotSupportedException ignored) {
        }
        return o;
    }

    public String className() {
        return "HUYA.ACIdentifyFlippedVoiceRsp";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.ACIdentifyFlippedVoiceRsp";
    }

    @Override
    public void display(StringBuilder sb, int l) {
        JceDisplayer ds = new JceDisplayer(sb, l);
        ds.display(this.sMessage, "sMessage");
        ds.display(this.tVoiceTag, "tVoiceTag");
        ds.display(this.sImage, "sImage");
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }

        // Requires the exact same runtime class, so a subclass instance never compares equal even
        // when every field matches.
        if (null == o || ACIdentifyFlippedVoiceRsp.class != o.getClass()) {
            return false;
        }

        ACIdentifyFlippedVoiceRsp t = (ACIdentifyFlippedVoiceRsp) o;
        return (JceUtil.equals(this.sMessage, t.sMessage) && JceUtil.equals(this.tVoiceTag, t.tVoiceTag) && JceUtil.equals(this.sImage, t.sImage));
    }

    @Override
    public int hashCode() {
        // Combines the three field hashes in order as Arrays.hashCode does, so hashes 1, 2, 3 give
        // 31*(31*32+2)+3 = 30817.
        return Arrays.hashCode(new int[]{
                JceUtil.hashCode(this.sMessage),
                JceUtil.hashCode(this.tVoiceTag),
                JceUtil.hashCode(this.sImage)
        });
    }

    /**
     * Static, so one value is shared by all instances; readFrom assigns it only while it is still
     * null.
     */
    public static ACFlippedVoiceTag cache_tVoiceTag;

    @Override
    public void readFrom(JceInputStream _is) {
        // Tags are read in ascending order 0, 1, 2, the same order writeTo writes them, and false
        // marks each as not required.
        this.sMessage = _is.readString(0, false);
        // read is handed an ACFlippedVoiceTag instance for tag 1 and its result is cast back, so
        // one is created on the first call and reused afterwards.
        if (null == cache_tVoiceTag) {
            cache_tVoiceTag = new ACFlippedVoiceTag();
        }
        this.tVoiceTag = (ACFlippedVoiceTag) _is.read(cache_tVoiceTag, 1, false);
        this.sImage = _is.readString(2, false);
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // Every field here is an object, so each is skipped when null, and a reply with all three
        // null writes no tags at all.
        if (null != this.sMessage) {
            _os.write(this.sMessage, 0);
        }

        if (null != this.tVoiceTag) {
            _os.write(this.tVoiceTag, 1);
        }

        if (null != this.sImage) {
            _os.write(this.sImage, 2);
        }
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Serializes through writeTo and stores the whole result as one byte array in the parcel.
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        dest.writeByteArray(_os.toByteArray());
    }

    public static final Creator<ACIdentifyFlippedVoiceRsp> CREATOR = new Creator<ACIdentifyFlippedVoiceRsp>() {
        @Override
        public ACIdentifyFlippedVoiceRsp createFromParcel(Parcel in) {
            // Reads back the array stored by writeToParcel, wraps a stream around it and fills a
            // new instance through readFrom.
            byte[] data = in.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.warp(data);
            ACIdentifyFlippedVoiceRsp _result = new ACIdentifyFlippedVoiceRsp();
            _result.readFrom(_is);
            return _result;
        }

        @Override
        public ACIdentifyFlippedVoiceRsp[] newArray(int size) {
            return new ACIdentifyFlippedVoiceRsp[size];
        }
    };

    @Override
    public int describeContents() {
        // Zero tells the Parcel framework the contents hold no file descriptors or other special
        // objects.
        return 0;
    }
}
