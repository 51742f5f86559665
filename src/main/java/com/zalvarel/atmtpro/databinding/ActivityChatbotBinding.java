/*
 * Binds the chat screen layout: inflate builds the tree and passes it to bind, which finds the
 * message list, the text input and the send button by id. It then returns an object holding them,
 * or throws naming the first id that is missing.
 */
package com.zalvarel.atmtpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalvarel.atmtpro.R;

public final class ActivityChatbotBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The three public views are final and set once by the constructor, so a holder stays tied to
   * the tree it was bound to; binding another tree needs a new object.
   */
  @NonNull
  public final RecyclerView chatRecyclerView;

  @NonNull
  public final EditText messageEditText;

  @NonNull
  public final ImageButton sendButton;

  private ActivityChatbotBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView chatRecyclerView, @NonNull EditText messageEditText,
      @NonNull ImageButton sendButton) {
    this.rootView = rootView;
    this.chatRecyclerView = chatRecyclerView;
    this.messageEditText = messageEditText;
    this.sendButton = sendButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChatbotBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChatbotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the parent, if given, only supplies layout parameters for the root;
    // attaching happens on the next line, and bind receives the same root either way.
    View root = inflater.inflate(R.layout.activity_chatbot, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChatbotBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block; id then names the view that was not found.
    int id;
    missingId: {
      id = R.id.chatRecyclerView;
      RecyclerView chatRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (chatRecyclerView == null) {
        break missingId;
      }

      id = R.id.messageEditText;
      EditText messageEditText = ViewBindings.findChildViewById(rootView, id);
      if (messageEditText == null) {
        break missingId;
      }

      id = R.id.sendButton;
      ImageButton sendButton = ViewBindings.findChildViewById(rootView, id);
      if (sendButton == null) {
        break missingId;
      }

      // Casting the root to LinearLayout fails with ClassCastException if bind is given a tree
      // whose root is some other view type.
      return new ActivityChatbotBinding((LinearLayout) rootView, chatRecyclerView, messageEditText,
          sendButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
