/*
 * Hosts the game as a single Android View that switches between a menu state and a running-game
 * state, handing per-frame updates, drawing and touches to GameMenu or GameRun according to
 * GameState. Each onDraw call first advances the active state through UpDate and then paints it. A
 * back-key press raises b_Quit, which freezes updates and sends all touches to a confirm/cancel
 * overlay. The view also owns the looping background music, whose on/off flag sound_o is shared
 * with GameMenu, and Pause and Resume stop and restart it.
 */
package com.SolneRix;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.media.MediaPlayer;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import java.io.IOException;

public class GameMain extends View {
	GameMenu mGameMenu;
	GameRun mGameRun;
	final int S_GameMenu = 0;
	final int S_GameRun = 1;
	/**
	 * Either S_GameMenu or S_GameRun; it picks which object receives UpDate, Draw and PenEvent.
	 */
	int GameState;
	MediaPlayer sound12;
	Bitmap i_pause,i_quit;
	/**
	 * The player's music choice: true means music should play, so Resume and the main menu restart
	 * sound12 only while it is set.
	 */
	boolean sound_o;
	/**
	 * Last touch position, overwritten on every PenEvent.
	 */
	int xx,yy;
	/**
	 * True while the quit dialog is shown; it blocks every state update and takes every touch.
	 */
	boolean b_Quit;
	
	public GameMain(Context context) {
		super(context);
		// Set before GameMenu and GameRun are built, because GameMenu's constructor already loads
		// bitmaps through Tool.
		Tool.context=context;
		this.GameState=S_GameMenu;
		mGameMenu=new GameMenu(this);
		mGameRun=new GameRun(this);
		sound12=MediaPlayer.create(context, R.raw.sound12);
		sound12.setVolume(100, 100);
    	try {
			sound12.prepare();
		} catch (IllegalStateException e) {
				e.printStackTrace();
		} catch (IOException e) {
				e.printStackTrace();
		}
    	i_pause=Tool.loadImage(R.drawable.pause);
    	i_quit=Tool.loadImage(R.drawable.quit);
    	sound_o=true;
    	b_Quit=false;
	}
	/**
	 * Advances one tick of the active state. Nothing advances while the quit dialog is up, and the
	 * game advances only while b_GameRun is true.
	 */
	public void UpDate()
	{
		if(b_Quit==false)
		switch(GameState)
		{
		case S_GameMenu:
			mGameMenu.UpDate();
			break;
		case S_GameRun:
			if(mGameRun.b_GameRun==true)
			mGameRun.UpDate();
			break;
		}
	}
	
