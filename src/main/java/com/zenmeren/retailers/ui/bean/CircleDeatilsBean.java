/*
 * Holds one response for a circle post's detail view. It carries a status code and message, plus a
 * DataBean with the post's text, counters, prices, author, comments and attached material.
 * Comments form a two-level tree: each ListCommentBean has a typed list of ListCommentChildrenBean
 * replies, but a reply's own listCommentChildren is a bare Object, so deeper nesting is untyped.
 * Every getter and setter only reads or writes the matching public field, with no checks. Unset
 * ints therefore read as 0, doubles as 0.0 and references as null.
 */
package com.zenmeren.retailers.ui.bean;

import java.util.List;

/**
 * 圈子帖子详情
 */
public class CircleDeatilsBean {

    /**
     * Reads 0 when unset, the same as an explicit 0.
     */
    public int code;
    public DataBean data;
    public String message;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public static class DataBean {

        /**
         * These counters are plain ints and are not kept in step with listComment. Adding an
         * element to listComment, for example, leaves commmonCount unchanged, so a caller showing
         * both must update the counter itself.
         */
        public int commmonCount;
        public String content;
        public String coverImage;
        public int id;
        /**
         * isEffect and isLike are ints rather than booleans, so any int value fits. The class does
         * not limit them to particular values, and an unset one reads as 0.
         */
        public int isEffect;
        public int isLike;
        public int itemCommmonId;
        public String itemName;
        public int likeCount;
        /**
         * Both prices are binary doubles, so they can pick up small errors. For example, 0.1 + 0.2
         * gives 0.30000000000000004, so a caller that adds or displays these must round or format
         * the result.
         */
        public double maxEarnMission;
        public double minRetailPrice;
        /**
         * Null when not set, so a caller reading the author's nickName or headImgUrl through it
         * must check it first.
         */
        public NineCirclesEditorVOBean nineCirclesEditorVO;
        public String title;
        /**
         * Either list may be null when unset. The getters return the same references, not copies,
         * so changes made through them alter this bean.
         */
        public List<ListCommentBean> listComment;
        public List<ListMaterialBean> listMaterial;

        public int getCommmonCount() {
            return commmonCount;
        }

        public String getContent() {
            return content;
        }

        public String getCoverImage() {
            return coverImage;
        }

        public int getId() {
            return id;
        }

        public int getIsEffect() {
            return isEffect;
        }

        public int getIsLike() {
            return isLike;
        }

        public int getItemCommmonId() {
            return itemCommmonId;
        }

        public String getItemName() {
            return itemName;
        }

        public int getLikeCount() {
            return likeCount;
        }

        public double getMaxEarnMission() {
            return maxEarnMission;
        }

        public double getMinRetailPrice() {
            return minRetailPrice;
        }

        public NineCirclesEditorVOBean getNineCirclesEditorVO() {
            return nineCirclesEditorVO;
        }

        public String getTitle() {
            return title;
        }

        public List<ListCommentBean> getListComment() {
            return listComment;
        }

        public List<ListMaterialBean> getListMaterial() {
            return listMaterial;
        }

        public void setCommmonCount(int commmonCount) {
            this.commmonCount = commmonCount;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setCoverImage(String coverImage) {
            this.coverImage = coverImage;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setIsEffect(int isEffect) {
            this.isEffect = isEffect;
        }

        public void setIsLike(int isLike) {
            this.isLike = isLike;
        }

        public void setItemCommmonId(int itemCommmonId) {
            this.itemCommmonId = itemCommmonId;
        }

        public void setItemName(String itemName) {
            this.itemName = itemName;
        }

        public void setLikeCount(int likeCount) {
            this.likeCount = likeCount;
        }

        public void setMaxEarnMission(double maxEarnMission) {
            this.maxEarnMission = maxEarnMission;
        }

        public void setMinRetailPrice(double minRetailPrice) {
            this.minRetailPrice = minRetailPrice;
        }

        public void setNineCirclesEditorVO(NineCirclesEditorVOBean nineCirclesEditorVO) {
            this.nineCirclesEditorVO = nineCirclesEditorVO;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setListComment(List<ListCommentBean> listComment) {
            this.listComment = listComment;
        }

        public void setListMaterial(List<ListMaterialBean> listMaterial) {
            this.listMaterial = listMaterial;
        }

        /**
         * A small author summary made of an int id, a nickname and an avatar URL, each stored and
         * returned as given.
         */
        public static class NineCirclesEditorVOBean {

            public String headImgUrl;
            public int id;
            public String nickName;

            public String getHeadImgUrl() {
                return headImgUrl;
            }

            public int getId() {
                return id;
            }

            public String getNickName() {
                return nickName;
            }

            public void setHeadImgUrl(String headImgUrl) {
                this.headImgUrl = headImgUrl;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setNickName(String nickName) {
                this.nickName = nickName;
            }
        }

        /**
         * A top-level comment on the post. Its likeCount and isLike are its own fields and are
         * independent of the post's counters above.
         */
        public static class ListCommentBean {

            public int commentBy;
            public String content;
            public int customerId;
            public String headImgUrl;
            public int id;
            public int isLike;
            public int likeCount;
            public String mainImage;
            public String nickName;
            /**
             * Typed as Object here but as String in ListCommentChildrenBean. A child's value
             * therefore fits into a top-level comment as is, but going the other way needs a check
             * and a cast.
             */
            public Object resObjName;
            public String status;
            /**
             * Replies one level down. The field is null when unset, and the getter returns the
             * same reference.
             */
            public List<ListCommentChildrenBean> listCommentChildren;

            public int getCommentBy() {
                return commentBy;
            }

            public String getContent() {
                return content;
            }

            public int getCustomerId() {
                return customerId;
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

            public String getMainImage() {
                return mainImage;
            }

            public String getNickName() {
                return nickName;
            }

            public Object getResObjName() {
                return resObjName;
            }

            public String getStatus() {
                return status;
            }

            public List<ListCommentChildrenBean> getListCommentChildren() {
                return listCommentChildren;
            }

            public void setCommentBy(int commentBy) {
                this.commentBy = commentBy;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public void setCustomerId(int customerId) {
                this.customerId = customerId;
            }

            public void setHeadImgUrl(String headImgUrl) {
                this.headImgUrl = headImgUrl;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setIsLike(int isLike) {
                this.isLike = isLike;
            }

            public void setLikeCount(int likeCount) {
                this.likeCount = likeCount;
            }

            public void setMainImage(String mainImage) {
                this.mainImage = mainImage;
            }

            public void setNickName(String nickName) {
                this.nickName = nickName;
            }

            public void setResObjName(Object resObjName) {
                this.resObjName = resObjName;
            }

            public void setStatus(String status) {
                this.status = status;
            }

            public void setListCommentChildren(List<ListCommentChildrenBean> listCommentChildren) {
                this.listCommentChildren = listCommentChildren;
            }

            /**
             * A reply to a top-level comment. It repeats the parent's fields, apart from the types
             * of resObjName and listCommentChildren.
             */
            public static class ListCommentChildrenBean {

                public int commentBy;
                public String content;
                public int customerId;
                public String headImgUrl;
                public int id;
                public int isLike;
                public int likeCount;
                /**
                 * Declared as Object rather than a list of replies, so any further nesting arrives
                 * untyped. A caller must inspect and cast it before use.
                 */
                public Object listCommentChildren;
                public String mainImage;
                public String nickName;
                public String resObjName;
                public String status;

                public int getCommentBy() {
                    return commentBy;
                }

                public String getContent() {
                    return content;
                }

                public int getCustomerId() {
                    return customerId;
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

                public Object getListCommentChildren() {
                    return listCommentChildren;
                }

                public String getMainImage() {
                    return mainImage;
                }

                public String getNickName() {
                    return nickName;
                }

                public String getResObjName() {
                    return resObjName;
                }

                public String getStatus() {
                    return status;
                }

                public void setCommentBy(int commentBy) {
                    this.commentBy = commentBy;
                }

                public void setContent(String content) {
                    this.content = content;
                }

                public void setCustomerId(int customerId) {
                    this.customerId = customerId;
                }

                public void setHeadImgUrl(String headImgUrl) {
                    this.headImgUrl = headImgUrl;
                }

                public void setId(int id) {
                    this.id = id;
                }

                public void setIsLike(int isLike) {
                    this.isLike = isLike;
                }

                public void setLikeCount(int likeCount) {
                    this.likeCount = likeCount;
                }

                public void setListCommentChildren(Object listCommentChildren) {
                    this.listCommentChildren = listCommentChildren;
                }

                public void setMainImage(String mainImage) {
                    this.mainImage = mainImage;
                }

                public void setNickName(String nickName) {
                    this.nickName = nickName;
                }

                public void setResObjName(String resObjName) {
                    this.resObjName = resObjName;
                }

                public void setStatus(String status) {
                    this.status = status;
                }
            }
        }

        /**
         * One attached material item on the post, made of an id, a type code and a URL.
         */
        public static class ListMaterialBean {

            public int id;
            /**
             * The class does not map materialType values to kinds of media, and nothing checks
             * that materialUrl is present or well formed.
             */
            public int materialType;
            public String materialUrl;

            public int getId() {
                return id;
            }

            public int getMaterialType() {
                return materialType;
            }

            public String getMaterialUrl() {
                return materialUrl;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setMaterialType(int materialType) {
                this.materialType = materialType;
            }

            public void setMaterialUrl(String materialUrl) {
                this.materialUrl = materialUrl;
            }
        }
    }
}
