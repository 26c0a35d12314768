/*
 * Maps resource names to the packed int identifiers Android uses to look resources up, with one
 * nested final class per resource kind: drawable, id, array, attr, bool, color and dimen. No
 * methods or state are involved. Each field is a static final int set from a literal, so the
 * compiler treats it as a constant and copies the value into any code that reads it; changing a
 * value therefore means recompiling every class that uses it. Every value has 0x7f as its top
 * byte, and the second byte is fixed within each nested class and differs between classes, so an
 * int from one group never equals an int from another. The support annotations let lint check that
 * each constant goes where that kind of resource is expected, and they have no effect at run time.
 */
package com.CYVOLOR;

import android.support.annotation.ArrayRes;
import android.support.annotation.AttrRes;
import android.support.annotation.BoolRes;
import android.support.annotation.ColorRes;
import android.support.annotation.DimenRes;
import android.support.annotation.DrawableRes;
import android.support.annotation.IdRes;

/**
 * Groups every constant under a nested class named for its resource kind, so a reference such as
 * R2.id.status or R2.color.red reads as kind plus name. The class is final and declares only
 * nested classes, so nothing here needs an instance or an initialisation order. Each field is a
 * constant variable, so it can appear where Java requires a compile-time constant, such as an
 * annotation element value or a switch case label. A field without a constant initializer could
 * not be used there.
 */
public final class R2 {

  /**
   * Drawable identifiers all carry type byte 0x02. The 22 entries run without a gap from
   * 0x7f020000 to 0x7f020015, in the same order as their names sort. These values go to calls such
   * as ContextCompat.getDrawable or Resources.getDrawable. If the running package holds no
   * resource under an id, those calls throw Resources.NotFoundException rather than returning
   * null.
   */
  public static final class drawable {

    /**
     * 0x7f020000 splits into three fields. The top byte 0x7f is the package, the next byte 0x02 is
     * the resource type shared by this whole class, and the low 16 bits 0x0000 are the entry, so
     * this is drawable entry 0. Because the top byte is below 0x80 the int is positive, and it is
     * not 0, the value many resource APIs return to mean "no resource".
     */
    @DrawableRes
    public static final int abc_ab_share_pack_mtrl_alpha = 0x7f020000;

    /**
     * Entry 0x0001 directly follows the previous one. Neighbouring drawables differ by exactly one
     * only because this class happens to be contiguous. The id class below shows that a shared
     * prefix or alphabetical closeness promises no such step, so no code should derive one id by
     * adding an offset to another.
     */
    @DrawableRes
    public static final int abc_action_bar_item_background_material = 0x7f020001;

    @DrawableRes
    public static final int abc_btn_borderless_material = 0x7f020002;

    @DrawableRes
    public static final int abc_btn_check_material = 0x7f020003;

    /**
     * The suffixes _000 and _015 are compared as text, which here matches numeric order. So this
     * field takes entry 4 and the _015 field takes entry 5.
     */
    @DrawableRes
    public static final int abc_btn_check_to_on_mtrl_000 = 0x7f020004;

    @DrawableRes
    public static final int abc_btn_check_to_on_mtrl_015 = 0x7f020005;

    @DrawableRes
    public static final int abc_btn_colored_material = 0x7f020006;

    @DrawableRes
    public static final int abc_btn_default_mtrl_shape = 0x7f020007;

    @DrawableRes
    public static final int abc_btn_radio_material = 0x7f020008;

    @DrawableRes
    public static final int abc_btn_radio_to_on_mtrl_000 = 0x7f020009;

    /**
     * Hex a is 10, so 0x7f02000a is the eleventh drawable. Writing these constants in hex keeps
     * the type byte 02 readable at a glance. The array, attr, bool and color classes further down
     * write theirs in decimal and hide it.
     */
    @DrawableRes
    public static final int abc_btn_radio_to_on_mtrl_015 = 0x7f02000a;

    @DrawableRes
    public static final int abc_btn_rating_star_off_mtrl_alpha = 0x7f02000b;

    @DrawableRes
    public static final int abc_btn_rating_star_on_mtrl_alpha = 0x7f02000c;

    /**
     * The suffixes 00001 and 00012 give entries 0x0d (13) and 0x0e (14). The string order of the
     * names again decides which one comes first.
     */
    @DrawableRes
    public static final int abc_btn_switch_to_on_mtrl_00001 = 0x7f02000d;

    @DrawableRes
    public static final int abc_btn_switch_to_on_mtrl_00012 = 0x7f02000e;

    /**
     * Entry 0x000f is 15, and the next constant steps to 0x0010. The low 16 bits carry into the
     * next hex digit and never into the type byte, so up to 65536 entries fit under one type.
     */
    @DrawableRes
    public static final int abc_cab_background_internal_bg = 0x7f02000f;

    @DrawableRes
    public static final int abc_cab_background_top_material = 0x7f020010;

    @DrawableRes
    public static final int abc_cab_background_top_mtrl_alpha = 0x7f020011;

    @DrawableRes
    public static final int abc_control_background_material = 0x7f020012;

    @DrawableRes
    public static final int abc_dialog_material_background_dark = 0x7f020013;

    @DrawableRes
    public static final int abc_dialog_material_background_light = 0x7f020014;

    /**
     * 0x15 is 21, so counting from entry 0 this class holds 22 drawables. The value sits above
     * 0x7f020000, the first drawable, and well below 0x7f100000, where the view ids begin.
     */
    @DrawableRes
    public static final int abc_edit_text_material = 0x7f020015;

  }

  /**
   * View identifiers use type byte 0x10. Here the entries are neither contiguous nor in name
   * order: promo_submit is 0x7f100123, while the next name, promo_text, is 0x7f1001bc. They serve
   * calls such as findViewById, which returns null when no view in the searched hierarchy carries
   * the id, and switch statements on view.getId(). Two case labels with the same value in one
   * switch would be rejected by the compiler.
   */
  public static final class id {

    /**
     * promo_submit at 0x123 and promocode at 0x122 are adjacent entries although other names sort
     * between them. The numeric order here (promocode first) is the reverse of the alphabetical
     * one.
     */
    @IdRes
    public static final int promo_submit = 0x7f100123;

    @IdRes
    public static final int promo_text = 0x7f1001bc;

    /**
     * promo_type_message (0x1be) is two entries above promo_text (0x1bc). The numbers say nothing
     * about which view contains the other.
     */
    @IdRes
    public static final int promo_type_message = 0x7f1001be;

    @IdRes
    public static final int promocode = 0x7f100122;

    /**
     * qrdecoderview is 0x26e and surface is 0x270. Both sit just above the 0x260–0x26c run of
     * scanner and pinpad ids below.
     */
    @IdRes
    public static final int qrdecoderview = 0x7f10026e;

    @IdRes
    public static final int query = 0x7f100296;

    /**
     * r_availlimit (0x1c5) is one above r_limit (0x1c4). Numeric order again differs from
     * alphabetical order, so sorting the fields by name does not sort them by value.
     */
    @IdRes
    public static final int r_availlimit = 0x7f1001c5;

    @IdRes
    public static final int r_email = 0x7f1002d2;

    @IdRes
    public static final int r_limit = 0x7f1001c4;

    @IdRes
    public static final int r_mobile = 0x7f1002d1;

    /**
     * r_name 0x2d0, r_mobile 0x2d1, r_email 0x2d2 and r_pincode 0x2d3 are consecutive in that
     * order. The run continues through tv_lbl_date_time 0x2d4 and the user ids up to
     * user_resend_text 0x2df, sixteen entries without a gap.
     */
    @IdRes
    public static final int r_name = 0x7f1002d0;

    @IdRes
    public static final int r_pincode = 0x7f1002d3;

    /**
     * radio is 0x0b7, one above shortcut at 0x0b6. A view id and a same-named attribute or color
     * are unrelated constants even when names coincide.
     */
    @IdRes
    public static final int radio = 0x7f1000b7;

    /**
     * radiogroup is 0x0ee and withdrawaeps is 0x0ef. Both lie far below the rb_ radio-button ids,
     * so ids beginning with the same letters carry no numeric closeness.
     */
    @IdRes
    public static final int radiogroup = 0x7f1000ee;

    @IdRes
    public static final int rank = 0x7f100233;

    @IdRes
    public static final int ranklabel = 0x7f100231;

    @IdRes
    public static final int rateus = 0x7f1003cd;

    /**
     * rb_card_pax (0x26a) follows rb_card_sunyard (0x269), and rg_card_scanner is one below them
     * at 0x268. The value order sunyard then pax is the opposite of the alphabetical order.
     */
    @IdRes
    public static final int rb_card_pax = 0x7f10026a;

    @IdRes
    public static final int rb_card_sunyard = 0x7f100269;

    /**
     * rg_scanner is 0x260, then rb_scannerEvolute 0x261, rb_scannerMorpho 0x262 and
     * rb_scannerMantra 0x263. By value Morpho comes before Mantra, though by name Mantra sorts
     * first.
     */
    @IdRes
    public static final int rb_scannerEvolute = 0x7f100261;

    @IdRes
    public static final int rb_scannerMantra = 0x7f100263;

    @IdRes
    public static final int rb_scannerMorpho = 0x7f100262;

    /**
     * rg_uid_vid 0x1e2, rb_uid 0x1e3 and rb_vid 0x1e4 are consecutive. txtUidNumber1 follows at
     * 0x1e6 after a one-entry gap.
     */
    @IdRes
    public static final int rb_uid = 0x7f1001e3;

    @IdRes
    public static final int rb_vid = 0x7f1001e4;

    /**
     * Names that differ only in underscores or spelling are still separate entries. re_enter_accnt
     * is 0x7f100333 and reenteraccount is 0x7f1001b3, so using one in place of the other looks up
     * a different view, or finds none and returns null.
     */
    @IdRes
    public static final int re_enter_accnt = 0x7f100333;

    @IdRes
    public static final int re_pass = 0x7f100242;

    @IdRes
    public static final int reacnum = 0x7f1002bc;

    @IdRes
    public static final int recentrecharge = 0x7f1001a4;

