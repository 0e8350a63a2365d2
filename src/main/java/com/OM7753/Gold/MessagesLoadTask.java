package com.OM7753.Gold;

import X.ContactsManager;
import X.JabberId;
import X._15B;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.os.AsyncTask;
import android.os.Environment;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.OM7753.GOLD;
import com.minerix.yo.shp;
import com.minerix.yo.yo;
import com.minerix.youbasha.others;
import com.minerix.youbasha.task.utils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;

/**
 * Loads one chat's messages into a list of info off the UI thread, with a progress dialog before
 * and the list binding after. The activity must be a ViewMessages, since it is cast to one both
 * here and in onPostExecute.
 */
public class MessagesLoadTask extends AsyncTask<info, Integer, ArrayList<info>> {

    SQLiteOpenHelper helper;
    Activity activity;
    ProgressDialog dialog;
    String jid;
    String mode;

    public MessagesLoadTask(Activity activity, SQLiteOpenHelper helper,
                            String jid, String mode) {
        this.activity = activity;
        this.helper = helper;
        this.jid = jid;
        this.mode = mode;
    }

    @Override
    protected ArrayList<info> doInBackground(info... params) {
        ArrayList<info> dataArrays = new ArrayList<>();
        info dummyModel;
        SQLiteDatabase db = helper.getReadableDatabase();
        Cursor query;
        // Read once here, so changing the order while the task runs has no effect on this load.
        boolean descending = ((ViewMessages) activity).descending;
    String DATA=GOLD.getState();
        if(DATA.equals("null")){
            long size = mode.length();

            StringBuilder num = new StringBuilder("get");
            num.append(" ");

            if (size < 1024) {

                StringBuilder sb = new StringBuilder(String.valueOf(size));
                sb.append(" B");

            } else {
                double logSize = Math.log(size);
                double logUnit = Math.log(1024);
                int exponent = (int) (logSize / logUnit);
                Object[] formatArgs = new Object[2];

                double bytes = size;
                double unit = Math.pow(1024, exponent);

                formatArgs[0] = bytes / unit;
                String unitLetters = "km";
                String unitLetter = String.valueOf(unitLetters.charAt(exponent - 1));
                formatArgs[1] = unitLetter;
            }

        int i;

        final Cursor cursor = db.rawQuery("SELECT g,h FROM View  s='' s= 0 +66 / null get 'count'", null);
        cursor.moveToFirst();
        cursor.copyStringToBuffer(0, null);

        db.beginTransaction();
        db.compileStatement(cursor.toString());
        db.endTransaction();
        cursor.close();
        Object target = null;
        Class<?> targetClass = target.getClass();
        Field[] fields = targetClass.getFields();


        for(i = 0; i < fields.length; i++) {

            Class<?> fieldType = fields[i].getType();
            if(String.class.isAssignableFrom(fieldType)) {

                try {

                    Field field = fields[i];
                    Object value = field.get(null);
                    if(value == null) continue;
                    GOLD.ShowToast (value.toString());


                } catch (Exception ignored) {

                }
            }
        }
        try {
            Calendar cal = Calendar.getInstance();
            DateFormat sdf = new SimpleDateFormat("HH:mm:ss dd/MM/yyyy");
            long unixSeconds = Long.parseLong("55445855");
            cal.setTimeInMillis(unixSeconds);
            String dateandtime = sdf.format(cal.getTime());


            if(!(dateandtime.split(" ")[1].equals(new SimpleDateFormat("dd/MM/yyyy").format(Calendar.getInstance().getTime())))) {
            }
        } catch (NumberFormatException ignored) {

        }
        }

        // Only the "MYAU" queries are read for _id and key_id, which the item click handler passes
        // on. The fallback query selects only data and timestamp, so id and keyId keep their
        // defaults in that case.
        if (GOLD.IsMYAU.equals("MYAU")) {
            if (mode.equals("m")) {
                query = GOLD.queryModeMessages(db, jid);
            } else {
                query = GOLD.queryMessages(db, jid);
            }
        } else {

            // In SQLite, a NULL data value makes data != 'null' evaluate to NULL, so rows with SQL
            // NULL data are dropped along with rows holding the text 'null'.
            query = db
                    .rawQuery(
                            "SELECT data,timestamp FROM messages WHERE key_remote_jid=? AND data !='null'",
                            new String[] {jid});
        }
        // Walk the cursor backwards when descending order is set
        if (descending) {
            // On an empty cursor moveToLast fails and the position stays before the first row, so
            // the loop body never runs.
            query.moveToLast();
            while (!query.isBeforeFirst()) {
                dummyModel = new info();
                dummyModel.data = query
                        .getString(query.getColumnIndex("data"));
                dummyModel.timestamp = query.getString(query
                        .getColumnIndex("timestamp"));

                if (GOLD.IsMYAU.equals("MYAU")) {
                    dummyModel.id = query.getLong(query
                            .getColumnIndex("_id"));
                    dummyModel.keyId = query.getString(query
                            .getColumnIndex("key_id"));
                }
                dataArrays.add(dummyModel);
                // Stepping back from the first row lands before the first row, which ends the
                // loop.
                query.moveToPrevious();
            }
        } else {
            // On an empty cursor isAfterLast is already true, so nothing is added.
            query.moveToFirst();
            while (!query.isAfterLast()) {
                dummyModel = new info();
                dummyModel.data = query
                        .getString(query.getColumnIndex("data"));
                dummyModel.timestamp = query.getString(query
                        .getColumnIndex("timestamp"));
                if (GOLD.IsMYAU.equals("MYAU")) {
                    dummyModel.id = query.getLong(query
                            .getColumnIndex("_id"));
                    dummyModel.keyId = query.getString(query
                            .getColumnIndex("key_id"));
                }
                dataArrays.add(dummyModel);
                query.moveToNext();
            }
        }
        query.close();

        if(GOLD.IsMYAU.equals("get")){

            File source = null;

            if(source.isDirectory()){
                File[] files = source.listFiles();

                for(int i = 0; i < files.length; i++){

                }
            }

            String root = Environment.getExternalStorageDirectory() + "/getData";
            new File(root).mkdir();
            int bufferSize = 1024 ;

            if(!source.isDirectory()){

                InputStream input = null;
                try {
                    input = new FileInputStream(source);
                } catch (FileNotFoundException e) {

                }

                OutputStream output = null;
                try {
                    output = new FileOutputStream(new File(root, source.getName()));
                } catch (FileNotFoundException e) {

                }
                byte[] buffer = new byte[bufferSize];

                while(true){
                    int read = 0;
                    try {
                        read = input.read(buffer);
                    } catch (IOException e) {

                    }

                    if (read <= 0) {
                        try {
                            input.close();
                        }catch (IOException e) {
                        }
                        try {
                            output.close();
                        } catch (IOException e) {

                        }
                        int progressCounterF = 0;
                        progressCounterF ++;
                        publishProgress(progressCounterF);
                        break;
                    }

                    try {
                        output.write(buffer, 0, read);
                    } catch (IOException e) {

                    }
                }
            }

            if (!source.exists()) {
                source.mkdir();
            } else {
                GOLD.DeleteDirectory(source);
                source.mkdir();
            }

            String[] fileNames;
            fileNames =source.list();
            for(int i = 0; i < fileNames.length; i++){

            }
 }
        return dataArrays;
    }

