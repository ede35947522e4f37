/*
 * Read-only holder for a paged list of messages: DataBean holds ListBean entries and a page count,
 * and each entry has a time, author, title, an int message type and two text fields, content and
 * messageContent.
 */
package com.zenmeren.retailers.ui.bean;

import java.util.List;

public class CustomerMessageBean {
    public static class DataBean {
        private List<ListBean> list;
        private int pages;

        public List<ListBean> getList() {
            return list;
        }

        public int getPages() {
            return pages;
        }

        public static class ListBean {
            private String addTime;
            private String author;
            private String content;
            /**
             * content and messageContent are separate Strings; nothing here merges them, so either
             * may be null while the other is set.
             */
            private String messageContent;
            private int messageType;
            private String title;

            public String getAddTime() {
                return addTime;
            }

            public String getAuthor() {
                return author;
            }

            public String getContent() {
                return content;
            }

            public String getMessageContent() {
                return messageContent;
            }

            public int getMessageType() {
                return messageType;
            }

            public String getTitle() {
                return title;
            }
        }
    }
}
