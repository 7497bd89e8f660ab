package com.library.cache;

/**
 * Turns a string into a QUser. What the string holds is up to the implementation.
 */
public interface QUserProcess {

    /**
     * 处理
     * @param s
     * @return
     */
    QUser process(String s);
}
