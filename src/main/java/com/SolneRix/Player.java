/*
 * Drives the player character as a small state machine: UpDate moves the player and advances the
 * sprite for the current Player_State once per tick, and Draw paints the matching Sprite at
 * player_X, player_Y. Each coordinate and limit comes in two sets chosen by Tool.SCREEN_WIDTH, 480
 * against any other width, with ground lines at 175 and 325. Jump, throw and fly-down share one
 * vertical speed, V_jump, which is restored to 48 on landing.
 */
package com.SolneRix;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

public class Player {
	int player_X;
	int player_Y;
	int fly_v;
	boolean b_isFly;
	
	Bitmap i_PlayerRun;
	Bitmap i_PlayerJump;
	Bitmap i_PlayerThrow;
	Bitmap i_PlayerDead;
	Bitmap i_PlayerOver;
	Bitmap i_PlayerFly;
	Bitmap i_jilu;
	
	Sprite s_run;
	Sprite s_jump;
	Sprite s_throw;
	Sprite s_dead;
	Sprite s_fly;
	
	/**
	 * Holds one of the S_ constants below; UpDate and Draw switch on it, so any other value
	 * neither moves nor draws the player.
	 */
	int Player_State;
	final int S_RUN = 0;
	final int S_JUMP = 1;
	final int S_THROW = 2;
	final int S_DEAD = 3;
	final int S_FLY = 4;
	final int S_FLYDOWN = 5;
	/**
	 * Upward speed in pixels per tick; it is subtracted from player_Y and then lowered by 12, so
	 * it turns negative and brings the player back down.
	 */
	int V_jump;
	
	public Player() {
		// loadres must run first because init calls setSpeed on the sprites it creates; in the
		// other order init would throw NullPointerException.
		loadres();
		init();
	}
	public void init()
	{
		if (Tool.SCREEN_WIDTH==480) {
			V_jump=48;
			player_X=110;
			player_Y=175;
			// Speed 0 advances a sprite one frame on every Update and speed 1 on every second
			// call, so throw and death animate at half rate.
			s_run.setSpeed(0);
			s_jump.setSpeed(0);
			s_throw.setSpeed(1);
			s_dead.setSpeed(1);
			s_fly.setSpeed(0);
		}
		else
		{
			V_jump=48;
			player_X=200;
			player_Y=325;
			s_run.setSpeed(0);
			s_jump.setSpeed(0);
			s_throw.setSpeed(1);
			s_dead.setSpeed(1);
			s_fly.setSpeed(0);
		}
	}
	
