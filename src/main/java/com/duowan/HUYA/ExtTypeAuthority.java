/*
 * Holds a configuration record with size and position values, sixteen int fields in all, an
 * optional icon struct and an optional list of API authority entries. It converts the record to
 * and from JCE binary form under tags 0 through 17. writeTo and readFrom walk the fields in the
 * same tag order; every read is optional, and only the two object fields may be left out on write.
 * Parcels carry the same encoding as one byte array. Decoding the icon and the list relies on
 * static template objects that every instance shares and that the first readFrom creates.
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

import java.util.ArrayList;
import java.util.Arrays;

//用途对应的权限配置
public class ExtTypeAuthority extends JceStruct implements Cloneable, Parcelable {
    //画布宽
    public int width = 0;

    //画布高
    public int height = 0;

    //画布x轴坐标
    public int posX = 0;

    //画布y轴坐标
    public int posY = 0;

    //是否可关闭
    public int isCanClose = 0;

    //是否可拖动
    public int isCanDrag = 0;

    //是否比较控件互斥
    public int isProfileControlShow = 0;

    //最大展示数量
    public int maxShowCount = 0;

    //是否需要授权
    public int isNeedAuth = 0;

    //是否需要登录
    public int isNeedLogin = 0;

    //icon信息
    @Nullable
    public ExtTypeIconInfo extTypeIconInfo = null;

    //api权限
    @Nullable
    public ArrayList<ExtAPIAuthority> apiAuthority = null;

    //插件权重
    public int weight = 0;

    //框架类型
    public int frameType = 0;

    //是否允许静默运行
    public int isSilenceRun = 0;

    //互斥组id
    public int popupContainer = 0;

    //互斥优先级
    public int popupLevel = 0;

    //是否支持自动还原
    public int autoRecovery = 0;

    public ExtTypeAuthority() {
    }

    @Override
    public Object clone(){
        // Nothing is copied explicitly here, so unless the superclass does more, the apiAuthority
        // list and the icon object are shared by the original and the copy. If the clone call
        // throws, the method returns null.
        Object o = null;
        try{
            o = super.clone();
        } catch(CloneNotSupportedException e) {
        }
        return o;
    }

    @Override
    public void display(StringBuilder sb, int level) {
        // Appends each field with its name at the given nesting level; the list field is handed to
        // the displayer as a whole.
        JceDisplayer _os_ = new JceDisplayer(sb, level);
        _os_.display(this.width, "width");
        _os_.display(this.height, "height");
        _os_.display(this.posX, "posX");
        _os_.display(this.posY, "posY");
        _os_.display(this.isCanClose, "isCanClose");
        _os_.display(this.isCanDrag, "isCanDrag");
        _os_.display(this.isProfileControlShow, "isProfileControlShow");
        _os_.display(this.maxShowCount, "maxShowCount");
        _os_.display(this.isNeedAuth, "isNeedAuth");
        _os_.display(this.isNeedLogin, "isNeedLogin");
        _os_.display(this.extTypeIconInfo, "extTypeIconInfo");
        _os_.display(this.apiAuthority, "apiAuthority");
        _os_.display(this.weight, "weight");
        _os_.display(this.frameType, "frameType");
        _os_.display(this.isSilenceRun, "isSilenceRun");
        _os_.display(this.popupContainer, "popupContainer");
        _os_.display(this.popupLevel, "popupLevel");
        _os_.display(this.autoRecovery, "autoRecovery");
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Requires the exact same class rather than instanceof, so subclass instances never
        // compare equal.
        if (o == null || ExtTypeAuthority.class != o.getClass()) return false;

        ExtTypeAuthority _o = (ExtTypeAuthority) o;

        // All eighteen fields are checked in tag order, and the first mismatch returns false. Any
        // new field must also be added to hashCode to keep the two methods consistent.
        if (!JceUtil.equals(width, _o.width)) {
            return false;
        }
        if (!JceUtil.equals(height, _o.height)) {
            return false;
        }
        if (!JceUtil.equals(posX, _o.posX)) {
            return false;
        }
        if (!JceUtil.equals(posY, _o.posY)) {
            return false;
        }
        if (!JceUtil.equals(isCanClose, _o.isCanClose)) {
            return false;
        }
        if (!JceUtil.equals(isCanDrag, _o.isCanDrag)) {
            return false;
        }
        if (!JceUtil.equals(isProfileControlShow, _o.isProfileControlShow)) {
            return false;
        }
        if (!JceUtil.equals(maxShowCount, _o.maxShowCount)) {
            return false;
        }
        if (!JceUtil.equals(isNeedAuth, _o.isNeedAuth)) {
            return false;
        }
        if (!JceUtil.equals(isNeedLogin, _o.isNeedLogin)) {
            return false;
        }
        if (!JceUtil.equals(extTypeIconInfo, _o.extTypeIconInfo)) {
            return false;
        }
        if (!JceUtil.equals(apiAuthority, _o.apiAuthority)) {
            return false;
        }
        if (!JceUtil.equals(weight, _o.weight)) {
            return false;
        }
        if (!JceUtil.equals(frameType, _o.frameType)) {
            return false;
        }
        if (!JceUtil.equals(isSilenceRun, _o.isSilenceRun)) {
            return false;
        }
        if (!JceUtil.equals(popupContainer, _o.popupContainer)) {
            return false;
        }
        if (!JceUtil.equals(popupLevel, _o.popupLevel)) {
            return false;
        }
        if (!JceUtil.equals(autoRecovery, _o.autoRecovery)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Folds the JceUtil hashes of the same eighteen fields that equals compares, in the same
        // order.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(width), JceUtil.hashCode(height), JceUtil.hashCode(posX), JceUtil.hashCode(posY), JceUtil.hashCode(isCanClose), JceUtil.hashCode(isCanDrag), JceUtil.hashCode(isProfileControlShow), JceUtil.hashCode(maxShowCount), JceUtil.hashCode(isNeedAuth), JceUtil.hashCode(isNeedLogin), JceUtil.hashCode(extTypeIconInfo), JceUtil.hashCode(apiAuthority), JceUtil.hashCode(weight), JceUtil.hashCode(frameType), JceUtil.hashCode(isSilenceRun), JceUtil.hashCode(popupContainer), JceUtil.hashCode(popupLevel), JceUtil.hashCode(autoRecovery)});
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // Tags 0 through 9 are int fields read as optional. Each call receives the field's current
        // value and the field is replaced with the returned one.
        this.width = _is.read(this.width, 0, false);
        this.height = _is.read(this.height, 1, false);
        this.posX = _is.read(this.posX, 2, false);
        this.posY = _is.read(this.posY, 3, false);
        this.isCanClose = _is.read(this.isCanClose, 4, false);
        this.isCanDrag = _is.read(this.isCanDrag, 5, false);
        this.isProfileControlShow = _is.read(this.isProfileControlShow, 6, false);
        this.maxShowCount = _is.read(this.maxShowCount, 7, false);
        this.isNeedAuth = _is.read(this.isNeedAuth, 8, false);
        this.isNeedLogin = _is.read(this.isNeedLogin, 9, false);
        // The icon template is created once and shared by every instance. It only shows the stream
        // which type to decode for tag 10.
        if (null == cache_extTypeIconInfo) {
            cache_extTypeIconInfo = new ExtTypeIconInfo();
        }
        this.extTypeIconInfo = _is.read(cache_extTypeIconInfo, 10, false);
        // The list template is built once, holding a single fresh ExtAPIAuthority, which gives the
        // stream an example element type for decoding list entries. It is a static shared by all
        // instances, so it must not be treated as this record's data.
        if (null == cache_apiAuthority) {
            cache_apiAuthority = new ArrayList<ExtAPIAuthority>();
            ExtAPIAuthority tmp_apiAuthority;
            tmp_apiAuthority = new ExtAPIAuthority();
            cache_apiAuthority.add(tmp_apiAuthority);
        }
        // apiAuthority takes whatever list the stream returns for tag 11.
        this.apiAuthority = _is.read(cache_apiAuthority, 11, false);
        // The remaining six int fields follow under tags 12 to 17, in the same order that writeTo
        // uses.
        this.weight = _is.read(this.weight, 12, false);
        this.frameType = _is.read(this.frameType, 13, false);
        this.isSilenceRun = _is.read(this.isSilenceRun, 14, false);
        this.popupContainer = _is.read(this.popupContainer, 15, false);
        this.popupLevel = _is.read(this.popupLevel, 16, false);
        this.autoRecovery = _is.read(this.autoRecovery, 17, false);
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // All sixteen int fields are written even when zero; only extTypeIconInfo under tag 10 and
        // apiAuthority under tag 11 are skipped when null. For example, with a null list the
        // output goes from tag 10 straight to tag 12.
        _os.write(this.width, 0);
        _os.write(this.height, 1);
        _os.write(this.posX, 2);
        _os.write(this.posY, 3);
        _os.write(this.isCanClose, 4);
        _os.write(this.isCanDrag, 5);
        _os.write(this.isProfileControlShow, 6);
        _os.write(this.maxShowCount, 7);
        _os.write(this.isNeedAuth, 8);
        _os.write(this.isNeedLogin, 9);
        if (null != this.extTypeIconInfo) {
            _os.write(this.extTypeIconInfo, 10);
        }
        if (null != this.apiAuthority) {
            _os.write(this.apiAuthority, 11);
        }
        _os.write(this.weight, 12);
        _os.write(this.frameType, 13);
        _os.write(this.isSilenceRun, 14);
        _os.write(this.popupContainer, 15);
        _os.write(this.popupLevel, 16);
        _os.write(this.autoRecovery, 17);
    }

    /**
     * Stores every argument as given. The list is kept by reference, so later changes to the
     * caller's list appear in this record and in its encoding.
     */
    public ExtTypeAuthority(int width, int height, int posX, int posY, int isCanClose, int isCanDrag, int isProfileControlShow, int maxShowCount, int isNeedAuth, int isNeedLogin, ExtTypeIconInfo extTypeIconInfo, ArrayList<ExtAPIAuthority> apiAuthority, int weight, int frameType, int isSilenceRun, int popupContainer, int popupLevel, int autoRecovery) {
        this.width = width;
        this.height = height;
        this.posX = posX;
        this.posY = posY;
        this.isCanClose = isCanClose;
        this.isCanDrag = isCanDrag;
        this.isProfileControlShow = isProfileControlShow;
        this.maxShowCount = maxShowCount;
        this.isNeedAuth = isNeedAuth;
        this.isNeedLogin = isNeedLogin;
        this.extTypeIconInfo = extTypeIconInfo;
        this.apiAuthority = apiAuthority;
        this.weight = weight;
        this.frameType = frameType;
        this.isSilenceRun = isSilenceRun;
        this.popupContainer = popupContainer;
        this.popupLevel = popupLevel;
        this.autoRecovery = autoRecovery;
    }

    public String className() {
        return "HUYA.ExtTypeAuthority";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.ExtTypeAuthority";
    }

    /**
     * These shared decode templates are used only by readFrom, and each stays null until the first
     * read creates it.
     */
    public static ExtTypeIconInfo cache_extTypeIconInfo;
    public static ArrayList<ExtAPIAuthority> cache_apiAuthority;

    
    /**
     * Reads the one byte array that writeToParcel stored, wraps it in a JceInputStream and decodes
     * it into a new instance through readFrom. The parcel's read position must be at that array.
     */
    public static final Creator<ExtTypeAuthority> CREATOR = new Creator<ExtTypeAuthority>() {
        @Override
        public ExtTypeAuthority createFromParcel(Parcel source) {
            byte[] bytes = source.createByteArray();
            JceInputStream inputStream = new JceInputStream();
            inputStream.warp(bytes);

            ExtTypeAuthority target = new ExtTypeAuthority();
            target.readFrom(inputStream);

            return target;
        }

        @Override
        public ExtTypeAuthority[] newArray(int size) {
            // Returns an array of the requested size with every slot null.
            return new ExtTypeAuthority[size];
        }
    };

    @Override
    public int describeContents() {
        // Returns zero because only a byte array is written and no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Serializes through writeTo and stores the bytes with writeByteArray, matching the
        // createByteArray call in CREATOR. The flags argument is not used.
        JceOutputStream outputStream = new JceOutputStream();
        this.writeTo(outputStream);
        byte[] bytes = outputStream.toByteArray();
        dest.writeByteArray(bytes);
    }
}
