package com.duowan.kiwi.userinfo.nickname;

/**
 * Channels for paying for a nickname change.
 */
public enum ModifyPayChannel {
    Free,//免费
    Golden,//金豆
    Silver,//银豆
    ModifyNameCard;//改名卡

}
