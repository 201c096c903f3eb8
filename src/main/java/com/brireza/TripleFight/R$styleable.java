/*
 * Describes the custom XML attributes of the app's views in the form Android's TypedArray reads
 * them. Each int[] lists the attribute resource IDs one view asks for, and each int constant named
 * Array_attr is that attribute's position inside that array. A view passes the array to
 * obtainStyledAttributes and then reads a value with the matching index, so the two must stay in
 * step: AspectRatio_heightWeight = 2 reads AspectRatio[2], which is 2130771970. Every array is in
 * ascending order, so an ID below the 2130771968 range comes first in its array.
 */
package com.brireza.TripleFight;

/**
 * The index constants are compile-time constants that javac copies into their readers, but the
 * int[] fields are not, so they are read from this class at run time. Changing an array without
 * rebuilding the code that holds copied indices makes those indices point at different attributes.
 */
public final class R$styleable {
    /**
     * The AspectRatio indices are not declared in index order. lockWidth = 0 reads 2130771968,
     * widthWeight = 1 reads 2130771969, and heightWeight = 2 reads 2130771970.
     */
    public static final int AspectRatio_heightWeight = 2;
    public static final int AspectRatio_lockWidth = 0;
    public static final int AspectRatio_widthWeight = 1;
    /**
     * These two index constants both equal 0, but each one belongs to a different one-element
     * array. The layout_gravity index is for ChatInfoLayout_Layout and the gravity index is for
     * ChatInfoLayout, so each must be used with a TypedArray obtained from its own array.
     */
    public static final int ChatInfoLayout_Layout_android_layout_gravity = 0;
    public static final int ChatInfoLayout_android_gravity = 0;
    public static final int CircleImageView_border_color = 1;
    public static final int CircleImageView_border_width = 0;
    public static final int CustomButton_isDynamicColor = 0;
    /**
     * enabled_img = 4 is the last slot of the five-entry CustomImageButton array, which holds
     * 2130771978. Valid indices for that array run from 0 to 4.
     */
    public static final int CustomImageButton_enabled_img = 4;
    public static final int CustomImageButton_img = 0;
    public static final int CustomImageButton_press_img = 1;
    public static final int CustomImageButton_selected_img = 2;
    public static final int CustomImageButton_selected_text = 3;
    public static final int EmojiTextView_emojiSize = 0;
    public static final int ExAspectRatioLinearLayout_aspectRatio = 0;
    public static final int ExAspectRatioLinearLayout_lockDimensions = 1;
    public static final int ExFollowView_lineWidth = 1;
    public static final int ExFollowView_lineWidthSel = 2;
    public static final int ExFollowView_radius = 0;
    public static final int HorizontalListView_android_choiceMode = 4;
    public static final int HorizontalListView_android_divider = 0;
    public static final int HorizontalListView_android_drawSelectorOnTop = 3;
    public static final int HorizontalListView_android_listSelector = 2;
    public static final int HorizontalListView_dividerWidth = 1;
    public static final int ImgBlurImageView_blur = 0;
    /**
     * NumberPicker has eleven attributes, so its indices span 0 to 10. isEnable = 10 reads
     * NumberPicker[10] = 2130772001, the last entry, and any index of 11 or more falls outside the
     * array.
     */
    public static final int NumberPicker_isEnable = 10;
    public static final int NumberPicker_itemNumber = 5;
    public static final int NumberPicker_lineColor = 7;
    public static final int NumberPicker_lineHeight = 6;
    public static final int NumberPicker_maskHight = 8;
    public static final int NumberPicker_noEmpty = 9;
    public static final int NumberPicker_normalTextColor = 0;
    public static final int NumberPicker_normalTextSize = 1;
    public static final int NumberPicker_selecredTextColor = 2;
    public static final int NumberPicker_selecredTextSize = 3;
    public static final int NumberPicker_unitHight = 4;
    /**
     * The eleven PagerSlidingTabStrip indices cover each slot from 0 to 10 exactly once.
     * pstsIndicatorColor = 0 reads 2130772002 and pstsTextAllCaps = 10 reads 2130772012.
     */
    public static final int PagerSlidingTabStrip_pstsDividerColor = 2;
    public static final int PagerSlidingTabStrip_pstsDividerPadding = 5;
    public static final int PagerSlidingTabStrip_pstsIndicatorColor = 0;
    public static final int PagerSlidingTabStrip_pstsIndicatorHeight = 3;
    public static final int PagerSlidingTabStrip_pstsScrollOffset = 7;
    public static final int PagerSlidingTabStrip_pstsShouldExpand = 9;
    public static final int PagerSlidingTabStrip_pstsTabBackground = 8;
    public static final int PagerSlidingTabStrip_pstsTabPaddingLeftRight = 6;
    public static final int PagerSlidingTabStrip_pstsTextAllCaps = 10;
    public static final int PagerSlidingTabStrip_pstsUnderlineColor = 1;
    public static final int PagerSlidingTabStrip_pstsUnderlineHeight = 4;
    public static final int PtrClassicHeader_ptr_rotate_ani_time = 0;
    /**
     * PtrFrameLayout has eight entries, and its indices 0 to 7 are each used once. For example,
     * ptr_header = 0 reads 2130772014 and ptr_keep_header_when_refresh = 7 reads 2130772021.
     */
    public static final int PtrFrameLayout_ptr_content = 1;
    public static final int PtrFrameLayout_ptr_duration_to_close = 4;
    public static final int PtrFrameLayout_ptr_duration_to_close_header = 5;
    public static final int PtrFrameLayout_ptr_header = 0;
    public static final int PtrFrameLayout_ptr_keep_header_when_refresh = 7;
    public static final int PtrFrameLayout_ptr_pull_to_fresh = 6;
    public static final int PtrFrameLayout_ptr_ratio_of_header_height_to_refresh = 3;
    public static final int PtrFrameLayout_ptr_resistance = 2;
    /**
     * PullToRefresh is the largest array, with 19 entries. Its indices 0 to 18 are each used once:
     * ptrRefreshableViewBackground = 0 reads 2130772022 and ptrDrawableBottom = 18 reads
     * 2130772040.
     */
    public static final int PullToRefresh_ptrAdapterViewBackground = 16;
    public static final int PullToRefresh_ptrAnimationStyle = 12;
    public static final int PullToRefresh_ptrDrawable = 6;
    public static final int PullToRefresh_ptrDrawableBottom = 18;
    public static final int PullToRefresh_ptrDrawableEnd = 8;
    public static final int PullToRefresh_ptrDrawableStart = 7;
    public static final int PullToRefresh_ptrDrawableTop = 17;
    public static final int PullToRefresh_ptrHeaderBackground = 1;
    public static final int PullToRefresh_ptrHeaderSubTextColor = 3;
    public static final int PullToRefresh_ptrHeaderTextAppearance = 10;
    public static final int PullToRefresh_ptrHeaderTextColor = 2;
    public static final int PullToRefresh_ptrListViewExtrasEnabled = 14;
    public static final int PullToRefresh_ptrMode = 4;
    public static final int PullToRefresh_ptrOverScroll = 9;
    public static final int PullToRefresh_ptrRefreshableViewBackground = 0;
    public static final int PullToRefresh_ptrRotateDrawableWhilePulling = 15;
    public static final int PullToRefresh_ptrScrollingWhileRefreshingEnabled = 13;
    public static final int PullToRefresh_ptrShowIndicator = 5;
    public static final int PullToRefresh_ptrSubHeaderTextAppearance = 11;
    public static final int RoundAngleImageView_roundHeight = 1;
    public static final int RoundAngleImageView_roundWidth = 0;
    /**
     * scaleType = 0 reads 16843037, the only value in its array below the 2130771968 range.
     * Because the array is ascending, that value comes first, ahead of the sriv_ attributes at
     * indices 1 to 7 (2130772043 to 2130772049).
     */
    public static final int SelectableRoundedImageView_android_scaleType = 0;
    public static final int SelectableRoundedImageView_sriv_border_color = 6;
    public static final int SelectableRoundedImageView_sriv_border_width = 5;
    public static final int SelectableRoundedImageView_sriv_left_bottom_corner_radius = 3;
    public static final int SelectableRoundedImageView_sriv_left_top_corner_radius = 1;
    public static final int SelectableRoundedImageView_sriv_oval = 7;
    public static final int SelectableRoundedImageView_sriv_right_bottom_corner_radius = 4;
    public static final int SelectableRoundedImageView_sriv_right_top_corner_radius = 2;
    public static final int SimpleCityPicker_hasDefault = 0;
    /**
     * SlidingMenu has fourteen entries, with indices 0 to 13. mode = 0 reads 2130772051 and
     * selectorDrawable = 13 reads 2130772064.
     */
    public static final int SlidingMenu_behindOffset = 3;
    public static final int SlidingMenu_behindScrollScale = 5;
    public static final int SlidingMenu_behindWidth = 4;
    public static final int SlidingMenu_fadeDegree = 11;
    public static final int SlidingMenu_fadeEnabled = 10;
    public static final int SlidingMenu_mode = 0;
    public static final int SlidingMenu_selectorDrawable = 13;
    public static final int SlidingMenu_selectorEnabled = 12;
    public static final int SlidingMenu_shadowDrawable = 8;
    public static final int SlidingMenu_shadowWidth = 9;
    public static final int SlidingMenu_touchModeAbove = 6;
    public static final int SlidingMenu_touchModeBehind = 7;
    public static final int SlidingMenu_viewAbove = 1;
    public static final int SlidingMenu_viewBehind = 2;
    /**
     * The StarRatingBar indices run from 0 to 5 over six entries. starImageSize = 0 reads
     * 2130772065 and clickable = 5 reads 2130772070.
     */
    public static final int StarRatingBar_clickable = 5;
    public static final int StarRatingBar_padding = 1;
    public static final int StarRatingBar_starCount = 2;
    public static final int StarRatingBar_starEmpty = 3;
    public static final int StarRatingBar_starFill = 4;
    public static final int StarRatingBar_starImageSize = 0;
    public static final int auto3d_text_size = 0;
    /**
     * The lower-case gridPasswordView entries sort after every upper-case name. Its eight indices,
     * 0 to 7, map to 2130772072 through 2130772079.
     */
    public static final int gridPasswordView_gridColor = 3;
    public static final int gridPasswordView_gridlineColor = 2;
    public static final int gridPasswordView_gridlineWidth = 4;
    public static final int gridPasswordView_passwordLength = 5;
    public static final int gridPasswordView_passwordTransformation = 6;
    public static final int gridPasswordView_passwordType = 7;
    public static final int gridPasswordView_textColor = 0;
    public static final int gridPasswordView_textSize = 1;
    /**
     * From AspectRatio through gridPasswordView, the app-range IDs run consecutively from
     * 2130771968 to 2130772079, and no ID appears in two arrays. Each array must be at least one
     * longer than the highest index declared for it, or reading that index goes past its end.
     */
    public static final int[] AspectRatio = {2130771968, 2130771969, 2130771970};
    /**
     * ChatInfoLayout and ChatInfoLayout_Layout each hold a single ID below the app range, which is
     * read at index 0.
     */
    public static final int[] ChatInfoLayout = {16842927};
    public static final int[] ChatInfoLayout_Layout = {16842931};
    public static final int[] CircleImageView = {2130771971, 2130771972};
    public static final int[] CustomButton = {2130771973};
    public static final int[] CustomImageButton = {2130771974, 2130771975, 2130771976, 2130771977, 2130771978};
    public static final int[] EmojiTextView = {2130771979};
    public static final int[] ExAspectRatioLinearLayout = {2130771980, 2130771981};
    public static final int[] ExFollowView = {2130771982, 2130771983, 2130771984};
    public static final int[] HorizontalListView = {2130771985, 2130771986, 2130771987, 2130771988, 2130771989};
    public static final int[] ImgBlurImageView = {2130771990};
    public static final int[] NumberPicker = {2130771991, 2130771992, 2130771993, 2130771994, 2130771995, 2130771996,
            2130771997, 2130771998, 2130771999, 2130772000, 2130772001};
    public static final int[] PagerSlidingTabStrip = {2130772002, 2130772003, 2130772004, 2130772005, 2130772006,
            2130772007, 2130772008, 2130772009, 2130772010, 2130772011, 2130772012};
    public static final int[] PtrClassicHeader = {2130772013};
    public static final int[] PtrFrameLayout = {2130772014, 2130772015, 2130772016, 2130772017, 2130772018, 2130772019,
            2130772020, 2130772021};
    public static final int[] PullToRefresh = {2130772022, 2130772023, 2130772024, 2130772025, 2130772026, 2130772027,
            2130772028, 2130772029, 2130772030, 2130772031, 2130772032, 2130772033, 2130772034, 2130772035, 2130772036,
            2130772037, 2130772038, 2130772039, 2130772040};
    public static final int[] RoundAngleImageView = {2130772041, 2130772042};
    public static final int[] SelectableRoundedImageView = {16843037, 2130772043, 2130772044, 2130772045, 2130772046,
            2130772047, 2130772048, 2130772049};
    public static final int[] SimpleCityPicker = {2130772050};
    public static final int[] SlidingMenu = {2130772051, 2130772052, 2130772053, 2130772054, 2130772055, 2130772056,
            2130772057, 2130772058, 2130772059, 2130772060, 2130772061, 2130772062, 2130772063, 2130772064};
    public static final int[] StarRatingBar = {2130772065, 2130772066, 2130772067, 2130772068, 2130772069, 2130772070};
    public static final int[] auto3d = {2130772071};
    /**
     * gridPasswordView ends the sequence at 2130772079, the element that
     * gridPasswordView_passwordType = 7 reads.
     */
    public static final int[] gridPasswordView = {2130772072, 2130772073, 2130772074, 2130772075, 2130772076,
            2130772077, 2130772078, 2130772079};
}
