/*
 * Plays a strip of equal-width frames laid side by side in one bitmap: Update steps the current
 * frame at the rate set by speed, and Paint copies that frame's cell to the canvas.
 */
package com.SolneRix;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

public class Sprite 
{
    Bitmap image;
    int width;//图像宽度
    int height;
    int frameCount;//总帧数
    int frame;//当前帧
    int running;
    int speed;
    boolean b_loop;
    boolean now_loop;//当前动画是否循环动画

    public Sprite(Bitmap _image,int _frameCount)
    {
    	setSprite(_image, _frameCount);
    }

    public void Paint(Canvas canvas,Paint paint, int _x, int _y, int _anchor)
    {
    	// The source x is frame times width, so frame 2 of a 100-pixel-wide cell is read from x
    	// 200; _anchor is not used.
    	Tool.drawregion(canvas, image, paint, frame*width, 0, width, height, _x, _y);
    }
    public void setSpeed(int _speed)
    {
    	speed=_speed;
    }
    public void Update()
    {
    	if(b_loop)
    	{
    		if(running>=speed)
    		{
    			running=0;
    			frame++;
    		}
    		else {
				running++;
			}
    		
    		// Past the last frame, a looping sprite wraps to 0. A non-looping one stays on the
    		// last frame and b_loop turns false, so later calls do nothing until Reset.
    		if(frame>frameCount-1)
    		{
    			if (now_loop)
                {
                	frame = 0;
                }
                else
                {
                	frame--;
                }
                //不用循环
                b_loop=now_loop;
    			running=0;
			}		
    	}
    }
    public void setSprite(Bitmap _image,int _frameCount)
    {
    	running=0;
    	image=_image;
    	frameCount=_frameCount;
    	// This is integer division, and a _frameCount of 0 throws ArithmeticException.
    	width=_image.getWidth()/_frameCount;
    	height=_image.getHeight();
    	frame=0;
    	b_loop=true;
    	now_loop=false;
    }
    public void Reset()
    {
    	running=0;
		frame=0;
    	b_loop=true;
    	now_loop=false;
    }
}
