/*
 * Runs a compose screen for a new post that takes text, emoji, an optional photo and "@" mentions,
 * and sends it through WeiboPostManager with this screen's handler. The photo path lives in the
 * shared CameraHelper singleton. Gallery and camera results write or read that path,
 * publishMessage later reads it, and closing the screen or pressing back empties it. Actions that
 * need a login start LoginActivity with their own request code, and onActivityResult reruns the
 * action when the login returns OK.
 */
package com.vellerio.sns.ui.index;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.Selection;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.vellerio.sns.R;
import com.vellerio.sns.ui.LoginActivity;
import com.vellerio.sns.ui.index.business.WeiboPostManager;
import com.vellerio.sns.ui.index.business.ImageGridAdapter;
import com.vellerio.sns.ui.index.business.WebManager;
import com.vellerio.sns.ui.more.AtWhoActivity;
import com.vellerio.sns.ui.more.business.AtwhoManager;
import com.vellerio.sns.util.CameraHelper;
import com.vellerio.sns.util.ImageUtils;
import com.vellerio.sns.util.LoadingDialog;
import com.vellerio.sns.util.PrefsHelper;
import com.vellerio.sns.util.SmileyParser;

public class IssueMessActivity extends Activity implements View.OnClickListener, AdapterView.OnItemClickListener {
	EditText contentInput;	
	
	TextView countText;
	
	private ImageView emojiButton;
	
	private ImageView photoView;
	
	private GridView emojiGrid;
	
	private ImageGridAdapter emojiAdapter;
	
	private boolean canInsertTopic;
	
	/**
	 * Runs at construction, before onCreate, so PrefsHelper.getContext() must already return a
	 * context when the activity is instantiated.
	 */
	int maxLength = PrefsHelper.getContext().getResources().getInteger(R.integer.max_message_length);
	
