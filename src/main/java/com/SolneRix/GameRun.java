/*
 * Runs one play screen on a scrolling map. Each frame, UpDate first collects pickups through
 * Bumping, then advances the map, effects, player and dart, and tests the player against map spans
 * with down() and fly() to end the run. Draw layers the same objects and the HUD onto a Canvas.
 * PenEvent turns touches into player state changes, the start, restarts and the return to the
 * menu. State is shared through fields of the map, the player, the owning GameMain and the static
 * Dart.b_islive, so a restart resets them all together. A screen width of 480 selects one set of
 * coordinates and any other width selects another.
 */
package com.SolneRix;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.MotionEvent;

public class GameRun {
	/**
	 * Owner that supplies the sound toggle sound_o, the GameState switched on restart and the menu
	 * image drawn over the purchase prompt.
	 */
	GameMain mGameMain;
	
	Map mMap;
	
	Player mPlayer;
	
	Diamond_TX mDiamond_TX;
	
	Dart mDart;
	
	PlaySound mPlaySound;
	
	boolean b_GameRun;
	/**
	 * Set by a touch inside the start button; while false no world updates run, and Draw shows the
	 * start image.
	 */
	boolean b_GO;

	/**
	 * Current run's points, raised only in Bumping and cleared by init().
	 */
	int Score;
	
	/**
	 * Highest Score reached; init() does not clear it, so it survives restarts. It is zeroed only
	 * in the constructor.
	 */
	int bestScore;
	
	/**
	 * Horizontal shift for the next pickup effect; it cycles 0, 8, 16 so that effects from quick
	 * pickups do not stack on one spot.
	 */
	int chazhi;
	
	Bitmap i_num,i_jilu,i_laba,i_labakai,i_kaishi,i_win,i_qd,i_fh;
	
	/**
	 * b_Test, once set, freezes all updates and switches touches to the prompt buttons; b_Net is
	 * only ever set to true here, by the prompt buttons.
	 */
	boolean b_Test,b_Net;
	
	/**
	 * Frame counter that feeds the b_Test check in UpDate.
	 */
	int Test_add;
	
	/**
	 * Tool.context must be set before this runs, since PlaySound is built from it. The dart gets
	 * this instance as its owner. Images load before init() sets the starting flags.
	 */
	public GameRun(GameMain _GameMain){
		mGameMain = _GameMain;
		mMap = new Map();
		mPlayer = new Player();
		mDiamond_TX = new Diamond_TX();
		mPlaySound = new PlaySound(Tool.context);
		mDart = new Dart(this);
		bestScore = 0;
		loadres();
		init();
	}
	
	/**
	 * Resets per-run flags and counters only. The map, diamonds, player, effects and dart are
	 * reset by their own init calls in PenEvent.
	 */
	public void init(){
		b_Test = false;
		b_Net = false;
		Test_add = 0;
		b_GameRun = true;
		b_GO = false;
		Score = 0;
		chazhi = 0;
	}
	
	/**
	 * Loads each HUD and overlay bitmap once; Draw reuses them every frame.
	 */
	public void loadres(){
		i_win = Tool.loadImage(R.drawable.win);
		i_num = Tool.loadImage(R.drawable.num);
		i_jilu = Tool.loadImage(R.drawable.jilu);
		i_laba = Tool.loadImage(R.drawable.laba);
		i_labakai = Tool.loadImage(R.drawable.labakai);
		i_kaishi = Tool.loadImage(R.drawable.kaishi);
		i_qd = Tool.loadImage(R.drawable.qd);
		i_fh = Tool.loadImage(R.drawable.fh);
	}
	
