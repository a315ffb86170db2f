/*
 * Reads, writes and answers comments on a shop product and on a course page through the fake
 * server. openComments loads the product page and opens its comments tab, loaded waits until every
 * row is laid out, and write fills the add or reply dialog and confirms it. The server keeps
 * comments per product id, with replies in replay_for, and the tests check both the screen and
 * that store. Guests and empty texts are turned away before anything is kept.
 */
package ir.obridex.myapplication.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;
import android.widget.RatingBar;

import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

import ir.obridex.myapplication.AppTest;
import ir.obridex.myapplication.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.Map;

import server.AppServer;

public class GetCommentActivityTest extends AppTest {

    /** From the product page, the comments tab. */
    private GetCommentActivity openComments(String productId) {
        // The product page is opened with an empty second argument and "shop", and must have
        // loaded before its comments button works.
        DetailProductsActivity detail = DetailProductsActivityTest.loaded(DetailProductsActivityTest.open(productId, "", "shop"));
        detail.onShowComment(null);
        return loaded();
    }

    /** The comments screen that a page opened, its list laid out. */
    private static GetCommentActivity loaded() {
        GetCommentActivity comments = follow(GetCommentActivity.class);
        RecyclerView list = comments.findViewById(R.id.rv_events_month);
        // texts() sees only rows that exist, so the wait lasts until the list has a child for
        // every item.
        waitUntil(() -> list.getAdapter() != null && list.getChildCount() == list.getAdapter().getItemCount());
        return comments;
    }

    /** The add-comment button, a rating and the texts typed, then send. */
    private static void write(MaterialDialog dialog, float rate, String title, String content) {
        ((RatingBar) dialog.findViewById(R.id.ratingBar)).setRating(rate);
        ((EditText) dialog.findViewById(R.id.edtTitleComment)).setText(title);
        ((EditText) dialog.findViewById(R.id.edtContentComment)).setText(content);
        // The dialog sends only when its positive button is pressed, after the rating and both
        // texts are set.
        dialog.getActionButton(DialogAction.POSITIVE).performClick();
    }

    @Test
    public void commentsShowWithTheirRatingAndTheReplies() {
        List<String> texts = texts(openComments("101").findViewById(R.id.rv_events_month));
        // Each comment shows its author, rating, title and text, and a manager's reply is prefixed
        // with "پاسخ مدیر: " and a newline.
        assertTrue(texts.containsAll(List.of("مریم", "4.5", "خوش طعم", "کیفیتش عالی بود", "پاسخ مدیر: \nنوش جان")));
    }

    @Test
    public void signedInUserRatesAndWritesACommentThatThenShows() {
        AppServer.User user = signIn("09121234567", "سارا");
        GetCommentActivity comments = openComments("101");
        comments.findViewById(R.id.floatingActionButton4).performClick();
        write((MaterialDialog) dialog(), 4, "بسته بندی", "به موقع رسید");
        waitUntil(() -> "نظر شما ثبت شد".equals(ShadowToast.getTextOfLatestToast()));
        // The new comment is the second one kept for product 101; it is named after the signed-in
        // user and has the rating 4 sent as "4.0".
        Map<String, Object> comment = server.products.comments("101").get(1);
        assertEquals("سارا", comment.get("commenter_name"));
        assertEquals("4.0", comment.get("rate"));
        assertTrue(texts(openComments("101").findViewById(R.id.rv_events_month)).containsAll(List.of("بسته بندی", "به موقع رسید")));
    }

    @Test
    public void replyGoesUnderTheCommentItAnswers() {
        signIn("09121234567", "سارا");
        GetCommentActivity comments = openComments("101");
        RecyclerView list = comments.findViewById(R.id.rv_events_month);
        list.getChildAt(0).findViewById(R.id.txtAnswer).performClick();
        write((MaterialDialog) dialog(), 5, "پاسخ", "من هم راضی بودم");
        waitUntil(() -> "پاسخ شما ثبت شد".equals(ShadowToast.getTextOfLatestToast()));
        // Replying from the first row sends that comment's id, "1", as c_id; the reply is appended
        // to its replay_for as a map with only content.
        assertEquals("1", server.lastRequest("shop.example/api/add-replay-comment").get("c_id"));
        List<?> replies = (List<?>) server.products.comments("101").get(0).get("replay_for");
        assertEquals(Map.of("content", "من هم راضی بودم"), replies.get(1));
    }

    @Test
    public void theCoursePagesCommentsAreWrittenAndAnsweredAsAProductsAre() {
        signIn("09121234567", "سارا");
        TabibProductsActivityTest.course().onShowComment(null);
        loaded().onAddComment(null);
        write((MaterialDialog) dialog(), 5, "عالی", "دوره کاملی بود");
        waitUntil(() -> "نظر شما ثبت شد".equals(ShadowToast.getTextOfLatestToast()));

        TabibProductsActivityTest.course().onShowComment(null);
        RecyclerView list = loaded().findViewById(R.id.rv_events_month);
        assertTrue(texts(list).containsAll(List.of("سارا", "عالی", "دوره کاملی بود")));
        list.getChildAt(0).findViewById(R.id.txtAnswer).performClick();
        write((MaterialDialog) dialog(), 5, "پاسخ", "ممنون از نظرتان");
        waitUntil(() -> "پاسخ شما ثبت شد".equals(ShadowToast.getTextOfLatestToast()));
        // The course's comments are kept under id "163", so the reply lands on its first comment.
        assertEquals(List.of(Map.of("content", "ممنون از نظرتان")), server.products.comments("163").get(0).get("replay_for"));
    }

    @Test
    public void aGuestsOrAnEmptyCommentIsRefusedAndNothingIsKept() {
        GetCommentActivity comments = openComments("101");
        comments.onAddComment(null);
        // A guest is refused with a sign-in message even though a text was typed.
        write((MaterialDialog) dialog(), 3, "", "خوب بود");
        waitUntil(() -> "برای ثبت نظر ابتدا وارد شوید".equals(ShadowToast.getTextOfLatestToast()));

        signIn("09121234567", "سارا");
        ShadowToast.reset();
        comments.onAddComment(null);
        // Once signed in, an empty text is refused; product 101 still has only the one comment it
        // started with.
        write((MaterialDialog) dialog(), 3, "عنوان", "");
        waitUntil(() -> "متن نظر را بنویسید".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(1, server.products.comments("101").size());
    }

    @Test
    public void anUnknownProductsCommentsShowTheServersMessageAndAreReported() {
        DetailProductsActivity detail = DetailProductsActivityTest.open("999", "", "shop");
        detail.onShowComment(null);
        follow(GetCommentActivity.class);
        // An unknown product id shows the server's message and files a report.
        waitUntil(() -> "محصول یافت نشد".equals(ShadowToast.getTextOfLatestToast()));
        waitUntil(() -> !server.reports().isEmpty());
    }
}
