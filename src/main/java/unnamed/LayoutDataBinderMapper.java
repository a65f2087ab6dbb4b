/*
 * Turns a layout resource id and its inflated root view or views into the matching binding object
 * for this module's 91 layouts. Two static tables drive it: LayoutTags maps a root-view tag string
 * such as "layout/activity_remote_0" to its layout id for getLayoutId, and layoutIds maps a layout
 * id to a local index from 1 to 91 that both getDataBinder overloads switch on. Every case checks
 * the view's tag against the expected string before constructing, so a view from another layout
 * fails with an exception instead of being bound wrongly. Ids this mapper does not know give null
 * or 0, and collectDependencies returns 17 further mappers for the Data Binding library to use
 * next to this one.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Holds no instance state, so every method reads only the two static tables and its own arguments.
 * The layout set is kept in three places that must agree: the tag map in LayoutTags, the index
 * table layoutIds, and the switch cases in getDataBinder. Adding, renaming or removing a layout
 * means editing all three, or lookups will return 0 or null, or throw.
 */
public final class LayoutDataBinderMapper extends DataBinderMapper {
  // Maps binding tags ("layout/<name>_0") to layout resource ids.
  final static class LayoutTags {
    /**
     * The capacity of 91 matches the entry count: HashMap rounds it up to a table of 128 buckets
     * with a resize threshold of 96 (128 × 0.75), so all 91 puts fit without rehashing. Because
     * the map lives in a nested class, Java initialises it only when getLayoutId first touches
     * LayoutTags, not when the outer class loads.
     */
    final static HashMap<String, Integer> layoutIdsByTag = new HashMap<String, Integer>(91);

