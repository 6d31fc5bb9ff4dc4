/*
 * Lets the user keep a list of phone contacts, pick one as the SOS contact, and push the list to a
 * connected band over BLE. contactMap is the one record of what the user has chosen. Adding,
 * importing and deleting edit that map, then handleContactMap sets each entry's sort key and the
 * empty-state view, and refresh rebuilds the sorted contactBeanList that the adapter and search
 * read. syncContact saves the map to SharedPreferences and writes the binary contact file that
 * OTAUtils sends. SOS choices go out as separate BLE writes, and the map is saved again only when
 * the device confirms through callSettingSuccess.
 */
package com.lanremex.mefit.function.contact;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.SearchView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.brirolor.skin.SkinManager;
import com.brirolor.skin.SkinType;
import com.lanremex.mefit.Constans;
import com.lanremex.mefit.R;
import com.lanremex.mefit.base.activity.BaseActivity;
import com.lanremex.mefit.ble.MBleManager;
import com.lanremex.mefit.ble.SettingIssuedUtils;
import com.lanremex.mefit.ble.bean.AlarmClockBean;
import com.lanremex.mefit.ble.callback.BleInfoCallback;
import com.lanremex.mefit.ble.enums.DeviceContro;
import com.lanremex.mefit.ble.enums.SettingSuccess;
import com.lanremex.mefit.ble.infoutils.BleDataUtils;
import com.lanremex.mefit.ble.listener.BleStateListener;
import com.lanremex.mefit.ble.ota.OTAUtils;
import com.lanremex.mefit.ble.utils.HexUtil;
import com.lanremex.mefit.ble.utils.NotifyWriteUtils;
import com.lanremex.mefit.function.contact.adapter.ContactAdapter;
import com.lanremex.mefit.function.contact.bean.ContactBean;
import com.lanremex.mefit.function.contact.bean.ContactLengthBean;
import com.lanremex.mefit.sharedpreferences.SpUtils;
import com.lanremex.mefit.utils.StringUtils;
import com.lanremex.mefit.view.MsgBottomDialog;
import com.lanremex.mefit.view.SideBar;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;
import com.ys.module.log.LogUtils;
import com.ys.module.toast.ToastTool;

import java.io.File;
import java.io.FileInputStream;
import java.io.RandomAccessFile;
import java.lang.reflect.Type;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import net.sourceforge.pinyin4j.PinyinHelper;
import net.sourceforge.pinyin4j.format.HanyuPinyinCaseType;
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat;
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType;
import net.sourceforge.pinyin4j.format.HanyuPinyinVCharType;
import net.sourceforge.pinyin4j.format.exception.BadHanyuPinyinOutputFormatCombination;

public class ContactActivity extends BaseActivity implements SearchView.OnQueryTextListener, BleStateListener, BleInfoCallback {

    TextView cancelTv;
    LinearLayout contactAddLl;
    ImageView contactAddIv;
    TextView noContactTv;
    RelativeLayout listRl;
    ListView contactListView;
    SideBar sideBar;
    SearchView searchView;
    /**
     * Letters, digits, '|' and CJK ideographs U+4E00 to U+9FA5. The name field's input filter
     * drops any typed or pasted chunk containing anything else.
     */
    private final Pattern namePattern = Pattern.compile("[0-9a-zA-Z|\u4e00-\u9fa5]+");

    private ContactAdapter adapter;
    /**
     * Key is the name followed by the contact's number: the selected number, or the first listed
     * number when none is selected. For example, "Ann" with number "123" is stored under "Ann123",
     * so the same name with another number is a separate entry.
     */
    private Map<String, ContactBean> contactMap = new HashMap<>();
    /**
     * Sorted copy of contactMap's values, rebuilt by refresh. saveAsFile serialises it in this
     * order, and search results are taken from it, so it must be refreshed after each map change.
     */
    private List<ContactBean> contactBeanList = new ArrayList<>();

    private MsgBottomDialog msgDialog;
    /**
     * Main-looper handler, used only to dismiss the SOS loading dialog after a delay.
     */
    private Handler handler = new Handler(Looper.getMainLooper());

    /**
     * Loading dialog shown while an SOS write is pending. It cannot be cancelled by the user;
     * callSettingSuccess, onDisConnected or the 5-second timer close it.
     */
    private QMUITipDialog tipDialog;

