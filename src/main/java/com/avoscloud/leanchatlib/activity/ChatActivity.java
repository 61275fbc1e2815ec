/*
 * Shows one conversation looked up through ChatManager. onCreate wires the header, the buttons and
 * the list, then loads stored messages. onResume registers chattingHandler, so ChatManager routes
 * this conversation's incoming messages here instead of to a notification, and onPause unregisters
 * it. Sent and received typed messages are appended to one list, which MessageAdapter renders as
 * left or right rows. Taps reach a listener only when the activity itself implements
 * ChatActivityEventListener.
 */
package com.avoscloud.leanchatlib.activity;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.avos.avoscloud.im.v2.AVIMClient;
import com.avos.avoscloud.im.v2.AVIMConversation;
import com.avos.avoscloud.im.v2.AVIMException;
import com.avos.avoscloud.im.v2.AVIMMessage;
import com.avos.avoscloud.im.v2.AVIMMessageHandler;
import com.avos.avoscloud.im.v2.AVIMTypedMessage;
import com.avos.avoscloud.im.v2.callback.AVIMConversationCallback;
import com.avos.avoscloud.im.v2.callback.AVIMMessagesQueryCallback;
import com.avos.avoscloud.im.v2.messages.AVIMImageMessage;
import com.avos.avoscloud.im.v2.messages.AVIMLocationMessage;
import com.avos.avoscloud.im.v2.messages.AVIMTextMessage;
import com.avoscloud.leanchatlib.R;
import com.avoscloud.leanchatlib.controller.ChatManager;
import com.avoscloud.leanchatlib.controller.ConversationHelper;
import com.avoscloud.leanchatlib.controller.MessageHelper;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * The chat screen of the conversation whose id comes in the "convid" extra: its messages, new
 * ones as they arrive, and a text input that sends. A subclass that implements
 * ChatActivityEventListener is told of taps on pictures, locations and the location button, and of
 * texts sent in a qun-send conversation.
 */
public class ChatActivity extends Activity {

    /**
     * This is the upper bound on the history that loadMessages fetches, and older messages are not
     * shown.
     */
    private static final int MESSAGE_LIMIT = 100;

    protected AVIMConversation conversation;
    protected View addLocationBtn;
    protected ListView messageListView;
    protected EditText textEdit;

    /**
     * Holds only typed messages, in arrival order; the adapter and the row click handler both
     * index into it by position.
     */
    private final List<AVIMTypedMessage> messages = new ArrayList<>();
    private MessageAdapter messageAdapter;

