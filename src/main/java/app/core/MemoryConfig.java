package app.core;

import com.duowan.auk.asignal.Property;

/**
 * Dynamic memory setting of the mini-app games: a device whose free memory (MB) is below
 * lowMemoryThreshold is reported to the game as low on memory.
 */
public class MemoryConfig {
    public static final Property<Integer> lowMemoryThreshold = new Property<>(1024, "lowMemoryThreshold");
}
