/*
 * Shows one day's sleep as a pie chart with hour/minute totals and percentage labels. The shown
 * date is kept only as text in tvDate: updateDate parses it, moves it by dateIndex days, writes it
 * back and loads that day's record from the sleep service. The arrows set dateIndex to -1 or 1,
 * and the calendar writes the picked date and sets it to 0, so each step is relative to the date
 * on screen. When a record's stored totals are all zero, the totals are rebuilt from its
 * per-segment JSON details.
 */
package com.lanremex.mefit.function.home.fragment.newHistory;

import android.graphics.Color;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.formatter.PercentFormatter;
import com.google.gson.reflect.TypeToken;
import com.brirolor.skin.SkinManager;
import com.brirolor.skin.SkinType;
import com.lanremex.mefit.R;
import com.lanremex.mefit.base.activity.BaseActivity;
import com.lanremex.mefit.base.title.TitleBar;
import com.lanremex.mefit.databaseMoudle.sleep.DayMinuteSleepEntity;
import com.lanremex.mefit.databaseMoudle.sleep.DaySleepEntity;
import com.lanremex.mefit.databaseMoudle.sleep.SleepServiceImpl;
import com.lanremex.mefit.utils.JsonUtils;
import com.lanremex.mefit.view.calendar.MyCalendarView;
import com.ys.module.log.LogUtils;
import com.ys.module.utils.DateUtils;

