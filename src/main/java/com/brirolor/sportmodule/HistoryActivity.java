/*
 * Lists finished sport records, opens a summary for a tapped record, and lets the user start a new
 * session or deal with one left unfinished. onCreate binds the views, attaches the adapter, then
 * checks a stored restore id and, if one is set, shows a sheet to resume, save or discard that
 * record. onResume reloads the ended records from the data manager. The start button checks that
 * location is on, then shows a popup of sport modes whose chosen index is passed to SportActivity.
 */
package com.brirolor.sportmodule;

import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.brirolor.sportmodule.adapter.SportHistoryAdapter;
import com.brirolor.sportmodule.database.bean.SportDataBean;
import com.brirolor.sportmodule.database.manager.SportDataManagerFactory;
import com.brirolor.sportmodule.observer.SportEndHelper;
import com.brirolor.sportmodule.utils.SportSpUtils;
import com.brirolor.sportmodule.utils.SportUtils;
import com.qmuiteam.qmui.skin.QMUISkinManager;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.qmuiteam.qmui.widget.dialog.QMUIBottomSheet;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.popup.QMUIPopup;
import com.qmuiteam.qmui.widget.popup.QMUIPopups;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 运动记录
 */
public class HistoryActivity extends AppCompatActivity {
    /**
     * Created in onCreate, then refilled by onResume and by the save branch of the restore sheet.
     */
    private SportHistoryAdapter adapter;
    private View mHistoryStartSportTv;
    private ListView historyList;
    /**
     * Holds the popup from the latest showPopup call so its item listener can dismiss it.
     */
    private QMUIPopup mGlobalAction;
    private View historyStatusView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_history);

        // Must run before the views are used below; the fields stay null until it does.
        initViewIds();

        // Gives the placeholder view the exact height of the status bar at full width.
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, QMUIDisplayHelper.getStatusBarHeight(this));
        historyStatusView.setLayoutParams(layoutParams);
        adapter = new SportHistoryAdapter(this);
        historyList.setAdapter(adapter);

        historyList.setOnItemClickListener((parent, view, position, id) -> {
            Intent intent = new Intent(HistoryActivity.this, SportSummaryActivity.class);
            // The tapped row's record id travels as "selectRecordId", so the summary screen loads
            // that record rather than receiving the bean itself.
            intent.putExtra("selectRecordId", ((SportDataBean) adapter.getItem(position)).getId());
            startActivity(intent);
        });

        // -1 is the marker for no unfinished record; the cast works because the default passed in
        // is a Long.
        long restoreSportId = (long) SportSpUtils.getData("share_name_restore_sport_id", -1L);
        if (restoreSportId != -1) {
            // Loaded once, before the sheet is shown; the save branch later changes and saves this
            // same object.
            SportDataBean sportDataBean = SportDataManagerFactory.getInstance().getSportDataManager().query(restoreSportId);
            QMUIBottomSheet bottomSheet = new QMUIBottomSheet.BottomListSheetBuilder(this)
                    .setGravityCenter(true)
                    .setTitle("\u662f\u5426\u6062\u590d\u4e0a\u6b21\u8fd0\u52a8")
                    .setAddCancelBtn(false)
                    //拖动开关
                    .setAllowDrag(false)
                    .setNeedRightMark(false)
                    .setOnSheetItemClickListener((dialog, itemView, position, tag) -> {
                        // The first item resumes: SportActivity gets the id as "restoreDataID",
                        // and the stored keys stay in place.
                        if (position == 0) {
                            Intent intent = new Intent(HistoryActivity.this, SportActivity.class);
                            intent.putExtra("restoreDataID", restoreSportId);
                            startActivity(intent);
                            dialog.setCancelable(true);
                            dialog.dismiss();
                        } else if (position == 1){
                            // Either check alone is enough to block saving, so a distance of 40
                            // with a duration of 600 still lands here.
                            if (sportDataBean.getDistance() < 50 || sportDataBean.getDuration() < 15){//距离或者时长不足
                                QMUIDialog dialog1 = new QMUIDialog.MessageDialogBuilder(HistoryActivity.this)
                                        .setMessage(R.string.sport_can_not_save_msg)
                                        .addAction(R.string.text_end, (dialog12, index) -> {
                                            // Ending deletes the record and clears both keys, so
                                            // the next onCreate reads -1 and shows no sheet.
                                            SportDataManagerFactory.getInstance().getSportDataManager().deleteByKey(restoreSportId);
                                            SportSpUtils.clearShareData("share_name_restore_sport_id");
                                            SportSpUtils.clearShareData("share_name_restore_path_list");
                                            dialog.setCancelable(true);
                                            dialog.dismiss();
                                        })
                                        .addAction(R.string.sport_continue, (dialog13, index) -> {
                                            Intent intent = new Intent(HistoryActivity.this, SportActivity.class);
                                            intent.putExtra("restoreDataID", restoreSportId);
                                            startActivity(intent);
                                            dialog.setCancelable(true);
                                            dialog.dismiss();
                                        })
                                        .create();
                                // Not cancelable, so the user has to pick one of its two actions.
                                dialog1.setCancelable(false);
                                dialog1.show();
                            } else {//停止并保存：结束运动
                                // Marks the record ended before saving it, so queryAllEnd includes
                                // it when the list reloads right after, without waiting for
                                // onResume.
                                sportDataBean.setIsEnd(true);
                                SportDataManagerFactory.getInstance().getSportDataManager().saveOrUpdate(sportDataBean);
                                SportSpUtils.clearShareData("share_name_restore_sport_id");
                                SportSpUtils.clearShareData("share_name_restore_path_list");
                                // Tells SportEndHelper's listeners that a session has ended once
                                // the record has been saved.
                                SportEndHelper.getInstance().notifySportEnd();
                                adapter.updateData(SportDataManagerFactory.getInstance().getSportDataManager().queryAllEnd());
                            }
                        }else {//点击不恢复，数据清空
                            //删除数据库id对应的数据
                            SportDataManagerFactory.getInstance().getSportDataManager().deleteByKey(restoreSportId);
                            // Any other position discards the session and clears the same two keys
                            // as the end action.
                            SportSpUtils.clearShareData("share_name_restore_sport_id");
                            SportSpUtils.clearShareData("share_name_restore_path_list");
                        }
                        // Runs after every branch, including the one that just opened the message
                        // dialog, so the sheet closes while that dialog stays up.
                        dialog.setCancelable(true);
                        dialog.dismiss();
                    })
                    .addItem("\u73b0\u5728\u6062\u590d")
                    .addItem("\u505c\u6b62\u5e76\u4fdd\u5b58")
                    .addItem("\u4e0d\u6062\u590d")
                    .build();
            // Back press and outside taps can't close it, so one of the three items must be
            // chosen.
            bottomSheet.setCancelable(false);
            bottomSheet.show();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A null or empty result leaves the rows the adapter already shows.
        List<SportDataBean> sportDataList = SportDataManagerFactory.getInstance().getSportDataManager().queryAllEnd();
        if (null != sportDataList) {
            if (sportDataList.size() > 0) {
                adapter.updateData(sportDataList);
            }
        }
    }

    /**
     * Bound only to the start button, and the id check keeps it to that view.
     */
    private void click(View v) {
        if (v.getId() == R.id.history_start_sport_tv) {
            // With location on, the mode popup opens. Otherwise a dialog offers to cancel or to
            // open the system location settings.
            if (SportUtils.isLocationOn(this)) {
                showPopup(v);
            } else {
                QMUIDialog dialog = new QMUIDialog.MessageDialogBuilder(this)
                        .setTitle("\u8bf7\u5f00\u542f\u5b9a\u4f4d\u529f\u80fd")
                        .setMessage("\u8bf7\u5148\u6253\u5f00\u5b9a\u4f4d\u529f\u80fd\uff0c\u5426\u5219\u65e0\u6cd5\u8bb0\u5f55\u8fd0\u52a8\u8f68\u8ff9\u3002")
                        .addAction("\u53d6\u6d88", (dialog1, index) -> dialog1.dismiss())
                        .addAction("\u53bb\u8bbe\u7f6e", (dialog1, index) -> {
                            Intent intent = new Intent();
                            intent.setAction(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                            startActivity(intent);
                            dialog1.dismiss();
                        })
                        .create();
                // Only the dialog's actions can close it.
                dialog.setCancelable(false);
                dialog.show();
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * 运动类型弹出选择框
     */
    private void showPopup(View sportV) {
        // The order of these labels sets the mode index: a tap on the third label sends 2 as
        // "sportMode".
        final String[] items = new String[]{"\u5065\u6b65", "\u8dd1\u6b65", "\u9a91\u884c", "\u5ba4\u5185\u8dd1"};
        List<String> listItems = new ArrayList<>();
        Collections.addAll(listItems, items);

        // This local adapter hides the field of the same name, so the history list is not changed
        // here.
        ArrayAdapter adapter = new ArrayAdapter<>(this, R.layout.simple_list_item, listItems);
        AdapterView.OnItemClickListener onItemClickListener = new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent lockIntent = new Intent(HistoryActivity.this, SportActivity.class);
                lockIntent.putExtra("sportMode", position);
                startActivity(lockIntent);
                // Guarded because the listener refers to the field, which is only set once
                // listPopup returns.
                if (null != mGlobalAction) {
                    mGlobalAction.dismiss();
                }
            }
        };
        // A 150 by 300 dp list popup anchored to the start button. The reference is kept so an
        // item tap can close it.
        mGlobalAction = QMUIPopups.listPopup(this,
                QMUIDisplayHelper.dp2px(this, 150),
                QMUIDisplayHelper.dp2px(this, 300),
                adapter,
                onItemClickListener)
                .animStyle(3)
                .preferredDirection(0)
                .shadow(true)
                .edgeProtection(QMUIDisplayHelper.dp2px(this, 10))
                .offsetYIfTop(QMUIDisplayHelper.dp2px(this, 5))
                .skinManager(QMUISkinManager.defaultInstance(this))
                .show(sportV);
    }

    /**
     * Finds the three views and routes the start button's clicks to click.
     */
    private void initViewIds() {
        historyStatusView = findViewById(R.id.history_status_view);
        historyList = findViewById(R.id.history_list);
        mHistoryStartSportTv = findViewById(R.id.history_start_sport_tv);

        mHistoryStartSportTv.setOnClickListener(this::click);
    }
}
