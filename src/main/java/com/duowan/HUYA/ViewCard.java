/*
 * Holds one card's fields and moves them through the JCE tagged binary format. writeTo emits each
 * field under a fixed tag from 0 to 8, and readFrom reads the same tags back, so the two must stay
 * in step whenever a field is added or renumbered. Android parceling reuses this path: it wraps
 * the encoded bytes in a Parcel and decodes them into a new instance. display, equals and hashCode
 * walk the same nine fields, and readFrom relies on static template objects shared by every
 * instance.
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

public class ViewCard extends JceStruct implements Cloneable, Parcelable {
    /**
     * Primitive, so writeTo always emits it at tag 0, while the reference fields below are left
     * out of the output when null.
     */
    public int iStyle = 0;

    @Nullable
    public String sId = "";

    @Nullable
    public IconText tTitle = null;

    @Nullable
    public String sImage = "";

    @Nullable
    public String sAction = "";

    @Nullable
    public String sTrace = "";

    @Nullable
    public ViewSize tSize = null;

    @Nullable
    public ViewData tData = null;

    @Nullable
    public ViewPart tPart = null;

    public ViewCard() {
    }

    /**
     * Returns whatever super.clone produces, or null if that throws CloneNotSupportedException, so
     * callers must cast the result and check it for null.
     */
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    public ViewCard(int iStyle, String sId, IconText tTitle, String sImage, String sAction, String sTrace, ViewSize tSize, ViewData tData, ViewPart tPart) {
        this.iStyle = iStyle;
        this.sId = sId;
        this.tTitle = tTitle;
        this.sImage = sImage;
        this.sAction = sAction;
        this.sTrace = sTrace;
        this.tSize = tSize;
        this.tData = tData;
        this.tPart = tPart;
    }

    public String className() {
        return "HUYA.ViewCard";
    }
    public String fullClassName() {
        return "com.duowan.HUYA.ViewCard";
    }
    /**
     * Writes the non-null fields in tag order 0 to 8. A null field leaves no tag in the output, so
     * a reader sees that field as absent rather than as an explicit null.
     */
    public void writeTo(JceOutputStream jceOutputStream) {
        jceOutputStream.write(this.iStyle, 0);
        String sId = this.sId;
        if (sId != null) {
            jceOutputStream.write(sId, 1);
        }
        IconText iconText = this.tTitle;
        if (iconText != null) {
            jceOutputStream.write(iconText, 2);
        }
        String sImage = this.sImage;
        if (sImage != null) {
            jceOutputStream.write(sImage, 3);
        }
        String sAction = this.sAction;
        if (sAction != null) {
            jceOutputStream.write(sAction, 4);
        }
        String sTrace = this.sTrace;
        if (sTrace != null) {
            jceOutputStream.write(sTrace, 5);
        }
        ViewSize viewSize = this.tSize;
        if (viewSize != null) {
            jceOutputStream.write(viewSize, 6);
        }
        ViewData viewData = this.tData;
        if (viewData != null) {
            jceOutputStream.write(viewData, 7);
        }
        ViewPart viewPart = this.tPart;
        if (viewPart != null) {
            jceOutputStream.write(viewPart, 8);
        }
    }

    /**
     * Appends each field, labelled with its name, to the builder at the given nesting level, in
     * the same order as the tags.
     */
    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(this.iStyle, "iStyle");
        jceDisplayer.display(this.sId, "sId");
        jceDisplayer.display(this.tTitle, "tTitle");
        jceDisplayer.display(this.sImage, "sImage");
        jceDisplayer.display(this.sAction, "sAction");
        jceDisplayer.display(this.sTrace, "sTrace");
        jceDisplayer.display(this.tSize, "tSize");
        jceDisplayer.display(this.tData, "tData");
        jceDisplayer.display(this.tPart, "tPart");
    }

    /**
     * Compares all nine fields through JceUtil.equals. The exact class check means an instance of
     * a subclass is never equal to a ViewCard.
     */
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || ViewCard.class != obj.getClass()) {
            return false;
        }
        ViewCard viewCard = (ViewCard) obj;
        return JceUtil.equals(this.iStyle, viewCard.iStyle) && JceUtil.equals(this.sId, viewCard.sId) && JceUtil.equals(this.tTitle, viewCard.tTitle) && JceUtil.equals(this.sImage, viewCard.sImage) && JceUtil.equals(this.sAction, viewCard.sAction) && JceUtil.equals(this.sTrace, viewCard.sTrace) && JceUtil.equals(this.tSize, viewCard.tSize) && JceUtil.equals(this.tData, viewCard.tData) && JceUtil.equals(this.tPart, viewCard.tPart);
    }

    /**
     * Hashes the same nine fields in the same order that equals compares them, so two equal cards
     * produce the same hash.
     */
    public int hashCode() {
        return Arrays.hashCode(new Object[]{Integer.valueOf(JceUtil.hashCode(this.iStyle)), Integer.valueOf(JceUtil.hashCode(this.sId)), Integer.valueOf(JceUtil.hashCode(this.tTitle)), Integer.valueOf(JceUtil.hashCode(this.sImage)), Integer.valueOf(JceUtil.hashCode(this.sAction)), Integer.valueOf(JceUtil.hashCode(this.sTrace)), Integer.valueOf(JceUtil.hashCode(this.tSize)), Integer.valueOf(JceUtil.hashCode(this.tData)), Integer.valueOf(JceUtil.hashCode(this.tPart))});
    }

    /**
     * Reads tags 0 to 8 as optional, matching the tags writeTo uses. The static template for each
     * nested struct is created on the first call and then reused by every instance on every later
     * call.
     */
    public void readFrom(JceInputStream jceInputStream) {
        this.iStyle = jceInputStream.read(this.iStyle, 0, false);
        this.sId = jceInputStream.readString(1, false);
        if (cache_tTitle == null) {
            cache_tTitle = new IconText();
        }
        this.tTitle = jceInputStream.read(cache_tTitle, 2, false);
        this.sImage = jceInputStream.readString(3, false);
        this.sAction = jceInputStream.readString(4, false);
        this.sTrace = jceInputStream.readString(5, false);
        if (cache_tSize == null) {
            cache_tSize = new ViewSize();
        }
        this.tSize = jceInputStream.read(cache_tSize, 6, false);
        if (cache_tData == null) {
            cache_tData = new ViewData();
        }
        this.tData = jceInputStream.read(cache_tData, 7, false);
        if (cache_tPart == null) {
            cache_tPart = new ViewPart();
        }
        this.tPart = jceInputStream.read(cache_tPart, 8, false);
    }

    // Template instances that tell the stream which struct type to read
    public static IconText cache_tTitle;
    public static ViewSize cache_tSize;
    public static ViewData cache_tData;
    public static ViewPart cache_tPart;

    public int describeContents() {
        return 0;
    }
    /**
     * Encodes the whole card with writeTo and stores the result as one byte array; the flags
     * argument is not used.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }
    public static final Creator<ViewCard> CREATOR = new Creator<ViewCard>() {
        // Reverses writeToParcel: it takes the byte array, wraps it in a JceInputStream and fills
        // a fresh card through readFrom. The parcel content therefore follows the JCE tags rather
        // than any Parcel field order.
        public ViewCard createFromParcel(Parcel parcel) {
            byte[] bytes = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(bytes);
            ViewCard viewCard = new ViewCard();
            viewCard.readFrom(jceInputStream);
            return viewCard;
        }
        public ViewCard[] newArray(int size) {
            return new ViewCard[size];
        }
    };
}