    /**
     * recharge is 0x14e, just above unit_no at 0x14b. A switch on view ids can list recharge as a
     * case label because the field is a constant.
     */
    @IdRes
    public static final int recharge = 0x7f10014e;

    @IdRes
    public static final int recname = 0x7f1002bd;

    @IdRes
    public static final int reenteraccount = 0x7f1001b3;

    @IdRes
    public static final int refer = 0x7f1003d0;

    @IdRes
    public static final int referalid = 0x7f1001cc;

    @IdRes
    public static final int register = 0x7f100196;

    @IdRes
    public static final int registration = 0x7f1002cd;

    /**
     * relativeLayout1 0x293, spinner_textView 0x294, transaction 0x295 and query 0x296 are
     * consecutive entries with unrelated names.
     */
    @IdRes
    public static final int relativeLayout1 = 0x7f100293;

    /**
     * remain_amount (0x30c) sits one above total_amount (0x30b). remain_limit (0x17a) likewise
     * sits one above total_limit (0x179), so each remain/total pair is adjacent.
     */
    @IdRes
    public static final int remain_amount = 0x7f10030c;

    @IdRes
    public static final int remain_limit = 0x7f10017a;

    @IdRes
    public static final int remark = 0x7f1001af;

    @IdRes
    public static final int reqamount = 0x7f1003a8;

    /**
     * reqdt 0x328 is one above reqstatus 0x327. Both sit near revBank at 0x325 and far from reqid
     * at 0x3a3.
     */
    @IdRes
    public static final int reqdt = 0x7f100328;

    /**
     * reqid is 0x3a3, directly after row_description at 0x3a2. requestid (0x3a6) is a separate
     * entry three higher, despite its similar name.
     */
    @IdRes
    public static final int reqid = 0x7f1003a3;

    @IdRes
    public static final int reqstatus = 0x7f100327;

    @IdRes
    public static final int requestid = 0x7f1003a6;

    @IdRes
    public static final int resend = 0x7f1001a7;

    @IdRes
    public static final int resendotp = 0x7f100305;

    @IdRes
    public static final int reset = 0x7f1002c3;

    @IdRes
    public static final int reset_pin = 0x7f10011a;

    @IdRes
    public static final int resstatus = 0x7f10010a;

    @IdRes
    public static final int result = 0x7f1000fb;

    @IdRes
    public static final int revBank = 0x7f100325;

    /**
     * rfc822 is 0x04f and url is the next entry, 0x050. These are among the smallest view ids in
     * this class.
     */
    @IdRes
    public static final int rfc822 = 0x7f10004f;

    @IdRes
    public static final int rg_card_scanner = 0x7f100268;

    @IdRes
    public static final int rg_scanner = 0x7f100260;

    @IdRes
    public static final int rg_trans_type = 0x7f100151;

    @IdRes
    public static final int rg_uid_vid = 0x7f1001e2;

    @IdRes
    public static final int rgroup = 0x7f10019a;

    /**
     * right 0x026, start 0x027 and top 0x028 are consecutive low entries.
     */
    @IdRes
    public static final int right = 0x7f100026;

    /**
     * The right-hand finger ids step by four: thumb 0x20b, index 0x20f, middle 0x213, ring 0x217
     * and litle 0x21b, so 0x20b + 4 × 4 = 0x21b. That pattern holds only inside this run.
     * ring_finger_value (0x201) and thumb_finger_value (0x1f5) are twelve apart, so finger ids
     * must be taken by name, never computed.
     */
    @IdRes
    public static final int right_index_finger_value = 0x7f10020f;

    @IdRes
    public static final int right_litle_finger_value = 0x7f10021b;

    @IdRes
    public static final int right_middle_finger_value = 0x7f100213;

    @IdRes
    public static final int right_ring_finger_value = 0x7f100217;

    @IdRes
    public static final int right_thumb_value = 0x7f10020b;

    @IdRes
    public static final int ring_finger_value = 0x7f100201;

    /**
     * rl is 0x140, one above toolbar_layout at 0x13f. A one- or two-letter name is still just a
     * key into the view hierarchy, with a value unrelated to any other rl_ id.
     */
    @IdRes
    public static final int rl = 0x7f100140;

    /**
     * rl_fp_pair 0x264 and tv_connectedScanner 0x265 are adjacent, and rl_pinpad_pair 0x26b and
     * tv_connectedSunyard 0x26c repeat that pattern six entries later.
     */
    @IdRes
    public static final int rl_fp_pair = 0x7f100264;

    @IdRes
    public static final int rl_header = 0x7f100311;

    @IdRes
    public static final int rl_main = 0x7f100314;

    @IdRes
    public static final int rl_pinpad_pair = 0x7f10026b;

    @IdRes
    public static final int rlstatus = 0x7f1001d3;

    @IdRes
    public static final int route_name = 0x7f100338;

    /**
     * row_name 0x2fe, row_acc 0x2ff, row_ifsc 0x300, success_on 0x301, row_transfer 0x302,
     * row_delete 0x303 and widget01 0x304 form one unbroken run. Fields outside the row_ prefix
     * share it.
     */
    @IdRes
    public static final int row_acc = 0x7f1002ff;

    @IdRes
    public static final int row_delete = 0x7f100303;

    @IdRes
    public static final int row_description = 0x7f1003a2;

    @IdRes
    public static final int row_ifsc = 0x7f100300;

    @IdRes
    public static final int row_name = 0x7f1002fe;

    @IdRes
    public static final int row_transfer = 0x7f100302;

    /**
     * row_view (0x3a1) follows row_viewMobileLayout (0x3a0). viewMobileLayout, without the row_
     * prefix, is an unrelated entry at 0x1a1.
     */
    @IdRes
    public static final int row_view = 0x7f1003a1;

    @IdRes
    public static final int row_viewMobileLayout = 0x7f1003a0;

    /**
     * rrnno is 0x159. transtypespinner 0x154, transstatus 0x155 and transid 0x156 sit just below
     * it, with rg_trans_type at 0x151.
     */
    @IdRes
    public static final int rrnno = 0x7f100159;

    /**
     * sandbox 0x071, strict_sandbox 0x072 and test 0x073 are consecutive. selectionDetails follows
     * at 0x075.
     */
    @IdRes
    public static final int sandbox = 0x7f100071;

    /**
     * satellite is 0x046 and terrain the next entry, 0x047. Lookups by either name resolve only in
     * a hierarchy that assigned that exact id.
     */
    @IdRes
    public static final int satellite = 0x7f100046;

    @IdRes
    public static final int screen = 0x7f10002a;

    /**
     * scroll 0x01a, snap 0x01b and wrap_content 0x01c sit in the low range with showCustom and the
     * other small entries.
     */
    @IdRes
    public static final int scroll = 0x7f10001a;

    /**
     * scrollIndicatorUp 0x0ae, scrollView 0x0af, textSpacerNoButtons 0x0b0 and scrollIndicatorDown
     * 0x0b1 are consecutive, with Down two entries above Up.
     */
    @IdRes
    public static final int scrollIndicatorDown = 0x7f1000b1;

    @IdRes
    public static final int scrollIndicatorUp = 0x7f1000ae;

    @IdRes
    public static final int scrollView = 0x7f1000af;

    @IdRes
    public static final int scrollable = 0x7f10006d;

    /**
     * search is 0x104, far from the search_-prefixed ids at 0x0c0–0x0ca. The bare name and the
     * prefixed names are not a numeric family.
     */
    @IdRes
    public static final int search = 0x7f100104;

    /**
     * Eleven ids run from 0x0c0 to 0x0ca in this order: search_bar, search_badge, search_button,
     * search_edit_frame, search_mag_icon, search_plate, search_src_text, search_close_btn,
     * submit_area, search_go_btn, search_voice_btn. That is not alphabetical, and submit_area,
     * without the prefix, sits inside the run.
     */
    @IdRes
    public static final int search_badge = 0x7f1000c1;

    @IdRes
    public static final int search_bar = 0x7f1000c0;

    @IdRes
    public static final int search_button = 0x7f1000c2;

    @IdRes
    public static final int search_close_btn = 0x7f1000c7;

    @IdRes
    public static final int search_edit_frame = 0x7f1000c3;

    @IdRes
    public static final int search_go_btn = 0x7f1000c9;

    @IdRes
    public static final int search_mag_icon = 0x7f1000c4;

    @IdRes
    public static final int search_plate = 0x7f1000c5;

    @IdRes
    public static final int search_src_text = 0x7f1000c6;

    @IdRes
    public static final int search_voice_btn = 0x7f1000ca;

    /**
     * select_dialog_listview 0x0cb, tv_version 0x0cc and toolbar 0x0cd follow the search run
     * directly.
     */
    @IdRes
    public static final int select_dialog_listview = 0x7f1000cb;

    /**
     * selecteddevice is 0x0f6, with terms at 0x0f9 and result at 0x0fb close by.
     */
    @IdRes
    public static final int selecteddevice = 0x7f1000f6;

    @IdRes
    public static final int selectionDetails = 0x7f100075;

    /**
     * send (0x3b7) is directly followed by to (0x3b8), and wallet_btn (0x3b5) and user (0x3b4) sit
     * just below.
     */
    @IdRes
    public static final int send = 0x7f1003b7;

    /**
     * sender_lastname 0x193 and sender_name 0x191 are two apart, so neither can be reached from
     * the other by adding one.
     */
    @IdRes
    public static final int sender_lastname = 0x7f100193;

    @IdRes
    public static final int sender_name = 0x7f100191;

    @IdRes
    public static final int sendermob = 0x7f1002c0;

    /**
     * serch_bt (0x0fd) and serch_et (0x0fe) are adjacent entries. Their spelling must be matched
     * exactly, because Java field names are case- and letter-exact.
     */
    @IdRes
    public static final int serch_bt = 0x7f1000fd;

    @IdRes
    public static final int serch_et = 0x7f1000fe;

    @IdRes
    public static final int sertyp = 0x7f100345;

    @IdRes
    public static final int service_text = 0x7f1001b7;

    @IdRes
    public static final int settings = 0x7f100339;

    @IdRes
    public static final int share = 0x7f100108;

