/*
 * Feeds a list of Atwho friends into a list view, one row per friend with an avatar and a name,
 * and lets a fast-scroll index jump to a first letter. setAtwhoList swaps in the whole list and
 * refreshes, getView reuses rows through an AtwhoHolder kept in each row's tag, and
 * getPositionForSection scans the same list in order.
 */
package com.vellerio.sns.ui.more.business;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.SectionIndexer;
import android.widget.TextView;

import com.vellerio.sns.R;
import com.vellerio.sns.model.Atwho;
import com.vellerio.sns.ui.share.ImageHelper;
import com.vellerio.sns.util.PinyinUtils;
import com.vellerio.sns.util.PrefsHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * 邀请@信息adapter
 */
public final class AtwhoAdapter extends BaseAdapter implements SectionIndexer {

    /**
     * 检索用
     * 
     * @param section
     * @return int
     */
    @Override
    public final int getPositionForSection(int section) {
        // Linear scan in list order, so the first friend whose converted name starts with the
        // letter wins; for section 'B' (code 66) the index of the first name whose pinyin begins
        // with B is returned, and -1 when none does.
        for (int i = 0; i < atwhoList.size(); i++) {
            // Needs a non-empty converted name, as substring(0, 1) throws on an empty string.
            String letter = PinyinUtils.toUpperPinyin(atwhoList.get(i).getFriendUserName()).substring(0, 1)
                    .toUpperCase();
            // The char widens to its code so it can be compared with the int section.
            int firstChar = letter.charAt(0);
            if (firstChar == section) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public final int getSectionForPosition(int pos) {
        return 0;
    }

    @Override
    public final Object[] getSections() {
        return null;
    }

    private List<Atwho> atwhoList;

    private LayoutInflater inflater;

    private Activity activity;

    /**
     * 构造函数
     * 
     * @param activity
     */
    public AtwhoAdapter(Activity activity) {
        this.activity = activity;
        // Rows are inflated from the context PrefsHelper returns, not from the activity passed in.
        inflater = LayoutInflater.from(PrefsHelper.getContext());
        atwhoList = new ArrayList<Atwho>();
    }

    /**
     * 设置items
     * 
     * @param items
     */
    public final void setAtwhoList(List<Atwho> items) {
        // Keeps the caller's list by reference, so later changes to it show on the next refresh; a
        // null list makes getCount throw.
        this.atwhoList = items;
        this.notifyDataSetChanged();
    }

    @Override
    public final int getCount() {
        return atwhoList.size();
    }

    @Override
    public final Object getItem(int pos) {
        return atwhoList.get(pos);
    }

    @Override
    public final long getItemId(int pos) {
        return pos;
    }

    @Override
    public final View getView(int pos, View view, ViewGroup parent) {
        Atwho atwho = atwhoList.get(pos);
        // A null entry yields a null row view instead of a bound one.
        if (atwho == null) {
            view = null;
        } else {
            AtwhoHolder holder;
            if (view == null) {
                view = inflater.inflate(R.layout.atwho_item, null);
                holder = new AtwhoHolder(this);
                holder.avatar = (ImageView) view.findViewById(R.id.atwho_item_avatar);
                holder.nameText = (TextView) view.findViewById(R.id.atwho_item_text_name);
                view.setTag(holder);
            } else {
                holder = (AtwhoHolder) view.getTag();
            }

            // The shared image helper is pointed at this adapter's activity on every bind, before
            // the avatar load that passes default_bg_small.
            ImageHelper.getInstance().setActivity(activity);
            // 头像
            ImageHelper.getInstance().displayFadeImage(atwho.getFriendHeadPic(), holder.avatar,
                    R.drawable.default_bg_small);
            // 名字
            holder.nameText.setText(atwho.getFriendUserName());
        }
        return view;
    }
}
