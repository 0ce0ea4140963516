/*
 * Lets the user narrow down province, city and area, then pick a service clerk, and returns that
 * clerk's id and name to whoever started it. Each level runs as a new instance of this same
 * activity, started for result. Each instance loads one list into the shared names list shown by
 * the adapter, and keeps the full response so a tapped position can be mapped back to its id. A
 * chosen clerk is passed back through onActivityResult, and each stacked instance finishes in turn
 * until the first caller gets the selection. The same-city button jumps straight to the clerk
 * level using the ids this instance already holds.
 */
package com.elvino.yabei.ui.service;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.elvino.yabei.R;
import com.elvino.yabei.bean.AreaListBean;
import com.elvino.yabei.bean.ClerkListBean;
import com.elvino.yabei.ui.ClerkBaseActivity;
import com.elvino.yabei.view.BlueHeaderView;

import app.adapter.StringListAdapter;

import api.ApiClient;

import app.util.ToastUtil;

import rx.Subscriber;

import java.util.ArrayList;
import java.util.List;

public class SelectClerkActivity extends ClerkBaseActivity implements StringListAdapter.StringListener {


    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.header)
    BlueHeaderView header;

    @BindView(R.id.tv_tips)
    TextView tvTips;

    /**
     * The loaders clear and refill this list in place and then notify the adapter, so its order
     * always matches the rows of the latest response.
     */
    private List<String> names = new ArrayList<>();
    private StringListAdapter adapter;
    /**
     * These "" defaults are replaced in onCreate, where getStringExtra yields null for any extra
     * the caller did not put.
     */
    private String provinceId = "";
    private String cityId = "";
    private String areaId = "";

    /**
     * Holds the last area or clerk response. onItemClick indexes its rows with the tapped
     * position, which works because the rows were copied into names in the same order.
     */
    private AreaListBean areaList = null;
    private ClerkListBean clerkList = null;
    private int mode = 1234;//1234 省 1235 市 1236 地区 1237 员工

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_clerk);
        header.setTitle("选择服务人员");
        header.bind(this);
        header.bindCalculator(this::onHeaderBack);
        LinearLayoutManager lm = new LinearLayoutManager(this);

        recycler.setLayoutManager(lm);
        recycler.setAnimation(null);
        adapter = new StringListAdapter(names, this);
        recycler.setHasFixedSize(true);
        recycler.setNestedScrollingEnabled(false);
        recycler.setAdapter(adapter);
        adapter.setListener(this);
        // When no "type" extra is given, the activity starts at the province level.
        mode = getIntent().getIntExtra("type", 1234);
        provinceId = getIntent().getStringExtra("provinceid");
        cityId = getIntent().getStringExtra("cityid");
        areaId = getIntent().getStringExtra("areaid");
        String curId = null;
        // Chooses the parent id for the area query. The province level asks with "", the city
        // level with provinceId and the area level with cityId. The clerk level loads servicers
        // instead and returns, and an unknown mode loads nothing.
        switch (mode) {
            case 1234:
                curId = "";
                break;
            case 1235:
                curId = this.provinceId;
                break;
            case 1236:
                curId = this.cityId;
                break;
            case 1237:
                loadClerks();
                return;
            default:
                return;
        }
        loadAreas(curId);
    }

    private void onHeaderBack(View view) {
        this.showCalculator();
    }


    /**
     * Fetches the child areas of id. A response replaces the shown names with the row names in
     * response order, and an empty response makes the tips text visible.
     */
    private void loadAreas(String id) {

        ApiClient.getInstance().getAreaList(id, new Subscriber<Object>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                // On failure only a long toast with the error message appears, and the list keeps
                // whatever it showed before.
                ToastUtil.show(SelectClerkActivity.this, e.getMessage(), Toast.LENGTH_LONG);
            }

            @Override
            public void onNext(Object o) {
                areaList = (AreaListBean) o;
                names.clear();
                if (areaList.getRows().size() <= 0)
                    tvTips.setVisibility(View.VISIBLE);
                for (AreaListBean.RowsBean r : areaList.getRows()) {
                    names.add(r.getName());
                }
                adapter.notifyDataSetChanged();
            }
        });
    }

    private void loadClerks() {
        // All three ids narrow the servicer query, and any of them may be "" when that level was
        // skipped.
        ApiClient.getInstance().getServicers(this.provinceId, this.cityId, this.areaId, new Subscriber<Object>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                ToastUtil.show(SelectClerkActivity.this, e.getMessage(), Toast.LENGTH_LONG);
            }

            @Override
            public void onNext(Object o) {
                clerkList = (ClerkListBean) o;
                if (clerkList.getRows().size() <= 0)
                    tvTips.setVisibility(View.VISIBLE);
                names.clear();
                for (ClerkListBean.RowsBean r : clerkList.getRows()) {
                    names.add(r.getUserName());
                }
                adapter.notifyDataSetChanged();
            }
        });

    }

    /**
     * At the clerk level the tapped clerk goes back to the caller. Otherwise the next level opens,
     * carrying ids down. For example, in mode 1235 with provinceId "P", tapping a row whose id is
     * "C" starts mode 1236 with provinceid "P", cityid "C" and areaid "".
     */
    @Override
    public void onItemClick(String s, int pos) {
        if (this.mode == 1237) {//已经是具体服务人员
            Intent intent = new Intent();
            intent.putExtra("clerkid", this.clerkList.getRows().get(pos).getId());
            intent.putExtra("clerkname", s);
            setResult(RESULT_OK, intent);
            finish();
        } else {
            String id = this.areaList.getRows().get(pos).getId();
            Intent i2 = new Intent(this, SelectClerkActivity.class);
            // Stays 0 only on the default path, which returns before anything is started.
            int newmode = 0;
            switch (mode) {
                case 1234:
                    newmode = 1235;
                    i2.putExtra("type", 1235);
                    i2.putExtra("provinceid", id);
                    i2.putExtra("cityid", "");
                    i2.putExtra("areaid", "");
                    break;
                case 1235:
                    newmode = 1236;
                    i2.putExtra("type", 1236);
                    i2.putExtra("provinceid", this.provinceId);
                    i2.putExtra("cityid", id);
                    i2.putExtra("areaid", "");
                    break;
                case 1236:
                    newmode = 1237;
                    i2.putExtra("type", 1237);
                    i2.putExtra("provinceid", this.provinceId);
                    i2.putExtra("cityid", this.cityId);
                    i2.putExtra("areaid", id);
                    break;
                default:
                    return;
            }

            // The request code equals the child's mode, and onActivityResult accepts exactly these
            // codes.
            startActivityForResult(i2, newmode);
        }
    }

    /**
     * A RESULT_OK from any level copies clerkid and clerkname into a new result and finishes, so
     * one selection unwinds the whole chain. A cancelled child leaves this level open for another
     * choice.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 1234:
            case 1235:
            case 1236:
            case 1237:
                if (resultCode == RESULT_OK) {
                    Intent intent1 = new Intent();
                    intent1.putExtra("clerkid", data.getStringExtra("clerkid"));
                    intent1.putExtra("clerkname", data.getStringExtra("clerkname"));
                    setResult(RESULT_OK, intent1);
                    finish();
                }
                break;
        }
    }

    /**
     * Opens the clerk list directly with this level's ids, skipping the levels that remain. The
     * reply arrives with request code 1237.
     */
    @OnClick(R.id.btn_same_city)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_same_city:
                Intent i = new Intent(this, SelectClerkActivity.class);
                i.putExtra("type", 1237);
                i.putExtra("provinceid", this.provinceId);
                i.putExtra("cityid", this.cityId);
                i.putExtra("areaid", this.areaId);
                startActivityForResult(i, 1237);
                break;
        }
    }
}
