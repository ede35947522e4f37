/*
 * Opens the member screen for a fresh user and waits for both the rules address and the benefit
 * list to load. It then checks the starting level, the experience and the benefit rows. Tapping
 * the second benefit row opens the benefits screen on the matching tab. The rules button opens a
 * web view with the loaded rule address.
 */
package com.zenmeren.retailers.ui.activity.myself;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.zenmeren.retailers.Backend;
import com.zenmeren.retailers.R;
import com.zenmeren.retailers.ui.activity.WebViewActivity;
import com.zenmeren.retailers.ui.fragment.MoreInterestFragment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/** Member level card, experience towards the next level, benefits and their detail tabs, level rules. */
@RunWith(RobolectricTestRunner.class)
public class AccountMemberTest {

    @After
    public void settle() {
        AccountUsers.settle();
    }

    @Test
    public void memberPageShowsTheLevelAndOpensABenefit() {
        JsonObject me = AccountUsers.newUser();
        MemberActivity member = Robolectric.buildActivity(MemberActivity.class).setup().get();
        Backend.await(() -> member.ruleContent != null && member.permissionsList != null);
        assertEquals(me.get("nickName").getAsString(), member.nickName_tv.getText().toString());
        assertEquals("普通会员", member.level_name.getText().toString());
        // A fresh user starts at 0 experience. The text puts two spaces after the label and shows
        // the current value over the next level's threshold.
        assertEquals("经验值  0/500", member.Experience_tv.getText().toString());
        assertEquals(3, member.permissionsList.size());
        assertEquals(2, member.levellist_ll.getChildCount());

        member.levellist_ll.getChildAt(1).performClick();
        MoreInterestsActivity more = Backend.next(member, MoreInterestsActivity.class);
        // Runs 100 ms of queued work so the benefits screen can move its pager to the tapped tab.
        Backend.run(100);
        assertEquals(1, more.vp_project.getCurrentItem());
        MoreInterestFragment shown = (MoreInterestFragment) more.fragments.get(1);
        assertEquals("生日礼包", shown.title_tv.getText().toString());
        assertEquals("生日礼包", ((TextView) more.smarttablayout.getTabAt(1).findViewById(R.id.tab_tv)).getText().toString());

        ShadowLooper.idleMainLooper();
        member.cancleorder_tv.performClick();
        Intent rules = shadowOf(member).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), rules.getComponent().getClassName());
        assertEquals(member.ruleContent, rules.getStringExtra("url"));
    }
}
