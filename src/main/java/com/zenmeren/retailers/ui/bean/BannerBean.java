/*
 * Plain public-field holders for a page layout: Data wraps a list of Bean sections and an unread
 * message count, and each Bean pairs size and type settings with one banner Configs plus a list of
 * Configs, both using the same nested type.
 */
package com.zenmeren.retailers.ui.bean;

import java.util.List;

public class BannerBean {
    public static class Bean {
        public Configs banner;
        public int componentColumnNum;
        public int componentHeight;
        public String componentType;
        public int componentWidth;
        public List<Configs> configs;
        public String useSelf;

        public static class Configs {
            public String activityAttribute;
            public String activityValue;
            public String attribute;
            public String imgUrl;
            public String itemCommonId;
            public String itemName;
            public String itemPrice;
            public String maxEarnMission;
            public String title;
            public String value;
        }
    }

    public static class Data {
        public List<Bean> index;
        public int unReadMessageNum;
    }
}
