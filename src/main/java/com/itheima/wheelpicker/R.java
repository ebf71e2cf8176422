package com.itheima.wheelpicker;

public final class R {
    private R() {}

    public static final class attr {
        public static final int wheel_atmospheric = 2130969327;
        public static final int wheel_curtain = 2130969328;
        public static final int wheel_curtain_color = 2130969329;
        public static final int wheel_curved = 2130969330;
        public static final int wheel_cyclic = 2130969331;
        public static final int wheel_data = 2130969332;
        public static final int wheel_indicator = 2130969333;
        public static final int wheel_indicator_color = 2130969334;
        public static final int wheel_indicator_size = 2130969335;
        public static final int wheel_item_align = 2130969336;
        public static final int wheel_item_space = 2130969337;
        public static final int wheel_item_text_color = 2130969338;
        public static final int wheel_item_text_size = 2130969339;
        public static final int wheel_maximum_width_text = 2130969340;
        public static final int wheel_maximum_width_text_position = 2130969341;
        public static final int wheel_same_width = 2130969342;
        public static final int wheel_selected_item_position = 2130969343;
        public static final int wheel_selected_item_text_color = 2130969344;
        public static final int wheel_visible_item_count = 2130969345;

        private attr() {}
    }
    public static final class array {
        public static final int WheelArrayDefault = 2130903040;
        public static final int WheelArrayWeek = 2130903041;

        private array() {}
    }
    public static final class string {
        public static final int Day = 2131689472;
        public static final int Month = 2131689475;
        public static final int Year = 2131689476;

        private string() {}
    }
    public static final class dimen {
        public static final int WheelIndicatorSize = 2131165184;
        public static final int WheelItemSpace = 2131165185;
        public static final int WheelItemTextSize = 2131165186;
        public static final int WheelMargins = 2131165187;

        private dimen() {}
    }
    public static final class layout {
        public static final int view_wheel_date_picker = 2131492985;

        private layout() {}
    }
    public static final class id {
        public static final int center = 2131296378;
        public static final int left = 2131296499;
        public static final int right = 2131296577;
        public static final int wheel_date_picker_day = 2131296771;
        public static final int wheel_date_picker_day_tv = 2131296772;
        public static final int wheel_date_picker_month = 2131296773;
        public static final int wheel_date_picker_month_tv = 2131296774;
        public static final int wheel_date_picker_year = 2131296775;
        public static final int wheel_date_picker_year_tv = 2131296776;

        private id() {}
    }
    public static final class styleable {
        public static final int WheelPicker_wheel_atmospheric = 0;
        public static final int WheelPicker_wheel_curtain = 1;
        public static final int WheelPicker_wheel_curtain_color = 2;
        public static final int WheelPicker_wheel_curved = 3;
        public static final int WheelPicker_wheel_cyclic = 4;
        public static final int WheelPicker_wheel_data = 5;
        public static final int WheelPicker_wheel_indicator = 6;
        public static final int WheelPicker_wheel_indicator_color = 7;
        public static final int WheelPicker_wheel_indicator_size = 8;
        public static final int WheelPicker_wheel_item_align = 9;
        public static final int WheelPicker_wheel_item_space = 10;
        public static final int WheelPicker_wheel_item_text_color = 11;
        public static final int WheelPicker_wheel_item_text_size = 12;
        public static final int WheelPicker_wheel_maximum_width_text = 13;
        public static final int WheelPicker_wheel_maximum_width_text_position = 14;
        public static final int WheelPicker_wheel_same_width = 15;
        public static final int WheelPicker_wheel_selected_item_position = 16;
        public static final int WheelPicker_wheel_selected_item_text_color = 17;
        public static final int WheelPicker_wheel_visible_item_count = 18;
        public static final int[] WheelPicker = {0x7f0402ef, 0x7f0402f0,
        0x7f0402f1, 0x7f0402f2, 0x7f0402f3, 0x7f0402f4, 0x7f0402f5,
        0x7f0402f6, 0x7f0402f7, 0x7f0402f8, 0x7f0402f9, 0x7f0402fa,
        0x7f0402fb, 0x7f0402fc, 0x7f0402fd, 0x7f0402fe, 0x7f0402ff,
        0x7f040300, 0x7f040301};

        private styleable() {}
    }
}
