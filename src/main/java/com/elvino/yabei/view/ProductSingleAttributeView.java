/*
 * Shows one product attribute as a collapsible row: a title with the current choice and an arrow,
 * and below it a radio group of options. setData fills the title and the selected text, then
 * addview rebuilds one radio button per option and pre-checks the one whose name matches that
 * text. Clicking the title row or arrow toggles the option panel, and the arrow's selected state
 * is the open flag. Checking an option updates the shown text and selectId, notifies the listener
 * and collapses the panel.
 */
package com.elvino.yabei.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elvino.yabei.R;
import com.elvino.yabei.bean.SkuCateBean;

import java.util.List;

import app.util.DisplayUtils;

public class ProductSingleAttributeView extends LinearLayout {


    LinearLayout llAttribute;
    /**
     * Holds one radio button per option; each button's id is its position in the option list.
     */
    RadioGroup rgAttribute;
    TextView tvItemName;
    ImageView ivOpenItem;
    TextView tvSelectedContent;

    RelativeLayout rlTitle;

    /**
     * Seeded from the bean's content id in setData, then replaced by the checked option's own id.
     * It is not the radio button id.
     */
    private int selectId;//选择的类型对象的id
    private Context context;


    private OnSelectChangedListener onSelectChangedListener;

    public void setOnSelectChangedListener(OnSelectChangedListener onSelectChangedListener) {
        this.onSelectChangedListener = onSelectChangedListener;
    }

    /**
     * Set only by setData. The check listener indexes its parameter list, so setData must run
     * before any option can be checked.
     */
    private SkuCateBean.DataBean.ListBean productAttrBean;

    public ProductSingleAttributeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public ProductSingleAttributeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public ProductSingleAttributeView(Context context) {
        super(context);
        initView(context);
    }


    /**
     * Inflates the layout into this view itself; the title row and the arrow share one toggle
     * listener.
     */
    private void initView(Context context) {
        this.context = context;
        View v = LayoutInflater.from(context).inflate(R.layout.product_single_attribute_view, this, true);
        tvItemName = findViewById(R.id.tv_item_name);
        ivOpenItem = findViewById(R.id.iv_open_item);
        ivOpenItem.setOnClickListener(onExpandClickListener);
        rlTitle = v.findViewById(R.id.rl_title);
        rlTitle.setOnClickListener(onExpandClickListener);
        tvSelectedContent = findViewById(R.id.tv_selected_content);

        rgAttribute = findViewById(R.id.rg_attribute);
        llAttribute = findViewById(R.id.ll_attribute);
    }


