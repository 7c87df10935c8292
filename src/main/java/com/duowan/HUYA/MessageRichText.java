package com.duowan.HUYA;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;

/**
 * MessageRichText: struct carried inside other messages; tags follow the field order, 0 first.
 */
public class MessageRichText extends JceStruct implements Cloneable, Parcelable {
    /** action url opened on click */
    @Nullable
    public String sAction = "";
    @Nullable
    public ArrayList<MessageRichTextItem> vContent = null;
    @Nullable
    public String sImage = "";
    public int iDarkBackgroundColor = 0;
    public int iBrightBackgroundColor = 0;
    public int iDarkBorderColor = 0;
    public int iBrightBorderColor = 0;
    /** client user-agent filter the message is meant for */
    @Nullable
    public String sUAFilter = "";

    // Prototypes that tell the stream which types to decode.
    public static ArrayList<MessageRichTextItem> cache_vContent = null;

    public MessageRichText() {
    }

    public MessageRichText(String sAction, ArrayList<MessageRichTextItem> vContent, String sImage, int iDarkBackgroundColor, int iBrightBackgroundColor, int iDarkBorderColor, int iBrightBorderColor) {
        this.sAction = sAction;
        this.vContent = vContent;
        this.sImage = sImage;
        this.iDarkBackgroundColor = iDarkBackgroundColor;
        this.iBrightBackgroundColor = iBrightBackgroundColor;
        this.iDarkBorderColor = iDarkBorderColor;
        this.iBrightBorderColor = iBrightBorderColor;
    }

    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer _ds = new JceDisplayer(sb, level);
        _ds.display(this.sAction, "sAction");
        _ds.display(this.vContent, "vContent");
        _ds.display(this.sImage, "sImage");
        _ds.display(this.iDarkBackgroundColor, "iDarkBackgroundColor");
        _ds.display(this.iBrightBackgroundColor, "iBrightBackgroundColor");
        _ds.display(this.iDarkBorderColor, "iDarkBorderColor");
        _ds.display(this.iBrightBorderColor, "iBrightBorderColor");
        _ds.display(this.sUAFilter, "sUAFilter");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || MessageRichText.class != o.getClass()) {
            return false;
        }
        MessageRichText t = (MessageRichText) o;
        return JceUtil.equals(this.sAction, t.sAction)
                && JceUtil.equals(this.vContent, t.vContent)
                && JceUtil.equals(this.sImage, t.sImage)
                && JceUtil.equals(this.iDarkBackgroundColor, t.iDarkBackgroundColor)
                && JceUtil.equals(this.iBrightBackgroundColor, t.iBrightBackgroundColor)
                && JceUtil.equals(this.iDarkBorderColor, t.iDarkBorderColor)
                && JceUtil.equals(this.iBrightBorderColor, t.iBrightBorderColor)
                && JceUtil.equals(this.sUAFilter, t.sUAFilter);
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.sAction), JceUtil.hashCode(this.vContent), JceUtil.hashCode(this.sImage), JceUtil.hashCode(this.iDarkBackgroundColor), JceUtil.hashCode(this.iBrightBackgroundColor), JceUtil.hashCode(this.iDarkBorderColor), JceUtil.hashCode(this.iBrightBorderColor), JceUtil.hashCode(this.sUAFilter)});
    }

    public void readFrom(JceInputStream _is) {
        this.sAction = _is.readString(0, false);
        if (cache_vContent == null) {
            cache_vContent = new ArrayList<>(Collections.singletonList(new MessageRichTextItem()));
        }
        this.vContent = _is.read(cache_vContent, 1, false);
        this.sImage = _is.readString(2, false);
        this.iDarkBackgroundColor = _is.read(this.iDarkBackgroundColor, 3, false);
        this.iBrightBackgroundColor = _is.read(this.iBrightBackgroundColor, 4, false);
        this.iDarkBorderColor = _is.read(this.iDarkBorderColor, 5, false);
        this.iBrightBorderColor = _is.read(this.iBrightBorderColor, 6, false);
        this.sUAFilter = _is.readString(7, false);
    }

    public void writeTo(JceOutputStream _os) {
        if (this.sAction != null) {
            _os.write(this.sAction, 0);
        }
        if (this.vContent != null) {
            _os.write(this.vContent, 1);
        }
        if (this.sImage != null) {
            _os.write(this.sImage, 2);
        }
        _os.write(this.iDarkBackgroundColor, 3);
        _os.write(this.iBrightBackgroundColor, 4);
        _os.write(this.iDarkBorderColor, 5);
        _os.write(this.iBrightBorderColor, 6);
        if (this.sUAFilter != null) {
            _os.write(this.sUAFilter, 7);
        }
    }

    public int describeContents() {
        return 0;
    }

    /** The struct travels as its JCE bytes, read back by CREATOR. */
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        parcel.writeByteArray(_os.toByteArray());
    }

    public static final Parcelable.Creator<MessageRichText> CREATOR = new Parcelable.Creator<MessageRichText>() {
        public MessageRichText createFromParcel(Parcel parcel) {
            JceInputStream _is = new JceInputStream();
            _is.warp(parcel.createByteArray());
            MessageRichText result = new MessageRichText();
            result.readFrom(_is);
            return result;
        }

        public MessageRichText[] newArray(int size) {
            return new MessageRichText[size];
        }
    };

    public String className() {
        return "HUYA.MessageRichText";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.MessageRichText";
    }
}
