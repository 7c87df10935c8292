package com.duowan.kiwi.matchcommunity.data;

/**
 * 赛事社区的统计参数, as the community module hands them to its reports.
 */
public class StatisticParam {
}
