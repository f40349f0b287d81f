/*
 * Receives push SDK callbacks and turns each transparent message into a system notification whose
 * tap opens a screen chosen from app state. onReceiveMessageData decodes the payload to text and
 * checks whether the app process is in the foreground. It then hands the text to one of two
 * routing methods, and both end in sendNotification. Both routers read the shared ActivityStack
 * singleton: whether it is empty and which activity is on top. Of the remaining SDK callbacks,
 * only the client-id one does anything, and it just logs.
 */
package com.torsabex.order;

import android.app.ActivityManager;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.support.v4.app.NotificationCompat;

import com.igexin.sdk.GTIntentService;
import com.igexin.sdk.message.GTCmdMessage;
import com.igexin.sdk.message.GTNotificationMessage;
import com.igexin.sdk.message.GTTransmitMessage;
import com.torsabex.order.login.LoginActivity;
import com.torsabex.order.login.PasswordActivity;
import com.torsabex.order.me.bianmindetail.BianMinDetailActivity;
import com.torsabex.order.me.evaluate.EvaluateActivity;
import com.torsabex.order.me.lowprofit.LowProfitActivity;
import com.torsabex.order.me.notice.NoticeActivity;
import com.torsabex.order.me.recall.RecallActivity;

import java.util.List;

import app.util.ActivityStack;
import log.LogUtil;

public class PushIntentService extends GTIntentService {

    @Override
    public void onReceiveServicePid(Context context, int i) {

    }

    @Override
    public void onReceiveClientId(Context context, String cid) {
        // Logs the push client id the SDK assigns to this device.
        LogUtil.debug(cid+"======================clientid");
    }

    @Override
    public void onReceiveMessageData(Context context, GTTransmitMessage gtTransmitMessage) {
        // The payload bytes are decoded with the platform default charset.
        String pushInfo = new String(gtTransmitMessage.getPayload());
        // 应用在前台时按顶部页面分发，否则按后台处理

        if (isAppInForeground()) {
            dispatchMessageToTopActivity(pushInfo);
        } else {
            dispatchMessageWhenNoActivity(pushInfo);

        }

    }

