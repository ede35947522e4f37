/*
 * Read-only holder for a paged list of comment entries: DataBean holds ListBean items and a page
 * count, and each item has text content, content id, author image and nickname, main image and two
 * String flags.
 */
package com.zenmeren.retailers.ui.bean;

import java.util.List;

public class CommentBean {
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
            private String content;
            private String contentId;
            private String headImgUrl;
            /**
             * isContent and status are Strings, not ints or booleans, so checks must compare text
             * with equals, and putting the literal first also tolerates a null field.
             */
            private String isContent;
            private String mainImage;
            private String nickName;
            private String status;

            public String getContent() {
                return content;
            }

            public String getContentId() {
                return contentId;
            }

            public String getHeadImgUrl() {
                return headImgUrl;
            }

            public String getIsContent() {
                return isContent;
            }

            public String getMainImage() {
                return mainImage;
            }

            public String getNickName() {
                return nickName;
            }

            public String getStatus() {
                return status;
            }
        }
    }
}
