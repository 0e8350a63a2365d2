package com.DorreZo.task;

import X.TouchableView;
import X.MessageRow;
import X.ChatMessage;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.ContentValues;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.os.AsyncTask;
import android.os.Build;
import android.text.TextUtils;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Toast;

import com.DorreZo.SamMods;
import com.DorreZo.database.MessageDB;
import com.DorreZo.model.Message;
import com.DorreZo.model.MessageData;
import com.DorreZo.presenter.BubbleTouchListener;
import com.DorreZo.presenter.TranslateListener;
import com.minerix.Conversation;
import com.minerix.TextEmojiLabel;
import com.minerix.conversation.conversationrow.message.MessageDetailsActivity;
import com.minerix.conversation.conversationrow.message.StarredMessagesActivity;
import com.minerix.yo.dep;
import com.minerix.yo.shp;
import com.minerix.yo.yo;
import com.minerix.youbasha.app;
import com.minerix.youbasha.task.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Objects;
import java.util.TimeZone;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class Bubble extends GestureDetector.SimpleOnGestureListener {
    public final Object mViewGroup;
    private static final boolean isOld = MessageDB.isTableExists(SamMods.getString(-3135394868033700621L));
    private static final String URL_PATTERN = SamMods.getString(-3135394906688406285L);
    private CheckBox mMarkAsRevokedV1CB;
    private CheckBox mMarkAsRevokedV2CB;
    private CheckBox mUndoMarkAsRevokedV2CB;
    private CheckBox mMarkAsSeenCB;
    private CheckBox mMarkAsUnseenCB;
    private final TextEmojiLabel mMessageTextTV;
    private String mToLanguage;
    private String editedMsg;
    private int mEditedYear, mEditedMonth, mEditedDay, mEditedHour, mEditedMinute;
    private boolean isDateEdited, isTimeEdited;
    private boolean isTranslated;

    public Bubble(Object messageRow, TextEmojiLabel textEmojiLabel) {
        this.mViewGroup = messageRow;
        mMessageTextTV = textEmojiLabel;
    }

    private void changeTranslatorLanguage(Conversation conversation) {
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(conversation);
        alertDialog.setTitle(SamMods.getString(-3135393459284427533L));
        alertDialog.setItems(CommonUtils.getLanguages(), (dialog, which) -> {
            mToLanguage = SamMods.getString(-3135393643968021261L);
            switch (which) {
                case 0:
                    mToLanguage = SamMods.getString(-3135393656852923149L);
                    break;
                case 1:
                    mToLanguage = SamMods.getString(-3135393669737825037L);
                    break;
                case 2:
                    mToLanguage = SamMods.getString(-3135393682622726925L);
                    break;
                case 3:
                    mToLanguage = SamMods.getString(-3135393695507628813L);
                    break;
                case 4:
                    mToLanguage = SamMods.getString(-3135393708392530701L);
                    break;
                case 5:
                    mToLanguage = SamMods.getString(-3135393721277432589L);
                    break;
                case 6:
                    mToLanguage = SamMods.getString(-3135393734162334477L);
                    break;
                case 7:
                    mToLanguage = SamMods.getString(-3135393747047236365L);
                    break;
                case 8:
                    mToLanguage = SamMods.getString(-3135393759932138253L);
                    break;
                case 9:
                    mToLanguage = SamMods.getString(-3135393772817040141L);
                    break;
                case 10:
                    mToLanguage = SamMods.getString(-3135393785701942029L);
                    break;
                case 11:
                    mToLanguage = SamMods.getString(-3135393798586843917L);
                    break;
                case 12:
                    mToLanguage = SamMods.getString(-3135393811471745805L);
                    break;
                case 13:
                    mToLanguage = SamMods.getString(-3135393824356647693L);
                    break;
                case 14:
                    mToLanguage = SamMods.getString(-3135393837241549581L);
                    break;
                case 15:
                    mToLanguage = SamMods.getString(-3135393850126451469L);
                    break;
                case 16:
                    mToLanguage = SamMods.getString(-3135393863011353357L);
                    break;
                case 17:
                    mToLanguage = SamMods.getString(-3135393875896255245L);
                    break;
                case 18:
                    mToLanguage = SamMods.getString(-3135393888781157133L);
                    break;
                case 19:
                    mToLanguage = SamMods.getString(-3135393901666059021L);
                    break;
                case 20:
                    mToLanguage = SamMods.getString(-3135393914550960909L);
                    break;
                case 21:
                    mToLanguage = SamMods.getString(-3135393927435862797L);
                    break;
                case 22:
                    mToLanguage = SamMods.getString(-3135393940320764685L);
                    break;
                default:
                    break;
            }

            try {
                AsyncTask.THREAD_POOL_EXECUTOR.execute(() -> {
                    shp.putString(SamMods.getString(-3135394034810045197L).concat(yo.getCurr_sJid()), mToLanguage);
                    Objects.requireNonNull(conversation).runOnUiThread(conversation::recreate);
                });

            } catch (Exception ex) {
                ex.printStackTrace();
            }

            Toast.makeText(conversation, SamMods.getString(-3135393953205666573L) + CommonUtils.getLanguages()[which], Toast.LENGTH_SHORT).show();
        });
        alertDialog.create().show();
    }

    private void editChats(final Conversation conversation, ChatMessage fMessage) {
        String msg = getTextMessage(fMessage);
        final AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(conversation);
        alertDialogBuilder.setTitle(SamMods.getString(-3135391685462934285L));
        LayoutInflater li = LayoutInflater.from(conversation);
        View promptsView = li.inflate(yo.getID(SamMods.getString(-3135391737002541837L), SamMods.getString(-3135391822901887757L)), null);

        alertDialogBuilder.setView(promptsView);

        final EditText userInput = promptsView.findViewById(yo.getID(SamMods.getString(-3135391852966658829L), SamMods.getString(-3135391925981102861L)));
        final Button pickTimeBTN = promptsView.findViewById(yo.getID(SamMods.getString(-3135391938866004749L), SamMods.getString(-3135392003290514189L)));
        final Button pickDateBTN = promptsView.findViewById(yo.getID(SamMods.getString(-3135392016175416077L), SamMods.getString(-3135392080599925517L)));
        mMarkAsSeenCB = promptsView.findViewById(yo.getID(SamMods.getString(-3135392093484827405L), SamMods.getString(-3135392145024434957L)));
        mMarkAsUnseenCB = promptsView.findViewById(yo.getID(SamMods.getString(-3135392157909336845L), SamMods.getString(-3135392218038878989L)));
        mMarkAsRevokedV1CB = promptsView.findViewById(yo.getID(SamMods.getString(-3135392230923780877L), SamMods.getString(-3135392303938224909L)));
        mMarkAsRevokedV2CB = promptsView.findViewById(yo.getID(SamMods.getString(-3135392316823126797L), SamMods.getString(-3135392389837570829L)));
        mUndoMarkAsRevokedV2CB = promptsView.findViewById(yo.getID(SamMods.getString(-3135392402722472717L), SamMods.getString(-3135392492916785933L)));


        userInput.setText(msg);
        userInput.setSelection(msg.length());
        pickTimeBTN.setOnClickListener(v -> {
            List<MessageData> list = MessageDB.getTimestamp(getKeyId(fMessage), SamMods.getString(isOld ? -3135394223788606221L : -3135394262443311885L));
            Date dt = getDateFromTs(list.get(0).getTimestamp());
            int hour = dt.getHours();
            int minute = dt.getMinutes();

            TimePickerDialog timePickerDialog;
            timePickerDialog = new TimePickerDialog(conversation, (view, hourOfDay, minute1) -> {

                mEditedHour = hourOfDay;
                mEditedMinute = minute1;
                isTimeEdited = true;

            }, hour, minute, false);
            timePickerDialog.show();
        });
        pickDateBTN.setOnClickListener(v -> {

            List<MessageData> list = MessageDB.getTimestamp(getKeyId(fMessage), SamMods.getString(isOld ? -3135394150774162189L : -3135394189428867853L));
            Date dt = getDateFromTs(list.get(0).getTimestamp());
            final int year = dt.getYear() + 1900;
            int month = dt.getMonth();
            int day = dt.getDate();

            DatePickerDialog datePickerDialog = new DatePickerDialog(conversation, (datePicker, year1, month1, day1) -> {
                mEditedYear = year1;
                mEditedMonth = month1;
                mEditedDay = day1;
                isDateEdited = true;
            }, year, month, day);
            datePickerDialog.show();
        });

        if (isFromMe(fMessage)) {

            mMarkAsSeenCB.setVisibility(View.VISIBLE);
            mMarkAsUnseenCB.setVisibility(View.VISIBLE);


            mMarkAsSeenCB.setOnCheckedChangeListener((compoundButton, b) -> {
                if (b)
                    mMarkAsUnseenCB.setVisibility(View.GONE);
                else
                    mMarkAsUnseenCB.setVisibility(View.VISIBLE);

            });

            mMarkAsUnseenCB.setOnCheckedChangeListener((compoundButton, b) -> {
                if (b)
                    mMarkAsSeenCB.setVisibility(View.GONE);
                else
                    mMarkAsSeenCB.setVisibility(View.VISIBLE);
            });
        } else {
            mMarkAsSeenCB.setVisibility(View.GONE);
            mMarkAsUnseenCB.setVisibility(View.GONE);
        }


        if (!isFromMe(fMessage)) {

            mMarkAsRevokedV1CB.setVisibility(View.VISIBLE);
            mMarkAsRevokedV2CB.setVisibility(View.VISIBLE);
            mUndoMarkAsRevokedV2CB.setVisibility(View.VISIBLE);


            mMarkAsRevokedV1CB.setOnCheckedChangeListener((compoundButton, b) -> {

                mMarkAsRevokedV2CB.setVisibility(b ? View.GONE : View.VISIBLE);
                mUndoMarkAsRevokedV2CB.setVisibility(!b ? View.VISIBLE : View.GONE);
            });

            mMarkAsRevokedV2CB.setOnCheckedChangeListener((compoundButton, b) -> {

                mMarkAsRevokedV1CB.setVisibility(b ? View.GONE : View.VISIBLE);
                mUndoMarkAsRevokedV2CB.setVisibility(!b ? View.VISIBLE : View.GONE);
            });

            mUndoMarkAsRevokedV2CB.setOnCheckedChangeListener((compoundButton, b) -> {

                mMarkAsRevokedV1CB.setVisibility(b ? View.GONE : View.VISIBLE);
                mMarkAsRevokedV2CB.setVisibility(!b ? View.VISIBLE : View.GONE);
            });
        } else {
            mMarkAsRevokedV1CB.setVisibility(View.GONE);
            mMarkAsRevokedV2CB.setVisibility(View.GONE);
            mUndoMarkAsRevokedV2CB.setVisibility(View.GONE);
        }

        alertDialogBuilder.setPositiveButton((SamMods.getString(-3135392505801687821L)), (dialog, id) -> {


            if (mMarkAsSeenCB.isChecked()) {
                markAsSeen(fMessage);
            }
            if (mMarkAsUnseenCB.isChecked()) {
                markAsUnseen(fMessage);
            }
            if (mMarkAsRevokedV1CB.isChecked()) {
                try {
                    String jid = yo.stripJID(getJabberId(fMessage));
                    markAsRevokedV1(jid, getKeyId(fMessage), jid);
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
            if (mMarkAsRevokedV2CB.isChecked()) {
                markAsRevokedV2(fMessage);
            }
            if (mUndoMarkAsRevokedV2CB.isChecked()) {
                undoMarkAsRevokedV2();
            }
            editedMsg = userInput.getText().toString().trim();
            Calendar calendar = Calendar.getInstance();
            if (!TextUtils.isEmpty(editedMsg)) {
                if (isTimeEdited && isDateEdited) {
                    calendar.set(Calendar.HOUR_OF_DAY, mEditedHour);
                    calendar.set(Calendar.MINUTE, mEditedMinute);
                    calendar.set(Calendar.YEAR, mEditedYear);
                    calendar.set(Calendar.MONTH, mEditedMonth);
                    calendar.set(Calendar.DAY_OF_MONTH, mEditedDay);
                    editMessage(fMessage, new MessageData(editedMsg, calendar.getTimeInMillis()));
                } else if (isTimeEdited) {
                    calendar.setTimeInMillis(MessageDB.getTimestamp(getKeyId(fMessage), SamMods.getString(isOld ? -3135394223788606221L : -3135394262443311885L)).get(0).getTimestamp());
                    calendar.set(Calendar.HOUR_OF_DAY, mEditedHour);
                    calendar.set(Calendar.MINUTE, mEditedMinute);
                    editMessage(fMessage, new MessageData(editedMsg, calendar.getTimeInMillis()));
                } else if (isDateEdited) {
                    calendar.setTimeInMillis(MessageDB.getTimestamp(getKeyId(fMessage), SamMods.getString(isOld ? -3135394150774162189L : -3135394189428867853L)).get(0).getTimestamp());
                    calendar.set(Calendar.YEAR, mEditedYear);
                    calendar.set(Calendar.MONTH, mEditedMonth);
                    calendar.set(Calendar.DAY_OF_MONTH, mEditedDay);
                    editMessage(fMessage, new MessageData(editedMsg, calendar.getTimeInMillis()));
                } else {
                    editMessage(fMessage, new MessageData(editedMsg, 0L));
                }
            } else {
                Toast.makeText(conversation, SamMods.getString(-3135394077759718157L), Toast.LENGTH_SHORT).show();
                return;
            }
            rebootYo(conversation, fMessage);
        })

                .setNegativeButton(android.R.string.cancel, (dialog, id) -> dialog.cancel());
        alertDialogBuilder.setCancelable(false);
        alertDialogBuilder.create().show();
    }

    private void editMessage(ChatMessage fMessage, MessageData data) {
        SQLiteDatabase db;
        try {
            db = yo.sql.getWritableDatabase();
            String whereClause = SamMods.getString(-3135392561636262669L);
            String[] whereArgs = {
                    getKeyId(fMessage)
            };
            ContentValues values = new ContentValues();
            values.put(isOld ? SamMods.getString(-3135392608880902925L) : SamMods.getString(-3135392630355739405L), data.getMessage());
            if (data.getTimestamp() != 0) {
                values.put(SamMods.getString(-3135392673305412365L), data.getTimestamp());
            }
            db.update(isOld ? SamMods.getString(-3135392716255085325L) : SamMods.getString(-3135392754909790989L), values, whereClause, whereArgs);

            ContentValues textValues = new ContentValues();
            textValues.put(isOld ? SamMods.getString(-3135392789269529357L) : SamMods.getString(-3135392810744365837L), data.getMessage());
            db.update(isOld ? SamMods.getString(-3135392853694038797L) : SamMods.getString(-3135392922413515533L), textValues, whereClause, whereArgs);


        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private static String[] loadStringArrayPriv(String fullJid) {
        String saved, jid = yo.stripJID(fullJid);
        try {
            saved = shp.getStringPriv(jid + SamMods.getString(-3135390757749998349L));
            if (!saved.equals(SamMods.getString(-3135390796404704013L))) {
                return utils.StringToStringArray(saved);
            }
            return null;
        } catch (Exception e) {
            return null;
        }
    }

    public static Date getDateFromTs(long ts) {
        TimeZone tz = TimeZone.getDefault();
        SimpleDateFormat sdf = new SimpleDateFormat(SamMods.getString(-3135393562363642637L));
        String formattedDate = sdf.format(new Date(ts));
        sdf.setTimeZone(tz);
        Date date = new Date();
        try {
            date = sdf.parse(formattedDate);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return date;
    }

    private String getJabberId(ChatMessage fMessage) {
        return (fMessage.key.remoteJid).getRawString();
    }

    private String getKeyId(ChatMessage fMessage) {
        return (fMessage.key.id);
    }

    private boolean isTextMessage(ChatMessage fMessage) {
        return fMessage.messageType == 0;
    }

    private String getTextMessage(ChatMessage fMessage) {
        String message;
        if (isTranslated) {
            message = mMessageTextTV.getText().toString().trim();
        } else if (isTextMessage(fMessage)) {
            message = fMessage.getMessageText().trim();
        } else {
            message = mMessageTextTV.getText().toString().trim();
        }
        return message.trim();
    }


    private String getURLs(String text) {
        StringBuilder urls = new StringBuilder();
        Pattern p = Pattern.compile(URL_PATTERN);
        Matcher m = p.matcher(text);
        while (m.find()) {
            urls.append(m.group()).append(SamMods.getString(-3135393549478740749L));
        }
        return urls.toString().trim();
    }

    public static void openChatActivity(String jabberId) {
        try {
            Intent i = new Intent();
            i.setClassName(yo.getCtx().getPackageName(), yo.getCtx().getPackageName() + SamMods.getString(-3135393158636716813L));
            i.putExtra(SamMods.getString(-3135393218766258957L), jabberId);
            i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            yo.getCtx().startActivity(com.minerix.yo.Conversation.multiChats(i));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private static void savePrivateString(String fullJid, String value) {
        if (value == null) return;
        String jid = yo.stripJID(fullJid);
        shp.setStringPriv(jid + SamMods.getString(-3135390800699671309L), value);
    }

    public static void init(TouchableView view, TextEmojiLabel textMessageLabel) {
        if (view == null) return;
        view.setOnTouchListener(new BubbleTouchListener(new GestureDetector(view.getContext(), new Bubble(view, textMessageLabel))));
    }


    private boolean isFromMe(ChatMessage fMessage) {
        return fMessage.key.fromMe;
    }

    private static boolean isURLText(String text) {
        Pattern p = Pattern.compile(URL_PATTERN);
        Matcher m = p.matcher(text);
        return m.find();
    }


    private void markAsRevokedV1(String readJid, String msgId, String writeJid) {
        try {
            String data;
            String[] savedList = loadStringArrayPriv(readJid);
            if (savedList != null) {
                HashSet<String> ids = new HashSet<>();
                Collections.addAll(ids, savedList);
                ids.add(msgId);
                data = Arrays.toString(ids.toArray());
            } else {
                data = SamMods.getString(-3135390740570129165L) + msgId + SamMods.getString(-3135390749160063757L);
            }
            savePrivateString(writeJid, data);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void markAsRevokedV2(ChatMessage fMessage) {
        try {
            if (fMessage != null) {

                SQLiteDatabase db = yo.sql.getWritableDatabase();
                String whereClause = SamMods.getString(-3135390839354376973L);
                String[] whereArgs = {
                        getKeyId(fMessage)
                };
                ContentValues values = new ContentValues();
                values.put(isOld ? SamMods.getString(-3135390886599017229L) : SamMods.getString(-3135390946728559373L), 15);
                db.update(isOld ? SamMods.getString(-3135391002563134221L) : SamMods.getString(-3135391041217839885L), values, whereClause, whereArgs);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void markAsSeen(ChatMessage fMessage) {
        SQLiteDatabase db;
        try {
            db = yo.sql.getWritableDatabase();
            String whereClause = SamMods.getString(-3135391384815223565L);
            String[] whereArgs = {
                    getKeyId(fMessage)
            };
            ContentValues values = new ContentValues();
            values.put(SamMods.getString(-3135391432059863821L), 13);
            db.update(isOld ? SamMods.getString(-3135391462124634893L) : SamMods.getString(-3135391500779340557L), values, whereClause, whereArgs);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void markAsUnseen(ChatMessage fMessage) {
        SQLiteDatabase db;
        try {
            db = yo.sql.getWritableDatabase();
            String whereClause = SamMods.getString(-3135391535139078925L);
            String[] whereArgs = {
                    getKeyId(fMessage)
            };
            ContentValues values = new ContentValues();
            values.put(SamMods.getString(-3135391582383719181L), 5);
            db.update(isOld ? SamMods.getString(-3135391612448490253L) : SamMods.getString(-3135391651103195917L), values, whereClause, whereArgs);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void rebootYo(Conversation conversation, ChatMessage fMessage) {
        if (fMessage == null) return;
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            if (conversation != null) {
                try {
                    Intent intent = new Intent(yo.getCtx(), com.minerix.yo.Conversation.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    conversation.finishAffinity();
                    conversation.startActivity(intent);
                    openChatActivity(getJabberId(fMessage));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

        } else {
            if (conversation != null) {
                try {
                    Intent intent = yo.getCtx().getPackageManager().getLaunchIntentForPackage(yo.getCtx().getPackageName());
                    conversation.finishAffinity();
                    conversation.startActivity(intent);
                    openChatActivity(getJabberId(fMessage));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        Runtime.getRuntime().exit(0);
    }

    private void showDlg(final Conversation conversation, final ChatMessage fMessage) {
        List<String> list = new ArrayList<>();
        list.add(SamMods.getString(-3135389958886081293L));
        list.add(SamMods.getString(-3135390010425688845L));
        list.add(SamMods.getString(-3135390053375361805L));
        list.add(SamMods.getString(-3135390074850198285L));
        list.add(SamMods.getString(-3135390139274707725L));
        list.add(SamMods.getString(-3135390165044511501L));
        list.add(SamMods.getString(-3135390242353922829L));
        list.add(SamMods.getString(-3135390336843203341L));
        list.add(SamMods.getString(-3135390392677778189L));

        if (isFromMe(fMessage)) {
            list.add(SamMods.getString(-3135390508641895181L));
            list.add(SamMods.getString(-3135390577361371917L));
        }

        AlertDialog.Builder builder = new AlertDialog.Builder(conversation);
        builder.setTitle(SamMods.getString(-3135390684735554317L));
        builder.setItems(list.toArray(new CharSequence[0]), (dialog, which) -> {
            String txt = getTextMessage(fMessage);

            switch (which) {
                case 0:
                    editChats(conversation, fMessage);
                    break;

                case 1:
                    if (app.isInternetActive()) {
                        translateMessage(conversation, fMessage);
                    } else {
                        Toast.makeText(conversation, SamMods.getString(-3135394296803050253L), Toast.LENGTH_SHORT).show();
                    }
                    break;
                case 2:
                    if (!TextUtils.isEmpty(txt)) {
                        CommonUtils.copyToClipboard(conversation, txt);
                        Toast.makeText(conversation, SamMods.getString(-3135394417062134541L), Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(conversation, SamMods.getString(-3135394451421872909L), Toast.LENGTH_SHORT).show();
                    }
                    break;
                case 3:
                    if (!TextUtils.isEmpty(txt)) {
                        com.minerix.yo.Conversation.copySelection(txt, conversation);
                    } else {
                        Toast.makeText(conversation, SamMods.getString(-3135394515846382349L), Toast.LENGTH_SHORT).show();
                    }
                    break;
                case 4:
                    if (!TextUtils.isEmpty(txt)) {
                        CommonUtils.shareText(conversation, txt);
                    } else {
                        Toast.makeText(conversation, SamMods.getString(-3135394580270891789L), Toast.LENGTH_SHORT).show();
                    }
                    break;
                case 5:
                    starMsg(conversation, fMessage);
                    break;
                case 6:
                    viewStarredMessages(conversation, fMessage);
                    break;
                case 7:
                    if (isURLText(txt)) {
                        if (!TextUtils.isEmpty(getURLs(txt))) {
                            com.minerix.yo.Conversation.copySelection(getURLs(txt), conversation);
                        } else {
                            Toast.makeText(conversation, SamMods.getString(-3135394644695401229L), Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        Toast.makeText(conversation, SamMods.getString(-3135394704824943373L), Toast.LENGTH_SHORT).show();
                    }
                    break;
                case 8:
                    changeTranslatorLanguage(conversation);
                    break;
                case 9:
                    if (isFromMe(fMessage)) {
                        Intent i = new Intent(conversation, MessageDetailsActivity.class);
                        i.putExtra(SamMods.getString(-3135394764954485517L), getKeyId(fMessage));
                        i.putExtra(SamMods.getString(-3135394795019256589L), getJabberId(fMessage));
                        conversation.startActivity(i);
                    }
                    break;
                case 10:
                    if (isFromMe(fMessage)) {
                        shp.setStringPriv(getKeyId(fMessage), getJabberId(fMessage).substring(0, getJabberId(fMessage).lastIndexOf(SamMods.getString(-3135394859443766029L))));
                    }
                    break;
            }
        });

        builder.create().show();
    }


    private void starMsg(Conversation conversation, ChatMessage fMessage) {
        SQLiteDatabase db;
        try {
            db = yo.sql.getWritableDatabase();
            String whereClause = SamMods.getString(-3135392986838024973L);
            String[] whereArgs = {
                    getKeyId(fMessage)
            };
            ContentValues values = new ContentValues();
            values.put(SamMods.getString(-3135393034082665229L), 1);
            db.update(isOld ? SamMods.getString(-3135393068442403597L) : SamMods.getString(-3135393107097109261L), values, whereClause, whereArgs);
            rebootYo(conversation, fMessage);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    private void translateMessage(final Conversation conversation, final ChatMessage fMessage) {
        String msg = getTextMessage(fMessage);
        if (!TextUtils.isEmpty(msg)) {
            String lang = shp.getPrefString(SamMods.getString(-3135393235946128141L).concat(yo.getCurr_sJid()));
            String translateTo = SamMods.getString(-3135393283190768397L);
            if (!lang.contentEquals(SamMods.getString(-3135393278895801101L)) && !TextUtils.isEmpty(lang)) {
                translateTo = lang;
            }

            Translater translater = new Translater(translateTo, msg);
            translater.setTranslateListener(new TranslateListener() {

                @Override
                public void onFailure(String error) {
                    Toast.makeText(conversation, error, Toast.LENGTH_SHORT).show();
                }

                @Override
                public void onSuccess(String translated) {
                    isTranslated = true;
                    mMessageTextTV.setText(translated);
                    mMessageTextTV.invalidate();
                }
            });
            Toast.makeText(conversation, SamMods.getString(-3135393394859918093L), Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(conversation, SamMods.getString(-3135393296075670285L), Toast.LENGTH_SHORT).show();
        }
    }

    private void undoMarkAsRevokedV2() {
        SQLiteDatabase db;
        try {
            String table = isOld ? SamMods.getString(-3135391075577578253L) : SamMods.getString(-3135391114232283917L);
            List<Message> list = MessageDB.getAllDeletedMsg(table);
            for (Message msg : list) {
                db = yo.sql.getWritableDatabase();
                String whereClause = SamMods.getString(-3135391148592022285L);
                String[] whereArgs = {
                        msg.getKeyId()
                };
                ContentValues values = new ContentValues();
                values.put(isOld ? SamMods.getString(-3135391195836662541L) : SamMods.getString(-3135391255966204685L), 0);
                db.update(isOld ? SamMods.getString(-3135391311800779533L) : SamMods.getString(-3135391350455485197L), values, whereClause, whereArgs);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void viewStarredMessages(final Conversation conversation, final ChatMessage fMessage) {
        try {

            Intent starredIntent = new Intent(conversation, StarredMessagesActivity.class);
            starredIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            starredIntent.putExtra(SamMods.getString(-3135393141456847629L), getJabberId(fMessage));
            conversation.startActivity(starredIntent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean onDoubleTap(MotionEvent e) {
        try {
            if (((MessageRow) mViewGroup).host instanceof Conversation) {
                if (!shp.getBoolean(SamMods.getString(-3135389907346473741L))) {
                    dep.sendAReaction(((MessageRow) mViewGroup).getFMessage(), com.minerix.yo.Conversation.getCustomDTTLreaction());

                }

            }

        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return super.onDoubleTap(e);
    }

    @Override
    public boolean onSingleTapConfirmed(MotionEvent e) {

        try {
            MessageRow messageRow = ((MessageRow) mViewGroup);
            if (messageRow.host instanceof Conversation) {
                Conversation conversation = (Conversation) messageRow.host;
                ChatMessage fMessage = messageRow.getFMessage();
                if (fMessage == null) return super.onSingleTapConfirmed(e);
                if (!shp.getBoolean(SamMods.getString(-3135389804267258637L)))
                    showDlg(conversation, fMessage);
            }

        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return super.onSingleTapConfirmed(e);
    }
}
