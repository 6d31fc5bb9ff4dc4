package com.lanremex.mefit.function.contact;

import static com.lanremex.mefit.function.ConnectedWatch.runUntil;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.ContactsContract;
import android.provider.ContactsContract.CommonDataKinds.Phone;
import android.widget.ListView;
import android.widget.TextView;

import com.lanremex.mefit.R;
import com.lanremex.mefit.function.ConnectedWatch;
import com.welie.blessed.sim.SimulatedFileTransfer;
import com.welie.blessed.sim.SimulatedWatch;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;

/** Phone contacts chosen from the address book and sent to the watch as its contact file; the SOS contact. */
@RunWith(RobolectricTestRunner.class)
public class ContactActivityTest {

    /** The phone's address book: id, name, number as the user typed it. */
    public static class AddressBook extends ContentProvider {
        static final String[][] PEOPLE = {{"1", "Carl Dahl", "555-0100"}, {"2", "Anna Berg", "+46 70 123 45 67"},
                {"3", "Bo Chen", "0701112233"}};

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            MatrixCursor cursor = new MatrixCursor(projection);
            for (String[] person : PEOPLE) {
                if (uri.equals(ContactsContract.Contacts.CONTENT_URI)) {
                    cursor.addRow(new Object[]{Long.parseLong(person[0]), person[1]});
                } else if (uri.equals(Phone.CONTENT_URI) && (Phone.CONTACT_ID + "=" + person[0]).equals(selection)) {
                    cursor.addRow(new Object[]{person[2]});
                }
            }
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    private ConnectedWatch connected;
    private SimulatedWatch watch;
    private ActivityController<ContactActivity> screen;
    private ContactActivity contacts;

    @Before
    public void setUp() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CONTACTS);
        Robolectric.setupContentProvider(AddressBook.class, ContactsContract.AUTHORITY);
        connected = ConnectedWatch.connect(RuntimeEnvironment.getApplication(), "C0:11:22:33:44:55");
        connected.startFileTransfer = true;
        watch = connected.watch;
        screen = Robolectric.buildActivity(ContactActivity.class).setup();
        contacts = screen.get();
        chooseAllFromAddressBook();
    }

    @After
    public void tearDown() {
        screen.pause().stop().destroy();
        connected.disconnect();
    }

    /** "+" → "address book" → every contact ticked → confirm: the list shows them. */
    private void chooseAllFromAddressBook() {
        contacts.findViewById(R.id.contact_add_iv).performClick();
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.address_book_ll).performClick();
        Intent started = shadowOf(contacts).getNextStartedActivity();
        assertEquals(SelectContactActivity.class.getName(), started.getComponent().getClassName());
        SelectContactActivity select = Robolectric.buildActivity(SelectContactActivity.class, started).setup().get();
        ListView book = select.findViewById(R.id.select_contact_list);
        runUntil(() -> book.getAdapter().getCount() == 3);
        ConnectedWatch.layOut(book);
        for (int i = 0; i < 3; i++) {
            book.getChildAt(i).findViewById(R.id.item_select_contact_cb).performClick();
        }
        select.findViewById(R.id.right_btn).performClick();
        shadowOf(contacts).receiveResult(started, shadowOf(select).getResultCode(), shadowOf(select).getResultIntent());
        ConnectedWatch.layOut(contacts.findViewById(R.id.contact_list));
    }

    @Test
    public void threePhoneContactsReachTheWatchAsItsContactFile() {
        contacts.findViewById(R.id.contact_sync_iv).performClick();
        runUntil(() -> watch.getFileTransfer().lastFile(SimulatedFileTransfer.TYPE_CONTACT) != null, 20_000);

        // count, then per contact: offset of its text (little endian), name length, number length; then the text
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        body.writeBytes(new byte[]{3, 0, 0, 0, 9, 12, 21, 0, 7, 10, 38, 0, 9, 8});
        body.writeBytes("Anna Berg+46701234567Bo Chen0701112233Carl Dahl555-0100".getBytes(StandardCharsets.UTF_8));
        byte[] file = watch.getFileTransfer().lastFile(SimulatedFileTransfer.TYPE_CONTACT);
        assertArrayEquals(body.toByteArray(), Arrays.copyOfRange(file, 16, file.length));
        assertArrayEquals(md5(body.toByteArray()), Arrays.copyOf(file, 16));
    }

    @Test
    public void sosIsSetOnOneContactAndClearedByALongPress() {
        ListView list = contacts.findViewById(R.id.contact_list);
        assertEquals("Bo Chen", ((TextView) list.getChildAt(1).findViewById(R.id.item_contact_name_tv)).getText().toString());

        list.getChildAt(1).findViewById(R.id.item_contact_sos_tv).performClick();
        runUntil(() -> watch.getSetting(0x1F) != null);
        assertArrayEquals(("\u0007Bo Chen\n0701112233").getBytes(StandardCharsets.UTF_8), watch.getSetting(0x1F));

        ConnectedWatch.layOut(list);
        list.getChildAt(1).findViewById(R.id.item_contact_sos_tv).performLongClick();
        runUntil(() -> watch.getSetting(0x1F).length == 2);
        assertArrayEquals(new byte[]{0, 0}, watch.getSetting(0x1F));
    }

    private static byte[] md5(byte[] data) {
        try {
            return MessageDigest.getInstance("MD5").digest(data);
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }
}
