package com.duowan.kiwi.uiWhiteBoxTest.api;

/**
 * Holds one static flag, false by default, marking whether a white-box UI test is running; the two
 * methods only read or write it.
 */
public class UiTestConfig {
    public static boolean sIsRunningWhiteBoxTest = false;

    public static boolean isIsRunningWhiteBoxTest() {
        return sIsRunningWhiteBoxTest;
    }

    public static void setIsRunningWhiteBoxTest(boolean isRunningWhiteBoxTest) {
        sIsRunningWhiteBoxTest = isRunningWhiteBoxTest;
    }

}
