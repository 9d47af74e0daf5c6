/*
 * Drives the labels screen, reached from the settings screen behind the More tab's log-in gate,
 * against the in-process backend. The test waits for the settings load to replace the label cache
 * and opens the labels screen. It then checks the user's six labels and two batches of
 * recommendations. It sends an over-limit tick set and then a valid one, and deletes one added
 * label by long-press. The backend's shared USER_LABELS list is copied when each test instance is
 * built and put back afterwards, so label changes do not carry into other tests.
 */
package com.vellerio.sns.more;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.view.View;
import android.widget.CheckBox;
import android.widget.GridView;
import android.widget.TextView;

import com.vellerio.sns.R;
import com.vellerio.sns.ui.more.SettingActivity;
import com.vellerio.sns.ui.more.business.LabelBusiness;
import com.vellerio.sns.ui.more.index.ChangeLableActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import backend.MoreMethods;

/** More → 个人设置 → 标签: own labels, recommended batches, adding the ticked ones and deleting one. */
public class LabelsTest extends MoreTestBase {

	/**
	 * JUnit builds a new instance for every test method, so this copy holds the list as it stood
	 * just before this test.
	 */
	private final List<Map<String, String>> saved = new ArrayList<Map<String, String>>(MoreMethods.USER_LABELS);

	/** The server's labels as they were. */
	@After
	public void restoreLabels() {
		// The clear and refill run under the Backend class lock, the same lock the test holds
		// while opening the screen, so the list is never seen half rebuilt by code that locks on
		// that class.
		synchronized (backend.Backend.class) {
			MoreMethods.USER_LABELS.clear();
			MoreMethods.USER_LABELS.addAll(saved);
		}
	}

	/**
	 * Builds a fresh cell for each adapter position (no convert view) and reads its text.
	 * Recommended cells carry recommend_lable_textview; other cells fall back to the checkbox,
	 * which is itself a TextView.
	 */
	private static List<String> names(GridView grid) {
		List<String> names = new ArrayList<String>();
		for (int i = 0; i < grid.getAdapter().getCount(); i++) {
			View cell = grid.getAdapter().getView(i, null, grid);
			TextView text = cell.findViewById(R.id.recommend_lable_textview);
			names.add((text != null ? text : (TextView) cell.findViewById(R.id.lable_checkbox)).getText().toString());
		}
		return names;
	}

	/**
	 * The cell is built anew, so a tick counts only through what the checkbox's click handler
	 * records in the adapter; the later isChecked loop reads that state back from new cells too.
	 */
	private static void tick(GridView grid, int position) {
		((CheckBox) grid.getAdapter().getView(position, null, grid).findViewById(R.id.lable_checkbox)).performClick();
	}

	@Test
	public void labelsAreShownRecommendedAddedWithinTheLimitAndDeleted() {
		// The result is compared by identity below, so the wait ends only when the settings
		// screen's load has put a different object into the cache.
		List<?> cached = LabelBusiness.getInstance().getLabels();
		SettingActivity settings = openFromMore(R.id.more_setting_button, SettingActivity.class, "王掌柜", "123456").get();
		// Waiting for this before tapping the label row ensures the labels screen starts from
		// labels the settings screen has already loaded.
		idleUntil(() -> LabelBusiness.getLabels() != cached);
		settings.findViewById(R.id.lable_change_id).performClick();
		ChangeLableActivity labels;
		// Baseline count of updateTag calls; the first call this test makes is then at index sent.
		int sent = calls("updateTag").size();
		// 添加 before the recommended labels have come (the server still busy): nothing is sent.
		synchronized (backend.Backend.class) {
			// The activity is built and 添加 tapped while this thread holds the Backend class lock.
			labels = start(settings, ChangeLableActivity.class).get();
			labels.findViewById(R.id.btn_edit).performClick();
		}
		GridView own = labels.findViewById(R.id.change_lable_usedGridview);
		GridView recommended = labels.findViewById(R.id.change_lable_allGridView);
		assertEquals("[茶叶, 美食, 旅游, 摄影, 读书, 运动]", names(own).toString());

		// Recommended labels, and another batch on 换一换.
		idleUntil(() -> recommended.getAdapter().getCount() == 6);
		List<String> first = names(recommended);
		labels.findViewById(R.id.btn_refresh).performClick();
		idleUntil(() -> !names(recommended).equals(first));
		assertEquals(6, recommended.getAdapter().getCount());

		// 6 held and 5 ticked is over 10: the toast, nothing sent.
		for (int i = 0; i < 5; i++) {
			tick(recommended, i);
		}
		labels.findViewById(R.id.btn_edit).performClick();
		assertEquals(labels.getString(R.string.msg_too_many_labels), ShadowToast.getTextOfLatestToast());
		assertEquals(sent, calls("updateTag").size());

		// Two left ticked are added; the own labels follow.
		for (int i = 2; i < 5; i++) {
			tick(recommended, i);
		}
		// Ticking positions 2 to 4 again unticks them, leaving 0 and 1: 6 held plus 2 ticked is 8,
		// within the limit of 10. The two names are read before the tap, since the grid may
		// refresh afterwards.
		List<String> added = names(recommended).subList(0, 2);
		labels.findViewById(R.id.btn_edit).performClick();
		idleUntil(() -> own.getAdapter().getCount() == 8);
		assertEquals("标签添加成功", ShadowToast.getTextOfLatestToast());
		assertEquals("addByname", calls("updateTag").get(sent).get("type"));
		// Each added name is followed by a comma, the last one included, e.g. two names a and b
		// give "a,b,".
		assertEquals(added.get(0) + "," + added.get(1) + ",", calls("updateTag").get(sent).get("tagname"));
		assertTrue(names(own).containsAll(added));
		// They are no longer ticked, so a later 添加 neither sends nor counts them.
		for (int i = 0; i < recommended.getAdapter().getCount(); i++) {
			assertFalse(((CheckBox) recommended.getAdapter().getView(i, null, recommended).findViewById(R.id.lable_checkbox)).isChecked());
		}

		// Long-press a label just added, confirm: it goes here and on the server.
		int position = names(own).indexOf(added.get(0));
		// The listener is called directly with no view, and the position doubles as the row id.
		own.getOnItemLongClickListener().onItemLongClick(own, null, position, position);
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		idleUntil(() -> own.getAdapter().getCount() == 7);
		assertEquals("标签已删除", ShadowToast.getTextOfLatestToast());
		assertNotEquals(-1, names(own).indexOf(added.get(1)));
		assertEquals(-1, names(own).indexOf(added.get(0)));
		// The server rows of uid 1, in stored order, must match the grid exactly, order included.
		List<String> server = new ArrayList<String>();
		for (Map<String, String> row : MoreMethods.USER_LABELS) {
			if ("1".equals(row.get("uid"))) {
				server.add(row.get("tag_name"));
			}
		}
		assertEquals(names(own), server);
	}
}