    @Override
    protected void beforeContent() {
        // The theme has to be set before the content view is inflated, so it is chosen here from
        // the current skin rather than in init.
        super.beforeContent();
        if (SkinManager.getInstance().getCurSkinType() == SkinType.SKIN_LIST_LIGHT) {
            setTheme(R.style.AppTheme_Light);
        }else{
            setTheme(R.style.AppTheme_Dark);
        }
    }

    @Override
    protected int setLayoutId() {
        return  R.layout.activity_contact;
    }

    @Override
    public int initColor() {
        return R.color.white;
    }

    @Override
    protected void init() {
        if (SkinManager.getInstance().getCurSkinType() == SkinType.SKIN_LIST_LIGHT) {
            View view = getWindow().getDecorView();
            if (Build.VERSION.SDK_INT >= 23) {
                // On API 23 and later, the light skin asks for dark status-bar icons so they stay
                // visible on a light background.
                view.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            }
        }
        initViewIds();
        // Both registrations are undone in onDestroy. Without that, the BLE layer would keep
        // calling back into a finished activity.
        BleDataUtils.addCallBack(this);
        MBleManager.getInstance().addConnectStateListener(this);

        tipDialog = new QMUITipDialog.Builder(this)
                .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
                .create();
        tipDialog.setCancelable(false);
        
        adapter = new ContactAdapter(ContactActivity.this);
        adapter.setOnSosClickListener(new ContactAdapter.OnSosClickListener() {
            @Override
            public void onSosClick(final ContactBean data) {
                // SOS changes are refused while an OTA-style transfer is running. When the band is
                // simply not connected or not synced, the click does nothing.
                if (!NotifyWriteUtils.getInstance().isOTA()) {
                    if (isConnect() && isSync()) {
                        String key;
                        // The key is rebuilt exactly as contactMap keys are built: name plus the
                        // selected number, or plus the first number. It then finds the map's own
                        // instance, since the adapter may hold a different object.
                        if (TextUtils.isEmpty(data.getSelectNum())) {
                            key = data.getNumList().get(0);
                        } else {
                            key = data.getSelectNum();
                        }
                        ContactBean temp = contactMap.get(data.getName() + key);
                        if (temp != null) {
                            // Only one contact may be SOS, so every flag is cleared before the
                            // chosen one is set.
                            Iterator<ContactBean> iterator = contactMap.values().iterator();
                            while (iterator.hasNext()) {
                                ContactBean next = iterator.next();
                                next.setSos(false);
                            }
                            temp.setSos(true);
                            refresh();
                            tipDialog.show();
                            // The loading dialog is closed after 5 s even if the device never
                            // confirms. The map is then not saved, because saving happens only in
                            // callSettingSuccess.
                            handler.postDelayed(()->{
                                if (tipDialog.isShowing()) {
                                    tipDialog.dismiss();
                                }
                            },5000);
                            // The device receives the contact's name and the number; here key
                            // holds the number alone, not the map key.
                            NotifyWriteUtils.getInstance().write(SettingIssuedUtils.sendSosInfo(temp.getName(), key));
                        }
                    }
                } else {
                    ToastTool.showNormalShort(ContactActivity.this,R.string.device_synchronous_text);
                }
            }

            @Override
            public void onSosLongClick(final ContactBean data) {
                if (!NotifyWriteUtils.getInstance().isOTA()) {
                    if (isConnect() && isSync()) {
                        String key;
                        if (TextUtils.isEmpty(data.getSelectNum())) {
                            // Long press clears the SOS contact. The map is updated locally and
                            // the device is sent an empty name and number.
                            key = data.getNumList().get(0);
                        } else {
                            key = data.getSelectNum();
                        }
                        ContactBean temp = contactMap.get(data.getName() + key);
                        if (temp != null) {
                            Iterator<ContactBean> iterator = contactMap.values().iterator();
                            while (iterator.hasNext()) {
                                ContactBean next = iterator.next();
                                next.setSos(false);
                            }
                            refresh();
                            // This path starts no timer; the dialog closes on the device's SOS
                            // confirmation or on disconnect.
                            tipDialog.show();
                            NotifyWriteUtils.getInstance().write(SettingIssuedUtils.sendSosInfo("", ""));
                        }
                    }
                } else {
                    ToastTool.showNormalShort(ContactActivity.this,R.string.device_synchronous_text);
                }
            }

            @Override
            public void onDeleteClick(final ContactBean data) {
                dialogDelete(data);
            }
        });
        contactListView.setAdapter(adapter);
        // getPositionForSection returns -1 when no contact falls under the touched letter, and the
        // list is then left where it is.
        sideBar.setOnTouchingLetterChangedListener(letter -> {
            int position = adapter.getPositionForSection(letter);
            if (position != -1) {
                contactListView.setSelection(position);
            }
        });

        searchView.setOnQueryTextListener(this);
        if (SkinManager.getInstance().getCurSkinType() == SkinType.SKIN_LIST_DARK) {
            // The SearchView's inner text field is looked up by its framework id so its text can
            // be turned white in the dark skin.
            int id = searchView.getResources().getIdentifier("android:id/search_src_text", null, null);
            AutoCompleteTextView searchText = searchView.findViewById(id);
            searchText.setTextColor(Color.WHITE);
        }

        Type type = new TypeToken<HashMap<String, ContactBean>>() {}.getType();
        // Reloads the selection saved by syncContact or by a confirmed SOS change.
        // handleContactMap must run before refresh so the loaded entries get their sort keys.
        Map<String, ContactBean> tempMap = (Map<String, ContactBean>) SpUtils.getShareData("key_select_contact", type);
        if (tempMap != null && tempMap.size() > 0) {
            contactMap.putAll(tempMap);
            handleContactMap(contactMap);
        }
        // refresh runs even when nothing was loaded, so the adapter always starts from the current
        // (possibly empty) list.
        refresh();
    }

