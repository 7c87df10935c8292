/*
 * Holds one counter decoration record and converts it between three forms: the tagged JCE binary
 * encoding, an Android Parcel and a readable text dump. writeTo and readFrom carry the nine fields
 * under tags 0 to 8, in declaration order. The parcel form is built by encoding through writeTo
 * and storing the bytes, and CREATOR reverses this by wrapping those bytes and calling readFrom on
 * a new default instance. equals and hashCode cover the same nine fields, so a new field has to be
 * added to both. The static prototype list is shared by every instance's readFrom.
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

/**
 * MessageCounterDecoration配置信息
 */
public class MessageCounterDecorationInfo extends JceStruct implements Cloneable, Parcelable {

    /**
     * Tag 0. When null, writeTo leaves tag 0 out of the encoding instead of writing an empty
     * string.
     */
    @Nullable
    public String sContent = "";

    public int iCount = 0;

    public int iRate = 0;

    public int iShow = 0;

    public int iPShow = 0;

    public int iCounterId = 0;

    @Nullable
    public ArrayList<String> vCounterWord = null;

    public int iLeftExpiryTime = 0;

    public int eEggType = 0;

    public MessageCounterDecorationInfo() {
    }

    /**
     * Object.clone makes a shallow copy. Because this class implements Cloneable the catch branch
     * does not fire, and the copy shares the same vCounterWord list as the original.
     */
    public Object clone() {
        Object o = null;
        {
            try {
                o = super.clone();
            } catch (CloneNotSupportedException e) {
        		;
            }

            return o;
        }
    }

    /**
     * Appends every field to builder with its name as a label, indented for the given nesting
     * level, in tag order.
     */
    public void display(StringBuilder builder, int level) {
        JceDisplayer displayer = new JceDisplayer(builder, level);
        displayer.display(this.sContent, "sContent");
        displayer.display(this.iCount, "iCount");
        displayer.display(this.iRate, "iRate");
        displayer.display(this.iShow, "iShow");
        displayer.display(this.iPShow, "iPShow");
        displayer.display(this.iCounterId, "iCounterId");
        displayer.display(this.vCounterWord, "vCounterWord");
        displayer.display(this.iLeftExpiryTime, "iLeftExpiryTime");
        displayer.display(this.eEggType, "eEggType");
    }

