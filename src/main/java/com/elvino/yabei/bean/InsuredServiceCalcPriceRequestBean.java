package com.elvino.yabei.bean;

import java.util.List;

/**
 * Request of the outside valuation service's price calculation: the chosen attribute ids.
 */
public class InsuredServiceCalcPriceRequestBean {

    private List<Integer> skuCategoryIds;

    public List<Integer> getSkuCategoryIds() {
        return skuCategoryIds;
    }

    public void setSkuCategoryIds(List<Integer> skuCategoryIds) {
        this.skuCategoryIds = skuCategoryIds;
    }
}
