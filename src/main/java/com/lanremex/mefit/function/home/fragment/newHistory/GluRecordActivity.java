/*
 * Shows a user's blood glucose history one calendar month at a time, grouped by day in an
 * expandable list. Readings come either from the local database through GlucoseServiceImpl or from
 * the server through NetWorkManager, depending on localOrCloud. Both paths share one order of
 * steps: pin a Calendar to the first and last day of the month, update the date label and canNext,
 * collect the readings, bucket them by day strings, reverse the groups and hand them to the
 * adapter. The arrow buttons move selectDate by one month and reload, and the right arrow works
 * only while a later month is not in the future.
 */
package com.lanremex.mefit.function.home.fragment.newHistory;

import android.graphics.Color;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brirolor.skin.SkinManager;
import com.brirolor.skin.SkinType;
import com.lanremex.mefit.Constans;
import com.lanremex.mefit.R;
import com.lanremex.mefit.base.activity.BaseActivity;
import com.lanremex.mefit.base.title.TitleBar;
import com.lanremex.mefit.databaseMoudle.glu.GlucoseEntity;
import com.lanremex.mefit.databaseMoudle.glu.GlucoseServiceImpl;
import com.lanremex.mefit.function.home.fragment.newHistory.adapter.GluCloudHistoryAdapter;
import com.lanremex.mefit.function.home.fragment.newHistory.adapter.GluHistoryAdapter;
import com.lanremex.mefit.function.home.fragment.newHistory.bean.ChildGluItem;
import com.lanremex.mefit.function.home.fragment.newHistory.bean.GluCloudItemData;
import com.lanremex.mefit.function.home.fragment.newHistory.bean.GluItemData;
import com.lanremex.mefit.network.NetWorkManager;
import com.lanremex.mefit.network.bean.GlucoseHistoryBean;
import com.lanremex.mefit.network.exception.ApiException;
import com.lanremex.mefit.sharedpreferences.DeviceBean;
import com.lanremex.mefit.sharedpreferences.SharePreferenceDevice;
import com.lanremex.mefit.sharedpreferences.SpUtils;
import com.lanremex.mefit.utils.SignUtils;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;
import com.ys.module.toast.ToastTool;
import com.ys.module.utils.DateUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * Activity screen; init runs once, then each month change re-enters getGluHistory or getMonthDate.
 */
public class GluRecordActivity  extends BaseActivity {

    private GlucoseServiceImpl glucoseService = GlucoseServiceImpl.getInstance();
    /**
     * Title bar, recycler, date label and arrow views are all bound in initViewIds, which init
     * calls before it touches any of them.
     */
    TitleBar tb_title;

    RecyclerView gluRecycler;
    TextView showTimeTv;
    private View mLeftDataIv;
    private View mRightDataIv;
    private GluHistoryAdapter adapter;
    private GluCloudHistoryAdapter cloudAdapter;
    /**
     * Reusable grouping buffers, cleared at the start of every month load before being copied into
     * the adapter's own list.
     */
    private List<GluItemData> gluItemData=new ArrayList<>();
    private List<GluCloudItemData> gluCloudItemData=new ArrayList<>();
    private QMUITipDialog mTipDialog;
    private DeviceBean deviceBean;
    /**
     * Month being shown; it starts at today and moves one month per arrow tap, so only its year
     * and month matter.
     */
    private Date selectDate;

    /**
     * False when the shown month's last day is today or later; it blocks the right arrow so no
     * future month can be opened.
     */
    private boolean canNext=false;
    /**
     * Source switch: 2 uses the server and cloudAdapter, any other value uses the local database
     * and adapter.
     */
    private int localOrCloud=0;
    private String Uid;



    @Override
    protected void beforeContent() {
        super.beforeContent();
        // The light skin gets the light title-bar theme and every other skin the dark one; Android
        // themes must be set before views are inflated, hence this hook.
        if (SkinManager.getInstance().getCurSkinType() == SkinType.SKIN_LIST_LIGHT) {
            setTheme(R.style.RootTheme_Light_TitleBar_Back);
        }else{
            setTheme(R.style.RootTheme_Dark_TitleBar_Back);
        }
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_glu_record;
    }

