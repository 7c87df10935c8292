/*
 * Describes one entry of the loginStrategy lists: a type code, a prompt box with title, content,
 * button label and size, a data payload with its type, and a user id.
 */
package com.sydarel.bean;

public class StrategyDetail {


    /**
     * Numeric fields are long and default to 0 when never set; string fields default to null.
     */
    public long strategy;//处理类型
    public String selectTitle;//按钮名称
    /**
     * Length and height are separate longs with no range check in the setters, so 0 or negative
     * values pass through unchanged.
     */
    public long promptBoxLength;//提示框的长度
    public long promptBoxHigh;//提示框的高度
    /**
     * Kept as a raw string; dataType sits beside it, and nothing in this class parses or checks
     * data against that type.
     */
    public String data;//返回的数据
    public String promptContent;//提示的详细内容
    public String promptTitle;//提示的标题
    public long dataType;//数据类型
    public long uid;//当前用户的UID

    public String getData() {
        return data;
    }

    public long getDataType() {
        return dataType;
    }

    public long getPromptBoxHigh() {
        return promptBoxHigh;
    }

    public long getPromptBoxLength() {
        return promptBoxLength;
    }

    public String getPromptContent() {
        return promptContent;
    }

    public String getPromptTitle() {
        return promptTitle;
    }

    public String getSelectTitle() {
        return selectTitle;
    }

    public long getStrategy() {
        return strategy;
    }

    public long getUid() {
        return uid;
    }

    public void setData(String data) {
        this.data = data;
    }

    public void setDataType(long dataType) {
        this.dataType = dataType;
    }

    public void setPromptBoxHigh(long promptBoxHigh) {
        this.promptBoxHigh = promptBoxHigh;
    }

    public void setPromptBoxLength(long promptBoxLength) {
        this.promptBoxLength = promptBoxLength;
    }

    public void setPromptContent(String promptContent) {
        this.promptContent = promptContent;
    }

    public void setPromptTitle(String promptTitle) {
        this.promptTitle = promptTitle;
    }

    public void setSelectTitle(String selectTitle) {
        this.selectTitle = selectTitle;
    }

    public void setStrategy(long strategy) {
        this.strategy = strategy;
    }

    public void setUid(long uid) {
        this.uid = uid;
    }
}
