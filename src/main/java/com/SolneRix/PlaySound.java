/*
 * Wraps a SoundPool holding two short effects keyed 0 and 1, loaded at construction. Play looks up
 * the pool's sample id by key and plays it, and release unloads both before freeing the pool.
 */
package com.SolneRix;

import android.content.Context;
import android.media.AudioManager;
import android.media.SoundPool;

import java.util.HashMap;

public class PlaySound{
	private SoundPool mSoundPool;
	private HashMap<Integer, Integer> soundPoolMap;
	Context context;
	int StreamVolume;
	public PlaySound(Context _context) {	
		this.context=_context;
		InitSound();
	}
	
	public void InitSound() {
		// Allows up to 100 simultaneous streams on the music stream; the music volume is read once
		// into StreamVolume.
		mSoundPool = new SoundPool(100, AudioManager.STREAM_MUSIC, 100);
		soundPoolMap = new HashMap<Integer, Integer>();
		AudioManager mgr = (AudioManager)context.getSystemService(Context.AUDIO_SERVICE);
		StreamVolume = mgr.getStreamVolume(AudioManager.STREAM_MUSIC);
		this.loadSound(R.raw.snd_coinbonus, 0);
		this.loadSound(R.raw.snd_goldcoin, 1);
	}
	public void loadSound(int sound, int soundID){
		// Maps the caller's key to the sample id SoundPool returns; the key is also passed as
		// load's priority argument.
		soundPoolMap.put(soundID, mSoundPool.load(this.context, sound, soundID));

	}

	/**
	 * Uses the same volume for both channels; in SoundPool, loop 0 plays once and -1 repeats
	 * forever.
	 */
	public void Play(int _name,int loop,int _StreamVolume) {
				mSoundPool.play(soundPoolMap.get(_name), _StreamVolume, _StreamVolume, 1, loop, 1);	 
	}

	public void Stop() {
	}
	public void release()
	{
		mSoundPool.unload(soundPoolMap.get(0));
		mSoundPool.unload(soundPoolMap.get(1));
		mSoundPool.release();
		
	}
}
