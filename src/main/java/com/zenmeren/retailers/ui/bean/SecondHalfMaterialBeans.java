/*
 * Read-only holder of a single string, applyNo.
 */
package com.zenmeren.retailers.ui.bean;

public class SecondHalfMaterialBeans {
    public static class DataBean {
        private String applyNo;

        public String getApplyNo() {
            return applyNo;
        }
    }
}
