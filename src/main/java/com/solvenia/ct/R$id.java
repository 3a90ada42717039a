/*
 * Holds int identifiers for views, the keys that a lookup such as findViewById compares with the
 * id set on a view. Because each field is a constant expression, the values can serve as case
 * labels in a switch inside a click handler, and javac inlines them into the reading class, so a
 * changed number reaches that class only when it is recompiled. Similar names here are independent
 * keys: coordinatorLayout and coordinator_layout are 2131362020 and 2131362021, and a lookup with
 * one never returns a view tagged with the other.
 */
package com.solvenia.ct;

/**
 * Final, with only a private constructor, so the class serves as a static namespace: R$id.btnAdd
 * reads 2131361944 with no instance.
 */
public final class R$id {
    private R$id() {
    }

    /**
     * HORIZONTAL (2131361814), RING, SECTOR and VERTICAL (2131361841) have the same int type and
     * value range as the view ids below, so nothing at compile time keeps them out of a view
     * lookup.
     */
    public static final int HORIZONTAL = 2131361814;

    public static final int RING = 2131361823;

    public static final int SECTOR = 2131361824;

    public static final int VERTICAL = 2131361841;

    public static final int appBarLayout = 2131361912;

    public static final int banner = 2131361925;

    public static final int bar = 2131361926;

    public static final int btnAdd = 2131361944;

    public static final int btnLyric = 2131361946;

    public static final int btnQQ = 2131361948;

    public static final int btnWechat = 2131361949;

    /**
     * btn_back, btn_left, btn_next and btn_right (2131361950 to 2131361956) use a different naming
     * style from btnAdd and its neighbors but are the same kind of value; the naming style says
     * nothing about where the view is laid out.
     */
    public static final int btn_back = 2131361950;

    public static final int btn_left = 2131361954;

    public static final int btn_next = 2131361955;

    public static final int btn_right = 2131361956;

    public static final int btn_subscription = 2131361957;

    public static final int btn_watch = 2131361958;

    public static final int center = 2131361969;

    /**
     * checkBoxFast (2131361977) and checkBoxSlow (2131361978) are separate ids, so a switch that
     * handles both boxes needs a case for each value.
     */
    public static final int checkBoxFast = 2131361977;

    public static final int checkBoxSlow = 2131361978;

    public static final int check_box = 2131361979;

    /**
     * The cl ids run from clBottom at 2131361985 to clVip at 2131361997 without a hole, thirteen
     * values for thirteen fields.
     */
    public static final int clBottom = 2131361985;

    public static final int clContent = 2131361986;

    public static final int clCrop = 2131361987;

    public static final int clCustomTime = 2131361988;

    public static final int clLogin = 2131361989;

    public static final int clNotOpen = 2131361990;

    public static final int clPay = 2131361991;

    public static final int clPrice = 2131361992;

    public static final int clResult = 2131361993;

    public static final int clRoot = 2131361994;

    public static final int clTips = 2131361995;

    public static final int clTop = 2131361996;

    public static final int clVip = 2131361997;

    public static final int collapsingToolbarLayout = 2131362006;

    public static final int coordinatorLayout = 2131362020;

    /**
     * coordinator_layout is one above coordinatorLayout, as layout_ad is after layoutAd
     * (2131362272, 2131362273) and recycler_view after recyclerView (2131362470, 2131362471); each
     * pair names two distinct views, so code must use the field that matches the view it wants.
     */
    public static final int coordinator_layout = 2131362021;

    public static final int current = 2131362025;

    public static final int error = 2131362079;

    /**
     * etAuthor to etSongName cover 2131362080 to 2131362090, eleven consecutive values; a range
     * test over them would catch exactly these eleven today, but it would rest on a spacing the
     * class does not promise.
     */
    public static final int etAuthor = 2131362080;

    public static final int etCode = 2131362081;

    public static final int etContent = 2131362082;

    public static final int etDesc = 2131362083;

    public static final int etFileName = 2131362084;

    public static final int etInput = 2131362085;

    public static final int etName = 2131362086;

    public static final int etPhone = 2131362087;

    public static final int etSearch = 2131362088;

    public static final int etSingerName = 2131362089;

    public static final int etSongName = 2131362090;

    public static final int indicator = 2131362196;

    public static final int ivAliPay = 2131362202;

    public static final int ivArrow = 2131362203;

    public static final int ivArrows = 2131362204;

