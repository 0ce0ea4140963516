package util;

/**
 * Product type → level of the product-type icon (a level-list drawable): 手机 1, 平板 2, 笔记本 3,
 * 相机 4, 奢侈品 5, 黄金 6; any other type, or none, gets level 0.
 */
public class ProductIconUtils {
    private static final String[] TYPES = {"手机", "平板", "笔记本", "相机", "奢侈品", "黄金"};

    public static int getIconLevel(String productType) {
        for (int i = 0; i < TYPES.length; i++) {
            if (TYPES[i].equals(productType)) {
                return i + 1;
            }
        }
        return 0;
    }

    public static int getImageLevel(String productType) {
        return getIconLevel(productType);
    }
}
