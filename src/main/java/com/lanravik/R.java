package com.lanravik;

public final class R {
	public static final class array {
		public static final int maps_array = 0x7f060000;
		public static final int scene_array = 0x7f060001;
	}

	public static final class attr {
	}

	public static final class dimen {
		public static final int padding_large = 0x7f040002;
		public static final int padding_medium = 0x7f040001;
		public static final int padding_small = 0x7f040000;
	}

	public static final class drawable {
		public static final int ic_action_search = 0x7f020000;
		public static final int ic_launcher = 0x7f020001;
		public static final int lan = 0x7f020002;
		public static final int mp_icon = 0x7f020003;
	}

	public static final class id {
		public static final int SurfaceViewId = 0x7f090000;
		public static final int menu_settings = 0x7f090001;
	}

	public static final class layout {
		public static final int activity_main = 0x7f030000;
		public static final int startmenu = 0x7f030001;
	}

	public static final class menu {
		public static final int activity_main = 0x7f080000;
	}

	public static final class string {
		public static final int app_name = 0x7f050000;
		public static final int button_scan = 0x7f050017;
		public static final int hello_world = 0x7f050001;
		public static final int menu_exit = 0x7f050007;
		public static final int menu_pause = 0x7f050005;
		public static final int menu_restart = 0x7f050008;
		public static final int menu_resume = 0x7f050004;
		public static final int menu_return = 0x7f050006;
		public static final int menu_settings = 0x7f050002;
		public static final int none_found = 0x7f050014;
		public static final int none_paired = 0x7f050013;
		public static final int scanning = 0x7f050011;
		public static final int select_device = 0x7f050012;
		public static final int sm_impul = 0x7f05000b;
		public static final int sm_map = 0x7f05000c;
		public static final int sm_mapprompt = 0x7f050018;
		public static final int sm_scene = 0x7f050019;
		public static final int sm_sceneprompt = 0x7f05001a;
		public static final int sm_toptext = 0x7f050009;
		public static final int sm_veloc = 0x7f05000a;
		public static final int str_settingsmenu_music = 0x7f05001b;
		public static final int str_settingsmenu_playerimpulse = 0x7f05001f;
		public static final int str_settingsmenu_playervelocity = 0x7f05001e;
		public static final int str_settingsmenu_save = 0x7f050020;
		public static final int str_settingsmenu_sound = 0x7f05001c;
		public static final int str_settingsmenu_volume = 0x7f05001d;
		public static final int str_startmenu_exit = 0x7f050010;
		public static final int str_startmenu_settings = 0x7f05000f;
		public static final int str_startmenu_start = 0x7f05000e;
		public static final int str_startmenu_title = 0x7f05000d;
		public static final int title_activity_main = 0x7f050003;
		public static final int title_other_devices = 0x7f050016;
		public static final int title_paired_devices = 0x7f050015;
	}

	public static final class style {
		public static final int AppTheme = 0x7f070000;
		public static final int MenuFont = 0x7f070001;
	}
}