	public void UpDate(){
		// Test_add counts frames until it reaches 20 and then stops. From then on, any frame with
		// gamespeed exactly 50 sets b_Test. Only init() clears it, so the whole update stops until
		// a restart.
		if(Test_add >= 20 && mMap.gamespeed == 50 ){
			b_Test = true;
		}else{
			Test_add++;
		}

		if(b_Test == false){
			// The 480 branch and the other branch run the same steps in the same order.
			if(Tool.SCREEN_WIDTH == 480){
				if(b_GO && mMap.b_win == false){
					// Pickups are tested before mMap.UpDate, so the collision uses the scroll
					// position from the previous frame.
					Bumping();
					mMap.UpDate();
					mDiamond_TX.UpDate();
					mPlayer.UpDate();
					mDart.update();
					// Running over a gap in the ground ends the run with S_DEAD. The best
					// score only ever rises, and it is updated at this moment.
					if(mPlayer.Player_State == mPlayer.S_RUN && down() == true ){
						mPlayer.Player_State = mPlayer.S_DEAD;
						if(bestScore<Score){
							bestScore = Score;
						}
					}
					// S_FLYDOWN ends the run only when the player is over a gap at x 243 and has
					// also sunk to y 400 or below.
					if(mPlayer.Player_State == mPlayer.S_FLYDOWN && fly(243) == true ){
						if(mPlayer.player_Y >= 400){
							mPlayer.Player_State = mPlayer.S_DEAD;
							if(bestScore<Score){
								bestScore = Score;
							}
						}
					}
					
					// A new dart is thrown only once the throw animation has passed its first frame
					// and no dart is alive, so each throw starts one at most once.
					if(mPlayer.Player_State == mPlayer.S_THROW && mPlayer.s_throw.frame >= 1 && Dart.b_islive == false){
						mDart.reset();
					}
					
					// In S_DEAD the map advances by gamespeed a second time on top of
					// mMap.UpDate(), so the scene keeps sliding after the run has ended.
					if(mPlayer.Player_State == mPlayer.S_DEAD){
						mMap.themap_x += mMap.gamespeed;
					}
				}
			}else{
				if(b_GO && mMap.b_win == false){
					Bumping();
					mMap.UpDate();
					mDiamond_TX.UpDate();
					mPlayer.UpDate();
					mDart.update();
					if(mPlayer.Player_State == mPlayer.S_RUN && down() == true ){
						mPlayer.Player_State = mPlayer.S_DEAD;
						if(bestScore<Score){
							bestScore = Score;
						}
					}
					if(mPlayer.Player_State == mPlayer.S_FLYDOWN && fly(243) == true ){
						if(mPlayer.player_Y >= 400){
							mPlayer.Player_State = mPlayer.S_DEAD;
							if(bestScore<Score){
								bestScore = Score;
							}
						}
					}
					
					if(mPlayer.Player_State == mPlayer.S_THROW && mPlayer.s_throw.frame >= 1 && Dart.b_islive == false){
						mDart.reset();
					}
					
					if(mPlayer.Player_State == mPlayer.S_DEAD){
						mMap.themap_x += mMap.gamespeed;
					}
				}
			}
		}
	}
	
