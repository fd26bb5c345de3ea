package com.SolneRix;

import android.graphics.Bitmap;
import android.view.MotionEvent;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;

/**
 * The start example: runs GameActivity at -Dsize (480x320, 800x480 or 854x480) and plays the
 * -Dsteps given, one after another: wait:N (N frames), tap:X,Y, down:X,Y, up:X,Y and back.
 * After each step it writes what the screen shows to target/start-SIZE-NN.png.
 * Without steps it shows the logo, the agreement and, after Yes, the main menu.
 */
public class Start extends Host {
	@Test
	public void run() throws Exception {
		String size=System.getProperty("size", "480x320");
		start(size);
		// One frame of logo, 40 frames to the agreement, Yes, then two frames of menu.
		String steps=System.getProperty("steps", "wait:1 wait:40 tap:30,"+(Tool.SCREEN_HEIGHT-40)+" wait:2");
		int n=0;
		for(String step:steps.trim().split("\\s+")) {
			// Splits on ':' and ',', so "tap:10,20" gives tap, 10 and 20.
			String[] a=step.split("[:,]");
			switch(a[0]) {
			case "wait": frames(Integer.parseInt(a[1])); break;
			case "tap": tap(Integer.parseInt(a[1]), Integer.parseInt(a[2])); frames(1); break;
			case "down": touch(MotionEvent.ACTION_DOWN, Integer.parseInt(a[1]), Integer.parseInt(a[2])); frames(1); break;
			case "up": touch(MotionEvent.ACTION_UP, Integer.parseInt(a[1]), Integer.parseInt(a[2])); frames(1); break;
			case "back": back(); frames(1); break;
			default: throw new IllegalArgumentException("unknown step "+step);
			}
			// Numbered from 01; the target directory must exist, or FileOutputStream throws.
			File f=new File(String.format("target/start-%s-%02d.png", size, ++n));
			try(FileOutputStream out=new FileOutputStream(f)) {
				screen.compress(Bitmap.CompressFormat.PNG, 100, out);
			}
			System.out.println(step+" -> "+f);
		}
	}
}
