/*
 * Builds and drives the own-profile panel: it inflates the layout, looks up its views, wires each
 * editable row to this one click handler and fills the texts from a UserProfile. Each row opens a
 * picker or dialog whose listener sends an updateMyInfo request. The matching callback then
 * refreshes the cached profile, either by reloading it or by writing values and posting an event
 * that CenterActivity answers with bindInfo. Picking an avatar starts an upload chain through
 * AvatarUploadCallback and AvatarSetCallback.
 */
package com.brireza.TripleFight.ui.personalcenter.main;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brireza.TripleFight.R;
import com.brireza.TripleFight.common.util.DelayUtil;
import com.brireza.TripleFight.modules.ModuleRegistry;
import com.brireza.TripleFight.module.activity.MediaType;
import com.brireza.TripleFight.module.baseui.LayoutHolder;
import com.brireza.TripleFight.module.baseui.LoadingDialog;
import com.brireza.TripleFight.module.center.DatingConstants;
import com.brireza.TripleFight.module.center.ranking.UserProfile;
import com.brireza.TripleFight.third.address.AddressCityPickerDialog;
import com.brireza.TripleFight.third.photoutils.PhotoPicker;
import com.brireza.TripleFight.third.photoutils.PhotoPickCallback;
import com.brireza.TripleFight.ui.Message.award.AddressInputDialog;
import com.brireza.TripleFight.ui.utils.Navigator;
import com.brireza.TripleFight.ui.utils.WheelPickerDialog;

public class PersonalInfoView extends LayoutHolder implements View.OnClickListener, PhotoPickCallback {

    ImageView avatarImage;
    private ImageView avatarBadge;
    private TextView nicknameText;
    private TextView idText;
    private TextView allStarText;
    private TextView diamondText;
    private TextView winText;
    private TextView loseText;
    private TextView duobaoText;
    private TextView ageLabel;
    private TextView ageText;
    private TextView genderText;
    private TextView locationText;
    private TextView starText;
    private TextView addressText;
    private LinearLayout avatarRow;
    /**
     * These three rows are found in bindClickListeners rather than initViews, and they are
     * package-visible.
     */
    LinearLayout photoRow;
    LinearLayout ageRow;
    LinearLayout addressRow;

    /**
     * Scroll target kept for getPosition; it is set only through scrollToPosition.
     */
    private int position;

    /**
     * Both constructors must keep this order: views are looked up before listeners are attached to
     * them, and bindInfo writes into the looked-up views.
     */
    public PersonalInfoView(Context context, UserProfile profile) {
        super(context);

        inflateLayout(R.layout.center_fragment_message_panel);
        initViews();
        bindClickListeners();
        bindInfo(profile);
    }

    public PersonalInfoView(Context context, UserProfile profile, int position) {
        super(context);

        inflateLayout(R.layout.center_fragment_message_panel);
        initViews();
        bindClickListeners();
        bindInfo(profile);

        // The delayed action is queued only after the panel is filled.
        scrollToPosition(position);
    }

    private void initViews() {
        avatarImage = (ImageView) findView(R.id.avatar_image);
        avatarBadge = (ImageView) findView(R.id.avatar_badge);
        nicknameText = (TextView) findView(R.id.nickname);
        avatarRow = (LinearLayout) findView(R.id.avatar_row);

        idText = (TextView) findView(R.id.id);
        allStarText = (TextView) findView(R.id.allStar);
        diamondText = (TextView) findView(R.id.diamond);
        winText = (TextView) findView(R.id.win);
        loseText = (TextView) findView(R.id.lose);
        duobaoText = (TextView) findView(R.id.duobao);
        ageLabel = (TextView) findView(R.id.age_label);
        ageText = (TextView) findView(R.id.age_text);
        genderText = (TextView) findView(R.id.gender_text);
        locationText = (TextView) findView(R.id.location_text);
        starText = (TextView) findView(R.id.star_text);
        addressText = (TextView) findView(R.id.address_text);
    }

    /**
     * Depends on initViews having set avatarImage and avatarRow. Every listed row, including the
     * two found here by id only, reports to onClick.
     */
    private void bindClickListeners() {
        avatarImage.setOnClickListener(this);
        avatarRow.setOnClickListener(this);

        photoRow = (LinearLayout) findView(R.id.photo_row);
        ageRow = (LinearLayout) findView(R.id.age_row);
        addressRow = (LinearLayout) findView(R.id.address_row);


        photoRow.setOnClickListener(this);
        ageRow.setOnClickListener(this);
        findView(R.id.gender_row).setOnClickListener(this);
        addressRow.setOnClickListener(this);
        findView(R.id.star_row).setOnClickListener(this);
        findView(R.id.set_row).setOnClickListener(this);
        findView(R.id.user_set_row).setOnClickListener(this);
    }