    @Override
    protected void init() {
        initViewIds();
        tb_title.setTitle(R.string.glu_record_title, SkinManager.getInstance().getCurSkinType()==SkinType.SKIN_LIST_LIGHT?getResources().getColor(com.ys.module.R.color.black):Color.WHITE);
        tb_title.setLeftImage(SkinManager.getInstance().getCurSkinType()==SkinType.SKIN_LIST_LIGHT?R.mipmap.icon_left_arrow_grey:R.mipmap.icon_back);
        tb_title.setTitleBg(SkinManager.getInstance().getCurSkinType()==SkinType.SKIN_LIST_LIGHT? R.color.white:R.color.color_black_5);
        // Loading dialog for the server request; it cannot be cancelled by the user and is
        // dismissed in both the success and error callbacks.
        mTipDialog = new QMUITipDialog.Builder(this)
                .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
                .create();
        mTipDialog.setCancelable(false);
        // The user id is read as a string, with an empty string when none is stored, and scopes
        // the local query.
        this.Uid= String.valueOf(SpUtils.getData("key_user_id",""));
        deviceBean=SharePreferenceDevice.readShareDevice(this);
        selectDate=new Date();
        if(localOrCloud!=2){
            adapter = new GluHistoryAdapter(R.layout.item_history_measure_data);
            gluRecycler.setLayoutManager(new LinearLayoutManager(this));
            gluRecycler.setAdapter(adapter);
            // A null calendar makes getGluHistory load the current month.
            getGluHistory(null);
            adapter.setChildItemClickListener(new GluHistoryAdapter.childItemClickListener() {
                @Override
                public void deleteItem(GluItemData bearItems, int position) {
                    new QMUIDialog.MessageDialogBuilder(GluRecordActivity.this)
                            .setTitle(R.string.hint_text)
                            .setMessage(R.string.sure_delete_this_data)
                            .addAction(R.string.cancenl, (dialog, index) -> dialog.dismiss()
                            )
                            .addAction(R.string.text_confirm, (dialog, index) -> {
                                // Removes the entry only after the user confirms; choosing cancel
                                // just closes the dialog.
                                adapter.deleteUpdate(bearItems, position);
                                ToastTool.showNormalShort(GluRecordActivity.this,R.string.dial_delete_success);
                                dialog.dismiss();
                            })
                            .create().show();

                }
            });
        }else{
            cloudAdapter= new GluCloudHistoryAdapter(R.layout.item_history_measure_data);
            gluRecycler.setLayoutManager(new LinearLayoutManager(this));
            gluRecycler.setAdapter(cloudAdapter);
            getMonthDate(null);
            cloudAdapter.setChildItemClickListener(new GluCloudHistoryAdapter.childItemClickListener() {
                @Override
                public void deleteItem(GluCloudItemData bearItems, int position) {
                    new QMUIDialog.MessageDialogBuilder(GluRecordActivity.this)
                            .setTitle(R.string.hint_text)
                            .setMessage(R.string.sure_delete_this_data)
                            .addAction(R.string.cancenl, (dialog, index) -> dialog.dismiss()
                            )
                            .addAction(R.string.text_confirm, (dialog, index) -> {
                                cloudAdapter.deleteUpdate(bearItems, position);
                                ToastTool.showNormalShort(GluRecordActivity.this,R.string.dial_delete_success);
                                dialog.dismiss();
                            })
                            .create().show();

                }
            });
        }
    }

    void onClick(View view){
        final int id = view.getId();
        if (id == R.id.left_data_iv) {
            setDate(false);
        } else if (id == R.id.right_data_iv) {
            if (canNext) {
                setDate(true);
            }
        }
    }
    /**
     * Shifts selectDate by one month forward or back and reloads; the fresh Calendar is handed on
     * and changed there, so selectDate itself keeps today's day of month.
     */
    private void setDate(boolean isNext){
        Calendar calendar=Calendar.getInstance();
        calendar.setTime(selectDate);
        int type=Calendar.MONTH;
        calendar.add(type,isNext?1:-1);
        selectDate=calendar.getTime();
        if(localOrCloud!=2){
            getGluHistory(calendar);
        }else{
            getMonthDate(calendar);
        }
    }