    /**
     * 设置属性
     *
     * @param rb
     * @param text
     */
    private void setRaidBtnAttribute(RadioButton rb, String text, int id) {
        // Nothing is styled for a missing button.
        if (rb == null) {
            return;
        }
        rb.setTextColor(getResources().getColorStateList(R.drawable.rb_text_selector));
        rb.setTextSize(12);
        rb.getPaint().setFakeBoldText(true);
        rb.setId(id);


        rb.setText(text);
        rb.setIncludeFontPadding(false);
        // Pre-checks the option whose name equals the shown selection. For example, with the label
        // reading "Red", the button created for "Red" starts checked.
        if (text.equals(getSelectContent())) {//如果判断已经选择
            rb.setChecked(true);
        }
        // The default radio circle is hidden and the selector drawable is drawn to the left of the
        // text instead.
        rb.setButtonDrawable(getResources().getDrawable(android.R.color.transparent));
        Drawable drawable_img_add = getResources().getDrawable(
                R.drawable.rb_selector);
        rb.setCompoundDrawablesWithIntrinsicBounds(drawable_img_add, null,
                null, null);
        rb.setCompoundDrawablePadding(DisplayUtils.dp2px(context, 10));

        rb.setPadding(0, DisplayUtils.dp2px(context, 20), 0, DisplayUtils.dp2px(context, 20));
        rb.setGravity(Gravity.CENTER);
        rb.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View arg0) {

            }
        });
        // The params set here are read back and cast in addview to add a right margin after the
        // button joins the group.
        rb.setLayoutParams(new LayoutParams(
                LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    /**
     * 动态添加classification
     *
     * @param attributeValues 商品的属性
     */
    public void addview(List<SkuCateBean.DataBean.ListBean.ParamListBean> attributeValues) {

        // Old buttons are removed and the listener is detached first, so rebuilding and
        // pre-checking fire no onSelected call and no close.
        rgAttribute.removeAllViews();
        rgAttribute.setOnCheckedChangeListener(null);
        if (attributeValues == null) {
            return;
        }
        RadioButton rb;
        // The counter becomes each button's id, so a checked id maps straight back to a list
        // index.
        int i = 0;
        for (SkuCateBean.DataBean.ListBean.ParamListBean attributeValue : attributeValues) {
            rb = new RadioButton(context);
            setRaidBtnAttribute(rb, attributeValue.getName(), i);
            rgAttribute.addView(rb);
            LayoutParams rv = (LayoutParams) rb.getLayoutParams();
            rv.setMargins(0, 0, DisplayUtils.dp2px(context, 10), 0);
            rb.setLayoutParams(rv);
            i++;
        }

        /**
         * 设置监听选择
         */
        rgAttribute.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                // The checked id is used as an index. For example, checking the third option gives
                // id 2, which reads paramList.get(2) for both the label and selectId.
                tvSelectedContent.setText(productAttrBean.getParamList().get(i).getName());
                selectId = productAttrBean.getParamList().get(i).getId();
                if (onSelectChangedListener != null) {
                    onSelectChangedListener.onSelected(productAttrBean.getParamList().get(i).getName(), selectId);
                }
                // A choice collapses the option panel.
                close();
            }
        });

    }


    /**
     * Must run before any option is checked. The selected text is set before addview because
     * addview pre-checks by comparing option names with that text.
     */
    public void setData(SkuCateBean.DataBean.ListBean productAttrBean) {
        this.productAttrBean = productAttrBean;
        tvItemName.setText(productAttrBean.getName());
        tvSelectedContent.setText(productAttrBean.getContent());
        // With no current content (null or empty), the arrow and selected text are hidden and the
        // title row no longer toggles.
        if (TextUtils.isEmpty(productAttrBean.getContent())) {
            ivOpenItem.setVisibility(INVISIBLE);
            tvSelectedContent.setVisibility(INVISIBLE);
            rlTitle.setClickable(false);
        } else {
            rlTitle.setClickable(true);
            ivOpenItem.setVisibility(VISIBLE);
            tvSelectedContent.setVisibility(VISIBLE);
        }
        selectId = productAttrBean.getContentId();
        // Rebuilds the option buttons from this bean's parameter list.
        addview(productAttrBean.getParamList());
    }


    private OnClickListener onExpandClickListener = new OnClickListener() {
        @Override
        public void onClick(View view) {
            // The arrow's selected flag is the only record of whether the panel is open.
            if (ivOpenItem.isSelected()) {//如果是展开的
                close();
            } else {
                open();
            }
        }
    };

    /**
     * The current choice is read back from the label, not from stored state.
     */
    public String getSelectContent() {
        return tvSelectedContent.getText().toString();
    }

    public int getSelectId() {
        return selectId;
    }

    public boolean isOpen() {
        return ivOpenItem.isSelected();

    }

    /**
     * Open and close keep the arrow flag and the panel visibility in step.
     */
    public void open() {
        ivOpenItem.setSelected(true);
        llAttribute.setVisibility(VISIBLE);
    }

    public void close() {
        ivOpenItem.setSelected(false);
        llAttribute.setVisibility(GONE);
    }


    public interface OnSelectChangedListener {
        void onSelected(String content, int id);
    }

}
