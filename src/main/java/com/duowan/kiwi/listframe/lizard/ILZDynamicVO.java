package com.duowan.kiwi.listframe.lizard;

import java.util.Map;

/**
 * A list item shown by a Lizard template: the template URL and the data bound into it.
 */
public interface ILZDynamicVO {

    String getUrl();

    Map<String, Object> getDynamicData();
}
