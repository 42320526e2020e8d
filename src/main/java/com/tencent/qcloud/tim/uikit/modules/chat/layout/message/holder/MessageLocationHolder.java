/*
 * Shows a location message as one line of text, chosen from three sources. Without an SDK location
 * element it uses the message extra. A non-empty description is read as JSON name and address, or
 * shown raw if it is not JSON. Otherwise it prints the coordinates.
 */
package com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder;

import android.view.View;
import android.widget.TextView;
import com.tencent.imsdk.v2.V2TIMLocationElem;
import com.tencent.qcloud.tim.uikit.R;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;
import java.util.Locale;

/**
 * A location message: the place's description, or its coordinates when it has none.
 */
public class MessageLocationHolder extends MessageContentHolder {

    private TextView locationName;

    public MessageLocationHolder(View itemView) {
        super(itemView);
    }

    @Override
    public int getVariableLayout() {
        return R.layout.message_adapter_content_location;
    }

    @Override
    public void initVariableViews() {
        locationName = rootView.findViewById(R.id.location_name_tv);
    }

    @Override
    public void layoutVariableViews(MessageInfo msg, int position) {
        // A message with no SDK message counts as having no location element.
        V2TIMLocationElem elem = msg.getTimMessage() == null ? null : msg.getTimMessage().getLocationElem();
        if (elem == null) {
            // Without an element, the extra's string form is shown, or an empty text when the
            // extra is null.
            locationName.setText(msg.getExtra() == null ? "" : msg.getExtra().toString());
        } else if (elem.getDesc() != null && !elem.getDesc().isEmpty()) {
            // the place as ChatFragment.sendLocationMessage writes it: {"name", "address"}
            try {
                // optString gives an empty string for a missing key, so {"name":"Cafe"} shows
                // "Cafe" followed by an empty second line.
                org.json.JSONObject place = new org.json.JSONObject(elem.getDesc());
                locationName.setText(place.optString("name") + "\n" + place.optString("address"));
            } catch (org.json.JSONException e) {
                // A description that is not valid JSON is shown as it stands.
                locationName.setText(elem.getDesc());
            }
        } else {
            // Locale.ROOT keeps the decimal point on every device locale; latitude 39.9 and
            // longitude 116.4 print as "39.90000, 116.40000".
            locationName.setText(String.format(Locale.ROOT, "%.5f, %.5f", elem.getLatitude(), elem.getLongitude()));
        }
    }
}
