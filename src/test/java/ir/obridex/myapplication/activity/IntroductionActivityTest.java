/*
 * Signs a user in and registers two more users whose invitedBy is that user's invite code. It then
 * opens the invitation screen from the dashboard's share tile. The screen's invite code, name and
 * invited-friend count of 2 are checked against that server state, and two of the reward ladder's
 * 100 rows are sampled by their text. Finally onShare is called to check that the started intent
 * wraps an ACTION_SEND whose text carries the invite code.
 */
package ir.obridex.myapplication.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import ir.obridex.myapplication.AppTest;
import ir.obridex.myapplication.R;

import org.junit.Test;

import server.AppServer;

public class IntroductionActivityTest extends AppTest {

    @Test
    public void myInviteCodeFriendsAndRewardLadderShowAndTheInviteIsShared() {
        AppServer.User me = signIn("09121234567", "سارا");
        server.addUser("09120000001", "مینا").invitedBy = me.inviteCode;
        server.addUser("09120000002", "رضا").invitedBy = me.inviteCode;
        start(NewDashboardActivity.class).findViewById(R.id.ll_share).performClick();
        IntroductionActivity introduction = follow(IntroductionActivity.class);
        // Waiting for the dialog to close lets the invite data arrive before the screen's fields
        // are read.
        waitUntil(() -> !dialog().isShowing());

        assertEquals(me.inviteCode, ((TextView) introduction.findViewById(R.id.txt_person_invite_code)).getText().toString());
        assertEquals("سارا", ((TextView) introduction.findViewById(R.id.tvName)).getText().toString());
        assertEquals("دوستان معرفی شده :2", ((TextView) introduction.findViewById(R.id.tvCounter)).getText().toString());
        RecyclerView ladder = introduction.findViewById(R.id.rv_match);
        // Each ladder row reads as the step number, the reward and its caption, so row 20 pairs
        // the number with a course reward and its value.
        assertEquals(100, ladder.getAdapter().getItemCount());
        assertEquals("[3, 5000 تومان اعتبار هدیه, بابت معرفی دوست 3]", texts(row(ladder, "دوست 3")).toString());
        assertEquals("[20, دوره آموزشی شناخت مزاج, به ارزش : 300000 تومان]", texts(row(ladder, "شناخت مزاج")).toString());

        introduction.onShare(null);
        // The started intent itself is a wrapper; the action and text are read from the intent
        // carried in its EXTRA_INTENT.
        Intent share = started().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("کد معرف: " + me.inviteCode));
    }
}
