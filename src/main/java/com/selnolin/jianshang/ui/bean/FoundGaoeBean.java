/*
 * Holds the reply as a status code, a message and a list of DataBean entries. Each entry pairs a
 * question, with uq_name, uq_photo and its qimg pictures, with an answer, with ua_name, ua_photo
 * and its aimg pictures.
 */
package com.selnolin.jianshang.ui.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Reply of the question and answer list under a high-value task.
 */
public class FoundGaoeBean implements Serializable {

    private String code;
    private String msg;
    /**
     * getData and setData pass this list by reference.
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

    /**
     * Unlike GaoeWendaBean.DataBean, these entries carry no id, so nothing here identifies a
     * single question.
     */
    public static class DataBean implements Serializable {

        private String uq_name;
        private String uq_photo;
        private String question;
        /**
         * The picture lists are ArrayLists, which are Serializable, so a serialized entry keeps
         * them. Either list may be null when none was set.
         */
        private ArrayList<String> qimg;
        private String answer;
        private String ua_name;
        private String ua_photo;
        private ArrayList<String> aimg;

        public String getUq_name() {
            return uq_name;
        }

        public void setUq_name(String uq_name) {
            this.uq_name = uq_name;
        }

        public String getUq_photo() {
            return uq_photo;
        }

        public void setUq_photo(String uq_photo) {
            this.uq_photo = uq_photo;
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
            // Keeps the list passed in, not a copy.
            this.qimg = qimg;
        }

        public String getAnswer() {
            return answer;
        }

        public void setAnswer(String answer) {
            this.answer = answer;
        }

        public String getUa_name() {
            return ua_name;
        }

        public void setUa_name(String ua_name) {
            this.ua_name = ua_name;
        }

        public String getUa_photo() {
            return ua_photo;
        }

        public void setUa_photo(String ua_photo) {
            this.ua_photo = ua_photo;
        }

        public ArrayList<String> getAimg() {
            return aimg;
        }

        public void setAimg(ArrayList<String> aimg) {
            this.aimg = aimg;
        }
    }
}
