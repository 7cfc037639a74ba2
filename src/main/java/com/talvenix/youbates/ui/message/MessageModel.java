/*
 * Holds one page of messages as plain data: a next field beside a list of ResultsBean rows, each
 * with a message's id, title, content and creation date. It has no logic beyond accessors.
 */
package com.talvenix.youbates.ui.message;

import java.util.List;

/**
 * One page of messages.
 */
public class MessageModel {
    private String next;
    private List<ResultsBean> results;

    public String getNext() {
        return next;
    }

    public void setNext(String next) {
        this.next = next;
    }

    public List<ResultsBean> getResults() {
        return results;
    }

    public void setResults(List<ResultsBean> results) {
        this.results = results;
    }

    /**
     * id reads 0 when absent. create_date stays a string, so sorting on it compares text, not
     * time.
     */
    public static class ResultsBean {
        private int id;
        private String title;
        private String content;
        private String create_date;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getCreate_date() {
            return create_date;
        }

        public void setCreate_date(String create_date) {
            this.create_date = create_date;
        }
    }
}
