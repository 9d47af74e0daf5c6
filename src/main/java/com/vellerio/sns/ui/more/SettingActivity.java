/*
 * Edits the user's profile starting from UserManager's cached user. The name and phone screens
 * return through onActivityResult, after which the shown value is reread from that cached user.
 * Results for request codes 5 and 6 mark the avatar as changed and preview it. Pressing OK writes
 * the chosen sex into the cached user and sends it through LabelBusiness with this screen's
 * handler. The compressed avatar goes along as Base64 if it changed, or an empty string otherwise.
 * Labels are fetched on create using the same handler.
 */
package com.vellerio.sns.ui.more;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.vellerio.sns.R;
import com.vellerio.sns.model.User;
import com.vellerio.sns.ui.business.UserManager;
import com.vellerio.sns.ui.more.business.LabelBusiness;
import com.vellerio.sns.ui.more.index.ChangeLableActivity;
import com.vellerio.sns.ui.more.index.ChangeNameActivity;
import com.vellerio.sns.ui.more.index.ChangePhoneActivity;
import com.vellerio.sns.ui.share.ImageHelper;
import com.vellerio.sns.util.CameraHelper;
import com.vellerio.sns.util.ImageUtils;
import com.vellerio.sns.util.LoadingDialog;

/**
 * Edits avatar, sex, name, phone and labels. Name, phone and label open their own screens. Avatar
 * and sex are only sent by updateAvatar when the OK button is pressed.
 */
public class SettingActivity extends Activity implements View.OnClickListener, RadioGroup.OnCheckedChangeListener {
	private RadioGroup sexGroup;
	private ImageView avatarView;
	private TextView nameView, phoneView, sexView;

	LoadingDialog loadingDialog;

	/**
	 * Set only by refreshAvatar, and it decides whether OK compresses and uploads a photo.
	 */
	private boolean avatarChanged;

