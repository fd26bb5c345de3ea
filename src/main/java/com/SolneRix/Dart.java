package com.SolneRix;

import android.graphics.Bitmap;
import android.graphics.Canvas;

/**
 * The dart thrown from the air. It flies forward and up; when it meets a bamboo house it sticks
 * there, moves on with the map, and lifts the panda into flight.
 */
public class Dart {
	/**
	 * Static, so one flag is shared by every Dart; update() and Paint() do nothing while it is
	 * false.
	 */
	static boolean b_islive;
	boolean b_stick;//是否扎在竹楼上
	int dart_x,dart_y;
	GameRun mGameRun;
	Bitmap i_dart;

	public Dart(GameRun _GameRun)
	{
		mGameRun=_GameRun;
		i_dart=Tool.loadImage(R.drawable.feibiao1);
	}
	public void reset()
	{
		dart_x=mGameRun.mPlayer.player_X+50;
		dart_y=mGameRun.mPlayer.player_Y+30;
		b_stick=false;
		b_islive=true;
	}
	public void update()
	{
		if(b_islive==false)
			return;
		Map m=mGameRun.mMap;
		if(b_stick)
		{
			// A stuck dart only moves with the map, so it stays in its house.
			dart_x-=m.gamespeed;
			return;
		}
		dart_x+=20;
		dart_y-=10;
		int hy=Tool.SCREEN_WIDTH==480?-70:50;//竹楼的Y
		int[][][] lists={m.maplist1,m.maplist2,m.maplist3,m.maplist4};
		for(int[][] list:lists)
		{
			// The row two after a hit is read, so each list needs at least 200 rows.
			for(int i=0;i<198;i++)
			{
				int hx=list[i][1]+m.themap_x;
				if(list[i][0]==0&&dart_x+i_dart.getWidth()>hx&&dart_x<hx+m.i_zhulou.getWidth()
						&&dart_y+i_dart.getHeight()>hy&&dart_y<hy+m.i_zhulou.getHeight())
				{
					b_stick=true;
					// The flight ends at the screen x of the block two rows after the house.
					fly(list[i+2][1]+m.themap_x);
					return;
				}
			}
		}
		if(dart_x>Tool.SCREEN_WIDTH||dart_y+i_dart.getHeight()<0)
			b_islive=false;
	}
	/**
	 * Starts the flight with the smallest lift whose rise (Player.fly) and fall (S_FLYDOWN) last
	 * until the end of the gap after the bamboo house, at _end on the screen, has passed the
	 * point where down() looks for the ground.
	 */
	void fly(int _end)
	{
		Player p=mGameRun.mPlayer;
		if(p.Player_State==p.S_DEAD)
			return;
		int ground=Tool.SCREEN_WIDTH==480?175:325;
		int top=Tool.SCREEN_WIDTH==480?6:12;
		// Distance from the ground check point (x 157 or 243) to _end; at 0 or less the loop never
		// runs and the lift stays 0.
		int d=_end-(Tool.SCREEN_WIDTH==480?157:243);
		int v=0,t=0;
		// Tries lifts of -6, -12, ... and counts rise and fall frames in t, until t frames of
		// scrolling cover d.
		while(t*mGameRun.mMap.gamespeed<d)
		{
			v-=6;
			int y=p.player_Y,f=v,j=24;
			for(t=1;f<top;t++,f+=6)
				y+=f;
			y+=f;
			// y moves by -24, -12, 0, +12, +24 ... per frame until it reaches ground.
			do
			{
				y-=j;
				j-=12;
				t++;
			}while(y<ground);
		}
		p.fly_v=v;
		p.b_isFly=true;
		p.Player_State=p.S_FLY;
	}
	public void Paint(Canvas canvas)
	{
		if(b_islive)
			Tool.drawimage(canvas, i_dart, null, dart_x, dart_y);
	}
}
