/*
 * Screen where the user picks phone contacts. init styles the title bar for the current skin and
 * shows a loading dialog that cannot be cancelled. It then reads the contacts provider on a
 * background thread. Contacts with at least one phone number go into mDatas, which is handed to
 * ContactSelectAdapter on the UI thread. Search text filters mDatas by name or shown number.
 * Confirm turns the adapter's selection map into JSON and returns it as the "selectContacts" extra
 * with RESULT_OK.
 */
package com.lanremex.mefit.function.contact;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.provider.ContactsContract;
import android.provider.ContactsContract.CommonDataKinds.Phone;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ListView;
import android.widget.SearchView;

import androidx.core.content.ContextCompat;

import com.brirolor.skin.SkinManager;
import com.brirolor.skin.SkinType;
import com.lanremex.mefit.R;
import com.lanremex.mefit.base.activity.BaseActivity;
import com.lanremex.mefit.base.title.TitleBar;
import com.lanremex.mefit.function.contact.adapter.ContactSelectAdapter;
import com.lanremex.mefit.function.contact.bean.ContactBean;
import com.lanremex.mefit.utils.JsonUtils;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class SelectContactActivity extends BaseActivity implements SearchView.OnQueryTextListener {

    SearchView searchView;
    private ContactSelectAdapter mAdapter;
    /**
     * Full loaded list. The background thread fills it, search results are filtered from it, and
     * an empty query shows it again.
     */
    private List<ContactBean> mDatas = new ArrayList<>();
    private QMUITipDialog qmuiTipDialog;
    TitleBar tb_title;


    @Override
    protected void beforeContent() {
        super.beforeContent();

        if (SkinManager.getInstance().getCurSkinType() == SkinType.SKIN_LIST_LIGHT) {
            setTheme(R.style.AppTheme_Light);
        } else {
            setTheme(R.style.AppTheme_Dark);
        }
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_select_contact;
    }

    @Override
    protected void init() {
        if (SkinManager.getInstance().getCurSkinType() == SkinType.SKIN_LIST_LIGHT){
            View decorView = getWindow().getDecorView();
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                // On API 23 and up, the light skin draws dark status bar icons and lets the layout
                // extend under the status bar.
                decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            }
        }
        // Must run before the title bar and search view are used below, because it assigns both
        // fields.
        initViewIds();

        tb_title.setTitle(R.string.choose_contact_title, SkinManager.getInstance().getCurSkinType() == SkinType.SKIN_LIST_LIGHT ?
                ContextCompat.getColor(this, R.color.color_title_text_light) : ContextCompat.getColor(this, R.color.color_title_text_dark));

        tb_title.setLeftImage(SkinManager.getInstance().getCurSkinType() == SkinType.SKIN_LIST_LIGHT ? R.mipmap.icon_left_arrow_grey : R.mipmap.icon_back);
        tb_title.setTitleBg(SkinManager.getInstance().getCurSkinType() == SkinType.SKIN_LIST_LIGHT ? R.color.color_title_bg_light : com.brirolor.skin.R.color.color_bg_page_dark);

        tb_title.setRightBtnText(R.string.text_confirm, SkinManager.getInstance().getCurSkinType() == SkinType.SKIN_LIST_LIGHT ?
                ContextCompat.getColor(this, R.color.color_title_text_light) : ContextCompat.getColor(this, R.color.color_title_text_dark));
        tb_title.setRightCallback(view -> {
            // Keys are the name-plus-number strings built by the adapter, so the JSON holds one
            // entry per distinct key.
            Map<String, ContactBean> map = mAdapter.getSelectContacts();
            String s = JsonUtils.toJson(map);
            Intent intent = new Intent();
            intent.putExtra("selectContacts", s);
            setResult(Activity.RESULT_OK, intent);
            finish();
        });

        searchView.setOnQueryTextListener(this);

        // The adapter is created before the loader thread starts, because the thread's final UI
        // post calls mAdapter.updateData.
        mAdapter = new ContactSelectAdapter(this);
        ListView listView = findViewById(R.id.select_contact_list);
        listView.setAdapter(mAdapter);

        qmuiTipDialog = new QMUITipDialog.Builder(this)
                .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
                .create();
        qmuiTipDialog.setCancelable(false);
        qmuiTipDialog.show();

        // Provider queries run off the main thread. Results come back through runOnUiThread at the
        // end of getContacts.
        new Thread(this::getContacts).start();
    }

    /*
     * 获取联系人
     */
    private void getContacts() {
        Uri CONTENT_URI = ContactsContract.Contacts.CONTENT_URI;
        final String[] projection = new String[]{
                ContactsContract.Contacts._ID,
                ContactsContract.Contacts.DISPLAY_NAME
        };
        // Runs one contacts query, then one phone query per contact row. Contacts without numbers
        // are dropped, and the dialog is dismissed when loading ends.
        Cursor cursor = getContentResolver().query(CONTENT_URI, projection, null, null, null);
        if (cursor != null) {
            mDatas.clear();
            while (cursor.moveToNext()) {
                ContactBean contactBean = new ContactBean();
                long contactId = cursor.getLong(0);
                String name = cursor.getString(1);

                final String[] phoneProjection = new String[]{Phone.NUMBER};
                // A missing name is stored as "", so the name search and the sort key never see
                // null.
                contactBean.setName(TextUtils.isEmpty(name) ? "" : name.trim());

                Cursor numCursor = getContentResolver().query(Phone.CONTENT_URI, phoneProjection, ContactsContract.CommonDataKinds.Phone.CONTACT_ID + "=" + contactId, null, null);
                if (null != numCursor) {
                    List<String> numList = new ArrayList<>();
                    while (numCursor.moveToNext()) {
                        String num = numCursor.getString(0);
                        // Removes all spaces, so " 138 0000 1111 " becomes "13800001111".
                        numList.add(num.trim().replace(" ", ""));
                    }
                    contactBean.setNumList(numList);
                    numCursor.close();
                }

                // Only contacts with at least one number are kept. Both adapters and searchItem
                // read getNumList().get(0) without a size check.
                if (contactBean.getNumList() != null && contactBean.getNumList().size() > 0) {
                    mDatas.add(contactBean);
                }
            }
            cursor.close();
        } else {
            // With a null cursor, the dismiss is posted here and again by the block below. The
            // adapter then receives mDatas unchanged.
            runOnUiThread(() -> qmuiTipDialog.dismiss());
        }
        // Dialog and adapter changes must happen on the main thread.
        runOnUiThread(() -> {
            qmuiTipDialog.dismiss();
            mAdapter.updateData(mDatas);
        });
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Hides the soft keyboard opened by the search view when the screen loses focus.
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(searchView.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        // Filtering happens as the user types, in onQueryTextChange, so submit adds nothing.
        return false;
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        // Clearing the search text restores the full list.
        if (!TextUtils.isEmpty(newText)) {
            mAdapter.updateData(searchItem(newText));
        } else {
            mAdapter.updateData(mDatas);
        }
        return false;
    }

    /**
     * Name matches ignore case. Number matches are case-sensitive substring checks against the
     * chosen number, or the first number if none is chosen. For key "138", a contact whose first
     * number is "13800001111" matches. Results are the same bean objects as in mDatas, so
     * selection state carries across filtering.
     */
    public List<ContactBean> searchItem(String key) {
        List<ContactBean> temp = new ArrayList<>();
        for (int i = 0; i < mDatas.size(); i++) {
            if (mDatas.get(i).getName().toLowerCase().contains(key.toLowerCase())) {
                //满足名字搜索条件 则添加
                temp.add(mDatas.get(i));
            } else {
                // get(0) is safe because the loader keeps only contacts with numbers.
                if (TextUtils.isEmpty(mDatas.get(i).getSelectNum())) {
                    String num = mDatas.get(i).getNumList().get(0);
                    if (num.contains(key)) {
                        temp.add(mDatas.get(i));
                    }
                } else {
                    String num = mDatas.get(i).getSelectNum();
                    if (num.contains(key)) {
                        temp.add(mDatas.get(i));
                    }
                }
            }
        }
        return temp;
    }

    private void initViewIds() {
        tb_title = findViewById(R.id.tb_title);
        searchView = findViewById(R.id.select_contact_search_view);
    }

    @Override
    public int initColor() {
        return R.color.white;
    }
}
