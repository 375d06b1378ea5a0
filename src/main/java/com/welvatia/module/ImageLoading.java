/*
 * Loading screen that shows an app's name and icon from the launching intent, cycles five frame
 * images as an animation and starts the first of the inherited ad listeners. A timer thread posts
 * messages every 500 ms to a main-thread handler. Each tick advances the frame and adds half a
 * second of elapsed time. Once LOADADS_TIME seconds have passed, it posts a single stop message
 * that stops every ad and calls adsClose.
 */
package com.welvatia.module;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.Timer;
import java.util.TimerTask;

public class ImageLoading extends BaseLoading {

	private static final int MSG_SHOWGIF = 100;
	private static final int MSG_STOPAD = 101;
	/**停止广告播放的时间间隔,sec为单位*/
	public static int LOADADS_TIME = 10;
	private ImageView mShowGifIv;
	private ImageView mAppIconIv;
	private TextView mAppTitleTv;
	private int mImageNumber = 0;
	private float mCurrentTime = 0;
	private int[] mGifId = { R.drawable.loading_animation_01,
			R.drawable.loading_animation_02, R.drawable.loading_animation_03,
			R.drawable.loading_animation_04, R.drawable.loading_animation_05};
	private int mAppIconId = 0;
	private String mAppTitle;
	private boolean mTimerOver = false;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_imgae_loading);
		mAppTitle = getIntent().getStringExtra("appName");//app名称
		mAppIconId = getIntent().getIntExtra("iconId", 0);//app图标
		mShowGifIv = (ImageView) findViewById(R.id.show_gif_iv);
		mAppIconIv = (ImageView) findViewById(R.id.icon_iv);
		mAppTitleTv = (TextView) findViewById(R.id.message_tv);
		mAppTitleTv.setText(mAppTitle);

		if (mAppIconId != 0) {
			Drawable image = getResources().getDrawable(mAppIconId);
			// Any Error from setAlpha(float) is caught, for example the method missing on older
			// platform levels, so the icon is still set either way.
			try {
				mAppIconIv.setAlpha(0.8f);
			} catch (Error e) {
				e.printStackTrace();
			}
			mAppIconIv.setImageDrawable(image);
		}
		init();
		if (mAdsListenerList.size() > 0) {
			mAdsListenerList.get(0).setAdsListener(this);// 启动广告,默认第一个广告
			mAdsListenerList.get(0).adsStart();
			mAdsIndex = 1;// 下一个广告的id
		}
	}

	private void init() {
		mExit = false;
		mTimerOver = false;
		mHandler = new Handler() {
			public void handleMessage(Message msg) {
				if (msg.what == MSG_SHOWGIF) {
					showGif();
				} else if (msg.what == MSG_STOPAD) {
					stopAd();
				}
				super.handleMessage(msg);
			}
		};

		mTimer = new Timer();
		mTimerTask = new TimerTask() {
			public void run() {
				if (mHandler != null) {
					// 显示Gif动画
					Message msg = new Message();
					msg.what = MSG_SHOWGIF;
					mHandler.sendMessage(msg);
					mImageNumber++;
					mCurrentTime += 0.5;
				}
				// mTimerOver keeps the stop message to one: with the default of 10 it is sent on
				// the 20th tick, about 10 s in, and later ticks skip it.
				if (!mTimerOver && mCurrentTime >= LOADADS_TIME) {
					// 关闭广告
					if (mHandler != null) {
						Message msg = new Message();
						msg.what = MSG_STOPAD;
						mHandler.sendMessage(msg);
						mTimerOver = true;
					}
				}
			}
		};
		mTimer.schedule(mTimerTask, 0, 500);// 每隔500毫秒执行一次
	}

	/***
	 * 停止广告
	 */
	private void stopAd() {
		for (int j = 0; j < mAdsListenerList.size(); j++) {
			mAdsListenerList.get(j).adsStop();
		}
		adsClose();
	}

	private void showGif() {
		// The frame index wraps over the five images: mImageNumber 7 gives index 2. The count is
		// read when the message is handled, so the timer thread may already have advanced it.
		mShowGifIv.setImageResource(mGifId[mImageNumber % mGifId.length]);
	}
}
