/*
 * Holds a numeric status code and a typed data payload, both read-only.
 */
package cn.syrotec.sjweb.entity;

public class Entity<T> {
    private int code;
    private T data;

    public int getCode() {
        return code;
    }

    public T getData() {
        return data;
    }
}
