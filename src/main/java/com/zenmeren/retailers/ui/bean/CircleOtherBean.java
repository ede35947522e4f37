/*
 * Holds the response for another user's circle page. It carries a status code and message, plus a
 * DataBean that groups four activity counters in CountBean and one image in ImgBean. Fields are
 * public and the accessors only pass values in or out, so an absent count reads as 0 and an absent
 * image as null.
 */
package com.zenmeren.retailers.ui.bean;

/**
 * 他人圈子中心
 */
public class CircleOtherBean {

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
         * count and img are set separately, so either may be null without the other. Check each
         * one before reading through it.
         */
        public CountBean count;
        public ImgBean img;

        public CountBean getCount() {
            return count;
        }

        public ImgBean getImg() {
            return img;
        }

        public void setCount(CountBean count) {
            this.count = count;
        }

        public void setImg(ImgBean img) {
            this.img = img;
        }

        public static class CountBean {

            /**
             * The four counters are separate ints, none derived from another. Setting likeCount,
             * for example, leaves likeContentCount unchanged.
             */
            public int commentCount;
            public int likeContentCount;
            public int likeCount;
            public int shareContentCount;

            public int getCommentCount() {
                return commentCount;
            }

            public int getLikeContentCount() {
                return likeContentCount;
            }

            public int getLikeCount() {
                return likeCount;
            }

            public int getShareContentCount() {
                return shareContentCount;
            }

            public void setCommentCount(int commentCount) {
                this.commentCount = commentCount;
            }

            public void setLikeContentCount(int likeContentCount) {
                this.likeContentCount = likeContentCount;
            }

            public void setLikeCount(int likeCount) {
                this.likeCount = likeCount;
            }

            public void setShareContentCount(int shareContentCount) {
                this.shareContentCount = shareContentCount;
            }
        }

        public static class ImgBean {

            /**
             * The only field of ImgBean, and null until set.
             */
            public String mainImage;

            public String getMainImage() {
                return mainImage;
            }

            public void setMainImage(String mainImage) {
                this.mainImage = mainImage;
            }
        }
    }
}
