/*
 * Describes a request to show an extension entrance: user and common request data, app and
 * extension ids, a list of component type tags, a countdown, a corner mark id and a string map of
 * extra parameters, encoded as JCE tags 0 to 8. writeTo leaves out null struct, string, list and
 * map fields and always writes the primitives pid and countDown. readFrom reads every tag as
 * optional and relies on four static templates; two of them hold a sample entry so the reader
 * knows the element types of the list and the map. Parcelling reuses the same JCE bytes.
 */
package com.duowan.MidExtCapability;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.duowan.MidExtComm.ExtCommonRequest;
import com.duowan.MidExtComm.UserId;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class ShowEntranceReq extends JceStruct
        implements Cloneable, Parcelable {

    @Nullable
    public UserId tId = null;
    @Nullable
    public ExtCommonRequest request = null;
    @Nullable
    public String appId = "";
    @Nullable
    public String extUuid = "";
    public long pid = 0L;
    @Nullable
    public ArrayList<String> extComponentTypeTag = null;
    /**
     * Always written, so 0 is sent explicitly.
     */
    public int countDown = 0;
    @Nullable
    public String cornerMarkId = "";
    /**
     * String-to-string parameter map at tag 8, left out of the encoding when null.
     */
    @Nullable
    public Map<String, String> param = null;

    public ShowEntranceReq() {
    }

    public ShowEntranceReq(UserId tId, ExtCommonRequest request, String appId, String extUuid, long pid, ArrayList<String> extComponentTypeTag, int countDown, String cornerMarkId, Map<String, String> param) {
        this.tId = tId;
        this.request = request;
        this.appId = appId;
        this.extUuid = extUuid;
        this.pid = pid;
        this.extComponentTypeTag = extComponentTypeTag;
        this.countDown = countDown;
        this.cornerMarkId = cornerMarkId;
        this.param = param;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // Null object fields are skipped, so the receiver finds no tag for them. The primitives at
        // tags 4 and 6 are always present.
        if (null != tId) {
            _os.write(tId, 0);
        }
        if (null != request) {
            _os.write(request, 1);
        }
        if (null != appId) {
            _os.write(appId, 2);
        }
        if (null != extUuid) {
            _os.write(extUuid, 3);
        }
        _os.write(pid, 4);
        if (null != extComponentTypeTag) {
            _os.write(extComponentTypeTag, 5);
        }
        _os.write(countDown, 6);
        if (null != cornerMarkId) {
            _os.write(cornerMarkId, 7);
        }
        if (null != param) {
            _os.write(param, 8);
        }
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(tId, "tId");
        _ds.display(request, "request");
        _ds.display(appId, "appId");
        _ds.display(extUuid, "extUuid");
        _ds.display(pid, "pid");
        _ds.display(extComponentTypeTag, "extComponentTypeTag");
        _ds.display(countDown, "countDown");
        _ds.display(cornerMarkId, "cornerMarkId");
        _ds.display(param, "param");
    }

    public boolean equals(Object _o) {
        if (this == _o) {
            return true;
        }
        if (null == _o) {
            return false;
        }
        // Requires exactly this runtime class, so subclasses never compare equal.
        if (ShowEntranceReq.class != _o.getClass()) {
            return false;
        }
        ShowEntranceReq _t = (ShowEntranceReq) _o;
        if (!(JceUtil.equals(tId, _t.tId))) {
            return false;
        }
        if (!(JceUtil.equals(request, _t.request))) {
            return false;
        }
        if (!(JceUtil.equals(appId, _t.appId))) {
            return false;
        }
        if (!(JceUtil.equals(extUuid, _t.extUuid))) {
            return false;
        }
        if (!(JceUtil.equals(pid, _t.pid))) {
            return false;
        }
        if (!(JceUtil.equals(extComponentTypeTag, _t.extComponentTypeTag))) {
            return false;
        }
        if (!(JceUtil.equals(countDown, _t.countDown))) {
            return false;
        }
        if (!(JceUtil.equals(cornerMarkId, _t.cornerMarkId))) {
            return false;
        }
        // The list and map are compared through JceUtil.equals, which is the same helper used for
        // the other seven fields.
        if (!(JceUtil.equals(param, _t.param))) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        // Folds all nine fields with multiplier 31 in declaration order, matching the fields that
        // equals checks. Starting from 1, the first step gives 31 + hash(tId).
        int _code = 1;
        _code = 31 * _code + JceUtil.hashCode(tId);
        _code = 31 * _code + JceUtil.hashCode(request);
        _code = 31 * _code + JceUtil.hashCode(appId);
        _code = 31 * _code + JceUtil.hashCode(extUuid);
        _code = 31 * _code + JceUtil.hashCode(pid);
        _code = 31 * _code + JceUtil.hashCode(extComponentTypeTag);
        _code = 31 * _code + JceUtil.hashCode(countDown);
        _code = 31 * _code + JceUtil.hashCode(cornerMarkId);
        _code = 31 * _code + JceUtil.hashCode(param);
        return _code;
    }

    /**
     * Reads tags 0 to 8 in writeTo's order, all as optional. The pid and countDown reads pass
     * their current values as fallbacks.
     */
    public void readFrom(JceInputStream _is) {
        if (null == cache_tId) {
            cache_tId = new UserId();
        }
        this.tId = _is.read(cache_tId, 0, false);
        if (null == cache_request) {
            cache_request = new ExtCommonRequest();
        }
        this.request = _is.read(cache_request, 1, false);
        this.appId = _is.readString(2, false);
        this.extUuid = _is.readString(3, false);
        this.pid = _is.read(pid, 4, false);
        // The template list holds one empty string so that the reader knows the list elements are
        // strings. It is built only once per class.
        if (null == cache_extComponentTypeTag) {
            cache_extComponentTypeTag = new ArrayList<String>();
            cache_extComponentTypeTag.add("");
        }
        this.extComponentTypeTag = _is.read(cache_extComponentTypeTag, 5, false);
        this.countDown = _is.read(countDown, 6, false);
        this.cornerMarkId = _is.readString(7, false);
        // The single "" to "" entry gives the reader String keys and String values for decoding
        // tag 8.
        if (null == cache_param) {
            cache_param = new HashMap<String, String>();
            cache_param.put("", "");
        }
        this.param = _is.read(cache_param, 8, false);
    }

    /**
     * Type templates for readFrom, created lazily and shared by every instance of this class.
     */
    public static UserId cache_tId;
    public static ExtCommonRequest cache_request;
    public static ArrayList<String> cache_extComponentTypeTag;
    public static Map<String, String> cache_param;

    /**
     * Makes a shallow copy, so the copy and the original share the same list, map and nested
     * structs; returns null if cloning is refused.
     */
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException ex) {
        }
        return o;
    }

    public int describeContents() {
        return 0;
    }

    /**
     * Ignores flag and writes the JCE encoding from writeTo as one byte array.
     */
    public void writeToParcel(Parcel _out, int flag) {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        byte[] _buf = _os.toByteArray();
        _out.writeByteArray(_buf);
    }

    public static final Creator<ShowEntranceReq> CREATOR = new Creator<ShowEntranceReq>() {
        // Reverses writeToParcel: reads back the stored byte array, wraps it in a JCE input stream
        // and decodes it into a new instance with readFrom.
        public ShowEntranceReq createFromParcel(Parcel _in) {
            byte[] _buf = _in.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.warp(_buf);
            ShowEntranceReq _v = new ShowEntranceReq();
            _v.readFrom(_is);
            return _v;
        }

        public ShowEntranceReq[] newArray(int size) {
            return new ShowEntranceReq[size];
        }
    };

    public String className() {
        return "MidExtCapability.ShowEntranceReq";
    }

    public String fullClassName() {
        return "com.duowan.MidExtCapability.ShowEntranceReq";
    }
}
