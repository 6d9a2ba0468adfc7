/*
 * Runs as the game's Unity activity and passes channel and configuration flags from the SDK layer
 * to Unity scene objects. On creation it stores itself in a static field, then sends a series of
 * flags to the GameState object through UnitySendMessage: activation-code availability, KTPlay key
 * presence, duoku, push timing values and the 4399 exit switch. The flags come from two sources:
 * the local basic config Properties, read through getStringValueFromSdkWithKey, and online config
 * values from YgOnlineConfig, often gated by the publish channel name. The remaining public
 * methods forward to the attach utilities through the stored instance, so they depend on onCreate
 * having run first.
 */
package com.welrivel.wdj.SkiSafari;

import android.content.Context;
import android.os.Bundle;
import android.widget.Toast;

import com.unity3d.player.UnityPlayer;
import com.drateno.attach.utils.Drateno4AttachDuoKuUtil;
import com.drateno.attach.utils.Drateno4AttachUtils;
import com.drateno.sdk.game.Drateno4GameApplication;
import com.drateno.sdk.game.Drateno4GameBasic;
import com.drateno.sdk.game.Drateno4GameUnityActivity;
import com.drateno.sdk.game.activationcode.Drateno4GameCommonMethod;
import com.drateno.sdk.game.activationcode.Drateno4GameCommonMethodListener;
import com.drateno.sdk.game.umeng.YgOnlineConfig;
import com.drateno.sdk.utils.YgBasicConfigReader;

import java.util.HashSet;
import java.util.Properties;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

public class skizgfmainActivity extends Drateno4GameUnityActivity{

	/**
	 * Assigned in onCreate and read by getInstance and the forwarding methods; it stays null until
	 * the first onCreate.
	 */
	public static skizgfmainActivity m_instance;
	
	/**
	 * isShowTime sends index i of this array to Unity as getTime plus i, so the order here is part
	 * of that contract.
	 */
	String[] showTimeKeys = {
			"homepage_pushInterval_2.2.1",
			"shop_pushInterval_2.2.1",
			"death_pushInterval_2.2.1",
			"homepage_push_2.2.1",
			"shop_push_2.2.1",
			"death_push_2.2.1",
	};
	
	protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
		
		// Assigned before any of the sends below, because showActiveCode and other callers reach
		// the activity through this field.
		m_instance = this;
		
