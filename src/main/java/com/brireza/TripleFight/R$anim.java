/*
 * Maps each animation resource name to an int id as a compile-time constant, with no methods or
 * state. Code passes these ids to platform loaders such as AnimationUtils.loadAnimation or
 * Activity.overridePendingTransition, so only the numeric value reaches the platform.
 */
package com.brireza.TripleFight;

public final class R$anim {
		/**
		 * Values rise by one per field, from 2130968576 here to 2130968609 at voice_to_icon, so
		 * down_in is 2130968578. Java copies each constant into every class that reads it, so an
		 * edited value reaches callers only after they are recompiled.
		 */
		public static final int down_chatuserinfo_pop_in = 2130968576;
		public static final int down_chatuserinfo_pop_out = 2130968577;
		public static final int down_in = 2130968578;
		public static final int down_out = 2130968579;
		public static final int flight_tip_out = 2130968580;
		public static final int floating_top_in = 2130968581;
		public static final int floating_top_out = 2130968582;
		public static final int left_in = 2130968583;
		public static final int left_out = 2130968584;
		public static final int my_accelerate_decelerate_interpolator = 2130968585;
		public static final int my_overshootinterpolator = 2130968586;
		public static final int no = 2130968587;
		public static final int popwindow = 2130968588;
		public static final int popwindow_out = 2130968589;
		public static final int push_left_in = 2130968590;
		public static final int push_left_out = 2130968591;
		public static final int right_in = 2130968592;
		public static final int right_out = 2130968593;
		public static final int rotate_clockwise = 2130968594;
		public static final int scale_in = 2130968595;
		public static final int scale_in_shot = 2130968596;
		public static final int scale_out = 2130968597;
		public static final int scale_zoom = 2130968598;
		public static final int slide_in_from_bottom = 2130968599;
		public static final int slide_in_from_top = 2130968600;
		public static final int slide_out_to_bottom = 2130968601;
		public static final int slide_out_to_top = 2130968602;
		public static final int support = 2130968603;
		public static final int top_in = 2130968604;
		public static final int top_out = 2130968605;
		public static final int up_in = 2130968606;
		public static final int up_out = 2130968607;
		public static final int voice_from_icon = 2130968608;
		public static final int voice_to_icon = 2130968609;
	}