	@Override
	public void onDraw(Canvas canvas) {
		// The state advances before painting, so each frame shows the result of this tick.
		UpDate();
		Paint paint = new Paint();
		canvas.drawColor(Color.GRAY);
		paint.setColor(Color.WHITE);
		switch(GameState)
		{
		case S_GameMenu:
			mGameMenu.Draw(canvas);
			break;
		case S_GameRun:			
			mGameRun.Draw(canvas);
			// A paused game is drawn frozen with the pause image over it; width 480 uses the small
			// layout and every other width the large one.
			if(mGameRun.b_GameRun==false)
			{
				if(Tool.SCREEN_WIDTH==480)
				Tool.drawimage(canvas, i_pause, paint,208 ,144);
				else
				Tool.drawimage(canvas, i_pause, paint,330,200);
			}
			break;
		}
		// quit confirmation dialog
		if(Tool.SCREEN_WIDTH==480)
		{
			// GameRun's i_qd and i_fh bitmaps serve as the left (quit) and right (cancel) buttons,
			// matching the hit boxes in PenEvent.
			if(b_Quit==true)
			{
			Tool.drawimage(canvas, mGameRun.i_qd, paint, 10, 250);
			Tool.drawimage(canvas, mGameRun.i_fh, paint, 410, 250);
			Tool.drawimage(canvas, i_quit, paint, 170, 150);
			}
		}
		else
		{
			if(b_Quit==true)
			{
			// Between 800 and wider screens only the cancel button and the dialog image move; for
			// example, the cancel button sits at x=784 instead of 730.
			if(Tool.SCREEN_WIDTH==800)
				{
				Tool.drawimage(canvas, mGameRun.i_qd, paint, 10, 410);
				Tool.drawimage(canvas, mGameRun.i_fh, paint, 730, 410);
				Tool.drawimage(canvas, i_quit, paint, 330, 230);
				}
			else
				{
				Tool.drawimage(canvas, mGameRun.i_qd, paint, 10, 410);
				Tool.drawimage(canvas, mGameRun.i_fh, paint, 784, 410);
				Tool.drawimage(canvas, i_quit, paint, 357, 230);
				}			
			}		
		}
	}
	/**
	 * Back opens the quit dialog except on the logo and agreement screens; the method always
	 * returns false.
	 */
	public boolean keyDown(int keyCode) {
		switch(keyCode)
		{
		case KeyEvent.KEYCODE_BACK:
			if(this.mGameMenu.Menu_state==mGameMenu.MENU_AGREEMENT||this.mGameMenu.Menu_state==mGameMenu.MENU_LOGO)
			{				
			}
			else
			{
				b_Quit=true;
			}
			break;
		}
		return false;
	}
	public boolean keyUp(int keyCode) {
		return false;
	}
	/**
	 * Routes a touch in priority order: the quit dialog takes it first, then, if the game is not
	 * paused, the active state plus the in-game music button; while paused, a press only resumes
	 * play.
	 */
	public boolean PenEvent(MotionEvent event)
	{
		int x=(int)event.getX();
		int y=(int)event.getY();
		xx=x;
		yy=y;
		if(b_Quit==true)
		{
			switch (event.getAction()) 
			{
			case MotionEvent.ACTION_DOWN: 
				// An exact match on 480 or 800 picks that layout, and any other width falls to the
				// last branch.
				if(Tool.SCREEN_WIDTH==480)
				{
					if(x>6&&y>257&&x<70&&y<304)
					{
						android.os.Process.killProcess(android.os.Process.myPid());
						System.exit(0);
					}
					if(x>407&&y>253&&x<465&&y<304)
					{
						b_Quit=false;
					}
				}
				else if(Tool.SCREEN_WIDTH==800)
				{
					if(x>2&&y>416&&x<74&&y<465)
					{
						android.os.Process.killProcess(android.os.Process.myPid());
						System.exit(0);
					}
					if(x>723&&y>416&&x<789&&y<465)
					{
						b_Quit=false;
					}
				}
				else
				{
					if(x>2&&y>416&&x<74&&y<465)
					{
						android.os.Process.killProcess(android.os.Process.myPid());
						System.exit(0);
					}
					if(x>750&&y>416&&x<845&&y<465)
					{
						b_Quit=false;
					}
				}
				break;		
			}
		}
		else if(mGameRun.b_GameRun==true)
		{
			switch(GameState)
			{
			case S_GameMenu:				
				mGameMenu.PenEvent(event);			
				break;
			case S_GameRun:
				mGameRun.PenEvent(event);
				break;
			}
			
			// music on/off button
			switch (event.getAction()) 
			{
			case MotionEvent.ACTION_DOWN: 				
				if(Tool.SCREEN_WIDTH==480)
				{
					// The speaker button works only in the running game; a press inside its box
					// flips sound_o, pausing sound12 or restarting it with looping on.
					if(GameState==S_GameRun)
					{
					  	if(sound_o==true)
					    {
							if(x>420&&y>30&&x<465&&y<75)
							{
								sound12.pause();
								sound_o=false;
							}
					    }
					    else if(sound_o==false)
					    {
							if(x>420&&y>30&&x<465&&y<75)
							{
					    		sound12.start();
					    		sound12.setLooping(true);
					    		sound_o=true;
					    	}
					    }
					}
				}
				else if(Tool.SCREEN_WIDTH==800)
				{
					
					if(GameState==S_GameRun)
					{
					  	if(sound_o==true)
					    {
							if(x>739&&y>53&&x<787&&y<95)
							{
								sound12.pause();
								sound_o=false;
							}
					    }
					    else if(sound_o==false)
					    {
							if(x>739&&y>53&&x<787&&y<95)
							{
					    		sound12.start();
					    		sound12.setLooping(true);
					    		sound_o=true;
					    	}
					    }
					}
				}
				else
				{
					// Same box as the 800 layout; every width other than 480 and 800 shares it.
					if(GameState==S_GameRun)
					{
					  	if(sound_o==true)
					    {
							if(x>739&&y>53&&x<787&&y<95)
							{
								sound12.pause();
								sound_o=false;
							}
					    }
					    else if(sound_o==false)
					    {
							if(x>739&&y>53&&x<787&&y<95)
							{
					    		sound12.start();
					    		sound12.setLooping(true);
					    		sound_o=true;
					    	}
					    }
					}
				}
				
				break;
			}
		}
		else
		{
			switch (event.getAction()) 
			{
			case MotionEvent.ACTION_DOWN:		
				// A press anywhere while paused resumes play, and that touch is not passed on to
				// the game.
				if(mGameRun.b_GameRun==false)
				{
					mGameRun.b_GameRun=true;
				}
				break;
			}
		}
		return false;
	}
	/**
	 * Nothing happens during the logo screen; otherwise play halts and the music pauses whatever
	 * sound_o is.
	 */
	public void Pause() {
		if(this.mGameMenu.Menu_state!=mGameMenu.MENU_LOGO)
		{
			mGameRun.b_GameRun=false;
			sound12.pause();
		}
	}
	/**
	 * b_GameRun is set back only in the menu state, so a game paused mid-run stays paused behind
	 * the pause image until a tap; music restarts only if the player left it on.
	 */
	public void Resume() {
		if(this.mGameMenu.Menu_state!=mGameMenu.MENU_LOGO)
		{
			if(GameState==S_GameMenu)
			mGameRun.b_GameRun=true;
			if(sound_o)
			{
			sound12.start();
			sound12.setLooping(true);
			}
		}
	}
	
	
}
