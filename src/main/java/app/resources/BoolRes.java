/*
 * Defines three int identifiers: two compile-time constants and one assigned once in the static
 * initializer.
 */
package app.resources;

public final class BoolRes {

    public static final int abc_action_bar_embed_tabs;
    public static final int abc_allow_stacked_button_bar = 2130968577;
    public static final int abc_config_actionMenuItemAllCaps = 2130968578;

    static {
        abc_action_bar_embed_tabs = 2130968576;
    }
}
