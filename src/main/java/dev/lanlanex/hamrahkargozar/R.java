package dev.lanlanex.hamrahkargozar;

public final class R {
    private R() {
    }

    public static final class attr {
        public static int arcColor = 0x7f03003c;
        public static int arcPadding = 0x7f03003e;
        public static int arcWidth = 0x7f03003f;
        public static int colorInactive = 0x7f03010b;
        public static int nodeColor = 0x7f030398;
        public static int nodeHeight = 0x7f030399;
        public static int stepsCount = 0x7f030454;
        public static int textFont = 0x7f0304bc;
        public static int textNodeColor = 0x7f0304c6;
        public static int textNodeSize = 0x7f0304c7;
        public static int textNodeTitleColor = 0x7f0304c8;
        public static int textNodeTitleSize = 0x7f0304c9;
        public static int textTitlePadding = 0x7f0304cf;
        public static int titlesEnabled = 0x7f030500;

        private attr() {
        }
    }

    public static final class color {
        public static int IconColor = 0x7f050000;
        public static int IconDrawerColor = 0x7f050001;
        public static int backgroundBodyDrawer = 0x7f05001f;
        public static int backgroundBtnHowUseColor = 0x7f050020;
        public static int backgroundButtonDialogDeleteOKBorder = 0x7f050021;
        public static int backgroundButtonDialogDeleteOKColor = 0x7f050022;
        public static int backgroundButtonDialogResultDuplicate = 0x7f050023;
        public static int backgroundCircleInactiveProgress = 0x7f050024;
        public static int backgroundCircleInactiveProgress2 = 0x7f050025;
        public static int backgroundColor = 0x7f050026;
        public static int backgroundDialogDeleteUser = 0x7f050027;
        public static int backgroundDialogLearn = 0x7f050028;
        public static int backgroundDialogLearnButtonNext = 0x7f050029;
        public static int backgroundDialogLearnButtonSkip = 0x7f05002a;
        public static int backgroundDialogResultDuplicate = 0x7f05002b;
        public static int backgroundEditTextWebResult = 0x7f05002c;
        public static int backgroundItemDeleteListUser = 0x7f05002d;
        public static int backgroundItemEditListUser = 0x7f05002e;
        public static int backgroundItemListBookmark = 0x7f05002f;
        public static int backgroundItemListUser = 0x7f050030;
        public static int backgroundItemUpdate = 0x7f050031;
        public static int backgroundLineStepsProgress = 0x7f050032;
        public static int backgroundNavigationBar = 0x7f050033;
        public static int backgroundProgressWebResult = 0x7f050034;
        public static int backgroundTabWeb = 0x7f050035;
        public static int backgroundTopAppBarWeb = 0x7f050036;
        public static int backgroundTopDrawer = 0x7f050037;
        public static int black = 0x7f05003c;
        public static int logo_app_background = 0x7f050086;
        public static int onPrimaryColor = 0x7f050317;
        public static int primaryColor = 0x7f050318;
        public static int rippleDrawerColor = 0x7f050321;
        public static int secondaryColor = 0x7f050324;
        public static int statusBarColor = 0x7f050329;
        public static int textBottomColor = 0x7f050330;
        public static int textButtonDialogResult = 0x7f050331;
        public static int textColor = 0x7f050332;
        public static int textDescriptionColor = 0x7f050333;
        public static int textDescriptionDialogResult = 0x7f050334;
        public static int textTitleProgressBarColor = 0x7f050335;
        public static int white = 0x7f050338;

        private color() {
        }
    }

    public static final class dimen {
        public static int text_information_user_size = 0x7f06031c;

        private dimen() {
        }
    }

