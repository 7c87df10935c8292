package com.dallevex.force.export.aec;

/**
 * Description: 回声消除器
 */
public interface IAec {
}
