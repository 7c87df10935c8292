/*
 * Carries a dynamic-config request in Jce form: user id, UA, guid, token and token type, a string
 * variable map, an app id and the MD5 of the config the client already holds. writeTo and readFrom
 * map each field to a fixed tag from 1 to 8. The Parcelable support reuses that encoding by
 * packing the whole Jce output into one byte array. The static cache_mpVariable map supplies the
 * element types readFrom needs to decode the variable map.
 */
package com.dallevex.mtp.dynamicconfig.protocol;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

public class GetConfigReq extends JceStruct implements Cloneable, Parcelable {
    public long lUid = 0L;

    public String sUA = "";

    public String sGuid = "";

    public String sToken = "";

    public int iTokenType = 0;

    public Map<String, String> mpVariable = null;

    public String sAppId = "";

    public String sConfMd5 = "";

    /**
     * Each setter receives the field's own initial value, so the object keeps the defaults: zero
     * numbers, empty strings and a null variable map.
     */
    public GetConfigReq() {
        setLUid(lUid);
        setSUA(sUA);
        setSGuid(sGuid);
        setSToken(sToken);
        setITokenType(iTokenType);
        setMpVariable(mpVariable);
        setSAppId(sAppId);
        setSConfMd5(sConfMd5);
    }

    /**
     * Values are stored as given; a null string or map here is later left out by writeTo.
     */
    public GetConfigReq(long lUid, String sUA, String sGuid, String sToken, int iTokenType, Map<String, String> mpVariable, String sAppId, String sConfMd5) {
        setLUid(lUid);
        setSUA(sUA);
        setSGuid(sGuid);
        setSToken(sToken);
        setITokenType(iTokenType);
        setMpVariable(mpVariable);
        setSAppId(sAppId);
        setSConfMd5(sConfMd5);
    }

    /**
     * Short and full Jce type names for this struct.
     */
    public String className() {
        return "HYCOMM.GetConfigReq";
    }

    /**
     * Shallow copy through super.clone; the map is shared, not copied, and a
     * CloneNotSupportedException yields null.
     */
    @Override
    public Object clone()   {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    public String fullClassName() {
        return "com.duowan.HYCOMM.GetConfigReq";
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.lUid, "lUid");
        _ds.display(this.sUA, "sUA");
        _ds.display(this.sGuid, "sGuid");
        _ds.display(this.sToken, "sToken");
        _ds.display(this.iTokenType, "iTokenType");
        _ds.display(this.mpVariable, "mpVariable");
        _ds.display(this.sAppId, "sAppId");
        _ds.display(this.sConfMd5, "sConfMd5");
    }

    /**
     * Requires the exact class, so a subclass instance never equals this one, and compares all
     * eight fields.
     */
    @Override
    public boolean equals(Object _o) {
        if (this == _o) {
            return true;
        }
        if (_o == null) {
            return false;
        }
        if (GetConfigReq.class != _o.getClass()) {
            return false;
        }

        GetConfigReq _t = (GetConfigReq)_o;
        return JceUtil.equals(this.lUid, _t.lUid)
                && JceUtil.equals(this.sUA, _t.sUA)
                && JceUtil.equals(this.sGuid, _t.sGuid)
                && JceUtil.equals(this.sToken, _t.sToken)
                && JceUtil.equals(this.iTokenType, _t.iTokenType)
                && JceUtil.equals(this.mpVariable, _t.mpVariable)
                && JceUtil.equals(this.sAppId, _t.sAppId)
                && JceUtil.equals(this.sConfMd5, _t.sConfMd5);
    }

    /**
     * Folds the per-field hashes with Arrays.hashCode, covering the same fields equals compares,
     * so equal objects hash alike.
     */
    @Override
    public int hashCode() {
        int[] _result = {
                JceUtil.hashCode(this.lUid),
                JceUtil.hashCode(this.sUA),
                JceUtil.hashCode(this.sGuid),
                JceUtil.hashCode(this.sToken),
                JceUtil.hashCode(this.iTokenType),
                JceUtil.hashCode(this.mpVariable),
                JceUtil.hashCode(this.sAppId),
                JceUtil.hashCode(this.sConfMd5)
        };
        return Arrays.hashCode(_result);
    }

