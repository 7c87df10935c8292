/*
 * Holds the combined box-info response: a return code, nested box, task and sign-in responses,
 * several CustomBoxInfo lists grouped by where the boxes sit, toast text and countdown, a
 * background image with its time, a pack-claimed flag and a list of extra ad integers. readFrom
 * and writeTo map each field to a fixed numeric tag on a JCE stream, and the Parcelable methods
 * carry those same encoded bytes, so the tag used for a field must match in both methods. The
 * static cache_ fields are built on the first readFrom and then shared by every instance as
 * templates for the reader.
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

/**
 * <p>
 * 宝箱整合接口响应
 * </p>
 */
public class WholeBoxInfoRsp extends JceStruct implements Cloneable, Parcelable {
    /**
     * Result code, tag 0; as a primitive it is always written, and readFrom passes its current
     * value to the reader as the default.
     */
    public int iReturnCode = 0;

    //宝箱信息
    @Nullable
    public GetUserBoxInfoRsp tUserBox = null;

    //自定义宝箱信息
    @Nullable
    public ArrayList<CustomBoxInfo> vCustomBox = null;

    //升级任务信息
    @Nullable
    public GetUserLevelTaskListRsp tUserTaskList = null;

    //发言前自定义宝箱信息
    @Nullable
    public ArrayList<CustomBoxInfo> vPreCustomBox = null;

    //发言后自定义宝箱信息
    @Nullable
    public ArrayList<CustomBoxInfo> vPostCustomBox = null;

    //toast信息
    @Nullable
    public String sToast = "";

    //toast信息倒计时时间
    public int iToastTime = 0;

    //定制宝箱中间部分的信息
    @Nullable
    public ArrayList<CustomBoxInfo> vMidCustomBox = null;

    //背景图
    @Nullable
    public String sBackGroupImg = "";

    //用户签到信息
    @Nullable
    public GetOldUserBackSignRecordRsp tUserBackSignRsp = null;

    //礼包类
    @Nullable
    public ArrayList<CustomBoxInfo> vGiftPackBox = null;

    //背景图时间
    public long lBackGroupStatTime = 0L;

    //礼包类是否领取
    public int iPackUser = 0;

    //右上角宝箱信息
    @Nullable
    public ArrayList<CustomBoxInfo> vTopRightBox = null;

    //扩展广告
    @Nullable
    public ArrayList<Integer> vUserBoxExAD = null;

    /**
     * Leaves every field at its initializer: reference fields start null except sToast and
     * sBackGroupImg, which start as empty strings.
     */
    public WholeBoxInfoRsp() {
    }

    /**
     * Returns whatever super.clone() gives, or null if that call throws
     * CloneNotSupportedException; nothing here copies the lists or nested responses.
     */
    public Object clone() {
        Object o = null;

        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
            ;
        }

