/*
 * Runs a scripted help chat from a JSON resource. onCreate loads the topics into an ordered map
 * and posts the start topic's reply. Typed text goes through match to pick a topic, and answer
 * turns a topic, or its absence, into a bot message. Every message is appended to one list through
 * add. The inner adapter reads that list to show user and bot rows, and renders a bot row's
 * options as tappable rows that follow the same add-then-answer path.
 */
package com.zalvarel.atmtpro.chatbot;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zalvarel.atmtpro.R;
import com.zalvarel.atmtpro.databinding.ActivityChatbotBinding;
import com.zalvarel.atmtpro.databinding.ItemBotMessageBinding;
import com.zalvarel.atmtpro.databinding.ItemChatOptionBinding;
import com.zalvarel.atmtpro.databinding.ItemUserMessageBinding;
import com.zalvarel.atmtpro.pages.BaseActivity;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Pattern;

/**
 * The help chatbot. Its topics come from res/raw/chatbot.json: a typed message is answered by the
 * first topic with a keyword in it, a tapped option by its topic; each answer offers its options.
 */
public class ChatbotActivity extends BaseActivity {
    /**
     * Topics are keyed by id in file order. match scans them in this order, and the fallback
     * borrows the first entry's options. A repeated id replaces the earlier topic but keeps its
     * original position.
     */
    private final Map<String, JSONObject> topics = new LinkedHashMap<>();
    /**
     * Backs the adapter. Only add appends to it, and nothing removes entries.
     */
    private final List<Message> messages = new ArrayList<>();
    private ActivityChatbotBinding binding;
    private String fallback;

    private static final class Message {
        final boolean fromUser;
        final String text;
        final String time;
        final JSONArray options;

        Message(boolean fromUser, String text, JSONArray options) {
            this.fromUser = fromUser;
            this.text = text;
            // The time is fixed when the message is created, in 24-hour "HH:mm" form.
            this.time = new SimpleDateFormat("HH:mm", Locale.getDefault()).format(new Date());
            this.options = options;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityChatbotBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.chatRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The adapter must be set before the first answer below, because add notifies it through
        // getAdapter.
        binding.chatRecyclerView.setAdapter(new Adapter());
        try {
            JSONObject data = new JSONObject(read(getResources().openRawResource(R.raw.chatbot)));
            fallback = data.getString("fallback");
            JSONArray list = data.getJSONArray("topics");
            for (int i = 0; i < list.length(); i++) {
                topics.put(list.getJSONObject(i).getString("id"), list.getJSONObject(i));
            }
            // An unknown start id returns null, which answer turns into the fallback message.
            answer(topics.get(data.getString("start")));
        } catch (IOException | JSONException e) {
            // A missing or malformed resource, or a topic without an id, stops the activity with
            // this exception.
            throw new IllegalStateException("res/raw/chatbot.json", e);
        }
        binding.sendButton.setOnClickListener(v -> {
            String text = binding.messageEditText.getText().toString().trim();
            if (!text.isEmpty()) {
                binding.messageEditText.setText("");
                add(new Message(true, text, null));
                // The text is lowercased with the root locale, so a keyword matches only if the
                // file writes it in lowercase.
                answer(match(text.toLowerCase(Locale.ROOT)));
            }
        });
    }

    private JSONObject match(String text) {
        for (JSONObject topic : topics.values()) {
            JSONArray keywords = topic.optJSONArray("keywords");
            for (int i = 0; keywords != null && i < keywords.length(); i++) {
                // Quoting makes the keyword literal, and the word boundaries make it match whole
                // words only. For example, "pin" matches "my pin is" but not "spinning". The first
                // matching topic in file order wins.
                if (Pattern.compile("\\b" + Pattern.quote(keywords.optString(i)) + "\\b").matcher(text).find()) {
                    return topic;
                }
            }
        }
        return null;
    }

    /** The topic's reply with its options, or the fallback with the first topic's options. */
    private void answer(JSONObject topic) {
        if (topic == null) {
            // With no topics at all, iterator().next() throws NoSuchElementException here.
            add(new Message(false, fallback, topics.values().iterator().next().optJSONArray("options")));
        } else {
            add(new Message(false, topic.optString("reply"), topic.optJSONArray("options")));
        }
    }

    private void add(Message message) {
        messages.add(message);
        // The new message is inserted at the last index and scrolled into view, so the newest one
        // is always visible.
        binding.chatRecyclerView.getAdapter().notifyItemInserted(messages.size() - 1);
        binding.chatRecyclerView.scrollToPosition(messages.size() - 1);
    }

    private static String read(InputStream in) throws IOException {
        try (InputStream stream = in) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            // read returns -1 at the end of the stream, which ends the loop.
            for (int n; (n = stream.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            // Decoding once, after all bytes are collected, keeps a multi-byte character intact
            // even when it is split across two buffers.
            return out.toString(StandardCharsets.UTF_8.name());
        }
    }

    private final class Adapter extends RecyclerView.Adapter<Adapter.Holder> {
        final class Holder extends RecyclerView.ViewHolder {
            final ViewBinding row;

            Holder(ViewBinding row) {
                super(row.getRoot());
                this.row = row;
            }
        }

        @Override
        public int getItemViewType(int position) {
            // User rows are type 1 and bot rows type 0; onCreateViewHolder picks the binding from
            // this.
            return messages.get(position).fromUser ? 1 : 0;
        }

        @NonNull
        @Override
        public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            return new Holder(viewType == 1 ? ItemUserMessageBinding.inflate(inflater, parent, false)
                    : ItemBotMessageBinding.inflate(inflater, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull Holder holder, int position) {
            Message message = messages.get(position);
            if (holder.row instanceof ItemUserMessageBinding) {
                ItemUserMessageBinding row = (ItemUserMessageBinding) holder.row;
                row.messageText.setText(message.text);
                row.timeText.setText(message.time);
                return;
            }
            ItemBotMessageBinding row = (ItemBotMessageBinding) holder.row;
            row.messageText.setText(message.text);
            row.timeText.setText(message.time);
            // A recycled bot row still holds its previous message's option views, so they are
            // cleared before this message's options are added.
            row.optionsContainer.removeAllViews();
            for (int i = 0; message.options != null && i < message.options.length(); i++) {
                JSONObject topic = topics.get(message.options.optString(i));
                // An option id that names no loaded topic gets no row.
                if (topic == null) {
                    continue;
                }
                ItemChatOptionBinding option = ItemChatOptionBinding.inflate(getLayoutInflater(), row.optionsContainer, true);
                option.optionText.setText(topic.optString("title"));
                option.optionText.setOnClickListener(v -> {
                    // Tapping an option posts its title as the user's message, followed by that
                    // topic's answer. Options in older messages stay tappable.
                    add(new Message(true, topic.optString("title"), null));
                    answer(topic);
                });
            }
        }

        @Override
        public int getItemCount() {
            return messages.size();
        }
    }
}
