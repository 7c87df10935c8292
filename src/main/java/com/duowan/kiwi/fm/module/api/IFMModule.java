/*
 * Entry point that supplies the PK module used by FM rooms.
 */
package com.duowan.kiwi.fm.module.api;

public interface IFMModule {

    IPKModule getPKModule();
}
