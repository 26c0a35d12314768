package com.CYVOLOR;

import android.support.annotation.AttrRes;
import android.support.annotation.BoolRes;
import android.support.annotation.ColorRes;
import android.support.annotation.DimenRes;

/**
 * Each nested class holds resource ids of one kind, as static final int constants. Being constant
 * expressions, they can be used in annotation arguments and switch case labels. javac copies each
 * value into every class that reads it, so a changed value only reaches a caller once that caller
 * is recompiled. A value must equal the id the resource table assigns at runtime. An id that names
 * no resource makes Resources lookups throw Resources.NotFoundException, and an id that names
 * another resource silently returns that other one.
 */
public final class R2 {
    public static final class attr {
        @AttrRes
        public static final int SpinKitViewStyle = 2130771968;
        @AttrRes
        public static final int SpinKit_Color = 2130772298;
        @AttrRes
        public static final int SpinKit_Style = 2130772297;
        @AttrRes
        public static final int actionBarDivider = 2130772043;
        @AttrRes
        public static final int actionBarItemBackground = 2130772044;
        @AttrRes
        public static final int actionBarPopupTheme = 2130772037;
        @AttrRes
        public static final int actionBarSize = 2130772042;
        @AttrRes
        public static final int actionBarSplitStyle = 2130772039;
        @AttrRes
        public static final int actionBarStyle = 2130772038;
        @AttrRes
        public static final int actionBarTabBarStyle = 2130772033;
        @AttrRes
        public static final int actionBarTabStyle = 2130772032;
        @AttrRes
        public static final int actionBarTabTextStyle = 2130772034;
        @AttrRes
        public static final int actionBarTheme = 2130772040;
        @AttrRes
        public static final int actionBarWidgetTheme = 2130772041;
        @AttrRes
        public static final int actionButtonStyle = 2130772069;
        @AttrRes
        public static final int actionDropDownStyle = 2130772065;
        @AttrRes
        public static final int actionLayout = 2130772240;
        @AttrRes
        public static final int actionMenuTextAppearance = 2130772045;
        @AttrRes
        public static final int actionMenuTextColor = 2130772046;
        @AttrRes
        public static final int actionModeBackground = 2130772049;
        @AttrRes
        public static final int actionModeCloseButtonStyle = 2130772048;
        @AttrRes
        public static final int actionModeCloseDrawable = 2130772051;
        @AttrRes
        public static final int actionModeCopyDrawable = 2130772053;
        @AttrRes
        public static final int actionModeCutDrawable = 2130772052;
        @AttrRes
        public static final int actionModeFindDrawable = 2130772057;
        @AttrRes
        public static final int actionModePasteDrawable = 2130772054;
        @AttrRes
        public static final int actionModePopupWindowStyle = 2130772059;
        @AttrRes
        public static final int actionModeSelectAllDrawable = 2130772055;
        @AttrRes
        public static final int actionModeShareDrawable = 2130772056;
        @AttrRes
        public static final int actionModeSplitBackground = 2130772050;
        @AttrRes
        public static final int actionModeStyle = 2130772047;
        @AttrRes
        public static final int actionModeWebSearchDrawable = 2130772058;
        @AttrRes
        public static final int actionOverflowButtonStyle = 2130772035;
        @AttrRes
        public static final int actionOverflowMenuStyle = 2130772036;
        @AttrRes
        public static final int actionProviderClass = 2130772242;
        @AttrRes
        public static final int actionViewClass = 2130772241;
        @AttrRes
        public static final int activityChooserViewStyle = 2130772077;
        @AttrRes
        public static final int adSize = 2130772009;
        @AttrRes
        public static final int adSizes = 2130772010;
        @AttrRes
        public static final int adUnitId = 2130772011;
        @AttrRes
        public static final int ael_defaultChildIndex = 2130772379;
        @AttrRes
        public static final int ael_defaultPosition = 2130772380;
        @AttrRes
        public static final int ael_duration = 2130772377;
        @AttrRes
        public static final int ael_expanded = 2130772378;
        /**
         * This is the largest value in attr, 2130772382, two above ael_defaultPosition
         * (2130772380). The ael_ entries occupy 2130772377 to 2130772382 in a different order from
         * their names.
         */
        @AttrRes
        public static final int ael_interpolator = 2130772382;
        @AttrRes
        public static final int ael_orientation = 2130772381;
        @AttrRes
        public static final int alertDialogButtonGroupStyle = 2130772112;
        @AttrRes
        public static final int alertDialogCenterButtons = 2130772113;
        @AttrRes
        public static final int alertDialogStyle = 2130772111;
        @AttrRes
        public static final int alertDialogTheme = 2130772114;
        @AttrRes
        public static final int allowShortcuts = 2130772202;
        @AttrRes
        public static final int allowStacking = 2130772134;
        @AttrRes
        public static final int allowed_chars = 2130772235;
        @AttrRes
        public static final int ambientEnabled = 2130772233;
        @AttrRes
        public static final int animating = 2130772261;
        @AttrRes
        public static final int animationDelay = 2130772263;
        @AttrRes
        public static final int animationSpeed = 2130772262;
        @AttrRes
        public static final int animationStripWidth = 2130772264;
        @AttrRes
        public static final int appTheme = 2130772351;
        @AttrRes
        public static final int arrowHeadLength = 2130772184;
        @AttrRes
        public static final int arrowShaftLength = 2130772185;
        @AttrRes
        public static final int autoCompleteTextViewStyle = 2130772119;
        @AttrRes
        public static final int auxiliary_view_position = 2130772370;
        @AttrRes
        public static final int background = 2130771990;
        @AttrRes
        public static final int backgroundSplit = 2130771992;
        @AttrRes
        public static final int backgroundStacked = 2130771991;
        @AttrRes
        public static final int backgroundTint = 2130772349;
        @AttrRes
        public static final int backgroundTintMode = 2130772350;
        @AttrRes
        public static final int barLength = 2130772186;
        @AttrRes
        public static final int behavior_hideable = 2130772133;
        @AttrRes
        public static final int behavior_overlapTop = 2130772270;
        @AttrRes
        public static final int behavior_peekHeight = 2130772132;
        @AttrRes
        public static final int borderWidth = 2130772193;
        @AttrRes
        public static final int borderlessButtonStyle = 2130772074;
        @AttrRes
        public static final int bottomSheetDialogTheme = 2130772177;
        @AttrRes
        public static final int bottomSheetStyle = 2130772178;
        @AttrRes
        public static final int buttonBarButtonStyle = 2130772071;
        @AttrRes
        public static final int buttonBarNegativeButtonStyle = 2130772117;
        @AttrRes
        public static final int buttonBarNeutralButtonStyle = 2130772118;
        @AttrRes
        public static final int buttonBarPositiveButtonStyle = 2130772116;
        @AttrRes
        public static final int buttonBarStyle = 2130772070;
        @AttrRes
        public static final int buttonPanelSideLayout = 2130772012;
        @AttrRes
        public static final int buttonSize = 2130772293;
        @AttrRes
        public static final int buttonStyle = 2130772120;
        @AttrRes
        public static final int buttonStyleSmall = 2130772121;
        @AttrRes
        public static final int buttonTint = 2130772161;
        @AttrRes
        public static final int buttonTintMode = 2130772162;
        @AttrRes
        public static final int buyButtonAppearance = 2130772358;
        @AttrRes
        public static final int buyButtonHeight = 2130772355;
        @AttrRes
        public static final int buyButtonText = 2130772357;
        @AttrRes
        public static final int buyButtonWidth = 2130772356;
        @AttrRes
        public static final int cameraBearing = 2130772218;
        @AttrRes
        public static final int cameraTargetLat = 2130772219;
        @AttrRes
        public static final int cameraTargetLng = 2130772220;
        @AttrRes
        public static final int cameraTilt = 2130772221;
        @AttrRes
        public static final int cameraZoom = 2130772222;
        @AttrRes
        public static final int cardBackgroundColor = 2130772135;
    }

