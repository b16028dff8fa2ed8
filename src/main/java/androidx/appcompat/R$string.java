/*
 * Holds int identifiers for the appcompat library's string resources as static final fields of a
 * class that cannot be instantiated. Some values are set where the field is declared and the rest
 * are set in the static block, and other code reads them directly as fields.
 */
package androidx.appcompat;

public final class R$string {
    /**
     * A field given its value here is a compile-time constant, so code reading it gets the number
     * copied in when it is compiled.
     */
    public static final int abc_action_bar_home_description = 2131886080;
    /**
     * Fields left blank here get their value in the static block, so they are not constant
     * expressions and each read goes through the field at run time.
     */
    public static final int abc_action_bar_up_description;
    public static final int abc_action_menu_overflow_description = 2131886082;
    public static final int abc_action_mode_done = 2131886083;
    public static final int abc_activity_chooser_view_see_all;
    public static final int abc_activitychooserview_choose_application = 2131886085;
    public static final int abc_capital_off;
    public static final int abc_capital_on;
    public static final int abc_menu_alt_shortcut_label;
    public static final int abc_menu_ctrl_shortcut_label;
    public static final int abc_menu_delete_shortcut_label;
    public static final int abc_menu_enter_shortcut_label;
    public static final int abc_menu_function_shortcut_label;
    public static final int abc_menu_meta_shortcut_label;
    public static final int abc_menu_shift_shortcut_label;
    public static final int abc_menu_space_shortcut_label;
    public static final int abc_menu_sym_shortcut_label;
    public static final int abc_prepend_shortcut_label;
    /**
     * Both kinds of field share one numbering, rising by one in declaration order from 2131886080
     * up to 2131886106.
     */
    public static final int abc_search_hint = 2131886098;
    public static final int abc_searchview_description_clear = 2131886099;
    public static final int abc_searchview_description_query = 2131886100;
    public static final int abc_searchview_description_search;
    public static final int abc_searchview_description_submit = 2131886102;
    public static final int abc_searchview_description_voice = 2131886103;
    public static final int abc_shareactionprovider_share_with = 2131886104;
    public static final int abc_shareactionprovider_share_with_application = 2131886105;
    public static final int abc_toolbar_collapse_description = 2131886106;
    /**
     * This value stands outside that run.
     */
    public static final int search_menu_title = 2131886455;

    /**
     * The private constructor blocks instances, since only the static fields are used.
     */
    private R$string() {
    }

    static {
        // Java requires each blank final field to be assigned exactly once here, or compilation
        // fails.
        abc_action_bar_up_description = 2131886081;
        abc_activity_chooser_view_see_all = 2131886084;
        abc_capital_off = 2131886086;
        abc_capital_on = 2131886087;
        abc_menu_alt_shortcut_label = 2131886088;
        abc_menu_ctrl_shortcut_label = 2131886089;
        abc_menu_delete_shortcut_label = 2131886090;
        abc_menu_enter_shortcut_label = 2131886091;
        abc_menu_function_shortcut_label = 2131886092;
        abc_menu_meta_shortcut_label = 2131886093;
        abc_menu_shift_shortcut_label = 2131886094;
        abc_menu_space_shortcut_label = 2131886095;
        abc_menu_sym_shortcut_label = 2131886096;
        abc_prepend_shortcut_label = 2131886097;
        abc_searchview_description_search = 2131886101;
    }
}
