/*
 * Entry point for the guessing feature, handing out its UI part and its module part.
 */
package com.duowan.kiwi.gambling.api;

/**
 * 竞猜业务
 */
public interface IGamblingComponent {
    IGamblingUI getUI();
	IGamblingModule getModule();
}