    public static final class drawable {
        public static int background_image_user = 0x7f07007a;
        public static int background_intro = 0x7f07007b;
        public static int bg_bookmark_bottom_sheet = 0x7f07007c;
        public static int bg_bookmarks = 0x7f07007d;
        public static int bg_bottom_sheet = 0x7f07007e;
        public static int bg_btn_dialog_delete_cancel = 0x7f07007f;
        public static int bg_btn_dialog_delete_ok = 0x7f070080;
        public static int bg_btn_dialog_result = 0x7f070081;
        public static int bg_btn_dialog_result_2 = 0x7f070082;
        public static int bg_btn_home = 0x7f070083;
        public static int bg_btn_import_info = 0x7f070084;
        public static int bg_btn_search_web = 0x7f070085;
        public static int bg_btns_dialog_update = 0x7f070086;
        public static int bg_dialog_learn = 0x7f070087;
        public static int bg_dialog_learn_2 = 0x7f070088;
        public static int bg_edit_detail_user = 0x7f070089;
        public static int bg_edit_import_data = 0x7f07008a;
        public static int bg_edit_import_id = 0x7f07008b;
        public static int bg_edit_seach_web = 0x7f07008c;
        public static int bg_edit_top_app_bar_search_web = 0x7f07008d;
        public static int bg_icons = 0x7f07008e;
        public static int bg_item_bookmark = 0x7f07008f;
        public static int bg_item_btn_user = 0x7f070090;
        public static int bg_item_drawer = 0x7f070091;
        public static int bg_item_tab = 0x7f070092;
        public static int bg_item_tab_selected = 0x7f070093;
        public static int bg_item_user = 0x7f070094;
        public static int bg_navigation_drawer = 0x7f070095;
        public static int bg_rec_1 = 0x7f070096;
        public static int bg_rec_2 = 0x7f070097;
        public static int bg_selector_item_user = 0x7f070098;
        public static int bg_tab = 0x7f070099;
        public static int bg_title_navigation_drawer = 0x7f07009a;
        public static int bg_top_app_bar = 0x7f07009b;
        public static int bg_top_app_bar_web = 0x7f07009c;
        public static int bg_top_app_bar_web_result = 0x7f07009d;
        public static int ic_launcher_background = 0x7f0700ca;
        public static int ic_launcher_foreground = 0x7f0700cb;
        public static int icon_about_us = 0x7f0700d4;
        public static int icon_add_new_tab = 0x7f0700d5;
        public static int icon_android = 0x7f0700d6;
        public static int icon_arrow_back = 0x7f0700d7;
        public static int icon_arrow_back_web = 0x7f0700d8;
        public static int icon_arrow_bottom = 0x7f0700d9;
        public static int icon_arrow_up = 0x7f0700da;
        public static int icon_bazar_app = 0x7f0700db;
        public static int icon_camera = 0x7f0700dc;
        public static int icon_cancel = 0x7f0700dd;
        public static int icon_change_theme = 0x7f0700de;
        public static int icon_check = 0x7f0700df;
        public static int icon_checked = 0x7f0700e0;
        public static int icon_close = 0x7f0700e1;
        public static int icon_close_lear = 0x7f0700e2;
        public static int icon_confirm_user = 0x7f0700e3;
        public static int icon_confirmed_language = 0x7f0700e4;
        public static int icon_contact_us = 0x7f0700e5;
        public static int icon_default_validation = 0x7f0700e6;
        public static int icon_delete = 0x7f0700e7;
        public static int icon_delete_bookmark = 0x7f0700e8;
        public static int icon_delete_item = 0x7f0700e9;
        public static int icon_delete_user = 0x7f0700ea;
        public static int icon_dialog_delete_user = 0x7f0700eb;
        public static int icon_disclaimer = 0x7f0700ec;
        public static int icon_edit = 0x7f0700ed;
        public static int icon_empty_list_user = 0x7f0700ee;
        public static int icon_export_excel = 0x7f0700ef;
        public static int icon_google_play = 0x7f0700f0;
        public static int icon_how_use = 0x7f0700f1;
        public static int icon_is_update = 0x7f0700f2;
        public static int icon_language = 0x7f0700f3;
        public static int icon_list_bookmark = 0x7f0700f4;
        public static int icon_list_star = 0x7f0700f5;
        public static int icon_menu = 0x7f0700f6;
        public static int icon_nfc = 0x7f0700f7;
        public static int icon_ok = 0x7f0700f8;
        public static int icon_ok_insert = 0x7f0700f9;
        public static int icon_open_botto_sheet = 0x7f0700fa;
        public static int icon_oval_stroke = 0x7f0700fb;
        public static int icon_passport = 0x7f0700fc;
        public static int icon_privacy_policy = 0x7f0700fd;
        public static int icon_refresh_web = 0x7f0700fe;
        public static int icon_remove_tab = 0x7f0700ff;
        public static int icon_result_duplicate = 0x7f070100;
        public static int icon_result_ok = 0x7f070101;
        public static int icon_sample_tab = 0x7f070102;
        public static int icon_scan_en = 0x7f070103;
        public static int icon_scan_fa = 0x7f070104;
        public static int icon_search = 0x7f070105;
        public static int icon_search_web = 0x7f070106;
        public static int icon_selected_all = 0x7f070107;
        public static int icon_selection_all = 0x7f070108;
        public static int icon_share = 0x7f070109;
        public static int icon_share_item = 0x7f07010a;
        public static int icon_show_list = 0x7f07010b;
        public static int icon_star = 0x7f07010c;
        public static int icon_star_bold = 0x7f07010d;
        public static int icon_step_circle = 0x7f07010e;
        public static int icon_stop_web = 0x7f07010f;
        public static int icon_storage = 0x7f070110;
        public static int icon_true = 0x7f070111;
        public static int icon_update = 0x7f070112;
        public static int icon_web = 0x7f070113;
        public static int icon_wrong = 0x7f070114;
        public static int icone_scan_en = 0x7f070115;
        public static int img_no_bookmark = 0x7f070116;
        public static int img_step_five = 0x7f070117;
        public static int img_step_four = 0x7f070118;
        public static int img_step_one = 0x7f070119;
        public static int img_step_three = 0x7f07011a;
        public static int img_step_two = 0x7f07011b;
        public static int logo_app = 0x7f07011d;
        public static int logo_app_main = 0x7f07011e;
        public static int logo_app_one = 0x7f07011f;
        public static int logo_no_background = 0x7f070120;
        public static int picture_sample_user = 0x7f070169;