    /***
     * 获取数据
     * @param c
     */
    private void getGluHistory(Calendar c){
        if(null==c){
            c= Calendar.getInstance();
        }
        // Jumping to day 1 first makes the start date, the days list and the month label all refer
        // to the same month, whatever day c held.
        c.set(Calendar.DAY_OF_MONTH, 1);
        String starTime=DateUtils.YYYY_MM_DD_DATA.format(c.getTime());
        List<String> days=HistoryGluActivity.getMonthDays( c);
        String showTimeStr=DateUtils.yyyyMMSmp.format(c.getTime());
        // c now sits on the month's last day, e.g. the 29th for February of a leap year, which
        // gives the end of the query range.
        c.set(Calendar.DAY_OF_MONTH,c.getActualMaximum(Calendar.DAY_OF_MONTH));
        String endTime=DateUtils.YYYY_MM_DD_DATA.format(c.getTime());
        showTimeTv.setText(showTimeStr.replace("-","/"));
        // Example: viewing March while today is March 10 puts c at March 31, which is after now,
        // so canNext becomes false; viewing February puts c at Feb 28 or 29, before now, so
        // canNext becomes true.
        if (DateUtils.isAfterOrSame(c,Calendar.getInstance())){
            canNext=false;
        }else{
            canNext=true;
        }
        List<GlucoseEntity> listdata=glucoseService.listGluListBetween(starTime,endTime,Uid);
        gluItemData.clear();
        if(null!=listdata&&listdata.size()>0){
            // For each day string, every reading whose date string matches it is collected, and
            // days without readings get no group.
            for(int i=0;i<days.size();i++){
                List<GlucoseEntity> childitem=new ArrayList<>();
                for(GlucoseEntity data:listdata){
                    if(days.get(i).equals(data.getDateStr())){
                        childitem.add(data);
                    }
                }
                if(childitem.size()>0){
                    gluItemData.add(new GluItemData(days.get(i),childitem));
                }
            }
            // Groups come out in the reverse of the order of days, and the first of them is
            // expanded.
            Collections.reverse(gluItemData);
            adapter.getData().clear();
            adapter.getData().addAll(gluItemData);
            adapter.getData().get(0).setExpand(true);
            adapter.notifyDataSetChanged();
        }else{
            // An empty or null result clears the list so the previous month's rows do not stay on
            // screen.
            adapter.getData().clear();
            adapter.notifyDataSetChanged();
        }
    }


