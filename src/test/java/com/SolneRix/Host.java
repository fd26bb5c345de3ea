package com.SolneRix;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;

import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.util.concurrent.TimeUnit;

/**
 * The host's part of a device: builds GameActivity at a screen size, draws frames as a display
 * would, and sends touches and Back to the activity.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class Host {
	static final String[] SIZES={"480x320","800x480","854x480"};
	/**
	 * Matched by index with SIZES: width in dp times density gives pixels, e.g. 400 dp at xhdpi
	 * (2x) is 800 px.
	 */
	static final String[] QUALIFIERS={"w480dp-h320dp-mdpi","w400dp-h240dp-xhdpi","w427dp-h240dp-xhdpi"};
	ActivityController<GameActivity> controller;
	GameActivity activity;
	GameMain g;
	Bitmap screen;

	GameMain start(String size) {
		// Gives every media source a 1000 ms length so MediaPlayer can prepare under Robolectric.
		ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(1000, 0));
		RuntimeEnvironment.setQualifiers(QUALIFIERS[java.util.Arrays.asList(SIZES).indexOf(size)]);
		controller=Robolectric.buildActivity(GameActivity.class).setup();
		activity=controller.get();
		g=activity.mGameMain;
		// Made after setup, which sets Tool.SCREEN_WIDTH and SCREEN_HEIGHT.
		screen=Bitmap.createBitmap(Tool.SCREEN_WIDTH, Tool.SCREEN_HEIGHT, Bitmap.Config.ARGB_8888);
		return g;
	}
	/** Starts at size and says Yes to the agreement: the main menu shows. */
	void menu(String size) {
		start(size);
		// 40 frames pass the logo; the tap is Yes at the bottom left.
		frames(40);
		tap(30, Tool.SCREEN_HEIGHT-40);
		frames(1);
	}
	/** From the main menu, chooses entry 0 and touches the start box: the run begins. */
	void run(String size) {
		menu(size);
		boolean s=Tool.SCREEN_WIDTH==480;
		// First the centre entry, then the start box; the 480-wide layout puts both elsewhere.
		tap(s?330:580, s?190:275);
		tap(s?240:390, s?160:200);
	}
	/** The map x of the first block of the given type in a level's list (-1: none). */
	static int first(int[][] list, int type) {
		for(int[] row:list)
			if(row[0]==type)
				return row[1];
		return -1;
	}
	/** Lets the activity's frame loop run once and returns the intent it started, if any. */
	Intent started() {
		// 60 ms covers one 50 ms repost of the frame loop.
		ShadowLooper.idleMainLooper(60, TimeUnit.MILLISECONDS);
		return Shadows.shadowOf(activity).getNextStartedActivity();
	}
	void frames(int n) {
		for(int i=0;i<n;i++)
			g.draw(new Canvas(screen));
	}
	void touch(int action, int x, int y) {
		long t=SystemClock.uptimeMillis();
		activity.dispatchTouchEvent(MotionEvent.obtain(t, t, action, x, y, 0));
	}
	void tap(int x, int y) {
		touch(MotionEvent.ACTION_DOWN, x, y);
		touch(MotionEvent.ACTION_UP, x, y);
	}
	void back() {
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
	}
	/** Runs r and tells whether it ended the process; System.exit is caught, not carried out. */
	@SuppressWarnings("removal")
	static boolean exits(Runnable r) {
		SecurityManager old=System.getSecurityManager();
		// checkPermission allows everything else, so setting and restoring the manager works and
		// only exit is refused. Newer JDKs refuse setSecurityManager unless run with
		// -Djava.security.manager=allow.
		System.setSecurityManager(new SecurityManager() {
			public void checkPermission(java.security.Permission p) {}
			public void checkExit(int status) { throw new SecurityException("exit"); }
		});
		try {
			r.run();
			return false;
		} catch(SecurityException e) {
			return true;
		} finally {
			// Restored even when r throws, so later code can exit normally.
			System.setSecurityManager(old);
		}
	}
}
