/*
 * Holds a notice with two long ids, a nick, an avatar URL, a title, content, button text, an
 * action type, a jump URL and a string-to-string parameter map, encoded as a JCE struct on tags 0
 * to 9. writeTo emits the fields in tag order, readFrom decodes them with the same numbers, and
 * the Parcel path reuses that encoding as a single byte array. The static cache_mParam is shared
 * by every instance and only serves the decoder as a type sample for tag 9. equals and hashCode
 * cover all ten fields.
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
import java.util.Map;

public class FansPromoteNotice extends JceStruct implements Cloneable, Parcelable {
    /**
     * Created lazily on the first readFrom and then reused by every instance and every later
     * decode; its single entry is never read as notice data.
     */
    public static Map<String, String> cache_mParam;
    public int iActionType;
    @Nullable
    public String sButtonText;
    @Nullable
    public String sContent;
    @Nullable
    public String sJumpUrl;
    /**
     * Null by default; a null map is not written, so tag 9 is then absent from the encoding.
     */
    @Nullable
    public Map<String, String> mParam;
    public long lPid;
    @Nullable
    public String sPAvatarUrl;
    @Nullable
    public String sPNick;
    @Nullable
    public String sTitle;
    public long lUid;

    /**
     * Strings start empty and the map null, so a default instance encodes every string tag and
     * both ids but no tag 9.
     */
    public FansPromoteNotice() {
        this.lUid = 0;
        this.lPid = 0;
        this.sPNick = "";
        this.sPAvatarUrl = "";
        this.sTitle = "";
        this.sContent = "";
        this.sButtonText = "";
        this.iActionType = 0;
        this.sJumpUrl = "";
        this.mParam = null;
    }

    public String className() {
        return "HUYA.FansPromoteNotice";
    }

    /**
     * Any copy comes from super.clone() alone; nothing here copies the map that mParam refers to,
     * and a CloneNotSupportedException yields null.
     */
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    public void display(StringBuilder stringBuilder, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(stringBuilder, level);
        jceDisplayer.display(this.lUid, "lUid");
        jceDisplayer.display(this.lPid, "lPid");
        jceDisplayer.display(this.sPNick, "sPNick");
        jceDisplayer.display(this.sPAvatarUrl, "sPAvatarUrl");
        jceDisplayer.display(this.sTitle, "sTitle");
        jceDisplayer.display(this.sContent, "sContent");
        jceDisplayer.display(this.sButtonText, "sButtonText");
        jceDisplayer.display(this.iActionType, "iActionType");
        jceDisplayer.display(this.sJumpUrl, "sJumpUrl");
        jceDisplayer.display(this.mParam, "mParam");
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || FansPromoteNotice.class != obj.getClass()) {
            return false;
        }
        FansPromoteNotice fansPromoteNotice = (FansPromoteNotice) obj;
        // Compares all ten fields through JceUtil, including the map, so two notices that differ
        // in a single mParam entry are unequal.
        return JceUtil.equals(this.lUid, fansPromoteNotice.lUid) && JceUtil.equals(this.lPid, fansPromoteNotice.lPid) && JceUtil.equals(this.sPNick, fansPromoteNotice.sPNick) && JceUtil.equals(this.sPAvatarUrl, fansPromoteNotice.sPAvatarUrl) && JceUtil.equals(this.sTitle, fansPromoteNotice.sTitle) && JceUtil.equals(this.sContent, fansPromoteNotice.sContent) && JceUtil.equals(this.sButtonText, fansPromoteNotice.sButtonText) && JceUtil.equals(this.iActionType, fansPromoteNotice.iActionType) && JceUtil.equals(this.sJumpUrl, fansPromoteNotice.sJumpUrl) && JceUtil.equals(this.mParam, fansPromoteNotice.mParam);
    }

    public String fullClassName() {
        return "com.duowan.HUYA.FansPromoteNotice";
    }

    public int hashCode() {
        // Hashes the same ten fields equals compares, in the same order, so equal notices produce
        // equal hashes.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.lUid), JceUtil.hashCode(this.lPid), JceUtil.hashCode(this.sPNick), JceUtil.hashCode(this.sPAvatarUrl), JceUtil.hashCode(this.sTitle), JceUtil.hashCode(this.sContent), JceUtil.hashCode(this.sButtonText), JceUtil.hashCode(this.iActionType), JceUtil.hashCode(this.sJumpUrl), JceUtil.hashCode(this.mParam)});
    }

    public void readFrom(JceInputStream jceInputStream) {
        // Primitive reads pass the current field value as the fallback, so on a fresh instance a
        // stream lacking tag 7 leaves iActionType at 0.
        this.lUid = jceInputStream.read(this.lUid, 0, false);
        this.lPid = jceInputStream.read(this.lPid, 1, false);
        this.sPNick = jceInputStream.readString(2, false);
        this.sPAvatarUrl = jceInputStream.readString(3, false);
        this.sTitle = jceInputStream.readString(4, false);
        this.sContent = jceInputStream.readString(5, false);
        this.sButtonText = jceInputStream.readString(6, false);
        this.iActionType = jceInputStream.read(this.iActionType, 7, false);
        this.sJumpUrl = jceInputStream.readString(8, false);
        // sample entry tells the decoder the key and value types
        if (cache_mParam == null) {
            cache_mParam = new HashMap();
            cache_mParam.put("", "");
        }
        // The cast is unchecked, and the decoded map replaces whatever mParam held before.
        this.mParam = (Map) jceInputStream.read(cache_mParam, 9, false);
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        // The two ids and iActionType are primitives and are always written, even when zero; only
        // the reference fields are guarded by null checks.
        jceOutputStream.write(this.lUid, 0);
        jceOutputStream.write(this.lPid, 1);
        String text = this.sPNick;
        if (text != null) {
            jceOutputStream.write(text, 2);
        }
        text = this.sPAvatarUrl;
        if (text != null) {
            jceOutputStream.write(text, 3);
        }
        text = this.sTitle;
        if (text != null) {
            jceOutputStream.write(text, 4);
        }
        text = this.sContent;
        if (text != null) {
            jceOutputStream.write(text, 5);
        }
        text = this.sButtonText;
        if (text != null) {
            jceOutputStream.write(text, 6);
        }
        jceOutputStream.write(this.iActionType, 7);
        text = this.sJumpUrl;
        if (text != null) {
            jceOutputStream.write(text, 8);
        }
        Map<String, String> mParam = this.mParam;
        if (mParam != null) {
            jceOutputStream.write(mParam, 9);
        }
    }

    /**
     * Every field is first reset to its default and then overwritten by its argument, so passing
     * null for a string or the map stores null and writeTo later skips that tag.
     */
    public FansPromoteNotice(long lUid, long lPid, String sPNick, String sPAvatarUrl, String sTitle, String sContent, String sButtonText, int iActionType, String sJumpUrl, Map<String, String> mParam) {
        this.lUid = 0;
        this.lPid = 0;
        this.sPNick = "";
        this.sPAvatarUrl = "";
        this.sTitle = "";
        this.sContent = "";
        this.sButtonText = "";
        this.iActionType = 0;
        this.sJumpUrl = "";
        this.mParam = null;
        this.lUid = lUid;
        this.lPid = lPid;
        this.sPNick = sPNick;
        this.sPAvatarUrl = sPAvatarUrl;
        this.sTitle = sTitle;
        this.sContent = sContent;
        this.sButtonText = sButtonText;
        this.iActionType = iActionType;
        this.sJumpUrl = sJumpUrl;
        this.mParam = mParam;
    }

    public int describeContents() {
        return 0;
    }

    public static final Creator<FansPromoteNotice> CREATOR = new Creator<FansPromoteNotice>() {
        // Pairs with writeToParcel: the byte array holds one JCE-encoded notice, decoded into a
        // new default instance.
        public FansPromoteNotice createFromParcel(Parcel parcel) {
            byte[] createByteArray = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(createByteArray);
            FansPromoteNotice fansPromoteNotice = new FansPromoteNotice();
            fansPromoteNotice.readFrom(jceInputStream);
            return fansPromoteNotice;
        }

        public FansPromoteNotice[] newArray(int size) {
            return new FansPromoteNotice[size];
        }
    };

    /**
     * flags is ignored; the whole notice, map included, becomes one byte array for CREATOR to
     * decode.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }
}
