/*
 * Lists int ids for the custom attributes that views and styles read, as compile-time constants
 * with no behavior. Code reads them by id, for example through a TypedArray or
 * Theme.resolveAttribute, so the field's value, not its name, is what reaches the platform. The
 * values lie between 2130771968 (lockWidth) and 2130772079 (passwordType) but are not in
 * declaration order, so a field's position says nothing about its number.
 */
package com.brireza.TripleFight;

public final class R$attr {
		/**
		 * The android_ prefix is only part of these field names. android_choiceMode (2130771989)
		 * and android_divider (2130771985) sit in this class's own range next to blur
		 * (2130771990), so they cannot stand in for the platform's android.R.attr ids.
		 */
		public static final int android_choiceMode = 2130771989;
		public static final int android_divider = 2130771985;
		public static final int android_drawSelectorOnTop = 2130771988;
		public static final int android_listSelector = 2130771987;
		public static final int aspectRatio = 2130771980;
		public static final int behindOffset = 2130772054;
		public static final int behindScrollScale = 2130772056;
		public static final int behindWidth = 2130772055;
		public static final int blur = 2130771990;
		public static final int border_color = 2130771972;
		public static final int border_width = 2130771971;
		public static final int clickable = 2130772070;
		public static final int dividerWidth = 2130771986;
		public static final int emojiSize = 2130771979;
		public static final int enabled_img = 2130771978;
		public static final int fadeDegree = 2130772062;
		public static final int fadeEnabled = 2130772061;
		/**
		 * gridColor (2130772075) and gridlineColor (2130772074) are separate ids, as are
		 * gridlineWidth (2130772076) and lineWidth (2130771983). A value set under one name is
		 * never seen by code that reads another.
		 */
		public static final int gridColor = 2130772075;
		public static final int gridlineColor = 2130772074;
		public static final int gridlineWidth = 2130772076;
		public static final int hasDefault = 2130772050;
		public static final int heightWeight = 2130771970;
		public static final int img = 2130771974;
		public static final int isDynamicColor = 2130771973;
		public static final int isEnable = 2130772001;
		public static final int itemNumber = 2130771996;
		public static final int lineColor = 2130771998;
		public static final int lineHeight = 2130771997;
		/**
		 * lineWidth (2130771983) and lineWidthSel (2130771984) are adjacent but distinct ids, so
		 * each must be read under its own name.
		 */
		public static final int lineWidth = 2130771983;
		public static final int lineWidthSel = 2130771984;
		public static final int lockDimensions = 2130771981;
		public static final int lockWidth = 2130771968;
		public static final int maskHight = 2130771999;
		public static final int mode = 2130772051;
		public static final int noEmpty = 2130772000;
		public static final int normalTextColor = 2130771991;
		public static final int normalTextSize = 2130771992;
		public static final int padding = 2130772066;
		public static final int passwordLength = 2130772077;
		public static final int passwordTransformation = 2130772078;
		public static final int passwordType = 2130772079;
		public static final int press_img = 2130771975;
		/**
		 * The psts fields share a prefix, but their ids are not in declared order.
		 * pstsDividerColor, declared first, is 2130772004, while pstsIndicatorColor is 2130772002.
		 * Refer to each by name, never by an offset from a neighbour.
		 */
		public static final int pstsDividerColor = 2130772004;
		public static final int pstsDividerPadding = 2130772007;
		public static final int pstsIndicatorHeight = 2130772005;
		public static final int pstsScrollOffset = 2130772009;
		public static final int pstsIndicatorColor = 2130772002;
		public static final int pstsShouldExpand = 2130772011;
		public static final int pstsTabBackground = 2130772010;
		public static final int pstsTabPaddingLeftRight = 2130772008;
		public static final int pstsTextAllCaps = 2130772012;
		public static final int pstsUnderlineColor = 2130772003;
		public static final int pstsUnderlineHeight = 2130772006;
		/**
		 * Two naming styles coexist. ptrMode-style names run from 2130772022 to 2130772040, and
		 * ptr_ names run from 2130772013 to 2130772021. So ptrHeaderBackground (2130772023) and
		 * ptr_header (2130772014) are different attributes, not spellings of one.
		 */
		public static final int ptrAdapterViewBackground = 2130772038;
		public static final int ptrAnimationStyle = 2130772034;
		public static final int ptrDrawable = 2130772028;
		public static final int ptrDrawableBottom = 2130772040;
		public static final int ptrDrawableEnd = 2130772030;
		public static final int ptrDrawableStart = 2130772029;
		public static final int ptrDrawableTop = 2130772039;
		public static final int ptrHeaderBackground = 2130772023;
		public static final int ptrHeaderSubTextColor = 2130772025;
		public static final int ptrHeaderTextAppearance = 2130772032;
		public static final int ptrHeaderTextColor = 2130772024;
		public static final int ptrListViewExtrasEnabled = 2130772036;
		public static final int ptrMode = 2130772026;
		public static final int ptrOverScroll = 2130772031;
		public static final int ptrRefreshableViewBackground = 2130772022;
		public static final int ptrRotateDrawableWhilePulling = 2130772037;
		public static final int ptrScrollingWhileRefreshingEnabled = 2130772035;
		public static final int ptrShowIndicator = 2130772027;
		public static final int ptrSubHeaderTextAppearance = 2130772033;
		public static final int ptr_content = 2130772015;
		public static final int ptr_duration_to_close = 2130772018;
		public static final int ptr_duration_to_close_header = 2130772019;
		public static final int ptr_header = 2130772014;
		public static final int ptr_keep_header_when_refresh = 2130772021;
		public static final int ptr_pull_to_fresh = 2130772020;
		public static final int ptr_ratio_of_header_height_to_refresh = 2130772017;
		public static final int ptr_resistance = 2130772016;
		public static final int ptr_rotate_ani_time = 2130772013;
		public static final int radius = 2130771982;
		public static final int roundHeight = 2130772042;
		public static final int roundWidth = 2130772041;
		/**
		 * selecredTextColor (2130771993) and selecredTextSize (2130771994) must be referenced with
		 * this exact spelling. They sit right after normalTextColor (2130771991) and
		 * normalTextSize (2130771992).
		 */
		public static final int selecredTextColor = 2130771993;
		public static final int selecredTextSize = 2130771994;
		public static final int selected_img = 2130771976;
		public static final int selected_text = 2130771977;
		public static final int selectorDrawable = 2130772064;
		public static final int selectorEnabled = 2130772063;
		public static final int shadowDrawable = 2130772059;
		public static final int shadowWidth = 2130772060;
		/**
		 * The four sriv_ corner radii are distinct ids, one per corner: left top 2130772043, right
		 * top 2130772044, left bottom 2130772045, right bottom 2130772046. The two border fields
		 * and sriv_oval follow up to 2130772049.
		 */
		public static final int sriv_border_color = 2130772048;
		public static final int sriv_border_width = 2130772047;
		public static final int sriv_left_bottom_corner_radius = 2130772045;
		public static final int sriv_left_top_corner_radius = 2130772043;
		public static final int sriv_oval = 2130772049;
		public static final int sriv_right_bottom_corner_radius = 2130772046;
		public static final int sriv_right_top_corner_radius = 2130772044;
		public static final int starCount = 2130772067;
		public static final int starEmpty = 2130772068;
		public static final int starFill = 2130772069;
		public static final int starImageSize = 2130772065;
		/**
		 * textSize (2130772073) and text_size (2130772071) are two different ids despite the
		 * near-identical names. Code that reads one gets nothing from a value written under the
		 * other.
		 */
		public static final int textColor = 2130772072;
		public static final int textSize = 2130772073;
		public static final int text_size = 2130772071;
		public static final int touchModeAbove = 2130772057;
		public static final int touchModeBehind = 2130772058;
		public static final int unitHight = 2130771995;
		public static final int viewAbove = 2130772052;
		public static final int viewBehind = 2130772053;
		public static final int widthWeight = 2130771969;
	}
