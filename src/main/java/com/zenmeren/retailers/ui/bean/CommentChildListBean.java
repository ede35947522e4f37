/*
 * Read-only holder for one comment and a page of its replies: DataBean pairs a
 * NineCirclesCommentVOBean for the parent with a PageInfoBean whose list reuses CommentListBean's
 * ListCommentChildrenBean, so replies here and nested replies there share one type.
 */
package com.zenmeren.retailers.ui.bean;

import java.util.List;

public class CommentChildListBean {
    public static class DataBean {
        private NineCirclesCommentVOBean nineCirclesCommentVO;
        private PageInfoBean pageInfo;

        public NineCirclesCommentVOBean getNineCirclesCommentVO() {
            return nineCirclesCommentVO;
        }

        public PageInfoBean getPageInfo() {
            return pageInfo;
        }

        public static class NineCirclesCommentVOBean {
            private int commentBy;
            private String content;
            private String headImgUrl;
            private int id;
            /**
             * isLike and likeCount are ints with no setters here, so unlike the mutable comment
             * type in CommentListBean, a like toggle cannot be applied to this object in place.
             */
            private int isLike;
            private int likeCount;
            private String nickName;
            private String status;

            public int getCommentBy() {
                return commentBy;
            }

            public String getContent() {
                return content;
            }

            public String getHeadImgUrl() {
                return headImgUrl;
            }

            public int getId() {
                return id;
            }

            public int getIsLike() {
                return isLike;
            }

            public int getLikeCount() {
                return likeCount;
            }

            public String getNickName() {
                return nickName;
            }

            public String getStatus() {
                return status;
            }
        }

        public static class PageInfoBean {
            /**
             * Borrowing the reply type from CommentListBean ties this class to it: renaming or
             * moving that nested class breaks this field and its getter.
             */
            private List<CommentListBean.DataBean.ListBean.ListCommentChildrenBean> list;
            private int pages;

            public List<CommentListBean.DataBean.ListBean.ListCommentChildrenBean> getList() {
                return list;
            }

            public int getPages() {
                return pages;
            }
        }
    }
}
