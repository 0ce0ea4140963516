/*
 * Shows a vertical, divided list of addresses loaded from the server and returns the one the user
 * taps. The activity and AddrAdapter share one list object. The load callback replaces that list's
 * contents in place and notifies the adapter, so the adapter sees new rows without being given a
 * new list. A tap travels from the row's view holder through the adapter's OnItemClickListener
 * into returnSelectedAddress.
 */
package com.elvino.yabei.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.elvino.yabei.R;
import com.elvino.yabei.bean.AddrInfoListBean;
import com.elvino.yabei.view.BlueHeaderView;

import java.util.ArrayList;
import java.util.List;

import api.ApiClient;

/**
 * Lists addresses from getPlatformAddresses. Tapping one returns its "id" and its full address as "addr"
 * with RESULT_OK.
 */
public class AddrSelectActivity extends BaseActivity {
    @BindView(R.id.header)
    BlueHeaderView header;
    @BindView(R.id.recycler)
    RecyclerView recycler;

    private AddrAdapter adapter = null;

    /**
     * This list is shared with the adapter, so it must be changed in place; assigning a new list
     * here would leave the adapter showing the old one.
     */
    private List<AddrInfoListBean.RowsBean> addresses = new ArrayList<>();

    @OnClick(R.id.iv_header_back)
    public void onClick(View view){
        switch (view.getId()){
            case R.id.iv_header_back:
                finish();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_addr_select);

        header.setTitle("选择寄存地址");

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recycler.setLayoutManager(layoutManager);
        DividerItemDecoration mDividerItemDecoration = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        mDividerItemDecoration.setDrawable(ContextCompat.getDrawable(this,R.drawable.bg_light_line));
        recycler.addItemDecoration(mDividerItemDecoration);
        recycler.setAnimation(null);
        adapter = new AddrAdapter(addresses,this);
        // Every tap goes straight to returnSelectedAddress, which sets the result and closes the
        // screen.
        adapter.setItemClickListener(address -> returnSelectedAddress(address));

        recycler.setAdapter(adapter);

        loadAddressList();
    }

    private void returnSelectedAddress(AddrInfoListBean.RowsBean addr){
        Intent intent = new Intent();
        intent.putExtra("id", addr.getId());
        intent.putExtra("addr", addr.getFullAddress());
        setResult(RESULT_OK, intent);
        finish();
    }

    private void loadAddressList(){
        ApiClient.getInstance().getPlatformAddresses(new rx.Subscriber() {
            @Override
            public void onCompleted() {
            }
            // Errors are shown to the user, and the list keeps its previous contents.
            @Override
            public void onError(Throwable e) {
                Toast.makeText(AddrSelectActivity.this, "获取地址失败，请稍后重试", Toast.LENGTH_SHORT).show();
            }
            @Override
            public void onNext(Object object) {
                AddrInfoListBean addrInfoListBean = (AddrInfoListBean) object;
                // Clearing and refilling the same list keeps the adapter's reference valid. A
                // successful empty response empties the list.
                addresses.clear();
                addresses.addAll(addrInfoListBean.getRows());
                adapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * Adapter over a list it does not copy, so the owner's changes show after a notify call. Every
     * row uses the same layout and view holder.
     */
    public static class AddrAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        private List<AddrInfoListBean.RowsBean> addresses;
        private OnItemClickListener itemClickListener;

        public AddrAdapter(List<AddrInfoListBean.RowsBean> addresses, Context context) {
            this.addresses = addresses;
        }

        @Override
        public int getItemCount() {
            // Both branches return the list size, so an empty list gives 0 rows.
            if(addresses.isEmpty()){
                return 0;
            }else{
                return addresses.size();
            }
        }

        @Override
        public int getItemViewType(int position){
            // With rows present, position 0 gives 0, the last position gives 2 and the rest give
            // 1. For example, three rows map to 0, 1, 2, and a single row gives 0. No type is used
            // in onCreateViewHolder.
            if(addresses.isEmpty()){
                if(position==0){
                    return 3;
                }else{
                    return 2;
                }
            }else{
                if(position==0){
                    return 0;
                }else if(position==getItemCount()-1){
                    return 2;
                }else{
                    return 1;
                }
            }
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            if (holder instanceof AddrViewHolder){
                AddrInfoListBean.RowsBean addr = addresses.get(position);
                ((AddrViewHolder) holder).bind(addr);
            }
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
            View view;
            // The view type is ignored, so every position gets location_search_item.
            view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.location_search_item, viewGroup, false);
            return new AddrViewHolder(view);
        }

        private class AddrViewHolder extends RecyclerView.ViewHolder{
            private TextView nameView;
            private TextView addressView;

            /**
             * The row last bound to this holder. The click listener reads it at click time, so a
             * recycled holder reports its current row.
             */
            private AddrInfoListBean.RowsBean address;
            private View rootView;

            View.OnClickListener clickListener = new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if(itemClickListener!=null){
                        itemClickListener.onItemClick(address);
                    }
                }
            };

            AddrViewHolder(View root){
                super(root);
                nameView = root.findViewById(R.id.tv_name);
                addressView = root.findViewById(R.id.tv_address);
                rootView = root;
            }

            public void bind(AddrInfoListBean.RowsBean address){
                this.address = address;
                // The first line shows the full address. The second joins province, city and area
                // with two spaces each, e.g. "A  B  C  ".
                nameView.setText(address.getFullAddress());
                addressView.setText(address.getProvinceName()+"  "+address.getCityName()+"  "+address.getAreaName()+"  ");
                rootView.setOnClickListener(clickListener);
            }
        }

        public void setItemClickListener(OnItemClickListener listener){
            // Read at click time, so setting it after the adapter is attached still affects
            // existing rows.
            this.itemClickListener = listener;
        }

        public interface OnItemClickListener{
            void onItemClick(AddrInfoListBean.RowsBean address);
        }
    }

}
