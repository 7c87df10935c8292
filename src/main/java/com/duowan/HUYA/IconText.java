/*
 * Describes an icon-and-text item: a style number, an optional StyledText, and icon, image and
 * action strings, carried under JCE tags 0 to 4. readFrom and writeTo must keep the same tag for
 * each field. writeToParcel and CREATOR reuse that encoding by carrying the encoded bytes as a
 * Parcel byte array. readFrom decodes the nested text through the static cache_tText, which is
 * created on the first read and then shared by every instance. equals requires the exact same
 * class and compares all five fields, and hashCode folds the same five fields, so the two stay
 * aligned.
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

public class IconText extends JceStruct implements Cloneable, Parcelable
{
    public int iStyle;
    //展示图标风格
    @Nullable
    public StyledText tText;
    //文案
    @Nullable
    public String sIcon;
    //图标
    @Nullable
    public String sImage;
    //图片地址
    @Nullable
    public String sAction;

    public IconText()
    {
        // Defaults leave tText null and the strings empty, so a default instance writes tags 0, 2,
        // 3 and 4 but not tag 1.
        this.iStyle = 0;
        this.tText = null;
        this.sIcon = "";
        this.sImage = "";
        this.sAction = "";
    }

    public IconText(int iStyle, StyledText tText, String sIcon, String sImage, String sAction)
    {
        this.iStyle = iStyle;
        this.tText = tText;
        this.sIcon = sIcon;
        this.sImage = sImage;
        this.sAction = sAction;
    }

    public String className() {
        return "HUYA.IconText";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.IconText";
    }

    @Override
    public Object clone()
    {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    @Override
    public void display(StringBuilder sb, int level)
    {
        JceDisplayer jd = new JceDisplayer(sb, level);
        jd.display(iStyle, "iStyle");
        jd.display(tText, "tText");
        jd.display(sIcon, "sIcon");
        jd.display(sImage, "sImage");
        jd.display(sAction, "sAction");
    }

    @Override
    public boolean equals(Object o)
    {
        if (this == o)
            return true;
        if (null != o && IconText.class == o.getClass())
        {
            IconText that = (IconText) o;
            // Field-by-field comparison in declaration order; any added field must go here and in
            // hashCode too.
            return JceUtil.equals(this.iStyle, that.iStyle) && JceUtil.equals(this.tText, that.tText) && JceUtil.equals(this.sIcon, that.sIcon) && JceUtil.equals(this.sImage, that.sImage) && JceUtil.equals(this.sAction, that.sAction);
        }
        else
        {
            return false;
        }
    }

    @Override
    public int hashCode()
    {
        return Arrays.hashCode(new int[] {
                JceUtil.hashCode(iStyle),
                JceUtil.hashCode(tText),
                JceUtil.hashCode(sIcon),
                JceUtil.hashCode(sImage),
                JceUtil.hashCode(sAction)
        });
    }

    @Override
    public void readFrom(JceInputStream _is)
    {
        this.iStyle = _is.read(this.iStyle, 0, false);
        // Lazily builds the shared StyledText passed to the stream for tag 1; the value read is
        // cast back to StyledText.
        if (null == cache_tText) {
            cache_tText = new StyledText();
        }
        this.tText = (StyledText) _is.read(cache_tText, 1, false);
        this.sIcon = _is.readString(2, false);
        this.sImage = _is.readString(3, false);
        this.sAction = _is.readString(4, false);
    }

    @Override
    public void writeTo(JceOutputStream _os)
    {
        // iStyle is a primitive and is always written; each reference field is skipped when null,
        // which is why the matching reads are not required.
        _os.write(this.iStyle, 0);
        if (null != this.tText)
            _os.write(this.tText, 1);
        if (null != this.sIcon)
            _os.write(this.sIcon, 2);
        if (null != this.sImage)
            _os.write(this.sImage, 3);
        if (null != this.sAction)
            _os.write(this.sAction, 4);
    }

    public static final Parcelable.Creator<IconText> CREATOR = new Parcelable.Creator<IconText>()
    {
        @Override
        public IconText createFromParcel(Parcel in)
        {
            byte buff[] = in.createByteArray();
            JceInputStream is = new JceInputStream();
            is.warp(buff);

            IconText result = new IconText();
            result.readFrom(is);
            return result;
        }

        @Override
        public IconText[] newArray(int size)
        {
            return new IconText[size];
        }
    };

    @Override
    public int describeContents()
    {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel in, int flags)
    {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        in.writeByteArray(_os.toByteArray());
    }

    /**
     * Shared across all IconText instances and set by readFrom on first use, so one StyledText
     * serves every decode.
     */
    public static StyledText cache_tText = null;
}
