/*
 * Reports a presenter's reward figures: a status code and message, then yesterday's, total and
 * current amounts along with the presenter id, encoded as JCE tags 0 to 5. writeTo and readFrom
 * fix that layout, and the Parcelable methods pass the same encoded bytes as one byte array.
 * equals, hashCode and display cover the six fields in tag order.
 */
package com.duowan.PresenterServer;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class PresenterRewardRsp extends JceStruct implements Cloneable, Parcelable {

    /**
     * Rebuilds a response from the byte array that writeToParcel stored, decoding it with
     * readFrom.
     */
    public static final Creator<PresenterRewardRsp> CREATOR = new Creator<PresenterRewardRsp>() {
        @Override
        public PresenterRewardRsp createFromParcel(Parcel in) {
            byte[] data = in.createByteArray();
            JceInputStream inputStream = new JceInputStream();
            inputStream.warp(data);

            PresenterRewardRsp ret = new PresenterRewardRsp();
            ret.readFrom(inputStream);
            return ret;
        }

        @Override
        public PresenterRewardRsp[] newArray(int size) {
            return new PresenterRewardRsp[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // Flags are unused; the full JCE encoding is written as one array for createFromParcel to
        // read back.
        JceOutputStream outputStream = new JceOutputStream();
        writeTo(outputStream);
        parcel.writeByteArray(outputStream.toByteArray());
    }

    public String fullClassName() {
        return "com.duowan.PresenterServer.PresenterRewardRsp";
    }


    public String className() {
        return "PresenterServer.PresenterRewardRsp";
    }

    public int code = 0;
    @Nullable
    public String message = "";
    public long yesterday = 0L;//昨日奖励金额
    public long total = 0L;//总金额
    /**
     * Sits at tag 4, between total at tag 3 and current at tag 5, following declaration order.
     */
    public long presenterId = 0L;
    public long current = 0L;//本场奖励

    public PresenterRewardRsp() {
    }

    /**
     * The parameter order matches the tag order 0 to 5; values are assigned as given, including a
     * null message.
     */
    public PresenterRewardRsp(
            int _code,
            String _message,
            long _yesterday,
            long _total,
            long _presenterId,
            long _current
    ) {
        this.code = _code;
        this.message = _message;
        this.yesterday = _yesterday;
        this.total = _total;
        this.presenterId = _presenterId;
        this.current = _current;
    }

    @Override
    public Object clone() {
        Object o = null;
        try {
            // Returns the superclass clone, or null if that throws CloneNotSupportedException.
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    @Override
    public void display(StringBuilder sb, int level) {
        JceDisplayer _d = new JceDisplayer(sb, level);
        _d.display(code, "code");
        _d.display(message, "message");
        _d.display(yesterday, "yesterday");
        _d.display(total, "total");
        _d.display(presenterId, "presenterId");
        _d.display(current, "current");
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (null == o) return false;
        // Requires exactly this class, then compares all six fields in tag order.
        if (PresenterRewardRsp.class != o.getClass()) return false;

        PresenterRewardRsp that = (PresenterRewardRsp) o;

        //noinspection SimplifiableIfStatement
        if (!JceUtil.equals(this.code, that.code)) return false;
        if (!JceUtil.equals(this.message, that.message)) return false;
        if (!JceUtil.equals(this.yesterday, that.yesterday)) return false;
        if (!JceUtil.equals(this.total, that.total)) return false;
        if (!JceUtil.equals(this.presenterId, that.presenterId)) return false;
        if (!JceUtil.equals(this.current, that.current)) return false;

        return true;
    }

    @Override
    public int hashCode() {
        // Combines per-field hashes of the same six fields equals uses, so equal responses hash
        // alike.
        return Arrays.hashCode(new int[]{
                JceUtil.hashCode(this.code),
                JceUtil.hashCode(this.message),
                JceUtil.hashCode(this.yesterday),
                JceUtil.hashCode(this.total),
                JceUtil.hashCode(this.presenterId),
                JceUtil.hashCode(this.current),
        });
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // Every tag is read as optional, so a payload carrying only some of the amounts does not
        // fail on the missing tags.
        this.code = _is.read(this.code, 0, false);
        this.message = _is.readString(1, false);
        this.yesterday = _is.read(this.yesterday, 2, false);
        this.total = _is.read(this.total, 3, false);
        this.presenterId = _is.read(this.presenterId, 4, false);
        this.current = _is.read(this.current, 5, false);
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // Only the message can be omitted; the four long fields are always written, so a zero
        // reward is sent as an explicit zero at its tag.
        _os.write(this.code, 0);
        if (null != this.message) {
            _os.write(this.message, 1);
        }
        _os.write(this.yesterday, 2);
        _os.write(this.total, 3);
        _os.write(this.presenterId, 4);
        _os.write(this.current, 5);
    }
}
