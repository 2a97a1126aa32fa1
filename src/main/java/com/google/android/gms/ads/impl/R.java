package com.google.android.gms.ads.impl;

public final class R {
  private R() {}

  public static final class drawable {
    private drawable() {}

    static {
      admob_close_button_black_circle_white_cross = 2131165303;
      admob_close_button_white_circle_black_cross = 2131165304;
      admob_close_button_white_cross = 2131165305;
    }

    public static final int admob_close_button_black_circle_white_cross;

    public static final int admob_close_button_white_circle_black_cross;

    public static final int admob_close_button_white_cross;

    public static final int offline_dialog_background = 2131165436;

    public static final int offline_dialog_default_icon_42dp = 2131165437;
  }

  public static final class id {
    private id() {}

    static {
      offline_dialog_advertiser_name = 2131231074;
      offline_dialog_image = 2131231075;
    }

    public static final int offline_dialog_advertiser_name;

    public static final int offline_dialog_image;

    public static final int offline_dialog_text = 2131231076;
  }

  public static final class layout {
    private layout() {}

    static {
      offline_ads_dialog = 2131427439;
    }

    public static final int offline_ads_dialog;
  }

  public static final class string {
    private string() {}

    static {
      native_body = 2131755197;
      native_headline = 2131755198;
      native_media_view = 2131755199;
      notifications_permission_confirm = 2131755201;
      notifications_permission_decline = 2131755202;
      notifications_permission_title = 2131755203;
      offline_dialog_text = 2131755205;
      offline_notification_title = 2131755206;
      offline_notification_title_with_advertiser = 2131755207;
      offline_opt_in_confirm = 2131755208;
      offline_opt_in_decline = 2131755209;
      offline_opt_in_message = 2131755210;
      offline_opt_in_title = 2131755211;
      s1 = 2131755219;
      s2 = 2131755220;
      s3 = 2131755221;
      s4 = 2131755222;
      s5 = 2131755223;
      s6 = 2131755224;
      s7 = 2131755225;
      watermark_label_prefix = 2131755236;
    }

    public static final int native_body;

    public static final int native_headline;

    public static final int native_media_view;

    public static final int notifications_permission_confirm;

    public static final int notifications_permission_decline;

    public static final int notifications_permission_title;

    public static final int offline_dialog_image_description = 2131755204;

    public static final int offline_dialog_text;

    public static final int offline_notification_title;

    public static final int offline_notification_title_with_advertiser;

    public static final int offline_opt_in_confirm;

    public static final int offline_opt_in_decline;

    public static final int offline_opt_in_message;

    public static final int offline_opt_in_title;

    public static final int s1;

    public static final int s2;

    public static final int s3;

    public static final int s4;

    public static final int s5;

    public static final int s6;

    public static final int s7;

    public static final int watermark_label_prefix;
  }
}
