/*
 * Carries the display data for one published order entry as public fields. Several constructors
 * each fill a different subset and leave the rest at Java defaults, null for strings and 0 for
 * ints. The getters return the fields unchanged; there are no setters, but every field is public
 * and writable.
 */
package app.event;

/**
 * 发布订单显示界面信息
 */

public class OrderInfo {

    public int id;
    public String title;
    public int level;
    public int count;
    public String author;
    public String summary;
    public String avatar;
    public int type;
    public String imageUrl;
    public String url,token;

    public int getCount() {
        return count;
    }

    public String getSummary() {
        return summary;
    }

    public String getToken() {
        return token;
    }

    /**
     * Only id is set here; every other field keeps its default.
     */
    public OrderInfo(int id) {
        this.id = id;
    }

    public int getLevel() {
        return level;
    }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getAuthor() {
        return author;
    }

    public int getType() {
        return type;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public int getId() {
        return id;
    }

    public OrderInfo(int id, String title, int type) {
        this.id = id;
        this.title = title;
        this.type = type;
    }

    /**
     * Fills the same fields as the three-argument form plus token, which getToken reads back.
     */
    public OrderInfo(int id, String title, int type, String token) {
        this.id = id;
        this.title = title;
        this.type =type;
        this.token =token;
    }

    /**
     * Link-style entry that fills url and imageUrl only, so title stays null and type stays 0.
     */
    public OrderInfo(int id, String url, String imageUrl) {
        this.id = id;
        this.url = url;
        this.imageUrl = imageUrl;
    }

    public OrderInfo(int id, String title) {
        this.id = id;
        this.title = title;
    }

    public OrderInfo(int id, int level, int count, String author, String summary, String avatar) {
        this.id = id;
        this.title = title;
        this.level = level;
        this.count = count;
        this.author = author;
        this.summary = summary;
        this.avatar = avatar;
    }

}
