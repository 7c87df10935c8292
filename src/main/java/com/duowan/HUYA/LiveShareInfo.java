/*
 * Describes a shared live-room item as a JCE struct with fifteen tagged fields, numbered 0 to 14,
 * that can also pass through Android parcels. writeTo and readFrom map each field to its tag; they
 * must agree, and the parcel path relies on them by sending the JCE bytes as one array. equals,
 * hashCode and display walk the fields in the same tag order, which differs from the order of the
 * field declarations. String fields may be null, and a null string is left out of the encoding
 * rather than written.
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

public class LiveShareInfo extends JceStruct implements Cloneable, Parcelable {
    /**
     * The nine string fields are nullable; writeTo omits the tag of any that are null.
     */
    @Nullable
    public String sAction;
    @Nullable
    public String sContent;
    @Nullable
    public String sFromNick;
    @Nullable
    public String sImageUrl;
    @Nullable
    public String sLiveScreenshot;
    @Nullable
    public String sPageLink;
    @Nullable
    public String sPictureUrl;
    @Nullable
    public String sPresenterNick;
    @Nullable
    public String sTitle;
    public int iPlatform;
    public long lFromUid;
    public long lPresenterUid;
    public long lPresenterYYId;
    /**
     * These two fields get their zero values from initializers, because the no-argument
     * constructor below does not assign them.
     */
    public int iShareType = 0;
    public int iAttendeeCount = 0;

    /**
     * Sets every field except iShareType and iAttendeeCount, which rely on their initializers;
     * these values become the fallbacks readFrom keeps for missing numeric tags.
     */
    public LiveShareInfo() {
        this.lPresenterYYId = 0;
        this.lPresenterUid = 0;
        this.iPlatform = 0;
        this.sAction = "";
        this.sTitle = "";
        this.sContent = "";
        this.sImageUrl = "";
        this.lFromUid = 0;
        this.sFromNick = "";
        this.sLiveScreenshot = "";
        this.sPageLink = "";
        this.sPictureUrl = "";
        this.sPresenterNick = "";
    }

    /**
     * The parameters follow tag order 0 to 14: iShareType sits at tag 11 and iAttendeeCount at tag
     * 14, between and after the strings. Strings are stored as passed, null included.
     */
    public LiveShareInfo(long lPresenterYYId, long lPresenterUid, int iPlatform, String sAction, String sTitle, String sContent, String sImageUrl, long lFromUid, String sFromNick, String sLiveScreenshot, String sPageLink, int iShareType, String sPictureUrl, String sPresenterNick, int iAttendeeCount) {
        this.lPresenterYYId = 0;
        this.lPresenterUid = 0;
        this.iPlatform = 0;
        this.sAction = "";
        this.sTitle = "";
        this.sContent = "";
        this.sImageUrl = "";
        this.lFromUid = 0;
        this.sFromNick = "";
        this.sLiveScreenshot = "";
        this.sPageLink = "";
        this.sPictureUrl = "";
        this.sPresenterNick = "";
        this.lPresenterYYId = lPresenterYYId;
        this.lPresenterUid = lPresenterUid;
        this.iPlatform = iPlatform;
        this.sAction = sAction;
        this.sTitle = sTitle;
        this.sContent = sContent;
        this.sImageUrl = sImageUrl;
        this.lFromUid = lFromUid;
        this.sFromNick = sFromNick;
        this.sLiveScreenshot = sLiveScreenshot;
        this.sPageLink = sPageLink;
        this.iShareType = iShareType;
        this.sPictureUrl = sPictureUrl;
        this.sPresenterNick = sPresenterNick;
        this.iAttendeeCount = iAttendeeCount;
    }

    public String className() {
        return "HUYA.LiveShareInfo";
    }

    /**
     * Writes all fifteen fields with their names into sb at the given indent level, following tag
     * order.
     */
    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(this.lPresenterYYId, "lPresenterYYId");
        jceDisplayer.display(this.lPresenterUid, "lPresenterUid");
        jceDisplayer.display(this.iPlatform, "iPlatform");
        jceDisplayer.display(this.sAction, "sAction");
        jceDisplayer.display(this.sTitle, "sTitle");
        jceDisplayer.display(this.sContent, "sContent");
        jceDisplayer.display(this.sImageUrl, "sImageUrl");
        jceDisplayer.display(this.lFromUid, "lFromUid");
        jceDisplayer.display(this.sFromNick, "sFromNick");
        jceDisplayer.display(this.sLiveScreenshot, "sLiveScreenshot");
        jceDisplayer.display(this.sPageLink, "sPageLink");
        jceDisplayer.display(this.iShareType, "iShareType");
        jceDisplayer.display(this.sPictureUrl, "sPictureUrl");
        jceDisplayer.display(this.sPresenterNick, "sPresenterNick");
        jceDisplayer.display(this.iAttendeeCount, "iAttendeeCount");
    }

    /**
     * Needs the exact class; a subclass instance with identical fields still compares unequal.
     */
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || LiveShareInfo.class != obj.getClass()) {
            return false;
        }
        LiveShareInfo liveShareInfo = (LiveShareInfo) obj;
        // Compares all fifteen fields in tag order, nullable strings included, through
        // JceUtil.equals.
        if (JceUtil.equals(this.lPresenterYYId, liveShareInfo.lPresenterYYId) && JceUtil.equals(this.lPresenterUid, liveShareInfo.lPresenterUid) && JceUtil.equals(this.iPlatform, liveShareInfo.iPlatform) && JceUtil.equals(this.sAction, liveShareInfo.sAction) && JceUtil.equals(this.sTitle, liveShareInfo.sTitle) && JceUtil.equals(this.sContent, liveShareInfo.sContent) && JceUtil.equals(this.sImageUrl, liveShareInfo.sImageUrl) && JceUtil.equals(this.lFromUid, liveShareInfo.lFromUid) && JceUtil.equals(this.sFromNick, liveShareInfo.sFromNick) && JceUtil.equals(this.sLiveScreenshot, liveShareInfo.sLiveScreenshot) && JceUtil.equals(this.sPageLink, liveShareInfo.sPageLink) && JceUtil.equals(this.iShareType, liveShareInfo.iShareType) && JceUtil.equals(this.sPictureUrl, liveShareInfo.sPictureUrl) && JceUtil.equals(this.sPresenterNick, liveShareInfo.sPresenterNick) && JceUtil.equals(this.iAttendeeCount, liveShareInfo.iAttendeeCount)) {
            return true;
        }
        return false;
    }

    public String fullClassName() {
        return "com.duowan.HUYA.LiveShareInfo";
    }

    /**
     * Hashes the same fifteen fields in the same order as equals, keeping equal objects at equal
     * hashes; Arrays.hashCode combines them as 31 * result + element, starting at 1.
     */
    public int hashCode() {
        int[] hashes = {JceUtil.hashCode(this.lPresenterYYId), JceUtil.hashCode(this.lPresenterUid), JceUtil.hashCode(this.iPlatform), JceUtil.hashCode(this.sAction), JceUtil.hashCode(this.sTitle), JceUtil.hashCode(this.sContent), JceUtil.hashCode(this.sImageUrl), JceUtil.hashCode(this.lFromUid), JceUtil.hashCode(this.sFromNick), JceUtil.hashCode(this.sLiveScreenshot), JceUtil.hashCode(this.sPageLink), JceUtil.hashCode(this.iShareType), JceUtil.hashCode(this.sPictureUrl), JceUtil.hashCode(this.sPresenterNick), JceUtil.hashCode(this.iAttendeeCount)};
        return Arrays.hashCode(hashes);
    }

    /**
     * Numeric tags fall back to the current field value when absent; for example, a stream with
     * only tag 2 = 3 read into a fresh instance sets iPlatform to 3 and leaves the other numeric
     * fields at 0.
     */
    public void readFrom(JceInputStream jceInputStream) {
        this.lPresenterYYId = jceInputStream.read(this.lPresenterYYId, 0, false);
        this.lPresenterUid = jceInputStream.read(this.lPresenterUid, 1, false);
        this.iPlatform = jceInputStream.read(this.iPlatform, 2, false);
        // String reads get no fallback value, so the constructor's empty strings are always
        // replaced by whatever readString returns.
        this.sAction = jceInputStream.readString(3, false);
        this.sTitle = jceInputStream.readString(4, false);
        this.sContent = jceInputStream.readString(5, false);
        this.sImageUrl = jceInputStream.readString(6, false);
        this.lFromUid = jceInputStream.read(this.lFromUid, 7, false);
        this.sFromNick = jceInputStream.readString(8, false);
        this.sLiveScreenshot = jceInputStream.readString(9, false);
        this.sPageLink = jceInputStream.readString(10, false);
        this.iShareType = jceInputStream.read(this.iShareType, 11, false);
        this.sPictureUrl = jceInputStream.readString(12, false);
        this.sPresenterNick = jceInputStream.readString(13, false);
        this.iAttendeeCount = jceInputStream.read(this.iAttendeeCount, 14, false);
    }

    /**
     * Numeric tags 0, 1, 2, 7, 11 and 14 are always written, while each string tag appears only
     * when its field is non-null, so the encoding can have gaps in the tag sequence.
     */
    public void writeTo(JceOutputStream jceOutputStream) {
        jceOutputStream.write(this.lPresenterYYId, 0);
        jceOutputStream.write(this.lPresenterUid, 1);
        jceOutputStream.write(this.iPlatform, 2);
        // Each string is read into a local once, so the null check and the write use the same
        // value.
        String action = this.sAction;
        if (action != null) {
            jceOutputStream.write(action, 3);
        }
        String title = this.sTitle;
        if (title != null) {
            jceOutputStream.write(title, 4);
        }
        String content = this.sContent;
        if (content != null) {
            jceOutputStream.write(content, 5);
        }
        String imageUrl = this.sImageUrl;
        if (imageUrl != null) {
            jceOutputStream.write(imageUrl, 6);
        }
        jceOutputStream.write(this.lFromUid, 7);
        String fromNick = this.sFromNick;
        if (fromNick != null) {
            jceOutputStream.write(fromNick, 8);
        }
        String liveScreenshot = this.sLiveScreenshot;
        if (liveScreenshot != null) {
            jceOutputStream.write(liveScreenshot, 9);
        }
        String pageLink = this.sPageLink;
        if (pageLink != null) {
            jceOutputStream.write(pageLink, 10);
        }
        // iShareType is written between the string tags so the tags still come out in ascending
        // order.
        jceOutputStream.write(this.iShareType, 11);
        String pictureUrl = this.sPictureUrl;
        if (pictureUrl != null) {
            jceOutputStream.write(pictureUrl, 12);
        }
        String presenterNick = this.sPresenterNick;
        if (presenterNick != null) {
            jceOutputStream.write(presenterNick, 13);
        }
        jceOutputStream.write(this.iAttendeeCount, 14);
    }

    public int describeContents() {
        return 0;
    }

    /**
     * Sends the JCE encoding as a single byte array; flags are ignored.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    public static final Creator<LiveShareInfo> CREATOR = new Creator<LiveShareInfo>() {
        // Rebuilds the object from the byte array written by writeToParcel; strings absent from
        // those bytes are not restored to the constructor's empty strings, because readFrom
        // assigns readString's result for every string tag.
        public LiveShareInfo createFromParcel(Parcel parcel) {
            byte[] bytes = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(bytes);
            LiveShareInfo liveShareInfo = new LiveShareInfo();
            liveShareInfo.readFrom(jceInputStream);
            return liveShareInfo;
        }

        public LiveShareInfo[] newArray(int size) {
            return new LiveShareInfo[size];
        }
    };

    /**
     * Object.clone gives a shallow copy; the String fields are immutable, so sharing them between
     * copies has no visible effect. Returns null if super.clone throws.
     */
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException unused) {
            return null;
        }
    }
}
