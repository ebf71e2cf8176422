/*
 * Static helpers for MPAndroidChart line and bar charts. configChart and configChartmonth style a
 * LineChart's legend, bottom X axis and left Y axis. They map whole-number X values to entries of
 * a label list and zoom the view port horizontally by the list's length. The getLineData,
 * getLineDatasmall and getBarDataSet methods build styled data sets, and initData attaches a
 * LineData and redraws. NotShowNoDataText empties a chart so its placeholder message shows instead
 * of data.
 */
package com.jalvavan.ota.Utils;

import android.graphics.Color;
import android.graphics.Matrix;

import androidx.annotation.ColorInt;

import com.jalvavan.ota.R;
import com.github.mikephil.charting.charts.Chart;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.ValueFormatter;

import java.util.List;

public class MPChartUtils {




    /**
     * 通知图表需要在没数据时显示没有数据
     */
    public static void NotShowNoDataText(Chart mLineChart) {
        // clear() drops the current data, so the chart falls back to drawing the no-data text set
        // just below; invalidate() then forces that redraw.
        mLineChart.clear();
        mLineChart.notifyDataSetChanged();
        mLineChart.setNoDataText("你还没有记录数据");
        mLineChart.setNoDataTextColor(Color.WHITE);
        mLineChart.invalidate();
    }

    /**
     * Styles an empty or filled chart before or after data is set. The xcount argument only sets
     * the approximate number of X labels, and each label is read from mTimeList by the point's X
     * index.
     */
    public static void configChart(LineChart mLineChart, int xcount, Boolean isShowGireLine, List<String> mTimeList, float maxy, float miny, boolean isshowLegend) {

        mLineChart.setDrawGridBackground(false);
        /*是否绘制边框*/
        mLineChart.setDrawBorders(false);
        /*设置缩放*/
        mLineChart.setScaleEnabled(false);

        /*设置拖动*/
        mLineChart.setDragEnabled(true);
        // An empty placeholder keeps the chart blank until initData supplies data, and it replaces
        // the message set by NotShowNoDataText.
        mLineChart.setNoDataText("");

        /*关闭右边轴*/
        mLineChart.getDescription().setEnabled(false);
        mLineChart.getAxisRight().setEnabled(false);
        // When shown, the legend sits centred below the plot as a horizontal row of circles.
        // Otherwise it is switched off entirely.
        Legend l = mLineChart.getLegend();
        if (isshowLegend) {
            l.setEnabled(true);
            l.setTextColor(Color.BLACK);
            l.setForm(Legend.LegendForm.CIRCLE);    // 设置比例块形状，默认为方形
            l.setHorizontalAlignment(Legend.LegendHorizontalAlignment.CENTER);
            l.setVerticalAlignment(Legend.LegendVerticalAlignment.BOTTOM);
            l.setOrientation(Legend.LegendOrientation.HORIZONTAL);
            l.setYEntrySpace(10);
            l.setFormSize(14);
            l.setTextSize(14f);
            l.setXEntrySpace(10f);
        } else {
            l.setEnabled(false);
        }

        XAxis xAxis = mLineChart.getXAxis();
        /*是否绘制X轴坐标线轴*/
        xAxis.setDrawAxisLine(true);
        xAxis.setAxisLineWidth(5);
        xAxis.setAxisLineColor(Color.parseColor("#4cffffff"));

        /*设置是否隐藏网格线*/
        xAxis.setDrawGridLines(isShowGireLine);
        xAxis.setGridColor(Color.parseColor("#30FFFFFF"));
        /*设置X轴位置*/
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setTextSize(12);
        // Half a unit of padding on each side keeps the points at X = 0 and X = size - 1 off the
        // chart edges.
        xAxis.setSpaceMax(0.5f);
        xAxis.setSpaceMin(0.5f);
        xAxis.setYOffset(3);
        // Truncates the axis value to an int and uses it as an index into mTimeList. For example,
        // 2.0 gives mTimeList.get(2), while -1 or any value at or past the end gives an empty
        // label. The list is captured by reference, so later edits to it change the labels.
        xAxis.setValueFormatter(new ValueFormatter() {

            public String getAxisLabel(float value, AxisBase axis) {
                int tins = (int) value;
                if (tins < 0 || tins >= mTimeList.size()) {
                    return "";
                }

                return mTimeList.get(tins);

            }
        });
        xAxis.setTextColor(mLineChart.getResources().getColor((R.color.black)));
        int count = xcount;
        // The false flag leaves the label count approximate rather than forced. Granularity 1
        // keeps labels on whole steps, so each one lands on a valid list index.
        xAxis.setLabelCount(count, false);
        xAxis.setGranularity(1);

        YAxis axisLeft = mLineChart.getAxisLeft();
        // Only the minimum is pinned at zero, and the maximum follows the data.
        axisLeft.setAxisMinimum(0);

        /*是否绘制左侧坐标线轴*/
        axisLeft.setDrawAxisLine(isShowGireLine);
        axisLeft.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);
        axisLeft.setDrawGridLines(isShowGireLine);
        /*绘制零点线*/
        axisLeft.setDrawZeroLine(true);


