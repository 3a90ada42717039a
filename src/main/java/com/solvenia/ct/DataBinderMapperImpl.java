/*
 * Maps each of this module's 81 data-binding layouts to its binding class, and answers the lookups
 * a DataBinderMapper must provide. A request to bind a layout first turns the R.layout id into a
 * small local number through INTERNAL_LAYOUT_ID_LOOKUP. getDataBinder then switches on that
 * number, checks the root view's tag against the one expected "layout/<name>_0" string and
 * constructs the matching binding class. getLayoutId runs the other way, from a tag string back to
 * the resource id, through InnerLayoutIdLookup, and convertBrIdToString turns a binding variable
 * id into its name through InnerBrLookup. collectDependencies returns three further mappers, and
 * every lookup here gives null or 0 rather than throwing when an id or tag simply is not
 * registered in this class.
 */
package com.solvenia.ct;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.solvenia.ct.databinding.ActivityAddEditSongMenuBindingImpl;
import com.solvenia.ct.databinding.ActivityAddMusicBindingImpl;
import com.solvenia.ct.databinding.ActivityExtractAudioBindingImpl;
import com.solvenia.ct.databinding.ActivityExtractFinishBindingImpl;
import com.solvenia.ct.databinding.ActivityExtractingBindingImpl;
import com.solvenia.ct.databinding.ActivityFeedbackBindingImpl;
import com.solvenia.ct.databinding.ActivityGuideBindingImpl;
import com.solvenia.ct.databinding.ActivityLockScreenPlayBindingImpl;
import com.solvenia.ct.databinding.ActivityLoginBindingImpl;
import com.solvenia.ct.databinding.ActivityMainBindingImpl;
import com.solvenia.ct.databinding.ActivityManageSongBindingImpl;
import com.solvenia.ct.databinding.ActivityManageSongMenuBindingImpl;
import com.solvenia.ct.databinding.ActivityOauthBindingImpl;
import com.solvenia.ct.databinding.ActivityPrivacySettingBindingImpl;
import com.solvenia.ct.databinding.ActivityRecommendVideoBindingImpl;
import com.solvenia.ct.databinding.ActivityScanResultBindingImpl;
import com.solvenia.ct.databinding.ActivitySearchBindingImpl;
import com.solvenia.ct.databinding.ActivitySelectVideoBindingImpl;
import com.solvenia.ct.databinding.ActivitySongMenuDetailBindingImpl;
import com.solvenia.ct.databinding.ActivitySplashAdBindingImpl;
import com.solvenia.ct.databinding.ActivitySplashBindingImpl;
import com.solvenia.ct.databinding.ActivityTimeCloseBindingImpl;
import com.solvenia.ct.databinding.ActivityTransparentLoginBindingImpl;
import com.solvenia.ct.databinding.ActivityVideoPreviewBindingImpl;
import com.solvenia.ct.databinding.ActivityVipBindingImpl;
import com.solvenia.ct.databinding.ActivityWebBindingImpl;
import com.solvenia.ct.databinding.DialogAddToSongMenuBindingImpl;
import com.solvenia.ct.databinding.DialogAgreementBindingImpl;
import com.solvenia.ct.databinding.DialogCommomEditBindingImpl;
import com.solvenia.ct.databinding.DialogDownloadBindingImpl;
import com.solvenia.ct.databinding.DialogEditSongInfoBindingImpl;
import com.solvenia.ct.databinding.DialogLyricsErrorBindingImpl;
import com.solvenia.ct.databinding.DialogLyricsSyncBindingImpl;
import com.solvenia.ct.databinding.DialogNewUserBindingImpl;
import com.solvenia.ct.databinding.DialogPermissionRequestBindingImpl;
import com.solvenia.ct.databinding.DialogPermissionTipsBindingImpl;
import com.solvenia.ct.databinding.DialogPlayListBindingImpl;
import com.solvenia.ct.databinding.DialogPlayMusicBindingImpl;
import com.solvenia.ct.databinding.DialogRewardTipBindingImpl;
import com.solvenia.ct.databinding.DialogSearchTipsBindingImpl;
import com.solvenia.ct.databinding.DialogSetRingtoneBindingImpl;
import com.solvenia.ct.databinding.DialogSetSongSortBindingImpl;
import com.solvenia.ct.databinding.DialogSongCoverBindingImpl;
import com.solvenia.ct.databinding.DialogSongListBindingImpl;
import com.solvenia.ct.databinding.DialogSongMoreActionBindingImpl;
import com.solvenia.ct.databinding.DialogSubscribeBindingImpl;
import com.solvenia.ct.databinding.DialogTimeCloseBindingImpl;
import com.solvenia.ct.databinding.FragmentAllVideoBindingImpl;
import com.solvenia.ct.databinding.FragmentHomeBindingImpl;
import com.solvenia.ct.databinding.FragmentLinkVideoBindingImpl;
import com.solvenia.ct.databinding.FragmentLyricBindingImpl;
import com.solvenia.ct.databinding.FragmentMainSongBindingImpl;
import com.solvenia.ct.databinding.FragmentMineBindingImpl;
import com.solvenia.ct.databinding.FragmentPlayBindingImpl;
import com.solvenia.ct.databinding.FragmentWebBindingImpl;
import com.solvenia.ct.databinding.FrangmetMainSongMenuBindingImpl;
import com.solvenia.ct.databinding.ItemAddToSongMenuBindingImpl;
import com.solvenia.ct.databinding.ItemAllVideoBindingImpl;
import com.solvenia.ct.databinding.ItemAudioFormatBindingImpl;
import com.solvenia.ct.databinding.ItemMainTabBindingImpl;
import com.solvenia.ct.databinding.ItemManageSongBindingImpl;
import com.solvenia.ct.databinding.ItemManageSongMenuBindingImpl;
import com.solvenia.ct.databinding.ItemMineBindingImpl;
import com.solvenia.ct.databinding.ItemPerImageBindingImpl;
import com.solvenia.ct.databinding.ItemPlayBindingImpl;
import com.solvenia.ct.databinding.ItemPlayListBindingImpl;
import com.solvenia.ct.databinding.ItemPlayVideoBindingImpl;
import com.solvenia.ct.databinding.ItemPrivacySetBindingImpl;
import com.solvenia.ct.databinding.ItemScanResultBindingImpl;
import com.solvenia.ct.databinding.ItemSearchBindingImpl;
import com.solvenia.ct.databinding.ItemSelectVideoListBindingImpl;
import com.solvenia.ct.databinding.ItemSelectVideoTabBindingImpl;
import com.solvenia.ct.databinding.ItemSetSongSortBindingImpl;
import com.solvenia.ct.databinding.ItemSongBindingImpl;
import com.solvenia.ct.databinding.ItemSongListBindingImpl;
import com.solvenia.ct.databinding.ItemSongMenuBindingImpl;
import com.solvenia.ct.databinding.ItemSongMoreActionBindingImpl;
import com.solvenia.ct.databinding.ItemTimeCloseBindingImpl;
import com.solvenia.ct.databinding.ItemVipBindingImpl;
import com.solvenia.ct.databinding.ItemVipFunctionBindingImpl;
import com.solvenia.ct.databinding.PopupSelectVideoBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Overrides five DataBinderMapper lookups, all declared final so a subclass cannot change them.
 * All state is held in static tables filled by static initializers, so instances carry no fields
 * of their own and any instance answers identically.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local numbers start at 1 and run without gaps to 81, one per layout in alphabetical order of
   * the layout name. Zero is kept free because SparseIntArray.get returns 0 for a missing key, and
   * getDataBinder reads 0 as "not registered here". The values must stay distinct, since two equal
   * constants would become duplicate case labels in the switch, which Java rejects at compile
   * time.
   */
  private static final int LAYOUT_ACTIVITYADDEDITSONGMENU = 1;

  private static final int LAYOUT_ACTIVITYADDMUSIC = 2;

  private static final int LAYOUT_ACTIVITYEXTRACTAUDIO = 3;

  private static final int LAYOUT_ACTIVITYEXTRACTFINISH = 4;

  private static final int LAYOUT_ACTIVITYEXTRACTING = 5;

  private static final int LAYOUT_ACTIVITYFEEDBACK = 6;

  private static final int LAYOUT_ACTIVITYGUIDE = 7;

  private static final int LAYOUT_ACTIVITYLOCKSCREENPLAY = 8;

  private static final int LAYOUT_ACTIVITYLOGIN = 9;

  /**
   * Used in the worked case inside getDataBinder: R.layout.activity_main is stored under 10, and
   * 10 selects the case that builds ActivityMainBindingImpl.
   */
  private static final int LAYOUT_ACTIVITYMAIN = 10;

  private static final int LAYOUT_ACTIVITYMANAGESONG = 11;

  private static final int LAYOUT_ACTIVITYMANAGESONGMENU = 12;

  private static final int LAYOUT_ACTIVITYOAUTH = 13;

  private static final int LAYOUT_ACTIVITYPRIVACYSETTING = 14;

  private static final int LAYOUT_ACTIVITYRECOMMENDVIDEO = 15;

  private static final int LAYOUT_ACTIVITYSCANRESULT = 16;

  private static final int LAYOUT_ACTIVITYSEARCH = 17;

  private static final int LAYOUT_ACTIVITYSELECTVIDEO = 18;

  private static final int LAYOUT_ACTIVITYSONGMENUDETAIL = 19;

  /**
   * activity_splash sorts before activity_splash_ad, so it takes 20 and the ad layout 21; the
   * numbers mean nothing beyond being unique and positive, and nothing outside this class reads
   * them.
   */
  private static final int LAYOUT_ACTIVITYSPLASH = 20;

  private static final int LAYOUT_ACTIVITYSPLASHAD = 21;

  private static final int LAYOUT_ACTIVITYTIMECLOSE = 22;

  private static final int LAYOUT_ACTIVITYTRANSPARENTLOGIN = 23;

  private static final int LAYOUT_ACTIVITYVIDEOPREVIEW = 24;

  private static final int LAYOUT_ACTIVITYVIP = 25;

  private static final int LAYOUT_ACTIVITYWEB = 26;

  /**
   * Names beginning with dialog_ take 27 through 47, continuing the same sequence; the grouping by
   * prefix follows only from the alphabetical order, and no code here treats one group differently
   * from another.
   */
  private static final int LAYOUT_DIALOGADDTOSONGMENU = 27;

  private static final int LAYOUT_DIALOGAGREEMENT = 28;

  private static final int LAYOUT_DIALOGCOMMOMEDIT = 29;

  private static final int LAYOUT_DIALOGDOWNLOAD = 30;

  private static final int LAYOUT_DIALOGEDITSONGINFO = 31;

  private static final int LAYOUT_DIALOGLYRICSERROR = 32;

  private static final int LAYOUT_DIALOGLYRICSSYNC = 33;

  private static final int LAYOUT_DIALOGNEWUSER = 34;

  private static final int LAYOUT_DIALOGPERMISSIONREQUEST = 35;

  private static final int LAYOUT_DIALOGPERMISSIONTIPS = 36;

  private static final int LAYOUT_DIALOGPLAYLIST = 37;

  private static final int LAYOUT_DIALOGPLAYMUSIC = 38;

  private static final int LAYOUT_DIALOGREWARDTIP = 39;

  private static final int LAYOUT_DIALOGSEARCHTIPS = 40;

  private static final int LAYOUT_DIALOGSETRINGTONE = 41;

  private static final int LAYOUT_DIALOGSETSONGSORT = 42;

  private static final int LAYOUT_DIALOGSONGCOVER = 43;

  private static final int LAYOUT_DIALOGSONGLIST = 44;

  private static final int LAYOUT_DIALOGSONGMOREACTION = 45;

  private static final int LAYOUT_DIALOGSUBSCRIBE = 46;

  private static final int LAYOUT_DIALOGTIMECLOSE = 47;

  /**
   * Names beginning with fragment_ take 48 through 55.
   */
  private static final int LAYOUT_FRAGMENTALLVIDEO = 48;

  private static final int LAYOUT_FRAGMENTHOME = 49;

  private static final int LAYOUT_FRAGMENTLINKVIDEO = 50;

  private static final int LAYOUT_FRAGMENTLYRIC = 51;

  private static final int LAYOUT_FRAGMENTMAINSONG = 52;

  private static final int LAYOUT_FRAGMENTMINE = 53;

  private static final int LAYOUT_FRAGMENTPLAY = 54;

  private static final int LAYOUT_FRAGMENTWEB = 55;

  /**
   * frangmet_main_song_menu sorts after every fragment_ name and before every item_ name, so it
   * sits at 56 between those two groups.
   */
  private static final int LAYOUT_FRANGMETMAINSONGMENU = 56;

  /**
   * Names beginning with item_ take 57 through 80, the largest group.
   */
  private static final int LAYOUT_ITEMADDTOSONGMENU = 57;

  private static final int LAYOUT_ITEMALLVIDEO = 58;

  private static final int LAYOUT_ITEMAUDIOFORMAT = 59;

  private static final int LAYOUT_ITEMMAINTAB = 60;

  private static final int LAYOUT_ITEMMANAGESONG = 61;

  private static final int LAYOUT_ITEMMANAGESONGMENU = 62;

  private static final int LAYOUT_ITEMMINE = 63;

  private static final int LAYOUT_ITEMPERIMAGE = 64;

  private static final int LAYOUT_ITEMPLAY = 65;

  private static final int LAYOUT_ITEMPLAYLIST = 66;

  private static final int LAYOUT_ITEMPLAYVIDEO = 67;

  private static final int LAYOUT_ITEMPRIVACYSET = 68;

  private static final int LAYOUT_ITEMSCANRESULT = 69;

  private static final int LAYOUT_ITEMSEARCH = 70;

  private static final int LAYOUT_ITEMSELECTVIDEOLIST = 71;

  private static final int LAYOUT_ITEMSELECTVIDEOTAB = 72;

  private static final int LAYOUT_ITEMSETSONGSORT = 73;

  private static final int LAYOUT_ITEMSONG = 74;

  private static final int LAYOUT_ITEMSONGLIST = 75;

  private static final int LAYOUT_ITEMSONGMENU = 76;

  private static final int LAYOUT_ITEMSONGMOREACTION = 77;

  private static final int LAYOUT_ITEMTIMECLOSE = 78;

  private static final int LAYOUT_ITEMVIP = 79;

  private static final int LAYOUT_ITEMVIPFUNCTION = 80;

  /**
   * The last number, 81, equals the layout count and the initial capacity given to both
   * INTERNAL_LAYOUT_ID_LOOKUP and InnerLayoutIdLookup.sKeys. A new layout would take 82, and those
   * capacities would then only be starting sizes that grow as needed.
   */
  private static final int LAYOUT_POPUPSELECTVIDEO = 81;

  /**
   * Keyed by R.layout resource id and valued by the local numbers above; a capacity of 81 holds
   * every entry without regrowing. SparseIntArray keeps keys in a sorted array and finds them by
   * binary search, so the large, scattered resource ids need no array indexed by id. Within this
   * class only the two getDataBinder overloads read it.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(81);

  static {
    // Each put pairs one resource id with one local number; if two resource ids were equal, the
    // later put would overwrite the earlier and one layout's case would become unreachable. A
    // layout listed here also needs a case in getDataBinder, or the lookup succeeds but the switch
    // falls through to return null.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.solvenia.ct.R.layout.activity_add_edit_song_menu, LAYOUT_ACTIVITYADDEDITSONGMENU);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.solvenia.ct.R.layout.activity_add_music, LAYOUT_ACTIVITYADDMUSIC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.solvenia.ct.R.layout.activity_extract_audio, LAYOUT_ACTIVITYEXTRACTAUDIO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.solvenia.ct.R.layout.activity_extract_finish, LAYOUT_ACTIVITYEXTRACTFINISH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.solvenia.ct.R.layout.activity_extracting, LAYOUT_ACTIVITYEXTRACTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.solvenia.ct.R.layout.activity_feedback, LAYOUT_ACTIVITYFEEDBACK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.solvenia.ct.R.layout.activity_guide, LAYOUT_ACTIVITYGUIDE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.solvenia.ct.R.layout.activity_lock_screen_play, LAYOUT_ACTIVITYLOCKSCREENPLAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.solvenia.ct.R.layout.activity_login, LAYOUT_ACTIVITYLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.solvenia.ct.R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.solvenia.ct.R.layout.activity_manage_song, LAYOUT_ACTIVITYMANAGESONG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.solvenia.ct.R.layout.activity_manage_song_menu, LAYOUT_ACTIVITYMANAGESONGMENU);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.solvenia.ct.R.layout.activity_oauth, LAYOUT_ACTIVITYOAUTH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.solvenia.ct.R.layout.activity_privacy_setting, LAYOUT_ACTIVITYPRIVACYSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.solvenia.ct.R.layout.activity_recommend_video, LAYOUT_ACTIVITYRECOMMENDVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.solvenia.ct.R.layout.activity_scan_result, LAYOUT_ACTIVITYSCANRESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.solvenia.ct.R.layout.activity_search, LAYOUT_ACTIVITYSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.solvenia.ct.R.layout.activity_select_video, LAYOUT_ACTIVITYSELECTVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.solvenia.ct.R.layout.activity_song_menu_detail, LAYOUT_ACTIVITYSONGMENUDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.solvenia.ct.R.layout.activity_splash, LAYOUT_ACTIVITYSPLASH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.solvenia.ct.R.layout.activity_splash_ad, LAYOUT_ACTIVITYSPLASHAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.solvenia.ct.R.layout.activity_time_close, LAYOUT_ACTIVITYTIMECLOSE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.solvenia.ct.R.layout.activity_transparent_login, LAYOUT_ACTIVITYTRANSPARENTLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.solvenia.ct.R.layout.activity_video_preview, LAYOUT_ACTIVITYVIDEOPREVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.solvenia.ct.R.layout.activity_vip, LAYOUT_ACTIVITYVIP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.solvenia.ct.R.layout.activity_web, LAYOUT_ACTIVITYWEB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.solvenia.ct.R.layout.dialog_add_to_song_menu, LAYOUT_DIALOGADDTOSONGMENU);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.solvenia.ct.R.layout.dialog_agreement, LAYOUT_DIALOGAGREEMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.solvenia.ct.R.layout.dialog_commom_edit, LAYOUT_DIALOGCOMMOMEDIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.solvenia.ct.R.layout.dialog_download, LAYOUT_DIALOGDOWNLOAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.solvenia.ct.R.layout.dialog_edit_song_info, LAYOUT_DIALOGEDITSONGINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.solvenia.ct.R.layout.dialog_lyrics_error, LAYOUT_DIALOGLYRICSERROR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.solvenia.ct.R.layout.dialog_lyrics_sync, LAYOUT_DIALOGLYRICSSYNC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.solvenia.ct.R.layout.dialog_new_user, LAYOUT_DIALOGNEWUSER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.solvenia.ct.R.layout.dialog_permission_request, LAYOUT_DIALOGPERMISSIONREQUEST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.solvenia.ct.R.layout.dialog_permission_tips, LAYOUT_DIALOGPERMISSIONTIPS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.solvenia.ct.R.layout.dialog_play_list, LAYOUT_DIALOGPLAYLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.solvenia.ct.R.layout.dialog_play_music, LAYOUT_DIALOGPLAYMUSIC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.solvenia.ct.R.layout.dialog_reward_tip, LAYOUT_DIALOGREWARDTIP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.solvenia.ct.R.layout.dialog_search_tips, LAYOUT_DIALOGSEARCHTIPS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.solvenia.ct.R.layout.dialog_set_ringtone, LAYOUT_DIALOGSETRINGTONE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.solvenia.ct.R.layout.dialog_set_song_sort, LAYOUT_DIALOGSETSONGSORT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.solvenia.ct.R.layout.dialog_song_cover, LAYOUT_DIALOGSONGCOVER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.solvenia.ct.R.layout.dialog_song_list, LAYOUT_DIALOGSONGLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.solvenia.ct.R.layout.dialog_song_more_action, LAYOUT_DIALOGSONGMOREACTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.solvenia.ct.R.layout.dialog_subscribe, LAYOUT_DIALOGSUBSCRIBE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.solvenia.ct.R.layout.dialog_time_close, LAYOUT_DIALOGTIMECLOSE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.solvenia.ct.R.layout.fragment_all_video, LAYOUT_FRAGMENTALLVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.solvenia.ct.R.layout.fragment_home, LAYOUT_FRAGMENTHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.solvenia.ct.R.layout.fragment_link_video, LAYOUT_FRAGMENTLINKVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.solvenia.ct.R.layout.fragment_lyric, LAYOUT_FRAGMENTLYRIC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.solvenia.ct.R.layout.fragment_main_song, LAYOUT_FRAGMENTMAINSONG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.solvenia.ct.R.layout.fragment_mine, LAYOUT_FRAGMENTMINE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.solvenia.ct.R.layout.fragment_play, LAYOUT_FRAGMENTPLAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.solvenia.ct.R.layout.fragment_web, LAYOUT_FRAGMENTWEB);
    // The resource name here, the tag literal in its switch case and the key in
    // InnerLayoutIdLookup must spell the layout identically, because every match in this class is
    // an exact string or integer comparison.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.solvenia.ct.R.layout.frangmet_main_song_menu, LAYOUT_FRANGMETMAINSONGMENU);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.solvenia.ct.R.layout.item_add_to_song_menu, LAYOUT_ITEMADDTOSONGMENU);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.solvenia.ct.R.layout.item_all_video, LAYOUT_ITEMALLVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.solvenia.ct.R.layout.item_audio_format, LAYOUT_ITEMAUDIOFORMAT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.solvenia.ct.R.layout.item_main_tab, LAYOUT_ITEMMAINTAB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.solvenia.ct.R.layout.item_manage_song, LAYOUT_ITEMMANAGESONG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.solvenia.ct.R.layout.item_manage_song_menu, LAYOUT_ITEMMANAGESONGMENU);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.solvenia.ct.R.layout.item_mine, LAYOUT_ITEMMINE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.solvenia.ct.R.layout.item_per_image, LAYOUT_ITEMPERIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.solvenia.ct.R.layout.item_play, LAYOUT_ITEMPLAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.solvenia.ct.R.layout.item_play_list, LAYOUT_ITEMPLAYLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.solvenia.ct.R.layout.item_play_video, LAYOUT_ITEMPLAYVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.solvenia.ct.R.layout.item_privacy_set, LAYOUT_ITEMPRIVACYSET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.solvenia.ct.R.layout.item_scan_result, LAYOUT_ITEMSCANRESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.solvenia.ct.R.layout.item_search, LAYOUT_ITEMSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.solvenia.ct.R.layout.item_select_video_list, LAYOUT_ITEMSELECTVIDEOLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.solvenia.ct.R.layout.item_select_video_tab, LAYOUT_ITEMSELECTVIDEOTAB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.solvenia.ct.R.layout.item_set_song_sort, LAYOUT_ITEMSETSONGSORT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.solvenia.ct.R.layout.item_song, LAYOUT_ITEMSONG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.solvenia.ct.R.layout.item_song_list, LAYOUT_ITEMSONGLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.solvenia.ct.R.layout.item_song_menu, LAYOUT_ITEMSONGMENU);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.solvenia.ct.R.layout.item_song_more_action, LAYOUT_ITEMSONGMOREACTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.solvenia.ct.R.layout.item_time_close, LAYOUT_ITEMTIMECLOSE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.solvenia.ct.R.layout.item_vip, LAYOUT_ITEMVIP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.solvenia.ct.R.layout.item_vip_function, LAYOUT_ITEMVIPFUNCTION);
    // Last of 81 entries, one for each LAYOUT_ constant. A layout left out of this block makes
    // getDataBinder return null for it even when a switch case exists, since its id would look up
    // as 0.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.solvenia.ct.R.layout.popup_select_video, LAYOUT_POPUPSELECTVIDEO);
  }

  /**
   * Returns the mappers this one depends on, so layouts and variable ids outside this module can
   * be resolved by them. Each call builds a new list holding new mapper instances; nothing is
   * cached between calls.
   */
  @Override
  public final List<DataBinderMapper> collectDependencies() {
    // Capacity 3 matches the three mappers added below, so the list never resizes while being
    // filled.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    // The androidx base-adapters mapper is added first; list order is the order of the add calls,
    // and the caller receives them in that order.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    // Each dependency resolves its own layouts; this class's getDataBinder recognizes only the 81
    // ids put into INTERNAL_LAYOUT_ID_LOOKUP and returns null for all others.
    result.add(new com.chad.library.DataBinderMapperImpl());
    result.add(new com.common.frame.DataBinderMapperImpl());
    return result;
  }

  /**
   * Builds the binding for a layout with a single root view. The resource id becomes a local
   * number; an unregistered id returns null, while a registered one needs a non-null tag on the
   * root that equals the layout's one expected string. Example: layoutId R.layout.item_song gives
   * 74, and a root tagged "layout/item_song_0" yields new ItemSongBindingImpl(view,
   * bindingComponent), whereas a root tagged "layout/item_song_list_0" throws
   * IllegalArgumentException naming item_song.
   */
  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    // SparseIntArray.get returns 0 for an id that was never put, which is why every local number
    // is at least 1 and the test below is "> 0".
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // For unregistered ids the method reaches return null without reading the view, so it cannot
    // throw on an untagged or null view; the view is dereferenced only on this branch.
    if(localizedLayoutId > 0) {
      // Only the root view's tag is read; tags on child views play no part in choosing the binding
      // class.
      final Object tag = view.getTag();
      // A registered layout whose root has no tag cannot be checked, so this fails loudly with a
      // RuntimeException; returning null here would look the same as an unregistered layout id.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case handles one local number and ends by returning or throwing, so no case falls
      // into the next; a local number without a case leaves the switch and reaches return null.
      switch(localizedLayoutId) {
        // Every case follows one pattern: call equals on the expected literal with the tag as
        // argument, so a tag that is not a String never matches, then either construct the binding
        // with (view, bindingComponent) or throw.
        case  LAYOUT_ACTIVITYADDEDITSONGMENU: {
          // String.equals is exact and case-sensitive, so "layout/activity_add_edit_song_menu"
          // without the _0 suffix, or with any letter in different case, does not match and falls
          // to the throw.
          if ("layout/activity_add_edit_song_menu_0".equals(tag)) {
            return new ActivityAddEditSongMenuBindingImpl(view, bindingComponent);
          }
          // The message names the expected layout and appends the received tag by string
          // concatenation, so a tag that is not a String still appears, through its toString().
          throw new IllegalArgumentException("The tag for activity_add_edit_song_menu is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYADDMUSIC: {
          if ("layout/activity_add_music_0".equals(tag)) {
            return new ActivityAddMusicBindingImpl(view, bindingComponent);
          }
          throw new IllegalArgumentException("The tag for activity_add_music is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYEXTRACTAUDIO: {
          if ("layout/activity_extract_audio_0".equals(tag)) {
            return new ActivityExtractAudioBindingImpl(view, bindingComponent);
          }
          throw new IllegalArgumentException("The tag for activity_extract_audio is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYEXTRACTFINISH: {
          if ("layout/activity_extract_finish_0".equals(tag)) {
            return new ActivityExtractFinishBindingImpl(view, bindingComponent);
          }
          throw new IllegalArgumentException("The tag for activity_extract_finish is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYEXTRACTING: {
          if ("layout/activity_extracting_0".equals(tag)) {
            return new ActivityExtractingBindingImpl(view, bindingComponent);
          }
          throw new IllegalArgumentException("The tag for activity_extracting is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFEEDBACK: {
          if ("layout/activity_feedback_0".equals(tag)) {
            return new ActivityFeedbackBindingImpl(view, bindingComponent);
          }
          throw new IllegalArgumentException("The tag for activity_feedback is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYGUIDE: {
          if ("layout/activity_guide_0".equals(tag)) {
            return new ActivityGuideBindingImpl(view, bindingComponent);
          }
          throw new IllegalArgumentException("The tag for activity_guide is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLOCKSCREENPLAY: {
          if ("layout/activity_lock_screen_play_0".equals(tag)) {
            return new ActivityLockScreenPlayBindingImpl(view, bindingComponent);
          }
          throw new IllegalArgumentException("The tag for activity_lock_screen_play is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLOGIN: {
          if ("layout/activity_login_0".equals(tag)) {
            return new ActivityLoginBindingImpl(view, bindingComponent);
          }
          throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
        }
        // Worked case: layoutId R.layout.activity_main is stored under 10, the switch lands here,
        // and only a root tagged "layout/activity_main_0" produces ActivityMainBindingImpl; any
        // other non-null tag throws with activity_main in the message.
        case  LAYOUT_ACTIVITYMAIN: {
          if ("layout/activity_main_0".equals(tag)) {
            return new ActivityMainBindingImpl(view, bindingComponent);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMANAGESONG: {
          if ("layout/activity_manage_song_0".equals(tag)) {
            return new ActivityManageSongBindingImpl(view, bindingComponent);
          }
          throw new IllegalArgumentException("The tag for activity_manage_song is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMANAGESONGMENU: {
          if ("layout/activity_manage_song_menu_0".equals(tag)) {
            return new ActivityManageSongMenuBindingImpl(view, bindingComponent);
          }
          throw new IllegalArgumentException("The tag for activity_manage_song_menu is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYOAUTH: {
          if ("layout/activity_oauth_0".equals(tag)) {
            return new ActivityOauthBindingImpl(view, bindingComponent);
          }
          throw new IllegalArgumentException("The tag for activity_oauth is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPRIVACYSETTING: {
          if ("layout/activity_privacy_setting_0".equals(tag)) {
            return new ActivityPrivacySettingBindingImpl(view, bindingComponent);
          }
          throw new IllegalArgumentException("The tag for activity_privacy_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYRECOMMENDVIDEO: {
          if ("layout/activity_recommend_video_0".equals(tag)) {
            return new ActivityRecommendVideoBindingImpl(view, bindingComponent);
          }
          throw new IllegalArgumentException("The tag for activity_recommend_video is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSCANRESULT: {
          if ("layout/activity_scan_result_0".equals(tag)) {
            return new ActivityScanResultBindingImpl(view, bindingComponent);
          }
          throw new IllegalArgumentException("The tag for activity_scan_result is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSEARCH: {
          if ("layout/activity_search_0".equals(tag)) {
            return new ActivitySearchBindingImpl(view, bindingComponent);
          }
          throw new IllegalArgumentException("The tag for activity_search is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSELECTVIDEO: {
          if ("layout/activity_select_video_0".equals(tag)) {
            return new ActivitySelectVideoBindingImpl(view, bindingComponent);
          }
          throw new IllegalArgumentException("The tag for activity_select_video is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSONGMENUDETAIL: {
          if ("layout/activity_song_menu_detail_0".equals(tag)) {
            return new ActivitySongMenuDetailBindingImpl(view, bindingComponent);
          }
          throw new IllegalArgumentException("The tag for activity_song_menu_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSPLASH: {
          if ("layout/activity_splash_0".equals(tag)) {
            return new ActivitySplashBindingImpl(view, bindingComponent);
          }
          throw new IllegalArgumentException("The tag for activity_splash is invalid. Received: " + tag);
        }
        // activity_splash and activity_splash_ad cannot be confused: each is reached by its own
        // local number, 20 or 21, and equals needs the whole string, so a root tagged
        // "layout/activity_splash_ad_0" passed with the activity_splash id is rejected in the case
        // for 20.
        case  LAYOUT_ACTIVITYSPLASHAD: {
          if ("layout/activity_splash_ad_0".equals(tag)) {
            return new ActivitySplashAdBindingImpl(view, bindingComponent);
          }
          throw new IllegalArgumentException("The tag for activity_splash_ad is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTIMECLOSE: {
          if ("layout/activity_time_close_0".equals(tag)) {
            return new ActivityTimeCloseBindingImpl(view, bindingComponent);
          }
          throw new IllegalArgumentException("The tag for activity_time_close is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTRANSPARENTLOGIN: {
          if ("layout/activity_transparent_login_0".equals(tag)) {
            return new ActivityTransparentLoginBindingImpl(view, bindingComponent);
          }
          throw new IllegalArgumentException("The tag for activity_transparent_login is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYVIDEOPREVIEW: {
          if ("layout/activity_video_preview_0".equals(tag)) {
            return new ActivityVideoPreviewBindingImpl(view, bindingComponent);
          }
          throw new IllegalArgumentException("The tag for activity_video_preview is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYVIP: {
          if ("layout/activity_vip_0".equals(tag)) {
            return new ActivityVipBindingImpl(view, bindingComponent);
          }
          throw new IllegalArgumentException("The tag for activity_vip is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWEB: {
          if ("layout/activity_web_0".equals(tag)) {
            return new ActivityWebBindingImpl(view, bindingComponent);
          }
          throw new IllegalArgumentException("The tag for activity_web is invalid. Received: " + tag);
        }
        // Dialog layouts go through the same single-view path; nothing in this method
        // distinguishes a dialog root from any other root view, only the local number, tag literal
        // and constructed class change.
        case  LAYOUT_DIALOGADDTOSONGMENU: {
          if ("layout/dialog_add_to_song_menu_0".equals(tag)) {
            return new DialogAddToSongMenuBindingImpl(view, bindingComponent);
          }
          throw new IllegalArgumentException("The tag for dialog_add_to_song_menu is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGAGREEMENT: {
          if ("layout/dialog_agreement_0".equals(tag)) {
            return new DialogAgreementBindingImpl(view, bindingComponent);
          }
          throw new IllegalArgumentException("The tag for dialog_agreement is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGCOMMOMEDIT: {
          if ("layout/dialog_commom_edit_0".equals(tag)) {
            return new DialogCommomEditBindingImpl(view, bindingComponent);
          }
          throw new IllegalArgumentException("The tag for dialog_commom_edit is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGDOWNLOAD: {
          if ("layout/dialog_download_0".equals(tag)) {
            return new DialogDownloadBindingImpl(view, bindingComponent);
          }
          throw new IllegalArgumentException("The tag for dialog_download is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGEDITSONGINFO: {
          if ("layout/dialog_edit_song_info_0".equals(tag)) {
            return new DialogEditSongInfoBindingImpl(view, bindingComponent);
          }
          throw new IllegalArgumentException("The tag for dialog_edit_song_info is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGLYRICSERROR: {
          if ("layout/dialog_lyrics_error_0".equals(tag)) {
            return new DialogLyricsErrorBindingImpl(view, bindingComponent);
          }
          throw new IllegalArgumentException("The tag for dialog_lyrics_error is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGLYRICSSYNC: {
          if ("layout/dialog_lyrics_sync_0".equals(tag)) {
            return new DialogLyricsSyncBindingImpl(view, bindingComponent);
          }
          throw new IllegalArgumentException("The tag for dialog_lyrics_sync is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGNEWUSER: {
          if ("layout/dialog_new_user_0".equals(tag)) {
            return new DialogNewUserBindingImpl(view, bindingComponent);
          }
          throw new IllegalArgumentException("The tag for dialog_new_user is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGPERMISSIONREQUEST: {
          if ("layout/dialog_permission_request_0".equals(tag)) {
            return new DialogPermissionRequestBindingImpl(view, bindingComponent);
          }
          throw new IllegalArgumentException("The tag for dialog_permission_request is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGPERMISSIONTIPS: {
          if ("layout/dialog_permission_tips_0".equals(tag)) {
            return new DialogPermissionTipsBindingImpl(view, bindingComponent);
          }
          throw new IllegalArgumentException("The tag for dialog_permission_tips is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGPLAYLIST: {
          if ("layout/dialog_play_list_0".equals(tag)) {
            return new DialogPlayListBindingImpl(view, bindingComponent);
          }
          throw new IllegalArgumentException("The tag for dialog_play_list is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGPLAYMUSIC: {
          if ("layout/dialog_play_music_0".equals(tag)) {
            return new DialogPlayMusicBindingImpl(view, bindingComponent);
          }
          throw new IllegalArgumentException("The tag for dialog_play_music is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGREWARDTIP: {
          if ("layout/dialog_reward_tip_0".equals(tag)) {
            return new DialogRewardTipBindingImpl(view, bindingComponent);
          }
          throw new IllegalArgumentException("The tag for dialog_reward_tip is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGSEARCHTIPS: {
          if ("layout/dialog_search_tips_0".equals(tag)) {
            return new DialogSearchTipsBindingImpl(view, bindingComponent);
          }
          throw new IllegalArgumentException("The tag for dialog_search_tips is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGSETRINGTONE: {
          if ("layout/dialog_set_ringtone_0".equals(tag)) {
            return new DialogSetRingtoneBindingImpl(view, bindingComponent);
          }
          throw new IllegalArgumentException("The tag for dialog_set_ringtone is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGSETSONGSORT: {
          if ("layout/dialog_set_song_sort_0".equals(tag)) {
            return new DialogSetSongSortBindingImpl(view, bindingComponent);
          }
          throw new IllegalArgumentException("The tag for dialog_set_song_sort is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGSONGCOVER: {
          if ("layout/dialog_song_cover_0".equals(tag)) {
            return new DialogSongCoverBindingImpl(view, bindingComponent);
          }
          throw new IllegalArgumentException("The tag for dialog_song_cover is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGSONGLIST: {
          if ("layout/dialog_song_list_0".equals(tag)) {
            return new DialogSongListBindingImpl(view, bindingComponent);
          }
          throw new IllegalArgumentException("The tag for dialog_song_list is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGSONGMOREACTION: {
          if ("layout/dialog_song_more_action_0".equals(tag)) {
            return new DialogSongMoreActionBindingImpl(view, bindingComponent);
          }
          throw new IllegalArgumentException("The tag for dialog_song_more_action is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGSUBSCRIBE: {
          if ("layout/dialog_subscribe_0".equals(tag)) {
            return new DialogSubscribeBindingImpl(view, bindingComponent);
          }
          throw new IllegalArgumentException("The tag for dialog_subscribe is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGTIMECLOSE: {
          if ("layout/dialog_time_close_0".equals(tag)) {
            return new DialogTimeCloseBindingImpl(view, bindingComponent);
          }
          throw new IllegalArgumentException("The tag for dialog_time_close is invalid. Received: " + tag);
        }
        // From here to the end of the switch the cases differ only in local number, tag literal
        // and binding class, so adding a layout means copying one case and changing those three
        // parts together.
        case  LAYOUT_FRAGMENTALLVIDEO: {
          if ("layout/fragment_all_video_0".equals(tag)) {
            return new FragmentAllVideoBindingImpl(view, bindingComponent);
          }
          throw new IllegalArgumentException("The tag for fragment_all_video is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHOME: {
          if ("layout/fragment_home_0".equals(tag)) {
            return new FragmentHomeBindingImpl(view, bindingComponent);
          }
          throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLINKVIDEO: {
          if ("layout/fragment_link_video_0".equals(tag)) {
            return new FragmentLinkVideoBindingImpl(view, bindingComponent);
          }
          throw new IllegalArgumentException("The tag for fragment_link_video is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLYRIC: {
          if ("layout/fragment_lyric_0".equals(tag)) {
            return new FragmentLyricBindingImpl(view, bindingComponent);
          }
          throw new IllegalArgumentException("The tag for fragment_lyric is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMAINSONG: {
          if ("layout/fragment_main_song_0".equals(tag)) {
            return new FragmentMainSongBindingImpl(view, bindingComponent);
          }
          throw new IllegalArgumentException("The tag for fragment_main_song is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMINE: {
          if ("layout/fragment_mine_0".equals(tag)) {
            return new FragmentMineBindingImpl(view, bindingComponent);
          }
          throw new IllegalArgumentException("The tag for fragment_mine is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPLAY: {
          if ("layout/fragment_play_0".equals(tag)) {
            return new FragmentPlayBindingImpl(view, bindingComponent);
          }
          throw new IllegalArgumentException("The tag for fragment_play is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTWEB: {
          if ("layout/fragment_web_0".equals(tag)) {
            return new FragmentWebBindingImpl(view, bindingComponent);
          }
          throw new IllegalArgumentException("The tag for fragment_web is invalid. Received: " + tag);
        }
        case  LAYOUT_FRANGMETMAINSONGMENU: {
          if ("layout/frangmet_main_song_menu_0".equals(tag)) {
            return new FrangmetMainSongMenuBindingImpl(view, bindingComponent);
          }
          throw new IllegalArgumentException("The tag for frangmet_main_song_menu is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMADDTOSONGMENU: {
          if ("layout/item_add_to_song_menu_0".equals(tag)) {
            return new ItemAddToSongMenuBindingImpl(view, bindingComponent);
          }
          throw new IllegalArgumentException("The tag for item_add_to_song_menu is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMALLVIDEO: {
          if ("layout/item_all_video_0".equals(tag)) {
            return new ItemAllVideoBindingImpl(view, bindingComponent);
          }
          throw new IllegalArgumentException("The tag for item_all_video is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMAUDIOFORMAT: {
          if ("layout/item_audio_format_0".equals(tag)) {
            return new ItemAudioFormatBindingImpl(view, bindingComponent);
          }
          throw new IllegalArgumentException("The tag for item_audio_format is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMAINTAB: {
          if ("layout/item_main_tab_0".equals(tag)) {
            return new ItemMainTabBindingImpl(view, bindingComponent);
          }
          throw new IllegalArgumentException("The tag for item_main_tab is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMANAGESONG: {
          if ("layout/item_manage_song_0".equals(tag)) {
            return new ItemManageSongBindingImpl(view, bindingComponent);
          }
          throw new IllegalArgumentException("The tag for item_manage_song is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMANAGESONGMENU: {
          if ("layout/item_manage_song_menu_0".equals(tag)) {
            return new ItemManageSongMenuBindingImpl(view, bindingComponent);
          }
          throw new IllegalArgumentException("The tag for item_manage_song_menu is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMINE: {
          if ("layout/item_mine_0".equals(tag)) {
            return new ItemMineBindingImpl(view, bindingComponent);
          }
          throw new IllegalArgumentException("The tag for item_mine is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPERIMAGE: {
          if ("layout/item_per_image_0".equals(tag)) {
            return new ItemPerImageBindingImpl(view, bindingComponent);
          }
          throw new IllegalArgumentException("The tag for item_per_image is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPLAY: {
          if ("layout/item_play_0".equals(tag)) {
            return new ItemPlayBindingImpl(view, bindingComponent);
          }
          throw new IllegalArgumentException("The tag for item_play is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPLAYLIST: {
          if ("layout/item_play_list_0".equals(tag)) {
            return new ItemPlayListBindingImpl(view, bindingComponent);
          }
          throw new IllegalArgumentException("The tag for item_play_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPLAYVIDEO: {
          if ("layout/item_play_video_0".equals(tag)) {
            return new ItemPlayVideoBindingImpl(view, bindingComponent);
          }
          throw new IllegalArgumentException("The tag for item_play_video is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPRIVACYSET: {
          if ("layout/item_privacy_set_0".equals(tag)) {
            return new ItemPrivacySetBindingImpl(view, bindingComponent);
          }
          throw new IllegalArgumentException("The tag for item_privacy_set is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSCANRESULT: {
          if ("layout/item_scan_result_0".equals(tag)) {
            return new ItemScanResultBindingImpl(view, bindingComponent);
          }
          throw new IllegalArgumentException("The tag for item_scan_result is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSEARCH: {
          if ("layout/item_search_0".equals(tag)) {
            return new ItemSearchBindingImpl(view, bindingComponent);
          }
          throw new IllegalArgumentException("The tag for item_search is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSELECTVIDEOLIST: {
          if ("layout/item_select_video_list_0".equals(tag)) {
            return new ItemSelectVideoListBindingImpl(view, bindingComponent);
          }
          throw new IllegalArgumentException("The tag for item_select_video_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSELECTVIDEOTAB: {
          if ("layout/item_select_video_tab_0".equals(tag)) {
            return new ItemSelectVideoTabBindingImpl(view, bindingComponent);
          }
          throw new IllegalArgumentException("The tag for item_select_video_tab is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSETSONGSORT: {
          if ("layout/item_set_song_sort_0".equals(tag)) {
            return new ItemSetSongSortBindingImpl(view, bindingComponent);
          }
          throw new IllegalArgumentException("The tag for item_set_song_sort is invalid. Received: " + tag);
        }
        // item_song (74) and item_song_list (75) share a prefix, but the full-equality test means
        // a root tagged for item_song_list passed with the item_song id throws rather than binding
        // ItemSongBindingImpl.
        case  LAYOUT_ITEMSONG: {
          if ("layout/item_song_0".equals(tag)) {
            return new ItemSongBindingImpl(view, bindingComponent);
          }
          throw new IllegalArgumentException("The tag for item_song is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSONGLIST: {
          if ("layout/item_song_list_0".equals(tag)) {
            return new ItemSongListBindingImpl(view, bindingComponent);
          }
          throw new IllegalArgumentException("The tag for item_song_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSONGMENU: {
          if ("layout/item_song_menu_0".equals(tag)) {
            return new ItemSongMenuBindingImpl(view, bindingComponent);
          }
          throw new IllegalArgumentException("The tag for item_song_menu is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSONGMOREACTION: {
          if ("layout/item_song_more_action_0".equals(tag)) {
            return new ItemSongMoreActionBindingImpl(view, bindingComponent);
          }
          throw new IllegalArgumentException("The tag for item_song_more_action is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMTIMECLOSE: {
          if ("layout/item_time_close_0".equals(tag)) {
            return new ItemTimeCloseBindingImpl(view, bindingComponent);
          }
          throw new IllegalArgumentException("The tag for item_time_close is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMVIP: {
          if ("layout/item_vip_0".equals(tag)) {
            return new ItemVipBindingImpl(view, bindingComponent);
          }
          throw new IllegalArgumentException("The tag for item_vip is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMVIPFUNCTION: {
          if ("layout/item_vip_function_0".equals(tag)) {
            return new ItemVipFunctionBindingImpl(view, bindingComponent);
          }
          throw new IllegalArgumentException("The tag for item_vip_function is invalid. Received: " + tag);
        }
        // Last case, for local number 81; any local number with no matching case exits the switch
        // and the method returns null.
        case  LAYOUT_POPUPSELECTVIDEO: {
          if ("layout/popup_select_video_0".equals(tag)) {
            return new PopupSelectVideoBindingImpl(view, bindingComponent);
          }
          throw new IllegalArgumentException("The tag for popup_select_video is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the resource id is not registered here, so its local number is 0, or when
    // a registered number has no case. The null carries no error; it only says this class has no
    // binding for the id.
    return null;
  }

  /**
   * Reverse lookup from a root-view tag string to its R.layout id. Example:
   * "layout/dialog_download_0" returns R.layout.dialog_download, and passing that id to
   * getDataBinder gives local number 30. Any string missing from the table, including one without
   * the _0 suffix, returns 0.
   */
  @Override
  public final int getLayoutId(String tag) {
    // InnerLayoutIdLookup is a nested static class, so its 81 entries are built on first access to
    // sKeys; a null tag returns before that access and so never triggers the build. HashMap would
    // accept a null key, but no entry uses one.
    if (tag == null) {
      return 0;
    }
    // The map holds boxed Integers, so an unknown tag gives null rather than a default value; the
    // result is checked before unboxing.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // Unboxing a null Integer would throw NullPointerException, hence the conditional. Android
    // never assigns 0 as a resource id, so 0 cannot be mistaken for a real layout.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Handles layouts bound from an array of root views. A null or empty array returns null; for a
   * registered layout the first view's tag must be non-null. After that check every path returns
   * null, so this overload never constructs a binding object.
   */
  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    // Guards the views[0] read below; without it an empty array would throw
    // ArrayIndexOutOfBoundsException.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same translation as the single-view overload, and 0 again means the id is not registered
    // here.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is read; the other views in the array are never inspected.
      final Object tag = views[0].getTag();
      // As in the single-view overload, a registered layout with an untagged first view throws
      // instead of returning null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Returned for unregistered ids and for registered ones whose first view carries a tag alike.
    return null;
  }

  /**
   * Turns a binding variable id into its name through InnerBrLookup.sKeys. Example: id 2 gives
   * "item" and id 5 gives "viewModel"; id 6, or any negative id, gives null because
   * SparseArray.get returns null for a missing key.
   */
  @Override
  public final String convertBrIdToString(int localId) {
    // The first call here initializes InnerBrLookup and fills its six entries; later calls read
    // the existing table.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Holds the id-to-name table for binding variables, used only by convertBrIdToString. As a
   * nested static class it is initialized on first access to sKeys, so the table is not built
   * until a name is first requested.
   */
  public static final class InnerBrLookup {
    /**
     * Capacity 6 matches the six entries below, whose keys are the dense ints 0 to 5.
     */
    public static final SparseArray<String> sKeys = new SparseArray<String>(6);

    static {
      // The six names are in ASCII order, and "_" sorts before every lowercase letter, so "_all"
      // takes 0 and the others follow from 1 upward.
      sKeys.put(0, "_all");
      // Each key must appear once; a second put under the same key would replace the first and
      // leave one name unreachable.
      sKeys.put(1, "isSelect");
      sKeys.put(2, "item");
      sKeys.put(3, "listener");
      sKeys.put(4, "privacyTitle");
      sKeys.put(5, "viewModel");
    }
  }

  /**
   * Tag-string to resource-id table used only by getLayoutId. Each key is "layout/", the resource
   * name and "_0", the same literal its switch case in getDataBinder compares against. The two
   * must be edited together, or a tag resolved here would then be rejected by getDataBinder with
   * IllegalArgumentException.
   */
  public static final class InnerLayoutIdLookup {
    /**
     * Initial capacity 81 rounds up to a 128-slot table, whose 0.75 load-factor threshold of 96 is
     * never reached by the 81 entries, so filling the map never resizes it.
     */
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(81);

    static {
      // Keys must be unique strings; HashMap.put on an existing key silently replaces the earlier
      // value, leaving one layout unreachable by tag.
      sKeys.put("layout/activity_add_edit_song_menu_0", com.solvenia.ct.R.layout.activity_add_edit_song_menu);
      sKeys.put("layout/activity_add_music_0", com.solvenia.ct.R.layout.activity_add_music);
      sKeys.put("layout/activity_extract_audio_0", com.solvenia.ct.R.layout.activity_extract_audio);
      sKeys.put("layout/activity_extract_finish_0", com.solvenia.ct.R.layout.activity_extract_finish);
      sKeys.put("layout/activity_extracting_0", com.solvenia.ct.R.layout.activity_extracting);
      sKeys.put("layout/activity_feedback_0", com.solvenia.ct.R.layout.activity_feedback);
      sKeys.put("layout/activity_guide_0", com.solvenia.ct.R.layout.activity_guide);
      sKeys.put("layout/activity_lock_screen_play_0", com.solvenia.ct.R.layout.activity_lock_screen_play);
      sKeys.put("layout/activity_login_0", com.solvenia.ct.R.layout.activity_login);
      sKeys.put("layout/activity_main_0", com.solvenia.ct.R.layout.activity_main);
      sKeys.put("layout/activity_manage_song_0", com.solvenia.ct.R.layout.activity_manage_song);
      sKeys.put("layout/activity_manage_song_menu_0", com.solvenia.ct.R.layout.activity_manage_song_menu);
      sKeys.put("layout/activity_oauth_0", com.solvenia.ct.R.layout.activity_oauth);
      sKeys.put("layout/activity_privacy_setting_0", com.solvenia.ct.R.layout.activity_privacy_setting);
      sKeys.put("layout/activity_recommend_video_0", com.solvenia.ct.R.layout.activity_recommend_video);
      sKeys.put("layout/activity_scan_result_0", com.solvenia.ct.R.layout.activity_scan_result);
      sKeys.put("layout/activity_search_0", com.solvenia.ct.R.layout.activity_search);
      sKeys.put("layout/activity_select_video_0", com.solvenia.ct.R.layout.activity_select_video);
      sKeys.put("layout/activity_song_menu_detail_0", com.solvenia.ct.R.layout.activity_song_menu_detail);
      sKeys.put("layout/activity_splash_0", com.solvenia.ct.R.layout.activity_splash);
      sKeys.put("layout/activity_splash_ad_0", com.solvenia.ct.R.layout.activity_splash_ad);
      sKeys.put("layout/activity_time_close_0", com.solvenia.ct.R.layout.activity_time_close);
      sKeys.put("layout/activity_transparent_login_0", com.solvenia.ct.R.layout.activity_transparent_login);
      sKeys.put("layout/activity_video_preview_0", com.solvenia.ct.R.layout.activity_video_preview);
      sKeys.put("layout/activity_vip_0", com.solvenia.ct.R.layout.activity_vip);
      sKeys.put("layout/activity_web_0", com.solvenia.ct.R.layout.activity_web);
      sKeys.put("layout/dialog_add_to_song_menu_0", com.solvenia.ct.R.layout.dialog_add_to_song_menu);
      sKeys.put("layout/dialog_agreement_0", com.solvenia.ct.R.layout.dialog_agreement);
      sKeys.put("layout/dialog_commom_edit_0", com.solvenia.ct.R.layout.dialog_commom_edit);
      sKeys.put("layout/dialog_download_0", com.solvenia.ct.R.layout.dialog_download);
      sKeys.put("layout/dialog_edit_song_info_0", com.solvenia.ct.R.layout.dialog_edit_song_info);
      sKeys.put("layout/dialog_lyrics_error_0", com.solvenia.ct.R.layout.dialog_lyrics_error);
      sKeys.put("layout/dialog_lyrics_sync_0", com.solvenia.ct.R.layout.dialog_lyrics_sync);
      sKeys.put("layout/dialog_new_user_0", com.solvenia.ct.R.layout.dialog_new_user);
      sKeys.put("layout/dialog_permission_request_0", com.solvenia.ct.R.layout.dialog_permission_request);
      sKeys.put("layout/dialog_permission_tips_0", com.solvenia.ct.R.layout.dialog_permission_tips);
      sKeys.put("layout/dialog_play_list_0", com.solvenia.ct.R.layout.dialog_play_list);
      sKeys.put("layout/dialog_play_music_0", com.solvenia.ct.R.layout.dialog_play_music);
      sKeys.put("layout/dialog_reward_tip_0", com.solvenia.ct.R.layout.dialog_reward_tip);
      sKeys.put("layout/dialog_search_tips_0", com.solvenia.ct.R.layout.dialog_search_tips);
      sKeys.put("layout/dialog_set_ringtone_0", com.solvenia.ct.R.layout.dialog_set_ringtone);
      sKeys.put("layout/dialog_set_song_sort_0", com.solvenia.ct.R.layout.dialog_set_song_sort);
      sKeys.put("layout/dialog_song_cover_0", com.solvenia.ct.R.layout.dialog_song_cover);
      sKeys.put("layout/dialog_song_list_0", com.solvenia.ct.R.layout.dialog_song_list);
      sKeys.put("layout/dialog_song_more_action_0", com.solvenia.ct.R.layout.dialog_song_more_action);
      sKeys.put("layout/dialog_subscribe_0", com.solvenia.ct.R.layout.dialog_subscribe);
      sKeys.put("layout/dialog_time_close_0", com.solvenia.ct.R.layout.dialog_time_close);
      sKeys.put("layout/fragment_all_video_0", com.solvenia.ct.R.layout.fragment_all_video);
      sKeys.put("layout/fragment_home_0", com.solvenia.ct.R.layout.fragment_home);
      sKeys.put("layout/fragment_link_video_0", com.solvenia.ct.R.layout.fragment_link_video);
      sKeys.put("layout/fragment_lyric_0", com.solvenia.ct.R.layout.fragment_lyric);
      sKeys.put("layout/fragment_main_song_0", com.solvenia.ct.R.layout.fragment_main_song);
      sKeys.put("layout/fragment_mine_0", com.solvenia.ct.R.layout.fragment_mine);
      sKeys.put("layout/fragment_play_0", com.solvenia.ct.R.layout.fragment_play);
      sKeys.put("layout/fragment_web_0", com.solvenia.ct.R.layout.fragment_web);
      sKeys.put("layout/frangmet_main_song_menu_0", com.solvenia.ct.R.layout.frangmet_main_song_menu);
      sKeys.put("layout/item_add_to_song_menu_0", com.solvenia.ct.R.layout.item_add_to_song_menu);
      sKeys.put("layout/item_all_video_0", com.solvenia.ct.R.layout.item_all_video);
      sKeys.put("layout/item_audio_format_0", com.solvenia.ct.R.layout.item_audio_format);
      sKeys.put("layout/item_main_tab_0", com.solvenia.ct.R.layout.item_main_tab);
      sKeys.put("layout/item_manage_song_0", com.solvenia.ct.R.layout.item_manage_song);
      sKeys.put("layout/item_manage_song_menu_0", com.solvenia.ct.R.layout.item_manage_song_menu);
      sKeys.put("layout/item_mine_0", com.solvenia.ct.R.layout.item_mine);
      sKeys.put("layout/item_per_image_0", com.solvenia.ct.R.layout.item_per_image);
      sKeys.put("layout/item_play_0", com.solvenia.ct.R.layout.item_play);
      sKeys.put("layout/item_play_list_0", com.solvenia.ct.R.layout.item_play_list);
      sKeys.put("layout/item_play_video_0", com.solvenia.ct.R.layout.item_play_video);
      sKeys.put("layout/item_privacy_set_0", com.solvenia.ct.R.layout.item_privacy_set);
      sKeys.put("layout/item_scan_result_0", com.solvenia.ct.R.layout.item_scan_result);
      sKeys.put("layout/item_search_0", com.solvenia.ct.R.layout.item_search);
      sKeys.put("layout/item_select_video_list_0", com.solvenia.ct.R.layout.item_select_video_list);
      sKeys.put("layout/item_select_video_tab_0", com.solvenia.ct.R.layout.item_select_video_tab);
      sKeys.put("layout/item_set_song_sort_0", com.solvenia.ct.R.layout.item_set_song_sort);
      // "layout/item_song_0" and "layout/item_song_list_0" are separate keys; HashMap matches by
      // whole-string equality, so the shared prefix never makes one resolve to the other.
      sKeys.put("layout/item_song_0", com.solvenia.ct.R.layout.item_song);
      sKeys.put("layout/item_song_list_0", com.solvenia.ct.R.layout.item_song_list);
      sKeys.put("layout/item_song_menu_0", com.solvenia.ct.R.layout.item_song_menu);
      sKeys.put("layout/item_song_more_action_0", com.solvenia.ct.R.layout.item_song_more_action);
      sKeys.put("layout/item_time_close_0", com.solvenia.ct.R.layout.item_time_close);
      sKeys.put("layout/item_vip_0", com.solvenia.ct.R.layout.item_vip);
      sKeys.put("layout/item_vip_function_0", com.solvenia.ct.R.layout.item_vip_function);
      // Last of 81 entries. Each value here must also be a key in INTERNAL_LAYOUT_ID_LOOKUP, or
      // getDataBinder returns null for the very id that getLayoutId has just produced.
      sKeys.put("layout/popup_select_video_0", com.solvenia.ct.R.layout.popup_select_video);
    }
  }
}
