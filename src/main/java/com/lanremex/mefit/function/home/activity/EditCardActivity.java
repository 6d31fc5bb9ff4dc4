/*
 * Builds a drag-to-reorder list of home cards. It picks which cards appear from the device feature
 * flags in BleDataUtils and saves the chosen order as integer keys under "key_card_order". init
 * reads the saved keys and maps each one to a card, building a default order instead when fewer
 * than four keys are saved; it then appends any supported card still missing. Drags reach onMove,
 * which reorders the adapter's list in place. The confirm button turns that list back into keys,
 * saves them and closes the screen.
 */
package com.lanremex.mefit.function.home.activity;

import android.os.Vibrator;
import android.view.View;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.reflect.TypeToken;
import com.brirolor.skin.SkinManager;
import com.brirolor.skin.SkinType;
import com.lanremex.mefit.R;
import com.lanremex.mefit.base.activity.BaseActivity;
import com.lanremex.mefit.base.title.TitleBar;
import com.lanremex.mefit.bean.EditCardBean;
import com.lanremex.mefit.ble.infoutils.BleDataUtils;
import com.lanremex.mefit.function.home.activity.adapter.EditCardRecyclerAdapter;
import com.lanremex.mefit.function.home.activity.adapter.MyItemTouchHelper;
import com.lanremex.mefit.function.home.activity.listener.OnItemTouchListener;
import com.lanremex.mefit.sharedpreferences.SpUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class EditCardActivity extends BaseActivity implements OnItemTouchListener {

    private TitleBar titleBar;
    private RecyclerView recyclerView;
    Vibrator vibrator;
    private EditCardRecyclerAdapter adapter;
    private View mBtnSure;

    @Override
    protected void beforeContent() {
        super.beforeContent();
        // The light skin gets AppTheme_Light, and every other skin type gets the dark theme.
        if (SkinManager.getInstance().getCurSkinType() == SkinType.SKIN_LIST_LIGHT) {
            setTheme(R.style.AppTheme_Light);
        } else {
            setTheme(R.style.AppTheme_Dark);
        }
    }


    @Override
    protected void init() {
        initViewIds();
        // The title text is opaque black (ARGB 0xFF000000) on the light skin and opaque white
        // (0xFFFFFFFF) otherwise; the background and back icon follow the same skin test.
        titleBar.setTitle(R.string.text_edit_card, SkinManager.getInstance().getCurSkinType() == SkinType.SKIN_LIST_LIGHT ? 0xFF000000 : 0xFFFFFFFF);
        titleBar.setTitleBg(SkinManager.getInstance().getCurSkinType() == SkinType.SKIN_LIST_LIGHT ? R.color.color_title_bg_light : com.brirolor.skin.R.color.color_bg_page_dark);
        titleBar.setLeftImage(SkinManager.getInstance().getCurSkinType() == SkinType.SKIN_LIST_LIGHT ? R.mipmap.icon_title_back_light : com.ys.module.R.mipmap.ico_title_back);
        // The vibrator is fetched once here, and each item click below pulses it for 50 ms.
        vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
        adapter = new EditCardRecyclerAdapter(this);
        adapter.setOnItemClickListener((view, o, position) -> {
            vibrator.vibrate(50);
        });
        recyclerView.setAdapter(adapter);
        // MyItemTouchHelper is handed this activity as its OnItemTouchListener, and the
        // ItemTouchHelper attached to the RecyclerView drives the drags whose moves land in
        // onMove.
        MyItemTouchHelper helper = new MyItemTouchHelper(this);
        ItemTouchHelper touchHelper = new ItemTouchHelper(helper);
        touchHelper.attachToRecyclerView(recyclerView);

        // Each card object is created once per init, so the later list.contains checks look for
        // the same instances that the saved-key loop may already have added.
        EditCardBean cardTwo = new EditCardBean(R.mipmap.icon_home_tab_sport, getString(R.string.home_tab_two_text));
        EditCardBean cardHr = new EditCardBean(R.mipmap.icon_home_tab_hr, getString(R.string.home_tab_hr), 0);
        EditCardBean cardSleep = new EditCardBean(R.mipmap.icon_home_tab_sleep, getString(R.string.home_tab_sleep), 1);
        EditCardBean cardBp = new EditCardBean(R.mipmap.icon_home_tab_bp, getString(R.string.home_tab_blood), 3);
        EditCardBean cardBlood = new EditCardBean(R.mipmap.icon_home_tab_bo, getString(R.string.ox_text), 5);
        EditCardBean cardTemp = new EditCardBean(R.mipmap.icon_edit_card_temperature, getString(R.string.text_temperature));
        EditCardBean cardRope = new EditCardBean(R.mipmap.icon_edit_card_rope_skipping, getString(R.string.text_rope_skipping));
        EditCardBean cardSitup = new EditCardBean(R.mipmap.icon_edit_card_situp, getString(R.string.text_situp));
        EditCardBean cardRun = new EditCardBean(R.mipmap.icon_edit_card_run, getString(R.string.sport_run));
        EditCardBean cardCycling = new EditCardBean(R.mipmap.icon_edit_card_cycling, getString(R.string.sport_bike));
        // Saved card order: 0 hr, 1 sleep, 2 sport, 3 bp, 4 temperature, 5 oxygen, 6 rope, 7 situp, 8 run, 9 bike
        List<Integer> keys = (List<Integer>) SpUtils.getShareData("key_card_order", new TypeToken<List<Integer>>() {
        }.getType());
        List<EditCardBean> list = new ArrayList<>();

        // With no saved order, or fewer than four keys, a default order is built: heart rate,
        // sleep, sport, blood pressure, temperature, oxygen, then the sport modes. Every card is
        // gated by its flag except sleep and sport, which are always added.
        if (keys == null || keys.size() < 4) {
            if (BleDataUtils.isShowHeartRate) {
                list.add(cardHr);
            }
            list.add(cardSleep);
            list.add(cardTwo);
            if (BleDataUtils.isShowBloodPressure) {
                list.add(cardBp);
            }
            if (BleDataUtils.isShowTemperature) {
                list.add(cardTemp);
            }
            if (BleDataUtils.isSupportBloodOxygen) {
                list.add(cardBlood);
            }
            // supportSportMode is tested bit by bit: 0x80 rope, 0x40 sit-up, 0x20 run, 0x10
            // cycling. For example, 0xC0 adds rope and sit-up only, since 0xC0 & 0x20 and 0xC0 &
            // 0x10 are both zero.
            if ((BleDataUtils.supportSportMode & 0x80) == 0x80) {
                list.add(cardRope);
            }
            if ((BleDataUtils.supportSportMode & 0x40) == 0x40) {
                list.add(cardSitup);
            }
            if ((BleDataUtils.supportSportMode & 0x20) == 0x20) {
                list.add(cardRun);
            }
            if ((BleDataUtils.supportSportMode & 0x10) == 0x10) {
                list.add(cardCycling);
            }
        } else {
            // Saved keys are replayed in their stored order, and each key goes through the else-if
            // chain. A key whose feature flag is now off, or that matches no branch, adds nothing:
            // keys [1, 0, 2, 3] with blood pressure unsupported give sleep, heart rate, sport.
            for (int i = 0; i < keys.size(); i++) {
                if (BleDataUtils.isShowHeartRate && keys.get(i) == 0) {
                    list.add(cardHr);
                } else if (keys.get(i) == 1) {
                    list.add(cardSleep);
                } else if (keys.get(i) == 2) {
                    list.add(cardTwo);
                } else if (BleDataUtils.isShowBloodPressure && keys.get(i) == 3) {
                    list.add(cardBp);
                } else if (BleDataUtils.isShowTemperature && keys.get(i) == 4) {
                    list.add(cardTemp);
                } else if (BleDataUtils.isSupportBloodOxygen && keys.get(i) == 5) {
                    list.add(cardBlood);
                } else if ((BleDataUtils.supportSportMode & 0x80) == 0x80 && keys.get(i) == 6) {
                    list.add(cardRope);
                } else if ((BleDataUtils.supportSportMode & 0x40) == 0x40 && keys.get(i) == 7) {
                    list.add(cardSitup);
                } else if ((BleDataUtils.supportSportMode & 0x20) == 0x20 && keys.get(i) == 8) {
                    list.add(cardRun);
                } else if ((BleDataUtils.supportSportMode & 0x10) == 0x10 && keys.get(i) == 9) {
                    list.add(cardCycling);
                }
            }
        }

        // A supported card missing from the list, such as one the saved order never held, is
        // appended at the end. These checks cover heart rate, blood pressure, temperature, oxygen
        // and the four sport modes; sleep and sport are not re-added here.
        if (BleDataUtils.isShowHeartRate) {
            if (!list.contains(cardHr)) {
                list.add(cardHr);
            }
        }
        if (BleDataUtils.isShowBloodPressure) {
            if (!list.contains(cardBp)) {
                list.add(cardBp);
            }
        }
        if (BleDataUtils.isShowTemperature) {
            if (!list.contains(cardTemp)) {
                list.add(cardTemp);
            }

        }
        if (BleDataUtils.isSupportBloodOxygen) {
            if (!list.contains(cardBlood)) {
                list.add(cardBlood);
            }

        }

        if ((BleDataUtils.supportSportMode & 0x80) == 0x80) {
            if (!list.contains(cardRope)) {
                list.add(cardRope);
            }
        }
        if ((BleDataUtils.supportSportMode & 0x40) == 0x40) {
            if (!list.contains(cardSitup)) {
                list.add(cardSitup);
            }

        }
        if ((BleDataUtils.supportSportMode & 0x20) == 0x20) {
            if (!list.contains(cardRun)) {
                list.add(cardRun);
            }

        }
        if ((BleDataUtils.supportSportMode & 0x10) == 0x10) {
            if (!list.contains(cardCycling)) {
                list.add(cardCycling);
            }

        }
        // The adapter now holds this list, and onMove and onClick both work on it through
        // getDataList.
        adapter.updateData(list);
    }


    /**
     * Each card's key is recovered by comparing its item text with the same string resources used
     * to build the cards in init, so the numbers match the ones init reads back. Text that matches
     * no branch is skipped; for example, an on-screen order of sleep, heart rate, sport saves [1,
     * 0, 2].
     */
    private void onClick(View view) {
        if (view.getId() == R.id.btn_sure) {
            adapter.notifyDataSetChanged();
            List<Integer> list = new ArrayList<>();
            List<EditCardBean> card = adapter.getDataList();
            for (int i = 0; i < card.size(); i++) {
                if (card.get(i).getItem().equals(getString(R.string.home_tab_hr))) {
                    list.add(0);
                } else if (card.get(i).getItem().equals(getString(R.string.home_tab_sleep))) {
                    list.add(1);
                } else if (card.get(i).getItem().equals(getString(R.string.home_tab_two_text))) {
                    list.add(2);
                } else if (card.get(i).getItem().equals(getString(R.string.home_tab_blood))) {
                    list.add(3);
                } else if (card.get(i).getItem().equals(getString(R.string.text_temperature))) {
                    list.add(4);
                } else if (card.get(i).getItem().equals(getString(R.string.ox_text))) {
                    list.add(5);
                } else if (card.get(i).getItem().equals(getString(R.string.text_rope_skipping))) {
                    list.add(6);
                } else if (card.get(i).getItem().equals(getString(R.string.text_situp))) {
                    list.add(7);
                } else if (card.get(i).getItem().equals(getString(R.string.sport_run))) {
                    list.add(8);
                } else if (card.get(i).getItem().equals(getString(R.string.sport_bike))) {
                    list.add(9);
                }
            }
            // The list is saved before finish, so the next init of this screen rebuilds the cards
            // in this order.
            SpUtils.saveJsonData("key_card_order", list);
            finish();
        }
    }


    @Override
    protected int setLayoutId() {
        return R.layout.activity_edit_card;
    }

    @Override
    public int initColor() {
        return R.color.white;
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    /**
     * Moves the dragged item through a chain of adjacent swaps so every item in between shifts one
     * place. For src 1 and target 3, swap(1,2) then swap(2,3) puts the item from 1 at 3, and the
     * items from 2 and 3 move up to 1 and 2; notifyItemMoved then shows that single move, and true
     * reports it accepted.
     */
    @Override
    public boolean onMove(int srcPosition, int targetPosition) {
        if (srcPosition < targetPosition) {
            for (int i = srcPosition; i < targetPosition; i++) {
                Collections.swap(adapter.getDataList(), i, i + 1);
            }
        } else {
            for (int i = srcPosition; i > targetPosition; i--) {
                Collections.swap(adapter.getDataList(), i, i - 1);
            }
        }
        adapter.notifyItemMoved(srcPosition, targetPosition);
        return true;
    }

    /**
     * A swipe has no effect, so cards can be reordered but not removed from this screen.
     */
    @Override
    public void onSwiped(int position) {

    }

    private void initViewIds() {
        titleBar = findViewById(R.id.tb_title);
        recyclerView = findViewById(R.id.edit_card_recycler);
        mBtnSure = findViewById(R.id.btn_sure);
        // The button forwards to onClick, which acts only when the view's id is btn_sure.
        mBtnSure.setOnClickListener(view -> {
            onClick(view);
        });

    }
}
