/*
 * Holds seven fields that move between a JCE byte stream and Android parcels. writeTo emits each
 * field under a fixed tag from 0 to 6, and readFrom reads the same tags back in the same order.
 * Parcel support goes through those two methods, so a parcel carries exactly the JCE bytes. The
 * two static cache templates are built lazily by the first readFrom and then shared by every
 * instance. They only tell the reader the element types of the list and the map.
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
import java.util.HashMap;
import java.util.Map;

// 这个表情不可用
public class UnavailEmoticon extends JceStruct implements Cloneable, Parcelable {
    /**
     * Rebuilds an instance by wrapping the parcel's byte array in a JceInputStream and running
     * readFrom, the inverse of writeToParcel.
     */
    public static final Parcelable.Creator<UnavailEmoticon> CREATOR = new Parcelable.Creator<UnavailEmoticon>() {
        public UnavailEmoticon createFromParcel(Parcel parcel) {
            byte[] byteArray = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(byteArray);
            UnavailEmoticon unavailEmoticon = new UnavailEmoticon();
            unavailEmoticon.readFrom(jceInputStream);
            return unavailEmoticon;
        }

        public UnavailEmoticon[] newArray(int size) {
            return new UnavailEmoticon[size];
        }
    };
    /**
     * Shared type template for tag 0. Its single empty-string element only marks the element type
     * and is never returned as data.
     */
    public static ArrayList<String> cache_vUnAvailableId;
    /**
     * Shared type template for tag 4. It holds one empty key/value pair so the reader knows that
     * both keys and values are strings.
     */
    public static Map<String, String> cache_mpContext;

    @Nullable
    public ArrayList<String> vUnAvailableId = null;
    @Nullable
    public String sToast = "";
    @Nullable
    public String sJumpKey = "";
    @Nullable
    public String sJumpUrl = "";
    @Nullable
    public Map<String, String> mpContext = null;
    public int iActionType = 0;
    public int iUnlockTipsStyle = 0;

    public UnavailEmoticon() {
    }

    public UnavailEmoticon(ArrayList<String> vUnAvailableId, String sToast, String sJumpKey, String sJumpUrl, Map<String, String> mpContext, int iActionType, int iUnlockTipsStyle) {
        this.vUnAvailableId = vUnAvailableId;
        this.sToast = sToast;
        this.sJumpKey = sJumpKey;
        this.sJumpUrl = sJumpUrl;
        this.mpContext = mpContext;
        this.iActionType = iActionType;
        this.iUnlockTipsStyle = iUnlockTipsStyle;
    }

    public int describeContents() {
        return 0;
    }

    /**
     * Flags are ignored. The whole struct is encoded by writeTo and written as one byte array,
     * which createFromParcel reads back.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    public String className() {
        return "HUYA.UnavailEmoticon";
    }

    /**
     * Returns null instead of throwing when the superclass refuses to clone.
     */
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(this.vUnAvailableId, "vUnAvailableId");
        jceDisplayer.display(this.sToast, "sToast");
        jceDisplayer.display(this.sJumpKey, "sJumpKey");
        jceDisplayer.display(this.sJumpUrl, "sJumpUrl");
        jceDisplayer.display(this.mpContext, "mpContext");
        jceDisplayer.display(this.iActionType, "iActionType");
        jceDisplayer.display(this.iUnlockTipsStyle, "iUnlockTipsStyle");
    }

    /**
     * Compares all seven fields through JceUtil. The getClass check means an instance of a
     * subclass never equals an instance of this class.
     */
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || UnavailEmoticon.class != obj.getClass()) {
            return false;
        }
        UnavailEmoticon unavailEmoticon = (UnavailEmoticon) obj;
        return JceUtil.equals(this.vUnAvailableId, unavailEmoticon.vUnAvailableId) && JceUtil.equals(this.sToast, unavailEmoticon.sToast) && JceUtil.equals(this.sJumpKey, unavailEmoticon.sJumpKey) && JceUtil.equals(this.sJumpUrl, unavailEmoticon.sJumpUrl) && JceUtil.equals(this.mpContext, unavailEmoticon.mpContext) && JceUtil.equals(this.iActionType, unavailEmoticon.iActionType) && JceUtil.equals(this.iUnlockTipsStyle, unavailEmoticon.iUnlockTipsStyle);
    }

    /**
     * Hashes the same seven fields that equals compares, so equal objects get equal hash codes.
     */
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.vUnAvailableId), JceUtil.hashCode(this.sToast), JceUtil.hashCode(this.sJumpKey), JceUtil.hashCode(this.sJumpUrl), JceUtil.hashCode(this.mpContext), JceUtil.hashCode(this.iActionType), JceUtil.hashCode(this.iUnlockTipsStyle)});
    }

    public String fullClassName() {
        return "com.duowan.HUYA.UnavailEmoticon";
    }

    /**
     * Tags must match writeTo. Every read passes false, so a tag missing from the stream is not an
     * error. For the two int fields the current value is passed as the fallback. A fresh instance
     * decoding a stream without tag 5 therefore keeps iActionType at 0.
     */
    public void readFrom(JceInputStream jceInputStream) {
        // Built once on first use and reused by later reads of any instance.
        if (cache_vUnAvailableId == null) {
            ArrayList<String> idTemplate = new ArrayList<>();
            cache_vUnAvailableId = idTemplate;
            idTemplate.add("");
        }
        this.vUnAvailableId = (ArrayList) jceInputStream.read(cache_vUnAvailableId, 0, false);
        this.sToast = jceInputStream.readString(1, false);
        this.sJumpKey = jceInputStream.readString(2, false);
        this.sJumpUrl = jceInputStream.readString(3, false);
        if (cache_mpContext == null) {
            HashMap<String, String> contextTemplate = new HashMap<>();
            cache_mpContext = contextTemplate;
            contextTemplate.put("", "");
        }
        this.mpContext = (Map) jceInputStream.read(cache_mpContext, 4, false);
        this.iActionType = jceInputStream.read(this.iActionType, 5, false);
        this.iUnlockTipsStyle = jceInputStream.read(this.iUnlockTipsStyle, 6, false);
    }

    /**
     * Null references are skipped, so their tags are absent from the output and the reader falls
     * back. The two ints are written every time. Changing a tag number here or in readFrom breaks
     * decoding of bytes written by the other side.
     */
    public void writeTo(JceOutputStream jceOutputStream) {
        ArrayList<String> vUnAvailableId = this.vUnAvailableId;
        if (vUnAvailableId != null) {
            jceOutputStream.write(vUnAvailableId, 0);
        }
        String sToast = this.sToast;
        if (sToast != null) {
            jceOutputStream.write(sToast, 1);
        }
        String sJumpKey = this.sJumpKey;
        if (sJumpKey != null) {
            jceOutputStream.write(sJumpKey, 2);
        }
        String sJumpUrl = this.sJumpUrl;
        if (sJumpUrl != null) {
            jceOutputStream.write(sJumpUrl, 3);
        }
        Map<String, String> mpContext = this.mpContext;
        if (mpContext != null) {
            jceOutputStream.write(mpContext, 4);
        }
        jceOutputStream.write(this.iActionType, 5);
        jceOutputStream.write(this.iUnlockTipsStyle, 6);
    }
}