	public void loadres()
	{
		i_PlayerRun = Tool.loadImage(R.drawable.run);
		i_PlayerJump = Tool.loadImage(R.drawable.jump);
		i_PlayerThrow = Tool.loadImage(R.drawable.throw_);
		i_PlayerDead = Tool.loadImage(R.drawable.dead);
		i_PlayerOver = Tool.loadImage(R.drawable.over);
		i_PlayerFly=Tool.loadImage(R.drawable.fly);
		s_run= new Sprite(i_PlayerRun, 4);
		s_jump = new Sprite(i_PlayerJump, 2);
		s_throw = new Sprite(i_PlayerThrow, 2);
		s_dead = new Sprite(i_PlayerDead, 2);
		s_fly=new Sprite(i_PlayerFly, 6);
	}

public void UpDate()
{
	if(Tool.SCREEN_WIDTH==480)
	{
		switch(Player_State)
		{
		case S_RUN:
			s_run.now_loop = true;
	        s_run.Update();
	        break;
		case S_JUMP:
			s_jump.Update();
			// From the ground at 175 with V_jump 48, player_Y goes 127, 91, 67, 55, 55, 67, 91,
			// 127, 175, so the ninth tick meets the landing test exactly.
			player_Y -= V_jump;
			V_jump -= 12;

			if (player_Y >= 175)
			{
				// Resetting here makes the next jump start at frame 0; V_jump is restored and the
				// player returns to running.
				s_jump.Reset();
				V_jump = 48;
				player_Y = 175;
				Player_State = S_RUN;
			}
			break;
		case S_THROW:
			s_throw.Update();
			player_Y-=V_jump;
			V_jump-=12;
			if (player_Y >= 175)
			{
				s_throw.Reset();
				V_jump = 48;
				player_Y = 175;
				Player_State = S_RUN;
			}
			break;
		case S_DEAD:
			// The body drops 8 pixels per tick and stops at 350; the death animation only advances
			// while it is still falling.
			player_Y+=8;
			if(player_Y>350)
			{
				player_Y=350;
			}
			else
			{
				s_dead.now_loop = true;
			    s_dead.Update();
			}
			break;
		case S_FLY:
			fly();
			break;
		case S_FLYDOWN:
			s_fly.Update();
			player_Y-=V_jump;
			V_jump-=12;
			if (player_Y >= 175)
			{
				V_jump = 48;
				player_Y = 175;
				Player_State = S_RUN;
				s_fly.Reset();
			}
			break;
		}
	}
	else
	{
		switch(Player_State)
		{
		case S_RUN:
			s_run.now_loop = true;
	        s_run.Update();
	        break;
		case S_JUMP:
			s_jump.Update();
			player_Y -= V_jump;
			V_jump -= 12;

			if (player_Y >= 325)
			{
				s_jump.Reset();
				V_jump = 48;
				player_Y = 325;
				Player_State = S_RUN;
			}
			break;
		case S_THROW:
			s_throw.Update();
			player_Y-=V_jump;
			V_jump-=12;
			if (player_Y >= 325)
			{
				s_throw.Reset();
				V_jump = 48;
				player_Y = 325;
				Player_State = S_RUN;
			}
			break;
		case S_DEAD:
			player_Y+=8;
			if(player_Y>600)
			{
				player_Y=600;
			}
			else
			{
				s_dead.now_loop = true;
			    s_dead.Update();
			}
			break;
		case S_FLY:
			fly();
			break;
		case S_FLYDOWN:
			s_fly.Update();
			player_Y-=V_jump;
			V_jump-=12;
			if (player_Y >= 325)
			{
				V_jump = 48;
				player_Y = 325;
				Player_State = S_RUN;
				s_fly.Reset();
			}
			break;
		}
	}
}
/**
 * While b_isFly is set, player_Y grows by fly_v and fly_v by 6 each tick, and once fly_v has
 * reached 6 (12 on other widths) the state switches to S_FLYDOWN. If b_isFly is clear, the switch
 * happens at once. Either way it clears Dart.b_islive and launches with V_jump 24 instead of 48.
 */
public void fly()
{
	if(Tool.SCREEN_WIDTH==480)
	{
		if(b_isFly)
		{
			player_Y+=fly_v;
			if(fly_v>=6)
			{
				Dart.b_islive=false;
				b_isFly=false;
				s_throw.Reset();
				V_jump=24;
				Player_State=S_FLYDOWN;
			}
			fly_v+=6;			
		}
		else
		{
			Dart.b_islive=false;
			s_throw.Reset();
			V_jump=24;
			Player_State=S_FLYDOWN;
		}
		
	}
	else
	{
		if(b_isFly)
		{
			player_Y+=fly_v;
			if(fly_v>=12)
			{
				Dart.b_islive=false;
				b_isFly=false;
				s_throw.Reset();
				V_jump=24;
				Player_State=S_FLYDOWN;
			}
			fly_v+=6;			
		}
		else
		{
			Dart.b_islive=false;
			s_throw.Reset();
			V_jump=24;
			Player_State=S_FLYDOWN;
		}
		
	}
	
}
/**
 * S_FLY is drawn with the throw sprite and S_FLYDOWN with the fly sprite, while S_DEAD also draws
 * the over bitmap at a fixed spot for the screen width.
 */
public void Draw(Canvas canvas)
{
	Paint paint=new Paint();
	switch (Player_State) {
	case S_RUN:
		s_run.Paint(canvas, paint, player_X, player_Y, 0);
		break;
	case S_JUMP:
		s_jump.Paint(canvas, paint, player_X, player_Y, 0);
		break;
	case S_THROW:
		s_throw.Paint(canvas, paint, player_X, player_Y, 0);
		break;
	case S_DEAD:
		s_dead.Paint(canvas, paint, player_X, player_Y, 0);
		if(Tool.SCREEN_WIDTH==480)
		{
			Tool.drawimage(canvas, i_PlayerOver, paint, 75, 115);
		}
		else
		{
			Tool.drawimage(canvas, i_PlayerOver, paint, 265, 215);
		}
		
		break;
	case S_FLY:
		s_throw.Paint(canvas, paint, player_X, player_Y, 0);
		break;
	case S_FLYDOWN:
		s_fly.Paint(canvas, paint, player_X, player_Y, 0);
		break;
	}
}
}