    @IdRes
    public static final int shippingid = 0x7f100394;

    @IdRes
    public static final int shortcut = 0x7f1000b6;

    /**
     * showCustom 0x013, showHome 0x014 and showTitle 0x015 are consecutive, and useLogo continues
     * the run at 0x016.
     */
    @IdRes
    public static final int showCustom = 0x7f100013;

    @IdRes
    public static final int showHome = 0x7f100014;

    @IdRes
    public static final int showTitle = 0x7f100015;

    /**
     * sign_in_button is 0x1d1, textView1 0x1d0 and signup 0x1ce.
     */
    @IdRes
    public static final int sign_in_button = 0x7f1001d1;

    @IdRes
    public static final int signup = 0x7f1001ce;

    @IdRes
    public static final int site = 0x7f100131;

    @IdRes
    public static final int slide = 0x7f100032;

    @IdRes
    public static final int small = 0x7f10008f;

    /**
     * touch_outside 0x2a9, snackbar_text 0x2ab and snackbar_action 0x2ac cluster here. text sits
     * at 0x2a6, a little below.
     */
    @IdRes
    public static final int snackbar_action = 0x7f1002ac;

    @IdRes
    public static final int snackbar_text = 0x7f1002ab;

    @IdRes
    public static final int snap = 0x7f10001b;

    /**
     * The month/year ids interleave: tt_spMonth 0x31a, sp_Exp_Month 0x31b, tt_spYear 0x31c,
     * sp_Exp_Year 0x31d.
     */
    @IdRes
    public static final int sp_Exp_Month = 0x7f10031b;

    @IdRes
    public static final int sp_Exp_Year = 0x7f10031d;

    /**
     * sp_bank 0x32c, sp_paymentType 0x32e and sp_cardType 0x32f. paymentType comes before cardType
     * numerically although cardType sorts first by name.
     */
    @IdRes
    public static final int sp_bank = 0x7f10032c;

    @IdRes
    public static final int sp_cardType = 0x7f10032f;

    @IdRes
    public static final int sp_paymentType = 0x7f10032e;

    @IdRes
    public static final int spacer = 0x7f1000a8;

    /**
     * spinner1 is 0x19f and spinner2 is 0x11f, so the numeric suffix does not order the values.
     */
    @IdRes
    public static final int spinner1 = 0x7f10019f;

    @IdRes
    public static final int spinner2 = 0x7f10011f;

    @IdRes
    public static final int spinner_textView = 0x7f100294;

    /**
     * split_action_bar 0x00a, up 0x00b and view_offset_helper 0x00c are consecutive, and tabMode
     * sits at 0x00f.
     */
    @IdRes
    public static final int split_action_bar = 0x7f10000a;

    /**
     * screen 0x02a, src_atop 0x02b, src_in 0x02c and src_over 0x02d are consecutive.
     */
    @IdRes
    public static final int src_atop = 0x7f10002b;

    @IdRes
    public static final int src_in = 0x7f10002c;

    @IdRes
    public static final int src_over = 0x7f10002d;

    @IdRes
    public static final int srno = 0x7f100391;

    /**
     * standard is 0x058 and wide the next entry, 0x059.
     */
    @IdRes
    public static final int standard = 0x7f100058;

    @IdRes
    public static final int start = 0x7f100027;

    @IdRes
    public static final int startdate_cust_info = 0x7f10029d;

    /**
     * status is 0x112, one above typesel at 0x111.
     */
    @IdRes
    public static final int status = 0x7f100112;

    /**
     * status_bar_latest_event_content is 0x361 and time is 0x365.
     */
    @IdRes
    public static final int status_bar_latest_event_content = 0x7f100361;

    @IdRes
    public static final int std_code = 0x7f10017f;

    @IdRes
    public static final int stop = 0x7f100343;

    @IdRes
    public static final int strict_sandbox = 0x7f100072;

    /**
     * submit is 0x11b, one above reset_pin at 0x11a.
     */
    @IdRes
    public static final int submit = 0x7f10011b;

    @IdRes
    public static final int submit_area = 0x7f1000c8;

    /**
     * id.subtitle (0x7f10033e) and attr.subtitle (2130771984, 0x7f010010) share a name but differ
     * in type byte. A reference must name its nested class to pick the right one.
     */
    @IdRes
    public static final int subtitle = 0x7f10033e;

    @IdRes
    public static final int success_on = 0x7f100301;

    /**
     * surcharge is 0x399 and surcharge_text 0x1ba, with service_text nearby at 0x1b7. The shared
     * prefix does not bring surcharge_text numerically close to surcharge.
     */
    @IdRes
    public static final int surcharge = 0x7f100399;

    @IdRes
    public static final int surcharge_text = 0x7f1001ba;

    @IdRes
    public static final int surface = 0x7f100270;

    @IdRes
    public static final int tabMode = 0x7f10000f;

    @IdRes
    public static final int tab_layout = 0x7f100139;

    /**
     * tableLayout1my 0x36a, tableRowfdgf 0x36b and tableRow2my 0x36c are consecutive. tableRow21my
     * 0x36e, tableRow3my 0x36f and tableRow4my 0x370 follow after entry 0x36d, which no field here
     * uses.
     */
    @IdRes
    public static final int tableLayout1my = 0x7f10036a;

    @IdRes
    public static final int tableRow21my = 0x7f10036e;

    @IdRes
    public static final int tableRow2my = 0x7f10036c;

    @IdRes
    public static final int tableRow3my = 0x7f10036f;

    @IdRes
    public static final int tableRow4my = 0x7f100370;

    @IdRes
    public static final int tableRowfdgf = 0x7f10036b;

    @IdRes
    public static final int tableView = 0x7f10013d;

    @IdRes
    public static final int terms = 0x7f1000f9;

    @IdRes
    public static final int terms_redo = 0x7f1001cd;

    @IdRes
    public static final int terrain = 0x7f100047;

    @IdRes
    public static final int test = 0x7f100073;

    /**
     * text1 0x03b, text2 0x03c and thing_proto 0x03d are consecutive, while text is 0x2a6, far
     * away.
     */
    @IdRes
    public static final int text = 0x7f1002a6;

    @IdRes
    public static final int text1 = 0x7f10003b;

    @IdRes
    public static final int text2 = 0x7f10003c;

    @IdRes
    public static final int textSpacerNoButtons = 0x7f1000b0;

    @IdRes
    public static final int textView = 0x7f10035b;

    @IdRes
    public static final int textView1 = 0x7f1001d0;

    @IdRes
    public static final int thing_proto = 0x7f10003d;

    @IdRes
    public static final int thistrytitle = 0x7f10028e;

    @IdRes
    public static final int thumb_finger_value = 0x7f1001f5;

    @IdRes
    public static final int til_cust_mobile_no = 0x7f1002ec;

    @IdRes
    public static final int time = 0x7f100365;

    /**
     * id.title is 0x7f1000a6, so its entry is 0xa6. attr.title is 2130771981; subtracting
     * 2130771968 (0x7f010000) gives entry 13 under type 0x01. The two titles never compare equal.
     */
    @IdRes
    public static final int title = 0x7f1000a6;

    @IdRes
    public static final int title_bar = 0x7f100337;

    @IdRes
    public static final int title_template = 0x7f1000ab;

    /**
     * titlelogin is 0x15d and transactiontitle 0x160.
     */
    @IdRes
    public static final int titlelogin = 0x7f10015d;

    @IdRes
    public static final int to = 0x7f1003b8;

    @IdRes
    public static final int tobank = 0x7f1002f7;

    @IdRes
    public static final int toolbar = 0x7f1000cd;

    @IdRes
    public static final int toolbar_layout = 0x7f10013f;

    @IdRes
    public static final int top = 0x7f100028;

    @IdRes
    public static final int topPanel = 0x7f1000aa;

    @IdRes
    public static final int total_amount = 0x7f10030b;

    @IdRes
    public static final int total_limit = 0x7f100179;

    /**
     * txtTotalAmount 0x2f4 and totalamount_fundtransfer 0x2f5 are adjacent, and tobank 0x2f7 sits
     * two above.
     */
    @IdRes
    public static final int totalamount_fundtransfer = 0x7f1002f5;

    @IdRes
    public static final int totalbalance = 0x7f100106;

    @IdRes
    public static final int totalrecord = 0x7f100183;

    /**
     * totballinear 0x105, totalbalance 0x106, totcommisiion 0x107 and share 0x108 form one run,
     * directly above search at 0x104.
     */
    @IdRes
    public static final int totballinear = 0x7f100105;

    @IdRes
    public static final int totcommisiion = 0x7f100107;

    @IdRes
    public static final int touch_outside = 0x7f1002a9;

    @IdRes
    public static final int tranamt = 0x7f10027b;

    @IdRes
    public static final int tranhistory = 0x7f1003cc;

    /**
     * verify_acc 0x1d9, upisendername 0x1da, txnNote 0x1db and trans_list 0x1dc are consecutive.
     */
    @IdRes
    public static final int trans_list = 0x7f1001dc;

    @IdRes
    public static final int transaction = 0x7f100295;

    @IdRes
    public static final int transactiontitle = 0x7f100160;

    @IdRes
    public static final int transfer = 0x7f10016e;

    @IdRes
    public static final int transid = 0x7f100156;

    @IdRes
    public static final int transidlayout = 0x7f10021e;

    @IdRes
    public static final int transstatus = 0x7f100155;

    /**
     * transtype 0x39b, txnid 0x39c, txndate 0x39d and txnamount 0x39e are consecutive, with
     * surcharge at 0x399 just below.
     */
    @IdRes
    public static final int transtype = 0x7f10039b;

    @IdRes
    public static final int transtypespinner = 0x7f100154;

    @IdRes
    public static final int tt_MerchantDetails = 0x7f10034c;

    @IdRes
    public static final int tt_spMonth = 0x7f10031a;

    @IdRes
    public static final int tt_spYear = 0x7f10031c;

    @IdRes
    public static final int tvAvailableBalance = 0x7f100224;

    /**
     * tvName 0x321, tvMac 0x322 and tvBond 0x323 are consecutive in exactly the reverse of their
     * alphabetical order.
     */
    @IdRes
    public static final int tvBond = 0x7f100323;

