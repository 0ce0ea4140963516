/*
 * Shows a valuation result for a product described by spec entries passed in the launching intent:
 * a tag list of the chosen specs, the returned price and a four-month price trend chart. onCreate
 * splits the entries into two request objects, draws a chart from the field defaults, then calls
 * fetchEvaluatedPrice. A successful valuation calls fetchPriceTrend, which rewrites the chart
 * fields and then calls buildAxisLabels, buildPricePoints and drawChart in that order, because
 * drawChart reads only the lists those two fill. The apply button's text doubles as state: onClick
 * reads it to choose between going back and opening the apply form with the collected product
 * fields.
 */
package com.elvino.yabei.ui;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.elvino.yabei.R;
import com.elvino.yabei.bean.CalBrandCateFeeBean;
import com.elvino.yabei.bean.InsuredServiceCalcPriceRequestBean;
import com.elvino.yabei.bean.InsuredServiceGetSkuSpecRequestBean;
import com.elvino.yabei.bean.PriceTreandBean;
import com.elvino.yabei.bean.SkuCateBean;
import com.elvino.yabei.bean.common.UserFormBean;
import com.umeng.analytics.MobclickAgent;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagFlowLayout;
import com.zhy.view.flowlayout.TagAdapter;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import lecho.lib.hellocharts.gesture.ZoomType;
import lecho.lib.hellocharts.model.AxisValue;
import lecho.lib.hellocharts.model.Axis;
import lecho.lib.hellocharts.model.Line;
import lecho.lib.hellocharts.model.LineChartData;
import lecho.lib.hellocharts.model.PointValue;
import lecho.lib.hellocharts.model.ValueShape;
import lecho.lib.hellocharts.model.Viewport;
import lecho.lib.hellocharts.view.LineChartView;

import api.ApiClient;

import app.util.ToastUtil;

import app.util.JsonUtil;

import rx.Observer;

