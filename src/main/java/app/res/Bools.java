package app.res;

/**
 * Bool IDs
 * Extracted from the R.java file.
 */
public final class Bools {
    /** <p>Boolean option corresponding to the "abc_action_bar_embed_tabs" setting.</p> */
    public static final int abc_action_bar_embed_tabs = 2131034112;
    /** <p>Boolean option corresponding to the "abc_allow_stacked_button_bar" setting.</p> */
    public static final int abc_allow_stacked_button_bar = 2131034113;
    /** <p>Boolean option corresponding to the "abc_config_actionMenuItemAllCaps" setting.</p> */
    public static final int abc_config_actionMenuItemAllCaps = 2131034114;
    /** <p>Boolean option corresponding to the "isTablet" setting.</p> */
    public static final int isTablet = 2131034115;
    /** <p>Boolean option corresponding to the "mtrl_btn_textappearance_all_caps" setting.</p> */
    public static final int mtrl_btn_textappearance_all_caps = 2131034116;
}
