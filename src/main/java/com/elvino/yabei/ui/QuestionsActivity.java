/*
 * Shows a screen of common questions. onCreate inflates the layout, titles the shared header,
 * fills a one-entry list of question/answer pairs in code, and hands that list to a
 * QuestionListAdapter on a vertical RecyclerView. Nothing is loaded from elsewhere; the list is
 * complete before the adapter is created.
 */
package com.elvino.yabei.ui;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.elvino.yabei.R;
import com.elvino.yabei.bean.QuestionBean;
import com.elvino.yabei.view.BlueHeaderView;

import app.adapter.QuestionListAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 常见问题
 */
public class QuestionsActivity extends BaseActivity {

    private QuestionListAdapter adapter;
    private List<QuestionBean> questions = new ArrayList<>();

    @BindView(R.id.iv_title)
    ImageView ivTitle;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.header)
    BlueHeaderView header;
    

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_questions);
        header.bind(this);
        header.setTitle("常见问题");
        QuestionBean questionBean = new QuestionBean();
        questionBean.setQuestion("办理需要携带身份证吗?");
        questionBean.setAnswer("需要");
        questions.add(questionBean);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recycler.setLayoutManager(layoutManager);
        recycler.setAnimation(null);
        adapter = new QuestionListAdapter(questions, this);
        // A fixed size lets the RecyclerView skip re-measuring itself when adapter content
        // changes. With nested scrolling disabled, the list moves with any enclosing scroll
        // container rather than scrolling on its own.
        recycler.setHasFixedSize(true);
        recycler.setNestedScrollingEnabled(false);
        recycler.setAdapter(adapter);
    }
}
