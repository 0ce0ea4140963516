package com.elvino.yabei.bean;

/**
 * One article of the strategy list.
 */
public class StrategyBean {

    private String id;
    private String imageUrl;

    public String getId() {
        return id;
    }

    public String getImageUrl() {
        return imageUrl;
    }
}
