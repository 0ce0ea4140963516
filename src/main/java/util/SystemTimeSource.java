package util;

/**
 * 基于系统时间的时间获取工具单例
 * 内部使用System.currentTimeMillis()获取时间
 */
public class SystemTimeSource implements TimeSource {

    // 单例实例
    private static final SystemTimeSource INSTANCE = new SystemTimeSource();

    // 私有构造方法，防止外部实例化
    private SystemTimeSource() {
    }

    /**
     * 获取单例实例
     * @return SystemTimeSource 单例对象
     */
    public static TimeSource getInstance() {
        // Created eagerly at class load, so no locking is needed here. Callers see only the
        // TimeSource interface.
        return INSTANCE;
    }

    /**
     * 获取系统当前时间戳（毫秒）
     * @return 从1970年1月1日 00:00:00 UTC到当前时间的毫秒数
     */
    @Override
    public long currentTimeMillis() {
        return System.currentTimeMillis();
    }
}