	/**
	 * Passed to WeiboPostManager.init before every post, so it is where post results arrive.
	 */
	private Handler handler = new IssueMessHandler(this);
	
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.issue_message);
		
		contentInput = (EditText) findViewById(R.id.message_content);
		countText = (TextView) findViewById(R.id.message_count);
		photoView = (ImageView) findViewById(R.id.message_photo);
		emojiButton = (ImageView) findViewById(R.id.message_emoji);
		
		photoView.setVisibility(View.GONE);
		
		emojiButton.setOnClickListener(this);
		// The counter starts full, so a limit of 140 shows "140/140" before anything is typed.
		countText.setText(maxLength + "/" + maxLength);

		contentInput.addTextChangedListener(new IssueMessTextWatcher(this));
		contentInput.setOnClickListener(this);
		
		emojiAdapter = new ImageGridAdapter();
    	emojiGrid = (GridView) findViewById(R.id.emojis);
    	emojiGrid.setAdapter(emojiAdapter);
    	emojiGrid.setOnItemClickListener(this);
    	
    	// Gates the topic button so that only one "#...#" placeholder is inserted; the topic
    	// branch of onClick clears it.
    	canInsertTopic = true; // 开始默认可以插入话题
    	
    	loadingDialog = new LoadingDialog(this);
    	loadingDialog.setMessage(getString(R.string.send_message));
    	loadingDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
    	
    	// 是否at某人
		String at = getIntent().getStringExtra("message_at");
		// PersonWebActivity sends this extra with the value "message_at"; the text is prefilled
		// with "@" plus the shown profile's name and a space, and the cursor goes to the end.
		if ("message_at".equals(at)) {
			contentInput.setText("@" + WebManager.getInstance().getPersonalWeb().getUname() + " ");
			Editable edit = contentInput.getText();
			Selection.setSelection(edit, edit.length());
		}
    	
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode,
			Intent data) {
		// Results that are not OK are ignored, including a cancelled login, and super is reached
		// only for OK results.
		if (resultCode == RESULT_OK) {
		
			switch (requestCode) {
			// The gallery returns a content Uri in data, which is turned into a file path and
			// stored as the shared photo path.
			case 5 :
				/*
				如果当前是通过图库选图片的话使用图库提供的路径与文件名
				*/
			
		        CameraHelper.getInstance().setPhotoPath(ImageUtils.getPathFromUri(this, data.getData()));
		        updatePhotoPreview();
				break;
			// The camera branch stores nothing, because the capture already wrote to the path held
			// by CameraHelper.
			case 6 :
				/*
				如果当前是通过拍照功能拍照片的话使用我自己定义的路径与文件名
				*/
				updatePhotoPreview();
				break;
			case 120 :
				// The mention is appended at the end, not at the cursor, so "hi" becomes "hi@"
				// followed by the friend's name and a space.
				contentInput.append("@" + AtwhoManager.getInstance().getCurrentAtwho().getFriendUserName() + " ");
				Editable edit = contentInput.getText();
				Selection.setSelection(edit, edit.length());
				break;
			// 128 comes back from the login that publishMessage starts, and 133 from the login in
			// startAtWhoOrLogin; each reruns the action the user first asked for.
			case 128 : 
				publishMessage();
				break;
			case 133 :
				startAtWhoOrLogin();
				break;
			default :
				break;
			}
			
			super.onActivityResult(requestCode, resultCode, data);
		}
	}

	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.app_close:
			// 清空图片路径
			CameraHelper.getInstance().setPhotoPath("");
			
			finish();
			overridePendingTransition(0, R.anim.activity_exit);
			break;
		case R.id.message_publish:
			publishMessage();
			break;
		case R.id.message_photopicker:
			ImageUtils.pickImage(IssueMessActivity.this);
			break;

		case R.id.message_capture:
			CameraHelper.getInstance().capturePhoto(IssueMessActivity.this);			
			break;

		case R.id.message_at:
			startAtWhoOrLogin();
			break;

		case R.id.message_topic:
			if (canInsertTopic) {
				
				if (emojiGrid.getVisibility() == View.VISIBLE) {
					emojiGrid.setVisibility(View.GONE);
					emojiButton.setImageResource(R.drawable.message_btn_emoji);
				}
		
				
				// With text "abc" and a hint of "word", the text becomes "abc#word#" (length 9)
				// and the selection is 4 to 8, which highlights "word" so typing replaces it.
				int cursor = contentInput.getText().length();
				contentInput.append("#" + 
						getResources().getString(R.string.sentence_content_hint) + "#");
				Editable etable = contentInput.getText();
		        Selection.setSelection(etable, cursor + 1, etable.length() - 1);
				canInsertTopic = false;
			}
			
			break;

		case R.id.message_emoji:
			// The icon is chosen from the visibility before the toggle, so a visible grid gets the
			// emoji icon because it is about to hide.
			emojiButton.setImageResource(emojiGrid.getVisibility() == View.VISIBLE ? 
				R.drawable.message_btn_emoji : R.drawable.message_btn_keyboard);
			emojiGrid.setVisibility(emojiGrid.getVisibility() == View.VISIBLE ? 
				View.GONE : View.VISIBLE);
			
			// The soft keyboard is hidden only when the grid has just been shown.
			if (emojiGrid.getVisibility() == View.VISIBLE) {
				InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);		
				inputMethodManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
			}
			
			break;
		case R.id.message_content :
			if (emojiGrid.getVisibility() == View.VISIBLE) {
				emojiGrid.setVisibility(View.GONE);
				emojiButton.setImageResource(R.drawable.message_btn_emoji);
			}
			break;
		}

	}

	LoadingDialog loadingDialog;

	@Override
	protected void onDestroy() {
		super.onDestroy();
		
		if (loadingDialog != null) {
			loadingDialog.dismiss();
		}
		
	}
	
	/**
	 * Logged-out users go to login with 133, which comes back here; logged-in users pick a friend
	 * with 120.
	 */
	private void startAtWhoOrLogin() {
		if (!PrefsHelper.isLoggedIn()) {
			Intent intent = new Intent(this, LoginActivity.class);
			startActivityForResult(intent, 133);
			overridePendingTransition(R.anim.activity_open, R.anim.activity_close);
		} else {
			startActivityForResult(new Intent(IssueMessActivity.this, AtWhoActivity.class), 120);
			overridePendingTransition(R.anim.activity_open, R.anim.activity_close);
		}
	}
	
	/**
	 * Posts with a photo when the shared path is non-empty, and otherwise posts only the trimmed
	 * text.
	 */
	private void publishMessage() {
		if (!PrefsHelper.isLoggedIn()) {
			Intent intent = new Intent(IssueMessActivity.this, LoginActivity.class);
			startActivityForResult(intent, 128);
			overridePendingTransition(R.anim.activity_open, R.anim.activity_close);
			return;
		}
		
		String photoPath = CameraHelper.getPhotoPath();
		
		if (!"".equals(photoPath)
				&& !TextUtils.isEmpty(photoPath)) {
			/*
			说明有图片可以上传
			*/
			
			/*
			用户输入的评论不能为空，若为空则替换
			*/
			
			String filePath = ImageUtils.compressPhoto(ImageUtils.getCompressDir() + "/" + ImageUtils.formatCurrentTime("yyyyMMddHHmmss") + ".jpg");
			// A compressed copy is written under a name made from the current time to the second,
			// then read back as Base64 text for the upload.
			String base = ImageUtils.readFileBase64(filePath);
			
			
			String content = contentInput.getText().toString().trim();
			// A photo post always carries text; blank input is replaced by the send_secret string.
			if (content == null || "".equals(content)) {
				content = PrefsHelper.getContext().getResources().getString(R.string.send_secret);
			}
			
			/*
			往服务器上传图片与评论
			*/
			WeiboPostManager.getInstance().init(IssueMessActivity.this, 
					handler);
			WeiboPostManager.getInstance().postWeiboWithImage(content, base);
		} else {

			String content = contentInput.getText().toString().trim();
			// Blank text with no photo sends nothing.
			if (content.length() == 0 || "".equals(content)) {
				/*
				这里应该提示用户输入评论内容
				*/
			} else {
				/*
				往服务器上传评论
				*/	
				WeiboPostManager.getInstance().init(IssueMessActivity.this, 
						handler);
				WeiboPostManager.getInstance().postWeibo(content);
			}
		}
	}	
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			finish();
			overridePendingTransition(0, R.anim.activity_exit);
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}
	
	/**
	 * Nothing is shown when the SD card path or the photo path is empty; otherwise the whole file
	 * is decoded straight into the preview.
	 */
	private void updatePhotoPreview() {
		// 外部存储卡异常
		if (ImageUtils.getSdCardPath().length() == 0)
			return;
		
		// 路径异常
		if (CameraHelper.getInstance().getPhotoPath().length() == 0) {
			return;
		}
		
		photoView.setVisibility(View.VISIBLE);
        photoView.setImageBitmap(BitmapFactory.decodeFile(CameraHelper.getInstance().getPhotoPath()));
	}

	@Override
	public boolean dispatchKeyEvent(KeyEvent event) {
		// Runs before onKeyDown receives the back key, so the shared photo path is emptied on
		// every back press, the same as the close button.
		if (event.getAction() == KeyEvent.ACTION_DOWN) {
			int keyCode = event.getKeyCode();
			if (keyCode == KeyEvent.KEYCODE_BACK) {
				// 清空图片路径
				CameraHelper.getInstance().setPhotoPath("");
			}
		}
		return super.dispatchKeyEvent(event);
	}

	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		Editable et = contentInput.getEditableText();
		
		// position indexes the emoji grid and SmileyParser alike; the span is inserted at the
		// cursor, not appended.
		int start = contentInput.getSelectionStart();

    	et.insert(start, SmileyParser.getInstance().getSmileySpan(position));
		
	}

}
