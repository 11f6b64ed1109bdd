/*
 * Carries a single version string from a response payload, read-only.
 */
package cn.syrotec.sjweb.entity;

public class Version {
    private String version;

    public String getVersion() {
        return version;
    }
}
