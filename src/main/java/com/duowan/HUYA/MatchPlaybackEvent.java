/*
 * Holds one playback match event (a template number, a description, an action record, left and
 * right lists of element records and an icon string) and moves it through the JCE tagged binary
 * format. writeTo emits each field under a fixed tag from 0 to 5, and readFrom reads the same tags
 * back, so the two methods must change together. Reference fields that are null are left out of
 * the output. Android parcelling reuses that path: writeToParcel stores the JCE bytes as one byte
 * array, and CREATOR decodes them into a fresh instance through readFrom. The static cache fields
 * are shared by every instance and serve as prototypes while reading.
 */
package com.duowan.HUYA;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

/**
 * 回放赛事事件
 */
public class MatchPlaybackEvent extends JceStruct implements Cloneable, Parcelable {

    /**
     * 模板类型
     */
    public int iEventTemplate = 0;

    /**
     * 描述信息
     */
    public java.lang.String sEventDesc = "";

    /**
     * 跳转打点信息
     */
    public MatchPlaybackActionInfo tEventInfo = null;

    /**
     * 左侧队伍信息
     */
    public java.util.ArrayList<MatchPlaybackElementInfo> vLeftInfo = null;

    /**
     * 右侧队伍信息
     */
    public java.util.ArrayList<MatchPlaybackElementInfo> vRightInfo = null;

    /**
     * 图标
     */
    public java.lang.String sBarIcon = "";

    /**
     * Passes each field's own initial value back through its setter, so a new instance holds 0,
     * empty strings and a null object and lists; any logic later added to a setter also runs here.
     */
    public MatchPlaybackEvent() {
        setIEventTemplate(this.iEventTemplate);
        setSEventDesc(this.sEventDesc);
        setTEventInfo(this.tEventInfo);
        setVLeftInfo(this.vLeftInfo);
        setVRightInfo(this.vRightInfo);
        setSBarIcon(this.sBarIcon);
    }

    /**
     * Stores the arguments through the setters exactly as given, so the action object and both
     * lists are kept by reference and not copied.
     */
    public MatchPlaybackEvent(int iEventTemplate, java.lang.String sEventDesc, MatchPlaybackActionInfo tEventInfo, java.util.ArrayList<MatchPlaybackElementInfo> vLeftInfo, java.util.ArrayList<MatchPlaybackElementInfo> vRightInfo, java.lang.String sBarIcon) {
        setIEventTemplate(iEventTemplate);
        setSEventDesc(sEventDesc);
        setTEventInfo(tEventInfo);
        setVLeftInfo(vLeftInfo);
        setVRightInfo(vRightInfo);
        setSBarIcon(sBarIcon);
    }

    /**
     * Returns the struct name in the JCE namespace, without the Java package prefix that
     * fullClassName adds.
     */
    public java.lang.String className() {
        return "HUYA.MatchPlaybackEvent";
    }

    public java.lang.String fullClassName() {
        return "com.duowan.HUYA.MatchPlaybackEvent";
    }

    /**
     * 模板类型
     * @param iEventTemplate
     */
    public void setIEventTemplate(int iEventTemplate) {
        this.iEventTemplate = iEventTemplate;
    }

    /**
     * 模板类型
     * @return int
     */
    public int getIEventTemplate() {
        return this.iEventTemplate;
    }

    /**
     * 描述信息
     * @param sEventDesc
     */
    public void setSEventDesc(java.lang.String sEventDesc) {
        this.sEventDesc = sEventDesc;
    }

    /**
     * 描述信息
     * @return java.lang.String
     */
    public java.lang.String getSEventDesc() {
        return this.sEventDesc;
    }

    /**
     * 跳转打点信息
     * @param tEventInfo
     */
    public void setTEventInfo(MatchPlaybackActionInfo tEventInfo) {
        this.tEventInfo = tEventInfo;
    }

    /**
     * 跳转打点信息
     * @return MatchPlaybackActionInfo
     */
    public MatchPlaybackActionInfo getTEventInfo() {
        return this.tEventInfo;
    }

    /**
     * 左侧队伍信息
     * @param vLeftInfo
     */
    public void setVLeftInfo(java.util.ArrayList<MatchPlaybackElementInfo> vLeftInfo) {
        this.vLeftInfo = vLeftInfo;
    }

    /**
     * 左侧队伍信息
     * @return java.util.ArrayList<MatchPlaybackElementInfo>
     */
    public java.util.ArrayList<MatchPlaybackElementInfo> getVLeftInfo() {
        return this.vLeftInfo;
    }

    /**
     * 右侧队伍信息
     * @param vRightInfo
     */
    public void setVRightInfo(java.util.ArrayList<MatchPlaybackElementInfo> vRightInfo) {
        this.vRightInfo = vRightInfo;
    }

    /**
     * 右侧队伍信息
     * @return java.util.ArrayList<MatchPlaybackElementInfo>
     */
    public java.util.ArrayList<MatchPlaybackElementInfo> getVRightInfo() {
        return this.vRightInfo;
    }

    /**
     * 图标
     * @param sBarIcon
     */
    public void setSBarIcon(java.lang.String sBarIcon) {
        this.sBarIcon = sBarIcon;
    }

