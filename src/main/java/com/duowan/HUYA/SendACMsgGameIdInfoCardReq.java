/*
 * Holds a request naming a UserId, a long player id and an int skill id, encoded as JCE tags 0, 1
 * and 2. Unlike the plain field access in writeTo and equals, construction and readFrom go through
 * setters, so logic added to a setter also applies to decoded and constructed values. The
 * Parcelable methods reuse the JCE encoding as a single byte array. The static cache_tId is the
 * shared template for decoding the nested UserId.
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
 * 发送游戏信息卡片消息 request
 */
public class SendACMsgGameIdInfoCardReq extends JceStruct implements Cloneable, Parcelable {
    /**
     * Created once by the first readFrom and then shared by every instance of the class.
     */
    public static UserId cache_tId;
    public static final Parcelable.Creator<SendACMsgGameIdInfoCardReq> CREATOR = new Parcelable.Creator<SendACMsgGameIdInfoCardReq>() {
        @Override
        public SendACMsgGameIdInfoCardReq createFromParcel(Parcel source) {
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(source.createByteArray());
            SendACMsgGameIdInfoCardReq result = new SendACMsgGameIdInfoCardReq();
            result.readFrom(jceInputStream);
            return result;
        }

        @Override
        public SendACMsgGameIdInfoCardReq[] newArray(int size) {
            return new SendACMsgGameIdInfoCardReq[size];
        }
    };

    /**
     * 主播信息
     */
    public UserId tId = null;

    /**
     * 玩家id
     */
    public long lUid = 0L;

    /**
     * 技能id
     */
    public int iSkillId = 0;

    /**
     * Field initializers have already run here, so these calls store null, 0 and 0 again; they
     * only route the defaults through the setters.
     */
    public SendACMsgGameIdInfoCardReq() {
        setTId(null);
        setLUid(lUid);
        setISkillId(iSkillId);
    }

    public SendACMsgGameIdInfoCardReq(UserId tId, long lUid, int iSkillId) {
        setTId(tId);
        setLUid(lUid);
        setISkillId(iSkillId);
    }

    public String className() {
        return "HUYA.SendACMsgGameIdInfoCardReq";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.SendACMsgGameIdInfoCardReq";
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _out = new JceDisplayer(_os, _level);
        _out.display(tId, "tId");
        _out.display(lUid, "lUid");
        _out.display(iSkillId, "iSkillId");
    }

    @Override
    public boolean equals(Object _o) {
        if (this == _o) return true;
        if (_o == null) return false;
        if (SendACMsgGameIdInfoCardReq.class != _o.getClass()) return false;

        SendACMsgGameIdInfoCardReq _t = (SendACMsgGameIdInfoCardReq) _o;
        return JceUtil.equals(tId, _t.tId) &&
                JceUtil.equals(lUid, _t.lUid) &&
                JceUtil.equals(iSkillId, _t.iSkillId);
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(new int[]{
                JceUtil.hashCode(tId),
                JceUtil.hashCode(lUid),
                JceUtil.hashCode(iSkillId)
        });
    }

    @Override
    public void readFrom(JceInputStream _is) {
        if (null == cache_tId) {
            cache_tId = new UserId();
        }
        // Tags are read in ascending order 0, 1, 2, matching writeTo; lUid and iSkillId pass their
        // current values as defaults, so an absent tag keeps what the field held before.
        setTId(_is.read(cache_tId, 0, false));
        setLUid(_is.read(this.lUid, 1, false));
        setISkillId(_is.read(this.iSkillId, 2, false));
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // Only tId is nullable, so it alone is guarded; the two primitives are always written,
        // e.g. lUid 0 and iSkillId 0 still produce tags 1 and 2.
        if (null != this.tId) {
            _os.write(this.tId, 0);
        }
        _os.write(this.lUid, 1);
        _os.write(this.iSkillId, 2);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        dest.writeByteArray(jceOutputStream.toByteArray());
    }

    @Override
    public Object clone() {
        // Object.clone copies fields shallowly, so the copy shares its UserId with the original
        // while its primitives are independent.
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException ignored) {
        }
        return o;
    }


    public UserId getTId() {
        return tId;
    }

    public void setTId(UserId tId) {
        this.tId = tId;
    }

    public long getLUid() {
        return lUid;
    }

    public void setLUid(long lUid) {
        this.lUid = lUid;
    }

    public int getISkillId() {
        return iSkillId;
    }

    public void setISkillId(int iSkillId) {
        this.iSkillId = iSkillId;
    }

}