    void onClick(final View v) {
        switch (v.getId()) {
            case R.id.contact_add_iv:
                dialogSelect();
                break;
            case R.id.contact_sync_iv:
                LogUtils.e("click同步");
                syncContact();
                break;
            case R.id.cancel_tv:
                // Leaving delete mode is also what commits deletions. syncContact saves the
                // trimmed map and resends the file; before this, a deletion exists only in memory.
                adapter.setDelete(false);
                contactAddLl.setVisibility(View.VISIBLE);
                cancelTv.setVisibility(View.GONE);
                syncContact();
                isDelete = false;
                break;
            case R.id.back_iv:
                finish();
                break;
        }
    }

    private void syncContact() {
        // The device's capacity flag sets the limit: 200 contacts when the band supports it,
        // otherwise 50. For example, 51 contacts on a 50-contact band gives a toast, and nothing
        // is saved or sent.
        if (BleDataUtils.isSupport200Contact) {
            if (contactMap.size() > 200) {
                ToastTool.showNormalLong(this,R.string.contact_too_more_200);
            } else {
                SpUtils.saveJsonData("key_select_contact", contactMap);
                saveAsFile();
            }
        } else {
            if (contactMap.size() > 50) {
                ToastTool.showNormalLong(this,R.string.contact_too_more);
            } else {
                SpUtils.saveJsonData("key_select_contact", contactMap);
                saveAsFile();
            }
        }
    }