    @IdRes
    public static final int tvConfirmationText = 0x7f100226;

    @IdRes
    public static final int tvMac = 0x7f100322;

    @IdRes
    public static final int tvName = 0x7f100321;

    @IdRes
    public static final int tvTxnNo = 0x7f1000df;

    @IdRes
    public static final int tv_Card_Details_Label = 0x7f100312;

    /**
     * tv_LH1 is 0x1f1 and tv_RH1 is 0x207, 22 entries apart. The finger-value ids fall between and
     * around them.
     */
    @IdRes
    public static final int tv_LH1 = 0x7f1001f1;

    @IdRes
    public static final int tv_RH1 = 0x7f100207;

    /**
     * tv_subtitle 0x0d7 through tv_aadhar 0x0e1 form an eleven-entry run that includes
     * tv_aadhar_label 0x0d8 and tvTxnNo 0x0df. tv_status follows at 0x0e4.
     */
    @IdRes
    public static final int tv_aadhar = 0x7f1000e1;

    @IdRes
    public static final int tv_aadhar_label = 0x7f1000d8;

    @IdRes
    public static final int tv_accno_cust_info = 0x7f1002a0;

    @IdRes
    public static final int tv_acno = 0x7f100258;

    @IdRes
    public static final int tv_actype = 0x7f100256;

    /**
     * tv_address is 0x129, with tv_mob 0x12d, tv_mail 0x130, site 0x131 and tv_site 0x133 above
     * it.
     */
    @IdRes
    public static final int tv_address = 0x7f100129;

    @IdRes
    public static final int tv_amount = 0x7f1000de;

    @IdRes
    public static final int tv_bank = 0x7f1001eb;

    /**
     * tv_name 0x253, tv_branch 0x254, tv_actype 0x256, tv_acno 0x258 and tv_ifsc 0x25b sit close
     * together. tv_name, tvname (0x276) and tvName (0x321) are three different ids, because Java
     * names are case-sensitive and underscores count.
     */
    @IdRes
    public static final int tv_branch = 0x7f100254;

    @IdRes
    public static final int tv_card_number = 0x7f1002d5;

    @IdRes
    public static final int tv_cat = 0x7f100298;

    @IdRes
    public static final int tv_connectedScanner = 0x7f100265;

    @IdRes
    public static final int tv_connectedSunyard = 0x7f10026c;

    @IdRes
    public static final int tv_details = 0x7f100149;

    @IdRes
    public static final int tv_device_change = 0x7f1002b5;

    @IdRes
    public static final int tv_forgetpass = 0x7f10018b;

    @IdRes
    public static final int tv_ifsc = 0x7f10025b;

    @IdRes
    public static final int tv_label_amount = 0x7f1001e0;

    @IdRes
    public static final int tv_label_total_amt = 0x7f1000d9;

    @IdRes
    public static final int tv_lbl_aadhar = 0x7f1000dc;

    @IdRes
    public static final int tv_lbl_balance = 0x7f100221;

    @IdRes
    public static final int tv_lbl_date_time = 0x7f1002d4;

    @IdRes
    public static final int tv_lbl_txn_type = 0x7f1000db;

    @IdRes
    public static final int tv_local_date = 0x7f1000dd;

    @IdRes
    public static final int tv_mail = 0x7f100130;

    /**
     * tv_message 0x2b2, tv_yes 0x2b3, tv_no 0x2b4 and tv_device_change 0x2b5 are consecutive.
     */
    @IdRes
    public static final int tv_message = 0x7f1002b2;

    @IdRes
    public static final int tv_mob = 0x7f10012d;

    @IdRes
    public static final int tv_name = 0x7f100253;

    @IdRes
    public static final int tv_no = 0x7f1002b4;

    @IdRes
    public static final int tv_offfercontents = 0x7f100320;

    @IdRes
    public static final int tv_ref_no = 0x7f1000da;

    @IdRes
    public static final int tv_serName = 0x7f1002a8;

    @IdRes
    public static final int tv_site = 0x7f100133;

    @IdRes
    public static final int tv_status = 0x7f1000e4;

    @IdRes
    public static final int tv_subtitle = 0x7f1000d7;

    @IdRes
    public static final int tv_total_amt = 0x7f100223;

    @IdRes
    public static final int tv_transactionType = 0x7f1000e0;

    @IdRes
    public static final int tv_transaction_date = 0x7f1002d6;

    /**
     * tv_lbl_balance 0x221, tv_uid 0x222, tv_total_amt 0x223 and tvAvailableBalance 0x224 are
     * consecutive, with tvConfirmationText at 0x226.
     */
    @IdRes
    public static final int tv_uid = 0x7f100222;

    @IdRes
    public static final int tv_version = 0x7f1000cc;

    @IdRes
    public static final int tv_viewdetails = 0x7f100148;

    @IdRes
    public static final int tv_yes = 0x7f1002b3;

    @IdRes
    public static final int tvacno = 0x7f100235;

    @IdRes
    public static final int tvadd = 0x7f100277;

    @IdRes
    public static final int tvitems = 0x7f1002c4;

    @IdRes
    public static final int tvname = 0x7f100276;

    @IdRes
    public static final int txnNote = 0x7f1001db;

    @IdRes
    public static final int txnamount = 0x7f10039e;

    @IdRes
    public static final int txndate = 0x7f10039d;

    @IdRes
    public static final int txnid = 0x7f10039c;

    @IdRes
    public static final int txnrefno = 0x7f100393;

    @IdRes
    public static final int txtTotalAmount = 0x7f1002f4;

    /**
     * txtUidNumber1 to txtUidNumber4 are 0x1e6–0x1e9, txtUidNumber5 and 6 are 0x2e4–0x2e5, and 7
     * to 9 are 0x2e7–0x2e9. txtUidNumber1 + 4 is 0x1ea, not txtUidNumber5's 0x2e4, so a loop must
     * use an explicit array of these fields rather than arithmetic on the first.
     */
    @IdRes
    public static final int txtUidNumber1 = 0x7f1001e6;

    @IdRes
    public static final int txtUidNumber2 = 0x7f1001e7;

    @IdRes
    public static final int txtUidNumber3 = 0x7f1001e8;

    @IdRes
    public static final int txtUidNumber4 = 0x7f1001e9;

    @IdRes
    public static final int txtUidNumber5 = 0x7f1002e4;

    @IdRes
    public static final int txtUidNumber6 = 0x7f1002e5;

    @IdRes
    public static final int txtUidNumber7 = 0x7f1002e7;

    @IdRes
    public static final int txtUidNumber8 = 0x7f1002e8;

    @IdRes
    public static final int txtUidNumber9 = 0x7f1002e9;

    @IdRes
    public static final int txt_charges = 0x7f1002f0;

    @IdRes
    public static final int txt_fp_scanner = 0x7f10025f;

    @IdRes
    public static final int txt_pinpad = 0x7f100267;

    /**
     * type is 0x2cf, directly below r_name at 0x2d0. type_spinner 0x2bf and sendermob 0x2c0 are
     * adjacent to each other.
     */
    @IdRes
    public static final int type = 0x7f1002cf;

    @IdRes
    public static final int type_spinner = 0x7f1002bf;

    @IdRes
    public static final int typesel = 0x7f100111;

    @IdRes
    public static final int unit_no = 0x7f10014b;

    @IdRes
    public static final int unknown = 0x7f10008a;

    @IdRes
    public static final int up = 0x7f10000b;

    @IdRes
    public static final int updatedate = 0x7f1003aa;

    @IdRes
    public static final int upiaddfund = 0x7f100359;

    @IdRes
    public static final int upisendername = 0x7f1001da;

    @IdRes
    public static final int url = 0x7f100050;

    @IdRes
    public static final int useLogo = 0x7f100016;

    @IdRes
    public static final int user = 0x7f1003b4;

    /**
     * userAuthLayout 0x2d7, usercardViewOTP 0x2d8, userrLayout1 0x2d9, userpb 0x2da, usertextView
     * 0x2db, userlinearLayout1 0x2dc, userotp 0x2dd, user_resend_button 0x2de and user_resend_text
     * 0x2df run without a gap.
     */
    @IdRes
    public static final int userAuthLayout = 0x7f1002d7;

    @IdRes
    public static final int user_resend_button = 0x7f1002de;

    @IdRes
    public static final int user_resend_text = 0x7f1002df;

    @IdRes
    public static final int usercardViewOTP = 0x7f1002d8;

    @IdRes
    public static final int userlinearLayout1 = 0x7f1002dc;

    @IdRes
    public static final int username = 0x7f100292;

    @IdRes
    public static final int userotp = 0x7f1002dd;

    @IdRes
    public static final int userpb = 0x7f1002da;

    @IdRes
    public static final int userrLayout1 = 0x7f1002d9;

    @IdRes
    public static final int usertextView = 0x7f1002db;

    /**
     * valid is 0x23a, an isolated entry among these fields.
     */
    @IdRes
    public static final int valid = 0x7f10023a;

    @IdRes
    public static final int verify_acc = 0x7f1001d9;

    /**
     * widget01 0x304, resendotp 0x305 and verify_otp 0x306 are consecutive, while verify_acc is
     * far below at 0x1d9.
     */
    @IdRes
    public static final int verify_otp = 0x7f100306;

    @IdRes
    public static final int vertical = 0x7f100091;

    /**
     * viewDetails is 0x13c, and tv_viewdetails, a different field, is 0x148.
     */
    @IdRes
    public static final int viewDetails = 0x7f10013c;

    @IdRes
    public static final int viewMobileLayout = 0x7f1001a1;

    @IdRes
    public static final int view_offset_helper = 0x7f10000c;

    /**
     * recentrecharge 0x1a4 and view_pager 0x1a5 are adjacent, with resend at 0x1a7.
     */
    @IdRes
    public static final int view_pager = 0x7f1001a5;

    @IdRes
    public static final int view_separator = 0x7f1000d1;

    @IdRes
    public static final int view_verify = 0x7f10022d;

