package androidx.lifecycle.extensions;

public final class R {
  private R() {}

  public static final class anim {
    public static int fragment_fast_out_extra_slow_in = 2130772001;

    private anim() {}
  }

  public static final class attr {
    public static int alpha = 2130968628;

    public static int font = 2130969148;

    public static int fontProviderAuthority = 2130969150;

    public static int fontProviderCerts = 2130969151;

    public static int fontProviderFetchStrategy = 2130969152;

    public static int fontProviderFetchTimeout = 2130969153;

    public static int fontProviderPackage = 2130969154;

    public static int fontProviderQuery = 2130969155;

    public static int fontStyle = 2130969157;

    public static int fontVariationSettings = 2130969158;

    public static int fontWeight = 2130969159;

    public static int ttcIndex = 2130969971;

    private attr() {}
  }

  public static final class color {
    public static int notification_action_color_filter = 2131100447;

    public static int notification_icon_bg_color = 2131100448;

    public static int ripple_material_light = 2131100463;

    public static int secondary_text_default_material_light = 2131100465;

    private color() {}
  }

  public static final class dimen {
    public static int compat_button_inset_horizontal_material = 2131165948;

    public static int compat_button_inset_vertical_material = 2131165949;

    public static int compat_button_padding_horizontal_material = 2131165950;

    public static int compat_button_padding_vertical_material = 2131165951;

    public static int compat_control_corner_material = 2131165952;

    public static int compat_notification_large_icon_max_height = 2131165953;

    public static int compat_notification_large_icon_max_width = 2131165954;

    public static int notification_action_icon_size = 2131166671;

    public static int notification_action_text_size = 2131166672;

    public static int notification_big_circle_margin = 2131166673;

    public static int notification_content_margin_start = 2131166674;

    public static int notification_large_icon_height = 2131166675;

    public static int notification_large_icon_width = 2131166676;

    public static int notification_main_column_padding_top = 2131166677;

    public static int notification_media_narrow_margin = 2131166678;

    public static int notification_right_icon_size = 2131166679;

    public static int notification_right_side_padding_top = 2131166680;

    public static int notification_small_icon_background_padding = 2131166681;

    public static int notification_small_icon_size_as_large = 2131166682;

    public static int notification_subtext_size = 2131166683;

    public static int notification_top_pad = 2131166684;

    public static int notification_top_pad_large_text = 2131166685;

    private dimen() {}
  }

  public static final class drawable {
    public static int notification_action_background = 2131231189;

    public static int notification_bg = 2131231190;

    public static int notification_bg_low = 2131231191;

    public static int notification_bg_low_normal = 2131231192;

    public static int notification_bg_low_pressed = 2131231193;

    public static int notification_bg_normal = 2131231194;

    public static int notification_bg_normal_pressed = 2131231195;

    public static int notification_icon_background = 2131231196;

    public static int notification_template_icon_bg = 2131231199;

    public static int notification_template_icon_low_bg = 2131231200;

    public static int notification_tile_bg = 2131231201;

    public static int notify_panel_notification_icon_bg = 2131231202;

    private drawable() {}
  }

  public static final class id {
    public static int accessibility_action_clickable_span = 2131361809;

    public static int accessibility_custom_action_0 = 2131361810;

    public static int accessibility_custom_action_1 = 2131361811;

    public static int accessibility_custom_action_10 = 2131361812;

    public static int accessibility_custom_action_11 = 2131361813;

    public static int accessibility_custom_action_12 = 2131361814;

    public static int accessibility_custom_action_13 = 2131361815;

    public static int accessibility_custom_action_14 = 2131361816;

    public static int accessibility_custom_action_15 = 2131361817;

    public static int accessibility_custom_action_16 = 2131361818;

    public static int accessibility_custom_action_17 = 2131361819;

    public static int accessibility_custom_action_18 = 2131361820;

    public static int accessibility_custom_action_19 = 2131361821;

    public static int accessibility_custom_action_2 = 2131361822;

    public static int accessibility_custom_action_20 = 2131361823;

    public static int accessibility_custom_action_21 = 2131361824;

    public static int accessibility_custom_action_22 = 2131361825;

    public static int accessibility_custom_action_23 = 2131361826;

    public static int accessibility_custom_action_24 = 2131361827;

    public static int accessibility_custom_action_25 = 2131361828;

    public static int accessibility_custom_action_26 = 2131361829;

    public static int accessibility_custom_action_27 = 2131361830;

    public static int accessibility_custom_action_28 = 2131361831;

    public static int accessibility_custom_action_29 = 2131361832;

    public static int accessibility_custom_action_3 = 2131361833;

    public static int accessibility_custom_action_30 = 2131361834;

    public static int accessibility_custom_action_31 = 2131361835;

    public static int accessibility_custom_action_4 = 2131361836;

    public static int accessibility_custom_action_5 = 2131361837;

    public static int accessibility_custom_action_6 = 2131361838;

    public static int accessibility_custom_action_7 = 2131361839;

    public static int accessibility_custom_action_8 = 2131361840;

    public static int accessibility_custom_action_9 = 2131361841;

    public static int action_container = 2131361855;

    public static int action_divider = 2131361859;

    public static int action_image = 2131361860;

    public static int action_text = 2131361866;

    public static int actions = 2131361867;

    public static int async = 2131361895;

    public static int blocking = 2131361913;

    public static int chronometer = 2131361962;

    public static int dialog_button = 2131362048;

    public static int forever = 2131362170;

    public static int fragment_container_view_tag = 2131362172;

    public static int icon = 2131362212;

    public static int icon_group = 2131362213;

    public static int info = 2131362251;

    public static int italic = 2131362264;

    public static int line1 = 2131362285;

