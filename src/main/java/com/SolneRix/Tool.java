/*
 * Static helpers shared by the game: the screen size read to pick layouts, the Context used to
 * load drawables, a random helper and drawing routines for whole bitmaps, sub-regions, rotated
 * copies, grids and digit strings taken from a 12 by 16 glyph strip. context must be set before
 * loadImage is called.
 */
package com.SolneRix;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;

import java.util.Random;

public class Tool
{
	static int SCREEN_WIDTH;
	static int SCREEN_HEIGHT;
	static Context context;
	static Random random=new Random();
	public static int GetRandom(int max,int seed)
	{
		// The generator is reseeded from the current time times seed on every call. The absolute
		// remainder keeps the result between 0 and max-1, and a max of 0 throws
		// ArithmeticException.
		random.setSeed(System.currentTimeMillis()*seed);
		return Math.abs(random.nextInt()%max);
	}
	public static Bitmap loadImage(int id)
	{
		// Throws ClassCastException if the resource is not a BitmapDrawable.
		return ((BitmapDrawable) context.getResources().getDrawable(id)).getBitmap();
	}

	public static void drawimage(Canvas canvas,Bitmap bitmap,Paint paint,int x,int y)
	{
		canvas.drawBitmap(bitmap, x, y, paint);
	}
	/**
	 * Copies a w by h block starting at (sx, sy) to the same size at (x, y), with no scaling.
	 */
	public static void drawregion(Canvas canvas,Bitmap bitmap,Paint paint,int sx,int sy,int w,int h,int x,int y)
	{
		Rect src=new Rect();
		Rect dst=new Rect();
		src.left=sx;
		src.top=sy;
		src.right=sx+w;
		src.bottom=sy+h;
		dst.left=x;
		dst.top=y;
		dst.right=x+w;
		dst.bottom=y+h;
		canvas.drawBitmap(bitmap, src, dst, paint);
	}
	public static void drawrotate(Canvas canvas,Bitmap bitmap,int x,int y,float angle)
	{
		Matrix matrix=new Matrix();
		matrix.reset();
		matrix.setRotate(angle);
		// The rotated copy can be larger than the source, and its top-left corner is drawn at (x,
		// y).
		Bitmap _bitmap=Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
		canvas.drawBitmap(_bitmap, x, y, null);
	}

	public static void drawgrid(Canvas canvas,int x,int y,int w,int h,int row,int col,int color)
	{
		Paint paint=new Paint();
		paint.setColor(color);		
		// Draws row+1 horizontal and col+1 vertical lines; with row 2, col 3, w 10, h 20, the
		// horizontal lines sit at y, y+20 and y+40 and each spans 30 pixels.
		for(int i=0;i<row+1;i++)
		{
			canvas.drawLine(x, h*i+y, (w*col)+x, h*i+y, paint);
		}
		for(int i=0;i<col+1;i++)
		{
			canvas.drawLine(w*i+x, y, w*i+x, (h*row)+y, paint);
		}
	}
	public static void freeimage(Bitmap bitmap)
	{
		// The check keeps a bitmap that is passed a second time from being recycled again.
		if(!bitmap.isRecycled())
		{
			bitmap.recycle();
		}
	}
	/**
	 * Each character is placed 12 pixels right of the one before it.
	 */
	public static void drawnum(Bitmap i_word,Paint paint,String _string,int _x,int _y,int _anchor,Canvas g)
	{
		
		for(int i=0;i<_string.length();++i)
		{
			drawChar(i_word, paint, _string.charAt(i), _x+i*12, _y, _anchor, g);
		}
		
		System.gc();
	}
	/**
	 * Each digit picks the 12 by 16 cell at digit times 12 in the strip, so '7' reads from x 84;
	 * any other character draws nothing.
	 */
	public static void drawChar(Bitmap i_word,Paint paint,char _word,int _x,int _y,int _anchor,Canvas g)
	{
		if(_word=='0')
		{
			Tool.drawregion(g, i_word,paint, 0,0, 12, 16, _x, _y);
		}
		if(_word=='1')
		{
			Tool.drawregion(g, i_word,paint, 12,0, 12, 16, _x, _y);
		}
		if(_word=='2')
		{
			Tool.drawregion(g, i_word,paint, 24,0, 12, 16, _x, _y);
		}
		if(_word=='3')
		{
			Tool.drawregion(g, i_word,paint, 36,0, 12, 16, _x, _y);
		}
		if(_word=='4')
		{
			Tool.drawregion(g, i_word,paint, 48,0, 12, 16, _x, _y);
		}
		if(_word=='5')
		{
			Tool.drawregion(g, i_word,paint, 60,0, 12, 16, _x, _y);
		}
		if(_word=='6')
		{
			Tool.drawregion(g, i_word,paint, 72,0, 12, 16, _x, _y);
		}
		if(_word=='7')
		{
			Tool.drawregion(g, i_word,paint, 84,0, 12, 16, _x, _y);
		}
		if(_word=='8')
		{
			Tool.drawregion(g, i_word,paint, 96,0, 12, 16, _x, _y);
		}
		if(_word=='9')
		{
			Tool.drawregion(g, i_word,paint, 108,0, 12, 16, _x, _y);
		}
	}
}
