/*
 * Mutable holder for a paged comment thread: DataBean holds top-level ListBean comments and a page
 * count, and each comment holds a list of ListCommentChildrenBean replies. Nearly every field has
 * a setter, so callers can edit comments in memory, such as swapping the list or changing like
 * state, without building new objects.
 */
package com.zenmeren.retailers.ui.bean;

import java.util.List;

public class CommentListBean {
    public static class DataBean {
        private List<ListBean> list;
        private int pages;

        public List<ListBean> getList() {
            return list;
        }

        /**
         * Replaces the whole list reference; pages has no setter, so after swapping a 20-entry
         * list for a 30-entry one getPages() still returns the old value.
         */
        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public int getPages() {
            return pages;
        }

        public static class ListBean {
            private int commentBy;
            private String content;
            private String headImgUrl;
            private int id;
            /**
             * isLike and likeCount are separate ints with separate setters; nothing keeps them in
             * step, so toggling a like means calling both, e.g. setIsLike with the new state and
             * setLikeCount from 5 to 6.
             */
            private int isLike;
            /**
             * The only ListBean field without a setter, so it keeps whatever value the object was
             * built with.
             */
            private int isShow;
            private int likeCount;
            /**
             * Replies for this comment; null when never filled, and the getter returns the stored
             * reference, so adding to the returned list changes this comment's replies directly.
             */
            private List<ListCommentChildrenBean> listCommentChildren;
            private String nickName;
            private String status;

            public int getCommentBy() {
                return commentBy;
            }

            public void setCommentBy(int commentBy) {
                this.commentBy = commentBy;
            }

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public String getHeadImgUrl() {
                return headImgUrl;
            }

            public void setHeadImgUrl(String headImgUrl) {
                this.headImgUrl = headImgUrl;
            }

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public int getIsLike() {
                return isLike;
            }

            public void setIsLike(int isLike) {
                this.isLike = isLike;
            }

            public int getIsShow() {
                return isShow;
            }

            public int getLikeCount() {
                return likeCount;
            }

            public void setLikeCount(int likeCount) {
                this.likeCount = likeCount;
            }

            public List<ListCommentChildrenBean> getListCommentChildren() {
                return listCommentChildren;
            }

            /**
             * Stores the given list by reference, not a copy, so later changes the caller makes to
             * that list show up here too.
             */
            public void setListCommentChildren(List<ListCommentChildrenBean> listCommentChildren) {
                this.listCommentChildren = listCommentChildren;
            }

            public String getNickName() {
                return nickName;
            }

            public void setNickName(String nickName) {
                this.nickName = nickName;
            }

            public String getStatus() {
                return status;
            }

            public void setStatus(String status) {
                this.status = status;
            }

            /**
             * Same shape as ListBean minus isShow and the nested list, plus resObjName; replies
             * therefore hold no replies of their own, keeping the thread two levels deep.
             */
            public static class ListCommentChildrenBean {
                private int commentBy;
                private String content;
                private String headImgUrl;
                private int id;
                private int isLike;
                private int likeCount;
                private String nickName;
                /**
                 * Present only on replies; ListBean has no matching field, so code shared between
                 * the two levels cannot read it from a top-level comment.
                 */
                private String resObjName;
                private String status;

                public int getCommentBy() {
                    return commentBy;
                }

                public void setCommentBy(int commentBy) {
                    this.commentBy = commentBy;
                }

                public String getContent() {
                    return content;
                }

                public void setContent(String content) {
                    this.content = content;
                }

                public String getHeadImgUrl() {
                    return headImgUrl;
                }

                public void setHeadImgUrl(String headImgUrl) {
                    this.headImgUrl = headImgUrl;
                }

                public int getId() {
                    return id;
                }

                public void setId(int id) {
                    this.id = id;
                }

                public int getIsLike() {
                    return isLike;
                }

                public void setIsLike(int isLike) {
                    this.isLike = isLike;
                }

                public int getLikeCount() {
                    return likeCount;
                }

                public void setLikeCount(int likeCount) {
                    this.likeCount = likeCount;
                }

                public String getNickName() {
                    return nickName;
                }

                public void setNickName(String nickName) {
                    this.nickName = nickName;
                }

                public String getResObjName() {
                    return resObjName;
                }

                public void setResObjName(String resObjName) {
                    this.resObjName = resObjName;
                }

                public String getStatus() {
                    return status;
                }

                public void setStatus(String status) {
                    this.status = status;
                }
            }
        }
    }
}
