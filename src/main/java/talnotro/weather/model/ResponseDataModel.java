/*
 * A mutable holder that Utils.getBaseModel fills; per UtilsTest, a cod of "200" becomes the int
 * 200 and result keeps the list as raw JSON text.
 */
package talnotro.weather.model;

/**
 * The "message", "cod" and "list" of an answer, as Utils.getBaseModel reads them.
 */
public class ResponseDataModel {
    private String message;
    private int code;
    private String result;

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }
}
