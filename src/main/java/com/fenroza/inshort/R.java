package com.fenroza.inshort;

public final class R {
    private R() {}
    public static final class anim {
        private anim() {}

        public static int fade_in = 2130771996;
        public static int pulse = 2130772013;
        public static int rotate = 2130772014;
        public static int zoom_in = 2130772015;
    }
    public static final class array {
        private array() {}

        public static int com_google_android_gms_fonts_certs = 2130903040;
        public static int com_google_android_gms_fonts_certs_dev = 2130903041;
        public static int com_google_android_gms_fonts_certs_prod = 2130903042;
        public static int preloaded_fonts = 2130903043;
    }
    public static final class color {
        private color() {}

        public static int background_color = 2131099677;
        public static int bg_toolbar = 2131099682;
        public static int black = 2131099683;
        public static int chip_set_bg_default = 2131099698;
        public static int chip_set_bg_green = 2131099699;
        public static int chip_set_bg_red = 2131099700;
        public static int colorPrimary = 2131099701;
        public static int colorSecondary = 2131099702;
        public static int dark_color = 2131099714;
        public static int green_check_box = 2131099761;
        public static int grey_color = 2131099762;
        public static int hint_color = 2131099765;
        public static int hint_txt_clr = 2131099766;
        public static int hyper_link_color = 2131099767;
        public static int ic_launcher_background = 2131099768;
        public static int ios_tap_element = 2131099769;
        public static int italic_color = 2131099770;
        public static int lbl_txt_clr = 2131099771;
        public static int login_txt_clr = 2131099772;
        public static int primary_color = 2131100429;
        public static int profile_tint_color = 2131100438;
        public static int progressbar = 2131100439;
        public static int refresh_bg = 2131100440;
        public static int selected_border = 2131100447;
        public static int social_media_clr = 2131100448;
        public static int speech_text_clr = 2131100449;
        public static int tahu_text_color = 2131100456;
        public static int toolbar_bg_color = 2131100457;
        public static int transparent = 2131100460;
        public static int white = 2131100461;
    }
    public static final class drawable {
        private drawable() {}

        public static int ic_launcher_background = 2131230886;
        public static int ic_launcher_foreground = 2131230887;
        public static int ic_menu_back = 2131230891;
        public static int splash = 2131230970;
    }
    public static final class font {
        private font() {}

        public static int inter = 2131296256;
        public static int inter_bold = 2131296257;
        public static int montserrat = 2131296258;
        public static int montserrat_alternates_bold = 2131296259;
        public static int montserrat_medium = 2131296260;
        public static int montserrat_semibold = 2131296261;
    }
    public static final class id {
        private id() {}

        public static int adBody = 2131361863;
        public static int adCallToAction = 2131361864;
        public static int adContainerView = 2131361865;
        public static int adHeadline = 2131361866;
        public static int adIconContainer = 2131361867;
        public static int animatedIcon = 2131361878;
        public static int backButton = 2131361890;
        public static int btnShare = 2131361903;
        public static int btnShareBottom = 2131361904;
        public static int btnVisitWebsite = 2131361905;
        public static int cancelButton = 2131361909;
        public static int categoriesProgressBar = 2131361912;
        public static int categoriesRecyclerView = 2131361913;
        public static int categoryAdContainerView = 2131361914;
        public static int categoryIcon = 2131361915;
        public static int categoryName = 2131361916;
        public static int categoryProgressBar = 2131361917;
        public static int categoryRecyclerView = 2131361918;
        public static int categoryResultsMain = 2131361919;
        public static int categorySwipeRefreshLayout = 2131361920;
        public static int categoryTitle = 2131361921;
        public static int categoryToolbar = 2131361922;
        public static int closeButton = 2131361939;
        public static int imgApp = 2131362052;
        public static int main = 2131362099;
        public static int noResultsText = 2131362169;
        public static int progressBar = 2131362215;
        public static int progress_bar = 2131362216;
        public static int ratingBar = 2131362220;
        public static int ratingContainer = 2131362221;
        public static int recyclerView = 2131362224;
        public static int scrollToTopButton = 2131362243;
        public static int searchAdContainerView = 2131362246;
        public static int searchButton = 2131362247;
        public static int searchEditText = 2131362248;
        public static int searchIcon = 2131362249;
        public static int searchProgressBar = 2131362250;
        public static int searchQueryText = 2131362251;
        public static int searchRecyclerView = 2131362252;
        public static int searchResultsMain = 2131362253;
        public static int searchResultsTitle = 2131362254;
        public static int searchSwipeRefreshLayout = 2131362255;
        public static int searchToolbar = 2131362256;
        public static int splashImage = 2131362288;
        public static int swipeRefreshLayout = 2131362310;
        public static int toolbar = 2131362349;
        public static int toolbarLayout = 2131362350;
        public static int toolbarTitle = 2131362351;
        public static int tvAiFee = 2131362366;
        public static int tvCategory = 2131362367;
        public static int tvDescription = 2131362368;
        public static int tvPageIndicator = 2131362369;
        public static int tvReadMore = 2131362370;
        public static int tvTimeAgo = 2131362371;
        public static int tvTitle = 2131362372;
        public static int updateButton = 2131362377;
        public static int updateMessageTextView = 2131362378;
        public static int updateTitleTextView = 2131362379;
        public static int webView = 2131362392;
        public static int webViewTitle = 2131362393;
        public static int webViewToolbar = 2131362394;
    }
    public static final class layout {
        private layout() {}

        public static int activity_category_results = 2131558428;
        public static int activity_dashboard = 2131558429;
        public static int activity_main = 2131558430;
        public static int activity_search_results = 2131558431;
        public static int activity_web_view = 2131558432;
        public static int dialog_app_update = 2131558449;
        public static int dialog_categories = 2131558450;
        public static int dialog_loading = 2131558451;
        public static int dialog_search = 2131558452;
        public static int item_apk = 2131558456;
        public static int item_category = 2131558457;
        public static int item_native_ad = 2131558458;
        public static int layout_scroll_to_top_button = 2131558459;
        public static int title = 2131558524;
        public static int toolbar_main = 2131558525;
    }
    public static final class mipmap {
        private mipmap() {}

        public static int ic_launcher = 2131689472;
        public static int ic_launcher_foreground = 2131689473;
        public static int ic_launcher_round = 2131689474;
    }
    public static final class string {
        private string() {}

        public static int all_categories = 2131886107;
        public static int app_name = 2131886109;
        public static int categories = 2131886124;
        public static int category_results = 2131886125;
        public static int com_google_firebase_crashlytics_mapping_file_id = 2131886130;
        public static int error_network = 2131886151;
        public static int gcm_defaultSenderId = 2131886156;
        public static int google_api_key = 2131886157;
        public static int google_app_id = 2131886158;
        public static int google_crash_reporting_api_key = 2131886159;
        public static int google_storage_bucket = 2131886160;
        public static int no_results = 2131886264;
        public static int project_id = 2131886270;
        public static int search = 2131886271;
        public static int search_hint = 2131886272;
        public static int search_results = 2131886274;
        public static int sever_error = 2131886278;
    }
    public static final class style {
        private style() {}

        public static int Base_Theme_AIResult = 2131951691;
        public static int Theme_AIResult = 2131952140;
        public static int Theme_MyApp_Dialog_Alert = 2131952246;
        public static int tvToolbar = 2131952745;
    }
    public static final class xml {
        private xml() {}

        public static int backup_rules = 2132082688;
        public static int data_extraction_rules = 2132082689;
    }
}
