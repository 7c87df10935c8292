package com.duowan.kiwi;

/**
 * Decides the super-god status from the summed noble level and the knight level.
 */
public interface INobleHelper {
    /**
     * 通过等级累加获取是否为超神身份，返回值为true时，即用户超神
     *
     * @param totalNobleLevel 累加等级
     * @param totalKnightLevel 爵位等级
     * @return 是否为超神
     */
    boolean isSuperGod(int totalNobleLevel, int totalKnightLevel);
}