    /**
     * viewpager_default 0x3bb, viewpager_custom 0x3bc and viewpager_unselected_background 0x3bd
     * are consecutive, with default first by value though custom sorts first by name.
     */
    @IdRes
    public static final int viewpager_custom = 0x7f1003bc;

    @IdRes
    public static final int viewpager_default = 0x7f1003bb;

    @IdRes
    public static final int viewpager_unselected_background = 0x7f1003bd;

    @IdRes
    public static final int wallet_btn = 0x7f1003b5;

    @IdRes
    public static final int wallet_history = 0x7f1003c7;

    /**
     * walletbal 0x1ad, withdrawamount 0x1ae and remark 0x1af are consecutive.
     */
    @IdRes
    public static final int walletbal = 0x7f1001ad;

    @IdRes
    public static final int webView = 0x7f1003c1;

    @IdRes
    public static final int welcomenot = 0x7f1001c1;

    @IdRes
    public static final int wide = 0x7f100059;

    @IdRes
    public static final int widget01 = 0x7f100304;

    @IdRes
    public static final int withText = 0x7f10004c;

    @IdRes
    public static final int withdrawaeps = 0x7f1000ef;

    @IdRes
    public static final int withdrawamount = 0x7f1001ae;

    /**
     * withdrawhist 0x3ca, tranhistory 0x3cc, rateus 0x3cd, refer 0x3d0 and withhist 0x3d3 sit
     * close together near the top of this class.
     */
    @IdRes
    public static final int withdrawhist = 0x7f1003ca;

    @IdRes
    public static final int withhist = 0x7f1003d3;

    @IdRes
    public static final int wrap_content = 0x7f10001c;

    /**
     * wv_nb_screen is 0x354, a little below upiaddfund (0x359) and textView (0x35b).
     */
    @IdRes
    public static final int wv_nb_screen = 0x7f100354;
  }

    /**
     * Array identifiers are written in decimal. 2131623936 is 0x7f0e0000, so the type byte is 0x0e
     * and the four fields take entries 0 to 3 in name order. They go to calls such as
     * Resources.getStringArray or obtainTypedArray, which throw Resources.NotFoundException for an
     * id with no array behind it.
     */
    public static final class array {
        @ArrayRes
        public static final int bank = 2131623936;
        /**
         * bankCode is entry 1, directly after bank at entry 0. Nothing in these constants says the
         * two arrays have equal length or line up index by index.
         */
        @ArrayRes
        public static final int bankCode = 2131623937;
        @ArrayRes
        public static final int cardAssociate = 2131623938;
        /**
         * paymentMode is 2131623939, entry 3 under type 0x0e, the last of the four array
         * constants.
         */
        @ArrayRes
        public static final int paymentMode = 2131623939;
    }

    /**
     * Attribute identifiers use type byte 0x01: 2130771968 is 0x7f010000, and subtracting it from
     * any value here gives the entry. They are resolved against a theme or style, for example
     * Theme.resolveAttribute, which returns false when the theme does not set the attribute. The
     * fields are listed in name order with upper-case names first, not in value order.
     */
    public static final class attr {
        /**
         * SpinKitViewStyle is entry 0. SpinKit_Style (2130772297) and SpinKit_Color (2130772298)
         * are entries 329 and 330. ViewStyle sorts before them because 'V' (0x56) precedes '_'
         * (0x5f).
         */
        @AttrRes
        public static final int SpinKitViewStyle = 2130771968;
        @AttrRes
        public static final int SpinKit_Color = 2130772298;
        @AttrRes
        public static final int SpinKit_Style = 2130772297;
        /**
         * The actionBar attributes run from actionBarTabStyle (2130772032, entry 64) through
         * actionBarItemBackground (2130772044, entry 76). That run includes the two overflow
         * attributes, so no gap separates them.
         */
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
        /**
         * actionMenuTextAppearance at entry 77 opens a run that continues through the actionMode
         * fields up to actionModePopupWindowStyle at 2130772059, entry 91.
         */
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
        /**
         * adSize 2130772009, adSizes 2130772010 and adUnitId 2130772011 are entries 41 to 43.
         */
        @AttrRes
        public static final int adSize = 2130772009;
        @AttrRes
        public static final int adSizes = 2130772010;
        @AttrRes
        public static final int adUnitId = 2130772011;
        /**
         * The ael_ fields take entries 409 to 414 (0x199–0x19e) in this order: duration, expanded,
         * defaultChildIndex, defaultPosition, orientation, interpolator. That is not their
         * alphabetical order.
         */
        @AttrRes
        public static final int ael_defaultChildIndex = 2130772379;
        @AttrRes
        public static final int ael_defaultPosition = 2130772380;
        @AttrRes
        public static final int ael_duration = 2130772377;
        @AttrRes
        public static final int ael_expanded = 2130772378;
        @AttrRes
        public static final int ael_interpolator = 2130772382;
        @AttrRes
        public static final int ael_orientation = 2130772381;
        /**
         * alertDialogStyle 2130772111, alertDialogButtonGroupStyle 112, alertDialogCenterButtons
         * 113 and alertDialogTheme 114 are consecutive. The buttonBar Positive, Negative and
         * Neutral styles follow at 116 to 118.
         */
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
        /**
         * A thirteen-entry run starts at progress (2130772252, entry 284) and goes through max,
         * circleColor, progressColor, the pinned, unpinned and shadow drawables, innerSize, pinned
         * and animating. It ends at animationStripWidth (2130772264, entry 296).
         */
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
        /**
         * background 2130771990, backgroundStacked 991 and backgroundSplit 992 are entries 22 to
         * 24. backgroundTint and backgroundTintMode sit far higher, at 349 and 350.
         */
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
        /**
         * rippleColor 2130772190, fabSize 191, pressedTranslationZ 192, borderWidth 193,
         * useCompatPadding 194 and foregroundInsidePadding 195 form one run.
         */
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
        /**
         * buyButtonHeight 2130772355, Width 356, Text 357 and Appearance 358 are consecutive, in
         * an order unrelated to their names.
         */
        @AttrRes
        public static final int buyButtonAppearance = 2130772358;
        @AttrRes
        public static final int buyButtonHeight = 2130772355;
        @AttrRes
        public static final int buyButtonText = 2130772357;
        @AttrRes
        public static final int buyButtonWidth = 2130772356;
        /**
         * cameraBearing through cameraZoom occupy 2130772218 to 2130772222, with mapType just
         * below at 217 and liteMode just above at 223.
         */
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
        /**
         * cardBackgroundColor 2130772135 through cardMaxElevation 138 are consecutive.
         * cardUseCompatPadding (139) comes before cardPreventCornerOverlap (140), and the
         * contentPadding fields follow at 141 to 145.
         */
        @AttrRes
        public static final int cardBackgroundColor = 2130772135;

        @AttrRes
        public static final int cardCornerRadius = 2130772136;
        @AttrRes
        public static final int cardElevation = 2130772137;
        @AttrRes
        public static final int cardMaxElevation = 2130772138;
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
        /**
         * attr.color (2130772180) is an int field, while R2.color is a whole nested class. The
         * drawer-arrow fields color, spinBars, drawableSize, gapBetweenBars, arrowHeadLength,
         * arrowShaftLength, barLength and thickness fill 180 to 187.
         */
        @AttrRes
        public static final int color = 2130772180;
        /**
         * attr.colorAccent is 2130772104 and color.colorAccent is 2131689497; the first is
         * resolved through the theme, the second read directly. The same applies to colorPrimary
         * and colorPrimaryDark, so each use must name the intended nested class.
         */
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
        /**
         * contentInsetStart 2130772000, End 001, Left 002 and Right 003 are entries 32 to 35,
         * followed by elevation at 004 and popupTheme at 005.
         */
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
        /**
         * hintTextAppearance 2130772322 through hintAnimationEnabled 2130772330 form one run that
         * holds the hint, error and counter attributes in an order unrelated to their names.
         */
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
        /**
         * expandedTitleMargin 2130772148 and its Start, Top, End and Bottom variants fill 148 to
         * 152. expandedTitleTextAppearance, collapsedTitleTextAppearance, contentScrim,
         * statusBarScrim, toolbarId, the two title gravities and titleEnabled continue unbroken to
         * 160.
         */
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
        /**
         * height is 2130771970, entry 2, between drawerArrowStyle (entry 1) and isLightTheme
         * (entry 3).
         */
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
        /**
         * keylines 2130772163, statusBarBackground 164, layout_behavior 165, layout_anchor 166,
         * layout_keyline 167 and layout_anchorGravity 168 are consecutive.
         */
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
        /**
         * The maskedWalletDetails fields occupy 2130772359 to 2130772365, directly above the
         * buyButton run.
         */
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
        /**
         * mediaRouteButtonStyle through mediaRouteSettingsDrawable are 2130771972 to 2130771979,
         * entries 4 to 11. progressButtonStyle (entry 12) and title (entry 13) follow.
         */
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
        /**
         * foreground_color 2130772366, object_id 367 and object_type 368 start a run through
         * style, auxiliary_view_position, horizontal_alignment, confirm_logout, login_text,
         * logout_text, preset_size and is_cropped (376). That run leads directly into the ael_
         * fields at 377.
         */
        @AttrRes
        public static final int object_id = 2130772367;
        @AttrRes
        public static final int object_type = 2130772368;
        @AttrRes
        public static final int overlapAnchor = 2130772250;
        /**
         * paddingStart (2130772346) comes one before paddingEnd (2130772347), between
         * subtitleTextColor (345) and theme (348).
         */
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
        /**
         * sectionType 2130772203 and sectionContent 204 are adjacent. sectionId 285, sectionFormat
         * 286, noIndex 287, sectionWeight 288, indexPrefixes 289, subsectionSeparator 290,
         * schemaOrgProperty 291 and featureType 292 form a separate run.
         */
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
        /**
         * track 2130772299, thumbTextPadding 300, switchTextAppearance 301, switchMinWidth 302,
         * switchPadding 303, splitTrack 304 and showText 305 are consecutive.
         */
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
        /**
         * The sixteen tab attributes fill 2130772306 to 2130772321. The order runs from
         * tabIndicatorColor to tabPadding, with tabPadding itself last after its four directional
         * variants.
         */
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
        /**
         * titleTextAppearance 2130772331, subtitleTextAppearance 332, titleMargins 333 and
         * titleMarginStart, End, Top and Bottom (334 to 337) are consecutive, followed by
         * maxButtonHeight and the collapse and navigation fields up to 343.
         */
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
        /**
         * uiCompass 2130772224 through uiZoomGestures 229 are consecutive. useViewLifecycle 230,
         * zOrderOnTop 231, uiMapToolbar 232 and ambientEnabled 233 follow.
         */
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
        /**
         * windowActionBar 2130772022 through windowMinWidthMinor 2130772031 fill entries 54 to 63.
         * The four windowFixed fields are interleaved as WidthMajor, HeightMinor, WidthMinor,
         * HeightMajor.
         */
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