		// Both branches send to GameState.getHasDuihuanma; only the string "true" or "false"
		// differs.
		boolean hasDuihuanma = isShowActivationReward();
		if(hasDuihuanma){
			System.out.println("-------java hasDuihuanma true");
			UnityPlayer.UnitySendMessage("GameState", "getHasDuihuanma", "true");
		}else{
			System.out.println("-------java hasDuihuanma false");
			UnityPlayer.UnitySendMessage("GameState", "getHasDuihuanma", "false");
		}
		getHasKTPlay();
		getHasDuoku();
		isShowTime();//获取开关好防推广和定时推广展示间隔
		getHas4399exitjptj();
        
    }
	
	@Override
	protected void onPause() {
		super.onPause();
		Drateno4GameBasic.getInstance().onPause(this);
		System.out.println("------skizgfmainActivity----MobileAgent.onPause");
	}

	@Override
	protected void onResume() {
		super.onResume();
		
		Drateno4GameBasic.getInstance().onResume(this);
		
		// The channel name is checked on every resume, so on qihu360 the tags and alias are
		// registered again each time the activity comes back to the foreground.
		if(Drateno4GameBasic.getInstance().getPublishChannelName(Drateno4GameApplication.getContext()).equals("qihu360")){
			System.out.println("------getPublishChannelName equals qihu360");
			
			Set<String> tags = new HashSet<String>();
			tags.add("体育");
			tags.add("跑酷");
			tags.add("竞速");
			tags.add("休闲");
			tags.add("搞笑");
			
			Drateno4AttachUtils.setTagsAndAlias(this, tags, "明星游戏");
		}
		
		System.out.println("------skizgfmainActivity----MobileAgent.onResume");
	}
	
	public static skizgfmainActivity getInstance(){
		return m_instance;
	}
	
	/**
	 * 退出多酷
	 */
	public void duokuExit() {
		System.out.println("------duokuExit");
		// Posts the exit to the UI thread; the activity passed is the SDK's current activity,
		// which need not be m_instance.
		m_instance.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				Drateno4AttachDuoKuUtil.exitGame(Drateno4GameBasic.getInstance().getCurrentActivity());
			}
		});
	}
	
	public void getPublishChannelName(){
		System.out.println("------getPublishChannelName");
		// The reply goes to the Launcher object rather than GameState.
		UnityPlayer.UnitySendMessage("Launcher", "setPublishChannelName", Drateno4GameBasic.getInstance().getPublishChannelName(this));
	}
	
	public void clickDuihuanMaButton(){
		System.out.println("------eclipse clickDuihuanMaButton");
		showActiveCode();
	}
	
	public void showActiveCode(){
		// The flag is re-evaluated on each click, so turning the online switch off stops the
		// dialog without a restart.
		if(!isShowActivationReward()){
			System.out.println("------- not support active code ! ----------");
		}else{
			
			Drateno4GameCommonMethod.excuteCommonMethod(m_instance, 1/*普通兑奖码*/, 			
					null, new Drateno4GameCommonMethodListener(){

						@Override
						public void callback(String result) {
							System.out.println("----------showActivationCodeDialog-------callback----------" + result);
							
							JSONObject jo;
							try {
								jo = new JSONObject(result);
								
								int state = jo.getInt("state");
								
								// 0 means failure, 1 success and 2 cancel; only 1 notifies Unity,
								// and any other value is ignored. A missing or malformed state
								// throws JSONException, which is printed and shows no toast.
								switch (state) {
									case 0:
										System.out.println("------failed");
										Toast.makeText(skizgfmainActivity.m_instance, "兑换失败", 2000).show();
										break;
									case 1:
										System.out.println("------success");
										UnityPlayer.UnitySendMessage("GameState", "successRes", "seccess");
										Toast.makeText(skizgfmainActivity.m_instance, "兑换成功", 2000).show();
										break;
									case 2:
										System.out.println("------cancel");
										Toast.makeText(skizgfmainActivity.m_instance, "兑换取消", 2000).show();
										break;
								}
							} catch (JSONException e) {
								e.printStackTrace();
							}
							
							
						}
					
			});
		}
	}
	
	private void onActiveCodeResult(boolean isSuccess)
	{
		
	}
	
	public void initKtReward(){
		
	}
	
	public void getHas4399exitjptj(){
		// Only the ads4399 channel sends getHasexitjptj; on other channels Unity receives no
		// message at all.
		if(Drateno4GameBasic.getInstance().getPublishChannelName(Drateno4GameApplication.getContext()).equals("ads4399")){
			String has;
			has = YgOnlineConfig.getInstance().getOnlineConfigInfo(Drateno4GameBasic.getInstance().getCurrentActivity(), "Exit_jptj_4399_2.2.1");
			// Only the exact lowercase string "on" counts as enabled; "ON" or "1" send false.
			if(has.equals("on")){
				UnityPlayer.UnitySendMessage("GameState", "getHasexitjptj", "true");
			}else{
				UnityPlayer.UnitySendMessage("GameState", "getHasexitjptj", "false");
			}
		}
	}
	
	public void getHasDuoku(){
		if(YgBasicConfigReader.isContain(this, "duoku")){
			UnityPlayer.UnitySendMessage("GameState", "getHasDuoku", "true");
		}else{
			UnityPlayer.UnitySendMessage("GameState", "getHasDuoku", "false");
		}
	}
	
	public void getHasKTPlay(){
		// A null key means the flag is absent, but getStringValueFromSdkWithKey returns "" when no
		// properties are loaded, and that counts as present here.
		String appKey = getStringValueFromSdkWithKey("ktplay_appkey");
		if(appKey == null){
			UnityPlayer.UnitySendMessage("GameState", "getHasKT", "false");
		}else{
			UnityPlayer.UnitySendMessage("GameState", "getHasKT", "true");
			initKtReward();
		}
	}
	
	public void clickKTbutton(){
		
	}
	
	public void wdjAdShow(){
		Drateno4AttachUtils.showAd(m_instance);
	}
	
	public void AdShow4399(){
		System.out.println("-------ads4399Interstitial ");
		Drateno4AttachUtils.ads4399Interstitial(m_instance);
	}
	
	public void moreGame4399(){
		System.out.println("-------moreGame4399 ");
		Drateno4AttachUtils.showMoreGame4399(m_instance);
	}
	
	public void exitGame4399(){
		System.out.println("-------exitGame4399 ");
		Drateno4AttachUtils.exitGame4399(m_instance);
	}
	
	public void wdjuploadScore(String score){
		System.out.println("-------score = " + score);
		// Integer.parseInt throws on non-numeric text such as "12.5", and then neither the upload
		// nor the rank board happens; the board is shown only after the upload call.
		Drateno4AttachUtils.uploadScores(m_instance, Integer.parseInt(score));
		Drateno4AttachUtils.showRankBoard(m_instance);
	}
	
	public void wdjAdInit(){
		Context pContext = Drateno4GameApplication.getContext();
		// Other channels receive only setWdjIsOpen false and never get an interval message.
		if(Drateno4GameBasic.getInstance().getPublishChannelName(pContext).equals("wandoujia")){
			String has;
			String timeInterver;
			has = YgOnlineConfig.getInstance().getOnlineConfigInfo(Drateno4GameBasic.getInstance().getCurrentActivity(), "AdsTime_wandoujia_2.2.1");
			timeInterver = YgOnlineConfig.getInstance().getOnlineConfigInfo(Drateno4GameBasic.getInstance().getCurrentActivity(), "AdsTime_interval_wandoujia_2.2.1");
			if(has.equals("on")){
				UnityPlayer.UnitySendMessage("GameState", "setWdjIsOpen", "true");
			}else{
				UnityPlayer.UnitySendMessage("GameState", "setWdjIsOpen", "false");
			}
			// The interval is sent as the raw online string without any parsing.
			UnityPlayer.UnitySendMessage("GameState", "setWdjTimeInterver", timeInterver);
		}else{
			UnityPlayer.UnitySendMessage("GameState", "setWdjIsOpen", "false");
		}
	}
	
	public void isShowTime(){
		String value[] = new String[showTimeKeys.length];
		// Index i goes to Unity method "getTime"+i, so getTime3 gets homepage_push_2.2.1, and
		// reordering the array remaps the Unity side.
		for(int i=0; i<showTimeKeys.length; i++){
			// Each key is fetched separately from online config against the SDK's current
			// activity.
			value[i] = YgOnlineConfig.getInstance().getOnlineConfigInfo(Drateno4GameBasic.getInstance().getCurrentActivity(), showTimeKeys[i]);
			UnityPlayer.UnitySendMessage("GameState", "getTime"+i, value[i]);
			System.out.println("------java showTime value = " + value[i]);
		}
	}
	
	/**
	 * Both conditions must hold: the local hasActivationCode value parses as true and the online
	 * key ActivateCode_<channel> equals "on". For example, value "TRUE" on channel qihu360 with
	 * online "on" gives true; online "off", null or any other text gives false.
	 */
	public boolean isShowActivationReward(){
		boolean ret = false;
		String value = getStringValueFromSdkWithKey("hasActivationCode");
		
		System.out.println("------java value = " + value);
		
		if(value != null){
			Context pContext = Drateno4GameApplication.getContext();
			String channelName = Drateno4GameBasic.getInstance().getPublishChannelName(pContext);
			System.out.println("------java channelName = " + channelName);
			
			String on_off = YgOnlineConfig.getInstance().getOnlineConfigInfo(Drateno4GameBasic.getInstance().getCurrentActivity(), "ActivateCode_" + channelName);
			System.out.println("------java on_off = " + on_off);
			
			boolean isOpen = false;
			
			if(on_off == null){
				isOpen = false;
			}else if(on_off.equals("on")){
				isOpen = true;
			}else if(on_off.equals("off")){
				isOpen = false;
			}
			

			// Boolean.parseBoolean ignores case and returns false for anything else, including "".
			if(Boolean.parseBoolean(value) && isOpen){
				ret = true;
			}
		}
		
		return ret;
    }
	
    /**
     * Returns "" when the basic config Properties is null, and null when the properties exist but
     * lack the key, following Properties.getProperty.
     */
    public String getStringValueFromSdkWithKey(String key){
    	String value = "";
    	Properties properties = ConfigUtil.getInstance().getBasicConfigProperties();
    	if(properties != null){
        	value = properties.getProperty(key);
    	}
    	return value;
    }
}