    public static final class bool {
        @BoolRes
        public static final int abc_action_bar_embed_tabs = 2131361795;
        @BoolRes
        public static final int abc_action_bar_embed_tabs_pre_jb = 2131361793;
        @BoolRes
        public static final int abc_action_bar_expanded_action_views_exclusive = 2131361796;
        /**
         * This is the lowest bool id, 2131361792, although it is listed fourth.
         */
        @BoolRes
        public static final int abc_allow_stacked_button_bar = 2131361792;
        @BoolRes
        public static final int abc_config_actionMenuItemAllCaps = 2131361797;
        @BoolRes
        public static final int abc_config_allowActionMenuItemTextWithIcon = 2131361794;
        @BoolRes
        public static final int abc_config_closeDialogWhenTouchOutside = 2131361798;
        @BoolRes
        public static final int abc_config_showMenuShortcutsWhenKeyboardPresent = 2131361799;
    }

    public static final class color {
        @ColorRes
        public static final int abc_background_cache_hint_selector_material_dark = 2131689624;
        @ColorRes
        public static final int abc_background_cache_hint_selector_material_light = 2131689625;
        @ColorRes
        public static final int abc_color_highlight_material = 2131689626;
        /**
         * This is the lowest color id, 2131689472, though listed fourth by name. The ids from
         * 2131689624 upward (for example the abc_..._selector entries, radio_flat_text_selector
         * and switch_thumb_material_dark) form a separate later run. Two names sharing a prefix
         * does not put their ids side by side.
         */
        @ColorRes
        public static final int abc_input_method_navigation_guard = 2131689472;
        @ColorRes
        public static final int abc_primary_text_disable_only_material_dark = 2131689627;
        @ColorRes
        public static final int abc_primary_text_disable_only_material_light = 2131689628;
        @ColorRes
        public static final int abc_primary_text_material_dark = 2131689629;
        @ColorRes
        public static final int abc_primary_text_material_light = 2131689630;
        @ColorRes
        public static final int abc_search_url_text = 2131689631;
        @ColorRes
        public static final int abc_search_url_text_normal = 2131689473;
        @ColorRes
        public static final int abc_search_url_text_pressed = 2131689474;
        @ColorRes
        public static final int abc_search_url_text_selected = 2131689475;
        @ColorRes
        public static final int abc_secondary_text_material_dark = 2131689632;
        @ColorRes
        public static final int abc_secondary_text_material_light = 2131689633;
        @ColorRes
        public static final int accent_material_dark = 2131689476;
        @ColorRes
        public static final int accent_material_light = 2131689477;
        @ColorRes
        public static final int background_floating_material_dark = 2131689478;
        @ColorRes
        public static final int background_floating_material_light = 2131689479;
        @ColorRes
        public static final int background_material_dark = 2131689480;
        @ColorRes
        public static final int background_material_light = 2131689481;
        @ColorRes
        public static final int background_white = 2131689482;
        @ColorRes
        public static final int black = 2131689483;
        @ColorRes
        public static final int blackcolor = 2131689484;
        @ColorRes
        public static final int bright_foreground_disabled_material_dark = 2131689485;
        @ColorRes
        public static final int bright_foreground_disabled_material_light = 2131689486;
        @ColorRes
        public static final int bright_foreground_inverse_material_dark = 2131689487;
        @ColorRes
        public static final int bright_foreground_inverse_material_light = 2131689488;
        @ColorRes
        public static final int bright_foreground_material_dark = 2131689489;
        @ColorRes
        public static final int bright_foreground_material_light = 2131689490;
        @ColorRes
        public static final int button_material_dark = 2131689491;
        @ColorRes
        public static final int button_material_light = 2131689492;
        @ColorRes
        public static final int cardview_dark_background = 2131689493;
        @ColorRes
        public static final int cardview_light_background = 2131689494;
        @ColorRes
        public static final int cardview_shadow_end_color = 2131689495;
        @ColorRes
        public static final int cardview_shadow_start_color = 2131689496;
        @ColorRes
        public static final int colorAccent = 2131689497;
        @ColorRes
        public static final int colorAccent_aar = 2131689498;
        @ColorRes
        public static final int colorPrimary = 2131689499;
        @ColorRes
        public static final int colorPrimaryDark = 2131689500;
        @ColorRes
        public static final int colorPrimaryDark_aar = 2131689501;
        @ColorRes
        public static final int colorPrimary_aar = 2131689502;
        @ColorRes
        public static final int colorPrimary_faint = 2131689503;
        @ColorRes
        public static final int com_facebook_blue = 2131689504;
        @ColorRes
        public static final int com_facebook_button_background_color = 2131689505;
        @ColorRes
        public static final int com_facebook_button_background_color_disabled = 2131689506;
        @ColorRes
        public static final int com_facebook_button_background_color_pressed = 2131689507;
        @ColorRes
        public static final int com_facebook_button_like_background_color_selected = 2131689508;
        @ColorRes
        public static final int com_facebook_button_login_silver_background_color = 2131689509;
        @ColorRes
        public static final int com_facebook_button_login_silver_background_color_pressed = 2131689510;
        @ColorRes
        public static final int com_facebook_button_send_background_color = 2131689511;
        @ColorRes
        public static final int com_facebook_button_send_background_color_pressed = 2131689512;
        @ColorRes
        public static final int com_facebook_likeboxcountview_border_color = 2131689513;
        @ColorRes
        public static final int com_facebook_likeboxcountview_text_color = 2131689514;
        @ColorRes
        public static final int com_facebook_likeview_text_color = 2131689515;
        @ColorRes
        public static final int com_facebook_share_button_text_color = 2131689516;
        @ColorRes
        public static final int common_action_bar_splitter = 2131689517;
        /**
         * common_google_signin_btn_text_dark (2131689634) sits in the higher run, while its
         * _default, _disabled, _focused and _pressed siblings sit in the lower one (2131689518 to
         * 2131689521). Look each one up by its own constant.
         */
        @ColorRes
        public static final int common_google_signin_btn_text_dark = 2131689634;
        @ColorRes
        public static final int common_google_signin_btn_text_dark_default = 2131689518;
        @ColorRes
        public static final int common_google_signin_btn_text_dark_disabled = 2131689519;
        @ColorRes
        public static final int common_google_signin_btn_text_dark_focused = 2131689520;
        @ColorRes
        public static final int common_google_signin_btn_text_dark_pressed = 2131689521;
        @ColorRes
        public static final int common_google_signin_btn_text_light = 2131689635;
        @ColorRes
        public static final int common_google_signin_btn_text_light_default = 2131689522;
        @ColorRes
        public static final int common_google_signin_btn_text_light_disabled = 2131689523;
        @ColorRes
        public static final int common_google_signin_btn_text_light_focused = 2131689524;
        @ColorRes
        public static final int common_google_signin_btn_text_light_pressed = 2131689525;
        @ColorRes
        public static final int common_plus_signin_btn_text_dark = 2131689636;
        @ColorRes
        public static final int common_plus_signin_btn_text_dark_default = 2131689526;
        @ColorRes
        public static final int common_plus_signin_btn_text_dark_disabled = 2131689527;
        @ColorRes
        public static final int common_plus_signin_btn_text_dark_focused = 2131689528;
        @ColorRes
        public static final int common_plus_signin_btn_text_dark_pressed = 2131689529;
        @ColorRes
        public static final int common_plus_signin_btn_text_light = 2131689637;
        @ColorRes
        public static final int common_plus_signin_btn_text_light_default = 2131689530;
        @ColorRes
        public static final int common_plus_signin_btn_text_light_disabled = 2131689531;
        @ColorRes
        public static final int common_plus_signin_btn_text_light_focused = 2131689532;
        @ColorRes
        public static final int common_plus_signin_btn_text_light_pressed = 2131689533;
        @ColorRes
        public static final int darker_materialgreen_color = 2131689534;
        @ColorRes
        public static final int default_app_orange = 2131689535;
        @ColorRes
        public static final int design_fab_shadow_end_color = 2131689536;
        @ColorRes
        public static final int design_fab_shadow_mid_color = 2131689537;
        @ColorRes
        public static final int design_fab_shadow_start_color = 2131689538;
        @ColorRes
        public static final int design_fab_stroke_end_inner_color = 2131689539;
        @ColorRes
        public static final int design_fab_stroke_end_outer_color = 2131689540;
        @ColorRes
        public static final int design_fab_stroke_top_inner_color = 2131689541;
        @ColorRes
        public static final int design_fab_stroke_top_outer_color = 2131689542;
        @ColorRes
        public static final int design_snackbar_background_color = 2131689543;
        @ColorRes
        public static final int design_textinput_error_color_dark = 2131689544;
        @ColorRes
        public static final int design_textinput_error_color_light = 2131689545;
        @ColorRes
        public static final int dim_foreground_disabled_material_dark = 2131689546;
        @ColorRes
        public static final int dim_foreground_disabled_material_light = 2131689547;
        @ColorRes
        public static final int dim_foreground_material_dark = 2131689548;
        @ColorRes
        public static final int dim_foreground_material_light = 2131689549;
        @ColorRes
        public static final int disable_textcolor = 2131689550;
        @ColorRes
        public static final int fontcolor = 2131689551;
        @ColorRes
        public static final int foreground_material_dark = 2131689552;
        @ColorRes
        public static final int foreground_material_light = 2131689553;
        @ColorRes
        public static final int green = 2131689554;
        @ColorRes
        public static final int grey_dark = 2131689555;
        @ColorRes
        public static final int grey_light = 2131689556;
        @ColorRes
        public static final int highlighted_text_material_dark = 2131689557;
        @ColorRes
        public static final int highlighted_text_material_light = 2131689558;
        @ColorRes
        public static final int hint_foreground_material_dark = 2131689559;
        @ColorRes
        public static final int hint_foreground_material_light = 2131689560;
        @ColorRes
        public static final int light_blue = 2131689561;
        @ColorRes
        public static final int light_grey = 2131689562;
        @ColorRes
        public static final int light_grey_color = 2131689563;
        @ColorRes
        public static final int material_blue_grey_800 = 2131689564;
        @ColorRes
        public static final int material_blue_grey_900 = 2131689565;
        @ColorRes
        public static final int material_blue_grey_950 = 2131689566;
        @ColorRes
        public static final int material_deep_teal_200 = 2131689567;
        @ColorRes
        public static final int material_deep_teal_500 = 2131689568;
        @ColorRes
        public static final int material_grey_100 = 2131689569;
        @ColorRes
        public static final int material_grey_300 = 2131689570;
        @ColorRes
        public static final int material_grey_50 = 2131689571;
        @ColorRes
        public static final int material_grey_600 = 2131689572;
        @ColorRes
        public static final int material_grey_800 = 2131689573;
        @ColorRes
        public static final int material_grey_850 = 2131689574;
        @ColorRes
        public static final int material_grey_900 = 2131689575;
        @ColorRes
        public static final int myWindowBackground = 2131689576;
        @ColorRes
        public static final int new_button_bg = 2131689577;
        @ColorRes
        public static final int place_autocomplete_prediction_primary_text = 2131689578;
        @ColorRes
        public static final int place_autocomplete_prediction_primary_text_highlight = 2131689579;
        @ColorRes
        public static final int place_autocomplete_prediction_secondary_text = 2131689580;
        @ColorRes
        public static final int place_autocomplete_search_hint = 2131689581;
        @ColorRes
        public static final int place_autocomplete_search_text = 2131689582;
        @ColorRes
        public static final int place_autocomplete_separator = 2131689583;
        @ColorRes
        public static final int primary_dark_material_dark = 2131689584;
        @ColorRes
        public static final int primary_dark_material_light = 2131689585;
        @ColorRes
        public static final int primary_material_dark = 2131689586;
        @ColorRes
        public static final int primary_material_light = 2131689587;
        @ColorRes
        public static final int primary_text_default_material_dark = 2131689588;
        @ColorRes
        public static final int primary_text_default_material_light = 2131689589;
        @ColorRes
        public static final int primary_text_disabled_material_dark = 2131689590;
        @ColorRes
        public static final int primary_text_disabled_material_light = 2131689591;
        @ColorRes
        public static final int progress_default_circle_color = 2131689592;
        @ColorRes
        public static final int progress_default_progress_color = 2131689593;
        @ColorRes
        public static final int radio_flat_text_selector = 2131689638;
        @ColorRes
        public static final int red = 2131689594;
        @ColorRes
        public static final int ripple_material_dark = 2131689595;
        @ColorRes
        public static final int ripple_material_light = 2131689596;
        @ColorRes
        public static final int secondary_text_default_material_dark = 2131689597;
        @ColorRes
        public static final int secondary_text_default_material_light = 2131689598;
        @ColorRes
        public static final int secondary_text_disabled_material_dark = 2131689599;
        @ColorRes
        public static final int secondary_text_disabled_material_light = 2131689600;
        @ColorRes
        public static final int selected_gray = 2131689601;
        @ColorRes
        public static final int switch_thumb_disabled_material_dark = 2131689602;
        @ColorRes
        public static final int switch_thumb_disabled_material_light = 2131689603;
        @ColorRes
        public static final int switch_thumb_material_dark = 2131689639;
        @ColorRes
        public static final int switch_thumb_material_light = 2131689640;
        @ColorRes
        public static final int switch_thumb_normal_material_dark = 2131689604;
        @ColorRes
        public static final int switch_thumb_normal_material_light = 2131689605;
        @ColorRes
        public static final int transparent = 2131689606;
        @ColorRes
        public static final int very_light_grey = 2131689607;
        @ColorRes
        public static final int wallet_bright_foreground_disabled_holo_light = 2131689608;
        @ColorRes
        public static final int wallet_bright_foreground_holo_dark = 2131689609;
        @ColorRes
        public static final int wallet_bright_foreground_holo_light = 2131689610;
        @ColorRes
        public static final int wallet_dim_foreground_disabled_holo_dark = 2131689611;
        @ColorRes
        public static final int wallet_dim_foreground_holo_dark = 2131689612;
        @ColorRes
        public static final int wallet_dim_foreground_inverse_disabled_holo_dark = 2131689613;
        @ColorRes
        public static final int wallet_dim_foreground_inverse_holo_dark = 2131689614;
        @ColorRes
        public static final int wallet_highlighted_text_holo_dark = 2131689615;
        @ColorRes
        public static final int wallet_highlighted_text_holo_light = 2131689616;
        @ColorRes
        public static final int wallet_hint_foreground_holo_dark = 2131689617;
        @ColorRes
        public static final int wallet_hint_foreground_holo_light = 2131689618;
        @ColorRes
        public static final int wallet_holo_blue_light = 2131689619;
        @ColorRes
        public static final int wallet_link_text_light = 2131689620;
        @ColorRes
        public static final int wallet_primary_text_holo_light = 2131689641;
        @ColorRes
        public static final int wallet_secondary_text_holo_dark = 2131689642;
        @ColorRes
        public static final int walletcolor_black = 2131689621;
        @ColorRes
        public static final int walletcolor_white = 2131689622;
        /**
         * white is the last entry by name but not the largest value. 2131689623 is below the later
         * run that ends at wallet_secondary_text_holo_dark, 2131689642.
         */
        @ColorRes
        public static final int white = 2131689623;
    }