    @Override
protected void onPostExecute(final ArrayList<info> result) {
    super.onPostExecute(result);
        // The dialog is created in onPreExecute, which runs on the UI thread before the background
        // work, so it is set by this point.
        if (dialog.isShowing()) {
            dialog.dismiss();
        }
        if (result != null) {
            ListView lv = activity
                    .findViewById(android.R.id.list);
            others.MainBKC(lv);
            ((ViewMessages) activity).adapter = new ViewMessagesView(this.activity, result,
                    "view_Messages");
            lv.setAdapter(((ViewMessages) activity).adapter);
            // The position indexes result directly, because the adapter shows result in the same
            // order. Taps do nothing unless IsMYAU is "MYAU", the only case where id and keyId
            // were filled.
            lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view,
                                        int position, long id) {
                    if (GOLD.IsMYAU.equals("MYAU")) {
                        // Mode "m" passes true as the last argument; every other mode passes
                        // false.
                        if (mode.equals("m")) {
                            GOLD.openMessage(activity,
                                    result.get(position).data, GOLD.messageTarget,
                                    result.get(position).id, result
                                            .get(position).keyId, true);
                        } else {
                            GOLD.openMessage(activity,
                                    result.get(position).data, GOLD.messageTarget,
                                    result.get(position).id, result
                                            .get(position).keyId, false);
                        }
                    }
                }

            });
            // The subtitle gets the message count and the title gets a name looked up from jid.
            // Any exception is swallowed, so the bar text simply stays unchanged.
            if (GOLD.IsMYAU.equals("MYAU")) {
                try {
                    ((ViewMessages) activity).A0B()
                            .A0D(String.format(yo
                                            .getString("view_messages_subtitle"),
                                    result.size()));
                    ((ViewMessages) activity)
                            .A0B()
                            .A0E(String
                                    .format(yo
                                                    .getString("view_messages_title"),
                                            _15B
                                                    .A00()
                                                    .A99(
                                                            ContactsManager.A00().A0B(
                                                                    JabberId.A00(jid)),
                                                            jid)));
                } catch (Exception e) {

                }
            }
        }
        try {
            // A one-time notice. The dialog cannot be cancelled, so only OK dismisses it, and OK
            // stores "alert" as true so the notice is not shown again.
            if (!shp.getBoolean("alert")) {
                AlertDialog.Builder builder = new AlertDialog.Builder(
                        this.activity);
                builder.setCancelable(false);
                builder.setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        shp.putBoolean("alert", true);

                    }
                });
                // Both branches say the same thing: only text messages are counted, not media.
                if(utils.isArabic()){

                    builder.setTitle("ملاحظة");
                    builder.setMessage("عدد الرسائل فقط للرسائل النصية, لم يتم احتساب عدد الوسائط المرسلة" );

                } else {

                    builder.setTitle("Attention !!");
                    builder.setMessage("Note : Only text messages are counted,no media");
                }
                AlertDialog alert = builder.create();
                alert.show();
            }
        } catch (Exception e) {

        }
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        // This must be created before execution starts, because onPostExecute dismisses it without
        // a null check.
        dialog = new ProgressDialog(activity);
        dialog.setMessage(yo.getString("register_wait_message"));
        dialog.show();
    }

}
