package com.elvino.yabei.jsharetool;

/**
 * One entry of the share popup. content is the platform the entry shares to; title is its label,
 * a string resource name or the text itself; url and imgUrl are the drawable names of its icon and
 * small icon. Two items are equal when they share to the same platform.
 */
public class ShareItem {
    public final String content;
    public String title;
    public String url;
    public String imgUrl;
    public int itemId;

    public ShareItem(String content) {
        this.content = content;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof ShareItem)) return false;
        ShareItem other = (ShareItem) o;
        return content == null ? other.content == null : content.equals(other.content);
    }

    @Override
    public int hashCode() {
        return content == null ? 0 : content.hashCode();
    }
}
