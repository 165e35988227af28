/*
 * Holds a flat table of named int constants and no behaviour: callers read a field by name to get
 * its number, and nothing in the class reads, combines or changes the values. Every field is
 * public, static and final, so each value is shared by the whole program and fixed once the class
 * is initialized. All fields but clock_stub are initialized with integer literals, which makes
 * them compile-time constants that the Java compiler copies into every class that reads them.
 * clock_stub is set in the static initializer at the end of the class instead, so each read of it
 * goes through this class at run time. The values rise strictly in declaration order, with gaps
 * between some neighbours, and no two fields share a value.
 */
package app.common;

/**
 * Declared final so no subclass can add to or shadow the table. Every member is static, so code
 * reaches the values through the class name rather than an instance. Reading any of the
 * literal-initialized fields does not initialize this class, because the compiler replaces such
 * reads with the number itself. Reading clock_stub does initialize the class, which runs the
 * static block before the value is seen.
 */
public final class ViewIds {
    /**
     * Since this literal is a compile-time constant, editing it here does not change classes that
     * were already compiled against it; each of them keeps its own inlined copy until it is
     * recompiled too. The same holds for every field in the table that has an initializer. Java
     * names are case-sensitive, so FILL and STROKE are distinct from any lowercase field of a
     * similar spelling.
     */
    public static final int FILL = 2131296258;
    public static final int STROKE = 2131296262;
    /**
     * The values are not contiguous: STROKE is 2131296262 and this field is 2131296264, so a
     * neighbour's value cannot be found by adding or subtracting one. Any code that needs a value
     * must read its field by name.
     */
    public static final int accessibility_action_clickable_span = 2131296264;
    /**
     * The numbered fields are listed, and numbered, in text order of their names rather than by
     * the numeric suffix. The suffix therefore does not give an offset from _0. For example, _0 is
     * 2131296265, _1 is 2131296266 and _10 is 2131296267, so the sum 2131296265 plus N yields the
     * field for suffix N only when N is 0 or 1.
     */
    public static final int accessibility_custom_action_0 = 2131296265;
    public static final int accessibility_custom_action_1 = 2131296266;
    public static final int accessibility_custom_action_10 = 2131296267;
    public static final int accessibility_custom_action_11 = 2131296268;
    public static final int accessibility_custom_action_12 = 2131296269;
    public static final int accessibility_custom_action_13 = 2131296270;
    public static final int accessibility_custom_action_14 = 2131296271;
    public static final int accessibility_custom_action_15 = 2131296272;
    public static final int accessibility_custom_action_16 = 2131296273;
    public static final int accessibility_custom_action_17 = 2131296274;
    public static final int accessibility_custom_action_18 = 2131296275;
    public static final int accessibility_custom_action_19 = 2131296276;
    /**
     * Placed after _19 by name order, so _2 holds 2131296277 rather than the 2131296267 that _0's
     * value plus 2 would give; that number belongs to _10.
     */
    public static final int accessibility_custom_action_2 = 2131296277;
    public static final int accessibility_custom_action_20 = 2131296278;
    public static final int accessibility_custom_action_21 = 2131296279;
    public static final int accessibility_custom_action_22 = 2131296280;
    public static final int accessibility_custom_action_23 = 2131296281;
    public static final int accessibility_custom_action_24 = 2131296282;
    public static final int accessibility_custom_action_25 = 2131296283;
    public static final int accessibility_custom_action_26 = 2131296284;
    public static final int accessibility_custom_action_27 = 2131296285;
    public static final int accessibility_custom_action_28 = 2131296286;
    public static final int accessibility_custom_action_29 = 2131296287;
    public static final int accessibility_custom_action_3 = 2131296288;
    public static final int accessibility_custom_action_30 = 2131296289;
    public static final int accessibility_custom_action_31 = 2131296290;
    /**
     * Another case where the suffix and the value disagree: _4 is 2131296291, which is 26 above _0
     * rather than 4. The run of 32 numbered fields, suffixes 0 to 31, still fills the unbroken
     * range 2131296265 to 2131296296.
     */
    public static final int accessibility_custom_action_4 = 2131296291;
    public static final int accessibility_custom_action_5 = 2131296292;
    public static final int accessibility_custom_action_6 = 2131296293;
    public static final int accessibility_custom_action_7 = 2131296294;
    public static final int accessibility_custom_action_8 = 2131296295;
    public static final int accessibility_custom_action_9 = 2131296296;
    /**
     * Continues directly from the last numbered field above, whose value is 2131296296, so the run
     * of consecutive values carries on across the change of name prefix.
     */
    public static final int action_bar = 2131296297;
    public static final int action_bar_activity_content = 2131296298;
    public static final int action_bar_container = 2131296299;
    public static final int action_bar_root = 2131296300;
    public static final int action_bar_spinner = 2131296301;
    public static final int action_bar_subtitle = 2131296302;
    public static final int action_bar_title = 2131296303;
    public static final int action_container = 2131296304;
    public static final int action_context_bar = 2131296305;
    public static final int action_divider = 2131296306;
    public static final int action_image = 2131296307;
    public static final int action_menu_divider = 2131296308;
    public static final int action_menu_presenter = 2131296309;
    public static final int action_mode_bar = 2131296310;
    public static final int action_mode_bar_stub = 2131296311;
    public static final int action_mode_close_button = 2131296312;
    public static final int action_text = 2131296313;
    public static final int actions = 2131296314;
    public static final int activity_chooser_view_content = 2131296315;
    public static final int add = 2131296316;
    public static final int alertTitle = 2131296317;
    public static final int allSelected = 2131296319;
    public static final int amPm = 2131296321;
    public static final int arrow_viewStub = 2131296322;
    public static final int async = 2131296323;
    public static final int backImage = 2131296324;
    public static final int back_icon_viewstub = 2131296325;
    public static final int backicon_viewstub = 2131296326;
    public static final int bindingcollectiondapter_list_id = 2131296329;
    public static final int blocking = 2131296330;
    public static final int bottom = 2131296331;
    public static final int buttonPanel = 2131296339;
    public static final int check_off_disabled = 2131296344;
    public static final int check_off_normal = 2131296345;
    public static final int check_on_disabled = 2131296346;
    public static final int check_on_normal = 2131296347;
    public static final int check_part_normal = 2131296348;
    public static final int checkbox = 2131296349;
    public static final int checkbox_viewstub = 2131296350;
    public static final int checked = 2131296351;
    public static final int chronometer = 2131296352;
    public static final int circle = 2131296353;
    public static final int clock = 2131296356;
    /**
     * A blank final with no initializer here. Its value comes from the static block, so it is not
     * a constant expression. It cannot be used as a case label in a switch statement, while the
     * literal-initialized fields can be.
     */
    public static final int clock_stub;
    /**
     * The value jumps from clock_stub's 2131296357 to 2131296359 here, a gap of two, so the
     * ascending order holds but is not one-by-one.
     */
    public static final int color_counter_pick_hour_text = 2131296359;
    public static final int color_counter_pick_minute_text = 2131296360;
    public static final int color_counter_pick_second_text = 2131296361;
    public static final int color_page_indicator_dot = 2131296362;
    public static final int container = 2131296363;
    public static final int content = 2131296364;
    public static final int contentPanel = 2131296365;
    public static final int content_title = 2131296366;
    public static final int content_viewstub = 2131296367;
    public static final int custom = 2131296368;
    public static final int customPanel = 2131296369;
    public static final int dataBinding = 2131296370;
    public static final int decor_content_parent = 2131296371;
    public static final int decrement = 2131296372;
    public static final int default_activity_button = 2131296373;
    public static final int dialog = 2131296374;
    public static final int dialog_button = 2131296375;
    public static final int downloading = 2131296379;
    public static final int edit_query = 2131296380;
    public static final int end = 2131296381;
    public static final int expand_activities_button = 2131296382;
    public static final int expanded_menu = 2131296383;
    public static final int finish = 2131296387;
    public static final int fl = 2131296388;
    public static final int forever = 2131296389;
    public static final int fragment_container_view_tag = 2131296390;
    public static final int gone = 2131296391;
    public static final int group_divider = 2131296392;
    public static final int hey_apptitle_right_viewstub = 2131296394;
    public static final int hey_button_layout = 2131296395;
    public static final int hey_dialog_content = 2131296396;
    public static final int hey_icon_viewstub = 2131296397;
    public static final int hey_message = 2131296398;
    public static final int hey_summary = 2131296399;
    public static final int hey_system_switch = 2131296400;
    public static final int hey_title = 2131296401;
    public static final int heycheckbox_viewstub = 2131296402;
    public static final int heyswitch_viewstub = 2131296403;
    public static final int home = 2131296404;
    public static final int horizontalProgressBar = 2131296406;
    public static final int horizontal_first_btn = 2131296407;
    public static final int horizontal_layout = 2131296408;
    public static final int horizontal_second_btn = 2131296409;
    public static final int hour = 2131296410;
    public static final int icon = 2131296411;
    public static final int icon_group = 2131296412;
    public static final int image = 2131296414;
    public static final int increment = 2131296415;
    public static final int info = 2131296417;
    public static final int invisible = 2131296418;
    public static final int italic = 2131296419;
    public static final int item_textview = 2131296420;
    public static final int item_touch_helper_previous_elevation = 2131296421;
    public static final int iv_arrow = 2131296423;
    public static final int iv_blur = 2131296424;
    public static final int iv_icon = 2131296425;
    public static final int iv_icon1 = 2131296426;
    public static final int iv_icon2 = 2131296427;
    public static final int iv_left_icon = 2131296428;
    public static final int iv_right_icon = 2131296429;
    public static final int iv_vol_add = 2131296430;
    public static final int iv_vol_sub = 2131296431;
    public static final int lav = 2131296432;
    public static final int left = 2131296433;
    public static final int leftImage = 2131296434;
    public static final int leftLayout = 2131296435;
    public static final int leftTv = 2131296436;
    public static final int left_area = 2131296437;
    public static final int left_icon = 2131296438;
    public static final int left_icon_viewstub = 2131296439;
    /**
     * Distinct from leftLayout, which holds 2131296435. Names that differ only by an underscore or
     * by letter case are separate fields with separate values, and one cannot stand in for the
     * other.
     */
    public static final int left_layout = 2131296440;
    public static final int left_text = 2131296441;
    public static final int left_tv = 2131296442;
    public static final int leftarea_viewstub = 2131296443;
    public static final int lefticon_viewstub = 2131296444;
    public static final int lefttv_viewstub = 2131296445;
    public static final int line1 = 2131296446;
    public static final int line3 = 2131296447;
    public static final int listMode = 2131296448;
    public static final int list_item = 2131296449;
    public static final int ll = 2131296450;
    public static final int loadding_view = 2131296451;
    public static final int loaddingview_viewstub = 2131296452;
    public static final int marquee = 2131296453;
    public static final int mask = 2131296454;
    public static final int message = 2131296455;
    public static final int message_content = 2131296456;
    public static final int message_count = 2131296457;
    public static final int message_time = 2131296458;
    public static final int middle = 2131296459;
    public static final int middle_tv = 2131296460;
    public static final int minute = 2131296461;
    public static final int minute_layout = 2131296462;
    public static final int multiply = 2131296463;
    public static final int negative_id = 2131296464;
    public static final int none = 2131296466;
    public static final int normal = 2131296467;
    public static final int notification_background = 2131296468;
    public static final int notification_main_column = 2131296469;
    public static final int notification_main_column_container = 2131296470;
    public static final int numberpicker_input = 2131296472;
    public static final int off = 2131296473;
    public static final int on = 2131296474;
    public static final int onAttachStateChangeListener = 2131296475;
    public static final int onDateChanged = 2131296476;
    public static final int one_btn = 2131296477;
    public static final int one_btn_text = 2131296478;
    public static final int one_btn_title = 2131296479;
    public static final int oval = 2131296480;
    public static final int packed = 2131296481;
    public static final int parent = 2131296482;
    public static final int parentPanel = 2131296483;
    public static final int partSelected = 2131296484;
    public static final int pause = 2131296485;
    public static final int percent = 2131296486;
    public static final int positive_id = 2131296487;
    public static final int progress_bar = 2131296488;
    public static final int progress_circular = 2131296489;
    public static final int progress_horizontal = 2131296490;
    public static final int radio = 2131296491;
    public static final int right = 2131296492;
    public static final int rightImage = 2131296493;
    public static final int rightTv = 2131296494;
    public static final int right_area = 2131296495;
    public static final int right_checkbox = 2131296496;
    /**
     * Not the same field as rightclock_viewstub, which holds 2131296507. The two values differ by
     * ten, so swapping one name for the other changes the number a caller gets.
     */
    public static final int right_clock_viewstub = 2131296497;
    public static final int right_icon = 2131296498;
    public static final int right_minor_icon = 2131296499;
    public static final int right_minor_icon_viewstub = 2131296500;
    public static final int right_primary_icon = 2131296501;
    public static final int right_primary_icon_viewstub = 2131296502;
    public static final int right_side = 2131296503;
    public static final int right_switch = 2131296504;
    public static final int right_tv = 2131296505;
    public static final int right_tv_viewstub = 2131296506;
    public static final int rightclock_viewstub = 2131296507;
    public static final int righticon_viewstub = 2131296508;
    public static final int righttv_viewstub = 2131296509;
    public static final int round = 2131296510;
    public static final int screen = 2131296512;
    public static final int scrollIndicatorDown = 2131296513;
    public static final int scrollIndicatorUp = 2131296514;
    /**
     * scrollView here and scroll_view on the next line hold adjacent but different values,
     * 2131296515 and 2131296516.
     */
    public static final int scrollView = 2131296515;
    public static final int scroll_view = 2131296516;
    public static final int search_badge = 2131296517;
    public static final int search_bar = 2131296518;
    public static final int search_button = 2131296519;
    public static final int search_close_btn = 2131296520;
    public static final int search_edit_frame = 2131296521;
    public static final int search_go_btn = 2131296522;
    public static final int search_mag_icon = 2131296523;
    public static final int search_plate = 2131296524;
    public static final int search_src_text = 2131296525;
    public static final int search_voice_btn = 2131296526;
    public static final int second = 2131296527;
    public static final int segment = 2131296528;
    public static final int select_dialog_listview = 2131296529;
    public static final int shortcut = 2131296530;
    public static final int single_checkbox = 2131296534;
    public static final int single_switch = 2131296535;
    public static final int space = 2131296536;
    public static final int space_viewstub = 2131296537;
    public static final int spacer = 2131296538;
    public static final int split_action_bar = 2131296539;
    public static final int spread = 2131296540;
    public static final int spread_inside = 2131296541;
    public static final int src_atop = 2131296542;
    public static final int src_in = 2131296543;
    public static final int src_over = 2131296544;
    public static final int start = 2131296546;
    /**
     * Unrelated to clock_stub despite the shared words. This field is 2131296547, while clock_stub
     * is assigned 2131296357 in the static block.
     */
    public static final int stub_clock = 2131296547;
    public static final int stub_right_icon = 2131296548;
    public static final int submenuarrow = 2131296549;
    public static final int submit_area = 2131296550;
    public static final int summary = 2131296551;
    public static final int summary_textview = 2131296552;
    public static final int summary_tv_viewstub = 2131296553;
    public static final int switch_viewstub = 2131296554;
    public static final int system_check_box = 2131296555;
    public static final int system_switch_viewstub = 2131296556;
    public static final int tabMode = 2131296557;
    /**
     * The tag_ prefixed fields that follow hold consecutive values from 2131296558 to 2131296565.
     * As with every field here, each value comes only from its own literal.
     */
    public static final int tag_accessibility_actions = 2131296558;
    public static final int tag_accessibility_clickable_spans = 2131296559;
    public static final int tag_accessibility_heading = 2131296560;
    public static final int tag_accessibility_pane_title = 2131296561;
    public static final int tag_screen_reader_focusable = 2131296562;
    public static final int tag_transition_group = 2131296563;
    public static final int tag_unhandled_key_event_manager = 2131296564;
    public static final int tag_unhandled_key_listeners = 2131296565;
    public static final int text = 2131296566;
    public static final int text2 = 2131296567;
    public static final int textSpacerNoButtons = 2131296568;
    public static final int textSpacerNoTitle = 2131296569;
    public static final int textView = 2131296570;
    public static final int textWatcher = 2131296571;
    public static final int three_btn_first = 2131296572;
    public static final int three_btn_second = 2131296573;
    public static final int three_btn_text = 2131296574;
    public static final int three_btn_third = 2131296575;
    public static final int time = 2131296576;
    public static final int time_pickers = 2131296578;
    public static final int title = 2131296579;
    public static final int titleDividerNoCustom = 2131296580;
    public static final int title_template = 2131296582;
    public static final int title_textview = 2131296583;
    public static final int top = 2131296584;
    public static final int topPanel = 2131296585;
    public static final int tv_content = 2131296588;
    public static final int tv_info = 2131296591;
    public static final int tv_loading = 2131296592;
    /**
     * tv_title2 on the next line is exactly one above this field, but that adjacency comes from
     * the two literals. No code here derives one value from the other.
     */
    public static final int tv_title = 2131296600;
    public static final int tv_title2 = 2131296601;
    public static final int tv_toast = 2131296602;
    public static final int two_btn_text = 2131296603;
    public static final int two_btn_title = 2131296604;
    public static final int unSelected = 2131296605;
    public static final int unchecked = 2131296606;
    public static final int uniform = 2131296607;
    public static final int up = 2131296608;
    public static final int vertical_first_btn = 2131296610;
    public static final int vertical_layout = 2131296611;
    public static final int vertical_second_btn = 2131296612;
    /**
     * Holds 2131296616. The next field jumps to 2131296619, so a gap of three lies between these
     * two neighbours.
     */
    public static final int visible_removing_fragment_view_tag = 2131296616;
    public static final int wrap = 2131296619;
    /**
     * Holds the largest value in the table. Every value here is positive and below
     * Integer.MAX_VALUE, 2147483647, so each one fits an int without wrapping to a negative
     * number.
     */
    public static final int wrap_content = 2131296620;

    // Assigned at class initialization, so it is not a compile-time constant.
    static {
        // A static final field declared without an initializer must be assigned exactly once, and
        // here that happens in the static initializer; leaving it unassigned, or assigning it
        // twice, is a compile error. The value 2131296357 falls between clock at 2131296356 and
        // color_counter_pick_hour_text at 2131296359, so the table stays in ascending order by
        // value.
        clock_stub = 2131296357;
    }
}