    /**
     * Background routing. An empty activity stack, or a login, password or start screen on top,
     * sends the tap to StartActivity. Otherwise the payload is checked against six keywords in
     * order, and the first one it contains picks the target; with no match the tap goes to
     * StartActivity. Every intent gets FLAG_ACTIVITY_NEW_TASK because it is started outside an
     * activity. Example: a payload containing both the first and the third keyword opens
     * MainActivity.
     */
    private void dispatchMessageWhenNoActivity(String pushInfo) {
        if (ActivityStack.getInstance().activities.size() == 0) {
            //意味着app在后台或者没有，到登录页面
            Intent intent = new Intent(this, StartActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            sendNotification("亲，有您的消息！", pushInfo, intent);
        } else if (ActivityStack.getInstance().getTopActivity() instanceof LoginActivity ||
                ActivityStack.getInstance().getTopActivity() instanceof PasswordActivity || ActivityStack.getInstance().getTopActivity() instanceof StartActivity) {
            Intent intent = new Intent(this, StartActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            sendNotification("亲，有您的消息！", pushInfo, intent);
        } else {
            if (pushInfo.contains("待审订单")) {
                Intent intent = new Intent(getApplicationContext(), MainActivity.class);
                // Makes MainActivity open its order page, index 2.
                intent.putExtra("isPush", true);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                sendNotification("亲，有您的消息！", pushInfo, intent);
            } else if (pushInfo.contains("服务评价")) {
                Intent intent = new Intent(getApplicationContext(), EvaluateActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                sendNotification("亲，有您的消息！", pushInfo, intent);
            } else if (pushInfo.contains("最新公告")) {
                Intent intent = new Intent(getApplicationContext(), NoticeActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

                sendNotification("亲，有您的消息！", pushInfo, intent);
            } else if (pushInfo.contains("商品退货")) {
                Intent intent = new Intent(getApplicationContext(), RecallActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                sendNotification("亲，有您的消息！", pushInfo, intent);
            } else if (pushInfo.contains("负毛利")) {
                Intent intent = new Intent(getApplicationContext(), LowProfitActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                sendNotification("亲，有您的消息！", pushInfo, intent);
            } else if (pushInfo.contains("便民账户")) {
                Intent intent = new Intent(getApplicationContext(), BianMinDetailActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                sendNotification("亲，有您的消息！", pushInfo, intent);
            } else {
                Intent intent = new Intent(this, StartActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                sendNotification("亲，有您的消息！", pushInfo, intent);
            }
        }
    }

    /**
     * True only when a running process is named exactly after the package and has foreground
     * importance; a null process list counts as background.
     */
    private boolean isAppInForeground() {
        //判断app在前台还是后台
        ActivityManager mActivityManager = (ActivityManager) getApplicationContext().getSystemService(Context.ACTIVITY_SERVICE);
        String packageName = getApplicationContext().getPackageName();
        List<ActivityManager.RunningAppProcessInfo> processInfos = mActivityManager.getRunningAppProcesses();
        if (processInfos == null) {
            return false;
        }
        for (ActivityManager.RunningAppProcessInfo appProcess : processInfos) {
            if (appProcess.processName.equals(packageName) &&
                    appProcess.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                return true;
            }
        }
        return false;
    }

    /**
     * Foreground routing. If a login, password or start screen is on top, the tap reopens that
     * same class. Otherwise keywords are checked in the same order as in the background case. When
     * the top activity already is the target, the intent is built from the application context
     * with NEW_TASK. When it is not, the top activity itself is the context. A payload with no
     * keyword reopens the class of the current top activity.
     */
    private void dispatchMessageToTopActivity(String pushInfo) {

        if (ActivityStack.getInstance().getTopActivity() instanceof LoginActivity ||
                ActivityStack.getInstance().getTopActivity() instanceof PasswordActivity || ActivityStack.getInstance().getTopActivity() instanceof StartActivity) {
            //app在前台且顶部是登录相关页面时，通知打开该页面
            Intent intent = new Intent(this, ActivityStack.getInstance().getTopActivity().getClass());
            sendNotification("亲，有您的消息！", pushInfo, intent);
        } else {
            if (pushInfo.contains("待审订单")) {
                Intent intent=null;
                if(ActivityStack.getInstance().getTopActivity() instanceof MainActivity){
                    intent= new Intent(getApplicationContext(), MainActivity.class);
                    intent.putExtra("isPush", true);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

                }else{
                    intent = new Intent(ActivityStack.getInstance().getTopActivity(),MainActivity.class);
                    intent.putExtra("isPush", true);
                }
                sendNotification("亲，有您的消息！", pushInfo, intent);
            } else if (pushInfo.contains("服务评价")) {
                Intent intent =null;
                if(ActivityStack.getInstance().getTopActivity() instanceof EvaluateActivity) {
                    intent = new Intent(getApplicationContext(), EvaluateActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                }else{
                    intent=new Intent(ActivityStack.getInstance().getTopActivity(),EvaluateActivity.class);
                }
                sendNotification("亲，有您的消息！", pushInfo, intent);
            } else if (pushInfo.contains("最新公告")) {
                Intent intent = null;
                if(ActivityStack.getInstance().getTopActivity() instanceof NoticeActivity){
                    intent = new Intent(getApplicationContext(), NoticeActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                }else{
                    intent = new Intent(ActivityStack.getInstance().getTopActivity(), NoticeActivity.class);
                }
                sendNotification("亲，有您的消息！", pushInfo, intent);
            } else if (pushInfo.contains("商品退货")) {
                Intent  intent = null;
                if(ActivityStack.getInstance().getTopActivity() instanceof RecallActivity) {
                    intent = new Intent(getApplicationContext(), RecallActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                }else{
                    intent=new Intent(ActivityStack.getInstance().getTopActivity(),RecallActivity.class);
                }
                sendNotification("亲，有您的消息！", pushInfo, intent);
            } else if (pushInfo.contains("负毛利")) {
                Intent intent = null;
                if(ActivityStack.getInstance().getTopActivity() instanceof LowProfitActivity) {
                    intent = new Intent(getApplicationContext(), LowProfitActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                }else{
                    intent=new Intent(ActivityStack.getInstance().getTopActivity(),LowProfitActivity.class);
                }
                sendNotification("亲，有您的消息！", pushInfo, intent);
            } else if (pushInfo.contains("便民账户")) {
                Intent intent =null;
                if(ActivityStack.getInstance().getTopActivity() instanceof BianMinDetailActivity) {
                    intent = new Intent(getApplicationContext(), BianMinDetailActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                }else{
                    intent=new Intent(ActivityStack.getInstance().getTopActivity(),BianMinDetailActivity.class);
                }
                sendNotification("亲，有您的消息！", pushInfo, intent);
            } else {
                // Fallback: the notification points back at whatever screen is on top.
                Intent intent = new Intent(getApplicationContext(), ActivityStack.getInstance().getTopActivity().getClass());
                sendNotification("亲，有您的消息！", pushInfo, intent);
            }
        }
    }

    @Override
    public void onReceiveOnlineState(Context context, boolean b) {

    }

    @Override
    public void onReceiveCommandResult(Context context, GTCmdMessage gtCmdMessage) {

    }

    @Override
    public void onNotificationMessageArrived(Context context, GTNotificationMessage gtNotificationMessage) {

    }

    @Override
    public void onNotificationMessageClicked(Context context, GTNotificationMessage gtNotificationMessage) {

    }

    /**
     * Every notification uses id 1, so each new message replaces the one shown before. Every
     * PendingIntent uses request code 1 with FLAG_UPDATE_CURRENT, so two intents for the same
     * target class share one PendingIntent whose extras are overwritten by the newest.
     */
    private void sendNotification(String title, String pushInfo, Intent intent) {
        NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        Notification notification = null;
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 1, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        int id = 1;
        // Android 8.0 and later require a channel; creating an existing channel id again does not
        // change its importance.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            String channelId = "channel_1";
            String channelName = "143";
            int importance = NotificationManager.IMPORTANCE_LOW;
            NotificationChannel notificationChannel = new NotificationChannel(channelId, channelName, importance);
            notificationChannel.enableLights(true);
            notificationChannel.enableVibration(true);
            notificationManager.createNotificationChannel(notificationChannel);
            notification = new Notification.Builder(this, channelId)
                    .setCategory("msg")
                    .setSmallIcon(R.drawable.ic_launcher)
                    .setContentTitle(title)
                    .setContentText(pushInfo)
                    .setContentIntent(pendingIntent)
                    .setAutoCancel(true)
                    .build();

        } else {
            NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(this);
            notificationBuilder.setTicker(title);
            notificationBuilder.setContentTitle(title);
            notificationBuilder.setContentText(pushInfo);
            notificationBuilder.setAutoCancel(true);
            // Shows the number 2 on the notification whatever the message count.
            notificationBuilder.setNumber(2);
            notificationBuilder.setSmallIcon(R.drawable.ic_launcher);
            notificationBuilder.setLargeIcon(BitmapFactory.decodeResource(getResources(), R.drawable.ic_launcher));
            notificationBuilder.setPriority(Notification.PRIORITY_MAX);
            notificationBuilder.setContentIntent(pendingIntent);
            // On older versions, default sound, vibration and lights, with maximum priority.
            notificationBuilder.setDefaults(Notification.DEFAULT_ALL);
            notification = notificationBuilder.build();
        }
        notificationManager.notify(id, notification);
    }
}
