// Stand-in for RongCloud's conversation list: one text row per recorded conversation (user name, else target id).
package io.rong.imkit.fragment;

import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.UserInfo;

public class ConversationListFragment extends Fragment {
    private LinearLayout rows;
    private Uri uri;
    private final Runnable watcher = new Runnable() {
        @Override
        public void run() {
            if (getActivity() != null) {
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        render();
                    }
                });
            }
        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ScrollView scroll = new ScrollView(inflater.getContext());
        rows = new LinearLayout(inflater.getContext());
        rows.setOrientation(LinearLayout.VERTICAL);
        scroll.addView(rows);
        render();
        return scroll;
    }

    @Override
    public void onStart() {
        super.onStart();
        RongIM.getInstance().addWatcher(watcher);
        render();
    }

    @Override
    public void onStop() {
        RongIM.getInstance().removeWatcher(watcher);
        super.onStop();
    }

    /** Only conversation types named in the uri's query are listed (all, when no uri is set). */
    public void setUri(Uri uri) {
        this.uri = uri;
        render();
    }

    private void render() {
        if (rows == null) return;
        rows.removeAllViews();
        int pad = (int) (12 * rows.getResources().getDisplayMetrics().density);
        for (Conversation c : RongIM.getInstance().getConversationList()) {
            // Only whether a type's parameter exists counts; its value, which RongCloud reads as
            // whether that type's chats are merged into one row, is ignored.
            if (uri != null && uri.getQueryParameter(c.getConversationType().getName()) == null) continue;
            UserInfo user = RongIM.getInstance().getUserInfo(c.getTargetId());
            // Plain text rows; RongCloud's list also shows avatars and last messages.
            TextView row = new TextView(rows.getContext());
            row.setPadding(pad, pad, pad, pad);
            row.setText(user != null && user.getName() != null ? user.getName() : c.getTargetId());
            rows.addView(row);
        }
    }
}