        private drawable() {
        }
    }

    public static final class font {
        public static int iran_sans_bold = 0x7f080000;
        public static int iran_sans_number = 0x7f080001;
        public static int iran_sans_number_bold = 0x7f080002;
        public static int iran_sans_regular = 0x7f080003;
        public static int roboto_regular = 0x7f080004;

        private font() {
        }
    }

    public static final class id {
        public static int NFCFragment = 0x7f090006;
        public static int action_NFCFragment_to_resultFragment3 = 0x7f090035;
        public static int action_cameraFragment2_to_NFCFragment = 0x7f09003d;
        public static int action_center = 0x7f09003e;
        public static int action_detailUserFragment_to_editUserFragment = 0x7f090041;
        public static int action_homeFragment_to_cameraFragment2 = 0x7f090043;
        public static int action_introFragment_to_homeFragment = 0x7f090045;
        public static int action_listUsersFragment_to_detailUserFragment = 0x7f090046;
        public static int action_webFragment_to_webSearchFragment2 = 0x7f09004d;
        public static int animIsLoading = 0x7f090059;
        public static int animResultFail = 0x7f09005a;
        public static int animResultTrue = 0x7f09005b;
        public static int animSplashActivity = 0x7f09005c;
        public static int bottomAppBar = 0x7f090072;
        public static int bottomNavigationView = 0x7f090073;
        public static int btnBackWeb = 0x7f090078;
        public static int btnBazar = 0x7f090079;
        public static int btnBookmark = 0x7f09007a;
        public static int btnCancel = 0x7f09007b;
        public static int btnCancelImportInformation = 0x7f09007c;
        public static int btnChangeThemeMain = 0x7f09007d;
        public static int btnCloseBottomSheet = 0x7f09007e;
        public static int btnConfirmUser = 0x7f09007f;
        public static int btnDeleteBookmark = 0x7f090080;
        public static int btnDeleteCancel = 0x7f090081;
        public static int btnDeleteOk = 0x7f090082;
        public static int btnDeleteUser = 0x7f090083;
        public static int btnDirect = 0x7f090084;
        public static int btnEditUser = 0x7f090085;
        public static int btnExportExcelUser = 0x7f090086;
        public static int btnFinish = 0x7f090087;
        public static int btnGooglePlay = 0x7f090088;
        public static int btnHowToUse = 0x7f090089;
        public static int btnImportInformation = 0x7f09008a;
        public static int btnListBookmark = 0x7f09008b;
        public static int btnNewTab = 0x7f09008c;
        public static int btnOk = 0x7f09008d;
        public static int btnOpenDetailUser = 0x7f09008e;
        public static int btnOpenMenuMain = 0x7f09008f;
        public static int btnOpenMenuUser = 0x7f090090;
        public static int btnRefreshWeb = 0x7f090091;
        public static int btnSearchUser = 0x7f090092;
        public static int btnSearchWeb = 0x7f090093;
        public static int btnSelectedAllUser = 0x7f090094;
        public static int btnSelection = 0x7f090095;
        public static int btnShareUser = 0x7f090096;
        public static int btnStartScan = 0x7f090097;
        public static int btnStopWeb = 0x7f090098;
        public static int btn_back = 0x7f090099;
        public static int btn_cancel = 0x7f09009a;
        public static int btn_close = 0x7f09009b;
        public static int btn_granted = 0x7f09009c;
        public static int cameraFragment2 = 0x7f0900a0;
        public static int cameraSourcePreview = 0x7f0900a1;
        public static int card2 = 0x7f0900a3;
        public static int cardView = 0x7f0900a4;
        public static int card_user_info = 0x7f0900a5;
        public static int container_about_us = 0x7f0900bd;
        public static int container_contact_us = 0x7f0900be;
        public static int container_default_validation = 0x7f0900bf;
        public static int container_disclaimer = 0x7f0900c0;
        public static int container_english_language = 0x7f0900c1;
        public static int container_language = 0x7f0900c2;
        public static int container_persian_language = 0x7f0900c3;
        public static int container_privacy_policy = 0x7f0900c4;
        public static int container_update = 0x7f0900c5;
        public static int container_user_info = 0x7f0900c6;
        public static int continueButton = 0x7f0900ca;
        public static int detailUserFragment = 0x7f0900e5;
        public static int drawer_content = 0x7f0900f7;
        public static int editUserFragment = 0x7f0900fe;
        public static int edit_import_id = 0x7f0900ff;
        public static int edtImportFatherName = 0x7f090102;
        public static int edtImportIssueDate = 0x7f090103;
        public static int edtImportPlaceOfBirth = 0x7f090104;
        public static int edt_Vallidity = 0x7f090105;
        public static int edt_date_of_birth = 0x7f090106;
        public static int edt_date_of_expiry = 0x7f090107;
        public static int edt_date_of_issue = 0x7f090108;
        public static int edt_document_code = 0x7f090109;
        public static int edt_document_number = 0x7f09010a;
        public static int edt_father_name = 0x7f09010b;
        public static int edt_full_name = 0x7f09010c;
        public static int edt_gender = 0x7f09010d;
        public static int edt_given_name = 0x7f09010e;
        public static int edt_issue_authority = 0x7f09010f;
        public static int edt_issue_state = 0x7f090110;
        public static int edt_name = 0x7f090111;
        public static int edt_nationality = 0x7f090112;
        public static int edt_personal_id = 0x7f090113;
        public static int edt_place_of_birth = 0x7f090114;
        public static int edt_search = 0x7f090115;
        public static int edt_search_url = 0x7f090116;
        public static int emptyList = 0x7f090119;
        public static int fabHome = 0x7f090123;
        public static int fab_open_bottom_sheet = 0x7f090124;
        public static int graphicsOverlay = 0x7f09013c;
        public static int homeFragment = 0x7f090146;
        public static int iconCloseBookmark = 0x7f09014b;
        public static int iconCloseTab = 0x7f09014c;
        public static int iconImagebookmark = 0x7f09014d;
        public static int iconItemTab = 0x7f09014e;
        public static int iconShareUSer = 0x7f09014f;
        public static int imageView = 0x7f090156;
        public static int imageView2 = 0x7f090157;
        public static int img1 = 0x7f090158;
        public static int imgCheckDateOfIssue = 0x7f090159;
        public static int imgCheckFather = 0x7f09015a;
        public static int imgCheckMRZ = 0x7f09015b;
        public static int imgCheckPlaceOfBirth = 0x7f09015c;
        public static int imgIsUpdate = 0x7f09015d;
        public static int imgResultDuplicate = 0x7f09015e;
        public static int imgResultOK = 0x7f09015f;
        public static int imgUser = 0x7f090160;
        public static int img_bazaar = 0x7f090161;
        public static int img_camera = 0x7f090162;
        public static int img_confirmed_english_language = 0x7f090163;
        public static int img_confirmed_persian_language = 0x7f090164;
        public static int img_direct_link = 0x7f090165;
        public static int img_expand_collapse = 0x7f090166;
        public static int img_google_play = 0x7f090167;
        public static int img_item_bookmark = 0x7f090168;
        public static int img_ok = 0x7f090169;
        public static int img_share = 0x7f09016a;
        public static int img_storage = 0x7f09016b;
        public static int img_user = 0x7f09016c;
        public static int introFragment = 0x7f090171;
        public static int layout1 = 0x7f09017a;
        public static int layout2 = 0x7f09017b;
        public static int layout3 = 0x7f09017c;
        public static int layout4 = 0x7f09017d;
        public static int layout5 = 0x7f09017e;
        public static int layout6 = 0x7f09017f;
        public static int layoutDialogLoading = 0x7f090180;
        public static int layoutImgUser = 0x7f090181;
        public static int layout_editUser = 0x7f090182;
        public static int layout_main = 0x7f090183;
        public static int linearLayout2 = 0x7f09018b;
        public static int listUsersFragment = 0x7f09018d;
        public static int main = 0x7f090193;
        public static int nav_graph = 0x7f0901d1;
        public static int nav_host_fragment = 0x7f0901d2;
        public static int navigationLayout = 0x7f0901d4;
        public static int navigation_drawer = 0x7f0901db;
        public static int previousButton = 0x7f09020d;
        public static int progressBar = 0x7f09020e;
        public static int progressBarSteps = 0x7f09020f;
        public static int recyclerView = 0x7f090215;
        public static int recyclerView_bookmark = 0x7f090216;
        public static int recyclerview_bottomSheet = 0x7f090217;
        public static int relativeLayout = 0x7f090218;
        public static int resultFragment = 0x7f09021b;
        public static int right_drawer = 0x7f090220;
        public static int searchView = 0x7f090230;
        public static int stepImage = 0x7f090262;
        public static int stepText = 0x7f090263;
        public static int subtitleText = 0x7f090268;
        public static int swipeRefresh = 0x7f09026a;
        public static int tabLayout = 0x7f09026b;
        public static int textView = 0x7f090281;
        public static int titleText = 0x7f09028e;
        public static int top = 0x7f090292;
        public static int topAppBar = 0x7f090293;
        public static int topAppBarListUser = 0x7f090294;
        public static int topAppBarMain = 0x7f090295;
        public static int txt = 0x7f0902a3;
        public static int txt1 = 0x7f0902a4;
        public static int txt2 = 0x7f0902a5;
        public static int txtCodeUser = 0x7f0902a6;
        public static int txtDateCreate = 0x7f0902a7;
        public static int txtDescription = 0x7f0902a8;
        public static int txtDescriptionDialog = 0x7f0902a9;
        public static int txtEmptyListBookmarks = 0x7f0902aa;
        public static int txtIsLoading = 0x7f0902ab;
        public static int txtTitleBookmark = 0x7f0902ac;
        public static int txtTitleDialog = 0x7f0902ad;
        public static int txtTitleFullNameUser = 0x7f0902ae;
        public static int txtTitleResult = 0x7f0902af;
        public static int txtTitleUser = 0x7f0902b0;
        public static int txtUrlSite = 0x7f0902b1;
        public static int txt_Vallidity = 0x7f0902b2;
        public static int txt_create_date = 0x7f0902b3;
        public static int txt_date_of_birth = 0x7f0902b4;
        public static int txt_date_of_expiry = 0x7f0902b5;
        public static int txt_date_of_issue = 0x7f0902b6;
        public static int txt_document_code = 0x7f0902b7;
        public static int txt_document_number = 0x7f0902b8;
        public static int txt_father_name = 0x7f0902b9;
        public static int txt_full_name = 0x7f0902ba;
        public static int txt_gender = 0x7f0902bb;
        public static int txt_given_name = 0x7f0902bc;
        public static int txt_issue_authority = 0x7f0902bd;
        public static int txt_issue_state = 0x7f0902be;
        public static int txt_name = 0x7f0902bf;
        public static int txt_nationality = 0x7f0902c0;
        public static int txt_personal_id = 0x7f0902c1;
        public static int txt_place_of_birth = 0x7f0902c2;
        public static int view = 0x7f0902ca;
        public static int view1 = 0x7f0902cb;
        public static int view2 = 0x7f0902cc;
        public static int viewPager = 0x7f0902cd;
        public static int viewPager2 = 0x7f0902ce;
        public static int viewSelectedTab = 0x7f0902cf;
        public static int viewUnSelectedTab = 0x7f0902d0;
        public static int webFragment = 0x7f0902d9;
        public static int webResultFragment = 0x7f0902da;
        public static int webSearchFragment2 = 0x7f0902db;
        public static int webView = 0x7f0902dc;

