// Stand-in for RongCloud IMKit: no chat service. connect answers at once (the token is taken as the
// user id), user infos are cached and private chats recorded in memory for this process.
package io.rong.imkit;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.UserInfo;

public class RongIM {
    private static final RongIM INSTANCE = new RongIM();
    private final Map<String, UserInfo> users = new HashMap<>();
    private final List<Conversation> conversations = new ArrayList<>();
    private final List<Runnable> watchers = new ArrayList<>();

    public static RongIM getInstance() {
        return INSTANCE;
    }

    public interface ConnectCallback {
        void onSuccess(String userId);

        void onError(String error);
    }

    /** Answers on the main thread: onSuccess(token) for a non-empty token, else onError. */
    public void connect(final String token, final ConnectCallback callback) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (callback == null) return;
                if (TextUtils.isEmpty(token)) {
                    callback.onError("empty token");
                } else {
                    callback.onSuccess(token);
                }
            }
        });
    }

    public synchronized void refreshUserInfoCache(UserInfo info) {
        if (info != null && info.getUserId() != null) {
            users.put(info.getUserId(), info);
            changed();
        }
    }

    public synchronized UserInfo getUserInfo(String userId) {
        return users.get(userId);
    }

    /** Records the chat at the head of the list (the latest first); no chat screen is opened. */
    public synchronized void startPrivateChat(Context context, String targetUserId, String title) {
        for (int i = conversations.size() - 1; i >= 0; i--) {
            if (conversations.get(i).getTargetId().equals(targetUserId)) conversations.remove(i);
        }
        conversations.add(0, new Conversation(Conversation.ConversationType.PRIVATE, targetUserId, title));
        changed();
    }

    public synchronized List<Conversation> getConversationList() {
        return new ArrayList<>(conversations);
    }

    /** Watchers (the conversation list) run after each change. */
    public synchronized void addWatcher(Runnable watcher) {
        watchers.add(watcher);
    }

    public synchronized void removeWatcher(Runnable watcher) {
        watchers.remove(watcher);
    }

    private void changed() {
        for (Runnable watcher : new ArrayList<>(watchers)) {
            watcher.run();
        }
    }
}
