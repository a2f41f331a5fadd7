/*
 * Holds a flat table of named integer identifiers, one public static int per drawable name, which
 * other code reads by field name. Nothing here computes or checks a value: each field gets its
 * number from its own initializer when the class is first initialized and is then read as a plain
 * static. The values rise strictly down the list, in the same order as the names, so no two fields
 * share a number and any numeric value matches at most one field. The fields are not final, so
 * they are not compile-time constants and cannot be used as switch case labels or annotation
 * arguments.
 */
package unnamed;

/**
 * Declared abstract with no abstract members, so it cannot be created with new; every field is
 * reached through the class name, as in DrawableIds.abc_vector_test.
 */
public abstract class DrawableIds {
    /**
     * From here to abc_vector_test the values are consecutive, 2131230760 through 2131230838, one
     * more per field, so the 79 abc_ names fill that range with no holes. A new field given a
     * hand-picked value inside this range would repeat the number of an existing field.
     */
    public static int abc_ab_share_pack_mtrl_alpha = 2131230760;
    public static int abc_action_bar_item_background_material = 2131230761;
    public static int abc_btn_borderless_material = 2131230762;
    public static int abc_btn_check_material = 2131230763;
    /**
     * The _anim variant is a separate identifier one above abc_btn_check_material; nothing in this
     * class links the two names beyond their adjacent values.
     */
    public static int abc_btn_check_material_anim = 2131230764;
    /**
     * The _000 and _015 suffixes are simply part of the names; these are two distinct identifiers
     * one apart, 2131230765 and 2131230766, not the ends of a range that code could step through.
     */
    public static int abc_btn_check_to_on_mtrl_000 = 2131230765;
    public static int abc_btn_check_to_on_mtrl_015 = 2131230766;
    public static int abc_btn_colored_material = 2131230767;
    public static int abc_btn_default_mtrl_shape = 2131230768;
    public static int abc_btn_radio_material = 2131230769;
    public static int abc_btn_radio_material_anim = 2131230770;
    public static int abc_btn_radio_to_on_mtrl_000 = 2131230771;
    public static int abc_btn_radio_to_on_mtrl_015 = 2131230772;
    /**
     * As with the check and radio pairs, the 00001 and 00012 names are two plain fields with
     * adjacent values, not a computed sequence.
     */
    public static int abc_btn_switch_to_on_mtrl_00001 = 2131230773;
    public static int abc_btn_switch_to_on_mtrl_00012 = 2131230774;
    public static int abc_cab_background_internal_bg = 2131230775;
    public static int abc_cab_background_top_material = 2131230776;
    public static int abc_cab_background_top_mtrl_alpha = 2131230777;
    public static int abc_control_background_material = 2131230778;
    public static int abc_dialog_material_background = 2131230779;
    public static int abc_edit_text_material = 2131230780;
    public static int abc_ic_ab_back_material = 2131230781;
    public static int abc_ic_arrow_drop_right_black_24dp = 2131230782;
    public static int abc_ic_clear_material = 2131230783;
    public static int abc_ic_commit_search_api_mtrl_alpha = 2131230784;
    public static int abc_ic_go_search_api_material = 2131230785;
    public static int abc_ic_menu_copy_mtrl_am_alpha = 2131230786;
    public static int abc_ic_menu_cut_mtrl_alpha = 2131230787;
    public static int abc_ic_menu_overflow_material = 2131230788;
    public static int abc_ic_menu_paste_mtrl_am_alpha = 2131230789;
    public static int abc_ic_menu_selectall_mtrl_alpha = 2131230790;
    public static int abc_ic_menu_share_mtrl_alpha = 2131230791;
    public static int abc_ic_search_api_material = 2131230792;
    public static int abc_ic_voice_search_api_material = 2131230793;
    /**
     * Dark and light variants each get their own value, one apart, as with 2131230794 for dark and
     * 2131230795 for light here; code that switches themes has to pick the right field itself,
     * since nothing here maps one name to the other.
     */
    public static int abc_item_background_holo_dark = 2131230794;
    public static int abc_item_background_holo_light = 2131230795;
    public static int abc_list_divider_material = 2131230796;
    public static int abc_list_divider_mtrl_alpha = 2131230797;
    public static int abc_list_focused_holo = 2131230798;
    public static int abc_list_longpressed_holo = 2131230799;
    public static int abc_list_pressed_holo_dark = 2131230800;
    public static int abc_list_pressed_holo_light = 2131230801;
    public static int abc_list_selector_background_transition_holo_dark = 2131230802;
    public static int abc_list_selector_background_transition_holo_light = 2131230803;
    public static int abc_list_selector_disabled_holo_dark = 2131230804;
    public static int abc_list_selector_disabled_holo_light = 2131230805;
    public static int abc_list_selector_holo_dark = 2131230806;
    public static int abc_list_selector_holo_light = 2131230807;
    public static int abc_menu_hardkey_panel_mtrl_mult = 2131230808;
    public static int abc_popup_background_mtrl_mult = 2131230809;
    public static int abc_ratingbar_indicator_material = 2131230810;
    public static int abc_ratingbar_material = 2131230811;
    public static int abc_ratingbar_small_material = 2131230812;
    /**
     * The scrubber, seekbar and spinner names continue the same unbroken run, so their values can
     * be read off by position, for example 2131230813 for the first scrubber field and 2131230818
     * for the seekbar thumb.
     */
    public static int abc_scrubber_control_off_mtrl_alpha = 2131230813;
    public static int abc_scrubber_control_to_pressed_mtrl_000 = 2131230814;
    public static int abc_scrubber_control_to_pressed_mtrl_005 = 2131230815;
    public static int abc_scrubber_primary_mtrl_alpha = 2131230816;
    public static int abc_scrubber_track_mtrl_alpha = 2131230817;
    public static int abc_seekbar_thumb_material = 2131230818;
    public static int abc_seekbar_tick_mark_material = 2131230819;
    public static int abc_seekbar_track_material = 2131230820;
    public static int abc_spinner_mtrl_am_alpha = 2131230821;
    public static int abc_spinner_textfield_background_material = 2131230822;
    public static int abc_star_black_48dp = 2131230823;
    public static int abc_star_half_black_48dp = 2131230824;
    public static int abc_switch_thumb_material = 2131230825;
    public static int abc_switch_track_mtrl_alpha = 2131230826;
    public static int abc_tab_indicator_material = 2131230827;
    public static int abc_tab_indicator_mtrl_alpha = 2131230828;
    public static int abc_text_cursor_material = 2131230829;
    public static int abc_text_select_handle_left_mtrl = 2131230830;
    public static int abc_text_select_handle_middle_mtrl = 2131230831;
    public static int abc_text_select_handle_right_mtrl = 2131230832;
    public static int abc_textfield_activated_mtrl_alpha = 2131230833;
    public static int abc_textfield_default_mtrl_alpha = 2131230834;
    public static int abc_textfield_search_activated_mtrl_alpha = 2131230835;
    public static int abc_textfield_search_default_mtrl_alpha = 2131230836;
    public static int abc_textfield_search_material = 2131230837;
    /**
     * Last field of the consecutive abc_ run at 2131230838; the next field jumps to 2131230840, so
     * no field in this class holds 2131230839.
     */
    public static int abc_vector_test = 2131230838;
    /**
     * A new run starts at 2131230840 and climbs by one through btn_radio_on_to_off_mtrl_animation
     * at 2131230849.
     */
    public static int avd_hide_password = 2131230840;
    public static int avd_show_password = 2131230841;
    public static int btn_checkbox_checked_mtrl = 2131230842;
    public static int btn_checkbox_checked_to_unchecked_mtrl_animation = 2131230843;
    public static int btn_checkbox_unchecked_mtrl = 2131230844;
    public static int btn_checkbox_unchecked_to_checked_mtrl_animation = 2131230845;
    public static int btn_radio_off_mtrl = 2131230846;
    public static int btn_radio_off_to_on_mtrl_animation = 2131230847;
    public static int btn_radio_on_mtrl = 2131230848;
    public static int btn_radio_on_to_off_mtrl_animation = 2131230849;
    /**
     * After 2131230849 the next value is 2131230871, so the 21 values from 2131230850 through
     * 2131230870 belong to no field here; the design_ fields then run from 2131230871 to
     * 2131230875.
     */
    public static int design_fab_background = 2131230871;
    public static int design_ic_visibility = 2131230872;
    public static int design_ic_visibility_off = 2131230873;
    public static int design_password_eye = 2131230874;
    public static int design_snackbar_background = 2131230875;
    /**
     * The ic_ fields are not contiguous: 2131230883, then 2131230890 and 2131230891, then
     * 2131230914, 2131230916 through 2131230922 and 2131230926, so a value in one of the gaps,
     * such as 2131230915, matches no field.
     */
    public static int ic_arrow_back_black_24 = 2131230883;
    public static int ic_clear_black_24 = 2131230890;
    public static int ic_clock_black_24dp = 2131230891;
    public static int ic_keyboard_black_24dp = 2131230914;
    public static int ic_m3_chip_check = 2131230916;
    public static int ic_m3_chip_checked_circle = 2131230917;
    public static int ic_m3_chip_close = 2131230918;
    public static int ic_mtrl_checked_circle = 2131230919;
    public static int ic_mtrl_chip_checked_black = 2131230920;
    public static int ic_mtrl_chip_checked_circle = 2131230921;
    public static int ic_mtrl_chip_close_circle = 2131230922;
    public static int ic_search_black_24 = 2131230926;
    /**
     * From m3_appbar_background at 2131230954 the values run with no gap through the m3_,
     * material_, mtrl_ and navigation_ fields and the first eight notification_ fields, up to
     * notification_icon_background at 2131231021.
     */
    public static int m3_appbar_background = 2131230954;
    public static int m3_avd_hide_password = 2131230955;
    public static int m3_avd_show_password = 2131230956;
    public static int m3_bottom_sheet_drag_handle = 2131230957;
    public static int m3_password_eye = 2131230958;
    public static int m3_popupmenu_background_overlay = 2131230959;
    public static int m3_radiobutton_ripple = 2131230960;
    public static int m3_selection_control_ripple = 2131230961;
    public static int m3_tabs_background = 2131230962;
    public static int m3_tabs_line_indicator = 2131230963;
    public static int m3_tabs_rounded_line_indicator = 2131230964;
    public static int m3_tabs_transparent_background = 2131230965;
    /**
     * The material_ names continue the m3_ run directly, 2131230966 through 2131230975, so their
     * order here is also their numeric order.
     */
    public static int material_cursor_drawable = 2131230966;
    public static int material_ic_calendar_black_24dp = 2131230967;
    public static int material_ic_clear_black_24dp = 2131230968;
    public static int material_ic_edit_black_24dp = 2131230969;
    public static int material_ic_keyboard_arrow_left_black_24dp = 2131230970;
    public static int material_ic_keyboard_arrow_next_black_24dp = 2131230971;
    public static int material_ic_keyboard_arrow_previous_black_24dp = 2131230972;
    public static int material_ic_keyboard_arrow_right_black_24dp = 2131230973;
    public static int material_ic_menu_arrow_down_black_24dp = 2131230974;
    public static int material_ic_menu_arrow_up_black_24dp = 2131230975;
    /**
     * The mtrl_ fields run from 2131230976 to mtrl_tabs_default_indicator at 2131231012; each
     * checkbox state and transition name has its own value, and none is derived from another.
     */
    public static int mtrl_bottomsheet_drag_handle = 2131230976;
    public static int mtrl_checkbox_button = 2131230977;
    public static int mtrl_checkbox_button_checked_unchecked = 2131230978;
    public static int mtrl_checkbox_button_icon = 2131230979;
    public static int mtrl_checkbox_button_icon_checked_indeterminate = 2131230980;
    public static int mtrl_checkbox_button_icon_checked_unchecked = 2131230981;
    public static int mtrl_checkbox_button_icon_indeterminate_checked = 2131230982;
    public static int mtrl_checkbox_button_icon_indeterminate_unchecked = 2131230983;
    public static int mtrl_checkbox_button_icon_unchecked_checked = 2131230984;
    public static int mtrl_checkbox_button_icon_unchecked_indeterminate = 2131230985;
    public static int mtrl_checkbox_button_unchecked_checked = 2131230986;
    public static int mtrl_dialog_background = 2131230987;
    public static int mtrl_dropdown_arrow = 2131230988;
    public static int mtrl_ic_arrow_drop_down = 2131230989;
    public static int mtrl_ic_arrow_drop_up = 2131230990;
    public static int mtrl_ic_cancel = 2131230991;
    public static int mtrl_ic_check_mark = 2131230992;
    public static int mtrl_ic_checkbox_checked = 2131230993;
    public static int mtrl_ic_checkbox_unchecked = 2131230994;
    public static int mtrl_ic_error = 2131230995;
    public static int mtrl_ic_indeterminate = 2131230996;
    public static int mtrl_navigation_bar_item_background = 2131230997;
    public static int mtrl_popupmenu_background = 2131230998;
    public static int mtrl_popupmenu_background_overlay = 2131230999;
    /**
     * The ten switch thumb names, 2131231000 through 2131231009, cover each combination of states
     * and transitions as a separate constant; a caller that needs a pressed or checked thumb
     * selects the field by name, because no lookup here combines states.
     */
    public static int mtrl_switch_thumb = 2131231000;
    public static int mtrl_switch_thumb_checked = 2131231001;
    public static int mtrl_switch_thumb_checked_pressed = 2131231002;
    public static int mtrl_switch_thumb_checked_unchecked = 2131231003;
    public static int mtrl_switch_thumb_pressed = 2131231004;
    public static int mtrl_switch_thumb_pressed_checked = 2131231005;
    public static int mtrl_switch_thumb_pressed_unchecked = 2131231006;
    public static int mtrl_switch_thumb_unchecked = 2131231007;
    public static int mtrl_switch_thumb_unchecked_checked = 2131231008;
    public static int mtrl_switch_thumb_unchecked_pressed = 2131231009;
    public static int mtrl_switch_track = 2131231010;
    public static int mtrl_switch_track_decoration = 2131231011;
    public static int mtrl_tabs_default_indicator = 2131231012;
    /**
     * navigation_empty_icon at 2131231013 sits between the mtrl_ and notification_ blocks purely
     * by name order, and the run continues unbroken into the notification_ fields.
     */
    public static int navigation_empty_icon = 2131231013;
    public static int notification_action_background = 2131231014;
    public static int notification_bg = 2131231015;
    public static int notification_bg_low = 2131231016;
    public static int notification_bg_low_normal = 2131231017;
    public static int notification_bg_low_pressed = 2131231018;
    public static int notification_bg_normal = 2131231019;
    public static int notification_bg_normal_pressed = 2131231020;
    public static int notification_icon_background = 2131231021;
    /**
     * The value 2131231022 is skipped, so this field is 2131231023 rather than one above
     * notification_icon_background at 2131231021.
     */
    public static int notification_template_icon_bg = 2131231023;
    public static int notification_template_icon_low_bg = 2131231024;
    public static int notification_tile_bg = 2131231025;
    public static int notify_panel_notification_icon_bg = 2131231026;
    /**
     * The last run goes from 2131231023 to tooltip_frame_light at 2131231029, the largest value in
     * the class.
     */
    public static int test_level_drawable = 2131231027;
    public static int tooltip_frame_dark = 2131231028;
    /**
     * Like every field here this one is not final, so an assignment made anywhere replaces the
     * value that all later readers get.
     */
    public static int tooltip_frame_light = 2131231029;
}
