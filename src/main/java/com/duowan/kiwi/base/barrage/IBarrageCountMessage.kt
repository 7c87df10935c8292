/*
 * Marker interface with no members; BarrageCountView implements it to tag chat messages as
 * barrage-count messages.
 */
package com.duowan.kiwi.base.barrage

interface IBarrageCountMessage
