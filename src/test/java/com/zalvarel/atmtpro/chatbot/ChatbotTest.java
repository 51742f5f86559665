/*
 * Drives the chatbot screen under Robolectric against the stub backend by typing or tapping inputs
 * and reading back rows of the chat list. row scrolls to a position, drains the main looper and
 * forces a fixed-size layout so that position has a bound view, and message reads that row's
 * messageText. Together they let the assertions check user and bot rows in the order they were
 * added.
 */
package com.zalvarel.atmtpro.chatbot;

import static com.zalvarel.atmtpro.TestSupport.backend;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zalvarel.atmtpro.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ChatbotTest {
    private static View row(RecyclerView chat, int position) {
        chat.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idle();
        // Robolectric draws no real window, so the list is measured and laid out at a fixed 480 by
        // 4000 pixels; without this, findViewByPosition can return null for rows that were never
        // laid out.
        chat.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        chat.layout(0, 0, 480, 4000);
        return chat.getLayoutManager().findViewByPosition(position);
    }

    private static String message(RecyclerView chat, int position) {
        return ((TextView) row(chat, position).findViewById(R.id.messageText)).getText().toString();
    }

    @Test
    public void theBotAnswersATypedMessageAndATappedOption() {
        backend();
        ChatbotActivity chatbot = Robolectric.buildActivity(ChatbotActivity.class).setup().get();
        RecyclerView chat = chatbot.findViewById(R.id.chatRecyclerView);
        // One row exists before any input, so the typed question lands at position 1 and its
        // answer at 2, and each later exchange adds two more rows.
        assertEquals(1, chat.getAdapter().getItemCount());

        ((EditText) chatbot.findViewById(R.id.messageEditText)).setText("How do I pay for a plan?");
        chatbot.findViewById(R.id.sendButton).performClick();
        assertEquals("How do I pay for a plan?", message(chat, 1));
        assertEquals(true, message(chat, 2).startsWith("Buy a plan online"));

        LinearLayout options = row(chat, 2).findViewById(R.id.optionsContainer);
        TextView wallet = (TextView) options.getChildAt(0);
        assertEquals("Wallet and referrals", wallet.getText().toString());
        wallet.performClick();
        // A tapped option is echoed as a user row with the option's label (row 3), followed by its
        // answer (row 4).
        assertEquals("Wallet and referrals", message(chat, 3));
        assertEquals(true, message(chat, 4).startsWith("Share your referral code"));

        ((EditText) chatbot.findViewById(R.id.messageEditText)).setText("qwerty");
        chatbot.findViewById(R.id.sendButton).performClick();
        // "qwerty" and its reply take rows 5 and 6, and the reply is the fallback answer for input
        // that matches nothing.
        assertEquals(true, message(chat, 6).startsWith("Sorry, I did not understand"));

        ((EditText) chatbot.findViewById(R.id.messageEditText)).setText("Can a thief copy my files over a USB cable?");
        chatbot.findViewById(R.id.sendButton).performClick();
        // Per the assertion message, a keyword embedded inside a longer word must not trigger its
        // answer, so this question must reach the USB answer at row 8.
        assertEquals("a keyword inside a word is no match", true, message(chat, 8).startsWith("Stop USB blocks"));
    }
}
