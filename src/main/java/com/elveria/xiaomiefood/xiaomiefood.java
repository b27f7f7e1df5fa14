/*
 * Cocos2d-x game activity that links the native game to push notifications, analytics and the
 * EgamePay billing SDK. onCreate sets up the push service and window view, registers this activity
 * as a notification listener, and then starts analytics, update checks and billing; onDestroy
 * unregisters it. The static entry points reach the activity through instance, which is set in
 * onCreate, so they must not run before it. A purchase looks up its alias in smsDes by index and
 * reports the result to native code through billingsuccess or billingfailed with that same index.
 */
package com.elveria.xiaomiefood;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import cn.egame.terminal.paysdk.EgameExitListener;
import cn.egame.terminal.paysdk.EgamePay;
import cn.egame.terminal.paysdk.EgamePayListener;

import com.abc.abc.ClickReceiver;
import com.abc.abc.ListenerManager;
import com.abc.abc.PushDemoReceiver;
import com.abc.abc.PushModel;
import com.abc.abc.WindowView;
import com.abc.abc.util.Util;
import com.elveria.xiaomiefood.egame.R;
import com.igexin.sdk.PushManager;
import com.umeng.analytics.MobclickAgent;
import com.umeng.analytics.game.UMGameAgent;
import com.umeng.update.UmengUpdateAgent;

import java.util.HashMap;
import java.util.Map;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxGLSurfaceView;

public class xiaomiefood extends Cocos2dxActivity implements PushDemoReceiver.NotificationListener{
	static{
		// Runs when the class loads, so the native library is present before billingsuccess or
		// billingfailed can be called.
		System.loadLibrary("cocos2dcpp");
	}
	public static WindowView windowView;

	/**
	 * Dereferenced by every static entry point, so calling one before onCreate throws
	 * NullPointerException.
	 */
	public static xiaomiefood instance;

	public boolean bSuccessLoginMi;

	/**
	 * Holds the last index passed to sendGameBilling.
	 */
	public static int smsIndex=0;
	
	/**
	 * Purchase aliases indexed by purchase index; with 14 entries, valid indexes are 0 to 13, and
	 * any other index throws ArrayIndexOutOfBoundsException in sendGameBilling.
	 */
	public static String	smsDes[] = new String[]{"TOOL1","TOOL2","TOOL3","TOOL4","TOOL5","TOOL6","TOOL7","TOOL8","TOOL9","TOOL10","TOOL11","TOOL12","TOOL13","TOOL14"};
  
	public void setView(){
		PushManager.getInstance().initialize(this.getApplicationContext());
		windowView=new WindowView(this);
	}
	
	/**
	 * Tapping the notification launches ClickReceiver with the url and push ids. The notification
	 * is posted under the fixed id 110, so a newer push replaces an older one that is still
	 * showing.
	 */
	public void showNotification(String title,String body,String srcurl,String subtype,PushModel pushModel){
		final NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
		Notification.Builder mBuilder = new Notification.Builder(this);
		Intent mIntent = new Intent(this, ClickReceiver.class);
		mIntent.putExtra("url",srcurl);
		mIntent.putExtra("getTaskid",pushModel.getTaskid());
		mIntent.putExtra("getMessageid",pushModel.getMessageid());
		// Every push asks for request code 0: FLAG_UPDATE_CURRENT puts this push's extras in it.
		PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, mIntent, PendingIntent.FLAG_UPDATE_CURRENT);
		mBuilder.setContentIntent(pendingIntent).
		setSmallIcon(R.drawable.icon).
		setWhen(System.currentTimeMillis()).setAutoCancel(true).
		setContentTitle(title).setContentText(body);
		
