/*
 * Holds a user record made of two long values and two strings, and converts it to and from the JCE
 * tagged binary form. writeTo and readFrom use matching tags 0 to 3. For Android, writeToParcel
 * writes the JCE encoding as a single byte array, and CREATOR turns that array back into a new
 * instance through readFrom. equals and hashCode are built from the same four fields.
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

public class ViewerUserInfo extends JceStruct implements Cloneable, Parcelable {

    public long lUid = 0;
    /**
     * Starts as an empty string but may be set to null, for example through the constructor;
     * writeTo then skips tag 1.
     */
    @Nullable
    public String sNick = "";
    @Nullable
    public String sAvatar = "";
    public long lYYId = 0;

    public ViewerUserInfo() {

    }

    @Override
    public Object clone() {
        // Returns null instead of throwing if the superclass clone reports
        // CloneNotSupportedException.
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    @Override
    public void display(StringBuilder sb, int l) {
        JceDisplayer ds = new JceDisplayer(sb, l);
        ds.display(this.lUid, "lUid");
        ds.display(this.sNick, "sNick");
        ds.display(this.sAvatar, "sAvatar");
        ds.display(this.lYYId, "lYYId");
    }

    @Override
    public boolean equals(Object pO) {
        // Requires exactly this class, then compares all four fields through JceUtil, so two nulls
        // in the same string field count as equal.
        if (this == pO) {
            return true;
        } else if (null != pO && ViewerUserInfo.class == pO.getClass()) {
            ViewerUserInfo pTmp = (ViewerUserInfo)pO;
            return JceUtil.equals(this.lUid, pTmp.lUid) && JceUtil.equals(this.sNick, pTmp.sNick) && JceUtil.equals(this.sAvatar, pTmp.sAvatar) && JceUtil.equals(this.lYYId, pTmp.lYYId);
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        // Uses the same four fields as equals, so objects that are equal hash alike.
        return Arrays.hashCode(new int[]{
                JceUtil.hashCode(this.lUid),
                JceUtil.hashCode(this.sNick),
                JceUtil.hashCode(this.sAvatar),
                JceUtil.hashCode(this.lYYId)
        });
    }

    @Override
    public void readFrom(JceInputStream ois) {
        this.lUid = ois.read(this.lUid, 0, false);
        // The long reads pass in the current field value, but the string reads pass only the tag
        // and the false flag.
        this.sNick = ois.readString(1, false);
        this.sAvatar = ois.readString(2, false);
        this.lYYId = ois.read(this.lYYId, 3, false);
    }

    @Override
    public void writeTo(JceOutputStream oos) {
        oos.write(this.lUid, 0);
        // Example: with sNick null and sAvatar "x", the output holds tags 0, 2 and 3, and tag 1 is
        // absent.
        if (null != this.sNick) {
            oos.write(this.sNick, 1);
        }

        if (null != this.sAvatar) {
            oos.write(this.sAvatar, 2);
        }

        oos.write(this.lYYId, 3);
    }

    @Override
    public void writeToParcel(Parcel p, int flags) {
        // The parcel carries just the JCE bytes from writeTo; flags has no effect.
        JceOutputStream jos = new JceOutputStream();
        this.writeTo(jos);
        byte[] data = jos.toByteArray();
        p.writeByteArray(data);
    }

    public String className() {
        return "HUYA.ViewerUserInfo";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String fullClassName() {
        return "com.duowan.HUYA.ViewerUserInfo";
    }

    public static final Creator<ViewerUserInfo> CREATOR = new Creator<ViewerUserInfo>() {
        // Reverses writeToParcel: it takes the byte array, wraps it, and fills a fresh default
        // instance through readFrom.
        public ViewerUserInfo createFromParcel(Parcel p) {
            byte[] data = p.createByteArray();
            JceInputStream jis = new JceInputStream();
            jis.warp(data);
            ViewerUserInfo pVal = new ViewerUserInfo();
            pVal.readFrom(jis);
            return pVal;
        }

        public ViewerUserInfo[] newArray(int len) {
            return new ViewerUserInfo[len];
        }
    };

    /**
     * Assigns the arguments as given, including null strings, which writeTo later leaves out.
     */
    public ViewerUserInfo(long lUid, String sNick, String sAvatar, long lYYId) {
        this.lUid = lUid;
        this.sNick = sNick;
        this.sAvatar = sAvatar;
        this.lYYId = lYYId;
    }
}
