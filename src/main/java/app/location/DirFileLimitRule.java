/*
 * Limit rule whose condition is met once the directory at dirPath holds at least maxFiles (30)
 * entries.
 */
package app.location;

import java.io.File;

// 检查目录下的文件数量
public final class DirFileLimitRule extends LimitRule {
    private String dirPath;
    private int maxFiles = 30;

    public DirFileLimitRule(String dirPath, LimitRule next) {
        super(next);
        this.dirPath = dirPath;
    }

    private static int countFiles(String path) {
        int count = 0;

        try {
            File dir = new File(path);
            if (!dir.exists()) {
                return 0;
            }
            // File.list also counts subdirectories and returns null for a path that is not a
            // directory; the resulting exception goes to g_2.m and the count stays 0.
            count = dir.list().length;
        } catch (Throwable e) {
            com.loc.g_2.m(e, "fus", "gfn");
        }
        return count;
    }

    @Override
    protected final boolean isConditionMet() {
        return countFiles(this.dirPath) >= this.maxFiles;
    }
}