    public int getITokenType() {
        return iTokenType;
    }

    public long getLUid() {
        return lUid;
    }

    public Map<String, String> getMpVariable() {
        return mpVariable;
    }

    public String getSAppId() {
        return sAppId;
    }

    public String getSConfMd5() {
        return sConfMd5;
    }

    public String getSGuid() {
        return sGuid;
    }

    public String getSToken() {
        return sToken;
    }

    public String getSUA() {
        return sUA;
    }

    /**
     * Tags 1 to 8 are read as optional (the false argument) and must match the tags in writeTo.
     * For the two numbers, the current field value is passed as the read template.
     */
    @Override
    public void readFrom(JceInputStream _is) {
        setLUid(_is.read(this.lUid, 1, false));
        setSUA(_is.readString(2, false));
        setSGuid(_is.readString(3, false));
        setSToken(_is.readString(4, false));
        setITokenType(_is.read(this.iTokenType, 5, false));
        // Jce decodes a map from a sample instance; this one-entry String-to-String map tells the
        // stream the key and value types. It is built lazily once and shared by every instance.
        if (cache_mpVariable == null) {
            cache_mpVariable = new HashMap();
            cache_mpVariable.put("", "");
        }
        setMpVariable((Map) _is.read(cache_mpVariable, 6, false));
        setSAppId(_is.readString(7, false));
        setSConfMd5(_is.readString(8, false));
    }

    public void setITokenType(int iTokenType) {
        this.iTokenType = iTokenType;
    }

    public void setLUid(long lUid) {
        this.lUid = lUid;
    }

    public void setMpVariable(Map<String, String> mpVariable) {
        this.mpVariable = mpVariable;
    }

    public void setSAppId(String sAppId) {
        this.sAppId = sAppId;
    }

    public void setSConfMd5(String sConfMd5) {
        this.sConfMd5 = sConfMd5;
    }

    public void setSGuid(String sGuid) {
        this.sGuid = sGuid;
    }

    public void setSToken(String sToken) {
        this.sToken = sToken;
    }

    public void setSUA(String sUA) {
        this.sUA = sUA;
    }

    /**
     * Both numbers are always written; each null string or map is skipped, so its tag is absent.
     * Example: with mpVariable null, the output holds no tag 6.
     */
    @Override
    public void writeTo(JceOutputStream _os) {
        _os.write(this.lUid, 1);
        if (this.sUA != null) {
            _os.write(this.sUA, 2);
        }
        if (this.sGuid != null) {
            _os.write(this.sGuid, 3);
        }
        if (this.sToken != null) {
            _os.write(this.sToken, 4);
        }
        _os.write(this.iTokenType, 5);
        if (this.mpVariable != null) {
            _os.write(this.mpVariable, 6);
        }
        if (this.sAppId != null) {
            _os.write(this.sAppId, 7);
        }
        if (this.sConfMd5 != null) {
            _os.write(this.sConfMd5, 8);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Encodes through writeTo into one byte array, so the parcel layout follows the Jce tags
     * rather than separate parcel fields.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        JceOutputStream jos = new JceOutputStream();
        writeTo(jos);
        byte[] data = jos.toByteArray();
        dest.writeByteArray(data);
    }

    /**
     * Reverses writeToParcel: reads the byte array, wraps it in a Jce input stream, then fills a
     * fresh default instance through readFrom.
     */
    public static final Parcelable.Creator<GetConfigReq> CREATOR = new Parcelable.Creator<GetConfigReq>() {

        @Override
        public GetConfigReq createFromParcel(Parcel source) {
            byte[] data = source.createByteArray();
            JceInputStream jis = new JceInputStream();
            jis.warp(data);
            GetConfigReq obj = new GetConfigReq();
            obj.readFrom(jis);
            return obj;
        }

        @Override
        public GetConfigReq[] newArray(int size) {
            return new GetConfigReq[size];
        }
    };

    /**
     * Sample map used by readFrom for type information; it is not tied to any one request.
     */
    public static Map<String, String> cache_mpVariable;
}
