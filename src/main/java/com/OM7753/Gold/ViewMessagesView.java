package com.OM7753.Gold;

import android.app.Activity;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.OM7753.GOLD;
import com.minerix.yo.yo;

import java.util.ArrayList;

/**
 * Adapter over a list of info shown with the view_messages_row layout. Type "revoked" shows labels
 * for media and special rows; any other type shows the raw data text.
 */
public class ViewMessagesView extends BaseAdapter {

    private Activity activity;
    private ArrayList<info> messages;
    private String type = null;

    public ViewMessagesView(Activity activity, ArrayList<info> messages, String type) {
        this.activity = activity;
        this.messages = messages;
        this.type = type;
    }

    @Override
    public int getCount() {
        return messages.size();
    }

    @Override
    public Object getItem(int position) {
        // This returns the position, not the info object, so callers index the list themselves.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        View v = convertView;

        if (convertView == null) {
            v = LayoutInflater.from(activity).inflate(yo.getID(
                    "view_messages_row", "layout"), null);
        }

        TextView message = v.findViewById(yo.getID(
                "tv_message", "id"));
        TextView messageDate = v.findViewById(yo.getID(
                "message_date", "id"));

        // type must be non-null. The task passes "view_Messages", which takes the plain-text
        // branch.
        if (type.equals("revoked")) {
            int media_wa_type = messages.get(position).mediaWaType;
            String media_mime_type = messages.get(position).mediaMimeType;
            int messageType = messages.get(position).messageType;
            // When mediaWaType is 0, messageType 4 or 14 shows "Contact" and 5 with no MIME type
            // shows "Location". Anything else shows the data text.
            if (media_wa_type == 0) {
                if ((messageType == 4) || (messageType == 14)) {
                    message.setText("Contact");
                    message.setTextColor(Color.BLUE);
                } else if (messageType == 5 & media_mime_type == null) {
                    message.setText("Location");
                    message.setTextColor(Color.BLUE);
                } else {
                    message.setText(messages.get(position).data);
                    // The color is set on every branch because a recycled row may still be blue
                    // from an earlier media row.
                    message.setTextColor(Color.BLACK);
                }
            } else {
                if (media_mime_type != null) {
                    // The first match wins: "image/jpeg" gives Image and "application/pdf" gives
                    // Document. A null or unmatched type falls back to Media.
                    if (media_mime_type.contains("image")) {
                        message.setText("Image");
                        message.setTextColor(Color.BLUE);

                    } else if (media_mime_type.contains("video")) {
                        message.setText("Video");
                        message.setTextColor(Color.BLUE);

                    } else if (media_mime_type.contains("application")) {
                        message.setText("Document");
                        message.setTextColor(Color.BLUE);

                    } else if (media_mime_type.contains("audio")) {
                        message.setText("Audio");
                        message.setTextColor(Color.BLUE);

                    } else {
                        message.setText("Media");
                        message.setTextColor(Color.BLUE);
                    }
                } else {
                    message.setText("Media");
                    message.setTextColor(Color.BLUE);
                }
            }
            messageDate.setText(GOLD.formatDate(messages.get(position).timestamp));
        } else {
            message.setText(messages.get(position).data);
            messageDate.setText(GOLD.formatDate(messages.get(position).timestamp));
        }
        return v;
    }
}
