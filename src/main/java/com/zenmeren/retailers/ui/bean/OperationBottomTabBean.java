/*
 * DataBean describes five bottom tabs: classification, home, index, life and nineCircles, each
 * with its own class. Classification, home and index carry a tab name plus selected and unselected
 * icon URLs. Life carries only the two icons, and nineCircles only a name.
 */
package com.zenmeren.retailers.ui.bean;

public class OperationBottomTabBean {
    public static class DataBean {
        private ClassificationBean classification;
        private HomeBean home;
        private IndexBean index;
        private LifeBean life;
        private NineCirclesBean nineCircles;

        /**
         * Each of the five getters returns null when that tab object was never written, so check
         * it before reading icons or names.
         */
        public ClassificationBean getClassification() {
            return classification;
        }

        public HomeBean getHome() {
            return home;
        }

        public IndexBean getIndex() {
            return index;
        }

        public LifeBean getLife() {
            return life;
        }

        public NineCirclesBean getNineCircles() {
            return nineCircles;
        }

        /**
         * Holds a tab name plus selected and unselected icon URLs; HomeBean and IndexBean have the
         * same three fields but are separate types.
         */
        public static class ClassificationBean {
            private String iconSelectedUrl;
            private String iconUnselectedUrl;
            private String tabName;

            public String getIconSelectedUrl() {
                return iconSelectedUrl;
            }

            public String getIconUnselectedUrl() {
                return iconUnselectedUrl;
            }

            public String getTabName() {
                return tabName;
            }
        }

        public static class HomeBean {
            private String iconSelectedUrl;
            private String iconUnselectedUrl;
            private String tabName;

            public String getIconSelectedUrl() {
                return iconSelectedUrl;
            }

            public String getIconUnselectedUrl() {
                return iconUnselectedUrl;
            }

            public String getTabName() {
                return tabName;
            }
        }

        public static class IndexBean {
            private String iconSelectedUrl;
            private String iconUnselectedUrl;
            private String tabName;

            public String getIconSelectedUrl() {
                return iconSelectedUrl;
            }

            public String getIconUnselectedUrl() {
                return iconUnselectedUrl;
            }

            public String getTabName() {
                return tabName;
            }
        }

        /**
         * LifeBean has no tabName, so this tab's label cannot be read from it.
         */
        public static class LifeBean {
            private String iconSelectedUrl;
            private String iconUnselectedUrl;

            public String getIconSelectedUrl() {
                return iconSelectedUrl;
            }

            public String getIconUnselectedUrl() {
                return iconUnselectedUrl;
            }
        }

        /**
         * NineCirclesBean has no icon URLs, only tabName.
         */
        public static class NineCirclesBean {
            private String tabName;

            public String getTabName() {
                return tabName;
            }
        }
    }
}
