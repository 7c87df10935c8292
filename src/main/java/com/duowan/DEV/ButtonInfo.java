/*
 * Describes one button, giving its size, position, text, an int flag, two URL strings and two
 * colour strings, and converts it to and from the JCE tagged binary format using tags 0 to 9.
 * ActionConfirmInfo decodes its button list as these structs, so the tags here must stay in step
 * with writeTo and readFrom. The Parcelable support wraps the same encoding: writeToParcel stores
 * the JCE bytes as one array, and CREATOR decodes that array into a new instance.
 */
package com.duowan.DEV;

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
 * 定义按钮结构
 */
public class ButtonInfo extends JceStruct implements Cloneable, Parcelable {
    //以下这4个参数,用于定义按钮的宽度\高度\x/y坐标方向移动比例
    public float width = 0.0F;

    public float height = 0.0F;

    public float xPosition = 0.0F;

    public float yPosition = 0.0F;

    /**
     * Button text, stored under tag 4.
     */
    @Nullable
    public String content = "";

    //启客户端跳页面打开url 1
    public int clickOpenUrl = 0;

    //pc用户流程使用的点击跳转h5
    @Nullable
    public String pcH5Url = "";

    //发起流程时使用的点击跳转h5
    @Nullable
    public String zsH5Url = "";

    //按钮背景颜色
    @Nullable
    public String backgroudColor = "";

    //按钮文字颜色
    @Nullable
    public String contentColor = "";

    public ButtonInfo() {
    }

    /**
     * Assigns all ten arguments as given. Null strings are accepted, and writeTo omits them.
     */
    public ButtonInfo(float width, float height, float xPosition, float yPosition, String content, int clickOpenUrl, String pcH5Url, String zsH5Url, String backgroudColor, String contentColor) {
        this.width = width;
        this.height = height;
        this.xPosition = xPosition;
        this.yPosition = yPosition;
        this.content = content;
        this.clickOpenUrl = clickOpenUrl;
        this.pcH5Url = pcH5Url;
        this.zsH5Url = zsH5Url;
        this.backgroudColor = backgroudColor;
        this.contentColor = contentColor;
    }

    @Override // java.lang.Object
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public String className() {
        return "DEV.ButtonInfo";
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void display(StringBuilder sb, int level) {
        // Writes all ten fields in tag order, each with its field name, at depth level.
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(this.width, "width");
        jceDisplayer.display(this.height, "height");
        jceDisplayer.display(this.xPosition, "xPosition");
        jceDisplayer.display(this.yPosition, "yPosition");
        jceDisplayer.display(this.content, "content");
        jceDisplayer.display(this.clickOpenUrl, "clickOpenUrl");
        jceDisplayer.display(this.pcH5Url, "pcH5Url");
        jceDisplayer.display(this.zsH5Url, "zsH5Url");
        jceDisplayer.display(this.backgroudColor, "backgroudColor");
        jceDisplayer.display(this.contentColor, "contentColor");
    }

    @Override // java.lang.Object
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Requires the exact same class, so a subclass instance never equals a ButtonInfo.
        if (obj == null || ButtonInfo.class != obj.getClass()) {
            return false;
        }
        ButtonInfo buttonInfo = (ButtonInfo) obj;
        // Equality needs all ten fields to match, including the int clickOpenUrl and both colour
        // strings.
        return JceUtil.equals(this.width, buttonInfo.width) && JceUtil.equals(this.height, buttonInfo.height) && JceUtil.equals(this.xPosition, buttonInfo.xPosition) && JceUtil.equals(this.yPosition, buttonInfo.yPosition) && JceUtil.equals(this.content, buttonInfo.content) && JceUtil.equals(this.clickOpenUrl, buttonInfo.clickOpenUrl) && JceUtil.equals(this.pcH5Url, buttonInfo.pcH5Url) && JceUtil.equals(this.zsH5Url, buttonInfo.zsH5Url) && JceUtil.equals(this.backgroudColor, buttonInfo.backgroudColor) && JceUtil.equals(this.contentColor, buttonInfo.contentColor);
    }

