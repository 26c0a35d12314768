package com.CYVOLOR;

import android.support.annotation.DrawableRes;
import android.support.annotation.IdRes;

/**
 * R2 holds resource ids as static final int literals, so javac inlines each value into every class
 * that reads it. After a value changes, every class that uses it must be recompiled, or it keeps
 * the old number. Because they are constant expressions, they can be used as annotation arguments
 * and switch case labels, which ids read at runtime cannot.
 */
public final class R2 {

  /**
   * Each drawable value follows the Android resource id layout 0xPPTTEEEE: package byte 0x7f, type
   * byte 0x02, then a 16-bit entry index. Every value in this class must keep the 0x7f02 prefix; a
   * value outside it names a resource of another type.
   */
  public static final class drawable {

    @DrawableRes
    public static final int abc_ab_share_pack_mtrl_alpha = 0x7f020000;

    @DrawableRes
    public static final int abc_action_bar_item_background_material = 0x7f020001;

    @DrawableRes
    public static final int abc_btn_borderless_material = 0x7f020002;

    @DrawableRes
    public static final int abc_btn_check_material = 0x7f020003;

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

    @DrawableRes
    public static final int abc_btn_radio_to_on_mtrl_015 = 0x7f02000a;

    @DrawableRes
    public static final int abc_btn_rating_star_off_mtrl_alpha = 0x7f02000b;

    @DrawableRes
    public static final int abc_btn_rating_star_on_mtrl_alpha = 0x7f02000c;

    @DrawableRes
    public static final int abc_btn_switch_to_on_mtrl_00001 = 0x7f02000d;

    @DrawableRes
    public static final int abc_btn_switch_to_on_mtrl_00012 = 0x7f02000e;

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
     * The drawable entries here run in name order with no gaps, from 0x0000 to 0x0015. For
     * example, 0x7f020015 splits into package 0x7f, type 0x02 and entry 0x0015 = 21, so this is
     * the 22nd entry. Adding a drawable whose name sorts earlier can shift the later numbers, so
     * these values should never be stored outside the build, for example in preferences, databases
     * or messages.
     */
    @DrawableRes
    public static final int abc_edit_text_material = 0x7f020015;

  }

  /**
   * View ids share the 0x7f10 prefix, which is type byte 0x10. Each value must equal the id the
   * resource table gives the same name. If they differ, findViewById returns a different view, or
   * null when no view has that id. Values must also be unique within this class; otherwise two
   * switch cases on them fail to compile, and lookups cannot tell the views apart.
   */
  public static final class id {

    /**
     * Fields are listed by name, but their values are not in that order. promo_submit is
     * 0x7f100123, while the next name, promo_text, is 0x7f1001bc. Sorting or comparing these ints
     * tells nothing about the names.
     */
    @IdRes
    public static final int promo_submit = 0x7f100123;

    @IdRes
    public static final int promo_text = 0x7f1001bc;

    @IdRes
    public static final int promo_type_message = 0x7f1001be;

    @IdRes
    public static final int promocode = 0x7f100122;

    @IdRes
    public static final int qrdecoderview = 0x7f10026e;

    @IdRes
    public static final int query = 0x7f100296;

    @IdRes
    public static final int r_availlimit = 0x7f1001c5;

    @IdRes
    public static final int r_email = 0x7f1002d2;

    @IdRes
    public static final int r_limit = 0x7f1001c4;

    @IdRes
    public static final int r_mobile = 0x7f1002d1;

    @IdRes
    public static final int r_name = 0x7f1002d0;

    @IdRes
    public static final int r_pincode = 0x7f1002d3;

    @IdRes
    public static final int radio = 0x7f1000b7;

    @IdRes
    public static final int radiogroup = 0x7f1000ee;

    @IdRes
    public static final int rank = 0x7f100233;

    @IdRes
    public static final int ranklabel = 0x7f100231;

    @IdRes
    public static final int rateus = 0x7f1003cd;

    @IdRes
    public static final int rb_card_pax = 0x7f10026a;

    @IdRes
    public static final int rb_card_sunyard = 0x7f100269;

    @IdRes
    public static final int rb_scannerEvolute = 0x7f100261;

    @IdRes
    public static final int rb_scannerMantra = 0x7f100263;

    @IdRes
    public static final int rb_scannerMorpho = 0x7f100262;

    @IdRes
    public static final int rb_uid = 0x7f1001e3;

    @IdRes
    public static final int rb_vid = 0x7f1001e4;

    @IdRes
    public static final int re_enter_accnt = 0x7f100333;

    @IdRes
    public static final int re_pass = 0x7f100242;

    @IdRes
    public static final int reacnum = 0x7f1002bc;

    @IdRes
    public static final int recentrecharge = 0x7f1001a4;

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

    @IdRes
    public static final int relativeLayout1 = 0x7f100293;

    @IdRes
    public static final int remain_amount = 0x7f10030c;

    @IdRes
    public static final int remain_limit = 0x7f10017a;

    @IdRes
    public static final int remark = 0x7f1001af;

    @IdRes
    public static final int reqamount = 0x7f1003a8;

    @IdRes
    public static final int reqdt = 0x7f100328;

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

    @IdRes
    public static final int right = 0x7f100026;