    public static int line3 = 2131362286;

    public static int normal = 2131362403;

    public static int notification_background = 2131362405;

    public static int notification_main_column = 2131362406;

    public static int notification_main_column_container = 2131362407;

    public static int right_icon = 2131362530;

    public static int right_side = 2131362531;

    public static int tag_accessibility_actions = 2131362636;

    public static int tag_accessibility_clickable_spans = 2131362637;

    public static int tag_accessibility_heading = 2131362638;

    public static int tag_accessibility_pane_title = 2131362639;

    public static int tag_screen_reader_focusable = 2131362643;

    public static int tag_transition_group = 2131362645;

    public static int tag_unhandled_key_event_manager = 2131362646;

    public static int tag_unhandled_key_listeners = 2131362647;

    public static int text = 2131362655;

    public static int text2 = 2131362657;

    public static int time = 2131362725;

    public static int title = 2131362732;

    public static int visible_removing_fragment_view_tag = 2131362787;

    private id() {}
  }

  public static final class integer {
    public static int status_bar_notification_info_maxnum = 2131427400;

    private integer() {}
  }

  public static final class layout {
    public static int custom_dialog = 2131558444;

    public static int notification_action = 2131558564;

    public static int notification_action_tombstone = 2131558565;

    public static int notification_template_custom_big = 2131558572;

    public static int notification_template_icon_group = 2131558573;

    public static int notification_template_part_chronometer = 2131558577;

    public static int notification_template_part_time = 2131558578;

    private layout() {}
  }

  public static final class string {
    public static int status_bar_notification_info_overflow = 2132017613;

    private string() {}
  }

  public static final class style {
    public static int TextAppearance_Compat_Notification = 2132083196;

    public static int TextAppearance_Compat_Notification_Info = 2132083197;

    public static int TextAppearance_Compat_Notification_Line2 = 2132083199;

    public static int TextAppearance_Compat_Notification_Time = 2132083202;

    public static int TextAppearance_Compat_Notification_Title = 2132083204;

    public static int Widget_Compat_NotificationActionContainer = 2132083569;

    public static int Widget_Compat_NotificationActionText = 2132083570;

    private style() {}
  }

  public static final class styleable {
    public static int ColorStateListItem_alpha = 0x00000003;

    public static int ColorStateListItem_android_alpha = 0x00000001;

    public static int ColorStateListItem_android_color = 0;

    public static int ColorStateListItem_android_lStar = 0x00000002;

    public static int ColorStateListItem_lStar = 0x00000004;

    public static int FontFamilyFont_android_font = 0;

    public static int FontFamilyFont_android_fontStyle = 0x00000002;

    public static int FontFamilyFont_android_fontVariationSettings = 0x00000004;

    public static int FontFamilyFont_android_fontWeight = 0x00000001;

    public static int FontFamilyFont_android_ttcIndex = 0x00000003;

    public static int FontFamilyFont_font = 0x00000005;

    public static int FontFamilyFont_fontStyle = 0x00000006;

    public static int FontFamilyFont_fontVariationSettings = 0x00000007;

    public static int FontFamilyFont_fontWeight = 0x00000008;

    public static int FontFamilyFont_ttcIndex = 0x00000009;

    public static int FontFamily_fontProviderAuthority = 0;

    public static int FontFamily_fontProviderCerts = 0x00000001;

    public static int FontFamily_fontProviderFetchStrategy = 0x00000002;

    public static int FontFamily_fontProviderFetchTimeout = 0x00000003;

    public static int FontFamily_fontProviderPackage = 0x00000004;

    public static int FontFamily_fontProviderQuery = 0x00000005;

    public static int FontFamily_fontProviderSystemFontFamily = 0x00000006;

    public static int FragmentContainerView_android_name = 0;

    public static int FragmentContainerView_android_tag = 0x00000001;

    public static int Fragment_android_id = 0x00000001;

    public static int Fragment_android_name = 0;

    public static int Fragment_android_tag = 0x00000002;

    public static int GradientColorItem_android_color = 0;

    public static int GradientColorItem_android_offset = 0x00000001;

    public static int GradientColor_android_centerColor = 0x00000007;

    public static int GradientColor_android_centerX = 0x00000003;

    public static int GradientColor_android_centerY = 0x00000004;

    public static int GradientColor_android_endColor = 0x00000001;

    public static int GradientColor_android_endX = 0x0000000a;

    public static int GradientColor_android_endY = 0x0000000b;

    public static int GradientColor_android_gradientRadius = 0x00000005;

    public static int GradientColor_android_startColor = 0;

    public static int GradientColor_android_startX = 0x00000008;

    public static int GradientColor_android_startY = 0x00000009;

    public static int GradientColor_android_tileMode = 0x00000006;

    public static int GradientColor_android_type = 0x00000002;

    public static int[] ColorStateListItem = new int[] {
        16843173, 16843551, 16844359, 2130968628, 2130969269
    };

    public static int[] FontFamily = new int[] {
        2130969150, 2130969151, 2130969152, 2130969153, 2130969154, 2130969155, 2130969156
    };

    public static int[] FontFamilyFont = new int[] {
        16844082, 16844083, 16844095, 16844143, 16844144, 2130969148, 2130969157, 2130969158, 2130969159, 2130969971
    };

    public static int[] Fragment = new int[] {
        16842755, 16842960, 16842961
    };

    public static int[] FragmentContainerView = new int[] {
        16842755, 16842961
    };

    public static int[] GradientColor = new int[] {
        16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275, 16844048, 16844049, 16844050, 16844051
    };

    public static int[] GradientColorItem = new int[] {
        16843173, 16844052
    };

    private styleable() {}
  }
}
