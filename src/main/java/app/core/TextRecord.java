/*
 * Holds six text slots and a count as public mutable fields with no validation.
 */
package app.core;

/**
 * <p>
 * description: 文本项配置
 * </p>
 */
public class TextRecord {
    public String firstText;
    public String secondText;
    public String thirdText;
    public String fourthText;
    public String fifthText;
    public String sixthText;
    public int count;
}