    public static final int ivBack = 2131362205;

    public static final int ivClear = 2131362206;

    public static final int ivClose = 2131362207;

    public static final int ivCover = 2131362208;

    public static final int ivDelete = 2131362209;

    /**
     * ivEmpty is 2131362211 after ivDelete at 2131362209, and ivPlay is 2131362221 after ivNext at
     * 2131362219, so the iv block has holes that no field here fills.
     */
    public static final int ivEmpty = 2131362211;

    public static final int ivExtractAudio = 2131362212;

    public static final int ivHeadImg = 2131362213;

    public static final int ivIcon = 2131362214;

    public static final int ivImage = 2131362215;

    public static final int ivLogo = 2131362216;

    public static final int ivLoop = 2131362217;

    public static final int ivMore = 2131362218;

    public static final int ivNext = 2131362219;

    public static final int ivPlay = 2131362221;

    public static final int ivPlayAll = 2131362222;

    public static final int ivPlayList = 2131362223;

    /**
     * ivPoint1 to ivPoint4 are 2131362224 to 2131362227; code that picks one by a page number p
     * from 0 to 3 should index an array of these four fields rather than add p to ivPoint1, since
     * only the field list, not the spacing, is fixed.
     */
    public static final int ivPoint1 = 2131362224;

    public static final int ivPoint2 = 2131362225;

    public static final int ivPoint3 = 2131362226;

    public static final int ivPoint4 = 2131362227;

    public static final int ivPrevious = 2131362228;

    public static final int ivQQ = 2131362229;

    public static final int ivSelect = 2131362230;

    public static final int ivSelectCustomTime = 2131362231;

    public static final int ivShare = 2131362232;

    public static final int ivSmile = 2131362233;

    public static final int ivSongCover = 2131362234;

    public static final int ivSongList = 2131362235;

    public static final int ivSort = 2131362236;

    /**
     * ivTab0 (2131362237) and ivTab1 (2131362238) count from zero while ivPoint1 counts from one,
     * so a loop that reuses one index for both is off by one.
     */
    public static final int ivTab0 = 2131362237;

    public static final int ivTab1 = 2131362238;

    public static final int ivVip = 2131362239;

    public static final int ivVipArrows = 2131362240;

    public static final int ivWechat = 2131362241;

    public static final int ivWechatPay = 2131362242;

    /**
     * iv_cover (2131362244) and ivCover (2131362208) are unrelated values despite the similar
     * names, and the same holds for iv_next against ivNext (2131362252 against 2131362219).
     */
    public static final int iv_cover = 2131362244;

    public static final int iv_cover_small = 2131362245;

    public static final int iv_guide = 2131362248;

    public static final int iv_logo_ad = 2131362250;

    /**
     * iv_next, iv_play_pause and iv_prev each have a _small partner, for example iv_play_pause at
     * 2131362257 and iv_play_pause_small at 2131362258; updating both views takes a call with each
     * value.
     */
    public static final int iv_next = 2131362252;

    public static final int iv_next_small = 2131362253;

    public static final int iv_play_pause = 2131362257;

    public static final int iv_play_pause_small = 2131362258;

    public static final int iv_prev = 2131362260;

    public static final int iv_prev_small = 2131362261;

    public static final int iv_sound = 2131362265;

    public static final int layoutAd = 2131362272;

    public static final int layout_ad = 2131362273;

    public static final int layout_private_agree = 2131362276;

    public static final int left = 2131362280;

    public static final int line = 2131362283;

    /**
     * The ll ids run from llAdd at 2131362291 to ll_control_small at 2131362311 with no holes,
     * twenty-one values for twenty-one fields.
     */
    public static final int llAdd = 2131362291;

    public static final int llAgreement = 2131362292;

    public static final int llAlarms = 2131362293;

    public static final int llAliPay = 2131362294;

    public static final int llCancel = 2131362295;

    public static final int llExternalFile = 2131362296;

    public static final int llFeedback = 2131362297;

    public static final int llLocalFile = 2131362298;

    public static final int llLocalVideoToAudio = 2131362299;

    public static final int llLogout = 2131362300;

    public static final int llLyricView = 2131362301;

    public static final int llMine = 2131362302;

    public static final int llOpenLockLyric = 2131362303;

    public static final int llRight = 2131362304;

    public static final int llRingTone = 2131362305;

    public static final int llSearch = 2131362306;

