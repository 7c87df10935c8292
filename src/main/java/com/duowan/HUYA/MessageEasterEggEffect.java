/*
 * Holds the configuration for an easter egg's effect: two leading strings, two ints for wait time
 * and style, then five popup strings. They are encoded under JCE tags 0 to 8 in declaration order.
 * Seven of the nine fields are nullable strings, and writeTo writes only the non-null ones, so the
 * encoded size depends on how many are set. writeToParcel and CREATOR pass the instance through
 * those same JCE bytes. equals and hashCode compare all nine fields.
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

/**
 * 彩蛋效果信息
 */
public class MessageEasterEggEffect extends JceStruct implements Cloneable, Parcelable {

    @Nullable
    public String sAction = "";

    @Nullable
    public String sUAFilter = "";

    /**
     * Tag 2 and tag 3 below are the only primitive fields, so they are always written.
     */
    public int iPopupWaitTime = 0;

    public int iPopupStyle = 0;

    @Nullable
    public String sPopupIcon = "";

    @Nullable
    public String sPopupImage = "";

    @Nullable
    public String sPopupTitle = "";

    @Nullable
    public String sPopupContent = "";

    @Nullable
    public String sPopupButton = "";

    public MessageEasterEggEffect() {
    }

    /**
     * Shallow copy. Every field is an int or a String, so nothing mutable is shared.
     */
    public Object clone() {
        Object o = null;
        {
            try {
                o = super.clone();
            } catch (CloneNotSupportedException e) {
        		;
            }

            return o;
        }
    }

    /**
     * Appends the nine fields with name labels at the given indent level, in the same order as
     * their tags.
     */
    public void display(StringBuilder builder, int level) {
        JceDisplayer displayer = new JceDisplayer(builder, level);
        displayer.display(this.sAction, "sAction");
        displayer.display(this.sUAFilter, "sUAFilter");
        displayer.display(this.iPopupWaitTime, "iPopupWaitTime");
        displayer.display(this.iPopupStyle, "iPopupStyle");
        displayer.display(this.sPopupIcon, "sPopupIcon");
        displayer.display(this.sPopupImage, "sPopupImage");
        displayer.display(this.sPopupTitle, "sPopupTitle");
        displayer.display(this.sPopupContent, "sPopupContent");
        displayer.display(this.sPopupButton, "sPopupButton");
    }

