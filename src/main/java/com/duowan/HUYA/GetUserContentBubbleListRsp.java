/*
 * Response holding a list of bubble structs under JCE tag 0 and a single default bubble under tag
 * 1, both optional. Decoding relies on two static templates that every instance shares and that
 * are built on first use. Encoding writes each field only when it is non-null. The parcel form
 * reuses the same JCE bytes: writeToParcel stores the encoded array, and CREATOR decodes it into a
 * new instance. Any tag change in readFrom or writeTo therefore changes both forms together.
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

public class GetUserContentBubbleListRsp extends JceStruct implements Cloneable, Parcelable {
    /**
     * Template list shared across instances; its single element tells the decoder what type to
     * build for each entry of the list at tag 0.
     */
    public static ArrayList<UserContentBubbleBase> cache_vBubble;
    @Nullable
    public ArrayList<UserContentBubbleBase> vBubble = null;
    public static UserContentBubbleBase cache_tDefault;
    @Nullable
    public UserContentBubbleBase tDefault = null;

    public GetUserContentBubbleListRsp() {
    }

    public String className() {
        return "HUYA.GetUserContentBubbleListRsp";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.GetUserContentBubbleListRsp";
    }

    public int describeContents() {
        return 0;
    }

    public static final Creator<GetUserContentBubbleListRsp> CREATOR = new Creator<GetUserContentBubbleListRsp>() {
        public GetUserContentBubbleListRsp createFromParcel(Parcel parcel) {
            byte[] bytes = parcel.createByteArray();
            JceInputStream stream = new JceInputStream();
            stream.warp(bytes);
            GetUserContentBubbleListRsp rsp = new GetUserContentBubbleListRsp();
            rsp.readFrom(stream);
            return rsp;
        }

        public GetUserContentBubbleListRsp[] newArray(int size) {
            return new GetUserContentBubbleListRsp[size];
        }
    };

    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream stream = new JceOutputStream();
        this.writeTo(stream);
        parcel.writeByteArray(stream.toByteArray());
    }

    /**
     * Returns null instead of throwing if the superclass clone is refused.
     */
    public Object clone() {
        Object copy = null;

        try {
            copy = super.clone();
        } catch (CloneNotSupportedException e) {
            ;
        }

        return copy;
    }

    public void readFrom(JceInputStream stream) {
        // The template is built only while still null, so later decodes reuse the same one-element
        // list.
        if (cache_vBubble == null) {
            cache_vBubble = new ArrayList<>();
            UserContentBubbleBase base = new UserContentBubbleBase();
            cache_vBubble.add(base);
        }

        // The read result is cast to a raw ArrayList and assigned with no element check. Its
        // entries are built after the template's single UserContentBubbleBase.
        this.vBubble = (ArrayList) stream.read(cache_vBubble, 0, false);
        // The default bubble gets its own shared template for tag 1, created the same lazy way.
        if (cache_tDefault == null) {
            cache_tDefault = new UserContentBubbleBase();
        }

        this.tDefault = stream.read(cache_tDefault, 1, false);
    }

    public void writeTo(JceOutputStream stream) {
        // Null fields are skipped rather than written, so an instance with both fields null
        // encodes to no tags at all.
        if (this.vBubble != null) {
            stream.write(this.vBubble, 0);
        }

        if (this.tDefault != null) {
            stream.write(this.tDefault, 1);
        }

    }

    public void display(StringBuilder builder, int level) {
        JceDisplayer displayer = new JceDisplayer(builder, level);
        displayer.display(this.vBubble, "vBubble");
        displayer.display(this.tDefault, "tDefault");
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (null == other) {
            return false;
        } else if (GetUserContentBubbleListRsp.class != other.getClass()) {
            return false;
        } else {
            GetUserContentBubbleListRsp rsp = (GetUserContentBubbleListRsp) other;
            // The list is compared with JceUtil.equals, and hashCode below hashes the same two
            // fields, so equal responses hash alike.
            return !JceUtil.equals(this.vBubble, rsp.vBubble) ? false : (!JceUtil.equals(this.tDefault, rsp.tDefault) ? false : true);
        }
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.vBubble), JceUtil.hashCode(this.tDefault)});
    }

    public GetUserContentBubbleListRsp(ArrayList<UserContentBubbleBase> vBubble, UserContentBubbleBase tDefault) {
        this.vBubble = vBubble;
        this.tDefault = tDefault;
    }
}
