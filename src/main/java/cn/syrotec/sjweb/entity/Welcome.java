/*
 * Carries a single picture string from a response payload, read-only.
 */
package cn.syrotec.sjweb.entity;

public class Welcome {
    private String pic;

    public String getPic() {
        return pic;
    }
}