        private id() {
        }
    }

    public static final class layout {
        public static int activity_main = 0x7f0c001c;
        public static int camera_fragment = 0x7f0c001d;
        public static int dialogbox_check_nfc = 0x7f0c002f;
        public static int dialogbox_delete_user = 0x7f0c0030;
        public static int dialogbox_desclimer = 0x7f0c0031;
        public static int dialogbox_import_info = 0x7f0c0032;
        public static int dialogbox_loading = 0x7f0c0033;
        public static int dialogbox_permission = 0x7f0c0034;
        public static int dialogbox_result = 0x7f0c0035;
        public static int dialogbox_result_duplicate = 0x7f0c0036;
        public static int dialogbox_update_app = 0x7f0c0037;
        public static int drawer_fragment = 0x7f0c0038;
        public static int home_fragment = 0x7f0c0039;
        public static int intro_fragment = 0x7f0c003c;
        public static int learn_dialog_fragment = 0x7f0c003d;
        public static int learn_item_step = 0x7f0c003e;
        public static int nfc_fragment = 0x7f0c0072;
        public static int result_fragment = 0x7f0c0079;
        public static int user_detail_fragment = 0x7f0c007f;
        public static int user_edit_fragment = 0x7f0c0080;
        public static int user_list_item = 0x7f0c0081;
        public static int users_list_fragment = 0x7f0c0082;
        public static int web_bookmark_bottom_sheet = 0x7f0c0083;
        public static int web_bookmark_item_bottom_sheet = 0x7f0c0084;
        public static int web_bottom_sheet = 0x7f0c0085;
        public static int web_fragment = 0x7f0c0086;
        public static int web_item_bookmarks = 0x7f0c0087;
        public static int web_item_custom_tab = 0x7f0c0088;
        public static int web_list_item_bottom_sheet = 0x7f0c0089;
        public static int web_result_fragment = 0x7f0c008a;
        public static int web_search_fragment = 0x7f0c008b;

