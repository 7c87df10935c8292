/*
 * Models a tag entry of eight strings, three ints and one nested QuickTagGuide, serialized as JCE
 * tags 0 through 10 plus tag 12 for iStatus. readFrom and writeTo must list the same tag for each
 * field. The Parcelable methods reuse that codec by writing the encoded bytes as one array and
 * decoding them into a new instance. The static cache_tGuide is shared by all instances and is
 * created on the first read as the template for the nested guide read.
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

public class QuickTag extends JceStruct implements Cloneable, Parcelable {
    /**
     * Static and therefore shared across all QuickTag instances; readFrom fills it in lazily.
     */
    public static QuickTagGuide cache_tGuide = null;
    public int describeContents() {
        return 0;
    }

    @Nullable
    public String sId = "";
    @Nullable
    public String sName = "";
    @Nullable
    public String sAction = "";
    public int iTime = 0;
    @Nullable
    public String sImage = "";
    public int iType = 0;
    @Nullable
    public String sDesc = "";
    @Nullable
    public String sRedDotText = "";
    @Nullable
    public String sDialogText = "";
    /**
     * Absent from the stream whenever it is null, since writeTo skips it.
     */
    @Nullable
    public QuickTagGuide tGuide = null;
    @Nullable
    public String sActivityId = "";
    public int iStatus = 0;

    /**
     * Keeps the initializers: empty strings, zero ints and a null guide.
     */
    public QuickTag() {
    }

    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    public String className() {
        return "HUYA.QuickTag";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.QuickTag";
    }

    /**
     * Prints fields in the same order as their tags, each labelled with its field name.
     */
    public void display(StringBuilder sb, int level) {
        JceDisplayer jd = new JceDisplayer(sb, level);
        jd.display(this.sId, "sId");
        jd.display(this.sName, "sName");
        jd.display(this.sAction, "sAction");
        jd.display(this.iTime, "iTime");
        jd.display(this.sImage, "sImage");
        jd.display(this.iType, "iType");
        jd.display(this.sDesc, "sDesc");
        jd.display(this.sRedDotText, "sRedDotText");
        jd.display(this.sDialogText, "sDialogText");
        jd.display(this.tGuide, "tGuide");
        jd.display(this.sActivityId, "sActivityId");
        jd.display(this.iStatus, "iStatus");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null) {
            return false;
        }
        if (QuickTag.class != o.getClass()) {
            return false;
        }
        QuickTag msg = (QuickTag) o;
        // All twelve fields take part, the nested guide included via JceUtil.equals; hashCode
        // hashes the same twelve, so equal tags hash alike.
        if (!JceUtil.equals(this.sId, msg.sId) || !JceUtil.equals(this.sName, msg.sName) || !JceUtil.equals(this.sAction, msg.sAction) || !JceUtil.equals(this.iTime, msg.iTime) || !JceUtil.equals(this.sImage, msg.sImage) || !JceUtil.equals(this.iType, msg.iType) || !JceUtil.equals(this.sDesc, msg.sDesc) || !JceUtil.equals(this.sRedDotText, msg.sRedDotText) || !JceUtil.equals(this.sDialogText, msg.sDialogText) || !JceUtil.equals(this.tGuide, msg.tGuide) || !JceUtil.equals(this.sActivityId, msg.sActivityId) || !JceUtil.equals(this.iStatus, msg.iStatus)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.sId), JceUtil.hashCode(this.sName), JceUtil.hashCode(this.sAction), JceUtil.hashCode(this.iTime), JceUtil.hashCode(this.sImage), JceUtil.hashCode(this.iType), JceUtil.hashCode(this.sDesc), JceUtil.hashCode(this.sRedDotText), JceUtil.hashCode(this.sDialogText), JceUtil.hashCode(this.tGuide), JceUtil.hashCode(this.sActivityId), JceUtil.hashCode(this.iStatus)});
    }

    public void readFrom(JceInputStream jis) {
        // String reads take no fallback; the returned value replaces the field outright, hence the
        // @Nullable marks above.
        this.sId = jis.readString(0, false);
        this.sName = jis.readString(1, false);
        this.sAction = jis.readString(2, false);
        // Int reads pass the current value as fallback, so a missing iTime keeps what the object
        // held before the call.
        this.iTime = jis.read(this.iTime, 3, false);
        this.sImage = jis.readString(4, false);
        this.iType = jis.read(this.iType, 5, false);
        this.sDesc = jis.readString(6, false);
        this.sRedDotText = jis.readString(7, false);
        this.sDialogText = jis.readString(8, false);
        // Created once, on the first read that reaches this point, and reused by every later call.
        if (cache_tGuide == null) {
            cache_tGuide = new QuickTagGuide();
        }
        this.tGuide = jis.read(cache_tGuide, 9, false);
        this.sActivityId = jis.readString(10, false);
        // iStatus sits at tag 12, and tag 11 is used by neither readFrom nor writeTo; any new or
        // changed field must keep the two methods on the same number.
        this.iStatus = jis.read(this.iStatus, 12, false);
    }

    public void writeTo(JceOutputStream jos) {
        if (this.sId != null) {
            jos.write(this.sId, 0);
        }
        if (this.sName != null) {
            jos.write(this.sName, 1);
        }
        if (this.sAction != null) {
            jos.write(this.sAction, 2);
        }
        // Ints are always written, while each reference field here is skipped when null.
        jos.write(this.iTime, 3);
        if (this.sImage != null) {
            jos.write(this.sImage, 4);
        }
        jos.write(this.iType, 5);
        if (this.sDesc != null) {
            jos.write(this.sDesc, 6);
        }
        if (this.sRedDotText != null) {
            jos.write(this.sRedDotText, 7);
        }
        if (this.sDialogText != null) {
            jos.write(this.sDialogText, 8);
        }
        if (this.tGuide != null) {
            jos.write(this.tGuide, 9);
        }
        if (this.sActivityId != null) {
            jos.write(this.sActivityId, 10);
        }
        jos.write(this.iStatus, 12);
    }

    /**
     * Assigns all twelve arguments in order without validation; nulls are kept and later omitted
     * by writeTo.
     */
    public QuickTag(String sId, String sName, String sAction, int iTime, String sImage, int iType, String sDesc, String sRedDotText, String sDialogText, QuickTagGuide tGuide, String sActivityId, int iStatus) {
        this.sId = sId;
        this.sName = sName;
        this.sAction = sAction;
        this.iTime = iTime;
        this.sImage = sImage;
        this.iType = iType;
        this.sDesc = sDesc;
        this.sRedDotText = sRedDotText;
        this.sDialogText = sDialogText;
        this.tGuide = tGuide;
        this.sActivityId = sActivityId;
        this.iStatus = iStatus;
    }

    public static final Creator<QuickTag> CREATOR = new Creator<QuickTag>() {
        // Must stay paired with writeToParcel: one byte array carrying the entire JCE encoding,
        // decoded with readFrom into a new instance.
        public QuickTag createFromParcel(Parcel source) {
            byte[] bytes = source.createByteArray();
            JceInputStream input = new JceInputStream();
            input.warp(bytes);
            QuickTag jceStruct = new QuickTag();
            jceStruct.readFrom(input);
            return jceStruct;
        }

        public QuickTag[] newArray(int size) {
            return new QuickTag[size];
        }
    };

    /**
     * Encodes with writeTo into a fresh buffer and stores its bytes as a single array.
     */
    public void writeToParcel(Parcel dest, int flags) {
        JceOutputStream output = new JceOutputStream();
        writeTo(output);
        dest.writeByteArray(output.toByteArray());
    }
}
