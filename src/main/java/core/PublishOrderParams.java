package core;

import java.util.List;

/**
 * The accompany order requirement the anchor publishes: skill, accepted skill levels, price range
 * (already in the request's unit), wanted gender and a remark.
 */
public class PublishOrderParams {
    public final int skillId;
    public final List<String> skillLevels;
    public final int minPrice;
    public final int maxPrice;
    public final int gender;
    public final String remark;

    public PublishOrderParams(int skillId, List<String> skillLevels, int minPrice, int maxPrice, int gender, String remark) {
        this.skillId = skillId;
        this.skillLevels = skillLevels;
        this.minPrice = minPrice;
        this.maxPrice = maxPrice;
        this.gender = gender;
        this.remark = remark;
    }
}
