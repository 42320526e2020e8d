/*
 * Callback invoked with each received Meizu MessageV3 push message.
 */
package app.push.notification;

import com.meizu.cloud.pushsdk.handler.MessageV3;

public interface MessageListener {

    //收到消息后的回调
    void onMessage(MessageV3 message);

}
