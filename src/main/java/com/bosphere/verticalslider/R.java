package com.bosphere.verticalslider;

public final class R {
    private R() {}

    public static final class attr {
        public static final int vs_thumb_color = 0x7f030437;
        public static final int vs_thumb_radius = 0x7f030438;
        public static final int vs_track_bg_color = 0x7f030439;
        public static final int vs_track_bg_thickness = 0x7f03043a;
        public static final int vs_track_fg_color = 0x7f03043b;
        public static final int vs_track_fg_thickness = 0x7f03043c;

        private attr() {}
    }

    public static final class styleable {
        public static final int[] VerticalSlider = {
            0x7f030437,
            0x7f030438,
            0x7f030439,
            0x7f03043a,
            0x7f03043b,
            0x7f03043c
        };
        public static final int VerticalSlider_vs_thumb_color = 0;
        public static final int VerticalSlider_vs_thumb_radius = 1;
        public static final int VerticalSlider_vs_track_bg_color = 2;
        public static final int VerticalSlider_vs_track_bg_thickness = 3;
        public static final int VerticalSlider_vs_track_fg_color = 4;
        public static final int VerticalSlider_vs_track_fg_thickness = 5;

        private styleable() {}
    }
}