	/**
	 * Draw order sets the layering: map first, then the score and HUD, then effects, the player
	 * and the dart, then the overlays. Anything drawn later covers what was drawn earlier.
	 */
	public void Draw(Canvas canvas){
		// A new Paint each frame; the b_Test prompt changes its text size and color, so nothing
		// carries over to the next frame.
		Paint paint = new Paint();
		mMap.Draw(canvas);
		// Layouts for width 480 and for other widths differ only in positions and text size.
		if(Tool.SCREEN_WIDTH == 480){
			Tool.drawnum(i_num, paint, Score+"", 15, 60,0, canvas);
			Tool.drawimage(canvas, i_jilu, paint, 15, 30);
			Tool.drawnum(i_num, paint, bestScore+"", 90, 33,0, canvas);
			mDiamond_TX.Draw(canvas);
			mPlayer.Draw(canvas);
			mDart.Paint(canvas);
			if(b_GO == false){
				Tool.drawimage(canvas, i_kaishi, paint, 200,115);
			}
			if(mGameMain.sound_o){
				Tool.drawimage(canvas, i_labakai, paint, 420,30);
			}else{
				Tool.drawimage(canvas, i_laba, paint, 420,30);
			}
			if(mMap.b_win){
				Tool.drawimage(canvas, i_win, paint, 140,110);
			}
			// The prompt is drawn last, so it covers the map and the HUD.
			if(b_Test){
				paint.setTextSize(13);
				paint.setColor(Color.WHITE); 
				canvas.drawText("Please buy the full version of the game,experience more exciting content.", 30, 150, paint);
				Tool.drawimage(canvas, i_qd, paint, 10, 250);
				Tool.drawimage(canvas, i_fh, paint, 410, 250);
				Tool.drawimage(canvas, mGameMain.mGameMenu.i_net, paint, 170,200);
			}
		}else{
			Tool.drawnum(i_num, paint, Score+"", 15, 140,0, canvas);
			Tool.drawimage(canvas, i_jilu, paint, 15, 70);
			Tool.drawnum(i_num, paint, bestScore+"", 130, 78,0, canvas);
			mDiamond_TX.Draw(canvas);
			mPlayer.Draw(canvas);
			mDart.Paint(canvas);
			if(b_GO == false){
				Tool.drawimage(canvas, i_kaishi, paint, 350,150);
			}
			if(mGameMain.sound_o){
				Tool.drawimage(canvas, i_labakai, paint, 740,50);
			}else{
				Tool.drawimage(canvas, i_laba, paint, 740,50);
			}
			if(mMap.b_win){
				Tool.drawimage(canvas, i_win, paint, 300,150);
			}
			// Width 800 and all other widths share the text position and size. Only the right
			// button and the menu image move.
			if(b_Test){
				if(Tool.SCREEN_WIDTH == 800){
					paint.setTextSize(20);
					paint.setColor(Color.WHITE); 
					canvas.drawText("Please buy the full version of the game,experience more exciting content.", 70, 250, paint);
					Tool.drawimage(canvas, i_qd, paint, 10, 410);
					Tool.drawimage(canvas, i_fh, paint, 730, 410);
					Tool.drawimage(canvas, mGameMain.mGameMenu.i_net, paint, 330,270);
				}else{
					paint.setTextSize(20);
					paint.setColor(Color.WHITE); 
					canvas.drawText("Please buy the full version of the game,experience more exciting content.", 70, 250, paint);
					Tool.drawimage(canvas, i_qd, paint, 10, 410);
					Tool.drawimage(canvas, i_fh, paint, 784, 410);
					Tool.drawimage(canvas, mGameMain.mGameMenu.i_net, paint, 360,270);
				}
			}
		}
	}
	
