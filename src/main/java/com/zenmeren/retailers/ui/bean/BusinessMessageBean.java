/*
 * Read-only holder for a page of shop messages: DataBean carries a list of ListBean entries and a
 * total as a String, and each entry has ids, content and two int codes.
 */
package com.zenmeren.retailers.ui.bean;

import java.util.List;

public class BusinessMessageBean {
    public static class DataBean {
        private List<ListBean> list;
        /**
         * Nothing here ties total to list.size(); the two are stored independently and can
         * disagree.
         */
        private String total;

        public List<ListBean> getList() {
            return list;
        }

        public String getTotal() {
            return total;
        }

        public static class ListBean {
            private String id;
            private int isNew;
            private String messageContent;
            private int messageType;
            private String relationId;

            public String getId() {
                return id;
            }

            public int getIsNew() {
                return isNew;
            }

            public String getMessageContent() {
                return messageContent;
            }

            public int getMessageType() {
                return messageType;
            }

            public String getRelationId() {
                return relationId;
            }
        }
    }
}
