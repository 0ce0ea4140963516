/*
 * Shows the user's messages as a paged list with pull-to-refresh and load-more. refreshMessages
 * restarts from page 1 and loadNextPage asks for the page after page; both go through
 * loadMessages. Its reply clears the list for page 1, appends rows and switches between the list,
 * the empty-state layout and the no-more text. A refresh runs on each resume while the fragment is
 * visible, on the refresh button, and whenever a UserInfoBean is posted on RxBus. The bus
 * subscription and the latest request are stored under tag and removed together in onDestroyView.
 */
package com.elvino.yabei.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.cjj.MaterialRefreshLayout;
import com.jaeger.library.StatusBarUtil;
import com.elvino.yabei.R;
import com.elvino.yabei.bean.MsgListBean;
import com.elvino.yabei.bean.UserInfoBean;
import com.elvino.yabei.ui.MsgDetailV2Activity;
import com.elvino.yabei.view.BlueHeaderView;

import app.adapter.MessageV2Adapter;

import java.util.ArrayList;
import java.util.List;

import api.ApiClient;
import api.SubscriptionManager;
import app.util.RxBus;

import rx.Subscriber;
import rx.Subscription;

import com.cjj.MaterialRefreshListener;

public class MsgFragment extends Fragment implements MessageV2Adapter.OnMessageV2ClickListener {

    Unbinder unbinder;

    @BindView(R.id.recycler)
    RecyclerView recycler;

    @BindView(R.id.refresh)
    MaterialRefreshLayout refresh;

    @BindView(R.id.header)
    BlueHeaderView header;

    @BindView(R.id.tv_nomore_data)
    TextView tvNomoreData;

    @BindView(R.id.fake_status_bar)
    View fake_status_bar;

    @BindView(R.id.ll_tips_layout)
    LinearLayout ll_tips_layout;
    @BindView(R.id.rl_recycler)
    RelativeLayout rl_recycler;

    private MessageV2Adapter adapter;


    /**
     * Shared with the adapter. It is cleared only when a page 1 reply arrives.
     */
    private List<MsgListBean.RowsBean> messages = new ArrayList<>();


    /**
     * Last page that returned rows, or 1 after a refresh. With page 3 loaded, load more asks for
     * page 4; if page 4 is empty, page stays 3 and the next load more asks for page 4 again.
     */
    private int page = 1;


    /**
     * Key for the RxBus subscription and the message request, which onDestroyView removes by this
     * key. Every instance uses the same simple class name.
     */
    private String tag = getClass().getSimpleName();


    public MsgFragment() {
    }


    @OnClick({R.id.btn_refresh})
    public void onClick(View view) {

        switch (view.getId()) {
            case R.id.btn_refresh:
                refreshMessages();
                break;
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_msg_list_v2, container, false);
        unbinder = ButterKnife.bind(this, view);

        header.setTitle("信息");


        StatusBarUtil.setTranslucentForImageViewInFragment(getActivity(), fake_status_bar);

        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        recycler.setLayoutManager(manager);
        recycler.setAnimation(null);
        recycler.setHasFixedSize(true);
        recycler.setNestedScrollingEnabled(false);

        adapter = new MessageV2Adapter(messages, getActivity());
        adapter.setListener(this);
        recycler.setAdapter(adapter);

        refresh.setMaterialRefreshListener(new MaterialRefreshListener() {
            // pull to refresh
            @Override
            public void onRefresh(MaterialRefreshLayout materialRefreshLayout) {
                refreshMessages();
            }

            // load more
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

        // reload the current page whenever user info is posted on the bus
        Subscription subscription = RxBus.getInstance().subscribe(UserInfoBean.class, new callback.Callback<UserInfoBean>() {
            @Override
            public void call(UserInfoBean userInfoBean) {
                // Reloads only while the fragment is visible, starting again from page 1.
                if (!isHidden()) {
                    refreshMessages();
                }
            }
        }, error -> ignoreError(error));
        RxBus.getInstance().addSubscription(tag, subscription);
        return view;
    }

    /**
     * Errors from the bus are discarded.
     */
    private static void ignoreError(Throwable e){

    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each resume reloads page 1, so any further pages loaded earlier are replaced when the
        // reply arrives.
        if (!isHidden()) {
            refreshMessages();
        }
    }

    public void refreshMessages() {
        page = 1;
        loadMessages(page);
    }


    public void loadMessages(final int pageNo) {
        // Keyed by tag, so a newer request replaces this one and onDestroyView cancels it.
        Subscription subscription = ApiClient.getInstance().getMessageList(0, pageNo, new Subscriber<Object>() {

            @Override
            public void onCompleted() {
                // Both indicators are stopped on success and on failure, since either gesture may
                // have started the request.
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
                MsgListBean listBean = (MsgListBean) o;


                // Clearing at reply time rather than request time keeps the old rows visible until
                // page 1 arrives.
                if (pageNo == 1) {
                    messages.clear();
                }


                // An empty later page means the end was reached, and page is not advanced. An
                // empty page 1 falls through to the else branch and leaves the list empty.
                if (listBean.getRows().size() == 0 && pageNo != 1) {
                    // 没有数据了
                    tvNomoreData.setVisibility(View.VISIBLE);
                } else {
                    messages.addAll(listBean.getRows());
                    adapter.notifyDataSetChanged();
                    // page advances to pageNo only when rows arrived.
                    page = pageNo;
                    tvNomoreData.setVisibility(View.GONE);
                }


                // With no rows at all, the tips layout replaces the list and the no-more text is
                // hidden.
                if (messages.size() == 0) {
                    //无数据
                    ll_tips_layout.setVisibility(View.VISIBLE);
                    tvNomoreData.setVisibility(View.GONE);
                    rl_recycler.setVisibility(View.GONE);

                } else {
                    ll_tips_layout.setVisibility(View.GONE);
                    rl_recycler.setVisibility(View.VISIBLE);
                }

            }
        });
        SubscriptionManager.getInstance().addSubscription(tag, subscription);
    }

    public void loadNextPage() {
        loadMessages(page + 1);
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();

        // Removes the bus subscription made in onCreateView and any message request still running,
        // so no reply reaches the unbound views; a newly created view registers again.
        RxBus.getInstance().unsubscribe(this.tag);
        SubscriptionManager.getInstance().cancelSubscription(this.tag);


    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onMessageClick(MsgListBean.RowsBean message) {
        Intent intent = new Intent(getActivity(), MsgDetailV2Activity.class);
        // Passes the whole row to MsgDetailV2Activity under "msg".
        intent.putExtra("msg", message);
        startActivity(intent);
    }


}
