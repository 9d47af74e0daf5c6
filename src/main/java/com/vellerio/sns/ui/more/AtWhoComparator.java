/*
 * Orders Atwho entries by comparing, as plain strings, what PinyinUtils.toPinyinInitials returns
 * for each friend user name.
 */
package com.vellerio.sns.ui.more;

import com.vellerio.sns.model.Atwho;
import com.vellerio.sns.util.PinyinUtils;

import java.util.Comparator;

final class AtWhoComparator implements Comparator {
    final AtWhoActivity activity;

    AtWhoComparator(AtWhoActivity activity) {
        this.activity = activity;
    }

    @Override
    public final int compare(Object o1, Object o2) {
        Atwho f1 = (Atwho) o1;
        Atwho f2 = (Atwho) o2;
        String n1 = PinyinUtils.toPinyinInitials(f1.getFriendUserName());
        String n2 = PinyinUtils.toPinyinInitials(f2.getFriendUserName());
        // String.compareTo is lexicographic and case-sensitive, so an initials string that is a
        // prefix of another sorts first.
        return n1.compareTo(n2);
    }
}
