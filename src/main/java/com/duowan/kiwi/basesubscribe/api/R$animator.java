package com.duowan.kiwi.basesubscribe.api;

/**
 * Generated resource ids for animator resources. Values are fixed at build time and must not be
 * edited by hand.
 */
final class animator {
        /**
         * Elevation map for components without the disabled state
         */
        public static final int design_appbar_state_list_animator = 2130837504;
        /**
         * Specs for FAB hide motion spec.
         */
        public static final int design_fab_hide_motion_spec = 2130837505;
        /**
         * Specs for FAB show motion spec.
         */
        public static final int design_fab_show_motion_spec = 2130837506;
        /**
         * Path-based interpolator definition for Indeterminate Material linear progress
         * indicator.
         */
        public static final int linear_indeterminate_line1_head_interpolator = 2130837513;
        /**
         * Path-based interpolator definition for Indeterminate Material linear progress
         * indicator.
         */
        public static final int linear_indeterminate_line1_tail_interpolator = 2130837514;
        /**
         * Path-based interpolator definition for Indeterminate Material linear progress
         * indicator.
         */
        public static final int linear_indeterminate_line2_head_interpolator = 2130837515;
        /**
         * Path-based interpolator definition for Indeterminate Material linear progress
         * indicator.
         */
        public static final int linear_indeterminate_line2_tail_interpolator = 2130837516;
        /**
         * Specs for MaterialButton buttons when their StateListAnimator's state is
         * enabled.
         */
        public static final int mtrl_btn_state_list_anim = 2130837517;
        /**
         * Specs for MaterialUnelevatedButton buttons when their StateListAnimator's
         * state is enabled. This is used for filled buttons that have no elevation.
         */
        public static final int mtrl_btn_unelevated_state_list_anim = 2130837518;
        /**
         * Specs for MaterialCardView when clickable.
         */
        public static final int mtrl_card_state_list_anim = 2130837519;
        /**
         * Specs for Chip.
         */
        public static final int mtrl_chip_state_list_anim = 2130837520;
        /**
         * Specs for the MaterialButton's change size (collapse) motion spec.
         */
        public static final int mtrl_extended_fab_change_size_collapse_motion_spec = 2130837521;
        /**
         * Specs for the MaterialButton's change size (expand) motion spec.
         */
        public static final int mtrl_extended_fab_change_size_expand_motion_spec = 2130837522;
        /**
         * Specs for MaterialButton's hide motion spec when all elevations are enabled.
         */
        public static final int mtrl_extended_fab_hide_motion_spec = 2130837523;
        /**
         * Specs for MaterialButton's show motion spec when all elevations are enabled.
         */
        public static final int mtrl_extended_fab_show_motion_spec = 2130837524;
        /**
         * Elevation map for the MaterialButton when enabled and all elevations are
         * enabled.
         */
        public static final int mtrl_extended_fab_state_list_animator = 2130837525;
        /**
         * Specs for FAB hide motion spec.
         */
        public static final int mtrl_fab_hide_motion_spec = 2130837526;
        /**
         * Specs for FAB show motion spec.
         */
        public static final int mtrl_fab_show_motion_spec = 2130837527;
        /**
         * Specs for FAB transformation when sheet is collapsed.
         */
        public static final int mtrl_fab_transformation_sheet_collapse_spec = 2130837528;
        /**
         * Specs for FAB transformation when sheet is expanded.
         */
        public static final int mtrl_fab_transformation_sheet_expand_spec = 2130837529;
    }