    static {
      // Each key is "layout/" plus the layout name plus "_0", and the same literal is checked
      // again in the matching switch case of getDataBinder. A key here with no case there, or a
      // case whose literal differs by one character, makes getLayoutId and getDataBinder disagree
      // about the same layout.
      layoutIdsByTag.put("layout/activity_car_connection_success_0", com.accenture.bradeza.R.layout.activity_car_connection_success);
      layoutIdsByTag.put("layout/activity_characteristics_0", com.accenture.bradeza.R.layout.activity_characteristics);
      layoutIdsByTag.put("layout/activity_connectivity_check_0", com.accenture.bradeza.R.layout.activity_connectivity_check);
      layoutIdsByTag.put("layout/activity_default_toolbar_0", com.accenture.bradeza.R.layout.activity_default_toolbar);
      layoutIdsByTag.put("layout/activity_delete_vehicle_0", com.accenture.bradeza.R.layout.activity_delete_vehicle);
      layoutIdsByTag.put("layout/activity_disconnect_vehicle_0", com.accenture.bradeza.R.layout.activity_disconnect_vehicle);
      layoutIdsByTag.put("layout/activity_email_reactivation_0", com.accenture.bradeza.R.layout.activity_email_reactivation);
      layoutIdsByTag.put("layout/activity_init_pin_0", com.accenture.bradeza.R.layout.activity_init_pin);
      layoutIdsByTag.put("layout/activity_ivi_connection_success_0", com.accenture.bradeza.R.layout.activity_ivi_connection_success);
      layoutIdsByTag.put("layout/activity_legale_info_0", com.accenture.bradeza.R.layout.activity_legale_info);
      layoutIdsByTag.put("layout/activity_offer_details_0", com.accenture.bradeza.R.layout.activity_offer_details);
      layoutIdsByTag.put("layout/activity_profile_edition_0", com.accenture.bradeza.R.layout.activity_profile_edition);
      // Worked example: getLayoutId("layout/activity_remote_0") returns R.layout.activity_remote,
      // which layoutIds maps to index 13, whose case builds ActivityRemoteChargeBindingImpl.
      // Binding class names often differ from layout names, so search by the tag string rather
      // than by class name.
      layoutIdsByTag.put("layout/activity_remote_0", com.accenture.bradeza.R.layout.activity_remote);
      layoutIdsByTag.put("layout/activity_search_0", com.accenture.bradeza.R.layout.activity_search);
      layoutIdsByTag.put("layout/activity_sign_up_0", com.accenture.bradeza.R.layout.activity_sign_up);
      layoutIdsByTag.put("layout/activity_sign_up_channel_dialog_0", com.accenture.bradeza.R.layout.activity_sign_up_channel_dialog);
      layoutIdsByTag.put("layout/activity_static_maintenance_0", com.accenture.bradeza.R.layout.activity_static_maintenance);
      layoutIdsByTag.put("layout/advice_card_layout_0", com.accenture.bradeza.R.layout.advice_card_layout);
      layoutIdsByTag.put("layout/ara_car_hvac_0", com.accenture.bradeza.R.layout.ara_car_hvac);
      layoutIdsByTag.put("layout/ara_car_status_item_0", com.accenture.bradeza.R.layout.ara_car_status_item);
      layoutIdsByTag.put("layout/ara_car_status_item_bis_0", com.accenture.bradeza.R.layout.ara_car_status_item_bis);
      layoutIdsByTag.put("layout/ara_car_status_item_lottie_0", com.accenture.bradeza.R.layout.ara_car_status_item_lottie);
      layoutIdsByTag.put("layout/ara_fragment_tab_car_status_0", com.accenture.bradeza.R.layout.ara_fragment_tab_car_status);
      layoutIdsByTag.put("layout/banner_battery_inhibitor_0", com.accenture.bradeza.R.layout.banner_battery_inhibitor);
      layoutIdsByTag.put("layout/button_section_static_maintenance_0", com.accenture.bradeza.R.layout.button_section_static_maintenance);
      layoutIdsByTag.put("layout/characteristics_info_row_0", com.accenture.bradeza.R.layout.characteristics_info_row);
      layoutIdsByTag.put("layout/component_contract_view_0", com.accenture.bradeza.R.layout.component_contract_view);
      layoutIdsByTag.put("layout/contact_layout_0", com.accenture.bradeza.R.layout.contact_layout);
      layoutIdsByTag.put("layout/content_kontact_us_page_0", com.accenture.bradeza.R.layout.content_kontact_us_page);
      layoutIdsByTag.put("layout/content_section_fluids_0", com.accenture.bradeza.R.layout.content_section_fluids);
      layoutIdsByTag.put("layout/content_section_operations_0", com.accenture.bradeza.R.layout.content_section_operations);
      layoutIdsByTag.put("layout/content_section_services_0", com.accenture.bradeza.R.layout.content_section_services);
      layoutIdsByTag.put("layout/content_services_table_layout_0", com.accenture.bradeza.R.layout.content_services_table_layout);
      layoutIdsByTag.put("layout/content_static_maintenance_page_0", com.accenture.bradeza.R.layout.content_static_maintenance_page);
      layoutIdsByTag.put("layout/content_trip_history_page_0", com.accenture.bradeza.R.layout.content_trip_history_page);
      layoutIdsByTag.put("layout/dealer_locator_inner_item_0", com.accenture.bradeza.R.layout.dealer_locator_inner_item);
      layoutIdsByTag.put("layout/dealer_locator_item_0", com.accenture.bradeza.R.layout.dealer_locator_item);
      layoutIdsByTag.put("layout/dialog_find_vin_guide_0", com.accenture.bradeza.R.layout.dialog_find_vin_guide);
      layoutIdsByTag.put("layout/dialog_register_parking_note_0", com.accenture.bradeza.R.layout.dialog_register_parking_note);
      layoutIdsByTag.put("layout/eguide_notice_pdf_0", com.accenture.bradeza.R.layout.eguide_notice_pdf);
      layoutIdsByTag.put("layout/eguide_notice_url_0", com.accenture.bradeza.R.layout.eguide_notice_url);
      layoutIdsByTag.put("layout/engine_start_control_information_item_0", com.accenture.bradeza.R.layout.engine_start_control_information_item);
      layoutIdsByTag.put("layout/equipment_header_bis_0", com.accenture.bradeza.R.layout.equipment_header_bis);
      layoutIdsByTag.put("layout/equipment_item_0", com.accenture.bradeza.R.layout.equipment_item);
      layoutIdsByTag.put("layout/equipment_item_bis_0", com.accenture.bradeza.R.layout.equipment_item_bis);
      layoutIdsByTag.put("layout/fragment_add_car_0", com.accenture.bradeza.R.layout.fragment_add_car);
      layoutIdsByTag.put("layout/fragment_app_unique_dialog_0", com.accenture.bradeza.R.layout.fragment_app_unique_dialog);
      layoutIdsByTag.put("layout/fragment_battery_inhibitor_dialog_0", com.accenture.bradeza.R.layout.fragment_battery_inhibitor_dialog);
      layoutIdsByTag.put("layout/fragment_charge_schedule_phase2_0", com.accenture.bradeza.R.layout.fragment_charge_schedule_phase2);
      layoutIdsByTag.put("layout/fragment_contracts_warranties_0", com.accenture.bradeza.R.layout.fragment_contracts_warranties);
      layoutIdsByTag.put("layout/fragment_dialog_cgu_update_0", com.accenture.bradeza.R.layout.fragment_dialog_cgu_update);
      layoutIdsByTag.put("layout/fragment_engine_control_0", com.accenture.bradeza.R.layout.fragment_engine_control);
      layoutIdsByTag.put("layout/fragment_engine_control_information_0", com.accenture.bradeza.R.layout.fragment_engine_control_information);
      layoutIdsByTag.put("layout/fragment_envirement_switch_0", com.accenture.bradeza.R.layout.fragment_envirement_switch);
      layoutIdsByTag.put("layout/fragment_equide_notice_one_0", com.accenture.bradeza.R.layout.fragment_equide_notice_one);
      layoutIdsByTag.put("layout/fragment_faq_0", com.accenture.bradeza.R.layout.fragment_faq);
      layoutIdsByTag.put("layout/fragment_hvac_info_0", com.accenture.bradeza.R.layout.fragment_hvac_info);
      layoutIdsByTag.put("layout/fragment_information_air_con_system_style_0", com.accenture.bradeza.R.layout.fragment_information_air_con_system_style);
      layoutIdsByTag.put("layout/fragment_information_legal_requirements_style_0", com.accenture.bradeza.R.layout.fragment_information_legal_requirements_style);
      layoutIdsByTag.put("layout/fragment_ivi_check_step3_0", com.accenture.bradeza.R.layout.fragment_ivi_check_step3);
      layoutIdsByTag.put("layout/fragment_ivi_data_privacy_0", com.accenture.bradeza.R.layout.fragment_ivi_data_privacy);
      layoutIdsByTag.put("layout/fragment_ivi_pbo_desactivated_0", com.accenture.bradeza.R.layout.fragment_ivi_pbo_desactivated);
      layoutIdsByTag.put("layout/fragment_maintenance_0", com.accenture.bradeza.R.layout.fragment_maintenance);
      layoutIdsByTag.put("layout/fragment_mileage_0", com.accenture.bradeza.R.layout.fragment_mileage);
      layoutIdsByTag.put("layout/fragment_not_connectable_car_0", com.accenture.bradeza.R.layout.fragment_not_connectable_car);
      layoutIdsByTag.put("layout/fragment_offers_0", com.accenture.bradeza.R.layout.fragment_offers);
      layoutIdsByTag.put("layout/fragment_paired_car_0", com.accenture.bradeza.R.layout.fragment_paired_car);
      layoutIdsByTag.put("layout/fragment_parking_note_0", com.accenture.bradeza.R.layout.fragment_parking_note);
      layoutIdsByTag.put("layout/fragment_postcode_0", com.accenture.bradeza.R.layout.fragment_postcode);
      layoutIdsByTag.put("layout/fragment_schedule_entry_0", com.accenture.bradeza.R.layout.fragment_schedule_entry);
      layoutIdsByTag.put("layout/fragment_tab_profile_infos_0", com.accenture.bradeza.R.layout.fragment_tab_profile_infos);
      layoutIdsByTag.put("layout/fragment_ze_check_step2_0", com.accenture.bradeza.R.layout.fragment_ze_check_step2);
      layoutIdsByTag.put("layout/fragment_ze_check_step3_0", com.accenture.bradeza.R.layout.fragment_ze_check_step3);
      layoutIdsByTag.put("layout/generic_item_line_0", com.accenture.bradeza.R.layout.generic_item_line);
      layoutIdsByTag.put("layout/inner_poi_marker_0", com.accenture.bradeza.R.layout.inner_poi_marker);
      layoutIdsByTag.put("layout/ivi_process_data_privacy_0", com.accenture.bradeza.R.layout.ivi_process_data_privacy);
      layoutIdsByTag.put("layout/kontact_us_swipper_item_layout_0", com.accenture.bradeza.R.layout.kontact_us_swipper_item_layout);
      layoutIdsByTag.put("layout/layout_tire_pressure_left_right_0", com.accenture.bradeza.R.layout.layout_tire_pressure_left_right);
      layoutIdsByTag.put("layout/offer_layout_0", com.accenture.bradeza.R.layout.offer_layout);
      layoutIdsByTag.put("layout/poi_marker_0", com.accenture.bradeza.R.layout.poi_marker);
      layoutIdsByTag.put("layout/profile_edition_fields_0", com.accenture.bradeza.R.layout.profile_edition_fields);
      layoutIdsByTag.put("layout/remote_charge_edit_dialog_0", com.accenture.bradeza.R.layout.remote_charge_edit_dialog);
      layoutIdsByTag.put("layout/remote_charge_phase2_edit_dialog_0", com.accenture.bradeza.R.layout.remote_charge_phase2_edit_dialog);
      layoutIdsByTag.put("layout/remove_disconnect_0", com.accenture.bradeza.R.layout.remove_disconnect);
      layoutIdsByTag.put("layout/schedule_calendar_item_0", com.accenture.bradeza.R.layout.schedule_calendar_item);
      layoutIdsByTag.put("layout/toggle_button_layout_0", com.accenture.bradeza.R.layout.toggle_button_layout);
      layoutIdsByTag.put("layout/toolbar_activity_0", com.accenture.bradeza.R.layout.toolbar_activity);
      layoutIdsByTag.put("layout/toolbar_dialog_fragment_with_close_button_0", com.accenture.bradeza.R.layout.toolbar_dialog_fragment_with_close_button);
      layoutIdsByTag.put("layout/toolbar_fragment_activity_0", com.accenture.bradeza.R.layout.toolbar_fragment_activity);
      layoutIdsByTag.put("layout/toolbar_fragment_activity_engine_control_0", com.accenture.bradeza.R.layout.toolbar_fragment_activity_engine_control);
      // Last of the 91 tag entries. Keys are all distinct, so no put overwrites an earlier one; a
      // duplicate key added later would silently keep only the last layout id.
      layoutIdsByTag.put("layout/unschedule_calendar_item_0", com.accenture.bradeza.R.layout.unschedule_calendar_item);
    }
  }