    /**
     * 图标
     * @return java.lang.String
     */
    public java.lang.String getSBarIcon() {
        return this.sBarIcon;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // The int goes out under tag 0 on every call, while each reference field below is written
        // only when non-null, so a null field produces no tag at all in the output.
        _os.write(this.iEventTemplate, 0);
        {
            java.lang.String __var = this.sEventDesc;
            if (__var != null) {
                _os.write(__var, 1);
            }
        }
        {
            MatchPlaybackActionInfo __var = this.tEventInfo;
            if (__var != null) {
                _os.write(__var, 2);
            }
        }
        {
            // A null list is skipped, but an empty non-null list is still written under its tag.
            java.util.ArrayList<MatchPlaybackElementInfo> __var = this.vLeftInfo;
            if (__var != null) {
                _os.write(__var, 3);
            }
        }
        {
            java.util.ArrayList<MatchPlaybackElementInfo> __var = this.vRightInfo;
            if (__var != null) {
                _os.write(__var, 4);
            }
        }
        {
            java.lang.String __var = this.sBarIcon;
            if (__var != null) {
                _os.write(__var, 5);
            }
        }
    }

    @Override
    public void display(java.lang.StringBuilder _os, int _level) {
        // Appends each field with its name to the builder at the given indent level, in the same
        // order as the tags.
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.iEventTemplate, "iEventTemplate");
        _ds.display(this.sEventDesc, "sEventDesc");
        _ds.display(this.tEventInfo, "tEventInfo");
        _ds.display(this.vLeftInfo, "vLeftInfo");
        _ds.display(this.vRightInfo, "vRightInfo");
        _ds.display(this.sBarIcon, "sBarIcon");
    }

    @Override
    public boolean equals(Object _o) {
        if (this == _o) {
            return true;
        }
        if (_o == null) {
            return false;
        }
        // Compares exact classes, so a subclass instance never equals a MatchPlaybackEvent even
        // when every field matches.
        if (MatchPlaybackEvent.class != _o.getClass()) {
            return false;
        }
        MatchPlaybackEvent _t = (MatchPlaybackEvent) _o;
        // Covers the same six fields that hashCode mixes, which keeps equal objects producing
        // equal hashes.
        return JceUtil.equals(this.iEventTemplate, _t.iEventTemplate) && JceUtil.equals(this.sEventDesc, _t.sEventDesc) && JceUtil.equals(this.tEventInfo, _t.tEventInfo) && JceUtil.equals(this.vLeftInfo, _t.vLeftInfo) && JceUtil.equals(this.vRightInfo, _t.vRightInfo) && JceUtil.equals(this.sBarIcon, _t.sBarIcon);
    }

    @Override
    public int hashCode() {
        // Folds the per-field hashes in field order through Arrays.hashCode; a field added to
        // equals has to be added here too.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.iEventTemplate), JceUtil.hashCode(this.sEventDesc),
                JceUtil.hashCode(this.tEventInfo), JceUtil.hashCode(this.vLeftInfo), JceUtil.hashCode(this.vRightInfo),
                JceUtil.hashCode(this.sBarIcon)});
    }

    @Override
    public Object clone() {
        try {
            // Object.clone makes a shallow copy: the clone shares the action object and both lists
            // with this instance, so a change made through one list reference shows in the other.
            // Because the class implements Cloneable, the catch is not expected to run; if it did,
            // null would be returned.
            return super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return null;
    }

    /**
     * This prototype is shared by all instances, created on the first readFrom call and kept
     * afterwards. It is what tells the stream which struct type to build for tag 2.
     */
    public static MatchPlaybackActionInfo cache_tEventInfo = null;

    /**
     * This one-element list is created on the first read. Its sample element gives the stream the
     * element type, which the generic list type does not carry at run time.
     */
    public static java.util.ArrayList<MatchPlaybackElementInfo> cache_vLeftInfo = null;

    public static java.util.ArrayList<MatchPlaybackElementInfo> cache_vRightInfo = null;

    @Override
    public void readFrom(JceInputStream _is) {
        // The current field value is passed as the fallback, and false marks the tag as optional,
        // so a stream lacking it does not fail here.
        setIEventTemplate(_is.read(this.iEventTemplate, 0, false));
        setSEventDesc(_is.readString(1, false));
        // Each shared prototype is created lazily just before its tag is read, and tags are read
        // in increasing order 0 to 5, matching writeTo.
        if (cache_tEventInfo == null) {
            cache_tEventInfo = new MatchPlaybackActionInfo();
        }
        setTEventInfo(_is.read(cache_tEventInfo, 2, false));
        if (cache_vLeftInfo == null) {
            cache_vLeftInfo = new java.util.ArrayList<MatchPlaybackElementInfo>();
            MatchPlaybackElementInfo __var_1 = new MatchPlaybackElementInfo();
            cache_vLeftInfo.add(__var_1);
        }
        setVLeftInfo(_is.read(cache_vLeftInfo, 3, false));
        if (cache_vRightInfo == null) {
            cache_vRightInfo = new java.util.ArrayList<MatchPlaybackElementInfo>();
            MatchPlaybackElementInfo __var_2 = new MatchPlaybackElementInfo();
            cache_vRightInfo.add(__var_2);
        }
        setVRightInfo(_is.read(cache_vRightInfo, 4, false));
        setSBarIcon(_is.readString(5, false));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<MatchPlaybackEvent> CREATOR = new Parcelable.Creator<MatchPlaybackEvent>() {
        @Override
        public MatchPlaybackEvent createFromParcel(Parcel parcel) {
            // Takes back the single byte array that writeToParcel wrote and decodes it into a new
            // instance, so both sides must keep to that one write.
            byte[] _b = parcel.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.warp(_b);
            MatchPlaybackEvent _t = new MatchPlaybackEvent();
            _t.readFrom(_is);
            return _t;
        }

        @Override
        public MatchPlaybackEvent[] newArray(int size) {
            return new MatchPlaybackEvent[size];
        }
    };

    @Override
    public void writeToParcel(Parcel parcel, int flag) {
        // Serializes through writeTo into a fresh stream and stores the result as one byte array;
        // the flag argument is not used.
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        parcel.writeByteArray(_os.toByteArray());
    }
}
