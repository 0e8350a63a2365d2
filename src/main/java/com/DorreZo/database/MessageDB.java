/*
 * Runs read-only queries on the host's message database, each opening a cursor in
 * try-with-resources so it is closed even when reading throws. The table name goes into the SQL
 * text, while key ids and the type are passed as bound arguments.
 */
package com.DorreZo.database;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.DorreZo.model.Message;
import com.DorreZo.model.MessageData;
import com.minerix.yo.yo;

import java.util.ArrayList;
import java.util.List;

/** Reads the host's message database (yo.sql); the table is the one the caller names. */
public class MessageDB {
    /** The message type that marks a message as deleted for everyone. */
    public static final int TYPE_REVOKED = 15;

    private static SQLiteDatabase db() {
        return yo.sql.getReadableDatabase();
    }

    public static boolean isTableExists(String table) {
        // moveToFirst is true only when sqlite_master has a table row with exactly that name, so
        // an empty cursor gives false.
        try (Cursor cursor = db().rawQuery("SELECT name FROM sqlite_master WHERE type = 'table' AND name = ?", new String[] {table})) {
            return cursor.moveToFirst();
        }
    }

    public static List<MessageData> getTimestamp(String keyId, String table) {
        List<MessageData> list = new ArrayList<>();
        // Every row with the key id adds one entry with a null text and its timestamp; no match
        // gives an empty list, and several matches give several entries.
        try (Cursor cursor = db().rawQuery("SELECT timestamp FROM " + table + " WHERE key_id = ?", new String[] {keyId})) {
            while (cursor.moveToNext()) {
                list.add(new MessageData(null, cursor.getLong(0)));
            }
        }
        return list;
    }

    public static List<Message> getAllDeletedMsg(String table) {
        List<Message> list = new ArrayList<>();
        // Each row whose message_type equals TYPE_REVOKED yields a Message holding only its key
        // id, in cursor order.
        try (Cursor cursor = db().rawQuery("SELECT key_id FROM " + table + " WHERE message_type = ?", new String[] {String.valueOf(TYPE_REVOKED)})) {
            while (cursor.moveToNext()) {
                list.add(new Message(cursor.getString(0)));
            }
        }
        return list;
    }
}
