/*
 * Holds one list item's image source (URLs or an integer resource), title and viewType, plus
 * static helpers for a random color string and a test list of items.
 */
package com.zenmeren.retailers.ui.bean;

import app.util.SpUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class DataBean {

    public String imageUrl;

    public Integer imageRes;

    public String title;

    public int viewType;
    public String ThumbUrl;

    public DataBean(String imageUrl, String ThumbUrl, String title, int viewType) {
        this.imageUrl = imageUrl;
        this.title = title;
        this.viewType = viewType;
        this.ThumbUrl = ThumbUrl;
    }

    public DataBean(Integer imageRes, String title, int viewType) {
        this.imageRes = imageRes;
        this.title = title;
        this.viewType = viewType;
    }

    /**
     * 生成随机颜色
     *
     * @return color
     */
    public static String getRandColor() {
        Random random = new Random();
        String r, g, b;
        String s = "#";
        r = Integer.toHexString(random.nextInt(256)).toUpperCase();
        g = Integer.toHexString(random.nextInt(256)).toUpperCase();
        b = Integer.toHexString(random.nextInt(256)).toUpperCase();
        // Each part is 0 to 255 and a single hex digit gets a leading 0, so 10, 255, 0 gives
        // #0AFF00.
        s = s + (r.length() == 1 ? "0" + r : r) + (g.length() == 1 ? "0" + g : g) + (b.length() == 1 ? "0" + b : b);
        return s;
    }

    public static List<DataBean> getTestDataVideo(List<String> title, String url) {
        List<DataBean> list = new ArrayList<>();
        List list1 = new ArrayList<>();
        if (url != null && url.length() > 0) {
            // Arguments go imageUrl, ThumbUrl, title, so the first title string becomes this
            // item's thumbnail and its title is empty.
            list.add(new DataBean(url, title != null && title.size() > 0 ? title.get(0) : "", "", 2));
            list1.add(url);
        }
        if (title != null && title.size() > 0) {
            for (int i = 0; i < title.size(); i++) {
                list.add(new DataBean(title.get(i), "", "", 1));
                list1.add(title.get(i));
            }
        }

        // list1 holds the same strings as list, in order: url v and titles [a, b] give items v
        // (type 2), a, b (type 1) and [v, a, b]; put runs even when both are empty.
        SpUtils.put("imgUrllist", list1);

        return list;
    }


}
