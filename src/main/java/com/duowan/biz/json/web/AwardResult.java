package com.duowan.biz.json.web;

/**
 * 赛事奖品查询的 json 结果；Data 是一条中奖记录，字段名与接口返回的 key 相同
 */
public class AwardResult {

    public static class Data {
        private String prizeName;
        private String winTime;
        private int isWrite;
        private String type;
        private String matchName;
        private String matchId;
        private String pass;
        private String code;
        private String url;

        public String getPrizeName() {
            return prizeName;
        }

        public String getWinTime() {
            return winTime;
        }

        /**
         * 1 表示领奖信息已填写
         */
        public int getIsWrite() {
            return isWrite;
        }

        public String getType() {
            return type;
        }

        public String getMatchName() {
            return matchName;
        }

        public String getMatchId() {
            return matchId;
        }

        public String getPass() {
            return pass;
        }

        public String getCode() {
            return code;
        }

        public String getUrl() {
            return url;
        }
    }
}
