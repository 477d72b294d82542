package com.solrarel.clm.clm_android_ninja_facebook;

public final class R {
  private R() {}

  public static final class attr {
    private attr() {}

    public static final int font = 2130968862;

    public static final int fontProviderAuthority = 2130968864;

    public static final int fontProviderCerts = 2130968865;

    public static final int fontProviderFetchStrategy = 2130968866;

    public static final int fontProviderFetchTimeout = 2130968867;

    public static final int fontProviderPackage = 2130968868;

    public static final int fontProviderQuery = 2130968869;

    public static final int fontStyle = 2130968870;

    public static final int fontWeight = 2130968872;
  }

  public static final class bool {
    private bool() {}

    public static final int abc_action_bar_embed_tabs = 2131034112;
  }

  public static final class color {
    private color() {}

    public static final int notification_action_color_filter = 2131099872;

    public static final int notification_icon_bg_color = 2131099873;

    public static final int ripple_material_light = 2131099888;

    public static final int secondary_text_default_material_light = 2131099895;
  }

  public static final class dimen {
    private dimen() {}

    public static final int compat_button_inset_horizontal_material = 2131165343;

    public static final int compat_button_inset_vertical_material = 2131165344;

    public static final int compat_button_padding_horizontal_material = 2131165345;

    public static final int compat_button_padding_vertical_material = 2131165346;

    public static final int compat_control_corner_material = 2131165347;

    public static final int notification_action_icon_size = 2131165621;

    public static final int notification_action_text_size = 2131165622;

    public static final int notification_big_circle_margin = 2131165623;

    public static final int notification_content_margin_start = 2131165624;

    public static final int notification_large_icon_height = 2131165628;

    public static final int notification_large_icon_width = 2131165629;

    public static final int notification_main_column_padding_top = 2131165630;

    public static final int notification_media_narrow_margin = 2131165631;

    public static final int notification_right_icon_size = 2131165632;

    public static final int notification_right_side_padding_top = 2131165633;

    public static final int notification_small_icon_background_padding = 2131165634;

    public static final int notification_small_icon_size_as_large = 2131165635;

    public static final int notification_subtext_size = 2131165636;

    public static final int notification_top_pad = 2131165637;

    public static final int notification_top_pad_large_text = 2131165638;
  }

  public static final class drawable {
    private drawable() {}

    public static final int notification_action_background = 2131231112;

    public static final int notification_bg = 2131231113;

    public static final int notification_bg_low = 2131231114;

    public static final int notification_bg_low_normal = 2131231115;

    public static final int notification_bg_low_pressed = 2131231116;

    public static final int notification_bg_normal = 2131231117;

    public static final int notification_bg_normal_pressed = 2131231118;

    public static final int notification_icon_background = 2131231119;

    public static final int notification_template_icon_bg = 2131231120;

    public static final int notification_template_icon_low_bg = 2131231121;

    public static final int notification_tile_bg = 2131231122;

    public static final int notify_panel_notification_icon_bg = 2131231123;
  }

  public static final class id {
    private id() {}

    public static final int action_container = 2131361813;

    public static final int action_divider = 2131361817;

    public static final int action_image = 2131361820;

    public static final int action_text = 2131361836;

    public static final int actions = 2131361839;

    public static final int async = 2131361896;

    public static final int blocking = 2131361930;

    public static final int chronometer = 2131362021;

    public static final int forever = 2131362227;

    public static final int icon = 2131362263;

    public static final int icon_group = 2131362265;

    public static final int info = 2131362297;

    public static final int italic = 2131362308;

    public static final int line1 = 2131362377;

    public static final int line3 = 2131362378;

    public static final int normal = 2131362514;

    public static final int notification_background = 2131362515;

    public static final int notification_main_column = 2131362523;

    public static final int notification_main_column_container = 2131362524;

    public static final int right_icon = 2131362749;

    public static final int right_side = 2131362750;

    public static final int tag_transition_group = 2131362909;

    public static final int text = 2131362915;

    public static final int text2 = 2131362916;

    public static final int time = 2131362934;

    public static final int title = 2131362939;
  }

  public static final class integer {
    private integer() {}

    public static final int status_bar_notification_info_maxnum = 2131427352;
  }

  public static final class layout {
    private layout() {}

    public static final int notification_action = 2131558655;

    public static final int notification_action_tombstone = 2131558656;

    public static final int notification_template_custom_big = 2131558665;

    public static final int notification_template_icon_group = 2131558666;

    public static final int notification_template_part_chronometer = 2131558670;

    public static final int notification_template_part_time = 2131558671;
  }

  public static final class raw {
    private raw() {}

    public static final int matrix_config = 2131820546;
  }

  public static final class string {
    private string() {}

    public static final int app_name = 2131886181;

    public static final int status_bar_notification_info_overflow = 2131887807;
  }

  public static final class style {
    private style() {}

    public static final int TextAppearance_Compat_Notification = 2131952069;

    public static final int TextAppearance_Compat_Notification_Info = 2131952070;

    public static final int TextAppearance_Compat_Notification_Line2 = 2131952072;

    public static final int TextAppearance_Compat_Notification_Time = 2131952075;

    public static final int TextAppearance_Compat_Notification_Title = 2131952077;

    public static final int Widget_Compat_NotificationActionContainer = 2131952249;

    public static final int Widget_Compat_NotificationActionText = 2131952250;
  }

  public static final class styleable {
    private styleable() {}

    public static final int[] FontFamily = {
      2130968864, 2130968865, 2130968866, 2130968867, 
      2130968868, 2130968869
    };

    public static final int FontFamily_fontProviderAuthority = 0;

    public static final int FontFamily_fontProviderCerts = 1;

    public static final int FontFamily_fontProviderFetchStrategy = 2;

    public static final int FontFamily_fontProviderFetchTimeout = 3;

    public static final int FontFamily_fontProviderPackage = 4;

    public static final int FontFamily_fontProviderQuery = 5;

    public static final int[] FontFamilyFont = {
      16844082, 16844083, 16844095, 16844143, 
      16844144, 2130968862, 2130968870, 2130968871, 
      2130968872, 2130969265
    };

    public static final int FontFamilyFont_android_font = 0;

    public static final int FontFamilyFont_android_fontStyle = 2;

    public static final int FontFamilyFont_android_fontVariationSettings = 4;

    public static final int FontFamilyFont_android_fontWeight = 1;

    public static final int FontFamilyFont_android_ttcIndex = 3;

    public static final int FontFamilyFont_font = 5;

    public static final int FontFamilyFont_fontStyle = 6;

    public static final int FontFamilyFont_fontVariationSettings = 7;

    public static final int FontFamilyFont_fontWeight = 8;

    public static final int FontFamilyFont_ttcIndex = 9;
  }
}