  // Maps layout resource ids to the local indices used by getDataBinder.
  private final static SparseIntArray layoutIds = new SparseIntArray(91);

  static {
    // Indices start at 1 because SparseIntArray.get returns 0 for a missing key, and getDataBinder
    // treats 0 as "not this mapper's layout". Giving any layout index 0 would make it unreachable.
    // The backing arrays are sized for 91 keys and kept sorted, so each get is a binary search of
    // about 7 probes (log2 91 ≈ 6.5).
    layoutIds.put(com.accenture.bradeza.R.layout.activity_car_connection_success, 1);
    layoutIds.put(com.accenture.bradeza.R.layout.activity_characteristics, 2);
    layoutIds.put(com.accenture.bradeza.R.layout.activity_connectivity_check, 3);
    layoutIds.put(com.accenture.bradeza.R.layout.activity_default_toolbar, 4);
    layoutIds.put(com.accenture.bradeza.R.layout.activity_delete_vehicle, 5);
    layoutIds.put(com.accenture.bradeza.R.layout.activity_disconnect_vehicle, 6);
    layoutIds.put(com.accenture.bradeza.R.layout.activity_email_reactivation, 7);
    layoutIds.put(com.accenture.bradeza.R.layout.activity_init_pin, 8);
    layoutIds.put(com.accenture.bradeza.R.layout.activity_ivi_connection_success, 9);
    layoutIds.put(com.accenture.bradeza.R.layout.activity_legale_info, 10);
    layoutIds.put(com.accenture.bradeza.R.layout.activity_offer_details, 11);
    layoutIds.put(com.accenture.bradeza.R.layout.activity_profile_edition, 12);
    layoutIds.put(com.accenture.bradeza.R.layout.activity_remote, 13);
    layoutIds.put(com.accenture.bradeza.R.layout.activity_search, 14);
    layoutIds.put(com.accenture.bradeza.R.layout.activity_sign_up, 15);
    layoutIds.put(com.accenture.bradeza.R.layout.activity_sign_up_channel_dialog, 16);
    layoutIds.put(com.accenture.bradeza.R.layout.activity_static_maintenance, 17);
    layoutIds.put(com.accenture.bradeza.R.layout.advice_card_layout, 18);
    layoutIds.put(com.accenture.bradeza.R.layout.ara_car_hvac, 19);
    layoutIds.put(com.accenture.bradeza.R.layout.ara_car_status_item, 20);
    layoutIds.put(com.accenture.bradeza.R.layout.ara_car_status_item_bis, 21);
    layoutIds.put(com.accenture.bradeza.R.layout.ara_car_status_item_lottie, 22);
    layoutIds.put(com.accenture.bradeza.R.layout.ara_fragment_tab_car_status, 23);
    layoutIds.put(com.accenture.bradeza.R.layout.banner_battery_inhibitor, 24);
    layoutIds.put(com.accenture.bradeza.R.layout.button_section_static_maintenance, 25);
    layoutIds.put(com.accenture.bradeza.R.layout.characteristics_info_row, 26);
    layoutIds.put(com.accenture.bradeza.R.layout.component_contract_view, 27);
    layoutIds.put(com.accenture.bradeza.R.layout.contact_layout, 28);
    layoutIds.put(com.accenture.bradeza.R.layout.content_kontact_us_page, 29);
    layoutIds.put(com.accenture.bradeza.R.layout.content_section_fluids, 30);
    layoutIds.put(com.accenture.bradeza.R.layout.content_section_operations, 31);
    layoutIds.put(com.accenture.bradeza.R.layout.content_section_services, 32);
    layoutIds.put(com.accenture.bradeza.R.layout.content_services_table_layout, 33);
    layoutIds.put(com.accenture.bradeza.R.layout.content_static_maintenance_page, 34);
    layoutIds.put(com.accenture.bradeza.R.layout.content_trip_history_page, 35);
    layoutIds.put(com.accenture.bradeza.R.layout.dealer_locator_inner_item, 36);
    layoutIds.put(com.accenture.bradeza.R.layout.dealer_locator_item, 37);
    layoutIds.put(com.accenture.bradeza.R.layout.dialog_find_vin_guide, 38);
    layoutIds.put(com.accenture.bradeza.R.layout.dialog_register_parking_note, 39);
    layoutIds.put(com.accenture.bradeza.R.layout.eguide_notice_pdf, 40);
    layoutIds.put(com.accenture.bradeza.R.layout.eguide_notice_url, 41);
    layoutIds.put(com.accenture.bradeza.R.layout.engine_start_control_information_item, 42);
    layoutIds.put(com.accenture.bradeza.R.layout.equipment_header_bis, 43);
    layoutIds.put(com.accenture.bradeza.R.layout.equipment_item, 44);
    layoutIds.put(com.accenture.bradeza.R.layout.equipment_item_bis, 45);
    layoutIds.put(com.accenture.bradeza.R.layout.fragment_add_car, 46);
    layoutIds.put(com.accenture.bradeza.R.layout.fragment_app_unique_dialog, 47);
    layoutIds.put(com.accenture.bradeza.R.layout.fragment_battery_inhibitor_dialog, 48);
    layoutIds.put(com.accenture.bradeza.R.layout.fragment_charge_schedule_phase2, 49);
    layoutIds.put(com.accenture.bradeza.R.layout.fragment_contracts_warranties, 50);
    layoutIds.put(com.accenture.bradeza.R.layout.fragment_dialog_cgu_update, 51);
    layoutIds.put(com.accenture.bradeza.R.layout.fragment_engine_control, 52);
    layoutIds.put(com.accenture.bradeza.R.layout.fragment_engine_control_information, 53);
    layoutIds.put(com.accenture.bradeza.R.layout.fragment_envirement_switch, 54);
    layoutIds.put(com.accenture.bradeza.R.layout.fragment_equide_notice_one, 55);
    layoutIds.put(com.accenture.bradeza.R.layout.fragment_faq, 56);
    // Indices run 1 to 91 in the same order as the tag map above. The number only has to be unique
    // and above 0 and match its switch case; reordering is safe only if the cases are renumbered
    // with it.
    layoutIds.put(com.accenture.bradeza.R.layout.fragment_hvac_info, 57);
    layoutIds.put(com.accenture.bradeza.R.layout.fragment_information_air_con_system_style, 58);
    layoutIds.put(com.accenture.bradeza.R.layout.fragment_information_legal_requirements_style, 59);
    layoutIds.put(com.accenture.bradeza.R.layout.fragment_ivi_check_step3, 60);
    layoutIds.put(com.accenture.bradeza.R.layout.fragment_ivi_data_privacy, 61);
    layoutIds.put(com.accenture.bradeza.R.layout.fragment_ivi_pbo_desactivated, 62);
    layoutIds.put(com.accenture.bradeza.R.layout.fragment_maintenance, 63);
    layoutIds.put(com.accenture.bradeza.R.layout.fragment_mileage, 64);
    layoutIds.put(com.accenture.bradeza.R.layout.fragment_not_connectable_car, 65);
    layoutIds.put(com.accenture.bradeza.R.layout.fragment_offers, 66);
    layoutIds.put(com.accenture.bradeza.R.layout.fragment_paired_car, 67);
    layoutIds.put(com.accenture.bradeza.R.layout.fragment_parking_note, 68);
    layoutIds.put(com.accenture.bradeza.R.layout.fragment_postcode, 69);
    layoutIds.put(com.accenture.bradeza.R.layout.fragment_schedule_entry, 70);
    layoutIds.put(com.accenture.bradeza.R.layout.fragment_tab_profile_infos, 71);
    layoutIds.put(com.accenture.bradeza.R.layout.fragment_ze_check_step2, 72);
    layoutIds.put(com.accenture.bradeza.R.layout.fragment_ze_check_step3, 73);
    layoutIds.put(com.accenture.bradeza.R.layout.generic_item_line, 74);
    layoutIds.put(com.accenture.bradeza.R.layout.inner_poi_marker, 75);
    layoutIds.put(com.accenture.bradeza.R.layout.ivi_process_data_privacy, 76);
    layoutIds.put(com.accenture.bradeza.R.layout.kontact_us_swipper_item_layout, 77);
    layoutIds.put(com.accenture.bradeza.R.layout.layout_tire_pressure_left_right, 78);
    layoutIds.put(com.accenture.bradeza.R.layout.offer_layout, 79);
    layoutIds.put(com.accenture.bradeza.R.layout.poi_marker, 80);
    layoutIds.put(com.accenture.bradeza.R.layout.profile_edition_fields, 81);
    layoutIds.put(com.accenture.bradeza.R.layout.remote_charge_edit_dialog, 82);
    layoutIds.put(com.accenture.bradeza.R.layout.remote_charge_phase2_edit_dialog, 83);
    layoutIds.put(com.accenture.bradeza.R.layout.remove_disconnect, 84);
    layoutIds.put(com.accenture.bradeza.R.layout.schedule_calendar_item, 85);
    layoutIds.put(com.accenture.bradeza.R.layout.toggle_button_layout, 86);
    layoutIds.put(com.accenture.bradeza.R.layout.toolbar_activity, 87);
    layoutIds.put(com.accenture.bradeza.R.layout.toolbar_dialog_fragment_with_close_button, 88);
    layoutIds.put(com.accenture.bradeza.R.layout.toolbar_fragment_activity, 89);
    layoutIds.put(com.accenture.bradeza.R.layout.toolbar_fragment_activity_engine_control, 90);
    // Index 91 is the highest. Any index added here needs a case in the single-view switch,
    // otherwise getDataBinder falls through and returns null for a layout it claims to know.
    layoutIds.put(com.accenture.bradeza.R.layout.unschedule_calendar_item, 91);
  }

