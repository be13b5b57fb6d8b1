/*
 * Data holder for one style category: a no and an id, a suppoerted flag kept as a string, and two
 * string lists named for small and capital styles. The accessors store and return each list as
 * given.
 */
package app.style.model;

import java.util.List;

public class StyleCategory {

    public String no;
    public String id;
    /**
     * getSuppoerted returns the string "yes" until setSuppoerted replaces it.
     */
    public String suppoerted = "yes";
    public List<String> styleSmall;
    public List<String> stylesCapital;

    public String getId() {
        return id;
    }

    public String getNo() {
        return no;
    }

    public List<String> getStyleSmall() {
        return styleSmall;
    }

    public List<String> getStylesCapital() {
        return stylesCapital;
    }

    public String getSuppoerted() {
        return suppoerted;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setNo(String no) {
        this.no = no;
    }

    /**
     * Only the reference is stored, so later changes the caller makes to the same list show
     * through getStyleSmall.
     */
    public void setStyleSmall(List<String> styleSmall) {
        this.styleSmall = styleSmall;
    }

    public void setStylesCapital(List<String> stylesCapital) {
        this.stylesCapital = stylesCapital;
    }

    public void setSuppoerted(String suppoerted) {
        this.suppoerted = suppoerted;
    }

}