    public static final class dimen {
        /**
         * The shown dimen values are not contiguous. Most lie between 2131428062 and 2131428074,
         * with text_margin far above them.
         */
        @DimenRes
        public static final int small_margin = 2131428062;
        /**
         * The constant holds only an id. The size the resource defines decides the text size,
         * whatever number the name contains.
         */
        @DimenRes
        public static final int textSize_15sp_activity_login = 2131428063;
        @DimenRes
        public static final int textSize_20sp_activity_login = 2131428064;
        /**
         * At 2131428196, text_margin is the only shown dimen outside the 2131428062 to 2131428074
         * run. Code that assumes these dimens form one block would miss it.
         */
        @DimenRes
        public static final int text_margin = 2131428196;
        /**
         * As with the textSize_ entries, the resource definition sets the measurement, not the
         * name.
         */
        @DimenRes
        public static final int thirty_dp = 2131428065;
        @DimenRes
        public static final int title_large_size = 2131428066;
        @DimenRes
        public static final int title_medium_size = 2131428067;
        @DimenRes
        public static final int title_small_size = 2131428068;
        @DimenRes
        public static final int title_very_large_size = 2131428069;
        @DimenRes
        public static final int title_very_small_size = 2131428070;
        @DimenRes
        public static final int tv_very_small = 2131428071;
        /**
         * The resource defines this measurement; the constant is only the id used to look it up.
         */
        @DimenRes
        public static final int two_dp = 2131428072;
        @DimenRes
        public static final int xsmall_margin = 2131428073;
        @DimenRes
        public static final int xxsmall_margin = 2131428074;
    }
}
