package com.SolneRix;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

/**
 * The +5 / +10 effects shown where a diamond is collected; each rises a little and fades out.
 * Row [0] is the frames left (0 = free), [1] the type, [2] x, [3] y.
 */
public class Diamond_TX {
	int[][] TX=new int[10][4];
	/**
	 * Ring index: with all 10 slots busy, the oldest effect is overwritten.
	 */
	int next;
	Bitmap i_tx1,i_tx2;

	public Diamond_TX()
	{
		i_tx1=Tool.loadImage(R.drawable.tx1);
		i_tx2=Tool.loadImage(R.drawable.tx2);
		init();
	}
	public void init()
	{
		for(int i=0;i<TX.length;i++)
		{
			TX[i][0]=0;
		}
		next=0;
	}
	public void addTX(int type,int x,int y)
	{
		TX[next][0]=10;
		TX[next][1]=type;
		TX[next][2]=x;
		TX[next][3]=y;
		next=(next+1)%TX.length;
	}
	public void UpDate()
	{
		for(int i=0;i<TX.length;i++)
		{
			if(TX[i][0]>0)
			{
				TX[i][0]--;
				// Rises 3 px a frame for its 10 frames.
				TX[i][3]-=3;
			}
		}
	}
	public void Draw(Canvas canvas)
	{
		Paint paint=new Paint();
		for(int i=0;i<TX.length;i++)
		{
			if(TX[i][0]>0)
			{
				// Alpha falls from 250 to 25 in steps of 25.
				paint.setAlpha(TX[i][0]*25);
				Tool.drawimage(canvas, TX[i][1]==1?i_tx1:i_tx2, paint, TX[i][2], TX[i][3]);
			}
		}
	}
}
