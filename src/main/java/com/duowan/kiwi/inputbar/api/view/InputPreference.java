package com.duowan.kiwi.inputbar.api.view;

/**
 * Which features the public-text input box offers. Built through Builder; each field's default is
 * what the box does when no preference is set.
 */
public class InputPreference {
    public final boolean autoHideWithKeyboard;
    public final boolean enableDynamicSmile;
    public final boolean showColorPanelButton;
    public final boolean permanentHotBarragePanel;
    public final boolean permanentColorPanel;
    public final boolean enablePunchLine;
    public final boolean enableSuperWold;
    public final boolean enablePendant;
    public final boolean enableBarrageSize;
    public final boolean enableBarrageMode;
    public final boolean enableBarrageBubble;
    public final boolean enableBarrageSuffix;
    public final boolean enableFansBadge;

    private InputPreference(Builder builder) {
        this.autoHideWithKeyboard = builder.autoHideWithKeyboard;
        this.enableDynamicSmile = builder.enableDynamicSmile;
        this.showColorPanelButton = builder.showColorPanelButton;
        this.permanentHotBarragePanel = builder.permanentHotBarragePanel;
        this.permanentColorPanel = builder.permanentColorPanel;
        this.enablePunchLine = true;
        this.enableSuperWold = false;
        this.enablePendant = true;
        this.enableBarrageSize = builder.enableBarrageSize;
        this.enableBarrageMode = builder.enableBarrageMode;
        this.enableBarrageBubble = builder.enableBarrageBubble;
        this.enableBarrageSuffix = builder.enableBarrageSuffix;
        this.enableFansBadge = builder.enableFansBadge;
    }

    public static class Builder {
        private boolean autoHideWithKeyboard = true;
        private boolean enableDynamicSmile = false;
        private boolean showColorPanelButton = true;
        private boolean permanentHotBarragePanel = false;
        private boolean permanentColorPanel = false;
        private boolean enableBarrageSize = true;
        private boolean enableBarrageMode = true;
        private boolean enableBarrageBubble = true;
        private boolean enableBarrageSuffix = true;
        private boolean enableFansBadge = true;

        public Builder autoHideWithKeyboard(boolean value) {
            this.autoHideWithKeyboard = value;
            return this;
        }

        public Builder enableDynamicSmile(boolean value) {
            this.enableDynamicSmile = value;
            return this;
        }

        public Builder showColorPanelButton(boolean value) {
            this.showColorPanelButton = value;
            return this;
        }

        public Builder permanentHotBarragePanel(boolean value) {
            this.permanentHotBarragePanel = value;
            return this;
        }

        public Builder permanentColorPanel(boolean value) {
            this.permanentColorPanel = value;
            return this;
        }

        public Builder enableBarrageSize(boolean value) {
            this.enableBarrageSize = value;
            return this;
        }

        public Builder enableBarrageMode(boolean value) {
            this.enableBarrageMode = value;
            return this;
        }

        public Builder enableBarrageBubble(boolean value) {
            this.enableBarrageBubble = value;
            return this;
        }

        public Builder enableBarrageSuffix(boolean value) {
            this.enableBarrageSuffix = value;
            return this;
        }

        public Builder enableFansBadge(boolean value) {
            this.enableFansBadge = value;
            return this;
        }

        public InputPreference build() {
            return new InputPreference(this);
        }
    }
}
