package com.duowan.biz.json.web;

/**
 * 宝箱奖品查询的 json 结果；Data 是一条开箱中奖记录，字段名与接口返回的 key 相同
 */
public class TreasureResult {

    public static class Data {
        private String time;
        private String uid;
        private String boxId;
        private String code;
        private String activeIntro;
        private String prizeType;
        private String pay_uid;
        private String nick;
        private String address;

        public String getTime() {
            return time;
        }

        public String getUid() {
            return uid;
        }

        public String getBoxId() {
            return boxId;
        }

        public String getCode() {
            return code;
        }

        public String getActiveIntro() {
            return activeIntro;
        }

        public String getPrizeType() {
            return prizeType;
        }

        public String getPay_uid() {
            return pay_uid;
        }

        public String getNick() {
            return nick;
        }

        public String getAddress() {
            return address;
        }
    }
}
