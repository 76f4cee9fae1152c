/*
 * Holds the skill list reply as a status code, a message and DataBean entries that each carry only
 * a skill_name.
 */
package com.selnolin.jianshang.ui.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Reply of the skill list request.
 */
public class JiNengListBean implements Serializable {

    private String code;
    private String msg;
    /**
     * Passed in and out by reference, with no copy and no null check.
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

        /**
         * The only field, so an entry has no id apart from its name.
         */
        private String skill_name;

        public String getSkill_name() {
            return skill_name;
        }

        public void setSkill_name(String skill_name) {
            this.skill_name = skill_name;
        }
    }
}
