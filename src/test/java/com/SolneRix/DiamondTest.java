package com.SolneRix;

import static org.junit.Assert.*;

import android.media.SoundPool;

import org.junit.Test;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowSoundPool;

/** Job 7: diamonds that Map.init placed are collected once, score, sound and show their effect. */
public class DiamondTest extends Host {
	static ShadowSoundPool pool(GameRun r) throws Exception {
		// mSoundPool is private, so reflection reaches it to read which sounds played.
		java.lang.reflect.Field f=PlaySound.class.getDeclaredField("mSoundPool");
		f.setAccessible(true);
		return Shadows.shadowOf((SoundPool)f.get(r.mPlaySound));
	}
	/** Index of the first live diamond of a kind on the running line (where a running panda is). */
	int onRunningLine(int kind) {
		int[][] d=g.mGameRun.mMap.mDiamond.R_Diamond;
		// x over 300 skips diamonds at or behind the panda; y player_Y+15 is the platform line
		// from addDiamond.
		for(int i=0;i<g.mGameRun.mMap.mDiamond.count;i++)
			if(d[i][0]!=-1&&d[i][3]==kind&&d[i][1]>300&&d[i][2]==g.mGameRun.mPlayer.player_Y+15)
				return i;
		return -1;
	}

	@Test
	public void runningPandaCollectsADiamondOnce() throws Exception {
		run("480x320");
		GameRun r=g.mGameRun;
		r.bestScore=1000;
		int[][] d=r.mMap.mDiamond.R_Diamond;
		int i=onRunningLine(0);
		// At most 20 frames, ending once the slot is -1.
		for(int n=0;d[i][0]!=-1&&n<20;n++)
			frames(1);
		assertEquals(-1, d[i][0]);
		assertTrue(pool(r).wasResourcePlayed(R.raw.snd_coinbonus));
		assertTrue(r.Score>=5&&r.Score%5==0);
		int tx=0;
		for(int[] e:r.mDiamond_TX.TX)
			tx+=e[0]>0&&e[1]==1?1:0;
		// One +5 effect per 5 points; this holds only while fewer than 10 effects live, as the
		// ring reuses slots.
		assertEquals(r.Score/5, tx);
		assertEquals(1000, r.bestScore);
		// with no more diamonds to collect, the +5 effects rise and end
		r.mMap.mDiamond.init();
		int y=r.mDiamond_TX.TX[0][3];
		frames(1);
		assertTrue(r.mDiamond_TX.TX[0][3]<y);
		frames(10);
		for(int[] e:r.mDiamond_TX.TX)
			assertEquals(0, e[0]);
	}

	@Test
	public void kindOneIsWorthTenAndRestartRefills() {
		run("800x480");
		GameRun r=g.mGameRun;
		Map m=r.mMap;
		int[][] d=m.mDiamond.R_Diamond;
		int i=onRunningLine(1);
		assertTrue(d[i][1]>=m.maplist3[0][1]);
		// Puts the diamond 22 px right of player_X before the frame's scroll.
		m.themap_x=r.mPlayer.player_X+37-15-d[i][1];
		frames(1);
		assertEquals(-1, d[i][0]);
		assertTrue(r.Score>=10&&r.Score%10==0);
		// death, then a touch: a new map with all its diamonds
		r.mPlayer.Player_State=3;
		tap(400, 300);
		assertEquals(0, r.Score);
		java.util.Set<Integer> xs=new java.util.HashSet<>();
		for(int k=0;k<m.mDiamond.count;k++) {
			assertNotEquals(-1, d[k][0]);
			xs.add(d[k][1]);
		}
		assertTrue(m.mDiamond.count>100);
		// each of the 20 blocks after level 4's finish carries its own diamonds
		for(int yi=m.endll4-20;yi<m.endll4;yi++)
			assertTrue(xs.contains(m.maplist4[yi][1]+10));
	}
}