    /**
     * Boolean identifiers use type byte 0x0a: 2131361792 is 0x7f0a0000. The eight fields cover
     * entries 0 to 7 with none missing, though the name order and the entry order differ.
     * Resources.getBoolean reads the value behind an id.
     */
    public static final class bool {
        /**
         * abc_action_bar_embed_tabs is 2131361795, entry 3, while
         * abc_action_bar_embed_tabs_pre_jb, listed next, is entry 1.
         */
        @BoolRes
        public static final int abc_action_bar_embed_tabs = 2131361795;
        @BoolRes
        public static final int abc_action_bar_embed_tabs_pre_jb = 2131361793;
        @BoolRes
        public static final int abc_action_bar_expanded_action_views_exclusive = 2131361796;
        /**
         * abc_allow_stacked_button_bar is 2131361792 itself, entry 0 and the base of this class.
         */
        @BoolRes
        public static final int abc_allow_stacked_button_bar = 2131361792;
        @BoolRes
        public static final int abc_config_actionMenuItemAllCaps = 2131361797;
        @BoolRes
        public static final int abc_config_allowActionMenuItemTextWithIcon = 2131361794;
        @BoolRes
        public static final int abc_config_closeDialogWhenTouchOutside = 2131361798;
        /**
         * abc_config_showMenuShortcutsWhenKeyboardPresent is 2131361799, entry 7, the highest
         * boolean entry.
         */
        @BoolRes
        public static final int abc_config_showMenuShortcutsWhenKeyboardPresent = 2131361799;
    }

    public static final class color {
        /**
         * This field is 2131689624, entry 152 (0x98). It and eighteen other fields, ending with
         * wallet_secondary_text_holo_dark at entry 170 (0xaa), sit above white at entry 151. The
         * rest of the class fills the range below.
         */
        @ColorRes
        public static final int abc_background_cache_hint_selector_material_dark = 2131689624;
        @ColorRes
        public static final int abc_background_cache_hint_selector_material_light = 2131689625;
        @ColorRes
        public static final int abc_color_highlight_material = 2131689626;
        /**
         * abc_input_method_navigation_guard is 2131689472, entry 0, the base of the color range.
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
        /**
         * colorAccent is entry 25 and colorAccent_aar 26, then colorPrimary 27, colorPrimaryDark
         * 28, colorPrimaryDark_aar 29, colorPrimary_aar 30 and colorPrimary_faint 31.
         * colorPrimaryDark precedes colorPrimary_aar because 'D' (0x44) sorts before '_' (0x5f).
         */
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
         * This field (entry 162) and its _light partner (entry 163) sit in the upper range. Their
         * _default, _disabled, _focused and _pressed variants have entries 46 to 53 in the lower
         * range.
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
        /**
         * red is 2131689594, entry 122.
         */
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
        /**
         * transparent is 2131689606, entry 134. The constant is the resource id, not a color value
         * of zero alpha.
         */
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
         * white is 2131689623, entry 151 (0x97). Every name sorting after it that belongs to the
         * upper range still has a larger entry.
         */
        @ColorRes
        public static final int white = 2131689623;
    }

