/*
 * Shows the points task screen. It fetches the task list from the server and fills in the reward
 * amount and the button state for task ids 1 to 7. It counts completed tasks in two groups: novice
 * (ids 1 and 2) and daily (ids 3 to 7). A button click either claims the reward through
 * postTaskFinish, when AppConfig reports the task finished, or records the task as started with
 * setTask(id, "0") and opens the screen where the task is done. Every click sets isLoadList, so
 * coming back to this screen triggers a fresh fetch in onResume.
 */
package com.lanremex.mefit.function.points.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.core.content.ContextCompat;

import com.lanremex.mefit.AppConfig;
import com.lanremex.mefit.Constans;
import com.lanremex.mefit.R;
import com.lanremex.mefit.base.activity.BaseActivity;
import com.lanremex.mefit.base.title.TitleBar;
import com.lanremex.mefit.function.dial.activity.OnlineDialActivity;
import com.lanremex.mefit.function.dial.activity.WatchFaceEditActivity;
import com.lanremex.mefit.function.home.activity.BpMeasureActivity;
import com.lanremex.mefit.function.home.activity.HrMeasureActivity;
import com.lanremex.mefit.function.home.activity.MainActivity;
import com.lanremex.mefit.function.userinfo.activity.UserInfoActivity;
import com.lanremex.mefit.network.NetWorkManager;
import com.lanremex.mefit.network.bean.TaskListBean;
import com.lanremex.mefit.network.request.RequestUtils;
import com.lanremex.mefit.utils.DialogUtils;
import com.lanremex.mefit.utils.SignUtils;
import com.qmuiteam.qmui.widget.QMUIEmptyView;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;
import com.ys.module.toast.ToastTool;

import java.util.Map;

public class PointsMissionActivity extends BaseActivity {

    /**
     * Labels that show each task's reward as "+N".
     */
    TextView firstVideoAwardTv;
    TextView completeProfileAwardTv;
    TextView watchVideoAwardTv;
    TextView exchangeDialAwardTv;
    TextView diyDialAwardTv;
    TextView keepWorkoutAwardTv;
    TextView realtimeTestAwardTv;

    /**
     * Action buttons, one per task id; their text, alpha and clickability carry the task state.
     */
    TextView firstVideoGoTv;
    TextView completeProfileGoTv;
    TextView videoGoTv;
    TextView exchangeDialGoTv;
    TextView diyDialGoTv;
    TextView keepWorkoutGoTv;
    TextView realtimeTestGoTv;