	/**
	 * Always returns false whatever the touch did. All hit tests use strict inequalities, so a
	 * touch exactly on a button edge misses.
	 */
	public boolean PenEvent(MotionEvent event){
		
		int x = (int)event.getX();
		int y = (int)event.getY();
		
		// b_Test decides which buttons exist: while it is false, touches drive the game; once it
		// is set, only the prompt's buttons respond.
		if(b_Test == false){
			if(Tool.SCREEN_WIDTH == 480){
				switch(event.getAction()){
				// Releasing during S_FLY ends flight. It sets the upward speed to 24 and
				// restarts the throw animation.
				case MotionEvent.ACTION_UP:
					if(mPlayer.Player_State == mPlayer.S_FLY){
						mPlayer.b_isFly = false;
						mPlayer.V_jump = 24;
						mPlayer.s_throw.Reset();
					}
					break;
				case MotionEvent.ACTION_DOWN:
					// After a win, any touch resets the whole world and returns to the menu. It
					// also falls through to the checks below.
					if(mMap.b_win == true){
						mPlayer.Player_State = mPlayer.S_RUN;
						init();
						mMap.mDiamond.init();
						mMap.init();
						mPlayer.init();
						mDiamond_TX.init();
						Dart.b_islive = false;
						mGameMain.GameState = mGameMain.S_GameMenu;
					}
					// Because a win reset above clears b_GO through init(), the same touch is then
					// tested against the start button.
					if(b_GO == false){
						if(x > 200 && y > 120 &&
								x < 200+90 && y < 120+85){
							b_GO = true;
						}
					}else{
						// The touch advances the player state: run goes to jump (unless the touch is
						// on the sound button), jump to throw, and dead restarts. Flydown becomes throw
						// and stops the jump animation looping.
						if(mPlayer.Player_State == mPlayer.S_RUN){
							// a touch on the sound button does not start a jump
							if(x > 420 && y > 30 &&
								x < 420+45 && y < 30+45){
							
							}else{
								mPlayer.Player_State = mPlayer.S_JUMP;
							}
						}else if(mPlayer.Player_State == mPlayer.S_JUMP){
							mPlayer.Player_State = mPlayer.S_THROW;
						}else if(mPlayer.Player_State == mPlayer.S_DEAD){
							// A restart resets the shared flags through init() first, then the
							// diamonds before the map, then the player and effects, and clears
							// Dart.b_islive. Finally it returns to the menu.
							mPlayer.Player_State = mPlayer.S_RUN;
							init();
							mMap.mDiamond.init();
							mMap.init();
							mPlayer.init();
							mDiamond_TX.init();
							Dart.b_islive = false;
							mGameMain.GameState = mGameMain.S_GameMenu;
						}else if(mPlayer.Player_State == mPlayer.S_JUMP || mPlayer.Player_State == mPlayer.S_FLYDOWN){
							mPlayer.Player_State = mPlayer.S_THROW;
							mPlayer.s_jump.now_loop = false;
						}
					}
					break;
				}
			}else{
				switch(event.getAction()){
				case MotionEvent.ACTION_UP:
					if(mPlayer.Player_State == mPlayer.S_FLY){
						mPlayer.b_isFly = false;
						mPlayer.V_jump = 24;
						mPlayer.s_throw.Reset();
					}
					break;
				case MotionEvent.ACTION_DOWN:
					if(mMap.b_win == true){
						mPlayer.Player_State = mPlayer.S_RUN;
						init();
						mMap.mDiamond.init();
						mMap.init();
						mPlayer.init();
						mDiamond_TX.init();
						Dart.b_islive = false;
						mGameMain.GameState = mGameMain.S_GameMenu;
					}
					if(b_GO == false){
						if(x > 352 && y > 161 &&
								x < 352+91 && y < 161+76){
							b_GO = true;
						}
					}else{
						if(mPlayer.Player_State == mPlayer.S_RUN){
							// a touch on the sound button does not start a jump
							if(x > 739 && y > 53 &&
								x < 739+48 && y < 53+42){
							
							}else{
								mPlayer.Player_State = mPlayer.S_JUMP;
							}
						}else if(mPlayer.Player_State == mPlayer.S_JUMP){
							mPlayer.Player_State = mPlayer.S_THROW;
						}else if(mPlayer.Player_State == mPlayer.S_DEAD){
							mPlayer.Player_State = mPlayer.S_RUN;
							init();
							mMap.mDiamond.init();
							mMap.init();
							mPlayer.init();
							mDiamond_TX.init();
							Dart.b_islive = false;
							mGameMain.GameState = mGameMain.S_GameMenu;
						}else if(mPlayer.Player_State == mPlayer.S_JUMP || mPlayer.Player_State == mPlayer.S_FLYDOWN){
							mPlayer.Player_State = mPlayer.S_THROW;
							mPlayer.s_jump.now_loop = false;
						}
					}
					break;
				}
			}
		}else{
			// Prompt buttons per width: the left button or the menu image sets b_Net, and the
			// right button does the same full reset as a restart.
			if(Tool.SCREEN_WIDTH == 480){
				switch(event.getAction()){
				case MotionEvent.ACTION_DOWN:
					// The two rectangles are joined by ||, and && binds tighter, so a touch inside
					// either one sets b_Net.
					if(x > 3 && y > 262 &&
							x < 3+68 && y < 262+40
							|| x > 170 && y > 200 &&
							x < 170+120 && y < 200+40
							){
						b_Net = true;
					}
					
					if(x > 405 && y > 255 &&
							x < 405+63 && y < 255+48){
						mPlayer.Player_State = mPlayer.S_RUN;
						init();
						mMap.mDiamond.init();
						mMap.init();
						mPlayer.init();
						mDiamond_TX.init();
						Dart.b_islive = false;
						mGameMain.GameState = mGameMain.S_GameMenu;
					}
					break;
				}
			}else if(Tool.SCREEN_WIDTH == 800){
				switch(event.getAction()){
				case MotionEvent.ACTION_DOWN:
					if(x > 6 && y > 422 &&
							x < 6+64 && y < 422+44
							|| x > 330 && y > 270 &&
							x < 330+120 && y < 270+40
							){
						b_Net = true;
					}
					
					if(x > 727 && y > 422 &&
							x < 727+58 && y < 422+44){
						mPlayer.Player_State = mPlayer.S_RUN;
						init();
						mMap.mDiamond.init();
						mMap.init();
						mPlayer.init();
						mDiamond_TX.init();
						Dart.b_islive = false;
						mGameMain.GameState = mGameMain.S_GameMenu;
					}
					break;
				}
			}else{
				switch(event.getAction()){
				case MotionEvent.ACTION_DOWN:
					if(x > 6 && y > 422 &&
							x < 6+64 && y < 422+44
							|| x > 360 && y > 270 &&
							x < 360+120 && y < 270+40
							){
						b_Net = true;
					}
					
					if(x > 780 && y > 422 &&
							x < 780+60 && y < 422+44){
						mPlayer.Player_State = mPlayer.S_RUN;
						init();
						mMap.mDiamond.init();
						mMap.init();
						mPlayer.init();
						mDiamond_TX.init();
						Dart.b_islive = false;
						mGameMain.GameState = mGameMain.S_GameMenu;
					}
					break;
				}
			}
		}
		// The caller gets false for every event, handled or not.
		return false;
	}
	