        return o;
    }

    /**
     * Appends each field with its name to _os at nesting depth _level, in the same order as the
     * tags.
     */
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.iReturnCode, "iReturnCode");
        _ds.display(this.tUserBox, "tUserBox");
        _ds.display(this.vCustomBox, "vCustomBox");
        _ds.display(this.tUserTaskList, "tUserTaskList");
        _ds.display(this.vPreCustomBox, "vPreCustomBox");
        _ds.display(this.vPostCustomBox, "vPostCustomBox");
        _ds.display(this.sToast, "sToast");
        _ds.display(this.iToastTime, "iToastTime");
        _ds.display(this.vMidCustomBox, "vMidCustomBox");
        _ds.display(this.sBackGroupImg, "sBackGroupImg");
        _ds.display(this.tUserBackSignRsp, "tUserBackSignRsp");
        _ds.display(this.vGiftPackBox, "vGiftPackBox");
        _ds.display(this.lBackGroupStatTime, "lBackGroupStatTime");
        _ds.display(this.iPackUser, "iPackUser");
        _ds.display(this.vTopRightBox, "vTopRightBox");
        _ds.display(this.vUserBoxExAD, "vUserBoxExAD");
    }

    /**
     * Equal only for the exact same class with every field matching through JceUtil.equals, so an
     * instance of a subclass never equals a WholeBoxInfoRsp.
     */
    public boolean equals(Object _o) {
        if (this == _o) {
            return true;
        } else if (_o == null || WholeBoxInfoRsp.class != _o.getClass()) {
            return false;
        } else {
            WholeBoxInfoRsp _t = (WholeBoxInfoRsp) _o;
            return JceUtil.equals(this.iReturnCode, _t.iReturnCode) && JceUtil.equals(this.tUserBox, _t.tUserBox) && JceUtil.equals(this.vCustomBox, _t.vCustomBox) && JceUtil.equals(this.tUserTaskList, _t.tUserTaskList) && JceUtil.equals(this.vPreCustomBox, _t.vPreCustomBox) && JceUtil.equals(this.vPostCustomBox, _t.vPostCustomBox) && JceUtil.equals(this.sToast, _t.sToast) && JceUtil.equals(this.iToastTime, _t.iToastTime) && JceUtil.equals(this.vMidCustomBox, _t.vMidCustomBox) && JceUtil.equals(this.sBackGroupImg, _t.sBackGroupImg) && JceUtil.equals(this.tUserBackSignRsp, _t.tUserBackSignRsp) && JceUtil.equals(this.vGiftPackBox, _t.vGiftPackBox) && JceUtil.equals(this.lBackGroupStatTime, _t.lBackGroupStatTime) && JceUtil.equals(this.iPackUser, _t.iPackUser) && JceUtil.equals(this.vTopRightBox, _t.vTopRightBox) && JceUtil.equals(this.vUserBoxExAD, _t.vUserBoxExAD);
        }
    }

    /**
     * Hashes the same fields that equals compares, in the same order, and folds them with
     * Arrays.hashCode so equal responses hash alike; a field added to equals must be added here
     * too.
     */
    public int hashCode() {
        int[] _h = new int[]{JceUtil.hashCode(this.iReturnCode), JceUtil.hashCode(this.tUserBox), JceUtil.hashCode(this.vCustomBox), JceUtil.hashCode(this.tUserTaskList), JceUtil.hashCode(this.vPreCustomBox), JceUtil.hashCode(this.vPostCustomBox), JceUtil.hashCode(this.sToast), JceUtil.hashCode(this.iToastTime), JceUtil.hashCode(this.vMidCustomBox), JceUtil.hashCode(this.sBackGroupImg), JceUtil.hashCode(this.tUserBackSignRsp), JceUtil.hashCode(this.vGiftPackBox), JceUtil.hashCode(this.lBackGroupStatTime), JceUtil.hashCode(this.iPackUser), JceUtil.hashCode(this.vTopRightBox), JceUtil.hashCode(this.vUserBoxExAD)};
        return Arrays.hashCode(_h);
    }

    /**
     * Templates handed to the reader, one per nested-response or list field; each list template
     * holds one element so the reader has a sample of the element type. Being static, they are
     * created by the first readFrom on any instance and reused by every later read.
     */
    public static GetUserBoxInfoRsp cache_tUserBox;
    public static ArrayList<CustomBoxInfo> cache_vCustomBox;
    public static GetUserLevelTaskListRsp cache_tUserTaskList;
    public static ArrayList<CustomBoxInfo> cache_vPreCustomBox;
    public static ArrayList<CustomBoxInfo> cache_vPostCustomBox;
    public static ArrayList<CustomBoxInfo> cache_vMidCustomBox;
    public static GetOldUserBackSignRecordRsp cache_tUserBackSignRsp;
    public static ArrayList<CustomBoxInfo> cache_vGiftPackBox;
    public static ArrayList<CustomBoxInfo> cache_vTopRightBox;
    public static ArrayList<Integer> cache_vUserBoxExAD;

    /**
     * Reads each field under its tag with the optional flag false; no field here uses tags 3, 4, 5
     * or 13, so the sequence jumps from 2 to 6 and from 12 to 14.
     */
    public void readFrom(JceInputStream _is) {
        // For primitives the field's current value is the default handed to the reader; after the
        // no-argument constructor that is 0.
        this.iReturnCode = _is.read(this.iReturnCode, 0, false);
        // Lazily built only once; later calls skip the allocation and pass the same template
        // object.
        if (cache_tUserBox == null) {
            cache_tUserBox = new GetUserBoxInfoRsp();
        }

        this.tUserBox = _is.read(cache_tUserBox, 1, false);
        if (cache_vCustomBox == null) {
            cache_vCustomBox = new ArrayList();
            CustomBoxInfo _tmp = new CustomBoxInfo();
            cache_vCustomBox.add(_tmp);
        }

        // The raw ArrayList cast is needed because the reader returns the template's type without
        // its generic parameter; the result is assigned unchecked.
        this.vCustomBox = (ArrayList) _is.read(cache_vCustomBox, 2, false);
        if (cache_tUserTaskList == null) {
            cache_tUserTaskList = new GetUserLevelTaskListRsp();
        }

        this.tUserTaskList = _is.read(cache_tUserTaskList, 6, false);
        if (cache_vPreCustomBox == null) {
            cache_vPreCustomBox = new ArrayList();
            CustomBoxInfo _tmp = new CustomBoxInfo();
            cache_vPreCustomBox.add(_tmp);
        }

        this.vPreCustomBox = (ArrayList) _is.read(cache_vPreCustomBox, 7, false);
        if (cache_vPostCustomBox == null) {
            cache_vPostCustomBox = new ArrayList();
            CustomBoxInfo _tmp = new CustomBoxInfo();
            cache_vPostCustomBox.add(_tmp);
        }

        this.vPostCustomBox = (ArrayList) _is.read(cache_vPostCustomBox, 8, false);
        // Strings need no template: readString takes only the tag and the optional flag.
        this.sToast = _is.readString(9, false);
        this.iToastTime = _is.read(this.iToastTime, 10, false);
        if (cache_vMidCustomBox == null) {
            cache_vMidCustomBox = new ArrayList();
            CustomBoxInfo _tmp = new CustomBoxInfo();
            cache_vMidCustomBox.add(_tmp);
        }

        this.vMidCustomBox = (ArrayList) _is.read(cache_vMidCustomBox, 11, false);
        this.sBackGroupImg = _is.readString(12, false);
        if (cache_tUserBackSignRsp == null) {
            cache_tUserBackSignRsp = new GetOldUserBackSignRecordRsp();
        }

        this.tUserBackSignRsp = _is.read(cache_tUserBackSignRsp, 14, false);
        if (cache_vGiftPackBox == null) {
            cache_vGiftPackBox = new ArrayList();
            CustomBoxInfo _tmp = new CustomBoxInfo();
            cache_vGiftPackBox.add(_tmp);
        }

        this.vGiftPackBox = (ArrayList) _is.read(cache_vGiftPackBox, 15, false);
        // A long field uses the long overload, with 0L as the default on a fresh instance.
        this.lBackGroupStatTime = _is.read(this.lBackGroupStatTime, 16, false);
        this.iPackUser = _is.read(this.iPackUser, 17, false);
        if (cache_vTopRightBox == null) {
            cache_vTopRightBox = new ArrayList();
            CustomBoxInfo _tmp = new CustomBoxInfo();
            cache_vTopRightBox.add(_tmp);
        }

        this.vTopRightBox = (ArrayList) _is.read(cache_vTopRightBox, 18, false);
        if (cache_vUserBoxExAD == null) {
            cache_vUserBoxExAD = new ArrayList();
            // An int boxed to Integer gives the reader a sample element, marking tag 19 as a list
            // of ints rather than of CustomBoxInfo.
            int _tmp = 0;
            cache_vUserBoxExAD.add(_tmp);
        }

        this.vUserBoxExAD = (ArrayList) _is.read(cache_vUserBoxExAD, 19, false);
    }

    /**
     * Writes in the same tag order readFrom expects. Primitives are always written, while a null
     * reference field is left out. For example, a new response with only iReturnCode set to 5
     * writes tags 0, 10, 16 and 17 for the primitives, plus tags 9 and 12 because sToast and
     * sBackGroupImg start as empty strings rather than null.
     */
    public void writeTo(JceOutputStream _os) {
        _os.write(this.iReturnCode, 0);
        if (this.tUserBox != null) {
            _os.write(this.tUserBox, 1);
        }

        if (this.vCustomBox != null) {
            _os.write(this.vCustomBox, 2);
        }

        if (this.tUserTaskList != null) {
            _os.write(this.tUserTaskList, 6);
        }

        if (this.vPreCustomBox != null) {
            _os.write(this.vPreCustomBox, 7);
        }

        if (this.vPostCustomBox != null) {
            _os.write(this.vPostCustomBox, 8);
        }

        if (this.sToast != null) {
            _os.write(this.sToast, 9);
        }

        _os.write(this.iToastTime, 10);
        if (this.vMidCustomBox != null) {
            _os.write(this.vMidCustomBox, 11);
        }

        if (this.sBackGroupImg != null) {
            _os.write(this.sBackGroupImg, 12);
        }

        if (this.tUserBackSignRsp != null) {
            _os.write(this.tUserBackSignRsp, 14);
        }

        if (this.vGiftPackBox != null) {
            _os.write(this.vGiftPackBox, 15);
        }

        _os.write(this.lBackGroupStatTime, 16);
        _os.write(this.iPackUser, 17);
        if (this.vTopRightBox != null) {
            _os.write(this.vTopRightBox, 18);
        }

        if (this.vUserBoxExAD != null) {
            _os.write(this.vUserBoxExAD, 19);
        }

    }


    /**
     * No file descriptors are placed in the parcel, so the content flags are 0.
     */
    @Override
    public int describeContents() {

        return 0;
    }

    /**
     * Encodes the whole response through writeTo and stores the result as one byte array; flags
     * are ignored.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        JceOutputStream jos = new JceOutputStream();
        this.writeTo(jos);
        dest.writeByteArray(jos.toByteArray());
    }

    /**
     * Reverses writeToParcel: takes the byte array back, hands it to a JceInputStream through
     * warp, and runs readFrom on a fresh instance, so fields left out by writeTo keep their
     * initializer values.
     */
    public static final Creator<WholeBoxInfoRsp> CREATOR = new Creator<WholeBoxInfoRsp>() {
        @Override
        public WholeBoxInfoRsp createFromParcel(Parcel source) {
            byte[] buffer = source.createByteArray();
            JceInputStream jis = new JceInputStream();
            jis.warp(buffer);
            WholeBoxInfoRsp _tmp = new WholeBoxInfoRsp();
            _tmp.readFrom(jis);
            return _tmp;
        }

        @Override
        public WholeBoxInfoRsp[] newArray(int size) {
            // Array of the requested size with every slot null.
            return new WholeBoxInfoRsp[size];
        }
    };

    /**
     * Assigns each argument to its field as given, with no null checks and no copying of the
     * lists.
     */
    public WholeBoxInfoRsp(int iReturnCode, GetUserBoxInfoRsp tUserBox, ArrayList<CustomBoxInfo> vCustomBox, GetUserLevelTaskListRsp tUserTaskList, ArrayList<CustomBoxInfo> vPreCustomBox, ArrayList<CustomBoxInfo> vPostCustomBox, String sToast, int iToastTime, ArrayList<CustomBoxInfo> vMidCustomBox, String sBackGroupImg, GetOldUserBackSignRecordRsp tUserBackSignRsp, ArrayList<CustomBoxInfo> vGiftPackBox, long lBackGroupStatTime, int iPackUser, ArrayList<CustomBoxInfo> vTopRightBox, ArrayList<Integer> vUserBoxExAD) {
        this.iReturnCode = iReturnCode;
        this.tUserBox = tUserBox;
        this.vCustomBox = vCustomBox;
        this.tUserTaskList = tUserTaskList;
        this.vPreCustomBox = vPreCustomBox;
        this.vPostCustomBox = vPostCustomBox;
        this.sToast = sToast;
        this.iToastTime = iToastTime;
        this.vMidCustomBox = vMidCustomBox;
        this.sBackGroupImg = sBackGroupImg;
        this.tUserBackSignRsp = tUserBackSignRsp;
        this.vGiftPackBox = vGiftPackBox;
        this.lBackGroupStatTime = lBackGroupStatTime;
        this.iPackUser = iPackUser;
        this.vTopRightBox = vTopRightBox;
        this.vUserBoxExAD = vUserBoxExAD;
    }

    /**
     * Struct name without the Java package prefix, returned as a literal.
     */
    public String className() {
        return "HUYA.WholeBoxInfoRsp";
    }

    /**
     * Fully qualified Java class name, returned as a literal.
     */
    public String fullClassName() {
        return "com.duowan.HUYA.WholeBoxInfoRsp";
    }
}
