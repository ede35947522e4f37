/*
 * Pairs a numeric code with a message text; the constructor sets both public fields, and the
 * getters return them unchanged.
 */
package app.event;

public class CodeMessage {
    /**
     * code值
     */
    public int code;
    /**
     * message提示
     */
    public String message;

    public CodeMessage(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public String getMessage() {
        return message;
    }

    public int getCode() {
        return code;
    }
}
