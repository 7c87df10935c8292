/*
 * Supplies the func name that FuncCollector checks against its block list and sends as the func
 * dimension.
 */
package com.dallevex.unity.apm;

public interface IFunc {

	/**
	 * 功能点对应的唯一名称
	 * */
	public String func();
}
