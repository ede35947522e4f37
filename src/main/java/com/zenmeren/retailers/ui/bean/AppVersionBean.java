/*
 * Carries one version record: id, version number, update description, update type and download
 * URL, all read through getters only. The int fields default to 0 when absent.
 */
package com.zenmeren.retailers.ui.bean;

public class AppVersionBean {
    public static class DataBean {
        private String downloadUrl;
        private int id;
        private String updateDes;
        private int updateType;
        private String versionNo;

        public String getDownloadUrl() {
            return downloadUrl;
        }

        public int getId() {
            return id;
        }

        public String getUpdateDes() {
            return updateDes;
        }

        public int getUpdateType() {
            return updateType;
        }

        public String getVersionNo() {
            return versionNo;
        }
    }
}
