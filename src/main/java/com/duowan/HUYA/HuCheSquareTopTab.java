/*
 * Represents a top tab that pairs a picture URL and its width and height with a jump URL and an
 * id. It converts these between fields, JCE tagged bytes and Android Parcels. Tags run sPicUrl 0,
 * sJumpUrl 1, iId 2, iPicWidth 3, iPicHeight 4, and every method that lists fields uses this
 * order. The Parcel form is the writeTo output stored as one byte array, and CREATOR decodes it
 * back.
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

public class HuCheSquareTopTab extends JceStruct implements Cloneable, Parcelable {
    public static final Creator<HuCheSquareTopTab> CREATOR;
    public int iId = 0;
    public int iPicHeight = 0;
    public int iPicWidth = 0;
    @Nullable
    public String sJumpUrl = "";
    @Nullable
    public String sPicUrl = "";

    public HuCheSquareTopTab() {
    }

    /**
     * Argument order matches the tags; iPicWidth and iPicHeight are adjacent ints, so swapping
     * them compiles and silently transposes the size.
     */
    public HuCheSquareTopTab(String sPicUrl, String sJumpUrl, int iId, int iPicWidth, int iPicHeight) {
        this.sPicUrl = sPicUrl;
        this.sJumpUrl = sJumpUrl;
        this.iId = iId;
        this.iPicWidth = iPicWidth;
        this.iPicHeight = iPicHeight;
    }

    public String className() {
        return "HUYA.HuCheSquareTopTab";
    }

    /**
     * Shallow copy through Object.clone; nothing mutable is shared because every field is a
     * primitive or a string.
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
        jceDisplayer.display(this.sPicUrl, "sPicUrl");
        jceDisplayer.display(this.sJumpUrl, "sJumpUrl");
        jceDisplayer.display(this.iId, "iId");
        jceDisplayer.display(this.iPicWidth, "iPicWidth");
        jceDisplayer.display(this.iPicHeight, "iPicHeight");
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Requires the exact class, so subclass instances are never equal.
        if (obj == null || HuCheSquareTopTab.class != obj.getClass()) {
            return false;
        }
        HuCheSquareTopTab huCheSquareTopTab = (HuCheSquareTopTab) obj;
        if (JceUtil.equals((Object) this.sPicUrl, (Object) huCheSquareTopTab.sPicUrl) && JceUtil.equals((Object) this.sJumpUrl, (Object) huCheSquareTopTab.sJumpUrl) && JceUtil.equals(this.iId, huCheSquareTopTab.iId) && JceUtil.equals(this.iPicWidth, huCheSquareTopTab.iPicWidth) && JceUtil.equals(this.iPicHeight, huCheSquareTopTab.iPicHeight)) {
            return true;
        }
        return false;
    }

    public String fullClassName() {
        return "com.duowan.HUYA.HuCheSquareTopTab";
    }

    public int hashCode() {
        // For per-field hashes h0..h4, the value is (((((31+h0)*31+h1)*31+h2)*31+h3)*31+h4), from
        // the same fields equals compares.
        return Arrays.hashCode(new int[]{JceUtil.hashCode((Object) this.sPicUrl), JceUtil.hashCode((Object) this.sJumpUrl), JceUtil.hashCode(this.iId), JceUtil.hashCode(this.iPicWidth), JceUtil.hashCode(this.iPicHeight)});
    }

    public void readFrom(JceInputStream jceInputStream) {
        // A missing optional string tag leaves the result of readString in the field, so both URLs
        // may be null afterwards, as @Nullable allows.
        this.sPicUrl = jceInputStream.readString(0, false);
        this.sJumpUrl = jceInputStream.readString(1, false);
        // The three ints pass their current values, 0 on a fresh instance, as the fallback when
        // their tags are absent.
        this.iId = jceInputStream.read(this.iId, 2, false);
        this.iPicWidth = jceInputStream.read(this.iPicWidth, 3, false);
        this.iPicHeight = jceInputStream.read(this.iPicHeight, 4, false);
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        String picUrl = this.sPicUrl;
        // Null URLs are omitted, so a tab with no picture writes only tags 1 to 4.
        if (picUrl != null) {
            jceOutputStream.write(picUrl, 0);
        }
        String jumpUrl = this.sJumpUrl;
        if (jumpUrl != null) {
            jceOutputStream.write(jumpUrl, 1);
        }
        jceOutputStream.write(this.iId, 2);
        jceOutputStream.write(this.iPicWidth, 3);
        jceOutputStream.write(this.iPicHeight, 4);
    }

    public int describeContents() {
        return 0;
    }

    /**
     * Stores the JCE encoding as one byte array; createFromParcel must read it with
     * createByteArray.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    static {
        Creator<HuCheSquareTopTab> creator = new Creator<HuCheSquareTopTab>() {

            // Builds a default instance and fills it from the parceled bytes through readFrom.
            public HuCheSquareTopTab createFromParcel(Parcel parcel) {
                byte[] createByteArray = parcel.createByteArray();
                JceInputStream jceInputStream = new JceInputStream();
                jceInputStream.warp(createByteArray);
                HuCheSquareTopTab huCheSquareTopTab = new HuCheSquareTopTab();
                huCheSquareTopTab.readFrom(jceInputStream);
                return huCheSquareTopTab;
            }

            public HuCheSquareTopTab[] newArray(int size) {
                return new HuCheSquareTopTab[size];
            }
        };
        CREATOR = creator;
    }
}
