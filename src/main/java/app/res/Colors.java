package app.res;

/**
 * Color IDs
 * Extracted from the R.java file.
 */
public final class Colors {
    /** <p>The color corresponding to the <code>abc_background_cache_hint_selector_material_dark</code> value.</p> */
    public static final int abc_background_cache_hint_selector_material_dark = 2131099648;
    /** <p>The color corresponding to the <code>abc_background_cache_hint_selector_material_light</code> value.</p> */
    public static final int abc_background_cache_hint_selector_material_light = 2131099649;
    /** <p>The color corresponding to the <code>abc_btn_colored_borderless_text_material</code> value.</p> */
    public static final int abc_btn_colored_borderless_text_material = 2131099650;
    /** <p>The color corresponding to the <code>abc_btn_colored_text_material</code> value.</p> */
    public static final int abc_btn_colored_text_material = 2131099651;
    /** <p>The color corresponding to the <code>abc_color_highlight_material</code> value.</p> */
    public static final int abc_color_highlight_material = 2131099652;
    /** <p>The color corresponding to the <code>abc_hint_foreground_material_dark</code> value.</p> */
    public static final int abc_hint_foreground_material_dark = 2131099655;
    /** <p>The color corresponding to the <code>abc_hint_foreground_material_light</code> value.</p> */
    public static final int abc_hint_foreground_material_light = 2131099656;
    /** <p>The color corresponding to the <code>abc_primary_text_disable_only_material_dark</code> value.</p> */
    public static final int abc_primary_text_disable_only_material_dark = 2131099657;
    /** <p>The color corresponding to the <code>abc_primary_text_disable_only_material_light</code> value.</p> */
    public static final int abc_primary_text_disable_only_material_light = 2131099658;
    /** <p>The color corresponding to the <code>abc_primary_text_material_dark</code> value.</p> */
    public static final int abc_primary_text_material_dark = 2131099659;
    /** <p>The color corresponding to the <code>abc_primary_text_material_light</code> value.</p> */
    public static final int abc_primary_text_material_light = 2131099660;
    /** <p>The color corresponding to the <code>abc_search_url_text</code> value.</p> */
    public static final int abc_search_url_text = 2131099661;
    /** <p>The color corresponding to the <code>abc_search_url_text_normal</code> value.</p> */
    public static final int abc_search_url_text_normal = 2131099662;
    /** <p>The color corresponding to the <code>abc_search_url_text_pressed</code> value.</p> */
    public static final int abc_search_url_text_pressed = 2131099663;
    /** <p>The color corresponding to the <code>abc_search_url_text_selected</code> value.</p> */
    public static final int abc_search_url_text_selected = 2131099664;
    /** <p>The color corresponding to the <code>abc_secondary_text_material_dark</code> value.</p> */
    public static final int abc_secondary_text_material_dark = 2131099665;
    /** <p>The color corresponding to the <code>abc_secondary_text_material_light</code> value.</p> */
    public static final int abc_secondary_text_material_light = 2131099666;
    /** <p>The color corresponding to the <code>abc_tint_btn_checkable</code> value.</p> */
    public static final int abc_tint_btn_checkable = 2131099667;
    /** <p>The color corresponding to the <code>abc_tint_default</code> value.</p> */
    public static final int abc_tint_default = 2131099668;
    /** <p>The color corresponding to the <code>abc_tint_edittext</code> value.</p> */
    public static final int abc_tint_edittext = 2131099669;
    /** <p>The color corresponding to the <code>abc_tint_seek_thumb</code> value.</p> */
    public static final int abc_tint_seek_thumb = 2131099670;
    /** <p>The color corresponding to the <code>abc_tint_spinner</code> value.</p> */
    public static final int abc_tint_spinner = 2131099671;
    /** <p>The color corresponding to the <code>abc_tint_switch_track</code> value.</p> */
    public static final int abc_tint_switch_track = 2131099672;
    /** <p>The color corresponding to the <code>accent_material_dark</code> value.</p> */
    public static final int accent_material_dark = 2131099674;
    /** <p>The color corresponding to the <code>accent_material_light</code> value.</p> */
    public static final int accent_material_light = 2131099675;
    /** <p>The color corresponding to the <code>avatar_background_color</code> value.</p> */
    public static final int avatar_background_color = 2131099678;
    /**
     * <p>The color corresponding to the <code>backButtonPresses</code> value.</p> */
    public static final int backButtonPresses = 2131099679;
    /** <p>The color corresponding to the <code>background_floating_material_dark</code> value.</p> */
    public static final int background_floating_material_dark = 2131099680;
    /** <p>The color corresponding to the <code>background_floating_material_light</code> value.</p> */
    public static final int background_floating_material_light = 2131099681;
    /** <p>The color corresponding to the <code>background_material_dark</code> value.</p> */
    public static final int background_material_dark = 2131099682;
    /** <p>The color corresponding to the <code>background_material_light</code> value.</p> */
    public static final int background_material_light = 2131099683;
    /** <p>The color corresponding to the <code>battleship_gray</code> value.</p> */
    public static final int battleship_gray = 2131099684;
    /** <p>The color corresponding to the <code>bittersweet_orange</code> value.</p> */
    public static final int bittersweet_orange = 2131099686;
    /** <p>The color corresponding to the <code>bright_foreground_disabled_material_dark</code> value.</p> */
    public static final int bright_foreground_disabled_material_dark = 2131099687;
    /** <p>The color corresponding to the <code>bright_foreground_disabled_material_light</code> value.</p> */
    public static final int bright_foreground_disabled_material_light = 2131099688;
    /** <p>The color corresponding to the <code>bright_foreground_inverse_material_dark</code> value.</p> */
    public static final int bright_foreground_inverse_material_dark = 2131099689;
    /** <p>The color corresponding to the <code>bright_foreground_inverse_material_light</code> value.</p> */
    public static final int bright_foreground_inverse_material_light = 2131099690;
    /** <p>The color corresponding to the <code>bright_foreground_material_dark</code> value.</p> */
    public static final int bright_foreground_material_dark = 2131099691;
    /** <p>The color corresponding to the <code>bright_foreground_material_light</code> value.</p> */
    public static final int bright_foreground_material_light = 2131099692;
    /** <p>The color corresponding to the <code>button_material_dark</code> value.</p> */
    public static final int button_material_dark = 2131099694;
    /** <p>The color corresponding to the <code>button_material_light</code> value.</p> */
    public static final int button_material_light = 2131099695;
    /** <p>The color corresponding to the <code>cardview_dark_background</code> value.</p> */
    public static final int cardview_dark_background = 2131099696;
    /** <p>The color corresponding to the <code>cardview_light_background</code> value.</p> */
    public static final int cardview_light_background = 2131099697;
    /** <p>The color corresponding to the <code>cardview_shadow_end_color</code> value.</p> */
    public static final int cardview_shadow_end_color = 2131099698;
    /** <p>The color corresponding to the <code>cardview_shadow_start_color</code> value.</p> */
    public static final int cardview_shadow_start_color = 2131099699;
    /** <p>The color corresponding to the <code>charcoal_gray</code> value.</p> */
    public static final int charcoal_gray = 2131099701;
    /**
     * <p>The color corresponding to the <code>colorAccent</code> value.</p> */
    public static final int colorAccent = 2131099703;
    /**
     * <p>The color corresponding to the <code>colorAccentDark</code> value.</p> */
    public static final int colorAccentDark = 2131099704;
    /**
     * <p>The color corresponding to the <code>colorPrimary</code> value.</p> */
    public static final int colorPrimary = 2131099705;
    /**
     * <p>The color corresponding to the <code>colorPrimaryDark</code> value.</p> */
    public static final int colorPrimaryDark = 2131099706;
    /** <p>The color corresponding to the <code>cyber_yellow</code> value.</p> */
    public static final int cyber_yellow = 2131099708;
    /** <p>The color corresponding to the <code>default_button_color</code> value.</p> */
    public static final int default_button_color = 2131099709;
    /** <p>The color corresponding to the <code>design_bottom_navigation_shadow_color</code> value.</p> */
    public static final int design_bottom_navigation_shadow_color = 2131099710;
    /** <p>The color corresponding to the <code>design_default_color_primary</code> value.</p> */
    public static final int design_default_color_primary = 2131099732;
    /** <p>The color corresponding to the <code>design_default_color_primary_dark</code> value.</p> */
    public static final int design_default_color_primary_dark = 2131099733;
    /** <p>The color corresponding to the <code>design_error</code> value.</p> */
    public static final int design_error = 2131099738;
    /** <p>The color corresponding to the <code>design_fab_shadow_end_color</code> value.</p> */
    public static final int design_fab_shadow_end_color = 2131099739;
    /** <p>The color corresponding to the <code>design_fab_shadow_mid_color</code> value.</p> */
    public static final int design_fab_shadow_mid_color = 2131099740;
    /** <p>The color corresponding to the <code>design_fab_shadow_start_color</code> value.</p> */
    public static final int design_fab_shadow_start_color = 2131099741;
    /** <p>The color corresponding to the <code>design_fab_stroke_end_inner_color</code> value.</p> */
    public static final int design_fab_stroke_end_inner_color = 2131099742;
    /** <p>The color corresponding to the <code>design_fab_stroke_end_outer_color</code> value.</p> */
    public static final int design_fab_stroke_end_outer_color = 2131099743;
    /** <p>The color corresponding to the <code>design_fab_stroke_top_inner_color</code> value.</p> */
    public static final int design_fab_stroke_top_inner_color = 2131099744;
    /** <p>The color corresponding to the <code>design_fab_stroke_top_outer_color</code> value.</p> */
    public static final int design_fab_stroke_top_outer_color = 2131099745;
    /** <p>The color corresponding to the <code>design_snackbar_background_color</code> value.</p> */
    public static final int design_snackbar_background_color = 2131099747;
    /** <p>The color corresponding to the <code>details_dark_overlay_color</code> value.</p> */
    public static final int details_dark_overlay_color = 2131099748;
    /** <p>The color corresponding to the <code>dim_foreground_disabled_material_dark</code> value.</p> */
    public static final int dim_foreground_disabled_material_dark = 2131099749;
    /** <p>The color corresponding to the <code>dim_foreground_disabled_material_light</code> value.</p> */
    public static final int dim_foreground_disabled_material_light = 2131099750;
    /** <p>The color corresponding to the <code>dim_foreground_material_dark</code> value.</p> */
    public static final int dim_foreground_material_dark = 2131099751;
    /** <p>The color corresponding to the <code>dim_foreground_material_light</code> value.</p> */
    public static final int dim_foreground_material_light = 2131099752;
    /** <p>The color corresponding to the <code>error_color_material_dark</code> value.</p> */
    public static final int error_color_material_dark = 2131099754;
    /** <p>The color corresponding to the <code>error_color_material_light</code> value.</p> */
    public static final int error_color_material_light = 2131099755;
    /** <p>The color corresponding to the <code>facebookDark</code> value.</p> */
    public static final int facebookDark = 2131099756;
    /** <p>The color corresponding to the <code>facebookLight</code> value.</p> */
    public static final int facebookLight = 2131099757;
    /** <p>The color corresponding to the <code>foreground_material_dark</code> value.</p> */
    public static final int foreground_material_dark = 2131099758;
    /** <p>The color corresponding to the <code>foreground_material_light</code> value.</p> */
    public static final int foreground_material_light = 2131099759;
    /** <p>The color corresponding to the <code>gradient_blue</code> value.</p> */
    public static final int gradient_blue = 2131099760;
    /** <p>The color corresponding to the <code>gradient_orange</code> value.</p> */
    public static final int gradient_orange = 2131099761;
    /** <p>The color corresponding to the <code>grey</code> value.</p> */
    public static final int grey = 2131099762;
    /** <p>The color corresponding to the <code>highlighted_text_material_dark</code> value.</p> */
    public static final int highlighted_text_material_dark = 2131099764;
    /** <p>The color corresponding to the <code>highlighted_text_material_light</code> value.</p> */
    public static final int highlighted_text_material_light = 2131099765;
    /** <p>The color corresponding to the <code>ice_blue</code> value.</p> */
    public static final int ice_blue = 2131099766;
    /** <p>The color corresponding to the <code>lightGrey</code> value.</p> */
    public static final int lightGrey = 2131099768;
    /** <p>The color corresponding to the <code>material_blue_grey_800</code> value.</p> */
    public static final int material_blue_grey_800 = 2131099770;
    /** <p>The color corresponding to the <code>material_blue_grey_900</code> value.</p> */
    public static final int material_blue_grey_900 = 2131099771;
    /** <p>The color corresponding to the <code>material_blue_grey_950</code> value.</p> */
    public static final int material_blue_grey_950 = 2131099772;
    /** <p>The color corresponding to the <code>material_deep_teal_200</code> value.</p> */
    public static final int material_deep_teal_200 = 2131099773;
    /** <p>The color corresponding to the <code>material_deep_teal_500</code> value.</p> */
    public static final int material_deep_teal_500 = 2131099774;
    /** <p>The color corresponding to the <code>material_grey_100</code> value.</p> */
    public static final int material_grey_100 = 2131099775;
    /** <p>The color corresponding to the <code>material_grey_300</code> value.</p> */
    public static final int material_grey_300 = 2131099776;
    /** <p>The color corresponding to the <code>material_grey_50</code> value.</p> */
    public static final int material_grey_50 = 2131099777;
    /** <p>The color corresponding to the <code>material_grey_600</code> value.</p> */
    public static final int material_grey_600 = 2131099778;
    /** <p>The color corresponding to the <code>material_grey_800</code> value.</p> */
    public static final int material_grey_800 = 2131099779;
    /** <p>The color corresponding to the <code>material_grey_850</code> value.</p> */
    public static final int material_grey_850 = 2131099780;
    /** <p>The color corresponding to the <code>material_grey_900</code> value.</p> */
    public static final int material_grey_900 = 2131099781;
    /** <p>The color corresponding to the <code>md_amber_100</code> value.</p> */
    public static final int md_amber_100 = 2131099792;
    /** <p>The color corresponding to the <code>md_amber_200</code> value.</p> */
    public static final int md_amber_200 = 2131099793;
    /** <p>The color corresponding to the <code>md_amber_300</code> value.</p> */
    public static final int md_amber_300 = 2131099794;
    /** <p>The color corresponding to the <code>md_amber_400</code> value.</p> */
    public static final int md_amber_400 = 2131099795;
    /** <p>The color corresponding to the <code>md_amber_50</code> value.</p> */
    public static final int md_amber_50 = 2131099796;
    /** <p>The color corresponding to the <code>md_amber_500</code> value.</p> */
    public static final int md_amber_500 = 2131099797;
    /** <p>The color corresponding to the <code>md_amber_600</code> value.</p> */
    public static final int md_amber_600 = 2131099798;
    /** <p>The color corresponding to the <code>md_amber_700</code> value.</p> */
    public static final int md_amber_700 = 2131099799;
    /** <p>The color corresponding to the <code>md_amber_800</code> value.</p> */
    public static final int md_amber_800 = 2131099800;
    /** <p>The color corresponding to the <code>md_amber_900</code> value.</p> */
    public static final int md_amber_900 = 2131099801;
    /** <p>The color corresponding to the <code>md_amber_A100</code> value.</p> */
    public static final int md_amber_A100 = 2131099802;
    /** <p>The color corresponding to the <code>md_amber_A200</code> value.</p> */
    public static final int md_amber_A200 = 2131099803;
    /** <p>The color corresponding to the <code>md_amber_A400</code> value.</p> */
    public static final int md_amber_A400 = 2131099804;
    /** <p>The color corresponding to the <code>md_amber_A700</code> value.</p> */
    public static final int md_amber_A700 = 2131099805;
    /** <p>The color corresponding to the <code>md_black_1000</code> value.</p> */
    public static final int md_black_1000 = 2131099806;
    /** <p>The color corresponding to the <code>md_blue_100</code> value.</p> */
    public static final int md_blue_100 = 2131099807;
    /** <p>The color corresponding to the <code>md_blue_200</code> value.</p> */
    public static final int md_blue_200 = 2131099808;
    /** <p>The color corresponding to the <code>md_blue_300</code> value.</p> */
    public static final int md_blue_300 = 2131099809;
    /** <p>The color corresponding to the <code>md_blue_400</code> value.</p> */
    public static final int md_blue_400 = 2131099810;
    /** <p>The color corresponding to the <code>md_blue_50</code> value.</p> */
    public static final int md_blue_50 = 2131099811;
    /** <p>The color corresponding to the <code>md_blue_500</code> value.</p> */
    public static final int md_blue_500 = 2131099812;
    /** <p>The color corresponding to the <code>md_blue_600</code> value.</p> */
    public static final int md_blue_600 = 2131099813;
    /** <p>The color corresponding to the <code>md_blue_700</code> value.</p> */
    public static final int md_blue_700 = 2131099814;
    /** <p>The color corresponding to the <code>md_blue_800</code> value.</p> */
    public static final int md_blue_800 = 2131099815;
    /** <p>The color corresponding to the <code>md_blue_900</code> value.</p> */
    public static final int md_blue_900 = 2131099816;
    /** <p>The color corresponding to the <code>md_blue_A100</code> value.</p> */
    public static final int md_blue_A100 = 2131099817;
    /** <p>The color corresponding to the <code>md_blue_A200</code> value.</p> */
    public static final int md_blue_A200 = 2131099818;
    /** <p>The color corresponding to the <code>md_blue_A400</code> value.</p> */
    public static final int md_blue_A400 = 2131099819;
    /** <p>The color corresponding to the <code>md_blue_A700</code> value.</p> */
    public static final int md_blue_A700 = 2131099820;
    /** <p>The color corresponding to the <code>md_blue_grey_100</code> value.</p> */
    public static final int md_blue_grey_100 = 2131099821;
    /** <p>The color corresponding to the <code>md_blue_grey_200</code> value.</p> */
    public static final int md_blue_grey_200 = 2131099822;
    /** <p>The color corresponding to the <code>md_blue_grey_300</code> value.</p> */
    public static final int md_blue_grey_300 = 2131099823;
    /** <p>The color corresponding to the <code>md_blue_grey_400</code> value.</p> */
    public static final int md_blue_grey_400 = 2131099824;
    /** <p>The color corresponding to the <code>md_blue_grey_50</code> value.</p> */
    public static final int md_blue_grey_50 = 2131099825;
    /** <p>The color corresponding to the <code>md_blue_grey_500</code> value.</p> */
    public static final int md_blue_grey_500 = 2131099826;
    /** <p>The color corresponding to the <code>md_blue_grey_600</code> value.</p> */
    public static final int md_blue_grey_600 = 2131099827;
    /** <p>The color corresponding to the <code>md_blue_grey_700</code> value.</p> */
    public static final int md_blue_grey_700 = 2131099828;
    /** <p>The color corresponding to the <code>md_blue_grey_800</code> value.</p> */
    public static final int md_blue_grey_800 = 2131099829;
    /** <p>The color corresponding to the <code>md_blue_grey_900</code> value.</p> */
    public static final int md_blue_grey_900 = 2131099830;
    /** <p>The color corresponding to the <code>md_brown_100</code> value.</p> */
    public static final int md_brown_100 = 2131099831;
    /** <p>The color corresponding to the <code>md_brown_200</code> value.</p> */
    public static final int md_brown_200 = 2131099832;
    /** <p>The color corresponding to the <code>md_brown_300</code> value.</p> */
    public static final int md_brown_300 = 2131099833;
    /** <p>The color corresponding to the <code>md_brown_400</code> value.</p> */
    public static final int md_brown_400 = 2131099834;
    /** <p>The color corresponding to the <code>md_brown_50</code> value.</p> */
    public static final int md_brown_50 = 2131099835;
    /** <p>The color corresponding to the <code>md_brown_500</code> value.</p> */
    public static final int md_brown_500 = 2131099836;
    /** <p>The color corresponding to the <code>md_brown_600</code> value.</p> */
    public static final int md_brown_600 = 2131099837;
    /** <p>The color corresponding to the <code>md_brown_700</code> value.</p> */
    public static final int md_brown_700 = 2131099838;
    /** <p>The color corresponding to the <code>md_brown_800</code> value.</p> */
    public static final int md_brown_800 = 2131099839;
    /** <p>The color corresponding to the <code>md_brown_900</code> value.</p> */
    public static final int md_brown_900 = 2131099840;
    /** <p>The color corresponding to the <code>md_cyan_100</code> value.</p> */
    public static final int md_cyan_100 = 2131099841;
    /** <p>The color corresponding to the <code>md_cyan_200</code> value.</p> */
    public static final int md_cyan_200 = 2131099842;
    /** <p>The color corresponding to the <code>md_cyan_300</code> value.</p> */
    public static final int md_cyan_300 = 2131099843;
    /** <p>The color corresponding to the <code>md_cyan_400</code> value.</p> */
    public static final int md_cyan_400 = 2131099844;
    /** <p>The color corresponding to the <code>md_cyan_50</code> value.</p> */
    public static final int md_cyan_50 = 2131099845;
    /** <p>The color corresponding to the <code>md_cyan_500</code> value.</p> */
    public static final int md_cyan_500 = 2131099846;
    /** <p>The color corresponding to the <code>md_cyan_600</code> value.</p> */
    public static final int md_cyan_600 = 2131099847;
    /** <p>The color corresponding to the <code>md_cyan_700</code> value.</p> */
    public static final int md_cyan_700 = 2131099848;
    /** <p>The color corresponding to the <code>md_cyan_800</code> value.</p> */
    public static final int md_cyan_800 = 2131099849;
    /** <p>The color corresponding to the <code>md_cyan_900</code> value.</p> */
    public static final int md_cyan_900 = 2131099850;
    /** <p>The color corresponding to the <code>md_cyan_A100</code> value.</p> */
    public static final int md_cyan_A100 = 2131099851;
    /** <p>The color corresponding to the <code>md_cyan_A200</code> value.</p> */
    public static final int md_cyan_A200 = 2131099852;
    /** <p>The color corresponding to the <code>md_cyan_A400</code> value.</p> */
    public static final int md_cyan_A400 = 2131099853;
    /** <p>The color corresponding to the <code>md_cyan_A700</code> value.</p> */
    public static final int md_cyan_A700 = 2131099854;
    /** <p>The color corresponding to the <code>md_deep_orange_100</code> value.</p> */
    public static final int md_deep_orange_100 = 2131099865;
    /** <p>The color corresponding to the <code>md_deep_orange_200</code> value.</p> */
    public static final int md_deep_orange_200 = 2131099866;
    /** <p>The color corresponding to the <code>md_deep_orange_300</code> value.</p> */
    public static final int md_deep_orange_300 = 2131099867;
    /** <p>The color corresponding to the <code>md_deep_orange_400</code> value.</p> */
    public static final int md_deep_orange_400 = 2131099868;
    /** <p>The color corresponding to the <code>md_deep_orange_50</code> value.</p> */
    public static final int md_deep_orange_50 = 2131099869;
    /** <p>The color corresponding to the <code>md_deep_orange_500</code> value.</p> */
    public static final int md_deep_orange_500 = 2131099870;
    /** <p>The color corresponding to the <code>md_deep_orange_600</code> value.</p> */
    public static final int md_deep_orange_600 = 2131099871;
    /** <p>The color corresponding to the <code>md_deep_orange_700</code> value.</p> */
    public static final int md_deep_orange_700 = 2131099872;
    /** <p>The color corresponding to the <code>md_deep_orange_800</code> value.</p> */
    public static final int md_deep_orange_800 = 2131099873;
    /** <p>The color corresponding to the <code>md_deep_orange_900</code> value.</p> */
    public static final int md_deep_orange_900 = 2131099874;
    /** <p>The color corresponding to the <code>md_deep_orange_A100</code> value.</p> */
    public static final int md_deep_orange_A100 = 2131099875;
    /** <p>The color corresponding to the <code>md_deep_orange_A200</code> value.</p> */
    public static final int md_deep_orange_A200 = 2131099876;
    /** <p>The color corresponding to the <code>md_deep_orange_A400</code> value.</p> */
    public static final int md_deep_orange_A400 = 2131099877;
    /** <p>The color corresponding to the <code>md_deep_orange_A700</code> value.</p> */
    public static final int md_deep_orange_A700 = 2131099878;
    /** <p>The color corresponding to the <code>md_deep_purple_100</code> value.</p> */
    public static final int md_deep_purple_100 = 2131099879;
    /** <p>The color corresponding to the <code>md_deep_purple_200</code> value.</p> */
    public static final int md_deep_purple_200 = 2131099880;
    /** <p>The color corresponding to the <code>md_deep_purple_300</code> value.</p> */
    public static final int md_deep_purple_300 = 2131099881;
    /** <p>The color corresponding to the <code>md_deep_purple_400</code> value.</p> */
    public static final int md_deep_purple_400 = 2131099882;
    /** <p>The color corresponding to the <code>md_deep_purple_50</code> value.</p> */
    public static final int md_deep_purple_50 = 2131099883;
    /** <p>The color corresponding to the <code>md_deep_purple_500</code> value.</p> */
    public static final int md_deep_purple_500 = 2131099884;
    /** <p>The color corresponding to the <code>md_deep_purple_600</code> value.</p> */
    public static final int md_deep_purple_600 = 2131099885;
    /** <p>The color corresponding to the <code>md_deep_purple_700</code> value.</p> */
    public static final int md_deep_purple_700 = 2131099886;
    /** <p>The color corresponding to the <code>md_deep_purple_800</code> value.</p> */
    public static final int md_deep_purple_800 = 2131099887;
    /** <p>The color corresponding to the <code>md_deep_purple_900</code> value.</p> */
    public static final int md_deep_purple_900 = 2131099888;
    /** <p>The color corresponding to the <code>md_deep_purple_A100</code> value.</p> */
    public static final int md_deep_purple_A100 = 2131099889;
    /** <p>The color corresponding to the <code>md_deep_purple_A200</code> value.</p> */
    public static final int md_deep_purple_A200 = 2131099890;
    /** <p>The color corresponding to the <code>md_deep_purple_A400</code> value.</p> */
    public static final int md_deep_purple_A400 = 2131099891;
    /** <p>The color corresponding to the <code>md_deep_purple_A700</code> value.</p> */
    public static final int md_deep_purple_A700 = 2131099892;
    /** <p>The color corresponding to the <code>md_green_100</code> value.</p> */
    public static final int md_green_100 = 2131099893;
    /** <p>The color corresponding to the <code>md_green_200</code> value.</p> */
    public static final int md_green_200 = 2131099894;
    /** <p>The color corresponding to the <code>md_green_300</code> value.</p> */
    public static final int md_green_300 = 2131099895;
    /** <p>The color corresponding to the <code>md_green_400</code> value.</p> */
    public static final int md_green_400 = 2131099896;
    /** <p>The color corresponding to the <code>md_green_50</code> value.</p> */
    public static final int md_green_50 = 2131099897;
    /** <p>The color corresponding to the <code>md_green_500</code> value.</p> */
    public static final int md_green_500 = 2131099898;
    /** <p>The color corresponding to the <code>md_green_600</code> value.</p> */
    public static final int md_green_600 = 2131099899;
    /** <p>The color corresponding to the <code>md_green_700</code> value.</p> */
    public static final int md_green_700 = 2131099900;
    /** <p>The color corresponding to the <code>md_green_800</code> value.</p> */
    public static final int md_green_800 = 2131099901;
    /** <p>The color corresponding to the <code>md_green_900</code> value.</p> */
    public static final int md_green_900 = 2131099902;
    /** <p>The color corresponding to the <code>md_green_A100</code> value.</p> */
    public static final int md_green_A100 = 2131099903;
    /** <p>The color corresponding to the <code>md_green_A200</code> value.</p> */
    public static final int md_green_A200 = 2131099904;
    /** <p>The color corresponding to the <code>md_green_A400</code> value.</p> */
    public static final int md_green_A400 = 2131099905;
    /** <p>The color corresponding to the <code>md_green_A700</code> value.</p> */
    public static final int md_green_A700 = 2131099906;
    /** <p>The color corresponding to the <code>md_grey_100</code> value.</p> */
    public static final int md_grey_100 = 2131099907;
    /** <p>The color corresponding to the <code>md_grey_200</code> value.</p> */
    public static final int md_grey_200 = 2131099908;
    /** <p>The color corresponding to the <code>md_grey_300</code> value.</p> */
    public static final int md_grey_300 = 2131099909;
    /** <p>The color corresponding to the <code>md_grey_400</code> value.</p> */
    public static final int md_grey_400 = 2131099910;
    /** <p>The color corresponding to the <code>md_grey_50</code> value.</p> */
    public static final int md_grey_50 = 2131099911;
    /** <p>The color corresponding to the <code>md_grey_500</code> value.</p> */
    public static final int md_grey_500 = 2131099912;
    /** <p>The color corresponding to the <code>md_grey_600</code> value.</p> */
    public static final int md_grey_600 = 2131099913;
    /** <p>The color corresponding to the <code>md_grey_700</code> value.</p> */
    public static final int md_grey_700 = 2131099914;
    /** <p>The color corresponding to the <code>md_grey_800</code> value.</p> */
    public static final int md_grey_800 = 2131099915;
    /** <p>The color corresponding to the <code>md_grey_900</code> value.</p> */
    public static final int md_grey_900 = 2131099917;
    /** <p>The color corresponding to the <code>md_indigo_100</code> value.</p> */
    public static final int md_indigo_100 = 2131099918;
    /** <p>The color corresponding to the <code>md_indigo_200</code> value.</p> */
    public static final int md_indigo_200 = 2131099919;
    /** <p>The color corresponding to the <code>md_indigo_300</code> value.</p> */
    public static final int md_indigo_300 = 2131099920;
    /** <p>The color corresponding to the <code>md_indigo_400</code> value.</p> */
    public static final int md_indigo_400 = 2131099921;
    /** <p>The color corresponding to the <code>md_indigo_50</code> value.</p> */
    public static final int md_indigo_50 = 2131099922;
    /** <p>The color corresponding to the <code>md_indigo_500</code> value.</p> */
    public static final int md_indigo_500 = 2131099923;
    /** <p>The color corresponding to the <code>md_indigo_600</code> value.</p> */
    public static final int md_indigo_600 = 2131099924;
    /** <p>The color corresponding to the <code>md_indigo_700</code> value.</p> */
    public static final int md_indigo_700 = 2131099925;
    /** <p>The color corresponding to the <code>md_indigo_800</code> value.</p> */
    public static final int md_indigo_800 = 2131099926;
    /** <p>The color corresponding to the <code>md_indigo_900</code> value.</p> */
    public static final int md_indigo_900 = 2131099927;
    /** <p>The color corresponding to the <code>md_indigo_A100</code> value.</p> */
    public static final int md_indigo_A100 = 2131099928;
    /** <p>The color corresponding to the <code>md_indigo_A200</code> value.</p> */
    public static final int md_indigo_A200 = 2131099929;
    /** <p>The color corresponding to the <code>md_indigo_A400</code> value.</p> */
    public static final int md_indigo_A400 = 2131099930;
    /** <p>The color corresponding to the <code>md_indigo_A700</code> value.</p> */
    public static final int md_indigo_A700 = 2131099931;
    /** <p>The color corresponding to the <code>md_light_blue_100</code> value.</p> */
    public static final int md_light_blue_100 = 2131099934;
    /** <p>The color corresponding to the <code>md_light_blue_200</code> value.</p> */
    public static final int md_light_blue_200 = 2131099935;
    /** <p>The color corresponding to the <code>md_light_blue_300</code> value.</p> */
    public static final int md_light_blue_300 = 2131099936;
    /** <p>The color corresponding to the <code>md_light_blue_400</code> value.</p> */
    public static final int md_light_blue_400 = 2131099937;
    /** <p>The color corresponding to the <code>md_light_blue_50</code> value.</p> */
    public static final int md_light_blue_50 = 2131099938;
    /** <p>The color corresponding to the <code>md_light_blue_500</code> value.</p> */
    public static final int md_light_blue_500 = 2131099939;
    /** <p>The color corresponding to the <code>md_light_blue_600</code> value.</p> */
    public static final int md_light_blue_600 = 2131099940;
    /** <p>The color corresponding to the <code>md_light_blue_700</code> value.</p> */
    public static final int md_light_blue_700 = 2131099941;
    /** <p>The color corresponding to the <code>md_light_blue_800</code> value.</p> */
    public static final int md_light_blue_800 = 2131099942;
    /** <p>The color corresponding to the <code>md_light_blue_900</code> value.</p> */
    public static final int md_light_blue_900 = 2131099943;
    /** <p>The color corresponding to the <code>md_light_blue_A100</code> value.</p> */
    public static final int md_light_blue_A100 = 2131099944;
    /** <p>The color corresponding to the <code>md_light_blue_A200</code> value.</p> */
    public static final int md_light_blue_A200 = 2131099945;
    /** <p>The color corresponding to the <code>md_light_blue_A400</code> value.</p> */
    public static final int md_light_blue_A400 = 2131099946;
    /** <p>The color corresponding to the <code>md_light_blue_A700</code> value.</p> */
    public static final int md_light_blue_A700 = 2131099947;
    /** <p>The color corresponding to the <code>md_light_green_100</code> value.</p> */
    public static final int md_light_green_100 = 2131099952;
    /** <p>The color corresponding to the <code>md_light_green_200</code> value.</p> */
    public static final int md_light_green_200 = 2131099953;
    /** <p>The color corresponding to the <code>md_light_green_300</code> value.</p> */
    public static final int md_light_green_300 = 2131099954;
    /** <p>The color corresponding to the <code>md_light_green_400</code> value.</p> */
    public static final int md_light_green_400 = 2131099955;
    /** <p>The color corresponding to the <code>md_light_green_50</code> value.</p> */
    public static final int md_light_green_50 = 2131099956;
    /** <p>The color corresponding to the <code>md_light_green_500</code> value.</p> */
    public static final int md_light_green_500 = 2131099957;
    /** <p>The color corresponding to the <code>md_light_green_600</code> value.</p> */
    public static final int md_light_green_600 = 2131099958;
    /** <p>The color corresponding to the <code>md_light_green_700</code> value.</p> */
    public static final int md_light_green_700 = 2131099959;
    /** <p>The color corresponding to the <code>md_light_green_800</code> value.</p> */
    public static final int md_light_green_800 = 2131099960;
    /** <p>The color corresponding to the <code>md_light_green_900</code> value.</p> */
    public static final int md_light_green_900 = 2131099961;
    /** <p>The color corresponding to the <code>md_light_green_A100</code> value.</p> */
    public static final int md_light_green_A100 = 2131099962;
    /** <p>The color corresponding to the <code>md_light_green_A200</code> value.</p> */
    public static final int md_light_green_A200 = 2131099963;
    /** <p>The color corresponding to the <code>md_light_green_A400</code> value.</p> */
    public static final int md_light_green_A400 = 2131099964;
    /** <p>The color corresponding to the <code>md_light_green_A700</code> value.</p> */
    public static final int md_light_green_A700 = 2131099965;
    /** <p>The color corresponding to the <code>md_lime_100</code> value.</p> */
    public static final int md_lime_100 = 2131099970;
    /** <p>The color corresponding to the <code>md_lime_200</code> value.</p> */
    public static final int md_lime_200 = 2131099971;
    /** <p>The color corresponding to the <code>md_lime_300</code> value.</p> */
    public static final int md_lime_300 = 2131099972;
    /** <p>The color corresponding to the <code>md_lime_400</code> value.</p> */
    public static final int md_lime_400 = 2131099973;
    /** <p>The color corresponding to the <code>md_lime_50</code> value.</p> */
    public static final int md_lime_50 = 2131099974;
    /** <p>The color corresponding to the <code>md_lime_500</code> value.</p> */
    public static final int md_lime_500 = 2131099975;
    /** <p>The color corresponding to the <code>md_lime_600</code> value.</p> */
    public static final int md_lime_600 = 2131099976;
    /** <p>The color corresponding to the <code>md_lime_700</code> value.</p> */
    public static final int md_lime_700 = 2131099977;
    /** <p>The color corresponding to the <code>md_lime_800</code> value.</p> */
    public static final int md_lime_800 = 2131099978;
    /** <p>The color corresponding to the <code>md_lime_900</code> value.</p> */
    public static final int md_lime_900 = 2131099979;
    /** <p>The color corresponding to the <code>md_lime_A100</code> value.</p> */
    public static final int md_lime_A100 = 2131099980;
    /** <p>The color corresponding to the <code>md_lime_A200</code> value.</p> */
    public static final int md_lime_A200 = 2131099981;
    /** <p>The color corresponding to the <code>md_lime_A400</code> value.</p> */
    public static final int md_lime_A400 = 2131099982;
    /** <p>The color corresponding to the <code>md_lime_A700</code> value.</p> */
    public static final int md_lime_A700 = 2131099983;
    /** <p>The color corresponding to the <code>md_orange_100</code> value.</p> */
    public static final int md_orange_100 = 2131099984;
    /** <p>The color corresponding to the <code>md_orange_200</code> value.</p> */
    public static final int md_orange_200 = 2131099985;
    /** <p>The color corresponding to the <code>md_orange_300</code> value.</p> */
    public static final int md_orange_300 = 2131099986;
    /** <p>The color corresponding to the <code>md_orange_400</code> value.</p> */
    public static final int md_orange_400 = 2131099987;
    /** <p>The color corresponding to the <code>md_orange_50</code> value.</p> */
    public static final int md_orange_50 = 2131099988;
    /** <p>The color corresponding to the <code>md_orange_500</code> value.</p> */
    public static final int md_orange_500 = 2131099989;
    /** <p>The color corresponding to the <code>md_orange_600</code> value.</p> */
    public static final int md_orange_600 = 2131099990;
    /** <p>The color corresponding to the <code>md_orange_700</code> value.</p> */
    public static final int md_orange_700 = 2131099991;
    /** <p>The color corresponding to the <code>md_orange_800</code> value.</p> */
    public static final int md_orange_800 = 2131099992;
    /** <p>The color corresponding to the <code>md_orange_900</code> value.</p> */
    public static final int md_orange_900 = 2131099993;
    /** <p>The color corresponding to the <code>md_orange_A100</code> value.</p> */
    public static final int md_orange_A100 = 2131099994;
    /** <p>The color corresponding to the <code>md_orange_A200</code> value.</p> */
    public static final int md_orange_A200 = 2131099995;
    /** <p>The color corresponding to the <code>md_orange_A400</code> value.</p> */
    public static final int md_orange_A400 = 2131099996;
    /** <p>The color corresponding to the <code>md_orange_A700</code> value.</p> */
    public static final int md_orange_A700 = 2131099997;
    /** <p>The color corresponding to the <code>md_pink_100</code> value.</p> */
    public static final int md_pink_100 = 2131099998;
    /** <p>The color corresponding to the <code>md_pink_200</code> value.</p> */
    public static final int md_pink_200 = 2131099999;
    /** <p>The color corresponding to the <code>md_pink_300</code> value.</p> */
    public static final int md_pink_300 = 2131100000;
    /** <p>The color corresponding to the <code>md_pink_400</code> value.</p> */
    public static final int md_pink_400 = 2131100001;
    /** <p>The color corresponding to the <code>md_pink_50</code> value.</p> */
    public static final int md_pink_50 = 2131100002;
    /** <p>The color corresponding to the <code>md_pink_500</code> value.</p> */
    public static final int md_pink_500 = 2131100003;
    /** <p>The color corresponding to the <code>md_pink_600</code> value.</p> */
    public static final int md_pink_600 = 2131100004;
    /** <p>The color corresponding to the <code>md_pink_700</code> value.</p> */
    public static final int md_pink_700 = 2131100005;
    /** <p>The color corresponding to the <code>md_pink_800</code> value.</p> */
    public static final int md_pink_800 = 2131100006;
    /** <p>The color corresponding to the <code>md_pink_900</code> value.</p> */
    public static final int md_pink_900 = 2131100007;
    /** <p>The color corresponding to the <code>md_pink_A100</code> value.</p> */
    public static final int md_pink_A100 = 2131100008;
    /** <p>The color corresponding to the <code>md_pink_A200</code> value.</p> */
    public static final int md_pink_A200 = 2131100009;
    /** <p>The color corresponding to the <code>md_pink_A400</code> value.</p> */
    public static final int md_pink_A400 = 2131100010;
    /** <p>The color corresponding to the <code>md_pink_A700</code> value.</p> */
    public static final int md_pink_A700 = 2131100011;
    /** <p>The color corresponding to the <code>md_purple_100</code> value.</p> */
    public static final int md_purple_100 = 2131100012;
    /** <p>The color corresponding to the <code>md_purple_200</code> value.</p> */
    public static final int md_purple_200 = 2131100013;
    /** <p>The color corresponding to the <code>md_purple_300</code> value.</p> */
    public static final int md_purple_300 = 2131100014;
    /** <p>The color corresponding to the <code>md_purple_400</code> value.</p> */
    public static final int md_purple_400 = 2131100015;
    /** <p>The color corresponding to the <code>md_purple_50</code> value.</p> */
    public static final int md_purple_50 = 2131100016;
    /** <p>The color corresponding to the <code>md_purple_500</code> value.</p> */
    public static final int md_purple_500 = 2131100017;
    /** <p>The color corresponding to the <code>md_purple_600</code> value.</p> */
    public static final int md_purple_600 = 2131100018;
    /** <p>The color corresponding to the <code>md_purple_700</code> value.</p> */
    public static final int md_purple_700 = 2131100019;
    /** <p>The color corresponding to the <code>md_purple_800</code> value.</p> */
    public static final int md_purple_800 = 2131100020;
    /** <p>The color corresponding to the <code>md_purple_900</code> value.</p> */
    public static final int md_purple_900 = 2131100021;
    /** <p>The color corresponding to the <code>md_purple_A100</code> value.</p> */
    public static final int md_purple_A100 = 2131100022;
    /** <p>The color corresponding to the <code>md_purple_A200</code> value.</p> */
    public static final int md_purple_A200 = 2131100023;
    /** <p>The color corresponding to the <code>md_purple_A400</code> value.</p> */
    public static final int md_purple_A400 = 2131100024;
    /** <p>The color corresponding to the <code>md_purple_A700</code> value.</p> */
    public static final int md_purple_A700 = 2131100025;
    /** <p>The color corresponding to the <code>md_red_100</code> value.</p> */
    public static final int md_red_100 = 2131100026;
    /** <p>The color corresponding to the <code>md_red_200</code> value.</p> */
    public static final int md_red_200 = 2131100027;
    /** <p>The color corresponding to the <code>md_red_300</code> value.</p> */
    public static final int md_red_300 = 2131100028;
    /** <p>The color corresponding to the <code>md_red_400</code> value.</p> */
    public static final int md_red_400 = 2131100029;
    /** <p>The color corresponding to the <code>md_red_50</code> value.</p> */
    public static final int md_red_50 = 2131100030;
    /** <p>The color corresponding to the <code>md_red_500</code> value.</p> */
    public static final int md_red_500 = 2131100031;
    /** <p>The color corresponding to the <code>md_red_600</code> value.</p> */
    public static final int md_red_600 = 2131100032;
    /** <p>The color corresponding to the <code>md_red_700</code> value.</p> */
    public static final int md_red_700 = 2131100033;
    /** <p>The color corresponding to the <code>md_red_800</code> value.</p> */
    public static final int md_red_800 = 2131100034;
    /** <p>The color corresponding to the <code>md_red_900</code> value.</p> */
    public static final int md_red_900 = 2131100035;
    /** <p>The color corresponding to the <code>md_red_A100</code> value.</p> */
    public static final int md_red_A100 = 2131100036;
    /** <p>The color corresponding to the <code>md_red_A200</code> value.</p> */
    public static final int md_red_A200 = 2131100037;
    /** <p>The color corresponding to the <code>md_red_A400</code> value.</p> */
    public static final int md_red_A400 = 2131100038;
    /** <p>The color corresponding to the <code>md_red_A700</code> value.</p> */
    public static final int md_red_A700 = 2131100039;
    /** <p>The color corresponding to the <code>md_teal_100</code> value.</p> */
    public static final int md_teal_100 = 2131100040;
    /** <p>The color corresponding to the <code>md_teal_200</code> value.</p> */
    public static final int md_teal_200 = 2131100041;
    /** <p>The color corresponding to the <code>md_teal_300</code> value.</p> */
    public static final int md_teal_300 = 2131100042;
    /** <p>The color corresponding to the <code>md_teal_400</code> value.</p> */
    public static final int md_teal_400 = 2131100043;
    /** <p>The color corresponding to the <code>md_teal_50</code> value.</p> */
    public static final int md_teal_50 = 2131100044;
    /** <p>The color corresponding to the <code>md_teal_500</code> value.</p> */
    public static final int md_teal_500 = 2131100045;
    /** <p>The color corresponding to the <code>md_teal_600</code> value.</p> */
    public static final int md_teal_600 = 2131100046;
    /** <p>The color corresponding to the <code>md_teal_700</code> value.</p> */
    public static final int md_teal_700 = 2131100047;
    /** <p>The color corresponding to the <code>md_teal_800</code> value.</p> */
    public static final int md_teal_800 = 2131100048;
    /** <p>The color corresponding to the <code>md_teal_900</code> value.</p> */
    public static final int md_teal_900 = 2131100049;
    /** <p>The color corresponding to the <code>md_teal_A100</code> value.</p> */
    public static final int md_teal_A100 = 2131100050;
    /** <p>The color corresponding to the <code>md_teal_A200</code> value.</p> */
    public static final int md_teal_A200 = 2131100051;
    /** <p>The color corresponding to the <code>md_teal_A400</code> value.</p> */
    public static final int md_teal_A400 = 2131100052;
    /** <p>The color corresponding to the <code>md_teal_A700</code> value.</p> */
    public static final int md_teal_A700 = 2131100053;
    /** <p>The color corresponding to the <code>md_white_1000</code> value.</p> */
    public static final int md_white_1000 = 2131100054;
    /** <p>The color corresponding to the <code>md_yellow_100</code> value.</p> */
    public static final int md_yellow_100 = 2131100055;
    /** <p>The color corresponding to the <code>md_yellow_200</code> value.</p> */
    public static final int md_yellow_200 = 2131100056;
    /** <p>The color corresponding to the <code>md_yellow_300</code> value.</p> */
    public static final int md_yellow_300 = 2131100057;
    /** <p>The color corresponding to the <code>md_yellow_400</code> value.</p> */
    public static final int md_yellow_400 = 2131100058;
    /** <p>The color corresponding to the <code>md_yellow_50</code> value.</p> */
    public static final int md_yellow_50 = 2131100059;
    /** <p>The color corresponding to the <code>md_yellow_500</code> value.</p> */
    public static final int md_yellow_500 = 2131100060;
    /** <p>The color corresponding to the <code>md_yellow_600</code> value.</p> */
    public static final int md_yellow_600 = 2131100061;
    /** <p>The color corresponding to the <code>md_yellow_700</code> value.</p> */
    public static final int md_yellow_700 = 2131100062;
    /** <p>The color corresponding to the <code>md_yellow_800</code> value.</p> */
    public static final int md_yellow_800 = 2131100063;
    /** <p>The color corresponding to the <code>md_yellow_900</code> value.</p> */
    public static final int md_yellow_900 = 2131100064;
    /** <p>The color corresponding to the <code>md_yellow_A100</code> value.</p> */
    public static final int md_yellow_A100 = 2131100065;
    /** <p>The color corresponding to the <code>md_yellow_A200</code> value.</p> */
    public static final int md_yellow_A200 = 2131100066;
    /** <p>The color corresponding to the <code>md_yellow_A400</code> value.</p> */
    public static final int md_yellow_A400 = 2131100067;
    /** <p>The color corresponding to the <code>md_yellow_A700</code> value.</p> */
    public static final int md_yellow_A700 = 2131100068;
    /** <p>The color corresponding to the <code>mtrl_bottom_nav_colored_item_tint</code> value.</p> */
    public static final int mtrl_bottom_nav_colored_item_tint = 2131100069;
    /** <p>The color corresponding to the <code>mtrl_bottom_nav_item_tint</code> value.</p> */
    public static final int mtrl_bottom_nav_item_tint = 2131100071;
    /** <p>The color corresponding to the <code>mtrl_btn_bg_color_selector</code> value.</p> */
    public static final int mtrl_btn_bg_color_selector = 2131100073;
    /** <p>The color corresponding to the <code>mtrl_btn_ripple_color</code> value.</p> */
    public static final int mtrl_btn_ripple_color = 2131100074;
    /** <p>The color corresponding to the <code>mtrl_btn_stroke_color_selector</code> value.</p> */
    public static final int mtrl_btn_stroke_color_selector = 2131100075;
    /** <p>The color corresponding to the <code>mtrl_btn_text_btn_ripple_color</code> value.</p> */
    public static final int mtrl_btn_text_btn_ripple_color = 2131100077;
    /** <p>The color corresponding to the <code>mtrl_btn_text_color_disabled</code> value.</p> */
    public static final int mtrl_btn_text_color_disabled = 2131100078;
    /** <p>The color corresponding to the <code>mtrl_btn_text_color_selector</code> value.</p> */
    public static final int mtrl_btn_text_color_selector = 2131100079;
    /** <p>The color corresponding to the <code>mtrl_btn_transparent_bg_color</code> value.</p> */
    public static final int mtrl_btn_transparent_bg_color = 2131100080;
    /** <p>The color corresponding to the <code>mtrl_chip_background_color</code> value.</p> */
    public static final int mtrl_chip_background_color = 2131100085;
    /** <p>The color corresponding to the <code>mtrl_chip_close_icon_tint</code> value.</p> */
    public static final int mtrl_chip_close_icon_tint = 2131100086;
    /** <p>The color corresponding to the <code>mtrl_chip_ripple_color</code> value.</p> */
    public static final int mtrl_chip_ripple_color = 2131100087;
    /** <p>The color corresponding to the <code>mtrl_chip_text_color</code> value.</p> */
    public static final int mtrl_chip_text_color = 2131100089;
    /** <p>The color corresponding to the <code>mtrl_fab_ripple_color</code> value.</p> */
    public static final int mtrl_fab_ripple_color = 2131100097;
    /** <p>The color corresponding to the <code>mtrl_scrim_color</code> value.</p> */
    public static final int mtrl_scrim_color = 2131100109;
    /** <p>The color corresponding to the <code>mtrl_tabs_colored_ripple_color</code> value.</p> */
    public static final int mtrl_tabs_colored_ripple_color = 2131100110;
    /** <p>The color corresponding to the <code>mtrl_tabs_icon_color_selector</code> value.</p> */
    public static final int mtrl_tabs_icon_color_selector = 2131100111;
    /** <p>The color corresponding to the <code>mtrl_tabs_icon_color_selector_colored</code> value.</p> */
    public static final int mtrl_tabs_icon_color_selector_colored = 2131100112;
    /** <p>The color corresponding to the <code>mtrl_tabs_legacy_text_color_selector</code> value.</p> */
    public static final int mtrl_tabs_legacy_text_color_selector = 2131100113;
    /** <p>The color corresponding to the <code>mtrl_tabs_ripple_color</code> value.</p> */
    public static final int mtrl_tabs_ripple_color = 2131100114;
    /** <p>The color corresponding to the <code>mtrl_text_btn_text_color_selector</code> value.</p> */
    public static final int mtrl_text_btn_text_color_selector = 2131100115;
    /** <p>The color corresponding to the <code>mtrl_textinput_default_box_stroke_color</code> value.</p> */
    public static final int mtrl_textinput_default_box_stroke_color = 2131100116;
    /** <p>The color corresponding to the <code>mtrl_textinput_disabled_color</code> value.</p> */
    public static final int mtrl_textinput_disabled_color = 2131100117;
    /** <p>The color corresponding to the <code>mtrl_textinput_filled_box_default_background_color</code> value.</p> */
    public static final int mtrl_textinput_filled_box_default_background_color = 2131100118;
    /** <p>The color corresponding to the <code>mtrl_textinput_hovered_box_stroke_color</code> value.</p> */
    public static final int mtrl_textinput_hovered_box_stroke_color = 2131100120;
    /** <p>The color corresponding to the <code>new_blue</code> value.</p> */
    public static final int new_blue = 2131100122;
    /** <p>The color corresponding to the <code>new_orange</code> value.</p> */
    public static final int new_orange = 2131100123;
    /** <p>The color corresponding to the <code>nickel_gray</code> value.</p> */
    public static final int nickel_gray = 2131100124;
    /** <p>The color corresponding to the <code>notification_action_color_filter</code> value.</p> */
    public static final int notification_action_color_filter = 2131100125;
    /** <p>The color corresponding to the <code>notification_icon_bg_color</code> value.</p> */
    public static final int notification_icon_bg_color = 2131100126;
    /** <p>The color corresponding to the <code>notification_material_background_media_default_color</code> value.</p> */
    public static final int notification_material_background_media_default_color = 2131100127;
    /** <p>The pink brand color.</p> */
    public static final int pinkJaltabex = 2131100133;
    /** <p>The color corresponding to the <code>polynesian_blue</code> value.</p> */
    public static final int polynesian_blue = 2131100134;
    /** <p>The color corresponding to the <code>polynesian_blue_light</code> value.</p> */
    public static final int polynesian_blue_light = 2131100135;
    /** <p>The color corresponding to the <code>powder_blue</code> value.</p> */
    public static final int powder_blue = 2131100136;
    /** <p>The color corresponding to the <code>powder_blue_dark</code> value.</p> */
    public static final int powder_blue_dark = 2131100137;
    /** <p>The color corresponding to the <code>primary_dark_material_dark</code> value.</p> */
    public static final int primary_dark_material_dark = 2131100140;
    /** <p>The color corresponding to the <code>primary_dark_material_light</code> value.</p> */
    public static final int primary_dark_material_light = 2131100141;
    /** <p>The color corresponding to the <code>primary_material_dark</code> value.</p> */
    public static final int primary_material_dark = 2131100143;
    /** <p>The color corresponding to the <code>primary_material_light</code> value.</p> */
    public static final int primary_material_light = 2131100144;
    /** <p>The color corresponding to the <code>primary_text_default_material_dark</code> value.</p> */
    public static final int primary_text_default_material_dark = 2131100145;
    /** <p>The color corresponding to the <code>primary_text_default_material_light</code> value.</p> */
    public static final int primary_text_default_material_light = 2131100146;
    /** <p>The color corresponding to the <code>primary_text_disabled_material_dark</code> value.</p> */
    public static final int primary_text_disabled_material_dark = 2131100147;
    /** <p>The color corresponding to the <code>primary_text_disabled_material_light</code> value.</p> */
    public static final int primary_text_disabled_material_light = 2131100148;
    /** <p>The color corresponding to the <code>profile_background</code> value.</p> */
    public static final int profile_background = 2131100149;
    /** <p>The color corresponding to the <code>pumpkin_orange</code> value.</p> */
    public static final int pumpkin_orange = 2131100150;
    /** <p>The color corresponding to the <code>ripple_material_dark</code> value.</p> */
    public static final int ripple_material_dark = 2131100151;
    /** <p>The color corresponding to the <code>ripple_material_light</code> value.</p> */
    public static final int ripple_material_light = 2131100152;
    /** <p>The color corresponding to the <code>ruddy_blue</code> value.</p> */
    public static final int ruddy_blue = 2131100153;
    /** <p>The color corresponding to the <code>secondary_text_color</code> value.</p> */
    public static final int secondary_text_color = 2131100154;
    /** <p>The color corresponding to the <code>secondary_text_default_material_dark</code> value.</p> */
    public static final int secondary_text_default_material_dark = 2131100155;
    /** <p>The color corresponding to the <code>secondary_text_default_material_light</code> value.</p> */
    public static final int secondary_text_default_material_light = 2131100156;
    /** <p>The color corresponding to the <code>secondary_text_disabled_material_dark</code> value.</p> */
    public static final int secondary_text_disabled_material_dark = 2131100157;
    /** <p>The color corresponding to the <code>secondary_text_disabled_material_light</code> value.</p> */
    public static final int secondary_text_disabled_material_light = 2131100158;
    /** <p>The color corresponding to the <code>stroke_color</code> value.</p> */
    public static final int stroke_color = 2131100159;
    /** <p>The color corresponding to the <code>switch_thumb_disabled_material_dark</code> value.</p> */
    public static final int switch_thumb_disabled_material_dark = 2131100160;
    /** <p>The color corresponding to the <code>switch_thumb_disabled_material_light</code> value.</p> */
    public static final int switch_thumb_disabled_material_light = 2131100161;
    /** <p>The color corresponding to the <code>switch_thumb_material_dark</code> value.</p> */
    public static final int switch_thumb_material_dark = 2131100162;
    /** <p>The color corresponding to the <code>switch_thumb_material_light</code> value.</p> */
    public static final int switch_thumb_material_light = 2131100163;
    /** <p>The color corresponding to the <code>switch_thumb_normal_material_dark</code> value.</p> */
    public static final int switch_thumb_normal_material_dark = 2131100164;
    /** <p>The color corresponding to the <code>switch_thumb_normal_material_light</code> value.</p> */
    public static final int switch_thumb_normal_material_light = 2131100165;
    /** <p>The color corresponding to the <code>tangerine_orange</code> value.</p> */
    public static final int tangerine_orange = 2131100166;
    /** <p>The color corresponding to the <code>tooltip_background_dark</code> value.</p> */
    public static final int tooltip_background_dark = 2131100169;
    /** <p>The color corresponding to the <code>tooltip_background_light</code> value.</p> */
    public static final int tooltip_background_light = 2131100170;
    /** <p>The color corresponding to the <code>transparent</code> value.</p> */
    public static final int transparent = 2131100171;
    /** <p>The color corresponding to the <code>transparent_new_blue</code> value.</p> */
    public static final int transparent_new_blue = 2131100172;
    /** <p>The color corresponding to the <code>transparent_new_orange</code> value.</p> */
    public static final int transparent_new_orange = 2131100173;
    /**
     * <p>The color corresponding to the <code>white</code> value.</p> */
    public static final int white = 2131100174;
    /** <p>The color corresponding to the <code>white_low_opacity</code> value.</p> */
    public static final int white_low_opacity = 2131100175;
    /** <p>The color corresponding to the <code>white_medium_opacity</code> value.</p> */
    public static final int white_medium_opacity = 2131100176;
}