    public static final int llTips = 2131362307;

    public static final int llUserAgreement = 2131362308;

    public static final int llVideoToAudio = 2131362309;

    public static final int llWechatPay = 2131362310;

    public static final int ll_control_small = 2131362311;

    public static final int loading = 2131362318;

    public static final int lyricView = 2131362322;

    /**
     * negative (2131362398) and positive (2131362436) are 38 apart with other ids between them, so
     * a handler that tells them apart must compare against both fields.
     */
    public static final int negative = 2131362398;

    public static final int playPauseView = 2131362434;

    public static final int positive = 2131362436;

    /**
     * progress (2131362442) and progressBar (2131362443) are adjacent but distinct, and neither
     * equals R$attr.progress_img (2130969598) or R$drawable.progress_bar_circle (2131231181),
     * which are keys of another kind.
     */
    public static final int progress = 2131362442;

    public static final int progressBar = 2131362443;

    public static final int rangeBar = 2131362466;

    public static final int recyclerView = 2131362470;

    public static final int recycler_view = 2131362471;

    public static final int right = 2131362475;

    public static final int root = 2131362480;

    public static final int rvAudioBitRate = 2131362490;

    public static final int rvAudioFormat = 2131362491;

    public static final int rvMemberRights = 2131362492;

    public static final int rvPlayList = 2131362493;

    public static final int rvTab = 2131362494;

    public static final int rvVip = 2131362495;

    public static final int sbTogetherPlay = 2131362499;

    public static final int scrollView = 2131362505;

    public static final int seekBar = 2131362531;

    public static final int space = 2131362556;

    public static final int splash_container = 2131362563;

    public static final int surface_container = 2131362594;

    public static final int swipeBack = 2131362596;

    public static final int thumb = 2131362629;

    public static final int thumbImage = 2131362630;

    public static final int title = 2131362633;

    public static final int toolbar = 2131362639;

    public static final int topBg = 2131362641;

    public static final int total = 2131362645;

    /**
     * The tv block spans tvAdd at 2131362667 to tvZeroPurchase at 2131362775, with one hole at
     * 2131362683 between tvButton2 and tvCancel and another at 2131362685 before tvContent, so its
     * 109 numbers hold 107 fields.
     */
    public static final int tvAdd = 2131362667;

    public static final int tvAddAllMusic = 2131362668;

    public static final int tvAddMusic = 2131362669;

    public static final int tvAddNextPlay = 2131362670;

    public static final int tvAddSongMenu = 2131362671;

    public static final int tvAddToSongMenu = 2131362672;

    public static final int tvAllSelect = 2131362673;

    public static final int tvAllSongNum = 2131362674;

    public static final int tvAttr = 2131362675;

    public static final int tvAudioBitRate = 2131362676;

    public static final int tvAudioFormat = 2131362677;

    public static final int tvAuthor = 2131362678;

    public static final int tvAuthorTitle = 2131362679;

    public static final int tvBackHome = 2131362680;

    public static final int tvButton1 = 2131362681;

    public static final int tvButton2 = 2131362682;

    public static final int tvCancel = 2131362684;

    public static final int tvContent = 2131362686;

    public static final int tvContinueExtract = 2131362687;

    public static final int tvCount = 2131362688;

    public static final int tvCreateEnjoyMusic = 2131362689;

    public static final int tvDate = 2131362690;

    public static final int tvDelete = 2131362691;

    public static final int tvDesc = 2131362692;

    public static final int tvDuration = 2131362693;

    public static final int tvEdit = 2131362694;

    public static final int tvEditSongMenu = 2131362695;

    /**
     * tvEndTime, tvEndTimeAdd and tvEndTimeMinus (2131362696 to 2131362698) mirror tvStartTime and
     * its Add and Minus ids (2131362751 to 2131362753); because the two triples lie 55 apart, a
     * handler shared by both must list all six values.
     */
    public static final int tvEndTime = 2131362696;

    public static final int tvEndTimeAdd = 2131362697;

    public static final int tvEndTimeMinus = 2131362698;

    public static final int tvExperienceTips = 2131362699;

    public static final int tvExtractAudio = 2131362700;

    public static final int tvExtractPercent = 2131362701;

    public static final int tvExtractText = 2131362702;

    public static final int tvFileNameTitle = 2131362703;

    public static final int tvGetCode = 2131362704;

    public static final int tvGetFile = 2131362705;