	private Handler handler = new SettingHandler(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.setting_unname);
		RelativeLayout avatarLayout = (RelativeLayout) findViewById(R.id.avatar_change_id);
		RelativeLayout nameLayout = (RelativeLayout) findViewById(R.id.name_change_id);
		RelativeLayout phoneLayout = (RelativeLayout) findViewById(R.id.phone_change_id);
		RelativeLayout labelLayout = (RelativeLayout) findViewById(R.id.lable_change_id);
		sexGroup = (RadioGroup) findViewById(R.id.radioGrop);
		avatarView = (ImageView) findViewById(R.id.user_avtar);
		nameView = (TextView) findViewById(R.id.name_value);
		phoneView = (TextView) findViewById(R.id.phone_value);
		sexView = (TextView) findViewById(R.id.sex_value_id);
		avatarLayout.setOnClickListener(this);
		nameLayout.setOnClickListener(this);
		phoneLayout.setOnClickListener(this);
		labelLayout.setOnClickListener(this);
		// Every new instance starts unchanged, so OK sends an empty avatar until a photo result
		// arrives.
		avatarChanged = false;
		loadingDialog = new LoadingDialog(this);
		loadingDialog.setMessage(this.getString(R.string.is_setting));
		loadingDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
		User user = UserManager.getInstance().getUser();
		ImageHelper.getInstance().setActivity(this);
		ImageHelper.getInstance().displayFadeImage(user.getUface(), avatarView, R.drawable.user);
		nameView.setText(user.getUname());
		phoneView.setText(user.getMobile());
		// Any sex value other than "1", including null, selects the girl button.
		if ("1".equals(user.getSex())) {// 男
			sexGroup.check(R.id.radioBoy);
		} else {// 女
			sexGroup.check(R.id.radioGril);
		}
		LabelBusiness.getInstance().setHandler(handler);
		LabelBusiness.getInstance().fetchLabels();

	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		if (loadingDialog != null) {
			loadingDialog.dismiss();
		}
	}

	/**
	 * Sex changes are not acted on here; the checked button is read only when OK is pressed.
	 */
	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {

	}

	@Override
	public void onClick(View v) {
		int viewId = v.getId();
		switch (viewId) {
		case R.id.back_btn:
			finish();
			overridePendingTransition(0, R.anim.push_right_out);
			break;
		case R.id.avatar_change_id:
			// SettingDialogListener handles whichever item is chosen in this dialog.
			String[] items = getResources().getStringArray(R.array.avatar_array);
			AlertDialog alert = new AlertDialog.Builder(this).setTitle(getResources().getString(R.string.avatar))
					.setItems(items, new SettingDialogListener(this)).show();
			break;
		case R.id.name_change_id:
			startActivityForResult(new Intent(this, ChangeNameActivity.class), 112);
			overridePendingTransition(R.anim.roll_down, R.anim.push_left_out);
			break;
		case R.id.phone_change_id:
			startActivityForResult(new Intent(this, ChangePhoneActivity.class), 115);
			overridePendingTransition(R.anim.roll_down, R.anim.push_left_out);
			break;
		case R.id.lable_change_id:
			startActivity(new Intent(this, ChangeLableActivity.class));
			overridePendingTransition(R.anim.roll_down, R.anim.push_left_out);
			break;
		case R.id.setting_ok_id:
			loadingDialog.setMessage(this.getString(R.string.is_update_data));
			CameraHelper.getInstance().getPhotoPath();
			// The boy button maps to "1" and anything else to "0". The cached user is updated
			// before the request is sent.
			String sex = "1";
			if (sexGroup.getCheckedRadioButtonId() == R.id.radioBoy) {
				sex = "1";
				UserManager.getInstance().getUser().setSex("1");
			} else {
				sex = "0";
				UserManager.getInstance().getUser().setSex("0");
			}
			String base64Str = "";
			if (this.avatarChanged) {
				// The file name is the current time as a 14-digit yyyyMMddHHmmss stamp plus
				// ".jpg", placed in the compression directory.
				String savedFilePath = ImageUtils.getCompressDir() + "/"
						+ ImageUtils.formatCurrentTime("yyyyMMddHHmmss") + ".jpg";
				// compressPhoto returns the path it writes to, and that path is the one read back
				// as Base64 ("" when the photo could not be decoded and nothing was written).
				savedFilePath = ImageUtils.compressPhoto(savedFilePath);
				base64Str = ImageUtils.readFileBase64(savedFilePath);
				LabelBusiness.getInstance().setHandler(handler);
				LabelBusiness.getInstance().updateAvatar(base64Str, sex);

			} else {
				// With no new avatar, the empty base64Str is sent along with the sex.
				LabelBusiness.getInstance().setHandler(handler);
				LabelBusiness.getInstance().updateAvatar(base64Str, sex);

			}

			break;
		}

	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Cancelled or failed results return early, skipping even the super call.
		if (resultCode != Activity.RESULT_OK) {
			return;
		}

		switch (requestCode) {
		case 5:
			// Request 5 returns a content Uri. It is resolved to a file path and stored in
			// CameraHelper before the preview is refreshed.
			String filepath = ImageUtils.getPathFromUri(this, data.getData());
			CameraHelper.getInstance().setPhotoPath(filepath);
			refreshAvatar();
			break;

		case 6:
			// Request 6 previews whatever path CameraHelper already holds.
			refreshAvatar();
			break;

		case 112:
			// Name and phone are reread from UserManager's cached user, not from the result
			// Intent.
			nameView.setText(UserManager.getInstance().getUser().getUname());
			break;

		case 115:
			phoneView.setText(UserManager.getInstance().getUser().getMobile());
			break;
		}

		super.onActivityResult(requestCode, resultCode, data);
	}

	/**
	 * Marks the avatar as changed and decodes the whole file at CameraHelper's path into the
	 * preview.
	 */
	private void refreshAvatar() {
		avatarChanged = true;
		avatarView.setImageBitmap(BitmapFactory.decodeFile(CameraHelper.getInstance().getPhotoPath()));
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {

			finish();
			overridePendingTransition(0, R.anim.push_right_out);
			return true;
		} else {
			return super.onKeyDown(keyCode, event);
		}
	}

	protected static void doNothing() {

	}

}