    /**
     * Prefills the dialog with the cached name, phone and detail address; AddressSaveListener
     * later sends only the fields that were edited.
     */
    private void showAddressEditor() {
        new AddressInputDialog(getContext(), new AddressSaveListener(this)).showAddressDialog(
                ModuleRegistry.getUserCenterModule().getUserInfo().getAddress_name(),
                ModuleRegistry.getUserCenterModule().getUserInfo().getPhone(),
                ModuleRegistry.getUserCenterModule().getUserInfo().getAddr()
        );
    }

    /**
     * Opened by the avatar row; the dialog reports back to a NicknameFillHandler for this view.
     */
    private void showAwardAddress() {
        new AddressInputDialog(getContext(), new NicknameFillHandler(this)).showNicknameDialog();
    }

    /**
     * Fields come from the given profile, except the avatar and the detail address, which are read
     * from the cached user info. An age or star of 0 shows empty text, and a star of n shows
     * zodiacNames[n - 1], so star 3 shows zodiacNames[2]. Location joins province and city with
     * one space.
     */
    public void bindInfo(UserProfile profile) {
        ModuleRegistry.getUserCenterModule().showAvatar(avatarImage, avatarBadge);

        nicknameText.setText(profile.getNickname());
        idText.setText("ID:" + profile.getUid());
        ageText.setText(profile.getAge() == 0 ? "" : "" + profile.getAge());
        genderText.setText(profile.getGenderStr());
        locationText.setText(profile.getProvince() + " " + profile.getCity());
        starText.setText(profile.getStar() == 0 ? "" : DatingConstants.zodiacNames[profile.getStar() - 1]);
        allStarText.setText("" + profile.getAll_star());
        diamondText.setText("" + profile.getDiamond());
        winText.setText("" + profile.getWin());
        loseText.setText("" + profile.getLose());
        duobaoText.setText("夺宝价值：" + profile.getDuobao());
        addressText.setText(ModuleRegistry.getUserCenterModule().getUserInfo().getAddr());
    }

    @Override
    public void onPicked(String... avatarPath) {
        // A null or empty result, or an empty first path, is treated as a cancelled pick and does
        // nothing.
        if (avatarPath == null || avatarPath.length == 0 || TextUtils.isEmpty(avatarPath[0])) {
            return;
        }

        // This dialog stays up until AvatarUploadCallback fails or AvatarSetCallback answers.
        LoadingDialog.show(getContext(), "正在上传头像");
        // Only the first path is uploaded, matching the pick limit of 1 set in onClick.
        ModuleRegistry.getChatModule().uploadFile2(MediaType.photo.toString(), avatarPath[0], null, new AvatarUploadCallback(this));
    }

    public int getPosition(){
        return position;
    }

    /**
     * Stores the target position for PositionClickAction, which runs 200 ms later.
     */
    public void scrollToPosition(int position){
        this.position = position;
        DelayUtil.runAfterDelay(new PositionClickAction(this), 200);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.avatar_image:
                PhotoPicker.getInstance().pick(getContext(), 1, this);
                break;
            case R.id.avatar_row:
                showAwardAddress();
                break;
            case R.id.photo_row:
                Navigator.openAlbum(getContext());
                break;
            case R.id.age_row:
                // Both wheels open at index 0. The chosen index, not the text, is sent on, so the
                // entry order in AgeList and GenderList fixes the stored value.
                WheelPickerDialog.show(
                        getContext(),
                        new AgeList(this),
                        "年龄",
                        0,
                        new AgeSelectListener(this)
                );
                break;
            case R.id.gender_row:
                WheelPickerDialog.show(
                        getContext(),
                        new GenderList(this),
                        "性别",
                        0,
                        new GenderSelectListener(this)
                );
                break;
            // Region picking goes through AddressPickListener, which needs at least two strings;
            // the set_row below edits the delivery address instead.
            case R.id.address_row:
                AddressCityPickerDialog.show2(getContext(), new AddressPickListener(this));
                break;
            case R.id.star_row:
                Navigator.openStar(getContext());
                break;
            case R.id.set_row:
                showAddressEditor();
                break;
            case R.id.user_set_row:
                Navigator.openUsersSet(getContext());
                break;
        }
    }
}
