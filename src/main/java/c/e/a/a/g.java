/*
 * Declares a final class made only of public static final int constants, with no methods and no
 * changing state. Each value is a compile-time constant, so Java copies it into any class that
 * reads it when that class is compiled, and a changed value here reaches readers only after they
 * are recompiled. All values lie between 2131230720 and 2131231242. The main block from action_bar
 * downward is in ascending order, and the smaller groups at the top take their values from gaps in
 * that run.
 */
package c.e.a.a;

public final class g {

    /**
     * These four sit outside the ascending block but fill its gaps: action_bar_title 2131230777
     * falls between action_bar_subtitle 2131230776 and action_container 2131230778, action_text
     * 2131230787 between action_mode_close_button and actions, image 2131230927 between ifRoom and
     * info, and none 2131231019 between never and normal.
     */
    public static final int action_bar_title = 2131230777;
    public static final int action_text= 2131230787;
    public static final int image= 2131230927;
    public static final int none = 2131231019;

    /**
     * The three values here, 2131230724, 2131230725 and 2131230727, lie below the first value of
     * the main block and leave 2131230726 free, which FUNCTION in the next group takes.
     */
    public static final int CropOverlayView = 2131230724;
    public static final int CropProgressBar = 2131230725;
    public static final int ImageView_image = 2131230727;

    /**
     * Six names whose values run from 2131230720 for ALT to 2131230735 for SYM and interleave with
     * the group above. Together the two groups take 2131230720, 2131230721, 2131230724 through
     * 2131230728, 2131230731 and 2131230735, with no value used twice.
     */
    public static final int FUNCTION = 2131230726;
    public static final int ALT = 2131230720;
    public static final int META = 2131230728;
    public static final int CTRL = 2131230721;
    public static final int SYM = 2131230735;
    public static final int SHIFT = 2131230731;

