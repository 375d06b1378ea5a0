/*
 * Loading screen with a progress bar that fills from 0 to 100 over about ten seconds, a rotating
 * tip text and an endless two-image flip animation, while the first inherited ad listener runs. A
 * timer thread ticks every 100 ms. Below 100 it asks the main-thread handler to advance the bar;
 * at 100 or more it instead stops every ad and calls adsClose. onCreate must build the handler and
 * timer first, then find the views, then start the flip, because both the animators and the timer
 * task read those views.
 */
package com.welvatia.module;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import java.util.Timer;
import java.util.TimerTask;

public class ProgressBarLoading extends BaseLoading {
	private ImageView mIvIcon;
	private ImageView mIvFlipIn, mIvFlipOut;
	private TextView mTvPercentage, mTvTips;
	private ProgressBar mProgressBar;
	private String[] mTipsList = { "loading tips 1", "loading tips 2",
			"loading tips 3", "loading tips 4", "loading tips 5" };
	private int mTipsNum = 0;
	private ObjectAnimator visToInvis, inVisToVis;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_progress_bar_loading);
		initData();
		initView();
		flipAnimation();
		if (mAdsListenerList.size() != 0) {
			mAdsListenerList.get(0).setAdsListener(this);// 启动广告,默认第一个广告
			mAdsListenerList.get(0).adsStart();
			mAdsIndex = 1;// 下一个广告的id
		}
		// Scheduling waits until initView has set mProgressBar, which each tick reads. The first
		// tick comes after 50 ms, then one every 100 ms.
		if (mTimer != null) {
			mTimer.schedule(mTimerTask, 50, 100);
		}
	}

	private void initView() {
		mIvIcon = (ImageView) findViewById(R.id.icon_iv);
		mIvFlipIn = (ImageView) findViewById(R.id.flip_img_iv_in);
		mIvFlipOut = (ImageView) findViewById(R.id.flip_img_iv_out);
		mTvPercentage = (TextView) findViewById(R.id.speed_of_progress_tv);
		mTvTips = (TextView) findViewById(R.id.loading_tip_tv);
		mProgressBar = (ProgressBar) findViewById(R.id.progressBar);

		mProgressBar.setProgress(0);
		int iconId = getIntent().getIntExtra("iconId", 0);
		if (iconId != 0) {
			Drawable icon = getResources().getDrawable(iconId);
			if (icon != null) {
				mIvIcon.setImageDrawable(icon);
			}
		}
	}

	private void refreshView() {
		mProgressBar.incrementProgressBy(1);
		// The tip changes each time progress reaches a multiple of 10. At 10, mTipsNum is 1 and
		// "loading tips 2" shows; at 50 it is 5 and wraps back to the first tip.
		if (mProgressBar.getProgress() % 10 == 0) {
			mTipsNum++;
		}
		mTvTips.setText(mTipsList[mTipsNum % mTipsList.length]);
		mTvPercentage.setText(mProgressBar.getProgress() + "%");
	}

	private void initData() {
		mExit = false;
		mHandler = new Handler() {
			public void handleMessage(Message msg) {
				if (msg.what == 1) {
					refreshView();
				}
				super.handleMessage(msg);
			}
		};

		mTimer = new Timer();
		mTimerTask = new TimerTask() {
			public void run() {
				if (mHandler != null) {
					if (mProgressBar.getProgress() >= 100) {
						for (int j = 0; j < mAdsListenerList.size(); j++) {
							mAdsListenerList.get(j).adsStop();
						}
						adsClose();
					} else {
						mHandler.sendEmptyMessage(1);
					}
				}
			}
		};
	}

	@SuppressLint("NewApi")
	public void flipAnimation() {
		// Each half turns 90 degrees in 500 ms. The front image rotates to edge-on and is hidden,
		// while the back image turns in from -90 to 0. Each end starts the other animator, so one
		// full cycle takes one second and never stops on its own.
		visToInvis = ObjectAnimator.ofFloat(mIvFlipIn, "rotationY", 0, 90);
		inVisToVis = ObjectAnimator.ofFloat(mIvFlipOut, "rotationY", -90, 0);
		visToInvis.setDuration(500);
		inVisToVis.setDuration(500);
		visToInvis.addListener(new Animator.AnimatorListener() {
			@Override
			public void onAnimationStart(Animator animator) {

			}

			@Override
			public void onAnimationEnd(Animator animator) {
				mIvFlipIn.setVisibility(View.GONE);
				inVisToVis.start();
				mIvFlipOut.setVisibility(View.VISIBLE);
			}

			@Override
			public void onAnimationCancel(Animator animator) {

			}

			@Override
			public void onAnimationRepeat(Animator animator) {

			}
		});

		inVisToVis.addListener(new Animator.AnimatorListener() {
			@Override
			public void onAnimationStart(Animator animator) {

			}

			@Override
			public void onAnimationEnd(Animator animator) {
				mIvFlipOut.setVisibility(View.GONE);
				visToInvis.start();
				mIvFlipIn.setVisibility(View.VISIBLE);
			}

			@Override
			public void onAnimationCancel(Animator animator) {

			}

			@Override
			public void onAnimationRepeat(Animator animator) {

			}
		});

		visToInvis.start();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// cancel() ends the animators too: without their listeners they don't start each other again
		visToInvis.removeAllListeners();
		inVisToVis.removeAllListeners();
		visToInvis.cancel();
		inVisToVis.cancel();
	}

}
