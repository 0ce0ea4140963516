/*
 * One-method interface that supplies the current time in milliseconds.
 */
package util;

/**
 * 时间来源：返回当前时间戳（毫秒）
 */
public interface TimeSource {
    long currentTimeMillis();
}