	/**
	 * Returns true when a fixed player x lies strictly inside any map entry of kinds 4, 5 or 0.
	 * That x is 157 when the width is 480 and 243 otherwise.
	 */
	public boolean down(){
		if(Tool.SCREEN_WIDTH == 480){
			// count is the largest of endll1 to endll4, and all four lists are indexed up to it,
			// so each list must hold at least count rows.
			int count = mMap.endll1;
			if(count < mMap.endll2){
				count = mMap.endll2;
			}
			if(count < mMap.endll3){
				count = mMap.endll3;
			}
			if(count < mMap.endll4){
				count = mMap.endll4;
			}
			// Entries whose kind or offset is -1 are skipped. Screen x is offset plus themap_x,
			// and the kinds span 80, 120 and 281 pixels. Example: kind 4 at offset 300 with
			// themap_x -200 covers 100 to 180, which contains 157, so the result is true.
			for(int i=0; i<count; i++){
	
				if(mMap.maplist1[i][0] != -1 && mMap.maplist1[i][1] != -1){
					if(mMap.maplist1[i][0] == 4 &&
							157 > mMap.maplist1[i][1]+mMap.themap_x && 157 < mMap.maplist1[i][1]+mMap.themap_x+80
							){
						return true;
					}
					if(mMap.maplist1[i][0] == 5 &&
							157 > mMap.maplist1[i][1]+mMap.themap_x && 157 < mMap.maplist1[i][1]+mMap.themap_x+120
							){
						return true;
					}
					if(mMap.maplist1[i][0] == 0 &&
							157 > mMap.maplist1[i][1]+mMap.themap_x && 157 < mMap.maplist1[i][1]+mMap.themap_x+281
							){
						return true;
					}
				}
	
				if(mMap.maplist2[i][0] != -1 && mMap.maplist2[i][1] != -1){
					if(mMap.maplist2[i][0] == 4 &&
							157 > mMap.maplist2[i][1]+mMap.themap_x && 157 < mMap.maplist2[i][1]+mMap.themap_x+80
							){
						return true;
					}
					if(mMap.maplist2[i][0] == 5 &&
							157 > mMap.maplist2[i][1]+mMap.themap_x && 157 < mMap.maplist2[i][1]+mMap.themap_x+120
							){
						return true;
					}
					if(mMap.maplist2[i][0] == 0 &&
							157 > mMap.maplist2[i][1]+mMap.themap_x && 157 < mMap.maplist2[i][1]+mMap.themap_x+281
							){
						return true;
					}
				}
	
				if(mMap.maplist3[i][0] != -1 && mMap.maplist3[i][1] != -1){
					if(mMap.maplist3[i][0] == 4 &&
							157 > mMap.maplist3[i][1]+mMap.themap_x && 157 < mMap.maplist3[i][1]+mMap.themap_x+80
							){
						return true;
					}
					if(mMap.maplist3[i][0] == 5 &&
							157 > mMap.maplist3[i][1]+mMap.themap_x && 157 < mMap.maplist3[i][1]+mMap.themap_x+120
							){
						return true;
					}
					if(mMap.maplist3[i][0] == 0 &&
							157 > mMap.maplist3[i][1]+mMap.themap_x && 157 < mMap.maplist3[i][1]+mMap.themap_x+281
							){
						return true;
					}
				}
	
				if(mMap.maplist4[i][0] != -1 && mMap.maplist4[i][1] != -1){
					if(mMap.maplist4[i][0] == 4 &&
							157 > mMap.maplist4[i][1]+mMap.themap_x && 157 < mMap.maplist4[i][1]+mMap.themap_x+80
							){
						return true;
					}
					if(mMap.maplist4[i][0] == 5 &&
							157 > mMap.maplist4[i][1]+mMap.themap_x && 157 < mMap.maplist4[i][1]+mMap.themap_x+120
							){
						return true;
					}
					if(mMap.maplist4[i][0] == 0 &&
							157 > mMap.maplist4[i][1]+mMap.themap_x && 157 < mMap.maplist4[i][1]+mMap.themap_x+281
							){
						return true;
					}
				}
			}
		}else{
			// Same scan as the 480 branch, with 243 as the tested x.
			int count = mMap.endll1;
			if(count < mMap.endll2){
				count = mMap.endll2;
			}
			if(count < mMap.endll3){
				count = mMap.endll3;
			}
			if(count < mMap.endll4){
				count = mMap.endll4;
			}
			for(int i=0; i<count; i++){
	
				if(mMap.maplist1[i][0] != -1 && mMap.maplist1[i][1] != -1){
					if(mMap.maplist1[i][0] == 4 &&
							243 > mMap.maplist1[i][1]+mMap.themap_x && 243 < mMap.maplist1[i][1]+mMap.themap_x+80
							){
						return true;
					}
					if(mMap.maplist1[i][0] == 5 &&
							243 > mMap.maplist1[i][1]+mMap.themap_x && 243 < mMap.maplist1[i][1]+mMap.themap_x+120
							){
						return true;
					}
					if(mMap.maplist1[i][0] == 0 &&
							243 > mMap.maplist1[i][1]+mMap.themap_x && 243 < mMap.maplist1[i][1]+mMap.themap_x+281
							){
						return true;
					}
				}
	
				if(mMap.maplist2[i][0] != -1 && mMap.maplist2[i][1] != -1){
					if(mMap.maplist2[i][0] == 4 &&
							243 > mMap.maplist2[i][1]+mMap.themap_x && 243 < mMap.maplist2[i][1]+mMap.themap_x+80
							){
						return true;
					}
					if(mMap.maplist2[i][0] == 5 &&
							243 > mMap.maplist2[i][1]+mMap.themap_x && 243 < mMap.maplist2[i][1]+mMap.themap_x+120
							){
						return true;
					}
					if(mMap.maplist2[i][0] == 0 &&
							243 > mMap.maplist2[i][1]+mMap.themap_x && 243 < mMap.maplist2[i][1]+mMap.themap_x+281
							){
						return true;
					}
				}
	
				if(mMap.maplist3[i][0] != -1 && mMap.maplist3[i][1] != -1){
					if(mMap.maplist3[i][0] == 4 &&
							243 > mMap.maplist3[i][1]+mMap.themap_x && 243 < mMap.maplist3[i][1]+mMap.themap_x+80
							){
						return true;
					}
					if(mMap.maplist3[i][0] == 5 &&
							243 > mMap.maplist3[i][1]+mMap.themap_x && 243 < mMap.maplist3[i][1]+mMap.themap_x+120
							){
						return true;
					}
					if(mMap.maplist3[i][0] == 0 &&
							243 > mMap.maplist3[i][1]+mMap.themap_x && 243 < mMap.maplist3[i][1]+mMap.themap_x+281
							){
						return true;
					}
				}
	
				if(mMap.maplist4[i][0] != -1 && mMap.maplist4[i][1] != -1){
					if(mMap.maplist4[i][0] == 4 &&
							243 > mMap.maplist4[i][1]+mMap.themap_x && 243 < mMap.maplist4[i][1]+mMap.themap_x+80
							){
						return true;
					}
					if(mMap.maplist4[i][0] == 5 &&
							243 > mMap.maplist4[i][1]+mMap.themap_x && 243 < mMap.maplist4[i][1]+mMap.themap_x+120
							){
						return true;
					}
					if(mMap.maplist4[i][0] == 0 &&
							243 > mMap.maplist4[i][1]+mMap.themap_x && 243 < mMap.maplist4[i][1]+mMap.themap_x+281
							){
						return true;
					}
				}
			}
		}
		return false;
	}
	
	
	/**
	 * Tests all 3000 diamond rows every frame; a row with -1 in column 0 is already collected. The
	 * player box center is at (player_X+37, player_Y+45), and a diamond's center is at
	 * (x+15+themap_x, y+9).
	 */
	public void Bumping(){ 
		if(Tool.SCREEN_WIDTH == 480){
			for(int i=0; i<3000; i++){
				if(mMap.mDiamond.R_Diamond[i][0] != -1){
					// A hit needs the centers less than 37 apart in x and less than 44 apart in y.
					// Example: player_X 100 gives a center x of 137, and a diamond at x 200 with
					// themap_x -90 gives 125. The gap is 12, which is under 37, so x matches.
					if(Math.abs((mPlayer.player_X + 37) - (mMap.mDiamond.R_Diamond[i][1]+15+mMap.themap_x))<37
						&& Math.abs((mPlayer.player_Y + 45) - (mMap.mDiamond.R_Diamond[i][2]+9))<44){
						if(mGameMain.sound_o){
							mPlaySound.Play(0, 0, 1);
						}
						// Over three pickups in a row, chazhi becomes 8, 16 and then 0, so the
						// effects appear at player_X+2, -6 and +10.
						if(chazhi == 0){
							chazhi = 8;
						}else if(chazhi == 8){
							chazhi = 16;
						}else if(chazhi == 16){
							chazhi = 0;
						}
						// The effect kind is the diamond kind plus one; the effect is placed at
						// player_Y+35.
						mDiamond_TX.addTX(mMap.mDiamond.R_Diamond[i][3]+1,mPlayer.player_X + 10 - chazhi, mPlayer.player_Y+35);
						// Clearing column 0 removes the diamond, so the next frames cannot count
						// it again.
						mMap.mDiamond.R_Diamond[i][0] = -1;
						// Kind 0 scores 5 and kind 1 scores 10; any other kind adds nothing.
						if(mMap.mDiamond.R_Diamond[i][3] == 0){
							Score += 5;
						}else if(mMap.mDiamond.R_Diamond[i][3] == 1){
							Score += 10;
						}
					}
				}
			}
		}else{
			for(int i=0; i<3000; i++){
				if(mMap.mDiamond.R_Diamond[i][0] != -1){
					if(Math.abs((mPlayer.player_X + 37) - (mMap.mDiamond.R_Diamond[i][1]+15+mMap.themap_x))<37
						&& Math.abs((mPlayer.player_Y + 45) - (mMap.mDiamond.R_Diamond[i][2]+9))<44){
						if(mGameMain.sound_o){
							mPlaySound.Play(0, 0, 1);
						}
						if(chazhi == 0){
							chazhi = 8;
						}else if(chazhi == 8){
							chazhi = 16;
						}else if(chazhi == 16){
							chazhi = 0;
						}
						mDiamond_TX.addTX(mMap.mDiamond.R_Diamond[i][3]+1,mPlayer.player_X + 10 - chazhi, mPlayer.player_Y+35);
						mMap.mDiamond.R_Diamond[i][0] = -1;
						if(mMap.mDiamond.R_Diamond[i][3] == 0){
							Score += 5;
						}else if(mMap.mDiamond.R_Diamond[i][3] == 1){
							Score += 10;
						}
					}
				}
			}
		}
	}
	