    public String fullClassName() {
        return "com.duowan.DEV.ButtonInfo";
    }

    @Override // java.lang.Object
    public int hashCode() {
        // Hashes the ten fields that equals compares, in the same order, so equal buttons hash
        // equally.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.width), JceUtil.hashCode(this.height), JceUtil.hashCode(this.xPosition), JceUtil.hashCode(this.yPosition), JceUtil.hashCode(this.content), JceUtil.hashCode(this.clickOpenUrl), JceUtil.hashCode(this.pcH5Url), JceUtil.hashCode(this.zsH5Url), JceUtil.hashCode(this.backgroudColor), JceUtil.hashCode(this.contentColor)});
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void readFrom(JceInputStream jceInputStream) {
        // Each float read passes the current value as the default for its optional tag, so on a
        // new instance a missing tag leaves 0.0F.
        this.width = jceInputStream.read(this.width, 0, false);
        this.height = jceInputStream.read(this.height, 1, false);
        this.xPosition = jceInputStream.read(this.xPosition, 2, false);
        this.yPosition = jceInputStream.read(this.yPosition, 3, false);
        // The string tags 4, 6, 7, 8 and 9 are read with no fallback value passed.
        this.content = jceInputStream.readString(4, false);
        // The int at tag 5 uses its current value as the default, which is 0 on a new instance.
        this.clickOpenUrl = jceInputStream.read(this.clickOpenUrl, 5, false);
        this.pcH5Url = jceInputStream.readString(6, false);
        this.zsH5Url = jceInputStream.readString(7, false);
        this.backgroudColor = jceInputStream.readString(8, false);
        this.contentColor = jceInputStream.readString(9, false);
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void writeTo(JceOutputStream jceOutputStream) {
        // The floats are written unconditionally under tags 0 to 3.
        jceOutputStream.write(this.width, 0);
        jceOutputStream.write(this.height, 1);
        jceOutputStream.write(this.xPosition, 2);
        jceOutputStream.write(this.yPosition, 3);
        // Strings are written only when they are non-null. For example, with content set to null
        // and every other field at its default, the output holds tags 0, 1, 2, 3, 5, 6, 7, 8 and
        // 9. The default strings are empty but not null, so they are still written.
        String content = this.content;
        if (content != null) {
            jceOutputStream.write(content, 4);
        }
        // The int at tag 5 is always written, even when it is 0, because a primitive cannot be
        // null.
        jceOutputStream.write(this.clickOpenUrl, 5);
        String pcH5Url = this.pcH5Url;
        if (pcH5Url != null) {
            jceOutputStream.write(pcH5Url, 6);
        }
        String zsH5Url = this.zsH5Url;
        if (zsH5Url != null) {
            jceOutputStream.write(zsH5Url, 7);
        }
        String backgroudColor = this.backgroudColor;
        if (backgroudColor != null) {
            jceOutputStream.write(backgroudColor, 8);
        }
        // The last tag written, 9, must match the last tag read in readFrom.
        String contentColor = this.contentColor;
        if (contentColor != null) {
            jceOutputStream.write(contentColor, 9);
        }
    }
    /**
     * Returns 0 because the parcel contains only a byte array.
     */
    public int describeContents() {
        return 0;
    }

    /**
     * Encodes through writeTo and writes the bytes as a single array. The flags are unused.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }
    public static final Parcelable.Creator<ButtonInfo> CREATOR = new Parcelable.Creator<ButtonInfo>() {
        public ButtonInfo createFromParcel(Parcel parcel) {
            // Reads the one array that writeToParcel wrote.
            byte[] _data = parcel.createByteArray();
            JceInputStream _is = new JceInputStream();
            // The stream is pointed at the bytes, and readFrom then fills a default-constructed
            // ButtonInfo.
            _is.warp(_data);
            ButtonInfo result = new ButtonInfo();
            result.readFrom(_is);
            return result;
        }

        public ButtonInfo[] newArray(int size) {
            return new ButtonInfo[size];
        }
    };
}
