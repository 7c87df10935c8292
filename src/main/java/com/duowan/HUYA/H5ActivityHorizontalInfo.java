/*
 * Holds two strings, sUrl and sLogo, then two ints, iShowTime and iShowFlag, then the string
 * sTitile, as a JCE struct under tags 0 to 4, and makes it Parcelable. writeToParcel encodes all
 * fields through writeTo into one byte array. CREATOR decodes that array through readFrom into a
 * new instance, so the tag for each field must be the same in both methods. The three string
 * fields may be null, and writeTo leaves out the tag of each one that is. equals and hashCode both
 * cover all five fields.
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

public class H5ActivityHorizontalInfo extends JceStruct implements Cloneable, Parcelable {

    @Nullable
    public String sUrl = "";

    @Nullable
    public String sLogo = "";

    /**
     * Primitive int carried as tag 2. iShowFlag follows as tag 3, and both are always written.
     */
    public int iShowTime = 0;

    public int iShowFlag = 0;

    @Nullable
    public String sTitile = "";

    public H5ActivityHorizontalInfo() {
    }

    /**
     * The parameters follow the same order as the tags, 0 through 4.
     */
    public H5ActivityHorizontalInfo(String sUrl, String sLogo, int iShowTime, int iShowFlag, String sTitile) {
        this.sUrl = sUrl;
        this.sLogo = sLogo;
        this.iShowTime = iShowTime;
        this.iShowFlag = iShowFlag;
        this.sTitile = sTitile;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public Object clone() {
        try {
            // Object-level copy. The three string references are shared with the original, which
            // is harmless because strings are immutable.
            return super.clone();
        } catch (CloneNotSupportedException unused) {
            return null;
        }
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || H5ActivityHorizontalInfo.class != obj.getClass()) {
            return false;
        }
        H5ActivityHorizontalInfo h5ActivityHorizontalInfo = (H5ActivityHorizontalInfo) obj;
        // Compares all five fields in tag order. The chain stops at the first field that differs.
        return JceUtil.equals(this.sUrl, h5ActivityHorizontalInfo.sUrl) && JceUtil.equals(this.sLogo, h5ActivityHorizontalInfo.sLogo) && JceUtil.equals(this.iShowTime, h5ActivityHorizontalInfo.iShowTime) && JceUtil.equals(this.iShowFlag, h5ActivityHorizontalInfo.iShowFlag) && JceUtil.equals(this.sTitile, h5ActivityHorizontalInfo.sTitile);
    }

    @Override
    public int hashCode() {
        // Arrays.hashCode folds the five field hashes in order, so which value sits in which field
        // affects the result.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.sUrl), JceUtil.hashCode(this.sLogo), JceUtil.hashCode(this.iShowTime), JceUtil.hashCode(this.iShowFlag), JceUtil.hashCode(this.sTitile)});
    }

    public static final Parcelable.Creator<H5ActivityHorizontalInfo> CREATOR = new Parcelable.Creator<H5ActivityHorizontalInfo>() {

        @Override
        public H5ActivityHorizontalInfo createFromParcel(Parcel parcel) {
            // The parcel must hold exactly the byte array from writeToParcel. All five fields come
            // from its JCE tags.
            byte[] bytes = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(bytes);
            H5ActivityHorizontalInfo h5ActivityHorizontalInfo = new H5ActivityHorizontalInfo();
            h5ActivityHorizontalInfo.readFrom(jceInputStream);
            return h5ActivityHorizontalInfo;
        }

        @Override
        public H5ActivityHorizontalInfo[] newArray(int size) {
            return new H5ActivityHorizontalInfo[size];
        }
    };

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        byte[] byteArray = jceOutputStream.toByteArray();
        parcel.writeByteArray(byteArray);
    }

    @Override
    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(this.sUrl, "sUrl");
        jceDisplayer.display(this.sLogo, "sLogo");
        jceDisplayer.display(this.iShowTime, "iShowTime");
        jceDisplayer.display(this.iShowFlag, "iShowFlag");
        jceDisplayer.display(this.sTitile, "sTitile");
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        // Every tag is read as optional. The ints fall back to their current values, which are 0
        // on a new instance.
        this.sUrl = jceInputStream.readString(0, false);
        this.sLogo = jceInputStream.readString(1, false);
        this.iShowTime = jceInputStream.read(this.iShowTime, 2, false);
        this.iShowFlag = jceInputStream.read(this.iShowFlag, 3, false);
        this.sTitile = jceInputStream.readString(4, false);
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        // Each string is checked before writing. With sUrl and sLogo null, the encoding starts at
        // tag 2.
        String url = this.sUrl;
        if (url != null) {
            jceOutputStream.write(url, 0);
        }
        String logo = this.sLogo;
        if (logo != null) {
            jceOutputStream.write(logo, 1);
        }
        jceOutputStream.write(this.iShowTime, 2);
        jceOutputStream.write(this.iShowFlag, 3);
        // sTitile is written last as tag 4, only when non-null, after the two ints that are always
        // written.
        String title = this.sTitile;
        if (title != null) {
            jceOutputStream.write(title, 4);
        }
    }

    public String fullClassName() {
        return "com.duowan.HUYA.H5ActivityHorizontalInfo";
    }

    public String className() {
        return "HUYA.H5ActivityHorizontalInfo";
    }
}
