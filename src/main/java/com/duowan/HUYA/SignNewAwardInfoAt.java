/*
 * Holds fifteen fields: eleven strings, two ints and two lists of nested structs. It converts them
 * to and from the JCE tagged binary form. writeTo and readFrom carry the fields under tags 0 to
 * 14. writeToParcel and CREATOR wrap that same byte encoding so the object can pass through an
 * Android Parcel. equals, hashCode and display cover the same fifteen fields in tag order. Two
 * static cache lists, shared by every instance, tell readFrom which element type to build for each
 * list field.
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

public class SignNewAwardInfoAt extends JceStruct implements Cloneable, Parcelable {
    @Nullable
    public String sPageTittle = "";

    @Nullable
    public String sPageSubTittle = "";

    @Nullable
    public String sPageHeadPic = "";

    /**
     * Null by default, and writeTo leaves tag 3 out entirely while it stays null instead of
     * writing an empty list.
     */
    @Nullable
    public ArrayList<DayAwardAt> vDayAward = null;

    /**
     * 表示今日在 vDayAward 中的坐标
     */
    public int iTodayIdx = 0;

    @Nullable
    public String sDeleteCalendarMark = "";

    /**
     * 能显示下面数据的最低app版本
     */
    @Nullable
    public String sAppMinVer = "";

    @Nullable
    public String sPanelHeadPic = "";

    @Nullable
    public String sLoginPanelBackgroundPic = "";

    @Nullable
    public String sNotLoginPanelBackgroundPic = "";

    @Nullable
    public String sIosAppMinVer = "";

    @Nullable
    public String sAdrAppMinVer = "";

    @Nullable
    public String sReminderBoxText = "";

    /**
     * 界面显示的类型
     */
    public int iUIDisplayType = 0;

    /**
     * 滚动列表数据
     */
    @Nullable
    public ArrayList<MarqueeItemAt> vMarqueeItem = null;

    /**
     * createFromParcel builds through this no-argument form and then lets readFrom assign every
     * field.
     */
    public SignNewAwardInfoAt() {
    }

    /**
     * Stores each argument as given: the two lists are kept by reference, so later changes by the
     * caller show up here. Null strings are accepted, and writeTo then omits their tags.
     */
    public SignNewAwardInfoAt(String sPageTittle, String sPageSubTittle, String sPageHeadPic, ArrayList<DayAwardAt> vDayAward, int iTodayIdx, String sDeleteCalendarMark, String sAppMinVer, String sPanelHeadPic, String sLoginPanelBackgroundPic, String sNotLoginPanelBackgroundPic, String sIosAppMinVer, String sAdrAppMinVer, String sReminderBoxText, int iUIDisplayType, ArrayList<MarqueeItemAt> vMarqueeItem) {
        this.sPageTittle = sPageTittle;
        this.sPageSubTittle = sPageSubTittle;
        this.sPageHeadPic = sPageHeadPic;
        this.vDayAward = vDayAward;
        this.iTodayIdx = iTodayIdx;
        this.sDeleteCalendarMark = sDeleteCalendarMark;
        this.sAppMinVer = sAppMinVer;
        this.sPanelHeadPic = sPanelHeadPic;
        this.sLoginPanelBackgroundPic = sLoginPanelBackgroundPic;
        this.sNotLoginPanelBackgroundPic = sNotLoginPanelBackgroundPic;
        this.sIosAppMinVer = sIosAppMinVer;
        this.sAdrAppMinVer = sAdrAppMinVer;
        this.sReminderBoxText = sReminderBoxText;
        this.iUIDisplayType = iUIDisplayType;
        this.vMarqueeItem = vMarqueeItem;
    }

    /**
     * Encodes the whole struct with writeTo and stores it as a single byte array; flags is not
     * used. createFromParcel reads it back with createByteArray, so both sides must keep this
     * one-array layout.
     */
    @Override
    public void writeToParcel(Parcel out, int flags) {
        JceOutputStream _out = new JceOutputStream();
        this.writeTo(_out);
        byte[] _JceBuffer = _out.toByteArray();

        out.writeByteArray(_JceBuffer);
    }

    public static final Creator<SignNewAwardInfoAt> CREATOR = new Creator<SignNewAwardInfoAt>() {
        @Override
        public SignNewAwardInfoAt createFromParcel(Parcel in) {
            // Mirror of writeToParcel: it takes the byte array, wraps it in a JceInputStream,
            // fills a new instance with readFrom and returns it.
            byte[] _JceBuffer = in.createByteArray();
            JceInputStream _in = new JceInputStream();
            _in.warp(_JceBuffer);
            SignNewAwardInfoAt _res = new SignNewAwardInfoAt();
            _res.readFrom(_in);
            return _res;
        }

        @Override
        public SignNewAwardInfoAt[] newArray(int size) {
            return new SignNewAwardInfoAt[size];
        }
    };

    /**
     * Returns 0 because the parcel holds only a byte array and no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Delegates to super.clone. If that throws CloneNotSupportedException, the exception is
     * dropped and null is returned, so callers cast the result and may need a null check.
     */
    @Override
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    /**
     * Short name without the com.duowan prefix; fullClassName below returns the qualified Java
     * name.
     */
    public String className() {
        return "HUYA.SignNewAwardInfoAt";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.SignNewAwardInfoAt";
    }

    /**
     * Appends each field with its name through JceDisplayer at the given indent level, in tag
     * order 0 to 14. The two lists are passed whole, for the displayer to render.
     */
    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.sPageTittle, "sPageTittle");
        _ds.display(this.sPageSubTittle, "sPageSubTittle");
        _ds.display(this.sPageHeadPic, "sPageHeadPic");
        _ds.display(this.vDayAward, "vDayAward");
        _ds.display(this.iTodayIdx, "iTodayIdx");
        _ds.display(this.sDeleteCalendarMark, "sDeleteCalendarMark");
        _ds.display(this.sAppMinVer, "sAppMinVer");
        _ds.display(this.sPanelHeadPic, "sPanelHeadPic");
        _ds.display(this.sLoginPanelBackgroundPic, "sLoginPanelBackgroundPic");
        _ds.display(this.sNotLoginPanelBackgroundPic, "sNotLoginPanelBackgroundPic");
        _ds.display(this.sIosAppMinVer, "sIosAppMinVer");
        _ds.display(this.sAdrAppMinVer, "sAdrAppMinVer");
        _ds.display(this.sReminderBoxText, "sReminderBoxText");
        _ds.display(this.iUIDisplayType, "iUIDisplayType");
        _ds.display(this.vMarqueeItem, "vMarqueeItem");
    }

    /**
     * Requires the exact same class, so an instance of a subclass never compares equal. After
     * that, all fifteen fields must match through JceUtil.equals; this is the same set that
     * hashCode folds in.
     */
    @Override
    public boolean equals(Object _o) {
        if (this == _o) {
            return true;
        }
        if (_o == null) {
            return false;
        }
        if (SignNewAwardInfoAt.class != _o.getClass()) {
            return false;
        }
        SignNewAwardInfoAt _t = (SignNewAwardInfoAt) _o;
        if (
                        JceUtil.equals(this.sPageTittle, _t.sPageTittle) &&
                        JceUtil.equals(this.sPageSubTittle, _t.sPageSubTittle) &&
                        JceUtil.equals(this.sPageHeadPic, _t.sPageHeadPic) &&
                        JceUtil.equals(this.vDayAward, _t.vDayAward) &&
                        JceUtil.equals(this.iTodayIdx, _t.iTodayIdx) &&
                        JceUtil.equals(this.sDeleteCalendarMark, _t.sDeleteCalendarMark) &&
                        JceUtil.equals(this.sAppMinVer, _t.sAppMinVer) &&
                        JceUtil.equals(this.sPanelHeadPic, _t.sPanelHeadPic) &&
                        JceUtil.equals(this.sLoginPanelBackgroundPic, _t.sLoginPanelBackgroundPic) &&
                        JceUtil.equals(this.sNotLoginPanelBackgroundPic, _t.sNotLoginPanelBackgroundPic) &&
                        JceUtil.equals(this.sIosAppMinVer, _t.sIosAppMinVer) &&
                        JceUtil.equals(this.sAdrAppMinVer, _t.sAdrAppMinVer) &&
                        JceUtil.equals(this.sReminderBoxText, _t.sReminderBoxText) &&
                        JceUtil.equals(this.iUIDisplayType, _t.iUIDisplayType) &&
                        JceUtil.equals(this.vMarqueeItem, _t.vMarqueeItem)
        ) {
            return true;
        }
        return false;
    }

    /**
     * Starts from 1 and, in tag order, replaces the running value with value*31 plus the next
     * field's hash. With only two field hashes h0 and h1, the result would be (31 + h0)*31 + h1.
     * Any field added to equals must be added here as well, or equal objects could hash
     * differently.
     */
    @Override
    public int hashCode() {
        int _hash = 1;
        _hash = (_hash * 31) + JceUtil.hashCode(this.sPageTittle);
        _hash = (_hash * 31) + JceUtil.hashCode(this.sPageSubTittle);
        _hash = (_hash * 31) + JceUtil.hashCode(this.sPageHeadPic);
        _hash = (_hash * 31) + JceUtil.hashCode(this.vDayAward);
        _hash = (_hash * 31) + JceUtil.hashCode(this.iTodayIdx);
        _hash = (_hash * 31) + JceUtil.hashCode(this.sDeleteCalendarMark);
        _hash = (_hash * 31) + JceUtil.hashCode(this.sAppMinVer);
        _hash = (_hash * 31) + JceUtil.hashCode(this.sPanelHeadPic);
        _hash = (_hash * 31) + JceUtil.hashCode(this.sLoginPanelBackgroundPic);
        _hash = (_hash * 31) + JceUtil.hashCode(this.sNotLoginPanelBackgroundPic);
        _hash = (_hash * 31) + JceUtil.hashCode(this.sIosAppMinVer);
        _hash = (_hash * 31) + JceUtil.hashCode(this.sAdrAppMinVer);
        _hash = (_hash * 31) + JceUtil.hashCode(this.sReminderBoxText);
        _hash = (_hash * 31) + JceUtil.hashCode(this.iUIDisplayType);
        _hash = (_hash * 31) + JceUtil.hashCode(this.vMarqueeItem);
        return _hash;
    }

    /**
     * Static and shared by all instances. readFrom builds each list once with one default element;
     * erased generics leave read no other way to learn the element type.
     */
    public static ArrayList<DayAwardAt> cache_vDayAward;
    public static ArrayList<MarqueeItemAt> cache_vMarqueeItem;
    /**
     * Reads each field by its tag number, all passed as not required (false), and assigns the
     * result of every read to its field. The tag numbers must match writeTo and whatever produced
     * the bytes.
     */
    public void readFrom(JceInputStream _is) {
        this.sPageTittle = _is.readString(0, false);

        this.sPageSubTittle = _is.readString(1, false);

        this.sPageHeadPic = _is.readString(2, false);

        // Only the first readFrom on any instance creates this template list; every later call
        // reuses it.
        if (SignNewAwardInfoAt.cache_vDayAward == null) {
            SignNewAwardInfoAt.cache_vDayAward = new ArrayList<DayAwardAt>();
            SignNewAwardInfoAt.cache_vDayAward.add(new DayAwardAt());
        }
        this.vDayAward = _is.read(SignNewAwardInfoAt.cache_vDayAward, 3, false);

        this.iTodayIdx = _is.read(this.iTodayIdx, 4, false);

        this.sDeleteCalendarMark = _is.readString(5, false);

        this.sAppMinVer = _is.readString(6, false);

        this.sPanelHeadPic = _is.readString(7, false);

        this.sLoginPanelBackgroundPic = _is.readString(8, false);

        this.sNotLoginPanelBackgroundPic = _is.readString(9, false);

        this.sIosAppMinVer = _is.readString(10, false);

        this.sAdrAppMinVer = _is.readString(11, false);

        this.sReminderBoxText = _is.readString(12, false);

        this.iUIDisplayType = _is.read(this.iUIDisplayType, 13, false);

        // Same lazy template pattern as for tag 3, here for the marquee list at tag 14.
        if (SignNewAwardInfoAt.cache_vMarqueeItem == null) {
            SignNewAwardInfoAt.cache_vMarqueeItem = new ArrayList<MarqueeItemAt>();
            SignNewAwardInfoAt.cache_vMarqueeItem.add(new MarqueeItemAt());
        }
        this.vMarqueeItem = _is.read(SignNewAwardInfoAt.cache_vMarqueeItem, 14, false);
    }

    /**
     * Writes in ascending tag order. The strings and lists are skipped when null, so their tags
     * are absent from the output. The ints at tags 4 and 13 are written every time, even when 0.
     */
    public void writeTo(JceOutputStream _os) {
        if (null != this.sPageTittle) {
            _os.write(this.sPageTittle, 0);
        }
        if (null != this.sPageSubTittle) {
            _os.write(this.sPageSubTittle, 1);
        }
        if (null != this.sPageHeadPic) {
            _os.write(this.sPageHeadPic, 2);
        }
        if (null != this.vDayAward) {
            _os.write(this.vDayAward, 3);
        }
        _os.write(this.iTodayIdx, 4);
        if (null != this.sDeleteCalendarMark) {
            _os.write(this.sDeleteCalendarMark, 5);
        }
        if (null != this.sAppMinVer) {
            _os.write(this.sAppMinVer, 6);
        }
        if (null != this.sPanelHeadPic) {
            _os.write(this.sPanelHeadPic, 7);
        }
        if (null != this.sLoginPanelBackgroundPic) {
            _os.write(this.sLoginPanelBackgroundPic, 8);
        }
        if (null != this.sNotLoginPanelBackgroundPic) {
            _os.write(this.sNotLoginPanelBackgroundPic, 9);
        }
        if (null != this.sIosAppMinVer) {
            _os.write(this.sIosAppMinVer, 10);
        }
        if (null != this.sAdrAppMinVer) {
            _os.write(this.sAdrAppMinVer, 11);
        }
        if (null != this.sReminderBoxText) {
            _os.write(this.sReminderBoxText, 12);
        }
        _os.write(this.iUIDisplayType, 13);
        if (null != this.vMarqueeItem) {
            _os.write(this.vMarqueeItem, 14);
        }
    }

}