		Notification notification = mBuilder.getNotification();
		notification.defaults = Notification.DEFAULT_SOUND;
		// with the game center installed, "box" pushes are not shown
		if(!Util.checkApkExist(this, "com.m4399.gamecenter")){
			
		} else {
			if (subtype.equals("box")) {
				// Returning here skips both the feedback message and notify, so a suppressed push
				// reports nothing.
				return;
			}
		}
		PushManager.getInstance().sendFeedbackMessage(this, pushModel.getTaskid(), pushModel.getMessageid(), 90002);//展示
		notificationManager.notify(110, notification);		
	}
	
	private void registNotification(){
		// The contains check keeps this activity in the listener list at most once.
		if(!ListenerManager.notificationListener.contains(this)){
			ListenerManager.notificationListener.add(this);
		}
		
	}
	/** Called when the activity is first created. */
	protected void onCreate(Bundle savedInstanceState) {
		// Push setup and listener registration run before super.onCreate, while instance is
		// assigned only after it.
		setView();
		this.registNotification();
		super.onCreate(savedInstanceState);
		instance = this;

		bSuccessLoginMi = false;
		 
		//统计相关
        UMGameAgent.init(this);
    	MobclickAgent.updateOnlineConfig(this);
    	UmengUpdateAgent.update(this);
        // initCMGBilling reads instance, so this call must stay after the assignment above.
        initCMGBilling();
	}

	@Override
	public void onNotificationReceive(String title, String body,
			String srcurl, String subtype, PushModel pushModel) {
		this.showNotification(title, body, srcurl,subtype,pushModel);		
	}



	@Override
	public void onResume() {
		super.onResume();
		UMGameAgent.onResume(this);
	}
	@Override
	public void onPause() {
		super.onPause();
		UMGameAgent.onPause(this);		
	}
	@Override
	protected void onDestroy() {
		// Unregistering stops push callbacks from reaching a destroyed activity.
		ListenerManager.notificationListener.remove(this);
		super.onDestroy();
	}
	
	public static void MiLogin() {
	}
    
	public static native void billingfailed(int result) ;//函数的声明。
	public static native void billingsuccess( int result) ;//函数的声明。
	
	@SuppressWarnings("unused")
	public static void MiLoginInGameAgain() {
	}
	
	
	@Override
	public Cocos2dxGLSurfaceView onCreateView() {		
		Cocos2dxGLSurfaceView glSurfaceView = new Cocos2dxGLSurfaceView(this);     
        // Requests a 5-6-5 RGB surface with no alpha, a 16-bit depth buffer and an 8-bit stencil
        // buffer.
        glSurfaceView.setEGLConfigChooser(5, 6, 5, 0, 16, 8);
        return glSurfaceView;
	}
	
	public void showGameDailog(String info)
	{
		// Posts to the UI thread, so this may be called from any thread.
		xiaomiefood.instance.runOnUiThread(new Runnable(){	
			@Override
			public void run() {
				Toast toast=Toast.makeText(xiaomiefood.instance.getApplicationContext(), info, Toast.LENGTH_SHORT);
				toast.show();   
				toast.setDuration(Toast.LENGTH_LONG);    
			}	
		});
	}

	public void initBaidu(){	
	}
	
	public static void showBaiduAd() {
	}
	public static void showAdViewVisible(int visible)
	{
	}

	public  void initCMGBilling()
	{	
		// Passes the static instance, which is the same object as this once onCreate has run.
		EgamePay.init(instance);
	}

	
	public static void showMoreGames()
	{	
		xiaomiefood.instance.runOnUiThread(new Runnable(){	
			@Override
			public void run() 
			{
             EgamePay.moreGame(xiaomiefood.instance);
			}	
		});
	}
	public static void doXiaomiBilling(String payCode)
	{
	}
	public static void sendGameBilling(int index)
	{ 
		// For example, index 2 selects smsDes[2], "TOOL3", which is sent as toolsAlias; the
		// outcome then arrives as billingsuccess(2) or billingfailed(2).
		smsIndex=index;
		 
		/**
	     * 查看API文档，查看计费点参数说明。
	     */
		HashMap<String,String> payParams = new HashMap<String,String>();
		payParams.put("toolsAlias", smsDes[index]);
		Pay(payParams, index);
			
		
	}
	
	/**
	 * 用于实现各种计费
	 */

	private static void Pay(final HashMap<String, String> payParams, final int index){

		// The SDK is called on the UI thread; a failed payment and a cancelled one both report
		// billingfailed(index), so native code cannot tell them apart.
		instance.runOnUiThread(new Runnable()	{
			@Override
			public void run() 
			{
				EgamePay.pay(instance, payParams, new EgamePayListener()
				{
				     @Override
				     public void paySuccess(Map<String, String> params)
				     {
				    	 billingsuccess(index);
				     }

				    @Override
				    public void payFailed(Map params, int errorInt)
				    {
				    	billingfailed(index);
				    }
				    
				   @Override
				   public void payCancel(Map<String, String> params)
				   {
				        billingfailed(index);
				    }           
		
				});
			}
			
		});
	}
	/**
     * 退出游戏
     */
	public static void exitGame(){
		// The SDK runs its own exit flow on the UI thread and decides through the listener whether
		// the process ends.
		instance.runOnUiThread(new Runnable() {
			
			@Override
			public void run() {
				 EgamePay.exit(instance,
	                        new EgameExitListener() {
	                            
	                            /**
	                             * 游戏退出时执行此方法
	                             */
	                            @Override
	                            public void exit() {
	                                // Ends the whole process; choosing cancel leaves the game
	                                // running unchanged.
	                                System.exit(0);
	                            }

	                            /**
	                             * 用户不退出游戏时执行的方法
	                             */
	                            @Override
	                            public void cancel() {
	                            }
	                });				
			}
		});
	}

}
