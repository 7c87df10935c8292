/*
 * Describes a ranked task with its task names, score tiers, the current score, a text description
 * and the rewards, serialized under Jce tags 0 to 4. Each of the three list fields is read with a
 * static one-element template list that is built on first use and tells the stream the element
 * type. writeTo and readFrom walk the fields in the same tag order. The Parcelable methods wrap
 * the bytes from writeTo in one byte array, which CREATOR passes back to readFrom.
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

public class JYDaiyanRankTask extends JceStruct implements Cloneable, Parcelable
{
    /**
     * Each of these three static lists is shared by every instance and serves only as the
     * element-type template for its list in readFrom.
     */
    public static ArrayList<String> cache_vTaskName;
    public static ArrayList<Long> cache_vTaskScore;
    public static ArrayList<Long> cache_vTaskReward;
    public static final Creator<JYDaiyanRankTask> CREATOR = new Creator<JYDaiyanRankTask>() {

        @Override
        public JYDaiyanRankTask createFromParcel(Parcel parcel)
        {
            JYDaiyanRankTask jYDaiyanRankTask = new JYDaiyanRankTask();
            byte[] buf = parcel.createByteArray();
            JceInputStream is = new JceInputStream();
            is.warp(buf);
            jYDaiyanRankTask.readFrom(is);
            return jYDaiyanRankTask;
        }

        @Override
        public JYDaiyanRankTask[] newArray(int size)
        {
            return new JYDaiyanRankTask[size];
        }
    };
    //	任务名称
    public ArrayList<String> vTaskName = null;
    //	任务分级
    public ArrayList<Long> vTaskScore = null;
    //	当前分值
    public long lCurScore = 0L;
    //	任务描述
    public String sTaskDesc = "";
    //	任务奖励
    public ArrayList<Long> vTaskReward = null;

    public JYDaiyanRankTask() {
        // The setters receive the field defaults, so the object starts with null lists, score 0
        // and an empty description.
        this.setVTaskName(this.vTaskName);
        this.setVTaskScore(this.vTaskScore);
        this.setLCurScore(this.lCurScore);
        this.setSTaskDesc(this.sTaskDesc);
        this.setVTaskReward(this.vTaskReward);
    }

    public JYDaiyanRankTask(ArrayList<String> vTaskName, ArrayList<Long> vTaskScore, long lCurScore, String sTaskDesc, ArrayList<Long> vTaskReward) {
        this.setVTaskName(vTaskName);
        this.setVTaskScore(vTaskScore);
        this.setLCurScore(lCurScore);
        this.setSTaskDesc(sTaskDesc);
        this.setVTaskReward(vTaskReward);
    }

    public String className() {
        return "HUYA.JYDaiyanRankTask";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.JYDaiyanRankTask";
    }

    public void setVTaskName(ArrayList<String> vTaskName) {
        this.vTaskName = vTaskName;
    }

    public ArrayList<String> getVTaskName() {
        return this.vTaskName;
    }

    public void setVTaskScore(ArrayList<Long> vTaskScore) {
        this.vTaskScore = vTaskScore;
    }

    public ArrayList<Long> getVTaskScore() {
        return this.vTaskScore;
    }

    public void setLCurScore(long lCurScore) {
        this.lCurScore = lCurScore;
    }

    public long getLCurScore() {
        return this.lCurScore;
    }

    public void setSTaskDesc(String sTaskDesc) {
        this.sTaskDesc = sTaskDesc;
    }

    public String getSTaskDesc() {
        return this.sTaskDesc;
    }

    public void setVTaskReward(ArrayList<Long> vTaskReward) {
        this.vTaskReward = vTaskReward;
    }

    public ArrayList<Long> getVTaskReward() {
        return this.vTaskReward;
    }

    public void writeTo(JceOutputStream _os) {
        if (null != this.vTaskName) {
            _os.write(this.vTaskName, 0);
        }
        if (null != this.vTaskScore) {
            _os.write(this.vTaskScore, 1);
        }
        // The long is always written, even when 0; every other field is skipped when null.
        _os.write(this.lCurScore, 2);
        if (null != this.sTaskDesc) {
            _os.write(this.sTaskDesc, 3);
        }
        if (null != this.vTaskReward) {
            _os.write(this.vTaskReward, 4);
        }
    }

    public void readFrom(JceInputStream _is) {
        if (null == cache_vTaskName) {
            cache_vTaskName = new ArrayList<String>();
            // The single empty-string element marks the element type of the list as String for the
            // reader.
            cache_vTaskName.add("");
        }
        this.setVTaskName(_is.read(cache_vTaskName, 0, false));
        if (null == cache_vTaskScore) {
            cache_vTaskScore = new ArrayList<Long>();
            // A single 0L element tells the reader that the list holds longs; cache_vTaskReward
            // below uses the same template.
            cache_vTaskScore.add(0L);
        }
        this.setVTaskScore(_is.read(cache_vTaskScore, 1, false));
        // The current lCurScore is the fallback when tag 2 is absent.
        this.setLCurScore(_is.read(this.lCurScore, 2, false));
        this.setSTaskDesc(_is.readString(3, false));
        if (null == cache_vTaskReward) {
            cache_vTaskReward = new ArrayList<Long>();
            cache_vTaskReward.add(0L);
        }
        // Read last, matching the order in writeTo, where tag 4 is written last.
        this.setVTaskReward(_is.read(cache_vTaskReward, 4, false));
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(vTaskName, "vTaskName");
        _ds.display(vTaskScore, "vTaskScore");
        _ds.display(lCurScore, "lCurScore");
        _ds.display(sTaskDesc, "sTaskDesc");
        _ds.display(vTaskReward, "vTaskReward");
    }

    @Override
    public boolean equals(Object _o) {
        if (this == _o) {
            return true;
        }
        if (_o == null || JYDaiyanRankTask.class != _o.getClass()) {
            return false;
        }
        JYDaiyanRankTask _t = (JYDaiyanRankTask) _o;
        // Five field checks joined with &&, so the first mismatching field ends the comparison.
        return JceUtil.equals(this.vTaskName, _t.vTaskName) && JceUtil.equals(this.vTaskScore, _t.vTaskScore) && JceUtil.equals(this.lCurScore, _t.lCurScore) && JceUtil.equals(this.sTaskDesc, _t.sTaskDesc) && JceUtil.equals(this.vTaskReward, _t.vTaskReward);
    }

    public int hashCode() {
        int _result = 1;
        _result = 31 * _result + JceUtil.hashCode(this.vTaskName);
        _result = 31 * _result + JceUtil.hashCode(this.vTaskScore);
        _result = 31 * _result + JceUtil.hashCode(this.lCurScore);
        _result = 31 * _result + JceUtil.hashCode(this.sTaskDesc);
        // Five rounds from 1 start at 28629151, and each field's hash is weighted by a different
        // power of 31, from 923521 for vTaskName down to 1 for vTaskReward; int products that
        // exceed the range wrap around silently.
        _result = 31 * _result + JceUtil.hashCode(this.vTaskReward);
        return _result;
    }

    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException cnse) {

        }
        return o;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream os = new JceOutputStream();
        this.writeTo(os);
        // The parcel gets a single byte array holding every non-null field and the score.
        parcel.writeByteArray(os.toByteArray());
    }
}
