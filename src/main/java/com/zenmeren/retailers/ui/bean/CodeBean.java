/*
 * Carries only a status code and message, read through public fields with no accessors.
 */
package com.zenmeren.retailers.ui.bean;

public class CodeBean {
    public int code;
    public String message;

}
