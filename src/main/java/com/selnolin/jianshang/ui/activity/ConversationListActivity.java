/*
 * Shows the app's message list on top of the RongIM conversation list. On creation it reads the
 * conversation list stored by the IM SDK and joins each conversation's target id into one
 * comma-separated string. It posts that string to the server's getUserName endpoint. For each
 * returned user it refreshes the SDK's user info cache with id, nickname and photo URI, and does
 * the same for the logged-in user from preferences. It then points the embedded fragment at a
 * conversation-list URI.
 */
package com.selnolin.jianshang.ui.activity;

import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;

import cn.jianshang.user.R;

import com.selnolin.jianshang.constant.Const;
import com.selnolin.jianshang.constant.HttpIP;
import com.selnolin.jianshang.nohttp.CallServer;
import com.selnolin.jianshang.nohttp.CustomHttpListener;
import com.selnolin.jianshang.ui.BaseActivity;
import com.selnolin.jianshang.ui.bean.RongUserInfoM;
import com.selnolin.jianshang.ui.utils.PreferencesUtils;
import com.yolanda.nohttp.NoHttp;

import io.rong.imkit.RongIM;
import io.rong.imkit.fragment.ConversationListFragment;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.UserInfo;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 融云消息列表
 */

public class ConversationListActivity extends BaseActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        changeTitle("消息");
        // The layout must be set before enterFragment, which looks up the fragment from this
        // layout by id.
        setContentView(R.layout.activity_conversationlist);

        // The user lookup started here runs asynchronously, so the fragment can be set up before
        // any names are cached.
        reflash();
        enterFragment();
    }

    private void reflash() {
        String targetIds = "";
        List<Conversation> listCon = RongIM.getInstance().getConversationList();
        JSONArray jsonArray = new JSONArray();
        // With a null list no request is sent; an empty list still sends an empty ids string.
        if (listCon != null) {
            for (int i = 0; i < listCon.size(); i++) {
                JSONObject tmpObj = new JSONObject();
                try {
                    tmpObj.put("id", listCon.get(i).getTargetId());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                jsonArray.put(tmpObj);
            }

            jsonArray.toString();
            try {
                // Targets "a" and "b" give "a,b," and the trailing comma is then cut, leaving
                // "a,b".
                for (int i = 0; i < listCon.size(); i++) {
                    targetIds += listCon.get(i).getTargetId() + ",";
                }

                // Guards the substring so an empty list leaves "" instead of failing on a negative
                // end index.
                if (targetIds.length() > 0) {
                    targetIds = targetIds.substring(0, targetIds.length() - 1);
                }
            } catch (Exception e) {
            }

            getUsers(targetIds);

        }
    }

    private void getUsers(String ids) {
        // Replaces the shared mRequest field with a new POST request for this lookup.
        mRequest = NoHttp.createStringRequest(HttpIP.IPC + "/public/getUserName", Const.POST);
        mRequest.add("ids", ids);

        CallServer.getRequestInstance().add(context, mRequest, new CustomHttpListener<RongUserInfoM>(context, true,
                RongUserInfoM.class) {
            @Override
            public void doWork(RongUserInfoM data, String msgcode) {
                // The logged-in user's own entry is refreshed only when the server returns at
                // least one user.
                if (data.getList() != null && data.getList().size() > 0) {
                    // 调用 refreshUserInfoCache 更新全局用户信息缓存
                    for (int i = 0; i < data.getList().size(); i++) {
                        UserInfo info = new UserInfo(data.getList().get(i).getId(), data.getList().get(i).getNick_name(), Uri.parse(data.getList().get(i).getPhoto()));
                        RongIM.getInstance().refreshUserInfoCache(info);
                    }

                    // Values come from the "User_id", "User_nick" and "photo" preferences, each
                    // defaulting to an empty string.
                    UserInfo info = new UserInfo(PreferencesUtils.getString(ConversationListActivity.this.context, "User_id", ""), PreferencesUtils.getString(ConversationListActivity.this.context, "User_nick", ""), Uri.parse(PreferencesUtils.getString(ConversationListActivity.this.context, "photo", "")));
                    RongIM.getInstance().refreshUserInfoCache(info);

                }
            }

            @Override
            public void onFinally(JSONObject obj, String code, boolean isSucceed) {

            }
        }, true);

    }

    private void enterFragment() {
        ConversationListFragment fragment = (ConversationListFragment) getSupportFragmentManager().findFragmentById
                (R.id.conversationlist);

        // Each query parameter is keyed by a conversation type's name. The value "false" makes
        // private, group, discussion and system conversations appear individually rather than
        // grouped.
        Uri uri = Uri.parse("rong://" + getApplicationInfo().packageName).buildUpon()
                .appendPath("conversationlist")
                .appendQueryParameter(Conversation.ConversationType.PRIVATE.getName(), "false") //设置私聊会话，非聚合显示
                .appendQueryParameter(Conversation.ConversationType.GROUP.getName(), "false")//设置群组会话，非聚合显示
                .appendQueryParameter(Conversation.ConversationType.DISCUSSION.getName(), "false")//设置讨论组会话，非聚合显示
                .appendQueryParameter(Conversation.ConversationType.SYSTEM.getName(), "false")//设置系统会话，非聚合显示
                .build();
        fragment.setUri(uri);
    }


}