        axisLeft.setLabelCount(6);
        axisLeft.setTextColor(mLineChart.getResources().getColor((R.color.black)));
        axisLeft.setTextSize(12);
        axisLeft.setXOffset(5);
        // Picks a horizontal zoom from the label count. Up to 10 labels gives 1x, 11 to 15 gives
        // 1.5x, 16 to 20 gives 2x and more gives 3x. With 18 labels, for example, about half the
        // range is visible and the rest is reached by dragging, since pinch scaling is disabled.
        Matrix matrix = new Matrix();
        if (mTimeList.size() <= 10) {
            matrix.postScale(1f, 1f);
        } else if (mTimeList.size() <= 15) {
            matrix.postScale(1.5f, 1f);
        } else if (mTimeList.size() <= 20) {
            matrix.postScale(2f, 1f);
        } else {
            matrix.postScale(3f, 1f);
        }

        // Applies the zoom matrix to the view port without its own invalidate. The animation that
        // follows redraws the chart.
        mLineChart.getViewPortHandler().refresh(matrix, mLineChart, false);
        mLineChart.animateX(500);
    }


    /**
     * Same styling as configChart, except that the X label count equals the number of labels in
     * mTimeList and an extra 10 units of bottom offset are added.
     */
    public static void configChartmonth(LineChart mLineChart, Boolean isShowGireLine, List<String> mTimeList, float maxy, float miny, boolean isshowLegend) {

        mLineChart.setDrawGridBackground(false);
        /*是否绘制边框*/
        mLineChart.setDrawBorders(false);
        /*设置缩放*/
        mLineChart.setScaleEnabled(false);

        /*设置拖动*/
        mLineChart.setDragEnabled(true);
        mLineChart.setNoDataText("");

        /*关闭右边轴*/
        mLineChart.getDescription().setEnabled(false);
        mLineChart.getAxisRight().setEnabled(false);
        Legend l = mLineChart.getLegend();
        if (isshowLegend) {
            l.setEnabled(true);
            l.setTextColor(Color.BLACK);
            l.setForm(Legend.LegendForm.CIRCLE);    // 设置比例块形状，默认为方形
            l.setHorizontalAlignment(Legend.LegendHorizontalAlignment.CENTER);
            l.setVerticalAlignment(Legend.LegendVerticalAlignment.BOTTOM);
            l.setOrientation(Legend.LegendOrientation.HORIZONTAL);
            l.setYEntrySpace(10);
            l.setFormSize(14);
            l.setTextSize(14f);
            l.setXEntrySpace(10f);
        } else {
            l.setEnabled(false);
        }
        XAxis xAxis = mLineChart.getXAxis();
        /*是否绘制X轴坐标线轴*/
        xAxis.setDrawAxisLine(true);
        xAxis.setAxisLineWidth(5);
        xAxis.setAxisLineColor(Color.parseColor("#4cffffff"));

        /*设置是否隐藏网格线*/
        xAxis.setDrawGridLines(isShowGireLine);
        xAxis.setGridColor(Color.parseColor("#30FFFFFF"));
        /*设置X轴位置*/
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setTextSize(12);
        xAxis.setSpaceMax(0.5f);
        xAxis.setSpaceMin(0.5f);
        xAxis.setYOffset(3);
        xAxis.setValueFormatter(new ValueFormatter() {

            public String getAxisLabel(float value, AxisBase axis) {
                int tins = (int) value;
                if (tins < 0 || tins >= mTimeList.size())
                    return "";
                return mTimeList.get(tins);
            }
        });
        xAxis.setTextColor(mLineChart.getResources().getColor((R.color.black)));
        int count = mTimeList.size();
        xAxis.setLabelCount(count, false);
        xAxis.setGranularity(1);

        YAxis axisLeft = mLineChart.getAxisLeft();
        axisLeft.setAxisMinimum(0);

        axisLeft.setLabelCount(6);
        axisLeft.setDrawAxisLine(isShowGireLine);
        axisLeft.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);
        axisLeft.setDrawGridLines(isShowGireLine);
        /*绘制零点线*/
        axisLeft.setDrawZeroLine(true);
        axisLeft.setTextColor(mLineChart.getResources().getColor((R.color.black)));
        axisLeft.setTextSize(12);
        axisLeft.setXOffset(5);
        Matrix matrix = new Matrix();

        if (mTimeList.size() <= 10) {
            matrix.postScale(1f, 1f);
        } else if (mTimeList.size() <= 15) {
            matrix.postScale(1.5f, 1f);
        } else if (mTimeList.size() <= 20) {
            matrix.postScale(2f, 1f);
        } else {
            matrix.postScale(3f, 1f);
        }
        // The extra bottom margin keeps the X labels from being clipped at the bottom edge.
        mLineChart.setExtraBottomOffset(10f);
        mLineChart.getViewPortHandler().refresh(matrix, mLineChart, false);
        mLineChart.animateX(500);
    }

    /**
     * Attaches the data and redraws, so the styling set earlier by a config method applies to it.
     */
    public static void initData(LineChart mLineChart, LineData lineData) {
        mLineChart.setData(lineData);
        mLineChart.invalidate();
    }

    /**
     * Builds a straight-segment line set with value labels hidden and solid 4.5-radius dots, all
     * in contentColor. The legendColor argument only sets the value text colour.
     */
    public static LineDataSet getLineData(List<Entry> yValues, String title, @ColorInt int legendColor, @ColorInt int contentColor, boolean isShowFillColor) {
        LineDataSet lineDataSet = new LineDataSet(yValues, title);
        lineDataSet.setColor(contentColor);
        lineDataSet.setValueTextColor(legendColor);
        lineDataSet.setMode(LineDataSet.Mode.LINEAR);
        lineDataSet.setDrawValues(false);
        lineDataSet.setDrawCircles(true);
        lineDataSet.setDrawCircleHole(false);
        lineDataSet.setHighlightEnabled(true);
        // Highlighting stays enabled, but its line is transparent, so a selection draws no visible
        // crosshair.
        lineDataSet.setHighLightColor(Color.TRANSPARENT);

        /*判断是否需要设置填充色*/
        if (isShowFillColor) {
            lineDataSet.setDrawFilled(true);
            lineDataSet.setFillColor(contentColor);
        }
        lineDataSet.setCircleColor(contentColor);
        lineDataSet.setCircleRadius(4.5f);
        lineDataSet.setLineWidth(0.8f);


        return lineDataSet;
    }

    /**
     * Identical to getLineData except that the dots have radius 1, for dense or small charts.
     */
    public static LineDataSet getLineDatasmall(List<Entry> yValues, String title, @ColorInt int legendColor, @ColorInt int contentColor, boolean isShowFillColor) {
        LineDataSet lineDataSet = new LineDataSet(yValues, title);
        lineDataSet.setColor(contentColor);
        lineDataSet.setValueTextColor(legendColor);
        lineDataSet.setMode(LineDataSet.Mode.LINEAR);
        lineDataSet.setDrawValues(false);
        lineDataSet.setDrawCircles(true);
        lineDataSet.setDrawCircleHole(false);
        lineDataSet.setHighlightEnabled(true);
        lineDataSet.setHighLightColor(Color.TRANSPARENT);

        /*判断是否需要设置填充色*/
        if (isShowFillColor) {
            lineDataSet.setDrawFilled(true);
            lineDataSet.setFillColor(contentColor);
        }
        lineDataSet.setCircleColor(contentColor);
        lineDataSet.setCircleRadius(1f);
        lineDataSet.setLineWidth(0.8f);


        return lineDataSet;
    }

    /**
     * Builds a bar set with a border width of 5, contentColor as the bar shadow colour and value
     * labels hidden.
     */
    public static BarDataSet getBarDataSet(List<BarEntry> yValues, String title, @ColorInt int legendColor, @ColorInt int contentColor) {
        BarDataSet barDataSet = new BarDataSet(yValues, title);
        barDataSet.setBarBorderWidth(5);
        barDataSet.setBarShadowColor(contentColor);
        barDataSet.setValueTextColor(legendColor);
        barDataSet.setDrawValues(false);
        return barDataSet;
    }

    /**
     * Shared palette of two opaque RGB colours.
     */
    public static final int[] COLORS = new int[]{
            Color.rgb(129, 179, 55),
            Color.rgb(0, 82, 217)
    };

}
