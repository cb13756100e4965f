/*
 * Builds the right data binding object for an inflated layout, and answers the reverse lookups the
 * data binding runtime asks a mapper for. getDataBinder first turns a layout resource id into a
 * dense internal number from 1 to 66 through INTERNAL_LAYOUT_ID_LOOKUP. It then hands that number
 * to one of two switch methods, chosen in blocks of 50. There the root view's tag string must
 * equal the text written for that layout before the matching BindingImpl is constructed.
 * getLayoutId goes the other way, from a tag string back to the resource id through
 * InnerLayoutIdLookup, and convertBrIdToString turns small variable ids into names through
 * InnerBrLookup. All three tables are static, filled once during class initialization and only
 * read afterwards, so a new layout needs a constant, a lookup entry, a switch case and a tag entry
 * that agree.
 */
package com.telravex.healthcheck;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.telravex.healthcheck.databinding.ActivityAccountLogoutBindingImpl;
import com.telravex.healthcheck.databinding.ActivityAgreementBindingImpl;
import com.telravex.healthcheck.databinding.ActivityBleTempVerBindingImpl;
import com.telravex.healthcheck.databinding.ActivityBpSearchBindingImpl;
import com.telravex.healthcheck.databinding.ActivityBpVerBindingImpl;
import com.telravex.healthcheck.databinding.ActivityChangePasswordBindingImpl;
import com.telravex.healthcheck.databinding.ActivityChooseSexBindingImpl;
import com.telravex.healthcheck.databinding.ActivityCompleteInfoBindingImpl;
import com.telravex.healthcheck.databinding.ActivityDataExBindingImpl;
import com.telravex.healthcheck.databinding.ActivityEcgSearchBindingImpl;
import com.telravex.healthcheck.databinding.ActivityEcgVerBindingImpl;
import com.telravex.healthcheck.databinding.ActivityEquipmentSearchBindingImpl;
import com.telravex.healthcheck.databinding.ActivityGoodsUseGuideBindingImpl;
import com.telravex.healthcheck.databinding.ActivityHelpCenterBindingImpl;
import com.telravex.healthcheck.databinding.ActivityHelpContentBindingImpl;
import com.telravex.healthcheck.databinding.ActivityInputInfoBindingImpl;
import com.telravex.healthcheck.databinding.ActivityLoginWhithPasswordBindingImpl;
import com.telravex.healthcheck.databinding.ActivityLoginWhithVerifyBindingImpl;
import com.telravex.healthcheck.databinding.ActivityLogoutVerifyBindingImpl;
import com.telravex.healthcheck.databinding.ActivityMainBindingImpl;
import com.telravex.healthcheck.databinding.ActivityNewMemberBindingImpl;
import com.telravex.healthcheck.databinding.ActivityO2SerachBindingImpl;
import com.telravex.healthcheck.databinding.ActivityO2VerBindingImpl;
import com.telravex.healthcheck.databinding.ActivityQrBarScanBindingImpl;
import com.telravex.healthcheck.databinding.ActivityReportyBindingImpl;
import com.telravex.healthcheck.databinding.ActivitySettingBindingImpl;
import com.telravex.healthcheck.databinding.ActivitySureOrderBindingImpl;
import com.telravex.healthcheck.databinding.ActivityUserHistoryBindingImpl;
import com.telravex.healthcheck.databinding.ActivityWebContentBindingImpl;
import com.telravex.healthcheck.databinding.ActivityWelcomeBindingImpl;
import com.telravex.healthcheck.databinding.AddDeviceGuidePageBindingImpl;
import com.telravex.healthcheck.databinding.DialogBottomCallBindingImpl;
import com.telravex.healthcheck.databinding.DialogBottomChooseBindingImpl;
import com.telravex.healthcheck.databinding.DialogBottomChooseTimeBindingImpl;
import com.telravex.healthcheck.databinding.DialogBottomCustomizeTimeBindingImpl;
import com.telravex.healthcheck.databinding.DialogBottomEquipmentBindingImpl;
import com.telravex.healthcheck.databinding.DialogExitBindingImpl;
import com.telravex.healthcheck.databinding.DialogLogisticsBindingImpl;
import com.telravex.healthcheck.databinding.DialogPrivacyBindingImpl;
import com.telravex.healthcheck.databinding.DialogScanErrorResultBindingImpl;
import com.telravex.healthcheck.databinding.DialogScanTrueResultBindingImpl;
import com.telravex.healthcheck.databinding.DialogSureNoBindingImpl;
import com.telravex.healthcheck.databinding.DialogSwitchUserBindingImpl;
import com.telravex.healthcheck.databinding.DialogSwitchUserTipsBindingImpl;
import com.telravex.healthcheck.databinding.DialogWarnBindingImpl;
import com.telravex.healthcheck.databinding.FragmentHistoryBindingImpl;
import com.telravex.healthcheck.databinding.FragmentHomeBindingImpl;
import com.telravex.healthcheck.databinding.FragmentMineBindingImpl;
import com.telravex.healthcheck.databinding.FragmentUserHistoryBindingImpl;
import com.telravex.healthcheck.databinding.GuideHighlightSwitchUserBindingImpl;
import com.telravex.healthcheck.databinding.GuidePage1BindingImpl;
import com.telravex.healthcheck.databinding.GuideScanBindingImpl;
import com.telravex.healthcheck.databinding.IncludeToolbarBindingImpl;
import com.telravex.healthcheck.databinding.ItemBottomEquipmentBindingImpl;
import com.telravex.healthcheck.databinding.ItemChooseTimeBindingImpl;
import com.telravex.healthcheck.databinding.ItemEquipmentBindingImpl;
import com.telravex.healthcheck.databinding.ItemGoodsDetailImgBindingImpl;
import com.telravex.healthcheck.databinding.ItemMemberBindingImpl;
import com.telravex.healthcheck.databinding.ItemOrderEmptyBindingImpl;
import com.telravex.healthcheck.databinding.ItemSearchBleBindingImpl;
import com.telravex.healthcheck.databinding.ItemSearchEcgBindingImpl;
import com.telravex.healthcheck.databinding.ItemSwitchUserBindingImpl;
import com.telravex.healthcheck.databinding.MarkBleTempBindingImpl;
import com.telravex.healthcheck.databinding.MarkBloodO2BindingImpl;
import com.telravex.healthcheck.databinding.MarkBloodPressureBindingImpl;
import com.telravex.healthcheck.databinding.MarkEcgBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Declares no instance fields; every method reads only the static tables, so any two instances
 * give identical answers for the same arguments.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Internal ids run densely from 1 to 66 in the alphabetical order of the layout names. 0 is
   * never used, because SparseIntArray.get returns 0 for a key it does not hold, and getDataBinder
   * reads that 0 as "not in this table". The value also picks the switch method: ids 1 to 50 go to
   * internalGetViewDataBinding0 and 51 to 66 go to internalGetViewDataBinding1.
   */
  private static final int LAYOUT_ACTIVITYACCOUNTLOGOUT = 1;

  private static final int LAYOUT_ACTIVITYAGREEMENT = 2;

  private static final int LAYOUT_ACTIVITYBLETEMPVER = 3;

  private static final int LAYOUT_ACTIVITYBPSEARCH = 4;

  private static final int LAYOUT_ACTIVITYBPVER = 5;

  private static final int LAYOUT_ACTIVITYCHANGEPASSWORD = 6;

  private static final int LAYOUT_ACTIVITYCHOOSESEX = 7;

  private static final int LAYOUT_ACTIVITYCOMPLETEINFO = 8;

  private static final int LAYOUT_ACTIVITYDATAEX = 9;

  private static final int LAYOUT_ACTIVITYECGSEARCH = 10;

  private static final int LAYOUT_ACTIVITYECGVER = 11;

  private static final int LAYOUT_ACTIVITYEQUIPMENTSEARCH = 12;

  private static final int LAYOUT_ACTIVITYGOODSUSEGUIDE = 13;

  private static final int LAYOUT_ACTIVITYHELPCENTER = 14;

  private static final int LAYOUT_ACTIVITYHELPCONTENT = 15;

  private static final int LAYOUT_ACTIVITYINPUTINFO = 16;

  private static final int LAYOUT_ACTIVITYLOGINWHITHPASSWORD = 17;

  private static final int LAYOUT_ACTIVITYLOGINWHITHVERIFY = 18;

  private static final int LAYOUT_ACTIVITYLOGOUTVERIFY = 19;

  private static final int LAYOUT_ACTIVITYMAIN = 20;

  private static final int LAYOUT_ACTIVITYNEWMEMBER = 21;

  private static final int LAYOUT_ACTIVITYO2SERACH = 22;

  private static final int LAYOUT_ACTIVITYO2VER = 23;

  private static final int LAYOUT_ACTIVITYQRBARSCAN = 24;

  private static final int LAYOUT_ACTIVITYREPORTY = 25;

  private static final int LAYOUT_ACTIVITYSETTING = 26;

  private static final int LAYOUT_ACTIVITYSUREORDER = 27;

  private static final int LAYOUT_ACTIVITYUSERHISTORY = 28;

  private static final int LAYOUT_ACTIVITYWEBCONTENT = 29;

  private static final int LAYOUT_ACTIVITYWELCOME = 30;

  private static final int LAYOUT_ADDDEVICEGUIDEPAGE = 31;

  private static final int LAYOUT_DIALOGBOTTOMCALL = 32;

  private static final int LAYOUT_DIALOGBOTTOMCHOOSE = 33;

  private static final int LAYOUT_DIALOGBOTTOMCHOOSETIME = 34;

  private static final int LAYOUT_DIALOGBOTTOMCUSTOMIZETIME = 35;

  private static final int LAYOUT_DIALOGBOTTOMEQUIPMENT = 36;

  private static final int LAYOUT_DIALOGEXIT = 37;

  private static final int LAYOUT_DIALOGLOGISTICS = 38;

  private static final int LAYOUT_DIALOGPRIVACY = 39;

  private static final int LAYOUT_DIALOGSCANERRORRESULT = 40;

  private static final int LAYOUT_DIALOGSCANTRUERESULT = 41;

  private static final int LAYOUT_DIALOGSURENO = 42;

  private static final int LAYOUT_DIALOGSWITCHUSER = 43;

  private static final int LAYOUT_DIALOGSWITCHUSERTIPS = 44;

  private static final int LAYOUT_DIALOGWARN = 45;

  private static final int LAYOUT_FRAGMENTHISTORY = 46;

  private static final int LAYOUT_FRAGMENTHOME = 47;

  private static final int LAYOUT_FRAGMENTMINE = 48;

  private static final int LAYOUT_FRAGMENTUSERHISTORY = 49;

  /**
   * Last id handled by internalGetViewDataBinding0: (50 - 1) / 50 is 0 in integer division.
   */
  private static final int LAYOUT_GUIDEHIGHLIGHTSWITCHUSER = 50;

  /**
   * First id of the second block: (51 - 1) / 50 is 1. Renumbering a layout across this boundary
   * means moving its case to the other switch method as well.
   */
  private static final int LAYOUT_GUIDEPAGE1 = 51;

  private static final int LAYOUT_GUIDESCAN = 52;

  private static final int LAYOUT_INCLUDETOOLBAR = 53;

  private static final int LAYOUT_ITEMBOTTOMEQUIPMENT = 54;

  private static final int LAYOUT_ITEMCHOOSETIME = 55;

  private static final int LAYOUT_ITEMEQUIPMENT = 56;

  private static final int LAYOUT_ITEMGOODSDETAILIMG = 57;

  private static final int LAYOUT_ITEMMEMBER = 58;

  private static final int LAYOUT_ITEMORDEREMPTY = 59;

  private static final int LAYOUT_ITEMSEARCHBLE = 60;

  private static final int LAYOUT_ITEMSEARCHECG = 61;

  private static final int LAYOUT_ITEMSWITCHUSER = 62;

  private static final int LAYOUT_MARKBLETEMP = 63;

  private static final int LAYOUT_MARKBLOODO2 = 64;

  private static final int LAYOUT_MARKBLOODPRESSURE = 65;

  /**
   * Highest id. It equals the number of entries and the capacity given to
   * INTERNAL_LAYOUT_ID_LOOKUP and InnerLayoutIdLookup.sKeys.
   */
  private static final int LAYOUT_MARKECG = 66;

  /**
   * Keys are the R.layout resource ids, which are large and scattered; values are the dense
   * internal ids above. SparseIntArray stores both as plain ints without boxing and finds a key by
   * binary search, at most seven comparisons for 66 keys. The capacity of 66 lets the static block
   * fill it without growing.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(66);

  static {
    // Runs once when the class is initialized, before any method can read the table. Each line
    // pairs a layout resource with its internal constant. If a layout is left out here,
    // getDataBinder returns null for it even though a case for it exists in a switch method.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_account_logout, LAYOUT_ACTIVITYACCOUNTLOGOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_agreement, LAYOUT_ACTIVITYAGREEMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_ble_temp_ver, LAYOUT_ACTIVITYBLETEMPVER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_bp_search, LAYOUT_ACTIVITYBPSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_bp_ver, LAYOUT_ACTIVITYBPVER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_change_password, LAYOUT_ACTIVITYCHANGEPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_choose_sex, LAYOUT_ACTIVITYCHOOSESEX);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_complete_info, LAYOUT_ACTIVITYCOMPLETEINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_data_ex, LAYOUT_ACTIVITYDATAEX);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_ecg_search, LAYOUT_ACTIVITYECGSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_ecg_ver, LAYOUT_ACTIVITYECGVER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_equipment_search, LAYOUT_ACTIVITYEQUIPMENTSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_goods_use_guide, LAYOUT_ACTIVITYGOODSUSEGUIDE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_help_center, LAYOUT_ACTIVITYHELPCENTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_help_content, LAYOUT_ACTIVITYHELPCONTENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_input_info, LAYOUT_ACTIVITYINPUTINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_login_whith_password, LAYOUT_ACTIVITYLOGINWHITHPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_login_whith_verify, LAYOUT_ACTIVITYLOGINWHITHVERIFY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_logout_verify, LAYOUT_ACTIVITYLOGOUTVERIFY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_new_member, LAYOUT_ACTIVITYNEWMEMBER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_o2_serach, LAYOUT_ACTIVITYO2SERACH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_o2_ver, LAYOUT_ACTIVITYO2VER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_qr_bar_scan, LAYOUT_ACTIVITYQRBARSCAN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_reporty, LAYOUT_ACTIVITYREPORTY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_setting, LAYOUT_ACTIVITYSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_sure_order, LAYOUT_ACTIVITYSUREORDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_user_history, LAYOUT_ACTIVITYUSERHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_web_content, LAYOUT_ACTIVITYWEBCONTENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_welcome, LAYOUT_ACTIVITYWELCOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.add_device_guide_page, LAYOUT_ADDDEVICEGUIDEPAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_bottom_call, LAYOUT_DIALOGBOTTOMCALL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_bottom_choose, LAYOUT_DIALOGBOTTOMCHOOSE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_bottom_choose_time, LAYOUT_DIALOGBOTTOMCHOOSETIME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_bottom_customize_time, LAYOUT_DIALOGBOTTOMCUSTOMIZETIME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_bottom_equipment, LAYOUT_DIALOGBOTTOMEQUIPMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_exit, LAYOUT_DIALOGEXIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_logistics, LAYOUT_DIALOGLOGISTICS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_privacy, LAYOUT_DIALOGPRIVACY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_scan_error_result, LAYOUT_DIALOGSCANERRORRESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_scan_true_result, LAYOUT_DIALOGSCANTRUERESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_sure_no, LAYOUT_DIALOGSURENO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_switch_user, LAYOUT_DIALOGSWITCHUSER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_switch_user_tips, LAYOUT_DIALOGSWITCHUSERTIPS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_warn, LAYOUT_DIALOGWARN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_history, LAYOUT_FRAGMENTHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home, LAYOUT_FRAGMENTHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_mine, LAYOUT_FRAGMENTMINE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_user_history, LAYOUT_FRAGMENTUSERHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.guide_highlight_switch_user, LAYOUT_GUIDEHIGHLIGHTSWITCHUSER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.guide_page1, LAYOUT_GUIDEPAGE1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.guide_scan, LAYOUT_GUIDESCAN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_toolbar, LAYOUT_INCLUDETOOLBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_bottom_equipment, LAYOUT_ITEMBOTTOMEQUIPMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_choose_time, LAYOUT_ITEMCHOOSETIME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_equipment, LAYOUT_ITEMEQUIPMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_goods_detail_img, LAYOUT_ITEMGOODSDETAILIMG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_member, LAYOUT_ITEMMEMBER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_order_empty, LAYOUT_ITEMORDEREMPTY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_search_ble, LAYOUT_ITEMSEARCHBLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_search_ecg, LAYOUT_ITEMSEARCHECG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_switch_user, LAYOUT_ITEMSWITCHUSER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.mark_ble_temp, LAYOUT_MARKBLETEMP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.mark_blood_o2, LAYOUT_MARKBLOODO2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.mark_blood_pressure, LAYOUT_MARKBLOODPRESSURE);
    // Last entry; the table now holds 66 pairs, one for each constant above, with no two resources
    // sharing an internal id.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.mark_ecg, LAYOUT_MARKECG);
  }

  /**
   * Builds the binding for internal ids 1 to 50. Each case accepts only the single tag string
   * written for its layout and constructs the matching BindingImpl around the view that is already
   * inflated, passing component through unchanged. Any other tag, including one that names a
   * different layout, raises IllegalArgumentException carrying the received tag.
   */
  private final ViewDataBinding internalGetViewDataBinding0(DataBindingComponent component,
      View view, int internalId, Object tag) {
    // internalId is the dense value from INTERNAL_LAYOUT_ID_LOOKUP, not an R.layout id. Passing a
    // resource id here would match no case and end in the null return.
    switch(internalId) {
      // Id 1 comes from activity_account_logout in the static block, and its block index is (1 -
      // 1) / 50 = 0, which is why it lives in this method.
      case  LAYOUT_ACTIVITYACCOUNTLOGOUT: {
        // The string literal is the receiver of equals, so a null tag simply fails the comparison
        // here instead of throwing NullPointerException; getDataBinder has already rejected null
        // tags before calling. For example, a view tagged "layout/activity_main_0" that reaches
        // this case fails the check and throws with that text in the message.
        if ("layout/activity_account_logout_0".equals(tag)) {
          return new ActivityAccountLogoutBindingImpl(component, view);
        }
        // String concatenation converts the tag with String.valueOf, so a tag object that is not a
        // String shows up as its toString text in the message.
        throw new IllegalArgumentException("The tag for activity_account_logout is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYAGREEMENT: {
        if ("layout/activity_agreement_0".equals(tag)) {
          return new ActivityAgreementBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_agreement is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYBLETEMPVER: {
        if ("layout/activity_ble_temp_ver_0".equals(tag)) {
          return new ActivityBleTempVerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_ble_temp_ver is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYBPSEARCH: {
        if ("layout/activity_bp_search_0".equals(tag)) {
          return new ActivityBpSearchBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_bp_search is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYBPVER: {
        if ("layout/activity_bp_ver_0".equals(tag)) {
          return new ActivityBpVerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_bp_ver is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCHANGEPASSWORD: {
        if ("layout/activity_change_password_0".equals(tag)) {
          return new ActivityChangePasswordBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_change_password is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCHOOSESEX: {
        if ("layout/activity_choose_sex_0".equals(tag)) {
          return new ActivityChooseSexBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_choose_sex is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCOMPLETEINFO: {
        if ("layout/activity_complete_info_0".equals(tag)) {
          return new ActivityCompleteInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_complete_info is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYDATAEX: {
        if ("layout/activity_data_ex_0".equals(tag)) {
          return new ActivityDataExBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_data_ex is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYECGSEARCH: {
        if ("layout/activity_ecg_search_0".equals(tag)) {
          return new ActivityEcgSearchBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_ecg_search is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYECGVER: {
        if ("layout/activity_ecg_ver_0".equals(tag)) {
          return new ActivityEcgVerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_ecg_ver is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYEQUIPMENTSEARCH: {
        if ("layout/activity_equipment_search_0".equals(tag)) {
          return new ActivityEquipmentSearchBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_equipment_search is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYGOODSUSEGUIDE: {
        if ("layout/activity_goods_use_guide_0".equals(tag)) {
          return new ActivityGoodsUseGuideBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_goods_use_guide is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYHELPCENTER: {
        if ("layout/activity_help_center_0".equals(tag)) {
          return new ActivityHelpCenterBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_help_center is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYHELPCONTENT: {
        if ("layout/activity_help_content_0".equals(tag)) {
          return new ActivityHelpContentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_help_content is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYINPUTINFO: {
        if ("layout/activity_input_info_0".equals(tag)) {
          return new ActivityInputInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_input_info is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYLOGINWHITHPASSWORD: {
        if ("layout/activity_login_whith_password_0".equals(tag)) {
          return new ActivityLoginWhithPasswordBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_login_whith_password is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYLOGINWHITHVERIFY: {
        if ("layout/activity_login_whith_verify_0".equals(tag)) {
          return new ActivityLoginWhithVerifyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_login_whith_verify is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYLOGOUTVERIFY: {
        if ("layout/activity_logout_verify_0".equals(tag)) {
          return new ActivityLogoutVerifyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_logout_verify is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMAIN: {
        if ("layout/activity_main_0".equals(tag)) {
          return new ActivityMainBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYNEWMEMBER: {
        if ("layout/activity_new_member_0".equals(tag)) {
          return new ActivityNewMemberBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_new_member is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYO2SERACH: {
        if ("layout/activity_o2_serach_0".equals(tag)) {
          return new ActivityO2SerachBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_o2_serach is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYO2VER: {
        if ("layout/activity_o2_ver_0".equals(tag)) {
          return new ActivityO2VerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_o2_ver is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYQRBARSCAN: {
        if ("layout/activity_qr_bar_scan_0".equals(tag)) {
          return new ActivityQrBarScanBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_qr_bar_scan is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYREPORTY: {
        if ("layout/activity_reporty_0".equals(tag)) {
          return new ActivityReportyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_reporty is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSETTING: {
        if ("layout/activity_setting_0".equals(tag)) {
          return new ActivitySettingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_setting is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSUREORDER: {
        if ("layout/activity_sure_order_0".equals(tag)) {
          return new ActivitySureOrderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_sure_order is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYUSERHISTORY: {
        if ("layout/activity_user_history_0".equals(tag)) {
          return new ActivityUserHistoryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_user_history is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYWEBCONTENT: {
        if ("layout/activity_web_content_0".equals(tag)) {
          return new ActivityWebContentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_web_content is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYWELCOME: {
        if ("layout/activity_welcome_0".equals(tag)) {
          return new ActivityWelcomeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_welcome is invalid. Received: " + tag);
      }
      case  LAYOUT_ADDDEVICEGUIDEPAGE: {
        if ("layout/add_device_guide_page_0".equals(tag)) {
          return new AddDeviceGuidePageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for add_device_guide_page is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGBOTTOMCALL: {
        if ("layout/dialog_bottom_call_0".equals(tag)) {
          return new DialogBottomCallBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_bottom_call is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGBOTTOMCHOOSE: {
        if ("layout/dialog_bottom_choose_0".equals(tag)) {
          return new DialogBottomChooseBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_bottom_choose is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGBOTTOMCHOOSETIME: {
        if ("layout/dialog_bottom_choose_time_0".equals(tag)) {
          return new DialogBottomChooseTimeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_bottom_choose_time is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGBOTTOMCUSTOMIZETIME: {
        if ("layout/dialog_bottom_customize_time_0".equals(tag)) {
          return new DialogBottomCustomizeTimeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_bottom_customize_time is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGBOTTOMEQUIPMENT: {
        if ("layout/dialog_bottom_equipment_0".equals(tag)) {
          return new DialogBottomEquipmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_bottom_equipment is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGEXIT: {
        if ("layout/dialog_exit_0".equals(tag)) {
          return new DialogExitBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_exit is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGLOGISTICS: {
        if ("layout/dialog_logistics_0".equals(tag)) {
          return new DialogLogisticsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_logistics is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGPRIVACY: {
        if ("layout/dialog_privacy_0".equals(tag)) {
          return new DialogPrivacyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_privacy is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGSCANERRORRESULT: {
        if ("layout/dialog_scan_error_result_0".equals(tag)) {
          return new DialogScanErrorResultBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_scan_error_result is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGSCANTRUERESULT: {
        if ("layout/dialog_scan_true_result_0".equals(tag)) {
          return new DialogScanTrueResultBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_scan_true_result is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGSURENO: {
        if ("layout/dialog_sure_no_0".equals(tag)) {
          return new DialogSureNoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_sure_no is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGSWITCHUSER: {
        if ("layout/dialog_switch_user_0".equals(tag)) {
          return new DialogSwitchUserBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_switch_user is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGSWITCHUSERTIPS: {
        if ("layout/dialog_switch_user_tips_0".equals(tag)) {
          return new DialogSwitchUserTipsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_switch_user_tips is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGWARN: {
        if ("layout/dialog_warn_0".equals(tag)) {
          return new DialogWarnBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_warn is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTHISTORY: {
        if ("layout/fragment_history_0".equals(tag)) {
          return new FragmentHistoryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_history is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTHOME: {
        if ("layout/fragment_home_0".equals(tag)) {
          return new FragmentHomeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMINE: {
        if ("layout/fragment_mine_0".equals(tag)) {
          return new FragmentMineBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_mine is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTUSERHISTORY: {
        if ("layout/fragment_user_history_0".equals(tag)) {
          return new FragmentUserHistoryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_user_history is invalid. Received: " + tag);
      }
      // Id 50, the last one this method covers. Ids 51 and above have no case here and fall
      // through to the null return below.
      case  LAYOUT_GUIDEHIGHLIGHTSWITCHUSER: {
        if ("layout/guide_highlight_switch_user_0".equals(tag)) {
          return new GuideHighlightSwitchUserBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for guide_highlight_switch_user is invalid. Received: " + tag);
      }
    }
    // Reached only for an id with no case here, such as 51 to 66 or a value outside 1 to 66.
    // getDataBinder sends only ids 1 to 50 to this method, so in practice every call ends in one
    // of the returns or throws above.
    return null;
  }

  /**
   * Same tag check and construction as internalGetViewDataBinding0, for internal ids 51 to 66.
   * getDataBinder sends an id here when (id - 1) / 50 equals 1.
   */
  private final ViewDataBinding internalGetViewDataBinding1(DataBindingComponent component,
      View view, int internalId, Object tag) {
    switch(internalId) {
      // Id 51: (51 - 1) / 50 = 1, the first id in this block.
      case  LAYOUT_GUIDEPAGE1: {
        if ("layout/guide_page1_0".equals(tag)) {
          return new GuidePage1BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for guide_page1 is invalid. Received: " + tag);
      }
      case  LAYOUT_GUIDESCAN: {
        if ("layout/guide_scan_0".equals(tag)) {
          return new GuideScanBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for guide_scan is invalid. Received: " + tag);
      }
      case  LAYOUT_INCLUDETOOLBAR: {
        if ("layout/include_toolbar_0".equals(tag)) {
          return new IncludeToolbarBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for include_toolbar is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMBOTTOMEQUIPMENT: {
        if ("layout/item_bottom_equipment_0".equals(tag)) {
          return new ItemBottomEquipmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_bottom_equipment is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCHOOSETIME: {
        if ("layout/item_choose_time_0".equals(tag)) {
          return new ItemChooseTimeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_choose_time is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMEQUIPMENT: {
        if ("layout/item_equipment_0".equals(tag)) {
          return new ItemEquipmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_equipment is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMGOODSDETAILIMG: {
        if ("layout/item_goods_detail_img_0".equals(tag)) {
          return new ItemGoodsDetailImgBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_goods_detail_img is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMMEMBER: {
        if ("layout/item_member_0".equals(tag)) {
          return new ItemMemberBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_member is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMORDEREMPTY: {
        if ("layout/item_order_empty_0".equals(tag)) {
          return new ItemOrderEmptyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_order_empty is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSEARCHBLE: {
        if ("layout/item_search_ble_0".equals(tag)) {
          return new ItemSearchBleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_search_ble is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSEARCHECG: {
        if ("layout/item_search_ecg_0".equals(tag)) {
          return new ItemSearchEcgBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_search_ecg is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSWITCHUSER: {
        if ("layout/item_switch_user_0".equals(tag)) {
          return new ItemSwitchUserBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_switch_user is invalid. Received: " + tag);
      }
      case  LAYOUT_MARKBLETEMP: {
        if ("layout/mark_ble_temp_0".equals(tag)) {
          return new MarkBleTempBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for mark_ble_temp is invalid. Received: " + tag);
      }
      case  LAYOUT_MARKBLOODO2: {
        if ("layout/mark_blood_o2_0".equals(tag)) {
          return new MarkBloodO2BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for mark_blood_o2 is invalid. Received: " + tag);
      }
      case  LAYOUT_MARKBLOODPRESSURE: {
        if ("layout/mark_blood_pressure_0".equals(tag)) {
          return new MarkBloodPressureBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for mark_blood_pressure is invalid. Received: " + tag);
      }
      // Id 66, the highest internal id and the last case in either switch.
      case  LAYOUT_MARKECG: {
        if ("layout/mark_ecg_0".equals(tag)) {
          return new MarkEcgBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for mark_ecg is invalid. Received: " + tag);
      }
    }
    // Fallback for ids 1 to 50 or any id without a case. getDataBinder passes only 51 to 66 here,
    // so this line is not reached through it.
    return null;
  }

  /**
   * Entry point for a layout with a single root. The caller passes the inflated root view and the
   * R.layout id it came from. The result is a new binding, null when the id is not in
   * INTERNAL_LAYOUT_ID_LOOKUP, or an exception when the tag is missing or names a different
   * layout.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An unknown resource id yields 0 from SparseIntArray.get, and the test below turns that into
    // a null return without touching the view.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only once the id is known, so views of layouts missing from the table need
      // no tag at all.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Picks the block of 50 the id falls in, by integer division: id 1 gives 0 / 50 = 0, id 50
      // gives 49 / 50 = 0, id 51 gives 50 / 50 = 1, and id 66 gives 65 / 50 = 1. Subtracting 1
      // first keeps id 50 in the first block; otherwise 50 / 50 would send it to the second
      // method, which has no case for 50 and would return null. With 66 ids no result above 1 can
      // occur, so two cases cover every id.
      switch ((localizedLayoutId - 1) / 50) {
        case 0: {
          return internalGetViewDataBinding0(component, view, localizedLayoutId, tag);
        }
        case 1: {
          return internalGetViewDataBinding1(component, view, localizedLayoutId, tag);
        }
      }
    }
    // Reached only when the lookup gave 0. Every positive id here falls in block 0 or 1, and both
    // of those cases return or throw.
    return null;
  }

  /**
   * Variant for a layout whose content is several root views. A null or empty array gives null.
   * For a layout in the table only the first view's tag is checked, and a null tag throws. No
   * branch constructs a binding, so every call that does not throw returns null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Checked first so that reading views[0] below cannot hit a null array or throw
    // ArrayIndexOutOfBoundsException on an empty one.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same lookup from resource id to internal id as the single-view method; an unknown id skips
    // the tag check entirely.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first root view's tag is examined; the remaining elements of the array are never
      // read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Reverse mapping from a root view's tag string to its R.layout id. A null tag, or a string
   * absent from InnerLayoutIdLookup, gives 0. For example, "layout/guide_scan_0" returns
   * R.layout.guide_scan, while "layout/guide_scan_1" returns 0 because only the strings ending in
   * _0 are stored.
   */
  @Override
  public int getLayoutId(String tag) {
    // Returning before the map lookup also means a null tag never triggers initialization of the
    // nested lookup class.
    if (tag == null) {
      return 0;
    }
    // The first read of InnerLayoutIdLookup.sKeys initializes that nested class and fills its map;
    // later calls only read it.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The null test has to come before unboxing, because unboxing a null Integer throws
    // NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Maps a small variable id to its name: 0 gives "_all", 1 gives "eqVm", 2 "item", 3 "navigator"
   * and 4 "vm". Any other id, whether negative or above 4, gives null, because SparseArray.get
   * returns null for a missing key.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Lists the mappers this one depends on; the only one added is the base adapters mapper from the
   * data binding library. Each call creates a new list and a new mapper instance, so a caller can
   * keep or change the list without affecting later calls.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // The fully qualified name is needed because that class has the same simple name,
    // DataBinderMapperImpl, as this one.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Kept in a nested class so its table is built the first time convertBrIdToString reads sKeys,
   * not when the outer class is initialized. The JVM runs the static block once and finishes it
   * before any thread can read the array.
   */
  private static class InnerBrLookup {
    /**
     * Capacity 5 fits the five dense keys 0 to 4 exactly.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(5);

    static {
      // Keys run from 0 to 4, with the names in sorted order starting at "_all". Each id must stay
      // paired with exactly one name, because convertBrIdToString returns whatever is stored here
      // without any other check.
      sKeys.put(0, "_all");
      sKeys.put(1, "eqVm");
      sKeys.put(2, "item");
      sKeys.put(3, "navigator");
      sKeys.put(4, "vm");
    }
  }

  /**
   * Also a nested holder class, initialized on the first getLayoutId call that gets past its null
   * check. Its keys are the same tag strings the switch methods compare against, and its values
   * are R.layout ids. So getLayoutId(tag), followed by getDataBinder with the returned id, reaches
   * the case that accepts that same tag.
   */
  private static class InnerLayoutIdLookup {
    /**
     * An initial capacity of 66 makes HashMap round its table up to 128 buckets, with a resize
     * threshold of 96 at the default 0.75 load factor. The 66 puts below therefore never trigger a
     * rehash.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(66);

    static {
      // Each key must be spelled exactly as in the matching case's equals check. A mismatch would
      // make getLayoutId return 0 for a tag that the binding code otherwise accepts.
      sKeys.put("layout/activity_account_logout_0", com.telravex.healthcheck.R.layout.activity_account_logout);
      sKeys.put("layout/activity_agreement_0", com.telravex.healthcheck.R.layout.activity_agreement);
      sKeys.put("layout/activity_ble_temp_ver_0", com.telravex.healthcheck.R.layout.activity_ble_temp_ver);
      sKeys.put("layout/activity_bp_search_0", com.telravex.healthcheck.R.layout.activity_bp_search);
      sKeys.put("layout/activity_bp_ver_0", com.telravex.healthcheck.R.layout.activity_bp_ver);
      sKeys.put("layout/activity_change_password_0", com.telravex.healthcheck.R.layout.activity_change_password);
      sKeys.put("layout/activity_choose_sex_0", com.telravex.healthcheck.R.layout.activity_choose_sex);
      sKeys.put("layout/activity_complete_info_0", com.telravex.healthcheck.R.layout.activity_complete_info);
      sKeys.put("layout/activity_data_ex_0", com.telravex.healthcheck.R.layout.activity_data_ex);
      sKeys.put("layout/activity_ecg_search_0", com.telravex.healthcheck.R.layout.activity_ecg_search);
      sKeys.put("layout/activity_ecg_ver_0", com.telravex.healthcheck.R.layout.activity_ecg_ver);
      sKeys.put("layout/activity_equipment_search_0", com.telravex.healthcheck.R.layout.activity_equipment_search);
      sKeys.put("layout/activity_goods_use_guide_0", com.telravex.healthcheck.R.layout.activity_goods_use_guide);
      sKeys.put("layout/activity_help_center_0", com.telravex.healthcheck.R.layout.activity_help_center);
      sKeys.put("layout/activity_help_content_0", com.telravex.healthcheck.R.layout.activity_help_content);
      sKeys.put("layout/activity_input_info_0", com.telravex.healthcheck.R.layout.activity_input_info);
      sKeys.put("layout/activity_login_whith_password_0", com.telravex.healthcheck.R.layout.activity_login_whith_password);
      sKeys.put("layout/activity_login_whith_verify_0", com.telravex.healthcheck.R.layout.activity_login_whith_verify);
      sKeys.put("layout/activity_logout_verify_0", com.telravex.healthcheck.R.layout.activity_logout_verify);
      sKeys.put("layout/activity_main_0", com.telravex.healthcheck.R.layout.activity_main);
      sKeys.put("layout/activity_new_member_0", com.telravex.healthcheck.R.layout.activity_new_member);
      sKeys.put("layout/activity_o2_serach_0", com.telravex.healthcheck.R.layout.activity_o2_serach);
      sKeys.put("layout/activity_o2_ver_0", com.telravex.healthcheck.R.layout.activity_o2_ver);
      sKeys.put("layout/activity_qr_bar_scan_0", com.telravex.healthcheck.R.layout.activity_qr_bar_scan);
      sKeys.put("layout/activity_reporty_0", com.telravex.healthcheck.R.layout.activity_reporty);
      sKeys.put("layout/activity_setting_0", com.telravex.healthcheck.R.layout.activity_setting);
      sKeys.put("layout/activity_sure_order_0", com.telravex.healthcheck.R.layout.activity_sure_order);
      sKeys.put("layout/activity_user_history_0", com.telravex.healthcheck.R.layout.activity_user_history);
      sKeys.put("layout/activity_web_content_0", com.telravex.healthcheck.R.layout.activity_web_content);
      sKeys.put("layout/activity_welcome_0", com.telravex.healthcheck.R.layout.activity_welcome);
      sKeys.put("layout/add_device_guide_page_0", com.telravex.healthcheck.R.layout.add_device_guide_page);
      sKeys.put("layout/dialog_bottom_call_0", com.telravex.healthcheck.R.layout.dialog_bottom_call);
      sKeys.put("layout/dialog_bottom_choose_0", com.telravex.healthcheck.R.layout.dialog_bottom_choose);
      sKeys.put("layout/dialog_bottom_choose_time_0", com.telravex.healthcheck.R.layout.dialog_bottom_choose_time);
      sKeys.put("layout/dialog_bottom_customize_time_0", com.telravex.healthcheck.R.layout.dialog_bottom_customize_time);
      sKeys.put("layout/dialog_bottom_equipment_0", com.telravex.healthcheck.R.layout.dialog_bottom_equipment);
      sKeys.put("layout/dialog_exit_0", com.telravex.healthcheck.R.layout.dialog_exit);
      sKeys.put("layout/dialog_logistics_0", com.telravex.healthcheck.R.layout.dialog_logistics);
      sKeys.put("layout/dialog_privacy_0", com.telravex.healthcheck.R.layout.dialog_privacy);
      sKeys.put("layout/dialog_scan_error_result_0", com.telravex.healthcheck.R.layout.dialog_scan_error_result);
      sKeys.put("layout/dialog_scan_true_result_0", com.telravex.healthcheck.R.layout.dialog_scan_true_result);
      sKeys.put("layout/dialog_sure_no_0", com.telravex.healthcheck.R.layout.dialog_sure_no);
      sKeys.put("layout/dialog_switch_user_0", com.telravex.healthcheck.R.layout.dialog_switch_user);
      sKeys.put("layout/dialog_switch_user_tips_0", com.telravex.healthcheck.R.layout.dialog_switch_user_tips);
      sKeys.put("layout/dialog_warn_0", com.telravex.healthcheck.R.layout.dialog_warn);
      sKeys.put("layout/fragment_history_0", com.telravex.healthcheck.R.layout.fragment_history);
      sKeys.put("layout/fragment_home_0", com.telravex.healthcheck.R.layout.fragment_home);
      sKeys.put("layout/fragment_mine_0", com.telravex.healthcheck.R.layout.fragment_mine);
      sKeys.put("layout/fragment_user_history_0", com.telravex.healthcheck.R.layout.fragment_user_history);
      sKeys.put("layout/guide_highlight_switch_user_0", com.telravex.healthcheck.R.layout.guide_highlight_switch_user);
      sKeys.put("layout/guide_page1_0", com.telravex.healthcheck.R.layout.guide_page1);
      sKeys.put("layout/guide_scan_0", com.telravex.healthcheck.R.layout.guide_scan);
      sKeys.put("layout/include_toolbar_0", com.telravex.healthcheck.R.layout.include_toolbar);
      sKeys.put("layout/item_bottom_equipment_0", com.telravex.healthcheck.R.layout.item_bottom_equipment);
      sKeys.put("layout/item_choose_time_0", com.telravex.healthcheck.R.layout.item_choose_time);
      sKeys.put("layout/item_equipment_0", com.telravex.healthcheck.R.layout.item_equipment);
      sKeys.put("layout/item_goods_detail_img_0", com.telravex.healthcheck.R.layout.item_goods_detail_img);
      sKeys.put("layout/item_member_0", com.telravex.healthcheck.R.layout.item_member);
      sKeys.put("layout/item_order_empty_0", com.telravex.healthcheck.R.layout.item_order_empty);
      sKeys.put("layout/item_search_ble_0", com.telravex.healthcheck.R.layout.item_search_ble);
      sKeys.put("layout/item_search_ecg_0", com.telravex.healthcheck.R.layout.item_search_ecg);
      sKeys.put("layout/item_switch_user_0", com.telravex.healthcheck.R.layout.item_switch_user);
      sKeys.put("layout/mark_ble_temp_0", com.telravex.healthcheck.R.layout.mark_ble_temp);
      sKeys.put("layout/mark_blood_o2_0", com.telravex.healthcheck.R.layout.mark_blood_o2);
      sKeys.put("layout/mark_blood_pressure_0", com.telravex.healthcheck.R.layout.mark_blood_pressure);
      sKeys.put("layout/mark_ecg_0", com.telravex.healthcheck.R.layout.mark_ecg);
    }
  }
}
