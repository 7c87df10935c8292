/*
 * Describes one animation resource; type defaults to Vap and loopCount to -1.
 */
package com.dallevex.mint.filter.api.beatuty.smartassitant;

public class ResourceConfig {
    public String nodeName;
    public String resourceType = ResourceType.Vap;
    public String animationResName;
    public int loopCount = -1;
    public String animationKey;
}
