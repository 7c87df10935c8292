/*
 * Carries a request that changes flipped-card content as a JCE struct with five optional fields on
 * tags 0 to 4: a UserId, a voice struct, two strings and an image struct. writeTo skips every null
 * field and readFrom decodes the tags in the same ascending order. Three static prototypes, one
 * per struct-typed field, are created on the first decode and shared by all instances. The
 * Parcelable methods store the full JCE encoding as one byte array, so parcel support depends on
 * writeTo and readFrom staying in step.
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

/*
 *  请求修改翻牌内容
 */
public class ACUpdateFlippedCardReq extends JceStruct
        implements Cloneable, Parcelable
{

    //用户uid
    @Nullable
    public UserId tId = null;

    //翻牌语音
    @Nullable
    public ACFlippedVoice tVoice = null;

    // [文字说明]
    @Nullable
    public String sText = "";

    // [翻牌图片]
    @Nullable
    public String sImage = "";

    /**
     * Encoded on tag 4, after the string on tag 3. Each of these two fields is written only when
     * non-null, so either, both or neither can appear.
     */
    @Nullable
    public ACFlippedImage tImage = null;


    public ACUpdateFlippedCardReq(){
    }

    /**
     * Assigns the given references directly; no struct or string is copied.
     */
    public ACUpdateFlippedCardReq(UserId tId, ACFlippedVoice tVoice, String sText, String sImage, ACFlippedImage tImage) {
        this.tId = tId;
        this.tVoice = tVoice;
        this.sText = sText;
        this.sImage = sImage;
        this.tImage = tImage;
    }

    /**
     * Returns super.clone(), or null when CloneNotSupportedException is thrown and swallowed.
     */
    public Object clone()
    {
        Object object = null;
        try {
            object = super.clone();
        } catch(CloneNotSupportedException cloneNotSupportedException) {
        }
        return object;
    }

    public String className() {
        return "HUYA.ACUpdateFlippedCardReq";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.ACUpdateFlippedCardReq";
    }


    public void display(StringBuilder stringBuilder, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(stringBuilder, level);
        jceDisplayer.display(this.tId, "tId");
        jceDisplayer.display(this.tVoice, "tVoice");
        jceDisplayer.display(this.sText, "sText");
        jceDisplayer.display(this.sImage, "sImage");
        jceDisplayer.display(this.tImage, "tImage");
    }

    /**
     * Only an object of exactly this class can be equal; the five fields are then compared one by
     * one through JceUtil.equals.
     */
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (null == object || object.getClass() != ACUpdateFlippedCardReq.class) {
            return false;
        }
        ACUpdateFlippedCardReq aCUpdateFlippedCardReq = (ACUpdateFlippedCardReq) object;
        return JceUtil.equals(this.tId, aCUpdateFlippedCardReq.tId) && JceUtil.equals(this.tVoice, aCUpdateFlippedCardReq.tVoice) && JceUtil.equals(this.sText, aCUpdateFlippedCardReq.sText) && JceUtil.equals(this.sImage, aCUpdateFlippedCardReq.sImage) && JceUtil.equals(this.tImage, aCUpdateFlippedCardReq.tImage);
    }

    /**
     * Combines the per-field hashes of the same five fields that equals uses, so equal requests
     * hash alike.
     */
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tId), JceUtil.hashCode(this.tVoice), JceUtil.hashCode(this.sText), JceUtil.hashCode(this.sImage), JceUtil.hashCode(this.tImage)});
    }

    /**
     * Static prototypes, one for each struct field. Each is created just before its first read and
     * then reused by every later decode in the process.
     */
    public static UserId cache_tId;

    public static ACFlippedVoice cache_tVoice;

    public static ACFlippedImage cache_tImage;

    /**
     * Reads tags 0 to 4 in ascending order, all marked as not required. Each missing prototype is
     * created right before the read that needs it.
     */
    public void readFrom(JceInputStream jceInputStream) {
        if (cache_tId == null) {
            cache_tId = new UserId();
        }
        this.tId = jceInputStream.read(cache_tId, 0, false);

        if (cache_tVoice == null) {
            cache_tVoice = new ACFlippedVoice();
        }
        this.tVoice = jceInputStream.read(cache_tVoice, 1, false);
        this.sText = jceInputStream.readString(2, false);
        this.sImage = jceInputStream.readString(3, false);
        if (cache_tImage == null) {
            cache_tImage = new ACFlippedImage();
        }
        this.tImage = jceInputStream.read(cache_tImage, 4, false);
    }

    /**
     * Every field is a reference, so any null field is simply omitted. For example, if only sText
     * is set, the output holds tag 2 alone.
     */
    public void writeTo(JceOutputStream jceOutputStream) {
        if (null != this.tId) {
            jceOutputStream.write(this.tId, 0);
        }
        if (null != this.tVoice) {
            jceOutputStream.write(this.tVoice, 1);
        }
        if (null != this.sText) {
            jceOutputStream.write(this.sText, 2);
        }
        if (null != this.sImage) {
            jceOutputStream.write(this.sImage, 3);
        }
        if (null != this.tImage) {
            jceOutputStream.write(this.tImage, 4);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Turns the parcel's byte array back into a request by wrapping it in an input stream and
     * calling readFrom. It must stay the mirror of writeToParcel.
     */
    public static final Creator<ACUpdateFlippedCardReq> CREATOR = new Creator<ACUpdateFlippedCardReq>() {
        @Override
        public ACUpdateFlippedCardReq createFromParcel(Parcel parcel) {
            byte[] data = parcel.createByteArray();
            JceInputStream jceIn = new JceInputStream();
            jceIn.warp(data);
            ACUpdateFlippedCardReq _ret = new ACUpdateFlippedCardReq();
            _ret.readFrom(jceIn);
            return _ret;
        }

        @Override
        public ACUpdateFlippedCardReq[] newArray(int size) {
            return new ACUpdateFlippedCardReq[size];
        }
    };

    /**
     * Writes the JCE encoding from writeTo as one byte array; flags are ignored.
     */
    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOs = new JceOutputStream();
        writeTo(jceOs);
        parcel.writeByteArray(jceOs.toByteArray());
    }
}
