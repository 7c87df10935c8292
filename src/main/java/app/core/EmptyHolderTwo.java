package app.core;

/**
 * 占位类2
 */
public class EmptyHolderTwo {
    // 占位
}
