/*
 * Plain data holder pairing an id and a decorationNo with a decoration style string, read and
 * written through public fields or getters and setters that do no checks.
 */
package app.style.model;

public class DecorationItem {

    public String id;
    public String decorationNo;
    /**
     * The field name starts with a capital letter, and both getDecorationStyle and
     * setDecorationStyle use it directly.
     */
    public String DecorationStyle;

    public String getDecorationNo() {
        return decorationNo;
    }

    public String getDecorationStyle() {
        return DecorationStyle;
    }

    public String getId() {
        return id;
    }

    public void setDecorationNo(String decorationNo) {
        this.decorationNo = decorationNo;
    }

    public void setDecorationStyle(String decorationStyle) {
        DecorationStyle = decorationStyle;
    }

    public void setId(String id) {
        this.id = id;
    }

}