    // Scaled-dimension (sdp) resource identifiers, _284sdp through _600sdp.
    public static final class dimen {
        /**
         * Dimension identifiers use type byte 0x0b. This block runs from _284sdp at 0x7f0b00d8
         * (entry 216) to _600sdp at 0x7f0b0238 (entry 568), 353 constants. Names sort as strings,
         * so shorter ones such as _28sdp and _2sdp land inside the run. Resources.getDimension or
         * getDimensionPixelSize turns an id into a size for the current display.
         */
        @DimenRes public static final int _284sdp=0x7f0b00d8;
        @DimenRes public static final int _285sdp=0x7f0b00d9;
        @DimenRes public static final int _286sdp=0x7f0b00da;
        @DimenRes public static final int _287sdp=0x7f0b00db;
        @DimenRes public static final int _288sdp=0x7f0b00dc;
        @DimenRes public static final int _289sdp=0x7f0b00dd;
        /**
         * _28sdp is 0x7f0b00de, between _289sdp and _290sdp. In string comparison '9' (code 57)
         * comes before 's' (code 115), so "_289sdp" sorts ahead of "_28sdp".
         */
        @DimenRes public static final int _28sdp=0x7f0b00de;
        @DimenRes public static final int _290sdp=0x7f0b00df;
        @DimenRes public static final int _291sdp=0x7f0b00e0;
        @DimenRes public static final int _292sdp=0x7f0b00e1;
        @DimenRes public static final int _293sdp=0x7f0b00e2;
        @DimenRes public static final int _294sdp=0x7f0b00e3;
        @DimenRes public static final int _295sdp=0x7f0b00e4;
        @DimenRes public static final int _296sdp=0x7f0b00e5;
        @DimenRes public static final int _297sdp=0x7f0b00e6;
        @DimenRes public static final int _298sdp=0x7f0b00e7;
        @DimenRes public static final int _299sdp=0x7f0b00e8;
        @DimenRes public static final int _29sdp=0x7f0b00e9;
        /**
         * _2sdp is 0x7f0b00ea, entry 234, placed after _29sdp and just before _300sdp (0x7f0b00eb)
         * by the same string ordering.
         */
        @DimenRes public static final int _2sdp=0x7f0b00ea;
        @DimenRes public static final int _300sdp=0x7f0b00eb;
        @DimenRes public static final int _301sdp=0x7f0b00ec;
        @DimenRes public static final int _302sdp=0x7f0b00ed;
        @DimenRes public static final int _303sdp=0x7f0b00ee;
        @DimenRes public static final int _304sdp=0x7f0b00ef;
        @DimenRes public static final int _305sdp=0x7f0b00f0;
        @DimenRes public static final int _306sdp=0x7f0b00f1;
        @DimenRes public static final int _307sdp=0x7f0b00f2;
        @DimenRes public static final int _308sdp=0x7f0b00f3;
        @DimenRes public static final int _309sdp=0x7f0b00f4;
        @DimenRes public static final int _30sdp=0x7f0b00f5;
        @DimenRes public static final int _310sdp=0x7f0b00f6;
        @DimenRes public static final int _311sdp=0x7f0b00f7;
        @DimenRes public static final int _312sdp=0x7f0b00f8;
        @DimenRes public static final int _313sdp=0x7f0b00f9;
        @DimenRes public static final int _314sdp=0x7f0b00fa;
        @DimenRes public static final int _315sdp=0x7f0b00fb;
        @DimenRes public static final int _316sdp=0x7f0b00fc;
        @DimenRes public static final int _317sdp=0x7f0b00fd;
        @DimenRes public static final int _318sdp=0x7f0b00fe;
        @DimenRes public static final int _319sdp=0x7f0b00ff;
        @DimenRes public static final int _31sdp=0x7f0b0100;
        @DimenRes public static final int _320sdp=0x7f0b0101;
        @DimenRes public static final int _321sdp=0x7f0b0102;
        @DimenRes public static final int _322sdp=0x7f0b0103;
        @DimenRes public static final int _323sdp=0x7f0b0104;
        @DimenRes public static final int _324sdp=0x7f0b0105;
        @DimenRes public static final int _325sdp=0x7f0b0106;
        @DimenRes public static final int _326sdp=0x7f0b0107;
        @DimenRes public static final int _327sdp=0x7f0b0108;
        @DimenRes public static final int _328sdp=0x7f0b0109;
        @DimenRes public static final int _329sdp=0x7f0b010a;
        @DimenRes public static final int _32sdp=0x7f0b010b;
        @DimenRes public static final int _330sdp=0x7f0b010c;
        @DimenRes public static final int _331sdp=0x7f0b010d;
        @DimenRes public static final int _332sdp=0x7f0b010e;
        @DimenRes public static final int _333sdp=0x7f0b010f;
        @DimenRes public static final int _334sdp=0x7f0b0110;
        @DimenRes public static final int _335sdp=0x7f0b0111;
        @DimenRes public static final int _336sdp=0x7f0b0112;
        @DimenRes public static final int _337sdp=0x7f0b0113;
        @DimenRes public static final int _338sdp=0x7f0b0114;
        @DimenRes public static final int _339sdp=0x7f0b0115;
        @DimenRes public static final int _33sdp=0x7f0b0116;
        @DimenRes public static final int _340sdp=0x7f0b0117;
        @DimenRes public static final int _341sdp=0x7f0b0118;
        @DimenRes public static final int _342sdp=0x7f0b0119;
        @DimenRes public static final int _343sdp=0x7f0b011a;
        @DimenRes public static final int _344sdp=0x7f0b011b;
        @DimenRes public static final int _345sdp=0x7f0b011c;
        @DimenRes public static final int _346sdp=0x7f0b011d;
        @DimenRes public static final int _347sdp=0x7f0b011e;
        @DimenRes public static final int _348sdp=0x7f0b011f;
        @DimenRes public static final int _349sdp=0x7f0b0120;
        @DimenRes public static final int _34sdp=0x7f0b0121;
        @DimenRes public static final int _350sdp=0x7f0b0122;
        @DimenRes public static final int _351sdp=0x7f0b0123;
        @DimenRes public static final int _352sdp=0x7f0b0124;
        @DimenRes public static final int _353sdp=0x7f0b0125;
        @DimenRes public static final int _354sdp=0x7f0b0126;
        @DimenRes public static final int _355sdp=0x7f0b0127;
        @DimenRes public static final int _356sdp=0x7f0b0128;
        @DimenRes public static final int _357sdp=0x7f0b0129;
        @DimenRes public static final int _358sdp=0x7f0b012a;
        @DimenRes public static final int _359sdp=0x7f0b012b;
        @DimenRes public static final int _35sdp=0x7f0b012c;
        @DimenRes public static final int _360sdp=0x7f0b012d;
        @DimenRes public static final int _361sdp=0x7f0b012e;
        @DimenRes public static final int _362sdp=0x7f0b012f;
        @DimenRes public static final int _363sdp=0x7f0b0130;
        @DimenRes public static final int _364sdp=0x7f0b0131;
        @DimenRes public static final int _365sdp=0x7f0b0132;
        @DimenRes public static final int _366sdp=0x7f0b0133;
        @DimenRes public static final int _367sdp=0x7f0b0134;
        @DimenRes public static final int _368sdp=0x7f0b0135;
        @DimenRes public static final int _369sdp=0x7f0b0136;
        @DimenRes public static final int _36sdp=0x7f0b0137;
        @DimenRes public static final int _370sdp=0x7f0b0138;
        @DimenRes public static final int _371sdp=0x7f0b0139;
        @DimenRes public static final int _372sdp=0x7f0b013a;
        @DimenRes public static final int _373sdp=0x7f0b013b;
        @DimenRes public static final int _374sdp=0x7f0b013c;
        @DimenRes public static final int _375sdp=0x7f0b013d;
        @DimenRes public static final int _376sdp=0x7f0b013e;
        @DimenRes public static final int _377sdp=0x7f0b013f;
        @DimenRes public static final int _378sdp=0x7f0b0140;
        @DimenRes public static final int _379sdp=0x7f0b0141;
        @DimenRes public static final int _37sdp=0x7f0b0142;
        @DimenRes public static final int _380sdp=0x7f0b0143;
        @DimenRes public static final int _381sdp=0x7f0b0144;
        @DimenRes public static final int _382sdp=0x7f0b0145;
        @DimenRes public static final int _383sdp=0x7f0b0146;
        @DimenRes public static final int _384sdp=0x7f0b0147;
        @DimenRes public static final int _385sdp=0x7f0b0148;
        @DimenRes public static final int _386sdp=0x7f0b0149;
        @DimenRes public static final int _387sdp=0x7f0b014a;
        @DimenRes public static final int _388sdp=0x7f0b014b;
        @DimenRes public static final int _389sdp=0x7f0b014c;
        @DimenRes public static final int _38sdp=0x7f0b014d;
        @DimenRes public static final int _390sdp=0x7f0b014e;
        @DimenRes public static final int _391sdp=0x7f0b014f;
        @DimenRes public static final int _392sdp=0x7f0b0150;
        @DimenRes public static final int _393sdp=0x7f0b0151;
        @DimenRes public static final int _394sdp=0x7f0b0152;
        @DimenRes public static final int _395sdp=0x7f0b0153;
        @DimenRes public static final int _396sdp=0x7f0b0154;
        @DimenRes public static final int _397sdp=0x7f0b0155;
        @DimenRes public static final int _398sdp=0x7f0b0156;
        @DimenRes public static final int _399sdp=0x7f0b0157;
        @DimenRes public static final int _39sdp=0x7f0b0158;
        /**
         * _3sdp is 0x7f0b0159, between _39sdp (0x158) and _400sdp (0x15a).
         */
        @DimenRes public static final int _3sdp=0x7f0b0159;
        @DimenRes public static final int _400sdp=0x7f0b015a;
        @DimenRes public static final int _401sdp=0x7f0b015b;
        @DimenRes public static final int _402sdp=0x7f0b015c;
        @DimenRes public static final int _403sdp=0x7f0b015d;
        @DimenRes public static final int _404sdp=0x7f0b015e;
        @DimenRes public static final int _405sdp=0x7f0b015f;
        @DimenRes public static final int _406sdp=0x7f0b0160;
        @DimenRes public static final int _407sdp=0x7f0b0161;
        @DimenRes public static final int _408sdp=0x7f0b0162;
        @DimenRes public static final int _409sdp=0x7f0b0163;
        @DimenRes public static final int _40sdp=0x7f0b0164;
        @DimenRes public static final int _410sdp=0x7f0b0165;
        @DimenRes public static final int _411sdp=0x7f0b0166;
        @DimenRes public static final int _412sdp=0x7f0b0167;
        @DimenRes public static final int _413sdp=0x7f0b0168;
        @DimenRes public static final int _414sdp=0x7f0b0169;
        @DimenRes public static final int _415sdp=0x7f0b016a;
        @DimenRes public static final int _416sdp=0x7f0b016b;
        @DimenRes public static final int _417sdp=0x7f0b016c;
        @DimenRes public static final int _418sdp=0x7f0b016d;
        @DimenRes public static final int _419sdp=0x7f0b016e;
        @DimenRes public static final int _41sdp=0x7f0b016f;
        @DimenRes public static final int _420sdp=0x7f0b0170;
        @DimenRes public static final int _421sdp=0x7f0b0171;
        @DimenRes public static final int _422sdp=0x7f0b0172;
        @DimenRes public static final int _423sdp=0x7f0b0173;
        @DimenRes public static final int _424sdp=0x7f0b0174;
        @DimenRes public static final int _425sdp=0x7f0b0175;
        @DimenRes public static final int _426sdp=0x7f0b0176;
        @DimenRes public static final int _427sdp=0x7f0b0177;
        @DimenRes public static final int _428sdp=0x7f0b0178;
        @DimenRes public static final int _429sdp=0x7f0b0179;
        @DimenRes public static final int _42sdp=0x7f0b017a;
        @DimenRes public static final int _430sdp=0x7f0b017b;
        @DimenRes public static final int _431sdp=0x7f0b017c;
        @DimenRes public static final int _432sdp=0x7f0b017d;
        @DimenRes public static final int _433sdp=0x7f0b017e;
        @DimenRes public static final int _434sdp=0x7f0b017f;
        @DimenRes public static final int _435sdp=0x7f0b0180;
        @DimenRes public static final int _436sdp=0x7f0b0181;
        @DimenRes public static final int _437sdp=0x7f0b0182;
        @DimenRes public static final int _438sdp=0x7f0b0183;
        @DimenRes public static final int _439sdp=0x7f0b0184;
        @DimenRes public static final int _43sdp=0x7f0b0185;
        @DimenRes public static final int _440sdp=0x7f0b0186;
        @DimenRes public static final int _441sdp=0x7f0b0187;
        @DimenRes public static final int _442sdp=0x7f0b0188;
        @DimenRes public static final int _443sdp=0x7f0b0189;
        @DimenRes public static final int _444sdp=0x7f0b018a;
        @DimenRes public static final int _445sdp=0x7f0b018b;
        @DimenRes public static final int _446sdp=0x7f0b018c;
        @DimenRes public static final int _447sdp=0x7f0b018d;
        @DimenRes public static final int _448sdp=0x7f0b018e;
        @DimenRes public static final int _449sdp=0x7f0b018f;
        @DimenRes public static final int _44sdp=0x7f0b0190;
        @DimenRes public static final int _450sdp=0x7f0b0191;
        @DimenRes public static final int _451sdp=0x7f0b0192;
        @DimenRes public static final int _452sdp=0x7f0b0193;
        @DimenRes public static final int _453sdp=0x7f0b0194;
        @DimenRes public static final int _454sdp=0x7f0b0195;
        @DimenRes public static final int _455sdp=0x7f0b0196;
        @DimenRes public static final int _456sdp=0x7f0b0197;
        @DimenRes public static final int _457sdp=0x7f0b0198;
        @DimenRes public static final int _458sdp=0x7f0b0199;
        @DimenRes public static final int _459sdp=0x7f0b019a;
        @DimenRes public static final int _45sdp=0x7f0b019b;
        @DimenRes public static final int _460sdp=0x7f0b019c;
        @DimenRes public static final int _461sdp=0x7f0b019d;
        @DimenRes public static final int _462sdp=0x7f0b019e;
        @DimenRes public static final int _463sdp=0x7f0b019f;
        @DimenRes public static final int _464sdp=0x7f0b01a0;
        @DimenRes public static final int _465sdp=0x7f0b01a1;
        @DimenRes public static final int _466sdp=0x7f0b01a2;
        @DimenRes public static final int _467sdp=0x7f0b01a3;
        @DimenRes public static final int _468sdp=0x7f0b01a4;
        @DimenRes public static final int _469sdp=0x7f0b01a5;
        @DimenRes public static final int _46sdp=0x7f0b01a6;
        @DimenRes public static final int _470sdp=0x7f0b01a7;
        @DimenRes public static final int _471sdp=0x7f0b01a8;
        @DimenRes public static final int _472sdp=0x7f0b01a9;
        @DimenRes public static final int _473sdp=0x7f0b01aa;
        @DimenRes public static final int _474sdp=0x7f0b01ab;
        @DimenRes public static final int _475sdp=0x7f0b01ac;
        @DimenRes public static final int _476sdp=0x7f0b01ad;
        @DimenRes public static final int _477sdp=0x7f0b01ae;
        @DimenRes public static final int _478sdp=0x7f0b01af;
        @DimenRes public static final int _479sdp=0x7f0b01b0;
        @DimenRes public static final int _47sdp=0x7f0b01b1;
        @DimenRes public static final int _480sdp=0x7f0b01b2;
        @DimenRes public static final int _481sdp=0x7f0b01b3;
        @DimenRes public static final int _482sdp=0x7f0b01b4;
        @DimenRes public static final int _483sdp=0x7f0b01b5;
        @DimenRes public static final int _484sdp=0x7f0b01b6;
        @DimenRes public static final int _485sdp=0x7f0b01b7;
        @DimenRes public static final int _486sdp=0x7f0b01b8;
        @DimenRes public static final int _487sdp=0x7f0b01b9;
        @DimenRes public static final int _488sdp=0x7f0b01ba;
        @DimenRes public static final int _489sdp=0x7f0b01bb;
        @DimenRes public static final int _48sdp=0x7f0b01bc;
        @DimenRes public static final int _490sdp=0x7f0b01bd;
        @DimenRes public static final int _491sdp=0x7f0b01be;
        @DimenRes public static final int _492sdp=0x7f0b01bf;
        @DimenRes public static final int _493sdp=0x7f0b01c0;
        @DimenRes public static final int _494sdp=0x7f0b01c1;
        @DimenRes public static final int _495sdp=0x7f0b01c2;
        @DimenRes public static final int _496sdp=0x7f0b01c3;
        @DimenRes public static final int _497sdp=0x7f0b01c4;
        @DimenRes public static final int _498sdp=0x7f0b01c5;
        @DimenRes public static final int _499sdp=0x7f0b01c6;
        @DimenRes public static final int _49sdp=0x7f0b01c7;
        /**
         * _4sdp is 0x7f0b01c8, between _49sdp (0x1c7) and _500sdp (0x1c9).
         */
        @DimenRes public static final int _4sdp=0x7f0b01c8;
        @DimenRes public static final int _500sdp=0x7f0b01c9;
        @DimenRes public static final int _501sdp=0x7f0b01ca;
        @DimenRes public static final int _502sdp=0x7f0b01cb;
        @DimenRes public static final int _503sdp=0x7f0b01cc;
        @DimenRes public static final int _504sdp=0x7f0b01cd;
        @DimenRes public static final int _505sdp=0x7f0b01ce;
        @DimenRes public static final int _506sdp=0x7f0b01cf;
        @DimenRes public static final int _507sdp=0x7f0b01d0;
        @DimenRes public static final int _508sdp=0x7f0b01d1;
        @DimenRes public static final int _509sdp=0x7f0b01d2;
        @DimenRes public static final int _50sdp=0x7f0b01d3;
        @DimenRes public static final int _510sdp=0x7f0b01d4;
        @DimenRes public static final int _511sdp=0x7f0b01d5;
        @DimenRes public static final int _512sdp=0x7f0b01d6;
        @DimenRes public static final int _513sdp=0x7f0b01d7;
        @DimenRes public static final int _514sdp=0x7f0b01d8;
        @DimenRes public static final int _515sdp=0x7f0b01d9;
        @DimenRes public static final int _516sdp=0x7f0b01da;
        @DimenRes public static final int _517sdp=0x7f0b01db;
        @DimenRes public static final int _518sdp=0x7f0b01dc;
        @DimenRes public static final int _519sdp=0x7f0b01dd;
        @DimenRes public static final int _51sdp=0x7f0b01de;
        @DimenRes public static final int _520sdp=0x7f0b01df;
        @DimenRes public static final int _521sdp=0x7f0b01e0;
        @DimenRes public static final int _522sdp=0x7f0b01e1;
        @DimenRes public static final int _523sdp=0x7f0b01e2;
        @DimenRes public static final int _524sdp=0x7f0b01e3;
        @DimenRes public static final int _525sdp=0x7f0b01e4;
        @DimenRes public static final int _526sdp=0x7f0b01e5;
        @DimenRes public static final int _527sdp=0x7f0b01e6;
        @DimenRes public static final int _528sdp=0x7f0b01e7;
        @DimenRes public static final int _529sdp=0x7f0b01e8;
        @DimenRes public static final int _52sdp=0x7f0b01e9;
        @DimenRes public static final int _530sdp=0x7f0b01ea;
        @DimenRes public static final int _531sdp=0x7f0b01eb;
        @DimenRes public static final int _532sdp=0x7f0b01ec;
        @DimenRes public static final int _533sdp=0x7f0b01ed;
        @DimenRes public static final int _534sdp=0x7f0b01ee;
        @DimenRes public static final int _535sdp=0x7f0b01ef;
        @DimenRes public static final int _536sdp=0x7f0b01f0;
        @DimenRes public static final int _537sdp=0x7f0b01f1;
        @DimenRes public static final int _538sdp=0x7f0b01f2;
        @DimenRes public static final int _539sdp=0x7f0b01f3;
        @DimenRes public static final int _53sdp=0x7f0b01f4;
        @DimenRes public static final int _540sdp=0x7f0b01f5;
        @DimenRes public static final int _541sdp=0x7f0b01f6;
        @DimenRes public static final int _542sdp=0x7f0b01f7;
        @DimenRes public static final int _543sdp=0x7f0b01f8;
        @DimenRes public static final int _544sdp=0x7f0b01f9;
        @DimenRes public static final int _545sdp=0x7f0b01fa;
        @DimenRes public static final int _546sdp=0x7f0b01fb;
        @DimenRes public static final int _547sdp=0x7f0b01fc;
        @DimenRes public static final int _548sdp=0x7f0b01fd;
        @DimenRes public static final int _549sdp=0x7f0b01fe;
        @DimenRes public static final int _54sdp=0x7f0b01ff;
        @DimenRes public static final int _550sdp=0x7f0b0200;
        @DimenRes public static final int _551sdp=0x7f0b0201;
        @DimenRes public static final int _552sdp=0x7f0b0202;
        @DimenRes public static final int _553sdp=0x7f0b0203;
        @DimenRes public static final int _554sdp=0x7f0b0204;
        @DimenRes public static final int _555sdp=0x7f0b0205;
        @DimenRes public static final int _556sdp=0x7f0b0206;
        @DimenRes public static final int _557sdp=0x7f0b0207;
        @DimenRes public static final int _558sdp=0x7f0b0208;
        @DimenRes public static final int _559sdp=0x7f0b0209;
        @DimenRes public static final int _55sdp=0x7f0b020a;
        @DimenRes public static final int _560sdp=0x7f0b020b;
        @DimenRes public static final int _561sdp=0x7f0b020c;
        @DimenRes public static final int _562sdp=0x7f0b020d;
        @DimenRes public static final int _563sdp=0x7f0b020e;
        @DimenRes public static final int _564sdp=0x7f0b020f;
        @DimenRes public static final int _565sdp=0x7f0b0210;
        @DimenRes public static final int _566sdp=0x7f0b0211;
        @DimenRes public static final int _567sdp=0x7f0b0212;
        @DimenRes public static final int _568sdp=0x7f0b0213;
        @DimenRes public static final int _569sdp=0x7f0b0214;
        @DimenRes public static final int _56sdp=0x7f0b0215;
        @DimenRes public static final int _570sdp=0x7f0b0216;
        @DimenRes public static final int _571sdp=0x7f0b0217;
        @DimenRes public static final int _572sdp=0x7f0b0218;
        @DimenRes public static final int _573sdp=0x7f0b0219;
        @DimenRes public static final int _574sdp=0x7f0b021a;
        @DimenRes public static final int _575sdp=0x7f0b021b;
        @DimenRes public static final int _576sdp=0x7f0b021c;
        @DimenRes public static final int _577sdp=0x7f0b021d;
        @DimenRes public static final int _578sdp=0x7f0b021e;
        @DimenRes public static final int _579sdp=0x7f0b021f;
        @DimenRes public static final int _57sdp=0x7f0b0220;
        @DimenRes public static final int _580sdp=0x7f0b0221;
        @DimenRes public static final int _581sdp=0x7f0b0222;
        @DimenRes public static final int _582sdp=0x7f0b0223;
        @DimenRes public static final int _583sdp=0x7f0b0224;
        @DimenRes public static final int _584sdp=0x7f0b0225;
        @DimenRes public static final int _585sdp=0x7f0b0226;
        @DimenRes public static final int _586sdp=0x7f0b0227;
        @DimenRes public static final int _587sdp=0x7f0b0228;
        @DimenRes public static final int _588sdp=0x7f0b0229;
        @DimenRes public static final int _589sdp=0x7f0b022a;
        @DimenRes public static final int _58sdp=0x7f0b022b;
        @DimenRes public static final int _590sdp=0x7f0b022c;
        @DimenRes public static final int _591sdp=0x7f0b022d;
        @DimenRes public static final int _592sdp=0x7f0b022e;
        @DimenRes public static final int _593sdp=0x7f0b022f;
        @DimenRes public static final int _594sdp=0x7f0b0230;
        @DimenRes public static final int _595sdp=0x7f0b0231;
        @DimenRes public static final int _596sdp=0x7f0b0232;
        @DimenRes public static final int _597sdp=0x7f0b0233;
        @DimenRes public static final int _598sdp=0x7f0b0234;
        @DimenRes public static final int _599sdp=0x7f0b0235;
        @DimenRes public static final int _59sdp=0x7f0b0236;
        /**
         * _5sdp is 0x7f0b0237, between _59sdp (0x236) and _600sdp (0x238).
         */
        @DimenRes public static final int _5sdp=0x7f0b0237;
        /**
         * _600sdp is entry 568, the last of the block: 568 − 216 + 1 = 353 constants from _284sdp.
         * The number in a name is not the value. 0x7f0b0238 is an id, and using it directly as a
         * pixel size would give an enormous dimension.
         */
        @DimenRes public static final int _600sdp=0x7f0b0238;

        /**
         * small_margin is written in decimal, but 2131428062 is 0x7f0b02de, the same type byte
         * 0x0b as the hex block above. This field and the twelve after it fill entries 734 to 746
         * without a gap, except text_margin.
         */
        @DimenRes
        public static final int small_margin = 2131428062;
        @DimenRes
        public static final int textSize_15sp_activity_login = 2131428063;
        @DimenRes
        public static final int textSize_20sp_activity_login = 2131428064;
        /**
         * text_margin is 2131428196, entry 868 (0x364), well above the 734–746 run around it.
         */
        @DimenRes
        public static final int text_margin = 2131428196;
        /**
         * thirty_dp is 2131428065, entry 737. Only getDimension or getDimensionPixelSize yields
         * the actual size; the int itself is an id and not a length.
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
        @DimenRes
        public static final int two_dp = 2131428072;
        @DimenRes
        public static final int xsmall_margin = 2131428073;
        /**
         * xxsmall_margin is 2131428074, entry 746 (0x2ea), the last in the run that starts at
         * small_margin.
         */
        @DimenRes
        public static final int xxsmall_margin = 2131428074;
    }
}
