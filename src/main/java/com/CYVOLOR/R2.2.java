package com.CYVOLOR;

import android.support.annotation.DimenRes;

// Scaled-dimension (sdp) resource identifiers, _284sdp through _600sdp.
public final class R2 {
    /**
     * Each id packs three fields, 0xPPTTEEEE: package byte 0x7f (the app's own resources), type
     * byte 0x0b (shared by every dimen here), and a 16-bit entry index. Only the entry index
     * changes from one constant to the next, rising by exactly one per line with no gaps.
     */
    public static final class dimen {
        /**
         * The first entry here has index 0x00d8 = 216, so lower-indexed dimens sort before
         * _284sdp. The last, _600sdp at 0x0238 = 568, gives 568 - 216 + 1 = 353 constants in this
         * block. Despite the class comment's range, the block also holds short names such as
         * _2sdp, _28sdp and _30sdp through _59sdp.
         */
        @DimenRes public static final int _284sdp=0x7f0b00d8;
        @DimenRes public static final int _285sdp=0x7f0b00d9;
        @DimenRes public static final int _286sdp=0x7f0b00da;
        @DimenRes public static final int _287sdp=0x7f0b00db;
        @DimenRes public static final int _288sdp=0x7f0b00dc;
        @DimenRes public static final int _289sdp=0x7f0b00dd;
        /**
         * Names are ordered as strings, not by their number. "_289sdp" sorts before "_28sdp"
         * because '9' precedes 's', so _28sdp (0x00de) sits between _289sdp (0x00dd) and _290sdp
         * (0x00df). Reordering these lines numerically would break the one-step index sequence.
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
        /**
         * _29sdp (0x00e9) follows _299sdp (0x00e8) for the same reason: at the third character '9'
         * precedes 's'.
         */
        @DimenRes public static final int _29sdp=0x7f0b00e9;
        /**
         * _2sdp comes after every name beginning "_2" followed by a digit, so it closes that run
         * at index 0x00ea and _300sdp starts at 0x00eb.
         */
        @DimenRes public static final int _2sdp=0x7f0b00ea;
        /**
         * These are static final int constants, so Java inlines each value into the classes that
         * read it. If these numbers change, every user must be recompiled; an old class file keeps
         * the old id.
         */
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
        /**
         * Each two-digit name _30sdp to _59sdp lands after its three-digit siblings, like _28sdp.
         * Here _30sdp (0x00f5) follows _309sdp (0x00f4).
         */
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
         * _3sdp (0x0159) is the last name starting with "_3", right before _400sdp (0x015a). _4sdp
         * and _5sdp below sit in the same way.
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
         * _4sdp is at 0x01c8, between _49sdp (0x01c7) and _500sdp (0x01c9).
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
        /**
         * Looking a dimen up by arithmetic on these ids (for example _50sdp + 1) does not give
         * _51sdp. The next index belongs to _510sdp, and _51sdp is at 0x01de. Always use the named
         * constant.
         */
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
         * _5sdp (0x0237) ends the "_5" run, so _600sdp follows it with the next index.
         */
        @DimenRes public static final int _5sdp=0x7f0b0237;
        /**
         * Every value must equal the id the resource table assigns to the dimen of the same name.
         * If one differs, getDimension and similar calls resolve to a different dimen or throw
         * Resources.NotFoundException when that id does not exist. Adding or removing a dimen
         * whose name sorts earlier moves every later index by one, so no value here can be
         * hand-edited by itself.
         */
        @DimenRes public static final int _600sdp=0x7f0b0238;
    }
}
