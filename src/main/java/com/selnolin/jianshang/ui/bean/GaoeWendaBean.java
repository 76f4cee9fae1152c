/*
 * Holds the reply as a status code, a message and DataBean entries. Each entry has a question with
 * quser_nick_name, quser_photo and qimg pictures, and an answer with auser_nick_name, auser_photo
 * and aimg pictures. It carries the same kind of pairs as FoundGaoeBean.DataBean under other field
 * names and adds an id, so the two types are not interchangeable.
 */
package com.selnolin.jianshang.ui.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Reply of the older question and answer list.
 */
public class GaoeWendaBean implements Serializable {

    private String code;
    private String msg;
    /**
     * The getter returns this list itself, not a copy.
     */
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

    public static class DataBean implements Serializable {

        private String quser_nick_name;
        private String quser_photo;
        private String question;
        /**
         * An ArrayList, which is Serializable, so the whole entry can be serialized. It is null
         * until set.
         */
        private ArrayList<String> qimg;
        private String auser_nick_name;
        private String auser_photo;
        private String answer;
        private ArrayList<String> aimg;
        /**
         * id has a getter but no setter; nothing here writes it.
         */
        private String id;

        public String getId() {
            return id;
        }

        public String getQuser_nick_name() {
            return quser_nick_name;
        }

        public void setQuser_nick_name(String quser_nick_name) {
            this.quser_nick_name = quser_nick_name;
        }

        public String getQuser_photo() {
            return quser_photo;
        }

        public void setQuser_photo(String quser_photo) {
            this.quser_photo = quser_photo;
        }

        public String getQuestion() {
            return question;
        }

        public void setQuestion(String question) {
            this.question = question;
        }

        public ArrayList<String> getQimg() {
            return qimg;
        }

        public void setQimg(ArrayList<String> qimg) {
            // Stores the given list itself, so later edits to that list change this entry.
            this.qimg = qimg;
        }

        public String getAuser_nick_name() {
            return auser_nick_name;
        }

        public void setAuser_nick_name(String auser_nick_name) {
            this.auser_nick_name = auser_nick_name;
        }

        public String getAuser_photo() {
            return auser_photo;
        }

        public void setAuser_photo(String auser_photo) {
            this.auser_photo = auser_photo;
        }

        public String getAnswer() {
            return answer;
        }

        public void setAnswer(String answer) {
            this.answer = answer;
        }

        public ArrayList<String> getAimg() {
            return aimg;
        }

        public void setAimg(ArrayList<String> aimg) {
            this.aimg = aimg;
        }
    }
}