    /**
     * ChatManager calls this only for typed messages whose conversation id matches the one
     * registered in onResume.
     */
    private final AVIMMessageHandler chattingHandler = new AVIMMessageHandler() {
        @Override
        public void onMessage(AVIMMessage message, AVIMConversation conv, AVIMClient client) {
            conversation.read();
            // The cast holds because ChatManager forwards only AVIMTypedMessage instances.
            addMessage((AVIMTypedMessage) message);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.chat_layout);
        // The extra must name a conversation that ChatManager or the IM client can resolve,
        // because every later step dereferences it.
        conversation = ChatManager.getInstance().lookUpConversationById(getIntent().getStringExtra("convid"));

        ((TextView) findViewById(R.id.header_title)).setText(ConversationHelper.nameOfConversation(conversation));
        findViewById(R.id.header_back_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        addLocationBtn = findViewById(R.id.addLocationBtn);
        addLocationBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A subclass opts in to location handling by implementing the listener; otherwise
                // the button does nothing.
                if (ChatActivity.this instanceof ChatActivityEventListener) {
                    ((ChatActivityEventListener) ChatActivity.this).onAddLocationButtonClicked(v);
                }
            }
        });
        textEdit = (EditText) findViewById(R.id.textEdit);
        findViewById(R.id.sendBtn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sendText();
            }
        });
        messageListView = (ListView) findViewById(R.id.messageListView);
        messageAdapter = new MessageAdapter();
        messageListView.setAdapter(messageAdapter);
        messageListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The position maps straight into messages because the adapter reads the same
                // list.
                onMessageClicked(messages.get(position));
            }
        });
        loadMessages();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // It is registered on every resume, so messages that arrive while the screen is visible
        // skip the notification path.
        ChatManager.getInstance().setChattingConversation(conversation.getConversationId(), chattingHandler);
        conversation.read();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Clearing both fields sends later messages of this conversation to the notification
        // adapter again.
        ChatManager.getInstance().setChattingConversation(null, null);
    }

    protected void toast(String text) {
        Toast.makeText(this, text, Toast.LENGTH_SHORT).show();
    }

    private void loadMessages() {
        conversation.queryMessages(MESSAGE_LIMIT, new AVIMMessagesQueryCallback() {
            @Override
            public void done(List<AVIMMessage> list, AVIMException e) {
                if (e != null) {
                    toast(e.getMessage());
                    return;
                }
                // The query result replaces the list instead of being appended to it, so a
                // repeated load does not duplicate rows.
                messages.clear();
                for (AVIMMessage message : list) {
                    // Untyped messages are dropped because the adapter renders only typed ones.
                    if (message instanceof AVIMTypedMessage) {
                        messages.add((AVIMTypedMessage) message);
                    }
                }
                messageAdapter.notifyDataSetChanged();
                messageListView.setSelection(messages.size() - 1);
            }
        });
    }

    private void sendText() {
        final String text = textEdit.getText().toString();
        // Whitespace-only input is ignored, but text with content is sent untrimmed.
        if (TextUtils.isEmpty(text.trim())) {
            return;
        }
        final AVIMTextMessage message = new AVIMTextMessage();
        message.setText(text);
        // Nothing changes on screen until the send succeeds; on failure the text stays in the
        // input.
        conversation.sendMessage(message, new AVIMConversationCallback() {
            @Override
            public void done(AVIMException e) {
                if (e != null) {
                    toast(e.getMessage());
                    return;
                }
                textEdit.setText("");
                // Puts the conversation in the user's rooms table so the message list shows it; an
                // id already there is not added twice.
                ChatManager.getInstance().getRoomsTable().insert(conversation.getConversationId());
                // The message is appended only after success, so a failed send never becomes a
                // row.
                addMessage(message);
                // Boolean.TRUE.equals treats a missing attribute as not a qun send; the listener
                // receives the raw text as its second argument.
                if (Boolean.TRUE.equals(conversation.getAttribute(ChatManager.ATTR_QUN_SEND))
                        && ChatActivity.this instanceof ChatActivityEventListener) {
                    ((ChatActivityEventListener) ChatActivity.this).multipleSend(conversation, text);
                }
            }
        });
    }

    /**
     * Shared by sent and received messages: append, refresh, then scroll to the newest row.
     */
    private void addMessage(AVIMTypedMessage message) {
        messages.add(message);
        messageAdapter.notifyDataSetChanged();
        messageListView.setSelection(messages.size() - 1);
    }

    /**
     * Picture rows pass no local path, and text rows or other types produce no callback.
     */
    private void onMessageClicked(AVIMTypedMessage message) {
        if (!(this instanceof ChatActivityEventListener)) {
            return;
        }
        ChatActivityEventListener listener = (ChatActivityEventListener) this;
        if (message instanceof AVIMImageMessage) {
            listener.onImageMessageViewClicked((AVIMImageMessage) message, null);
        } else if (message instanceof AVIMLocationMessage) {
            listener.onLocationMessageViewClicked((AVIMLocationMessage) message);
        }
    }

    /** The user's own messages on the right, the others' on the left with the sender's name. */
    private class MessageAdapter extends BaseAdapter {

        /**
         * Shows month-day hour:minute in the default time zone, without the year.
         */
        private final SimpleDateFormat timeFormat = new SimpleDateFormat("MM-dd HH:mm");

        @Override
        public int getCount() {
            return messages.size();
        }

        @Override
        public Object getItem(int position) {
            return messages.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public int getViewTypeCount() {
            // Two view types keep recycled left-layout views from being reused for right rows, and
            // the reverse.
            return 2;
        }

        @Override
        public int getItemViewType(int position) {
            // Returns 1 for the user's own messages and 0 for others', matching the layout that
            // getView inflates.
            return isMine(messages.get(position)) ? 1 : 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            AVIMTypedMessage message = messages.get(position);
            View view = convertView;
            // A recycled view already has the right side because of getItemViewType, so only a
            // missing one is inflated.
            if (view == null) {
                view = getLayoutInflater().inflate(isMine(message) ? R.layout.chat_item_base_right
                        : R.layout.chat_item_base_left, parent, false);
            }
            ((TextView) view.findViewById(R.id.sendTimeView)).setText(timeFormat.format(new Date(message.getTimestamp())));
            ((TextView) view.findViewById(R.id.username)).setText(
                    ConversationHelper.nameOfMember(conversation, message.getFrom()));
            TextView textContent = (TextView) view.findViewById(R.id.textContent);
            ImageView imageView = (ImageView) view.findViewById(R.id.imageView);
            // Picture rows hide the text and load the image by URL, and every other type shows its
            // preview text. Both visibilities are set each time because a recycled row keeps the
            // previous row's settings.
            if (message instanceof AVIMImageMessage) {
                textContent.setVisibility(View.GONE);
                imageView.setVisibility(View.VISIBLE);
                ImageLoader.getInstance().displayImage(((AVIMImageMessage) message).getFileUrl(), imageView);
            } else {
                imageView.setVisibility(View.GONE);
                textContent.setVisibility(View.VISIBLE);
                textContent.setText(MessageHelper.outlineOfMsg(message));
            }
            return view;
        }

        private boolean isMine(AVIMTypedMessage message) {
            // A row counts as the user's own when its sender id equals ChatManager's self id.
            return message.getFrom().equals(ChatManager.getInstance().getSelfId());
        }
    }
}
