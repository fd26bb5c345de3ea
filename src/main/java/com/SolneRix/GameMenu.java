/*
 * Runs the menu side of the game as a state machine over Menu_state: a timed logo, an agreement
 * screen, the main carousel, and help and about pages. GameMain calls UpDate and Draw each frame
 * and forwards touches to PenEvent while its GameState is the menu. The main screen cycles
 * menu_index through five entries drawn as strips of one menu_list bitmap, and the centre button
 * acts on the current entry by starting the game through GameMain's GameState, opening a page or
 * ending the process. Layouts and hit boxes are hard-coded for 480-wide screens, with a second
 * layout shared by wider ones.
 */
package com.SolneRix;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.MotionEvent;

public class GameMenu {
	
	Bitmap i_logo,i_backgound,i_menuList,i_main_backgound,i_back_shake,i_front_shake,i_word_back,i_main_grass,i_net,i_yes,i_no,i_clause,i_logo_a;
	Sprite back_shake,front_shake;
	/**
	 * Carousel position, kept in 0..4 with wrap-around: 0 starts the game, 2 opens help, 3 opens
	 * about and 4 quits; entry 1 is drawn faded and choosing it changes nothing.
	 */
	int menu_index;
	int Menu_state;
	/**
	 * Values of Menu_state; GameMain also reads LOGO and AGREEMENT to ignore the back key there.
	 */
	static final int MENU_LOGO=0;
	static final int MENU_AGREEMENT=1;
	static final int MENU_MAIN=2;
	static final int MENU_HELP=3;
	static final int MENU_ABOUT=4;
	GameMain mGameMain;
	/**
	 * Frames spent on the logo. It counts up to 40 and then stops, because the state moves on, so
	 * a non-zero value tells init that the logo has already run.
	 */
	int logotime=0;
	/**
	 * Raised by a press on the top-right box of the main screen and cleared by init.
	 */
	boolean sendMail;
	public GameMenu(GameMain _GameMain)
	{
		this.mGameMain=_GameMain;
		loadres();
		init();
	}
	/**
	 * Called from the constructor and again when entry 0 starts the game; besides picking the
	 * first screen it rewinds the carousel to entry 0 and resets sprite speed and sendMail.
	 */
	public void init()
	{
		// the logo is only shown on the first start
		if(logotime==0)
		this.Menu_state=MENU_LOGO;
		else
		this.Menu_state=MENU_MAIN;
		back_shake.setSpeed(3);
		front_shake.setSpeed(3);
		menu_index=0;
		sendMail=false;
	}
	/**
	 * Loads every menu bitmap once; i_logo_a is loaded only for 854-wide screens.
	 */
	public void loadres()
	{
		i_backgound=Tool.loadImage(R.drawable.menu);
		i_menuList=Tool.loadImage(R.drawable.menu_list);
		i_main_backgound=Tool.loadImage(R.drawable.backgound);
		i_back_shake=Tool.loadImage(R.drawable.back_shake);
		i_front_shake=Tool.loadImage(R.drawable.front_shake);
		i_word_back=Tool.loadImage(R.drawable.word_back);
		i_main_grass=Tool.loadImage(R.drawable.grass);
		i_logo=Tool.loadImage(R.drawable.logo);
		i_net=Tool.loadImage(R.drawable.upgrade);
		i_yes=Tool.loadImage(R.drawable.yes);
		i_no=Tool.loadImage(R.drawable.no);
		i_clause=Tool.loadImage(R.drawable.clause);
		if(Tool.SCREEN_WIDTH==854)
		{
		i_logo_a=Tool.loadImage(R.drawable.logo_a);
		}
		// Built from the bitmaps loaded above, so these lines must stay after them, and the
		// constructor must run loadres before init, which calls setSpeed on these sprites.
		back_shake=new Sprite(i_back_shake,3);
		front_shake=new Sprite(i_front_shake,3);
	}
	/**
	 * Per-frame tick: the logo waits 40 frames before moving to the agreement screen, and the main
	 * screen keeps the music going and animates both sprites; other states are static.
	 */
	public void UpDate()
	{
		switch(Menu_state)
		{
		case MENU_LOGO:
			logotime++;
			if(logotime>=40)		
				Menu_state=MENU_AGREEMENT;
				break;
		case MENU_MAIN:
			// Called every frame on the main screen while sound is on; MediaPlayer.start on a
			// player that is already playing just keeps it playing.
			if(mGameMain.sound_o)
			{
				mGameMain.sound12.start();
				mGameMain.sound12.setLooping(true);
			}
			// now_loop is set on every tick, before Update.
			back_shake.now_loop=true;
			front_shake.now_loop=true;
			back_shake.Update();
			front_shake.Update();
			break;
		}
	}
	/**
	 * Paints the current screen with one of two fixed layouts chosen by width: 480 uses
	 * coordinates for a 320-high screen, and the other layout uses coordinates for a 480-high one.
	 */
	public void Draw(Canvas canvas)
	{
		Paint paint = new Paint();
		if(Tool.SCREEN_WIDTH==480)
		{
		switch(Menu_state)
		{
		case MENU_LOGO:
			canvas.drawBitmap(i_logo, 0, 0, null);
			break;
		case MENU_AGREEMENT:
			paint.setColor(Color.BLACK);
			canvas.drawRect(0, 0, 480,320, paint);
			paint.setColor(Color.WHITE);
			paint.setTextSize(18);
			canvas.drawText("The product and support service are provided by Sample Studio.",10, 130, paint);
			canvas.drawText("Acme Publishing Inc. does not provide any services.",60, 160, paint);
			Tool.drawimage(canvas, i_yes, paint,5 , 255);
			Tool.drawimage(canvas, i_no, paint, 415, 255);
			break;
		case MENU_MAIN:
			canvas.drawBitmap(i_backgound, 0, 0, null);			
			back_shake.Paint(canvas, paint, 205, 140, 0);
			front_shake.Paint(canvas, paint, 410, 140, 0);
			// Entry 1 is drawn at alpha 100 so it looks faded, and paint.reset restores full alpha
			// afterwards; menu_index*29 selects the entry's row in menu_list, for example 3*29=87.
			if(menu_index==1)
			{
				paint.setAlpha(100);
				Tool.drawregion(canvas, i_menuList, paint, 0, menu_index*29, 109, 29, 282, 180);
				paint.reset();
			}
			else
			Tool.drawregion(canvas, i_menuList, null, 0, menu_index*29, 109, 29, 282, 180);
			canvas.drawBitmap(i_net, 5, 275, null);
			break;
		case MENU_HELP:
			canvas.drawBitmap(i_main_backgound, 0, 0, null);	
			// The grass and word-back bitmaps are anchored to the bottom edge by subtracting their
			// heights from 320.
			canvas.drawBitmap(i_main_grass, 0,320-i_main_grass.getHeight(), null);
			canvas.drawBitmap(i_word_back, 0, 320-i_word_back.getHeight(), null);
			paint.setTextSize(10);
			paint.setColor(0xfff5fe03);
			canvas.drawText("An easy casual skill game, which only need a button to control the panda jumping to avoid ", 30, 150, paint);
			canvas.drawText("dangerous pit and collect colorful diamonds,  enjoying the thrill of speed.",30, 165, paint);
			paint.reset();
			break;
		case MENU_ABOUT:
			canvas.drawBitmap(i_main_backgound, 0, 0, null);	
			canvas.drawBitmap(i_main_grass, 0,320-i_main_grass.getHeight(), null);
			canvas.drawBitmap(i_word_back, 0, 320-i_word_back.getHeight(), null);
			Tool.drawimage(canvas, i_clause, paint,415 , 285);
			paint.setTextSize(20);
			paint.setColor(0xfff5fe03);
			canvas.drawText("Developer:", 50, 140, paint);
			canvas.drawText("Sample Studio", 160,140, paint);
			canvas.drawText("E-mail:", 50, 160, paint);
			canvas.drawText("contact@mail.example", 160, 160, paint);
			canvas.drawText("MSN:", 50, 180, paint);
			canvas.drawText("contact@mail.example", 160, 180, paint);
			canvas.drawText("Tel: ", 50, 200, paint);
			canvas.drawText("+15550100000", 160, 200, paint);
			paint.reset();
			break;
		}
		}
		else
		{
			switch(Menu_state)
			{
			// The logo, agreement and about screens treat 800 separately; the main and help
			// screens share coordinates for all non-480 widths.
			case MENU_LOGO:
				if(Tool.SCREEN_WIDTH==800)
				canvas.drawBitmap(i_logo, 0, 0, null);
				else
					canvas.drawBitmap(i_logo_a, 0, 0, null);
				break;
			case MENU_AGREEMENT:
				if(Tool.SCREEN_WIDTH==800)
				{
				paint.setColor(Color.BLACK);
				canvas.drawRect(0, 0, 800,480, paint);
				paint.setColor(Color.WHITE);
				paint.setTextSize(30);
				canvas.drawText("The product and support service are provided by Sample Studio.",20, 200, paint);
				canvas.drawText("Acme Publishing Inc. does not provide any services.",100, 240, paint);
				Tool.drawimage(canvas, i_yes, paint,5 , 415);
				Tool.drawimage(canvas, i_no, paint, 735, 415);
				}
				else
				{
				paint.setColor(Color.BLACK);
				canvas.drawRect(0, 0, 854,480, paint);
				paint.setColor(Color.WHITE);
				paint.setTextSize(30);
				canvas.drawText("The product and support service are provided by Sample Studio.",50, 200, paint);
				canvas.drawText("Acme Publishing Inc. does not provide any services.",130, 240, paint);
				Tool.drawimage(canvas, i_yes, paint,5 , 415);
				Tool.drawimage(canvas, i_no, paint, 762, 415);
				}
				break;
			case MENU_MAIN:
				canvas.drawBitmap(i_backgound, 0, 0, null);			
				back_shake.Paint(canvas, paint, 420, 215, 0);
				front_shake.Paint(canvas, paint, 705, 215, 0);
				if(menu_index==1)
				{
					paint.setAlpha(100);
					// Rows here are 44 high, so entry 2 reads from row 88.
					Tool.drawregion(canvas, i_menuList, paint, 0, menu_index*44, 160, 44, 508, 260);
					paint.reset();
				}
				else
				Tool.drawregion(canvas, i_menuList, null, 0, menu_index*44, 160, 44, 508, 260);
				canvas.drawBitmap(i_net, 15, 425, null);
				break;
			case MENU_HELP:
				canvas.drawBitmap(i_main_backgound, 0, 0, null);	
				canvas.drawBitmap(i_main_grass, 0,480-i_main_grass.getHeight(), null);
				canvas.drawBitmap(i_word_back, 0, 480-i_word_back.getHeight(), null);
				paint.setTextSize(20);
				paint.setColor(0xfff5fe03);
				canvas.drawText("An easy casual skill game, which only need a button to control the panda jumping to", 10, 170, paint);
				canvas.drawText(" avoid dangerous pit and collect colorful diamonds,  enjoying the thrill of speed.",10, 200,paint);
				paint.reset();
				break;
			case MENU_ABOUT:
				canvas.drawBitmap(i_main_backgound, 0, 0, null);	
				canvas.drawBitmap(i_main_grass, 0,480-i_main_grass.getHeight(), null);
				canvas.drawBitmap(i_word_back, 0, 480-i_word_back.getHeight(), null);
				if(Tool.SCREEN_WIDTH==800)
				Tool.drawimage(canvas, i_clause, paint,675 , 425);
				else
				Tool.drawimage(canvas, i_clause, paint,675 , 425);
				paint.setTextSize(30);
				paint.setColor(0xfff5fe03);
				canvas.drawText("Developer: Sample Studio", 150,170, paint);
				canvas.drawText("E-mail:", 150, 210, paint);
				canvas.drawText("contact@mail.example", 305, 210, paint);
				canvas.drawText("contact@mail.example", 305, 240, paint);
				canvas.drawText("MSN:", 150, 240, paint);
				canvas.drawText("Tel:", 150,270, paint);
				canvas.drawText("+15550100000", 305, 270, paint);
				paint.reset();
				break;
			}
		}
	}
	/**
	 * Acts only on ACTION_DOWN inside hard-coded boxes for the current screen and width, and
	 * always returns false; the logo screen ignores touches.
	 */
	public boolean PenEvent(MotionEvent event) {
		int x=(int)event.getX();
		int y=(int)event.getY();
		if(Tool.SCREEN_WIDTH==480)
		{
		    switch(Menu_state)
		    {
			case MENU_LOGO:				
				break;
			case MENU_AGREEMENT:
				  // Agreement screen: the left box accepts and opens the main screen, and the
				  // right box ends the whole process.
				  if(event.getAction()!=MotionEvent.ACTION_DOWN)
					  break;
				  if(x>3&&y>262&&x<71&&y<302)
				  {
					  Menu_state=MENU_MAIN;
					  break;
				  }
				  if(x>405&&y>255&&x<468&&y<303)
				  {	 
					  android.os.Process.killProcess(android.os.Process.myPid());
					  System.exit(0); 
					  break;
				  }
				break;
			case MENU_MAIN:
				switch (event.getAction()) 
				{
				case MotionEvent.ACTION_DOWN: 
					// The bottom-left box sets b_Net on GameMain's GameRun, for that class to act
					// on.
					if(x>5&&y>275&&x<125&&y<315)
					{
						this.mGameMain.mGameRun.b_Net=true;
					}
					if(x>340&&y>10&&x<470&&y<40)
					{
						sendMail=true;
					}
					// left arrow
					if(x>200&&y>140&&x<256&&y<232)
					{
						menu_index--;
						// Wraps 0 back to 4 so the carousel is circular; the right arrow wraps 4
						// back to 0.
						if(menu_index<0)
						{
							menu_index=4;
						}
					}
					// right arrow
					if(x>400&&y>140&&x<462&&y<231)
					{
						menu_index++;
						if(menu_index>4)
						{
							menu_index=0;
						}
					}
					// selected menu entry
					if(x>276&&y>176&&x<396&&y<207)
					{				
						// Entry 0 resets the menu through init and then hands control to the game
						// by switching GameMain's state, after which GameMain stops routing
						// touches here.
						if(menu_index==0)
						{
							init();
							mGameMain.GameState=this.mGameMain.S_GameRun;
						}
						if(menu_index==2)
							Menu_state=MENU_HELP;
						if(menu_index==3)
						Menu_state=MENU_ABOUT;
						if(menu_index==4)
						{	 
							android.os.Process.killProcess(android.os.Process.myPid());
							System.exit(0); 
							break;
						}
					}
					break;
				}
				break;
			case MENU_HELP:
				switch (event.getAction()) 
				{
				case MotionEvent.ACTION_DOWN: 
					// The back box in the bottom-left corner returns to the main screen.
					if(x>0&&y>280&&x<66&&y<315)
					{
						Menu_state=MENU_MAIN;							
					}
					break;
				}
				break;
			case MENU_ABOUT:
				switch (event.getAction()) 
				{
				case MotionEvent.ACTION_DOWN: 
					if(x>0&&y>280&&x<66&&y<315)
					{
						Menu_state=MENU_MAIN;							
					}
					// The bottom-right box reopens the agreement screen, where declining ends the
					// process.
					if(x>411&&y>280&&x<477&&y<315)
					{
						Menu_state=MENU_AGREEMENT;							
					}
					break;
				}
				break;
			}
		}
		else
		{
		    switch(Menu_state)
		    {
			case MENU_LOGO:				
				break;
			case MENU_AGREEMENT:
				  if(event.getAction()!=MotionEvent.ACTION_DOWN)
					  break;
				  // The 800 and wider layouts differ only in the decline box, placed over the no
				  // button drawn at x=735 or x=762.
				  if(Tool.SCREEN_WIDTH==800)
				  {
					  if(x>6&&y>422&&x<70&&y<466)
					  {
						  Menu_state=MENU_MAIN;
						  break;
					  }
					  if(x>727&&y>422&&x<785&&y<466)
					  {	 
						  android.os.Process.killProcess(android.os.Process.myPid());
						  System.exit(0); 
						  break;
					  }
				  }
					else
					{
					if(x>6&&y>422&&x<70&&y<466)
					{
						  Menu_state=MENU_MAIN;
						  break;
					}
					if(x>780&&y>422&&x<840&&y<466)
					{	 
						  android.os.Process.killProcess(android.os.Process.myPid());
						  System.exit(0); 
						  break;
					}
					}
				break;
			case MENU_MAIN:
				switch (event.getAction()) 
				{
				case MotionEvent.ACTION_DOWN: 
					if(x>15&&y>425&&x<135&&y<465)
					{
						this.mGameMain.mGameRun.b_Net=true;
					}
					if(x>600&&y>10&&x<790&&y<50)
					{
						sendMail=true;
					}
					// left arrow
					if(x>414&&y>219&&x<467&&y<306)
					{
						menu_index--;
						if(menu_index<0)
						{
							menu_index=4;
						}
					}
					// right arrow
					if(x>703&&y>222&&x<756&&y<306)
					{
						menu_index++;
						if(menu_index>4)
						{
							menu_index=0;
						}
					}
					// selected menu entry
					if(x>495&&y>252&&x<680&&y<300)
					{				
						if(menu_index==0)
						{
							init();
							mGameMain.GameState=this.mGameMain.S_GameRun;
						}
						if(menu_index==2)
							Menu_state=MENU_HELP;
						if(menu_index==3)
						Menu_state=MENU_ABOUT;
						if(menu_index==4)
						{	 
							android.os.Process.killProcess(android.os.Process.myPid());
							System.exit(0); 
							break;
						}
					}
					break;
				}
				break;
			case MENU_HELP:
				switch (event.getAction()) 
				{
				case MotionEvent.ACTION_DOWN: 
					if(x>0&&y>431&&x<115&&y<472)
					{
						Menu_state=MENU_MAIN;							
					}
					break;
				}
				break;
			case MENU_ABOUT:
				switch (event.getAction()) 
				{
				case MotionEvent.ACTION_DOWN: 
					if(x>0&&y>431&&x<115&&y<472)
					{
						Menu_state=MENU_MAIN;							
					}
					// The bottom-right box that reopens the agreement screen differs slightly
					// between 800 and wider screens.
					if(Tool.SCREEN_WIDTH==800)
					{
					if(x>671&&y>422&&x<795&&y<475)
					{
						Menu_state=MENU_AGREEMENT;							
					}
					}
					else
					{
					if(x>727&&y>422&&x<850&&y<466)
					{
						Menu_state=MENU_AGREEMENT;							
					}						
					}
					break;
				}
				break;
			}
		}
		return false;
	}
	
}