    TitleBar titleBar;
    /**
     * Starts true and is cleared only when a non-empty list arrives, so onResume keeps refetching
     * until one does. onClick sets it back to true so that returning from a task screen refreshes
     * the list.
     */
    private boolean isLoadList = true;
    TextView noviceTaskNumTv;
    TextView dailyTaskNumTv;
    private QMUITipDialog mTipDialog;
    /**
     * Both counters are reset on every successful non-empty fetch and incremented locally when a
     * reward is claimed; they feed the "(n/2)" labels.
     */
    private int newUserTaskComplete = 0;
    private int dailyTaskComplete = 0;
    LinearLayout newUserLl;
    QMUIEmptyView emptyView;
    /**
     * These hold the same views as the go buttons above and are used only to attach click
     * listeners.
     */
    private View mPointsMissionFirstVideoGoTv;
    private View mPointsMissionCompleteProfileGoTv;
    private View mPointsMissionVideoGoTv;
    private View mPointsMissionExchangeDialGoTv;
    private View mPointsMissionDiyDialGoTv;
    private View mPointsMissionKeepWorkoutGoTv;
    private View mPointsMissionRealtimeTestGoTv;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_points_mission;
    }

    @Override
    protected void init() {
        /**设置状态栏文字颜色及图标为暗色*/
        View decor = getWindow().getDecorView();
        // SYSTEM_UI_FLAG_LIGHT_STATUS_BAR exists from API 23, so older devices keep the default
        // status bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            decor.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
        // Must run before anything below, because every view field is null until it is bound here.
        initViewIds();

        view.setBackgroundColor(Color.WHITE);
        titleBar.setLeftBtnText(R.string.text_points_mission, Color.BLACK);
        titleBar.setLeftImage(R.mipmap.icon_left_arrow_grey);
        titleBar.setTitleBg(R.color.white);
        mTipDialog = new QMUITipDialog.Builder(this)
                .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
                .create();
        // Puts the empty view into its loading state; it is hidden only after a non-empty list has
        // been rendered.
        emptyView.show(true);
        getMissionList();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (isLoadList) {
            getMissionList();
        }
    }

    private void getMissionList() {
        Map<String, String> map = Constans.getPubQueryMap();
        // The signature is computed over the public query map before "sign" is added, so the sign
        // entry never signs itself.
        String sign = SignUtils.getSign(map, true);
        map.put("sign", sign);

        NetWorkManager.toSubscribe(NetWorkManager.getRequest().getTaskList(map), data -> {
            // A null or empty response changes nothing: the loading state stays visible and
            // isLoadList stays true, so the next onResume retries.
            if (data != null && data.size() > 0) {
                newUserTaskComplete = 0;
                dailyTaskComplete = 0;
                isLoadList = false;

                for (TaskListBean item : data
                ) {
                    switch (item.getTaskId()) {
                        case 1:
                            // The reward string is parsed as a float and truncated toward zero, so
                            // "10.5" shows as "+10".
                            firstVideoAwardTv.setText("+" + (int) Float.parseFloat( item.getRewardCash()));
                            if (item.getIsFinish() == 1) {
                                newUserTaskComplete++;
                                setCompleteState(firstVideoGoTv);
                                // continue goes straight to the next item, so the local claim and
                                // receive checks below never touch a task the server already marks
                                // complete.
                                continue;
                            }
                            // If AppConfig reports task 1 finished, the button switches to the
                            // claim label. Otherwise, if AppConfig holds a receive record for task
                            // "3", the button is dimmed to half opacity and made unclickable.
                            if (AppConfig.getInstance().isTaskFinish("1")) {
                                setFinishState(firstVideoGoTv);

                            } else if (AppConfig.getInstance().isTaskReceive("3")) {
                                firstVideoGoTv.setAlpha(0.5f);
                                firstVideoGoTv.setClickable(false);
                            }

                            break;
                        case 2:
                            completeProfileAwardTv.setText("+" + ((int) Float.parseFloat( item.getRewardCash())));
                            if (item.getIsFinish() == 1) {
                                newUserTaskComplete++;
                                setCompleteState(completeProfileGoTv);
                                continue;
                            }
                            if (AppConfig.getInstance().isTaskFinish("2")) {
                                setFinishState(completeProfileGoTv);
                            }

                            break;
                        case 3:
                            watchVideoAwardTv.setText("+" + (int) Float.parseFloat( item.getRewardCash()));
                            if (item.getIsFinish() == 1) {
                                dailyTaskComplete++;
                                setCompleteState(videoGoTv);
                                continue;
                            }
                            if (AppConfig.getInstance().isTaskFinish("3")) {
                                setFinishState(videoGoTv);
                            } else if (AppConfig.getInstance().isTaskReceive("1")) {
                                videoGoTv.setAlpha(0.5f);
                                videoGoTv.setClickable(false);
                            }

                            break;
                        case 4:
                            exchangeDialAwardTv.setText("+" + (int) Float.parseFloat( item.getRewardCash()));
                            if (item.getIsFinish() == 1) {
                                dailyTaskComplete++;
                                setCompleteState(exchangeDialGoTv);
                                continue;
                            }
                            if (AppConfig.getInstance().isTaskFinish("4")) {
                                setFinishState(exchangeDialGoTv);
                            }
                            break;
                        case 5:
                            diyDialAwardTv.setText("+" + (int) Float.parseFloat( item.getRewardCash()));
                            if (item.getIsFinish() == 1) {
                                dailyTaskComplete++;
                                setCompleteState(diyDialGoTv);
                                continue;
                            }
                            if (AppConfig.getInstance().isTaskFinish("5")) {
                                setFinishState(diyDialGoTv);
                            }
                            break;
                        case 6:
                            keepWorkoutAwardTv.setText("+" + (int) Float.parseFloat( item.getRewardCash()));
                            if (item.getIsFinish() == 1) {
                                dailyTaskComplete++;
                                setCompleteState(keepWorkoutGoTv);
                                continue;
                            }
                            if (AppConfig.getInstance().isTaskFinish("6")) {
                                setFinishState(keepWorkoutGoTv);
                            }
                            break;
                        case 7:
                            realtimeTestAwardTv.setText("+" + (int) Float.parseFloat( item.getRewardCash()));
                            if (item.getIsFinish() == 1) {
                                dailyTaskComplete++;
                                setCompleteState(realtimeTestGoTv);
                                continue;
                            }
                            if (AppConfig.getInstance().isTaskFinish("7")) {
                                setFinishState(realtimeTestGoTv);
                            }
                            break;

                    }
                }
                // Both groups are shown as "(n/2)". For example, with tasks 1 and 2 finished on
                // the server, newUserTaskComplete is 2, the label reads "(2/2)" and the novice
                // section is hidden.
                noviceTaskNumTv.setText("(" + newUserTaskComplete + "/2)");
                dailyTaskNumTv.setText("(" + dailyTaskComplete + "/2)");
                // Nothing here restores alpha, clickability or text, so button states set by
                // earlier fetches stay in place.
                if (newUserTaskComplete == 2) {
                    newUserLl.setVisibility(View.GONE);
                }
                emptyView.hide();
            }
        }, throwable -> {
            // On failure the empty view switches to an error state with a retry button. The retry
            // button shows loading again and repeats the whole request.
            ToastTool.showNormalShort(this, R.string.load_more_fail);
            emptyView.show(false, getString(R.string.load_more_fail), null,
                    getString(R.string.text_click_retry), v -> {
                        emptyView.show(true);
                        getMissionList();

                    });
        });

    }

    /**
     * Each branch follows one rule. If AppConfig says the task is finished, the reward is claimed.
     * Otherwise the task is recorded as "0" and the user is sent to the screen where the task is
     * done.
     */
    void onClick(View view) {
        isLoadList = true;
        switch (view.getId()) {
            case R.id.points_mission_first_video_go_tv:
                if (AppConfig.getInstance().isTaskFinish("1")) {
                    //直接获取奖励
                    postTaskFinish("1");

                } else {
                    // goMyPointsPage also finishes this activity, so the list is rebuilt by a new
                    // instance.
                    AppConfig.getInstance().setTask("1", "0");
                    //任务完成页面
                    goMyPointsPage();
                }
                break;

            case R.id.points_mission_complete_profile_go_tv:

                if (AppConfig.getInstance().isTaskFinish("2")) {
                    //直接获取奖励
                    postTaskFinish("2");

                } else {
                    AppConfig.getInstance().setTask("2", "0");
                    showActivity(UserInfoActivity.class);
                }
                break;

            case R.id.points_mission_video_go_tv:

                if (AppConfig.getInstance().isTaskFinish("3")) {
                    //直接获取奖励
                    postTaskFinish("3");

                } else {
                    AppConfig.getInstance().setTask("3", "0");
                    //任务完成页面
                    goMyPointsPage();
                }
                break;
            case R.id.points_mission_exchange_dial_go_tv:

                if (AppConfig.getInstance().isTaskFinish("4")) {
                    //直接获取奖励
                    postTaskFinish("4");

                } else {
                    // When isConnect() or isSync() is false, nothing is recorded and no screen
                    // opens, so the click has no visible effect here.
                    if (isConnect() && isSync()) {
                        AppConfig.getInstance().setTask("4", "0");
                        showActivity(OnlineDialActivity.class);
                    }
                }
                break;
            case R.id.points_mission_diy_dial_go_tv:

                if (AppConfig.getInstance().isTaskFinish("5")) {
                    //直接获取奖励
                    postTaskFinish("5");

                } else {
                    // The DIY dial task uses the same connection and sync guard as the dial
                    // exchange task.
                    if (isConnect() && isSync()) {
                        AppConfig.getInstance().setTask("5", "0");
                        showActivity(WatchFaceEditActivity.class);
                    }

                }
                break;
            case R.id.points_mission_keep_workout_go_tv:

                if (AppConfig.getInstance().isTaskFinish("6")) {
                    //直接获取奖励
                    postTaskFinish("6");

                } else {

                    AppConfig.getInstance().setTask("6", "0");
                    // Opens MainActivity with "mission_sport" set to 1 instead of opening a
                    // dedicated screen.
                    Intent intent = new Intent(this, MainActivity.class);
                    intent.putExtra("mission_sport", 1);
                    startActivity(intent);
                }
                break;
            case R.id.points_mission_realtime_test_go_tv:

                if (AppConfig.getInstance().isTaskFinish("7")) {
                    //直接获取奖励
                    postTaskFinish("7");

                } else {
                    AppConfig.getInstance().setTask("7", "0");
                    // goTest opens nothing when isConnect() is false, but the task has already
                    // been recorded as "0" at this point.
                    goTest();
                }
                break;
        }
    }

    /**
     * Shows a loading dialog and claims the reward for taskId. On success it updates the matching
     * counter and button locally, without waiting for a refetch.
     */
    private void postTaskFinish(String taskId) {
        mTipDialog.show();
        RequestUtils.postTaskFinish(taskId, data -> {
            mTipDialog.dismiss();
            // Ids 1 and 2 count toward the novice group and 3 to 7 toward the daily group,
            // matching the grouping in getMissionList. For example, claiming "4" with a daily
            // count of 1 gives 2 and the label "(2/2)".
            switch (taskId) {
                case "5":
                    dailyTaskComplete++;
                    setCompleteState(diyDialGoTv);
                    break;
                case "4":
                    dailyTaskComplete++;
                    setCompleteState(exchangeDialGoTv);
                    break;
                case "2":
                    newUserTaskComplete++;
                    setCompleteState(completeProfileGoTv);
                    break;
                case "1":
                    newUserTaskComplete++;
                    setCompleteState(firstVideoGoTv);
                    break;
                case "6":
                    dailyTaskComplete++;
                    setCompleteState(keepWorkoutGoTv);
                    break;
                case "7":
                    dailyTaskComplete++;
                    setCompleteState(realtimeTestGoTv);
                    break;
                case "3":
                    dailyTaskComplete++;
                    setCompleteState(videoGoTv);
                    break;
            }
            // Clears the local record so that isTaskFinish no longer routes a later click on this
            // task back here.
            AppConfig.getInstance().clearTask(taskId);
            noviceTaskNumTv.setText("(" + newUserTaskComplete + "/2)");
            if (newUserTaskComplete == 2) {
                newUserLl.setVisibility(View.GONE);
            }
            dailyTaskNumTv.setText("(" + dailyTaskComplete + "/2)");
            // The button states of tasks 1 and 3 depend on each other's receive records, so
            // claiming either one reloads the list. The reload resets both counters from server
            // data.
            if ("1".equals(taskId) || "3".equals(taskId)) {
                // 重新加载任务列表以更新视频任务的状态
                getMissionList();
            }

            // The amount in the reward dialog is truncated the same way as the "+N" labels.
            DialogUtils.showRewardDialog(this, (int) Float.parseFloat(data.getRewardCash()), -1);

        }, throwable -> {
            // On failure only the dialog closes; the local record is kept, so clicking the button
            // again retries the claim.
            mTipDialog.dismiss();
        });
    }

    private void goTest() {
        if (isConnect()) {
            // Math.random() falls in [0, 1), so the product falls in [0, 2) and the cast gives 0
            // or 1 with about equal odds; 1 opens blood pressure measurement and 0 opens heart
            // rate measurement.
            int n = (int) (Math.random() * 2);

            if (n == 1) {
                showActivity(BpMeasureActivity.class);
            } else {
                showActivity(HrMeasureActivity.class);
            }
        }
    }

    /**
     * The button becomes an inert "done" badge; because it is no longer clickable, onClick is not
     * reached for this task again.
     */
    private void setCompleteState(TextView goTv) {
        goTv.setClickable(false);
        goTv.setBackground(AppCompatResources.getDrawable(this, R.drawable.shape_points_mission_btn_complete_bg));
        goTv.setText(R.string.text_done);
        goTv.setTextColor(ContextCompat.getColor(this, R.color.color_yellow_3));
    }

    /**
     * Only the text changes and the button stays clickable, so a click goes to postTaskFinish
     * through the isTaskFinish check in onClick.
     */
    private void setFinishState(TextView goTv) {
        goTv.setText(R.string.text_get_reward);
    }

    private void goMyPointsPage() {
        Intent intent = new Intent(this, MyPointsActivity.class);
        // The "showRewardVideo" flag is read by MyPointsActivity. This activity then finishes, so
        // the user does not come back to a stale list.
        intent.putExtra("showRewardVideo", true);
        startActivity(intent);
        finish();
    }

    private void initViewIds() {
        titleBar = findViewById(R.id.tb_title);
        firstVideoAwardTv = findViewById(R.id.points_mission_first_video_award_tv);
        completeProfileAwardTv = findViewById(R.id.points_mission_complete_profile_award_tv);
        watchVideoAwardTv = findViewById(R.id.points_mission_video_award_tv);
        exchangeDialAwardTv = findViewById(R.id.points_mission_exchange_dial_award_tv);
        diyDialAwardTv = findViewById(R.id.points_mission_diy_dial_award_tv);
        keepWorkoutAwardTv = findViewById(R.id.points_mission_keep_workout_award_tv);
        realtimeTestAwardTv = findViewById(R.id.points_mission_realtime_test_award_tv);

        firstVideoGoTv = findViewById(R.id.points_mission_first_video_go_tv);
        completeProfileGoTv = findViewById(R.id.points_mission_complete_profile_go_tv);
        videoGoTv = findViewById(R.id.points_mission_video_go_tv);
        exchangeDialGoTv = findViewById(R.id.points_mission_exchange_dial_go_tv);
        diyDialGoTv = findViewById(R.id.points_mission_diy_dial_go_tv);
        keepWorkoutGoTv = findViewById(R.id.points_mission_keep_workout_go_tv);
        realtimeTestGoTv = findViewById(R.id.points_mission_realtime_test_go_tv);

        noviceTaskNumTv = findViewById(R.id.points_mission_novice_task_num_tv);
        dailyTaskNumTv = findViewById(R.id.points_mission_daily_task_num_tv);

        newUserLl = findViewById(R.id.points_mission_new_user_ll);
        emptyView = findViewById(R.id.points_mission_empty_view);

        // These lookups return the same views as the go buttons above, so every task button ends
        // up calling onClick, which branches on the view id.
        mPointsMissionFirstVideoGoTv = findViewById(R.id.points_mission_first_video_go_tv);
        mPointsMissionCompleteProfileGoTv = findViewById(R.id.points_mission_complete_profile_go_tv);
        mPointsMissionVideoGoTv = findViewById(R.id.points_mission_video_go_tv);
        mPointsMissionExchangeDialGoTv = findViewById(R.id.points_mission_exchange_dial_go_tv);
        mPointsMissionDiyDialGoTv = findViewById(R.id.points_mission_diy_dial_go_tv);
        mPointsMissionKeepWorkoutGoTv = findViewById(R.id.points_mission_keep_workout_go_tv);
        mPointsMissionRealtimeTestGoTv = findViewById(R.id.points_mission_realtime_test_go_tv);

        mPointsMissionFirstVideoGoTv.setOnClickListener(v -> {
            onClick(v);
        });
        mPointsMissionCompleteProfileGoTv.setOnClickListener(v -> {
            onClick(v);
        });
        mPointsMissionVideoGoTv.setOnClickListener(v -> {
            onClick(v);
        });
        mPointsMissionExchangeDialGoTv.setOnClickListener(v -> {
            onClick(v);
        });
        mPointsMissionDiyDialGoTv.setOnClickListener(v -> {
            onClick(v);
        });
        mPointsMissionKeepWorkoutGoTv.setOnClickListener(v -> {
            onClick(v);
        });
        mPointsMissionRealtimeTestGoTv.setOnClickListener(v -> {
            onClick(v);
        });

    }

}