    /**
     * When adding a constant, pick a value not already used anywhere in the class, because code
     * comparing an int against these could not tell two names with the same value apart.
     */
    public static final int action_bar = 2131230771;
    public static final int action_bar_activity_content = 2131230772;
    public static final int action_bar_container = 2131230773;
    public static final int action_bar_root = 2131230774;
    public static final int action_bar_spinner = 2131230775;
    public static final int action_bar_subtitle = 2131230776;
    public static final int action_container = 2131230778;
    public static final int action_context_bar = 2131230779;
    public static final int action_divider = 2131230780;
    public static final int action_image = 2131230781;
    public static final int action_menu_divider = 2131230782;
    public static final int action_menu_presenter = 2131230783;
    public static final int action_mode_bar = 2131230784;
    public static final int action_mode_bar_stub = 2131230785;
    public static final int action_mode_close_button = 2131230786;
    public static final int actions = 2131230788;
    public static final int activity_chooser_view_content = 2131230793;
    public static final int add = 2131230804;
    public static final int alertTitle = 2131230805;
    public static final int always = 2131230808;
    public static final int async = 2131230825;
    public static final int beginning = 2131230832;
    public static final int blocking = 2131230833;
    public static final int bottom = 2131230835;
    public static final int buttonPanel = 2131230848;
    public static final int center = 2131230850;
    public static final int centerCrop = 2131230851;
    public static final int centerInside = 2131230852;
    public static final int checkbox = 2131230857;
    public static final int chronometer = 2131230859;
    public static final int collapseActionView = 2131230862;
    public static final int contentPanel = 2131230864;
    /**
     * The cropImageView and crop_image_menu_* entries occupy the seven consecutive values
     * 2131230866 to 2131230872.
     */
    public static final int cropImageView = 2131230866;
    public static final int crop_image_menu_crop = 2131230867;
    public static final int crop_image_menu_flip = 2131230868;
    public static final int crop_image_menu_flip_horizontally = 2131230869;
    public static final int crop_image_menu_flip_vertically = 2131230870;
    public static final int crop_image_menu_rotate_left = 2131230871;
    public static final int crop_image_menu_rotate_right = 2131230872;
    public static final int custom = 2131230873;
    public static final int customPanel = 2131230874;
    public static final int decor_content_parent = 2131230877;
    public static final int default_activity_button = 2131230878;
    public static final int disableHome = 2131230884;
    public static final int edit_query = 2131230897;
    public static final int end = 2131230898;
    public static final int expand_activities_button = 2131230899;
    public static final int expanded_menu = 2131230900;
    public static final int fitCenter = 2131230904;
    public static final int forever = 2131230906;
    public static final int home = 2131230919;
    public static final int homeAsUp = 2131230920;
    public static final int icon = 2131230922;
    public static final int icon_group = 2131230923;
    public static final int ifRoom = 2131230924;
    public static final int info = 2131230982;
    public static final int italic = 2131230984;
    public static final int line1 = 2131230994;
    public static final int line3 = 2131230995;
    public static final int listMode = 2131230997;
    public static final int list_item = 2131230998;
    public static final int message = 2131231006;
    public static final int middle = 2131231007;
    public static final int multiply = 2131231009;
    public static final int never = 2131231018;
    public static final int normal = 2131231020;
    public static final int notification_background = 2131231021;
    public static final int notification_main_column = 2131231022;
    public static final int notification_main_column_container = 2131231023;
    public static final int off = 2131231024;
    public static final int on = 2131231025;
    public static final int onTouch = 2131231026;
    public static final int oval = 2131231027;
    public static final int parentPanel = 2131231030;
    public static final int progress_circular = 2131231041;
    public static final int progress_horizontal = 2131231042;
    public static final int radio = 2131231043;
    public static final int rectangle = 2131231108;
    public static final int right_icon = 2131231112;
    public static final int right_side = 2131231113;
    public static final int screen = 2131231115;
    /**
     * From scrollIndicatorDown 2131231116 to showTitle 2131231133 the values step by exactly one,
     * so a new name inside this run needs a value from outside it.
     */
    public static final int scrollIndicatorDown = 2131231116;
    public static final int scrollIndicatorUp = 2131231117;
    public static final int scrollView = 2131231118;
    public static final int search_badge = 2131231119;
    public static final int search_bar = 2131231120;
    public static final int search_button = 2131231121;
    public static final int search_close_btn = 2131231122;
    public static final int search_edit_frame = 2131231123;
    public static final int search_go_btn = 2131231124;
    public static final int search_mag_icon = 2131231125;
    public static final int search_plate = 2131231126;
    public static final int search_src_text = 2131231127;
    public static final int search_voice_btn = 2131231128;
    public static final int select_dialog_listview = 2131231129;
    public static final int shortcut = 2131231130;
    public static final int showCustom = 2131231131;
    public static final int showHome = 2131231132;
    public static final int showTitle = 2131231133;
    public static final int spacer = 2131231135;
    public static final int split_action_bar = 2131231138;
    public static final int src_atop = 2131231142;
    public static final int src_in = 2131231143;
    public static final int src_over = 2131231144;
    public static final int submenuarrow = 2131231152;
    public static final int submit_area = 2131231153;
    public static final int tabMode = 2131231154;
    public static final int text = 2131231168;
    public static final int text2 = 2131231169;
    public static final int textSpacerNoButtons = 2131231170;
    public static final int textSpacerNoTitle = 2131231171;
    public static final int time = 2131231221;
    public static final int title = 2131231222;
    public static final int titleDividerNoCustom = 2131231223;
    public static final int title_template = 2131231224;
    public static final int top = 2131231226;
    public static final int topPanel = 2131231227;
    public static final int uniform = 2131231232;
    public static final int up = 2131231233;
    public static final int useLogo = 2131231234;
    public static final int withText = 2131231240;
    /**
     * wrap_content holds the largest value in the class, 2131231242, so a constant appended here
     * in ascending order needs a larger one.
     */
    public static final int wrap_content = 2131231242;

}
