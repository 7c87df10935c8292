package app.core;

public class CacheQueryResult {

    /**
     * 是否处于激活状态
     */
    public boolean enabled = false;

    /**
     * Arbitrary data carried with the state; may stay null.
     */
    public Object payload = null;

    public String title = null;

    public String subtitle = null;
}
