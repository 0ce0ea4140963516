// Stand-in for TabItem of the author's own bottom bar module (com.hld.bottomnavigationbar), whose source is not available: one tab's title, icons and colours.
package widget;

public class TabItem {
    private final String title;
    private final int selectedIconRes;
    private final int unselectedIconRes;
    private final int selectedColor;
    private final int unselectedColor;

    public TabItem(String title, int selectedIconRes, int unselectedIconRes, int selectedColor, int unselectedColor) {
        this.title = title;
        this.selectedIconRes = selectedIconRes;
        this.unselectedIconRes = unselectedIconRes;
        this.selectedColor = selectedColor;
        this.unselectedColor = unselectedColor;
    }

    public String getTitle() {
        return title;
    }

    public int getSelectedIconRes() {
        return selectedIconRes;
    }

    public int getUnselectedIconRes() {
        return unselectedIconRes;
    }

    public int getSelectedColor() {
        return selectedColor;
    }

    public int getUnselectedColor() {
        return unselectedColor;
    }
}
