package app.core;

import java.util.List;
import java.util.Map;

/**
 * Plain data holder with public, unchecked fields. items may be null, and startIndex is not
 * compared with endIndex.
 */
public class VoteRequest {

    public static class RequestOption {

        /**
         * 选项标识。
         */
        public int id;

        /**
         * 选项标题。
         */
        public String text;

        public Map<String, Object> extras;
    }

    /**
     * 投票面板标题
     */
    public String name;

    /**
     * 候选项。
     */
    public List<RequestOption> items;

    /**
     * 起始值。
     */
    public int startIndex;

    /**
     * 最大值。
     */
    public int endIndex;

    /**
     * Kind of vote: 1 counts barrage texts, 2 counts gifts.
     */
    public int type;

    /**
     * Length of the vote in seconds.
     */
    public int time;
}
