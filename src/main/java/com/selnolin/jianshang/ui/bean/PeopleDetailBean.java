/*
 * Holds the status code, message and a list of comment rows about one person. Each row has a
 * score, the author's photo and name, a time, the text and images. The row type is reused as the
 * base of the order comment rows in PingjiaListBean.
 */
package com.selnolin.jianshang.ui.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Reply of the comments about one person.
 */
public class PeopleDetailBean implements Serializable {

    private String code;
    private String msg;
    private List<DataBean> data;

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

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * PingjiaListBean.DataBean extends this type, so removing or renaming members here changes
     * that type too.
     */
    public static class DataBean implements Serializable {

        /**
         * A primitive float defaults to 0.0, so a missing score reads as zero rather than null.
         */
        private float score;
        private String photo;
        private String real_name;
        /**
         * The time is kept as the reply's text and is not parsed here.
         */
        private String create_time;
        private String content;
        /**
         * An ArrayList that the getter returns as the same instance. It is null when no images are
         * sent.
         */
        private ArrayList<String> imgs;

        public float getScore() {
            return score;
        }

        public void setScore(float score) {
            this.score = score;
        }

        public String getPhoto() {
            return photo;
        }

        public void setPhoto(String photo) {
            this.photo = photo;
        }

        public String getReal_name() {
            return real_name;
        }

        public void setReal_name(String real_name) {
            this.real_name = real_name;
        }

        public String getCreate_time() {
            return create_time;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public ArrayList<String> getImgs() {
            return imgs;
        }

        public void setImgs(ArrayList<String> imgs) {
            this.imgs = imgs;
        }
    }
}
