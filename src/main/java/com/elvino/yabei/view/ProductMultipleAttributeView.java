/*
 * A collapsible block that shows one attribute group's name and content and a row of check boxes,
 * one per parameter, and tracks which boxes are checked. setData fills the texts and calls
 * addview, which rebuilds the boxes and empties the selection. Every later check change rebuilds
 * selectItem from all the boxes and hands it to the listener. open and close toggle the arrow's
 * selected state and the visibility of the option area, and isOpen reads the arrow state back.
 */
package com.elvino.yabei.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elvino.yabei.R;
import com.elvino.yabei.bean.SkuCateBean;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.util.DisplayUtils;

public class ProductMultipleAttributeView extends LinearLayout implements CompoundButton.OnCheckedChangeListener {
    private Context context;
    LinearLayout rgAttribute;
    TextView tvItemName;
    ImageView ivOpenItem;
    RelativeLayout rlTitle;
    LinearLayout llAttribute;
    TextView tvSelectedContent;
    private SkuCateBean.DataBean.ListBean mProductAttrBean;

    public ProductMultipleAttributeView(Context context) {
        super(context);
        initView(context);
    }

    public ProductMultipleAttributeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public ProductMultipleAttributeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        this.context = context;
        // Inflates with attachToRoot set to true, so the layout's views become children of this
        // view and findViewById on this finds them directly.
        View view = LayoutInflater.from(context).inflate(R.layout.product_multiple_attribute_view, this, true);
        tvItemName = findViewById(R.id.tv_item_name);
        ivOpenItem = findViewById(R.id.iv_open_item);
        rlTitle = view.findViewById(R.id.rl_title);
        tvSelectedContent = findViewById(R.id.tv_selected_content);
        rgAttribute = findViewById(R.id.rg_attribute);
        llAttribute = findViewById(R.id.ll_attribute);
    }

    /**
     * Styles a CheckBox as a text option: a transparent button drawable hides the default box, and
     * rb_selector is drawn to the left of the text instead. The id given becomes the box's key in
     * selectItem.
     */
    private void setRaidBtnAttribute(CheckBox raidBtn, String name, int id) {
        if (raidBtn == null) {
            return;
        }
        raidBtn.setTextColor(getResources().getColorStateList(R.drawable.rb_text_selector));
        raidBtn.setTextSize(12);
        raidBtn.getPaint().setFakeBoldText(true);
        raidBtn.setId(id);
        raidBtn.setText(name);//设置文本

        //去除系统默认样式
        raidBtn.setIncludeFontPadding(false);
        raidBtn.setButtonDrawable(getResources().getDrawable(android.R.color.transparent));
        raidBtn.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.rb_selector), null, null, null);

        raidBtn.setCompoundDrawablePadding(DisplayUtils.dp2px(context, 10));
        raidBtn.setPadding(0, DisplayUtils.dp2px(context, 20), 0, DisplayUtils.dp2px(context, 20));
        raidBtn.setGravity(Gravity.CENTER);
        raidBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        // These LinearLayout params are the ones addview later casts back to set the right margin.
        raidBtn.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    public void addview(List<SkuCateBean.DataBean.ListBean.ParamListBean> paramListBeans) {
        rgAttribute.removeAllViews();
        // Clears the selection without calling the listener, so the listener only hears about
        // changes made by later taps.
        selectItem.clear();
        if (paramListBeans == null) {
            return;
        }
        for (SkuCateBean.DataBean.ListBean.ParamListBean paramListBean : paramListBeans) {
            CheckBox raidButton = new CheckBox(context);
            setRaidBtnAttribute(raidButton, paramListBean.getName(), paramListBean.getId());
            rgAttribute.addView(raidButton);

            // The cast holds because setRaidBtnAttribute set LinearLayout.LayoutParams just before
            // addView; each box then gets a 10dp gap on its right.
            LayoutParams params = (LayoutParams) raidButton.getLayoutParams();
            params.setMargins(0, 0, DisplayUtils.dp2px(context, 10), 0);
            raidButton.setLayoutParams(params);
            raidButton.setOnCheckedChangeListener(this);
        }
    }

    public void close() {
        ivOpenItem.setSelected(false);
        llAttribute.setVisibility(GONE);
    }

    public Map<Integer, String> getSelectItems() {
        // Returns the same map instance that onCheckedChanged clears and refills, so a caller
        // holding it sees later changes.
        return selectItem;
    }


    public boolean isOpen() {
        return ivOpenItem.isSelected();
    }

    private Map<Integer, String> selectItem = new HashMap<>();

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Rebuilt from scratch on each change, so the map always lists every box checked right
        // now. For example, boxes with ids 3 and 7 checked give two entries, each mapping the id
        // to that box's text. Two boxes with the same id collapse into one entry. The cast relies
        // on rgAttribute holding only CheckBoxes, which addview keeps true.
        selectItem.clear();
        for (int i = 0; i < rgAttribute.getChildCount(); i++) {
            CheckBox radioButton = (CheckBox) rgAttribute.getChildAt(i);
            if (radioButton.isChecked()) {
                selectItem.put(radioButton.getId(), radioButton.getText().toString());
            }
        }

        if (onSelectChangedListener != null) {
            // The listener receives the live map, not a copy.
            onSelectChangedListener.onSelected(selectItem);
        }
    }


    public void open() {
        ivOpenItem.setSelected(true);
        llAttribute.setVisibility(VISIBLE);
    }

    /**
     * If the parameter list is null, addview leaves no boxes and an empty selection.
     */
    public void setData(SkuCateBean.DataBean.ListBean productAttrBean) {
        this.mProductAttrBean = productAttrBean;
        tvItemName.setText(productAttrBean.getName());
        tvSelectedContent.setText(productAttrBean.getContent());
        addview(productAttrBean.getParamList());
    }

    private OnSelectChangedListener onSelectChangedListener;

    public void setOnSelectChangedListener(OnSelectChangedListener onSelectChangedListener) {
        this.onSelectChangedListener = onSelectChangedListener;
    }

    public interface OnSelectChangedListener {
        void onSelected(Map<Integer, String> selectItem);
    }
}