    /**
     * The five right-hand finger ids happen to be 4 apart when taken from thumb to little finger:
     * 0x7f10020b, 0x20f, 0x213, 0x217, 0x21b. Nothing here guarantees that spacing, so read each
     * one through its own field rather than adding 4.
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

    @IdRes
    public static final int rl = 0x7f100140;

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

    @IdRes
    public static final int row_view = 0x7f1003a1;

    @IdRes
    public static final int row_viewMobileLayout = 0x7f1003a0;

    @IdRes
    public static final int rrnno = 0x7f100159;

    @IdRes
    public static final int sandbox = 0x7f100071;

    @IdRes
    public static final int satellite = 0x7f100046;

    @IdRes
    public static final int screen = 0x7f10002a;

    @IdRes
    public static final int scroll = 0x7f10001a;

    @IdRes
    public static final int scrollIndicatorDown = 0x7f1000b1;

    @IdRes
    public static final int scrollIndicatorUp = 0x7f1000ae;

    @IdRes
    public static final int scrollView = 0x7f1000af;

    @IdRes
    public static final int scrollable = 0x7f10006d;

    @IdRes
    public static final int search = 0x7f100104;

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

    @IdRes
    public static final int select_dialog_listview = 0x7f1000cb;

    @IdRes
    public static final int selecteddevice = 0x7f1000f6;

    @IdRes
    public static final int selectionDetails = 0x7f100075;

    @IdRes
    public static final int send = 0x7f1003b7;

    @IdRes
    public static final int sender_lastname = 0x7f100193;

    @IdRes
    public static final int sender_name = 0x7f100191;

    @IdRes
    public static final int sendermob = 0x7f1002c0;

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

    @IdRes
    public static final int showCustom = 0x7f100013;

    @IdRes
    public static final int showHome = 0x7f100014;

    @IdRes
    public static final int showTitle = 0x7f100015;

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

    @IdRes
    public static final int snackbar_action = 0x7f1002ac;

    @IdRes
    public static final int snackbar_text = 0x7f1002ab;

    @IdRes
    public static final int snap = 0x7f10001b;

    @IdRes
    public static final int sp_Exp_Month = 0x7f10031b;

    @IdRes
    public static final int sp_Exp_Year = 0x7f10031d;

    @IdRes
    public static final int sp_bank = 0x7f10032c;

    @IdRes
    public static final int sp_cardType = 0x7f10032f;

    @IdRes
    public static final int sp_paymentType = 0x7f10032e;

    @IdRes
    public static final int spacer = 0x7f1000a8;

    @IdRes
    public static final int spinner1 = 0x7f10019f;

    @IdRes
    public static final int spinner2 = 0x7f10011f;

    @IdRes
    public static final int spinner_textView = 0x7f100294;

    @IdRes
    public static final int split_action_bar = 0x7f10000a;

    @IdRes
    public static final int src_atop = 0x7f10002b;

    @IdRes
    public static final int src_in = 0x7f10002c;

    @IdRes
    public static final int src_over = 0x7f10002d;

    @IdRes
    public static final int srno = 0x7f100391;

    @IdRes
    public static final int standard = 0x7f100058;

    @IdRes
    public static final int start = 0x7f100027;

    @IdRes
    public static final int startdate_cust_info = 0x7f10029d;

    @IdRes
    public static final int status = 0x7f100112;

    @IdRes
    public static final int status_bar_latest_event_content = 0x7f100361;

    @IdRes
    public static final int std_code = 0x7f10017f;

    @IdRes
    public static final int stop = 0x7f100343;

    @IdRes
    public static final int strict_sandbox = 0x7f100072;

    @IdRes
    public static final int submit = 0x7f10011b;

    @IdRes
    public static final int submit_area = 0x7f1000c8;

    @IdRes
    public static final int subtitle = 0x7f10033e;

    @IdRes
    public static final int success_on = 0x7f100301;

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

    @IdRes
    public static final int title = 0x7f1000a6;

    @IdRes
    public static final int title_bar = 0x7f100337;

    @IdRes
    public static final int title_template = 0x7f1000ab;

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

    @IdRes
    public static final int totalamount_fundtransfer = 0x7f1002f5;

    @IdRes
    public static final int totalbalance = 0x7f100106;

    @IdRes
    public static final int totalrecord = 0x7f100183;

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

    @IdRes
    public static final int tv_LH1 = 0x7f1001f1;

    @IdRes
    public static final int tv_RH1 = 0x7f100207;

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

    @IdRes
    public static final int tv_address = 0x7f100129;

    @IdRes
    public static final int tv_amount = 0x7f1000de;

    @IdRes
    public static final int tv_bank = 0x7f1001eb;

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
     * The numbered fields are not consecutive across the set. txtUidNumber1 to txtUidNumber4 are
     * 0x7f1001e6 to 0x7f1001e9, but txtUidNumber5 is 0x7f1002e4, and 0x7f1002e6 sits unused
     * between 6 and 7. A loop that computes txtUidNumber1 + i would reach 0x7f1001ea for i = 4 and
     * miss txtUidNumber5, so refer to each field by name.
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

    @IdRes
    public static final int valid = 0x7f10023a;

    @IdRes
    public static final int verify_acc = 0x7f1001d9;

    @IdRes
    public static final int verify_otp = 0x7f100306;

    @IdRes
    public static final int vertical = 0x7f100091;

    @IdRes
    public static final int viewDetails = 0x7f10013c;

    @IdRes
    public static final int viewMobileLayout = 0x7f1001a1;

    @IdRes
    public static final int view_offset_helper = 0x7f10000c;

    @IdRes
    public static final int view_pager = 0x7f1001a5;

    @IdRes
    public static final int view_separator = 0x7f1000d1;

    @IdRes
    public static final int view_verify = 0x7f10022d;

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

    @IdRes
    public static final int withdrawhist = 0x7f1003ca;

    @IdRes
    public static final int withhist = 0x7f1003d3;

    @IdRes
    public static final int wrap_content = 0x7f10001c;

    /**
     * As a worked example, 0x7f100354 splits into package 0x7f, type 0x10 and entry 0x0354 = 852.
     * Entry indexes fit in 16 bits, so one type holds at most 65,536 entries.
     */
    @IdRes
    public static final int wv_nb_screen = 0x7f100354;
  }
}