	/**
	 * Returns true when _x lies strictly inside a kind-0 entry of any of the four lists. Those
	 * entries span 222 pixels here, narrower than the 281 that down() uses. Both width branches
	 * are the same, and UpDate always passes 243.
	 */
	public boolean fly(int _x){
		if(Tool.SCREEN_WIDTH == 480){
			int count = mMap.endll1;
			if(count < mMap.endll2){
				count = mMap.endll2;
			}
			if(count < mMap.endll3){
				count = mMap.endll3;
			}
			if(count < mMap.endll4){
				count = mMap.endll4;
			}
			for(int i=0; i<count; i++){
	
				if(mMap.maplist1[i][0] != -1 && mMap.maplist1[i][1] != -1){
					// Screen x is offset plus themap_x. Example: offset 100 with themap_x 0 covers
					// 100 to 322, so 243 falls inside.
					if(mMap.maplist1[i][0] == 0 &&
							_x > mMap.maplist1[i][1]+mMap.themap_x && _x < mMap.maplist1[i][1]+mMap.themap_x+222
							){
						return true;
					}
				}
	
				if(mMap.maplist2[i][0] != -1 && mMap.maplist2[i][1] != -1){
					if(mMap.maplist2[i][0] == 0 &&
							_x > mMap.maplist2[i][1]+mMap.themap_x && _x < mMap.maplist2[i][1]+mMap.themap_x+222
							){
						return true;
					}
				}
	
				if(mMap.maplist3[i][0] != -1 && mMap.maplist3[i][1] != -1){
					if(mMap.maplist3[i][0] == 0 &&
							_x > mMap.maplist3[i][1]+mMap.themap_x && _x < mMap.maplist3[i][1]+mMap.themap_x+222
							){
						return true;
					}
				}
	
				if(mMap.maplist4[i][0] != -1 && mMap.maplist4[i][1] != -1){
					if(mMap.maplist4[i][0] == 0 &&
							_x > mMap.maplist4[i][1]+mMap.themap_x && _x < mMap.maplist4[i][1]+mMap.themap_x+222
							){
						return true;
					}
				}
			}
		}else{
			int count = mMap.endll1;
			if(count < mMap.endll2){
				count = mMap.endll2;
			}
			if(count < mMap.endll3){
				count = mMap.endll3;
			}
			if(count < mMap.endll4){
				count = mMap.endll4;
			}
			for(int i=0; i<count; i++){
	
				if(mMap.maplist1[i][0] != -1 && mMap.maplist1[i][1] != -1){
					if(mMap.maplist1[i][0] == 0 &&
							_x > mMap.maplist1[i][1]+mMap.themap_x && _x < mMap.maplist1[i][1]+mMap.themap_x+222
							){
						return true;
					}
				}
	
				if(mMap.maplist2[i][0] != -1 && mMap.maplist2[i][1] != -1){
					if(mMap.maplist2[i][0] == 0 &&
							_x > mMap.maplist2[i][1]+mMap.themap_x && _x < mMap.maplist2[i][1]+mMap.themap_x+222
							){
						return true;
					}
				}
	
				if(mMap.maplist3[i][0] != -1 && mMap.maplist3[i][1] != -1){
					if(mMap.maplist3[i][0] == 0 &&
							_x > mMap.maplist3[i][1]+mMap.themap_x && _x < mMap.maplist3[i][1]+mMap.themap_x+222
							){
						return true;
					}
				}
	
				if(mMap.maplist4[i][0] != -1 && mMap.maplist4[i][1] != -1){
					if(mMap.maplist4[i][0] == 0 &&
							_x > mMap.maplist4[i][1]+mMap.themap_x && _x < mMap.maplist4[i][1]+mMap.themap_x+222
							){
						return true;
					}
				}
			}
		}
		return false;
	}
	
	
	
}
