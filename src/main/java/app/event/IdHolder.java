/*
 * Wraps one int id, set by the constructor and read back through getId.
 */
package app.event;

public class IdHolder {

    public int id;

    public IdHolder(int id) {
        this.id = id;
    }

    public int getId() {
        return id;
    }
}
