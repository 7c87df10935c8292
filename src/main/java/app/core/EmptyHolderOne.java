package app.core;

/**
 * 占位类1
 */
public class EmptyHolderOne {
    // 占位
}
