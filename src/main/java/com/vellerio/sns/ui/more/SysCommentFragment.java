/*
 * Fragment that only inflates the sys_comment_window layout and adds no behaviour.
 */
package com.vellerio.sns.ui.more;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.vellerio.sns.R;

public class SysCommentFragment extends Fragment {

	public SysCommentFragment() {
		super();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// With attachToRoot false, the container only supplies layout parameters and the fragment
		// host attaches the view.
		View rootView = inflater.inflate(R.layout.sys_comment_window, container, false);

		return rootView;
	}

}
