/*
 * Holds one presenter tip, made of a numeric type, a content string and a list of string
 * parameters, and moves it through JCE tagged encoding, a text dump, equality checks and an
 * Android Parcel. writeTo and readFrom must agree on the tags 0, 1 and 2. The Parcel path wraps
 * those same JCE bytes in one byte array, so changing a tag changes both the wire format and the
 * Parcel format. The static cache_vTipsParam template is shared by every instance and is filled
 * only by the first readFrom.
 */
package com.duowan.HUYA;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * <p>包含了TIPS的类型，可能填入的参数也在里面</p>
 */
public class PresenterTips extends JceStruct implements Cloneable, Parcelable {

    /**
     * Tips类型
     */
    public int iTipsType = 0;

    /**
     * Tips内容
     */
    public String sTipsContent = "";

    /**
     * Tips参数
     */
    public ArrayList<String> vTipsParam = null;

    /**
     * Runs the declared defaults through the setters, so a new tip starts with type 0, empty
     * content and a null parameter list.
     */
    public PresenterTips() {
        setITipsType(this.iTipsType);
        setSTipsContent(this.sTipsContent);
        setVTipsParam(this.vTipsParam);
    }

    public PresenterTips(int iTipsType, String sTipsContent, ArrayList<String> vTipsParam) {
        setITipsType(iTipsType);
        setSTipsContent(sTipsContent);
        setVTipsParam(vTipsParam);
    }

    public String className() {
        return "HUYA.PresenterTips";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.PresenterTips";
    }

    /**
     * Object.clone makes a shallow copy, so the clone shares the same vTipsParam list as the
     * original. The catch returns null only if cloning were refused, which implementing Cloneable
     * prevents.
     */
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    /**
     * The int is always written, but null content or a null list is skipped and its tag is left
     * out. For example, a tip with null content writes only tags 0 and 2.
     */
    public void writeTo(JceOutputStream _os) {
        _os.write(this.iTipsType, 0);
        if (null != this.sTipsContent) {
            _os.write(this.sTipsContent, 1);
        }
        if (null != this.vTipsParam) {
            _os.write(this.vTipsParam, 2);
        }
    }

    public static ArrayList<String> cache_vTipsParam;

    public void readFrom(JceInputStream _is) {
        // The current type is passed as the fallback, so with required set to false a missing tag
        // 0 keeps the existing value instead of failing.
        this.setITipsType(_is.read(this.iTipsType, 0, false));
        this.setSTipsContent(_is.readString(1, false));
        // 列表元素类型的模板，首次读取时创建
        if (cache_vTipsParam == null) {
            cache_vTipsParam = new ArrayList<String>();
            cache_vTipsParam.add("");
        }
        this.setVTipsParam(_is.read(cache_vTipsParam, 2, false));
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.iTipsType, "iTipsType");
        _ds.display(this.sTipsContent, "sTipsContent");
        _ds.display(this.vTipsParam, "vTipsParam");
    }

    /**
     * Requires the exact same class, so an instance of a subclass never compares equal; all three
     * fields are then compared.
     */
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }

        if (o == null || PresenterTips.class != o.getClass()) {
            return false;
        }

        PresenterTips _t = (PresenterTips) o;
        return com.duowan.taf.jce.JceUtil.equals(this.iTipsType, _t.iTipsType)
                && com.duowan.taf.jce.JceUtil.equals(this.sTipsContent, _t.sTipsContent)
                && com.duowan.taf.jce.JceUtil.equals(this.vTipsParam, _t.vTipsParam);
    }

    public int hashCode() {
        // Hashes the same three fields that equals compares, so equal tips have equal hash codes.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.iTipsType), JceUtil.hashCode(this.sTipsContent),
                JceUtil.hashCode(this.vTipsParam)});
    }

    /**
     * 获取Tips类型
     */
    public int getITipsType() {
        return iTipsType;
    }

    /**
     * 设置Tips类型
     */
    public void setITipsType(int iTipsType) {
        this.iTipsType = iTipsType;
    }

    /**
     * 获取Tips内容
     */
    public String getSTipsContent() {
        return sTipsContent;
    }

    /**
     * 设置Tips内容
     */
    public void setSTipsContent(String sTipsContent) {
        this.sTipsContent = sTipsContent;
    }

    /**
     * 获取Tips参数
     */
    public ArrayList<String> getVTipsParam() {
        return vTipsParam;
    }

    /**
     * 设置Tips参数
     */
    public void setVTipsParam(ArrayList<String> vTipsParam) {
        this.vTipsParam = vTipsParam;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Flags are not used; the whole struct travels as one JCE byte array.
        JceOutputStream jos = new JceOutputStream();
        writeTo(jos);

        dest.writeByteArray(jos.toByteArray());
    }

    public static final Parcelable.Creator<PresenterTips> CREATOR = new Parcelable.Creator<PresenterTips>() {
        @Override
        public PresenterTips createFromParcel(Parcel source) {
            // Builds a default tip and lets readFrom fill it from the unwrapped bytes, which must
            // come from writeToParcel so that the tags line up.
            byte[] mapByte = source.createByteArray();
            JceInputStream jis = new JceInputStream();
            jis.warp(mapByte);

            PresenterTips item = new PresenterTips();
            item.readFrom(jis);

            return item;
        }

        @Override
        public PresenterTips[] newArray(int size) {
            return new PresenterTips[size];
        }
    };
}
