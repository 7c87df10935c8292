/*
 * Holds one int result as a JCE struct under tag 0, and moves it between the JCE byte encoding and
 * an Android Parcel. writeToParcel encodes through writeTo into a byte array, and CREATOR reverses
 * that path by wrapping the bytes in a JceInputStream and calling readFrom on a fresh instance.
 * Because of this, writeTo and readFrom must keep using the same tag.
 */
package com.duowan.HUYAVIDEO;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class SaveAIChatFeedbackRsp extends JceStruct
        implements Cloneable, Parcelable {
    /**
     * Travels under tag 0 in both directions; a new instance starts at 0, and readFrom hands this
     * current value to the stream as the default for the optional tag.
     */
    public int result = 0;

    public SaveAIChatFeedbackRsp() {
    }

    public Object clone() {
        Object obj = null;
        try {
            obj = super.clone();
        } catch (CloneNotSupportedException clonenotsupportedexception) {
            return obj;
        }
        return obj;
    }

    public String className() {
        return "HUYAVIDEO.SaveAIChatFeedbackRsp";
    }

    public int describeContents() {
        return 0;
    }

    /**
     * Writes the field in declaration order at indent level, for debug output only.
     */
    public void display(StringBuilder stringbuilder, int level) {
        JceDisplayer jcedisplayer = new JceDisplayer(stringbuilder, level);
        jcedisplayer.display(result, "result");
    }

    /**
     * Equal only to an instance of exactly this class, since the getClass check rejects
     * subclasses, and only when result matches; null gives false.
     */
    public boolean equals(Object obj) {
        boolean same = true;
        if (this == obj)
            return true;
        if (null != obj) {
            Class clazz = obj.getClass();
            if (SaveAIChatFeedbackRsp.class == clazz) {
                SaveAIChatFeedbackRsp saveaichatfeedbackrsp = (SaveAIChatFeedbackRsp) obj;
                if (!JceUtil.equals(result, saveaichatfeedbackrsp.result))
                    same = false;
            } else {
                return false;
            }
        } else {
            return false;
        }
        return same;
    }

    public String fullClassName() {
        return "com.duowan.HUYAVIDEO.SaveAIChatFeedbackRsp";
    }

    /**
     * Arrays.hashCode over the one-element array gives 31 plus the field's hash, so it stays
     * consistent with equals, which also compares only result.
     */
    public int hashCode() {
        int hashes[] = new int[1];
        hashes[0] = JceUtil.hashCode(result);
        return Arrays.hashCode(hashes);
    }

    public void readFrom(JceInputStream jceinputstream) {
        // The required flag is false, so tag 0 may be missing from the bytes, and the value passed
        // in serves as the fallback.
        result = jceinputstream.read(result, 0, false);
    }

    public void writeTo(JceOutputStream jceoutputstream) {
        jceoutputstream.write(result, 0);
    }

    /**
     * flags is not read. The Parcel receives only the JCE-encoded bytes as one byte array, which
     * createFromParcel reads back with createByteArray.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceoutputstream = new JceOutputStream();
        writeTo(jceoutputstream);
        parcel.writeByteArray(jceoutputstream.toByteArray());
    }

    public static final Parcelable.Creator<SaveAIChatFeedbackRsp> CREATOR = new Parcelable.Creator<SaveAIChatFeedbackRsp>() {


        public SaveAIChatFeedbackRsp createFromParcel(Parcel parcel) {
            byte bytes[] = parcel.createByteArray();
            JceInputStream jceinputstream = new JceInputStream();
            jceinputstream.warp(bytes);
            SaveAIChatFeedbackRsp saveaichatfeedbackrsp = new SaveAIChatFeedbackRsp();
            saveaichatfeedbackrsp.readFrom(jceinputstream);
            return saveaichatfeedbackrsp;
        }

        public SaveAIChatFeedbackRsp[] newArray(int size) {
            return (new SaveAIChatFeedbackRsp[size]);
        }
    };

    public SaveAIChatFeedbackRsp(int result) {
        this.result = result;
    }
}
