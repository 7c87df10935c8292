/*
 * Holds one easter egg display record: an int id, a 64-bit lUid, a content string and three more
 * ints. The JCE tags are 0, 1, 2, 3, 5 and 7. Tags 4 and 6 are not used by this type, so writeTo
 * and readFrom must keep this exact numbering in step. Parcel support goes through the same
 * encoding: writeToParcel stores writeTo's bytes, and CREATOR decodes them with readFrom. equals
 * and hashCode compare all six fields.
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
 * 彩蛋展现信息
 */
public class MessageEasterEggDecorationInfo extends JceStruct implements Cloneable, Parcelable {

    public int iId = 0;

    /**
     * Tag 1. It is encoded with the long overload of write, and readFrom passes this long as its
     * default so the long read is used.
     */
    public long lUid = 0L;

    /**
     * Tag 2. It is the only field that can be skipped on write, which happens when it is null.
     */
    @Nullable
    public String sContent = "";

    public int iCount = 0;

    public int iTotal = 0;

    public int iShow = 0;

    public MessageEasterEggDecorationInfo() {
    }

    /**
     * Shallow copy. The fields are primitives and a String, so original and copy can change
     * independently.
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
     * Lists the six fields with name labels at the given nesting level.
     */
    public void display(StringBuilder builder, int level) {
        JceDisplayer displayer = new JceDisplayer(builder, level);
        displayer.display(this.iId, "iId");
        displayer.display(this.lUid, "lUid");
        displayer.display(this.sContent, "sContent");
        displayer.display(this.iCount, "iCount");
        displayer.display(this.iTotal, "iTotal");
        displayer.display(this.iShow, "iShow");
    }

    /**
     * Only an object of exactly this class can be equal. All six fields, lUid included, must match
     * for the labeled block to reach true.
     */
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (o == null) {
            return false;
        } else if (MessageEasterEggDecorationInfo.class != o.getClass()) {
            return false;
        } else {
            fieldsMatch:
            {
                MessageEasterEggDecorationInfo other = (MessageEasterEggDecorationInfo) o;
                if (JceUtil.equals(this.iId, other.iId) && JceUtil.equals(this.lUid, other.lUid) && JceUtil.equals(this.sContent, other.sContent) && JceUtil.equals(this.iCount, other.iCount) && JceUtil.equals(this.iTotal, other.iTotal) && JceUtil.equals(this.iShow, other.iShow)) {
                    break fieldsMatch;
                }

                return false;
            }

            return true;
        }
    }

    public int hashCode() {
        // JceUtil.hashCode reduces the long lUid to a single int entry, and Arrays.hashCode then
        // folds the six entries with multiplier 31, starting from 1.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.iId),
        								 JceUtil.hashCode(this.lUid),
        								 JceUtil.hashCode(this.sContent),
        								 JceUtil.hashCode(this.iCount),
        								 JceUtil.hashCode(this.iTotal),
        								 JceUtil.hashCode(this.iShow)
        								 });
    }

    /**
     * iTotal is read from tag 5 and iShow from tag 7. Renumbering either one here without the same
     * change in writeTo would make it look absent, and it would keep its default.
     */
    public void readFrom(JceInputStream stream) {
        this.iId = stream.read(this.iId, 0, false);
        this.lUid = stream.read(this.lUid, 1, false);
        this.sContent = stream.readString(2, false);
        this.iCount = stream.read(this.iCount, 3, false);
        this.iTotal = stream.read(this.iTotal, 5, false);
        this.iShow = stream.read(this.iShow, 7, false);
    }

    /**
     * Every field except a null sContent is always written, so a default instance encodes all six
     * tags: 0, 1, 2, 3, 5 and 7.
     */
    public void writeTo(JceOutputStream stream) {
        stream.write(this.iId, 0);
        stream.write(this.lUid, 1);
        if (this.sContent != null) {
            stream.write(this.sContent, 2);
        }

        stream.write(this.iCount, 3);
        stream.write(this.iTotal, 5);
        stream.write(this.iShow, 7);
    }

    /**
     * Stores the values as given. A null sContent is allowed and only drops tag 2 on write.
     */
    public MessageEasterEggDecorationInfo(int iId, long lUid, String sContent, int iCount, int iTotal, int iShow) {
        this.iId = iId;
        this.lUid = lUid;
        this.sContent = sContent;
        this.iCount = iCount;
        this.iTotal = iTotal;
        this.iShow = iShow;
    }

    public String className() {
        return "HUYA.MessageEasterEggDecorationInfo";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.MessageEasterEggDecorationInfo";
    }

    public int describeContents() {
        return 0;
    }

    /**
     * flags is not used. The parcel carries one byte array holding the JCE encoding.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        this.writeTo(jceOutputStream);
        byte[] bytes = jceOutputStream.toByteArray();
        parcel.writeByteArray(bytes);
    }

    public static final Parcelable.Creator<MessageEasterEggDecorationInfo> CREATOR = new Parcelable.Creator<MessageEasterEggDecorationInfo>() {
        // Mirrors writeToParcel: it reads the byte array back, points the stream at it with warp,
        // and decodes into a new default instance.
        public MessageEasterEggDecorationInfo createFromParcel(Parcel parcel) {
            byte[] bytes = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(bytes);
            MessageEasterEggDecorationInfo info = new MessageEasterEggDecorationInfo();
            info.readFrom(jceInputStream);
            return info;
        }

        public MessageEasterEggDecorationInfo[] newArray(int size) {
            return new MessageEasterEggDecorationInfo[size];
        }
    };
}
