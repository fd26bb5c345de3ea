package com.SolneRix;

import android.graphics.Bitmap;
import android.graphics.Canvas;

/**
 * The diamonds of the whole map. Each row of R_Diamond is one diamond: [0] is -1 for an empty or
 * collected slot, [1] its x in map coordinates, [2] its y on the screen, [3] its kind (0 or 1).
 */
public class Diamond {
	/**
	 * Fixed capacity; addDiamond stops adding once all 3000 slots are used.
	 */
	int[][] R_Diamond=new int[3000][4];
	int count;//下一个空位
	Map mMap;
	Bitmap i_diamond;

	public Diamond(Map _Map)
	{
		mMap=_Map;
		i_diamond=Tool.loadImage(R.drawable.diamond);
		init();
	}
	public void init()
	{
		for(int i=0;i<3000;i++)
		{
			R_Diamond[i][0]=-1;
		}
		count=0;
	}
	/**
	 * One diamond every 50 px of the block. Platforms (types 1 to 3) carry them where a running
	 * panda meets them; over a bamboo house or a gap (types 0, 4, 5) only a jump or a flight
	 * reaches them. Levels 1 and 2 give kind 0, levels 3 and 4 kind 1.
	 */
	public void addDiamond(int x,int type,int index,int level)
	{
		// Every other type, 4 included, uses Sdeep.
		int w=mMap.Sdeep;
		if(type==0) w=mMap.i_zhulou.getWidth();
		if(type==1) w=mMap.i_platform1.getWidth();
		if(type==2) w=mMap.i_platform2.getWidth();
		if(type==3) w=mMap.i_platform3.getWidth();
		if(type==5) w=mMap.Bdeep;
		int y=Tool.SCREEN_WIDTH==480?175:325;//奔跑时熊猫的Y
		// On a 480-wide screen platforms get y 190 and the rest 110; otherwise 340 and 260.
		if(type>=1&&type<=3)
			y+=15;
		else
			y-=65;
		// One diamond per whole 50 px: a 130 px block gets 2, at x+10 and x+60.
		for(int i=0;i<w/50&&count<3000;i++,count++)
		{
			R_Diamond[count][0]=index;
			R_Diamond[count][1]=x+10+i*50;
			R_Diamond[count][2]=y;
			R_Diamond[count][3]=level<=2?0:1;
		}
	}
	public void Draw(Canvas canvas,int themap_x)
	{
		for(int i=0;i<count;i++)
		{
			int x=R_Diamond[i][1]+themap_x;
			// The -30 bound keeps a 30 px wide diamond drawn until it has fully left the left
			// edge.
			if(R_Diamond[i][0]!=-1&&x>-30&&x<Tool.SCREEN_WIDTH)
			{
				Tool.drawregion(canvas, i_diamond, null, R_Diamond[i][3]*30, 0, 30, 18, x, R_Diamond[i][2]);
			}
		}
	}
}
