/*
 * Shows a fixed list of three agreement titles in a RecyclerView and, when a title is tapped,
 * opens WebActivity with that title and the URL at the same position in ApiUrls.urls. The header
 * is titled and bound before the list is built.
 */
package com.elvino.yabei.ui;

import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.elvino.yabei.R;
import com.elvino.yabei.view.BlueHeaderView;

import app.adapter.StringListAdapter;

import api.ApiUrls;

import java.util.ArrayList;
import java.util.List;

public class AgreementActivity extends BaseActivity implements StringListAdapter.StringListener {

    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.header)
    BlueHeaderView header;

    /**
     * Order matters: each title's index picks its URL from ApiUrls.urls, so the two sequences must
     * stay aligned.
     */
    private List<String> titles = new ArrayList<>();

    private StringListAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_agreement);

        this.header.setTitle("关于我们");
        this.header.bind(this);

        titles.add("押呗用户协议");
        titles.add("押呗隐私协议");
        titles.add("押呗服务协议");

        LinearLayoutManager manager = new LinearLayoutManager(this);
        this.recycler.setLayoutManager(manager);
        this.recycler.setAnimation(null);

        adapter = new StringListAdapter(titles, this);
        this.recycler.setHasFixedSize(true);
        this.recycler.setNestedScrollingEnabled(false);
        this.recycler.setAdapter(adapter);

        adapter.setListener(this);


    }

    @Override
    public void onItemClick(String s, int pos) {
        // pos comes from the adapter, so tapping the second title loads ApiUrls.urls[1] and shows
        // that title as the page heading.
        Intent intent = new Intent(this, WebActivity.class);
        intent.putExtra("url", ApiUrls.urls[pos]);
        intent.putExtra("title",s);
        startActivity(intent);
    }
}
