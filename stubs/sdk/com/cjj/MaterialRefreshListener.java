// Stand-in for MaterialRefreshListener of MaterialRefreshLayout 1.3.0 (com.cjj), which no registry serves.
package com.cjj;

public abstract class MaterialRefreshListener {
    public void onfinish() {
    }

    public abstract void onRefresh(MaterialRefreshLayout materialRefreshLayout);

    public void onRefreshLoadMore(MaterialRefreshLayout materialRefreshLayout) {
    }
}
