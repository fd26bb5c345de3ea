/*
 * Hosts the game in a full-screen activity. onCreate stores the display size in Tool before it
 * builds GameMain, and the loop below is posted in onResume and removed in onPause. Each pass
 * turns the request flags into store or mail intents and redraws GameMain. Touches and key presses
 * go straight to GameMain.
 */
package com.SolneRix;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.Window;
import android.view.WindowManager;

/**
 * Starts the game: a full screen GameMain redrawn by a frame loop, which also hands on the
 * upgrade and mail requests that the menus set.
 */
public class GameActivity extends Activity {
	GameMain mGameMain;
	Handler mHandler=new Handler();
	Runnable mLoop=new Runnable() {
		public void run() {
			// Each flag is cleared before startActivity, so one request opens one screen; the next
			// pass, 50 ms later, finds it false.
			if(mGameMain.mGameRun.b_Net)
			{
				mGameMain.mGameRun.b_Net=false;
				startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.SolneRix")));
			}
			if(mGameMain.mGameMenu.sendMail)
			{
				mGameMain.mGameMenu.sendMail=false;
				startActivity(new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:contact@mail.example")));
			}
			mGameMain.invalidate();
			// Reposting from inside run keeps a single chain of about 20 passes a second, which
			// removeCallbacks in onPause breaks.
			mHandler.postDelayed(this, 50);
		}
	};

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
		DisplayMetrics dm=getResources().getDisplayMetrics();
		// Set before GameMain exists, because game code compares Tool.SCREEN_WIDTH with 480 to
		// choose its positions.
		Tool.SCREEN_WIDTH=dm.widthPixels;
		Tool.SCREEN_HEIGHT=dm.heightPixels;
		mGameMain=new GameMain(this);
		setContentView(mGameMain);
	}
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		mGameMain.PenEvent(event);
		return true;
	}
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		mGameMain.keyDown(keyCode);
		// Back always returns true, so the default handling never finishes the activity and
		// GameMain alone decides what Back does.
		return keyCode==KeyEvent.KEYCODE_BACK||super.onKeyDown(keyCode, event);
	}
	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
		mGameMain.keyUp(keyCode);
		return keyCode==KeyEvent.KEYCODE_BACK||super.onKeyUp(keyCode, event);
	}
	@Override
	protected void onPause() {
		super.onPause();
		mHandler.removeCallbacks(mLoop);
		mGameMain.Pause();
	}
	@Override
	protected void onResume() {
		super.onResume();
		mGameMain.Resume();
		mHandler.post(mLoop);
	}
}
