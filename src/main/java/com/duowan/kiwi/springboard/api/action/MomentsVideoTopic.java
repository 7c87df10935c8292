/*
 * Holds a three-string action record that travels either as JCE bytes or inside an Android Parcel.
 * writeTo and readFrom map action, topicid and topictitle to JCE tags 0, 1 and 2. writeToParcel
 * and CREATOR.createFromParcel reuse those two methods and carry the JCE bytes as one byte array,
 * so both sides must keep the same tags.
 */
package com.duowan.kiwi.springboard.api.action;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

/**
 * 视频话题页动作
 */
public class MomentsVideoTopic extends JceStruct implements Parcelable, Cloneable {

    /**
     * Field initializers run before this body, so each setter only reassigns the field's own
     * default.
     */
    public MomentsVideoTopic() {

        this.setAction(action);
        this.setTopicid(topicid);
        this.setTopictitle(topictitle);

    }

    /**
     * Arguments, null included, replace the defaults; a null field is later skipped by writeTo.
     */
    public MomentsVideoTopic(String action, String topicid, String topictitle) {

        this.setAction(action);
        this.setTopicid(topicid);
        this.setTopictitle(topictitle);

    }

    /**
     * 操作
     */
    public String action = "momentsvideotopic";

    public String getAction() {
        return this.action;
    }

    public void setAction(String action) {
        this.action = action;
    }

    /**
     * 题目ID
     */
    public String topicid = "topicid";

    public String getTopicid() {
        return this.topicid;
    }

    public void setTopicid(String topicid) {
        this.topicid = topicid;
    }

    /**
     * 题目名称
     */
    public String topictitle = "topictitle";

    public String getTopictitle() {
        return this.topictitle;
    }

    public void setTopictitle(String topictitle) {
        this.topictitle = topictitle;
    }

    @Override
    public boolean equals(Object o) {

        if (this == o)
            return true;

        // Because getClass is compared, a subclass instance never equals this class.
        if (o == null || getClass() != o.getClass())
            return false;

        MomentsVideoTopic t = (MomentsVideoTopic) o;

        return (JceUtil.equals(this.action, t.action))
                && (JceUtil.equals(this.topicid, t.topicid))
                && (JceUtil.equals(this.topictitle, t.topictitle));

    }

    @Override
    public int hashCode() {

        // Built from the same fields equals compares, so equal objects hash alike. For field
        // hashes h0, h1 and h2, Arrays.hashCode yields ((31 + h0) * 31 + h1) * 31 + h2.
        int[] value = new int[] { JceUtil.hashCode(this.action),
                JceUtil.hashCode(this.topicid),
                JceUtil.hashCode(this.topictitle) };

        int result = Arrays.hashCode(value);

        return result;

    }

    @Override
    public Object clone() {

        Object o = null;

        try {
            // Shallow copy: the clone shares the same String references.
            o = super.clone();

        } catch (CloneNotSupportedException ex) {
            assert false;
        }

        return o;

    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // Null fields are skipped, so the output may lack any of tags 0 to 2.
        if (null != this.action) {
            _os.write(this.action, 0);
        }
        if (null != this.topicid) {
            _os.write(this.topicid, 1);
        }
        if (null != this.topictitle) {
            _os.write(this.topictitle, 2);
        }
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // Each tag is read with false as the required flag, and the setter overwrites whatever
        // default the instance held.
        this.setAction(_is.readString(0, false));

        this.setTopicid(_is.readString(1, false));

        this.setTopictitle(_is.readString(2, false));
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.action, "action");
        _ds.display(this.topicid, "topicid");
        _ds.display(this.topictitle, "topictitle");

    }


    @Override
    public int describeContents() {
        return 0;
    }



    /**
     * flags are ignored; the whole object goes in as one JCE byte array that createFromParcel
     * reads back.
     */
    @Override
    public void writeToParcel(Parcel out, int flags) {

        JceOutputStream os = new JceOutputStream();

        this.writeTo(os);

        out.writeByteArray(os.toByteArray());

    }



    public String getShortName() {

        return "HYAction.MomentsVideoTopic";

    }



    public String getFullName() {

        return "com.duowan.HYAction.MomentsVideoTopic";
    }

    /**
     * Android looks up this static field by the name CREATOR to rebuild instances from a Parcel.
     */
    public static final Creator<MomentsVideoTopic> CREATOR
            = new Creator<MomentsVideoTopic>() {

        @Override
        public MomentsVideoTopic[] newArray(int size) {
            return new MomentsVideoTopic[size];
        }



        @Override
        public MomentsVideoTopic createFromParcel(Parcel in) {

            byte[] bytes = in.createByteArray();

            JceInputStream is = new JceInputStream();

            is.warp(bytes);

            // Starts from a default instance, then readFrom replaces all three fields from the
            // bytes.
            MomentsVideoTopic t = new MomentsVideoTopic();

            t.readFrom(is);

            return t;

        }



    };

}