    /**
     * Exact class comparison. The instances are equal only when all nine field checks inside the
     * labeled block pass.
     */
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (o == null) {
            return false;
        } else if (MessageEasterEggEffect.class != o.getClass()) {
            return false;
        } else {
            fieldsMatch:
            {
                MessageEasterEggEffect other = (MessageEasterEggEffect) o;
                if (JceUtil.equals(this.sAction, other.sAction) && JceUtil.equals(this.sUAFilter, other.sUAFilter) && JceUtil.equals(this.iPopupWaitTime, other.iPopupWaitTime) && JceUtil.equals(this.iPopupStyle, other.iPopupStyle) && JceUtil.equals(this.sPopupIcon, other.sPopupIcon) && JceUtil.equals(this.sPopupImage, other.sPopupImage) && JceUtil.equals(this.sPopupTitle, other.sPopupTitle) && JceUtil.equals(this.sPopupContent, other.sPopupContent) && JceUtil.equals(this.sPopupButton, other.sPopupButton)) {
                    break fieldsMatch;
                }

                return false;
            }

            return true;
        }
    }

    public int hashCode() {
        // The order of the nine entries matters to Arrays.hashCode, which computes h = 31*h +
        // value from h = 1. For example, entries 2 and 3 give 1026, while 3 and 2 give 1057.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.sAction),
        								 JceUtil.hashCode(this.sUAFilter),
        								 JceUtil.hashCode(this.iPopupWaitTime),
        								 JceUtil.hashCode(this.iPopupStyle),
        								 JceUtil.hashCode(this.sPopupIcon),
        								 JceUtil.hashCode(this.sPopupImage),
        								 JceUtil.hashCode(this.sPopupTitle),
        								 JceUtil.hashCode(this.sPopupContent),
        								 JceUtil.hashCode(this.sPopupButton)
        								 });
    }

    /**
     * Reads tags 0 to 8 in order. The two int reads pass their current values as defaults, so a
     * missing tag on a fresh instance leaves 0.
     */
    public void readFrom(JceInputStream stream) {
        this.sAction = stream.readString(0, false);
        this.sUAFilter = stream.readString(1, false);
        this.iPopupWaitTime = stream.read(this.iPopupWaitTime, 2, false);
        this.iPopupStyle = stream.read(this.iPopupStyle, 3, false);
        this.sPopupIcon = stream.readString(4, false);
        this.sPopupImage = stream.readString(5, false);
        this.sPopupTitle = stream.readString(6, false);
        this.sPopupContent = stream.readString(7, false);
        this.sPopupButton = stream.readString(8, false);
    }

    /**
     * A default instance, whose strings are all empty rather than null, writes all nine tags.
     * Setting only sPopupIcon to null drops tag 4 and keeps the rest.
     */
    public void writeTo(JceOutputStream stream) {
        if (this.sAction != null) {
            stream.write(this.sAction, 0);
        }

        if (this.sUAFilter != null) {
            stream.write(this.sUAFilter, 1);
        }

        stream.write(this.iPopupWaitTime, 2);
        stream.write(this.iPopupStyle, 3);
        if (this.sPopupIcon != null) {
            stream.write(this.sPopupIcon, 4);
        }

        if (this.sPopupImage != null) {
            stream.write(this.sPopupImage, 5);
        }

        if (this.sPopupTitle != null) {
            stream.write(this.sPopupTitle, 6);
        }

        if (this.sPopupContent != null) {
            stream.write(this.sPopupContent, 7);
        }

        if (this.sPopupButton != null) {
            stream.write(this.sPopupButton, 8);
        }

    }

    /**
     * Stores the values as given with no null checks. Any null string just omits its tag on write.
     */
    public MessageEasterEggEffect(String sAction, String sUAFilter, int iPopupWaitTime, int iPopupStyle, String sPopupIcon, String sPopupImage, String sPopupTitle, String sPopupContent, String sPopupButton) {
        this.sAction = sAction;
        this.sUAFilter = sUAFilter;
        this.iPopupWaitTime = iPopupWaitTime;
        this.iPopupStyle = iPopupStyle;
        this.sPopupIcon = sPopupIcon;
        this.sPopupImage = sPopupImage;
        this.sPopupTitle = sPopupTitle;
        this.sPopupContent = sPopupContent;
        this.sPopupButton = sPopupButton;
    }

    public String className() {
        return "HUYA.MessageEasterEggEffect";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.MessageEasterEggEffect";
    }

    public int describeContents() {
        return 0;
    }

    /**
     * flags is not used. The whole state travels as the single byte array produced by writeTo.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        this.writeTo(jceOutputStream);
        byte[] bytes = jceOutputStream.toByteArray();
        parcel.writeByteArray(bytes);
    }

    public static final Parcelable.Creator<MessageEasterEggEffect> CREATOR = new Parcelable.Creator<MessageEasterEggEffect>() {
        // Must read the byte array at the same parcel position where writeToParcel wrote it, then
        // decodes it through readFrom into a new instance.
        public MessageEasterEggEffect createFromParcel(Parcel parcel) {
            byte[] bytes = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(bytes);
            MessageEasterEggEffect effect = new MessageEasterEggEffect();
            effect.readFrom(jceInputStream);
            return effect;
        }

        // Used by Parcel to create typed arrays. Each element starts as null.
        public MessageEasterEggEffect[] newArray(int size) {
            return new MessageEasterEggEffect[size];
        }
    };
}