public class GujiaResultActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_fee)
    TextView tvFee;
    @BindView(R.id.flowlayout)
    TagFlowLayout flowlayout;
    @BindView(R.id.line_chart)
    LineChartView lineChart;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.btn_apply_now)
    TextView btnApplyNow;
    /**
     * Tag texts for the flow layout and the source of the remark sent with the apply form; sized
     * in onCreate to the spec list plus the optional extra map, and null before that.
     */
    private String[] itemContents = null;

    /**
     * Initial chart data, drawn in onCreate until the trend response replaces these three arrays
     * and the two bounds below. A failed valuation or trend hides the chart.
     */
    String[] monthLabels = new String[] {"7月", "8月", "9月", "10月"};
    float[] pricePoints = new float[]{8200, 7800, (float) 7500.0, (float) 6500.0};
    float[] axisValues = new float[]{6000, 6500, 7000, 7500, 8000, 8500, 9000, 9500};
    /**
     * Rebuilt from pricePoints by buildPricePoints; each point's x is its array index.
     */
    private List<PointValue> linePoints = new ArrayList<>();	//生成要在折线图上显示的点
    private List<AxisValue> xAxisLabels = new ArrayList<>();
    /**
     * Vertical bounds of the chart viewport; fetchPriceTrend rounds them to multiples of 50.
     */
    private float minPrice = 6000, maxPrice = 9000;


    /**
     * Spec entries parsed from the "data" extra; each entry's name decides which request field its
     * contentId fills.
     */
    private List<SkuCateBean.DataBean.ListBean> skuList = null;
    private String productName = "";
    private int categoryId = 0;
    /**
     * Extra spec ids mapped to display text, from the "otherdata" extra; stays null when that
     * extra is absent or empty.
     */
    private Map<Object, Object> otherData = null;

    /**
     * Runs the valuation. On error, a non-200 status, or when the returned price is zero or negative, the apply
     * button text is set to "确定", which onClick treats as "go back" rather than "apply".
     */
    private void fetchEvaluatedPrice(InsuredServiceGetSkuSpecRequestBean skuSpecRequestBean, InsuredServiceCalcPriceRequestBean calcPriceRequestBean) {
        ApiClient.getInstance().calcInsurancePrice (calcPriceRequestBean, skuSpecRequestBean,new Observer<Object>() {

            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                // A failed request shows the error message, switches the button to go-back mode
                // and hides the chart, and no trend is requested.
                ToastUtil.show(GujiaResultActivity.this,e.getMessage(), Toast.LENGTH_LONG);
                btnApplyNow.setText("确定");
                lineChart.setVisibility(View.GONE);
            }

            @Override
            public void onNext(Object responseBody) {
                // The observer is typed Object, so the response is cast; any other response type
                // throws ClassCastException here.
                CalBrandCateFeeBean bean = (CalBrandCateFeeBean) responseBody;
                if(bean.getStatus() == 200) {
                    tvFee.setText(String.valueOf(bean.getData().getPrice()));
                    // The trend request starts before the positivity check below, so a zero or
                    // negative price still asks for a trend.
                    fetchPriceTrend(bean.getData().getPrice());
                    // The price is turned into text and parsed back to an int; a value of 0 or
                    // less shows "0", a toast, and puts the button into go-back mode.
                    if(Integer.parseInt(String.valueOf(bean.getData().getPrice())) <= 0) {
                        tvFee.setText("0");
                        ToastUtil.show(GujiaResultActivity.this, "您选择信息有误，请重新选择", Toast.LENGTH_LONG);
                        btnApplyNow.setText("确定");
                    }
                } else {
                    ToastUtil.show(GujiaResultActivity.this, "估值失败...", Toast.LENGTH_LONG);
                    btnApplyNow.setText("确定");
                    lineChart.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * Clearing first lets repeated calls replace the points rather than append; the defaults
     * {8200, 7800, 7500, 6500} become points (0, 8200) through (3, 6500).
     */
    private void buildPricePoints() {
        linePoints.clear();
        for(int i=0; i < pricePoints.length; ++i){//循环，将我们设置的点的坐标传递过去
            PointValue value = new PointValue(i, pricePoints[i]);
            linePoints.add(value);
        }
    }
    /**
     * monthLabels[i] becomes the label at x = i, the same x as the point from pricePoints[i], so
     * each month sits under its price.
     */
    private void buildAxisLabels() {
        xAxisLabels.clear();
        for (int i = 0; i < monthLabels.length; i++) {
            AxisValue axisValue = new AxisValue(i).setLabel(monthLabels[i]);
            xAxisLabels.add(axisValue);
        }
    }

    /**
     * Largest of four values by three pairwise comparisons; for 7420, 7810, 8130, 6980 it returns
     * 8130.
     */
    private int findMaxPrice(int a, int b, int c, int d) {
        int max = a < b ? b : a;
        max = max < c ? c : max;
        return max < d ? d : max;

    }

    /**
     * Smallest of four values, the mirror of findMaxPrice; for 7420, 7810, 8130, 6980 it returns
     * 6980.
     */
    private int findMinPrice(int a, int b, int c, int d) {
        int min = a > b ? b : a;
        min = min > c ? c : min;
        return min > d ? d : min;
    }

    /**
     * Requests four trend prices for the given valuation price; an error only hides the chart,
     * leaving the fee and button as they are.
     */
    private void fetchPriceTrend(int artPrice) {
        ApiClient.getInstance().getPriceTrend (artPrice,new Observer<Object>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                lineChart.setVisibility(View.GONE);
            }

            @Override
            public void onNext(Object responseBody) {
                PriceTreandBean bean = (PriceTreandBean) responseBody;
                int minPriceX = findMinPrice(bean.getPrice(), bean.getPrice1(), bean.getPrice2(), bean.getPrice3());
                int maxPriceX = findMaxPrice(bean.getPrice(), bean.getPrice1(), bean.getPrice2(), bean.getPrice3());
                // Reversed so the oldest value, getPrice3, is at x 0 and getPrice, paired with the
                // current month's label, is at x 3.
                pricePoints = new float[]{bean.getPrice3(), bean.getPrice2(), bean.getPrice1(), bean.getPrice()};
                // Integer division rounds the bottom down and the top up to multiples of 50: for
                // prices from 6980 to 8130, minPrice is 6950 and maxPrice is 8100 + 50 = 8150.
                minPrice = minPriceX / 50 * 50;
                maxPrice = maxPriceX / 50 * 50 + 50;
                // A quarter of the span is the y-axis step, rounded down to a multiple of 10 below
                // 200 and of 50 otherwise: 1200 / 4 = 300 stays 300; four equal prices of 7000
                // give a span of 50, so 12 and then 10.
                int interval = (int)(maxPrice - minPrice) / 4;
                interval = interval < 200 ? interval / 10 * 10 : (interval / 50 * 50);
                if (maxPrice < (minPrice + interval * 4)) {
                    maxPrice = minPrice + interval * 4;
                }
                // Six y-axis labels from minPrice upward by the step; with 6950 and 300 they are
                // 6950, 7250, 7550, 7850, 8150 and 8450.
                axisValues = new float[]{minPrice, minPrice + interval, minPrice + interval * 2,
                        minPrice + interval * 3, minPrice + interval * 4, minPrice + interval * 5};

                // Calendar.MONTH is zero-based, hence the + 1; each earlier month wraps from 1 to
                // 12, so in January the labels are 10月, 11月, 12月, 1月.
                Calendar cl = Calendar.getInstance();
                int month = cl.get(Calendar.MONTH) + 1;
                int firstMonth = month - 1 == 0 ? 12 : month - 1;
                int secondMonth = firstMonth - 1 == 0 ? 12 : firstMonth - 1;
                int threeMonth = secondMonth - 1 == 0 ? 12 : secondMonth - 1;
                monthLabels = new String[]{threeMonth + "月", secondMonth + "月", firstMonth + "月", month + "月"};
                // Labels and points must be rebuilt before drawChart, which reads xAxisLabels and
                // linePoints rather than the arrays.
                buildAxisLabels();
                buildPricePoints();
                drawChart();
            }
        });
    }

    /**
     * Builds the chart from linePoints, xAxisLabels, axisValues and the two price bounds, then
     * makes it visible, which also undoes an earlier hide from a failed request.
     */
    private void drawChart() {
        Line line = new Line(linePoints).setColor(Color.parseColor("#1089e6"));	//折线的颜色
        List<Line> lines = new ArrayList<>();
        line.setShape(ValueShape.CIRCLE);	//折线图上每个数据点的形状  这里是圆形 （有三种 ：ValueShape.SQUARE  ValueShape.CIRCLE  ValueShape.DIAMOND）
        line.setCubic(true);	//曲线是否平滑，即是曲线还是折线
        line.setFilled(false);	//是否填充曲线的面积
        line.setHasPoints(true);	//是否用黑点标注出坐标数据
        line.setHasLabels(true);  //曲线的数据坐标是否加上备注
        lines.add(line);
        LineChartData data = new LineChartData();
        data.setLines(lines);

        //坐标轴1
        Axis axisX = new Axis();                            //创建X轴
        axisX.setHasLines(false);        //设置他的属性
        axisX.setTextColor(Color.parseColor("#333333"));    //x坐标颜色
        axisX.setTextSize(13);
        axisX.setMaxLabelChars(0);                    //标签最多字符数
        axisX.setValues(xAxisLabels);
        axisX.setTypeface(Typeface.DEFAULT_BOLD);
        data.setAxisXBottom(axisX);                        //x 轴在底部
        axisX.setHasSeparationLine(true);

        //坐标轴2
        Axis axisY = new Axis();  //Y轴
        axisY.setName("");    //y轴标注
        axisY.setTextColor(Color.parseColor("#333333"));  //y坐标颜色
        axisY.setTextSize(13);
        axisY.setMaxLabelChars(7);
        axisY.setTypeface(Typeface.DEFAULT_BOLD);
        axisY.setHasSeparationLine(true);
        // The y labels are taken from axisValues as given, so they change only when that array is
        // replaced.
        List<AxisValue> yAxisValues = new ArrayList<>();
        for (int i = 0; i < axisValues.length; ++i) {
            AxisValue axisValue = new AxisValue(axisValues[i]);
            yAxisValues.add(axisValue);
        }
        axisY.setValues(yAxisValues);

        data.setAxisYLeft(axisY);             //Y轴设置在左边

        lineChart.setInteractive(false);
        lineChart.setZoomType(ZoomType.HORIZONTAL);//设置缩放方向
        lineChart.setMaxZoom((float) 3);//最大放大比例

        lineChart.setLineChartData(data);
        lineChart.setVisibility(View.VISIBLE);
        // Starts from the chart's computed maximum viewport to keep its horizontal extent, then
        // replaces the vertical bounds with minPrice and maxPrice.
        Viewport v = new Viewport(lineChart.getMaximumViewport());
        v.bottom = minPrice;
        v.top = maxPrice;
        lineChart.setMaximumViewport(v);
        // The same viewport, narrowed to x 0 to 3.5, becomes the current view; the four points at
        // x 0 to 3 fit with a half-step margin on the right.
        v.left = 0;
        v.right = (float) 3.5;
        lineChart.setCurrentViewport(v);

    }

    /**
     * Back closes the screen. For the apply button, the text "确定", set by fetchEvaluatedPrice on
     * failure or a non-positive price, goes back through backToMain; any other text logs an
     * analytics event and opens ApplyV2Activity.
     */
    @OnClick({R.id.iv_back, R.id.btn_apply_now})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.btn_apply_now:
                if (btnApplyNow.getText().equals("确定")) {
                    backToMain();
                } else {
                    Map<String, Object> value = new HashMap<>();
                    value.put("click","apply-now");
                    MobclickAgent.onEventObject(this, "event-apply-now-click", value);
                    Intent intent = new Intent(this, ApplyV2Activity.class);
                    intent.putExtra("type",1);
                    intent.putExtra("productType", productType);
                    // The form is built from fields filled in onCreate; the product name joins
                    // type, brand, model, color and size with slashes, with model, color or size
                    // empty when no matching spec entry was found.
                    UserFormBean userFormBean = new UserFormBean();
                    userFormBean.setProductName(productType + "/" + productBrand + "/" + productModel + "/" + productColor + "/" + productSize);
                    userFormBean.setProductModel(productModel);
                    userFormBean.setProductImei(productImei);
                    userFormBean.setProductBrand(productBrand);
                    userFormBean.setProductSize(productSize);
                    userFormBean.setProductColor(productColor);
                    userFormBean.setProductType(productType);
                    userFormBean.setFullAddress("");
                    // The deposit amount is whatever tvFee shows at the moment of the tap, so a
                    // tap before the valuation arrives sends the text it had before.
                    userFormBean.setDepositAmount(tvFee.getText().toString());
                    userFormBean.setDepositDay("3天");
                    userFormBean.setProvinceName("");
                    userFormBean.setCityName("");
                    userFormBean.setAreaName("");
                    userFormBean.setFullAddress("");
                    // Joins every tag text, each followed by a space, so {"A", "B"} gives "A B ".
                    String remark = "";
                    for(String c : itemContents) {
                        remark += c + " ";
                    }
                    userFormBean.setRemark(remark);
                    intent.putExtra("userform", userFormBean);
                    startActivity(intent);
                }
                break;
        }
    }

    /**
     * Product details for the apply form: model, size and color come from matching spec entries in
     * onCreate, the brand from the "name" extra and the type from the "typeName" extra.
     */
    private String productModel = "";
    private String productImei = "";
    private String productBrand = "";
    private String productSize = "";
    private String productColor = "";
    private String productType = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gujia_result);

        // The spec list and the optional map are both read before itemContents is sized, since it
        // needs both counts.
        skuList = JsonUtil.parseList(getIntent().getStringExtra("data"), SkuCateBean.DataBean.ListBean.class);
        productName = getIntent().getStringExtra("name");
        categoryId = getIntent().getIntExtra("categoryId", 0);
        productType = getIntent().getStringExtra("typeName");
        int otherDataSize = 0;

        // Without this extra, otherDataSize stays 0 and itemContents holds only the spec entries.
        String otherDataStr = getIntent().getStringExtra("otherdata");
        if (!TextUtils.isEmpty(otherDataStr)) {
            otherData = JsonUtil.parseMap(otherDataStr);
            otherDataSize = otherData.size();
        }

        // One slot per tag: 5 spec entries and 2 map entries give 7 slots.
        itemContents = new String[skuList.size() + otherDataSize];

        InsuredServiceGetSkuSpecRequestBean skuSpecRequestBean = new InsuredServiceGetSkuSpecRequestBean();
        InsuredServiceCalcPriceRequestBean calcPriceRequestBean = new InsuredServiceCalcPriceRequestBean();


        // The id list is created up front because both the spec loop and the map loop append to
        // it.
        calcPriceRequestBean.setSkuCategoryIds(new ArrayList<Integer>());
        // Declared outside the loop so that afterwards i equals skuList.size() and the map entries
        // fill the following slots of itemContents.
        int i = 0;

        for (i = 0; i < skuList.size(); i ++) {
            SkuCateBean.DataBean.ListBean listBean = skuList.get(i);
            // Six named entries set dedicated fields of the spec request from their contentId;
            // every other entry's contentId goes into the price request's category id list. Each
            // entry's content, matched or not, becomes a tag.
            if (TextUtils.equals("购买渠道", listBean.getName())) {
                skuSpecRequestBean.setChannel(listBean.getContentId());
            } else if (TextUtils.equals("型号", listBean.getName())) {
                productModel = listBean.getContent();
                skuSpecRequestBean.setModel(listBean.getContentId());
            } else if (TextUtils.equals("存储容量", listBean.getName())) {
                productSize = listBean.getContent();
                skuSpecRequestBean.setMemory(listBean.getContentId());
            } else if (TextUtils.equals("机身颜色", listBean.getName())) {
                productColor = listBean.getContent();
                skuSpecRequestBean.setColor(listBean.getContentId());
            } else if (TextUtils.equals("国内保修情况", listBean.getName())) {
                skuSpecRequestBean.setRepair(listBean.getContentId());
            } else if (TextUtils.equals("网络制式", listBean.getName())) {
                skuSpecRequestBean.setGsm(listBean.getContentId());
            } else {
                calcPriceRequestBean.getSkuCategoryIds().add(listBean.getContentId());
            }
            itemContents[i] = listBean.getContent();
        }

        skuSpecRequestBean.setCategoryId(categoryId);
        if (otherData != null) {
            Iterator iterator = otherData.entrySet().iterator();
            while (iterator.hasNext()) {
                // Map keys must already be Integer and values String, or these casts throw
                // ClassCastException.
                Map.Entry<Object,Object> mapItem = (Map.Entry<Object, Object>) iterator.next();
                calcPriceRequestBean.getSkuCategoryIds().add((Integer) mapItem.getKey());
                itemContents[i] = (String) mapItem.getValue();
                i++;
            }
        }


        // Each tag is inflated from gujia_tag_item as a TextView showing one itemContents entry.
        flowlayout.setAdapter(new TagAdapter<String>(itemContents) {

            @Override
            public View getView(FlowLayout parent, int position, String item) {
                TextView tv = (TextView) LayoutInflater.from(GujiaResultActivity.this).inflate(R.layout.gujia_tag_item,
                        flowlayout, false);
                tv.setText(item);
                return tv;
            }
        });




        tvName.setText(productName);
        // The product name doubles as the brand on the apply form.
        productBrand = productName;


        // Same order as in fetchPriceTrend: labels and points first, since drawChart only reads
        // the lists they fill.
        buildAxisLabels();
        buildPricePoints();
        drawChart();

        // The valuation runs asynchronously; its result sets the fee text, the button mode and
        // whether a trend is requested.
        fetchEvaluatedPrice(skuSpecRequestBean, calcPriceRequestBean);

    }

}
