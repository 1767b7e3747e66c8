/*
 * Plays named sounds through one SoundPool held in static fields; getInstance only hands out the
 * singleton and owns none of this state. initSounds must run first, because it creates the pool,
 * the name map and the AudioManager that the other methods use. playSound returns a stream ID for
 * stopSound, and after cleanup initSounds has to run again.
 */
package com.galvevo.utils;

import android.content.Context;
import android.media.AudioManager;
import android.media.SoundPool;
import android.util.Log;

import java.util.HashMap;

public class SoundManager {
	private static SoundPool mSoundPool;
	private static HashMap<String, Integer> mSoundPoolMap;
	private static AudioManager  mAudioManager;
	private static Context mContext;
	private static SoundManager _instance;
    public static boolean soundState;
	
	private SoundManager()
	{
		
	}
	
	 
	public static  synchronized SoundManager getInstance()
    {
        if (_instance == null)
        {
            _instance = new SoundManager();
        }
        return _instance;
    }
	
	public static  void initSounds(Context theContext) { 
		 soundState = true;
		 mContext = theContext;
         // Allows up to 15 streams to play at once on the music stream.
         mSoundPool = new SoundPool(15, AudioManager.STREAM_MUSIC, 0);
         mSoundPoolMap = new HashMap<String, Integer>(); 
         mAudioManager = (AudioManager)mContext.getSystemService(Context.AUDIO_SERVICE);
   } 

   public static void addSound(String Index,int SoundID)
   {
         mSoundPoolMap.put(Index, mSoundPool.load(mContext, SoundID, 1));
   }
   
	public static void loadSound(String HashName, int RawID)
	{
		// Unlike addSound, this keeps a name that is already loaded instead of loading it again.
		if(mSoundPoolMap.get(HashName)==null)
		{
			 mSoundPoolMap.put(HashName, mSoundPool.load(mContext, RawID, 1));
             Log.v("gs", "Loaded sound: " + HashName);
		}
	}
   
   /**
    * Returns the stream ID that stopSound takes, or 0 when nothing played.
    */
   public static int playSound(String index,float speed, float volume) 
   {
       if (soundState) {
           // scale by the current music stream volume
           float streamVolume = mAudioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
           // Dividing by the maximum gives a level from 0 to 1, which is then multiplied by
           // volume. For example, level 5 of 15 with volume 0.9 plays at 0.3.
           streamVolume = streamVolume/mAudioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);

           // The index must already be added; a missing key makes get return null, and unboxing
           // that throws NullPointerException.
           return mSoundPool.play(mSoundPoolMap.get(index), streamVolume*volume , streamVolume*volume, 1, 0, speed);
       }
       return 0;
   }
   
   public static  void stopSound(int streamID) 
   {
         mSoundPool.stop(streamID);
   }
   
   public static void cleanup() 
   {
         mSoundPool.release();
         mSoundPool = null;
         mSoundPoolMap.clear();
         mAudioManager.unloadSoundEffects();
         _instance = null;
   }
}
