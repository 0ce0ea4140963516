// Stand-in for CompressionPredicate of Luban 1.1.8 (top.zibin.luban), which no registry serves.
package top.zibin.luban;

public interface CompressionPredicate {
    /**
     * @return true to compress the image at path, false to hand it back unchanged
     */
    boolean apply(String path);
}