        private layout() {
        }
    }

    public static final class menu {
        public static int menu_bottom_navigation = 0x7f0e0000;

        private menu() {
        }
    }

    public static final class mipmap {
        public static int ic_launcher = 0x7f0f0000;
        public static int ic_launcher_round = 0x7f0f0001;
        public static int logo_app = 0x7f0f0002;
        public static int logo_app_foreground = 0x7f0f0003;
        public static int logo_app_round = 0x7f0f0004;

        private mipmap() {
        }
    }

    public static final class navigation {
        public static int nav_graph = 0x7f100000;

        private navigation() {
        }
    }

    public static final class raw {
        public static int anim_home = 0x7f120000;
        public static int anim_loading = 0x7f120001;
        public static int anim_read_nfc = 0x7f120002;
        public static int anim_result_fail = 0x7f120003;
        public static int anim_result_true = 0x7f120004;

        private raw() {
        }
    }

    public static final class string {
        public static int app_name = 0x7f13001c;
        public static int gcm_defaultSenderId = 0x7f130048;
        public static int google_api_key = 0x7f130049;
        public static int google_app_id = 0x7f13004a;
        public static int google_crash_reporting_api_key = 0x7f13004b;
        public static int google_storage_bucket = 0x7f13004c;
        public static int hello_blank_fragment = 0x7f13004d;
        public static int navigation_drawer_about_us = 0x7f1300b7;
        public static int navigation_drawer_close = 0x7f1300b8;
        public static int navigation_drawer_contact_us = 0x7f1300b9;
        public static int navigation_drawer_desclaimer = 0x7f1300ba;
        public static int navigation_drawer_language = 0x7f1300bb;
        public static int navigation_drawer_open = 0x7f1300bc;
        public static int navigation_drawer_privacy_policy = 0x7f1300bd;
        public static int navigation_drawer_set_time = 0x7f1300be;
        public static int navigation_drawer_title = 0x7f1300bf;
        public static int navigation_drawer_update = 0x7f1300c0;
        public static int project_id = 0x7f1300c6;
        public static int show_list = 0x7f1300cb;
        public static int text_Nfc_description1 = 0x7f1300cf;
        public static int text_Nfc_description2 = 0x7f1300d0;
        public static int text_Nfc_title = 0x7f1300d1;
        public static int text_bottom_sheet_title = 0x7f1300d2;
        public static int text_bottomـsheet_bookmark_empty = 0x7f1300d3;
        public static int text_bottomـsheet_bookmark_title = 0x7f1300d4;
        public static int text_btn_more_user = 0x7f1300d5;
        public static int text_btn_title_home = 0x7f1300d6;
        public static int text_camera_btn1 = 0x7f1300d7;
        public static int text_camera_descip1 = 0x7f1300d8;
        public static int text_camera_descip2 = 0x7f1300d9;
        public static int text_camera_descip3 = 0x7f1300da;
        public static int text_camera_descip4 = 0x7f1300db;
        public static int text_camera_learn = 0x7f1300dc;
        public static int text_dialog_check_nfc_btn_cancel = 0x7f1300dd;
        public static int text_dialog_check_nfc_btn_ok = 0x7f1300de;
        public static int text_dialog_check_nfc_description = 0x7f1300df;
        public static int text_dialog_check_nfc_title = 0x7f1300e0;
        public static int text_dialog_delete_description = 0x7f1300e1;
        public static int text_dialog_delete_title = 0x7f1300e2;
        public static int text_dialog_delete_user_cancel = 0x7f1300e3;
        public static int text_dialog_delete_user_ok = 0x7f1300e4;
        public static int text_dialog_disclaimer_btn_no = 0x7f1300e5;
        public static int text_dialog_disclaimer_btn_ok = 0x7f1300e6;
        public static int text_dialog_disclaimer_description = 0x7f1300e7;
        public static int text_dialog_disclaimer_title = 0x7f1300e8;
        public static int text_dialog_import_info_title1 = 0x7f1300e9;
        public static int text_dialog_import_info_title2 = 0x7f1300ea;
        public static int text_dialog_import_info_title3 = 0x7f1300eb;
        public static int text_dialog_import_info_title4 = 0x7f1300ec;
        public static int text_dialog_import_info_title5 = 0x7f1300ed;
        public static int text_dialog_learn_btn_Previous = 0x7f1300ee;
        public static int text_dialog_learn_btn_next = 0x7f1300ef;
        public static int text_dialog_learn_description = 0x7f1300f0;
        public static int text_dialog_learn_title = 0x7f1300f1;
        public static int text_dialog_learn_title2 = 0x7f1300f2;
        public static int text_dialog_permission_camera_btn_cancel = 0x7f1300f3;
        public static int text_dialog_permission_camera_btn_ok = 0x7f1300f4;
        public static int text_dialog_permission_camera_description = 0x7f1300f5;
        public static int text_dialog_permission_camera_title = 0x7f1300f6;
        public static int text_dialog_permission_storage_btn_cancel = 0x7f1300f7;
        public static int text_dialog_permission_storage_btn_ok = 0x7f1300f8;
        public static int text_dialog_permission_storage_description = 0x7f1300f9;
        public static int text_dialog_permission_storage_title = 0x7f1300fa;
        public static int text_dialog_update_bazar = 0x7f1300fb;
        public static int text_dialog_update_btn_no = 0x7f1300fc;
        public static int text_dialog_update_description = 0x7f1300fd;
        public static int text_dialog_update_direct_link = 0x7f1300fe;
        public static int text_dialog_update_google_play = 0x7f1300ff;
        public static int text_dialog_update_title = 0x7f130100;
        public static int text_dialog_update_version = 0x7f130101;
        public static int text_home_title = 0x7f130102;
        public static int text_list_btn_show_detail = 0x7f130103;
        public static int text_list_user_description_empty_list = 0x7f130104;
        public static int text_list_user_hint_edit_text = 0x7f130105;
        public static int text_list_user_title_empty_list = 0x7f130106;
        public static int text_result_btn_dialog = 0x7f130107;
        public static int text_result_date_of_birth = 0x7f130108;
        public static int text_result_date_of_expiry = 0x7f130109;
        public static int text_result_date_of_issue = 0x7f13010a;
        public static int text_result_descript = 0x7f13010b;
        public static int text_result_dialog_description_duplicate = 0x7f13010c;
        public static int text_result_dialog_description_ok = 0x7f13010d;
        public static int text_result_dialog_title_duplicate = 0x7f13010e;
        public static int text_result_dialog_title_ok = 0x7f13010f;
        public static int text_result_document_code = 0x7f130110;
        public static int text_result_document_number = 0x7f130111;
        public static int text_result_father_name = 0x7f130112;
        public static int text_result_full_name = 0x7f130113;
        public static int text_result_gender = 0x7f130114;
        public static int text_result_given_name = 0x7f130115;
        public static int text_result_hint_personal_id = 0x7f130116;
        public static int text_result_issue_state = 0x7f130117;
        public static int text_result_name = 0x7f130118;
        public static int text_result_nationality = 0x7f130119;
        public static int text_result_place_of_birth = 0x7f13011a;
        public static int text_result_title = 0x7f13011b;
        public static int text_result_validity = 0x7f13011c;
        public static int text_sample_code = 0x7f13011d;
        public static int text_sample_name = 0x7f13011e;
        public static int text_web_hint_bookmark = 0x7f13011f;
        public static int text_web_hint_edit_search_web = 0x7f130120;
        public static int version_app = 0x7f130121;
        public static int web = 0x7f130122;

