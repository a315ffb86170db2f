/*
 * Plays the herbal quiz reached from the dashboard's game tile. openGame waits for the first
 * question from the server. A tap on an option card colours the cards, disables the others and
 * shows the result panel, and btnNextQ loads the next question and resets the cards.
 */
package ir.obridex.myapplication.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import ir.obridex.myapplication.AppTest;
import ir.obridex.myapplication.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class GameActivityTest extends AppTest {

    /** The dashboard's game tile; the game's first question. */
    private static GameActivity openGame() {
        start(NewDashboardActivity.class).findViewById(R.id.ll_25).performClick();
        GameActivity game = follow(GameActivity.class);
        waitUntil(() -> quiz(game).length() > 0);
        return game;
    }

    private static String quiz(GameActivity game) {
        return ((TextView) game.findViewById(R.id.txtQuiz)).getText().toString();
    }

    private static int colour(GameActivity game, int card) {
        // Reads the card's background as a ColorStateList and takes its default colour.
        return ((CardView) game.findViewById(card)).getCardBackgroundColor().getDefaultColor();
    }

    private static String result(GameActivity game) {
        // The result panel shows only after an answer, so its text is read once the panel is
        // visible.
        waitUntil(() -> game.findViewById(R.id.llResult).getVisibility() == View.VISIBLE);
        return ((TextView) game.findViewById(R.id.txtDescriptionResult)).getText().toString();
    }

    @Test
    public void aRightAnswerIsPraisedAndTheNextQuestionFollows() {
        GameActivity game = openGame();
        assertEquals("کدام گیاه خواب آور است؟", quiz(game));
        assertEquals("سنبل الطیب", ((TextView) game.findViewById(R.id.txtOption1)).getText().toString());
        game.findViewById(R.id.cardO1).performClick();
        assertEquals(Color.GREEN, colour(game, R.id.cardO1));
        // After an answer the other cards stop taking taps.
        assertFalse(game.findViewById(R.id.cardO2).isEnabled());
        assertEquals("آفرین درست جواب دادی", result(game));

        game.findViewById(R.id.btnNextQ).performClick();
        waitUntil(() -> quiz(game).equals("مزاج عسل چیست؟"));
        assertEquals(View.GONE, game.findViewById(R.id.llResult).getVisibility());
        // The next question hides the result and brings every card back to white and tappable.
        assertEquals(Color.WHITE, colour(game, R.id.cardO1));
        assertTrue(game.findViewById(R.id.cardO1).isEnabled());
    }

    @Test
    public void aWrongAnswerIsRedAndTheRightOneShowsGreen() {
        GameActivity game = openGame();
        game.findViewById(R.id.cardO4).performClick();
        assertEquals(Color.RED, colour(game, R.id.cardO4));
        // A wrong pick turns that card red and still marks the right option, card one, green.
        assertEquals(Color.GREEN, colour(game, R.id.cardO1));
        assertEquals("بیشتر دقت کن", result(game));
    }

    @Test
    public void anUnreachableServerShowsTheConnectionFailure() {
        server.stop();
        GameActivity game = start(GameActivity.class);
        waitUntil(() -> game.getString(R.string.network_connection_fail).equals(ShadowToast.getTextOfLatestToast()));
        // With no server the game shows the connection-failure string and no question text.
        assertEquals("", quiz(game));
    }
}
