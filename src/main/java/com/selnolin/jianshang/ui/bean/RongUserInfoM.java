/*
 * Holds the status code, message and a list of chat users, each with an id, a nickname and a
 * photo.
 */
package com.selnolin.jianshang.ui.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Reply of the chat user name request. The users are under the top-level key list, not data.
 */
public class RongUserInfoM implements Serializable {

    private String code;
    private String msg;
    /**
     * getList returns this same list. It is null when the reply has no list key.
     */
    private List<ListBean> list;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * This type is Serializable so the list can be serialized with the outer bean. Every field may
     * be null.
     */
    public static class ListBean implements Serializable {

        /**
         * The id is text, so match it against other ids with equals.
         */
        private String id;
        private String nick_name;
        private String photo;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getNick_name() {
            return nick_name;
        }

        public void setNick_name(String nick_name) {
            this.nick_name = nick_name;
        }

        public String getPhoto() {
            return photo;
        }

        public void setPhoto(String photo) {
            this.photo = photo;
        }
    }
}