  /**
   * Builds the binding for a layout inflated with one root view. It goes from layout id to local
   * index via layoutIds, then from index to a case that checks the root tag and constructs the
   * binding class. Its three outcomes: a new binding, null for unknown ids, or an exception for a
   * known id whose view is untagged or carries the wrong tag.
   */
  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An id from another module's R class, or any unknown int such as 0 or -1, is absent from the
    // table and yields 0 here.
    int localizedLayoutId = layoutIds.get(layoutId);
    // Only ids found in layoutIds go on to the tag check. Every other id skips straight to the
    // null return below, so an untagged view with a foreign layout id does not throw here.
    if(localizedLayoutId > 0) {
      // The root view's tag is expected to hold the "layout/<name>_0" string written into the
      // layout. It is read once and compared by each case.
      final Object tag = view.getTag();
      // A known layout id with no tag on the root view fails at once with a RuntimeException,
      // before any case runs, so every layout gets the same message.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // The switch has no default branch. An index present in layoutIds but missing from the cases
      // falls out of the switch to the null return instead of throwing.
      switch(localizedLayoutId) {
        // Worked example: R.layout.activity_car_connection_success maps to index 1. If the root
        // tag is "layout/activity_car_connection_success_0", this case returns a new
        // PairingSuccessBinding built from the component and the view.
        case  1: {
          // Calling equals on the literal works for any tag object: a non-String tag, or a String
          // with other case or another suffix such as "_1", compares false and reaches the throw
          // below.
          if ("layout/activity_car_connection_success_0".equals(tag)) {
            return new PairingSuccessBinding(component, view);
          }
          // Thrown when the layout id is known but the tag names another layout or variant. The
          // message includes the received tag so the mismatch can be traced. Every case below uses
          // the same check, build and throw pattern.
          throw new IllegalArgumentException("The tag for activity_car_connection_success is invalid. Received: " + tag);
        }
        // Index 2: tag "layout/activity_characteristics_0" yields CharacteristicsBinding2, which
        // is not the same class as the binding in case 26.
        case  2: {
          if ("layout/activity_characteristics_0".equals(tag)) {
            return new CharacteristicsBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_characteristics is invalid. Received: " + tag);
        }
        case  3: {
          if ("layout/activity_connectivity_check_0".equals(tag)) {
            return new BreadCrumbBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_connectivity_check is invalid. Received: " + tag);
        }
        case  4: {
          if ("layout/activity_default_toolbar_0".equals(tag)) {
            return new AppBarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_default_toolbar is invalid. Received: " + tag);
        }
        // Index 5 pairs activity_delete_vehicle with DeleteCarBindingImpl, and case 6 pairs
        // activity_disconnect_vehicle with DisconnectVehicleBindingImpl. The two layouts have
        // separate ids and separate tag strings.
        case  5: {
          if ("layout/activity_delete_vehicle_0".equals(tag)) {
            return new DeleteCarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_delete_vehicle is invalid. Received: " + tag);
        }
        case  6: {
          if ("layout/activity_disconnect_vehicle_0".equals(tag)) {
            return new DisconnectVehicleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_disconnect_vehicle is invalid. Received: " + tag);
        }
        case  7: {
          if ("layout/activity_email_reactivation_0".equals(tag)) {
            return new EmailReactivationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_email_reactivation is invalid. Received: " + tag);
        }
        // Index 8 pairs activity_init_pin with ToolbarBreadCrumbBindingImpl. Case 3 returns
        // BreadCrumbBindingImpl, a different class, so the two layouts are not interchangeable.
        case  8: {
          if ("layout/activity_init_pin_0".equals(tag)) {
            return new ToolbarBreadCrumbBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_init_pin is invalid. Received: " + tag);
        }
        case  9: {
          if ("layout/activity_ivi_connection_success_0".equals(tag)) {
            return new AnimatedStatusBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_ivi_connection_success is invalid. Received: " + tag);
        }
        case  10: {
          if ("layout/activity_legale_info_0".equals(tag)) {
            return new LegalInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_legale_info is invalid. Received: " + tag);
        }
        case  11: {
          if ("layout/activity_offer_details_0".equals(tag)) {
            return new OfferDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_offer_details is invalid. Received: " + tag);
        }
        // Index 12 pairs activity_profile_edition with ModifyPasswordBindingImpl. The class name
        // does not repeat the layout name, so only the tag literal here links them.
        case  12: {
          if ("layout/activity_profile_edition_0".equals(tag)) {
            return new ModifyPasswordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_profile_edition is invalid. Received: " + tag);
        }
        case  13: {
          if ("layout/activity_remote_0".equals(tag)) {
            return new ActivityRemoteChargeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_remote is invalid. Received: " + tag);
        }
        case  14: {
          if ("layout/activity_search_0".equals(tag)) {
            return new FragmentSearchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_search is invalid. Received: " + tag);
        }
        case  15: {
          if ("layout/activity_sign_up_0".equals(tag)) {
            return new ActivitySignUpBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_sign_up is invalid. Received: " + tag);
        }
        // Index 16 pairs activity_sign_up_channel_dialog with CommunicationPreferencesBinding.
        // Case 15 handles activity_sign_up with a separate tag, even though one name starts with
        // the other.
        case  16: {
          if ("layout/activity_sign_up_channel_dialog_0".equals(tag)) {
            return new CommunicationPreferencesBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_sign_up_channel_dialog is invalid. Received: " + tag);
        }
        case  17: {
          if ("layout/activity_static_maintenance_0".equals(tag)) {
            return new MaintenancePageBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_static_maintenance is invalid. Received: " + tag);
        }
        case  18: {
          if ("layout/advice_card_layout_0".equals(tag)) {
            return new OfferCardBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for advice_card_layout is invalid. Received: " + tag);
        }
        case  19: {
          if ("layout/ara_car_hvac_0".equals(tag)) {
            return new StatusItemBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for ara_car_hvac is invalid. Received: " + tag);
        }
        // Indices 20, 21 and 22 cover three status-item layouts with three binding classes:
        // ServiceItemBinding, CarStatusItemBindingImpl and CarStatusItemLottieBindingImpl. Each
        // accepts only its own tag.
        case  20: {
          if ("layout/ara_car_status_item_0".equals(tag)) {
            return new ServiceItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for ara_car_status_item is invalid. Received: " + tag);
        }
        case  21: {
          if ("layout/ara_car_status_item_bis_0".equals(tag)) {
            return new CarStatusItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ara_car_status_item_bis is invalid. Received: " + tag);
        }
        case  22: {
          if ("layout/ara_car_status_item_lottie_0".equals(tag)) {
            return new CarStatusItemLottieBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ara_car_status_item_lottie is invalid. Received: " + tag);
        }
        case  23: {
          if ("layout/ara_fragment_tab_car_status_0".equals(tag)) {
            return new CarStatusFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ara_fragment_tab_car_status is invalid. Received: " + tag);
        }
        case  24: {
          if ("layout/banner_battery_inhibitor_0".equals(tag)) {
            return new BannerBatteryInhibitorBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for banner_battery_inhibitor is invalid. Received: " + tag);
        }
        case  25: {
          if ("layout/button_section_static_maintenance_0".equals(tag)) {
            return new ButtonSectionStaticMaintenanceBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for button_section_static_maintenance is invalid. Received: " + tag);
        }
        case  26: {
          if ("layout/characteristics_info_row_0".equals(tag)) {
            return new CharacteristicsInfoRowBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for characteristics_info_row is invalid. Received: " + tag);
        }
        // Index 27 is the only layout that also appears in the multi-view overload below. Here the
        // single root is wrapped in a one-element array because ComponentContractViewBinding takes
        // a View array.
        case  27: {
          if ("layout/component_contract_view_0".equals(tag)) {
            // Because of this wrapping, both overloads call the same ComponentContractViewBinding
            // constructor. A one-view call here gives the same result as the View[] overload
            // called with an array holding just that view.
            return new ComponentContractViewBinding(component, new View[] {view});
          }
          throw new IllegalArgumentException("The tag for component_contract_view is invalid. Received: " + tag);
        }
        case  28: {
          if ("layout/contact_layout_0".equals(tag)) {
            return new ContactLayoutBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for contact_layout is invalid. Received: " + tag);
        }
        case  29: {
          if ("layout/content_kontact_us_page_0".equals(tag)) {
            return new ContentKontactUsPageBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for content_kontact_us_page is invalid. Received: " + tag);
        }
        case  30: {
          if ("layout/content_section_fluids_0".equals(tag)) {
            return new ContentSectionFluidsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for content_section_fluids is invalid. Received: " + tag);
        }
        // Indices 30 to 34 are static-maintenance content layouts, each with its own binding class
        // and tag. Case 34 (content_static_maintenance_page) and case 17
        // (activity_static_maintenance) are different layouts with different bindings.
        case  31: {
          if ("layout/content_section_operations_0".equals(tag)) {
            return new StaticMaintenanceOperationsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for content_section_operations is invalid. Received: " + tag);
        }
        case  32: {
          if ("layout/content_section_services_0".equals(tag)) {
            return new StaticMaintenanceServicesBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for content_section_services is invalid. Received: " + tag);
        }
        case  33: {
          if ("layout/content_services_table_layout_0".equals(tag)) {
            return new ServicesTableBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for content_services_table_layout is invalid. Received: " + tag);
        }
        case  34: {
          if ("layout/content_static_maintenance_page_0".equals(tag)) {
            return new StaticMaintenanceBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for content_static_maintenance_page is invalid. Received: " + tag);
        }
        case  35: {
          if ("layout/content_trip_history_page_0".equals(tag)) {
            return new TripHistoryDetailsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for content_trip_history_page is invalid. Received: " + tag);
        }
        case  36: {
          if ("layout/dealer_locator_inner_item_0".equals(tag)) {
            return new DealerInfoBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dealer_locator_inner_item is invalid. Received: " + tag);
        }
        case  37: {
          if ("layout/dealer_locator_item_0".equals(tag)) {
            return new DealerLocatorItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dealer_locator_item is invalid. Received: " + tag);
        }
        case  38: {
          if ("layout/dialog_find_vin_guide_0".equals(tag)) {
            return new VehicleImageBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_find_vin_guide is invalid. Received: " + tag);
        }
        // Index 39 (dialog_register_parking_note) returns ParkingNoteBinding, while index 68
        // (fragment_parking_note) returns ParkingNoteBinding2. Their tags differ, so a view from
        // one layout makes the other case throw.
        case  39: {
          if ("layout/dialog_register_parking_note_0".equals(tag)) {
            return new ParkingNoteBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_register_parking_note is invalid. Received: " + tag);
        }
        // Indices 40 and 41 cover eguide_notice_pdf and eguide_notice_url with
        // ManualEnoticeBindingImpl and ModelTextBindingImpl.
        case  40: {
          if ("layout/eguide_notice_pdf_0".equals(tag)) {
            return new ManualEnoticeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for eguide_notice_pdf is invalid. Received: " + tag);
        }
        case  41: {
          if ("layout/eguide_notice_url_0".equals(tag)) {
            return new ModelTextBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for eguide_notice_url is invalid. Received: " + tag);
        }
        case  42: {
          if ("layout/engine_start_control_information_item_0".equals(tag)) {
            return new IconBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for engine_start_control_information_item is invalid. Received: " + tag);
        }
        case  43: {
          if ("layout/equipment_header_bis_0".equals(tag)) {
            return new EquipmentExpansionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for equipment_header_bis is invalid. Received: " + tag);
        }
        case  44: {
          if ("layout/equipment_item_0".equals(tag)) {
            return new EquipmentItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for equipment_item is invalid. Received: " + tag);
        }
        case  45: {
          if ("layout/equipment_item_bis_0".equals(tag)) {
            return new RecyclerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for equipment_item_bis is invalid. Received: " + tag);
        }
        case  46: {
          if ("layout/fragment_add_car_0".equals(tag)) {
            return new AddCarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_add_car is invalid. Received: " + tag);
        }
        // Index 47 pairs fragment_app_unique_dialog with UpdatePopinBindingImpl, and index 48
        // pairs fragment_battery_inhibitor_dialog with BatteryInhibitorPopinBinding. The banner
        // layout in case 24 uses yet another class.
        case  47: {
          if ("layout/fragment_app_unique_dialog_0".equals(tag)) {
            return new UpdatePopinBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_app_unique_dialog is invalid. Received: " + tag);
        }
        case  48: {
          if ("layout/fragment_battery_inhibitor_dialog_0".equals(tag)) {
            return new BatteryInhibitorPopinBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_battery_inhibitor_dialog is invalid. Received: " + tag);
        }
        case  49: {
          if ("layout/fragment_charge_schedule_phase2_0".equals(tag)) {
            return new ChargeSchedulePhase2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_charge_schedule_phase2 is invalid. Received: " + tag);
        }
        case  50: {
          if ("layout/fragment_contracts_warranties_0".equals(tag)) {
            return new ContractWarrantyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_contracts_warranties is invalid. Received: " + tag);
        }
        case  51: {
          if ("layout/fragment_dialog_cgu_update_0".equals(tag)) {
            return new FragmentDialogCguUpdateBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_dialog_cgu_update is invalid. Received: " + tag);
        }
        case  52: {
          if ("layout/fragment_engine_control_0".equals(tag)) {
            return new EngineControlBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_engine_control is invalid. Received: " + tag);
        }
        case  53: {
          if ("layout/fragment_engine_control_information_0".equals(tag)) {
            return new InformationBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_engine_control_information is invalid. Received: " + tag);
        }
        case  54: {
          if ("layout/fragment_envirement_switch_0".equals(tag)) {
            return new EnvironmentSwitchBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_envirement_switch is invalid. Received: " + tag);
        }
        // The tag literal keeps the layout's own spelling, "fragment_equide_notice_one". Renaming
        // the layout file means changing this string, the LayoutTags key and the R reference
        // together.
        case  55: {
          if ("layout/fragment_equide_notice_one_0".equals(tag)) {
            return new NoticeBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_equide_notice_one is invalid. Received: " + tag);
        }
        case  56: {
          if ("layout/fragment_faq_0".equals(tag)) {
            return new FaqBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_faq is invalid. Received: " + tag);
        }
        // Index 57 pairs fragment_hvac_info with ImageTextBinding. This is separate from
        // ara_car_hvac in case 19, which returns StatusItemBinding2.
        case  57: {
          if ("layout/fragment_hvac_info_0".equals(tag)) {
            return new ImageTextBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_hvac_info is invalid. Received: " + tag);
        }
        case  58: {
          if ("layout/fragment_information_air_con_system_style_0".equals(tag)) {
            return new PagerFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_information_air_con_system_style is invalid. Received: " + tag);
        }
        case  59: {
          if ("layout/fragment_information_legal_requirements_style_0".equals(tag)) {
            return new PagerDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_information_legal_requirements_style is invalid. Received: " + tag);
        }
        case  60: {
          if ("layout/fragment_ivi_check_step3_0".equals(tag)) {
            return new IviCheckStepBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_ivi_check_step3 is invalid. Received: " + tag);
        }
        case  61: {
          if ("layout/fragment_ivi_data_privacy_0".equals(tag)) {
            return new DialogMessageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_ivi_data_privacy is invalid. Received: " + tag);
        }
        case  62: {
          if ("layout/fragment_ivi_pbo_desactivated_0".equals(tag)) {
            return new IconTextRowBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_ivi_pbo_desactivated is invalid. Received: " + tag);
        }
        case  63: {
          if ("layout/fragment_maintenance_0".equals(tag)) {
            return new MaintenanceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_maintenance is invalid. Received: " + tag);
        }
        case  64: {
          if ("layout/fragment_mileage_0".equals(tag)) {
            return new FragmentMileageBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_mileage is invalid. Received: " + tag);
        }
        case  65: {
          if ("layout/fragment_not_connectable_car_0".equals(tag)) {
            return new ConnectionPagerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_not_connectable_car is invalid. Received: " + tag);
        }
        case  66: {
          if ("layout/fragment_offers_0".equals(tag)) {
            return new OffersBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_offers is invalid. Received: " + tag);
        }
        // Index 67 pairs fragment_paired_car with BatteryStatusBindingImpl. Neighbouring cases 66,
        // 68 and 69 each map one fragment layout to one binding class, with no fallthrough between
        // cases, since every block returns or throws.
        case  67: {
          if ("layout/fragment_paired_car_0".equals(tag)) {
            return new BatteryStatusBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_paired_car is invalid. Received: " + tag);
        }
        case  68: {
          if ("layout/fragment_parking_note_0".equals(tag)) {
            return new ParkingNoteBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_parking_note is invalid. Received: " + tag);
        }
        case  69: {
          if ("layout/fragment_postcode_0".equals(tag)) {
            return new AddressFormBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_postcode is invalid. Received: " + tag);
        }
        case  70: {
          if ("layout/fragment_schedule_entry_0".equals(tag)) {
            return new ScheduleEntryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_schedule_entry is invalid. Received: " + tag);
        }
        case  71: {
          if ("layout/fragment_tab_profile_infos_0".equals(tag)) {
            return new ProfileFormBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_tab_profile_infos is invalid. Received: " + tag);
        }
        // Indices 72 and 73 both come from ze_check step layouts but build different classes,
        // MyrButtonLayoutBindingImpl and ButtonImageBindingImpl, selected only by layout id and
        // tag.
        case  72: {
          if ("layout/fragment_ze_check_step2_0".equals(tag)) {
            return new MyrButtonLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_ze_check_step2 is invalid. Received: " + tag);
        }
        case  73: {
          if ("layout/fragment_ze_check_step3_0".equals(tag)) {
            return new ButtonImageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_ze_check_step3 is invalid. Received: " + tag);
        }
        case  74: {
          if ("layout/generic_item_line_0".equals(tag)) {
            return new DocumentItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for generic_item_line is invalid. Received: " + tag);
        }
        case  75: {
          if ("layout/inner_poi_marker_0".equals(tag)) {
            return new PlaceInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for inner_poi_marker is invalid. Received: " + tag);
        }
        case  76: {
          if ("layout/ivi_process_data_privacy_0".equals(tag)) {
            return new PagerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ivi_process_data_privacy is invalid. Received: " + tag);
        }
        case  77: {
          if ("layout/kontact_us_swipper_item_layout_0".equals(tag)) {
            return new ContactUsSwiperItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for kontact_us_swipper_item_layout is invalid. Received: " + tag);
        }
        // Index 78 pairs layout_tire_pressure_left_right with TireInfoBinding. The tag has two
        // "layout" words, "layout/layout_tire_pressure_left_right_0", and both are needed for the
        // match.
        case  78: {
          if ("layout/layout_tire_pressure_left_right_0".equals(tag)) {
            return new TireInfoBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_tire_pressure_left_right is invalid. Received: " + tag);
        }
        case  79: {
          if ("layout/offer_layout_0".equals(tag)) {
            return new OfferItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for offer_layout is invalid. Received: " + tag);
        }
        case  80: {
          if ("layout/poi_marker_0".equals(tag)) {
            return new PoiBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for poi_marker is invalid. Received: " + tag);
        }
        case  81: {
          if ("layout/profile_edition_fields_0".equals(tag)) {
            return new PersonalInfoFormBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for profile_edition_fields is invalid. Received: " + tag);
        }
        case  82: {
          if ("layout/remote_charge_edit_dialog_0".equals(tag)) {
            return new ChargeScheduleBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for remote_charge_edit_dialog is invalid. Received: " + tag);
        }
        case  83: {
          if ("layout/remote_charge_phase2_edit_dialog_0".equals(tag)) {
            return new ProgramScheduleEditBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for remote_charge_phase2_edit_dialog is invalid. Received: " + tag);
        }
        // Index 84 pairs remove_disconnect with VehicleActionsBindingImpl. Delete and disconnect
        // have their own activity layouts in cases 5 and 6.
        case  84: {
          if ("layout/remove_disconnect_0".equals(tag)) {
            return new VehicleActionsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for remove_disconnect is invalid. Received: " + tag);
        }
        case  85: {
          if ("layout/schedule_calendar_item_0".equals(tag)) {
            return new ScheduleItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for schedule_calendar_item is invalid. Received: " + tag);
        }
        case  86: {
          if ("layout/toggle_button_layout_0".equals(tag)) {
            return new ToggleButtonBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for toggle_button_layout is invalid. Received: " + tag);
        }
        case  87: {
          if ("layout/toolbar_activity_0".equals(tag)) {
            return new ActivityToolbarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for toolbar_activity is invalid. Received: " + tag);
        }
        case  88: {
          if ("layout/toolbar_dialog_fragment_with_close_button_0".equals(tag)) {
            return new ToolbarDialogFragmentWithCloseButtonBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for toolbar_dialog_fragment_with_close_button is invalid. Received: " + tag);
        }
        // Indices 87 to 90 are toolbar layouts, each with its own class. For example,
        // toolbar_fragment_activity (89) gives AppBarToolbarBindingImpl2, while
        // activity_default_toolbar (4) gives AppBarBindingImpl.
        case  89: {
          if ("layout/toolbar_fragment_activity_0".equals(tag)) {
            return new AppBarToolbarBindingImpl2(component, view);
          }
          throw new IllegalArgumentException("The tag for toolbar_fragment_activity is invalid. Received: " + tag);
        }
        case  90: {
          if ("layout/toolbar_fragment_activity_engine_control_0".equals(tag)) {
            return new ConstraintAppBarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for toolbar_fragment_activity_engine_control is invalid. Received: " + tag);
        }
        // Index 91 is the last case and matches the highest index in layoutIds.
        // schedule_calendar_item (85) and unschedule_calendar_item (91) are separate layouts bound
        // by ScheduleItemBindingImpl and DayItemBindingImpl.
        case  91: {
          if ("layout/unschedule_calendar_item_0".equals(tag)) {
            return new DayItemBindingImpl(component, view);
          }
          // Like every other case, this block throws instead of breaking, so control never falls
          // into the null return after a known index.
          throw new IllegalArgumentException("The tag for unschedule_calendar_item is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for layout ids missing from layoutIds, or for an index with no case. Null tells
    // the caller this mapper does not handle the id.
    return null;
  }

  /**
   * Overload for a layout whose binding is built over several root views. Of the 91 layouts, only
   * index 27 (component_contract_view) is handled here. Any other known id returns null, even with
   * a correctly tagged first view.
   */
  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup or tag read, so views[0] below is never
    // reached with no element.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same lookup as the single-view overload. Unknown ids give 0 and skip to the null return.
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is read and checked, and the remaining views are handed to the
      // binding unchecked. A null element at index 0 would fail here with a NullPointerException.
      final Object tag = views[0].getTag();
      if(tag == null) {
        // As in the single-view overload, a known id with an untagged first view throws before the
        // switch.
        throw new RuntimeException("view must have a tag");
      }
      // This switch holds one case. Known indices other than 27 fall through to the null return
      // instead of throwing, even though the single-view overload builds bindings for them.
      switch(localizedLayoutId) {
        case  27: {
          if ("layout/component_contract_view_0".equals(tag)) {
            // The whole array is passed on, so the binding gets every root view, not just the
            // tagged first one.
            return new ComponentContractViewBinding(component, views);
          }
          throw new IllegalArgumentException("The tag for component_contract_view is invalid. Received: " + tag);
        }
      }
    }
    // Returned for a null or empty array, an unknown id, or a known id other than index 27.
    return null;
  }

  /**
   * Turns a root-view tag string back into a layout resource id, the reverse of what getDataBinder
   * checks. The result can be passed to getDataBinder as its layoutId. Example:
   * "layout/fragment_faq_0" gives R.layout.fragment_faq, whose index 56 builds FaqBinding.
   */
  @Override
  public final int getLayoutId(String tag) {
    // A null tag returns 0 before the map is read, so no lookup is done with a null key. 0 is the
    // "unknown" result, as for a tag that is not in the map.
    if (tag == null) {
      return 0;
    }
    // This is the first use of LayoutTags, so the first call also triggers the class initialiser
    // that fills the 91-entry map. The lookup is exact and case-sensitive.
    Integer tmpVal = LayoutTags.layoutIdsByTag.get(tag);
    // The Integer is unboxed only after the null check, so an unknown tag returns 0 instead of
    // throwing a NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * The app keeps no table of its binding variable names, so no id is turned into a name.
   */
  @Override
  public final String convertBrIdToString(int localId) {
    // The localId argument is ignored: every value, including 0 and negative ids, gives null.
    return null;
  }

  /**
   * Returns the other mappers to be used with this one: a new list of 17 newly created instances
   * on every call. The first is the library's base-adapters mapper, and the rest are module-level
   * mapper classes. Order follows the add calls below.
   */
  @Override
  public final List<DataBinderMapper> collectDependencies() {
    // The initial capacity of 17 equals the number of add calls, so the list is built without
    // growing. Adding a mapper below would make it resize once, which only costs a copy.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(17);
    // The first entry is the Data Binding library's own base-adapters mapper, referenced by its
    // fully qualified name. The other entries are mapper classes named without an import.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new SurveyDataBinderMapper());
    result.add(new CommonDataBinderMapper());
    result.add(new CoreBindingMapper());
    result.add(new ViewDataBinderMapper());
    result.add(new MainDataBinderMapper());
    result.add(new ContactUsDataBinderMapper());
    result.add(new ChargeHistoryDataBinderMapper());
    result.add(new FeatureDataBinderMapper());
    result.add(new EmptyBindingMapper());
    result.add(new StatusBindingMapper());
    result.add(new SharedDataBinderMapper());
    result.add(new ModuleDataBinderMapper());
    result.add(new AppDataBinderMapper());
    result.add(new DataBinderMapperImpl2());
    result.add(new ConsentBinderMapper());
    result.add(new ToolbarBindingMapper());
    // Callers get a mutable ArrayList that is not shared with later calls. Changing it does not
    // affect the mappers returned next time.
    return result;
  }
}