    private void dialogSelect() {
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_contact_select, null);
        PopupWindow popupWindow = new PopupWindow(view);
        popupWindow.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // An empty background drawable plus focusable lets the popup receive touches and the back
        // key. Outside touches do not close it.
        popupWindow.setBackgroundDrawable(new ColorDrawable());
        popupWindow.setFocusable(true);
        popupWindow.setTouchable(true);
        popupWindow.setOutsideTouchable(false);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                backgroundAlpha(1f);
            }
        });
        LinearLayout configLl = view.findViewById(R.id.add_contact_ll);
        LinearLayout phoneLl = view.findViewById(R.id.address_book_ll);
        LinearLayout deleteLl = view.findViewById(R.id.contact_delete_ll);
        // The activity window is dimmed while the popup is open; the dismiss listener restores
        // full opacity.
        backgroundAlpha(0.5f);
        configLl.setOnClickListener(v -> {
            createContact();
            popupWindow.dismiss();
        });
        phoneLl.setOnClickListener(v -> {
            // Request code 1000 is matched in onActivityResult, which merges the picked contacts
            // into contactMap.
            startActivityForResult(new Intent(this, SelectContactActivity.class),1000);
            popupWindow.dismiss();
        });

        deleteLl.setOnClickListener(v -> {
            // Delete mode swaps the add button for the cancel text. Rows then report onDeleteClick
            // instead of SOS clicks.
            adapter.setDelete(true);
            contactAddLl.setVisibility(View.GONE);
            cancelTv.setVisibility(View.VISIBLE);
            popupWindow.dismiss();
        });
        popupWindow.showAsDropDown(contactAddIv, -100, 40);
    }

    private boolean isDelete = false;
    private void dialogDelete(final ContactBean data) {
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_contact_delete, null);
        PopupWindow popupWindow = new PopupWindow(view);
        popupWindow.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setBackgroundDrawable(new ColorDrawable());
        popupWindow.setFocusable(true);
        popupWindow.setTouchable(true);
        popupWindow.setOutsideTouchable(false);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                backgroundAlpha(1f);
            }
        });
        TextView contentTv = view.findViewById(R.id.dialog_content_tv);
        Button cancelBtn = view.findViewById(R.id.dialog_bottom_cancel_btn);
        Button confirmBtn = view.findViewById(R.id.dialog_bottom_confirm_btn);
        backgroundAlpha(0.5f);
        contentTv.setText(getString(R.string.contact_delete_confirm_text));
        cancelBtn.setOnClickListener(v -> popupWindow.dismiss());
        confirmBtn.setOnClickListener(v -> {
            String key;
            if (TextUtils.isEmpty(data.getSelectNum())) {
                // The removal key is derived the same way as when the entry was added. If it does
                // not match, remove simply does nothing.
                key = data.getNumList().get(0);
            } else {
                key = data.getSelectNum();
            }
            contactMap.remove(data.getName() + key);
            handleContactMap(contactMap);
            // Deleting the SOS contact also clears the SOS on the device, so the band does not
            // keep calling a removed contact.
            if (data.isSos()) {
                NotifyWriteUtils.getInstance().write(SettingIssuedUtils.sendSosInfo("", ""));
            }
            refresh();
            isDelete = true;
            popupWindow.dismiss();
        });
        popupWindow.showAtLocation(contactAddIv, Gravity.CENTER, 0, 0);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Hides the keyboard that the search field may have opened before the activity leaves the
        // foreground.
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            View decorView = getWindow().getDecorView();
            imm.hideSoftInputFromWindow(decorView.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so returning from the settings screen without granting the
        // permission shows the dialog again. The null or not-showing check stops the dialog from
        // stacking.
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.READ_CONTACTS) !=
                PackageManager.PERMISSION_GRANTED) {

            if (msgDialog == null || !msgDialog.isShowing()) {
                msgDialog = new MsgBottomDialog.Builder(this)
                        .setTitle(getString(R.string.dialog_title_permission))
                        .setMsg(getString(R.string.permission_no_contact_msg))
                        .setDes(getString(R.string.dialog_des_permission))
                        .setOnCancelClickListener(getString(R.string.text_deny), dialog -> finish())
                        .setOnConfirmClickListener(getString(R.string.text_allow), dialog -> {
                            // The permission is requested directly only when the system says a
                            // rationale should be shown. Otherwise the app's settings page opens
                            // so the user can grant it by hand.
                            if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.READ_CONTACTS)) {
                                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_CONTACTS}, 1002);
                            } else {
                                goSetPermission();
                            }
                        })
                        .build();
                msgDialog.show();
            }
        }
    }

    private void goSetPermission() {
        Intent intent = new Intent();
        // NEW_TASK starts the settings screen in its own task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        Uri uri = Uri.fromParts("package", getPackageName(), null);
        intent.setData(uri);
        startActivity(intent);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Code 1002 comes from the dialog's allow button. Refusing the permission closes the
        // activity.
        if (requestCode == 1002){
            if (ActivityCompat.checkSelfPermission(this, Manifest.permission.READ_CONTACTS) !=
                    PackageManager.PERMISSION_GRANTED){
                finish();
            }
        }
    }

    private void saveAsFile() {
        try {
            byte[] contactBytes;
            // Layout: byte 0 holds the count, then a 4-byte entry per contact starting at offset
            // 2, then all names and numbers joined. Each entry holds the content offset (low byte,
            // then high byte), the name length in UTF-8 bytes, and the number length in
            // characters.
            if (contactBeanList != null  && contactBeanList.size() > 0) {
                List<ContactLengthBean> lengthList = new ArrayList<>();
                StringBuilder builder = new StringBuilder();
                for (int i = 0; i < contactBeanList.size(); i++) {
                    String name = contactBeanList.get(i).getName();
                    String num;
                    if (TextUtils.isEmpty(contactBeanList.get(i).getSelectNum())) {
                        num = contactBeanList.get(i).getNumList().get(0);
                    } else {
                        num = contactBeanList.get(i).getSelectNum();
                    }
                    lengthList.add(new ContactLengthBean(name.getBytes(StandardCharsets.UTF_8).length, num.length()));
                    builder.append(name);
                    builder.append(num);
                }
                byte[] contentBytes = builder.toString().getBytes(StandardCharsets.UTF_8);
                // For example, "Ann"/"123" and "Bo"/"45" give a 10-byte content block and an array
                // of 2+2*4+10 = 20 bytes. Entry 0 at offset 2 is 0,0,3,3, entry 1 at offset 6 is
                // 6,0,2,2, and the content starts at offset 10.
                contactBytes = new byte[2 + contactBeanList.size() * 4 + contentBytes.length];
                contactBytes[0] = (byte) contactBeanList.size();
                // The first entry's offset bytes (2 and 3) stay zero because its content starts at
                // the beginning of the block. Byte 1 is also left zero.
                contactBytes[4] = (byte) lengthList.get(0).getNameLen();
                contactBytes[5] = (byte) lengthList.get(0).getNumLen();
                int temp = 0;
                for (int i = 1; i < lengthList.size(); i++) {
                    // temp is the running sum of the earlier name and number lengths, which gives
                    // this contact's start in the content block.
                    temp += lengthList.get(i - 1).getNameLen() + lengthList.get(i - 1).getNumLen();
                    contactBytes[2 + i * 4] = (byte) (temp & 0xff);
                    contactBytes[2 + i * 4 + 1] = (byte) (temp >> 8);
                    contactBytes[2 + i * 4 + 2] = (byte) lengthList.get(i).getNameLen();
                    contactBytes[2 + i * 4 + 3] = (byte) lengthList.get(i).getNumLen();
                }
                System.arraycopy(contentBytes, 0, contactBytes, 2 + contactBeanList.size() * 4, contentBytes.length);
            } else {
                // With no contacts the payload is a single zero byte, a count of zero.
                contactBytes = new byte[1];
            }
            //如果文件已存在,先删除
            File file = new File(Constans.CONTACT_FILE_PATH);
            // The file is recreated from scratch each time, so no leftover bytes from a longer
            // earlier list remain past the new end.
            if (file.exists()) {
                file.delete();
            } else {
                file.getParentFile().mkdirs();
            }
            file.createNewFile();
            // 创建随机访问文件
            RandomAccessFile randomAccessFile = new RandomAccessFile(file, "rwd");
            // 将数组内容写入文件
            randomAccessFile.write(contactBytes);
            //计算已输出文件中的md5值
            FileInputStream fileInputStream = new FileInputStream(file);
            // The digest is computed over the payload exactly as it was just written to disk,
            // before the digest header is added.
            byte[] md5Bytes = new byte[fileInputStream.available()];
            fileInputStream.read(md5Bytes);
            fileInputStream.close();
            String md5 = StringUtils.md5Encode32(md5Bytes);
            // 将文件指针设置到起始处
            randomAccessFile.seek(0);
            /*****以下是写入到文件中*****/
            randomAccessFile.write(HexUtil.hexStringToBytes(md5));
            // The digest bytes are written at offset 0 and then the payload again right after
            // them. The finished file is digest followed by payload, overwriting the copy written
            // earlier.
            randomAccessFile.write(contactBytes);
            randomAccessFile.close();
            // The same digest string is stored locally so it can be compared with the device's
            // copy later.
            SpUtils.saveData("key_contact_md5", md5);
            //检测是否是连接状态
            if (MBleManager.getInstance().isConnect()) {
                // The transfer is built only while connected. Its callbacks arrive off the UI
                // thread, so each toast is posted with runOnUiThread.
                OTAUtils otaUtils = new OTAUtils(this, (byte) 0x04, (byte) 0x01, file.getAbsolutePath(), getString(R.string.contact_synchronize_msg),true);
                otaUtils.setCallback(new OTAUtils.Callback() {
                    @Override
                    public void OTAFinish() {
                        ContactActivity.this.runOnUiThread(() -> {
                            ToastTool.showNormalLong(ContactActivity.this,R.string.contact_synchronize_success);
                        });
                    }

                    @Override
                    public void OTAError() {
                        ContactActivity.this.runOnUiThread(() -> {
                            ToastTool.showNormalLong(ContactActivity.this,R.string.contact_synchronize_fail);
                        });
                    }

                    @Override
                    public void progress(int progress) {

                    }
                });
            } else {
               // When not connected, the list is only saved locally and the user is told so.
               runOnUiThread(()->{
                   ToastTool.showNormalLong(ContactActivity.this,R.string.contact_save_success);
               });
            }
        } catch (Exception e) {
            // Any I/O or transfer-setup failure is only logged, and the user gets no toast.
            LogUtils.e("Exception: " + e.toString());
        }
    }

    private void createContact() {
        @SuppressLint("InflateParams") View layout = getLayoutInflater().inflate(R.layout.dialog_add_contact, null);
        EditText nameEt = layout.findViewById(R.id.dialog_add_contact_name_et);
        EditText numEt = layout.findViewById(R.id.dialog_add_contact_num_et);
        // The filter checks each inserted chunk, not the whole field. Returning "" discards the
        // chunk, and null accepts it unchanged.
        nameEt.setFilters(new InputFilter[]{(source, start, end, dest, dstart, dend) -> {
            Matcher matcher = namePattern.matcher(source.toString());
            if (!matcher.matches()) {
                return "";
            }
            return null;
        }});
        AlertDialog.Builder builder = new AlertDialog.Builder(this)
                .setView(layout)
                .setNegativeButton(getString(R.string.cancenl), (dialogInterface, i) -> {

                })
                .setPositiveButton(getString(R.string.text_confirm), null);
        // 自定义标题
        TextView title = new TextView(builder.getContext());
        title.setTextColor(SkinManager.getInstance().getCurSkinType() == SkinType.SKIN_LIST_LIGHT ? Color.BLACK : Color.WHITE);
        title.setText(getString(R.string.contact_add_title));
        title.setTextSize(22);
        title.setPadding(QMUIDisplayHelper.dp2px(this, 15),
                QMUIDisplayHelper.dp2px(this, 15),
                QMUIDisplayHelper.dp2px(this, 15),
                QMUIDisplayHelper.dp2px(this, 15));
        builder.setCustomTitle(title);

        // show() must come before getButton; the buttons do not exist until the dialog has been
        // created.
        AlertDialog dialog = builder.show();
        if (SkinManager.getInstance().getCurSkinType() == SkinType.SKIN_LIST_DARK) {
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(ContextCompat.getColor(this,com.brirolor.skin.R.color.color_bg_page_dark)));
        }
        Button positiveBtn = dialog.getButton(AlertDialog.BUTTON_POSITIVE);
        positiveBtn.setOnClickListener(v -> {
            String name = nameEt.getText().toString().trim();
            String num = numEt.getText().toString().trim();
            if (TextUtils.isEmpty(name) || TextUtils.isEmpty(num)) {
                ToastTool.showNormalShort(this,R.string.contact_add_can_not_null);
                return;
            }
            // The name limit is 30 bytes in the default charset, not 30 characters. A CJK
            // character takes 3 bytes in UTF-8, so at most 10 of them fit.
            if (name.getBytes().length > 30) {
                ToastTool.showNormalShort(this, R.string.contact_add_name_too_long);
                return;
            }
            if (num.length() > 20) {
                ToastTool.showNormalShort(this, R.string.contact_add_num_too_long);
                return;
            }
            String key = name + num;
            // A duplicate name-plus-number is rejected, and the dialog closes, so an existing
            // entry and its SOS flag are never replaced.
            if (contactMap.containsKey(key)) {
                ToastTool.showNormalShort(this, R.string.contact_add_exist);
                dialog.dismiss();
                return;
            }
            contactMap.put(key, new ContactBean(name, num));
            dialog.dismiss();
            handleContactMap(contactMap);
            refresh();
        });
    }

    private void refresh() {
        // The current search query is reapplied after rebuilding, so a filtered view stays
        // filtered after an add or delete.
        contactBeanList.clear();
        contactBeanList.addAll(contactMap.values());
        Collections.sort(contactBeanList, new PinyinComparator());
        if (!TextUtils.isEmpty(searchView.getQuery().toString())) {
            adapter.updateData(searchItem(searchView.getQuery().toString()));
        } else {
            adapter.updateData(contactBeanList);
        }
    }

    /**
     * The parameter hides the field of the same name. Every call in this class passes contactMap
     * itself.
     */
    private void handleContactMap(Map<String, ContactBean> contactMap) {
        if (contactMap != null && contactMap.size() > 0) {
            noContactTv.setVisibility(View.GONE);
            listRl.setVisibility(View.VISIBLE);
        } else {
            noContactTv.setVisibility(View.VISIBLE);
            listRl.setVisibility(View.GONE);
        }
        // 1. 创建汉语拼音输出格式对象，确定拼音输出的格式
        // 指定输出拼音字母大小写
        // 指定输出拼音是否带声调
        // 指定ü的输出方式
        HanyuPinyinOutputFormat outputFormat = new HanyuPinyinOutputFormat();
        outputFormat.setCaseType(HanyuPinyinCaseType.LOWERCASE);
        outputFormat.setToneType(HanyuPinyinToneType.WITHOUT_TONE);
        outputFormat.setVCharType(HanyuPinyinVCharType.WITH_V);
        Iterator<String> iterator = contactMap.keySet().iterator();
        while (iterator.hasNext()) {
            //2. 根据key从集合中获取对应的 ContactBean 对象
            ContactBean contactBean = contactMap.get(iterator.next());
            if (contactBean == null) {
                continue;
            }
            String name = contactBean.getName();
            //3. 取姓名的第一个字符
            char sortStr = name.charAt(0);
            //4. 根据首字符确定排序字母
            if (Character.toString(sortStr).matches("[\\u4E00-\\u9FA5]+")) {//判断一个汉字
                //取第一个字的拼音
                String[] strArr = new String[0];
                try {
                    strArr = PinyinHelper.toHanyuPinyinStringArray(sortStr, outputFormat);
                } catch (BadHanyuPinyinOutputFormatCombination e) {
                    e.printStackTrace();
                }
                contactBean.setSortKey(strArr[0].substring(0, 1));
            } else if (Character.toString(sortStr).matches("[a-zA-Z]")) {//判断是否是字母
                // A Latin letter is used as the key with its case unchanged; digits, symbols and
                // other scripts get "#".
                contactBean.setSortKey(Character.toString(sortStr));
            } else {
                contactBean.setSortKey("#");
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1000 && resultCode == Activity.RESULT_OK && data != null) {
            String resultContact = data.getStringExtra("selectContacts");
            if (TextUtils.isEmpty(resultContact)) {
                return;
            }
            Map<String, ContactBean> selectMap = new Gson().fromJson(resultContact, new TypeToken<HashMap<String, ContactBean>>() {
            }.getType());
            if (selectMap == null || selectMap.size() <= 0) {
                return;
            }
            Map<String, ContactBean> allContact = new HashMap<>();
            Set<String> keys = selectMap.keySet();
            for (String key : keys) {
                ContactBean selectContactBean = selectMap.get(key);
                if (selectContactBean != null) {
                    // Imported names are cut one character at a time until they fit the same
                    // 30-byte limit that manual entry enforces.
                    while (selectContactBean.getName().getBytes().length > 30) {
                        selectContactBean.setName(selectContactBean.getName().substring(0, selectContactBean.getName().length() - 1));
                    }
                    String num;
                    if (TextUtils.isEmpty(selectContactBean.getSelectNum())) {
                        num = selectContactBean.getNumList().get(0);
                    } else {
                        num = selectContactBean.getSelectNum();
                    }
                    // Numbers are cut to 20 characters, the manual-entry limit.
                    while (num.length() > 20) {
                        num = num.substring(0, num.length() - 1);
                    }
                    List<String> numList = new ArrayList<>();
                    numList.add(num);
                    selectContactBean.setNumList(numList);//只保留一个有效号码
                    if (!TextUtils.isEmpty(selectContactBean.getSelectNum())) {//有选择的号码时，更新为截断后的号码
                        selectContactBean.setSelectNum(num);
                    }
                    // The key is built from the trimmed name and number. putAll then replaces any
                    // existing entry with the same key, including its SOS flag.
                    allContact.put(selectContactBean.getName() + num, selectContactBean);
                }
            }
            contactMap.putAll(allContact);
            selectMap.clear();
            allContact.clear();
            handleContactMap(contactMap);
            refresh();
        }
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        // Submitting does nothing extra, since filtering already happens on every change.
        return false;
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        if (!TextUtils.isEmpty(newText)) {
            // Filtering reads contactBeanList, so results keep the pinyin order.
            adapter.updateData(searchItem(newText));
        } else {
            adapter.updateData(contactBeanList);
        }
        return false;
    }

    public List<ContactBean> searchItem(String str) {
        List<ContactBean> searchList = new ArrayList<ContactBean>();
        for (int i = 0; i < contactBeanList.size(); i++) {
            // Matching is a case-sensitive substring test, on the name first and then on the
            // selected number or the first number. For example, "13" matches a number "13800".
            if (contactBeanList.get(i).getName().contains(str)) {
                searchList.add(contactBeanList.get(i));
            } else if (TextUtils.isEmpty(contactBeanList.get(i).getSelectNum())) {
                if (contactBeanList.get(i).getNumList().get(0).contains(str)) {
                    searchList.add(contactBeanList.get(i));
                }
            } else {
                if (contactBeanList.get(i).getSelectNum().contains(str)) {
                    searchList.add(contactBeanList.get(i));
                }
            }
        }
        return searchList;
    }

    @Override
    public void onConnectSuccess() {

    }

    @Override
    public void onStartConnect() {

    }

    @Override
    public void onConnectFail(String errorMsg) {

    }

    @Override
    public void onDisConnected(String mac) {
        // A dropped connection means no SOS confirmation will arrive, so the loading dialog is
        // closed here.
        tipDialog.dismiss();
    }

    @Override
    public void onNotifyFail(String msg) {

    }

    @Override
    public void onNotifySuccess(String mac) {

    }

    @Override
    protected void onDestroy() {
        BleDataUtils.removeCallBack(this);
        MBleManager.getInstance().removeConnectStateListener(this);
        super.onDestroy();
    }

    @Override
    public void callSettingSuccess(SettingSuccess settingSuccess, boolean b) {
        // Only the SOS confirmation matters here. It is the point where the SOS change is saved,
        // so a change the device never confirms is not saved.
        if (settingSuccess == SettingSuccess.SUCCESS_KEY_SETTING_SOS){
            tipDialog.dismiss();
            ToastTool.showNormalShort(this,R.string.set_success);
            SpUtils.saveJsonData("key_select_contact", contactMap);
        }
    }

    @Override
    public void callUserUpdate() {

    }

    @Override
    public void callSettingUpdate() {

    }

    @Override
    public void callDeviceContro(DeviceContro deviceContro) {

    }

    @Override
    public void callAlarmclock(List<AlarmClockBean> list) {

    }

    public void backgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        // 0.5 dims the window behind a popup, and 1 restores it.
        lp.alpha = bgAlpha; //0.0-1.0
        getWindow().setAttributes(lp);
    }

    /**
     * These fields refer to the same views as contactAddIv, cancelTv and so on. They are used only
     * to attach click listeners.
     */
    private View mContactAddIv,mContactSyncIv,mCancelTv,mBackIv;
    private void initViewIds() {

        cancelTv = findViewById(R.id.cancel_tv);
        contactAddLl = findViewById(R.id.contact_add_ll);
        contactAddIv = findViewById(R.id.contact_add_iv);
        noContactTv = findViewById(R.id.contact_no_data_tv);
        listRl = findViewById(R.id.contact_list_rl);
        contactListView = findViewById(R.id.contact_list);
        sideBar = findViewById(R.id.contact_sidebar);
        searchView = findViewById(R.id.contact_search_view);
        mContactAddIv = findViewById(R.id.contact_add_iv);
        mContactSyncIv = findViewById(R.id.contact_sync_iv);
        mCancelTv = findViewById(R.id.cancel_tv);
        mBackIv = findViewById(R.id.back_iv);

        // Every click goes to onClick, which dispatches on the view id.
        mContactAddIv.setOnClickListener((view)->{
            onClick(view);
        });
        mContactSyncIv.setOnClickListener((view)->{
            onClick(view);
        });
        mCancelTv.setOnClickListener((view)->{
            onClick(view);
        });
        mBackIv.setOnClickListener((view)->{
            onClick(view);
        });

    }

}
