/*
 * Empty placeholder holder: DataBean declares no fields or methods.
 */
package com.zenmeren.retailers.ui.bean;

public class FirstHalfMaterialBeans {
    public static class DataBean {
    }
}