    /**
     * Cloud twin of getGluHistory; the caller's calendar is set to day 1 here, because
     * getMonthDate left it on the last day.
     */
    private void getGluCloudDay(List<GlucoseHistoryBean.DataBean> listdata, Calendar c){
        c.set(Calendar.DAY_OF_MONTH, 1);
        String starTime=DateUtils.YYYY_MM_DD_DATA.format(c.getTime());
        List<String> days=HistoryGluActivity.getMonthDays( c);
        String showTimeStr=DateUtils.yyyyMMSmp.format(c.getTime());
        c.set(Calendar.DAY_OF_MONTH,c.getActualMaximum(Calendar.DAY_OF_MONTH));
        String endTime=DateUtils.YYYY_MM_DD_DATA.format(c.getTime());
        showTimeTv.setText(showTimeStr.replace("-","/"));
        if (DateUtils.isAfterOrSame(c,Calendar.getInstance())){
            canNext=false;
        }else{
            canNext=true;
        }
        gluCloudItemData.clear();
        if(null!=listdata&&listdata.size()>0){
            for(int i=0;i<days.size();i++){
                List<ChildGluItem> childitem=new ArrayList<>();
                for(GlucoseHistoryBean.DataBean data:listdata){
                    Date date=new Date();
                    // insertTime is in seconds, so it is multiplied by 1000L to get milliseconds
                    // before it is formatted into a day string.
                    date.setTime(data.getInsertTime()*1000L);
                    if(days.get(i).equals(DateUtils.YYYY_MM_DD_SHOW.format(date) )){
                        // Each server record is turned into a ChildGluItem carrying its id, time,
                        // period and glucose value.
                        childitem.add(new ChildGluItem(data.getId(),
                                data.getInsertTime(),
                                data.getPeriod(),
                                data.getGlu()));
                    }
                }
                if(childitem.size()>0){
                    gluCloudItemData.add(new GluCloudItemData(days.get(i),childitem));
                }
            }
            Collections.reverse(gluCloudItemData);
            cloudAdapter.getData().clear();
            cloudAdapter.getData().addAll(gluCloudItemData);
            cloudAdapter.getData().get(0).setExpand(true);
            cloudAdapter.notifyDataSetChanged();
        }else{
            cloudAdapter.getData().clear();
            cloudAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Parses a compact 14-digit timestamp in the device's default time zone; a new formatter per
     * call is needed because SimpleDateFormat keeps state during parsing.
     */
    public static Date getDateTime(String datetime) throws ParseException {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmss");
        Date date = sdf.parse(datetime);
        return date;
    }

    private void getMonthDate(Calendar calendar){
        if(calendar==null){
            calendar=Calendar.getInstance();
        }

        calendar.set(Calendar.DAY_OF_MONTH, 1);
        // The month's first day at 00:00:00 and its last day at 23:59:59 are built as text, and
        // dashes are removed later so the strings fit the yyyyMMddHHmmss pattern.
        String mMonthStartTime = DateUtils.YYYY_MM_DD_DATA.format(calendar.getTime())+"000000";
        calendar.set(Calendar.DAY_OF_MONTH, calendar.getActualMaximum(Calendar.DAY_OF_MONTH));
        String mMonthEndTime = DateUtils.YYYY_MM_DD_DATA.format(calendar.getTime())+"235959";
        Date startDate = null;
        Date endDate=null;
        try {
            startDate=getDateTime(mMonthStartTime.replace("-",""));
            String endstr=mMonthEndTime.replace("-","");
            endDate=getDateTime(endstr);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // Millisecond times are turned into whole seconds for the server range; the calendar is
        // passed on still set to the last day.
        getGluCloudHistory(Integer.parseInt(String.valueOf(startDate.getTime()/1000)),Integer.parseInt(String.valueOf(endDate.getTime()/1000)),calendar);
    }

    private void getGluCloudHistory(int stime,int etime,Calendar calendar){
        mTipDialog.show();
        Map<String, String> queryMap = Constans.getPubQueryMap();
        queryMap.put("start_time", String.valueOf(stime));
        queryMap.put("end_time",String.valueOf(etime));
        // Only the first page of up to 50 records is requested for the month.
        queryMap.put("limit","50");
        queryMap.put("page","1");
        // The sign is computed from the map as it stands, so it has to be added after every other
        // query parameter.
        queryMap.put("sign", SignUtils.getSign(queryMap,true));
        NetWorkManager.toSubscribe(NetWorkManager.getRequest().getHealthGluGetHistory(queryMap),o -> {
            mTipDialog.dismiss();
            GlucoseHistoryBean res= o;
            if(null!=res){
                // A null response leaves the list as it was; otherwise the records are grouped for
                // the month held by calendar.
                getGluCloudDay(res.getData(),calendar);
            }
        }, error -> {
            mTipDialog.dismiss();
            ApiException ex = (ApiException) error;
            // Error code 1002 gets the generic network-error text, and other errors show the
            // server's display message.
            if(ex.getCode().equals("1002")){
                ToastTool.showNormalLong(this,R.string.net_error);
            }else{
                ToastTool.showNormalLong(this,ex.getDisplayMessage());
            }
            Log.e("gluHistoryBean","===="+error.toString());
        });
    }

    private void initViewIds(){
        tb_title=findViewById(R.id.tb_title);
        gluRecycler=findViewById(R.id.history_glu_recycler);
        showTimeTv = findViewById(R.id.hr_show_date_time_tv);
        mLeftDataIv = findViewById(R.id.left_data_iv);
        mRightDataIv = findViewById(R.id.right_data_iv);
        // Both arrows go through onClick, which tells them apart by view id.
        mLeftDataIv.setOnClickListener(view -> onClick(view));
        mRightDataIv.setOnClickListener(view -> onClick(view));
    }

}
