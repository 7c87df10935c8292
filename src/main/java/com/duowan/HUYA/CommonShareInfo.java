/*
 * Carries one share payload: two integer codes plus five optional strings (title, image, action
 * URL, content, page link), encoded as a JCE struct with tags 0 to 6. The integers sit at the
 * ends, tag 0 for content type and tag 6 for share type, and are always written; strings are
 * written only when non-null. writeToParcel and CREATOR move the struct through an Android Parcel
 * as one JCE byte array. equals, hashCode and display all walk the seven fields in tag order.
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

public class CommonShareInfo extends JceStruct implements Cloneable, Parcelable {
    /**
     * Decodes from a fresh JceInputStream wrapped around the parcel's byte array, so the parcel
     * must have been filled by writeToParcel.
     */
    public static final Creator<CommonShareInfo> CREATOR = new Creator<CommonShareInfo>() {
        public CommonShareInfo createFromParcel(Parcel parcel) {
            byte[] bData = parcel.createByteArray();
            JceInputStream jIs = new JceInputStream();
            jIs.warp(bData);
            CommonShareInfo item = new CommonShareInfo();
            item.readFrom(jIs);
            return item;
        }

        public CommonShareInfo[] newArray(int size) {
            return new CommonShareInfo[size];
        }
    };
    /**
     * Both integer fields default to 0 and are encoded even at that value.
     */
    public int iContentType = 0;
    public int iShareType = 0;
    /**
     * Strings default to "" and can be set to null, which drops them from the encoding.
     */
    @Nullable
    public String sActionUrl = "";
    @Nullable
    public String sContent = "";
    @Nullable
    public String sImage = "";
    @Nullable
    public String sPageLink = "";
    @Nullable
    public String sTitle = "";

    public CommonShareInfo() {
    }

    /**
     * Parameters follow tag order 0 to 6, unlike the field declarations above, so the position of
     * each argument matters when calling it.
     */
    public CommonShareInfo(int iContentType, String sTitle, String sImage, String sActionUrl, String sContent, String sPageLink, int iShareType) {
        this.iContentType = iContentType;
        this.sTitle = sTitle;
        this.sImage = sImage;
        this.sActionUrl = sActionUrl;
        this.sContent = sContent;
        this.sPageLink = sPageLink;
        this.iShareType = iShareType;
    }

    /**
     * Nothing beyond a byte array goes into the parcel, so no special content flags are reported.
     */
    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jOs = new JceOutputStream();
        writeTo(jOs);
        parcel.writeByteArray(jOs.toByteArray());
    }

    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException unused) {
            return null;
        }
    }

    public String className() {
        return "HUYA.CommonShareInfo";
    }

    /**
     * Output follows tag order, with one labelled entry per field.
     */
    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(this.iContentType, "iContentType");
        jceDisplayer.display(this.sTitle, "sTitle");
        jceDisplayer.display(this.sImage, "sImage");
        jceDisplayer.display(this.sActionUrl, "sActionUrl");
        jceDisplayer.display(this.sContent, "sContent");
        jceDisplayer.display(this.sPageLink, "sPageLink");
        jceDisplayer.display(this.iShareType, "iShareType");
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || CommonShareInfo.class != obj.getClass()) {
            return false;
        }
        CommonShareInfo commonShareInfo = (CommonShareInfo) obj;
        if (JceUtil.equals(this.iContentType, commonShareInfo.iContentType) && JceUtil.equals(this.sTitle, commonShareInfo.sTitle) && JceUtil.equals(this.sImage, commonShareInfo.sImage) && JceUtil.equals(this.sActionUrl, commonShareInfo.sActionUrl) && JceUtil.equals(this.sContent, commonShareInfo.sContent) && JceUtil.equals(this.sPageLink, commonShareInfo.sPageLink) && JceUtil.equals(this.iShareType, commonShareInfo.iShareType)) {
            return true;
        }
        return false;
    }

    /**
     * Combines seven hashes, one per field in tag order, through Arrays.hashCode; it must cover
     * exactly the fields that equals compares.
     */
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.iContentType), JceUtil.hashCode(this.sTitle), JceUtil.hashCode(this.sImage), JceUtil.hashCode(this.sActionUrl), JceUtil.hashCode(this.sContent), JceUtil.hashCode(this.sPageLink), JceUtil.hashCode(this.iShareType)});
    }

    /**
     * Reads go in ascending tag order to match writeTo; if a tag were renumbered on only one side,
     * a value such as sActionUrl would land in sImage.
     */
    public void readFrom(JceInputStream jceInputStream) {
        this.iContentType = jceInputStream.read(this.iContentType, 0, false);
        this.sTitle = jceInputStream.readString(1, false);
        this.sImage = jceInputStream.readString(2, false);
        this.sActionUrl = jceInputStream.readString(3, false);
        this.sContent = jceInputStream.readString(4, false);
        this.sPageLink = jceInputStream.readString(5, false);
        this.iShareType = jceInputStream.read(this.iShareType, 6, false);
    }

    /**
     * Example: with iContentType 1, sTitle "a", the other strings null and iShareType 0, the
     * output holds tags 0, 1 and 6.
     */
    public void writeTo(JceOutputStream jceOutputStream) {
        jceOutputStream.write(this.iContentType, 0);
        String title = this.sTitle;
        if (title != null) {
            jceOutputStream.write(title, 1);
        }
        String image = this.sImage;
        if (image != null) {
            jceOutputStream.write(image, 2);
        }
        String actionUrl = this.sActionUrl;
        if (actionUrl != null) {
            jceOutputStream.write(actionUrl, 3);
        }
        String content = this.sContent;
        if (content != null) {
            jceOutputStream.write(content, 4);
        }
        String pageLink = this.sPageLink;
        if (pageLink != null) {
            jceOutputStream.write(pageLink, 5);
        }
        // Written last so that tags stay ascending, matching the order readFrom uses.
        jceOutputStream.write(this.iShareType, 6);
    }

    public String fullClassName() {
        return "com.duowan.HUYA.CommonShareInfo";
    }
}