    /**
     * Requires exactly the same runtime class, so a subclass instance never equals an instance of
     * this class. The labeled block falls through to true only when all nine field checks pass.
     */
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (o == null) {
            return false;
        } else if (MessageCounterDecorationInfo.class != o.getClass()) {
            return false;
        } else {
            fieldsMatch:
            {
                MessageCounterDecorationInfo other = (MessageCounterDecorationInfo) o;
                if (JceUtil.equals(this.sContent, other.sContent) && JceUtil.equals(this.iCount, other.iCount) && JceUtil.equals(this.iRate, other.iRate) && JceUtil.equals(this.iShow, other.iShow) && JceUtil.equals(this.iPShow, other.iPShow) && JceUtil.equals(this.iCounterId, other.iCounterId) && JceUtil.equals(this.vCounterWord, other.vCounterWord) && JceUtil.equals(this.iLeftExpiryTime, other.iLeftExpiryTime) && JceUtil.equals(this.eEggType, other.eEggType)) {
                    break fieldsMatch;
                }

                return false;
            }

            return true;
        }
    }

    /**
     * Arrays.hashCode starts from 1 and folds in each entry as h = 31*h + value. For two entries
     * hashing to 2 and 3 this gives 31*(31*1+2)+3 = 1026.
     */
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.sContent),
        								 JceUtil.hashCode(this.iCount),
        								 JceUtil.hashCode(this.iRate),
        								 JceUtil.hashCode(this.iShow),
        								 JceUtil.hashCode(this.iPShow),
        								 JceUtil.hashCode(this.iCounterId),
        								 JceUtil.hashCode(this.vCounterWord),
        								 JceUtil.hashCode(this.iLeftExpiryTime),
        								 JceUtil.hashCode(this.eEggType)
        								 });
    }

    /**
     * Tags are read in ascending order. Each int read passes the field's current value as its
     * default argument, so when a tag is absent, a freshly built instance keeps 0 for that field.
     */
    public void readFrom(JceInputStream stream) {
        this.sContent = stream.readString(0, false);
        this.iCount = stream.read(this.iCount, 1, false);
        this.iRate = stream.read(this.iRate, 2, false);
        this.iShow = stream.read(this.iShow, 3, false);
        this.iPShow = stream.read(this.iPShow, 4, false);
        this.iCounterId = stream.read(this.iCounterId, 5, false);
        // prototype list tells the stream which element type to decode
        if (cache_vCounterWord == null) {
            cache_vCounterWord = new ArrayList<>();
            cache_vCounterWord.add("");
        }

        // The raw cast drops the generic type. The elements are decoded as Strings because the
        // prototype holds a String.
        this.vCounterWord = (ArrayList) stream.read(cache_vCounterWord, 6, false);
        this.iLeftExpiryTime = stream.read(this.iLeftExpiryTime, 7, false);
        this.eEggType = stream.read(this.eEggType, 8, false);
    }

    /**
     * The tags used here must match readFrom one for one. Null string and list fields are left out
     * rather than written as empty values.
     */
    public void writeTo(JceOutputStream stream) {
        if (this.sContent != null) {
            stream.write(this.sContent, 0);
        }

        stream.write(this.iCount, 1);
        stream.write(this.iRate, 2);
        stream.write(this.iShow, 3);
        stream.write(this.iPShow, 4);
        stream.write(this.iCounterId, 5);
        if (this.vCounterWord != null) {
            stream.write(this.vCounterWord, 6);
        }

        stream.write(this.iLeftExpiryTime, 7);
        stream.write(this.eEggType, 8);
    }

    public MessageCounterDecorationInfo(String sContent, int iCount, int iRate, int iShow, int iPShow, int iCounterId, ArrayList<String> vCounterWord, int iLeftExpiryTime, int eEggType) {
        this.sContent = sContent;
        this.iCount = iCount;
        this.iRate = iRate;
        this.iShow = iShow;
        this.iPShow = iPShow;
        this.iCounterId = iCounterId;
        this.vCounterWord = vCounterWord;
        this.iLeftExpiryTime = iLeftExpiryTime;
        this.eEggType = eEggType;
    }

    /**
     * Created on the first readFrom and then reused by every later read in any instance, so it
     * must keep its single String element.
     */
    public static ArrayList<String> cache_vCounterWord;
    public static int cache_eEggType;

    public String className() {
        return "HUYA.MessageCounterDecorationInfo";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.MessageCounterDecorationInfo";
    }

    public int describeContents() {
        return 0;
    }

    /**
     * flags is not used. The parcel receives one byte array, which createFromParcel reads back
     * with createByteArray at the same position.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        this.writeTo(jceOutputStream);
        byte[] bytes = jceOutputStream.toByteArray();
        parcel.writeByteArray(bytes);
    }

    public static final Parcelable.Creator<MessageCounterDecorationInfo> CREATOR = new Parcelable.Creator<MessageCounterDecorationInfo>() {
        public MessageCounterDecorationInfo createFromParcel(Parcel parcel) {
            byte[] bytes = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            // warp attaches the parcel bytes to the stream before readFrom decodes any field.
            jceInputStream.warp(bytes);
            MessageCounterDecorationInfo info = new MessageCounterDecorationInfo();
            info.readFrom(jceInputStream);
            return info;
        }

        // Used by Parcel to build typed arrays. Every slot starts as null.
        public MessageCounterDecorationInfo[] newArray(int size) {
            return new MessageCounterDecorationInfo[size];
        }
    };
}
