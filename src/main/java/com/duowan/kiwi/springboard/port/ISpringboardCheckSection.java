/*
 * Answers whether a link's section number may be jumped to.
 */
package com.duowan.kiwi.springboard.port;

public interface ISpringboardCheckSection {

    /**
     * 判断这个链接是否允许跳转
     */
    boolean checkSection(int section);
}
