/*
 * Serializable value holding a topic's text with two counters, cnt and follow.
 */
package com.duowan.kiwi.base.moment.data;

import java.io.Serializable;

public class Topic implements Serializable {

    public String content;

    public long follow;
    public long cnt;

    public Topic(String content) {
        this(content,0,0);
    }
    /**
     * The int arguments are widened into the long fields; the one-argument form starts both at 0.
     */
    public Topic(String content, int cnt, int follow) {
        this.content = content;
        this.cnt = cnt;
        this.follow = follow;
    }


    @Override
    public String toString() {
        return new StringBuffer("Topic{")
                .append(content).append("|")
                .append(cnt).append("|")
                .append(follow).append("}")
                .toString();
    }
}
