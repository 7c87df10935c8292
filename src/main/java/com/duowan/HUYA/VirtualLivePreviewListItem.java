/*
 * Describes one preview list entry, an id, an attendee count and six strings, as a JCE struct with
 * tags 0 to 7. writeTo emits the fields in tag order and readFrom reads them back in that same
 * order; writeToParcel and CREATOR carry the encoding through a Parcel as one byte array, while
 * display, equals and hashCode cover the same eight fields.
 */
package com.duowan.HUYA;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class VirtualLivePreviewListItem extends JceStruct implements Cloneable, Parcelable {
    /**
     * Decodes the byte array that writeToParcel wrote into a new item through readFrom.
     */
    public static final Parcelable.Creator<VirtualLivePreviewListItem> CREATOR = new Parcelable.Creator<VirtualLivePreviewListItem>() {

        @Override
        public VirtualLivePreviewListItem createFromParcel(Parcel parcel) {
            byte[] bytes = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(bytes);
            VirtualLivePreviewListItem virtualLivePreviewListItem = new VirtualLivePreviewListItem();
            virtualLivePreviewListItem.readFrom(jceInputStream);
            return virtualLivePreviewListItem;
        }

        @Override
        public VirtualLivePreviewListItem[] newArray(int size) {
            return new VirtualLivePreviewListItem[size];
        }
    };
    /**
     * The six strings start empty, not null, so a freshly built item writes all eight tags.
     */
    public String sAction = "";
    public String sCoverUrl = "";
    public String sLiveDesc = "";
    public String sPreviewStreamUrl = "";
    public String sThemeName = "";
    public String sTitle = "";
    /**
     * Kept as an int at tag 3; nothing here checks its range.
     */
    public int iAttendeeCount = 0;
    public long lId = 0;

    /**
     * Each setter call stores the field's own initializer, so the default item has id 0, count 0
     * and empty strings.
     */
    public VirtualLivePreviewListItem() {
        setLId(this.lId);
        setSTitle(this.sTitle);
        setSThemeName(this.sThemeName);
        setIAttendeeCount(this.iAttendeeCount);
        setSCoverUrl(this.sCoverUrl);
        setSPreviewStreamUrl(this.sPreviewStreamUrl);
        setSAction(this.sAction);
        setSLiveDesc(this.sLiveDesc);
    }

    /**
     * Arguments map one to one onto tags 0 to 7 in parameter order; null strings are accepted and
     * later left out of the encoding.
     */
    public VirtualLivePreviewListItem(long lId, String sTitle, String sThemeName, int iAttendeeCount, String sCoverUrl, String sPreviewStreamUrl, String sAction, String sLiveDesc) {
        setLId(lId);
        setSTitle(sTitle);
        setSThemeName(sThemeName);
        setIAttendeeCount(iAttendeeCount);
        setSCoverUrl(sCoverUrl);
        setSPreviewStreamUrl(sPreviewStreamUrl);
        setSAction(sAction);
        setSLiveDesc(sLiveDesc);
    }

    @Override
    public int describeContents() {
        // Returns 0 because the parcel holds only a byte array and no file descriptors.
        return 0;
    }

    public String className() {
        return "HUYA.VirtualLivePreviewListItem";
    }

    public long getLId() {
        return this.lId;
    }

    public void setLId(long lId) {
        this.lId = lId;
    }

    public String getSTitle() {
        return this.sTitle;
    }

    public void setSTitle(String sTitle) {
        this.sTitle = sTitle;
    }

    public String getSThemeName() {
        return this.sThemeName;
    }

    public void setSThemeName(String sThemeName) {
        this.sThemeName = sThemeName;
    }

    public int getIAttendeeCount() {
        return this.iAttendeeCount;
    }

    public void setIAttendeeCount(int iAttendeeCount) {
        this.iAttendeeCount = iAttendeeCount;
    }

    public String getSCoverUrl() {
        return this.sCoverUrl;
    }

    public void setSCoverUrl(String sCoverUrl) {
        this.sCoverUrl = sCoverUrl;
    }

    public String getSPreviewStreamUrl() {
        return this.sPreviewStreamUrl;
    }

    public void setSPreviewStreamUrl(String sPreviewStreamUrl) {
        this.sPreviewStreamUrl = sPreviewStreamUrl;
    }

    public String getSAction() {
        return this.sAction;
    }

    public void setSAction(String sAction) {
        this.sAction = sAction;
    }

    public String getSLiveDesc() {
        return this.sLiveDesc;
    }

    public void setSLiveDesc(String sLiveDesc) {
        this.sLiveDesc = sLiveDesc;
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        // lId and iAttendeeCount, at tags 0 and 3, are written every time; each string is written
        // only when non-null.
        jceOutputStream.write(this.lId, 0);
        String sTitle = this.sTitle;
        // Skipping a null string leaves a gap in the tags; a null sTitle, for example, yields tags
        // 0, 2, 3, 4, 5, 6 and 7.
        if (sTitle != null) {
            jceOutputStream.write(sTitle, 1);
        }
        String sThemeName = this.sThemeName;
        if (sThemeName != null) {
            jceOutputStream.write(sThemeName, 2);
        }
        // Sits between the theme name and the cover URL so the write order matches the order
        // readFrom reads in.
        jceOutputStream.write(this.iAttendeeCount, 3);
        String sCoverUrl = this.sCoverUrl;
        if (sCoverUrl != null) {
            jceOutputStream.write(sCoverUrl, 4);
        }
        String sPreviewStreamUrl = this.sPreviewStreamUrl;
        if (sPreviewStreamUrl != null) {
            jceOutputStream.write(sPreviewStreamUrl, 5);
        }
        String sAction = this.sAction;
        if (sAction != null) {
            jceOutputStream.write(sAction, 6);
        }
        String sLiveDesc = this.sLiveDesc;
        if (sLiveDesc != null) {
            jceOutputStream.write(sLiveDesc, 7);
        }
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    @Override
    public void display(StringBuilder sb, int level) {
        // Prints the eight fields in tag order, each labelled with its field name.
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(this.lId, "lId");
        jceDisplayer.display(this.sTitle, "sTitle");
        jceDisplayer.display(this.sThemeName, "sThemeName");
        jceDisplayer.display(this.iAttendeeCount, "iAttendeeCount");
        jceDisplayer.display(this.sCoverUrl, "sCoverUrl");
        jceDisplayer.display(this.sPreviewStreamUrl, "sPreviewStreamUrl");
        jceDisplayer.display(this.sAction, "sAction");
        jceDisplayer.display(this.sLiveDesc, "sLiveDesc");
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || VirtualLivePreviewListItem.class != obj.getClass()) {
            return false;
        }
        VirtualLivePreviewListItem virtualLivePreviewListItem = (VirtualLivePreviewListItem) obj;
        // Comparison runs in tag order and stops at the first field that differs.
        if (!JceUtil.equals(this.lId, virtualLivePreviewListItem.lId) || !JceUtil.equals(this.sTitle, virtualLivePreviewListItem.sTitle) || !JceUtil.equals(this.sThemeName, virtualLivePreviewListItem.sThemeName) || !JceUtil.equals(this.iAttendeeCount, virtualLivePreviewListItem.iAttendeeCount) || !JceUtil.equals(this.sCoverUrl, virtualLivePreviewListItem.sCoverUrl) || !JceUtil.equals(this.sPreviewStreamUrl, virtualLivePreviewListItem.sPreviewStreamUrl) || !JceUtil.equals(this.sAction, virtualLivePreviewListItem.sAction) || !JceUtil.equals(this.sLiveDesc, virtualLivePreviewListItem.sLiveDesc)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        // Folds eight per-field hashes with Arrays.hashCode over the fields equals uses, so equal
        // items hash alike.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.lId), JceUtil.hashCode(this.sTitle), JceUtil.hashCode(this.sThemeName), JceUtil.hashCode(this.iAttendeeCount), JceUtil.hashCode(this.sCoverUrl), JceUtil.hashCode(this.sPreviewStreamUrl), JceUtil.hashCode(this.sAction), JceUtil.hashCode(this.sLiveDesc)});
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        // Each numeric field passes its current value in with its tag, and each string is read as
        // not required, mirroring writeTo, where strings can be absent.
        setLId(jceInputStream.read(this.lId, 0, false));
        setSTitle(jceInputStream.readString(1, false));
        setSThemeName(jceInputStream.readString(2, false));
        setIAttendeeCount(jceInputStream.read(this.iAttendeeCount, 3, false));
        setSCoverUrl(jceInputStream.readString(4, false));
        setSPreviewStreamUrl(jceInputStream.readString(5, false));
        setSAction(jceInputStream.readString(6, false));
        setSLiveDesc(jceInputStream.readString(7, false));
    }

    @Override
    public Object clone() {
        try {
            // Delegates to the superclass clone; if that throws CloneNotSupportedException the
            // caller gets null, not an exception.
            return (VirtualLivePreviewListItem) super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    /**
     * Returns the package-qualified Java name, while className returns the shorter name without
     * the com.duowan prefix.
     */
    public String fullClassName() {
        return "com.duowan.HUYA.VirtualLivePreviewListItem";
    }
}
