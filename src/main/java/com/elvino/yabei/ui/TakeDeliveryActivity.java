/*
 * Shows a delivery details screen where tapping the delivery row opens a list picker of carrier
 * names taken from a string array resource. The chosen name is written into the delivery text
 * view.
 */
package com.elvino.yabei.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.liangmutian.mypicker.DataPickerDialog;
import com.elvino.yabei.R;
import com.elvino.yabei.view.BlueHeaderView;

import java.util.ArrayList;
import java.util.List;

import app.util.DialogUtils;

public class TakeDeliveryActivity extends BaseActivity {
    @BindView(R.id.header)
    BlueHeaderView header;
    @BindView(R.id.tv_delivery)
    TextView tvDelivery;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_take_delivery);
        // The title is set before the header is bound to the activity.
        header.setTitle("收货详情");
        header.bind(this);
    }

    @OnClick({R.id.rl_delivery})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_delivery:
                List<String> data = new ArrayList<>();
                // The string array is copied into a List because the picker takes a List, not an
                // array.
                String[] deliveryItems = getResources().getStringArray(R.array.delivery_item);
                for (String blood : deliveryItems) {
                    data.add(blood);
                }
                DialogUtils.showListPicker(this, "请选择物流公司", data, new DataPickerDialog.OnDataSelectedListener() {
                    @Override
                    public void onDataSelected(final String value, int position) {
                        // Only the chosen text is kept. Its position and any earlier choice are
                        // not stored anywhere else.
                        tvDelivery.setText(value);
                    }
                    @Override
                    public void onCancel() {
                    }
                });
                break;
            default:
                break;
        }
    }
}
