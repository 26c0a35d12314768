package com.CYVOLOR;

import android.support.annotation.ArrayRes;
import android.support.annotation.AttrRes;

/**
 * Holds resource IDs as compile-time constants. Every field is static final with a constant
 * initializer, so javac copies each value into every class that reads it. After a value here
 * changes, those classes must be recompiled, or they keep using the old number.
 */
public final class R2 {
    /**
     * IDs of array resources. Each int follows the Android resource ID layout 0xPPTTEEEE: package
     * byte, type byte, then a 16-bit entry index. Example: bank = 2131623936 = 0x7F0E0000, which
     * is package 0x7F, type 0x0E, entry 0.
     */
    public static final class array {
        @ArrayRes
        public static final int bank = 2131623936;
        @ArrayRes
        public static final int bankCode = 2131623937;
        @ArrayRes
        public static final int cardAssociate = 2131623938;
        @ArrayRes
        public static final int paymentMode = 2131623939;
    }

    /**
     * IDs of attribute resources, all in package 0x7F and type 0x01. Example: cardCornerRadius =
     * 2130772136 = 0x7F0100A8, entry 0xA8. The values here span 0x7F010001 (drawerArrowStyle) to
     * 0x7F010198 (is_cropped). No two fields share a value, since a shared value would make both
     * names resolve to the same attribute.
     */
    public static final class attr {
        @AttrRes
        public static final int cardCornerRadius = 2130772136;
        @AttrRes
        public static final int cardElevation = 2130772137;
        @AttrRes
        public static final int cardMaxElevation = 2130772138;
        /**
         * This shows the name-versus-value ordering. cardPreventCornerOverlap is entry 0xAC
         * (2130772140), while cardUseCompatPadding, listed after it, is 0xAB (2130772139). Moving
         * the fields around changes nothing; only the values matter.
         */
        @AttrRes
        public static final int cardPreventCornerOverlap = 2130772140;
        @AttrRes
        public static final int cardUseCompatPadding = 2130772139;
        @AttrRes
        public static final int char_representation = 2130772237;
        @AttrRes
        public static final int checkboxStyle = 2130772122;
        @AttrRes
        public static final int checkedTextViewStyle = 2130772123;
        @AttrRes
        public static final int circleColor = 2130772254;
        @AttrRes
        public static final int circleCrop = 2130772216;
        @AttrRes
        public static final int closeIcon = 2130772275;
        @AttrRes
        public static final int closeItemLayout = 2130772006;
        @AttrRes
        public static final int collapseContentDescription = 2130772340;
        @AttrRes
        public static final int collapseIcon = 2130772339;
        @AttrRes
        public static final int collapsedTitleGravity = 2130772158;
        @AttrRes
        public static final int collapsedTitleTextAppearance = 2130772154;
        @AttrRes
        public static final int color = 2130772180;
        @AttrRes
        public static final int colorAccent = 2130772104;
        @AttrRes
        public static final int colorButtonNormal = 2130772108;
        @AttrRes
        public static final int colorControlActivated = 2130772106;
        @AttrRes
        public static final int colorControlHighlight = 2130772107;
        @AttrRes
        public static final int colorControlNormal = 2130772105;
        @AttrRes
        public static final int colorPrimary = 2130772102;
        @AttrRes
        public static final int colorPrimaryDark = 2130772103;
        @AttrRes
        public static final int colorScheme = 2130772294;
        @AttrRes
        public static final int colorSwitchThumbNormal = 2130772109;
        @AttrRes
        public static final int commitIcon = 2130772280;
        @AttrRes
        public static final int confirm_logout = 2130772372;
        @AttrRes
        public static final int contentInsetEnd = 2130772001;
        @AttrRes
        public static final int contentInsetLeft = 2130772002;
        @AttrRes
        public static final int contentInsetRight = 2130772003;
        @AttrRes
        public static final int contentInsetStart = 2130772000;
        @AttrRes
        public static final int contentPadding = 2130772141;
        @AttrRes
        public static final int contentPaddingBottom = 2130772145;
        @AttrRes
        public static final int contentPaddingLeft = 2130772142;
        @AttrRes
        public static final int contentPaddingRight = 2130772143;
        @AttrRes
        public static final int contentPaddingTop = 2130772144;
        @AttrRes
        public static final int contentProviderUri = 2130772171;
        @AttrRes
        public static final int contentScrim = 2130772155;
        @AttrRes
        public static final int controlBackground = 2130772110;
        @AttrRes
        public static final int corpusId = 2130772169;
        @AttrRes
        public static final int corpusVersion = 2130772170;
        @AttrRes
        public static final int counterEnabled = 2130772326;
        @AttrRes
        public static final int counterMaxLength = 2130772327;
        @AttrRes
        public static final int counterOverflowTextAppearance = 2130772329;
        @AttrRes
        public static final int counterTextAppearance = 2130772328;
        @AttrRes
        public static final int customNavigationLayout = 2130771993;
        @AttrRes
        public static final int defaultIntentAction = 2130772199;
        @AttrRes
        public static final int defaultIntentActivity = 2130772201;
        @AttrRes
        public static final int defaultIntentData = 2130772200;
        @AttrRes
        public static final int defaultQueryHint = 2130772274;
        @AttrRes
        public static final int denied_chars = 2130772236;
        @AttrRes
        public static final int dialogPreferredPadding = 2130772063;
        @AttrRes
        public static final int dialogTheme = 2130772062;
        @AttrRes
        public static final int displayOptions = 2130771983;
        @AttrRes
        public static final int divider = 2130771989;
        @AttrRes
        public static final int dividerHorizontal = 2130772076;
        @AttrRes
        public static final int dividerPadding = 2130772213;
        @AttrRes
        public static final int dividerVertical = 2130772075;
        @AttrRes
        public static final int drawableSize = 2130772182;
        @AttrRes
        public static final int drawerArrowStyle = 2130771969;
        @AttrRes
        public static final int dropDownListViewStyle = 2130772094;
        @AttrRes
        public static final int dropdownListPreferredItemHeight = 2130772066;
        @AttrRes
        public static final int editTextBackground = 2130772083;
        @AttrRes
        public static final int editTextColor = 2130772082;
        @AttrRes
        public static final int editTextStyle = 2130772124;
        @AttrRes
        public static final int elevation = 2130772004;
        @AttrRes
        public static final int environment = 2130772352;
        @AttrRes
        public static final int errorEnabled = 2130772324;
        @AttrRes
        public static final int errorTextAppearance = 2130772325;
        @AttrRes
        public static final int expandActivityOverflowButtonDrawable = 2130772008;
        @AttrRes
        public static final int expanded = 2130772017;
        @AttrRes
        public static final int expandedTitleGravity = 2130772159;
        @AttrRes
        public static final int expandedTitleMargin = 2130772148;
        @AttrRes
        public static final int expandedTitleMarginBottom = 2130772152;
        @AttrRes
        public static final int expandedTitleMarginEnd = 2130772151;
        @AttrRes
        public static final int expandedTitleMarginStart = 2130772149;
        @AttrRes
        public static final int expandedTitleMarginTop = 2130772150;
        @AttrRes
        public static final int expandedTitleTextAppearance = 2130772153;
        @AttrRes
        public static final int externalRouteEnabledDrawable = 2130772238;
        @AttrRes
        public static final int fabSize = 2130772191;
        @AttrRes
        public static final int featureType = 2130772292;
        @AttrRes
        public static final int foregroundInsidePadding = 2130772195;
        @AttrRes
        public static final int foreground_color = 2130772366;
        @AttrRes
        public static final int fragmentMode = 2130772354;
        @AttrRes
        public static final int fragmentStyle = 2130772353;
        @AttrRes
        public static final int gapBetweenBars = 2130772183;
        @AttrRes
        public static final int goIcon = 2130772276;
        @AttrRes
        public static final int headerLayout = 2130772249;
        @AttrRes
        public static final int height = 2130771970;
        @AttrRes
        public static final int hideOnContentScroll = 2130771999;
        @AttrRes
        public static final int hintAnimationEnabled = 2130772330;
        @AttrRes
        public static final int hintEnabled = 2130772323;
        @AttrRes
        public static final int hintText = 2130772284;
        @AttrRes
        public static final int hintTextAppearance = 2130772322;
        @AttrRes
        public static final int homeAsUpIndicator = 2130772068;
        @AttrRes
        public static final int homeLayout = 2130771994;
        @AttrRes
        public static final int horizontal_alignment = 2130772371;
        @AttrRes
        public static final int icon = 2130771987;
        @AttrRes
        public static final int iconifiedByDefault = 2130772272;
        @AttrRes
        public static final int imageAspectRatio = 2130772215;
        @AttrRes
        public static final int imageAspectRatioAdjust = 2130772214;
        @AttrRes
        public static final int imageButtonStyle = 2130772084;
        @AttrRes
        public static final int indeterminateProgressStyle = 2130771996;
        @AttrRes
        public static final int indexPrefixes = 2130772289;
        @AttrRes
        public static final int initialActivityCount = 2130772007;
        @AttrRes
        public static final int innerSize = 2130772259;
        @AttrRes
        public static final int inputEnabled = 2130772205;
        @AttrRes
        public static final int insetForeground = 2130772269;
        @AttrRes
        public static final int isLightTheme = 2130771971;
        @AttrRes
        public static final int is_cropped = 2130772376;
        @AttrRes
        public static final int itemBackground = 2130772247;
        @AttrRes
        public static final int itemIconTint = 2130772245;
        @AttrRes
        public static final int itemPadding = 2130771998;
        @AttrRes
        public static final int itemTextAppearance = 2130772248;
        @AttrRes
        public static final int itemTextColor = 2130772246;
        @AttrRes
        public static final int keylines = 2130772163;
        @AttrRes
        public static final int layout = 2130772271;
        @AttrRes
        public static final int layoutManager = 2130772265;
        @AttrRes
        public static final int layout_anchor = 2130772166;
        @AttrRes
        public static final int layout_anchorGravity = 2130772168;
        @AttrRes
        public static final int layout_behavior = 2130772165;
        @AttrRes
        public static final int layout_collapseMode = 2130772146;
        @AttrRes
        public static final int layout_collapseParallaxMultiplier = 2130772147;
        @AttrRes
        public static final int layout_keyline = 2130772167;
        @AttrRes
        public static final int layout_scrollFlags = 2130772018;
        @AttrRes
        public static final int layout_scrollInterpolator = 2130772019;
        @AttrRes
        public static final int listChoiceBackgroundIndicator = 2130772101;
        @AttrRes
        public static final int listDividerAlertDialog = 2130772064;
        @AttrRes
        public static final int listItemLayout = 2130772016;
        @AttrRes
        public static final int listLayout = 2130772013;
        @AttrRes
        public static final int listPopupWindowStyle = 2130772095;
        @AttrRes
        public static final int listPreferredItemHeight = 2130772089;
        @AttrRes
        public static final int listPreferredItemHeightLarge = 2130772091;
        @AttrRes
        public static final int listPreferredItemHeightSmall = 2130772090;
        @AttrRes
        public static final int listPreferredItemPaddingLeft = 2130772092;
        @AttrRes
        public static final int listPreferredItemPaddingRight = 2130772093;
        @AttrRes
        public static final int liteMode = 2130772223;
        @AttrRes
        public static final int login_text = 2130772373;
        @AttrRes
        public static final int logo = 2130771988;
        @AttrRes
        public static final int logoDescription = 2130772343;
        @AttrRes
        public static final int logout_text = 2130772374;
        @AttrRes
        public static final int mapType = 2130772217;
        @AttrRes
        public static final int mask = 2130772234;
        @AttrRes
        public static final int maskedWalletDetailsBackground = 2130772361;
        @AttrRes
        public static final int maskedWalletDetailsButtonBackground = 2130772363;
        @AttrRes
        public static final int maskedWalletDetailsButtonTextAppearance = 2130772362;
        @AttrRes
        public static final int maskedWalletDetailsHeaderTextAppearance = 2130772360;
        @AttrRes
        public static final int maskedWalletDetailsLogoImageType = 2130772365;
        @AttrRes
        public static final int maskedWalletDetailsLogoTextColor = 2130772364;
        @AttrRes
        public static final int maskedWalletDetailsTextAppearance = 2130772359;
        @AttrRes
        public static final int max = 2130772253;
        @AttrRes
        public static final int maxActionInlineWidth = 2130772296;
        @AttrRes
        public static final int maxButtonHeight = 2130772338;
        @AttrRes
        public static final int measureWithLargestChild = 2130772211;
        @AttrRes
        public static final int mediaRouteButtonStyle = 2130771972;
        @AttrRes
        public static final int mediaRouteCastDrawable = 2130771973;
        @AttrRes
        public static final int mediaRouteConnectingDrawable = 2130771974;
        @AttrRes
        public static final int mediaRouteOffDrawable = 2130771975;
        @AttrRes
        public static final int mediaRouteOnDrawable = 2130771976;
        @AttrRes
        public static final int mediaRoutePauseDrawable = 2130771977;
        @AttrRes
        public static final int mediaRoutePlayDrawable = 2130771978;
        @AttrRes
        public static final int mediaRouteSettingsDrawable = 2130771979;
        @AttrRes
        public static final int menu = 2130772244;
        @AttrRes
        public static final int multiChoiceItemLayout = 2130772014;
        @AttrRes
        public static final int navigationContentDescription = 2130772342;
        @AttrRes
        public static final int navigationIcon = 2130772341;
        @AttrRes
        public static final int navigationMode = 2130771982;
        @AttrRes
        public static final int noIndex = 2130772287;
        @AttrRes
        public static final int object_id = 2130772367;
        @AttrRes
        public static final int object_type = 2130772368;
        @AttrRes
        public static final int overlapAnchor = 2130772250;
        @AttrRes
        public static final int paddingEnd = 2130772347;
        @AttrRes
        public static final int paddingStart = 2130772346;
        @AttrRes
        public static final int panelBackground = 2130772098;
        @AttrRes
        public static final int panelMenuListTheme = 2130772100;
        @AttrRes
        public static final int panelMenuListWidth = 2130772099;
        @AttrRes
        public static final int paramName = 2130772188;
        @AttrRes
        public static final int paramValue = 2130772189;
        @AttrRes
        public static final int perAccountTemplate = 2130772175;
        @AttrRes
        public static final int pinned = 2130772260;
        @AttrRes
        public static final int pinnedDrawable = 2130772256;
        @AttrRes
        public static final int popupMenuStyle = 2130772080;
        @AttrRes
        public static final int popupTheme = 2130772005;
        @AttrRes
        public static final int popupWindowStyle = 2130772081;
        @AttrRes
        public static final int preserveIconSpacing = 2130772243;
        @AttrRes
        public static final int preset_size = 2130772375;
        @AttrRes
        public static final int pressedTranslationZ = 2130772192;
        @AttrRes
        public static final int progress = 2130772252;
        @AttrRes
        public static final int progressBarPadding = 2130771997;
        @AttrRes
        public static final int progressBarStyle = 2130771995;
        @AttrRes
        public static final int progressButtonStyle = 2130771980;
        @AttrRes
        public static final int progressColor = 2130772255;
        @AttrRes
        public static final int queryBackground = 2130772282;
        @AttrRes
        public static final int queryHint = 2130772273;
        @AttrRes
        public static final int radioButtonStyle = 2130772125;
        @AttrRes
        public static final int ratingBarStyle = 2130772126;
        @AttrRes
        public static final int ratingBarStyleIndicator = 2130772127;
        @AttrRes
        public static final int ratingBarStyleSmall = 2130772128;
        @AttrRes
        public static final int reverseLayout = 2130772267;
        @AttrRes
        public static final int rippleColor = 2130772190;
        @AttrRes
        public static final int schemaOrgProperty = 2130772291;
        @AttrRes
        public static final int schemaOrgType = 2130772173;
        @AttrRes
        public static final int scopeUris = 2130772295;
        @AttrRes
        public static final int searchEnabled = 2130772196;
        @AttrRes
        public static final int searchHintIcon = 2130772278;
        @AttrRes
        public static final int searchIcon = 2130772277;
        @AttrRes
        public static final int searchLabel = 2130772197;
        @AttrRes
        public static final int searchViewStyle = 2130772088;
        @AttrRes
        public static final int sectionContent = 2130772204;
        @AttrRes
        public static final int sectionFormat = 2130772286;
        @AttrRes
        public static final int sectionId = 2130772285;
        @AttrRes
        public static final int sectionType = 2130772203;
        @AttrRes
        public static final int sectionWeight = 2130772288;
        @AttrRes
        public static final int seekBarStyle = 2130772129;
        @AttrRes
        public static final int selectableItemBackground = 2130772072;
        @AttrRes
        public static final int selectableItemBackgroundBorderless = 2130772073;
        @AttrRes
        public static final int semanticallySearchable = 2130772174;
        @AttrRes
        public static final int settingsDescription = 2130772198;
        @AttrRes
        public static final int shadowDrawable = 2130772258;
        @AttrRes
        public static final int showAsAction = 2130772239;
        @AttrRes
        public static final int showDividers = 2130772212;
        @AttrRes
        public static final int showText = 2130772305;
        @AttrRes
        public static final int singleChoiceItemLayout = 2130772015;
        @AttrRes
        public static final int sourceClass = 2130772206;
        @AttrRes
        public static final int spanCount = 2130772266;
        @AttrRes
        public static final int spinBars = 2130772181;
        @AttrRes
        public static final int spinnerDropDownItemStyle = 2130772067;
        @AttrRes
        public static final int spinnerStyle = 2130772130;
        @AttrRes
        public static final int splitTrack = 2130772304;
        @AttrRes
        public static final int srcCompat = 2130772020;
        @AttrRes
        public static final int stackFromEnd = 2130772268;
        @AttrRes
        public static final int state_above_anchor = 2130772251;
        @AttrRes
        public static final int statusBarBackground = 2130772164;
        @AttrRes
        public static final int statusBarScrim = 2130772156;
        @AttrRes
        public static final int style = 2130772369;
        @AttrRes
        public static final int submitBackground = 2130772283;
        @AttrRes
        public static final int subsectionSeparator = 2130772290;
        @AttrRes
        public static final int subtitle = 2130771984;
        @AttrRes
        public static final int subtitleTextAppearance = 2130772332;
        @AttrRes
        public static final int subtitleTextColor = 2130772345;
        @AttrRes
        public static final int subtitleTextStyle = 2130771986;
        @AttrRes
        public static final int suggestionRowLayout = 2130772281;
        @AttrRes
        public static final int switchMinWidth = 2130772302;
        @AttrRes
        public static final int switchPadding = 2130772303;
        @AttrRes
        public static final int switchStyle = 2130772131;
        @AttrRes
        public static final int switchTextAppearance = 2130772301;
        @AttrRes
        public static final int tabBackground = 2130772309;
        @AttrRes
        public static final int tabContentStart = 2130772308;
        @AttrRes
        public static final int tabGravity = 2130772311;
        @AttrRes
        public static final int tabIndicatorColor = 2130772306;
        @AttrRes
        public static final int tabIndicatorHeight = 2130772307;
        @AttrRes
        public static final int tabMaxWidth = 2130772313;
        @AttrRes
        public static final int tabMinWidth = 2130772312;
        @AttrRes
        public static final int tabMode = 2130772310;
        @AttrRes
        public static final int tabPadding = 2130772321;
        @AttrRes
        public static final int tabPaddingBottom = 2130772320;
        @AttrRes
        public static final int tabPaddingEnd = 2130772319;
        @AttrRes
        public static final int tabPaddingStart = 2130772317;
        @AttrRes
        public static final int tabPaddingTop = 2130772318;
        @AttrRes
        public static final int tabSelectedTextColor = 2130772316;
        @AttrRes
        public static final int tabTextAppearance = 2130772314;
        @AttrRes
        public static final int tabTextColor = 2130772315;
        @AttrRes
        public static final int textAllCaps = 2130772021;
        @AttrRes
        public static final int textAppearanceLargePopupMenu = 2130772060;
        @AttrRes
        public static final int textAppearanceListItem = 2130772096;
        @AttrRes
        public static final int textAppearanceListItemSmall = 2130772097;
        @AttrRes
        public static final int textAppearanceSearchResultSubtitle = 2130772086;
        @AttrRes
        public static final int textAppearanceSearchResultTitle = 2130772085;
        @AttrRes
        public static final int textAppearanceSmallPopupMenu = 2130772061;
        @AttrRes
        public static final int textColorAlertDialogListItem = 2130772115;
        @AttrRes
        public static final int textColorError = 2130772179;
        @AttrRes
        public static final int textColorSearchUrl = 2130772087;
        /**
         * These IDs belong to the app package (0x7F), so they differ from a platform attribute
         * with the same name in android.R.attr (package 0x01). Passing one where the other is
         * meant reads a different attribute. The same holds for fields such as height, title, icon
         * and style.
         */
        @AttrRes
        public static final int theme = 2130772348;
        @AttrRes
        public static final int thickness = 2130772187;
        @AttrRes
        public static final int thumbTextPadding = 2130772300;
        @AttrRes
        public static final int title = 2130771981;
        @AttrRes
        public static final int titleEnabled = 2130772160;
        @AttrRes
        public static final int titleMarginBottom = 2130772337;
        @AttrRes
        public static final int titleMarginEnd = 2130772335;
        @AttrRes
        public static final int titleMarginStart = 2130772334;
        @AttrRes
        public static final int titleMarginTop = 2130772336;
        @AttrRes
        public static final int titleMargins = 2130772333;
        @AttrRes
        public static final int titleTextAppearance = 2130772331;
        @AttrRes
        public static final int titleTextColor = 2130772344;
        @AttrRes
        public static final int titleTextStyle = 2130771985;
        @AttrRes
        public static final int toAddressesSection = 2130772210;
        @AttrRes
        public static final int toolbarId = 2130772157;
        @AttrRes
        public static final int toolbarNavigationButtonStyle = 2130772079;
        @AttrRes
        public static final int toolbarStyle = 2130772078;
        @AttrRes
        public static final int track = 2130772299;
        @AttrRes
        public static final int trimmable = 2130772172;
        @AttrRes
        public static final int uiCompass = 2130772224;
        @AttrRes
        public static final int uiMapToolbar = 2130772232;
        @AttrRes
        public static final int uiRotateGestures = 2130772225;
        @AttrRes
        public static final int uiScrollGestures = 2130772226;
        @AttrRes
        public static final int uiTiltGestures = 2130772227;
        @AttrRes
        public static final int uiZoomControls = 2130772228;
        @AttrRes
        public static final int uiZoomGestures = 2130772229;
        @AttrRes
        public static final int unpinnedDrawable = 2130772257;
        @AttrRes
        public static final int useCompatPadding = 2130772194;
        @AttrRes
        public static final int useViewLifecycle = 2130772230;
        @AttrRes
        public static final int userInputSection = 2130772208;
        @AttrRes
        public static final int userInputTag = 2130772207;
        @AttrRes
        public static final int userInputValue = 2130772209;
        @AttrRes
        public static final int voiceIcon = 2130772279;
        @AttrRes
        public static final int windowActionBar = 2130772022;
        @AttrRes
        public static final int windowActionBarOverlay = 2130772024;
        @AttrRes
        public static final int windowActionModeOverlay = 2130772025;
        @AttrRes
        public static final int windowFixedHeightMajor = 2130772029;
        @AttrRes
        public static final int windowFixedHeightMinor = 2130772027;
        @AttrRes
        public static final int windowFixedWidthMajor = 2130772026;
        @AttrRes
        public static final int windowFixedWidthMinor = 2130772028;
        @AttrRes
        public static final int windowMinWidthMajor = 2130772030;
        @AttrRes
        public static final int windowMinWidthMinor = 2130772031;
        @AttrRes
        public static final int windowNoTitle = 2130772023;
        @AttrRes
        public static final int windowTransitionStyle = 2130772176;
        @AttrRes
        public static final int zOrderOnTop = 2130772231;
    }
}
