/*
 * Fetches area lists through ApiClient.getAreaList and hands them to an AreaCallback as lists of
 * AddressItem. All four AreaLoader methods send the same request with a parent id (loadRootAreas
 * with an empty string), and each has its own identical copy of the conversion in onNext, so a
 * change to the mapping must be made in all four. The callback is called only from onNext;
 * onCompleted and onError do nothing, so a request that ends in onError without a value never
 * reaches the callback.
 */
package com.elvino.yabei.custom;

import com.elvino.yabei.bean.AreaListBean;

import java.util.ArrayList;
import java.util.List;

import api.ApiClient;

import rx.Subscriber;

import s4.AddressItem;

import t4.AreaCallback;
import t4.AreaLoader;

/**
 * Implements AreaLoader through ApiClient.getAreaList. Each row of the returned AreaListBean
 * becomes an AddressItem carrying only its id and name, in the order received.
 */
public class AreaListLoader implements AreaLoader {


    @Override
    public void loadAreas(String partentId, final AreaCallback areaCallback) {
        ApiClient.getInstance().getAreaList(partentId, new Subscriber<Object>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(Object o) {
                // This cast assumes getAreaList delivers an AreaListBean; any other type throws
                // ClassCastException.
                AreaListBean areaListBean=(AreaListBean)o;

                List<AddressItem> addressItems = new ArrayList<>();
                // An empty rows list still reaches the callback, as an empty list.
                for (AreaListBean.RowsBean areaitem:areaListBean.getRows()
                ) {
                    AddressItem addressItem=new AddressItem();
                    addressItem.id=areaitem.getId();
                    addressItem.name=areaitem.getName();
                    addressItems.add(addressItem);
                }
                // Called once for each onNext, with a new list each time.
                areaCallback.onAreasLoaded(addressItems);
            }
        });


    }

    @Override
    public void loadAreaChildren(String partentId, final AreaCallback areaCallback) {
        ApiClient.getInstance().getAreaList(partentId, new Subscriber<Object>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(Object o) {
                // Same cast as in loadAreas; a value of another type fails here.
                AreaListBean areaListBean=(AreaListBean)o;

                List<AddressItem> addressItems = new ArrayList<>();
                for (AreaListBean.RowsBean areaitem:areaListBean.getRows()
                ) {
                    AddressItem addressItem=new AddressItem();
                    addressItem.id=areaitem.getId();
                    addressItem.name=areaitem.getName();
                    addressItems.add(addressItem);
                }
                areaCallback.onAreasLoaded(addressItems);
            }
        });
    }

    @Override
    public void loadRootAreas(final AreaCallback areaCallback) {
        // The only method that sends no caller-supplied id. The parent id is an empty string, and
        // the rows are converted the same way.
        ApiClient.getInstance().getAreaList("", new Subscriber<Object>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(Object o) {
                AreaListBean areaListBean=(AreaListBean)o;

                List<AddressItem> addressItems = new ArrayList<>();
                for (AreaListBean.RowsBean areaitem:areaListBean.getRows()
                ) {
                    AddressItem addressItem=new AddressItem();
                    addressItem.id=areaitem.getId();
                    addressItem.name=areaitem.getName();
                    addressItems.add(addressItem);
                }
                areaCallback.onAreasLoaded(addressItems);
            }
        });
    }

    @Override
    public void loadAreasById(String id, final AreaCallback areaCallback) {
        // The id goes to getAreaList as the parent id, so this returns that id's child list, built
        // the same way as in the other methods.
        ApiClient.getInstance().getAreaList(id, new Subscriber<Object>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(Object o) {
                AreaListBean areaListBean=(AreaListBean)o;

                List<AddressItem> addressItems = new ArrayList<>();
                for (AreaListBean.RowsBean areaitem:areaListBean.getRows()
                ) {
                    AddressItem addressItem=new AddressItem();
                    addressItem.id=areaitem.getId();
                    addressItem.name=areaitem.getName();
                    addressItems.add(addressItem);
                }
                areaCallback.onAreasLoaded(addressItems);
            }
        });
    }
}