    public static final int tvLimitTime = 2131362706;

    public static final int tvLogin = 2131362707;

    public static final int tvLoop = 2131362708;

    public static final int tvLyricsError = 2131362709;

    public static final int tvLyricsNoSync = 2131362710;

    public static final int tvMemberRights = 2131362711;

    public static final int tvMinus = 2131362712;

    public static final int tvMultiSelect = 2131362713;

    public static final int tvName = 2131362714;

    public static final int tvNum = 2131362715;

    public static final int tvNumber = 2131362716;

    public static final int tvOpen = 2131362717;

    public static final int tvOtherNumber = 2131362718;

    public static final int tvPath = 2131362719;

    public static final int tvPayAgree = 2131362720;

    public static final int tvPlayCount = 2131362721;

    public static final int tvPlayName = 2131362722;

    public static final int tvPrice = 2131362723;

    public static final int tvPrivacyPolicy = 2131362724;

    public static final int tvRecommend = 2131362725;

    public static final int tvRescan = 2131362726;

    public static final int tvReverse = 2131362727;

    public static final int tvSave = 2131362728;

    public static final int tvScan = 2131362729;

    public static final int tvScanResult = 2131362730;

    public static final int tvSearch = 2131362731;

    public static final int tvSecondTitle = 2131362732;

    public static final int tvSeconds = 2131362733;

    public static final int tvSelectSong = 2131362734;

    public static final int tvSetRing = 2131362735;

    public static final int tvShareWechat = 2131362736;

    public static final int tvSign = 2131362737;

    public static final int tvSignature = 2131362738;

    public static final int tvSingerName = 2131362739;

    public static final int tvSingerTitle = 2131362740;

    public static final int tvSize = 2131362741;

    public static final int tvSkip = 2131362742;

    public static final int tvSlide = 2131362743;

    public static final int tvSongMenuName = 2131362744;

    public static final int tvSongMenuNum = 2131362745;

    public static final int tvSongName = 2131362746;

    public static final int tvSongNameTitle = 2131362747;

    public static final int tvSongNum = 2131362748;

    public static final int tvSort = 2131362749;

    public static final int tvStartExtract = 2131362750;

    public static final int tvStartTime = 2131362751;

    public static final int tvStartTimeAdd = 2131362752;

    public static final int tvStartTimeMinus = 2131362753;

    public static final int tvSubTitle = 2131362754;

    public static final int tvSubscribe = 2131362755;

    public static final int tvSure = 2131362756;

    public static final int tvThirdParty = 2131362757;

    public static final int tvTime = 2131362758;

    public static final int tvTime1 = 2131362759;

    public static final int tvTime2 = 2131362760;

    public static final int tvTips = 2131362761;

    public static final int tvTips1 = 2131362762;

    public static final int tvTips2 = 2131362763;

    public static final int tvTips3 = 2131362764;

    public static final int tvTitle = 2131362765;

    public static final int tvToVip = 2131362766;

    public static final int tvTop = 2131362767;

    public static final int tvUpdate = 2131362768;

    public static final int tvUseTips = 2131362769;

    public static final int tvUserAgreement = 2131362770;

    public static final int tvUserName = 2131362771;

    public static final int tvVideoTutorial = 2131362772;

    public static final int tvVipTips = 2131362773;

    public static final int tvWantLyrics = 2131362774;

    public static final int tvZeroPurchase = 2131362775;

    /**
     * tv_author and tv_title also have _small partners, tv_author_small at 2131362783 and
     * tv_title_small at 2131362807, and each view of a pair must be updated through its own id.
     */
    public static final int tv_author = 2131362782;

    public static final int tv_author_small = 2131362783;

    public static final int tv_cancel = 2131362784;

    public static final int tv_confirm = 2131362785;

    public static final int tv_content = 2131362786;

    public static final int tv_desc = 2131362791;

    public static final int tv_private_agree = 2131362800;

    public static final int tv_tips = 2131362805;

    public static final int tv_title = 2131362806;

    public static final int tv_title_small = 2131362807;

    public static final int videoBar = 2131362842;

    public static final int videoPlayer = 2131362843;

    public static final int viewPager = 2131362848;

    public static final int viewPager2 = 2131362849;

    public static final int view_bottom = 2131362851;

    public static final int web_view = 2131362865;

    public static final int xpopup_divider = 2131362879;

    public static final int xpopup_divider_h = 2131362880;

}