        private string() {
        }
    }

    public static final class style {
        public static int AppTheme = 0x7f14000b;
        public static int Base_Theme_HamrahKargozar = 0x7f14005a;
        public static int BottomNavigationViewFontActive = 0x7f140121;
        public static int BottomNavigationViewFontInactive = 0x7f140122;

        private style() {
        }
    }

    public static final class styleable {
        public static int StepProgressView_arcColor = 0x00000000;
        public static int StepProgressView_arcPadding = 0x00000001;
        public static int StepProgressView_arcWidth = 0x00000002;
        public static int StepProgressView_colorInactive = 0x00000003;
        public static int StepProgressView_nodeColor = 0x00000004;
        public static int StepProgressView_nodeHeight = 0x00000005;
        public static int StepProgressView_stepsCount = 0x00000006;
        public static int StepProgressView_textFont = 0x00000007;
        public static int StepProgressView_textNodeColor = 0x00000008;
        public static int StepProgressView_textNodeSize = 0x00000009;
        public static int StepProgressView_textNodeTitleColor = 0x0000000a;
        public static int StepProgressView_textNodeTitleSize = 0x0000000b;
        public static int StepProgressView_textTitlePadding = 0x0000000c;
        public static int StepProgressView_titlesEnabled = 0x0000000d;
        public static int[] StepProgressView = {
                0x7f03003c, 0x7f03003e, 0x7f03003f, 0x7f03010b, 0x7f030398,
                0x7f030399, 0x7f030454, 0x7f0304bc, 0x7f0304c6, 0x7f0304c7,
                0x7f0304c8, 0x7f0304c9, 0x7f0304cf, 0x7f030500
        };

        private styleable() {
        }
    }

    public static final class xml {
        public static int _generated_res_locale_config = 0x7f160000;
        public static int backup_rules = 0x7f160001;
        public static int data_extraction_rules = 0x7f160002;
        public static int provider_paths = 0x7f160003;

        private xml() {
        }
    }
}