import java.lang.reflect.Type;
import java.text.DecimalFormat;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class HistoryOfSleepActivity extends BaseActivity implements MyCalendarView.OnDateSelectListener {

  TitleBar tb_title;
  /**
   * False while today is shown, which blocks the forward arrow; recomputed on every updateDate.
   */
  private boolean canNext = false;
  private SleepServiceImpl sleepService = SleepServiceImpl.getInstance();
  /**
   * Day offset applied by the next updateDate: the intent's "dayIndex" at start, then -1, 1 or 0.
   * It is never reset after use, so it must be set before each updateDate call.
   */
  private int dateIndex = 0;
  TextView tvDate;
  PieChart pieSleep;
  /**
   * Pattern "0" prints whole numbers, so a ratio of 33.33 shows as "33".
   */
  private DecimalFormat mFormat = new DecimalFormat("0");
  TextView
      tvTotalSleepTime,
      tvTotalAwakeTime,
      tvDeepTime,
      tvLightTime,
      lightPercentTv,
      deepPercentTv,
      awakePercentTv;
  MyCalendarView mCalendarView;
  private View mLeftDataIv, mRightDataIv, mShowDateTimeTv;

  @Override
  protected void beforeContent() {
    super.beforeContent();
    // 设置主题
    if (SkinManager.getInstance().getCurSkinType() == SkinType.SKIN_LIST_LIGHT) {
      setTheme(R.style.AppTheme_Light);
    } else {
      setTheme(R.style.AppTheme_Dark);
    }
  }

  @Override
  protected int setLayoutId() {
    return R.layout.activity_history_of_sleep;
  }

  @Override
  protected void init() {
    initViewIds();

    tb_title.setTitle(R.string.home_tab_sleep, ContextCompat.getColor(this, com.ys.module.R.color.black));
    tb_title.setTitleBg(R.color.trans);
    tb_title.setLeftImage(R.mipmap.icon_title_back_light);
    view.setBackgroundColor(ContextCompat.getColor(this, com.brirolor.skin.R.color.color_bg_tab));
    initPieChart();
    dateIndex = getIntent().getIntExtra("dayIndex", 0);
    // Seeding tvDate with today makes the first updateDate count the intent's dayIndex from today;
    // for example, dayIndex -2 shows the day two days ago.
    tvDate.setText(DateUtils.YYYY_MM_DD_SHOW.format(new Date()));
    updateDate();
    mCalendarView.setOnDateSelectListener(this);
  }

  private void initPieChart() {
    pieSleep.setNoDataText(getString(R.string.no_sleep_data));
    pieSleep.setNoDataTextColor(Color.BLACK);
    pieSleep.setHoleRadius(40f); // 半径,占饼图比例
    pieSleep.setTransparentCircleRadius(0f);
    pieSleep.setRotationEnabled(false);
    pieSleep.setHighlightPerTapEnabled(false);
    pieSleep.setUsePercentValues(false); // 是否显示成百分比
    pieSleep.setDrawEntryLabels(false);
    pieSleep.getDescription().setEnabled(false);
    // 隐藏右下角的图标设定
    pieSleep.getLegend().setEnabled(false);
  }

  /**
   * Left always steps back one day. Right steps forward only while canNext is true. The date text
   * opens the calendar, which reports back through onDateSelect.
   */
  void click(View v) {
    int id = v.getId();
    if (id == R.id.left_data_iv) {
      dateIndex = -1;
      updateDate();
    } else if (id == R.id.right_data_iv) {
      if (canNext) {
        dateIndex = 1;
        updateDate();
      }
    } else if (id == R.id.show_date_time_tv) {
      mCalendarView.showView();
    }
  }

  /**
   * Reads the date from tvDate, so the text must stay in the YYYY_MM_DD_SHOW format.
   */
  private void updateDate() {
    long time = 0;
    try {
      time = DateUtils.YYYY_MM_DD_SHOW.parse(tvDate.getText().toString()).getTime();
    } catch (ParseException e) {
      e.printStackTrace();
    }
    Date afterDate;
    // If parsing failed, time stays 0 and the offset is applied to the current date instead.
    if (time != 0) {
      afterDate = DateUtils.getTheDayAfterDate(new Date(time), dateIndex);
    } else {
      afterDate = DateUtils.getTheDayAfterDate(new Date(), dateIndex);
    }
    String dateStr = DateUtils.YYYY_MM_DD_SHOW.format(afterDate);
    tvDate.setText(dateStr);
    // Compares formatted day strings, so the time of day does not affect the check.
    canNext = !dateStr.equals(DateUtils.YYYY_MM_DD_SHOW.format(new Date()));
    // Clearing first means a day with no usable data shows the chart's no-data text instead of the
    // previous day's pie, because emptySleepData sets no chart data.
    pieSleep.clear();
    DaySleepEntity data =
        sleepService.getDaySleepData(DateUtils.YYYY_MM_DD_DATA.format(afterDate));
    if (data == null) {
      emptySleepData();
    } else if (data.getAwake() == 0 && data.getLight() == 0 && data.getDeep() == 0) {
      // todo 是否有数据
      Type typeOfT = new TypeToken<List<DayMinuteSleepEntity>>() {}.getType();
      List<DayMinuteSleepEntity> list =
          JsonUtils.fromJson(data.getJsonDetails(), typeOfT);
      // Fewer than six segments, including a null or empty list, count as no data.
      if (list == null || list.size() <= 0 || list.size() < 6) {
        // todo 无有效数据
        emptySleepData();
      } else {
        // todo 有数据
        List<DayMinuteSleepEntity> tempList = new ArrayList<>();
        tempList.addAll(list);
        DaySleepEntity e = new DaySleepEntity();
        for (int j = 0; j < tempList.size(); j++) {
          DayMinuteSleepEntity sleepEntity = tempList.get(j);
          // Mode 1 adds to deep, mode 2 to light, and any other mode to awake. For example,
          // segments (1,30), (2,45), (1,20) give deep 50 and light 45.
          if (sleepEntity.getMode() == 1) {
            e.setDeep(e.getDeep() + sleepEntity.getTimeOffset());
          } else if (sleepEntity.getMode() == 2) {
            e.setLight(e.getLight() + sleepEntity.getTimeOffset());
          } else {
            e.setAwake(e.getAwake() + sleepEntity.getTimeOffset());
          }
        }
        updateSleepData(e);
        // The total includes awake time, so the three percentages share one base and the total
        // sleep label also counts awake minutes.
        int allSleep = e.getDeep() + e.getLight() + e.getAwake();
        deepPercentTv.setText(getPercent(e.getDeep(), allSleep));
        lightPercentTv.setText(getPercent(e.getLight(), allSleep));
        awakePercentTv.setText(getPercent(e.getAwake(), allSleep));
        tvTotalSleepTime.setText(setStringStyle(getStringByHm(e.getDeep() + e.getLight() + e.getAwake())));
        tvTotalAwakeTime.setText(getStringByHm(e.getAwake()));
        tvDeepTime.setText(getStringByHm(e.getDeep()));
        tvLightTime.setText(getStringByHm(e.getLight()));
      }
    } else {
      LogUtils.e("=======有睡眠数据===>" + JsonUtils.toJson(data));
      // Stored totals are used as they are, with the same labels as the rebuilt branch.
      updateSleepData(data);
      tvTotalSleepTime.setText(setStringStyle(getStringByHm(data.getDeep() + data.getLight() + data.getAwake())));
      tvTotalAwakeTime.setText(getStringByHm(data.getAwake()));
      tvDeepTime.setText(getStringByHm(data.getDeep()));
      tvLightTime.setText(getStringByHm(data.getLight()));
      int allSleep = data.getDeep() + data.getLight() + data.getAwake();
      deepPercentTv.setText(getPercent(data.getDeep(), allSleep));
      lightPercentTv.setText(getPercent(data.getLight(), allSleep));
      awakePercentTv.setText(getPercent(data.getAwake(), allSleep));
    }
  }

  /**
   * Expects getStringByHm output with a two-digit hour: characters 0-1 are the hours and 3-4 are
   * the minutes. For "07H05M" it builds "07" + hour unit + "05" + minute unit.
   */
  private SpannableString setStringStyle(String hmStr) {
    String h = hmStr.substring(0, 2);
    String m = hmStr.substring(3, 5);
    String hStr = getString(R.string.hour);
    String mStr = getString(R.string.minute);
    String txt = h + hStr + m + mStr;
    SpannableString sb = new SpannableString(txt);
    int hStart = h.length();
    int hEnd = hStart + hStr.length();

    // Only the unit words are restyled: 18 dp (the true flag means dip units) and black. The
    // digits keep the view's own style.
    sb.setSpan(new AbsoluteSizeSpan(18, true), hStart, hEnd, 0);
    sb.setSpan(new ForegroundColorSpan(Color.BLACK), hStart, hEnd, 0);

    // The minute unit starts after the hour digits, the hour unit and the minute digits. For
    // "07H05M", with one-character units, it starts at 2+1+2 = 5.
    int mStart = hStart + hStr.length() + m.length();
    int mEnd = mStart + mStr.length();
    sb.setSpan(new AbsoluteSizeSpan(18, true), mStart, mEnd, 0);
    sb.setSpan(new ForegroundColorSpan(Color.BLACK), mStart, mEnd, 0);
    return sb;
  }

  /**
   * Builds three slices in fixed order: deep, light, then awake.
   */
  private void updateSleepData(DaySleepEntity sleepData) {
    int deep = sleepData.getDeep();
    int light = sleepData.getLight();
    int awake = sleepData.getAwake();

    List<PieEntry> entries = new ArrayList<>();
    entries.add(new PieEntry(deep, getString(R.string.data_show_deep)));
    entries.add(new PieEntry(light, getString(R.string.data_show_light)));
    entries.add(new PieEntry(awake, getString(R.string.data_show_awake)));

    PieDataSet set = new PieDataSet(entries, "");

    ArrayList<Integer> colors = new ArrayList<>();
    set.setSliceSpace(1f);
    // 隐藏掉数值
    set.setDrawValues(false);
    set.setValueLineColor(Color.WHITE);
    set.setYValuePosition(PieDataSet.ValuePosition.OUTSIDE_SLICE);
    // 添加颜色到数据集
    colors.add(Color.parseColor("#A67BFF"));
    colors.add(Color.parseColor("#CAB0FF"));
    colors.add(Color.parseColor("#FFB36D"));

    // 设置颜色
    set.setColors(colors);
    PieData data = new PieData(set);
    data.setValueFormatter(new PercentFormatter(pieSleep));
    pieSleep.setData(data);
    // Animates the chart over 500 ms on each date change.
    pieSleep.animateY(500);
  }

  /**
   * Converts minutes to "HHHmmM". For example, 125 gives "02H05M". The value 0xffff is shown as
   * zero.
   */
  String getStringByHm(int data) {
    if (data == 0xffff) {
      data = 0;
    }
    return String.format("%02dH%02dM", data / 60, data % 60);
  }

  /**
   * Uses float division. For example, 50 of 150 gives 33.33, printed as "33%".
   */
  String getPercent(float dd, float allDuring) {
    return mFormat.format((dd / allDuring) * 100) + "%";
  }

  // 初始化数据
  private void emptySleepData() {
    tvTotalSleepTime.setText(setStringStyle(getStringByHm(0)));
    tvTotalAwakeTime.setText(getStringByHm(0));
    tvDeepTime.setText(getStringByHm(0));
    tvLightTime.setText(getStringByHm(0));
    deepPercentTv.setText("0%");
    lightPercentTv.setText("0%");
    awakePercentTv.setText("0%");
  }

  @Override
  public void onDateSelect(String date) {
    tvDate.setText(date);
    dateIndex = 0;
    updateDate();
  }

  /**
   * Must run before anything touches the views. show_date_time_tv is looked up twice, as tvDate
   * for its text and as mShowDateTimeTv for clicks.
   */
  private void initViewIds() {
    tb_title = findViewById(R.id.tb_title);
    tvDate = findViewById(R.id.show_date_time_tv);
    pieSleep = findViewById(R.id.history_sleep_pie);
    tvTotalSleepTime = findViewById(R.id.total_sleep_time_tv);
    tvTotalAwakeTime = findViewById(R.id.total_wwakw_time_tv);
    tvDeepTime = findViewById(R.id.sleep_deep_time_tv);
    tvLightTime = findViewById(R.id.sleep_light_time_tv);
    lightPercentTv = findViewById(R.id.light_tv);
    deepPercentTv = findViewById(R.id.deep_tv);
    awakePercentTv = findViewById(R.id.awake_tv);
    mCalendarView = findViewById(R.id.sleep_calendar_view);
    mLeftDataIv = findViewById(R.id.left_data_iv);
    mRightDataIv = findViewById(R.id.right_data_iv);
    mShowDateTimeTv = findViewById(R.id.show_date_time_tv);
    // All three views go to the one click method, which tells them apart by view id.
    mLeftDataIv.setOnClickListener(v -> click(v));
    mRightDataIv.setOnClickListener(v -> click(v));
    mShowDateTimeTv.setOnClickListener(v -> click(v));
  }
}
