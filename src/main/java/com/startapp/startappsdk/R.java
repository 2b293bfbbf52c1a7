package com.startapp.startappsdk;

final public class R {
    private R(){}

    final public static class id {

        public static int io_start_banner_description = 2131362059;
        public static int io_start_banner_download = 2131362060;
        public static int io_start_banner_photo = 2131362061;
        public static int io_start_banner_rating = 2131362062;
        public static int io_start_banner_title = 2131362063;


        public static int io_start_fullscreen_info = 2131362064;
        public static int io_start_fullscreen_main = 2131362065;

        public static int io_start_list3d_close = 2131362066;
        public static int io_start_list3d_description = 2131362067;
        public static int io_start_list3d_download = 2131362068;
        public static int io_start_list3d_photo = 2131362069;
        public static int io_start_list3d_rating = 2131362070;
        public static int io_start_list3d_title = 2131362071;

        public static int io_start_navigation_bar = 2131362072;
        public static int io_start_navigation_bar_back = 2131362073;
        public static int io_start_navigation_bar_close = 2131362074;
        public static int io_start_navigation_bar_external = 2131362075;
        public static int io_start_navigation_bar_forward = 2131362076;
        public static int io_start_navigation_bar_progress = 2131362077;
        public static int io_start_navigation_bar_title = 2131362078;
        public static int io_start_navigation_bar_title_url = 2131362079;


        public static int io_start_video_main = 2131362080;
        public static int io_start_video_view = 2131362081;

        private id(){}
    }
    
}
