package androidx.recyclerview;

public final class R {

    public static final class attr {
        public static int fastScrollEnabled = 2130969243;
        public static int fastScrollHorizontalThumbDrawable = 2130969244;
        public static int fastScrollHorizontalTrackDrawable = 2130969245;
        public static int fastScrollVerticalThumbDrawable = 2130969246;
        public static int fastScrollVerticalTrackDrawable = 2130969247;
        public static int layoutManager = 2130969438;
        public static int recyclerViewStyle = 2130969836;
        public static int reverseLayout = 2130969845;
        public static int spanCount = 2130969954;
        public static int stackFromEnd = 2130969969;
    }

    public static final class dimen {
        public static int fastscroll_default_thickness = 2131165470;
        public static int fastscroll_margin = 2131165471;
        public static int fastscroll_minimum_range = 2131165472;
        public static int item_touch_helper_max_drag_scroll_per_frame = 2131165494;
        public static int item_touch_helper_swipe_escape_max_velocity = 2131165495;
        public static int item_touch_helper_swipe_escape_velocity = 2131165496;
    }

    public static final class id {
        public static int item_touch_helper_previous_elevation = 2131362679;
    }

    public static final class styleable {
        public static int RecyclerView_android_clipToPadding = 1;
        public static int RecyclerView_android_descendantFocusability = 2;
        public static int RecyclerView_android_orientation;
        public static int RecyclerView_fastScrollEnabled = 3;
        public static int RecyclerView_fastScrollHorizontalThumbDrawable = 4;
        public static int RecyclerView_fastScrollHorizontalTrackDrawable = 5;
        public static int RecyclerView_fastScrollVerticalThumbDrawable = 6;
        public static int RecyclerView_fastScrollVerticalTrackDrawable = 7;
        public static int RecyclerView_layoutManager = 8;
        public static int RecyclerView_reverseLayout = 9;
        public static int RecyclerView_spanCount = 10;
        public static int RecyclerView_stackFromEnd = 11;
        public static int[] RecyclerView = {16842948, 16842987, 16842993, 2130969243, 2130969244, 2130969245,
                2130969246, 2130969247, 2130969438, 2130969845, 2130969954, 2130969969};
    }
}
