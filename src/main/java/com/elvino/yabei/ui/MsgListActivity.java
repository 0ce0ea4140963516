/*
 * Shows a paged message list in a pull-to-refresh RecyclerView and opens a screen that depends on
 * the message type. loadPage fetches one page: page 1 replaces msgList and later pages are
 * appended. msgList is shared with MessageAdapter, so it is changed in place and the adapter is
 * told. Pull-down and every onResume reload page 1, and pull-up requests pageIndex + 1.
 */
package com.elvino.yabei.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.cjj.MaterialRefreshLayout;
import com.elvino.yabei.R;
import com.elvino.yabei.bean.MsgListBean;
import com.elvino.yabei.view.BlueHeaderView;

import app.adapter.MessageAdapter;

import api.ApiClient;

import java.util.ArrayList;
import java.util.List;

import rx.Subscriber;

import com.cjj.MaterialRefreshListener;

public class MsgListActivity extends BaseActivity implements MessageAdapter.OnMessageClickListener {
    @BindView(R.id.header)
    BlueHeaderView header;
    @BindView(R.id.recycler)
    RecyclerView recycler;
    private MessageAdapter adapter;
    @BindView(R.id.refresh)
    MaterialRefreshLayout refresh;
    @BindView(R.id.tv_nomore_data)
    TextView tvNomoreData;

    /**
     * The adapter holds this same list object from onCreate on, so the list is only cleared and
     * filled, never reassigned.
     */
    private List<MsgListBean.RowsBean> msgList = new ArrayList<>();
    /**
     * The last page that came back with rows. It only moves forward in onNext, so a failed request
     * leaves it unchanged.
     */
    private int pageIndex = 1;

    public void loadPage(int page) {
        ApiClient.getInstance().getMessageList(0, page, new Subscriber<Object>() {
            @Override
            public void onCompleted() {
                // Both the refresh and the load-more spinners are stopped, because the callback
                // does not know which gesture started the request. onError does the same.
                refresh.finishRefresh();
                refresh.finishRefreshLoadMore();
            }

            @Override
            public void onError(Throwable e) {
                refresh.finishRefresh();
                refresh.finishRefreshLoadMore();
            }

            @Override
            public void onNext(Object o) {
                MsgListBean msgListBean = (MsgListBean) o;
                if (page == 1) {
                    msgList.clear();
                }
                // An empty page after the first shows the no-more-data label and keeps pageIndex.
                // Example: with pageIndex 3, pull-up asks for page 4; if it is empty, pageIndex
                // stays 3, and the next pull-up asks for page 4 again. An empty page 1 takes the
                // else branch, leaving an empty list and hiding the label.
                if (msgListBean.getRows().size() == 0 && page != 1) {
                    tvNomoreData.setVisibility(View.VISIBLE);
                } else {
                    msgList.addAll(msgListBean.getRows());
                    adapter.notifyDataSetChanged();
                    pageIndex = page;
                    tvNomoreData.setVisibility(View.GONE);
                }
            }
        });
    }

    public void loadNextPage() {
        loadPage(pageIndex + 1);
    }

    public void reloadFirstPage() {
        // Resetting first means that a failed reload still leaves the next pull-up asking for page
        // 2.
        pageIndex = 1;
        loadPage(pageIndex);
    }

    @Override
    public void onMessageClick(MsgListBean.RowsBean rowsBean) {
        Intent intent;
        // Type "1" opens the payment screen and any other type opens the notice detail. Both
        // receive the row under "msg".
        if (rowsBean.getType().equals("1")) {
            intent = new Intent(this, MsgForPayActivity.class);
        } else {
            intent = new Intent(this, MsgForNoticeDetailActivity.class);
        }
        intent.putExtra("msg", rowsBean);
        startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_msg_list);
        header.bind(this);
        header.setTitle("消息列表");

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recycler.setLayoutManager(layoutManager);
        recycler.setAnimation(null);
        recycler.setHasFixedSize(true);
        recycler.setNestedScrollingEnabled(false);

        adapter = new MessageAdapter(msgList, this);
        adapter.setListener(this);
        recycler.setAdapter(adapter);

        refresh.setMaterialRefreshListener(new MaterialRefreshListener() {
            @Override
            public void onRefresh(MaterialRefreshLayout materialRefreshLayout) {
                reloadFirstPage();
            }

            @Override
            public void onRefreshLoadMore(MaterialRefreshLayout materialRefreshLayout) {
                super.onRefreshLoadMore(materialRefreshLayout);
                loadNextPage();
            }

            @Override
            public void onfinish() {
                super.onfinish();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Also runs on first start, right after onCreate, so the first page is loaded here.
        // Returning from a message screen reloads page 1, which drops any later pages and picks up
        // changes such as payment.
        reloadFirstPage();
    }
}
