/*
 * Holds a single public image URL string, with no accessors.
 */
package com.zenmeren.retailers.ui.bean;

public class VideoBean {

    public String imgurl;

}
